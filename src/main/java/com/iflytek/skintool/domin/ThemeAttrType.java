/*
 * Attribute type codes: MASK keeps the top hex digit, which among the others only LAYOUT and
 * COMPOSING set, so 0x03000000 & MASK gives 0.
 */
package com.iflytek.skintool.domin;

/**
 * 类名：ThemeAttrType
 *
 * 类功能：皮肤属性类型
 */
public class ThemeAttrType
{
	public static final int MASK			    		= 0xF0000000;

	public static final int LAYOUT 				    	= 0x10000000;

	public static final int COMPOSING				= 0x20000000;

	public static final int KEYBOARD			    	= 0x03000000;

	public static final int BALLOON			    	 	= 0x04000000;

	public static final int AREA			    		= 0x05000000;

	public static final int KEY	            			= 0x06000000;
}
