package com.renverel.player;

// The loading has ended: the window can load again.
class LoadFinishedTask implements Runnable {

	private final PowerPlayerApp app;

	LoadFinishedTask(PowerPlayerApp app) {
		this.app = app;
	}

	public void run() {
		PowerPlayerApp.accessSetLoading(this.app, false);
		// Takes the progress cover away and enables the toolbar action again.
		this.app.progress.restore(this.app.mainWindow, this.app.toolbarAction);
	}
}
