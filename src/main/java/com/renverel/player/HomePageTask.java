package com.renverel.player;

// Loads the home page into a window.
class HomePageTask implements Runnable {

	private final PowerPlayerApp app;
	private final Object targetWindow;

	HomePageTask(PowerPlayerApp app, Object targetWindow) {
		this.app = app;
		this.targetWindow = targetWindow;
	}

	public void run() {
		// The target is passed to loadHomePage as it is, when the task runs.
		this.app.loadHomePage(this.targetWindow);
	}
}
