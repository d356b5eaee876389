/*
 * Checks that changeIniData finds a section of style.ini under <dir>/480/layout/ and rewrites its
 * BG_COLOR with the given colour. A section that is absent or has no lines leaves the file byte
 * for byte as it was. The timeout makes a hanging call fail after 20 seconds.
 */
package com.iflytek.skintool.parser.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.iflytek.skintool.domin.BasePictureData;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ThemeFileParserTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/** A new colour for a section: an absent or empty section leaves the ini as it was. */
	@Test(timeout = 20000)
	public void changeIniDataRewritesOnlyAFoundSection() throws Exception {
		File ini = new File(tmp.getRoot(), "480/layout/style.ini");
		ini.getParentFile().mkdirs();
		String text = "[Empty]\n[Style_Bg]\nBG_COLOR=0xff000000\n";
		Files.write(ini.toPath(), text.getBytes(StandardCharsets.UTF_8));
		BasePictureData colour = new BasePictureData();
		colour.setPictureColor(0xff00ff00);
		ThemeFileParser parser = new ThemeFileParser();
		String dir = tmp.getRoot().getPath() + File.separator;

		parser.changeIniData(colour, null, dir, "style.ini", "Absent");
		assertEquals(text, read(ini));
		// When the section is absent, no tmp.ini is left beside style.ini.
		assertFalse(new File(ini.getParentFile(), "tmp.ini").exists());
		parser.changeIniData(colour, null, dir, "style.ini", "Empty");
		assertEquals(text, read(ini));
		parser.changeIniData(colour, null, dir, "style.ini", "Style_Bg");
		// Only the value changes, from 0xff000000 to the 0xff00ff00 set above; [Empty] and the
		// section order stay.
		assertEquals("[Empty]\n[Style_Bg]\nBG_COLOR=0xff00ff00\n", read(ini));
	}

	private static String read(File file) throws Exception {
		return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
	}
}
