package com.renverel.player;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.lang.reflect.Method;

// Takes the main window out of the front again, by the method that brought it there.
class FrontResetListener implements ActionListener {

	private final PowerPlayerApp app;
	/**
	 * Invoked on the main window at the time of the event, not the one at construction.
	 */
	private final Method method;

	FrontResetListener(PowerPlayerApp app, Method method) {
		this.app = app;
		this.method = method;
	}

	public void actionPerformed(ActionEvent event) {
		try {
			// The method takes one boolean: false, boxed; any failure is only printed.
			this.method.invoke(this.app.mainWindow, new Object[] {Boolean.FALSE});
		} catch(Exception e) {
			e.printStackTrace();
		}
	}
}
