// Stand-in for the desktop-integration adapter that came inside the program: a menu bar.
package net.roydesign;

import javax.swing.JMenuBar;

public class mpy extends JMenuBar {
}
