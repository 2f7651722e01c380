package com.renverel.player;

// A game starts to load into the window: it can be stopped and shown on the full screen.
class LoadStartTask implements Runnable {

	private final PowerPlayerApp app;

	LoadStartTask(PowerPlayerApp app) {
		this.app = app;
	}

	public void run() {
		// Only enables; nothing in this task disables them.
		this.app.stopAction.setEnabled(true);
		this.app.fullScreenAction.setEnabled(true);
	}
}
