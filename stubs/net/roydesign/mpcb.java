// Stand-in for the desktop-integration adapter that came inside the program: a menu item for an action.
package net.roydesign;

import javax.swing.Action;
import javax.swing.JMenuItem;

public class mpcb extends JMenuItem {

	public mpcb(Action action) {
		super(action);
	}
}
