package com.renverel.player;

// Shows the loaded game in the window, making the window if there is none, and ends the loading.
class ShowContentTask implements Runnable {

	private final PowerPlayerApp app;
	private final PlayerFrame frame;
	private final Object content;

	ShowContentTask(PowerPlayerApp app, PlayerFrame frame, Object content) {
		this.app = app;
		this.frame = frame;
		this.content = content;
	}

	public void run() {
		// A null frame means none was given, so the main window is made from the content first.
		PlayerFrame window = this.frame == null?this.app.createMainWindow(this.content):this.frame;
		window.setContent(this.content);
		window.setVisible(true);
		// Loading ends only after the window shows the content.
		this.app.finishLoading();
	}
}
