/*
 * Action that stops the app's playback; the key stroke passed in becomes its menu accelerator.
 */
package com.renverel.player;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.KeyStroke;

// Stops the game that plays.
class StopAction extends AbstractAction {

	private final PowerPlayerApp app;

	StopAction(PowerPlayerApp app, String name, KeyStroke stroke) {
		super(name);
		this.app = app;
		this.putValue(ACCELERATOR_KEY, stroke);
	}

	public void actionPerformed(ActionEvent event) {
		this.app.stopPlayback();
	}
}
