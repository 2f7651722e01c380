package com.renverel.player;

import javax.swing.JOptionPane;

// Asks whether the game may do what it requests: yes allows it once, cancel always; any other answer denies it.
class RequestPermissionTask implements Runnable {

	private final PowerPlayerApp app;

	RequestPermissionTask(PowerPlayerApp app) {
		this.app = app;
	}

	public void run() {
		// Blocks until answered; closing the dialog gives CLOSED_OPTION, which counts as a denial.
		PowerPlayerApp.accessSetPermissionAnswer(this.app, JOptionPane.showConfirmDialog(this.app.mainWindow, null, null, JOptionPane.YES_NO_CANCEL_OPTION));
	}
}
