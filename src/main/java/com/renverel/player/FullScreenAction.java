package com.renverel.player;

import java.awt.GraphicsDevice;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

// Shows the main window on the full screen, or back in its frame.
class FullScreenAction extends AbstractAction {

	private final PowerPlayerApp app;

	FullScreenAction(PowerPlayerApp app) {
		this.app = app;
	}

	public void actionPerformed(ActionEvent event) {
		GraphicsDevice device = this.app.mainWindow.getGraphicsConfiguration().getDevice();
		// Toggles: the main window leaves the full screen if it holds it, else takes it from any
		// other window on that device.
		device.setFullScreenWindow(device.getFullScreenWindow() == this.app.mainWindow?null:this.app.mainWindow);
	}
}
