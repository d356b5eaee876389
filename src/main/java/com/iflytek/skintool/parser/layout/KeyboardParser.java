/*
 * Builds KeyboardData for one section of keyboard.ini, or of another file set with setFileName,
 * reading its style, dimensions, types and list of areas. getParserResult parses the section and,
 * when a SELECTOR lists mode tags, returns a SelectorData holding one clone per mode. The style
 * and dimens parsers are shared with the AreaParserImpl that parses each AREA_SET tag. If none
 * were set, getParserResult creates them with the current layoutType.
 */
package com.iflytek.skintool.parser.layout;

import com.iflytek.skintool.model.common.BaseData;
import com.iflytek.skintool.model.common.DimensData;
import com.iflytek.skintool.model.layout.KeyboardData;
import com.iflytek.skintool.model.layout.SelectorData;
import com.iflytek.skintool.parser.common.BaseParser;
import com.iflytek.skintool.parser.common.DimensParser;
import com.iflytek.skintool.parser.common.StyleParser;
import com.iflytek.skintool.util.ThemeUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 键盘布局属性解析器
 */
public class KeyboardParser extends BaseParser {

	private StyleParser mStyleParser;

	private DimensParser mDimensParser;

	private AreaParserImpl mAreaParser;

	private KeyboardData mKeyboardData;

	private String[] mModeKeyboardStrArray;

	public KeyboardParser(Object mContext) {
		super(mContext);
		mFileName = "keyboard.ini";
		// Created once per parser; the setters below keep it on the same style and dimens parsers
		// as this one.
		mAreaParser = new AreaParserImpl(mContext);
	}

	/**
	 * 设置样式解析器。
	 * 
	 * @param mStyleParser
	 */
	public void setStyleParser(StyleParser mStyleParser) {
		this.mStyleParser = mStyleParser;
		// 同时传给Area解析器。
		mAreaParser.setStyleParser(mStyleParser);
	}

	/**
	 * 设置尺寸解析器。
	 * 
	 * @param mDimensParser
	 */
	public void setDimensParser(DimensParser mDimensParser) {
		this.mDimensParser = mDimensParser;
		// 同时传给Area解析器。
		mAreaParser.setDimensParser(mDimensParser);
	}

	@Override
	public void clear() {
		super.clear();
		mStyleParser = null;
		// Dropped so the next getParserResult builds new ones, which are then also given to the
		// area parser.
		mDimensParser = null;
	}

	@Override
	public BaseData getParserResult(String tag) {
		if (mStyleParser == null) {
			mStyleParser = new StyleParser(mContext);
			// 传入主题的类型。
			mStyleParser.setParserObject(layoutType);
			mAreaParser.setStyleParser(mStyleParser);
		}
		if (mDimensParser == null) {
			mDimensParser = new DimensParser(mContext);
			mDimensParser.setParserObject(layoutType);
			mAreaParser.setDimensParser(mDimensParser);
		}
		String keyboardTag = mFileName + mLandscape;
		Map<String, Object> keyboardDataPool = mAllDataPool.get(keyboardTag);
		keyboardDataPool = new HashMap<String, Object>();
		BaseData mModeKeyboardData = null;
		if (mModeKeyboardData == null) {
			mModeKeyboardStrArray = null;
			mKeyboardData = new KeyboardData();
			parserProperties(tag);
			if (mModeKeyboardStrArray != null
					&& mModeKeyboardStrArray.length > 0) {
				mModeKeyboardData = new SelectorData();
				mModeKeyboardData.setTag(tag);
				((SelectorData) mModeKeyboardData).setDimens(mKeyboardData
						.getDimensData());
				// mKeyboardData is reused across modes with only its dimensions reset, so each
				// mode's values are layered over the base section and the modes before it: if mode
				// a sets STYLE and mode b does not, b's clone keeps a's style.
				for (int i = 0; i < mModeKeyboardStrArray.length; i++) {
					mKeyboardData.setDimensData(new DimensData());
					parserProperties(mModeKeyboardStrArray[i]);
					mKeyboardData.setTag(mModeKeyboardStrArray[i]);
					KeyboardData keyboardData = mKeyboardData.clone();
					((SelectorData) mModeKeyboardData).addData(keyboardData);
				}
			} else {
				mKeyboardData.setTag(tag);
				// Without modes the live KeyboardData itself is returned and pooled, not a clone.
				mModeKeyboardData = mKeyboardData;
			}
			keyboardDataPool.put(tag, mModeKeyboardData);
			mAllDataPool.put(keyboardTag, keyboardDataPool);
		}
		return mModeKeyboardData;
	}

	@Override
	protected boolean parserProperty(String key, String value, boolean landscape) {
		if (key.equalsIgnoreCase("SELECTOR")) {
			mModeKeyboardStrArray = ThemeUtils.splitString(value, ",");
		}
		// 获取该节点样式。
		else if (key.equalsIgnoreCase("STYLE")) {
			mKeyboardData.setStyle(mStyleParser.getParserResult(value));
		}
		// 获取该节点尺寸。
		else if (key.equalsIgnoreCase("DIMENS")) {
			mKeyboardData.setDimensData(mDimensParser.getParserResult(value));
		}
		// 设置布局类型。
		else if (key.equalsIgnoreCase("LAYOUT")) {
			// Integer.valueOf throws NumberFormatException for a non-numeric value.
			mKeyboardData.setLayoutType(Integer.valueOf(value));
		}
		// 键盘的类型。
		else if (key.equalsIgnoreCase("TYPE")) {
			mKeyboardData.setKeyBoardType(ThemeUtils.getInt(value));
		}
		// 键盘的变化类型。
		else if (key.equalsIgnoreCase("STYLE_TYPE")) {
			mKeyboardData.setThemeType(ThemeUtils.getInt(value));
		}
		// 解析该键盘包含的区域集合。
		else if (key.equalsIgnoreCase("AREA_SET")) {
			// Areas are parsed in listed order; a tag whose parse returns null is left out.
			mAreaParser.setParserObject(layoutType);
			String[] keyStrArray = ThemeUtils.splitString(value, ",");
			List<BaseData> areaArray = new ArrayList<BaseData>();
			for (int i = 0; i < keyStrArray.length; i++) {
				BaseData areaData = mAreaParser.getParserResult(keyStrArray[i]);
				if (areaData != null) {
					areaArray.add(areaData);
				}
			}
			mKeyboardData.setAreaSet(areaArray);
		}
		// 可以显示的输入法编辑器形态。
		else if (key.equalsIgnoreCase("MODE")) {
			mKeyboardData.setShowModeStr(value);
		}
		// Every key is reported as handled, including keys no branch matches.
		return true;
	}

	@Override
	protected boolean parserProperty(String key, String value,
			boolean landscape, boolean mark) {
		return false;
	}
}
