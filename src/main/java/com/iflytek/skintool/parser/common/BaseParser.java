package com.iflytek.skintool.parser.common;

import com.iflytek.skintool.parser.utils.ThemeFileManager;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;

/**
 * Base for the ini parsers. setParserObject loads one file's sections keyed by tag, and
 * parserProperties feeds each key/value of one section to the subclass's parserProperty.
 */
public abstract class BaseParser {

    /** 属性集合. */
    protected Map<String, Properties> mPropertiesMap;

    /** 横竖方向. */
    protected boolean mLandscape;

    /** 上下文对象. */
    protected Object mContext;

    /** 属性当前Tag. */
    protected String mTag;
    
    protected String mFileName;
    
    protected int layoutType;

    /**
     * 
     * 所有解析文件的缓存池
     */
    public static Map<String, Map<String, Object>> mAllDataPool = new HashMap<String, Map<String,Object>>();

    /**
     * 构造函数.
     * @param context  上下文对象
     */
    public BaseParser(Object context) {
        this.mContext = context;
    }

    public Map<String, Properties> getmPropertiesMap() {
		return mPropertiesMap;
	}

	/**
	 * 设置需要解析的ini文件名
	 * @param fileName
	 */
	public void setFileName(String fileName) {
		this.mFileName = fileName;
	}
	
	public String getFileName(){
		return mFileName;
	}
	
	/**
	 * Reads mLandscape and mFileName, so both must be set before this call. The type is kept for
	 * the fallback lookup in parserProperties.
	 */
	public void setParserObject(int type) {
		this.layoutType = type;
		this.mPropertiesMap = ThemeFileManager.getInstance().getSkinFile( mLandscape,mFileName, type);
	}

	/**
     * 获取属性集合.
     * 
     * @return  属性集合
     */
    public Map<String, Properties> getPropertiesMap() {
        return mPropertiesMap;
    }
    
    
    /**
     * 获取解析后的结果.
     * @param tag 需要获取的属性键值
     * @return  解析后的结果
     */
    public abstract Object getParserResult(String tag);


    /**
     * 解析属性.
     * @param tag 需要获取的属性键值
     * @return boolean 解析结果.<code>true</code> <code>false</code>
     */
    public boolean parserProperties(String tag) {
    	// mTag is updated even when the lookup below fails.
    	mTag = tag;
        if (mPropertiesMap == null || mPropertiesMap.isEmpty()) {
            return false;
        }
        Properties prop = mPropertiesMap.get(tag);
        
        if(prop != null){
            return parserProperties(prop, mLandscape);
        }
        /*
         * 当取不到默认方向的值时，再去取对应另一个方向的值
         */
        if(mLandscape){ //mLandscape为true——横向
            Map<String, Properties> propertiesMap = ThemeFileManager.getInstance().getSkinFile( !mLandscape,mFileName, layoutType);
            if (propertiesMap == null || propertiesMap.isEmpty()) {
                return false;
            }
            Properties prop2 = propertiesMap.get(tag);
            
            if(prop2 != null){
                return parserProperties(prop2, mLandscape);
            }
         }
        return false;
    }

    /**
     * 解析属性.
     * 
     * @param properties 要解析的属性
     * @param landscape 横竖方向
     * @return 解析结果<code>true</code><code>false</code>
     */
    private boolean parserProperties(Properties properties, boolean landscape) {
        Iterator<Object> iter = properties.keySet().iterator();
        while (iter.hasNext()) {
            // Properties iterate in hash order, not file order, so parserProperty must not depend
            // on the order of keys.
            String key = (String) iter.next();
            String value = properties.getProperty(key);
            // The result is ignored, so unknown keys do not fail the parse. The method returns
            // true whenever the section exists, even if empty.
            parserProperty(key, value, landscape);
        }
        return true;
    }

    /**
     * 清除属性集合和所有解析文件的缓存池.
     */
    public void clear() {
        if (mPropertiesMap != null) {
            mPropertiesMap.clear();
        }
        
        // The pool is static, so this empties the cache for every parser instance, not only this
        // one.
        mAllDataPool.clear();
    }

    /**
     * 解析属性的抽象方法.
     * 
     * @param key 解析的key
     * @param value 解析的value
     * @param landscape 横竖方向
     * @return 解析结果 <code>true</code> <code>false</code>
     */
    protected abstract boolean parserProperty(String key, String value, boolean landscape);
    
    /**
     * 
     * @param key
     * @param value
     * @param landscape
     * @param isLandscapeLayout  作为标志位,
     *                           true 表示 值取自  属性文件  横屏布局目录下, 
     *                           false 表示值 取自 属性文件 竖屏布局目录下
     * @return
     */
    protected abstract boolean parserProperty(String key, String value, boolean landscape , boolean isLandscapeLayout);
    
    
    /**
     * 解析属性.
     * @param tag 需要获取的属性键值
     * @param isLandscapeLayout 表示 需要获取的属性键值 是 
     *                           true 横屏布局的属性值，
     *                           false 竖屏布局的属性值
     * @return
     */
    protected boolean parserProperties(String tag,boolean isLandscapeLayout) {
        if (mPropertiesMap == null || mPropertiesMap.isEmpty()) {
            return false;
        }
        System.out.println("parserProperties   tag: "+tag);
        Properties prop = mPropertiesMap.get(tag);
        
        if(prop != null){
        	System.out.println("parserProperties   prop != null!");
            return parserProperties(prop, mLandscape,isLandscapeLayout);
        }
        /*
         * 当取不到默认方向的值时，再去取对应另一个方向的值
         */
        if(mLandscape){ //mLandscape为true——横向
        	System.out.println("parserProperties   prop = null!");
            Map<String, Properties> propertiesMap = ThemeFileManager.getInstance().getSkinFile( !mLandscape,mFileName, layoutType);
            if (propertiesMap == null || propertiesMap.isEmpty()) {
                return false;
            }
            Properties prop2 = propertiesMap.get(tag);
            
            if(prop2 != null){
                return parserProperties(prop2, mLandscape,isLandscapeLayout);
            }
         }
        return false;
    }
    /**
     * 解析属性.
     * 
     * @param properties 要解析的属性
     * @param landscape 横竖方向
     * @param isLandscapeLayout  true 表示需要获取的属性键值 是横屏布局的属性值，
     *                           false 表示需要获取的属性键值 是竖屏布局的属性值
     * @return 解析结果<code>true</code><code>false</code>
     */
    private boolean parserProperties(Properties properties, boolean landscape,boolean isLandscapeLayout) {
        Iterator<Object> iter = properties.keySet().iterator();
        while (iter.hasNext()) {
            String key = (String) iter.next();
            String value = properties.getProperty(key);
            //当  属性文件  与 横屏布局不一致时，返回false.
            if(!parserProperty(key, value, landscape,isLandscapeLayout)){
            	return false;
            }
        }
        return true;
    }

}
