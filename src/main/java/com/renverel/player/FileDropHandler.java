/*
 * Drop target for a player window: accepts any transfer that offers a file list and loads its
 * first file.
 */
package com.renverel.player;

import java.awt.datatransfer.DataFlavor;
import java.io.File;
import java.util.List;

import javax.swing.TransferHandler;

// Loads a game file dropped on the window.
class FileDropHandler extends TransferHandler {

	private final PowerPlayerApp app;
	private final PlayerFrame frame;

	FileDropHandler(PowerPlayerApp app, PlayerFrame frame) {
		this.app = app;
		this.frame = frame;
	}

	public boolean canImport(TransferSupport support) {
		return support.isDataFlavorSupported(DataFlavor.javaFileListFlavor);
	}

	public boolean importData(TransferSupport support) {
		try {
			List files = (List)support.getTransferable().getTransferData(DataFlavor.javaFileListFlavor);
			// An empty list refuses the drop; with several files, all but the first are ignored.
			if(files.isEmpty()) {
				return false;
			}

			// The frame comes to the front before loading, so the user sees where the game goes.
			this.frame.toFront();
			this.app.loadFile((File)files.get(0));
			return true;
		} catch(Exception e) {
			e.printStackTrace();
			return false;
		}
	}
}
