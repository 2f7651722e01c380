package com.renverel.player;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

// Shows the player in a new window.
class AboutAction extends AbstractAction {

	private final PowerPlayerApp app;

	AboutAction(PowerPlayerApp app) {
		this.app = app;
	}

	/**
	 * Runs showAbout of the app given at construction.
	 */
	public void actionPerformed(ActionEvent event) {
		this.app.showAbout();
	}
}
