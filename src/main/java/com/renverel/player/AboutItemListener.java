package com.renverel.player;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

// The about item of the application menu: shows the player in a new window.
class AboutItemListener implements ActionListener {

	private final PowerPlayerApp app;

	AboutItemListener(PowerPlayerApp app) {
		this.app = app;
	}

	public void actionPerformed(ActionEvent event) {
		this.app.showAbout();
	}
}
