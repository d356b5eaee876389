/*
 * Reads theme_info.ini into a ThemeInfo. setParserObject loads the property map through the
 * ThemeFileManager singleton and records the theme directory, so it must run before
 * getParserAttribute or getParserResult. getParserResult caches each ThemeInfo in the shared data
 * pool under a key built from directory, file name and orientation plus the section title. A later
 * call for the same title therefore returns the same instance without parsing again.
 */
package com.iflytek.skintool.parser.theme;

import com.iflytek.skintool.model.theme.ThemeInfo;
import com.iflytek.skintool.parser.common.BaseParser;
import com.iflytek.skintool.parser.common.ImageParser;
import com.iflytek.skintool.parser.utils.ThemeFileManager;
import com.iflytek.skintool.util.ThemeUtils;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * <code>ThemeInfoParser</code>
 * <p>
 * 布局皮肤解析，显示、描述主题信息
 * </p>
 * @see BaseParser
 *
 */
public class ThemeInfoParser extends BaseParser{

    private ThemeInfo mThemeInfo;
	private String mThemeDir;

	private ImageParser mImageParser;

	public ThemeInfoParser(Object parserObject) {
		super(parserObject);
		mFileName = "theme_info.ini";
		mImageParser = new ImageParser(null);
	}

	public void setParserObject(String themeDir, int resId, String resName, 
			InputStream assertInputStream) {
		// A supplied stream takes precedence over themeDir and resId, but themeDir is recorded
		// either way for later pool keys.
		if (assertInputStream != null) {
			mPropertiesMap = ThemeFileManager.getInstance().getThemeFile(mFileName, 
					assertInputStream);
		} else {
			mPropertiesMap = ThemeFileManager.getInstance().getThemeFile(themeDir, resId);
		}
		
		mThemeDir = themeDir;
	}

	/**
	 * title defaults to THEME_INFO. Returns the selector's value split on commas, or null when the
	 * section is missing.
	 */
	public String[] getParserAttribute(String title, String selector) {
		if (null == title) {
			title = "THEME_INFO";
		}
        Properties properties = mPropertiesMap.get(title);
        if(properties != null){
        	 return ThemeUtils.splitString((String) properties.get(selector), ",");
        }
        return null;
	    }
	
	@SuppressWarnings("unchecked")
	@Override
	public ThemeInfo getParserResult(String title) {
		if (title == null) {
			title = "THEME_INFO";
		}
		// Directory, file name and mLandscape together keep themes and orientations apart in the
		// shared pool.
		String layoutTitle = mThemeDir + mFileName + mLandscape;
		Map<String, Object> layoutDataPool = mAllDataPool
				.get(layoutTitle);
		if (null == layoutDataPool) {
			layoutDataPool = new HashMap<String, Object>();
			mThemeInfo = null;
		} else {
			mThemeInfo = (ThemeInfo) layoutDataPool.get(title);
		}

		// Parsing happens only on a cache miss, and mThemeInfo must be set first because
		// parserProperty writes into it.
		if (null == mThemeInfo) {
			mThemeInfo = new ThemeInfo();
			mThemeInfo.setThemeDir(mThemeDir);
			
			parserProperties(title);
			
			layoutDataPool.put(title, mThemeInfo);
			mAllDataPool.put(layoutTitle, layoutDataPool);
		}

		return mThemeInfo;
	}

	@Override
	protected boolean parserProperty(String property, String value, boolean landscape) {
		if (property.equalsIgnoreCase("PLATFORM")) {
			mThemeInfo.setPlatform(value);
		} else if (property.equalsIgnoreCase("AUTHOR")) {
			mThemeInfo.setAuthor(value);
		} else if (property.equalsIgnoreCase("NAME")) {
			mThemeInfo.setName(value);
		} else if (property.equalsIgnoreCase("DESCRIPTION")) {
			mThemeInfo.setDescription(value);
		} else if (property.equalsIgnoreCase("VERSION")) {
			// VERSION is read as a float; RESOLUTION below is kept as comma-split strings.
			mThemeInfo.setVersion(ThemeUtils.getFloat(value));
        } else if (property.equalsIgnoreCase("RESOLUTION")) {
        	mThemeInfo.setResolution(ThemeUtils.splitString(value, ","));
        } else if (property.equalsIgnoreCase("DEFAULT_RES")) {
        	mThemeInfo.setDefaultRes(value);
        } else if (property.equalsIgnoreCase("PREVIEW")) {
        	//预览图
        	mThemeInfo.setPreviewName(value);
        	// PREVIEW keeps both the image name and the image loaded for the current layoutType.
        	mImageParser.setParserObject(layoutType);
        	mThemeInfo.setPreviewImage(mImageParser.getParserResult(value));
        } else if (property.equalsIgnoreCase("ID")) {
            	mThemeInfo.setID(value);
        } else if (property.equalsIgnoreCase("LAYOUT_SUPPORT")) {
        	mThemeInfo.setmLayoutSupport(value);
        }else if (property.equalsIgnoreCase("INNER_LAYOUT")) {
        	mThemeInfo.setmInnerLayout(value);
        }else if (property.equalsIgnoreCase("TYPE")) {
        	mThemeInfo.setmType(ThemeUtils.getInt(value));
        }else if (property.equalsIgnoreCase("THEME_ALPHA")) {
        	mThemeInfo.setAlpha(ThemeUtils.getInt(value));
        }else if (property.equalsIgnoreCase("FROM")) {
            mThemeInfo.setFrom(value);
        } else {
			// Any other key is reported as unhandled.
			return false;
		}

		return true;
	}

	@Override
	protected boolean parserProperty(String property, String value, boolean landscape, boolean isLandscapeLayout) {
		return false;
	}
}
