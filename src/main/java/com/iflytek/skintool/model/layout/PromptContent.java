/*
 * Carries what a key press shows and triggers: balloon texts and images with a highlighted index
 * and a tag. It also records whether the press pops a balloon, plays a sound or vibrates. clone
 * gives a per-key copy, and changeCaseState rewrites the balloon texts in place when the keyboard
 * case changes.
 */
package com.iflytek.skintool.model.layout;

/**
 * 气泡提示需要呈现的内容
 * 
 * 
 */
public class PromptContent implements Cloneable {
	/**
	 * 是否支持气泡
	 */
	private boolean mSupportPop;
	/**
	 * 气泡显示内容
	 */
	private String[] mPopTexts;
	/**
	 * 气泡显示图片
	 */
	private String[] mPopDrawableStr;
	/**
	 * 针对多个气泡，索引到高亮的
	 */
	private int mPopHlIndex;
	/**
	 * 气泡tag
	 */
	private String mPopTag;
	/**
	 * 是否支持键声
	 */
	private boolean mSupportSound;
	/**
	 * 是否支持震动
	 */
	private boolean mSupportVibrate;

	/**
	 * Object.clone copies fields one to one, so the copy shares the mPopTexts and mPopDrawableStr
	 * arrays. Calling changeCaseState on either object changes the texts of both. Because the
	 * class implements Cloneable, the catch branch is not reached and the result is non-null.
	 */
	@Override
	public PromptContent clone() {
		PromptContent newData = null;
		try {
			newData = (PromptContent) super.clone();
		} catch (CloneNotSupportedException e) {
		}
		return newData;
	}

	public boolean isSupportPop() {
		return mSupportPop;
	}

	public void setSupportPop(boolean supportPop) {
		mSupportPop = supportPop;
	}

	public void setSupportSound(boolean supportSound) {
		this.mSupportSound = supportSound;
	}

	public boolean isSupportSound() {
		return mSupportSound;
	}

	public void setSupportVibrate(boolean supportVibrate) {
		this.mSupportVibrate = supportVibrate;
	}

	public boolean isSupportVibrate() {
		return mSupportVibrate;
	}

	public String[] getPopTexts() {
		return mPopTexts;
	}

	public void setPopTexts(String[] popTexts) {
		mPopTexts = popTexts;
	}

	public int getPopHlIndex() {
		return mPopHlIndex;
	}

	public void setPopHlIndex(int popHlIndex) {
		mPopHlIndex = popHlIndex;
	}

	public String getPopTag() {
		return mPopTag;
	}

	public void setPopTag(String popTag) {
		mPopTag = popTag;
	}

	public String[] getPopDrawableStr() {
		return mPopDrawableStr;
	}

	public void setPopDrawableStr(String[] popDrawableStr) {
		mPopDrawableStr = popDrawableStr;
	}

	/**
	 * 改变气泡显示内容的大小写
	 * 
	 * @param uppercase
	 */
	public void changeCaseState(boolean uppercase) {
		// A null text array means the balloon has no text, so there is nothing to convert.
		if (mPopTexts == null)
			return;
		for (int i = 0; i < mPopTexts.length; i++) {
			if (uppercase) {
				mPopTexts[i] = mPopTexts[i].toUpperCase();
			} else {
				mPopTexts[i] = mPopTexts[i].toLowerCase();
			}
		}
	}
}
