package com.renverel.player;

import javax.swing.JButton;

// A button of the window's tool bar, drawn without a border.
class ToolbarButton extends JButton {

	ToolbarButton() {
		// Only the border is hidden; text and icon are still drawn.
		this.setBorderPainted(false);
	}
}
