/*
 * Ownerless dialog showing a read-only editor pane loaded from an address; the URL constructor
 * goes through the string one.
 */
package com.renverel.player;

import java.awt.Frame;
import java.io.IOException;
import java.net.URL;

import javax.swing.JEditorPane;
import javax.swing.JScrollPane;

// The settings dialog, showing the page at the address it is given.
class PreferencesDialog extends PlayerDialog {

	PreferencesDialog(URL address) {
		this(address.toString());
	}

	PreferencesDialog(String address) {
		super(null);
		JEditorPane page = new JEditorPane();
		page.setEditable(false);
		// A null address leaves the page empty; a page that cannot load shows the exception text
		// instead.
		if(address != null) {
			try {
				page.setPage(address);
			} catch(IOException e) {
				page.setText(e.toString());
			}
		}

		this.getContentPane().add(new JScrollPane(page));
		this.pack();
	}

	/**
	 * Only centres the dialog over the frame; the dialog keeps the owner it was built with.
	 */
	void setOwnerFrame(Frame owner) {
		this.setLocationRelativeTo(owner);
	}
}
