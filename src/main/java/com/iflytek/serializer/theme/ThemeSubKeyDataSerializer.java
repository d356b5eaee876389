/*
 * Serializes one sub-key's foreground styles for the key serializer. writeto stores each state's
 * style through the listener under the tag Style_<keyTag>_<STATE> and keeps the resulting table in
 * mStateProps under FORE_STATE_<keyTag>. Only that section name and the gravity string go into the
 * attributes. toIniString appends those sections after the base output.
 */
package com.iflytek.serializer.theme;

import com.iflytek.serializer.common.AbstractBaseSerializer;
import com.iflytek.serializer.utils.SerializerUtil;
import com.iflytek.skintool.domin.DataType;
import com.iflytek.skintool.domin.KeyState;
import com.iflytek.skintool.model.common.StyleData;
import com.iflytek.skintool.model.theme.ThemeSubKey;
import com.iflytek.skintool.util.SkinUtils;

import java.util.Map;
import java.util.TreeMap;

public class ThemeSubKeyDataSerializer extends
		AbstractBaseSerializer<ThemeSubKey> {

	/**
	 * Parallel to KEY_STATES_STRS by index. The order does not affect output, because states land
	 * in a TreeMap.
	 */
	int[] KEY_STATES = new int[] { KeyState.DISABLED, KeyState.FOCUSED, KeyState.NORMAL, KeyState.PRESSED, KeyState.SELECTED };
	
	String[] KEY_STATES_STRS = new String[] { "DISABLED",
			"FOCUSED", "NORMAL",
			"PRESSED", "SELECTED" };
	
	private TreeMap<String, TreeMap<String, String>> mStateProps = new TreeMap<String, TreeMap<String, String>>();
	
	@Override
	public String toIniString() {
		StringBuffer sb = new StringBuffer();
		sb.append(super.toIniString());
		
		for (Map.Entry<String, TreeMap<String, String>> entrySets : mStateProps
				.entrySet()) {
			SkinUtils.stringMerge(sb, entrySets.getKey());
			for (Map.Entry<String, String> entry : entrySets.getValue().entrySet()) {
				SkinUtils.stringMerge(sb, entry.getKey(), entry.getValue());
			}
		}
		return sb.toString();
	}
	
	@Override
	public TreeMap<String, String> writeto(ThemeSubKey object) {
		TreeMap<String, String> attr = new TreeMap<String, String>();
		attr.put("FORE_STATE",
				new StringBuilder("FORE_STATE_").append(object.getkeyTag()).toString());
		TreeMap<String, String> states = new TreeMap<String, String>();
		for (int i = 0; i < this.KEY_STATES.length; i++) {
			// The style set is looked up by state value, so it must be non-null. States without a
			// style are skipped.
			StyleData styleData = object.getSubKeyForegroundStyleSet().get(KEY_STATES[i]);
			if (styleData != null) {
				states.put(KEY_STATES_STRS[i], mListener.redirect(
						DataType.TYPE_STYLE_DATA, 
						new StringBuilder("Style_")
						.append(object.getkeyTag()).append("_")
						.append(KEY_STATES_STRS[i]).toString(), styleData));
			}
		}
		// The section is stored even when no state has a style, and a later sub-key with the same
		// keyTag replaces it.
		mStateProps.put(
				new StringBuilder("FORE_STATE_")
				.append(object.getkeyTag()).toString(), states);
		attr.put("GRAVITY", SerializerUtil.getGravityStr(object.getKeyGravity()));
		return attr;
	}

	@Override
	public String getTag(ThemeSubKey data) {
		// The tag ignores the data and only counts the entries in mProps.
		return new StringBuilder("SubKey_")
				.append(this.mProps.size()).toString();
	}

}
