/*
 * Builds a ThemeKeyData from one key section of a theme's properties. parserProperty receives one
 * key/value pair at a time and dispatches on the key name to fill the type list, the per-state
 * background and foreground styles, and the sub-key and script-key foreground styles. State
 * sections are resolved by looking up the named section in the map. Each recognised state name
 * becomes a KeyState entry whose style comes from a shared StyleParser, and the raw style tag is
 * also recorded on the key data. Sub-key sections go to a lazily created ThemeSubKeyParser.
 * Results accumulate in the held ThemeKeyData across calls, so parsing separate keys needs a new
 * instance or a setThemeKeyData call in between.
 */
package com.iflytek.skintool.parser.theme;

import com.iflytek.skintool.domin.KeyState;
import com.iflytek.skintool.model.common.StyleData;
import com.iflytek.skintool.model.theme.ThemeKeyData;
import com.iflytek.skintool.model.theme.ThemeSubKey;
import com.iflytek.skintool.parser.common.BaseParser;
import com.iflytek.skintool.parser.common.StyleParser;
import com.iflytek.skintool.util.ThemeUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;

public class ThemeKeyParser extends BaseParser
{

    /**
     * Accumulates everything parsed by this instance; setThemeKeyData replaces it so the parser
     * can fill a caller-supplied object instead.
     */
    private ThemeKeyData mThemeKeyData = new ThemeKeyData();
    private StyleParser mstyleParser;
    private ThemeSubKeyParser mThemeSubKeyParser;

    public ThemeKeyData getThemeKeyData()
    {
        return mThemeKeyData;
    }

    public void setThemeKeyData(ThemeKeyData keydata)
    {
        mThemeKeyData = keydata;
    }

    /**
     * One StyleParser is built here and reused for every state style this parser resolves.
     */
    public ThemeKeyParser(Object context)
    {
        super(context);
        mstyleParser = new StyleParser(null);
        mstyleParser.setParserObject(0);
    }

    /**
     * Returns true when the key is one of the recognised names, matched ignoring case, and false
     * otherwise. A recognised key still returns true when its section is missing or yields no
     * styles; in that case nothing is stored. For BACK_STATE and FORE_STATE the value is not a
     * style but the name of another section, e.g. FORE_STATE=keyFore resolves map.get("keyFore").
     */
    protected boolean parserProperty(String key,String value,Map<String, Properties> map)
    {

        if(key.equalsIgnoreCase("TYPE"))
        {
            mThemeKeyData.setTypeAttr(ThemeUtils.splitInt(value, ","));
        }
        else if(key.equalsIgnoreCase("BACK_STATE"))
        {
            Map<Integer, StyleData> styledata=getStateStyleDatas(value,map,false);
            if(styledata!=null&&styledata.size()>0)
            {
                mThemeKeyData.setBackgroundStyleSet(styledata);
            }
        }
        else if(key.equalsIgnoreCase("FORE_STATE"))
        {
            Map<Integer, StyleData> styledata=getStateStyleDatas(value,map,true);
            if(styledata!=null&&styledata.size()>0)
            {
                mThemeKeyData.setForegroundStyleSet(styledata);
            }
        }
        else if(key.equalsIgnoreCase("SUB_KEY"))
        {
            // The value lists sub-key section names separated by commas, and each name is parsed
            // separately.
            final String[] keySet=ThemeUtils.splitString(value, ",");
            if(keySet!=null&&keySet.length>0)
            {
                for(String keyTag:keySet)
                {
                    ThemeSubKey subkey=getThemeSubkey(keyTag);
                    // Sub-keys whose section is missing or empty, or that give no foreground
                    // styles, are skipped, so only usable entries reach the key data, each passed
                    // with the gravity parsed from its own section.
                    if(subkey!=null&&subkey.getSubKeyForegroundStyleSet()!=null&&subkey.getSubKeyForegroundStyleSet().size()>0)
                    {
                        mThemeKeyData.setSubKeyForegroundStyleSet(subkey.getKeyGravity(), subkey.getSubKeyForegroundStyleSet());
                    }
                }
                return true;
            }

        }
        else if(key.equalsIgnoreCase("SCRIPT_KEY"))
        {
            // Resolved exactly like SUB_KEY, but the results go into the script-key foreground
            // set.
            final String[] keySet=ThemeUtils.splitString(value, ",");
            if(keySet!=null&&keySet.length>0)
            {
                for(String keyTag:keySet)
                {
                    ThemeSubKey subkey=getThemeSubkey(keyTag);
                    if(subkey!=null&&subkey.getSubKeyForegroundStyleSet()!=null&&subkey.getSubKeyForegroundStyleSet().size()>0)
                    {
                        mThemeKeyData.setScriptKeyForegroundStyleSet(subkey.getKeyGravity(), subkey.getSubKeyForegroundStyleSet());
                    }
                }
                return true;
            }

        }
        else
        {
            return false;
        }
        // Reached for TYPE, for both state keys, and for SUB_KEY or SCRIPT_KEY when the split list
        // is null or empty.
        return true;
    }

    /**
     * Parses one sub-key section into a new ThemeSubKey tagged with keyTag, or returns null when
     * the section is absent or empty.
     */
    private ThemeSubKey getThemeSubkey(String keyTag)
    {
        // Looks up the section in the inherited mPropertiesMap, not in a map passed by the caller,
        // so sub-keys are found only if that map holds them.
        Properties prop=this.mPropertiesMap.get(keyTag);
        if(prop==null||prop.isEmpty())
        {
            return null;
        }
        // The sub-key parser is created on first use and then reused; because a fresh ThemeSubKey
        // is swapped in below on each call, objects returned earlier are not changed later.
        if(mThemeSubKeyParser==null)
        {
            mThemeSubKeyParser=new ThemeSubKeyParser(null);
        }
        ThemeSubKey keydata=new ThemeSubKey();
        keydata.setkeyTag(keyTag);
        mThemeSubKeyParser.setThemeSubKeyData(keydata);

        // Every entry of the section goes to the sub-key parser, and keys it does not handle are
        // ignored here. The whole mPropertiesMap is passed so that its FORE_STATE value can
        // resolve its own named state section.
        Iterator<Object> iterator=prop.keySet().iterator();
        while(iterator.hasNext())
        {
            final String key=(String)iterator.next();
            final String value=prop.getProperty(key);
            mThemeSubKeyParser.parserProperty(key,value,mPropertiesMap);
        }
        return mThemeSubKeyParser.getThemeSubKeyData();
    }

    /**
     * Turns the section named key into a map from KeyState values to parsed styles. A flag of true
     * records each style tag as a foreground tag; false records it as a background tag. Returns
     * null for a missing or empty section, and an empty map when no entry name is a known state.
     */
    public Map<Integer, StyleData> getStateStyleDatas(String key,Map<String, Properties> map,boolean flag)
    {
        Properties prop=map.get(key);
        if(prop==null||prop.isEmpty())
        {
            return null;
        }
        Map<Integer, StyleData> styleset=new HashMap<Integer, StyleData>();

        // state keys: 1 normal, 2 pressed, 4 focused, 8 selected, 16 disabled
        Iterator<Object> iterator=prop.keySet().iterator();
        while(iterator.hasNext())
        {
            // State names match exactly and case-sensitively, unlike the outer keys, and any other
            // entry name is skipped. Entries come in Properties hash order rather than file order,
            // which is harmless because each state has its own map key.
            final String stateName=(String)iterator.next();
            final String styleTag=prop.getProperty(stateName);
            StyleData style=null;

            if(flag)
            {
                if (stateName.equals("NORMAL"))
                {
                    // Whatever the style parser returns for the tag is stored as is, including
                    // null, since HashMap accepts null values.
                    style = this.mstyleParser.getParserResult(styleTag);
                    mThemeKeyData.addForeTag(KeyState.NORMAL, styleTag);
                    styleset.put(KeyState.NORMAL, style);
                }
                else if (stateName.equals("PRESSED"))
                {
                    style = this.mstyleParser.getParserResult(styleTag);
                    styleset.put(KeyState.PRESSED, style);
                    mThemeKeyData.addForeTag(KeyState.PRESSED, styleTag);
                }
                else if (stateName.equals("FOCUSED"))
                {
                    style = this.mstyleParser.getParserResult(styleTag);
                    styleset.put(KeyState.FOCUSED, style);
                    mThemeKeyData.addForeTag(KeyState.FOCUSED, styleTag);
                }
                else if (stateName.equals("SELECTED"))
                {
                    style = this.mstyleParser.getParserResult(styleTag);
                    styleset.put(KeyState.SELECTED, style);
                    mThemeKeyData.addForeTag(KeyState.SELECTED, styleTag);
                }
                else if (stateName.equals("DISABLED"))
                {
                    style = this.mstyleParser.getParserResult(styleTag);
                    styleset.put(KeyState.DISABLED, style);
                    mThemeKeyData.addForeTag(KeyState.DISABLED, styleTag);
                }
            }
            else
            {
                if (stateName.equals("NORMAL"))
                {
                    style = this.mstyleParser.getParserResult(styleTag);
                    mThemeKeyData.addBacktag(KeyState.NORMAL, styleTag);
                    styleset.put(KeyState.NORMAL, style);
                }
                else if (stateName.equals("PRESSED"))
                {
                    style = this.mstyleParser.getParserResult(styleTag);
                    styleset.put(KeyState.PRESSED, style);
                    mThemeKeyData.addBacktag(KeyState.PRESSED, styleTag);
                }
                else if (stateName.equals("FOCUSED"))
                {
                    style = this.mstyleParser.getParserResult(styleTag);
                    styleset.put(KeyState.FOCUSED, style);
                    mThemeKeyData.addBacktag(KeyState.FOCUSED, styleTag);
                }
                else if (stateName.equals("SELECTED"))
                {
                    style = this.mstyleParser.getParserResult(styleTag);
                    styleset.put(KeyState.SELECTED, style);
                    mThemeKeyData.addBacktag(KeyState.SELECTED, styleTag);
                }
                else if (stateName.equals("DISABLED"))
                {
                    style = this.mstyleParser.getParserResult(styleTag);
                    styleset.put(KeyState.DISABLED, style);
                    mThemeKeyData.addBacktag(KeyState.DISABLED, styleTag);
                }
            }
        }
        return styleset;
    }

    /**
     * Returns null; the built result is read through getThemeKeyData instead.
     */
    @Override
    public Object getParserResult(String tag)
    {
        return null;
    }

    /**
     * The landscape overloads are not used for keys and report every key as unhandled.
     */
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
