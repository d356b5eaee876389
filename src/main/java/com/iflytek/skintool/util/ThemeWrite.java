/*
 * Holds the static state and the fixed paths for exporting a theme. The tag map is shared by every
 * caller and created lazily on first add. The path helpers build locations under the "bin" folder
 * of the JVM working directory, or relative "480" layout and res paths, each ending with a
 * separator.
 */
package com.iflytek.skintool.util;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class ThemeWrite {

	/**
	 * Static and shared by all instances; it stays null until addThemeTag is first called.
	 */
	private static Map<Integer, String> mFileTag;
	public static Properties prop = new Properties();

	public static void addThemeTag(int i, String value) {
		if (mFileTag == null) {
			mFileTag = new HashMap<Integer, String>();
		}
		// Adding an index again replaces the value stored for it.
		mFileTag.put(i, value);

	}

	/**
	 * An instance method that empties the shared static map, so every user of this class sees the
	 * result.
	 */
	public void clear() {
		if (mFileTag != null) {
			mFileTag.clear();
		}
	}

	public static void showMode() {
	}
	
	//通过主题名字的绝对路径获取主题名字
	public static String getNameFromAbsoluteFilePath(String filepath){
		File tempFile=new File(filepath.trim());
		return tempFile.getName();
	}
	 /**
	  * Folder name for the default export, used by getDefaultThemeFilePath and getskinFileName.
	  */
	 private static String skinFileName="default_export_Theme";
	//获取默认皮肤包的路径
	public static String getDefaultThemeFilePath(){
		
		 
		// user.dir is the JVM's starting working directory. The trailing separator lets file names
		// be appended directly.
		String userDir=System.getProperty("user.dir");
		// The result is user.dir + "/bin/default_export_Theme/".
		return userDir+File.separator + "bin" + File.separator+skinFileName+File.separator;
	}
	//获取默认皮肤包的目录
	public static String getDefaultThemeFileDir(){
		
		
		String userDir=System.getProperty("user.dir");
		return userDir+File.separator + "bin" + File.separator;
	}
	//获取默认皮肤包的文件夹名字
	public static String getskinFileName(){
			 
		return skinFileName+File.separator;
	}
	  public static String getpath(){
		  
			String userDir=System.getProperty("user.dir");
		  return userDir+File.separator + "bin" + File.separator+File.separator+"default_skin"+File.separator;
	  }
 
	// 获取默认的ini文件的相对路径
	public static String getDefaultIniFilePath() {
		// Relative path, so a theme root must come before it.
		return File.separator + "480" + File.separator + "layout" + File.separator;
	}
	// 获取默认的res目录的相对路径
	public static String getDefaultResFilePath() {

		return File.separator + "480" + File.separator + "res" + File.separator;
	}
}
