/*
 * Parses composing-text entries from composing.ini into ComposingData. getParserResult creates a
 * ComposingData, tags it, and runs parserProperties, which feeds each key to parserProperty.
 * Foreground styles are kept per ComposingState (NORMAL, FIXED, INVALID), and the background uses
 * a single style; each style is created on first use. The DIMENS key needs a DimensParser injected
 * through setDimensParser beforehand. The caller receives a clone of the parsed object rather than
 * the object stored in the pool.
 */
package com.iflytek.skintool.parser.layout;

import com.iflytek.skintool.domin.ComposingState;
import com.iflytek.skintool.model.common.StyleData;
import com.iflytek.skintool.model.layout.ComposingData;
import com.iflytek.skintool.parser.common.BaseParser;
import com.iflytek.skintool.parser.common.DimensParser;
import com.iflytek.skintool.parser.common.StyleParser;
import com.iflytek.skintool.util.ThemeUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 动态候选解析
 */
public class ComposingParser extends BaseParser {

    private ComposingData mComposingData;
    private DimensParser mDimensParser;
    
    public void setStyleParser(StyleParser style) {}
    
    public void setDimensParser(DimensParser dimens) {
        mDimensParser = dimens;
    }
    
    protected boolean parserProperty(String key, String value, boolean landscape) {
        // 前景状态：1 有效，2 固定，3 无效
        if(key.equalsIgnoreCase("TEXT_SIZE")) {
            getForeStyle(mComposingData, ComposingState.NORMAL).setTextSize(value);
            getForeStyle(mComposingData, ComposingState.FIXED).setTextSize(value);
            getForeStyle(mComposingData, ComposingState.INVALID).setTextSize(value);
        } else if(key.equalsIgnoreCase("IMAGE")) {
            getBackStyle(mComposingData).setImageTag(value);
        } else if(key.equalsIgnoreCase("BG_COLOR")) {
            getBackStyle(mComposingData).setBgColor(ThemeUtils.getColor(value));
        } else if(key.equalsIgnoreCase("COMPOSING_TEXT_COLOR_FIXED")) {
            getForeStyle(mComposingData, ComposingState.FIXED).setTextColor(ThemeUtils.getColor(value));
        } else if(key.equalsIgnoreCase("COMPOSING_TEXT_COLOR_VALID")) {
            getForeStyle(mComposingData, ComposingState.NORMAL).setTextColor(ThemeUtils.getColor(value));
        } else if(key.equalsIgnoreCase("COMPOSING_TEXT_COLOR_INVALID")) {
            getForeStyle(mComposingData, ComposingState.INVALID).setTextColor(ThemeUtils.getColor(value));
        } else if(key.equalsIgnoreCase("DIMENS")) {
            // The dimens parser's layout type is not set here, so it resolves with whatever type
            // it last received.
            mComposingData.setDimens(mDimensParser.getParserResult(value));
        }
        else {
            return false;
        }
        
        return true;
    }
    
    /**
     * The background style is created lazily and attached at once, so IMAGE and BG_COLOR both
     * write into the same object whatever their order.
     */
    private StyleData getBackStyle(ComposingData composing) {
        StyleData style = composing.getBackgroundStyle();
        if(style == null) {
            style = new StyleData();
            composing.setBackgroundStyle(style);
        }
        return style;
    }
    
    /**
     * If the state has no style of its own yet, one is created and registered under that state, so
     * later keys for the same state update it.
     */
    private StyleData getForeStyle(ComposingData composing, int key) {
        StyleData style = composing.getExactForegroundStyle(key);
        
        if(style == null) {
            style = new StyleData();
            composing.setForegroundStyle(key, style);
        }
        return style;
    }
    
    @Override
    protected boolean parserProperty(String key, String value, boolean landscape, boolean mark) {
        // This variant handles no keys for composing entries.
        return false;
    }
    
    public ComposingParser(Object context) {
        // The context argument is not forwarded; the base class receives null.
        super(null);
        mFileName = "composing.ini";
    }
    
    @Override
    public ComposingData getParserResult(String tag) {
        // The pool key joins the file name, the orientation flag and the class name, for example
        // "composing.inifalse" followed by the class name.
        String ComposingTag = mFileName + mLandscape + ComposingParser.class.getName();
        Map<String, Object> ComposingDataPool = mAllDataPool.get(ComposingTag);
        if (ComposingDataPool == null) {
            ComposingDataPool = new HashMap<String, Object>();
            mComposingData = null;
        } else {
            mComposingData = (ComposingData) ComposingDataPool.get(tag);
        }

        // The pooled lookup above is overwritten here, so every call parses the tag anew and
        // stores a pool holding only this tag.
        ComposingDataPool = new HashMap<String, Object>();
        mComposingData = null;

        if (mComposingData == null) {
            mComposingData = new ComposingData();
            mComposingData.setTag(tag);
            parserProperties(tag);
            ComposingDataPool.put(tag, mComposingData);
            mAllDataPool.put(ComposingTag, ComposingDataPool);
        }
        
        // Returning a clone means the caller gets a different object from the one placed in the
        // pool.
        return mComposingData.clone();
    }
}
