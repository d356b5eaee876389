/*
 * Each test builds one model object, runs a single serializer on it and checks what comes out.
 * That is the key-to-value map, the stored key set or, for the package writer, a file on disk. The
 * layout and theme-layout serializers are given a listener that returns the tag it receives, so
 * the names checked depend only on the serializer.
 */
package com.iflytek.serializer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.TreeMap;

import org.junit.Test;

import com.iflytek.serializer.layout.ComposingDataSerializer;
import com.iflytek.serializer.layout.LayoutDataSerializer;
import com.iflytek.serializer.layout.SubKeyDataSerializer;
import com.iflytek.serializer.theme.ThemeKeyBoardDataSerializer;
import com.iflytek.serializer.theme.ThemeLayoutDataSerializer;
import com.iflytek.serializer.utils.ThemePackageWriter;
import com.iflytek.skintool.front.controler.EditorTestSupport;
import com.iflytek.skintool.model.common.StyleData;
import com.iflytek.skintool.model.layout.ComposingData;
import com.iflytek.skintool.model.layout.LayoutData;
import com.iflytek.skintool.model.layout.SubKeyData;
import com.iflytek.skintool.model.theme.ThemeKeyboardData;
import com.iflytek.skintool.model.theme.ThemeLayoutData;

/** The serializers other than SerializerUtil, each given one plain object. */
public class SerializersTest extends EditorTestSupport {

	/**
	 * Foreground styles are set for indices 2 and 3 only. The written map must still hold the
	 * fixed text colour key but no valid text colour key.
	 */
	@Test
	public void composingWithoutValidStyleKeepsTheOtherColours() {
		ComposingData composing = new ComposingData();
		composing.setBackgroundStyle(new StyleData());
		composing.setForegroundStyle(2, new StyleData());
		composing.setForegroundStyle(3, new StyleData());
		TreeMap<String, String> attr = new ComposingDataSerializer().writeto(composing);
		assertTrue(attr.containsKey("COMPOSING_TEXT_COLOR_FIXED"));
		assertFalse(attr.containsKey("COMPOSING_TEXT_COLOR_VALID"));
	}

	@Test
	public void subKeyWritesItsTargetMode() {
		SubKeyData subKey = new SubKeyData();
		subKey.setTarget(3);
		subKey.setTargetModeStr("Py_26");
		TreeMap<String, String> attr = new SubKeyDataSerializer().writeto(subKey);
		assertEquals("3", attr.get("TARGET"));
		assertEquals("Py_26", attr.get("TARGET_MODE"));
	}

	/**
	 * An entry with no type attribute is serialized before one with type 1. Both must end up as
	 * separate keys, so the typed one is neither dropped nor merged into the untyped one, for
	 * keyboards and layouts alike.
	 */
	@Test
	public void typedEntryAfterUntypedOneIsStoredToo() {
		ThemeKeyBoardDataSerializer keyboards = new ThemeKeyBoardDataSerializer();
		ThemeKeyboardData typedKeyboard = new ThemeKeyboardData();
		typedKeyboard.setTypeAttr(new int[] {1});
		keyboards.serializeData(new ThemeKeyboardData());
		keyboards.serializeData(typedKeyboard);
		assertEquals(2, keyboards.getKeySet().size());

		ThemeLayoutDataSerializer layouts = new ThemeLayoutDataSerializer();
		layouts.setListener((type, tag, object) -> tag);
		ThemeLayoutData typedLayout = new ThemeLayoutData();
		typedLayout.setTypeAttr(new int[] {1});
		layouts.serializeData(new ThemeLayoutData());
		layouts.serializeData(typedLayout);
		assertEquals(2, layouts.getKeySet().size());
	}

	/**
	 * With tag Py_9 the style and dimension names get different prefixes, Style_ and Dimens_, so
	 * the two sections never share a name.
	 */
	@Test
	public void layoutDimensAreNamedApartFromItsStyle() {
		LayoutDataSerializer serializer = new LayoutDataSerializer();
		serializer.setListener((type, tag, object) -> tag);
		LayoutData layout = new LayoutData();
		layout.setTag("Py_9");
		TreeMap<String, String> attr = serializer.writeto(layout);
		assertEquals("Style_Py_9", attr.get("STYLE"));
		assertEquals("Dimens_Py_9", attr.get("DIMENS"));
	}

	/**
	 * genPackage(dir, "skin") must nest the ini files under dir/skin/720/layout rather than
	 * writing them into dir itself. subject.ini is the one checked.
	 */
	@Test
	public void themePackageIniFilesGoInsideThePackageFolder() throws Exception {
		openDefaultTemplate();
		File dir = tmp.newFolder();
		new ThemePackageWriter().genPackage(dir, "skin");
		assertTrue(new File(dir, "skin/720/layout/subject.ini").isFile());
	}
}
