// Stand-in for the desktop-integration adapter that came inside the program: an application event, with the document it names.
package net.roydesign;

import java.awt.event.ActionEvent;
import java.net.URL;

public class mpa extends ActionEvent {

	private final URL document;

	public mpa(Object source, URL document) {
		super(source, ACTION_PERFORMED, null);
		this.document = document;
	}

	// The document's address
	public URL mpb() {
		return this.document;
	}
}
