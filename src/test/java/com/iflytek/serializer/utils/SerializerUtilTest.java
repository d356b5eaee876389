/*
 * Builds ini text with SerializerUtil and reads it back with ThemeFileParser to prove the two
 * agree. The other tests check that empty arrays become null and that code 0 is turned into text
 * for key operation and gravity.
 */
package com.iflytek.serializer.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;

import org.junit.Test;

import com.iflytek.skintool.parser.utils.ThemeFileParser;

public class SerializerUtilTest {

	@Test
	public void iniTextReadsBackToTheSameSectionsAndValues() {
		TreeMap<String, TreeMap<String, String>> props = new TreeMap<String, TreeMap<String, String>>();
		TreeMap<String, String> style = new TreeMap<String, String>();
		style.put("TEXT_COLOR", "0xff202020");
		// A null value must come back as an empty string, not as a missing key.
		style.put("IMAGE", null);
		props.put("Style_Key", style);
		TreeMap<String, String> image = new TreeMap<String, String>();
		image.put("X_DIVS", "10,50");
		props.put("Image_Key", image);

		String ini = SerializerUtil.toIniString(props);
		Map<String, Properties> read = new ThemeFileParser()
				.getStreamProperties(new ByteArrayInputStream(ini.getBytes(StandardCharsets.UTF_8)));

		assertEquals(2, read.size());
		assertEquals("0xff202020", read.get("Style_Key").getProperty("TEXT_COLOR"));
		assertEquals("", read.get("Style_Key").getProperty("IMAGE"));
		assertEquals("10,50", read.get("Image_Key").getProperty("X_DIVS"));
	}

	@Test
	public void emptyArraysGiveNull() {
		assertNull(SerializerUtil.array2str(new int[0], ","));
		assertNull(SerializerUtil.array2str(new float[0], ","));
	}

	/**
	 * The timeout turns a loop that never ends on operation 0 into a failed test instead of a hung
	 * build.
	 */
	@Test(timeout = 5000)
	public void keyOperationOfZeroEnds() {
		assertEquals("0", SerializerUtil.getKeyOperationStr(0));
	}

	@Test
	public void keyGravityWithoutSideOrCenterIsEmpty() {
		// Gravity 0 carries neither side nor centre, so the expected text is empty rather than
		// null.
		assertEquals("", SerializerUtil.getKeyGravityStr(0));
	}
}
