/*
 * Serializes a layout into an attribute map with a comma-joined TYPE, a STYLE tag from the
 * listener, a SHOW_MODE ordinal and a ZOOM_RECT. isExist and getTag follow the same TYPE match and
 * numbered fallback as the keyboard serializer.
 */
package com.iflytek.serializer.theme;

import com.iflytek.serializer.common.AbstractBaseSerializer;
import com.iflytek.serializer.utils.SerializerUtil;
import com.iflytek.skintool.domin.DataType;
import com.iflytek.skintool.model.theme.ThemeLayoutData;

import java.util.TreeMap;

public class ThemeLayoutDataSerializer extends
		AbstractBaseSerializer<ThemeLayoutData> {

	@Override
	public TreeMap<String, String> writeto(ThemeLayoutData data) {

		TreeMap<String, String> attr = new TreeMap<String, String>();
		if (data.getTypeAttr() != null) {
			attr.put("TYPE", SerializerUtil.array2str(data.getTypeAttr(), ","));
		}
		// STYLE is written on every call, even when the layout has no style tag or style.
		attr.put("STYLE", mListener.redirect(DataType.TYPE_STYLE_DATA,
				data.getStyleTag(), data.getStyle()));
		// Zoom is written as no SHOW_MODE entry, the same as a null mode. Other modes are stored
		// as their enum ordinal.
		if (data.getShowMode() != null
				&& data.getShowMode() != ThemeLayoutData.ShowMode.Zoom) {
			attr.put("SHOW_MODE", new StringBuilder().append(
					data.getShowMode().ordinal()).toString());
		}
		if (data.getRectZ() != null) {
			// Corners go out in the order x1, y1, x2, y2.
			int[] rect = { data.getRectZ().mX1, data.getRectZ().mY1,
					data.getRectZ().mX2, data.getRectZ().mY2 };
			attr.put("ZOOM_RECT",
					SerializerUtil.array2str(rect, ","));
		}

		return attr;
	}

	@Override
	public boolean isExist(ThemeLayoutData data) {
		if (this.mProps.size() != 0) {
			
			String typeStr = SerializerUtil.array2str(data.getTypeAttr(), ",");
			if(typeStr == null){
				return false;
			}
			for (TreeMap<String, String> item : this.mProps.values()) {
				if(typeStr.equals(item.get("TYPE"))){
					return true;
				}
			}
			return false;
		}
		return false;
	}

	@Override
	public String getTag(ThemeLayoutData data) {
		if (data.getmLayoutTag() != null) {
			return data.getmLayoutTag();
		}
		return new StringBuilder("Layout_")
				.append(this.mProps.size()).toString();
	}
}
