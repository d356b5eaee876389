/*
 * Collects the parsed pieces of one theme: style data in a list, and key, area, layout and
 * keyboard data in maps keyed by type, plus balloon data, composing data and two theme colors.
 * Each add method creates its collection on first use. Keyboard and layout lookups fall back to
 * the entry stored under 0 when the requested type is missing, while key and area lookups return
 * null instead. Every getter returns null until something has been added.
 */
package com.iflytek.skintool.model.theme;

import com.iflytek.skintool.domin.KeyState;
import com.iflytek.skintool.domin.ThemeAttrType;
import com.iflytek.skintool.model.common.StyleData;
import com.iflytek.skintool.util.ThemeUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SubjectData {
	// Stylelist 这个list 比较特殊，索引和StyleData的type是一致的
	private List<StyleData> mStyleDataMap;
	private Map<Integer, ThemeKeyData> mThemeKeyDataMap;
	private Map<Integer, ThemeAreaData> mThemeAreaDataMap;
	private Map<Integer, ThemeLayoutData> mThemeLayoutDataMap;
	private Map<Integer, ThemeKeyboardData> mThemeKeyBoardMap;
	/**
	 * Uses the fully qualified layout ComposingData, which is a different class from the
	 * ComposingData in this package.
	 */
	private com.iflytek.skintool.model.layout.ComposingData mComposingData = null;
	private ThemeBalloonData mBalloonData;
	
	private int mThemeColor = 0;
	private int mThemePressColor = 0;
	
	public void setThemeColor(int color){
		mThemeColor = color;
	}
	/**
	 * For any state other than NORMAL the press color is returned, unless it is 0; for example,
	 * with theme color 5 and press color 0, a pressed state yields 5.
	 */
	public int getThemeColor(int state){
		if(state == KeyState.NORMAL){
			return mThemeColor;
		}else{
			return mThemePressColor == 0 ? mThemeColor:mThemePressColor;
		}
	}
	
	public ThemeBalloonData getBalloonData() {
		return mBalloonData;
	}
	public void setBalloonData(ThemeBalloonData mBalloonData) {
		this.mBalloonData = mBalloonData;
	}
	public com.iflytek.skintool.model.layout.ComposingData getComposingData(){
		return mComposingData;
	}
	public void setComposingData(com.iflytek.skintool.model.layout.ComposingData data){
		mComposingData = data;
	}
	public void setComposingData(int rowSize){
		
	}
		
	public ThemeKeyboardData getKeyBoard(int key){
		if(mThemeKeyBoardMap==null){
			return null;
		}
		ThemeKeyboardData themeKeyboardData=mThemeKeyBoardMap.get(key);
		if(themeKeyboardData==null){
			themeKeyboardData=mThemeKeyBoardMap.get(0);
		}
		
		return themeKeyboardData;
	}
	public void addKeyBoard(int key,ThemeKeyboardData themeKeyboardData){
		if(mThemeKeyBoardMap==null){
			mThemeKeyBoardMap=new HashMap<Integer, ThemeKeyboardData>();
		}
		mThemeKeyBoardMap.put(key, themeKeyboardData);
	}
	/**
	 * Returns the live map, or null when no area has been added.
	 */
	public Map<Integer, ThemeAreaData> geAreaList(){
		return mThemeAreaDataMap;
	}
	public void addStyleData(int index, StyleData data) {
		if (mStyleDataMap == null){
			mStyleDataMap = new ArrayList<StyleData>();
		}
		// Inserts at index and shifts later entries up, so index must lie between 0 and the
		// current size or an IndexOutOfBoundsException is thrown.
		mStyleDataMap.add(index, data);
	}

	public StyleData getStyleData(int index) {
		if (mStyleDataMap == null) {
			return null;
		}	
		// An index beyond the list throws IndexOutOfBoundsException; only a stored null triggers
		// the masked retry below.
		StyleData styleData = mStyleDataMap.get(index);
		if (styleData == null) {
			styleData = mStyleDataMap.get(index & ThemeAttrType.MASK);
		}
		return styleData;
	}

	public void addThemeKeyData(int key, ThemeKeyData themeKeyData) {
		if (mThemeKeyDataMap == null) {
			mThemeKeyDataMap = new HashMap<Integer, ThemeKeyData>();
		}
		mThemeKeyDataMap.put(key, themeKeyData);
	}

	public ThemeKeyData getThemeKeyData(int keyType) {
		if (mThemeKeyDataMap == null) {
			return null;
		}
		return mThemeKeyDataMap.get(keyType);
	}
	public void addThemeLayoutData(int key, ThemeLayoutData themeLayoutData) {
		if (mThemeLayoutDataMap == null) {
			mThemeLayoutDataMap = new HashMap<Integer, ThemeLayoutData>();
		}
		// A layout stored under key 0, which getThemeLayoutData also uses as its fallback, gets
		// its type attributes replaced by what ThemeUtils.splitInt returns for "0".
		if(key==0){
			themeLayoutData.setTypeAttr(ThemeUtils.splitInt("0", ","));
		}
		mThemeLayoutDataMap.put(key, themeLayoutData);
	}

	public ThemeLayoutData getThemeLayoutData(int type) {
		if (mThemeLayoutDataMap == null) {
			return null;
		}
		ThemeLayoutData themeLayoutData = mThemeLayoutDataMap.get(type);	
		if (themeLayoutData == null) {
			themeLayoutData = mThemeLayoutDataMap.get(0);
		}
		return themeLayoutData;
	}
	public void addThemeAreaData(int key, ThemeAreaData areaData) {
		if (mThemeAreaDataMap == null) {
			mThemeAreaDataMap = new HashMap<Integer, ThemeAreaData>();
		}
		mThemeAreaDataMap.put(key, areaData);
	}

	public ThemeAreaData getAreaLayoutData(int type) {
		if (mThemeAreaDataMap == null) {
			return null;
		}
		return mThemeAreaDataMap.get(type);
	}

	public void setThemePressColor(int color) {
		mThemePressColor = color;
	}

}
