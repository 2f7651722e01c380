package com.renverel.player;

class BindComponentsTask implements Runnable {

	private final boolean flag;
	private final PowerPlayerApp app;

	BindComponentsTask(PowerPlayerApp app, boolean flag) {
		this.app = app;
		this.flag = flag;
	}

	public void run() {
		this.app.handleReopenApplication((net.roydesign.mpa)null, this.flag);
	}
}
