package com.renverel.player;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Timer;

// Watches a loading thread: shows the progress once it takes long, and stops it past the loading time-out.
class LoadWatchdog implements ActionListener {

	private final PowerPlayerApp app;
	private final Thread thread;
	private boolean waiting;

	LoadWatchdog(PowerPlayerApp app, Thread thread) {
		this.app = app;
		this.thread = thread;
	}

	/**
	 * First tick shows the progress and starts a one-shot timer back to this listener; the second
	 * stops a thread still loading. A finished thread ends both.
	 */
	public void actionPerformed(ActionEvent event) {
		if(!this.thread.isAlive()) {
			return;
		}

		if(this.waiting) {
			this.app.stopLoading();
			return;
		}

		this.waiting = true;
		this.app.progress.install(this.app.mainWindow, this.app.toolbarAction, true);
		// The time-out in milliseconds, as Timer takes it.
		Timer timer = new Timer(PowerPlayerApp.accessLoadTimeout(), this);
		timer.setRepeats(false);
		timer.start();
	}
}
