package com.renverel.player;

// The flow flags that the player's classes read: zero is the normal flow.
public class BrowserLauncher {

	/**
	 * Static ints start at zero, the normal flow, until some class sets them.
	 */
	public static int controlFlag;
	public static int flowFlag;
}
