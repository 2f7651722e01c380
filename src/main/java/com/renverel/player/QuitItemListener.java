package com.renverel.player;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

// The quit item of the application menu.
class QuitItemListener implements ActionListener {

	private final PowerPlayerApp app;

	QuitItemListener(PowerPlayerApp app) {
		this.app = app;
	}

	public void actionPerformed(ActionEvent event) {
		// Runs quit of the app given at construction.
		this.app.quit();
	}
}
