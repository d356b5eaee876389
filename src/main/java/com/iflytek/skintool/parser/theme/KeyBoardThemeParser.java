/*
 * Parses a keyboard theme section into ThemeKeyboardData. TYPE becomes an int array split on
 * commas, and STYLE is resolved through a private StyleParser set to parser object 0. The
 * inherited parse hooks report nothing handled, and getParserResult yields null.
 */
package com.iflytek.skintool.parser.theme;

import com.iflytek.skintool.model.theme.ThemeKeyboardData;
import com.iflytek.skintool.parser.common.BaseParser;
import com.iflytek.skintool.parser.common.StyleParser;
import com.iflytek.skintool.util.ThemeUtils;

public class KeyBoardThemeParser extends BaseParser {

	private ThemeKeyboardData mKeyBoardThemeData;
	private StyleParser mstyle;
	public KeyBoardThemeParser(Object parserObject) {
		super(parserObject);
		mstyle = new StyleParser(null);
		mstyle.setParserObject(0);
	}

	/**
	 * Returns false for any key other than TYPE or STYLE, compared without regard to case.
	 */
	protected boolean parserProperty(String property, String value) {
		if (property.equalsIgnoreCase("TYPE")) {
			mKeyBoardThemeData.setTypeAttr(ThemeUtils.splitInt(value, ","));
		}else if(property.equalsIgnoreCase("STYLE")){
			mKeyBoardThemeData.setStyleData(mstyle.getParserResult(value));
		}else{
			return false;
		}
		return true;
	}

	@Override
	public Object getParserResult(String tag) {
		return null;
	}


	@Override
	protected boolean parserProperty(String property, String value,
			boolean landscape) {
		return false;
	}

	@Override
	protected boolean parserProperty(String property, String value,
			boolean landscape, boolean isLandscapeLayout) {
		return false;
	}

}
