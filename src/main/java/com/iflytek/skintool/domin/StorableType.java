/*
 * Integer codes for storable element kinds, grouped by thousands with UNDEFINE at 0; inside a
 * group, codes ending above 0 sit beside the base code ending in 0, as MENU_KEYBOARD 1031 sits
 * beside KEYBOARD 1030.
 */
package com.iflytek.skintool.domin;

/**
 * 类名：StorableType
 *
 * 类功能：可存储数据类型
 */
public class StorableType
{
	public static final int UNDEFINE			            = 0;

	public static final int LAYOUT				        = 1010;

	public static final int SELECTOR			                = 1020;

	public static final int KEYBOARD			        = 1030;

	public static final int MENU_KEYBOARD		            	= 1031;

	public static final int AREA				        = 1040;

	public static final int SLIDABLE_AREA		            	= 1041;

	public static final int ROW				                = 1050;

	public static final int KEY				                = 1060;

	/**
	 * The 2000 to 6000 groups hold one or two codes each.
	 */
	public static final int SUB_KEY				        = 2010;
	
	public static final int SCRIP_KEY				= 2020;

	public static final int DIMENS			                = 3010;

	public static final int STYLE			                = 4010;

	public static final int MODESET				        = 5010;

	public static final int COMPOSING			= 6010; 

	/**
	 * ANIMATION 7010 heads its group, and its variants take 7011 to 7015.
	 */
	public static final int ANIMATION				    = 7010;

	public static final int ANIMATION_ALPHA				= 7011;

	public static final int ANIMATION_MANUAL_ROTATE		= 7012;

	public static final int ANIMATION_ROTATE			= 7013;

	public static final int ANIMATION_SCALE				= 7014;
	
	public static final int ANIMATION_TRANSLATE			= 7015;
}
