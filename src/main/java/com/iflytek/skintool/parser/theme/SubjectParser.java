/*
 * Builds one SubjectData from the SUBJECT section of the loaded property map. Each SUBJECT entry
 * names comma-separated tags of other sections. The matching helper resolves each tag's section
 * into layout, area, key, keyboard, composing or balloon theme data, or reads a colour directly.
 * Keyboard, key and layout data are registered under every TYPE value they declare, or under type
 * 0 when they declare none, while area data is registered only under declared types.
 * mPropertiesMap must be loaded before getmSuBjectData is called, and all results go into the
 * single mSuBjectData made in the constructor.
 */
package com.iflytek.skintool.parser.theme;

import com.iflytek.skintool.domin.ComposingState;
import com.iflytek.skintool.model.common.StyleData;
import com.iflytek.skintool.model.layout.ComposingData;
import com.iflytek.skintool.model.theme.SubjectData;
import com.iflytek.skintool.model.theme.ThemeAreaData;
import com.iflytek.skintool.model.theme.ThemeBalloonData;
import com.iflytek.skintool.model.theme.ThemeKeyData;
import com.iflytek.skintool.model.theme.ThemeKeyboardData;
import com.iflytek.skintool.model.theme.ThemeLayoutData;
import com.iflytek.skintool.parser.common.BaseParser;
import com.iflytek.skintool.parser.common.StyleParser;
import com.iflytek.skintool.util.ThemeUtils;

import java.util.Iterator;
import java.util.Properties;

public class SubjectParser extends BaseParser {

	private SubjectData mSuBjectData;
	private ThemeKeyParser mThemeKeyDataParser;
	private ThemeAreaParser mThemeAreaParser;
	private ThemeLayoutDataParser mThemeLayoutDataParser;
	
	
	public SubjectParser(Object parserObject) {
		super(parserObject);
		mSuBjectData=new SubjectData();
	}

	
	/**
	 * Returns null when no map is loaded or SUBJECT is missing or empty. Otherwise it feeds every
	 * SUBJECT entry to parserProperty and returns the shared SubjectData.
	 */
	public SubjectData getmSuBjectData() {
		
		if(mPropertiesMap == null){
			return null;
		}
		Properties prop = mPropertiesMap.get("SUBJECT");
		if (null == prop || prop.isEmpty()) {
			return null;
		}
		
		// Properties keys come in hash-table order, not file order.
		Iterator<Object> iterator = prop.keySet().iterator();
		while (iterator.hasNext()) {
			String key = (String) iterator.next();
			String value = prop.getProperty(key);
			parserProperty(key,value);			
		}
		return mSuBjectData;
	}


	/**
	 * Unrecognised keys return false, and getmSuBjectData ignores that result.
	 */
	protected boolean parserProperty(String property, String value) {

		if(property.equalsIgnoreCase("LAYOUT")){
			setLayoutTheme(value);
		}else if(property.equalsIgnoreCase("AREA_SET")){
			setAreaTheme(value);			
		}else if(property.equalsIgnoreCase("KEY_SET")){
			setKeyTheme(value);
		}else if(property.equalsIgnoreCase("KEYBOARD")){
			setThemeKeyBoard(value);
		}else if(property.equalsIgnoreCase("COMPOSING")){
			setThemeComposing(value);
		}else if(property.equalsIgnoreCase("BALLOON")){
			setThemeBalloon(value);
		}else if(property.equalsIgnoreCase("THEME_FORE_COLOR_NEW")){
			mSuBjectData.setThemeColor(ThemeUtils.getColor(value));
		}else if(property.equalsIgnoreCase("THEME_FORE_PRESS_COLOR")){
			mSuBjectData.setThemePressColor(ThemeUtils.getColor(value));
		}
		else{
			return false;
		}
			
		return true;
	}

	private void setThemeBalloon(String value){
		ThemeBalloonData data=null;
		data=getThemeBalloon(value);
		mSuBjectData.setBalloonData(data);		
	}
	
	
	/**
	 * Returns null when the tag's section is missing or empty, and setThemeBalloon then stores
	 * null. A fresh StyleParser with parser object 0 resolves STYLE, and TYPE is split on commas
	 * into ints.
	 */
	private ThemeBalloonData getThemeBalloon(String key) {
		ThemeBalloonData data=new ThemeBalloonData();
		data.setTag(key);
		Properties prop=mPropertiesMap.get(key);
		if(prop==null ||prop.isEmpty()){
			return null;
		}
		StyleData style=null;
		StyleParser parser=new StyleParser(null);
		if(prop.get("STYLE")!=null){
			parser.setParserObject(0);
			style=parser.getParserResult(prop.getProperty("STYLE"));
			data.setStyleData(style);
		}
		if(prop.get("TYPE")!=null){
			data.setmTypeAttr(ThemeUtils.splitInt(prop.get("TYPE").toString(), ","));
		}
		
		return data;
	}

	private void setThemeComposing(String value){
		ComposingData data=null;
		data=getThemeComposing(value);
		mSuBjectData.setComposingData(data);
	}
	
	
	/**
	 * STYLE becomes the background style. FORE_STATE names another section whose VALID, FIXED and
	 * INVALID entries set the NORMAL, FIXED and INVALID foreground styles; VALID maps to NORMAL.
	 * If the composing section is missing or empty, the result is null.
	 */
	private ComposingData getThemeComposing(String key) {
		ComposingData data=new ComposingData();
		data.setTag(key);
		Properties prop=mPropertiesMap.get(key);
		if(prop==null ||prop.isEmpty()){
			return null;
		}
		StyleData style=null;
		StyleParser parser=new StyleParser(null); // style parser
		if(prop.getProperty("STYLE")!=null){
			parser.setParserObject(0);
			style=parser.getParserResult(prop.getProperty("STYLE"));
			data.setBackgroundStyle(style);
		}
		Properties foreStyleProperties = mPropertiesMap.get(prop.getProperty("FORE_STATE"));
		if (null != foreStyleProperties) {
			if (null != foreStyleProperties.get("VALID")) {
				data.setForegroundStyle(ComposingState.NORMAL,
						parser.getParserResult(foreStyleProperties.getProperty("VALID")));
			}
	
			if (null != foreStyleProperties.get("FIXED")) {
				data.setForegroundStyle(ComposingState.FIXED,
						parser.getParserResult(foreStyleProperties.getProperty("FIXED")));
			}
	
			if (null != foreStyleProperties.get("INVALID")) {
				data.setForegroundStyle(ComposingState.INVALID,
						parser.getParserResult(foreStyleProperties.getProperty("INVALID")));
			}
		}
		
		return data;
	}


	
	/**
	 * Each comma-separated tag is read by getCommon. The same object is added once per declared
	 * type, so TYPE=1,3 registers it under 1 and 3, while no TYPE registers it under 0. Tags whose
	 * section is missing are skipped.
	 */
	private void setThemeKeyBoard(String value) {
		String[] KeyBoardSet = ThemeUtils.splitString(value,
				",");		
		for (String keyTag : KeyBoardSet) {
			ThemeKeyboardData data=null;
			data=getCommon(keyTag); //themeKeyBoard
			if(data!=null){
				int[] types=data.getTypeAttr();
				if(types!=null && types.length>0){
					for (int type : types) {
						mSuBjectData.addKeyBoard(type, data);
					}
				}else{
					mSuBjectData.addKeyBoard(0, data);
				}
				
			}
		 
		}
	}
	
	
	/**
	 * Returns null for a missing or empty section. Otherwise it reads only TYPE and STYLE, keeping
	 * both the raw style tag and the parsed StyleData, with a new StyleParser for each STYLE
	 * entry.
	 */
	public ThemeKeyboardData getCommon(String key){
		ThemeKeyboardData common=new ThemeKeyboardData();
		Properties prop=mPropertiesMap.get(key);
		if(prop==null ||prop.isEmpty()){
			return null;
		}
		common.setmTag(key);
		
		Iterator<Object> iterator = prop.keySet().iterator();
		while (iterator.hasNext()) {
			String propKey = (String) iterator.next();
			String propValue = prop.getProperty(propKey);
			
			if (propKey.equalsIgnoreCase("TYPE")) {
				int[] type = ThemeUtils.splitInt(propValue, ",");			
                common.setTypeAttr(type);
			} else if (propKey.equalsIgnoreCase("STYLE")) {
				if(propValue!=null){
					common.setStyleTag(propValue);
				}
				StyleData style=null;
				StyleParser parser=new StyleParser(null);
				parser.setParserObject(0);
				style=parser.getParserResult(propValue);
				common.setStyleData(style);
			} 
			
        }
		
		return common;
		
	}

	/**
	 * Same type fan-out as the keyboards: each ThemeKeyData is registered under each declared
	 * type, or under 0 when none is declared.
	 */
	private void setKeyTheme(String value) {
		String[] keySet = ThemeUtils.splitString(value,
				",");
		if (null == keySet || keySet.length <= 0) {
			return;
		}
		for (String keyTag : keySet) {
			ThemeKeyData data=getThemeKeyData(keyTag);
			if(data!=null){
				int[] types=null;
				types=data.getTypeAttr();
				if(types!=null && types.length>0){
					for (int type : types) {
						mSuBjectData.addThemeKeyData(type, data);
					}
				}else{
					mSuBjectData.addThemeKeyData(0, data);
				}								
				
			}
			 
		}	
		
	}

	/**
	 * The ThemeKeyParser is created once and reused. Each call installs a new ThemeKeyData tagged
	 * with keyTag before feeding it the section's entries together with the whole property map, so
	 * each tag gets its own result object.
	 */
	private ThemeKeyData getThemeKeyData(String keyTag) {
		Properties prop = mPropertiesMap.get(keyTag);
		if (null == prop || prop.isEmpty()) {
			return null;
		}
		if (mThemeKeyDataParser == null) {
			mThemeKeyDataParser = new ThemeKeyParser(null);
		}
		ThemeKeyData keydata=new ThemeKeyData();
		keydata.setkeyTag(keyTag);
		mThemeKeyDataParser.setThemeKeyData(keydata);

		Iterator<Object> iterator = prop.keySet().iterator();
		while (iterator.hasNext()) {
			String key = (String) iterator.next();
			String value = prop.getProperty(key);
			mThemeKeyDataParser.parserProperty(key, value, mPropertiesMap);

		}
		return mThemeKeyDataParser.getThemeKeyData();
	}
	
	
	
	/**
	 * An area without TYPE values is parsed but never registered, unlike keys, keyboards and
	 * layouts.
	 */
	private void setAreaTheme(String value) {
		String[] areaSet = ThemeUtils.splitString(value,",");
		if (null == areaSet || areaSet.length <= 0) {
			return;
		}
		for (String areaTag : areaSet) {
			ThemeAreaData data=null;
			data=getThemeAreaData(areaTag);
			if(data!=null){
				int[] types=data.getTypeAttr();
				if(types!=null && types.length>0){
					for (int type : types) {
						mSuBjectData.addThemeAreaData(type, data);
					}
				} 
			}
		}	
		
	}
	
	
	
	private void setLayoutTheme(String value) {
		String[] layoutSet = ThemeUtils.splitString(value,",");
		if (null == layoutSet || layoutSet.length <= 0) {
			return;
		}
		for (String layoutTag : layoutSet) {
			ThemeLayoutData data=null;
			data=getThemeLayoutData(layoutTag);
			if(data!=null){
				// The layout tag is set after parsing, so it holds the section name.
				data.setmLayoutTag(layoutTag);
				int[] types=data.getTypeAttr();
				if(types!=null && types.length>0){
					for (int type : types) {
						mSuBjectData.addThemeLayoutData(type, data);
					}
				}else{
					mSuBjectData.addThemeLayoutData(0, data);
				}				
			}
		 
		}	
		
	}

	
	
    /**
     * A new ThemeAreaParser is made per tag because it fills one ThemeAreaData for its whole life.
     * The area tag is set before the properties are applied.
     */
    private ThemeAreaData getThemeAreaData(String areaTag) {
		Properties prop = mPropertiesMap.get(areaTag);
		if (null == prop || prop.isEmpty()) {
			return null;
		}
		mThemeAreaParser=new ThemeAreaParser(null);
		mThemeAreaParser.getmThemeAreaData().setmThemeAreaTag(areaTag);
		
		//遍历tag下的属性
		Iterator<Object> iterator = prop.keySet().iterator();
		while (iterator.hasNext()) {
			String key = (String) iterator.next();
			String value = prop.getProperty(key);
			mThemeAreaParser.parserProperty(key, value);

		}
		
		return mThemeAreaParser.getmThemeAreaData();
		
	}

	public ThemeLayoutData getThemeLayoutData(String layoutTag) {
		Properties prop = mPropertiesMap.get(layoutTag);
		if (null == prop || prop.isEmpty()) {
			return null;
		}
		// A new parser per tag gives each layout its own ThemeLayoutData.
		mThemeLayoutDataParser=new ThemeLayoutDataParser(null);
		
		//遍历tag下的属性
		Iterator<Object> iterator = prop.keySet().iterator();
		while (iterator.hasNext()) {
			String key = (String) iterator.next();
			String value = prop.getProperty(key);
			mThemeLayoutDataParser.parserProperty(key, value);

		}
		return mThemeLayoutDataParser.getmThemeLayoutData();
	}

	/**
	 * Always null; callers use getmSuBjectData instead.
	 */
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
