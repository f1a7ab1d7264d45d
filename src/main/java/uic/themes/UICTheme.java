package uic.themes;

import java.awt.Color;
import java.util.Properties;

import javax.swing.plaf.ColorUIResource;
import javax.swing.plaf.metal.DefaultMetalTheme;

/**
 * A Metal theme whose colors the user can alter: each color slot is read from the user settings,
 * and falls back to the Metal default where no setting is made.
 */
public class UICTheme extends DefaultMetalTheme {

	/**
	 * The user settings: encoded colors by key, and their decoded colors under key + ".value".
	 */
	private Properties userSettings = new Properties();

	/**
	 * Gets the user settings of this theme.
	 * @return The settings, to be altered by the caller
	 */
	public Properties getUserSettings() {
		return userSettings;
	}

	/**
	 * Looks up a color slot: the decoded color kept under key + ".value", else the color encoded
	 * under key (then kept, so that it is decoded once), else the default.
	 * @param key The settings key of the color slot
	 * @param defaultColor The color to use when there is no setting
	 * @return The color of the slot
	 */
	protected ColorUIResource getColor(String key, ColorUIResource defaultColor) {
		Object value = userSettings.get(key + ".value");
		if (value == null) {
			String encoded = userSettings.getProperty(key);
			if (encoded == null) return defaultColor;
			value = new ColorUIResource(Color.decode(encoded));
			userSettings.put(key + ".value", value);
		}
		return (ColorUIResource)value;
	}

	/**
	 * Gets the color stored under <code>color.usertext</code>.
	 */
	public ColorUIResource getUserTextColor() {
		return getColor("color.usertext", super.getUserTextColor());
	}

	/**
	 * Gets the color stored under <code>color.systemtext</code>.
	 */
	public ColorUIResource getSystemTextColor() {
		return getColor("color.systemtext", super.getSystemTextColor());
	}

	/**
	 * Gets the color stored under <code>color.controltext</code>.
	 */
	public ColorUIResource getControlTextColor() {
		return getColor("color.controltext", super.getControlTextColor());
	}

	/**
	 * Gets the color stored under <code>color.inactivecontroltext</code>.
	 */
	public ColorUIResource getInactiveControlTextColor() {
		return getColor("color.inactivecontroltext", super.getInactiveControlTextColor());
	}

	/**
	 * Gets the color stored under <code>color.inactivesystemtext</code>.
	 */
	public ColorUIResource getInactiveSystemTextColor() {
		return getColor("color.inactivesystemtext", super.getInactiveSystemTextColor());
	}

	/**
	 * Gets the color stored under <code>color.texthighlight</code>.
	 */
	public ColorUIResource getTextHighlightColor() {
		return getColor("color.texthighlight", super.getTextHighlightColor());
	}

	/**
	 * Gets the color stored under <code>color.highlightedtext</code>.
	 */
	public ColorUIResource getHighlightedTextColor() {
		return getColor("color.highlightedtext", super.getHighlightedTextColor());
	}

	/**
	 * Gets the color stored under <code>color.desktop</code>.
	 */
	public ColorUIResource getDesktopColor() {
		return getColor("color.desktop", super.getDesktopColor());
	}

	/**
	 * Gets the color stored under <code>color.control</code>.
	 */
	public ColorUIResource getControl() {
		return getColor("color.control", super.getControl());
	}

	/**
	 * Gets the color stored under <code>color.controlshadow</code>.
	 */
	public ColorUIResource getControlShadow() {
		return getColor("color.controlshadow", super.getControlShadow());
	}

	/**
	 * Gets the color stored under <code>color.controldarkshadow</code>.
	 */
	public ColorUIResource getControlDarkShadow() {
		return getColor("color.controldarkshadow", super.getControlDarkShadow());
	}

	/**
	 * Gets the color stored under <code>color.controlinfo</code>.
	 */
	public ColorUIResource getControlInfo() {
		return getColor("color.controlinfo", super.getControlInfo());
	}

	/**
	 * Gets the color stored under <code>color.controlhighlight</code>.
	 */
	public ColorUIResource getControlHighlight() {
		return getColor("color.controlhighlight", super.getControlHighlight());
	}

	/**
	 * Gets the color stored under <code>color.controldisabled</code>.
	 */
	public ColorUIResource getControlDisabled() {
		return getColor("color.controldisabled", super.getControlDisabled());
	}

	/**
	 * Gets the color stored under <code>color.oddrow</code>.
	 */
	public ColorUIResource getOddRow() {
		return getColor("color.oddrow", super.getWindowBackground());
	}

	/**
	 * Gets the color stored under <code>color.evenrow</code>.
	 */
	public ColorUIResource getEvenRow() {
		return getColor("color.evenrow", super.getControl());
	}

	/**
	 * Gets the color stored under <code>color.focus</code>.
	 */
	public ColorUIResource getFocusColor() {
		return getColor("color.focus", super.getFocusColor());
	}

	/**
	 * Gets the color stored under <code>color.windowbackground</code>.
	 */
	public ColorUIResource getWindowBackground() {
		return getColor("color.windowbackground", super.getWindowBackground());
	}

	/**
	 * Gets the color stored under <code>color.windowtitlebackground</code>.
	 */
	public ColorUIResource getWindowTitleBackground() {
		return getColor("color.windowtitlebackground", super.getWindowTitleBackground());
	}

	/**
	 * Gets the color stored under <code>color.windowtitleforeground</code>.
	 */
	public ColorUIResource getWindowTitleForeground() {
		return getColor("color.windowtitleforeground", super.getWindowTitleForeground());
	}

	/**
	 * Gets the color stored under <code>color.windowtitleinactivebackground</code>.
	 */
	public ColorUIResource getWindowTitleInactiveBackground() {
		return getColor("color.windowtitleinactivebackground", super.getWindowTitleInactiveBackground());
	}

	/**
	 * Gets the color stored under <code>color.windowtitleinactiveforeground</code>.
	 */
	public ColorUIResource getWindowTitleInactiveForeground() {
		return getColor("color.windowtitleinactiveforeground", super.getWindowTitleInactiveForeground());
	}

	/**
	 * Gets the color stored under <code>color.menubackground</code>.
	 */
	public ColorUIResource getMenuBackground() {
		return getColor("color.menubackground", super.getMenuBackground());
	}

	/**
	 * Gets the color stored under <code>color.menuforeground</code>.
	 */
	public ColorUIResource getMenuForeground() {
		return getColor("color.menuforeground", super.getMenuForeground());
	}

	/**
	 * Gets the color stored under <code>color.separatorbackground</code>.
	 */
	public ColorUIResource getSeparatorBackground() {
		return getColor("color.separatorbackground", super.getSeparatorBackground());
	}

	/**
	 * Gets the color stored under <code>color.separatorforeground</code>.
	 */
	public ColorUIResource getSeparatorForeground() {
		return getColor("color.separatorforeground", super.getSeparatorForeground());
	}

	/**
	 * Gets the color stored under <code>color.menuselectedbackground</code>.
	 */
	public ColorUIResource getMenuSelectedBackground() {
		return getColor("color.menuselectedbackground", super.getMenuSelectedBackground());
	}

	/**
	 * Gets the color stored under <code>color.menuselectedforeground</code>.
	 */
	public ColorUIResource getMenuSelectedForeground() {
		return getColor("color.menuselectedforeground", super.getMenuSelectedForeground());
	}

	/**
	 * Gets the color stored under <code>color.menudisabledforeground</code>.
	 */
	public ColorUIResource getMenuDisabledForeground() {
		return getColor("color.menudisabledforeground", super.getMenuDisabledForeground());
	}

	/**
	 * Gets the color stored under <code>color.acceleratorforeground</code>.
	 */
	public ColorUIResource getAcceleratorForeground() {
		return getColor("color.acceleratorforeground", super.getAcceleratorForeground());
	}

	/**
	 * Gets the color stored under <code>color.acceleratorselectedforeground</code>.
	 */
	public ColorUIResource getAcceleratorSelectedForeground() {
		return getColor("color.acceleratorselectedforeground", super.getAcceleratorSelectedForeground());
	}

	/**
	 * Gets the color stored under <code>color.primarycontrol</code>.
	 */
	public ColorUIResource getPrimaryControl() {
		return getColor("color.primarycontrol", super.getPrimaryControl());
	}

	/**
	 * Gets the color stored under <code>color.primarycontrolshadow</code>.
	 */
	public ColorUIResource getPrimaryControlShadow() {
		return getColor("color.primarycontrolshadow", super.getPrimaryControlShadow());
	}

	/**
	 * Gets the color stored under <code>color.primarycontrolinfo</code>.
	 */
	public ColorUIResource getPrimaryControlInfo() {
		return getColor("color.primarycontrolinfo", super.getPrimaryControlInfo());
	}

	/**
	 * Gets the color stored under <code>color.primarycontrolhighlight</code>.
	 */
	public ColorUIResource getPrimaryControlHighlight() {
		return getColor("color.primarycontrolhighlight", super.getPrimaryControlHighlight());
	}

	/**
	 * Gets the color stored under <code>color.primarycontroldarkshadow</code>.
	 */
	public ColorUIResource getPrimaryControlDarkShadow() {
		return getColor("color.primarycontroldarkshadow", super.getPrimaryControlDarkShadow());
	}
}
