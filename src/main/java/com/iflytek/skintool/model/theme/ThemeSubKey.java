/*
 * Holds the settings for one sub-key: a tag string, an integer gravity value that starts at 0, and
 * a map from integer keys to foreground StyleData. Every member is a plain getter or setter with
 * no checks.
 */
package com.iflytek.skintool.model.theme;

import com.iflytek.skintool.model.common.StyleData;

import java.util.HashMap;

public class ThemeSubKey {
	public String getkeyTag()
	{
		return keyTag;
	}
	public void setkeyTag(String tag)
	{
		keyTag = tag;
	}
	/**
     * 按键展示的图片或者姿势（例如：选中或等等）.
     */
    private int mKeyGravity = 0;
    /**
     * 按键前景样式集.
     */
    private HashMap<Integer, StyleData> mSubKeyForegroundStyleSet;

    private String keyTag;
    
    /**
     * 获取按键展示的图片或者姿势（例如：选中或等等）.
     * 
     * @return 按键展示的图片或者姿势（例如：选中或等等）
     */
    public int getKeyGravity() {
        return mKeyGravity;
    }
    
    /**
     * 设置按键展示的图片或者姿势（例如：选中或等等）.
     * 
     * @param keyGravity 按键展示的图片或者姿势（例如：选中或等等）
     */
    public void setKeyGravity(int keyGravity) {
        this.mKeyGravity = keyGravity;
    }
    
    /**
     * 获取按键前景样式集.
     * 
     * @return 按键前景样式集
     */
    public HashMap<Integer, StyleData> getSubKeyForegroundStyleSet() {
        // Returns the stored map itself, which is null until the setter runs, so edits made
        // through it change this sub-key.
        return mSubKeyForegroundStyleSet;
    }
    
    /**
     * 设置按键前景样式集.
     * 
     * @param subKeyForegroundStyleSet 按键前景样式集
     */
    public void setSubKeyForegroundStyleSet(
            HashMap<Integer, StyleData> subKeyForegroundStyleSet) {
        this.mSubKeyForegroundStyleSet = subKeyForegroundStyleSet;
    }
}
