// Stand-in for the runtime that plays a game in the player's window: an engine, not rebuilt here.
// It only holds what ContentLoader hands it; the player reaches the runtime through method names that are hidden.
package runtime;

import java.util.Properties;

public class GameWindow {

	private byte[] data;
	private Properties properties;

	public void load(byte[] data, Properties properties) {
		this.data = data;
		this.properties = properties;
	}
}
