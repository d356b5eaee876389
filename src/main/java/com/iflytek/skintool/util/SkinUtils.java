/*
 * Callers write one header with the two-argument form and then its pairs with the three-argument
 * form, all into the same buffer. Every line ends in a bare \n.
 */
package com.iflytek.skintool.util;

/**
 * 拼接ini文本: 段落行与键值行, 格式与ThemeFileParser读取的一致
 */
public class SkinUtils {

	private static final String NEW_LINE = "\n";

	/**
	 * 写入一行 [section]
	 */
	public static void stringMerge(StringBuffer sb, String section) {
		sb.append("[").append(section).append("]").append(NEW_LINE);
	}

	/**
	 * 写入一行 key=value, 值为null时写成空值
	 */
	public static void stringMerge(StringBuffer sb, String key, String value) {
		sb.append(key).append("=").append(value == null ? "" : value).append(NEW_LINE);
	}
}
