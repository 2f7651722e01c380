/*
 * Named menu action without a shortcut that asks the player application to show the licence.
 */
package com.renverel.player;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

// Shows the licence.
class LicenseAction extends AbstractAction {

	private final PowerPlayerApp app;

	LicenseAction(PowerPlayerApp app, String name) {
		super(name);
		this.app = app;
	}

	public void actionPerformed(ActionEvent event) {
		this.app.showLicense();
	}
}
