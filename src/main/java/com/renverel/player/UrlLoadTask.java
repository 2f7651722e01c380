package com.renverel.player;

import java.net.URL;

// Loads a game from an address, on the loading thread.
class UrlLoadTask implements Runnable {

	private final PowerPlayerApp app;
	private final URL source;

	UrlLoadTask(PowerPlayerApp app, URL source) {
		this.app = app;
		this.source = source;
	}

	public void run() {
		// Each task loads its one fixed source; a new load needs a new task.
		PowerPlayerApp.accessLoadUrl(this.app, this.source);
	}
}
