package com.renverel.player;

import javax.swing.ImageIcon;
import javax.swing.JLabel;

// The logo of an event window, titled with the player's name.
class LogoLabel extends JLabel {

	LogoLabel(PowerPlayerApp app, ImageIcon icon) {
		super(icon);
		// The title is read once, at creation.
		this.setToolTipText(app.getAppTitle());
	}
}
