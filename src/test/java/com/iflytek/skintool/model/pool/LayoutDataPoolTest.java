package com.iflytek.skintool.model.pool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.iflytek.skintool.front.view.KeyboardView;
import com.iflytek.skintool.graphical.low.IMEButton;
import com.iflytek.skintool.model.layout.SubKeyData;
import com.iflytek.skintool.util.ManageUtils;

import java.awt.Component;
import java.awt.Container;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The built-in layouts (src/main/resources/layout) load, and the preview draws each keyboard the
 * left panel offers in each of the four layouts.
 */
public class LayoutDataPoolTest {

	/** Keyboard offsets of the left panel's keyboard list; the index is layout * 19 + offset. */
	private static final int[] OFFSETS = {0, 2, 5, 7, 8, 9, 12, 18};

	private static final Path SKIN = new File("bin", "layout-test-skin").toPath();

	/** The part of MainViewLogic.load the layouts need: a skin folder and an empty theme pool. */
	@BeforeClass
	public static void loadLayouts() throws Exception {
		Files.createDirectories(SKIN);
		Files.write(SKIN.resolve("theme_info.ini"), "[THEME_INFO]\nTHEME_ALPHA=255\n".getBytes(StandardCharsets.UTF_8));
		ManageUtils.setSkinFileName(SKIN.getFileName().toString());
		new ThemeDataPool();
		ManageUtils.flag = false;
		new LayoutDataPool().initPool();
	}

	@AfterClass
	public static void removeSkin() throws Exception {
		Files.delete(SKIN.resolve("theme_info.ini"));
		Files.delete(SKIN);
	}

	@Test
	public void everyKeyboardOfEveryLayoutDrawsKeys() {
		KeyboardView view = new KeyboardView();
		for (int layout = 0; layout < 4; layout++) {
			for (int offset : OFFSETS) {
				int index = layout * 19 + offset;
				view.loadLayout(index);
				assertTrue("no keys in preview " + index, countKeys(view.getLayoutPanels().get(index)) > 0);
			}
		}
	}

	/** Paths MainViewLogic.load and the key and candidate editors follow into layout 0 and 12. */
	@Test
	public void editorsFindTheirKeys() {
		ThemeDataPool.getComboKeyData();
		ThemeDataPool.getNormalKeyData();
		ThemeDataPool.getFuncKeyData();
		ThemeDataPool.getComboAreaData();
		ThemeDataPool.getSpeechTitleKeyData();
		ThemeDataPool.getSpeechLanguageKeyData();
		ThemeDataPool.getSpeechBtnKeyData();
		ThemeDataPool.getThemeCandData();
		KeyboardView view = new KeyboardView();
		view.loadLayout(0);
		view.showCharacterArea();
		assertEquals(4, countKeys(view.getCharacterCandPanel()));
	}

	/** An image tag that image.ini does not name leaves the sub-key without an icon. */
	@Test
	public void subKeyWithUnknownImageTagHasNoIcon() {
		SubKeyData sub = new SubKeyData();
		sub.setImageTag("No_Such_Image");
		sub.loadImage(false, 40, 40);
		assertNull(sub.getImageIcon());
	}

	private static int countKeys(Component c) {
		int n = c instanceof IMEButton ? 1 : 0;
		if (c instanceof Container) {
			for (Component child : ((Container) c).getComponents()) {
				n += countKeys(child);
			}
		}
		return n;
	}
}
