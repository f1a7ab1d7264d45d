/*
 * Tests drive a preview built on a UICTheme the way a configuration program would. They paint it
 * into an image, alter colors through it and dispatch mouse clicks to it, then check the theme's
 * settings, the painted pixels and the events its listeners hear. A slot number indexes both the
 * preview's methodNames and its configNames.
 */
package uic.themeconfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import java.awt.Color;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

import javax.swing.plaf.metal.DefaultMetalTheme;

import org.junit.Test;

import uic.themes.UICTheme;
import uic.widgets.GuiHelper;

/**
 * Tests the preview, joined to its theme as a theme-configuration program joins them.
 */
public class ThemeColorsPreviewTest {

	private UICTheme theme = new UICTheme();
	private ThemeColorsPreview preview = new ThemeColorsPreview(theme);

	/**
	 * Paints the preview at its preferred size and gives the color of one pixel.
	 */
	private Color pixel(int x, int y) {
		// A new component has zero size, and a BufferedImage of width or height zero throws, so
		// the preferred size is set first.
		preview.setSize(preview.getPreferredSize());
		BufferedImage image = new BufferedImage(preview.getWidth(), preview.getHeight(), BufferedImage.TYPE_INT_RGB);
		preview.paint(image.getGraphics());
		return new Color(image.getRGB(x, y));
	}

	@Test
	public void paintsTheTheme() {
		assertEquals(theme.getMenuBackground(), pixel(150, 5));
	}

	@Test
	public void alteredColorShowsOnNextPaint() {
		// The button pixel is sampled while only slot 22 is altered, so the later change to slot 8
		// alone must account for the difference.
		preview.alterColor(22, Color.blue);
		Color button = pixel(360, 82);
		preview.alterColor(22, new Color(200, 30, 40));
		// GuiHelper.encodeColor writes each channel as two hex digits, so 200, 30, 40 becomes c8,
		// 1e, 28.
		assertEquals("#c81e28", theme.getUserSettings().getProperty("color.menubackground"));
		assertEquals(new Color(200, 30, 40), pixel(150, 5));
		preview.alterColor(8, new Color(10, 120, 10));
		assertNotEquals(button, pixel(360, 82));
	}

	@Test
	public void clickReportsTheSlotToEveryListenerInOrder() {
		List<String> heard = new ArrayList<String>();
		preview.addActionListener(e -> heard.add("1:" + e.getID() + " " + e.getActionCommand()));
		preview.addActionListener(e -> heard.add("2:" + e.getID() + " " + e.getActionCommand()));
		int[][] points = { { 150, 5 }, { 95, 45 }, { 5, 100 } };
		for (int[] p : points) {
			// Each listener gets the slot number as the event id and the getter's name as the
			// command.
			preview.dispatchEvent(new MouseEvent(preview, MouseEvent.MOUSE_CLICKED, 0, 0, p[0], p[1], 1, false));
		}
		assertEquals(List.of("1:22 getMenuBackground", "2:22 getMenuBackground",
				"1:33 getPrimaryControlInfo", "2:33 getPrimaryControlInfo",
				"1:8 getControl", "2:8 getControl"), heard);
	}

	@Test
	public void themeReadsEachSlotFromItsOwnKeyElseMetalDefault() throws Exception {
		DefaultMetalTheme metal = new DefaultMetalTheme();
		String[] names = preview.methodNames;
		for (int i = 0; i < names.length; i++) {
			if (i != 14 && i != 15) {
				assertEquals(names[i], DefaultMetalTheme.class.getMethod(names[i]).invoke(metal), color(i));
			}
		}
		// The defaults read above are not cached by getColor, since only decoded settings are
		// kept, so these new settings take effect.
		for (int i = 0; i < names.length; i++) {
			// Every slot gets its own color, such as #020406 for slot 2, so a getter reading
			// another slot's key fails. Each channel must stay within 0 to 255, or the Color
			// constructor throws.
			theme.getUserSettings().setProperty(preview.configNames[i], GuiHelper.encodeColor(new Color(i, 2 * i, 3 * i)));
		}
		for (int i = 0; i < names.length; i++) {
			assertEquals(names[i], new Color(i, 2 * i, 3 * i), color(i));
		}
	}

	/**
	 * Calls the theme's getter of one slot.
	 */
	private Object color(int slot) throws Exception {
		return UICTheme.class.getMethod(preview.methodNames[slot]).invoke(theme);
	}
}
