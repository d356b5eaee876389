/*
 * Builds a RowData for one row section of area.ini. getParserResult creates a fresh RowData tagged
 * with the requested tag and runs parserProperties for that tag; the handler below fills in layout
 * type, key set, style and dimensions. The result is stored in the shared data pool and a clone is
 * returned. Key tags are resolved by an internal KeyParser that receives the same style and
 * dimension parsers through the two setters, so both setters must be called before STYLE, DIMENS
 * or KEY_SET entries are parsed.
 */
package com.iflytek.skintool.parser.layout;

import com.iflytek.skintool.domin.LayoutType;
import com.iflytek.skintool.model.common.BaseData;
import com.iflytek.skintool.model.layout.RowData;
import com.iflytek.skintool.model.layout.SelectorData;
import com.iflytek.skintool.parser.common.BaseParser;
import com.iflytek.skintool.parser.common.DimensParser;
import com.iflytek.skintool.parser.common.StyleParser;
import com.iflytek.skintool.util.ThemeUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RowParser extends BaseParser{

	private RowData mRowSet;

	private StyleParser mStyleParser;
	private DimensParser mDimensParser;
	private KeyParser mKeyParser;
	
	private List<SelectorData> mKeySelectors;

	public RowParser(Object parserObject) {
		super(parserObject);
		mFileName = "area.ini";
		mKeyParser = new KeyParser(parserObject);

		mKeySelectors = new ArrayList<SelectorData>();
	}
	
	/**
	 * Also hands the parser to the nested KeyParser, so row and key styles resolve through one
	 * StyleParser.
	 */
	public void setStyleParser(StyleParser styleParser) {
		mStyleParser = styleParser;
		mKeyParser.setStyleParser(styleParser);
	}

	public void setDimensParser(DimensParser dimensParser) {
		mDimensParser = dimensParser;
		mKeyParser.setDimensParser(dimensParser);
	}

	@SuppressWarnings("unchecked")
	@Override
	public RowData getParserResult(String tag) {
		// The pool key joins file name, the mLandscape value and class name, so rows read for each
		// orientation get separate pools.
		String rowTag = mFileName + mLandscape + RowParser.class.getName();
		Map<String, Object> rowDataPool = mAllDataPool.get(rowTag);
		if (null == rowDataPool) {
			rowDataPool = new HashMap<String, Object>();
			mRowSet = null;
		} else {
			mRowSet = (RowData) rowDataPool.get(tag);
		}
		
		// Whatever the lookup above found, the pool map and mRowSet are reset here, so the branch
		// below runs on every call and rebuilds the row.
		rowDataPool = new HashMap<String, Object>();
		mRowSet = null;
		
		if (null == mRowSet) {
			mRowSet = new RowData();
			mRowSet.setTag(tag);
			// mRowSet must exist before this call because parserProperty writes straight into it.
			parserProperties(tag);

			LayoutType layoutType = mRowSet.getLayoutType();
			for (SelectorData keySelector : mKeySelectors) {
				keySelector.setLayoutType(layoutType);
			}
			
			rowDataPool.put(tag, mRowSet);
			mAllDataPool.put(rowTag, rowDataPool);
		}
		return mRowSet.clone();
	}

	@Override
	protected boolean parserProperty(String property, String value,
			boolean landscape) {
		if (property.equalsIgnoreCase("LAYOUT")) {	
			// Integer.valueOf throws NumberFormatException on a non-numeric LAYOUT value.
			mRowSet.setLayoutType(Integer.valueOf(value));
			
		} else if (property.equalsIgnoreCase("KEY_SET")) {
			// KEY_SET holds comma-separated key tags. Each tag is resolved with the current
			// layoutType, and tags whose result is null are dropped. For "k1,k2" where k2 yields
			// null, the row gets a one-element key list.
			String[] keySetTags = ThemeUtils.splitString(value, ",");
			mKeyParser.setParserObject(layoutType);
			List<BaseData> keyArray = new ArrayList<BaseData>();
			for (String keyTag : keySetTags) {
				BaseData baseData = mKeyParser.getParserResult(keyTag);
				if (null != baseData) {
					keyArray.add(baseData);
				}
			}
			mRowSet.setKeySet(keyArray);
		} else if (property.equalsIgnoreCase("STYLE")) {
			mRowSet.setStyleData(mStyleParser.getParserResult(value));
		} else if (property.equalsIgnoreCase("DIMENS")) {
			mRowSet.setDimensData(mDimensParser.getParserResult(value));
		} else {
			// Returning false reports an unrecognised property.
			return false;
		}

		return true;
	}

	@Override
	protected boolean parserProperty(String property, String value,
			boolean landscape, boolean isLandscapeLayout) {
		return false;
	}

}
