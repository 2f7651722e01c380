package com.renverel.player;

// One argument of the command line: an option's name and the value that follows it, if any.
public class Argument {

	private final String name;
	private final String value;

	Argument(PowerPlayerApp app, String name, String value) {
		this.name = name;
		this.value = value;
	}

	/**
	 * OpenArgumentsTask opens each name that is not a known option.
	 */
	public String getName() {
		return this.name;
	}

	public String getValue() {
		return this.value;
	}
}
