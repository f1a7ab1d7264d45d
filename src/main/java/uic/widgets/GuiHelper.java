package uic.widgets;

import java.awt.Color;

/**
 * Helper methods for the user interface.
 */
public class GuiHelper {

	/**
	 * Encodes a color as <code>#rrggbb</code>, the form that <code>Color.decode</code> reads back.
	 * @param color The color to encode
	 * @return The encoded color
	 */
	public static String encodeColor(Color color) {
		return String.format("#%02x%02x%02x", color.getRed(), color.getGreen(), color.getBlue());
	}
}
