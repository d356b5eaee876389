package com.iflytek.skintool.front.controler;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.iflytek.skintool.front.view.SkinBackEditView;
import com.iflytek.skintool.graphical.high.IMELayoutPanel;
import com.iflytek.skintool.model.common.StyleData;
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
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.ZipFile;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JColorChooser;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The 背景 tab on a loaded template: each control is pressed as the view wires it, the modal
 * chooser it opens is answered, and the preview, the skin folder and an export are checked.
 */
public class SkinBackEditLogicTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private static final File TEMPLATE = new File("src/main/templates/default");
	private MainViewLogic main;
	private SkinBackEditView view;
	private String fixture;

	@After
	public void dropFixture() {
		if (fixture != null)
			ThemeUtils.deleteDir(new File("bin", fixture).getAbsolutePath());
	}

	@Test
	public void chooseBackgroundImage() throws Exception {
		openTemplate();
		File picked = png(0xff336699);
		chooseFile(view.getChooseBgButton(), picked);

		assertEquals(0xff336699, centre(preview().getBackIcon()));
		assertEquals(480, preview().getBackIcon().getIconWidth());
		assertArrayEquals(Files.readAllBytes(picked.toPath()), Files.readAllBytes(res("bg.png").toPath()));
		Map<String, Map<String, String>> out = export();
		assertEquals("Image_Bg", out.get("style.ini/Style_Bg").get("IMAGE"));
		assertEquals("bg.png", out.get("image.ini/Image_Bg").get("SRC"));
		assertArrayEquals(Files.readAllBytes(picked.toPath()), exportedBytes("720/res/bg.png"));
	}

	/** A skin with a colour background invents a tag for the first picture; the second still lands. */
	@Test
	public void chooseBackgroundImageTwiceOnAColourSkin() throws Exception {
		openFixture("style.ini", "IMAGE=Image_Bg", "BG_COLOR=0xff303030");
		chooseFile(view.getChooseBgButton(), png(0xff336699));
		File second = png(0xff996633);
		chooseFile(view.getChooseBgButton(), second);

		assertEquals(0xff996633, centre(preview().getBackIcon()));
		assertArrayEquals(Files.readAllBytes(second.toPath()), Files.readAllBytes(res("bg.jpg").toPath()));
		Map<String, Map<String, String>> out = export();
		assertEquals("bg.jpg", out.get("image.ini/" + out.get("style.ini/Style_Bg").get("IMAGE")).get("SRC"));
	}

	/** The fixture gives the template's background stretch divs, so their restore can be seen. */
	@Test
	public void imageGridAppliesABuiltInPictureAndRestoresTheSkinsOwn() throws Exception {
		openFixture("image.ini", "SRC=bg.png", "SRC=bg.png\nX_DIVS=4,36\nY_DIVS=6,30");
		int own = centre(new ImageIcon(res("bg.png").getPath()));
		JButton builtIn = gridButton("bin" + File.separator + "bg" + File.separator);
		File builtInFile = new File(((ImageIcon) builtIn.getIcon()).getDescription());
		click(builtIn);

		assertEquals(centre(new ImageIcon(builtInFile.getPath())), centre(preview().getBackIcon()));
		assertArrayEquals(Files.readAllBytes(builtInFile.toPath()), Files.readAllBytes(res("bg.png").toPath()));
		assertArrayEquals(new String[] {"0", "0"}, background().getImageData().getmXDivsStr());

		click(gridButton(File.separator + "res" + File.separator + "bg.png"));
		assertEquals(own, centre(preview().getBackIcon()));
		assertArrayEquals(new String[] {"4", "36"}, background().getImageData().getmXDivsStr());
		assertArrayEquals(new String[] {"6", "30"}, background().getImageData().getmYDivsStr());
		Map<String, String> image = export().get("image.ini/Image_Bg");
		assertEquals("4,36", image.get("X_DIVS"));
		assertEquals("6,30", image.get("Y_DIVS"));
	}

	@Test
	public void backgroundColourFromChooserAndGrid() throws Exception {
		openTemplate();
		chooseColor(view.getChooseColorButton(), new Color(0x336699));
		assertNull(preview().getBackIcon());
		assertEquals(0xff336699, preview().getBackground().getRGB());
		Map<String, String> style = export().get("style.ini/Style_Bg");
		assertEquals("0xff336699", style.get("BG_COLOR"));
		assertFalse(style.containsKey("IMAGE"));

		JButton cell = view.getColorButtonGroup().getButtons()[3];
		click(cell);
		assertEquals(cell.getBackground().getRGB(), preview().getBackground().getRGB());
		assertEquals(String.format("0x%08x", cell.getBackground().getRGB()), export().get("style.ini/Style_Bg").get("BG_COLOR"));
	}

	@Test
	public void restoreDefaultAfterAnImageAndAfterAColour() throws Exception {
		openTemplate();
		byte[] own = Files.readAllBytes(res("bg.png").toPath());
		int ownCentre = centre(new ImageIcon(res("bg.png").getPath()));

		chooseFile(view.getChooseBgButton(), png(0xff336699));
		click(view.getClearBgButton());
		assertEquals(ownCentre, centre(preview().getBackIcon()));
		assertArrayEquals(own, Files.readAllBytes(res("bg.png").toPath()));

		chooseColor(view.getChooseColorButton(), new Color(0x996633));
		click(view.getClearColorButton());
		assertEquals(ownCentre, centre(preview().getBackIcon()));
		assertEquals("bg.png", background().getImageData().getImageSrcName());
		Map<String, Map<String, String>> out = export();
		assertEquals("Image_Bg", out.get("style.ini/Style_Bg").get("IMAGE"));
		assertFalse(out.get("style.ini/Style_Bg").containsKey("BG_COLOR"));
		assertEquals("bg.png", out.get("image.ini/Image_Bg").get("SRC"));
	}

	@Test
	public void balloonTextColour() throws Exception {
		openTemplate();
		chooseColor(view.getBalloonTextButton(), new Color(0xcc2211));
		assertEquals(0xffcc2211, view.getBalloonTextButton().getBackground().getRGB());
		// IMEBalloon colours its text from this style when a key's balloon pops up
		assertEquals(0xffcc2211, balloon().getTextColor());
		assertEquals("0xffcc2211", export().get("style.ini/Style_Balloon").get("TEXT_COLOR"));
	}

	@Test
	public void balloonImage() throws Exception {
		openTemplate();
		File picked = png(0xff22aa33);
		chooseFile(view.getBalloonImageButton(), picked);
		assertArrayEquals(Files.readAllBytes(picked.toPath()), Files.readAllBytes(res("balloon.png").toPath()));
		assertEquals("0", view.getEndXField().getText());
		Map<String, String> image = export().get("image.ini/Image_Balloon");
		assertEquals("balloon.png", image.get("SRC"));
		assertFalse(image.containsKey("X_DIVS"));
		assertArrayEquals(Files.readAllBytes(picked.toPath()), exportedBytes("720/res/balloon.png"));
	}

	@Test
	public void balloonStretchFields() throws Exception {
		openTemplate();
		enterDivs("5", "6", "30", "28");
		assertEquals(" ", view.getErrorLabel().getText());
		assertArrayEquals(new String[] {"5", "30"}, balloon().getImageData().getmXDivsStr());
		assertArrayEquals(new String[] {"6", "28"}, balloon().getImageData().getmYDivsStr());
		Map<String, String> image = export().get("image.ini/Image_Balloon");
		assertEquals("5,30", image.get("X_DIVS"));
		assertEquals("6,28", image.get("Y_DIVS"));

		enterDivs("30", "6", "5", "28");
		assertEquals("\"X开始\"不能大于\"X结束\"", view.getErrorLabel().getText());
		enterDivs("5", "6", "30", "99");
		assertEquals("\"Y结束\"不能大于图片的高度", view.getErrorLabel().getText());
		assertArrayEquals(new String[] {"5", "30"}, balloon().getImageData().getmXDivsStr());
		assertArrayEquals(new String[] {"6", "28"}, balloon().getImageData().getmYDivsStr());
	}

	// ---- loading, as 新建 → 默认模板 → 确定 and 导入 do

	private void openTemplate() throws Exception {
		// bin/default.it is never overwritten by the program; drop a copy left by an older build
		new File("bin", "default.it").delete();
		main = new MainViewLogic(0, null, new ChooseTemplateLogic());
		waitForLoad();
		main.enableEditors();
	}

	/** The default template, copied to bin/ with one line of one ini changed, opened as 导入 does. */
	private void openFixture(String ini, String line, String replacement) throws Exception {
		fixture = "skinback_test_" + ini.replace(".ini", "");
		File dir = new File("bin", fixture);
		ThemeUtils.deleteDir(dir.getAbsolutePath());
		ThemeUtils.copyAllFile(TEMPLATE.getAbsolutePath() + File.separator, dir.getAbsolutePath() + File.separator, true);
		File file = new File(dir, "720/layout/" + ini);
		String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
		Files.write(file.toPath(), text.replace(line, replacement).getBytes(StandardCharsets.UTF_8));
		main = new MainViewLogic(9, fixture, null);
		waitForLoad();
	}

	private void waitForLoad() throws Exception {
		for (Thread t : Thread.getAllStackTraces().keySet()) {
			if (t.getClass().getName().startsWith(MainViewLogic.class.getName() + "$")) {
				t.join(60000);
				assertFalse("load did not finish", t.isAlive());
			}
		}
		view = ((RightPanelLogic) field(main, "rightPanelLogic")).getSkinBackEditLogic().getSkinBackEditView();
	}

	private static Object field(Object o, String name) throws Exception {
		Field f = o.getClass().getDeclaredField(name);
		f.setAccessible(true);
		return f.get(o);
	}

	private IMELayoutPanel preview() throws Exception {
		return ((LeftPanelLogic) field(main, "leftPanelLogic")).getKeyboardViewLogic().getKeyboardView()
				.getLayoutPanels().get(0);
	}

	private static StyleData background() {
		return ThemeDataPool.msubjectset.getThemeLayoutData(0).getStyle();
	}

	private static StyleData balloon() {
		return ThemeDataPool.msubjectset.getBalloonData().getStyleData();
	}

	private static File res(String name) {
		ManageUtils.flag = true;
		String dir = ManageUtils.getDefaultThemeFilePath(1) + ManageUtils.getDefaultThemeResFilePath();
		ManageUtils.flag = false;
		return new File(dir, name);
	}

	private JButton gridButton(String descriptionPart) {
		for (JButton b : view.getBgButtonGroup().getButtons()) {
			if (b.getIcon() != null && ((ImageIcon) b.getIcon()).getDescription().contains(descriptionPart))
				return b;
		}
		throw new AssertionError("no picture in the grid from " + descriptionPart);
	}

	// ---- a person at the controls

	private static void click(JButton b) throws Exception {
		SwingUtilities.invokeAndWait(b::doClick);
	}

	private static void chooseFile(JButton b, File f) throws Exception {
		SwingUtilities.invokeLater(b::doClick);
		JFileChooser chooser = waitForDialog(JFileChooser.class);
		SwingUtilities.invokeAndWait(() -> {
			chooser.setSelectedFile(f);
			chooser.approveSelection();
		});
		SwingUtilities.invokeAndWait(() -> {});
	}

	private static void chooseColor(JButton b, Color c) throws Exception {
		SwingUtilities.invokeLater(b::doClick);
		JColorChooser chooser = waitForDialog(JColorChooser.class);
		SwingUtilities.invokeAndWait(() -> {
			chooser.setColor(c);
			find(SwingUtilities.getWindowAncestor(chooser), JButton.class, UIManager.getString("ColorChooser.okText")).doClick();
		});
		SwingUtilities.invokeAndWait(() -> {});
	}

	/** Types the four balloon fields and presses Enter in the last one. */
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

	private static <T extends Component> T waitForDialog(Class<T> kind) throws Exception {
		for (int i = 0; i < 200; i++) {
			for (Window w : Window.getWindows()) {
				T t = w instanceof JDialog && w.isShowing() ? find(w, kind, null) : null;
				if (t != null)
					return t;
			}
			Thread.sleep(50);
		}
		throw new AssertionError("no dialog with a " + kind.getSimpleName());
	}

	private static <T extends Component> T find(Container c, Class<T> kind, String text) {
		for (Component x : c.getComponents()) {
			if (kind.isInstance(x) && (text == null || text.equals(((JButton) x).getText())))
				return kind.cast(x);
			if (x instanceof Container) {
				T t = find((Container) x, kind, text);
				if (t != null)
					return t;
			}
		}
		return null;
	}

	// ---- pictures and the exported skin

	private File png(int argb) throws Exception {
		BufferedImage img = new BufferedImage(40, 40, BufferedImage.TYPE_INT_ARGB);
		Graphics2D g = img.createGraphics();
		g.setColor(new Color(argb, true));
		g.fillRect(0, 0, 40, 40);
		g.dispose();
		File f = tmp.newFile(Integer.toHexString(argb) + ".png");
		ImageIO.write(img, "png", f);
		return f;
	}

	private static int centre(ImageIcon icon) {
		BufferedImage img = new BufferedImage(icon.getIconWidth(), icon.getIconHeight(), BufferedImage.TYPE_INT_ARGB);
		Graphics2D g = img.createGraphics();
		g.drawImage(icon.getImage(), 0, 0, null);
		g.dispose();
		return img.getRGB(img.getWidth() / 2, img.getHeight() / 2);
	}

	private File exported;

	/** What 导出 calls; gives "file/section" → keys of the exported subject, style and image ini files. */
	private Map<String, Map<String, String>> export() throws Exception {
		exported = new File(tmp.newFolder(), "out.it");
		ManageUtils.exportSkinFile(exported, "inner");
		Map<String, Map<String, String>> sections = new HashMap<>();
		try (ZipFile zip = new ZipFile(exported)) {
			for (String ini : new String[] {"subject.ini", "style.ini", "image.ini"}) {
				Map<String, String> section = null;
				String text = new String(zip.getInputStream(zip.getEntry("inner/720/layout/" + ini)).readAllBytes(),
						StandardCharsets.UTF_8);
				for (String line : text.split("\n")) {
					line = line.trim();
					if (line.startsWith("[") && line.endsWith("]"))
						sections.put(ini + "/" + line.substring(1, line.length() - 1), section = new HashMap<>());
					else if (section != null && line.contains("="))
						section.put(line.substring(0, line.indexOf('=')), line.substring(line.indexOf('=') + 1));
				}
			}
		}
		return sections;
	}

	private byte[] exportedBytes(String path) throws Exception {
		try (ZipFile zip = new ZipFile(exported)) {
			return zip.getInputStream(zip.getEntry("inner/" + path)).readAllBytes();
		}
	}
}
