package com.renverel.player;

// The words of the command port: the key of a launch without partner, and the commands.
class NativeTray {

	/**
	 * Both ends of the port must use the same words, so change them together.
	 */
	static final String DEFAULT_KEY = "default";
	static final String CMD_OPEN = "open";
	static final String CMD_EXIT = "exit";
	static final String CMD_PING = "ping";
}
