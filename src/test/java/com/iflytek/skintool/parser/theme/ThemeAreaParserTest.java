package com.iflytek.skintool.parser.theme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.iflytek.skintool.util.ManageUtils;
import com.iflytek.skintool.util.ThemeUtils;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Test;

/** An area section of a skin's subject.ini, fed to the area parser the way SubjectParser does. */
public class ThemeAreaParserTest {

	private static final File SKIN = new File("bin", "theme-area-test-skin");

	@After
	public void removeSkin() {
		ThemeUtils.deleteDir(SKIN.getAbsolutePath());
	}

	/** Exported skins hold no animation.ini: the area then has no animation; with one, it is read. */
	@Test
	public void animationOfAnAreaIsRead() throws Exception {
		ManageUtils.setSkinFileName(SKIN.getName());
		ManageUtils.flag = true;
		ThemeAreaParser parser = new ThemeAreaParser(null);
		parser.parserProperty("ANIMATION", "Anim_Area");
		assertNull(parser.getmThemeAreaData().getThemeAnimationData());

		File ini = new File(SKIN, "720/layout/animation.ini");
		ini.getParentFile().mkdirs();
		Files.write(ini.toPath(), "[Anim_Area]\nDURATION=100\n".getBytes(StandardCharsets.UTF_8));
		parser = new ThemeAreaParser(null);
		parser.parserProperty("ANIMATION", "Anim_Area");
		assertEquals(100, parser.getmThemeAreaData().getThemeAnimationData().getDuration());
	}
}
