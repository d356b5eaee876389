/*
 * Writes a layout's top-level attributes into a sorted map. The composing, candidate, keyboard,
 * style and dimension objects are delegated to the listener, and the map stores the strings it
 * returns. COMP, STYLE, HCR, HCR_RECT, BASELINE_HEIGHT and PREINPUT_TEXT_SUPPORT appear only when
 * their source is set, while the other entries are always written.
 */
package com.iflytek.serializer.layout;

import com.iflytek.serializer.common.AbstractBaseSerializer;
import com.iflytek.serializer.utils.SerializerUtil;
import com.iflytek.skintool.domin.DataType;
import com.iflytek.skintool.model.layout.LayoutData;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.TreeMap;

public class LayoutDataSerializer extends AbstractBaseSerializer<LayoutData> {

	@Override
	public TreeMap<String, String> writeto(LayoutData layoutData) {
		TreeMap<String, String> attr = new TreeMap<String, String>();

		attr.put("NAME", layoutData.getName());

		if (layoutData.getComposingStr() != null) {
			// The composing section is referenced by the layout's own composing string, not by a
			// name derived from the layout tag.
			attr.put("COMP", mListener.redirect(DataType.TYPE_COMP_DATA,
					layoutData.getComposingStr(), layoutData.getComposingData()));
		}
		attr.put("CAND", mListener.redirect(DataType.TYPE_CANDIDATE_DATA,
				layoutData.getCandidateStr(), layoutData.getCandidates()));
		attr.put("KEYBOARD", mListener.redirect(DataType.TYPE_KEYBOARD_DATA,
				layoutData.getKeyboardStr(), layoutData.getKeyboards()));

		if (layoutData.getStyle() != null) {
			attr.put("STYLE", mListener.redirect(DataType.TYPE_STYLE_DATA,
					"Style_" + layoutData.getTag(), layoutData.getStyle()));
		}

		attr.put("DIMENS", mListener.redirect(DataType.TYPE_DIMENS_DATA,
				"Dimens_" + layoutData.getTag(), layoutData.getDimensData()));
		// LAYOUT is the enum ordinal as text, so the third layout type is written as "2".
		attr.put("LAYOUT", layoutData.getLayoutType().ordinal() + "");

		// HCR 属性只在 > 0 时写出该项
		if (layoutData.getHcrSupport().ordinal() != 0) {
			attr.put("HCR", layoutData.getHcrSupport().ordinal() + "");
		}

		// mHcrRectStrings is read by reflection. When the field is null or cannot be read,
		// HCR_RECT is left out.
		if (this.getReflectField(layoutData, "mHcrRectStrings") != null) {
			String[] hcrRectStrings = (String[]) this.getReflectField(layoutData, "mHcrRectStrings");
			attr.put("HCR_RECT", SerializerUtil.array2str(Arrays.asList(hcrRectStrings), ","));
		}

		// A baseline height of exactly 0 is treated as unset, while 12.5 is written as "12.5" by
		// float-to-string concatenation.
		if (layoutData.getBaseLineHeight() != 0f) {
			attr.put("BASELINE_HEIGHT", layoutData.getBaseLineHeight() + "");
		}

		// The boolean is stored as 1 or 0 rather than true or false.
		attr.put("MULTITOUCH", (layoutData.isMultiTouchSupport() == true) ? "1" : "0");
		attr.put("MODE", layoutData.getShowModeStr());
		attr.put("STYLE_TYPE", Integer.toString(layoutData.getThemeType()));

		if (layoutData.getPreInputText() != null)
			attr.put("PREINPUT_TEXT_SUPPORT", layoutData.getPreInputText());
		return attr;
	}

	/**
	 * 通过反射获取值
	 * 
	 * @param object
	 *            目标对象
	 * @param fieldName
	 *            属性名
	 * @return 属性值
	 */
	private Object getReflectField(LayoutData object, String fieldName) {
		try {
			// Looks the field up on the runtime class only. Any reflection failure prints the
			// trace and yields null, which the caller treats as an absent value.
			Field field = object.getClass().getDeclaredField(fieldName);
			field.setAccessible(true);
			return field.get(object);
		} catch (NoSuchFieldException e) {
			e.printStackTrace();
			return null;
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
			return null;
		} catch (IllegalAccessException e) {
			e.printStackTrace();
			return null;
		}
	}

	@Override
	public String getTag(LayoutData data) {
		return data.getTag();
	}

}
