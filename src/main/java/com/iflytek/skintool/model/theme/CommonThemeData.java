/*
 * Plain holder pairing a style tag with its resolved StyleData, plus a tag and an int array of
 * type attributes; setters store the given references and getters return them unchanged, with no
 * checks or defaults.
 */
package com.iflytek.skintool.model.theme;

import com.iflytek.skintool.model.common.StyleData;

public class CommonThemeData {
	private String mStyleTag;
	private StyleData mStyleData;
	private int[] mTypeAttr;
	private String mTag;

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
