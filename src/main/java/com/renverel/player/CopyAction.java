/*
 * Menu action, named and bound to a key stroke by its creator, that asks the player application to
 * copy the current selection.
 */
package com.renverel.player;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.KeyStroke;

// Copies the selection.
class CopyAction extends AbstractAction {

	private final PowerPlayerApp app;

	CopyAction(PowerPlayerApp app, String name, KeyStroke stroke) {
		super(name);
		this.app = app;
		this.putValue(ACCELERATOR_KEY, stroke);
	}

	public void actionPerformed(ActionEvent event) {
		this.app.copySelection();
	}
}
