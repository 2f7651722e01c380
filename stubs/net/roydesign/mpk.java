// Stand-in for the desktop-integration adapter that came inside the program (base class of the application).
// It hands the application's name, its window-less menu bar and its about and quit items to java.awt.Desktop where that is supported.
package net.roydesign;

import java.awt.Desktop;

import javax.swing.JMenuBar;
import javax.swing.JMenuItem;

public class mpk {

	private final JMenuItem aboutItem = new JMenuItem();
	private final JMenuItem quitItem = new JMenuItem();

	public mpk() {
		if(Desktop.isDesktopSupported()) {
			Desktop desktop = Desktop.getDesktop();
			if(desktop.isSupported(Desktop.Action.APP_ABOUT)) {
				desktop.setAboutHandler(event -> this.aboutItem.doClick());
			}
			if(desktop.isSupported(Desktop.Action.APP_QUIT_HANDLER)) {
				desktop.setQuitHandler((event, response) -> this.quitItem.doClick());
			}
		}
	}

	// Sets the application's name
	public void mpa(String name) {
		System.setProperty("apple.awt.application.name", name);
	}

	// Sets the menu bar shown while no window is open
	public void mpa(JMenuBar bar) {
		if(Desktop.isDesktopSupported() && Desktop.getDesktop().isSupported(Desktop.Action.APP_MENU_BAR)) {
			Desktop.getDesktop().setDefaultMenuBar(bar);
		}
	}

	// The about item of the application menu
	public JMenuItem mpe() {
		return this.aboutItem;
	}

	// The quit item of the application menu
	public JMenuItem mpi() {
		return this.quitItem;
	}
}
