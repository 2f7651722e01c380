package com.renverel.player;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Collection;
import java.util.Iterator;

// Opens the games that the arguments name: each that is no option, as an address or else as a file.
class OpenArgumentsTask implements Runnable {

	private final PowerPlayerApp app;
	private final Collection arguments;

	OpenArgumentsTask(PowerPlayerApp app, Collection arguments) {
		this.app = app;
		this.arguments = arguments;
	}

	public void run() {
		for(Iterator items = this.arguments.iterator(); items.hasNext();) {
			// Only names are read; the values that follow options are never opened.
			String name = ((Argument)items.next()).getName();
			if(!this.app.isKnownOption(name)) {
				try {
					// A name that parses as a URL opens as one; anything else, such as
					// games/chess, is a file path relative to the working directory.
					this.app.openUrl(new URL(name));
				} catch(MalformedURLException e) {
					this.app.loadFile(new File(name));
				}
			}
		}
	}
}
