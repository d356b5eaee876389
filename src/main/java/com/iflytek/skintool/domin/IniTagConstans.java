/*
 * Name strings for ini sections (styles, keys, areas and modes), attribute keys, phone and layout
 * sizes, and Swing gap dimensions. Most are final, but STRETCHPIX, the digit and edit layout names
 * and the four gap Dimension fields are static and mutable. A change made to them through any
 * reference is seen by all code that reads them.
 */
package com.iflytek.skintool.domin;

import java.awt.Dimension;

/**
 * 对ini文件中的节点标识.
 * 
 */
public class IniTagConstans {

	/**
	 * Style section names as they are spelled in the ini data.
	 */
	public static final String STYLE_PY_9 = "Style_Py_9";;

	public static final String STYLE_CAND_DEFAULT = "Style_Cand_Default";

	/**
	 * The constant names carry no suffix, but the plain key style maps to _2, while STYLE_FUN_KEY
	 * maps to _1 and STYLE_FUN_KEY_SHIFT maps to _3.
	 */
	public static final String STYLE_KEYBOARD_KEY = "Style_Keyboard_Key_2";

	public static final String STYLE_FUN_KEY = "Style_Keyboard_Key_1";

	public static final String STYLE_FUN_KEY_SHIFT = "Style_Keyboard_Key_3";

	/**
	 * STRLE_CAND_KEY.
	 */
	public static final String STRLE_CAND_KEY = "Style_Cand_Key_Disable";

	public static final String STYLE_KEYBOARD_SYMBOL_1 = "Style_Keyboard_Symbol_1";

	public static final String STYLE_KEYBOARD_KEY_FORE_1 = "Style_Keyboard_Key_Fore_1";

	/**
	 * Key section names; each value repeats the words of its constant name in mixed case, except
	 * where noted.
	 */
	public static final String KEY_SWITCH_EN_PY = "Key_Switch_En_Py";

	public static final String KEY_BACKSPACE = "Key_Backspace";

	public static final String KEY_WITCH_LETTER = "Key_Switch_Letter";

	public static final String KEY_ENTER_NORMAL = "Key_Enter_Normal";

	public static final String KEY_PHONE_DIGIT = "Key_Phone_Digit";

	public static final String KEY_SWITCH_SYMBOL_ZH = "Key_Switch_Symbol_Zh";

	public static final String KEY_SWITCH_EMOTION = "Key_Switch_Emotion";

	public static final String KEY_SWITCH_NETWORK = "Key_Switch_Network";

	/**
	 * The value ends in lower-case Hl, not the H1 of the constant name.
	 */
	public static final String KEY_LOGO_H1 = "Key_Logo_Hl";

	public static final String KEY_HIDE_1 = "Key_Hide_1";

	/** "Key_Speech". */
	public static final String KEY_SPEECH = "Key_Speech";

	public static final String KEY_EDIT = "Key_Edit";

	public static final String KEY_SWITCH = "Key_Switch";

	public static final String DEFAULT_SKIN_NAME = "defaultlayout";

	/**
	 * One shared Rectangle, created at 0,0 with zero size; because it is static and not final, any
	 * code can reassign it or change its fields.
	 */
	public static java.awt.Rectangle STRETCHPIX = new java.awt.Rectangle();

	/**
	 * Area names, in which a mode name is split into parts such as left, center and right, or top
	 * and bottom.
	 */
	public static final String AREA_PY_9_LEFT = "Area_Py_9_Left";

	public static final String AREA_PY_9_CENTER = "Area_Py_9_Center";

	public static final String AREA_PY_9_RIGHT = "Area_Py_9_Right";

	/**
	 * The value Area_Ab_Py_Center has no 9, though the constant name has one.
	 */
	public static final String AREA_AB_PY_9_CENTER = "Area_Ab_Py_Center";

	public static final String AREA_PY_26_NORMAL = "Area_Py_26_Normal";

	public static final String AREA_PY_26_URL = "Area_Py_26_Url";

	public static final String AREA_EN_26_NORMAL = "Area_En_26_Normal";

	public static final String AREA_EN_26_URL = "Area_En_26_Url";

	public static final String AREA_HCR_HALF_BOTTOM = "Area_Hcr_Half_Bottom";

	public static final String AREA_HCR_HALF_TOP = "Area_Hcr_Half_Top";

	public static final String AREA_BH_1 = "Area_Bh_1";;

	public static final String AREA_BH_2 = "Area_Bh_2";

	public static final String AREA_BH_RIGHT = "Area_Bh_Right";
	
	public static final String AREA_HCR_FULL_BOTTOM = "Area_Hcr_Full_Bottom";

	public static final String AREA_HCR_FULL_TOP = "Area_Hcr_Full_Top";

	public static final String AREA_KEYBOARD_DIGIT_LEFT = "Area_Keyboard_Digit_Left";

	public static final String AREA_KEYBOARD_DIGIT_CENTER = "Area_Keyboard_Digit_Center";

	public static final String AREA_KEYBOARD_DIGIT_RIGHT = "Area_Keyboard_Digit_Right";
	
	public static final String AREA_KEYBOARD_ABC = "Area_Keyboard_Abc";
	
	/**
	 * Short mode names; several of them also form the middle of the Area names, for example Py_9
	 * in Area_Py_9_Left.
	 */
	public static final String PY_9 = "Py_9";

	public static final String EN_9 = "En_9";

	public static final String AB_9 = "Ab_9";

	public static final String PY_26 = "Py_26";

	public static final String EN_26 = "En_26";

	public static final String HCR_HALF = "Hcr_Half";

	public static final String BH = "Bh";
	
	public static final String HCR_FULL = "Hcr_Full";

	public static final String DIGIT = "Digit";
	
	public static final String ABC = "Abc";
	
	public static final String EDIT = "Edit";
	
	public static final String SPEECH = "Speech";
	
	public static final String EXPRESSION = "Expression";
	
	public static final String PY_T = "Py_T";

	public static final String LAYOUT_INFO = "LAYOUT_INFO";

	public static final String CAND_SKB_HOME = "Cand_Skb_Home";
	
	public static final String Area_PY_9_LEFT_ZH = "Area_Py_9_Left_Zh";
	
	/**
	 * Attribute keys. Color and image pairs exist for the keyboard, the back, the candidate, the
	 * normal key and the function key.
	 */
	public static final String COMMON_KEY_BACK_PIC = "commonKeyBackPic";
	
	public static final String COMMON_FUN_KEY_BACK_PIC="commonFunKeyBackPic";
	
	public static final String IME_KEYBOARD_ATTRI_COLOR = "ime_keyboard_attri_color";
	
	public static final String IME_KEYBOARD_ATTRI_IMAGE = "ime_keyboard_attri_image";
	
	public static final String IME_BACK_ATTRI_COLOR = "ime_back_attri_color";
	
	public static final String IME_BACK_ATTRI_IMAGE = "ime_back_attri_image";
	
	public static final String IME_CAND_ATTRI_COLOR = "ime_cand_attri_color";
	
	public static final String IME_CAND_ATTRI_IMAGE = "ime_cand_attri_image";
	
	public static final String IME_NORMAL_KEY_ATTRI_COLOR = "ime_normal_key_attri_color";
	
	public static final String IME_NORMAL_KEY_ATTRI_IMAGE = "ime_normal_key_attri_image";
	
	public static final String IME_FUN_KEY_ATTRI_COLOR = "ime_fun_key_attri_color";
	
	public static final String IME_FUN_KEY_ATTRI_IMAGE = "ime_fun_key_attri_image";
	
	public static final String IME_RATIO = "ime_ratio";
	
	public static final String CAND_RATIO = "cand_ratio";
	
	public static final String IME_KEY_TEXT_FONT = "ime_key_text_font";
	
	/**
	 * This value begins with imr_ rather than the ime_ of its neighbours, so any lookup must use
	 * this exact string.
	 */
	public static final String IME_KEY_TEXT = "imr_key_text";
	
	public static final String IME_KEY_TEXT_COLOR = "ime_key_text_color";
	
	public static final String IME_KEY_PRESS_TEXT_COLOR = "ime_key_press_text_color";
	
	public static final String IME_KEY_FORE_ATTRI = "ime_key_fore_attri";
	
	public static final String IME_KEY_FONT = "ime_key_font";
	
	public static final String NINE_LAYOUT_NAME = "\ufffd\u017c\ufffd\ufffd";

	public static final String LAYOUT_26_NAME = "26\ufffd\ufffd\ufffd";

	/**
	 * 数字布局名称.
	 */
	public static String LAYOUT_DIGIT_NAME = "数字";

	/**
	 * 编辑布局名称.
	 */
	public static String LAYOUT_EDIT_NAME = "编辑";
	/**
	 * PHONE_HEIGHT.
	 */
	public static final int PHONE_HEIGHT = 800;

	/**
	 * PHONE_WIDTH.
	 */
	public static final int PHONE_WIDTH = 480;
	
	/** Key_Ratio_Width. */
	public static final String  KEY_RATIO_WIDTH = "ime_key_ratio";

	/**
	 * More mode names, written in the same form as PY_9 and EN_26.
	 */
	public static final String AB_26 = "Ab_26";

	public static final String SYMBOL = "Symbol";
	
	public static final String PHONE_DIGIT = "Phone_Digit";

	public static final String CAND_PANEL ="Cand_Panel";
	
	public static final String HKB_HOME = "Hkb_Home";
	
	
	public static final String HKB_EMPTY = "Hkb_Empty";

	/**
	 * HGAP5
	 */
	public static Dimension HGAP5 = new Dimension(5, 1);

	/**
	 * VGAP5
	 */
	public static Dimension VGAP5 = new Dimension(1, 5);

	/**
	 * HGAP25
	 */
	public static Dimension HGAP25 = new Dimension(25, 1);

	/**
	 * VGAP25
	 */
	public static Dimension VGAP25 = new Dimension(1, 25);
}
