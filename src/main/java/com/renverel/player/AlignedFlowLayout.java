/*
 * Lays out a container's visible components in wrapping rows, like FlowLayout, or in wrapping
 * columns when the alignment is this class's TOP, CENTER or BOTTOM. setAlignment chooses the mode
 * through the horizontal field. preferredLayoutSize and minimumLayoutSize size one unwrapped row
 * or column. layoutContainer sizes each component and fills rows or columns up to the container's
 * inner extent, then hands each finished run to a placement method that shifts it by the
 * alignment. Optional equal-width and equal-height flags stretch components to the largest visible
 * preferred size that maxPreferredSize finds.
 */
package com.renverel.player;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Insets;

public class AlignedFlowLayout extends FlowLayout {

	/**
	 * Vertical alignment codes whose values lie outside FlowLayout's own LEFT to TRAILING range (0
	 * to 4), so setAlignment can tell them apart.
	 */
	public static final int TOP = 32;
	public static final int CENTER = 16;
	public static final int BOTTOM = 8;
	/**
	 * True for row layout and false for column layout; the constructor and setAlignment set it.
	 */
	protected boolean horizontal;
	/**
	 * When set, layout gives every visible component the widest visible preferred width, and
	 * computeHorizontalSize counts every slot at that width.
	 */
	protected boolean equalWidth;
	/**
	 * When set, layout gives every visible component the tallest visible preferred height, and
	 * computeVerticalSize counts every slot at that height.
	 */
	protected boolean equalHeight;

	public AlignedFlowLayout() {
		// FlowLayout.CENTER is qualified because this class's CENTER is the vertical code, so the
		// default is a centred row with 5-pixel gaps.
		this(FlowLayout.CENTER, 5, 5);
	}

	public AlignedFlowLayout(int alignment) {
		this(alignment, 5, 5);
	}

	public AlignedFlowLayout(int alignment, int hgap, int vgap) {
		this.horizontal = true;
		this.equalWidth = false;
		this.equalHeight = false;
		this.setHgap(hgap);
		this.setVgap(vgap);
		// Alignment goes through this class's setAlignment, so it decides between row and column
		// mode.
		this.setAlignment(alignment);
	}

	public void setEqualHeight(boolean equalHeight) {
		this.equalHeight = equalHeight;
	}

	public void setEqualWidth(boolean equalWidth) {
		this.equalWidth = equalWidth;
	}

	public boolean isEqualHeight() {
		return this.equalHeight;
	}

	public boolean isEqualWidth() {
		return this.equalWidth;
	}

	/**
	 * Any value other than the three vertical codes keeps row layout, while TOP, CENTER or BOTTOM
	 * switch to column layout when BrowserLauncher.controlFlag is zero; both branches store the
	 * value in FlowLayout so getAlignment returns it.
	 */
	public void setAlignment(int alignment) {
		if(alignment != TOP && alignment != BOTTOM && alignment != CENTER) {
			this.horizontal = true;
			super.setAlignment(alignment);
		}
		else {
			this.horizontal = false;
			if(BrowserLauncher.controlFlag != 0) {
				this.horizontal = true;
			}

			super.setAlignment(alignment);
		}

	}

	/**
	 * Preferred and minimum sizes are both the size of one unwrapped row or column.
	 */
	public Dimension preferredLayoutSize(Container container) {
		return this.horizontal?this.computeHorizontalSize(container):this.computeVerticalSize(container);
	}

	/**
	 * Sums visible preferred widths with one hgap between neighbours and keeps the tallest height,
	 * then adds the insets plus an hgap or vgap margin on each side; widths 40 and 60, heights 20
	 * and 30, gaps 5 and no insets give 40+5+60+10 = 115 by 30+10 = 40.
	 */
	public Dimension computeHorizontalSize(Container container) {
		synchronized(container.getTreeLock()) {
			Dimension size = new Dimension(0, 0);
			int count = container.getComponentCount();
			int maxWidth = 0;

			for(int index = 0; index < count; ++index) {
				Component component = container.getComponent(index);
				if(component.isVisible()) {
					Dimension preferred = component.getPreferredSize();
					size.height = Math.max(size.height, preferred.height);
					maxWidth = Math.max(maxWidth, preferred.width);
					if(index > 0) {
						size.width += this.getHgap();
					}

					size.width += preferred.width;
				}

				if(BrowserLauncher.controlFlag != 0) {
					break;
				}
			}

			// Counts every component, visible or not, as a slot of maxWidth with gaps between
			// them: three slots of width 60 with hgap 5 give 3*65-5 = 190, and an empty container
			// gives -hgap, which the margins below raise to hgap plus insets.
			if(this.equalWidth) {
				size.width = (maxWidth + this.getHgap()) * count - this.getHgap();
			}

			Insets insets = container.getInsets();
			size.width += insets.left + insets.right + this.getHgap() * 2;
			size.height += insets.top + insets.bottom + this.getVgap() * 2;
			return size;
		}
	}

	/**
	 * Works like computeHorizontalSize with the axes swapped: heights are summed with vgap between
	 * them, and the widest width is kept.
	 */
	public Dimension computeVerticalSize(Container container) {
		synchronized(container.getTreeLock()) {
			Dimension size = new Dimension(0, 0);
			int count = container.getComponentCount();
			int maxHeight = 0;

			for(int index = 0; index < count; ++index) {
				Component component = container.getComponent(index);
				if(component.isVisible()) {
					Dimension preferred = component.getPreferredSize();
					size.width = Math.max(size.width, preferred.width);
					maxHeight = Math.max(maxHeight, preferred.height);
					if(index > 0) {
						size.height += this.getVgap();
					}

					size.height += preferred.height;
				}

				if(BrowserLauncher.controlFlag != 0) {
					break;
				}
			}

			if(this.equalHeight) {
				size.height = (maxHeight + this.getVgap()) * count - this.getVgap();
			}

			Insets insets = container.getInsets();
			size.width += insets.left + insets.right + this.getHgap() * 2;
			size.height += insets.top + insets.bottom + this.getVgap() * 2;
			return size;
		}
	}

	public Dimension minimumLayoutSize(Container container) {
		return this.horizontal?this.computeHorizontalSize(container):this.computeVerticalSize(container);
	}

	/**
	 * When BrowserLauncher.controlFlag is zero, exactly one of the two layouts runs, chosen by the
	 * mode that setAlignment set.
	 */
	public void layoutContainer(Container container) {
		if(this.horizontal) {
			this.layoutHorizontal(container);
			if(BrowserLauncher.controlFlag == 0) {
				return;
			}
		}

		this.layoutVertical(container);
	}

	/**
	 * Fills rows greedily: each visible component is resized, then added to the current row while
	 * it fits the inner width; otherwise the finished row is placed and a new row begins below it.
	 */
	protected void layoutHorizontal(Container container) {
		int flag = BrowserLauncher.controlFlag;
		synchronized(container.getTreeLock()) {
			Insets insets = container.getInsets();
			// The inner width a row may use is the container width less the insets and an hgap
			// margin on each side.
			int maxWidth = container.getSize().width - (insets.left + insets.right + this.getHgap() * 2);
			int count = container.getComponentCount();
			int rowWidth = 0;
			int y = insets.top + this.getVgap();
			int rowHeight = 0;
			int rowStart = 0;
			boolean leftToRight = true;
			Dimension maxSize = this.maxPreferredSize(container);

			for(int index = 0; index < count; ++index) {
				Component component = container.getComponent(index);
				if(component.isVisible()) {
					Dimension preferred = component.getPreferredSize();
					if(this.equalWidth) {
						preferred.width = maxSize.width;
					}

					if(this.equalHeight) {
						preferred.height = maxSize.height;
					}

					// The size must be set before placement because placeHorizontalRow reads
					// getBounds() to centre and advance each component.
					component.setSize(preferred.width, preferred.height);
					// An empty row always accepts the component, so one wider than maxWidth gets a
					// row of its own. With maxWidth 100 and widths 40, 50 and 30, 40+50 fits and
					// the row becomes 95 with the gap, then 95+30 exceeds 100 and starts a new
					// row; the test leaves out the gap about to be added.
					if(rowWidth == 0 || rowWidth + preferred.width <= maxWidth) {
						if(rowWidth > 0) {
							rowWidth += this.getHgap();
						}

						rowWidth += preferred.width;
						rowHeight = Math.max(rowHeight, preferred.height);
						if(flag == 0) {
							continue;
						}
					}

					// The component does not fit: place the finished row and start a new one
					this.placeHorizontalRow(container, insets.left + this.getHgap(), y, maxWidth - rowWidth, rowHeight, rowStart, index, leftToRight);
					// The component that did not fit opens the next row, so rowStart points at it
					// and the new row's width and height start from its size.
					rowWidth = preferred.width;
					// The next row starts below the tallest component of the finished row plus
					// vgap.
					y += this.getVgap() + rowHeight;
					rowHeight = preferred.height;
					rowStart = index;
				}

				if(flag != 0) {
					break;
				}
			}

			// Places the last open row, from rowStart to count; with no components, start and end
			// are both 0 and nothing is placed.
			this.placeHorizontalRow(container, insets.left + this.getHgap(), y, maxWidth - rowWidth, rowHeight, rowStart, count, leftToRight);
		}
	}

	/**
	 * Shifts the start x by the alignment using freeWidth, the unused inner width, then places the
	 * components from start up to but not including end, each spaced by its width plus hgap;
	 * freeWidth 30 with FlowLayout.CENTER moves the row right by 15.
	 */
	private void placeHorizontalRow(Container container, int x, int y, int freeWidth, int rowHeight, int start, int end, boolean leftToRight) {
		int flag = BrowserLauncher.controlFlag;
		synchronized(container.getTreeLock()) {
			switch(this.getAlignment()) {
			case LEFT:
				x += leftToRight?0:freeWidth;
				if(flag == 0) {
					break;
				}
			// The row case must name FlowLayout.CENTER, since plain CENTER here is the vertical
			// code; other values such as LEADING or TRAILING match no case and leave x unchanged.
			case FlowLayout.CENTER:
				x += freeWidth / 2;
				if(flag == 0) {
					break;
				}
			case RIGHT:
				x += leftToRight?freeWidth:0;
			}

			int index = start;

			while(index < end) {
				Component component = container.getComponent(index);
				if(component.isVisible()) {
					if(leftToRight) {
						// (rowHeight - height) / 2 centres a shorter component, so rowHeight 30
						// and height 20 put it 5 pixels below y.
						component.setLocation(x, y + (rowHeight - component.getBounds().height) / 2);
						if(flag != 0) {
							component.setLocation(container.getBounds().width - x - component.getBounds().width, y + (rowHeight - component.getBounds().height) / 2);
						}
					}
					else {
						// In right-to-left order, x is measured from the container's right edge.
						component.setLocation(container.getBounds().width - x - component.getBounds().width, y + (rowHeight - component.getBounds().height) / 2);
					}

					x += component.getBounds().width + this.getHgap();
				}

				++index;
				if(flag != 0) {
					break;
				}
			}

		}
	}

	/**
	 * Works like layoutHorizontal for columns: it fills a column while the heights plus vgaps fit
	 * the inner height, then places the column and moves right.
	 */
	protected void layoutVertical(Container container) {
		int flag = BrowserLauncher.controlFlag;
		synchronized(container.getTreeLock()) {
			Insets insets = container.getInsets();
			int maxHeight = container.getBounds().height - (insets.top + insets.bottom + this.getVgap() * 2);
			int count = container.getComponentCount();
			int columnHeight = 0;
			int x = insets.left + this.getHgap();
			int columnWidth = 0;
			int columnStart = 0;
			Dimension maxSize = this.maxPreferredSize(container);

			for(int index = 0; index < count; ++index) {
				Component component = container.getComponent(index);
				if(component.isVisible()) {
					Dimension preferred = component.getPreferredSize();
					if(this.equalWidth) {
						preferred.width = maxSize.width;
					}

					if(this.equalHeight) {
						preferred.height = maxSize.height;
					}

					component.setSize(preferred.width, preferred.height);
					// An empty column always accepts the component, so one taller than maxHeight
					// gets a column of its own.
					if(columnHeight == 0 || columnHeight + preferred.height <= maxHeight) {
						if(columnHeight > 0) {
							columnHeight += this.getVgap();
						}

						columnHeight += preferred.height;
						columnWidth = Math.max(columnWidth, preferred.width);
						if(flag == 0) {
							continue;
						}
					}

					// The component does not fit: place the finished column and start a new one
					this.placeVerticalColumn(container, x, insets.top + this.getVgap(), columnWidth, maxHeight - columnHeight, columnStart, index);
					columnHeight = preferred.height;
					// x must advance by the finished column's width before columnWidth is reset to
					// the new component's width; reversing the two lines would offset the next
					// column by the wrong width.
					x += this.getHgap() + columnWidth;
					columnWidth = preferred.width;
					columnStart = index;
				}

				if(flag != 0) {
					break;
				}
			}

			this.placeVerticalColumn(container, x, insets.top + this.getVgap(), columnWidth, maxHeight - columnHeight, columnStart, count);
		}
	}

	/**
	 * TOP adds nothing, CENTER adds half the free height and BOTTOM all of it, so freeHeight 40
	 * moves a CENTER column down by 20; each component is then centred horizontally within
	 * columnWidth.
	 */
	private void placeVerticalColumn(Container container, int x, int y, int columnWidth, int freeHeight, int start, int end) {
		int flag = BrowserLauncher.controlFlag;
		synchronized(container.getTreeLock()) {
			switch(this.getAlignment()) {
			case TOP:
				if(flag == 0) {
					break;
				}
			case CENTER:
				y += freeHeight / 2;
				if(flag == 0) {
					break;
				}
			case BOTTOM:
				y += freeHeight;
			}

			int index = start;

			while(index < end) {
				Component component = container.getComponent(index);
				if(component.isVisible()) {
					component.setLocation(x + (columnWidth - component.getBounds().width) / 2, y);
					y += component.getBounds().height + this.getVgap();
				}

				++index;
				if(flag != 0) {
					break;
				}
			}

		}
	}

	/**
	 * Takes the largest visible width and the largest visible height independently, so the result
	 * may mix two components' sizes, and it gives (0, 0) when nothing is visible.
	 */
	protected Dimension maxPreferredSize(Container container) {
		int maxWidth = 0;
		int maxHeight = 0;
		int count = container.getComponentCount();

		for(int index = 0; index < count; ++index) {
			Component component = container.getComponent(index);
			if(component.isVisible()) {
				Dimension preferred = component.getPreferredSize();
				maxWidth = Math.max(maxWidth, preferred.width);
				maxHeight = Math.max(maxHeight, preferred.height);
			}

			if(BrowserLauncher.controlFlag != 0) {
				break;
			}
		}

		return new Dimension(maxWidth, maxHeight);
	}

	/**
	 * For the three vertical codes, builds a string from the class name, both gaps and a suffix
	 * from LABELS; every other alignment falls back to FlowLayout's toString.
	 */
	public String toString() {
		int flag = BrowserLauncher.controlFlag;
		String suffix = "";
		switch(this.getAlignment()) {
		case TOP:
			suffix = LABELS[2];
			if(flag == 0) {
				break;
			}
		case CENTER:
			suffix = LABELS[4];
			if(flag == 0) {
				break;
			}
		case BOTTOM:
			suffix = LABELS[1];
			if(flag != 0) {
				return super.toString();
			}
			break;
		default:
			return super.toString();
		}

		return this.getClass().getName() + LABELS[0] + this.getHgap() + LABELS[3] + this.getVgap() + suffix + "";
	}

	/**
	 * Index 0 precedes the hgap and index 3 the vgap, while indices 1, 2 and 4 are the suffixes
	 * for BOTTOM, TOP and CENTER.
	 */
	private static final String[] LABELS;

	// Decodes the text parts used by toString()
	static {
		String[] labels = new String[5];
		char[] chars = "".toCharArray();
		int index = 0;

		while(index < chars.length) {
			int key;
			// Each character is XORed with a key that repeats every five positions.
			switch(index % 5) {
			case 0:
				key = 87;
				break;
			case 1:
				key = 117;
				break;
			case 2:
				key = 20;
				break;
			case 3:
				key = 79;
				break;
			default:
				key = 43;
			}

			chars[index] = (char)(chars[index] ^ key);
			index++;
		}

		labels[0] = (new String(chars)).intern();
		chars = "".toCharArray();
		index = 0;

		while(index < chars.length) {
			int key;
			switch(index % 5) {
			case 0:
				key = 87;
				break;
			case 1:
				key = 117;
				break;
			case 2:
				key = 20;
				break;
			case 3:
				key = 79;
				break;
			default:
				key = 43;
			}

			chars[index] = (char)(chars[index] ^ key);
			index++;
		}

		labels[1] = (new String(chars)).intern();
		chars = "".toCharArray();
		index = 0;

		while(index < chars.length) {
			int key;
			switch(index % 5) {
			case 0:
				key = 87;
				break;
			case 1:
				key = 117;
				break;
			case 2:
				key = 20;
				break;
			case 3:
				key = 79;
				break;
			default:
				key = 43;
			}

			chars[index] = (char)(chars[index] ^ key);
			index++;
		}

		labels[2] = (new String(chars)).intern();
		chars = "".toCharArray();
		index = 0;

		while(index < chars.length) {
			int key;
			switch(index % 5) {
			case 0:
				key = 87;
				break;
			case 1:
				key = 117;
				break;
			case 2:
				key = 20;
				break;
			case 3:
				key = 79;
				break;
			default:
				key = 43;
			}

			chars[index] = (char)(chars[index] ^ key);
			index++;
		}

		labels[3] = (new String(chars)).intern();
		chars = "".toCharArray();
		index = 0;

		while(index < chars.length) {
			int key;
			switch(index % 5) {
			case 0:
				key = 87;
				break;
			case 1:
				key = 117;
				break;
			case 2:
				key = 20;
				break;
			case 3:
				key = 79;
				break;
			default:
				key = 43;
			}

			chars[index] = (char)(chars[index] ^ key);
			index++;
		}

		labels[4] = (new String(chars)).intern();

		LABELS = labels;
	}
}
