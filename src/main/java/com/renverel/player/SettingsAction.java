/*
 * Action that opens the app's preferences through showPreferences each time it fires, for example
 * from a menu.
 */
package com.renverel.player;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

// Shows the settings.
class SettingsAction extends AbstractAction {

	private final PowerPlayerApp app;

	SettingsAction(PowerPlayerApp app, String name) {
		super(name);
		this.app = app;
	}

	public void actionPerformed(ActionEvent event) {
		this.app.showPreferences();
	}
}
