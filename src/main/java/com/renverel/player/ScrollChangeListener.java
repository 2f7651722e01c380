/*
 * Forwards every adjustment event to the static ScrollView.handleScroll for the view given at
 * construction, without inspecting the event.
 */
package com.renverel.player;

import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;

class ScrollChangeListener implements AdjustmentListener {

	private final ScrollView view;

	ScrollChangeListener(ScrollView view) {
		this.view = view;
	}

	public void adjustmentValueChanged(AdjustmentEvent event) {
		ScrollView.handleScroll(this.view);
	}
}
