/*
 * Checks four ThemeUtils helpers. An archive unpacked into bin/ must land where ManageUtils builds
 * the skin's ini paths. The font list must come from the folder named by the skintool.fonts system
 * property and keep only .ttf names. splitString must handle a trailing backslash, and copyFile
 * into a folder that does not exist must give null.
 */
package com.iflytek.skintool.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Test;

public class ThemeUtilsTest {

	@Test
	public void unpackedSkinLandsUnderBinWhereManageUtilsLooksForItsIniFiles() throws Exception {
		File archive = File.createTempFile("pathskin", ".it");
		try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(archive))) {
			// The entry path begins with the skin folder name, so unpacking into bin/ gives
			// bin/pathskin/720/layout/subject.ini.
			zip.putNextEntry(new ZipEntry("pathskin/720/layout/subject.ini"));
			zip.write("[SUBJECT]\n".getBytes("UTF-8"));
		}
		File bin = new File(System.getProperty("user.dir"), "bin");
		// Any pathskin folder left in bin/ by an earlier run is removed first.
		ThemeUtils.deleteDir(new File(bin, "pathskin").getPath());

		ThemeUtils.unZip(archive.getPath(), bin.getPath() + File.separator);

		ManageUtils.setSkinFileName("pathskin");
		ManageUtils.flag = true;
		File subject = new File(ManageUtils.getDefaultThemeFilePath(0)
				+ ManageUtils.getDefaultThemeIniFilePath() + "subject.ini");
		assertTrue(subject.isFile());
		// Three parents up from subject.ini are layout, 720 and pathskin, so the ini path must
		// resolve into the unpacked folder.
		assertEquals(new File(bin, "pathskin").getCanonicalPath(),
				subject.getParentFile().getParentFile().getParentFile().getCanonicalPath());
	}

	@Test
	public void fontListComesFromTheFolderTheSettingNames() throws Exception {
		File dir = Files.createTempDirectory("fonts").toFile();
		new File(dir, "A.TTF").createNewFile();
		new File(dir, "b.ttf").createNewFile();
		new File(dir, "c.otf").createNewFile();
		System.setProperty("skintool.fonts", dir.getPath());

		List<String> names = new ArrayList<String>();
		for (File f : ThemeUtils.getTTFFileFromDir()) {
			names.add(f.getName());
		}
		Collections.sort(names);
		// A.TTF is kept and c.otf dropped, so the extension match ignores case and takes only ttf.
		assertEquals(List.of("A.TTF", "b.ttf"), names);
	}

	@Test
	public void aListEndingInABackslashSplitsWithoutError() {
		// The input is "a", a comma and one backslash, which comes back as its own last element.
		assertArrayEquals(new String[] {"a", "\\"}, ThemeUtils.splitString("a,\\", ","));
	}

	@Test
	public void copyIntoAMissingFolderGivesNoName() throws Exception {
		File src = File.createTempFile("pic", ".png");
		String missing = Files.createTempDirectory("dest").toFile().getPath() + File.separator + "missing" + File.separator;
		// The destination's "missing" folder is never created, so no name comes back.
		assertNull(ThemeUtils.copyFile(src.getPath(), "pic.png", missing));
	}
}
