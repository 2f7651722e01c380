/*
 * Menu action, named and bound to a key stroke by its creator, that asks the player application to
 * quit.
 */
package com.renverel.player;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.KeyStroke;

// Quits the player.
class QuitAction extends AbstractAction {

	private final PowerPlayerApp app;

	QuitAction(PowerPlayerApp app, String name, KeyStroke stroke) {
		super(name);
		this.app = app;
		this.putValue(ACCELERATOR_KEY, stroke);
	}

	public void actionPerformed(ActionEvent event) {
		this.app.quit();
	}
}
