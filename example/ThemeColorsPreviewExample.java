import java.awt.Color;

import javax.swing.JColorChooser;
import javax.swing.JFrame;

import uic.themeconfig.ThemeColorsPreview;
import uic.themes.UICTheme;

/**
 * Shows the preview in a window, as a theme-configuration program would: a click opens a color
 * chooser for that slot, and the chosen color alters it.
 */
public class ThemeColorsPreviewExample {

	/**
	 * Opens the window.
	 * @param args Not used
	 */
	public static void main(String[] args) {
		UICTheme theme = new UICTheme();
		ThemeColorsPreview preview = new ThemeColorsPreview(theme);
		preview.addActionListener(e -> {
			Color color;
			try { // the command names the theme's getter of the clicked slot
				color = (Color)UICTheme.class.getMethod(e.getActionCommand()).invoke(theme);
			} catch (ReflectiveOperationException ex) {
				throw new IllegalStateException(ex);
			}
			color = JColorChooser.showDialog(preview, e.getActionCommand(), color);
			if (color != null) preview.alterColor(e.getID(), color);
		});
		JFrame frame = new JFrame("Theme colors");
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.getContentPane().add(preview);
		frame.pack();
		frame.setVisible(true);
	}
}
