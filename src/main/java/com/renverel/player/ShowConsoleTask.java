/*
 * Runnable that opens the app's console window through the app's accessor when it is run.
 */
package com.renverel.player;

// Shows the console.
class ShowConsoleTask implements Runnable {

	private final PowerPlayerApp app;

	ShowConsoleTask(PowerPlayerApp app, Object targetWindow) {
		this.app = app;
	}

	public void run() {
		PowerPlayerApp.accessShowConsoleWindow(this.app);
	}
}
