package com.iflytek.skintool.front.controler;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.iflytek.skintool.front.view.CandiBarEditView;
import com.iflytek.skintool.front.view.KeyboardView;
import com.iflytek.skintool.graphical.low.IMEButton;
import com.iflytek.skintool.model.common.ImageData;
import com.iflytek.skintool.model.layout.ComposingData;
import com.iflytek.skintool.model.pool.ThemeDataPool;
import com.iflytek.skintool.model.theme.ThemeKeyData;
import com.iflytek.skintool.util.ManageUtils;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Graphics2D;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.ZipFile;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The 候选栏 tab on the default template (新建 → 默认模板 → 确定), opened the way a person opens it
 * from 点划布局 with 26键拼音 shown. Colour buttons are driven through the method each listener
 * calls once its colour chooser returns; the picture button's file chooser is answered.
 */
public class CandiBarEditLogicTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private MainViewLogic main;
	private LeftPanelLogic left;
	private CandiBarEditLogic logic;
	private CandiBarEditView view;

	@Before
	public void openTemplateAndTab() throws Exception {
		// bin/default.it is never overwritten by the program; drop a copy left by an older build
		new File("bin", "default.it").delete();
		main = new MainViewLogic(0, null, new ChooseTemplateLogic());
		for (Thread t : Thread.getAllStackTraces().keySet()) {
			if (t.getClass().getName().startsWith(MainViewLogic.class.getName() + "$")) {
				t.join(60000);
				assertFalse("load did not finish", t.isAlive());
			}
		}
		main.enableEditors();
		RightPanelLogic right = (RightPanelLogic) field(main, "rightPanelLogic");
		left = (LeftPanelLogic) field(main, "leftPanelLogic");
		logic = right.getCandiBarEditLogic();
		view = logic.getCandiBarEditView();
		SwingUtilities.invokeAndWait(() -> {
			left.getLeftPanelView().getLayoutComboBox().setSelectedIndex(1);
			left.getLeftPanelView().getKeyboardComboBox().setSelectedIndex(1);
			right.getRightPanelView().getCandiButton().doClick();
		});
	}

	@After
	public void closeWindows() throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			for (Window w : Window.getWindows())
				w.dispose();
		});
	}

	@Test
	public void openingTheTabShowsPinyinStripAndCandidateRow() {
		KeyboardView preview = preview();
		assertEquals(0, left.getKeyboardViewLogic().getCurrentIndex());
		assertTrue("pinyin strip hidden", preview.getComposingPanel().isVisible());
		assertTrue("candidate row hidden", preview.getCharacterCandPanel().isVisible());
		assertFalse(preview.getLayoutPanels().get(0).getSonPanel()[0].isVisible());
	}

	/** 焦点 / 非焦点 / 按下字体 / 按下背景: the candidate key's styles, the row, the export and 默认. */
	@Test
	public void candidateColours() throws Exception {
		ThemeKeyData key = ThemeDataPool.getThemeCandCharKeyData();
		int focused = key.getForegroundStyle(4).getTextColor();
		int unfocused = key.getForegroundStyle(1).getTextColor();
		int pressed = key.getForegroundStyle(2).getTextColor();
		int pressedBg = key.getBackgroundStyle(2).getBgColor();

		setColour("setFocusedCandColor", 0xff112233);
		setColour("setUnfocusedCandColor", 0xff445566);
		setColour("setCandPressedColor", 0xff778899);
		setColour("setCandPressedBgColor", 0x80aa0011);

		assertColour(0xff112233, key.getForegroundStyle(4).getTextColor());
		assertColour(0xff445566, key.getForegroundStyle(1).getTextColor());
		assertColour(0xff778899, key.getForegroundStyle(2).getTextColor());
		assertColour(0x80aa0011, key.getBackgroundStyle(2).getBgColor());
		assertColour(0xff112233, candidate(0).getForeground().getRGB());
		assertColour(0xff445566, candidate(3).getForeground().getRGB());
		// what pressing a candidate shows
		IMEButton second = candidate(1);
		SwingUtilities.invokeAndWait(second::showButtonBorder);
		assertColour(0xff778899, second.getForeground().getRGB());
		assertColour(0x80aa0011, second.getBackground().getRGB());
		String style = exportedText("720/layout/style.ini");
		for (String line : new String[] {"TEXT_COLOR=0xff112233", "TEXT_COLOR=0xff445566", "TEXT_COLOR=0xff778899", "BG_COLOR=0x80aa0011"})
			assertTrue(line, style.contains(line));

		click(view.getUndoFocusedCandButton());
		click(view.getUndoUnfocusedCandButton());
		click(view.getUndoPressedCandButton());
		click(view.getUndoPressedCandBgButton());
		assertColour(focused, key.getForegroundStyle(4).getTextColor());
		assertColour(unfocused, key.getForegroundStyle(1).getTextColor());
		assertColour(pressed, key.getForegroundStyle(2).getTextColor());
		assertColour(pressedBg, key.getBackgroundStyle(2).getBgColor());
		assertColour(focused, view.getFirstCandiColorButton().getBackground().getRGB());
		assertColour(unfocused, candidate(2).getForeground().getRGB());
	}

	/** 顶部拼音组合字体颜色 / 背景颜色: the strip, the skin's COMPOSING data, the export and 默认. */
	@Test
	public void pinyinStripColours() throws Exception {
		ComposingData composing = ThemeDataPool.msubjectset.getComposingData();
		int text = composing.getForegroundStyle(1).getTextColor();
		int back = composing.getBackgroundStyle().getBgColor();

		setColour("setComposingColor", 0xff123456);
		setColour("setComposingBgColor", 0xff654321);

		assertColour(0xff123456, composing.getForegroundStyle(1).getTextColor());
		assertColour(0xff654321, composing.getBackgroundStyle().getBgColor());
		assertColour(0xff123456, ((JLabel) preview().getComposingPanel().getComponent(0)).getForeground().getRGB());
		assertColour(0xff654321, preview().getComposingPanel().getBackground().getRGB());
		String style = exportedText("720/layout/style.ini");
		assertTrue(style.contains("TEXT_COLOR=0xff123456"));
		assertTrue(style.contains("BG_COLOR=0xff654321"));

		click(view.getUndoCompisingForeButton());
		click(view.getUndoComposingBgButton());
		assertColour(text, composing.getForegroundStyle(1).getTextColor());
		assertColour(back, composing.getBackgroundStyle().getBgColor());
		assertColour(back, preview().getComposingPanel().getBackground().getRGB());
	}

	/** 背景图, its stretch fields and 中间拉伸 / 中间平铺, and 默认 after two pictures. */
	@Test
	public void candidateBarImage() throws Exception {
		ImageData image = ThemeDataPool.msubjectset.getKeyBoard(1).getStyleData().getImageData();
		File skinFile = new File(logic.getSaveImageData().getCurPath());
		byte[] own = Files.readAllBytes(skinFile.toPath());
		String[] ownX = image.getmXDivsStr(), ownY = image.getmYDivsStr();

		chooseFile(view.getChooseBgButton(), png("first", 0xff00ff00));
		File picked = png("second", 0xff0000ff);
		chooseFile(view.getChooseBgButton(), picked);
		assertArrayEquals(Files.readAllBytes(picked.toPath()), Files.readAllBytes(skinFile.toPath()));
		assertColour(0xff0000ff, pixel(preview().getCharacterCandPanel().getBackIcon(), 0.5, 0.5));
		assertEquals("0", view.getEndXField().getText());

		// the 80×40 picture is red outside x 8..72; stretching 10..70 keeps the left 10 px red
		enterDivs("10", "10", "70", "30");
		assertEquals(" ", view.getErrorLabel().getText());
		assertArrayEquals(new String[] {"10", "70"}, image.getmXDivsStr());
		assertArrayEquals(new String[] {"10", "30"}, image.getmYDivsStr());
		assertEquals(-1, image.getType());
		ImageIcon stretched = preview().getCharacterCandPanel().getBackIcon();
		assertColour(0xffff0000, pixel(stretched, 5.0 / stretched.getIconWidth(), 0.5));
		assertColour(0xff0000ff, pixel(stretched, 40.0 / stretched.getIconWidth(), 0.5));

		SwingUtilities.invokeAndWait(() -> view.getStretchModeList().setSelectedIndex(1));
		assertEquals(3, image.getType());
		assertFalse(stretched == preview().getCharacterCandPanel().getBackIcon());
		Map<String, String> section = exportedSection("720/layout/image.ini", "SRC=" + image.getImageSrcName());
		assertEquals("3", section.get("IMG_TYPE"));
		assertEquals("10,70", section.get("X_DIVS"));
		assertEquals("10,30", section.get("Y_DIVS"));
		assertArrayEquals(Files.readAllBytes(picked.toPath()), exportedBytes("720/res/" + image.getImageSrcName()));
		SwingUtilities.invokeAndWait(() -> view.getStretchModeList().setSelectedIndex(0));
		assertEquals(-1, image.getType());

		click(view.getUndoCandImageButton());
		assertArrayEquals(own, Files.readAllBytes(skinFile.toPath()));
		assertArrayEquals(ownX, image.getmXDivsStr());
		assertArrayEquals(ownY, image.getmYDivsStr());
		assertEquals(ownX[1], view.getEndXField().getText());
		assertEquals(-1, image.getType());
	}

	// ---- the template, the preview and a person at the controls

	private KeyboardView preview() {
		return left.getKeyboardViewLogic().getKeyboardView();
	}

	private IMEButton candidate(int i) {
		return (IMEButton) preview().getCharacterCandPanel().getSonPanel()[0].getComponent(i);
	}

	private static Object field(Object o, String name) throws Exception {
		Field f = o.getClass().getDeclaredField(name);
		f.setAccessible(true);
		return f.get(o);
	}

	/** What a colour button's listener runs after its colour chooser returns the colour. */
	private void setColour(String setter, int argb) throws Exception {
		Method m = CandiBarEditLogic.class.getDeclaredMethod(setter, Color.class);
		m.setAccessible(true);
		SwingUtilities.invokeAndWait(() -> {
			try {
				m.invoke(logic, new Color(argb, true));
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		});
	}

	private static void click(JButton b) throws Exception {
		SwingUtilities.invokeAndWait(b::doClick);
	}

	private static void chooseFile(JButton b, File f) throws Exception {
		SwingUtilities.invokeLater(b::doClick);
		JFileChooser chooser = waitForDialog();
		SwingUtilities.invokeAndWait(() -> {
			chooser.setSelectedFile(f);
			chooser.approveSelection();
		});
		SwingUtilities.invokeAndWait(() -> {});
	}

	private static JFileChooser waitForDialog() throws Exception {
		for (int i = 0; i < 200; i++) {
			for (Window w : Window.getWindows()) {
				JFileChooser c = w instanceof JDialog && w.isShowing() ? find(w) : null;
				if (c != null)
					return c;
			}
			Thread.sleep(50);
		}
		throw new AssertionError("no file chooser");
	}

	private static JFileChooser find(Container c) {
		for (Component x : c.getComponents()) {
			if (x instanceof JFileChooser)
				return (JFileChooser) x;
			if (x instanceof Container && find((Container) x) != null)
				return find((Container) x);
		}
		return null;
	}

	/** Types the four fields and presses Enter in the last one. */
	private void enterDivs(String startX, String startY, String endX, String endY) throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			view.getStartXField().setText(startX);
			view.getStartYField().setText(startY);
			view.getEndXField().setText(endX);
			JTextField f = view.getEndYField();
			f.setText(endY);
			KeyEvent enter = new KeyEvent(f, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0, KeyEvent.VK_ENTER, '\n');
			for (KeyListener l : f.getKeyListeners())
				l.keyPressed(enter);
		});
	}

	private static void assertColour(int expected, int actual) {
		assertEquals(Integer.toHexString(expected), Integer.toHexString(actual));
	}

	// ---- pictures and the exported skin

	/** An 80×40 picture: a red frame 8 px wide around the given colour. */
	private File png(String name, int argb) throws Exception {
		BufferedImage img = new BufferedImage(80, 40, BufferedImage.TYPE_INT_ARGB);
		Graphics2D g = img.createGraphics();
		g.setColor(Color.RED);
		g.fillRect(0, 0, 80, 40);
		g.setColor(new Color(argb, true));
		g.fillRect(8, 8, 64, 24);
		g.dispose();
		File f = tmp.newFile(name + ".png");
		ImageIO.write(img, "png", f);
		return f;
	}

	private static int pixel(ImageIcon icon, double x, double y) {
		BufferedImage img = new BufferedImage(icon.getIconWidth(), icon.getIconHeight(), BufferedImage.TYPE_INT_ARGB);
		Graphics2D g = img.createGraphics();
		g.drawImage(icon.getImage(), 0, 0, null);
		g.dispose();
		return img.getRGB((int) (x * img.getWidth()), (int) (y * img.getHeight()));
	}

	private File exported;

	/** What 导出 calls; gives the exported file's bytes. */
	private byte[] exportedBytes(String path) throws Exception {
		if (exported == null) {
			exported = new File(tmp.newFolder(), "out.it");
			ManageUtils.exportSkinFile(exported, "inner");
		}
		try (ZipFile zip = new ZipFile(exported)) {
			return zip.getInputStream(zip.getEntry("inner/" + path)).readAllBytes();
		}
	}

	private String exportedText(String path) throws Exception {
		return new String(exportedBytes(path), StandardCharsets.UTF_8);
	}

	/** The keys of the exported ini section that holds the given line. */
	private Map<String, String> exportedSection(String path, String line) throws Exception {
		for (String section : exportedText(path).split("\n(?=\\[)")) {
			if (section.contains(line + "\n") || section.endsWith(line)) {
				Map<String, String> keys = new HashMap<>();
				for (String l : section.split("\n"))
					if (l.contains("="))
						keys.put(l.substring(0, l.indexOf('=')).trim(), l.substring(l.indexOf('=') + 1).trim());
				return keys;
			}
		}
		throw new AssertionError("no section with " + line + " in " + path);
	}
}
