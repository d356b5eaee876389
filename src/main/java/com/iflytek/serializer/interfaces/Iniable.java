/*
 * Types that render their whole contents as one INI-style string.
 */
package com.iflytek.serializer.interfaces;

public interface Iniable {
	/**
	 * ini 属性文件
	 */
	public String toIniString();
}
