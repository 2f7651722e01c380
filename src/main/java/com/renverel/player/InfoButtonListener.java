package com.renverel.player;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

// The info button of an event window: shows the player in a new window.
class InfoButtonListener implements ActionListener {

	private final PowerPlayerApp app;

	InfoButtonListener(PowerPlayerApp app) {
		this.app = app;
	}

	/**
	 * Runs showAbout of the app given at construction.
	 */
	public void actionPerformed(ActionEvent event) {
		this.app.showAbout();
	}
}
