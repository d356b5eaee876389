/*
 * Holds the styles of one key type: foreground and background styles per key state, sub-key and
 * script-key foreground styles per gravity and state, and tag strings per index. Lookups fall back
 * in fixed ways: a missing pressed foreground falls back to the normal one, and an unknown gravity
 * falls back to the map stored under gravity 0. loadImage loads the images of the background,
 * sub-key and script-key styles once per object at size 0 x 0, and then marks the object as
 * loaded.
 */
package com.iflytek.skintool.model.theme;

import com.iflytek.skintool.domin.KeyState;
import com.iflytek.skintool.domin.ThemeAttrType;
import com.iflytek.skintool.model.common.StyleData;

import java.util.HashMap;
import java.util.Map;

public class ThemeKeyData{

	private Map<Integer, StyleData> mForegroundStyleset;

	private Map<Integer, StyleData> mBackgroundStyleSet;

	private int[] mTypeAttr;
	
	private int mKeyType;
	
	/**
	 * Set by loadImage; once true, later loadImage calls return at once, even with a different
	 * upgrade flag.
	 */
	private boolean mLoaded;
	
	private HashMap<Integer, HashMap<Integer,StyleData>> mSubKeyForegroundStyleSet;

	private HashMap<Integer, HashMap<Integer,StyleData>> mScriptKeyForegroundStyleSet;
	
	private Map<Integer, String> mForegroundtag;
	
	private Map<Integer, String> mBackgroundtag;
	
	private String keyTag;
	public String getkeyTag() {
		return keyTag;
	}
	public void setkeyTag(String tag) {
		this.keyTag = tag;
	}
	public void addForeTag(int index,String tag){
		if(mForegroundtag == null){
			mForegroundtag = new HashMap<Integer, String>();
		}
		mForegroundtag.put(index, tag);
	}
	public Map<Integer,String> getForeTag(){
		return mForegroundtag;
	}
	public void addBacktag(int index,String tag){
		if(mBackgroundtag == null){
			mBackgroundtag = new HashMap<Integer, String>();
		}
		mBackgroundtag.put(index, tag);
	}
	public Map<Integer,String> getBackTag(){
		return mBackgroundtag;
	}
	
	public int[] getTypeAttr() {
		return mTypeAttr;
	}
	
	public void setTypeAttr(int[] type) {
		mTypeAttr = type;
	}
	
	public void setForegroundStyleSet(Map<Integer, StyleData> style) {
		this.mForegroundStyleset = style;
	}
	
	public Map<Integer, StyleData> getForegroundSet() {
		return this.mForegroundStyleset;
	}
	
	/**
	 * Statuses other than PRESSED that have no entry return null, with no fallback.
	 */
	public StyleData getForegroundStyle(int status) {
		if(mForegroundStyleset != null) {
			if(mForegroundStyleset.get(status)!=null){
				return mForegroundStyleset.get(status);
			}
			// a missing pressed style falls back to the normal one
			if(status==KeyState.PRESSED){
				return getForegroundStyle(KeyState.NORMAL);
			}
		}
		return null;
	}
	
	public void setBackgroundStyleSet(Map<Integer, StyleData> styles) {
		this.mBackgroundStyleSet = styles;
	}
	
	public StyleData getBackgroundStyle(int status) {
		if (mBackgroundStyleSet != null) {
			return mBackgroundStyleSet.get(status);
		}
		return null;
	}
	
	public Map<Integer, StyleData> getBackgroundStyleSet() {
		if (mBackgroundStyleSet != null) {
			return  mBackgroundStyleSet;
		}
		return null;
	}
	
	/**
	 * A null map is ignored, so no stored inner map is null; the given map is kept by reference,
	 * so later changes to it show through here.
	 */
	public void setSubKeyForegroundStyleSet(int gravity, HashMap<Integer, StyleData> styles) {
		if(styles == null) return;
		if(mSubKeyForegroundStyleSet == null) {
			mSubKeyForegroundStyleSet = new HashMap<Integer, HashMap<Integer,StyleData>>();
		}
		mSubKeyForegroundStyleSet.put(gravity, styles);
	}
	
	public HashMap<Integer, HashMap<Integer,StyleData>> getAllSubKeyForground() {
		return mSubKeyForegroundStyleSet;
	}
	
	/**
	 * An unknown gravity uses the map under gravity 0, but the state has no fallback, so a missing
	 * state yields null even when other states exist.
	 */
	public StyleData getSubKeyForegroundStyleSet(int gravity, int state) {
		if (mSubKeyForegroundStyleSet == null) return null;
		HashMap<Integer, StyleData> styles = mSubKeyForegroundStyleSet.get(gravity);
		if (styles == null) {
			styles = mSubKeyForegroundStyleSet.get(0);
		}if(styles == null) return null;
		return styles.get(state);
	}
	
	public void setScriptKeyForegroundStyleSet(int gravity, HashMap<Integer, StyleData> styles) {
		if(styles == null) return;
		if(mScriptKeyForegroundStyleSet == null) {
			mScriptKeyForegroundStyleSet = new HashMap<Integer, HashMap<Integer,StyleData>>();
		}
		mScriptKeyForegroundStyleSet.put(gravity, styles);
	}
	
	public StyleData getScriptKeyForegroundStyleSet(int gravity, int state) {
		if (mScriptKeyForegroundStyleSet == null) return null;
		HashMap<Integer, StyleData> styles = mScriptKeyForegroundStyleSet.get(gravity);
		if (styles == null) {
			styles = mScriptKeyForegroundStyleSet.get(0);
		}if(styles == null) return null;
		return styles.get(state);
	}
	
	/**
	 * The KEY flag is ORed into the stored value, so getKeyType returns the argument with that bit
	 * set rather than the argument itself.
	 */
	public void setKeyType(int type) {
		mKeyType = type|ThemeAttrType.KEY;
	}
	
	public int getKeyType() {
		return mKeyType;
	}
	
	public void loadImage(boolean upgrade) {
		if(mLoaded) {
			return;
		}
		if (mBackgroundStyleSet != null) {
			StyleData backData = null;
			// Every status key is visited (1 normal, 2 pressed, ...), whatever its value.
			for (int j : mBackgroundStyleSet.keySet()) {
				backData = mBackgroundStyleSet.get(j);
				backData.loadImage(upgrade, 0, 0);
			}
		}
		if (mSubKeyForegroundStyleSet != null) {
			HashMap<Integer, StyleData> styles = null;
			// Outer and inner maps are read by their own keys, so any gravities and states load.
			for (int i : mSubKeyForegroundStyleSet.keySet()) {
				styles = mSubKeyForegroundStyleSet.get(i);
				for (int j : styles.keySet()) {
					if (styles.get(j) != null) {
						styles.get(j).loadImage(upgrade, 0, 0);
					}
				}
			}
		}
		
		if (mScriptKeyForegroundStyleSet != null) {
			HashMap<Integer, StyleData> styles = null;
			// Same traversal as the sub-key styles above, applied to the script-key maps.
			for (int i : mScriptKeyForegroundStyleSet.keySet()) {
				styles = mScriptKeyForegroundStyleSet.get(i);
				for (int j : styles.keySet()) {
					if (styles.get(j) != null) {
						styles.get(j).loadImage(upgrade, 0, 0);
					}
				}
			}
		}
		// The flag is set only after all three sets have loaded; if a load throws, it stays false
		// and a later call starts over.
		mLoaded = true;
	}
}
