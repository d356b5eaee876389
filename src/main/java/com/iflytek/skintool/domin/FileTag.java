/*
 * Pairs a file path with an integer position as plain mutable values; the no-argument constructor
 * leaves the path null and the position zero.
 */
package com.iflytek.skintool.domin;

/**
 * 文件路径及位置.
 *
 */
public class FileTag {
	/**
	 * 文件路径.
	 */
	private String mFilePath;

	/**
	 * 位置.
	 */
	private int mPosition;

	public FileTag() {
	}

	public FileTag(String filepath, int position) {
		mFilePath = filepath;
		mPosition = position;
	}

	public String getFilePath() {
		return mFilePath;
	}

	public void setFilePath(String filepath) {
		mFilePath = filepath;
	}

	public int getPosition() {
		return mPosition;
	}

	public void setPosition(int position) {
		mPosition = position;
	}

	@Override
	public String toString() {
		return "FileTag [mFilePath=" + mFilePath + ", mPosition=" + mPosition
				+ "]";
	}
}
