package com.iflytek.skintool.front.controler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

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
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.FutureTask;
import java.util.function.Consumer;
import java.util.function.Predicate;
import java.util.zip.ZipFile;

import javax.imageio.ImageIO;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JColorChooser;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import org.junit.After;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;

/**
 * What the editor tests share: a skin opened as 新建 → 默认模板 → 确定 and 导入 open it, a person at
 * the controls answering the modal choosers they open, pictures, and the exported skin. After each
 * test the windows are closed and the bin/ folders it made are removed.
 */
public abstract class EditorTestSupport {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/** The default template as readable files. */
	protected static final File TEMPLATE = new File("src/main/templates/default");

	/** bin/ folders the test made (fixtures, skins 导入 unpacked) */
	protected final List<String> made = new ArrayList<>();

	private File exported;

	@After
	public void closeWindowsAndDropMadeFolders() throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			for (Window w : Window.getWindows())
				w.dispose();
		});
		made.forEach(ThemeUtils::deleteDir);
	}

	// ---- loading, as 新建 → 默认模板 → 确定 and 导入 do

	protected static MainViewLogic openDefaultTemplate() throws Exception {
		// bin/default.it is never overwritten by the program; drop a copy, and its unpacked folder, left by an older build
		new File("bin", "default.it").delete();
		ThemeUtils.deleteDir("bin" + File.separator + "default");
		MainViewLogic main = new MainViewLogic(0, null, new ChooseTemplateLogic());
		joinLoadThreads("default");
		return main;
	}

	/** The default template, copied to bin/<name>/ with one text of one layout ini changed, opened as 导入 does. */
	protected MainViewLogic openFixture(String name, String ini, String text, String replacement) throws Exception {
		File dir = new File("bin", name);
		made.add(dir.getAbsolutePath());
		ThemeUtils.deleteDir(dir.getAbsolutePath());
		ThemeUtils.copyAllFile(TEMPLATE.getAbsolutePath() + File.separator, dir.getAbsolutePath() + File.separator, true);
		File file = new File(dir, "720/layout/" + ini);
		String content = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
		Files.write(file.toPath(), content.replace(text, replacement).getBytes(StandardCharsets.UTF_8));
		MainViewLogic main = new MainViewLogic(9, name, null);
		joinLoadThreads(name);
		return main;
	}

	/** MainViewLogic.load runs on an anonymous Thread subclass declared in MainViewLogic. */
	protected static void joinLoadThreads(String skin) throws InterruptedException {
		for (Thread t : Thread.getAllStackTraces().keySet()) {
			if (t.getClass().getName().startsWith(MainViewLogic.class.getName() + "$")) {
				t.join(60000);
				assertFalse(skin + ": load did not finish", t.isAlive());
			}
		}
	}

	@SuppressWarnings("unchecked")
	protected static <T> T field(Object owner, String name) throws Exception {
		Field f = owner.getClass().getDeclaredField(name);
		f.setAccessible(true);
		return (T) f.get(owner);
	}

	/** A file of the opened skin's 720/res folder. */
	protected static File res(String name) {
		ManageUtils.flag = true;
		String dir = ManageUtils.getDefaultThemeFilePath(1) + ManageUtils.getDefaultThemeResFilePath();
		ManageUtils.flag = false;
		return new File(dir, name);
	}

	// ---- a person at the controls

	protected static void click(JButton b) throws Exception {
		SwingUtilities.invokeAndWait(b::doClick);
	}

	/** What a colour button's listener runs after its colour chooser returns the colour. */
	protected static void setColour(Object logic, String setter, int argb) throws Exception {
		Method m = logic.getClass().getDeclaredMethod(setter, Color.class);
		m.setAccessible(true);
		SwingUtilities.invokeAndWait(() -> {
			try {
				m.invoke(logic, new Color(argb, true));
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		});
	}

	/** Presses the button the way a click does and answers the file chooser it opens with the file. */
	protected static void chooseFile(JButton b, File f) throws Exception {
		answer(b, JFileChooser.class, chooser -> {
			chooser.setSelectedFile(f);
			chooser.approveSelection();
		});
	}

	/** Presses the button the way a click does and answers the colour chooser it opens with the colour. */
	protected static void chooseColor(JButton b, Color c) throws Exception {
		answer(b, JColorChooser.class, chooser -> {
			chooser.setColor(c);
			String ok = UIManager.getString("ColorChooser.okText");
			find(SwingUtilities.getWindowAncestor(chooser), JButton.class, x -> ok.equals(x.getText())).doClick();
		});
	}

	private static <T> void answer(JButton b, Class<T> kind, Consumer<T> answer) throws Exception {
		FutureTask<Void> press = new FutureTask<>(b::doClick, null);
		SwingUtilities.invokeLater(press);
		T chooser = waitForDialog(kind);
		SwingUtilities.invokeAndWait(() -> answer.accept(chooser));
		press.get();
	}

	protected static <T> T waitForDialog(Class<T> kind) throws Exception {
		for (long end = System.currentTimeMillis() + 20000; System.currentTimeMillis() < end; Thread.sleep(50)) {
			T t = shownDialogWith(kind);
			if (t != null)
				return t;
		}
		throw new AssertionError("no dialog with a " + kind.getSimpleName());
	}

	protected static <T> T shownDialogWith(Class<T> kind) {
		for (Window w : Window.getWindows()) {
			T t = w instanceof JDialog && w.isShowing() ? find(w, kind) : null;
			if (t != null)
				return t;
		}
		return null;
	}

	protected static <T> T find(Container c, Class<T> kind) {
		return find(c, kind, x -> true);
	}

	/** The first component of the kind that passes the test, depth first. */
	protected static <T> T find(Container c, Class<T> kind, Predicate<? super T> test) {
		for (Component x : c.getComponents()) {
			if (kind.isInstance(x) && test.test(kind.cast(x)))
				return kind.cast(x);
			if (x instanceof Container) {
				T t = find((Container) x, kind, test);
				if (t != null)
					return t;
			}
		}
		return null;
	}

	/** Types the four stretch fields and presses Enter in the last one. */
	protected static void enterDivs(JTextField xStart, JTextField yStart, JTextField xEnd, JTextField yEnd, String startX, String startY,
			String endX, String endY) throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			xStart.setText(startX);
			yStart.setText(startY);
			xEnd.setText(endX);
			yEnd.setText(endY);
			KeyEvent enter = new KeyEvent(yEnd, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0, KeyEvent.VK_ENTER, '\n');
			for (KeyListener l : yEnd.getKeyListeners())
				l.keyPressed(enter);
		});
	}

	protected static void assertColour(int expected, int actual) {
		assertEquals(Integer.toHexString(expected), Integer.toHexString(actual));
	}

	// ---- pictures and the exported skin

	/** A width×height picture: a red frame, frame px wide, around the given colour (0: the colour alone). */
	protected File png(int width, int height, int frame, int argb) throws Exception {
		BufferedImage img = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
		Graphics2D g = img.createGraphics();
		g.setColor(Color.RED);
		g.fillRect(0, 0, width, height);
		g.setColor(new Color(argb, true));
		g.fillRect(frame, frame, width - 2 * frame, height - 2 * frame);
		g.dispose();
		File f = tmp.newFile(width + "x" + height + "_" + Integer.toHexString(argb) + ".png");
		ImageIO.write(img, "png", f);
		return f;
	}

	/** The colour of the icon, as drawn, at the given fractions of its width and height. */
	protected static int pixel(Icon icon, double x, double y) {
		BufferedImage img = new BufferedImage(icon.getIconWidth(), icon.getIconHeight(), BufferedImage.TYPE_INT_ARGB);
		Graphics2D g = img.createGraphics();
		icon.paintIcon(null, g, 0, 0);
		g.dispose();
		return img.getRGB((int) (x * img.getWidth()), (int) (y * img.getHeight()));
	}

	protected static int centre(Icon icon) {
		return pixel(icon, 0.5, 0.5);
	}

	/** What 导出 calls; gives "file/section" → keys of the exported subject, style and image ini files. */
	protected Map<String, Map<String, String>> export() throws Exception {
		exported = null;
		Map<String, Map<String, String>> sections = new HashMap<>();
		for (String ini : new String[] {"subject.ini", "style.ini", "image.ini"})
			for (String section : exportedText("720/layout/" + ini).split("\n(?=\\[)"))
				if (section.startsWith("["))
					sections.put(ini + "/" + section.substring(1, section.indexOf(']')), keys(section));
		return sections;
	}

	/** A file of the last export; exports first if there is none. */
	protected byte[] exportedBytes(String path) throws Exception {
		if (exported == null) {
			exported = new File(tmp.newFolder(), "out.it");
			ManageUtils.exportSkinFile(exported, "inner");
		}
		try (ZipFile zip = new ZipFile(exported)) {
			return zip.getInputStream(zip.getEntry("inner/" + path)).readAllBytes();
		}
	}

	protected String exportedText(String path) throws Exception {
		return new String(exportedBytes(path), StandardCharsets.UTF_8);
	}

	/** The keys of the exported ini section that holds the given line (or has that header). */
	protected Map<String, String> exportedSection(String path, String line) throws Exception {
		for (String section : exportedText(path).split("\n(?=\\[)")) {
			if (section.startsWith(line) || section.contains(line + "\n") || section.endsWith(line))
				return keys(section);
		}
		throw new AssertionError("no section with " + line + " in " + path);
	}

	private static Map<String, String> keys(String section) {
		Map<String, String> keys = new HashMap<>();
		for (String l : section.split("\n"))
			if (l.contains("="))
				keys.put(l.substring(0, l.indexOf('=')).trim(), l.substring(l.indexOf('=') + 1).trim());
		return keys;
	}
}
