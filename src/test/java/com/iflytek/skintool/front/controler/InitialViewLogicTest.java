package com.iflytek.skintool.front.controler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Frame;

import javax.swing.JButton;
import javax.swing.SwingUtilities;

import org.junit.Test;

import com.iflytek.skintool.front.view.ChooseTemplateView;
import com.iflytek.skintool.front.view.InitialView;

public class InitialViewLogicTest {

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
			assertEquals(texts[i], 1, buttons[i].getActionListeners().length);
		}

		SwingUtilities.invokeAndWait(() -> view.getCreateButton().doClick());
		assertTrue(shownFrame(ChooseTemplateView.class) != null);
		assertFalse(view.isVisible());
	}
}
