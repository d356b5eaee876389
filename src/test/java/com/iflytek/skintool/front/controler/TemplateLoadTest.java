package com.iflytek.skintool.front.controler;

import static com.iflytek.skintool.front.controler.EditorTestSupport.field;
import static com.iflytek.skintool.front.controler.EditorTestSupport.joinLoadThreads;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.iflytek.skintool.front.view.CandiBarEditView;
import com.iflytek.skintool.front.view.KeyEditView;

import java.io.File;

import javax.swing.JButton;

import org.junit.Test;

/**
 * 新建 → template n → 确定 (new MainViewLogic(n, null, chooser)) loads the shipped template n
 * (src/main/templates, packed into <name>.it) and fills the editors from it.
 */
public class TemplateLoadTest {

	/** In ChooseTemplateView order: archive name, NAME, key foreground, key pressed foreground. */
	private static final Object[][] TEMPLATES = {
		{"default", "默认模板", 0xff303030, 0xff0077cc},
		{"white",   "白色前景", 0xffffffff, 0xffdddddd},
		{"black",   "黑色前景", 0xff000000, 0xff555555},
		{"red",     "红色前景", 0xffdd2222, 0xffff7777},
		{"blue",    "蓝色前景", 0xff2255dd, 0xff77aaff},
		{"green",   "绿色前景", 0xff22aa33, 0xff77dd88},
		{"purple",  "紫色前景", 0xff8833cc, 0xffbb88ee},
		{"brown",   "棕色前景", 0xff8b5a2b, 0xffc08850},
		{"yellow",  "黄色前景", 0xffffd700, 0xffffee88},
	};

	@Test
	public void eachTemplateLoadsIntoTheEditors() throws Exception {
		ChooseTemplateLogic chooser = new ChooseTemplateLogic();
		for (int n = 0; n < TEMPLATES.length; n++) {
			String name = (String) TEMPLATES[n][1];
			// bin/<name>.it is never overwritten by the program; drop a copy left by an older build
			new File("bin", TEMPLATES[n][0] + ".it").delete();

			MainViewLogic main = new MainViewLogic(n, null, chooser);
			joinLoadThreads(name);
			RightPanelLogic right = field(main, "rightPanelLogic");

			assertEquals(name, right.getSkinInfoEditLogic().getSkinInfoEditView().getSkinNameField().getText());

			KeyEditView keys = right.getKeyEditLogic().getKeyEditView();
			assertColor(name, (Integer) TEMPLATES[n][2], keys.getNormalForegroundButton());
			assertColor(name, (Integer) TEMPLATES[n][3], keys.getPressedForegroundButton());
			assertTrue(name + ": editors locked", keys.getNormalStateButton().isEnabled());

			CandiBarEditView cand = right.getCandiBarEditLogic().getCandiBarEditView();
			assertColor(name, 0xff333333, cand.getCandiColorButton());
			assertColor(name, 0xff0077cc, cand.getFirstCandiColorButton());
			assertColor(name, 0xff000000, cand.getCandiPressColorButton());
			assertColor(name, 0x400077cc, cand.getCandiPressBgcolorButton());
			assertColor(name, 0xff000000, cand.getPyCompositeColorButton());
			assertColor(name, 0xfff0f0f0, cand.getPyBackgroundColorButton());
		}
	}

	private static void assertColor(String template, int argb, JButton button) {
		assertEquals(template, Integer.toHexString(argb), Integer.toHexString(button.getBackground().getRGB()));
	}
}
