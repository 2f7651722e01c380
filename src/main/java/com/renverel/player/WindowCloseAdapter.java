/*
 * Hides the given dialog when its window is closing, without disposing of it, so the same dialog
 * can be shown again.
 */
package com.renverel.player;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class WindowCloseAdapter extends WindowAdapter {

	private final PlayerDialog dialog;

	WindowCloseAdapter(PlayerDialog dialog) {
		this.dialog = dialog;
	}

	public void windowClosing(WindowEvent event) {
		this.dialog.setVisible(false);
	}
}
