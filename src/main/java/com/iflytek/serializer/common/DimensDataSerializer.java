/*
 * Maps a DimensData to padding, margin, size, position, minimum size and page-size keys. Most
 * values come from private string fields read by name through reflection. If one of those fields
 * is renamed, its lookup returns null and its key is silently left out.
 */
package com.iflytek.serializer.common;

import com.iflytek.serializer.utils.SerializerUtil;
import com.iflytek.skintool.model.common.DimensData;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.TreeMap;

public class DimensDataSerializer extends AbstractBaseSerializer<DimensData> {

	@Override
	public TreeMap<String, String> writeto(DimensData object) {
		TreeMap<String, String> attr = new TreeMap<String, String>();

		// Each getReflectField call repeats the lookup, so the field is read once for the check
		// and again for the value.
		if (getReflectField(object, "mPaddingStrings") != null) {
			attr.put("PADDING",
					SerializerUtil.array2str(Arrays.asList((String[]) getReflectField(object, "mPaddingStrings")),
							","));
		}

		if (getReflectField(object, "mMarginStrings") != null) {
			attr.put("MARGIN",
					SerializerUtil.array2str(Arrays.asList((String[]) getReflectField(object, "mMarginStrings")), ","));
		}

		// SIZE and POS need both halves; if either is null neither value is written.
		if (getReflectField(object, "mWidthString") != null && getReflectField(object, "mHeightString") != null) {
			String[] sizes = { (String) getReflectField(object, "mWidthString"),
					(String) getReflectField(object, "mHeightString") };
			attr.put("SIZE", SerializerUtil.array2str(Arrays.asList(sizes), ","));
		}

		if (getReflectField(object, "mXString") != null && getReflectField(object, "mYString") != null) {
			String[] pos = { (String) getReflectField(object, "mXString"), (String) getReflectField(object, "mYString") };
			attr.put("POS", SerializerUtil.array2str(Arrays.asList(pos), ","));
		}

		if (getReflectField(object, "mMinWidthString") != null) {
			attr.put("MIN_WIDTH", (String) getReflectField(object, "mMinWidthString"));
		}

		if (getReflectField(object, "mMinHeightString") != null) {
			attr.put("MIN_HEIGHT", (String) getReflectField(object, "mMinHeightString"));
		}

		if (object.getRowCount() != 0 && object.getColumnCount() != 0) {
			// For 4 rows and 10 columns this writes "4x10"; a zero in either count omits the key.
			attr.put("PAGE_SIZE",
					new StringBuilder().append(object.getRowCount()).append("x").append(object.getColumnCount())
							.toString());
		}

		return attr;
	}

	/**
	 * Uses getDeclaredField on the runtime class, so only fields declared directly on that class
	 * are found, not inherited ones; lookup or access failures print a stack trace and yield null.
	 */
	private Object getReflectField(DimensData object, String fieldName) {
		try {
			Field field = object.getClass().getDeclaredField(fieldName);
			field.setAccessible(true);
			return field.get(object);
		} catch (NoSuchFieldException e) {
			e.printStackTrace();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		}
		return null;
	}

	@Override
	public String getTag(DimensData data) {
		return "Dimens_" + mProps.size();
	}
}
