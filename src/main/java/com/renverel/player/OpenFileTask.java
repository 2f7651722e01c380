package com.renverel.player;

// Asks for a game file to open.
class OpenFileTask implements Runnable {

	private final PowerPlayerApp app;

	OpenFileTask(PowerPlayerApp app) {
		this.app = app;
	}

	public void run() {
		// Runs openFile of the app given at construction.
		this.app.openFile();
	}
}
