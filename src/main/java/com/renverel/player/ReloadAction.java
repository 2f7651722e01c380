/*
 * Menu action, named and bound to a key stroke by its creator, that goes through the player's
 * static accessor to load the last source again.
 */
package com.renverel.player;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.KeyStroke;

// Loads the last game again from where it came.
class ReloadAction extends AbstractAction {

	private final PowerPlayerApp app;

	ReloadAction(PowerPlayerApp app, String name, KeyStroke stroke) {
		super(name);
		this.app = app;
		this.putValue(ACCELERATOR_KEY, stroke);
	}

	public void actionPerformed(ActionEvent event) {
		PowerPlayerApp.accessReopenLastSource(this.app);
	}
}
