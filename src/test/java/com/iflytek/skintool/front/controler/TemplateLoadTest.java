package com.iflytek.skintool.front.controler;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.iflytek.skintool.front.view.CandiBarEditView;
import com.iflytek.skintool.front.view.KeyEditView;
import com.iflytek.skintool.front.view.SkinInfoEditView;
import com.iflytek.skintool.util.ThemeUtils;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.swing.JButton;

import org.junit.Test;

/**
 * 新建 → template n → 确定 (new MainViewLogic(n, null, chooser)) loads the shipped template n
 * (src/main/templates, packed into <name>.it) and fills the editors from it.
 */
public class TemplateLoadTest extends EditorTestSupport {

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

	/**
	 * 导入 of a skin whose normal key style has a colour and no image, and a skin loaded under
	 * layouts whose candidate bar has no candidate row: the load still fills the key editor.
	 */
	@Test
	public void skinsWithoutAnOptionalPartStillFillTheKeyEditor() throws Exception {
		MainViewLogic main = openFixture("load_test_fixture", "style.ini", "IMAGE=Image_Key_Normal", "BG_COLOR=0xff3366cc");
		RightPanelLogic right = field(main, "rightPanelLogic");
		assertTrue("key editor not filled", right.getKeyEditLogic().getSaveKeyImageData() != null);

		// the layouts are read from <user.dir>/bin/layout
		File root = tmp.newFolder();
		ThemeUtils.copyAllFile(new File("bin/layout").getAbsolutePath(), root + "/bin/layout", true);
		ThemeUtils.copyAllFile(TEMPLATE.getAbsolutePath(), root + "/bin/cand_fixture", true);
		Path cand = new File(root, "bin/layout/layout_default/480/layout/cand.ini").toPath();
		Files.write(cand, new String(Files.readAllBytes(cand), UTF_8).replace("Cand_Main_0,Cand_Main_1", "Cand_Main_0").getBytes(UTF_8));
		String dir = System.getProperty("user.dir");
		System.setProperty("user.dir", root.getPath());
		try {
			main = new MainViewLogic(9, "cand_fixture", null);
			joinLoadThreads("cand_fixture");
		} finally {
			System.setProperty("user.dir", dir);
		}
		right = field(main, "rightPanelLogic");
		assertTrue("key editor not filled", right.getKeyEditLogic().getSaveKeyImageData() != null);
	}

	@Test
	public void skinInfoTakesATransparencyAsAPercent() {
		SkinInfoEditView info = new SkinInfoEditView();
		info.setTransparencyValue(128);
		assertEquals(49, info.getTransparencySlider().getValue());
	}

	private static void assertColor(String template, int argb, JButton button) {
		assertEquals(template, Integer.toHexString(argb), Integer.toHexString(button.getBackground().getRGB()));
	}
}
