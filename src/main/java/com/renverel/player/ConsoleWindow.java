package com.renverel.player;

import javax.swing.JTextArea;
import javax.swing.text.Document;

// The console: the program's output, as it is written.
class ConsoleWindow extends PlayerDialog {

	ConsoleWindow(Document console) {
		// No owner, so the console stands apart from every player window.
		super(null);
		// The document is shared, so later output appears as it is written; 25 rows by 80 columns.
		JTextArea text = new JTextArea(console, null, 25, 80);
		text.setEditable(false);
		this.getContentPane().add(new ScrollView(text));
		this.pack();
	}
}
