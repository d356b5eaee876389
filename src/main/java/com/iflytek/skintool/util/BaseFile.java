/*
 * Base class for file loaders: each constructor except the no-argument and copy ones hands a
 * stream to the subclass's loadFile. The path constructor opens the stream through getInputStream,
 * which returns null for a missing file, so loadFile must accept null. The copy constructor copies
 * path, assets flag and damage state only from an undamaged source.
 */
package com.iflytek.skintool.util;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;

public abstract class BaseFile {

	public static final String FORMAT_UTF8 = "utf-8";
	public static final String FORMAT_UTF16 = "utf-16";

	protected String mFilePath = null; // 配置文件路径
	protected boolean mInAssets = false; // 配置文件是否在assets下
	protected boolean mIsDamaged = false; // 是否是受损配置文件
	protected String mFormat = FORMAT_UTF8;

	protected abstract void loadFile(InputStream is);

	public BaseFile() {
	}

	public BaseFile(Object context, String filePath, boolean inAssets) {

		mFilePath = filePath;
		mInAssets = inAssets;

		InputStream is = getInputStream(filePath, inAssets);

		// loadFile runs inside this constructor, before subclass field initializers, so any field
		// it sets that also has an initializer is reset afterwards.
		loadFile(is);
	}

	public BaseFile(InputStream is) {
		loadFile(is);
	}

	public BaseFile(InputStream is, String format) {
		// Set before loadFile so the subclass can decode with this charset name.
		mFormat = format;
		loadFile(is);
	}

	public BaseFile(BaseFile file) {
		if (null != file && !file.isDamaged()) {
			mFilePath = file.mFilePath;
			mInAssets = file.mInAssets;
			mIsDamaged = file.mIsDamaged;
		}
	}

	public boolean isDamaged() {
		return mIsDamaged;
	}

	// 总是从文件系统读取，inAssets 不起作用；文件不存在时返回 null
	protected InputStream getInputStream(String filePath, boolean inAssets) {
		InputStream is = null;

		try {
			is = new FileInputStream(filePath);
		} catch (FileNotFoundException e) {
		}

		return is;
	}
}
