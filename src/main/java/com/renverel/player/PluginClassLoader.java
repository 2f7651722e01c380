package com.renverel.player;

// Loads the classes of a plug-in through the loader of the player.
class PluginClassLoader extends ClassLoader {

	PluginClassLoader(ClassLoader parent) {
		// Adds no lookup of its own, so each class comes from the parent.
		super(parent);
	}
}
