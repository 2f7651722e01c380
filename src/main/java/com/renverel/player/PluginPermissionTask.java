package com.renverel.player;

import javax.swing.JOptionPane;

// Asks whether the game may use the plug-in: yes allows it once, cancel always; any other answer denies it.
class PluginPermissionTask implements Runnable {

	private final PowerPlayerApp app;

	PluginPermissionTask(PowerPlayerApp app) {
		this.app = app;
	}

	public void run() {
		// Blocks until answered; closing the dialog gives CLOSED_OPTION, which counts as a denial.
		PowerPlayerApp.accessSetPluginAnswer(this.app, JOptionPane.showConfirmDialog(this.app.mainWindow, null, null, JOptionPane.YES_NO_CANCEL_OPTION));
	}
}
