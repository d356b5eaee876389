/*
 * Checks FontDialog against the fonts it lists from the folder named by the skintool.fonts system
 * property. Each test copies one TrueType font from /usr/share/fonts into a fresh temporary folder
 * and points the property at it. When no such font exists, the test is skipped through assumeTrue.
 * The dialog's parts are found by walking its content pane: the JLists, in tree order, are taken
 * as names, styles and sizes, and the preview label and the 确定 button are found by their text.
 */
package com.iflytek.skintool.front.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assume.assumeTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Font;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JList;

import org.junit.Test;

public class FontDialogTest {

	@Test
	public void listsTheFontsOfTheSettingsFolderAndPreviewsTheChosenOne() throws Exception {
		String name = fontInSettingsFolder();

		FontDialog dialog = new FontDialog();
		List<Component> all = new ArrayList<Component>();
		collect(dialog.getContentPane(), all);
		List<JList<?>> lists = new ArrayList<JList<?>>();
		JLabel preview = null;
		for (Component c : all) {
			if (c instanceof JList) {
				lists.add((JList<?>) c);
			}
			if (c instanceof JLabel && "字体样式 AaBbCc".equals(((JLabel) c).getText())) {
				preview = (JLabel) c;
			}
		}
		JList<?> names = lists.get(0);
		// The font from the settings folder is expected as the last entry of the name list.
		assertEquals(name, names.getModel().getElementAt(names.getModel().getSize() - 1));

		// Choosing a name, the first style and the first size must switch the preview label to
		// that font.
		names.setSelectedValue(name, false);
		lists.get(1).setSelectedIndex(0);
		lists.get(2).setSelectedIndex(0);
		assertEquals(name, preview.getFont().getFontName());
	}

	/** A first font whose name and size the lists lack; the user picks only another name, or only a size, and presses 确定. */
	@Test
	public void okKeepsTheFirstNameOrSizeTheListsLack() throws Exception {
		String name = fontInSettingsFolder();
		Font first = new Font(Font.MONOSPACED, Font.PLAIN, 13);
		// Only the name is chosen, so the starting size of 13 must survive 确定.
		Font chosen = chooseAndPressOk(first, 0, name);
		assertEquals(name, chosen.getFontName());
		assertEquals(13, chosen.getSize());

		// Only the size is chosen, so the logical name Monospaced must survive. getName is
		// compared rather than getFontName because the starting font was built from a logical
		// name.
		chosen = chooseAndPressOk(first, 2, "16");
		assertEquals(Font.MONOSPACED, chosen.getName());
		assertEquals(16, chosen.getSize());
	}

	/** Opens the dialog on the font, selects the value in list 0 (names), 1 (styles) or 2 (sizes) and presses 确定. */
	private static Font chooseAndPressOk(Font first, int list, Object value) {
		FontDialog dialog = new FontDialog();
		dialog.setInitFont(first, null);
		List<Component> all = new ArrayList<Component>();
		collect(dialog.getContentPane(), all);
		List<JList<?>> lists = new ArrayList<JList<?>>();
		JButton ok = null;
		for (Component c : all) {
			if (c instanceof JList) {
				lists.add((JList<?>) c);
			}
			if (c instanceof JButton && "确定".equals(((JButton) c).getText())) {
				ok = (JButton) c;
			}
		}
		// setSelectedValue matches elements with equals, so the size "16" selects an entry only if
		// the size list holds its entries as strings.
		lists.get(list).setSelectedValue(value, false);
		// doClick runs the button's listeners at once on the calling thread, so the chosen font
		// can be read right after.
		ok.doClick();
		return dialog.getDlgFont().getFont();
	}

	/** Puts a TrueType font of this machine alone in the folder skintool.fonts names; gives its name. */
	private static String fontInSettingsFolder() throws Exception {
		File ttf = anyTrueTypeFont();
		assumeTrue("no TrueType font on this machine", ttf != null);
		File dir = Files.createTempDirectory("fonts").toFile();
		Files.copy(ttf.toPath(), new File(dir, ttf.getName()).toPath());
		System.setProperty("skintool.fonts", dir.getPath());
		// The expected name is read from the font file itself, the same name the dialog should
		// list.
		return Font.createFont(Font.TRUETYPE_FONT, ttf).getFontName();
	}

	private static File anyTrueTypeFont() throws IOException {
		// Walks /usr/share/fonts recursively and takes whichever file ending in .ttf, in any case,
		// the walk meets first. If the folder is missing or unreadable, the IOException is caught
		// and null is returned, which makes the test skip.
		try (Stream<Path> files = Files.walk(new File("/usr/share/fonts").toPath())) {
			return files.filter(p -> p.toString().toLowerCase().endsWith(".ttf")).map(Path::toFile).findFirst().orElse(null);
		} catch (IOException e) {
			return null;
		}
	}

	/**
	 * Collects depth first, each child before its own children, so the JLists come out in the
	 * order the dialog nests them.
	 */
	private static void collect(Container c, List<Component> all) {
		for (Component child : c.getComponents()) {
			all.add(child);
			if (child instanceof Container) {
				collect((Container) child, all);
			}
		}
	}
}
