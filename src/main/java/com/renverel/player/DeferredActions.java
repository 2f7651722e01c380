package com.renverel.player;

// Writes the log entries of CommandRunner to the output, which the console shows.
class DeferredActions {

	static void perform(String category, String action, String label, String message, String error) {
		StringBuffer entry = new StringBuffer(category);
		String[] parts = {action, label, message, error};
		// Null parts are skipped, not written as empty fields: category, action and error with no
		// label give three fields, the error in the label's place.
		for(int index = 0; index < parts.length; ++index) {
			if(parts[index] != null) {
				entry.append('\t').append(parts[index]);
			}
		}

		System.out.println(entry);
	}
}
