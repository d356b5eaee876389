package com.iflytek.skintool.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.io.File;
import java.io.FileWriter;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.FutureTask;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.iflytek.skintool.front.controler.ChooseTemplateLogic;
import com.iflytek.skintool.front.controler.InitialViewLogic;
import com.iflytek.skintool.front.controler.MainViewLogic;
import com.iflytek.skintool.front.controler.RightPanelLogic;
import com.iflytek.skintool.front.view.InitialView;
import com.iflytek.skintool.front.view.MainView;
import com.iflytek.skintool.front.view.RightPanelView;
import com.iflytek.skintool.front.view.SkinInfoEditView;
import com.iflytek.skintool.model.common.StyleData;
import com.iflytek.skintool.model.pool.ThemeDataPool;

/**
 * 导出 (RightPanelLogic's export listener) writes a .it that 导入 (InitialViewLogic's import listener)
 * opens again. Both listeners run as the buttons run them; the test only answers their file choosers.
 */
public class ExportImportTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/** bin/<archive name>/ folders that 导入 unpacked */
	private final List<String> unpacked = new ArrayList<>();

	@After
	public void closeWindowsAndClearBin() throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			for (Window w : Window.getWindows()) {
				w.dispose();
			}
		});
		unpacked.forEach(ThemeUtils::deleteDir);
	}

	@Test
	public void editedTemplateIsExportedAndImportedWithItsNameAndBackgroundColour() throws Exception {
		new File("bin", "default.it").delete();
		ThemeUtils.deleteDir("bin" + File.separator + "default");
		MainViewLogic main = new MainViewLogic(0, null, new ChooseTemplateLogic());
		joinLoadThreads();
		RightPanelLogic right = field(main, "rightPanelLogic");

		// 皮肤信息: type a name; 背景: click a colour of the grid
		JTextField name = right.getSkinInfoEditLogic().getSkinInfoEditView().getSkinNameField();
		JButton colour = right.getSkinBackEditLogic().getSkinBackEditView().getColorButtonGroup().getButtons()[2];
		int rgb = colour.getBackground().getRGB();
		SwingUtilities.invokeAndWait(() -> {
			name.setText("导出测试");
			for (KeyListener l : name.getKeyListeners()) {
				l.keyReleased(new KeyEvent(name, KeyEvent.KEY_RELEASED, 0, 0, KeyEvent.VK_A, 'a'));
			}
			colour.doClick();
		});

		File archive = archive("exported.it");
		click(right.getRightPanelView().getExportButton(), archive);
		assertTrue(archive.isFile());

		MainView imported = importArchive(archive);
		assertEquals("导出测试", find(imported, SkinInfoEditView.class).getSkinNameField().getText());
		StyleData bg = ThemeDataPool.msubjectset.getThemeLayoutData(0).getStyle();
		assertNull(bg.getImageTag());
		assertEquals(Integer.toHexString(rgb), Integer.toHexString(bg.getBgColor()));
	}

	@Test
	public void textSizeOfASkinSurvivesExportAndImport() throws Exception {
		// a skin carrying a TEXT_SIZE: the default template with one on the pinyin text style
		File skin = new File(tmp.newFolder("sized"), "skin");
		ThemeUtils.copyAllFile(new File("src/main/templates/default").getPath(), skin.getPath(), true);
		try (FileWriter w = new FileWriter(new File(skin, "720/layout/style.ini"), StandardCharsets.UTF_8, true)) {
			w.write("\n[Style_Composing_Text]\nTEXT_COLOR=0xff000000\nTEXT_SIZE=20sp\n");
		}
		File sized = archive("sized.it");
		ManageUtils.zip(skin.getParent(), sized.getPath());

		MainView first = importArchive(sized);
		int size = ThemeDataPool.msubjectset.getComposingData().getForegroundStyle(1).getTextSize();
		assertEquals(16, size);
		File resaved = archive("resaved.it");
		click(find(first, RightPanelView.class).getExportButton(), resaved);
		importArchive(resaved);
		assertEquals(size, ThemeDataPool.msubjectset.getComposingData().getForegroundStyle(1).getTextSize());
	}

	@Test
	public void anArchiveThatIsNoSkinIsRefusedAndTheFirstWindowComesBack() throws Exception {
		File folder = new File(tmp.newFolder("bad"), "notes");
		folder.mkdirs();
		Files.write(new File(folder, "readme.txt").toPath(), "no skin".getBytes());
		File bad = archive("bad.it");
		ManageUtils.zip(folder.getParent(), bad.getPath());

		InitialViewLogic initial = new InitialViewLogic();
		SwingUtilities.invokeAndWait(initial::showView);
		click(shownFrame(InitialView.class).getImportButton(), bad);
		JOptionPane warning = null;
		for (long end = System.currentTimeMillis() + 60000; warning == null && System.currentTimeMillis() < end; Thread.sleep(100)) {
			warning = shownDialogWith(JOptionPane.class);
		}
		assertNotNull("no warning", warning);
		assertEquals("皮肤格式错误，请打开新模板皮肤", warning.getMessage());
		JOptionPane w = warning;
		SwingUtilities.invokeAndWait(() -> w.setValue(JOptionPane.OK_OPTION));
		joinLoadThreads();
		assertNull(shownFrame(MainView.class));
		assertNotNull(shownFrame(InitialView.class));
	}

	/** A fresh file in the temporary folder; bin/<name>/, where 导入 unpacks it, is cleared. */
	private File archive(String name) {
		unpacked.add("bin" + File.separator + name);
		ThemeUtils.deleteDir("bin" + File.separator + name);
		return new File(tmp.getRoot(), name);
	}

	/** 导入 on a new first window, answered with the archive; returns the main window it opens. */
	private static MainView importArchive(File archive) throws Exception {
		InitialViewLogic initial = new InitialViewLogic();
		SwingUtilities.invokeAndWait(initial::showView);
		click(shownFrame(InitialView.class).getImportButton(), archive);
		joinLoadThreads();
		return shownFrame(MainView.class);
	}

	/** Presses the button the way a click does and answers the file chooser it opens with the file. */
	private static void click(JButton button, File file) throws Exception {
		FutureTask<Void> press = new FutureTask<>(button::doClick, null);
		SwingUtilities.invokeLater(press);
		JFileChooser chooser = null;
		for (long end = System.currentTimeMillis() + 20000; chooser == null && System.currentTimeMillis() < end; Thread.sleep(100)) {
			chooser = shownDialogWith(JFileChooser.class);
		}
		assertNotNull("no file chooser", chooser);
		JFileChooser c = chooser;
		SwingUtilities.invokeAndWait(() -> {
			c.setSelectedFile(file);
			c.approveSelection();
		});
		press.get();
	}

	@SuppressWarnings("unchecked")
	private static <T> T field(Object owner, String name) throws Exception {
		Field f = owner.getClass().getDeclaredField(name);
		f.setAccessible(true);
		return (T) f.get(owner);
	}

	/** The newest shown frame of the type. */
	private static <T extends Frame> T shownFrame(Class<T> type) {
		T shown = null;
		for (Frame f : Frame.getFrames()) {
			if (type.isInstance(f) && f.isVisible()) {
				shown = type.cast(f);
			}
		}
		return shown;
	}

	private static <T> T shownDialogWith(Class<T> type) {
		for (Window w : Window.getWindows()) {
			if (w instanceof JDialog && w.isShowing() && find((JDialog) w, type) != null) {
				return find((JDialog) w, type);
			}
		}
		return null;
	}

	private static <T> T find(Container root, Class<T> type) {
		for (Component c : root.getComponents()) {
			if (type.isInstance(c)) {
				return type.cast(c);
			}
			if (c instanceof Container) {
				T t = find((Container) c, type);
				if (t != null) {
					return t;
				}
			}
		}
		return null;
	}

	/** MainViewLogic.load runs on an anonymous Thread subclass declared in MainViewLogic. */
	private static void joinLoadThreads() throws InterruptedException {
		for (Thread t : Thread.getAllStackTraces().keySet()) {
			if (t.getClass().getName().startsWith(MainViewLogic.class.getName() + "$")) {
				t.join(60000);
				assertFalse("load did not finish", t.isAlive());
			}
		}
	}
}
