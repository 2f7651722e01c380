package com.renverel.player;

import java.awt.Frame;

import javax.swing.JDialog;

// A dialog of the player, hidden when it is closed.
class PlayerDialog extends JDialog {

	PlayerDialog(Frame owner) {
		super(owner);
		// Each dialog gets its own close adapter.
		this.addWindowListener(new WindowCloseAdapter(this));
	}
}
