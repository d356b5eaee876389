package com.iflytek.skintool.front.controler;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.iflytek.skintool.front.view.KeyEditView;
import com.iflytek.skintool.graphical.high.IMERowPanel;
import com.iflytek.skintool.graphical.low.IMEButton;
import com.iflytek.skintool.model.common.StyleData;
import com.iflytek.skintool.model.pool.LayoutDataPool;
import com.iflytek.skintool.model.pool.ThemeDataPool;
import com.iflytek.skintool.util.ManageUtils;
import com.iflytek.skintool.util.ThemeUtils;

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
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The 按键 tab on a loaded skin. Colour buttons are driven through the method each listener calls
 * once its colour chooser returns; the picture buttons' file choosers are answered.
 */
public class KeyEditLogicTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private static final File TEMPLATE = new File("src/main/templates/default");
	private MainViewLogic main;
	private LeftPanelLogic left;
	private KeyEditLogic logic;
	private KeyEditView view;
	private String fixture;

	@After
	public void closeWindowsAndDropFixture() throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			for (Window w : Window.getWindows())
				w.dispose();
		});
		if (fixture != null)
			ThemeUtils.deleteDir(new File("bin", fixture).getAbsolutePath());
	}

	@Test
	public void foregroundColours() throws Exception {
		openTemplate();
		setColour("setNormalKeyForeground", 0xff112233);
		setColour("setPressedKeyForeground", 0xff445566);

		assertColour(0xff112233, ThemeDataPool.msubjectset.getThemeColor(1));
		assertColour(0xff445566, ThemeDataPool.msubjectset.getThemeColor(2));
		assertColour(0xff112233, ThemeDataPool.msubjectset.getThemeKeyData(3).getForegroundStyle(1).getTextColor());
		assertColour(0xff445566, ThemeDataPool.msubjectset.getThemeKeyData(3).getForegroundStyle(2).getTextColor());
		IMEButton key = key();
		assertColour(0xff112233, key.getForeground().getRGB());
		SwingUtilities.invokeAndWait(key::showButtonBorder);
		assertColour(0xff445566, key.getForeground().getRGB());
		Map<String, String> subject = exportedSection("720/layout/subject.ini", "[SUBJECT]");
		assertEquals("0xff112233", subject.get("THEME_FORE_COLOR_NEW"));
		assertEquals("0xff445566", subject.get("THEME_FORE_PRESS_COLOR"));
	}

	/** 选择图片 for normal keys, its fields, its mode box and 恢复默认 after a smaller picture. */
	@Test
	public void normalKeyImage() throws Exception {
		openTemplate();
		StyleData normal = ThemeDataPool.getNormalKeyData().getBackgroundStyle(1);
		File skinFile = new File(logic.getSaveKeyImageData().getCurPath());
		byte[] own = Files.readAllBytes(skinFile.toPath());
		int ownCentre = centre(key().getBackgroundIcon());
		String[] ownX = normal.getImageData().getmXDivsStr();

		File picked = png(40, 0xff0000ff);
		chooseFile(view.getNormalStateButton(), picked);
		assertArrayEquals(Files.readAllBytes(picked.toPath()), Files.readAllBytes(skinFile.toPath()));
		assertColour(0xff0000ff, centre(key().getBackgroundIcon()));
		assertEquals("0", view.getxEndField().getText());

		enterDivs(view.getxStartField(), view.getyStartField(), view.getxEndField(), view.getyEndField(), "10", "30");
		assertEquals(" ", view.getBtnErrorLabel().getText());
		assertArrayEquals(new String[] {"10", "30"}, normal.getImageData().getmXDivsStr());
		SwingUtilities.invokeAndWait(() -> view.getNormalKeyModeBox().setSelectedIndex(1));
		assertEquals(3, normal.getImageData().getType());
		Map<String, String> image = exportedSection("720/layout/image.ini", "SRC=" + skinFile.getName());
		assertEquals("10,30", image.get("X_DIVS"));
		assertEquals("3", image.get("IMG_TYPE"));
		assertArrayEquals(Files.readAllBytes(picked.toPath()), exportedBytes("720/res/" + skinFile.getName()));
		SwingUtilities.invokeAndWait(() -> view.getNormalKeyModeBox().setSelectedIndex(0));
		assertEquals(-1, normal.getImageData().getType());

		click(view.getUndoNormalButton());
		assertEquals(" ", view.getBtnErrorLabel().getText());
		assertArrayEquals(own, Files.readAllBytes(skinFile.toPath()));
		assertArrayEquals(ownX, normal.getImageData().getmXDivsStr());
		assertEquals(-1, normal.getImageData().getType());
		assertColour(ownCentre, centre(key().getBackgroundIcon()));
	}

	/**
	 * The pressed fields on a freshly loaded template (no key pressed yet), 选择图片 for pressed keys
	 * with a bigger picture, the fields again, and 恢复默认.
	 */
	@Test
	public void pressedKeyImage() throws Exception {
		openTemplate();
		StyleData pressed = ThemeDataPool.getNormalKeyData().getBackgroundStyle(2);
		File skinFile = new File(logic.getSaveKeyPressedData().getCurPath());
		byte[] own = Files.readAllBytes(skinFile.toPath());
		String[] ownX = pressed.getImageData().getmXDivsStr();

		enterDivs(view.getPressedXStartField(), view.getPressedYStartField(), view.getPressedXEndField(), view.getPressedYEndField(), "12", "48");
		SwingUtilities.invokeAndWait(() -> view.getPressedKeyModeBox().setSelectedIndex(1));
		assertEquals(" ", view.getPressedBtnErrorLabel().getText());
		assertArrayEquals(new String[] {"12", "48"}, pressed.getImageData().getmXDivsStr());
		assertEquals(3, pressed.getImageData().getType());

		File picked = png(100, 0xff00ff00);
		chooseFile(view.getPressedStateButton(), picked);
		assertArrayEquals(Files.readAllBytes(picked.toPath()), Files.readAllBytes(skinFile.toPath()));
		enterDivs(view.getPressedXStartField(), view.getPressedYStartField(), view.getPressedXEndField(), view.getPressedYEndField(), "12", "88");
		assertEquals(" ", view.getPressedBtnErrorLabel().getText());
		assertArrayEquals(new String[] {"12", "88"}, pressed.getImageData().getmXDivsStr());
		assertColour(0xff00ff00, centre(press(key())));
		Map<String, String> image = exportedSection("720/layout/image.ini", "SRC=" + skinFile.getName());
		assertEquals("12,88", image.get("X_DIVS"));
		assertEquals("3", image.get("IMG_TYPE"));
		assertArrayEquals(Files.readAllBytes(picked.toPath()), exportedBytes("720/res/" + skinFile.getName()));

		click(view.getUndoPressedButton());
		assertEquals(" ", view.getPressedBtnErrorLabel().getText());
		assertArrayEquals(own, Files.readAllBytes(skinFile.toPath()));
		assertArrayEquals(ownX, pressed.getImageData().getmXDivsStr());
	}

	/** 选择图片 for pressed keys on a skin whose pressed key style has a colour and no image. */
	@Test
	public void pressedKeyImageOnASkinWithoutOne() throws Exception {
		openTemplateWithout("IMAGE=Image_Key_Pressed", "BG_COLOR=0xff3366cc");
		StyleData normal = ThemeDataPool.getNormalKeyData().getBackgroundStyle(1);
		StyleData pressed = ThemeDataPool.getNormalKeyData().getBackgroundStyle(2);
		assertNull("the fixture still has a pressed image", pressed.getImageData());
		String normalTag = normal.getImageTag();
		String normalSrc = normal.getImageData().getImageSrcName();

		File picked = png(60, 0xff00ff00);
		chooseFile(view.getPressedStateButton(), picked);

		assertEquals(normalTag, normal.getImageTag());
		assertEquals(normalSrc, normal.getImageData().getImageSrcName());
		String src = pressed.getImageData().getImageSrcName();
		assertArrayEquals(Files.readAllBytes(picked.toPath()), Files.readAllBytes(res(src).toPath()));
		assertColour(0xff00ff00, centre(press(key())));
		Map<String, String> style = exportedSection("720/layout/style.ini", "IMAGE=" + pressed.getImageTag());
		assertEquals("0xff3366cc", style.get("BG_COLOR"));
		assertTrue(exportedText("720/layout/image.ini").contains("SRC=" + src));
		assertArrayEquals(Files.readAllBytes(picked.toPath()), exportedBytes("720/res/" + src));
	}

	@Test
	public void keyboardTransparency() throws Exception {
		openTemplate();
		SwingUtilities.invokeAndWait(() -> view.getAlphaSlider().setValue(40));

		assertEquals(ThemeUtils.getAlphaFromPercent(40), LayoutDataPool.getThemeInfo().getAlpha());
		assertEquals("40%", view.getAlphaValueLabel().getText());
		assertEquals(ThemeUtils.getAlphaFromPercent(40), centre(key().getIcon()) >>> 24);
		assertTrue(exportedText("theme_info.ini").contains("THEME_ALPHA=" + ThemeUtils.getAlphaFromPercent(40)));
	}

	// ---- loading, as 新建 → 默认模板 → 确定 and 导入 do, then the 按键 tab

	private void openTemplate() throws Exception {
		// bin/default.it is never overwritten by the program; drop a copy left by an older build
		new File("bin", "default.it").delete();
		main = new MainViewLogic(0, null, new ChooseTemplateLogic());
		waitForLoadAndOpenTab();
	}

	/** The default template, copied to bin/ with one line of style.ini changed, opened as 导入 does. */
	private void openTemplateWithout(String styleLine, String replacement) throws Exception {
		fixture = "keyedit_test_fixture";
		File dir = new File("bin", fixture);
		ThemeUtils.deleteDir(dir.getAbsolutePath());
		ThemeUtils.copyAllFile(TEMPLATE.getAbsolutePath() + File.separator, dir.getAbsolutePath() + File.separator, true);
		File file = new File(dir, "720/layout/style.ini");
		String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
		Files.write(file.toPath(), text.replace(styleLine, replacement).getBytes(StandardCharsets.UTF_8));
		main = new MainViewLogic(9, fixture, null);
		waitForLoadAndOpenTab();
	}

	private void waitForLoadAndOpenTab() throws Exception {
		for (Thread t : Thread.getAllStackTraces().keySet()) {
			if (t.getClass().getName().startsWith(MainViewLogic.class.getName() + "$")) {
				t.join(60000);
				assertFalse("load did not finish", t.isAlive());
			}
		}
		main.enableEditors();
		RightPanelLogic right = (RightPanelLogic) field(main, "rightPanelLogic");
		left = (LeftPanelLogic) field(main, "leftPanelLogic");
		logic = right.getKeyEditLogic();
		view = logic.getKeyEditView();
		assertTrue("the key editor was not filled", logic.getSaveKeyPressedData() != null);
		click(right.getRightPanelView().getKeyButton());
	}

	private static Object field(Object o, String name) throws Exception {
		Field f = o.getClass().getDeclaredField(name);
		f.setAccessible(true);
		return f.get(o);
	}

	private static File res(String name) {
		ManageUtils.flag = true;
		String dir = ManageUtils.getDefaultThemeFilePath(1) + ManageUtils.getDefaultThemeResFilePath();
		ManageUtils.flag = false;
		return new File(dir, name);
	}

	/** An ordinary text key in a key row of the shown keyboard (STYLE_TYPE 3), as it is now drawn. */
	private IMEButton key() {
		IMEButton b = find(left.getKeyboardViewLogic().getKeyboardView().getLayoutPanels().get(0), IMEButton.class);
		if (b == null)
			throw new AssertionError("no ordinary key in the preview");
		return b;
	}

	@SuppressWarnings("unchecked")
	private static <T extends Component> T find(Container c, Class<T> kind) {
		for (Component x : c.getComponents()) {
			if (kind == IMEButton.class && x instanceof IMEButton && c instanceof IMERowPanel && ((IMEButton) x).getKeyData().getThemeType() == 3
					&& ((IMEButton) x).getText() != null && !((IMEButton) x).getText().trim().isEmpty())
				return (T) x;
			if (kind != IMEButton.class && kind.isInstance(x))
				return kind.cast(x);
			if (x instanceof Container) {
				T t = find((Container) x, kind);
				if (t != null)
					return t;
			}
		}
		return null;
	}

	// ---- a person at the controls

	/** What a colour button's listener runs after its colour chooser returns the colour. */
	private void setColour(String setter, int argb) throws Exception {
		Method m = KeyEditLogic.class.getDeclaredMethod(setter, Color.class);
		m.setAccessible(true);
		SwingUtilities.invokeAndWait(() -> {
			try {
				m.invoke(logic, new Color(argb, true));
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		});
	}

	/** What pressing a key shows: its icon while the mouse is down. */
	private static Icon press(IMEButton key) throws Exception {
		SwingUtilities.invokeAndWait(key::showButtonBorder);
		return key.getIcon();
	}

	private static void click(JButton b) throws Exception {
		SwingUtilities.invokeAndWait(b::doClick);
	}

	private static void chooseFile(JButton b, File f) throws Exception {
		SwingUtilities.invokeLater(b::doClick);
		JFileChooser chooser = null;
		for (int i = 0; i < 200 && chooser == null; i++) {
			for (Window w : Window.getWindows())
				if (chooser == null && w instanceof JDialog && w.isShowing())
					chooser = find(w, JFileChooser.class);
			Thread.sleep(50);
		}
		if (chooser == null)
			throw new AssertionError("no file chooser");
		JFileChooser c = chooser;
		SwingUtilities.invokeAndWait(() -> {
			c.setSelectedFile(f);
			c.approveSelection();
		});
		SwingUtilities.invokeAndWait(() -> {});
	}

	/** Types start and end into the X and Y fields and presses Enter in the last one. */
	private static void enterDivs(JTextField xStart, JTextField yStart, JTextField xEnd, JTextField yEnd, String start, String end)
			throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			xStart.setText(start);
			yStart.setText(start);
			xEnd.setText(end);
			yEnd.setText(end);
			KeyEvent enter = new KeyEvent(yEnd, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0, KeyEvent.VK_ENTER, '\n');
			for (KeyListener l : yEnd.getKeyListeners())
				l.keyPressed(enter);
		});
	}

	private static void assertColour(int expected, int actual) {
		assertEquals(Integer.toHexString(expected), Integer.toHexString(actual));
	}

	// ---- pictures and the exported skin

	/** A size×size picture: a red frame 8 px wide around the given colour. */
	private File png(int size, int argb) throws Exception {
		BufferedImage img = new BufferedImage(size, size, BufferedImage.TYPE_INT_ARGB);
		Graphics2D g = img.createGraphics();
		g.setColor(Color.RED);
		g.fillRect(0, 0, size, size);
		g.setColor(new Color(argb, true));
		g.fillRect(8, 8, size - 16, size - 16);
		g.dispose();
		File f = tmp.newFile(size + "_" + Integer.toHexString(argb) + ".png");
		ImageIO.write(img, "png", f);
		return f;
	}

	private static int centre(Icon icon) {
		BufferedImage img = new BufferedImage(icon.getIconWidth(), icon.getIconHeight(), BufferedImage.TYPE_INT_ARGB);
		Graphics2D g = img.createGraphics();
		icon.paintIcon(null, g, 0, 0);
		g.dispose();
		return img.getRGB(img.getWidth() / 2, img.getHeight() / 2);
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

	/** The keys of the exported ini section that holds the given line (or has that header). */
	private Map<String, String> exportedSection(String path, String line) throws Exception {
		for (String section : exportedText(path).split("\n(?=\\[)")) {
			if (section.startsWith(line) || section.contains(line + "\n") || section.endsWith(line)) {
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
