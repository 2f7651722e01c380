package com.renverel.player;

class DeferredActionTask implements Runnable {

	private final String first;
	private final String second;
	private final String third;
	private final String fourth;
	private final String fifth;

	DeferredActionTask(String first, String second, String third, String fourth, String fifth) {
		this.first = first;
		this.second = second;
		this.third = third;
		this.fourth = fourth;
		this.fifth = fifth;
	}

	public void run() {
		DeferredActions.perform(this.first, this.second, this.third, this.fourth, this.fifth);
	}
}
