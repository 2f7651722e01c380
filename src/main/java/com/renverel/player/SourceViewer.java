/*
 * Dialog that loads the page at an address into a read-only editor pane and shows the exception
 * text in its place if loading throws. It opens at 640 by 480, centred on its owner.
 */
package com.renverel.player;

import java.awt.Frame;
import java.io.IOException;

import javax.swing.JEditorPane;
import javax.swing.JScrollPane;

// Shows the source at an address in a dialog.
class SourceViewer extends PlayerDialog {

	SourceViewer(Frame owner, String address, String title) {
		super(owner);
		this.setTitle(title);
		JEditorPane source = new JEditorPane();
		source.setEditable(false);
		try {
			source.setPage(address);
		} catch(IOException e) {
			source.setText(e.toString());
		}

		this.getContentPane().add(new JScrollPane(source));
		this.setSize(640, 480);
		this.setLocationRelativeTo(owner);
	}
}
