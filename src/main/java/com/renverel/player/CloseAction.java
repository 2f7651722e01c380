/*
 * Menu action that hands the close request to the player application, which does the closing.
 */
package com.renverel.player;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.KeyStroke;

// Closes the window.
class CloseAction extends AbstractAction {

	private final PowerPlayerApp app;

	CloseAction(PowerPlayerApp app, String name, KeyStroke stroke) {
		super(name);
		this.app = app;
		// Menu items built from this action show the stroke as their shortcut and fire on it.
		this.putValue(ACCELERATOR_KEY, stroke);
	}

	public void actionPerformed(ActionEvent event) {
		this.app.closeWindow();
	}
}
