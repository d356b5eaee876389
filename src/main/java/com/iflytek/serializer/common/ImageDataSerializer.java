/*
 * Maps an ImageData to source, density, nine-patch divider, alpha and type keys, reading the
 * divider strings from private fields by reflection.
 */
package com.iflytek.serializer.common;

import com.iflytek.serializer.utils.SerializerUtil;
import com.iflytek.skintool.model.common.ImageData;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.TreeMap;

public class ImageDataSerializer extends AbstractBaseSerializer<ImageData> {

	@Override
	public TreeMap<String, String> writeto(ImageData object) {
		TreeMap<String, String> attr = new TreeMap<String, String>();
		// SRC is always written, even when the name is null.
		attr.put("SRC", object.getImageSrcName());

		if (object.getDensity() != 0) {
			attr.put("DENSITY", new StringBuilder().append(object.getDensity()).toString());
		}

		// 九宫格分割参数，全为0时不输出
		try {
			Field field = object.getClass().getDeclaredField("mXDivsStr");
			field.setAccessible(true);

			if (field.get(object) != null) {
				String[] divs = (String[]) field.get(object);
				// Only the first two entries are checked: {"0", " 0"} is skipped, {"0", "12"} is
				// written; an array shorter than two throws.
				if (divs == null || ("0".equals(divs[0].trim()) && "0".equals(divs[1].trim()))) {

				} else {

					attr.put("X_DIVS", SerializerUtil.array2str(Arrays.asList(divs), ","));
				}
			}

			field = object.getClass().getDeclaredField("mYDivsStr");
			field.setAccessible(true);

			if (field.get(object) != null) {
				String[] divs = (String[]) field.get(object);
				if (divs == null || ("0".equals(divs[0].trim()) && "0".equals(divs[1].trim()))) {

				} else {

					attr.put("Y_DIVS", SerializerUtil.array2str(Arrays.asList(divs), ","));
				}
			}

			if (object.getAlpha() != 255) {
				attr.put("ALPHA", new StringBuilder().append(object.getAlpha()).toString());
			}
			if (object.getType() != -1) {
				attr.put("IMG_TYPE", object.getType() + "");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}


		return attr;
	}

	@Override
	public String getTag(ImageData data) {
		return "Image_" + mProps.size();
	}
}
