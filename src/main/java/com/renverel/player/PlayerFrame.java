/*
 * JFrame that also carries the runtime content object shown in it and a map of check-box menu
 * items by key.
 */
package com.renverel.player;

import java.util.HashMap;
import java.util.Map;

import javax.swing.JCheckBoxMenuItem;
import javax.swing.JFrame;
import javax.swing.JRootPane;

// The player's main window, holding the runtime window that plays in it.
public class PlayerFrame extends JFrame {

	private Object content;
	/**
	 * Registering again under the same key replaces the earlier item.
	 */
	private final Map menuItems = new HashMap();

	public void setContent(Object content) {
		this.content = content;
	}

	public Object getContent() {
		return this.content;
	}

	public void setTitleBarVisible(boolean visible) {
		// The style only shows when the look and feel draws the frame's decorations; NONE hides
		// the title bar and FRAME brings it back.
		this.getRootPane().setWindowDecorationStyle(visible?JRootPane.FRAME:JRootPane.NONE);
	}

	public void registerMenuItem(String key, JCheckBoxMenuItem item) {
		this.menuItems.put(key, item);
	}
}
