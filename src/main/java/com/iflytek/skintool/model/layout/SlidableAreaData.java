/*
 * Extends an area with a slide animation and separate fade-up and fade-down styles and dimensions.
 * The fade dimension getters create an empty DimensData on first access, so they never return
 * null, while the fade style getters can. styleFadeMeasure resolves one such DimensData against a
 * given width and height.
 */
package com.iflytek.skintool.model.layout;

import com.iflytek.skintool.model.common.DimensData;
import com.iflytek.skintool.model.common.StyleData;

/**
 * 多层布局Area的vo
 * 
 * 
 */
public class SlidableAreaData extends AreaData {
	/**
	 * 多层布局动画数据
	 */
	private AnimationData mSlipAnimation;

	private StyleData mFadeUpStyleData;

	private StyleData mFadeDownStyleData;

	private DimensData mFadeUpDimensData;

	private DimensData mFadeDownDimensData;

	@Override
	public SlidableAreaData clone() {
		SlidableAreaData areaData = null;
		areaData = (SlidableAreaData) super.clone();
		// The animation is shared with the copy, not cloned. Fade styles and dimens are cloned.
		if (mSlipAnimation != null) {
			areaData.mSlipAnimation = mSlipAnimation;
		}
		if (mFadeUpStyleData != null) {
			areaData.mFadeUpStyleData = mFadeUpStyleData.clone();
		}
		if (mFadeDownStyleData != null) {
			areaData.mFadeDownStyleData = mFadeDownStyleData.clone();
		}
		if (mFadeUpDimensData != null) {
			areaData.mFadeUpDimensData = mFadeUpDimensData.clone();
		}
		if (mFadeDownDimensData != null) {
			areaData.mFadeDownDimensData = mFadeDownDimensData.clone();
		}
		return areaData;
	}

	public AnimationData getSlipAnimation() {
		return mSlipAnimation;
	}

	public void setSlipAnimation(AnimationData slipAnimation) {
		mSlipAnimation = slipAnimation;
	}

	public StyleData getFadeUpStyleData() {
		return mFadeUpStyleData;
	}

	public void setFadeUpStyleData(StyleData data) {
		mFadeUpStyleData = data;
	}

	public StyleData getFadeDownStyleData() {
		return mFadeDownStyleData;
	}

	public void setFadeDownStyleData(StyleData data) {
		mFadeDownStyleData = data;
	}

	/**
	 * Margin is measured first and padding last. When measureWidth or measureHeight returns false,
	 * that size falls back to the full given value, so a 480 by 300 call with no width set yields
	 * a width of 480.
	 */
	public void styleFadeMeasure(float width, float height, DimensData style, float widthRatio, float heightRatio) {
		style.measureMargin(width, height);
		if (!style.measureWidth(width)) {
			style.setWidth(width);
		}
		if (!style.measureHeight(height)) {
			style.setHeight(height);
		}
		style.measurePadding(width, height);
	}

	public void setFadeUpDimensData(DimensData fadeUpDimensData) {
		mFadeUpDimensData = fadeUpDimensData;
	}

	/**
	 * Creates the dimens on first access, so a caller can write into the result and the change
	 * stays on this area.
	 */
	public DimensData getFadeUpDimensData() {
		if (mFadeUpDimensData == null) {
			mFadeUpDimensData = new DimensData();
		}
		return mFadeUpDimensData;
	}

	public void setFadeDownDimensData(DimensData fadeDownDimensData) {
		mFadeDownDimensData = fadeDownDimensData;
	}

	public DimensData getFadeDownDimensData() {
		if (mFadeDownDimensData == null) {
			mFadeDownDimensData = new DimensData();
		}
		return mFadeDownDimensData;
	}
}
