/*
 * Caches ini files parsed into maps from section name to Properties, and looks up theme images,
 * all through the one instance from getInstance. getSkinFile and the path-based getThemeFile build
 * a directory and ini name and pass them to getPropertiesMap. It returns the map cached in the
 * static mAllPropertiesMap, or has ThemeFileParser parse the file and stores the result. Image
 * lookups pick a resource directory by ManageUtils.flag, point the shared ImageParser at it and
 * keep the last source name in mImageName. The context given to setContext is passed on to parsing
 * and image loading, and is null until then.
 */
package com.iflytek.skintool.parser.utils;

import com.iflytek.skintool.domin.KeyImageData;
import com.iflytek.skintool.model.common.ImageData;
import com.iflytek.skintool.model.theme.ThemeInfo;
import com.iflytek.skintool.parser.common.ImageParser;
import com.iflytek.skintool.parser.theme.ThemeInfoParser;
import com.iflytek.skintool.util.ManageUtils;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class ThemeFileManager {
	private static ThemeFileManager mThemefilemanager = null;
	private ThemeFileParser mThemeFileParser = null;
	private String mCurrentThemeDir = null;
	private ThemeInfo mCurrentThemeInfo = null;
	private ThemeInfoParser mThemeInfoParser = null;
	//for theme
	public static Map<String, Map<String, Properties>> mAllPropertiesMap = new HashMap<String, Map<String, Properties>>();
	//for image
	private ImageParser mImageParser = new ImageParser(null);

	private String mImageName = null;
	private String mSkinFileDir = null;
	/**
	 * Passed as the resolution type to parsing and image loading; nothing in this class assigns
	 * it, so it stays 0.
	 */
	private int mCurrentResType = 0;
	private Object mContext = null;
	private ThemeFileManager() {
		mThemeFileParser = new ThemeFileParser();
	}
	
	public static ThemeFileManager getInstance() {
		if (mThemefilemanager == null) {
			mThemefilemanager = new ThemeFileManager();
		} 
		return mThemefilemanager;
	}
	
	public ImageParser getImageParser()
	{
		return mImageParser;
	}
	/**
	 * The directory is the theme path for index joined with the theme ini path when
	 * ManageUtils.flag is set, else with the layout ini path. It is kept in mCurrentThemeDir, and
	 * land selects layout-land and a separate cache entry.
	 */
	public Map<String, Properties> getSkinFile(boolean land, String filename, int index)
	{
		if(ManageUtils.flag)
		{
			mCurrentThemeDir = ManageUtils.getDefaultThemeFilePath(index)+ManageUtils.getDefaultThemeIniFilePath();	
		} else
		{
			mCurrentThemeDir = ManageUtils.getDefaultThemeFilePath(index)+ManageUtils.getDefaultLayoutIniFilePath();
		}
		if(index == 0)
		if(!ManageUtils.flag)
		{
			System.out.println("DEBUG");
		}
		return getPropertiesMap(mCurrentThemeDir, mCurrentResType, land, "layout", "layout-land", filename);
	}
	
	public Map<String, Properties> getThemeFile(String file, InputStream stream) {
		// The stream is read only on a cache miss, so on a hit it is left unread; a null or empty
		// cached map counts as a miss and is parsed again.
		Map<String, Properties> map = mAllPropertiesMap.get(file);
		if(map == null || map.isEmpty())
		{
			map = mThemeFileParser.getStreamProperties(stream);
			mAllPropertiesMap.put(file, map);
		}
		return map;
	}
	
	public Map<String, Properties> getThemeFile(String path,  int resolutionType) {
		return getPropertiesMap(path, resolutionType, 
				false, null, null, "theme_info.ini");
	}
	
	private Map<String, Properties> getPropertiesMap(String dir, int type,
			boolean landscape, String standardLayout, String landscapeLayout,
			final String iniName) {
		String temp = null;
		String key = null;
		if(landscape) {
			temp = landscapeLayout;
			// Landscape maps are cached apart from portrait ones: dir a/ with layout.ini gives key
			// a/layout.ini for portrait and a/layout.iniland for landscape.
			key = dir + iniName + "land";
		} else {
			temp = standardLayout;
			key = dir + iniName;
		}
		
		Map<String, Properties> map = mAllPropertiesMap.get(key);
		if (map == null || map.isEmpty()) {
			map = mThemeFileParser.getAllProperties(dir, temp, iniName,
					mContext, type);
			// isEmpty reports on the map from the call just made, so a landscape read that found
			// nothing is repeated with standardLayout as the project-directory argument.
			if(landscape && mThemeFileParser.isEmpty()) {
				temp = standardLayout;
				map = mThemeFileParser.getAllProperties(dir, temp, iniName,
						mContext, type);
			}
			// A null or empty result is still stored, but the miss test above parses such entries
			// again on the next call.
			mAllPropertiesMap.put(key, map);
		}
		return map;
	}

	public KeyImageData crateImageInstance(String type, boolean isLandscape, int width, int height) {
		mImageParser.setParserObject(1);
		String themeDir = null;
		if(ManageUtils.flag)
		{
			themeDir = ManageUtils.getDefaultThemeFilePath(1)+ManageUtils.getDefaultThemeResFilePath();
		} else
		{
			themeDir = ManageUtils.getDefaultThemeFilePath(1)+ManageUtils.getDefaultLayoutResFilePath();
		}
		mImageParser.setThemeDir(themeDir);
		ImageData data = mImageParser.getParserResult(type);
		mImageName = data.getImageSrcName();
		// mImageName was updated even when it is null, so getImageSrcName also reports a miss.
		if(mImageName != null){
			return data.getImage(mContext, themeDir, isLandscape,
					mCurrentResType, data.getImageSrcName(), width, height);
		}
		
		return null;
	}
	public String getDefaultResDir()
	{
		return "480/layout/";
	}
	public String getDefaultPicDir()
	{
		return "480/res/";
	}
	public String getImageSrcName()
	{
		return mImageName;
	}
	public void setContext(Object context) {
		mContext = context;	
	}
	
	public String getImageNameByTag(String type)
	{
		mImageParser.setParserObject(1);
		String themeDir = null;
		if(ManageUtils.flag)
		{
			themeDir = ManageUtils.getDefaultThemeFilePath(1)+ManageUtils.getDefaultThemeResFilePath();
		} else
		{
			themeDir = ManageUtils.getDefaultThemeFilePath(1)+ManageUtils.getDefaultLayoutResFilePath();
		}
		mImageParser.setThemeDir(themeDir);
		ImageData imagedata = mImageParser.getParserResult(type);
		mImageName = imagedata.getImageSrcName();
		return themeDir+mImageName;
	}
	
	public ImageData getImageByTag(String type)
	{
		// Unlike the two methods above, this does not set a theme directory on the parser before
		// querying it.
		mImageParser.setParserObject(1);
		return mImageParser.getParserResult(type);
	}
}
