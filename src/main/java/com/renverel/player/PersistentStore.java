/*
 * Stores objects by Java serialization, as byte arrays under a key in the user preference node of
 * this package, and reads them back.
 */
package com.renverel.player;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.prefs.Preferences;

// Keeps objects between runs of the player, in the user's preferences.
class PersistentStore {

	static Object load(String key) {
		byte[] data = Preferences.userNodeForPackage(PersistentStore.class).getByteArray(key, null);
		// A key with no stored value gives null.
		if(data == null) {
			return null;
		}

		try {
			return new ObjectInputStream(new ByteArrayInputStream(data)).readObject();
		} catch(Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	static void save(Object value, String key) {
		try {
			ByteArrayOutputStream data = new ByteArrayOutputStream();
			ObjectOutputStream out = new ObjectOutputStream(data);
			out.writeObject(value);
			out.close();
			Preferences.userNodeForPackage(PersistentStore.class).putByteArray(key, data.toByteArray());
		} catch(Exception e) {
			e.printStackTrace();
		}
	}
}
