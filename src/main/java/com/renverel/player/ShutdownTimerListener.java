package com.renverel.player;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

// Ends the player once its last window has been closed for a while, telling the running instance first if asked.
class ShutdownTimerListener implements ActionListener {

	private final PowerPlayerApp app;
	private final boolean notify;

	ShutdownTimerListener(PowerPlayerApp app, boolean notify) {
		this.app = app;
		this.notify = notify;
	}

	public void actionPerformed(ActionEvent event) {
		// The running instance is told ahead of the exit, which uses status 0.
		if(this.notify) {
			PowerPlayerApp.accessNotifyRunningInstance(this.app);
		}

		PowerPlayerApp.accessExitApp(this.app, 0);
	}
}
