package com.renverel.player;

import java.awt.EventQueue;

// Logs the player's events: each entry is written later, on the event queue.
class CommandRunner {

	/**
	 * Callable from any thread; invokeLater runs the entries in call order.
	 */
	static void log(String category, String action, String label, String message, Throwable error) {
		// The error becomes text at once; a null error stays null.
		EventQueue.invokeLater(new DeferredActionTask(category, action, label, message, error == null?null:error.toString()));
	}

	static void logEvent(String category, String action, String label) {
		log(category, action, label, null, null);
	}
}
