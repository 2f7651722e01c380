package com.renverel.player;

import java.awt.SystemTray;

// The native support of the desktop: its system tray, where it has one.
class NativeSupport {

	static Object getService() {
		// Null where the desktop has no tray, so callers must check.
		return SystemTray.isSupported()?SystemTray.getSystemTray():null;
	}
}
