/*
 * Groups of int constants: load status codes, orientations, drawable kinds, resource locations,
 * package kinds and a user-defined source flag; values repeat across groups, so a value only has
 * meaning once its group is known.
 */
package com.iflytek.skintool.domin;

/**
 * 类名：ThemeType
 *
 * 类功能：皮肤类型数据
 */
public class ThemeType
{
	/**
	 * IS_OK is 0, and each error takes a distinct value from 1 to 6.
	 */
	public static final int IS_OK = 0;
	public static final int ERROR_FILE_DAMAGE = 1;  //文件损坏
	public static final int ERROR_FORMAT_INVALID = 2; //格式无效
	public static final int ERROR_PLATFORM_INVALID = 3;  //平台无效
	public static final int ERROR_VERSION_HIGH = 4;  //版本太高
	public static final int ERROR_VERSION_LOW = 5; //版本太低
	public static final int ERROR_MEMORY_LOW = 6;  //内存不足

	public static final int ORIENTATION_TYPE_UNDEFINE  = 0;
	public static final int ORIENTATION_TYPE_PORTRAIT  = 1;
	public static final int ORIENTATION_TYPE_LANDSCAPE  = 2;
	/**
	 * ALL is 3, equal to PORTRAIT | LANDSCAPE (1 | 2).
	 */
	public static final int ORIENTATION_TYPE_ALL  = 3;

	public static final int DRAWABLE_TYPE_BITMAP  = 0;
	public static final int DRAWABLE_TYPE_9PATCH  = 1;

	public static final int RES_TYPE_NULL = -1;
	public static final int RES_TYPE_FILE = 0;
	public static final int RES_TYPE_ASSETS = 1;
	public static final int RES_TYPE_SDCARD = 2;
	public static final int RES_TYPE_NETWORK = 3;
	/**
	 * These two are 0x10 (16) and 0x20 (32), above the 0 to 3 range.
	 */
	public static final int RES_TYPE_USERDEFINED_BUTTON = 0x10;
	public static final int RES_TYPE_USERDEFINED = 0x20;

	public static final int SKIN_PACKAGE = 0;
	public static final int THEME_PACKAGE = 1;
	public static final int LAYOUT_PACKAGE = 2;

	//用户自定义
	public static final int TYPE_THEME_SOURCE_UD = 1;
}
