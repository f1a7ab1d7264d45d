package uic.themeconfig;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.Stroke;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.geom.RoundRectangle2D;
import java.awt.image.BufferedImage;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.JPanel;

import uic.themes.UICTheme;
import uic.widgets.GuiHelper;

/**
 * Draws a small theme preview for color configuration.
 */
public class ThemeColorsPreview extends JPanel {

	/**
	 * Creates a new <code>ThemeColorsPreview</code> instance.
	 *
	 * @param theme The theme to preview
	 * @see UICTheme
	 */
	public ThemeColorsPreview(UICTheme theme) {
		// There is no layout manager and no children: everything is painted directly and
		// hit-tested against the region table.
		super(null);
		this.theme = theme;
		addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent evt) {
				selectColorSlot(evt.getX(), evt.getY());
			}
		});
	}

	
	// fields

	// configuration
	private UICTheme theme;

	// calculation aids
	private BasicStroke focusStroke = null;
	private Image hgradientPlain = null;

	// preview layout
	private Dimension prefSize = new Dimension(397, 110);
	/**
	 * Its height matches prefSize, so the pane stretches only horizontally.
	 */
	private Dimension maxSize = new Dimension(Integer.MAX_VALUE, prefSize.height);

	// helper arrays
	protected final String[] configNames = 
		{ "color.usertext", "color.systemtext", "color.controltext", "color.inactivecontroltext", 
		  "color.inactivesystemtext", "color.texthighlight", "color.highlightedtext", "color.desktop", 
		  "color.control", "color.controlshadow", "color.controldarkshadow", "color.controlinfo", 
		  "color.controlhighlight", "color.controldisabled", "color.oddrow", "color.evenrow", 
		  "color.focus", "color.windowbackground", "color.windowtitlebackground", 
		  "color.windowtitleforeground", "color.windowtitleinactivebackground", 
		  "color.windowtitleinactiveforeground", "color.menubackground", "color.menuforeground", 
		  "color.separatorbackground", "color.separatorforeground", "color.menuselectedbackground", 
		  "color.menuselectedforeground", "color.menudisabledforeground", "color.acceleratorforeground", 
		  "color.acceleratorselectedforeground", "color.primarycontrol", "color.primarycontrolshadow", 
		  "color.primarycontrolinfo", "color.primarycontrolhighlight", "color.primarycontroldarkshadow" 
		};
	/**
	 * Parallel to configNames: index i of both arrays is the same slot, with 36 entries each.
	 * selectColorSlot, alterColor and sendColorClickedEvent all depend on this order.
	 */
	protected final String[] methodNames = 
		{ "getUserTextColor", "getSystemTextColor", "getControlTextColor", "getInactiveControlTextColor", 
		  "getInactiveSystemTextColor", "getTextHighlightColor", "getHighlightedTextColor", "getDesktopColor", 
		  "getControl", "getControlShadow", "getControlDarkShadow", "getControlInfo", 
		  "getControlHighlight", "getControlDisabled", "getOddRow", "getEvenRow", 
		  "getFocusColor", "getWindowBackground", "getWindowTitleBackground", 
		  "getWindowTitleForeground", "getWindowTitleInactiveBackground", 
		  "getWindowTitleInactiveForeground", "getMenuBackground", "getMenuForeground", 
		  "getSeparatorBackground", "getSeparatorForeground", "getMenuSelectedBackground", 
		  "getMenuSelectedForeground", "getMenuDisabledForeground", "getAcceleratorForeground", 
		  "getAcceleratorSelectedForeground", "getPrimaryControl", "getPrimaryControlShadow", 
		  "getPrimaryControlInfo", "getPrimaryControlHighlight", "getPrimaryControlDarkShadow" 
		};
	

	/**
	 * Overwritten painting method.
	 */
	public void paint(Graphics g) {
		super.paint(g);
		Graphics2D g2 = (Graphics2D)g;

		// paint menubar background, border and "File" menu
		g2.setColor(theme.getMenuBackground());
		g2.fill(new Rectangle(0,0, getBounds().width, 20));
		g2.setColor(theme.getMenuBackground().darker());
		g2.drawLine(0, 20, getBounds().width, 20);
		// paint Desktop background
		g2.setColor(theme.getControl());
		g2.fill(new Rectangle(0, 21, getBounds().width, getBounds().height - 21));
		// paint "File" menu
		g2.draw3DRect(0,0, 30, 20, false);
		g2.setColor(theme.getMenuSelectedBackground());
		g2.fill(new Rectangle(1,1, 28, 19));
		
		// paint File menu & New sub-menu
		g2.setColor(theme.getPrimaryControlDarkShadow());
		g2.drawRect(0,20, 97, 66);
		g2.setColor(theme.getMenuBackground());
		g2.fill(new Rectangle(1,21, 96, 65));
		g2.setColor(theme.getPrimaryControlHighlight());
		g2.drawLine(1,21, 97,21); 
		g2.drawLine(1,21, 1,86);
		g2.setColor(theme.getPrimaryControlDarkShadow());
		g2.drawLine(0, 41, 96, 41);
		g2.setColor(theme.getMenuSelectedBackground());
		g2.fill(new Rectangle(1, 42, 96, 17));
		g2.setColor(theme.getPrimaryControlHighlight());
		g2.drawLine(1, 59, 96, 59);
		g2.setColor(theme.getSeparatorForeground());
		g2.drawLine(1, 62, 96, 62);
		g2.setColor(theme.getSeparatorBackground());
		g2.drawLine(1, 63, 96, 63);

		// Set before any text and before the focus stroke is built, so the stroke reads size 12
		// from this font.
		g2.setFont(Font.decode("Dialog-12"));
		g2.setColor(theme.getMenuSelectedForeground());
		g2.drawBytes("File".getBytes(), 0,4, 7,15);
		g2.setColor(theme.getMenuForeground());
		g2.drawBytes("Edit".getBytes(), 0,4, 35,15);
		g2.drawBytes("Settings".getBytes(), 0,8, 71,15);
		g2.drawBytes("New".getBytes(), 0,3, 11,35);
		g2.setColor(theme.getMenuSelectedForeground());
		g2.drawBytes("Open".getBytes(), 0,4, 11,56);
		g2.setColor(theme.getMenuDisabledForeground());
		g2.drawBytes("Save".getBytes(), 0,4, 11,78);
		g2.setColor(theme.getAcceleratorForeground());
		g2.drawBytes("Ctrl-N".getBytes(), 0,6, 49,35);
		g2.setColor(theme.getAcceleratorSelectedForeground());
		g2.drawBytes("Ctrl-O".getBytes(), 0,6, 49,56);
		g2.setColor(theme.getMenuDisabledForeground());
		g2.drawBytes("Ctrl-S".getBytes(), 0,6, 49,78);
		
		// draw tooltip
		g2.setColor(theme.getPrimaryControlDarkShadow());
		// Painted after the menu so it covers it; selectColorSlot tests the tooltip regions first
		// to match.
		g2.draw3DRect(90, 38, 145, 18, false);
		g2.setColor(theme.getPrimaryControl());
		g2.fill(new Rectangle(91,39, 143, 17));
		g2.setColor(theme.getPrimaryControlInfo());
		g2.drawBytes("Open document".getBytes(), 0,13, 93, 52);
		g2.setColor(theme.getPrimaryControlDarkShadow());
		g2.drawBytes("Ctrl-O".getBytes(), 0,6, 196, 52);
		
		// draw text fields and table
		int start = 170;
		g2.setColor(theme.getSystemTextColor());
		g2.drawBytes("Label".getBytes(), 0,5, start-50, 99);
		g2.setColor(theme.getWindowBackground());
		g2.fill(new Rectangle(start, 60, 90, 16));
		g2.fill(new Rectangle(start, 86, 90, 16));
		g2.setColor(theme.getTextHighlightColor());
		// The highlight covers 77 of the 90 pixels, leaving the rest of the field in the window
		// background.
		g2.fill(new Rectangle(start, 86, 77, 16));
		drawOutline(g2, start, 60, 90, 16);
		drawOutline(g2, start, 86, 90, 16);
		g2.setColor(theme.getUserTextColor());
		g2.drawBytes("text".getBytes(), 0,4, start+1, 73);
		g2.setColor(theme.getHighlightedTextColor());
		g2.drawBytes("selected text".getBytes(), 0,13, start+1, 99);
		
		g2.setColor(theme.getOddRow());
		g2.fill(new Rectangle(start+100, 38, 124, 16));
		g2.setColor(theme.getEvenRow());
		g2.fill(new Rectangle(start+100, 54, 124, 16));
		g2.setColor(theme.getUserTextColor());
		g2.drawBytes("Entry on line1".getBytes(), 0,14, start+101, 52);
		g2.drawBytes("Another entry".getBytes(), 0,13, start+101, 67);
		drawOutline(g2, start+100, 37, 123, 32);
		
		// draw buttons and focus visualization
		if (hgradientPlain == null) { // create horizontal gradient (if not already created)
			// The 1-pixel-wide image is stretched to 68x19 when drawn, so only its vertical run
			// from brighter to darker control color shows.
			hgradientPlain = new BufferedImage(1,19, BufferedImage.TYPE_INT_RGB);
			Graphics2D g2d = (Graphics2D)hgradientPlain.getGraphics();
			g2d.setPaint(new GradientPaint(0,0, theme.getControl().brighter(), 1,19, theme.getControl().darker()));
			g2d.fillRect(0,0, 1,19);
		}
		g2.drawImage(hgradientPlain, start+155,81, 68,19, theme.getControl(), null);
		drawOutline(g2, start+154, 80, 69, 20);
		if (focusStroke == null) {  // create focus stroke, dashed by a fifth of the font size
			// Built once, from the font set above. For size 12 this gives width max(1, 12/15 = 0)
			// = 1 and dashes of 12/5 = 2 pixels, using integer division. repaint() does not reset
			// it.
			focusStroke = new BasicStroke(Math.max(1,g.getFont().getSize()/15), 
			                                      BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND,
			                                      0, new float[] {g.getFont().getSize()/5, g.getFont().getSize()/5 }, 0);
		}
		// Saved and restored so the button label and later drawing are not dashed.
		Stroke stroke = g2.getStroke();
		g2.setStroke(focusStroke);
		g2.setColor(theme.getFocusColor());
		g2.draw(new RoundRectangle2D.Float(start+172, 83, 36,15, 6,6));
		g2.setStroke(stroke);
		g2.setColor(theme.getControlTextColor());
		g2.drawBytes("Button".getBytes(), 0,6, start+172, 95);
	}

	/**
	 * Draws outline around (x,y)-w*h box (helper method of paint method).
	 * @param g The painting object to use
	 * @param x The starting x position
	 * @param y The starting y position
	 * @param w The width of the box
	 * @param h The height of the box
	 */
	private void drawOutline(Graphics2D g, int x, int y, int w, int h) {
		// drawRect covers w+1 pixels, so widening by one and starting at x-1 puts the dark line
		// one pixel outside the box. For example, a box at x=170 with w=90 (pixels 170..259) gets
		// a dark edge from 169 to 260 and a white one from 170 to 261. The white rect is drawn
		// second and overlaps the dark one on the bottom and right.
		w++;
		h++;
		g.setColor(theme.getControlDarkShadow());
		g.drawRect(x-1, y-1, w, h);
		g.setColor(Color.white);
		g.drawRect(x, y, w, h);
	}

	/**
	 * Gets current preferred size.
	 * This preview pane provides a (constant) sensible preferred size.
	 */
	public Dimension getPreferredSize() {
		return prefSize;
	}

	/**
	 * Gets current minimum size.
	 * This preview pane uses the (constant) preferred size as minimal size.
	 */
	public Dimension getMinimumSize() {
		// This returns the same Dimension as getPreferredSize, so the pane cannot shrink below
		// 397x110.
		return prefSize;
	}

	/**
	 * Gets current maximum size.
	 * This preview pane is scalable in the horizontal direction, but not in the vertical 
	 */
	public Dimension getMaximumSize() {
		return maxSize;
	}

	/**
	 * Alters the given color slot (do a proper repaint).
	 * @param which Which color to alter (index into configNames)
	 * @param newColor The new color
	 */
	public void alterColor(int which, Color newColor) {
		theme.getUserSettings().setProperty(configNames[which], GuiHelper.encodeColor(newColor));
		// Any configNames[which] + ".value" entry is dropped, so it cannot remain alongside the
		// newly encoded color.
		theme.getUserSettings().remove(configNames[which] + ".value");
		repaint();
	}

	/**
	 * Handles clicking of the mouse: find target area and notify action listeners.
	 * @param xPos The x position of the mouse in the component
	 * @param yPos The y position of the mouse in the component
	 */
	public void selectColorSlot(int xPos, int yPos) {
		// slot ids index configNames and methodNames
		if (tooltipText1.contains(xPos, yPos)) {
			// Tests run in order and the first hit wins. Regions overlap: the tooltip boxes lie
			// over the selected menu entry (1,41,97,17), so the tooltip is tested first, matching
			// it being painted on top. Slot 33 is color.primarycontrolinfo, 35
			// color.primarycontroldarkshadow and 31 color.primarycontrol.
			sendColorClickedEvent(33); 
		}
		else if (tooltipText2.contains(xPos, yPos)) {
			sendColorClickedEvent(35); 
		}
		else if (tooltip.contains(xPos, yPos)) {
			sendColorClickedEvent(31); 
		}
		else if (tooltipOutline.contains(xPos, yPos)) {
			sendColorClickedEvent(35); 
		}
		else if (menuEntries.contains(xPos, yPos)) {
			sendColorClickedEvent(23); 
		}
		else if (fileMenuEntry.contains(xPos, yPos)) {
			sendColorClickedEvent(26); 
		}
		else if (yPos <= 20) {
			// This is the rest of the menubar, once the Edit/Settings labels and the File entry
			// have missed. Slot 22 is color.menubackground.
			sendColorClickedEvent(22); 
		}
		else if (newMenuEntry.contains(xPos, yPos)) {
			sendColorClickedEvent(23); 
		}
		else if (openMenuEntry.contains(xPos, yPos)) {
			sendColorClickedEvent(27); 
		}
		else if (saveMenuEntry.contains(xPos, yPos)) {
			sendColorClickedEvent(28); 
		}
		else if (newMenuEntryAccell.contains(xPos, yPos)) {
			sendColorClickedEvent(29); 
		}
		else if (openMenuEntryAccell.contains(xPos, yPos)) {
			sendColorClickedEvent(30); 
		}
		else if (saveMenuEntryAccell.contains(xPos, yPos)) {
			sendColorClickedEvent(28); 
		}
		else if (selectedMenuEntry.contains(xPos, yPos)) {
			sendColorClickedEvent(26); 
		}
		else if (xPos < 95 && yPos < 80) {
			sendColorClickedEvent(22); // menu area background
		}
		else if (xPos < 100 && yPos < 87) {
			sendColorClickedEvent(35); // menu border
		}
		else if (plainText.contains(xPos, yPos)) {
			// Text rectangles are tested before textEditBackground and the controlDarkShadow frames
			// that contain them.
			sendColorClickedEvent(1); 
		}
		else if (plainText2.contains(xPos, yPos)) {
			sendColorClickedEvent(0); 
		}
		else if (selectedText.contains(xPos, yPos)) {
			sendColorClickedEvent(5); 
		}
		else if (selectedText2.contains(xPos, yPos)) {
			sendColorClickedEvent(6); 
		}
		else if (textEditBackground.contains(xPos, yPos)) {
			sendColorClickedEvent(17); 
		}
		else if (textEditBackground2.contains(xPos, yPos)) {
			sendColorClickedEvent(17); 
		}
		else if (oddText.contains(xPos, yPos)) {
			sendColorClickedEvent(0); 
		}
		else if (evenText.contains(xPos, yPos)) {
			sendColorClickedEvent(0); 
		}
		else if (evenLine.contains(xPos, yPos)) {
			sendColorClickedEvent(15);
		}
		else if (oddLine.contains(xPos, yPos)) {
			sendColorClickedEvent(14); 
		}
		else if (buttonText.contains(xPos, yPos)) {
			sendColorClickedEvent(2); 
		}
		else if (focus.contains(xPos, yPos)) {
			sendColorClickedEvent(16); 
		}
		else if (controlDarkShadow1.contains(xPos, yPos)) {
			// Each frame encloses a field, the table or the button. Only the rim outside the inner
			// regions reaches here. Slot 10 is color.controldarkshadow, the color drawOutline
			// uses.
			sendColorClickedEvent(10); 
		}
		else if (controlDarkShadow2.contains(xPos, yPos)) {
			sendColorClickedEvent(10); 
		}
		else if (controlDarkShadow3.contains(xPos, yPos)) {
			sendColorClickedEvent(10); 
		}
		else if (controlDarkShadow4.contains(xPos, yPos)) {
			sendColorClickedEvent(10); 
		}
		else {
			// Anything else is the area filled with theme.getControl(), which is slot 8,
			// color.control.
			sendColorClickedEvent(8); 
		}
	}

	/**
	 * Notifies all action listeners that this color is chosen to be altered.
	 * @param id The color to alter (index into methodNames)
	 */
	public void sendColorClickedEvent(int id) {
		// With no listener registered, the click is dropped.
		if (listeners == null) return;
		// The slot id is passed as the event id rather than a standard ActionEvent type, and the
		// method name as the command. An id outside 0..35 throws ArrayIndexOutOfBoundsException.
		ActionEvent ae = new ActionEvent(this, id, methodNames[id]);
		Iterator iter = listeners.iterator();
		while (iter.hasNext()) {
			((ActionListener)iter.next()).actionPerformed(ae);
		}
	}

	/**
	 * Vector for all action events listeners.
	 */
	private Vector listeners = null; 

	/**
	 * Adds an action event listener.
	 * @param listener The listener to notify on action events
	 */
	public void addActionListener(ActionListener listener) {
		// Listeners are notified in the order they were added.
		if (listeners == null) listeners = new Vector(1);
		listeners.add(listener);
	}

	// region definition table
	// these are needed for selecting the color slot to alter: when clicking on the preview pane
	// we find the slot again by testing whether the mouse clicked in here.
	// These are absolute pixel positions of what paint draws, and must be kept in step with it.
	private Rectangle menuEntries = new Rectangle(35, 0, 78, 15);
	private Rectangle fileMenuEntry = new Rectangle(0, 0, 29, 18);
	private Rectangle newMenuEntry = new Rectangle(9, 25, 25, 11);
	private Rectangle openMenuEntry = new Rectangle(10, 44, 30, 13);
	private Rectangle selectedMenuEntry = new Rectangle(1, 41, 97, 17);
	private Rectangle saveMenuEntry = new Rectangle(8, 66, 25, 11);
	private Rectangle newMenuEntryAccell = new Rectangle(47, 22, 34, 12);
	private Rectangle openMenuEntryAccell = new Rectangle(48, 44, 35, 12);
	private Rectangle saveMenuEntryAccell = new Rectangle(48, 66, 35, 12);
	private Rectangle plainText = new Rectangle(120, 88, 30, 11);
	private Rectangle plainText2 = new Rectangle(170, 63, 22, 9);
	private Rectangle selectedText = new Rectangle(170, 88, 40, 9);
	private Rectangle selectedText2 = new Rectangle(210, 88, 33, 9);
	private Rectangle textEditBackground = new Rectangle(170, 59, 88, 14);
	private Rectangle textEditBackground2 = new Rectangle(170, 86, 88, 14);
	private Rectangle oddLine = new Rectangle(268, 37, 121, 16);
	private Rectangle evenLine = new Rectangle(268, 54, 121, 16);
	private Rectangle oddText = new Rectangle(270, 40, 77, 8);
	private Rectangle evenText = new Rectangle(271, 57, 78, 10);
	private Rectangle buttonText = new Rectangle(343, 84, 32, 10);
	private Rectangle focus = new Rectangle(337, 82, 45, 16);
	private Rectangle controlDarkShadow1 = new Rectangle(168, 58, 94, 20);
	private Rectangle controlDarkShadow2 = new Rectangle(168, 84, 94, 20);
	private Rectangle controlDarkShadow3 = new Rectangle(268, 35, 127, 36);
	private Rectangle controlDarkShadow4 = new Rectangle(322, 78, 74, 24);
	private Rectangle tooltip = new Rectangle(92, 40, 142, 16);
	private Rectangle tooltipOutline = new Rectangle(88, 38, 150, 22);
	private Rectangle tooltipText1 = new Rectangle(93, 37, 80, 15);
	private Rectangle tooltipText2 = new Rectangle(196, 37, 30, 15);

	/**
	 * Required to repaint the preview pane (flush cached repaint resources).
	 */
	public void repaint() {
		// Cleared before super.repaint() so the next paint rebuilds the gradient from the current
		// control color. focusStroke is kept.
		hgradientPlain = null;
		super.repaint();
	}
}
