package com.renverel.player;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

// The action of the tool bar's button: the help.
class ToolbarButtonAction extends AbstractAction {

	private final PowerPlayerApp app;

	ToolbarButtonAction(PowerPlayerApp app, String name) {
		super(name);
		this.app = app;
	}

	public void actionPerformed(ActionEvent event) {
		this.app.showHelp();
	}
}
