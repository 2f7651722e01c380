/*
 * Captures five strings at construction and, when run, passes them in the same order to
 * DeferredActions.perform, so the call can be queued and executed later by whatever runs this
 * Runnable.
 */
package com.renverel.player;

class DeferredActionTask implements Runnable {

	private final String category;
	private final String action;
	private final String label;
	private final String message;
	private final String error;

	DeferredActionTask(String category, String action, String label, String message, String error) {
		this.category = category;
		this.action = action;
		this.label = label;
		this.message = message;
		this.error = error;
	}

	public void run() {
		DeferredActions.perform(this.category, this.action, this.label, this.message, this.error);
	}
}
