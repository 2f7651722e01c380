package com.renverel.player;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.KeyStroke;

// Opens a game at an address that the user gives.
class OpenUrlAction extends AbstractAction {

	private final PowerPlayerApp app;

	OpenUrlAction(PowerPlayerApp app, String name, KeyStroke stroke) {
		super(name);
		this.app = app;
		this.putValue(ACCELERATOR_KEY, stroke);
	}

	public void actionPerformed(ActionEvent event) {
		// Passes no address, unlike OpenLocationTask, which passes the one it holds.
		this.app.openLocation(null);
	}
}
