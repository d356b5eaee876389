/*
 * Serializes a key into an attribute map and keeps extra per-state sections of its own. writeto
 * numbers everything with the size of mProps at call time and stores background and foreground
 * style tags per key state in mStateProps. It hands sub-keys to a nested
 * ThemeSubKeyDataSerializer, so the key's attributes hold only section names or the returned
 * strings. toIniString then appends the mStateProps sections after the base output. The nested
 * serializer shares this serializer's listener, so setListener must run before writeto.
 */
package com.iflytek.serializer.theme;

import com.iflytek.serializer.common.AbstractBaseSerializer;
import com.iflytek.serializer.interfaces.ISerializerListener;
import com.iflytek.serializer.utils.SerializerUtil;
import com.iflytek.skintool.domin.DataType;
import com.iflytek.skintool.domin.KeyState;
import com.iflytek.skintool.model.common.StyleData;
import com.iflytek.skintool.model.theme.ThemeKeyData;
import com.iflytek.skintool.model.theme.ThemeSubKey;
import com.iflytek.skintool.util.SkinUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

public class ThemeKeyDataSerializer extends
		AbstractBaseSerializer<ThemeKeyData> {

	/**
	 * Parallel to KEY_STATES_STRS: index i of one names the state in the other, so both must be
	 * changed together.
	 */
	int[] KEY_STATES = new int[] { KeyState.NORMAL, KeyState.PRESSED, KeyState.FOCUSED, KeyState.SELECTED, KeyState.DISABLED };
	String[] KEY_STATES_STRS = new String[] { "NORMAL",
			"PRESSED", "FOCUSED",
			"SELECTED", "DISABLED" };

	/**
	 * Maps a section name, such as Back_State_Key_0, to a map from state name to redirected style
	 * tag.
	 */
	private TreeMap<String, TreeMap<String, String>> mStateProps = new TreeMap<String, TreeMap<String, String>>();

	ThemeSubKeyDataSerializer mThemeSubKeyDataSerializer = new ThemeSubKeyDataSerializer();

	public ThemeKeyDataSerializer() {
	}

	@Override
	public void setListener(ISerializerListener listener) {
		super.setListener(listener);
		this.mThemeSubKeyDataSerializer.setListener(listener);
	}

	@Override
	public TreeMap<String, String> writeto(ThemeKeyData keyData) {
		// This is the suffix for every section this call creates. With three entries in mProps the
		// sections are Back_State_Key_3 and Fore_State_Key_3, and sub-keys are tagged
		// Key_3_Sub_Key_<gravity>.
		int cur = mProps.size();
		TreeMap<String, String> attr = new TreeMap<String, String>();
		if (keyData.getTypeAttr() != null) {
			attr.put("TYPE",
					SerializerUtil.array2str(keyData.getTypeAttr(), ","));
		}
		TreeMap<String, String> backState = new TreeMap<String, String>();
		for (int i = 0; i < KEY_STATES.length; i++) {
			StyleData styleData = keyData.getBackgroundStyle(KEY_STATES[i]);
			if (styleData != null) {
				backState.put(KEY_STATES_STRS[i], mListener.redirect(
						DataType.TYPE_STYLE_DATA, styleData.getTag(), styleData));
			}
		}
		// A key with no background style in any state gets neither a section nor a BACK_STATE
		// attribute.
		if (backState.size() > 0) {
			mStateProps.put(
					new StringBuilder("Back_State_Key_")
							.append(cur).toString(), backState);
			attr.put("BACK_STATE",
					new StringBuilder("Back_State_Key_")
							.append(cur).toString());
		}
		TreeMap<String, String> foreState = new TreeMap<String, String>();
		for (int i = 0; i < KEY_STATES.length; i++) {
			StyleData styleData = keyData.getForegroundStyle(KEY_STATES[i]);
			if (styleData != null) {
				foreState.put(KEY_STATES_STRS[i], mListener.redirect(
						DataType.TYPE_STYLE_DATA, styleData.getTag(), styleData));
			}
		}
		if (foreState.size() > 0) {
			mStateProps.put(
					new StringBuilder("Fore_State_Key_")
							.append(cur).toString(), foreState);
			attr.put("FORE_STATE",
					new StringBuilder("Fore_State_Key_")
							.append(cur).toString());
		}

		HashMap<Integer, HashMap<Integer, StyleData>> subKeys = keyData
				.getAllSubKeyForground();
		String subStr = "";
		if (subKeys != null) {
			// Each gravity's state-to-style map is wrapped in a ThemeSubKey and handed to the
			// nested serializer, and the returned strings are appended in HashMap iteration order.
			for (int key : subKeys.keySet()) {
				HashMap<Integer, StyleData> subKeyStyleDatas = subKeys.get(key);
				ThemeSubKey themeSubKey = new ThemeSubKey();
				themeSubKey.setKeyGravity(key);
				themeSubKey.setSubKeyForegroundStyleSet(subKeyStyleDatas);
				subStr += mThemeSubKeyDataSerializer.serializeData(
						DataType.TYPE_SUBKEY_DATA,
						new StringBuilder("Key_")
								.append(cur).append("_Sub_Key_")
								.append(key).toString(), themeSubKey);
			}
			// SUB_KEY is written whenever the map is non-null, so an empty map gives an empty
			// string.
			attr.put("SUB_KEY", subStr);
		}

		return attr;
	}

	@Override
	public String toIniString() {
		StringBuffer sb = new StringBuffer();
		sb.append(super.toIniString());

		// Sections come out in string order of their names, so Back_State_Key_10 precedes
		// Back_State_Key_2.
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
	public boolean isExist(ThemeKeyData data) {
		if (this.mProps.size() != 0) {
			String typeStr = SerializerUtil.array2str(data.getTypeAttr(), ",");
			if (typeStr == null) {
				return false;
			}
			for (TreeMap<String, String> item : this.mProps.values()) {
				if (item.containsKey("TYPE")) {
					if (item.get("TYPE").equals(typeStr)) {
						return true;
					}
				}
			}
			return false;
		}
		return false;
	}

	@Override
	public String getTag(ThemeKeyData data) {
		if (data.getkeyTag() != null) {
			return data.getkeyTag();
		}
		return new StringBuilder("Key_")
				.append(this.mProps.size()).toString();
	}

}
