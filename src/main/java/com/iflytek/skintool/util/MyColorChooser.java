/*
 * Wraps a modal JColorChooser opened by the two-argument constructor, starting at black. getColor
 * then returns the chosen color, or null if the dialog was cancelled or the no-argument
 * constructor was used.
 */
package com.iflytek.skintool.util;

import java.awt.Color;

import javax.swing.JColorChooser;
import javax.swing.JPanel;

public class MyColorChooser {

	private Color mColor;

	public MyColorChooser() {

	}

	/**
	 * 以默认主要颜色选择器打开
	 * @param context  窗口
	 * @param title
	 */
	public MyColorChooser(JPanel context, String title) {
		mColor = JColorChooser.showDialog(
				context,
				"选择你需要的背景颜色",
				Color.BLACK);

	}
	
	/**
	 * 返回色彩选择器的颜色，
	 * @return 选中的颜色，未选择时为null
	 */
	public Color getColor(){
		if(mColor!=null){
			return mColor ;
		}else {
			return null ;
		}
	}
}
