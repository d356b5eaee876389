/*
 * Describes how one image is stretched or tiled, and renders it at a requested size. The divider
 * arrays and the type, set beforehand, decide the path in getImage. Type -1 draws the file as a
 * nine-patch through JavaNinePatchImage; any other type tiles it into a new ABGR buffer with
 * PictureUtil. The result is wrapped in KeyImageData together with the dividers used.
 */
package com.iflytek.skintool.model.common;

import com.iflytek.skintool.domin.KeyImageData;
import com.iflytek.skintool.domin.Rectangle;
import com.iflytek.skintool.util.JavaNinePatchImage;
import com.iflytek.skintool.util.PictureUtil;

import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.File;

import javax.swing.ImageIcon;

public class ImageData implements Cloneable {

	public static final float MIN_SCALE_PRESION = 0.01f;

	private int mDensity;
	/**
	 * -1 selects nine-patch drawing in getImage; any other value selects tiling.
	 */
	private int mType = -1;
	private String[] mXDivsStr = {"0", "0"};
	private String[] mYDivsStr = {"0", "0"};
	/**
	 * Two dividers per axis, both 0 by default.
	 */
	private int[] mXDivs = new int[2];
	private int[] mYDivs = new int[2];
	private int alpha = 255;
	private Rectangle mPadding;
	private Rectangle mRectangle = new Rectangle();
	private String mSrcName;

	/**
	 * setIsLayout
	 */
	public void setIsLayout(boolean isLayout) {
	}

	/**
	 * setTag
	 */
	public void setTag(String tag) {
	}

	/**
	 * 设置图片名
	 */
	public void setSrcName(String name) {
		this.mSrcName = name;
	}

	/**
	 * 设置类型
	 */
	public void setType(int type) {
		mType = type;
	}

	/**
	 * 获取类型
	 */
	public int getType() {
		return mType;
	}

	/**
	 * 图片透明程度
	 */
	public void setAlpha(int alpha) {
		this.alpha = alpha;
	}

	public int getAlpha() {
		return this.alpha;
	}

	/**
	 * 设置x坐标平铺
	 */
	public void setXDivs(int[] xDivs) {
		this.mXDivs = new int[2];
		this.mXDivs = xDivs;
	}
	public void setXDivs(String[] xDivs) {
		this.mXDivsStr = xDivs;
	}
	
	/**
	 * 设置y坐标平铺
	 */
	public void setYDivs(int[] yDivs) {
		this.mYDivs = new int[2];
		this.mYDivs = yDivs;
	}
	public void setYDivs(String[] yDivs) {
		this.mYDivsStr = yDivs;
	}

	/**
	 * 获取density
	 */
	public int getDensity() {
		return this.mDensity;
	}

	public void setDensity(int value){
		mDensity = value;
	}
	
	/**
	 * 获取x坐标平铺
	 */
	public String[] getmXDivsStr() {
		return mXDivsStr;
	}

	/**
	 * 获取y坐标平铺
	 */
	public String[] getmYDivsStr() {
		return mYDivsStr;
	}
	/**
	 * 设置矩形，按数组长度依次填入mX1、mX2、mY1、mY2
	 */
	public void setRectangle(int[] rect) {
		// The cases fall through. Length 4 fills mY2, mY1 and mX2, then mX1; length 3 skips mY2;
		// length 2 fills mX2 and mX1; length 1 fills only mX1. Any other length returns with a
		// fresh, empty rectangle, and a null array keeps the old one.
		if (rect != null) {
			mRectangle = new Rectangle();
			switch (rect.length) {
			case 1:
				break;
			case 4:
				mRectangle.mY2 = rect[3];
			case 3:
				mRectangle.mY1 = rect[2];
			case 2:
				mRectangle.mX2 = rect[1];
				break;
			default:
				return;
			}
			mRectangle.mX1 = rect[0];
		}
	}

	/**
	 * 设置矩形
	 */
	public  void setRectStrings(String[] cutString) {
		
	}

	/**
	 * 获取图片名
	 */
	public String getImageSrcName() {
		return mSrcName;
	}

	/**
	 * 获取x坐标平铺
	 */
	public int[] getXDivs() {
		return mXDivs;
	}

	/**
	 * 获取Y坐标平铺
	 */
	public int[] getYDivs() {
		return mYDivs;
	}

	/**
	 * 获取图片
	 */
	public KeyImageData getImage(Object context, String mCurrentThemeDir, 
			boolean landscape, int mCurrentResType, String imageSrcName, int width, int height) {
		// A null divider array on either axis is replaced by {0, 0} before use, so the rectangle
		// below always gets four values.
		if (mXDivs == null || mYDivs == null) {
			if (mXDivs == null && mYDivs == null) {
				mXDivs = new int[2];
				mYDivs = new int[2];
				mXDivs[0] = 0;
				mXDivs[1] = 0;
				mYDivs[0] = 0;
				mYDivs[1] = 0;
			} else {
				if (mXDivs == null && mYDivs != null) {
					mXDivs = new int[2];
					mXDivs[0] = 0;
					mXDivs[1] = 0;
				} else {
					mYDivs = new int[2];
					mYDivs[0] = 0;
					mYDivs[1] = 0;
				}
			}
		}
		mRectangle.setmX1(mXDivs[0]);
		mRectangle.setmY1(mYDivs[0]);
		mRectangle.setmX2(mXDivs[1]);
		mRectangle.setmY2(mYDivs[1]);

		// Directory and name are joined without a separator, so the directory must already end
		// with one. A missing file returns null.
		String filepath = mCurrentThemeDir + imageSrcName;
		File jugefile = new File(filepath);
		if (!jugefile.exists()) {
			return null;
		}
		ImageIcon imageIcon = new ImageIcon(filepath);
		// Flushing the first icon's image discards its cached pixel data before a second icon is
		// built from the same path.
		imageIcon.getImage().flush();
		imageIcon = new ImageIcon(filepath);

		Image image = imageIcon.getImage();
		
		if (mType == -1) { //是否是9片
			mRectangle.setmType();
			JavaNinePatchImage ninePatch = new JavaNinePatchImage(context, 
					mRectangle, width, height, imageIcon.getImage());
			image = ninePatch.getDestImage();
			imageIcon = new ImageIcon(image);
		}else{ //平铺
			BufferedImage iBufferedImage = new BufferedImage(width, height,
					BufferedImage.TYPE_4BYTE_ABGR);		
			PictureUtil.getTiledImage(iBufferedImage.getGraphics(), image, mXDivs[0], mXDivs[1], 
					mYDivs[0], mYDivs[1], width, height);
			iBufferedImage.flush();
			imageIcon = new ImageIcon(iBufferedImage);
		}
		return new KeyImageData(imageIcon, mXDivs, mYDivs);
	}

	/**
	 * 获取填充
	 */
	public Rectangle getPadding() {
		return mPadding;
	}

	/**
	 * 设置填充
	 */
	public void setPadding(int[] rect) {
		// Needs at least four entries, read in the order mX1, mX2, mY1, mY2. This differs from
		// DimensData's left, top, right, bottom string order.
		if (rect != null) {
			if (mPadding == null) {
				mPadding = new Rectangle();
			}
			mPadding.mX1 = rect[0];
			mPadding.mX2 = rect[1];
			mPadding.mY1 = rect[2];
			mPadding.mY2 = rect[3];
		}
	}

	/**
	 * Shallow copy: the divider arrays and rectangles are shared with the original, so changing
	 * one in place changes both.
	 */
	public ImageData clone() {
		ImageData obj = null;
		try {
			obj= (ImageData) super.clone();
		} catch (CloneNotSupportedException e) {
		}
		return obj;

	}

	/**
	 * Plain holder pairing an icon with an orientation type and a ratio.
	 */
	public static class ImageObject {
		public int mOrientationType;
		public ImageIcon mBitmap;
		public float mRatio;

		public ImageObject(int orientationType, ImageIcon bitmap, float ratio) {
			this.mOrientationType = orientationType;
			this.mBitmap = bitmap;
			this.mRatio = ratio;
		}
	}
}
