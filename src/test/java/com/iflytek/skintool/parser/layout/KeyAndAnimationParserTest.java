/*
 * Tests write small key, style and animation ini files under bin/<skin>/720/layout/, point
 * ManageUtils at that skin with flag set to true, and run a parser on one section tag. The
 * returned models are checked by their style tags and numbers. @Before writes the files afresh and
 * @After deletes the whole skin folder, so each test starts from the same files.
 */
package com.iflytek.skintool.parser.layout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.iflytek.skintool.model.layout.AnimationData;
import com.iflytek.skintool.model.layout.KeyData;
import com.iflytek.skintool.model.layout.SubKeyData;
import com.iflytek.skintool.parser.common.StyleParser;
import com.iflytek.skintool.util.ManageUtils;
import com.iflytek.skintool.util.ThemeUtils;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** Key and animation sections read from bin/<skin>/720/layout/, the way the skin side is read. */
public class KeyAndAnimationParserTest {

	private static final File SKIN = new File("bin", "key-parser-test-skin");

	@Before
	public void writeSkin() throws Exception {
		// Key K has its own state sections FP and BP and two sub-keys; A has only text, while B
		// has its own states FS and BS, each naming one style through NORMAL.
		write("key.ini", "[K]\nFORE_STATE=FP\nBACK_STATE=BP\nSUB_KEY=A,B\n[A]\nTEXT=a\n[B]\nFORE_STATE=FS\nBACK_STATE=BS\n"
				+ "[FP]\nNORMAL=S_FP\n[BP]\nNORMAL=S_BP\n[FS]\nNORMAL=S_FS\n[BS]\nNORMAL=S_BS\n");
		write("style.ini", "[S_FP]\nTEXT_SIZE=1\n[S_BP]\nTEXT_SIZE=2\n[S_FS]\nTEXT_SIZE=3\n[S_BS]\nTEXT_SIZE=4\n");
		// A2 has no REPEAT_CNT, so its repeat count must stay 0 rather than keep A1's 2.
		write("animation.ini", "[A1]\nDURATION=100\nREPEAT_CNT=2\n[A2]\nDURATION=200\n");
		ManageUtils.setSkinFileName(SKIN.getName());
		ManageUtils.flag = true;
	}

	@After
	public void removeSkin() {
		ThemeUtils.deleteDir(SKIN.getAbsolutePath());
	}

	private static void write(String ini, String text) throws Exception {
		// Every ini goes into 720/layout/ under the skin folder; mkdirs builds that path the first
		// time.
		File file = new File(SKIN, "720/layout/" + ini);
		file.getParentFile().mkdirs();
		Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
	}

	/** The key's FORE_STATE and BACK_STATE are read before its SUB_KEY (hash order) and stay the key's. */
	@Test
	public void subKeysLeaveTheKeysStatesToTheKey() {
		KeyParser parser = new KeyParser(null);
		parser.setStyleParser(new StyleParser(null));
		parser.setParserObject(1);
		KeyData key = (KeyData) parser.getParserResult("K");
		// State 1 holds the style named by NORMAL, here S_FP from section FP.
		assertEquals("S_FP", key.getForeStateSet().get(1).getTag());
		assertEquals("S_BP", key.getBackStateSet().get(1).getTag());
		List<SubKeyData> subKeys = key.getSubKeys();
		// Sub-key A names no FORE_STATE and gets none, while B gets S_FS; neither takes over the
		// key's FP.
		assertNull(subKeys.get(0).getForegroundStyle());
		assertEquals("S_FS", subKeys.get(1).getForegroundStyle().get(1).getTag());
	}

	@Test
	public void eachAnimationTagGetsItsOwnData() {
		AnimationParser parser = new AnimationParser(null);
		parser.setParserObject(false, 1);
		AnimationData first = (AnimationData) parser.getParserResult("A1");
		// A2 is parsed right after A1 on the same parser, so the checks show the second result
		// does not carry A1's values.
		AnimationData second = (AnimationData) parser.getParserResult("A2");
		assertEquals(100, first.getDuration());
		assertEquals(0, second.getRepeatCount());
	}
}
