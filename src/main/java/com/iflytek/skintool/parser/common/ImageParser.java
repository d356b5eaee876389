/*
 * Reads one tag's section of image.ini into an ImageData and caches the result in the shared
 * mAllDataPool. The cache key joins the file name, the orientation flag and the theme directory,
 * so setThemeDir must be called before getParserResult to keep results apart per directory. On a
 * miss, a new ImageData is tagged, filled by the inherited lookup calling parserProperty per key,
 * and stored. The latest result stays readable through getImageData.
 */
package com.iflytek.skintool.parser.common;

import com.iflytek.skintool.model.common.ImageData;
import com.iflytek.skintool.util.ThemeUtils;

import java.util.HashMap;
import java.util.Map;

public class ImageParser extends BaseParser {
    
     
    /**
     * 皮肤包路径.
     */
    private String mThemeDir;

   
    /**
     * 构造函数.
     * @param context 上下文对象
     */
    public ImageParser(Object context) {
        super(context);
        mFileName =   "image.ini";

    }

    private  ImageData mImageData;

    /**
     * 获取解析结果，按文件名、方向和皮肤包路径缓存.
     */
    @Override
    public ImageData getParserResult(String tag) {
    	// For example, "image.ini", false and a directory "skinA" give "image.inifalseskinA". A
    	// null directory adds the text "null".
    	String cacheTag = mFileName+mLandscape+mThemeDir;
    	
    	Map<String, Object> cacheMap = mAllDataPool.get(cacheTag);
    	
    	// When the pool has no entry, a new map is made here; it is added to the pool only after a
    	// miss has been parsed.
    	if (cacheMap != null) {
    		mImageData = (ImageData) cacheMap.get(tag);
    	} else {
    		mImageData = null;
    		cacheMap = new HashMap<String, Object>();
    	}
    	
    	// The object is cached even when the tag has no section and nothing was parsed, so later
    	// calls return that empty ImageData without reading the file again.
    	if(mImageData == null){
            mImageData = new  ImageData();
            
            mImageData.setTag(tag);
            parserProperties(tag);
            
            cacheMap.put(tag, mImageData);
            mAllDataPool.put(cacheTag, cacheMap);
        }
        
        return mImageData;
    }

    
    
    public void setThemeDir(String themeDir) {
        this.mThemeDir = themeDir;
    }
    
    
    /**
     * 获取Bitmap样式集.
     * 
     * @return Bitmap样式集
     */
    public ImageData getImageData() {
        return mImageData;
    }

    
    /**
     * 解析属性的抽象方法.
     * @param key 解析名
     * @param value 解析值
     * @param landscape 横竖方向
     * @return 解析结果 <code>true</code>
     */
    @Override
    protected boolean parserProperty(String key, String value, boolean landscape) {
        if (key.equalsIgnoreCase("IMG_TYPE")) {
            mImageData.setType(Integer.valueOf(value));
        } else if (key.equalsIgnoreCase("SRC")) {
            mImageData.setSrcName(value);
        } else if (key.equalsIgnoreCase("DENSITY")) {
            mImageData.setDensity(ThemeUtils.getInt(value));
        } else if (key.equalsIgnoreCase("RECT")) {
            // RECT is stored twice, as ints and as the raw strings. X_DIVS and Y_DIVS below do the
            // same through two overloads each of setXDivs and setYDivs.
            mImageData.setRectangle(ThemeUtils.splitInt(value,
                    ","));
            mImageData.setRectStrings(ThemeUtils.splitString(value,
                    ","));
        } else if (key.equalsIgnoreCase("X_DIVS")) {
            mImageData.setXDivs(ThemeUtils.splitInt(value, ","));
            mImageData.setXDivs(ThemeUtils.splitString(value, ","));
        } else if (key.equalsIgnoreCase("Y_DIVS")) {
            mImageData.setYDivs(ThemeUtils.splitInt(value,
                    ","));
            mImageData.setYDivs(ThemeUtils.splitString(value,
                    ","));
        } else if (key.equalsIgnoreCase("ALPHA")) {
            mImageData.setAlpha(Integer.valueOf(value));
        } else if (key.equalsIgnoreCase("PADDING")) {
            mImageData.setPadding(ThemeUtils.splitInt(value, ","));
        } else {
            // Unknown keys answer false. The inherited single-orientation loop ignores this result
            // and moves on to the next key.
            return false;
        }
        
        return true;

    }


	@Override
	protected boolean parserProperty(String key, String value,
			boolean landscape, boolean isLandscapeLayout) {
		return false;
	}

	
}
