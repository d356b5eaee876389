/*
 * Stores the style of a keyboard: its StyleData with the tag naming that style, a tag of its own
 * and an int array of type attributes. SubjectData keys these objects by type and falls back to
 * the one stored under 0.
 */
package com.iflytek.skintool.model.theme;

import com.iflytek.skintool.model.common.StyleData;

public class ThemeKeyboardData{

	private StyleData mStyleData;

	private int[] mTypeAttr;
	private String mTag;
	private String mStyleTag;
	
	public String getmTag() {
		return mTag;
	}
	public void setmTag(String tag) {
		this.mTag = tag;
	}
	public void setStyleTag(String tag){
		this.mStyleTag = tag;
	}
	public String getStyleTag(){
		return mStyleTag;
	}
	public void setStyleData(StyleData data){
		this.mStyleData = data;
	}
	public StyleData getStyleData(){
		return mStyleData;
	}
	public int[] getTypeAttr() {
		return mTypeAttr;
	}
	
	public void setTypeAttr(int[] type) {
		mTypeAttr = type;
	}
	
}
