package com.renverel.player;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

// Passes the desktop's reopen-application event on to the player.
class ReopenApplicationHandler implements ActionListener {

	public void actionPerformed(ActionEvent event) {
		// Every reopen event passes false.
		PowerPlayerApp.instance().handleReopenApplication((net.roydesign.mpa)event, false);
	}
}
