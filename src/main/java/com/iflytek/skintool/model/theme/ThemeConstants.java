/*
 * Holds the fixed strings and characters that name the directories, .ini files, section tags and
 * attribute keys of skin and layout projects, plus a few default values for a user-defined skin.
 * Every member is public static final and nothing else is declared, so the class keeps no state
 * and needs no call order; other code reads these names to build paths and look up keys. All
 * fields except PREVIEW_IMAGE_NAMES are compile-time constants, which Java copies into each class
 * that uses them, so a changed value reaches callers only once they are recompiled. Several keys
 * share one string value, as noted at those fields.
 */
package com.iflytek.skintool.model.theme;

/**
 * 皮肤、布局、皮肤广告开发工具所使用到的一些常量
 */
public class ThemeConstants {
    /**
     * LEFT_BRACKET, RIGHT_BRACKET and EQUAL_SYMBOL match the usual INI form of a [section] header
     * followed by key=value lines, as in the .ini files named further down. When one of them is
     * passed to String.split, "[" must be quoted (for example with Pattern.quote), because as a
     * regex it opens an unclosed character class and throws PatternSyntaxException.
     */
    public static final String LEFT_BRACKET = "[";

    public static final String RIGHT_BRACKET = "]";

    public static final String EQUAL_SYMBOL = "=";

    /**
     * COMMA and VERTICAL are chars, not Strings, so they suit indexOf(char) and == checks. Turned
     * into a String for split, '|' must be escaped: the bare regex "|" matches the empty string,
     * so "a|b".split("|") gives a, | and b instead of a and b.
     */
    public static final char COMMA = ',';

    public static final char VERTICAL = '|';

    /**
     * Includes the leading dot, so name.endsWith(TTF) accepts ATTR_TYPEFACE's "typeface.ttf". The
     * test is case-sensitive and rejects "TYPEFACE.TTF".
     */
    public static final String TTF = ".ttf";

    public static final String THEME_DIR = "theme";

    public static final String USER_DEF_DIR = "user_define";

    /**
     * Equals THEME_DIR + "_" + USER_DEF_DIR, that is "theme" + "_" + "user_define". The three are
     * separate literals, so editing one of the parts does not change this value.
     */
    public static final String THEME_USER_DEF_DIR = "theme_user_define";

    public static final String THEME_USER_DEF = "theme_user_difined.it";

    public static final String LAYOUT_DIR = "layout";

    /**
     * DEFAULT_NEW_LAYOUT_DIR "layout_test" begins with LAYOUT_DIR, and the theme defaults
     * "theme_blue" and "theme_new" begin with THEME_DIR. A startsWith test on those prefixes
     * therefore also accepts the defaults, while equals does not.
     */
    public static final String DEFAULT_NEW_LAYOUT_DIR = "layout_test"; // 新建项目的时候布局默认文件夹

    public static final String DEFAULT_THEME_DIR = "theme_blue"; // 皮肤的默认目录

    public static final String DEFAULT_NEW_THEME_DIR = "theme_new"; // 新建项目的时候皮肤默认文件夹

    public static final String DEFAULT_THEME_PARENT_DIR = "skin"; // 内置皮肤时的目录

    public static final String INNER_PKG_DIR = "package"; // 内置apk目录

    public static final String DEFAULT_SYMBOL_PARENT_DIR = "symbol"; // 默认的符号目录

    /**
     * "androidpad" begins with ANDROID_THEME_PLATFORM's "android", so startsWith("android")
     * accepts both. A caller that must tell them apart has to test the pad value first or compare
     * with equals.
     */
    public static final String PAD_THEME_PLATFORM = "androidpad"; // Pad皮肤平台标识

    public static final String ANDROID_THEME_PLATFORM = "android"; // Android皮肤平台标识

    /**
     * Unlike the other members this is an array, and final fixes only the reference: any caller
     * can overwrite an element, and every other reader then sees the change. Index 0 holds
     * "preview.png" and index 1 holds "preview.jpg", so code that walks the array in order meets
     * the png name first.
     */
    public static final String[] PREVIEW_IMAGE_NAMES = { "preview.png",
            "preview.jpg" }; // 预览图名称

    // 符号相关
    public static final String SYMBOL = "Symbol"; // 符号区域名

    public static final String SYMBOL_COMMON = "Sym_Common"; // 常用符号文本区域名

    /**
     * A charset name as taken by Charset.forName and the InputStreamReader and OutputStreamWriter
     * constructors. These match names regardless of case, so "utf-8" resolves to UTF-8.
     */
    public static final String SYMBOL_COMMON_FILE_ENCODING = "utf-8";

    // Image相关
    public static final String THEME_BG = "THEME_BG"; // 背景区域名

    public static final String IMAGE_CLOUD = "IMAGE_CLOUD"; // 云输入俩换行

    public static final String IMAGE_CONTACT = "IMAGE_CONTACT"; // 通讯录

    public static final String IMAGE_BIG_CLOUD = "IMAGE_BIG_CLOUD"; // 云输入有候选自动一个换行

    public static final String ATTR_DIMENS = "DIMENS"; // 尺寸区域属性名字

    public static final String ATTR_MODE = "MODE"; // 键盘模式区域属性名称

    public static final String ATTR_STYLE = "STYLE"; // 样式ID属性名称

    public static final String ATTR_SELECTOR = "SELECTOR"; // 资源选择器属性名称

    public static final String ATTR_TEMPLATE = "TEMPLATE"; // 模板ID属性名称

    public static final String ATTR_LAYOUT = "LAYOUT"; // 布局ID属性名称

    /**
     * ATTR_HCR_RECT is ATTR_HCR + "_" + ATTR_IMAGE_RECT, that is "HCR" + "_" + "RECT".
     * startsWith(ATTR_HCR) therefore accepts both keys, and only equals keeps them apart.
     */
    public static final String ATTR_HCR = "HCR"; // 保存是否有HCR区域

    public static final String ATTR_HCR_RECT = "HCR_RECT"; // 保存HCR区域的Rect

    public static final String ATTR_BASELINE_HEIGHT = "BASELINE_HEIGHT";

    public static final String ATTR_MULTITOUCH = "MULTITOUCH";

    public static final String ATTR_LAYOUT_SLIP_ANIM = "LAYOUT_SLIP_ANIM";

    public static final String ATTR_LAYOUT_BG_ANIM = "LAYOUT_BG_ANIM";

    public static final String ATTR_PREINPUT_TEXT_SUPPORT = "PREINPUT_TEXT_SUPPORT";

    public static final String TAG_THEME_INFO = "THEME_INFO";

    public static final String ATTR_PLATFORM = "PLATFORM"; // 皮肤平台的名字

    public static final String ATTR_NAME = "NAME"; // 皮肤名称的属性名字

    public static final String ATTR_AUTHOR = "AUTHOR"; // 皮肤作者的属性名字

    public static final String ATTR_DESCRIPTION = "DESCRIPTION"; // 皮肤描述的属性名字

    public static final String ATTR_VERSION = "VERSION"; // 皮肤版本的属性名字

    public static final String ATTR_PREVIEW = "PREVIEW"; // 皮肤预览的属性名字

    /**
     * ATTR_THEME_FROM and ATTR_FROM further down both hold "THEME_FROM", so a lookup with either
     * finds the same entry. Changing only one of the literals would split them into two different
     * keys.
     */
    public static final String ATTR_THEME_FROM = "THEME_FROM"; // 皮肤来源的属性名字

    public static final String ATTR_RESOLUTION = "RESOLUTION"; // 分辨率名称

    /**
     * A char rather than a String, so it fits indexOf('x') and == checks. String.split needs it as
     * a String, and since "x" has no regex meaning it needs no escaping there.
     */
    public static final char ATTR_RESOLUTION_X = 'x'; // 分辨率分隔符

    public static final String ATTR_DEFAULT_RES = "DEFAULT_RES"; // 系统默认分辨率名称

    public static final String ATTR_ID = "ID"; // 皮肤ID属性名字

    public static final String ATTR_THEME_ALPHA = "THEME_ALPHA"; // 皮肤Alpha属性名字

    public static final String ATTR_DEPENDENT_NAME = "DEPENDENT"; // 依赖名称属性名字

    public static final String ATTR_DEPENDENT_ID = "DEPENDENT_ID"; // 依赖ID属性名字

    public static final String ATTR_TYPE = "TYPE"; // 属性类型

    public static final String ATTR_LAYOUT_SUPPORT = "LAYOUT_SUPPORT";

    public static final String ATTR_INNER_LAYOUT = "INNER_LAYOUT";

    public static final String TAG_SUNJECT = "SUBJECT"; // 根区域名称

    /**
     * 下面为查找相应区域的时候需要用到的属性，所谓区域映射，就是同一种区域在不同布局中名字可能不一样
     * 通过区域映射可以找到在不同布局中type相同的区域对象
     */
    public static final String ATTR_SUBJECT_BALLOON = "BALLOON"; // 查找相应气泡区域的属性标签

    /**
     * Holds "LAYOUT", the same as ATTR_LAYOUT. Likewise ATTR_SUBJECT_BALLOON equals ATTR_BALLOON,
     * ATTR_SUBJECT_CAND equals ATTR_CAND and ATTR_SUBJECT_KEYBOARD equals ATTR_KEYBOARD. Each pair
     * names a single key to String.equals.
     */
    public static final String ATTR_SUBJECT_LAYOUT = "LAYOUT"; // 布局主键id的属性标签

    public static final String ATTR_SUBJECT_MENU = "MENU";// 查找相应菜单的属性标签

    public static final String ATTR_FIXED = "FIXED"; // 查找对应合成文本颜色的属性标签

    /**
     * FIXED, VALID and INVALID are three distinct values, but "INVALID" contains "VALID". A
     * contains or endsWith test for ATTR_VALID therefore also accepts ATTR_INVALID and the key
     * "COMPOSING_TEXT_COLOR_INVALID". Only equals separates them.
     */
    public static final String ATTR_VALID = "VALID"; // 查找对应合成文本颜色的属性标签

    public static final String ATTR_INVALID = "INVALID"; // 查找对应合成文本颜色的属性标签

    public static final String ATTR_SUBJECT_CAND = "CAND"; // 查找候选区域的属性标签

    public static final String ATTR_SUBJECT_BAR = "BAR"; // 查找工具条的属性标签

    public static final String ATTR_SUBJECT_KEYBOARD = "KEYBOARD"; // 查找键盘区域的属性标签

    public static final String ATTR_SUBJECT_SPEECH = "SPEECH"; // 语音区域属性标签

    public static final String ATTR_SUBJECT_THEME_COLOR = "THEME_COLOR"; // 准备调色的区域对象属性标签

    /**
     * "COMPOSING" differs from ATTR_COMPOSING's "COMP" further down. Even so,
     * startsWith(ATTR_COMPOSING) accepts this value and every COMPOSING_* key near the end of the
     * class.
     */
    public static final String ATTR_SUBJECT_COMPOSING = "COMPOSING";

    /**
     * ATTR_SUBJECT_AREA_SET, ATTR_SUBJECT_KEY_SET and ATTR_SUBJECT_AREA_TYPE hold the same strings
     * as ATTR_AREA_SET, ATTR_KEY_SET and ATTR_AREA_TYPE further down. Either name of a pair
     * matches the same key.
     */
    public static final String ATTR_SUBJECT_AREA_SET = "AREA_SET";

    public static final String ATTR_SUBJECT_KEY_SET = "KEY_SET";

    public static final String ATTR_SUBJECT_KEY_TYPE = "KEY_TYPE";

    public static final String ATTR_SUBJECT_AREA_TYPE = "AREA_TYPE";

    public static final String TAG_SUBJECT_NORMAL_AREA = "Normal_Area";

    public static final String TAG_SUBJECT_CAND_PANEL_COMB_AREA = "Area_Cand_Comb";

    public static final String TAG_SUBJECT_CAND_PANEL_CONTENT_AREA = "Area_Keyboard_Cand";

    public static final String TAG_SUBJECT_CAND_PANEL_CONTENT_SCROLL_AREA = "Area_Keyboard_Cand_Scroll";

    public static final String TAG_SUBJECT_CANDIDATE_AREA = "Area_Cand_Bar";

    public static final String TAG_SUBJECT_COMBINATION_AREA = "Area_Comb";

    public static final String TAG_SUBJECT_HCR_AREA = "Area_Hcr";

    public static final String TAG_SUBJECT_HKB_SYM_CONTENT_AREA = "Area_Cand_Symbol_Hkb";

    public static final String TAG_SUBJECT_MENU_AREA = "Area_Menu";

    public static final String TAG_SUBJECT_SPEECH_LANGUAGE_AREA = "Area_Speech_Language";

    public static final String TAG_SUBJECT_SPEECH_RECORD_AREA = "Area_Speech_Record_Animation";

    public static final String TAG_SUBJECT_SPEECH_TITEL_AREA = "Area_Speech_Title";

    public static final String TAG_SUBJECT_SPEECH_WAIT_AREA = "Area_Speech_Wait_Animation_Frame"; // 语音等待区域属性标签Pc

    public static final String TAG_SUBJECT_SPEECH_WAIT_AREA_PAD = "Area_Speech_Wait_Animation_Rotate"; // 语音等待区域属性标签Pad

    public static final String TAG_SUBJECT_SPEECH_WAIT_BTN_PAD = "Area_Speech_Wait_Button_Pad";

    public static final String TAG_SUBJECT_SYM_CONTENT_AREA = "Area_Symbol_Content";

    public static final String TAG_SUBJECT_SYM_NAVIGATION_AREA = "Area_Cand_Symbol";

    // Key相关标签
    public static final String TAG_SUBJECT_KEY_CAND = "Key_Cand"; // 候选字按键标签

    public static final String TAG_SUBJECT_KEY_FUN_KEYBOARD = "Key_Fun_Keyboard"; // 功能键盘按键标签

    public static final String TAG_SUBJECT_KEY_KEYBOARD = "Key_Keyboard"; // 主键盘按键标签

    public static final String TAG_SUBJECT_KEY_LABEL = "Key_Label"; // 功能键标签

    public static final String TAG_SUBJECT_KEY_SELECT_ON = "Key_Select_On"; // 激活功能键标签

    public static final String TAG_SUBJECT_KEY_INVALID = "Key_Invalid"; // 无效键标签

    /**
     * 皮肤默认模式
     */
    public static final String TAG_SUBJECT_SHOW_MODE = "Show_Mode";

    /**
     * 默认背景透明度，是指键盘的颜色总的透明度
     */
    public static final String TAG_SUBJECT_BG_ALPHA = "BG_ALPHA";

    /**
     * Repeats LAYOUT_DIR's "layout". Each _L value is its _P value with "-land" appended: "layout"
     * becomes "layout-land" and "res" becomes "res-land". FILE_SYMBOL_LAND instead joins with an
     * underscore ("symbol_land.ini").
     */
    public static final String DIR_LAYOUT_P = "layout"; // 布局文件夹

    public static final String DIR_LAYOUT_L = "layout-land";

    public static final String DIR_RES_P = "res";

    public static final String DIR_RES_L = "res-land";

    // 布局相关文件名
    public static final String FILE_THEME_INFO = "theme_info.ini";

    /**
     * FILE_LAYOUT_INFO and FILE_THEME further down both hold "layout_info.ini". FILE_THEME
     * therefore resolves to this name, not to FILE_THEME_INFO's "theme_info.ini".
     */
    public static final String FILE_LAYOUT_INFO = "layout_info.ini";

    public static final String FILE_THEME_CONTENT = "subject.ini";

    public static final String FILE_LAYOUT = "layout.ini";

    public static final String FILE_COMPOSING = "composing.ini";

    public static final String FILE_CAND = "cand.ini";

    public static final String FILE_CONFIG = "config.ini";

    public static final String FILE_THEME = "layout_info.ini";

    public static final String FILE_KEYBOARD = "keyboard.ini";

    public static final String FILE_AREA = "area.ini";

    public static final String FILE_KEY = "key.ini";

    public static final String FILE_BALLOON = "balloon.ini";

    public static final String FILE_STYLE = "style.ini";

    public static final String FILE_DIMENS = "dimens.ini";

    public static final String FILE_IMAGE = "image.ini";

    public static final String FILE_ANIMATION = "animation.ini";

    public static final String FILE_MENU = "menu.ini";

    public static final String FILE_EXPRESSION = "expression.ini";

    /**
     * Despite the ATTR_ prefix, the value is a file name, "typeface.ttf", which ends with TTF.
     */
    public static final String ATTR_TYPEFACE = "typeface.ttf";

    public static final String FILE_SYMBOL = "symbol.ini"; // 符号区域布局文件（竖屏）

    public static final String FILE_SYMBOL_LAND = "symbol_land.ini";// 符号区域布局文件（横屏）

    public static final String FILE_SYMBOL_COMMON = "symbol_common.ini"; // 常用符号

    /**
     * Both symbol_common file names start with "symbol_common", so a prefix test on that stem
     * accepts this file as well as FILE_SYMBOL_COMMON.
     */
    public static final String FILE_SYMBOL_COMMON_REMEMBER = "symbol_common_remember.ini"; // 常用符号记忆

    // 以下均为属性标签
    public static final String ATTR_SKIN_SET = "SKIN_SET"; // 不同分辨率下皮肤集合标签

    public static final String TAG_LAYOUT_INFO = "LAYOUT_INFO"; // 各个布局区域标签

    public static final String ATTR_LAYOUT_LIST = "LAYOUT_LIST"; // 布局列表信息

    public static final String ATTR_SLIP_STATUS_SET = "SLIP_STATUS_SET"; // 滑动状态集合

    public static final String ATTR_LAYOUT_SET = "LAYOUT_SET"; // 布局集合

    public static final String ATTR_SWITCH_LAYOUT_LIST = "SWITCH_LAYOUT_LIST"; // 切换布局列表

    /**
     * The stored key is "EDIT_MATCH_MODE", which ends with ATTR_MATCH_MODE's "MATCH_MODE". An
     * endsWith or contains test for the latter also accepts this key.
     */
    public static final String ATTR_EDITMATCHERD_MODE_SET = "EDIT_MATCH_MODE"; // 编辑模式标志位集合

    public static final String ATTR_EDIT_PROPERTY = "EDIT_PROPERTY"; // 编辑栏属性集合标签

    public static final String ATTR_MATCH_MODE = "MATCH_MODE"; // 编辑模式标签

    // 以下均为属性标签
    public static final String ATTR_COMPOSING = "COMP"; // 查找对应合成文本颜色的属性标签

    public static final String ATTR_CAND = "CAND"; // 查找候选区域的属性标签

    public static final String ATTR_KEYBOARD = "KEYBOARD"; // 查找键盘区域的属性标签

    public static final String ATTR_HCR_SUPPORT = "HCR_SUPPORT"; // 手写笔区域是否支持标签

    public static final String ATTR_AREA_SET = "AREA_SET"; // 区域集合

    /**
     * "KEY_" starts ATTR_KEY_STYLE, ATTR_KEY_STATUS_SET, ATTR_KEY_STATUS, ATTR_KEY_SET,
     * ATTR_KEY_TEMPLATE, ATTR_KEY_SIZE, ATTR_KEY_POP_SUPPORT and the KEY_TYPE and KEY_MAPPING
     * values. It does not start "KEYCODE" or "KEYBOARD", which lack the underscore. Several keys
     * are this prefix joined to another constant: ATTR_KEY_HEAD + ATTR_STATUS gives "KEY_STATUS",
     * and ATTR_KEY_HEAD + ATTR_STYLE gives "KEY_STYLE".
     */
    public static final String ATTR_KEY_HEAD = "KEY_"; // 按键标签前面通用部分

    public static final String ATTR_KEY_STYLE = "KEY_STYLE"; // 按键样式标签

    public static final String ATTR_KEY_STATUS_SET = "KEY_STATUS_SET"; // 按键状态集合标签

    /**
     * "KEY_STATUS" is the start of "KEY_STATUS_SET", so startsWith on the status key also accepts
     * the set key, and only equals keeps them apart.
     */
    public static final String ATTR_KEY_STATUS = "KEY_STATUS"; // 按键状态标签

    public static final String ATTR_KEY_SET = "KEY_SET"; // 按键集合标签

    public static final String ATTR_KEY_TEMPLATE = "KEY_TEMPLATE"; // 按键模板标签

    public static final String ATTR_KEY_SIZE = "KEY_SIZE"; // 按键大小标签

    public static final String ATTR_DIVIDER_STYLE = "DIVIDER_STYLE"; // 分割线标签

    public static final String ATTR_SEPARATOR_STYLE = "SEPARATOR_STYLE"; // 分隔线样式标签

    public static final String ATTR_SEPARATOR_DIMENS = "SEPARATOR_DIMENS"; // 分隔线大小标签

    public static final String ATTR_SEPARATOR_LAYOUT = "SEPARATOR_LAYOUT"; // 分隔线坐落区域标签

    public static final String ATTR_KEY_POP_SUPPORT = "KEY_POP_SUPPORT"; // 按键气泡支持标签

    public static final String ATTR_ROW_SET = "ROW_SET"; // 行集合标签

    public static final String ATTR_COLUMN_SET = "COLUMN_SET"; // 列集合标签

    public static final String ATTR_ROW_STYLE = "ROW_STYLE"; // 行样式标签

    public static final String ATTR_AREA_TYPE = "AREA_TYPE"; // 区域类型标签

    public static final String ATTR_CONTENT = "CONTENT"; // 区域中的内容集合标签

    public static final String ATTR_PAGE_SIZE = "PAGE_SIZE"; // 一页可以放置的内容集合标签

    public static final String ATTR_AREA_SLIP_ANIM = "AREA_SLIP_ANIM"; // 区域是否支持滑动动画

    public static final String ATTR_UP_FADE_STYLE = "UP_FADE_STYLE"; // 区域上翻页箭头样式

    public static final String ATTR_DOWN_FADE_STYLE = "DOWN_FADE_STYLE"; // 区域下翻页箭头样式

    public static final String ATTR_UP_FADE_DIMENS = "UP_FADE_DIMENS"; // 区域上翻页箭头大小

    public static final String ATTR_DOWN_FADE_DIMENS = "DOWN_FADE_DIMENS"; // 区域下翻页箭头大小

    public static final String ATTR_CODE = "CODE"; // 键码标签

    public static final String ATTR_TEXT = "TEXT"; // 输出字符标签

    public static final String ATTR_INPUT = "INPUT"; // 磁键盘输入标签

    public static final String ATTR_SEQUENCE = "SEQUENCE"; // 发送事件序列

    public static final String ATTR_POP_IMAGE = "POP_IMAGE"; // 按键气泡背景图片标签

    public static final String ATTR_POP_TEXT = "POP_TEXT"; // 按键气泡文字标签

    public static final String ATTR_POP_SHOW = "POP_SHOW"; // 按键气泡显示标签

    public static final String ATTR_LONG_POP_TEXT = "LONG_POP_TEXT"; // 长按气泡文字标签

    public static final String ATTR_BALLOON = "BALLOON"; // 气泡标签，用于气泡文字中

    public static final String ATTR_LONG_BALLOON = "LONG_BALLOON"; // 长按气泡标签，用于气泡文字中

    public static final String ATTR_BACK_STATE = "BACK_STATE";

    public static final String ATTR_FORE_STATE = "FORE_STATE";

    public static final String ATTR_NORMAL = "NORMAL"; // 常态下的状态信息

    public static final String ATTR_PRESSED = "PRESSED"; // 按压下的状态信息

    public static final String ATTR_SELECTED = "SELECTED"; // 激活下的状态信息

    public static final String ATTR_FOCUSED = "FOCUSED"; // 焦点获得下的状态信息

    public static final String ATTR_DISABLED = "DISABLED"; // 禁用状态下的状态信息

    public static final String ATTR_KEY_FUN_TYPE = "FUN_TYPE"; // 按键功能标签

    public static final String ATTR_POP_SUPPORT = "POP_SUPPORT"; // 气泡支持标签

    public static final String ATTR_FOOTNOTE_TEXT = "FOOTNOTE_TEXT"; // 脚注文本标签

    public static final String ATTR_FOOTNOTE_STYLE = "FOOTNOTE_STYLE"; // 脚注样式标签

    /**
     * The *_DIMEN keys end in "DIMEN", a different string from the "DIMENS" ending of ATTR_DIMENS,
     * ATTR_SEPARATOR_DIMENS and the fade keys. endsWith("DIMEN") does not match "DIMENS", but
     * startsWith("DIMEN") matches both forms.
     */
    public static final String ATTR_FOOTNOTE_DIMEN = "FOOTNOTE_DIMEN"; // 脚注大小标签

    public static final String ATTR_FOOTNOTE_DIRECTION = "FOOTNOTE_DIRECTION"; // 脚注图片方向标签

    public static final String ATTR_SUPERSCRIPT_TEXT = "SUPERSCRIPT_TEXT"; // 角文本标签

    public static final String ATTR_SUPERSCRIPT_STYLE = "SUPERSCRIPT_STYLE"; // 角样式标签

    public static final String ATTR_SUPERSCRIPT_DIMEN = "SUPERSCRIPT_DIMEN"; // 角大小标签

    public static final String ATTR_SUPERSCRIPT_DIRECTION = "SUPERSCRIPT_DIRECTION"; // 角方向标签

    public static final String ATTR_LEFTSCRIPT_TEXT = "LEFTSCRIPT_TEXT"; // 左角文本标签

    public static final String ATTR_LEFTSCRIPT_STYLE = "LEFTSCRIPT_STYLE"; // 左角样式标签

    public static final String ATTR_LEFTSCRIPT_DIMEN = "LEFTSCRIPT_DIMEN"; // 左角大小标签

    public static final String ATTR_RIGHTSCRIPT_TEXT = "RIGHTSCRIPT_TEXT"; // 右角文本标签

    public static final String ATTR_RIGHTSCRIPT_STYLE = "RIGHTSCRIPT_STYLE"; // 右角脚注样式标签

    public static final String ATTR_RIGHTSCRIPT_DIMEN = "RIGHTSCRIPT_DIMEN"; // 右角脚注大小标签

    public static final String ATTR_GRAVITY = "GRAVITY"; // 位置标签

    public static final String ATTR_SUB_KEY = "SUB_KEY"; // 一键多码标签，长按时候的按键值

    public static final String ATTR_SCRIPT_KEY = "SCRIPT_KEY";

    public static final String ATTR_CLICK = "CLICK"; // 单击的时候按键值

    public static final String ATTR_LONGPRESS = "LONGPRESS"; // 长按的时候按键值

    /**
     * The four direction words are bare values. "UP" and "DOWN" also begin the UP_FADE_* and
     * DOWN_FADE_* keys, so only equals tells them apart from those keys.
     */
    public static final String ATTR_UP = "UP";

    public static final String ATTR_DOWN = "DOWN";

    public static final String ATTR_LEFT = "LEFT";

    public static final String ATTR_RIGHT = "RIGHT";

    public static final String ATTR_STATUS = "STATUS"; // 状态标签

    public static final String ATTR_ANIMATION = "ANIMATION"; // 动画标签

    public static final String ATTR_TARGET = "TARGET"; // 属性作用对象标签

    public static final String ATTR_TARGET_MODE = "TARGET_MODE"; // 作用对象模式标签

    public static final String ATTR_RESPONCE_TYPE = "RESPONCE_TYPE"; // 响应事件类型标签

    public static final String ATTR_DRAWING_TYPE = "DRAWING_TYPE"; // 绘制事件类型标签

    public static final String ATTR_STYLE_TYPE = "STYLE_TYPE"; // 样式类型标签

    public static final String ATTR_SUPPORT_OPERATION = "SUPPORT_OPERATION"; // 支持操作标签

    public static final String ATTR_SUPPORT_GESTURE = "SUPPORT_GESTURE"; // 支持手势标签

    public static final String ATTR_VISIBILITY = "VISIBILITY"; // 可见性

    public static final String ATTR_SUPPORT_POP = "SUPPORT_POP"; // 支持气泡

    public static final String ATTR_SUPPORT_SOUND = "SUPPORT_SOUND"; // 支持声音

    public static final String ATTR_SUPPORT_VIBRATE = "SUPPORT_VIBRATE"; // 支持震动

    /**
     * The TEXT_* keys here reappear inside longer keys: "COMPOSING_" + ATTR_TEXT_SIZE gives
     * ATTR_COMPOSING_VIEW_TEXT_SIZE, and "MENU_" + ATTR_TEXT_COLOR gives ATTR_MENU_TEXT_COLOR.
     * Each is a separate literal, so renaming a part leaves the longer keys unchanged.
     */
    public static final String ATTR_TEXT_SIZE = "TEXT_SIZE"; // 字体大小

    public static final String ATTR_TEXT_COLOR = "TEXT_COLOR"; // 字体颜色

    public static final String ATTR_TEXT_STYLE = "TEXT_STYLE"; // 字体风格

    public static final String ATTR_IMAGE = "IMAGE"; // 背景图片

    public static final String ATTR_BG_COLOR = "BG_COLOR"; // 背景颜色

    public static final String ATTR_TEXT_ALIGN = "TEXT_ALIGN"; // 文本对齐方式

    public static final String ATTR_TEXT_FLOAT = "TEXT_FLOAT"; // 文本浮动方式

    public static final String ATTR_IMAGE_COLOR = "IMAGE_COLOR"; // 图片颜色

    public static final String ATTR_BORDER_COLOR = "BORDER_COLOR"; // 边框颜色

    public static final String ATTR_BORDER_RADIUS = "BORDER_RADIUS"; // 边框弧度

    public static final String ATTR_PADDING = "PADDING"; // 衬距

    public static final String ATTR_MARGIN = "MARGIN"; // 边距

    public static final String ATTR_SIZE = "SIZE"; // 尺寸

    public static final String ATTR_MIN_WIDTH = "MIN_WIDTH"; // 最小宽度

    public static final String ATTR_MIN_HEIGHT = "MIN_HEIGHT"; // 最小高度

    /**
     * "final static" and "static final" mean the same in Java, so this is a compile-time constant
     * like the others.
     */
    public final static String ATTR_POS = "POS"; // 位置

    public static final String ATTR_STYLE_OVER = "STYLE_OVER"; // 样式覆盖

    public static final String ATTR_ANIM_TYPE = "ANIM_TYPE"; // 动画类型

    public static final String ATTR_IP_TYPE = "IP_TYPE"; // 插入帧动画

    public static final String ATTR_ANIM_IMAGE = "ANIM_IMAGE"; // 动画图片

    public static final String ATTR_ANIM_IMAGE_NUM = "ANIM_IMAGE_NUM"; // 插入帧动画图片数量

    public static final String ATTR_SHARE_IP = "SHARE_IP"; // 动画之间是否共享

    public static final String ATTR_DURATION = "DURATION"; // 动画持续时间

    public static final String ATTR_REPEAT_CNT = "REPEAT_CNT"; // 重复次数

    public static final String ATTR_START_OFFSET = "START_OFFSET"; // 动画开始偏移

    public static final String ATTR_FILL_AFTER = "FILL_AFTER";

    public static final String ATTR_FROM_ALPHA = "FROM_ALPHA"; // 起始透明度

    public static final String ATTR_TO_ALPHA = "TO_ALPHA"; // 结束透明度

    /**
     * "FROM_X" is a prefix of "FROM_X_DELTA", and the same holds for FROM_Y, TO_X and TO_Y with
     * their _DELTA forms. A startsWith match cannot separate a position key from its delta key.
     */
    public static final String ATTR_FROM_X = "FROM_X"; // 起始位置

    public static final String ATTR_TO_X = "TO_X"; // 结束位置

    public static final String ATTR_FROM_Y = "FROM_Y"; // 起始位置

    public static final String ATTR_TO_Y = "TO_Y";

    public static final String ATTR_PIVOT_X = "PIVOT_X";

    public static final String ATTR_PIVOT_Y = "PIVOT_Y";

    public static final String ATTR_FROM_X_DELTA = "FROM_X_DELTA";

    public static final String ATTR_FROM_Y_DELTA = "FROM_Y_DELTA";

    public static final String ATTR_TO_X_DELTA = "TO_X_DELTA";

    public static final String ATTR_TO_Y_DELTA = "TO_Y_DELTA";

    public static final String ATTR_FROM_DEGREES = "FROM_DEGREES"; // 起始角度

    public static final String ATTR_TO_DEGREES = "TO_DEGREES"; // 结束角度

    public static final String ATTR_ROTATE_DEGREES = "ROTATE_DEGREES"; // 旋转角度

    /**
     * Every ATTR_MENU_* value starts with "MENU_", which ATTR_SUBJECT_MENU's bare "MENU" lacks.
     * startsWith("MENU_") therefore accepts all of these keys but not the menu tag.
     */
    public static final String ATTR_MENU_PROPERTY = "MENU_PROPERTY";

    public static final String ATTR_MENU_CAND = "MENU_CAND";

    public static final String ATTR_MENU_LOGO = "MENU_LOGO";

    public static final String ATTR_MENU_ENTRY = "MENU_ENTRY";

    public static final String ATTR_MENU_SWITCH = "MENU_SWITCH";

    public static final String ATTR_MENU_EDIT = "MENU_EDIT";

    public static final String ATTR_MENU_LAYOUT = "MENU_LAYOUT";

    public static final String ATTR_MENU_LAYOUT_SWITCH = "MENU_LAYOUT_SWITCH";

    public static final String ATTR_MENU_TYPE = "MENU_TYPE";

    public static final String ATTR_MENU_SHOW = "MENU_SHOW";

    public static final String ATTR_MENU_SET = "MENU_SET";

    public static final String ATTR_MENU_KEYBOARD_SET = "MENU_KEYBOARD_SET";

    public static final String ATTR_MENU_NAME = "MENU_NAME";

    public static final String ATTR_EXPRESSION_WEIXIN = "EXP_WEIXIN";

    public static final String ATTR_BODY_COL = "BODY_COL";

    public static final String ATTR_TITLE_COL = "TITLE_COL";

    public static final String ATTR_TITLE = "TITLE";

    public static final String ATTR_PRIORITY = "PRIORITY";

    public static final String ATTR_MAPPING = "MAPPING";

    public static final String ATTR_ENABLE = "ENABLE";

    public static final String ATTR_COUNT = "COUNT";

    /**
     * ATTR_KEYCODE and ATTR_MAPPING_KEYCODE both hold "KEYCODE", so they name one key.
     */
    public static final String ATTR_KEYCODE = "KEYCODE";

    public static final String ATTR_MENU_DIVIDER = "MENU_DIVIDER";

    public static final String ATTR_MENU_CLOSE = "MENU_CLOSE";

    public static final String ATTR_MENU_SELECT = "MENU_SELECT";

    public static final String ATTR_MENU_ARROW = "MENU_ARROW";

    public static final String ATTR_MENU_BG = "MENU_BG";

    public static final String ATTR_MENU_ITEM_BG = "MENU_ITEM_BG";

    public static final String ATTR_MENU_POINT = "MENU_POINT";

    public static final String ATTR_MENU_NONOTICE = "MENU_NONOTICE";

    public static final String ATTR_MENU_TEXT_COLOR = "MENU_TEXT_COLOR";

    // 图片相关属性标签
    public static final String ATTR_IMAGE_SRC = "SRC"; // 资源名称属性标签

    public static final String ATTR_IMAGE_X_DIVS = "X_DIVS"; // 9Patch对应x轴拉伸类型属性标签

    public static final String ATTR_IMAGE_Y_DIVS = "Y_DIVS"; // 9Patch对应y轴拉伸类型属性标签

    public static final String ATTR_IMAGE_DENSITY = "DENSITY"; // 密度属性标签

    public static final String ATTR_IMAGE_RECT = "RECT"; // 原始区域属性标签

    public static final String ATTR_IMAGE_ALPHA = "ALPHA"; // alpha属性标签

    public static final String ATTR_ZOOM_RECT = "ZOOM_RECT";// 无法拉伸的区域

    /**
     * "SHOW_MODE" and TAG_SUBJECT_SHOW_MODE's "Show_Mode" differ only in case. String.equals tells
     * them apart, but equalsIgnoreCase does not.
     */
    public static final String ATTR_SHOW_MODE = "SHOW_MODE"; // 显示模式属性标签

    // 以下均为属性标签
    public static final String TAG_KEY_MAPPING = "KEY_MAPPING";

    public static final String ATTR_DEVICES_NAME = "DEVICES_NAME";

    public static final String ATTR_DEVICES_ID = "DEVICES_ID";

    public static final String ATTR_MAPPING_SET = "MAPPING_SET";

    public static final String ATTR_MAP_STATUS_SET = "MAP_STATUS_SET";

    public static final String ATTR_MAPPING_KEYCODE = "KEYCODE";

    public static final String ATTR_MAPPING_SCANCODE = "SCANCODE";

    public static final String ATTR_MAPPING_ACTION = "ACTION";

    public static final String ATTR_EXTRA_KEY = "EXTRA";

    public static final String ATTR_EXTRA_VALUE = "VALUE";

    /**
     * The stored key is "BALLOON_Y_OFFSET". Like ATTR_BALLOON_AREA below, it begins with
     * ATTR_BALLOON's "BALLOON", so startsWith(ATTR_BALLOON) accepts all three keys.
     */
    public static final String ATTR_POPUP_WINDOW_Y_OFFSET = "BALLOON_Y_OFFSET";

    public static final String ATTR_BALLOON_AREA = "BALLOON_AREA";

    public static final String ATTR_POP_TYPE = "POP_TYPE";

    public static final String ATTR_COMPOSING_VIEW_TEXT_SIZE = "COMPOSING_TEXT_SIZE";

    /**
     * Each composing color key is "COMPOSING_" + ATTR_TEXT_COLOR + "_" + a state word. With
     * ATTR_FIXED this gives "COMPOSING_TEXT_COLOR_FIXED", and the INVALID and VALID keys follow
     * the same pattern.
     */
    public static final String ATTR_COMPOSING_VIEW_TEXT_COLOR_FIXED = "COMPOSING_TEXT_COLOR_FIXED";

    public static final String ATTR_COMPOSING_VIEW_TEXT_COLOR_INVALID = "COMPOSING_TEXT_COLOR_INVALID";

    public static final String ATTR_COMPOSING_VIEW_TEXT_COLOR_VALID = "COMPOSING_TEXT_COLOR_VALID";

    /**
     * These values also begin with "COMPOSING_", so startsWith("COMPOSING_") covers all seven
     * composing keys in this block.
     */
    public static final String ATTR_COMPOSINT_VIEW_BG_COLOR = "COMPOSING_BG_COLOR";

    public static final String ATTR_COMPOSINT_VIEW_BG_IMAGE = "COMPOSING_BG_IMAGE";

    public static final String ATTR_COMPOSING_VIEW_TEXT_STYLE = "COMPOSING_TEXT_STYLE";

    /**
     * All USER_DEFINED_* values are Strings, including "5.01", "2" and "5". They are compared by
     * text with equals, so "5.01" does not match "5.010".
     */
    public final static String USER_DEFINED_ID = "user-defined";

    /**
     * Holds Chinese text, so any file it is written to needs an encoding that covers it, such as
     * SYMBOL_COMMON_FILE_ENCODING's "utf-8".
     */
    public final static String USER_DEFINED_NAME = "自定义皮肤";

    public final static String USER_DEFINED_VERSION = "5.01";

    public final static String USER_DEFINED_PREVIEW = "Image_Preview";

    public final static String USER_DEFINED_LAYOUT_SUPPORT = "2";

    public final static String USER_DEFINED_TYPE = "5";

    public final static String USER_DEFINED_DESCRIPTION = "this is user define theme";

    /**
     * Written as "Layout" in mixed case, so equals does not match ATTR_LAYOUT's "LAYOUT", while
     * equalsIgnoreCase does.
     */
    public final static String USER_DEFINED_SUBJECT_LAYOUT = "Layout";

    public final static String USER_DEFINED_STYLE_PY_9 = "Style_Py_9";

    public final static String USER_DEFINED_IMAGE_LAYOUT_BG = "Image_Layout_Bg";

    public final static String USER_DEFINED_BG = "bg.png";

    /**
     * Repeats ATTR_THEME_FROM's "THEME_FROM". The three one-character strings after it, "1", "2"
     * and "3", are distinct from one another. "2" is also the value of
     * USER_DEFINED_LAYOUT_SUPPORT, so a value alone does not show which of these fields it came
     * from.
     */
    public static final String ATTR_FROM = "THEME_FROM";

    public static final String ATTR_USER_DEFINED = "1";

    public static final String ATTR_FROM_SOUGOU = "2";

    public static final String ATTR_FROM_BAIDU = "3";

    /**
     * The only int member. Every int field and array slot also starts at 0, so a color that was
     * never assigned reads as UNDEFINED_COLOR.
     */
    public static final int UNDEFINED_COLOR = 0;

}
