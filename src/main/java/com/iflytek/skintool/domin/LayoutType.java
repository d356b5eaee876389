package com.iflytek.skintool.domin;

/**
 * Key layout type.
 */
public enum LayoutType {
	/**
	 * Layout row from left to right.
	 */
	VERTICAL,

	/**
	 * Layout row from top to bottom.
	 */
	HORIZONTAL,

	/**
	 * Layout row absolute configuration.
	 */
	ABSOLUTE
}
