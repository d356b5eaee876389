/*
 * Extends BalloonData with an enlarged text, an image, its own dimensions and a style, and
 * loadImage asks that style to load its tagged image at the size those dimensions give.
 */
package com.iflytek.skintool.model.layout;

import com.iflytek.skintool.model.common.DimensData;
import com.iflytek.skintool.model.common.StyleData;

import javax.swing.ImageIcon;

public class AmplifyBalloonData extends BalloonData {
	
	private String mAmplifyText;
	private ImageIcon   mAmplifyDrawable;
	private DimensData mDimensData;
	private StyleData mStyleData;
	
	public void setAmplifyText(String amplifyText) {
		this.mAmplifyText = amplifyText;
	}
	public String getAmplifyText() {
		return mAmplifyText;
	}
	public void setAmplifyDrawable(ImageIcon amplifyDrawable){
		this.mAmplifyDrawable = amplifyDrawable;
	}
	public ImageIcon getAmplifyDrawable(){
		return mAmplifyDrawable;
	}
	
	/**
	 * A null argument is ignored and the current dimensions stay; a non-null one is marked as
	 * layout before it is stored.
	 */
	public void setDimensData(DimensData dimensData) {
		if(dimensData != null) {
			dimensData.setIslayout(true);
			mDimensData = dimensData;
		}
	}
	
	/**
	 * Creates empty dimensions on first call, so the result is never null.
	 */
	public DimensData getDimensData() {
		if(mDimensData == null) {
			mDimensData = new DimensData();
		}
		return mDimensData;
	}
	
	public void setStyleData(StyleData styleData){
		mStyleData = styleData;
	}
	
	public StyleData getStyleData() {
		return mStyleData;
	}
	
	/**
	 * land is passed to StyleData.loadImage as scaledFlag, and the width and height are truncated
	 * to int. mDimensData is read directly, so when a style is set, setDimensData or getDimensData
	 * must have run first.
	 */
	public void loadImage(boolean land){
		//TODO:需要区分图片相对还是绝对布局，和图片大小的适应问题还没有解决!!!!
		if(mStyleData != null)
			mStyleData.loadImage(land,(int)mDimensData.getWidth(),(int)mDimensData.getHeight());
	}

}
