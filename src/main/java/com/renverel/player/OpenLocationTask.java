/*
 * Runnable that keeps an address and passes it to the player application's location opener when
 * run.
 */
package com.renverel.player;

// Opens a game at an address.
class OpenLocationTask implements Runnable {

	private final PowerPlayerApp app;
	private final String address;

	OpenLocationTask(PowerPlayerApp app, String address) {
		this.app = app;
		this.address = address;
	}

	public void run() {
		this.app.openLocation(this.address);
	}
}
