/*
 * Keeps the path and name of the theme package through one lazily created instance. Both values
 * are static, so setThemeFilePath and setThenmeFileName must both run before getThemeFilePath
 * joins them.
 */
package com.iflytek.skintool.domin;

import com.iflytek.skintool.util.ThemeUtils;

public class FileData {
	
	public static final String FORMAT_UTF8 = "utf-8";
	
	public static final String FORMAT_UTF16 = "utf-16";
	
	
	private FileData(){
		
	}
	
	private static FileData mFileData = null;

	/**
	 * Creates the instance on the first call and returns that same one afterwards.
	 */
	public static FileData getInstance() {
		if (mFileData == null) {
			mFileData = new FileData();
		}

		return mFileData;
	}

	/**
	 * 主题包文件所处在的路径.
	 */
	private static String mThemeFilePath = null;
	/**
	 * 主题包的名字.
	 */
	private static String mThemeFileName = null;
	
	/**
	 * 该zip包是否在Assets中.
	 */
	protected boolean mInAssets = false;
	
	/**
	 * 主题包是否被破坏(即源文件的破坏).
	 */
	protected boolean mIsDamage = false;
	
	/**
	 * 该主题包中资源文件的编码格式.
	 */
	protected String mFormat = FORMAT_UTF8;
	
	/**
	 * 设置主题包的路径.
	 * 
	 * @param filePath
	 * 
	 */
	public boolean setThemeFilePath(String filePath) {
		mThemeFilePath = filePath;
		return true;
	}

	public static String getThemeFilePath() {
		// No separator is added between the parent path and the name, so the stored parent path
		// must already end with one.
		String tnName = new StringBuilder()
        .append(ThemeUtils.getFileNameNoSuffix(mThemeFileName))
        .append("/")
        .toString();
		return mThemeFilePath + tnName;
	}
	
	/**
	 * 主题包的父目录.
	 * @return 主题包父目录.
	 */
	public String getThemeFileParentPath(){
		return mThemeFilePath;
	}
	
	/**
	 * setThenmeFileName.
	 * @param fileName 主题包名字.
	 * @return
	 */
	public boolean setThenmeFileName(String fileName) {
		mThemeFileName = fileName;
		return true;
	}
	
	public String getThemeFileName(){
		return mThemeFileName;
	}
	
	public boolean isDamage(){
		return mIsDamage;
	}
}
