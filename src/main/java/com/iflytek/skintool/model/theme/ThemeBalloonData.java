/*
 * Stores a balloon's StyleData, tag and int array of type attributes; each setter keeps the
 * reference it is given, and each getter returns that reference, or null until it is set.
 */
package com.iflytek.skintool.model.theme;

import com.iflytek.skintool.model.common.StyleData;

public class ThemeBalloonData implements Cloneable{
	private StyleData mStyleData;
	private String mTag;
	private int[] mTypeAttr;
	public int[] getmTypeAttr() {
		return mTypeAttr;
	}

	public void setmTypeAttr(int[] mTypeAttr) {
		this.mTypeAttr = mTypeAttr;
	}

	public StyleData getStyleData() {
		return mStyleData;
	}

	public void setStyleData(StyleData mStyleData) {
		this.mStyleData = mStyleData;
	}

	public String getTag() {
		return mTag;
	}

	public void setTag(String mTag) {
		this.mTag = mTag;
	}

	
	
}
