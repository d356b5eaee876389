/*
 * Holds one picture's data: an icon, its file path and name, a background colour, a text font and
 * colour, and x and y division arrays. Each getter and setter reads or replaces one field
 * directly.
 */
package com.iflytek.skintool.domin;

import java.awt.Font;
import java.io.File;
import java.util.Arrays;

import javax.swing.ImageIcon;

public class BasePictureData {

	private ImageIcon mIcon;

	private String mFilePath = null;

	private String mFileName = null;

	private int mBgColor = 0;

	/**
	 * xdivs.
	 */
	private int[] xDiVs = new int[2];
	/**
	 * ydivs.
	 */
	private int[] yDiVs = new int[2];

	private Font mFont;

	private int mTextColor;

	public BasePictureData() {
	}

	public BasePictureData(ImageIcon icon, File filehasget) {
		mIcon = icon;
		// A null file leaves path and name null, so their getters return null until
		// setPictureFilePath and setPictureFileName run.
		if (filehasget != null) {
			mFilePath = filehasget.getPath();
			mFileName = filehasget.getName();
		}
	}

	/**
	 * setXDivs.
	 * 
	 * @param divx
	 */
	public void setXDivs(int[] divx) {
		// Stores the caller's own array, so later changes to it show through getXDivs; the default
		// two-zero array is replaced, not filled.
		xDiVs = divx;
	}

	/**
	 * setYDivs.
	 * 
	 * @param divy
	 */
	public void setYDivs(int[] divy) {
		yDiVs = divy;
	}

	/**
	 * getXDivs.
	 */
	public int[] getXDivs() {
		return xDiVs;
	}

	/**
	 * getYDivs.
	 */
	public int[] getYDivs() {
		return yDiVs;
	}

	public void setFont(Font font) {
		mFont = font;
	}

	public Font getFont() {
		return mFont;
	}

	public void setTextColor(int color) {
		mTextColor = color;
	}

	public int getTextColor() {
		return mTextColor;
	}

	public void setPictureFilePath(String filepath) {
		mFilePath = filepath;
	}

	public void setPictureFileName(String filename) {
		mFileName = filename;
	}

	public void setPictureColor(int color) {
		mBgColor = color;
	}

	public int getPictureColor() {
		return mBgColor;
	}

	public String getPictureFilePath() {
		return mFilePath;
	}

	public String getPictureFileName() {
		return mFileName;
	}

	public ImageIcon getIcon() {
		return mIcon;
	}

	public void setIcon(ImageIcon icon) {
		mIcon = icon;
	}

	@Override
	public String toString() {
		// Prints only the icon and both division arrays.
		return "BasePictureData [mIcon=" + mIcon + ", xDiVs="
				+ Arrays.toString(xDiVs) + ", yDiVs=" + Arrays.toString(yDiVs)
				+ "]";
	}

}
