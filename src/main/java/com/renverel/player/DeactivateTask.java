package com.renverel.player;

import java.awt.GraphicsDevice;

// A window that is no longer active leaves the full screen.
class DeactivateTask implements Runnable {

	private final PowerPlayerApp app;
	private final PlayerFrame frame;

	DeactivateTask(PowerPlayerApp app, PlayerFrame frame) {
		this.app = app;
		this.frame = frame;
	}

	public void run() {
		GraphicsDevice device = this.frame.getGraphicsConfiguration().getDevice();
		// Checked when the task runs, not when queued: a frame active again stays on the full
		// screen, and another full-screen window is left alone.
		if(!this.frame.isActive() && device.getFullScreenWindow() == this.frame) {
			device.setFullScreenWindow(null);
		}
	}
}
