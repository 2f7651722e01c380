/*
 * Menu action, named and bound to a key stroke by its creator, that asks the player application to
 * paste over the selection.
 */
package com.renverel.player;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.KeyStroke;

// Pastes over the selection.
class PasteAction extends AbstractAction {

	private final PowerPlayerApp app;

	PasteAction(PowerPlayerApp app, String name, KeyStroke stroke) {
		super(name);
		this.app = app;
		this.putValue(ACCELERATOR_KEY, stroke);
	}

	public void actionPerformed(ActionEvent event) {
		this.app.pasteSelection();
	}
}
