package com.renverel.player;

import java.awt.Graphics;
import java.awt.Image;

import javax.swing.JPanel;

// Shows an image in its middle; without one, it shows nothing.
class ImagePanel extends JPanel {

	private final Image image;

	ImagePanel() {
		this(null);
	}

	ImagePanel(Image image) {
		this.image = image;
		// Not opaque, so what lies behind shows around the image.
		this.setOpaque(false);
	}

	protected void paintComponent(Graphics g) {
		super.paintComponent(g);
		if(this.image != null) {
			// Centred: a 100 wide image in a 300 wide panel starts at 100; a larger one gets a
			// negative offset and is cut on both sides.
			g.drawImage(this.image, (this.getWidth() - this.image.getWidth(this)) / 2, (this.getHeight() - this.image.getHeight(this)) / 2, this);
		}
	}
}
