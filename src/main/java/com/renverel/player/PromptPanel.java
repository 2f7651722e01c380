package com.renverel.player;

import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.text.JTextComponent;

// A prompt: its text is compared by PromptAction, which runs when the text is entered.
class PromptPanel extends JPanel {

	final PowerPlayerApp player;
	private final JTextField text = new JTextField(20);

	PromptPanel(PowerPlayerApp player) {
		this.player = player;
		// Enter in the field fires the action.
		this.text.setAction(new PromptAction(this, null));
		this.add(this.text);
	}

	static JTextComponent textComponent(PromptPanel panel) {
		return panel.text;
	}

	// The prompt was answered: it closes
	void handleMatch() {
		// Cleared before hiding, so the prompt shows empty next time.
		this.text.setText("");
		this.setVisible(false);
	}
}
