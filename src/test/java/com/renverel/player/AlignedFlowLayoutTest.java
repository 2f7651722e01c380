/*
 * Checks AlignedFlowLayout's placement and sizing by laying out panels of fixed-size components
 * and comparing each location and size. The layouts use the default gap of 5. LEFT, CENTER and
 * RIGHT fill rows that wrap on width, and TOP, CENTER and BOTTOM fill columns that wrap on height.
 * Equal-size flags, preferred and minimum sizes and toString are also covered.
 */
package com.renverel.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Point;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

import org.junit.Test;

public class AlignedFlowLayoutTest {

	private static JComponent sized(JComponent component, int width, int height) {
		component.setPreferredSize(new Dimension(width, height));
		return component;
	}

	/**
	 * Adds one JLabel per {width, height} pair and runs a single layout at the given panel size.
	 */
	private static JPanel panel(AlignedFlowLayout layout, int width, int height, int[][] sizes) {
		JPanel panel = new JPanel(layout);
		for(int index = 0; index < sizes.length; ++index) {
			panel.add(sized(new JLabel(), sizes[index][0], sizes[index][1]));
		}

		panel.setSize(width, height);
		panel.doLayout();
		return panel;
	}

	private static void assertAt(Component component, int x, int y) {
		assertEquals(new Point(x, y), component.getLocation());
	}

	@Test
	public void laysOutAPanelOfButtonsInAColumn() {
		JPanel panel = new JPanel(new AlignedFlowLayout(AlignedFlowLayout.TOP));
		panel.add(sized(new MinWidthButton(), 60, 20));
		panel.add(sized(new MinWidthButton(), 80, 30));
		panel.setSize(200, 200);
		panel.doLayout();

		assertEquals(new Dimension(60, 20), panel.getComponent(0).getSize());
		// The column is 80 wide, so the 60-wide button is centred in it: 5 + (80 - 60) / 2 = 15.
		// The next one starts at 5 + 20 + 5 = 30.
		assertAt(panel.getComponent(0), 15, 5);
		assertAt(panel.getComponent(1), 5, 30);
	}

	@Test
	public void minWidthButtonKeepsFiftyPixelsWhenLaidOutNarrower() {
		JPanel panel = new JPanel(new AlignedFlowLayout(FlowLayout.LEFT));
		panel.add(sized(new MinWidthButton(), 20, 10));
		panel.add(sized(new JLabel(), 20, 10));
		panel.setSize(200, 100);
		panel.doLayout();

		// The button asked for 20 but is laid out 50 wide, so the label lands at 5 + 50 + 5 = 60.
		assertEquals(new Dimension(50, 10), panel.getComponent(0).getSize());
		assertAt(panel.getComponent(1), 60, 5);
	}

	@Test
	public void rowsWrapWhenTheWidthRunsOutAndArePlacedByAlignment() {
		int[][] sizes = {{60, 20}, {60, 20}, {20, 10}};

		JPanel left = panel(new AlignedFlowLayout(FlowLayout.LEFT), 100, 100, sizes);
		assertAt(left.getComponent(0), 5, 5);
		// 5 + 60 + 5 + 60 passes 95, so the row wraps to y = 5 + 20 + 5 = 30, and the 10-high
		// label is centred in that 20-high row at 35.
		assertAt(left.getComponent(1), 5, 30);
		assertAt(left.getComponent(2), 70, 35);

		JPanel center = panel(new AlignedFlowLayout(FlowLayout.CENTER), 100, 100, sizes);
		assertAt(center.getComponent(0), 20, 5);
		// The second row is 60 + 5 + 20 = 85 wide, and (100 - 85) / 2 = 7.5 is truncated to 7.
		assertAt(center.getComponent(1), 7, 30);

		JPanel right = panel(new AlignedFlowLayout(FlowLayout.RIGHT), 100, 100, sizes);
		assertAt(right.getComponent(0), 35, 5);
		assertAt(right.getComponent(1), 10, 30);
	}

	@Test
	public void columnsWrapWhenTheHeightRunsOutAndArePlacedByAlignment() {
		int[][] sizes = {{20, 30}, {40, 30}, {20, 50}};

		JPanel top = panel(new AlignedFlowLayout(AlignedFlowLayout.TOP), 100, 100, sizes);
		// A third item would end at 40 + 30 + 5 + 50 = 125, past 95, so it starts a new column at
		// x = 5 + 40 + 5 = 50.
		assertAt(top.getComponent(0), 15, 5);
		assertAt(top.getComponent(1), 5, 40);
		assertAt(top.getComponent(2), 50, 5);

		JPanel center = panel(new AlignedFlowLayout(AlignedFlowLayout.CENTER), 100, 100, sizes);
		// The first column is 30 + 5 + 30 = 65 high, so it starts at (100 - 65) / 2 = 17.5,
		// truncated to 17.
		assertAt(center.getComponent(0), 15, 17);
		assertAt(center.getComponent(1), 5, 52);
		assertAt(center.getComponent(2), 50, 25);

		JPanel bottom = panel(new AlignedFlowLayout(AlignedFlowLayout.BOTTOM), 100, 100, sizes);
		assertAt(bottom.getComponent(0), 15, 30);
		assertAt(bottom.getComponent(2), 50, 45);
	}

	@Test
	public void equalWidthAndHeightSizeEveryComponentLikeTheLargest() {
		AlignedFlowLayout layout = new AlignedFlowLayout(FlowLayout.LEFT);
		layout.setEqualWidth(true);
		layout.setEqualHeight(true);
		JPanel panel = panel(layout, 200, 100, new int[][] {{20, 30}, {40, 10}});

		// Both components take the widest width and the tallest height, 40 by 30.
		assertEquals(new Dimension(40, 30), panel.getComponent(0).getSize());
		assertEquals(new Dimension(40, 30), panel.getComponent(1).getSize());
		assertAt(panel.getComponent(1), 50, 5);
	}

	@Test
	public void preferredSizeIsOneRowOrOneColumn() {
		int[][] sizes = {{20, 10}, {40, 30}};

		AlignedFlowLayout row = new AlignedFlowLayout(FlowLayout.LEFT);
		JPanel rowPanel = panel(row, 0, 0, sizes);
		// The preferred size is 5 + 20 + 5 + 40 + 5 = 75 wide and 30 + 2 * 5 = 40 high. With equal
		// widths it becomes 5 + 40 + 5 + 40 + 5 = 95 wide, whatever the panel's own size.
		assertEquals(new Dimension(75, 40), row.preferredLayoutSize(rowPanel));
		row.setEqualWidth(true);
		assertEquals(new Dimension(95, 40), row.preferredLayoutSize(rowPanel));

		AlignedFlowLayout column = new AlignedFlowLayout(AlignedFlowLayout.TOP);
		JPanel columnPanel = panel(column, 0, 0, sizes);
		// A column is 40 + 10 = 50 wide and 5 + 10 + 5 + 30 + 5 = 55 high. With equal heights it
		// is 5 + 30 + 5 + 30 + 5 = 75 high.
		assertEquals(new Dimension(50, 55), column.preferredLayoutSize(columnPanel));
		column.setEqualHeight(true);
		assertEquals(new Dimension(50, 75), column.minimumLayoutSize(columnPanel));
	}

	@Test
	public void toStringNamesGapsOfColumnsAndLeavesRowsToFlowLayout() {
		// A column layout prints its class name followed by the two gaps, while a row layout keeps
		// FlowLayout's bracketed text.
		assertEquals(AlignedFlowLayout.class.getName() + "34", new AlignedFlowLayout(AlignedFlowLayout.BOTTOM, 3, 4).toString());
		assertTrue(new AlignedFlowLayout(FlowLayout.LEFT, 3, 4).toString().endsWith("[hgap=3,vgap=4,align=left]"));
	}
}
