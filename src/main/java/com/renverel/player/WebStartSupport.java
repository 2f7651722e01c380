package com.renverel.player;

// The Web Start service, where the player was started by Web Start.
class WebStartSupport {

	static Object getService() {
		try {
			// Looked up by reflection so the player runs without the JNLP classes; any failure, a
			// missing class included, gives null.
			return Class.forName("javax.jnlp.ServiceManager").getMethod("lookup", String.class).invoke(null, "javax.jnlp.BasicService");
		} catch(Throwable e) {
			return null;
		}
	}
}
