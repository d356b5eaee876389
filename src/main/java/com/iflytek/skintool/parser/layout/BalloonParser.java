/*
 * Parses balloon entries from balloon.ini into BalloonData. getParserResult creates a new
 * BalloonData, runs the inherited parserProperties, and sets the tag afterwards. Each key is
 * applied by the three-argument parserProperty, with STYLE and DIMENS resolved by this parser's
 * own style and dimens parsers under the current layout type.
 */
package com.iflytek.skintool.parser.layout;

import com.iflytek.skintool.domin.DisplayConst;
import com.iflytek.skintool.model.layout.BalloonData;
import com.iflytek.skintool.parser.common.BaseParser;
import com.iflytek.skintool.parser.common.DimensParser;
import com.iflytek.skintool.parser.common.StyleParser;
import com.iflytek.skintool.util.ThemeUtils;

/**
 * 气泡解析
 */
public class BalloonParser extends BaseParser {
    protected StyleParser styleParser;
    protected DimensParser dimensParser;
    protected BalloonData balloonData;

    public BalloonParser(Object context) {
        super(context);
        mFileName = "balloon.ini";
        // These are the parser's own instances; unlike the area parsers, they are not injected or
        // shared.
        dimensParser = new DimensParser(context);
        styleParser = new StyleParser(context);

    }

    public BalloonData getParserResult(String tag) {
        // A new object per call, so values from an earlier tag never carry over.
        balloonData = new BalloonData();
        parserProperties(tag);
        balloonData.setTag(tag);
        return balloonData;
    }


    protected boolean parserProperty(String key, String value, boolean flag) {
        // POP_TYPE and STYLE_TYPE use the Integer constructor and throw on non-numeric text.
        // SUPPORT_GESTURE is true only for "true" in any letter case. BALLOON_Y_OFFSET is
        // converted by ThemeUtils.getDimension against DisplayConst.IME_HEIGHT.
        if (key.equalsIgnoreCase("POP_TYPE"))
            balloonData.setBalloonType(new Integer(value).intValue());
        else if (key.equalsIgnoreCase("STYLE")) {
            styleParser.setParserObject(layoutType);
            balloonData.setStyleData(styleParser.getParserResult(value));
        } else if (key.equalsIgnoreCase("DIMENS")) {
            dimensParser.setParserObject(layoutType);
            balloonData.setDimensData(dimensParser.getParserResult(value));
        } else if (key.equalsIgnoreCase("STYLE_TYPE"))
            balloonData.setThemeType(new Integer(value).intValue());
        else if (key.equalsIgnoreCase("SUPPORT_GESTURE"))
            balloonData.setSupportGesture(new Boolean(value).booleanValue());
        else if (key.equalsIgnoreCase("BALLOON_Y_OFFSET"))
            balloonData.setYOffset(ThemeUtils.getDimension(value, DisplayConst.IME_HEIGHT));
        else
            return false;
        return true;
    }

    @Override
    protected boolean parserProperty(String key, String value, boolean landscape, boolean flag) {
        // This variant handles no keys for balloons.
        return false;
    }
}
