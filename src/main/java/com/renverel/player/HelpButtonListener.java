package com.renverel.player;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

// The help button of an event window.
class HelpButtonListener implements ActionListener {

	private final PowerPlayerApp app;

	HelpButtonListener(PowerPlayerApp app) {
		this.app = app;
	}

	/**
	 * Runs showHelp of the app given at construction.
	 */
	public void actionPerformed(ActionEvent event) {
		this.app.showHelp();
	}
}
