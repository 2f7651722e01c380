package com.renverel.player;

import java.awt.Component;

import javax.swing.JScrollBar;
import javax.swing.JScrollPane;

// A scrolling view that follows its content to the end as it grows.
class ScrollView extends JScrollPane {

	private int maximum;

	ScrollView(Component view) {
		super(view);
		this.getVerticalScrollBar().addAdjustmentListener(new ScrollChangeListener(this));
	}

	/**
	 * Scrolls to the end only when the bar's maximum changed, so the user's own scrolling is left
	 * alone.
	 */
	static void handleScroll(ScrollView view) {
		JScrollBar bar = view.getVerticalScrollBar();
		if(bar.getMaximum() != view.maximum) {
			view.maximum = bar.getMaximum();
			// setValue fires another adjustment, which stops at the check above since the maximum
			// is stored.
			bar.setValue(view.maximum);
		}
	}
}
