package com.renverel.player;

import java.net.MalformedURLException;
import java.net.URL;

// Loads a game by its name from the player's home address, on the loading thread.
class RemoteOpenTask implements Runnable {

	private final PowerPlayerApp app;
	private final String fileName;

	RemoteOpenTask(PowerPlayerApp app, String fileName) {
		this.app = app;
		this.fileName = fileName;
	}

	public void run() {
		try {
			// Home, a slash and the name: home H and name a give H/a; a home that ends in a slash
			// gives a double slash.
			PowerPlayerApp.accessLoadUrl(this.app, new URL(PowerPlayerApp.getDefaultHome() + '/' + this.fileName));
		} catch(MalformedURLException e) {
			// On a bad URL no load started, so the loading state is ended here.
			this.app.showMessageLater(e.toString(), null);
			this.app.finishLoading();
		}
	}
}
