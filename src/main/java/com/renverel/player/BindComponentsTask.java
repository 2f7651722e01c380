/*
 * A Runnable that, when run, calls the app's handleReopenApplication with a null first argument
 * and the fromTray flag fixed at construction.
 */
package com.renverel.player;

class BindComponentsTask implements Runnable {

	private final boolean fromTray;
	private final PowerPlayerApp app;

	BindComponentsTask(PowerPlayerApp app, boolean fromTray) {
		this.app = app;
		this.fromTray = fromTray;
	}

	public void run() {
		this.app.handleReopenApplication(null, this.fromTray);
	}
}
