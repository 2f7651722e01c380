/*
 * Each load method reads a game from a URL in its own format, a manifest-described archive, a zip
 * bundle, or a descriptor beside its document, and turns it into bytes plus properties. All of
 * them end in loadData, which fills the target window given at construction when that is a
 * GameWindow, or else makes a new one. Every URL opened is first recorded as the location, so
 * getLocation reports the last address touched. Once setCancelled(true) is called, later loadData
 * calls return null without loading.
 */
package com.renverel.player;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Iterator;
import java.util.Properties;
import java.util.jar.Attributes;
import java.util.jar.JarInputStream;
import java.util.jar.Manifest;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import runtime.GameWindow;

// Loads a game, from a document, a bundle of document and descriptor, a descriptor or its data, into a runtime window.
class ContentLoader {

	private final Object targetWindow;
	private String location;
	private boolean cancelled;

	ContentLoader(PowerPlayerApp app) {
		this(null, app);
	}

	/**
	 * The app argument is not kept; a target that is not a GameWindow is ignored at load time and
	 * a fresh window is made.
	 */
	ContentLoader(Object targetWindow, PowerPlayerApp app) {
		this.targetWindow = targetWindow;
	}

	Object createWindow() {
		return new GameWindow();
	}

	// A document: the game's archive, described by its manifest
	Object loadDocument(URL source) throws IOException {
		byte[] data = this.read(source);
		// The manifest's main attributes become the properties; an archive with no manifest loads
		// with empty properties.
		Manifest manifest = new JarInputStream(new ByteArrayInputStream(data)).getManifest();
		Properties properties = new Properties();
		if(manifest != null) {
			Attributes attributes = manifest.getMainAttributes();
			// Attribute keys are Attributes.Name objects, so each is turned into its string for
			// the Properties.
			for(Iterator names = attributes.keySet().iterator(); names.hasNext();) {
				Object name = names.next();
				properties.put(name.toString(), attributes.get(name));
			}
		}

		return this.loadData(data, properties);
	}

	// A bundle: an archive holding the document and its descriptor
	Object loadBundle(URL source) throws IOException {
		byte[] data = null;
		Properties properties = new Properties();
		ZipInputStream in = new ZipInputStream(this.open(source));
		ZipEntry entry;
		while((entry = in.getNextEntry()) != null) {
			String name = entry.getName().toLowerCase();
			// Only the first document entry is kept; every descriptor entry is loaded into the
			// same properties, so a later one overwrites keys of an earlier one.
			if(data == null && name.endsWith(PowerPlayerApp.SUFFIX_DOCUMENT)) {
				data = in.readAllBytes();
			}
			else if(name.endsWith(PowerPlayerApp.SUFFIX_DESCRIPTOR)) {
				properties.load(in);
			}
		}

		in.close();
		// A bundle holding no document fails, with its address as the message.
		if(data == null) {
			throw new IOException(source.toString());
		}

		return this.loadData(data, properties);
	}

	// A descriptor: the properties of the document that stands beside it under the same name
	Object loadDescriptor(URL source) throws IOException {
		Properties properties = new Properties();
		InputStream in = this.open(source);
		properties.load(in);
		in.close();
		String path = source.getPath();
		// The last path segment minus the descriptor suffix is the name, e.g. "/games/chess" plus
		// the suffix gives "chess"; resolving against the source makes the document a sibling
		// file.
		String name = path.substring(path.lastIndexOf('/') + 1, path.length() - PowerPlayerApp.SUFFIX_DESCRIPTOR.length());
		return this.loadData(this.read(new URL(source, name + PowerPlayerApp.SUFFIX_DOCUMENT)), properties);
	}

	Object loadData(byte[] data, Properties properties) {
		// Checked before any window is made, so a cancelled load creates nothing.
		if(this.cancelled) {
			return null;
		}

		Object window = this.targetWindow instanceof GameWindow?this.targetWindow:this.createWindow();
		((GameWindow)window).load(data, properties);
		return window;
	}

	void setCancelled(boolean cancelled) {
		this.cancelled = cancelled;
	}

	String getLocation() {
		return this.location;
	}

	/**
	 * The location is set before opening, so after a failed open it still names the address that
	 * failed.
	 */
	private InputStream open(URL source) throws IOException {
		this.location = source.toString();
		return source.openStream();
	}

	private byte[] read(URL source) throws IOException {
		InputStream in = this.open(source);
		byte[] data = in.readAllBytes();
		in.close();
		return data;
	}
}
