/*
 * Shared pixel sizes, fonts and a default colour used to lay out the tool's Swing windows and
 * controls. The fields are public static but not final, so any code can change a value at runtime,
 * and every later reader sees that change.
 */
package com.iflytek.skintool.domin;

import java.awt.Font;

/**
 * 定义控件显示时的一些常量 .
 * 
 */
public final class DisplayConst {

	/**
	 * 主窗口的尺寸 .
	 */
	public static int SCREEN_WIDTH = 820;

	/**
	 * Main window height; with SCREEN_WIDTH this gives an 820 by 600 window.
	 */
	public static int SCREEN_HEIGHT = 600;

	/**
	 * Common button width, used with BUTTON_HEIGHT of 30 for a 120 by 30 button.
	 */
	public static int BUTTON_WIDTH = 120;

	/**
	 * 按钮控件统一高度 .
	 */
	public static int BUTTON_HEIGHT = 30;

	/**
	 * 清空按钮的宽度 .
	 */
	public static int CLEAR_BUTTON_WIDTH = 80;

	/**
	 * 横向的空隙间距 .
	 */
	public static int HORIZONTAL_SPACE = 100;

	/**
	 * 纵向的空隙间距 .
	 */
	public static int VERTICAL_SPACE = 30;

	/**
	 * COMPANY控件的宽度 .
	 */
	public static int COMPANY_WIDTH = 80;

	/**
	 * COMPANY控件的高度 .
	 */
	public static int COMPANY_HEIGHT = 30;

	/**
	 * 选择模板界面的宽度 .
	 */
	public static int CHOOSE_TEMPLATE_WIDTH = 300;

	/**
	 * 选择模板界面的高度 .
	 */
	public static int CHOOSE_TEMPLATE_HEIGHT = 300;

	/**
	 * 选择模板界面标题的宽度 .
	 */
	public static int CHOOSE_TEMPLATE_TITLE_WIDTH = 80;

	/**
	 * 选择模板界面标题的高度 .
	 */
	public static int CHOOSE_TEMPLATE_TITLE_HEIGHT = 40;

	/**
	 * 选择模板界面列表的宽度 .
	 */
	public static int CHOOSE_TEMPLATE_LIST_WIDTH = 200;

	/**
	 * 选择模板界面列表的高度 .
	 */
	public static int CHOOSE_TEMPLATE_LIST_HEIGHT = 170;

	/**
	 * 页面上面按钮条的高度 .
	 */
	public static int TOP_BAR_HEIGHT = 50;

	/**
	 * 页面最下面按钮条的高度 .
	 */
	public static int BOTTOM_BUTTON_HEIGHT = 100;

	/**
	 * 间距 .
	 */
	public static int BUTTON_MARGIN = 5;

	/**
	 * 文本框的宽度 .
	 */
	public static int TEXTFIELD_WIDTH = 140;

	/**
	 * 标准文本框的高度 .
	 */
	public static int TEXTFIELD_HEIGHT = 25;

	/**
	 * 控件的边界距离 .
	 */
	public static int COMPONENT_MARGIN = 12;

	/**
	 * Colour button size; with COLOR_BUTTON_HEIGHT this is a 20 by 20 square.
	 */
	public static int COLOR_BUTTON_WIDTH = 20;

	public static int COLOR_BUTTON_HEIGHT = 20;
	/**
	 * 边距文本框的宽度 .
	 */
	public static int MARGIN_FIELD_WIDTH = 25;

	/**
	 * 边距文本框的高度 .
	 */
	public static int MARGIN_FIELD_HEIGHT = 25;

	/**
	 * 值标签的小块 .
	 */
	public static int ALPHA_VALUE_LABEL_WIDTH = 32;

	/**
	 * 值标签的小块 .
	 */
	public static int ALPHA_VALUE_LABEL_HEIGHT = 25;

	/**
	 * 输入法显示的高度 .
	 */
	public static int IME_HEIGHT = 400;

	/**
	 * 输入法显示的宽度 .
	 */
	public static int IME_WIDTH = 480;

	/**
	 * 状态条高度 .
	 */
	public static int COMPOSING_HEIGHT = 35;

	/**
	 * 状态条宽度 .
	 */
	public static int COMPOSING_WIDTH = 80;

	/**
	 * 默认字体.
	 */
	public static Font YAHEI_FONT = new Font("微软雅黑", Font.PLAIN, 12);

	/**
	 * Same face as YAHEI_FONT at 16 points; if that face is not installed, AWT uses a default face
	 * at the same size and style.
	 */
	public static Font YAHEI_FONT_16 = new Font("微软雅黑", Font.PLAIN, 16);

	/**
	 * Bold 12-point form of the default face.
	 */
	public static Font BOLD_FONT = new Font("微软雅黑", Font.BOLD, 12);

	/**
	 * Bold 16-point form, matching YAHEI_FONT_16 in size.
	 */
	public static Font BOLD_FONT_16 = new Font("微软雅黑", Font.BOLD, 16);

	/**
	 * 间隔符宽度.
	 */
	public static int SPEECH_SEPERATOR_WIDTH = 10;
	
	/**
	 * 默认颜色.
	 */
	public static int DEFAULT_COLOR = 0xFFFFFFFF;

	/**
	 * 单元格的边长.
	 */
	public static int CELL_BUTTON_EDGE = 25;

	/**
	 * 滚动条的宽度.
	 */
	public static int SCROLL_BAR_WIDTH = 140;
	
	/**
	 * 放大缩小显示控件.
	 */
	public static int SLIDER_PANEL_WIDTH = 210;
	
	/**
	 * 放大缩小显示控件.
	 */
	public static int SLIDER_PANEL_HEIGHT = 50;
	
	/**
	 * 图片按钮的宽高.
	 */
	public static int IMAGE_BUTTON_EDGE = 40;
	
}
