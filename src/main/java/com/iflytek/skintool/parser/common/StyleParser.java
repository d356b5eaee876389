/*
 * Reads one tag's section of style.ini into a StyleData and caches it in mAllDataPool under a key
 * made of the file name plus orientation, with no theme directory. An IMAGE key triggers a nested
 * parse through this parser's own ImageParser, so a style holds both the image tag and the
 * resolved ImageData. A tag whose lookup fails yields null and is not cached, so it is looked up
 * again on every call.
 */
package com.iflytek.skintool.parser.common;

import com.iflytek.skintool.model.common.StyleData;
import com.iflytek.skintool.util.ManageUtils;
import com.iflytek.skintool.util.ThemeUtils;

import java.util.HashMap;
import java.util.Map;

public class StyleParser extends BaseParser {

	protected StyleData mStyleData;
	
	private ImageParser imageParser;
	
	public StyleParser(Object context) {
		super(context);
		mFileName = "style.ini";
		// Made once with a null context and reused for every IMAGE key of every style.
		imageParser = new ImageParser(null);
	}

	@Override
	public StyleData getParserResult(String tag) {
		String cacheTag = mFileName + mLandscape;
		Map<String, Object> cacheMap = mAllDataPool.get(cacheTag);
		if (cacheMap == null) {
			cacheMap = new HashMap<String, Object>();
			mAllDataPool.put(cacheTag, cacheMap);
		}

		// Entries are keyed by the tag with ManageUtils.flag appended, not by the tag alone.
		mStyleData = (StyleData) cacheMap
				.get(tag + ManageUtils.flag);
		
		if (mStyleData == null) {
			mStyleData = new StyleData();
			if (!parserProperties(tag)) {
				return null;
			}
			mStyleData.setTag(tag);
			cacheMap.put(tag + ManageUtils.flag, mStyleData);
		}
		
		return mStyleData;
	}

	@Override
	public boolean parserProperty(String key, String value, boolean landscape) {
		if (key.equalsIgnoreCase("TEXT_SIZE")) {
			mStyleData.setTextSize(ThemeUtils.getInt(value), false);
			mStyleData.setTextSizeStr(value);
		} else if (key.equalsIgnoreCase("TEXT_COLOR")) {
			mStyleData.setTextColor(ThemeUtils.getColor(value));
		} else if (key.equalsIgnoreCase("TEXT_STYLE")) {
			mStyleData.setTextStyle(Integer.valueOf(value));
		} else if (key.equalsIgnoreCase("IMAGE")) {
			mStyleData.setImageTag(value);
			// The image parser first reloads its property map with this parser's layout type, so
			// the image lookup uses the same layout as the style.
			imageParser.setParserObject(layoutType);
			mStyleData.setImageData(
					imageParser.getParserResult(value));
		} else if (key.equalsIgnoreCase("BG_COLOR")) {
			mStyleData.setBgColor(ThemeUtils.getColor(value));
		} else if (key.equalsIgnoreCase("TEXT_ALIGN")) {
			mStyleData.setTextAlign(Integer.valueOf(value));
		} else if (key.equalsIgnoreCase("TEXT_FLOAT")) {
			mStyleData.setTextFloat(Integer.valueOf(value));
		}else {
			return false;
		}
		
		return true;
	}

	@Override
	public String getFileName() {
		return mFileName;
	}
	@Override
	protected boolean parserProperty(String key, String value,
			boolean landscape, boolean isLandscapeLayout) {
		return false;
	}
}
