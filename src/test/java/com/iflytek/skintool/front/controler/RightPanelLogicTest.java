/*
 * Drives the right-hand editor panel of a skin opened from the default template, using the same
 * Swing controls a user would press. One RightPanelLogic is fetched before any test runs, and all
 * tests share it, so a skin name, version, ID or export left by one test stays in the shared theme
 * data for the next. Plain actions run on the event dispatch thread through invokeAndWait. The
 * export is different: its handler opens modal dialogs that the test thread must answer, so it is
 * started with invokeLater and awaited through a FutureTask.
 */
package com.iflytek.skintool.front.controler;

import static com.iflytek.skintool.front.controler.EditorTestSupport.field;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.awt.event.KeyEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.text.JTextComponent;

import org.junit.BeforeClass;
import org.junit.Test;

import com.iflytek.skintool.front.view.RightPanelView;
import com.iflytek.skintool.front.view.SkinInfoEditView;
import com.iflytek.skintool.model.pool.LayoutDataPool;
import com.iflytek.skintool.model.theme.ThemeInfo;

public class RightPanelLogicTest {

	/**
	 * Set once by openDefaultTemplate and read by every test, so test order can affect what the
	 * shared skin holds.
	 */
	private static RightPanelLogic right;

	/** 新建 → 默认模板 → 确定 */
	@BeforeClass
	public static void openDefaultTemplate() throws Exception {
		MainViewLogic main = EditorTestSupport.openDefaultTemplate();
		// showView touches Swing components, so it runs on the event dispatch thread. The right
		// panel logic is then read from the main logic's private rightPanelLogic field by name.
		SwingUtilities.invokeAndWait(main::showView);
		right = field(main, "rightPanelLogic");
	}

	@Test
	public void eachTabShowsItsOwnEditor() throws Exception {
		RightPanelView view = right.getRightPanelView();
		JButton[] tabs = { view.getSkininfoButton(), view.getBackgroundButton(), view.getCandiButton(), view.getKeyButton() };
		JComponent[] editors = { right.getSkinInfoEditLogic().getSkinInfoEditView(),
				right.getSkinBackEditLogic().getSkinBackEditView(),
				right.getCandiBarEditLogic().getCandiBarEditView(), right.getKeyEditLogic().getKeyEditView() };
		// The tabs and editors arrays share one index order. After clicking tab i, editor j must
		// be visible exactly when i == j; for example, tab 2 (候选) shows only the candidate bar
		// editor.
		for (int i = 0; i < tabs.length; i++) {
			JButton tab = tabs[i];
			SwingUtilities.invokeAndWait(tab::doClick);
			for (int j = 0; j < editors.length; j++) {
				assertEquals("tab " + i + ", editor " + j, i == j, editors[j].isVisible());
			}
		}
	}

	@Test
	public void skinInfoEditsReachTheSkinAndAnotherIdIsMade() throws Exception {
		SkinInfoEditView view = right.getSkinInfoEditLogic().getSkinInfoEditView();
		// Every edit goes through type, so a value reaches ThemeInfo only by way of the key
		// listeners on the view's fields, not by setText alone.
		type(view.getSkinNameField(), "我的皮肤");
		type(view.getSkinAuthorField(), "someone");
		type(view.getSkinVersionField(), "6.5");
		type(view.getSkinDescriptionArea(), "a skin");
		ThemeInfo info = LayoutDataPool.getThemeInfo();
		assertEquals("我的皮肤", info.getName());
		assertEquals("someone", info.getAuthor());
		assertEquals(6.5f, info.getVersion(), 0f);
		assertEquals("a skin", info.getDescription());

		// "6.x" does not parse as a number, and the stored version is expected to stay at the last
		// valid value, 6.5.
		type(view.getSkinVersionField(), "6.x");
		assertEquals(6.5f, info.getVersion(), 0f);

		String oldId = info.getID();
		// The random ID button must both replace the theme's ID and show the new ID in the ID
		// field.
		SwingUtilities.invokeAndWait(view.getRandomSkinIDButton()::doClick);
		assertNotEquals(oldId, info.getID());
		assertEquals(info.getID(), view.getSkinIDField().getText());
	}

	/**
	 * 导出 onto an earlier export, answered No when asked whether to overwrite it: the file is kept.
	 * Answered Yes, a file that is no archive is replaced by the export.
	 */
	@Test
	public void exportOntoAnExistingFile() throws Exception {
		File kept = File.createTempFile("kept", ".it");
		kept.deleteOnExit();
		// Writes a zip holding one entry, kept/theme_info.ini, so the target starts as a real
		// archive.
		try (ZipOutputStream zip = new ZipOutputStream(Files.newOutputStream(kept.toPath()))) {
			zip.putNextEntry(new ZipEntry("kept/theme_info.ini"));
		}
		kept.setLastModified(946684800000L);
		// The bytes are taken before the export so the No answer can be checked byte for byte
		// afterwards.
		byte[] before = Files.readAllBytes(kept.toPath());
		exportOnto(kept, "OptionPane.noButtonText");
		assertArrayEquals(before, Files.readAllBytes(kept.toPath()));

		// Overwrites the archive with plain text. After the Yes answer, the file must open as a
		// zip that has a theme_info.ini entry in some folder.
		Files.write(kept.toPath(), "no archive".getBytes());
		exportOnto(kept, "OptionPane.yesButtonText");
		try (ZipFile zip = new ZipFile(kept)) {
			assertTrue(zip.stream().anyMatch(e -> e.getName().endsWith("/theme_info.ini")));
		}
	}

	/** Presses 导出, chooses the file and answers the overwrite question with the named button. */
	private static void exportOnto(File file, String answer) throws Exception {
		// doClick does not return until both modal dialogs close. invokeAndWait would therefore
		// hold the test thread that has to answer them, so the click is queued with invokeLater.
		// The FutureTask lets the test wait for the handler's end, and get rethrows any exception
		// the handler raised.
		FutureTask<Void> press = new FutureTask<>(right.getRightPanelView().getExportButton()::doClick, null);
		SwingUtilities.invokeLater(press);
		JFileChooser chooser = EditorTestSupport.waitForDialog(JFileChooser.class);
		SwingUtilities.invokeAndWait(() -> {
			chooser.setSelectedFile(file);
			chooser.approveSelection();
		});
		JOptionPane question = EditorTestSupport.waitForDialog(JOptionPane.class);
		// The button label comes from the current look and feel's UIManager key, such as
		// OptionPane.yesButtonText, so the match works whatever language the dialog uses.
		String text = UIManager.getString(answer);
		SwingUtilities.invokeAndWait(() -> EditorTestSupport.find(question, JButton.class, b -> text.equals(b.getText())).doClick());
		// Waits at most 60 seconds for the export handler to finish; past that, get throws
		// TimeoutException and the test fails.
		press.get(60, TimeUnit.SECONDS);
	}

	/** Types the text as a user would: the field changes, then a key is released. */
	private static void type(JTextComponent field, String text) throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			field.setText(text);
			// setText alone fires no key events. Each registered key listener is therefore handed
			// one synthetic KEY_RELEASED event with an undefined key code and character, so
			// listeners that read the field on key release see the new text.
			for (java.awt.event.KeyListener l : field.getKeyListeners()) {
				l.keyReleased(new KeyEvent(field, KeyEvent.KEY_RELEASED, System.currentTimeMillis(), 0,
						KeyEvent.VK_UNDEFINED, KeyEvent.CHAR_UNDEFINED));
			}
		});
	}
}
