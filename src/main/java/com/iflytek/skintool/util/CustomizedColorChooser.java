package com.iflytek.skintool.util;

import java.awt.Color;

import javax.swing.JColorChooser;
import javax.swing.JPanel;

/**
 * 简易颜色选择器
 * 
 * 
 */
public class CustomizedColorChooser{

	private Color mColor;

	/**
	 * 构造无参函数
	 * 
	 */
	public CustomizedColorChooser() {

	}

	/**
	 * 带参的构造函数，弹出颜色选择对话框
	 * 
	 * @param fatherComponent
	 *            对话框的父组件
	 * @param flag
	 *            未使用
	 */
	public CustomizedColorChooser(JPanel fatherComponent, String flag) {
		// showDialog blocks until the dialog closes and returns null on cancel, leaving mColor
		// null.
		this.mColor = JColorChooser.showDialog(fatherComponent, "选择你需要的背景颜色",
				Color.BLACK);
	}
	
	/**
	 * 获取颜色值
	 * 
	 * @return Color 颜色值，未选择时为 null
	 */
	
	public Color getColor() {
		// The no-arg constructor also leaves the colour null.
		if (mColor != null)
			return mColor;
		
		else
			return null;
	}
}
