/*
 * Decides whether a tag in area.ini is a single area or a selector over several areas, and builds
 * the matching data. getParserResult reads the tag's properties, falling back to the skin file for
 * the opposite orientation. If they contain SELECTOR, it builds a SelectorData holding the
 * optional dimens plus one AreaData per listed mode tag; otherwise it returns one AreaData.
 * reallyParserResult reads the area type first and then keeps or replaces the AreaParser,
 * re-injecting the shared style and dimens parsers and the layout type each time.
 */
package com.iflytek.skintool.parser.layout;

import com.iflytek.skintool.model.common.BaseData;
import com.iflytek.skintool.model.layout.AreaData;
import com.iflytek.skintool.model.layout.SelectorData;
import com.iflytek.skintool.parser.common.DimensParser;
import com.iflytek.skintool.parser.common.StyleParser;
import com.iflytek.skintool.parser.utils.ThemeFileManager;

import java.util.Map;
import java.util.Properties;

public class AreaParserImpl {
    private StyleParser mStyleParser;
    private DimensParser mDimensParser;
    private AreaParser mAreaParser;
    /**
     * Not assigned in this class, so it keeps its default false and the fallback lookup requests
     * the skin file with true.
     */
    private boolean mLandscape;
    private int layoutType;
    private Object mContext;

    public AreaParserImpl(Object context) {
        this.mContext = context;
        mAreaParser = new AreaParser(context);
    }

    public void setStyleParser(StyleParser styleParser) {
        this.mStyleParser = styleParser;
        mAreaParser.setStyleParser(styleParser);
    }

    public void setDimensParser(DimensParser dimensParser) {
        this.mDimensParser = dimensParser;
        mAreaParser.setDimensParser(dimensParser);
    }

    public void setParserObject(int layoutType) {
        this.layoutType = layoutType;
        mAreaParser.setParserObject(this.layoutType);
        // This dereferences both shared parsers, so setStyleParser and setDimensParser must be
        // called before setParserObject.
        mStyleParser.setParserObject(layoutType);
        mDimensParser.setParserObject(layoutType);
    }

    /**
     * 返回区域数据（AreaData 或 SelectorData）
     * 
     * @param tag
     * @return
     */
    public BaseData getParserResult(String tag) {
        // 解析properties内容
        Properties prop = mAreaParser.getPropertiesMap().get(tag);
        if (prop == null) {
            // When the tag is absent from the loaded map, the opposite-orientation file is
            // consulted; a missing or empty file yields null.
            Map<String, Properties> propertiesMap = ThemeFileManager.getInstance().getSkinFile(!mLandscape, mAreaParser.getFileName(), layoutType);
            if (propertiesMap == null || propertiesMap.isEmpty()) {
                return null;
            }
            prop = propertiesMap.get(tag);
        }
        
        // 创建数据对象
        if (prop != null) {
            if (prop.containsKey("SELECTOR")) {
                SelectorData selectorData = new SelectorData();
                selectorData.setTag(tag);
                String dimensTag = prop.getProperty("DIMENS");
                if (dimensTag != null) {
                    selectorData.setDimens(mDimensParser.getParserResult(dimensTag));
                }
                // The mode list is read once, by fully parsing the selector entry on the current
                // AreaParser. Each mode tag is then parsed separately, even if the parser is
                // replaced inside the loop.
                for (String modeTag : mAreaParser.getModeAreaStrArray(tag)) {
                    selectorData.addData(reallyParserResult(modeTag));
                }
                return selectorData;
            }
            return reallyParserResult(tag);
        }
        return null;
    }

    private AreaData reallyParserResult(String tag) {
        // 区域类型为12时沿用当前解析器
        int areaType = mAreaParser.getAreaType(tag);
        // Area type 12 keeps the current parser along with its state, such as the SELECTOR list.
        // Every other type, including the default 0, gets a new AreaParser.
        switch (areaType) {

        case 12:
            break;
        // 其他正常创建
        default:
            mAreaParser = new AreaParser(mContext);
            break;
        }

        // A new parser starts without shared parsers or a layout type, so all three are set again
        // before parsing.
        mAreaParser.setStyleParser(mStyleParser);
        mAreaParser.setDimensParser(mDimensParser);
        mAreaParser.setParserObject(layoutType);
        return mAreaParser.getParserResult(tag);
    }

}
