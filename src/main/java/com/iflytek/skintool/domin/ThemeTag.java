/*
 * Tag codes for keyboard elements: 0x0001 for the keyboard, area tags at 0x000B to 0x001A plus
 * 0x0050 and 0x0051, and key tags at 0x0065 to 0x006C; every code here is distinct.
 */
package com.iflytek.skintool.domin;

/**
 * 类名：ThemeTag
 *
 * 类功能：皮肤标签
 */

public class ThemeTag
{
	//--------------------------------------------------Keyboard Element----------------------------------------
	public static final int KEYBOARD       								= 0x0001;

	/**
	 * Area tags run consecutively from 0x000B (11) to LAYOUT_MENU_AREA at 0x001A (26).
	 */
	public static final int CANDIDATE_AREA 	 							= 0x000B;
	
	public static final int COMBINATION_AREA							= 0x000C;

	public static final int SYM_NAVIGATION_AREA							= 0x000D;
	
	public static final int MENU_AREA      									= 0x000E;

	public static final int SYM_CONTENT_AREA							= 0x000F;

	public static final int SPEECH_WAIT_AREA							= 0x0010;
	
	public static final int SPEECH_RECORD_AREA							= 0x0011;
	
	public static final int SPEECH_TITEL_AREA								= 0x0012;

	public static final int CAND_PANEL_COMB_AREA						= 0x0013;

	public static final int CAND_PANEL_CONTENT_AREA					= 0x0014;

	public static final int HCR_AREA										= 0x0015;

	public static final int SPEECH_WAIT_AREA_PAD						= 0x0016;

	public static final int SPEECH_WAIT_BTN_PAD						   	= 0x0017;

	public static final int SPEECH_LANGUAGE_AREA						= 0x0018;
	
	public static final int CAND_PANEL_CONTENT_SCROLL_AREA				= 0x0019;
	
	public static final int LAYOUT_MENU_AREA     								= 0x001A;
	
	/**
	 * This pad area sits at 0x0051 (81) and is listed before HKB_SYM_CONTENT_AREA at 0x0050 (80),
	 * the value it follows numerically.
	 */
	public static final int SKB_HOME_AREA_PAD								= 0x0051;

	public static final int HKB_SYM_CONTENT_AREA						= 0x0050;

	public static final int CANDIDATE_KEY  									= 0x0065;

	public static final int COMBINATION_KEY  								= 0x0066;

	public static final int MENU_KEY       								= 0x0067;
	
	public static final int ARROW_BACKWARD_KEY								= 0x0068;
	
	public static final int ARROW_FORWARD_KEY								= 0x0069;
	
	public static final int LOGO_KEY											= 0x006A;
	
	public static final int SWITCH_MENU_KEY									= 0x006B;
	
	public static final int SWITCH_MENU_CONTENT_KEY             		= 0x006C;
	
	/**
	 * COMPOSING_AREA takes 0x006D (109), right after the key tags, although it is named as an
	 * area.
	 */
	public static final int COMPOSING_AREA    							= 0x006D;
}
