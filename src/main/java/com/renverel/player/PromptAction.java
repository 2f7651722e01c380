/*
 * A Swing action tied to a PromptPanel. When fired, it reads the text of the panel's text
 * component. If that text equals MATCH_TEXT it calls handleMatch; otherwise it opens the player's
 * preferences.
 */
package com.renverel.player;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class PromptAction extends AbstractAction {

	private final PromptPanel panel;

	PromptAction(PromptPanel panel, String name) {
		super(name);
		this.panel = panel;
	}

	public void actionPerformed(ActionEvent event) {
		String text = PromptPanel.textComponent(this.panel).getText();
		// equals is called on the constant, so a null text from the component counts as no match
		// and raises no exception.
		if(MATCH_TEXT.equals(text)) {
			this.panel.handleMatch();
			if(BrowserLauncher.controlFlag == 0) {
				return;
			}
		}

		this.panel.player.showPreferences();
	}

	private static final String MATCH_TEXT;

	// Decodes the text compared against the panel's component
	static {
		char[] chars = "".toCharArray();
		int index = 0;

		while(index < chars.length) {
			int key;
			switch(index % 5) {
			case 0:
				key = 7;
				break;
			case 1:
				key = 53;
				break;
			case 2:
				key = 91;
				break;
			case 3:
				key = 9;
				break;
			default:
				key = 10;
			}

			chars[index] = (char)(chars[index] ^ key);
			index++;
		}

		MATCH_TEXT = (new String(chars)).intern();
	}
}
