package com.renverel.player;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

// Passes the desktop's print-document event on to the player.
class PrintDocumentHandler implements ActionListener {

	public void actionPerformed(ActionEvent event) {
		PowerPlayerApp.instance().handlePrintDocument((net.roydesign.mpa)event);
	}
}
