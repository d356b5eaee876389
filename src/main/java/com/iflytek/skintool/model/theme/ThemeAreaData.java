/*
 * Holds the styles of one theme area: a background, up and down fade styles and a separator,
 * together with an animation, a tag and an int array of type attributes. Every field starts out
 * null and is set and read through plain accessors with no checks. Callers must therefore handle
 * any style the theme did not define, since its getter returns null.
 */
package com.iflytek.skintool.model.theme;

import com.iflytek.skintool.model.common.StyleData;
import com.iflytek.skintool.model.layout.AnimationData;

public class ThemeAreaData {
	
	private StyleData mBackgroundStyle = null;
	private StyleData mUpFadeStyle;
	private StyleData mDownFadeStyle;
	private StyleData mSeparatorStyle;

	private int[] mTypeAttr;
	
	private String mThemeAreaTag;
	
	private AnimationData mThemeAnimationData;
	
	public int[] getTypeAttr() {
		return mTypeAttr;
	}
	public void setTypeAttr(int[] type) {
		mTypeAttr = type;
	}
	public StyleData getBackgroundStyle() {
		return mBackgroundStyle;
	}
	public void setBackgroundStyle(StyleData backgroundStyle) {
		this.mBackgroundStyle = backgroundStyle;
	}
	public StyleData getUpFadeStyle() {
		return mUpFadeStyle;
	}
	public void setUpFadeStyle(StyleData upFadeStyle) {
		this.mUpFadeStyle = upFadeStyle;
	}
	public StyleData getDownFadeStyle() {
		return mDownFadeStyle;
	}
	public void setDownFadeStyle(StyleData downFadeStyle) {
		this.mDownFadeStyle = downFadeStyle;
	}
	
	public StyleData getSeparatorStyle() {
		return mSeparatorStyle;
	}
	
	public void setSeparatorStyle(StyleData mSeparatorStyle) {
		this.mSeparatorStyle = mSeparatorStyle;
	}
	
	public AnimationData getThemeAnimationData() {
		return mThemeAnimationData;
	}
	public void setThemeAnimationData(AnimationData themeAnimationData) {
		this.mThemeAnimationData = themeAnimationData;
	}
	public String getmThemeAreaTag() {
		return mThemeAreaTag;
	}
	public void setmThemeAreaTag(String mThemeAreaTag) {
		this.mThemeAreaTag = mThemeAreaTag;
	}
	
	
}
