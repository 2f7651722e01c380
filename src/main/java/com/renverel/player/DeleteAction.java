/*
 * Named menu action without a shortcut; firing it leaves deleting the selection to the player
 * application.
 */
package com.renverel.player;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

// Deletes the selection.
class DeleteAction extends AbstractAction {

	private final PowerPlayerApp app;

	DeleteAction(PowerPlayerApp app, String name) {
		super(name);
		this.app = app;
	}

	public void actionPerformed(ActionEvent event) {
		this.app.deleteSelection();
	}
}
