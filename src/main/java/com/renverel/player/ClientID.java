package com.renverel.player;

import java.security.SecureRandom;
import java.util.UUID;

// The identifier of this client of the player.
class ClientID {

	private static long clientID;

	// Takes back an identifier given as a hexadecimal number
	static void restore(String hex) {
		// Throws NumberFormatException on text that is not hex; "ffffffffffffffff" is over
		// Long.MAX_VALUE and is refused too.
		clientID = Long.parseLong(hex, 16);
	}

	// Derives the identifier from a text
	static void createFrom(String text) {
		// The same text always gives the same identifier, the upper 64 bits of its name-based
		// UUID; getBytes uses the platform charset.
		clientID = UUID.nameUUIDFromBytes(text.getBytes()).getMostSignificantBits();
	}

	static void createNew() {
		clientID = new SecureRandom().nextLong();
	}

	static long getClientID() {
		return clientID;
	}
}
