/*
 * Runnable carrying a message and a title, which it hands to the app's showMessage with the flag
 * false when run.
 */
package com.renverel.player;

// Shows a warning.
class WarningTask implements Runnable {

	private final PowerPlayerApp app;
	private final String message;
	private final String title;

	WarningTask(PowerPlayerApp app, String message, String title) {
		this.app = app;
		this.message = message;
		this.title = title;
	}

	public void run() {
		this.app.showMessage(this.message, this.title, false);
	}
}
