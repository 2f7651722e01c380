/*
 * Tees output bytes: each write goes first into a Swing text document, then to the wrapped print
 * stream, so text appears in both places.
 */
package com.renverel.player;

import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;

import javax.swing.text.BadLocationException;
import javax.swing.text.Document;

// Appends what is written to the console document, and passes it on.
class ConsoleOutputStream extends OutputStream {

	private final Document console;
	private final PrintStream out;

	ConsoleOutputStream(Document console, PrintStream out) {
		this.console = console;
		this.out = out;
	}

	/**
	 * A single byte takes the array path, so both targets get it exactly as they get longer
	 * writes.
	 */
	public void write(int b) throws IOException {
		this.write(new byte[] {(byte)b}, 0, 1);
	}

	public void write(byte[] bytes, int offset, int length) throws IOException {
		try {
			// Inserting at the current length appends; a bad offset becomes an IOException, and
			// the bytes then do not reach the stream.
			this.console.insertString(this.console.getLength(), new String(bytes, offset, length), null);
		} catch(BadLocationException e) {
			throw new IOException(e);
		}

		this.out.write(bytes, offset, length);
	}

	/**
	 * Only the wrapped stream is flushed; the document needs no flushing.
	 */
	public void flush() {
		this.out.flush();
	}
}
