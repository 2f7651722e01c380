package com.renverel.player;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

// Shows the console, where the player writes its status.
class StatusAction extends AbstractAction {

	private final PowerPlayerApp app;

	StatusAction(PowerPlayerApp app) {
		// Made without a name, so its items get no text from it.
		this.app = app;
	}

	public void actionPerformed(ActionEvent event) {
		this.app.showConsole();
	}
}
