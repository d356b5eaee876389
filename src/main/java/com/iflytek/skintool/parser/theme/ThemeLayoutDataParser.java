/*
 * Fills a ThemeLayoutData from a layout section one key/value pair at a time. It handles TYPE,
 * SHOW_MODE, ZOOM_RECT and STYLE, matched ignoring case, and returns false for any other key. A
 * STYLE value is both kept as a tag and resolved to a StyleData through this parser's own
 * StyleParser, and the result is read with getmThemeLayoutData.
 */
package com.iflytek.skintool.parser.theme;

import com.iflytek.skintool.model.common.StyleData;
import com.iflytek.skintool.model.theme.ThemeLayoutData;
import com.iflytek.skintool.parser.common.BaseParser;
import com.iflytek.skintool.parser.common.StyleParser;
import com.iflytek.skintool.util.ThemeUtils;

public class ThemeLayoutDataParser extends BaseParser
{

	private ThemeLayoutData mThemeLayoutData = new ThemeLayoutData();
	public StyleParser mstyleParser;

	public ThemeLayoutDataParser(Object context)
	{
		super(context);
		mstyleParser = new StyleParser(null);
		mstyleParser.setParserObject(0);
	}

	public boolean parserProperty(String key, String value)
	{
		if (key.equalsIgnoreCase("TYPE"))
		{
			mThemeLayoutData.setTypeAttr(ThemeUtils.splitInt(value, ","));
		}
		else if (key.equalsIgnoreCase("STYLE"))
		{
			// The tag is kept only when non-null, but resolution below is attempted either way; a
			// null style result leaves any earlier style in place.
			if(value!=null){
				mThemeLayoutData.setStyleTag(value);
			}
			StyleData styledata = getStyleData(value);
			if (styledata != null)
			{
				mThemeLayoutData.setStyle(styledata);
			}
		}
		else if (key.equalsIgnoreCase("SHOW_MODE"))
		{
			mThemeLayoutData.setShowMode(ThemeUtils.getInt(value));

		}
		else if (key.equalsIgnoreCase("ZOOM_RECT"))
		{
			mThemeLayoutData.setRectZ(ThemeUtils.splitInt(value, ","));
		}
		else
		{
			return false;
		}
		return true;
	}

	private StyleData getStyleData(String tag)
	{
		return mstyleParser.getParserResult(tag);
	}

	public ThemeLayoutData getmThemeLayoutData()
	{
		return mThemeLayoutData;
	}

	/**
	 * Returns null, so callers read the result through getmThemeLayoutData.
	 */
	@Override
	public Object getParserResult(String tag)
	{
		return null;
	}

	@Override
	protected boolean parserProperty(final String key, final String value,
									 final boolean landscape)
	{
		return false;
	}

	@Override
	protected boolean parserProperty(final String key, final String value,
									 final boolean landscape, final boolean isLandcape)
	{
		return false;
	}
}
