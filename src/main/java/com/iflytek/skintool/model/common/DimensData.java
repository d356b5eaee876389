/*
 * Holds one element's size, margin, padding and position, both as unresolved strings and as
 * resolved numbers. The measure methods turn each string into a number through
 * ThemeUtils.getDimension, given the parent or remaining size it is measured against, and store
 * the result. BaseData calls them during layout in the order margin, width and height,
 * coordinates, then padding. Getters return whatever the last measure or set left behind.
 */
package com.iflytek.skintool.model.common;

import com.iflytek.skintool.domin.Rectangle;
import com.iflytek.skintool.domin.Streamable;
import com.iflytek.skintool.util.ThemeUtils;

import java.io.DataOutputStream;
import java.io.IOException;

/**
 * 尺寸
 */
public class DimensData implements Cloneable, Streamable {
	/**
	 * Resolved padding and margin. They are non-null unless replaced through a setter, since
	 * measurePadding and measureMargin write into them in place.
	 */
	private Rectangle mPadding = new Rectangle();
	/**
	 * Four strings in the order left, top, right, bottom, as measurePadding reads them.
	 */
	private String[] mPaddingStrings;
	private Rectangle mMargin = new Rectangle();
	private String[] mMarginStrings;

	private float mWidth;
	private String mWidthString;
	private float mHeight;
	private String mHeightString;

	private float mX;
	private String mXString;
	private float mY;
	private String mYString;
	/**
	 * Absolute position; 0 means unset, and the getters then fill it from the relative position.
	 */
	private float mAbsX;
	private float mAbsY;
	private float mMinWidth;
	private float mMinHeight;
	private String mMinWidthString;
	private String mMinHeightString;

	private int mRowCount;
	private int mColumnCount;

	private boolean mMeasured;

	/**
	 * Exact number of strings a margin or padding array must have to be applied.
	 */
	private static final int LENGTH_FOUR = 4;

	private String mTag;

	/**
	 * 获取所有属性
	 * @return 克隆的DimensData对象
	 */
	public DimensData clone() {
		// super.clone shares the string arrays and strings with the copy; only the two rectangles
		// get fresh instances. On CloneNotSupportedException the trace is printed and null is
		// returned.
		DimensData result = null;
		try {
			result = (DimensData) super.clone();
			if (null == result) {
				return null;
			}
			if (null != this.mPadding) {
				result.mPadding = new Rectangle(this.mPadding);
			}
			if (null != this.mMargin) {
				result.mMargin = new Rectangle(this.mMargin);
			}
		} catch (CloneNotSupportedException e) {
		 e.printStackTrace();
		}
		return result;
	}

	/**
	 * 设置布局
	 * @param islayout 布局
	 */
	public void setIslayout(boolean islayout) {

	}

	/**
	 * 设置内边距
	 * @param padding 内边距
	 */
	public void setPaddingString(String[] padding) {
		mPaddingStrings = padding;
	}

	/**
	 * 获取内边距
	 * @return String型数组
	 */
	public String[] getPaddingString() {
		return mPaddingStrings;
	}

	/**
	 * 设置外边距
	 * @param margin 外边距
	 */
	public void setMarginString(String[] margin) {
		mMarginStrings = margin;
	}

	/**
	 * 获取外边距
	 * @return String型数组
	 */
	public String[] getMarginString() {
		return mMarginStrings;
	}

	/**
	 * 获取最小宽度
	 * @return 最小宽度
	 */
	public float getMinWidth() {
		return mMinWidth;
	}

	/**
	 * 设置最小宽度
	 * @param f 最小宽度
	 */
	public void setMinWidth(float f) {
		mMinWidth = f;
	}

	/**
	 * 获取最小高度
	 * @return 最小高度
	 */
	public float getMinHeight() {
		return mMinHeight;
	}

	/**
	 * 设置最小高度
	 * @param f 最小高度
	 */
	public void setMinHeight(float f) {
		mMinHeight = f;
	}

	/**
	 * 获取string型最小宽度
	 */
	public String getMinWidthString() {
		return mMinWidthString;
	}

	/**
	 * 设置string型最小宽度
	 */
	public void setMinWidthString(String mMinWidthString) {
		this.mMinWidthString = mMinWidthString;
	}

	/**
	 * 获取string型最小高度
	 */
	public String getMinHeightString() {
		return mMinHeightString;
	}

	/**
	 * 设置string型最小高度
	 */
	public void setMinHeightString(String mMinHeightString) {
		this.mMinHeightString = mMinHeightString;
	}

	public void setAbsX(float absX) {
		this.mAbsX = absX;
	}

	/**
	 * 获取绝对x坐标
	 */
	public float getAbsX() {
		// A stored absolute x of exactly 0 counts as unset and is replaced, and cached, with the
		// current relative x. Later calls keep that value even if x changes.
		if (mAbsX == 0) {
			this.mAbsX = mX;
		}
		return mAbsX;
	}

	/**
	 * 设置绝对y坐标
	 */
	public void setAbsY(float absY) {
		this.mAbsY = absY;
	}

	/**
	 * 获取绝对y坐标
	 */
	public float getAbsY() {
		if (mAbsY == 0) {
			this.mAbsY = mY;
		}
		return mAbsY;
	}

	/**
	 * 设置string型宽
	 */
	public void setWidthString(String width) {
		mWidthString = width;
	}

	/**
	 * 设置string型高
	 */
	public void setHeightString(String height) {
		mHeightString = height;
	}

	/**
	 * 获取rectangle型填充
	 */
	public Rectangle getPadding() {
		return mPadding;
	}

	/**
	 * 设置rectangle型填充
	 */
	public void setPadding(Rectangle padding) {
		mPadding = padding;
	}

	/**
	 * 获取rectangle型边界
	 */
	public Rectangle getMargin() {
		return mMargin;
	}

	/**
	 * 设置rectangle型边界
	 */
	public void setMargin(Rectangle magin) {
		mMargin = magin;
	}

	/**
	 * 边界的测量
	 */
	public void measureMargin(float parentWidth, float parentHeight) {
		// Applied only when exactly four strings are present; any other length, or null, leaves
		// the previous margin. Left and right resolve against parentWidth, top and bottom against
		// parentHeight, and each result is truncated to int, so 10.9 becomes 10.
		if (mMarginStrings != null) {
			if (mMarginStrings.length == LENGTH_FOUR) {
				mMargin.mX1 = (int) ThemeUtils.getDimension(mMarginStrings[0], parentWidth);
				mMargin.mY1 = (int) ThemeUtils.getDimension(mMarginStrings[1], parentHeight);
				mMargin.mX2 = (int) ThemeUtils.getDimension(mMarginStrings[2], parentWidth);
				mMargin.mY2 = (int) ThemeUtils.getDimension(mMarginStrings[3], parentHeight);
			}
		}
	}

	/**
	 * 填充的测量
	 */
	public void measurePadding(float width, float height) {
		// Same rules as measureMargin, resolved against this element's own width and height.
		if (mPaddingStrings != null) {
			if (mPaddingStrings.length == LENGTH_FOUR) {
				mPadding.mX1 = (int) ThemeUtils.getDimension(mPaddingStrings[0], width);
				mPadding.mY1 = (int) ThemeUtils.getDimension(mPaddingStrings[1], height);
				mPadding.mX2 = (int) ThemeUtils.getDimension(mPaddingStrings[2], width);
				mPadding.mY2 = (int) ThemeUtils.getDimension(mPaddingStrings[3], height);
			}
		}
	}

	/**
	 * 宽度的测量
	 */
	public boolean measureWidth(float leftWidth) {
		// The minimum width is refreshed on every call whenever its string is set, whatever
		// happens with the width itself.
		if (mMinWidthString != null) {
			mMinWidth = ThemeUtils.getDimension(mMinWidthString, leftWidth);
		}

		// The width is stored even when it resolves negative, but true is returned only for a
		// non-empty string resolving to 0 or more. A null or empty string leaves the width
		// untouched and returns false.
		if (getWidthString() != null && mWidthString.length() != 0) {
			setWidth(ThemeUtils.getDimension(mWidthString, leftWidth));
			if (getWidth() >= 0)
				return true;
			else
				return false;
		}
		return false;
	}

	/**
	 * 获取宽string
	 */
	public String getWidthString() {
		return mWidthString;
	}

	/**
	 * 获取高string
	 */
	public String getHeightString() {
		return mHeightString;
	}

	/**
	 * 高度的测量
	 */
	public boolean measureHeight(float leftHeight) {
		if (mMinHeightString != null) {
			mMinHeight = ThemeUtils.getDimension(mMinHeightString, leftHeight);
		}
		// Same rules as measureWidth, on the height axis.
		if (mHeightString != null && mHeightString.length() != 0) {
			setHeight(ThemeUtils.getDimension(mHeightString, leftHeight));
			if (getHeight() >= 0)
				return true;
			else
				return false;
		}
		return false;
	}

	/**
	 * 设置宽
	 */
	public void setWidth(float width) {
		mWidth = width;
	}

	/**
	 * 获取宽
	 * @return 宽
	 */
	public float getWidth() {
		// Passes the stored width through ThemeUtils.getIntFromFloat, unlike getHeight, which
		// returns the stored value as is.
		return ThemeUtils.getIntFromFloat(mWidth);
	}

	/**
	 * 设置高
	 */
	public void setHeight(float height) {
		mHeight = height;
	}

	/**
	 * 获取高
	 * @return 高
	 */
	public float getHeight() {
		return mHeight;
	}

	/**
	 * 获取x轴位置
	 * @return x轴位置
	 */
	public float getX() {
		return mX;
	}

	/**
	 * 设置x轴位置
	 * @param x 见{@link #getX()}
	 */
	public void setX(float x) {
		mX = x;
	}

	/**
	 * 获取y轴位置
	 * @return y轴位置
	 */
	public float getY() {
		return mY;
	}

	/**
	 * 设置y轴位置
	 * @param y 见{@link #getY()}
	 */
	public void setY(float y) {
		mY = y;
	}

	/**
	 * 获取列数 
	 * @return 列数
	 */
	public int getColumnCount() {
		return mColumnCount;
	}

	/**
	 * 设置列数 
	 */
	public void setmColumnCount(int mColumNum) {
		mColumnCount = mColumNum;
	}

	/**
	 * 获取行数
	 * @return 行数
	 */
	public int getRowCount() {
		return mRowCount;
	}

	/**
	 * 设置行数
	 * @param rowCount
	 */
	public void setRowCount(int rowCount) {
		this.mRowCount = rowCount;
	}

	/**
	 * 设置测量
	 * @param measured 是否测量
	 */
	public void setMeasured(boolean measured) {
		this.mMeasured = measured;
	}

	/**
	 * 是否测量
	 * @return true已测量，false未测量
	 */
	public boolean isMeasured() {
		return mMeasured;
	}

	/**
	 * 设置x轴
	 */
	public void setXString(String strings) {
		mXString = strings;
	}

	/**
	 * 设置Y轴
	 */
	public void setYString(String strings) {
		mYString = strings;
	}

	/**
	 * 测量x坐标，结果为负时返回false
	 */
	public boolean measureCoordinateX(float leftWidth) {
		// The resolved x replaces any earlier x, even when negative; with no string the old x
		// stays and false is returned.
		if (mXString != null) {
			mX = ThemeUtils.getDimension(mXString, leftWidth);
			if(mX >= 0)
				return true;
			else
				return false;
		}
		return false;
	}

	/**
	 * 测量y坐标
	 */
	public boolean measureCoordinateY(float leftHeight) {
		if (mYString != null) {
			mY = ThemeUtils.getDimension(mYString, leftHeight);
			if(mY >= 0)
				return true;
			else
				return false;
		}
		return false;
	}

	/*
	 * 流相关 
	 */
	@Override
	public int version() {
		return 0;
	}

	@Override
	public int description() {
		return 0;
	}

	@Override
	public void write(DataOutputStream os) throws IOException {

	}

	/**
	 * 获取ID 
	 * @return ID
	 */
	public String getTag() {
		return mTag;
	}

	/**
	 * 设置ID
	 * @param tag 标识ID
	 */
	public void setTag(String tag) {
		this.mTag = tag;
	}
}
