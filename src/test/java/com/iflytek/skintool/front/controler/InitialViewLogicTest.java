/*
 * Tests the first window: its four buttons, 新建 leading on to the template chooser, and a failed
 * template load leading back. Frames are found through Frame.getFrames by taking the first visible
 * one of the wanted class. Every Swing step runs on the event thread.
 */
package com.iflytek.skintool.front.controler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Frame;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.Test;

import com.iflytek.skintool.front.view.ChooseTemplateView;
import com.iflytek.skintool.front.view.InitialView;
import com.iflytek.skintool.util.ThemeUtils;

public class InitialViewLogicTest extends EditorTestSupport {

	/**
	 * Returns null when no visible frame of that class exists, so callers can assert presence with
	 * a null check.
	 */
	private static <T extends Frame> T shownFrame(Class<T> type) {
		for (Frame f : Frame.getFrames()) {
			if (type.isInstance(f) && f.isVisible()) {
				return type.cast(f);
			}
		}
		return null;
	}

	@Test
	public void firstWindowOffersItsFourButtonsAndCreateOpensTheTemplateChooser() throws Exception {
		SwingUtilities.invokeAndWait(() -> new InitialViewLogic().showView());
		InitialView view = shownFrame(InitialView.class);
		JButton[] buttons = { view.getCreateButton(), view.getImportButton(), view.getTutorButton(), view.getExitButton() };
		String[] texts = { "新建", "导入", "教程", "退出" };
		for (int i = 0; i < buttons.length; i++) {
			assertEquals(texts[i], buttons[i].getText());
			// Exactly one action listener per button; a second registration would run the same
			// action twice on each click.
			assertEquals(texts[i], 1, buttons[i].getActionListeners().length);
		}

		SwingUtilities.invokeAndWait(() -> view.getCreateButton().doClick());
		assertTrue(shownFrame(ChooseTemplateView.class) != null);
		assertFalse(view.isVisible());
	}

	/** 新建 → 默认模板 → 确定 while a kept bin/default.it holds no subject.ini: a warning, then the first window again. */
	@Test
	public void aTemplateThatFailsToLoadLeadsBackToTheFirstWindow() throws Exception {
		// A kept bin/default.it whose only entry is theme_info.ini lets the template load find no
		// subject.ini.
		File it = new File("bin", "default.it");
		made.add(new File("bin", "default").getAbsolutePath());
		// made.get(0) is the bin/default folder just added. Removing it now leaves no earlier
		// unpacked copy, and the @After hook removes it again.
		ThemeUtils.deleteDir(made.get(0));
		try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(it))) {
			zip.putNextEntry(new ZipEntry("default/theme_info.ini"));
			zip.write("[THEME_INFO]\nFROM=template\n".getBytes(StandardCharsets.UTF_8));
		}
		try {
			SwingUtilities.invokeAndWait(() -> {
				new InitialViewLogic().showView();
				shownFrame(InitialView.class).getCreateButton().doClick();
				ChooseTemplateView chooser = shownFrame(ChooseTemplateView.class);
				chooser.getTempJList().setSelectedIndex(0);
				chooser.getConfirmJButton().doClick();
			});
			// The load runs on its own thread, so the warning appears later. The test polls for
			// the dialog, presses its first button, then waits for the load threads to end.
			JOptionPane warning = waitForDialog(JOptionPane.class);
			SwingUtilities.invokeAndWait(() -> find(warning, JButton.class).doClick());
			joinLoadThreads("default");
			assertTrue("no window left", shownFrame(InitialView.class) != null);
		} finally {
			// Deleted in finally so a failed assertion cannot leave this broken default.it behind
			// for later tests.
			it.delete();
		}
	}
}
