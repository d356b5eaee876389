/*
 * Parses keyboard area entries from area.ini into AreaData. getParserResult creates a fresh
 * AreaData, tags it, and runs the inherited parserProperties, which calls parserProperty once per
 * key. Values that name other entries are resolved through the style, dimens, row, key and
 * animation parsers. The style and dimens parsers are injected through the setters and shared with
 * the row and key parsers, so both setters must run before any parse. getModeAreaStrArray and
 * getAreaType also replace mAreaData, so they discard any area this instance built earlier.
 */
package com.iflytek.skintool.parser.layout;

import com.iflytek.skintool.model.common.BaseData;
import com.iflytek.skintool.model.layout.AnimationData;
import com.iflytek.skintool.model.layout.AreaData;
import com.iflytek.skintool.model.layout.KeyData;
import com.iflytek.skintool.model.layout.RowData;
import com.iflytek.skintool.parser.common.BaseParser;
import com.iflytek.skintool.parser.common.DimensParser;
import com.iflytek.skintool.parser.common.StyleParser;
import com.iflytek.skintool.parser.utils.ThemeFileManager;
import com.iflytek.skintool.util.ThemeUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

/**
 * 键盘区域解析
 */
public class AreaParser extends BaseParser {
    protected StyleParser mStyleParser;
    protected DimensParser mDimensParser;
    protected AnimationParser mAnimationParser;
    protected RowParser mRowParser;
    protected KeyParser mKeyParser;
    protected AreaData mAreaData;
    /**
     * Set only when a SELECTOR key is parsed; nothing clears it, so a tag without SELECTOR leaves
     * the previous list in place.
     */
    private String[] mModeAreaStrArray;

    public AreaParser(Object context) {
        super(context);
        mFileName = "area.ini";
        mRowParser = new RowParser(context);
        mKeyParser = new KeyParser(context);
        mAnimationParser = new AnimationParser(context);
    }

    public void setStyleParser(StyleParser styleParser) {
        mStyleParser = styleParser;
        mRowParser.setStyleParser(styleParser);
        mKeyParser.setStyleParser(styleParser);
    }

    public void setDimensParser(DimensParser dimensParser) {
        mDimensParser = dimensParser;
        mRowParser.setDimensParser(dimensParser);
        mKeyParser.setDimensParser(dimensParser);
    }

    /**
     * Runs a full parse of the tag only to collect its SELECTOR list. For example, "a,b" gives
     * {"a","b"}.
     */
    public String[] getModeAreaStrArray(String tag) {
        mAreaData = new AreaData();
        parserProperties(tag);
        return mModeAreaStrArray;
    }

    /**
     * If the loaded map lacks the tag, it falls back to the skin file for the opposite orientation
     * (!mLandscape). It returns 0 when that file is missing or empty, and the AreaData default
     * when the tag or its AREA_TYPE is absent.
     */
    public int getAreaType(String tag) {
        mAreaData = new AreaData();
        Properties properties = mPropertiesMap.get(tag);
        if (properties == null) {
            Map<String, Properties> propertiesMap = ThemeFileManager.getInstance().getSkinFile(!mLandscape, mFileName, layoutType);
            if (propertiesMap == null || propertiesMap.isEmpty()) {
                return 0;
            }
            properties = propertiesMap.get(tag);
        }
        if (properties == null || properties.get("AREA_TYPE") == null) {
            return mAreaData.getAreaType();
        }
        // Integer.valueOf throws NumberFormatException on a non-numeric AREA_TYPE, whereas
        // parserProperty reads the same key with ThemeUtils.getInt.
        mAreaData.setAreaType(Integer.valueOf((String) properties.get("AREA_TYPE")));
        return mAreaData.getAreaType();
    }

    protected boolean parserProperty(String key, String value, boolean landscape) {
        if (key.equalsIgnoreCase("SELECTOR")) {
            mModeAreaStrArray = ThemeUtils.splitString(value, ",");
        } else if (key.equalsIgnoreCase("STYLE")) {
            // The shared parsers are told this area's layout type before each lookup, because
            // other parsers sharing them may have left a different one.
            mStyleParser.setParserObject(layoutType);
            mAreaData.setStyle(mStyleParser.getParserResult(value));
        } else if (key.equalsIgnoreCase("DIMENS")) {
            mDimensParser.setParserObject(layoutType);
            mAreaData.setDimensData(mDimensParser.getParserResult(value));
        } else if (key.equalsIgnoreCase("MODE")) {
            mAreaData.setAttrModeStr(value);
        } else if (key.equalsIgnoreCase("SEPARATOR_STYLE")) {
            // SEPARATOR_STYLE and SEPARATOR_DIMENS do not set the layout type, so they use
            // whatever type the shared parsers last received.
            mAreaData.setSeparatorStyleData(mStyleParser.getParserResult(value));
        } else if (key.equalsIgnoreCase("SEPARATOR_DIMENS")) {
            mAreaData.setSeparatorDimensData(mDimensParser.getParserResult(value));
        } else if (key.equalsIgnoreCase("SEPARATOR_LAYOUT")) {
            // SEPARATOR_LAYOUT and LAYOUT use Integer.valueOf, so non-numeric text throws instead
            // of going through ThemeUtils.getInt.
            mAreaData.setSeparatorLayoutType(Integer.valueOf(value));
        } else if (key.equalsIgnoreCase("STYLE_TYPE")) {
            mAreaData.setThemeType(ThemeUtils.getInt(value));
        } else if (key.equalsIgnoreCase("LAYOUT")) {
            mAreaData.setLayoutType(Integer.valueOf(value));
        } else if (key.equalsIgnoreCase("ROW_SET")) {

            // ROW_SET lists row tags separated by commas. Each one is parsed by the row parser and
            // kept in the listed order.
            String[] rowStrs = ThemeUtils.splitString(value, ",");
            if (rowStrs == null) {
                return true;
            }
            mRowParser.setParserObject(layoutType);
            List<RowData> tmpRowDataList = new ArrayList<RowData>();
            for (String tag : Arrays.asList(rowStrs)) {
                RowData rowData = mRowParser.getParserResult(tag);
                rowData.setRowTag(tag);
                // A row without keys gets the area's key template as its only key. That template
                // comes from KEY_TEMPLATE, so it exists here only if that key was applied first in
                // the hash-ordered key set.
                if (rowData.getKeySet() == null || rowData.getKeySet().isEmpty()) {
                    rowData.addKeyData(mAreaData.getKeyAttribute());
                }
                tmpRowDataList.add(rowData);
            }
            mAreaData.setRowSet(tmpRowDataList);
        } else if (key.equalsIgnoreCase("CONTENT")) {
            String[] contentStr = ThemeUtils.splitString(value, ",");
            mAreaData.setContents(Arrays.asList(contentStr));
        } else if (key.equalsIgnoreCase("AREA_TYPE")) {

            mAreaData.setAreaType(ThemeUtils.getInt(value));

        } else if (key.equalsIgnoreCase("ANIMATION")) {
            // Animations are always resolved with layout type 1, not this area's layoutType.
            mAnimationParser.setParserObject(landscape, 1);
            AnimationData animationData = (AnimationData) mAnimationParser.getParserResult(value);
            mAreaData.setAnimation(animationData);
        } else if (key.equalsIgnoreCase("KEY_TEMPLATE")) {
            mKeyParser.setParserObject(layoutType);
            BaseData tmpKeyData = mKeyParser.getParserResult(value);
            // Only a KeyData result replaces the template; null or any other type keeps the
            // earlier one.
            if (tmpKeyData != null && tmpKeyData instanceof KeyData) {
                mAreaData.setKeyAttribute((KeyData) tmpKeyData);
            }
        } else if (key.equalsIgnoreCase("UP_FADE_STYLE")) {
            mStyleParser.setParserObject(layoutType);
            mAreaData.setUp_Fade_Style(mStyleParser.getParserResult(value));
        } else if (key.equalsIgnoreCase("UP_FADE_DIMENS")) {
            mDimensParser.setParserObject(layoutType);
            mAreaData.setUp_Fade_Dimens(mDimensParser.getParserResult(value));
        } else {
            // Unknown keys also return true, so this parser never reports a key as unhandled.
            return true;
        }
        return true;
    }

    public void newAreaData() {
        mAreaData = new AreaData();
    }

    @SuppressWarnings("unchecked")
    public AreaData getParserResult(String tag) {
        // The pool key joins the file name and the orientation flag, for example "area.inifalse".
        String areaTag = mFileName + mLandscape;
        // 取得内存缓存
        Map<String, Object> areaDataPool = mAllDataPool.get(areaTag);
        // 解析
        areaDataPool = new HashMap<String, Object>();
        // mAreaData is cleared, so every call parses the tag anew rather than reusing an earlier
        // result.
        mAreaData = null;
        if (mAreaData == null) {
            newAreaData();
            mAreaData.setTag(tag);
            parserProperties(tag);
            areaDataPool.put(tag, mAreaData);
            // The pool stored here holds only this tag and replaces any pool kept earlier under
            // the same key.
            mAllDataPool.put(areaTag, areaDataPool);
        }
        return mAreaData;
    }

    @Override
    protected boolean parserProperty(String key, String value, boolean landscape, boolean mark) {
        return false;
    }
}
