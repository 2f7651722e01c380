// Stand-in for the desktop-integration adapter that came inside the program: a menu.
package net.roydesign;

import javax.swing.JMenu;

public class mpx extends JMenu {

	public mpx(String text) {
		super(text);
	}
}
