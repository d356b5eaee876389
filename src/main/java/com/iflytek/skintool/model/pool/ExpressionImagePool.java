/*
 * Lazily builds one shared pool of 20 emotion icons, loaded from the bin/emotion folder under the
 * working directory; getImageIcon then reads one slot by index.
 */
package com.iflytek.skintool.model.pool;

import java.io.File;

import javax.swing.ImageIcon;

/**
 * 表情图片对象池
 * 
 */
public class ExpressionImagePool {
	/**
     * 单例instance
     */
	private static ExpressionImagePool instance = null;
	
	/**
     * ImageIcon对象的数组
     */
    private ImageIcon[] images = new ImageIcon[20];
	
	/** 
     * 构造方法，私有化
     */
    private ExpressionImagePool() {
    	File f = new File(System.getProperty("user.dir") + File.separator + "bin" + File.separator + "emotion" );
    	
		if(f.isDirectory()) {
			String[] child = f.list();
			// Slots take the first 20 names in the order File.list returns them; without the
			// folder every slot stays null.
			for(int i = 0; i < 20; i++) {
				images[i] = new ImageIcon(System.getProperty("user.dir") + File.separator + "bin" + File.separator + "emotion" + File.separator + child[i]);
			}
		}
    }
    
    /**
     * 返回对象池的静态对象
     * @return ExpressionImagePool ExpressionImagePool对象
     */
    public static ExpressionImagePool getInstance() {
    	if(instance == null) {
    		// 如果不存在图片池，则重新创建一个
    		instance = new ExpressionImagePool();
    	}
    	return instance;
    }
	
	/**
     * 返回需要的图片对象
     * @return ImageIcon 
     * 				需要的图片对象
     */
	public ImageIcon getImageIcon(int num) {
		
		if(instance == null) {
    		return null;
    	}
    	
    	// num must be 0 to 19, otherwise the array access throws.
    	return images[num];
	}
}
