// Stand-in for the desktop-integration adapter that came inside the program: registers the application's handlers.
// Each handler gets an mpa event from java.awt.Desktop where that is supported; the open-application handler is called once the event queue runs.
package net.roydesign.mac;

import java.awt.Desktop;
import java.awt.EventQueue;
import java.awt.desktop.AppReopenedListener;
import java.awt.event.ActionListener;
import java.io.File;
import java.net.MalformedURLException;
import java.util.List;

import net.roydesign.mpa;

public class mpj {

	// Registers the open-application handler
	public static void mpe(ActionListener handler) {
		EventQueue.invokeLater(() -> handler.actionPerformed(new mpa(Desktop.class, null)));
	}

	// Registers the reopen-application handler
	public static void mpg(ActionListener handler) {
		if(Desktop.isDesktopSupported()) {
			Desktop.getDesktop().addAppEventListener((AppReopenedListener)event -> handler.actionPerformed(new mpa(event, null)));
		}
	}

	// Registers the open-document handler
	public static void mpk(ActionListener handler) {
		if(Desktop.isDesktopSupported() && Desktop.getDesktop().isSupported(Desktop.Action.APP_OPEN_FILE)) {
			Desktop.getDesktop().setOpenFileHandler(event -> pass(handler, event.getFiles(), event));
		}
	}

	// Registers the print-document handler
	public static void mpm(ActionListener handler) {
		if(Desktop.isDesktopSupported() && Desktop.getDesktop().isSupported(Desktop.Action.APP_PRINT_FILE)) {
			Desktop.getDesktop().setPrintFileHandler(event -> pass(handler, event.getFiles(), event));
		}
	}

	private static void pass(ActionListener handler, List<File> files, Object source) {
		for(File file : files) {
			try {
				handler.actionPerformed(new mpa(source, file.toURI().toURL()));
			} catch(MalformedURLException e) {
				e.printStackTrace();
			}
		}
	}
}
