/*
 * Action that asks the app to undo; the key stroke passed in becomes its menu accelerator.
 */
package com.renverel.player;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.KeyStroke;

// Undoes the last edit.
class UndoAction extends AbstractAction {

	private final PowerPlayerApp app;

	UndoAction(PowerPlayerApp app, String name, KeyStroke stroke) {
		super(name);
		this.app = app;
		this.putValue(ACCELERATOR_KEY, stroke);
	}

	public void actionPerformed(ActionEvent event) {
		this.app.undo();
	}
}
