/*
 * Caches KeyImageData in a static map owned by a lazily created singleton, keyed by tag,
 * orientation, width and height together. getImageByTag returns the cached entry or asks
 * ThemeFileManager to build one and stores it; addImage inserts entries that carry only divisions;
 * removeImage and clear drop entries. The map exists only after getInstance has run once.
 */
package com.iflytek.skintool.model.pool;

import com.iflytek.skintool.domin.KeyImageData;
import com.iflytek.skintool.model.common.ImageData;
import com.iflytek.skintool.model.theme.ThemeType;
import com.iflytek.skintool.parser.utils.ThemeFileManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * 图片数据对象池
 * 
 * 图片池相当于一个大资源池，存储着所有已加载的图片。
 */
public class ImagePool {

	/**
	 * 单例instance
	 */
	private static ImagePool mImagePool = null;
	
	/** 图片映射对象
	 *     
	 * 	   每个键是图片标签，而值为图片数据类（非ImageIcon）。
	 * 	 图片标签设计为：tag#direction#width#height（横屏为2，竖屏为1）。当获取图片时，如果元素已经存在，则直接调用
	 *   此对象即可；如果不存在，则由图片标签定位的资源文件生成图片数据类。
	 */
	private static HashMap<String, KeyImageData> mImageMap;
	
	/**
	 * 分割符，用于拼接图片标签的各部分
	 */
	private static final String SEPERATOR = "#";
	
	/** 
     * 构造函数，私有化
     */
    private ImagePool() {
    	mImageMap = new HashMap<String,KeyImageData>();
    }
	
    /**
     * 返回对象池的静态对象
     * @return ImagePool ImagePool对象
     */
    public static ImagePool getInstance() {
    	if(mImagePool == null) {
    		// 如果不存在图片池，则重新创建一个
    		mImagePool = new ImagePool();
    	}
    	
    	return mImagePool;
    }
    
    /**
     * 返回图片池中已经加载的所有图片
     * @return HashMap
     */
    public HashMap<String, KeyImageData> getImageMap() {
    	return mImageMap;
    }
    
	/**
	 * 加载图片文件，创建图片，并加入到图片池。
	 * @param tag 图片默认的文件名
	 * @param landscape 是否为横屏
	 * @param width 图片绘制宽度
	 * @param height 图片绘制高度
	 * @return 已经存在则返回已有的图片对象，否则返回新创建的图片对象；创建失败返回null
	 */
	public KeyImageData getImageByTag( String tag, boolean landscape, int width, int height) {
		String key = null;
		if(landscape) {
			// Example: tag "a", landscape, 80 by 40 gives "a#" plus the landscape constant plus
			// "#80#40", so one tag gets a separate entry for each orientation and size.
			key = tag + SEPERATOR + ThemeType.ORIENTATION_TYPE_LANDSCAPE + SEPERATOR + width + SEPERATOR + height;
		} else {
			key = tag + SEPERATOR + ThemeType.ORIENTATION_TYPE_PORTRAIT + SEPERATOR + width + SEPERATOR + height;
		}
		
		KeyImageData image = mImageMap.get(key);
		// A null result from ThemeFileManager is not stored, so a later call for the same key
		// tries to create the image again.
		if ( image == null ) {
			image = ThemeFileManager.getInstance().crateImageInstance(tag,landscape,width,height);
			
			if ( image != null) {
				mImageMap.put(key, image);
			}
		}
		return image;
	}
	
	/**
	 * 从图片池中删除标签包含该字符串的所有图片。
	 * @param tag 图片标签
	 */
	public void removeImage( String tag ) {
		Iterator it = mImageMap.entrySet().iterator();
		ArrayList<String> delList = new ArrayList<String>();
		// Matching keys are gathered first and removed after the loop, because removing from the
		// map while its entry iterator runs would throw ConcurrentModificationException.
		while ( it.hasNext()) {
			Map.Entry<String, KeyImageData> entry = (Map.Entry<String, KeyImageData>)it.next();
			// Matching is by substring over the whole key, so tag "key" also drops entries for
			// "key_a" or "hotkey".
			if(entry.getKey().contains(tag)) {
				delList.add(entry.getKey());
			}
		}
		
		for(int i = 0; i < delList.size(); i++) {
			mImageMap.remove(delList.get(i));
		}
	}
	
	/**
	 * 清空图片池中所有的图片。
	 */
	public static void clear( ) {
		// The null check lets this static method run before any instance exists.
		if ( mImageMap != null ) {
			mImageMap.clear( );
		}
	}
	
	/**
	 * 为该标签添加图片
	 * @param tag
	 *           图片标签
	 * @param landscape
	 *           是否横屏
	 * @param item
	 * 			图片数据对象
	 * @return   void
	 */
	public static void addImage(String tag, boolean landscape, ImageData item, int width, int height) {
		String key = null;
		if(landscape) {
			key = tag + SEPERATOR + ThemeType.ORIENTATION_TYPE_LANDSCAPE + SEPERATOR + width + SEPERATOR + height;
		} else {
			key = tag + SEPERATOR + ThemeType.ORIENTATION_TYPE_PORTRAIT + SEPERATOR + width + SEPERATOR + height;
		}
		// mImageMap must already exist, so getInstance must have been called first; an existing
		// entry for the key is left untouched.
		KeyImageData image = mImageMap.get(key);
		if ( image == null) {
			// The new entry is built with null and only copies the x and y divisions from item.
			image = new KeyImageData( null );
			//将图片设置到主题图片池
			image.setXDivs(item.getXDivs());
			image.setYDivs(item.getYDivs());
			mImageMap.put(key, image);
		} 
	}
	
	
}
