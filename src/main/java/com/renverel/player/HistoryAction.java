/*
 * Named menu action without a shortcut that asks the player application to show the history.
 */
package com.renverel.player;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

// Shows the history.
class HistoryAction extends AbstractAction {

	private final PowerPlayerApp app;

	HistoryAction(PowerPlayerApp app, String name) {
		super(name);
		this.app = app;
	}

	public void actionPerformed(ActionEvent event) {
		this.app.showHistory();
	}
}
