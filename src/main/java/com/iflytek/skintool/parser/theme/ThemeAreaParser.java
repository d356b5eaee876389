/*
 * Fills one ThemeAreaData, created in the constructor, from an area section whose entries arrive
 * one at a time through parserProperty. TYPE becomes a comma-split int array. The background, fade
 * and separator styles come from a shared StyleParser set to parser object 0, and ANIMATION is
 * resolved through an AnimationParser. Because the data object is never replaced, each area needs
 * its own instance.
 */
package com.iflytek.skintool.parser.theme;

import com.iflytek.skintool.model.common.StyleData;
import com.iflytek.skintool.model.layout.AnimationData;
import com.iflytek.skintool.model.theme.ThemeAreaData;
import com.iflytek.skintool.parser.common.BaseParser;
import com.iflytek.skintool.parser.common.StyleParser;
import com.iflytek.skintool.parser.layout.AnimationParser;
import com.iflytek.skintool.util.ThemeUtils;

public class ThemeAreaParser extends BaseParser {
    
	public StyleParser mstyleParser;
	private ThemeAreaData mThemeAreaData;
	private AnimationParser mAnimationParser;
	
	public ThemeAreaParser(Object parserObject) {
		super(parserObject);
		mThemeAreaData=new ThemeAreaData();
		mstyleParser=new StyleParser(null);
		mstyleParser.setParserObject(0);
		mAnimationParser=new AnimationParser(parserObject);
	}

	public ThemeAreaData getmThemeAreaData() {
		return mThemeAreaData;
	}

	/**
	 * Returns false for unknown keys so callers can tell which entries were used.
	 */
	public boolean parserProperty(String property, String value) {
		if (property.equalsIgnoreCase("TYPE")) {
			mThemeAreaData.setTypeAttr(ThemeUtils.splitInt(value, ","));
        }else if (property.equalsIgnoreCase("STYLE")) {
        	// A null StyleData leaves any style already set unchanged; the same holds for the
        	// three style keys below.
        	StyleData styledata=getStyleData(value);
        	if(styledata!=null){
        		mThemeAreaData.setBackgroundStyle(styledata);
        	}
        } else if (property.equalsIgnoreCase("UP_FADE_STYLE")) {
        	StyleData styledata=getStyleData(value);
        	if(styledata!=null){
        		mThemeAreaData.setUpFadeStyle(styledata);
        	}
        } else if (property.equalsIgnoreCase("DOWN_FADE_STYLE")) {
        	StyleData styledata=getStyleData(value);
        	if(styledata!=null){
        		mThemeAreaData.setDownFadeStyle(styledata);
        	}
        }else if (property.equalsIgnoreCase("SEPARATOR_STYLE")) {
        	StyleData styledata=getStyleData(value);
        	if(styledata!=null){
        		mThemeAreaData.setSeparatorStyle(styledata);
        	}
        }else if(property.equalsIgnoreCase("ANIMATION")) {
        	// The animation parser is re-targeted with the current layoutType before each lookup.
        	mAnimationParser.setParserObject(true, this.layoutType);
			mThemeAreaData.setThemeAnimationData((AnimationData)mAnimationParser.getParserResult(value));
		}else {
        	return false;
        }
		
		return true;
	}

	private StyleData getStyleData(String tag) {
		return mstyleParser.getParserResult(tag);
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
