/*
 * Panel that shows a read-only page in a scroll pane and asks the app to place it in a target
 * window. The first request from open passes the panel's replace flag, and every later one passes
 * false. open must run first so that targetWindow is set when those later requests come.
 */
package com.renverel.player;

import java.awt.BorderLayout;
import java.awt.Component;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.IOException;

import javax.swing.JButton;
import javax.swing.JEditorPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

// The start page: the page at the player's home address, with buttons to open a game.
public class StartPagePanel extends JPanel implements PropertyChangeListener {

	private final PowerPlayerApp app;
	private final boolean replace;
	private final JEditorPane page = new JEditorPane();
	private Object targetWindow;

	StartPagePanel(PowerPlayerApp app, boolean replace) {
		super(new BorderLayout());
		this.app = app;
		this.replace = replace;
		this.page.setEditable(false);
		// JEditorPane fires this property once a new page is set, which may come after setPage
		// returns when the load runs in the background.
		this.page.addPropertyChangeListener("page", this);
		this.add(new JScrollPane(this.page));
	}

	// Shows the panel in the window, then the page once it is loaded
	void open(Object targetWindow, String address) {
		this.targetWindow = targetWindow;
		this.app.showStartPanel(targetWindow, this, this.replace);
		try {
			this.page.setPage(address);
		} catch(IOException e) {
			this.page.setText(e.toString());
			// No page event will follow a failed load, so the panel is shown directly; the event
			// is never read, so null does no harm.
			this.propertyChange(null);
		}
	}

	public void propertyChange(PropertyChangeEvent event) {
		this.app.showStartPanel(this.targetWindow, this, false);
	}

	JButton getPrimaryButton() {
		return new JButton(this.app.openAction);
	}

	JButton getSecondaryButton() {
		return new JButton(this.app.openUrlAction);
	}

	Component getToolComponent() {
		return this.app.toolbarButton;
	}

	void activate() {
		this.page.requestFocusInWindow();
	}
}
