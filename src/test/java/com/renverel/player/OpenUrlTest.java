/*
 * Opens a URL to a file that does not exist, twice, and counts the JDialogs that are showing to
 * confirm that each failed load shows its own error.
 */
package com.renverel.player;

import static org.junit.Assert.assertEquals;

import java.awt.EventQueue;
import java.awt.Window;
import java.io.File;
import java.net.URL;

import javax.swing.JDialog;

import org.junit.After;
import org.junit.Test;

public class OpenUrlTest {

	private static int errorsShown() {
		int count = 0;
		for (Window window : Window.getWindows()) {
			if (window instanceof JDialog && window.isShowing()) {
				count++;
			}
		}
		return count;
	}

	private static void waitForErrors(int count) throws Exception {
		// Polls every 50 ms for up to 10 seconds, since the load and its error dialog come on
		// other threads.
		long end = System.currentTimeMillis() + 10000;
		while (errorsShown() < count && System.currentTimeMillis() < end) {
			Thread.sleep(50);
		}
		// The empty task waits until every event already queued has run, so the count taken
		// afterwards is settled.
		EventQueue.invokeAndWait(new Runnable() {
			public void run() {
			}
		});
	}

	@After
	public void closeWindows() {
		// Each window is disposed so that dialogs from one test do not count in the next.
		for (Window window : Window.getWindows()) {
			window.dispose();
		}
	}

	// Each open that fails shows its error, and leaves the player free to open the next one
	@Test
	public void aLoadThatFailsShowsItsErrorAndTheNextOpenLoadsAgain() throws Exception {
		PowerPlayerApp app = new PowerPlayerApp();
		URL url = new File("target/no-such-game").toURI().toURL();

		app.openUrl(url);
		waitForErrors(1);
		assertEquals(1, errorsShown());

		app.openUrl(url);
		waitForErrors(2);
		assertEquals(2, errorsShown());
	}
}
