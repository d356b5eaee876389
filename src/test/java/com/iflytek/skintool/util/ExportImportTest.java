package com.iflytek.skintool.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Frame;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.io.File;
import java.io.FileWriter;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.Test;

import com.iflytek.skintool.front.controler.EditorTestSupport;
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
public class ExportImportTest extends EditorTestSupport {

	@Test
	public void editedTemplateIsExportedAndImportedWithItsNameAndBackgroundColour() throws Exception {
		MainViewLogic main = openDefaultTemplate();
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
		// a folder of the user's beside it, under the archive's name
		File beside = new File(tmp.newFolder("exported"), "notes.txt");
		Files.write(beside.toPath(), "mine".getBytes());
		chooseFile(right.getRightPanelView().getExportButton(), archive);
		assertTrue(archive.isFile());

		MainView imported = importArchive(archive);
		assertEquals("导出测试", find(imported, SkinInfoEditView.class).getSkinNameField().getText());
		StyleData bg = ThemeDataPool.msubjectset.getThemeLayoutData(0).getStyle();
		assertNull(bg.getImageTag());
		assertEquals(Integer.toHexString(rgb), Integer.toHexString(bg.getBgColor()));
		assertTrue(beside.isFile());
	}

	@Test
	public void textSizeOfASkinSurvivesExportAndImport() throws Exception {
		// a skin carrying a TEXT_SIZE: the default template with one on the pinyin text style
		File skin = new File(tmp.newFolder("sized"), "skin");
		ThemeUtils.copyAllFile(TEMPLATE.getPath(), skin.getPath(), true);
		try (FileWriter w = new FileWriter(new File(skin, "720/layout/style.ini"), StandardCharsets.UTF_8, true)) {
			w.write("\n[Style_Composing_Text]\nTEXT_COLOR=0xff000000\nTEXT_SIZE=20sp\n");
		}
		File sized = archive("sized.it");
		ManageUtils.zip(skin.getParent(), sized.getPath());

		MainView first = importArchive(sized);
		int size = ThemeDataPool.msubjectset.getComposingData().getForegroundStyle(1).getTextSize();
		assertEquals(16, size);
		File resaved = archive("resaved.it");
		chooseFile(find(first, RightPanelView.class).getExportButton(), resaved);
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
		chooseFile(shownFrame(InitialView.class).getImportButton(), bad);
		JOptionPane warning = null;
		for (long end = System.currentTimeMillis() + 60000; warning == null && System.currentTimeMillis() < end; Thread.sleep(100)) {
			warning = shownDialogWith(JOptionPane.class);
		}
		assertNotNull("no warning", warning);
		assertEquals("皮肤格式错误，请打开新模板皮肤", warning.getMessage());
		JOptionPane w = warning;
		SwingUtilities.invokeAndWait(() -> w.setValue(JOptionPane.OK_OPTION));
		joinLoadThreads(bad.getName());
		assertNull(shownFrame(MainView.class));
		assertNotNull(shownFrame(InitialView.class));
	}

	@Test
	public void reimportingAFileNameOpensTheSkinTheFileNowHolds() throws Exception {
		File file = archive("again.it");
		// A, B, A: without clearing, bin/import/again.it/ keeps both folders and one of the last two imports shows the other
		for (String id : new String[] {"skin-a", "skin-b", "skin-a"}) {
			File skin = new File(tmp.newFolder(), id);
			ThemeUtils.copyAllFile(TEMPLATE.getPath(), skin.getPath(), true);
			File info = new File(skin, "theme_info.ini");
			String text = new String(Files.readAllBytes(info.toPath()), StandardCharsets.UTF_8);
			Files.write(info.toPath(), text.replaceAll("ID=.*", "ID=" + id).getBytes(StandardCharsets.UTF_8));
			file.delete();
			ManageUtils.zip(skin.getParent(), file.getPath());
			assertEquals(id, find(importArchive(file), SkinInfoEditView.class).getSkinIDField().getText());
		}
	}

	/** 导入 of a skin saved as default.it while the default template's own copy, the file bin/default.it, is there */
	@Test
	public void aSkinFileNamedLikeATemplateIsImported() throws Exception {
		openDefaultTemplate();
		File skin = new File(tmp.newFolder(), "skin-d");
		ThemeUtils.copyAllFile(TEMPLATE.getPath(), skin.getPath(), true);
		File file = archive("default.it");
		ManageUtils.zip(skin.getParent(), file.getPath());
		assertNotNull(importArchive(file));
	}

	/** A fresh file in the temporary folder; bin/import/<name>/, where 导入 unpacks it, is cleared. */
	private File archive(String name) {
		made.add("bin" + File.separator + "import" + File.separator + name);
		ThemeUtils.deleteDir("bin" + File.separator + "import" + File.separator + name);
		return new File(tmp.getRoot(), name);
	}

	/** 导入 on a new first window, answered with the archive; returns the main window it opens. */
	private static MainView importArchive(File archive) throws Exception {
		InitialViewLogic initial = new InitialViewLogic();
		SwingUtilities.invokeAndWait(initial::showView);
		chooseFile(shownFrame(InitialView.class).getImportButton(), archive);
		joinLoadThreads(archive.getName());
		return shownFrame(MainView.class);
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
}
