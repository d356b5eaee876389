/*
 * Holds the styling of a composing area: a background style, foreground styles keyed by composing
 * state, and dimensions. loadAll loads every image and then measures the dimens against the parent
 * size in a fixed order, while loadImage loads only the background. Foreground lookups through
 * getForegroundStyle fall back to the NORMAL state, whereas getExactForegroundStyle does not.
 * clone copies the dimens and background style through their own clone methods but shares the
 * foreground StyleData objects.
 */
package com.iflytek.skintool.model.theme;

import com.iflytek.skintool.domin.ComposingState;
import com.iflytek.skintool.domin.LayoutType;
import com.iflytek.skintool.domin.Rectangle;
import com.iflytek.skintool.domin.ThemeAttrType;
import com.iflytek.skintool.model.common.DimensData;
import com.iflytek.skintool.model.common.StyleData;
import com.iflytek.skintool.model.layout.RowData;

import java.util.HashMap;
import java.util.List;

public class ComposingData{
	private int[] mTypeAttr;
	private StyleData mBackgroundStyle;
	private HashMap<Integer, StyleData> mForegroundStyles;
	private DimensData mDimens;
	private String mTag;
	public String getTag() {
		return mTag;
	}
	public void setTag(String mTag) {
		this.mTag = mTag;
	}
	public int[] getTypeAttr() {
		return mTypeAttr;
	}
	public void setTypeAttr(int[] mTypeAttr) {
		this.mTypeAttr = mTypeAttr;
	}
	private int mThemeType= ThemeAttrType.COMPOSING;
	public int getThemeType(){
		return mThemeType;
	}
	@Override
	public ComposingData clone() {
		// Only dimens, background and foreground styles are copied; tag, type attributes and theme
		// type keep the new object's defaults.
		ComposingData cData = new ComposingData();
		if (this.mDimens != null) {
			cData.mDimens = this.mDimens.clone();
		}
		if (this.mBackgroundStyle != null) {
			cData.mBackgroundStyle = this.mBackgroundStyle.clone();
		}
		if (this.mForegroundStyles != null) {
			cData.mForegroundStyles = new HashMap<Integer, StyleData>();
			int mGsize = this.mForegroundStyles.size();
			for (int i = 0; i < mGsize; i++) {
				// Keys are taken by position from a fresh keySet array on each pass, which lines
				// up because the map does not change during the loop.
				int key = (Integer) this.mForegroundStyles.keySet().toArray()[i];
				StyleData data = this.mForegroundStyles.get(key);
				cData.mForegroundStyles.put(key, data);
			}
		}
		return cData;
	}
	public void setThemeType(int themeToolType) {
		mThemeType=themeToolType;
	}
	public LayoutType getLayoutType(){
		return null;
	}
	
	public void setForegroundStyle(int status, StyleData data) {
		if(mForegroundStyles == null) {
			mForegroundStyles = new HashMap<Integer, StyleData>();
		}
		mForegroundStyles.put(status, data);
	}
	
	public StyleData getExactForegroundStyle(int status) {
		if(mForegroundStyles != null) {
			return mForegroundStyles.get(status);
		}
		return null;
	}
	
	/**
	 * Any other status with no entry retries NORMAL, and that call does not recurse again, so at
	 * most two reads happen and the result is null when NORMAL is missing too.
	 */
	public StyleData getForegroundStyle(int status) {
		if(mForegroundStyles != null) {
			StyleData data = null;
			data = mForegroundStyles.get(status);
			if(data == null && status != ComposingState.NORMAL) {
				data = getForegroundStyle(ComposingState.NORMAL);
			}
			return data;
		}
		return null;
	}
	public StyleData getStyle() {
		return null;
	}

	/**
	 * Loads only the background, at 0 x 0; foreground styles stay unloaded.
	 */
	public void loadImage(boolean upgrade) {
		if(mBackgroundStyle != null) {
			mBackgroundStyle.loadImage(upgrade,0, 0);
		}
	}
	
	public List<RowData> getRowSet() {
		return null;
	}
	public void setBackgroundStyle(StyleData background) {
		mBackgroundStyle = background;
	}

	public StyleData getBackgroundStyle() {
		return mBackgroundStyle;
	}
	
	public void setDimens(DimensData dimens) {
		mDimens = dimens;
	}

	public DimensData getDimens() {
		return mDimens;
	}
	
	/**
	 * Images are loaded with the width and height mDimens holds before this call measures, or
	 * with 0 x 0 when no dimens are set. Foreground styles load in HashMap order.
	 */
	public void loadAll(float parentWidth, float parentHeight, boolean upgrade) {
		if(mBackgroundStyle != null) {
			mBackgroundStyle.loadImage(upgrade,mDimens == null ? 0 : (int) mDimens.getWidth(),
					mDimens == null ? 0 : (int)mDimens.getHeight());
		}
		
		if(mForegroundStyles != null) {
			StyleData data = null;
			int mGsize = mForegroundStyles.size();
			for (int i = 0; i < mGsize; i++) {
				data = (StyleData) mForegroundStyles.values().toArray()[i];
				if(data != null) {
					data.loadImage(upgrade,mDimens == null ? 0 : (int) mDimens.getWidth(),
							mDimens == null ? 0 : (int)mDimens.getHeight());
				}
			}
		}
		
		if(mDimens != null) {
			// The margin is measured first because the inner size below is derived from it;
			// without a margin the full parent size is used.
			mDimens.measureMargin(parentWidth, parentHeight);
			Rectangle margin = mDimens.getMargin();
			float width = parentWidth;
			float height = parentHeight;
			if (margin != null) {
				// For example, parentWidth 100 with mX1 5 and mX2 10 gives width 85.
				width = parentWidth - margin.mX1 - margin.mX2;
				height = parentHeight - margin.mY1 - margin.mY2;
			}
			mDimens.measureWidth(width);
			mDimens.measureHeight(height);
			mDimens.measureCoordinateX(width);
			mDimens.measureCoordinateY(height);
			// Padding is measured last because it reads the width and height that measureWidth and
			// measureHeight just set.
			mDimens.measurePadding(mDimens.getWidth(),
					mDimens.getHeight());
		}
	}

	
}
