package com.renverel.player;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

// Starts the game in the window again from the data it was loaded with.
class DefaultAction extends AbstractAction {

	private final PowerPlayerApp app;

	DefaultAction(PowerPlayerApp app) {
		this.app = app;
	}

	public void actionPerformed(ActionEvent event) {
		// Reopens the pending source held by the app, which FileLoadTask sets.
		PowerPlayerApp.accessReopenPendingSource(this.app);
	}
}
