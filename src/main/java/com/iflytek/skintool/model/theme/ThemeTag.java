/*
 * Defines integer identifiers for keyboard parts: 1 for the keyboard, 11 to 26 plus 80 and 81 for
 * areas, and 101 to 109 for keys. No two constants share a value, so each code names exactly one
 * part. A new constant needs an unused number.
 */
package com.iflytek.skintool.model.theme;

public class ThemeTag {
	public static final int KEYBOARD = 1;

	/**
	 * 上屏候选区
	 */
	public static final int CANDIDATE_AREA = 11;

	/**
	 * 综合区
	 */
	public static final int COMBINATION_AREA = 12;

	/**
	 * 二级键盘，列表区
	 */
	public static final int SYM_NAVIGATION_AREA = 13;

	/**
	 * 菜单区
	 */
	public static final int MENU_AREA = 14;

	/**
	 * 二级键盘内容区
	 */
	public static final int SYM_CONTENT_AREA = 15;

	/**
	 * 侦听话筒区
	 */
	public static final int SPEECH_WAIT_AREA = 16;

	/**
	 * 接收数据区 层
	 */
	public static final int SPEECH_RECORD_AREA = 17;

	/**
	 * 标题区
	 */
	public static final int SPEECH_TITEL_AREA = 18;

	/**
	 * 候选框综合区
	 */
	public static final int CAND_PANEL_COMB_AREA = 19;

	/**
	 * 显示区
	 */
	public static final int CAND_PANEL_CONTENT_AREA = 20;

	public static final int HCR_AREA = 21;

	public static final int SPEECH_WAIT_AREA_PAD = 22;
	public static final int SPEECH_WAIT_BTN_PAD = 23;
	public static final int SPEECH_LANGUAGE_AREA = 24;
	public static final int CAND_PANEL_CONTENT_SCROLL_AREA = 25;

	/**
	 * 布局设置菜单区
	 */
	public static final int LAYOUT_MENU_AREA = 26;
	/**
	 * Declared before 80 although it is larger; both values sit apart from the 11 to 26 area
	 * range.
	 */
	public static final int SKB_HOME_AREA_PAD = 81;
	public static final int HKB_SYM_CONTENT_AREA = 80;

	/**
	 * Key identifiers start at 101, above every area value.
	 */
	public static final int CANDIDATE_KEY = 101;

	public static final int COMBINATION_KEY = 102;

	public static final int MENU_KEY = 103;

	public static final int ARROW_BACKWARD_KEY = 104;

	public static final int ARROW_FORWARD_KEY = 105;

	public static final int LOGO_KEY = 106;

	public static final int SWITCH_MENU_KEY = 107;

	public static final int SWITCH_MENU_CONTENT_KEY = 108;

	/**
	 * 上屏区输入字符区.
	 */
	public static final int COMPOSING_AREA = 109;

}
