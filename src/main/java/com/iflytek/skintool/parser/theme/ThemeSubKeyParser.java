/*
 * Parses one sub-key section into a ThemeSubKey: parserProperty receives its entries one by one,
 * turning FORE_STATE into a per-state foreground style map and GRAVITY into an int through
 * KeyGravity.parseGravity. ThemeKeyParser installs a fresh ThemeSubKey with setThemeSubKeyData
 * before each section, so the object filled here is whichever one was set last. Without that call,
 * entries from successive sections would merge into the object created by the constructor.
 */
package com.iflytek.skintool.parser.theme;

import com.iflytek.skintool.domin.KeyGravity;
import com.iflytek.skintool.domin.KeyState;
import com.iflytek.skintool.model.common.StyleData;
import com.iflytek.skintool.model.theme.ThemeSubKey;
import com.iflytek.skintool.parser.common.BaseParser;
import com.iflytek.skintool.parser.common.StyleParser;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;

public class ThemeSubKeyParser extends BaseParser
{

    private ThemeSubKey  mThemeSubKey;
    private  StyleParser mstyleParser;

    public ThemeSubKeyParser(Object context)
    {
        super(context);
        this.mThemeSubKey = new ThemeSubKey();
        mstyleParser = new StyleParser(null);
        mstyleParser.setParserObject(0);
    }

    public ThemeSubKey getThemeSubKeyData()
    {
        return this.mThemeSubKey;
    }

    public void setThemeSubKeyData(ThemeSubKey mSubKey)
    {
        this.mThemeSubKey = mSubKey;
    }

    /**
     * Returns true for FORE_STATE and GRAVITY, matched ignoring case, and false for other keys.
     * The FORE_STATE value names a section in map that lists state names and their style tags.
     */
    protected boolean parserProperty(String key, String value,
                                     Map<String, Properties> map) {
        if(key.equalsIgnoreCase("FORE_STATE"))
        {
            Map<Integer, StyleData> styledatas=getStateStyleDatas(value,map);
            if(styledatas!=null&&styledatas.size()>0)
            {
                // The cast holds because getStateStyleDatas builds a HashMap whenever it returns
                // non-null.
                mThemeSubKey.setSubKeyForegroundStyleSet((HashMap<Integer, StyleData>) styledatas);
            }
        }
        else if(key.equalsIgnoreCase("GRAVITY"))
        {
            int gravity=KeyGravity.parseGravity(value);

            mThemeSubKey.setKeyGravity(gravity);
        }
        else
        {
            return false;
        }
        return true;
    }


    /**
     * Works like the state lookup in ThemeKeyParser but records no style tags. Returns null for a
     * missing or empty section; otherwise returns a map that stays empty when no entry name is
     * exactly NORMAL, PRESSED, FOCUSED, SELECTED or DISABLED.
     */
    public Map<Integer, StyleData> getStateStyleDatas(String key,Map<String, Properties> map)
    {
        Properties prop=map.get(key);
        if(prop==null||prop.isEmpty())
        {
            return null;
        }
        Map<Integer, StyleData> styleset=new HashMap<Integer,StyleData>();

        // state keys: 1 normal, 2 pressed, 4 focused, 8 selected, 16 disabled
        Iterator<Object> iterator=prop.keySet().iterator();
        while(iterator.hasNext())
        {
            final String stateName=(String)iterator.next();
            final String styleTag=prop.getProperty(stateName);
            StyleData style;

            if (stateName.equals("NORMAL"))
            {
                style = this.mstyleParser.getParserResult(styleTag);
                styleset.put(KeyState.NORMAL,style);
            }
            else if (stateName.equals("PRESSED"))
            {
                style = this.mstyleParser.getParserResult(styleTag);
                styleset.put(KeyState.PRESSED,style);
            }
            else if (stateName.equals("FOCUSED"))
            {
                style = this.mstyleParser.getParserResult(styleTag);
                styleset.put(KeyState.FOCUSED,style);
            }
            else if (stateName.equals("SELECTED"))
            {
                style = this.mstyleParser.getParserResult(styleTag);
                styleset.put(KeyState.SELECTED,style);
            }
            else if (stateName.equals("DISABLED"))
            {
                style = this.mstyleParser.getParserResult(styleTag);
                styleset.put(KeyState.DISABLED,style);
            }
        }
        return styleset;
    }

    /**
     * Returns null; the result is read through getThemeSubKeyData, and the landscape overloads
     * below treat every key as unhandled.
     */
    @Override
    public Object getParserResult(String tag) {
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
