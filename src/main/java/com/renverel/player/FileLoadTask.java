package com.renverel.player;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;

// Loads a game from a file, on the loading thread; the file is then the source to load again.
class FileLoadTask implements Runnable {

	private final PowerPlayerApp app;
	private final File file;

	FileLoadTask(PowerPlayerApp app, File file) {
		this.app = app;
		this.file = file;
	}

	public void run() {
		try {
			URL source = this.file.toURI().toURL();
			PowerPlayerApp.accessLoadUrl(this.app, source);
			// Only while this load is still the pending one does the file replace its URL; a load
			// started meanwhile keeps its own source.
			if(source.equals(PowerPlayerApp.accessPendingSource(this.app))) {
				PowerPlayerApp.accessSetPendingSource(this.app, this.file);
			}
		} catch(MalformedURLException e) {
			this.app.showMessageLater(e.toString(), null);
			this.app.finishLoading();
		}
	}
}
