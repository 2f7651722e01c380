/*
 * Writes a JFrame with XMLEncoder and reads it back through loadPanel, then checks that
 * bindNamedComponents stores each named component in the target's public field of the same name,
 * nested components included. A name with no matching field is written to standard error, and
 * binding still goes on to the remaining components.
 */
package com.renverel.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.beans.XMLEncoder;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

import org.junit.Test;

public class LoadPanelTest {

	/**
	 * Its fields match the names inner, play and title; nothing matches stray, which is used to
	 * trigger the report.
	 */
	public static class Target {
		public JPanel inner;
		public JButton play;
		public JLabel title;
	}

	// A frame, as XMLEncoder writes it: a nested panel with a button, a label the target has no field for, and a label
	private static JPanel loadFrame() {
		JFrame frame = new JFrame();
		frame.setContentPane(new JPanel());
		JPanel inner = new JPanel();
		inner.setName("inner");
		JButton play = new JButton("play");
		play.setName("play");
		inner.add(play);
		JLabel stray = new JLabel();
		stray.setName("stray");
		JLabel title = new JLabel("title");
		title.setName("title");
		frame.getContentPane().add(inner);
		frame.getContentPane().add(stray);
		frame.getContentPane().add(title);

		ByteArrayOutputStream xml = new ByteArrayOutputStream();
		XMLEncoder encoder = new XMLEncoder(xml);
		encoder.writeObject(frame);
		encoder.close();
		frame.dispose();
		// The returned panel holds inner, stray and title as children 0, 1 and 2, in the order
		// they were added.
		return PowerPlayerApp.loadPanel(new ByteArrayInputStream(xml.toByteArray()));
	}

	@Test
	public void loadsAPanelAndBindsItsNamedComponentsNestedOnesIncluded() {
		JPanel panel = loadFrame();
		Target target = new Target();
		PowerPlayerApp.bindNamedComponents(panel, target);

		assertSame(panel.getComponent(0), target.inner);
		// play sits inside inner, so this passes only if binding walks into nested containers.
		assertSame(target.inner.getComponent(0), target.play);
		assertEquals("play", target.play.getText());
	}

	@Test
	public void aNameWithoutFieldIsReportedAndBindingGoesOn() {
		JPanel panel = loadFrame();
		Target target = new Target();
		PrintStream err = System.err;
		ByteArrayOutputStream report = new ByteArrayOutputStream();
		// Standard error is swapped for an auto-flushing capture stream and put back in finally,
		// so a failed bind cannot leave it redirected for later tests.
		System.setErr(new PrintStream(report, true));
		try {
			PowerPlayerApp.bindNamedComponents(panel, target);
		} finally {
			System.setErr(err);
		}

		// The report holds the name followed directly by the target's class as printed by
		// Class.toString. title, added after stray, is still bound.
		assertTrue(report.toString().contains("stray" + Target.class));
		assertSame(panel.getComponent(2), target.title);
	}
}
