/*
 * Groups integer codes for theme load results, orientation, drawable kind, resource source and
 * package kind. Values repeat across groups: 0 is used by IS_OK, ORIENTATION_TYPE_UNDEFINE,
 * DRAWABLE_TYPE_BITMAP, RES_TYPE_FILE and SKIN_PACKAGE. A code therefore has meaning only together
 * with the group its field belongs to.
 */
package com.iflytek.skintool.model.theme;

public class ThemeType {

	/**
	 * 皮肤正常.
	 */
	public static final int IS_OK = 0;
	/**
	 * 文件损坏.
	 */
	public static final int ERROR_FILE_DAMAGE = 1;
	/**
	 * 格式非法.
	 */
	public static final int ERROR_FORMAT_INVALID = 2;
	/**
	 * 平台非法.
	 */
	public static final int ERROR_PLATFORM_INVALID = 3;
	/**
	 * 版本过高.
	 */
	public static final int ERROR_VERSION_HIGH = 4;
	/**
	 * 版本过低.
	 */
	public static final int ERROR_VERSION_LOW = 5;
	/**
	 * 内存太低.
	 */
	public static final int ERROR_MEMORY_LOW = 6;

	/**
	 * 未定义
	 */
	public static final int ORIENTATION_TYPE_UNDEFINE = 0;
	/**
	 * 纵向
	 */
	public static final int ORIENTATION_TYPE_PORTRAIT = 1;
	/**
	 * 横向
	 */
	public static final int ORIENTATION_TYPE_LANDSCAPE = 2;
	/**
	 * 全部都
	 */
	public static final int ORIENTATION_TYPE_ALL = 3;

	/**
	 * bitmap
	 */
	public static final int DRAWABLE_TYPE_BITMAP = 0;
	/**
	 * 9patch
	 */
	public static final int DRAWABLE_TYPE_9PATCH = 1;

	/**
	 * 不存在
	 */
	public static final int RES_TYPE_NULL = -1;
	/**
	 * 文件
	 */
	public static final int RES_TYPE_FILE = 0;
	/**
	 * assets
	 */
	public static final int RES_TYPE_ASSETS = 1;
	/**
	 * sd卡
	 */
	public static final int RES_TYPE_SDCARD = 2;
	/**
	 * 网络
	 */
	public static final int RES_TYPE_NETWORK = 3;
	/**
	 * 按键皮肤
	 */
	public static final int RES_TYPE_USERDEFINED_BUTTON = 16;
	/**
	 * 自定义
	 */
	public static final int RES_TYPE_USERDEFINED = 32;

	/**
	 * Package kinds use 0, 1 and 2, the same numbers used by the result and orientation codes
	 * above.
	 */
	public static final int SKIN_PACKAGE = 0;
	public static final int THEME_PACKAGE = 1;
	public static final int LAYOUT_PACKAGE = 2;

	public static final int TYPE_THEME_SOURCE_UD = 1;
}
