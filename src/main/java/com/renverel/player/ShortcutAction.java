/*
 * A Swing action that carries a key stroke and, when fired, asks the app to show the source for
 * its lastUrl.
 */
package com.renverel.player;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.KeyStroke;

public class ShortcutAction extends AbstractAction {

	private final PowerPlayerApp app;

	public ShortcutAction(PowerPlayerApp app, String name, KeyStroke stroke) {
		super(name);
		this.app = app;
		// The stroke is kept as an action property under STROKE_KEY, which the static block below
		// fills.
		this.putValue(STROKE_KEY, stroke);
	}

	public void actionPerformed(ActionEvent event) {
		// lastUrl is read when the action fires, not when it is built, so it uses the app's latest
		// value.
		app.showSource(app.lastUrl);
	}

	private static final String STROKE_KEY;

	// Decodes the property key under which the key stroke is stored
	static {
		char[] chars = "".toCharArray();
		int index = 0;

		while(index < chars.length) {
			int key;
			switch(index % 5) {
			case 0:
				key = 36;
				break;
			case 1:
				key = 80;
				break;
			case 2:
				key = 100;
				break;
			case 3:
				key = 65;
				break;
			default:
				key = 46;
			}

			chars[index] = (char)(chars[index] ^ key);
			index++;
		}

		STROKE_KEY = (new String(chars)).intern();
	}
}
