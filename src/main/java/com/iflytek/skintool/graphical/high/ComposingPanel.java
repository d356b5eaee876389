/*
 * Shows composing text in one label that fills a fixed area at the top-left of a non-opaque panel
 * with a null layout. The constructor first builds the label and only then applies the font and
 * colours taken from the ComposingData, because setComposingData writes straight to that label.
 * The text colour comes from the NORMAL foreground style and the panel colour from the background
 * style, each with a fixed fallback. paintComponent fills the panel with its background colour
 * before the parent painting runs.
 */
package com.iflytek.skintool.graphical.high;

import com.iflytek.skintool.domin.ComposingState;
import com.iflytek.skintool.domin.DisplayConst;
import com.iflytek.skintool.graphical.low.IMEPanel;
import com.iflytek.skintool.model.common.StyleData;
import com.iflytek.skintool.model.layout.ComposingData;
import com.iflytek.skintool.util.ManageUtils;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;

import javax.swing.JLabel;

/**
 * <p>
 * Title: 编码面板类
 * </p>
 * <p>
 * Description: 继承至IMEPanel,包含一个显示编码的标签,继承了IMEPanel类中加载皮肤,绘图的函数
 * </p>
 * 
 */
public class ComposingPanel extends IMEPanel {

	// ----------------------组合变量区----------------------
	// 编码显示标签
	private JLabel compLabel = null;
	// -----------------------------------------------------

	// -----------------------方法实现区----------------------
	/**
	 * 构造方法,生成皮肤的编码面板
	 * 
	 * @param composingData
	 *            从皮肤获得的编码区域的数据
	 */
	public ComposingPanel(ComposingData composingData) {
		super(); // 构造父类

		// 初始化面板(加载标签)
		this.initPanel();
		// 设置字体及颜色参数
		this.setComposingData(composingData);
		// 透明
		this.setOpaque(false);
	}

	/**
	 * 加载编码显示标签
	 */
	private void initPanel() {

		// The label's bounds are set by hand from the DisplayConst sizes, because the panel uses
		// no layout manager to size it.
		compLabel = new JLabel();
		compLabel.setLocation(0, 0);
		compLabel.setSize(DisplayConst.COMPOSING_WIDTH,
				DisplayConst.COMPOSING_HEIGHT);
		compLabel.setText("NiHao");
		// With a null layout the label keeps the bounds set above; a layout manager would
		// recompute them.
		this.setLayout(null);

		this.add(compLabel);
	}

	/**
	 * 设置编码窗字体,颜色等参数
	 * 
	 * @param composingData
	 */
	public void setComposingData(ComposingData composingData) {

		// Only the NORMAL state is read here; a null style falls back to white text below.
		StyleData foreStyleData = composingData.getForegroundStyle(ComposingState.NORMAL);
		// 字体大小
		int textSize = 28;

		// 加载字体
		Font defaultfont = null;

		// 从工具设置中获取字体
		if (defaultfont == null)
			defaultfont = ManageUtils.getIMEFont();
		// 创建默认字体
		Font iniFont;
		if (defaultfont != null) {
			// deriveFont keeps the family and style of the configured IME font and only changes
			// the size, here to 28 points.
			iniFont = defaultfont.deriveFont((float) textSize);
		} else {
			iniFont = new Font("Dialog", Font.PLAIN, textSize);
		}

		// 设置字体
		compLabel.setFont(iniFont);

		// 设置颜色
		if (foreStyleData != null) {
			// new Color(int) reads RGB from the low 24 bits and ignores the high byte, so the text
			// is always fully opaque.
			compLabel.setForeground(new Color(foreStyleData.getTextColor()));
		} else {
			compLabel.setForeground(Color.WHITE);
		}

		// 编码区颜色
		StyleData backStyleData = composingData.getBackgroundStyle();
		// Color(int, true) treats the high byte as alpha, so 0x80000000 gives half-transparent
		// black; without a background style the panel is set to black.
		if (backStyleData != null) {
			// 背景颜色
			Color backColor = new Color(backStyleData.getBgColor(), true);

			// 设置背景
			setBackground(backColor);
		} else {
			// 设置背景颜色
			setBackgroudColor(Color.BLACK);
		}
	}

	/**
	 * 绘制界面的颜色等特性
	 * 
	 * @param g
	 */
	@Override
	protected void paintComponent(Graphics g) {
		// The panel's whole bounds are filled with the current background colour first, so
		// whatever the parent paints lands on top of it.
		g.setColor(getBackground());
		g.fillRect(0, 0, getWidth(), getHeight());
		super.paintComponent(g);
	}

	/**
	 * 更改编码区域的前景文字颜色
	 * 
	 * @param color
	 */
	public void setPyForegroundColor(Color color) {
		// Changes only the label's text colour; the panel background stays as it was.
		compLabel.setForeground(color);
	}
}
