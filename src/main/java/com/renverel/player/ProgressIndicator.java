/*
 * An indeterminate, labelled progress bar on a transparent glass pane. install disables the given
 * action and covers the frame, optionally with a wait cursor; restore enables the action, hides
 * the cover and resets the cursor, so the two are called in pairs.
 */
package com.renverel.player;

import java.awt.Cursor;
import java.awt.GridBagLayout;

import javax.swing.Action;
import javax.swing.JPanel;
import javax.swing.JProgressBar;

// Shows that the player is loading, over its window, while the window's action waits.
public class ProgressIndicator {

	private final JProgressBar bar = new JProgressBar();
	private final JPanel cover = new JPanel(new GridBagLayout());

	ProgressIndicator(PowerPlayerApp app) {
		this.bar.setIndeterminate(true);
		this.bar.setStringPainted(true);
		this.cover.setOpaque(false);
		this.cover.add(this.bar);
	}

	void showProgress(String text, int value) {
		this.bar.setString(text);
		// While the bar is indeterminate it animates and the value is not shown, only the text.
		this.bar.setValue(value);
	}

	void install(PlayerFrame frame, Action action, boolean busy) {
		if(action != null) {
			action.setEnabled(false);
		}

		if(frame != null) {
			// The cover becomes the frame's glass pane; restore only hides it, so it stays
			// installed.
			frame.setGlassPane(this.cover);
			this.cover.setVisible(true);
			// Without busy the cursor is left as it is.
			if(busy) {
				frame.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
			}
		}
	}

	void restore(PlayerFrame frame, Action action) {
		if(action != null) {
			action.setEnabled(true);
		}

		// The cover is hidden even when no frame is given, since one cover serves every install.
		this.cover.setVisible(false);
		if(frame != null) {
			frame.setCursor(Cursor.getDefaultCursor());
		}
	}
}
