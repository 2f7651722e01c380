package com.renverel.player;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

// Passes the desktop's open-application event on to the player.
class OpenApplicationHandler implements ActionListener {

	public void actionPerformed(ActionEvent event) {
		// Any other event type fails the cast with ClassCastException.
		PowerPlayerApp.instance().handleOpenApplication((net.roydesign.mpa)event);
	}
}
