/*
 * A button whose setSize(int, int) raises any width below 50 to 50 and leaves the height
 * unchanged.
 */
package com.renverel.player;

import javax.swing.JButton;

public class MinWidthButton extends JButton {

	public void setSize(int width, int height) {
		super.setSize(Math.max(width, 50), height);
	}
}
