/*
 * Named menu action without a shortcut that asks the player application to show its help.
 */
package com.renverel.player;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

// Shows the help.
class HelpAction extends AbstractAction {

	private final PowerPlayerApp app;

	HelpAction(PowerPlayerApp app, String name) {
		super(name);
		this.app = app;
	}

	public void actionPerformed(ActionEvent event) {
		this.app.showHelp();
	}
}
