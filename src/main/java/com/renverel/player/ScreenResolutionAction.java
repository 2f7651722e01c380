/*
 * Menu action for one screen size: firing it ticks its own check box among the app's resolution
 * items and clears the others. When a main window exists, it then sets the content pane's
 * preferred size to the stored width and height and repacks.
 */
package com.renverel.player;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.util.Iterator;

import javax.swing.AbstractAction;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JComponent;

// Sizes the window's screen to a phone's resolution, and marks it alone as chosen.
class ScreenResolutionAction extends AbstractAction {

	private final Dimension size;
	private final PowerPlayerApp app;

	ScreenResolutionAction(String name, int width, int height, PowerPlayerApp app) {
		super(name);
		this.size = new Dimension(width, height);
		this.app = app;
	}

	public void actionPerformed(ActionEvent event) {
		for(Iterator items = this.app.resolutionItems.iterator(); items.hasNext();) {
			JCheckBoxMenuItem item = (JCheckBoxMenuItem)items.next();
			// Items are compared by identity, so only an item built on this very action instance
			// stays selected.
			item.setSelected(item.getAction() == this);
		}

		if(this.app.mainWindow != null) {
			((JComponent)this.app.mainWindow.getContentPane()).setPreferredSize(this.size);
			// pack resizes the frame so the content pane gets the new preferred size; setting the
			// size alone would not change the window.
			this.app.mainWindow.pack();
		}
	}
}
