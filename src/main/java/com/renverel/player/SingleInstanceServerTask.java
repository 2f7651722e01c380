package com.renverel.player;

// Serves the command port.
class SingleInstanceServerTask implements Runnable {

	public void run() {
		// Needs no app instance; the server is reached statically.
		PowerPlayerApp.accessServeSingleInstance();
	}
}
