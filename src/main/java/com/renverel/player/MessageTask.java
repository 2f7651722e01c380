/*
 * Runnable that shows a modal error dialog with the given text and title over the player's main
 * window, blocking until it is closed.
 */
package com.renverel.player;

import javax.swing.JOptionPane;

// Shows an error.
class MessageTask implements Runnable {

	private final PowerPlayerApp app;
	private final String message;
	private final String title;

	MessageTask(PowerPlayerApp app, String message, String title) {
		this.app = app;
		this.message = message;
		this.title = title;
	}

	public void run() {
		JOptionPane.showMessageDialog(this.app.mainWindow, this.message, this.title, JOptionPane.ERROR_MESSAGE);
	}
}
