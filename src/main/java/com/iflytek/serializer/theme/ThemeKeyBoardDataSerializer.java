/*
 * Turns a keyboard model into an attribute map. TYPE joins its type values with commas, and STYLE
 * holds the tag the listener returns after it hands the style data to another serializer. isExist
 * matches a keyboard against the TYPE values already held in mProps, and getTag falls back to a
 * name numbered by the size of mProps.
 */
package com.iflytek.serializer.theme;

import com.iflytek.serializer.common.AbstractBaseSerializer;
import com.iflytek.serializer.utils.SerializerUtil;
import com.iflytek.skintool.domin.DataType;
import com.iflytek.skintool.model.theme.ThemeKeyboardData;

import java.util.TreeMap;

public class ThemeKeyBoardDataSerializer extends
		AbstractBaseSerializer<ThemeKeyboardData> {

	public ThemeKeyBoardDataSerializer() {
		super();
	}

	@Override
	public TreeMap<String, String> writeto(ThemeKeyboardData keyboardData) {
		TreeMap<String, String> attr = new TreeMap<String, String>();
		if (keyboardData.getTypeAttr() != null) {
			attr.put("TYPE",
					SerializerUtil.array2str(keyboardData.getTypeAttr(), ","));
		}
		if(keyboardData.getStyleData() != null) {
			attr.put("STYLE", mListener.redirect(
					DataType.TYPE_STYLE_DATA, keyboardData.getmTag(),
					keyboardData.getStyleData()));
		}
		return attr;
	}
	
	
	@Override
	public boolean isExist(ThemeKeyboardData data) {
		// With nothing in mProps the answer is false before any TYPE string is built.
		if(this.mProps.size() != 0){
			String typeStr = SerializerUtil.array2str(data.getTypeAttr(), ",");
			if(typeStr == null){
				return false;
			}
			for (TreeMap<String, String> item : this.mProps.values()) {
				// equals is called on typeStr, so an entry without TYPE yields null here and
				// simply does not match.
				if(typeStr.equals(item.get("TYPE"))){
					return true;
				}
			}
			return false;
		}
		return false;
	}

	@Override
	public String getTag(ThemeKeyboardData data) {
		if(data.getmTag()!=null){
			return data.getmTag();
		}
		return new StringBuilder("Keyboard_")
				.append(this.mProps.size()).toString();
	}

}
