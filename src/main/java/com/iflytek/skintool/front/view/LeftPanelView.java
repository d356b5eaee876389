/*
 * Left side of the window: a top bar holding two labelled combo boxes for picking the layout and
 * keyboard preview, placed above the KeyboardView passed in by the caller. No listeners are
 * attached here; callers reach the combo boxes through the getters.
 */
package com.iflytek.skintool.front.view;

import com.iflytek.skintool.domin.DisplayConst;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class LeftPanelView extends JPanel {
	private static final long serialVersionUID = -7578995683644435742L;
	private JPanel topPanel; // 上部分选择栏
	private JLabel topLayoutLabel;
	private JComboBox<String> layoutComboBox;
	private JLabel topKeyboardLabel;
	private JComboBox<String> keyboardComboBox;
	private KeyboardView keyboardView;

	public LeftPanelView(KeyboardView kview) {
		initTopPanel();
		keyboardView = kview;
		// The keyboard view takes three fifths of the screen width and the height left below the
		// top bar, and it starts at the top bar's height. The division runs first, so a width of
		// 1003 gives 200 * 3 = 600.
		keyboardView.setSize(DisplayConst.SCREEN_WIDTH / 5 * 3, DisplayConst.SCREEN_HEIGHT - DisplayConst.TOP_BAR_HEIGHT);
		keyboardView.setLocation(0, DisplayConst.TOP_BAR_HEIGHT);
		this.add(topPanel);
		this.add(keyboardView);
		// With a null layout manager, the top bar (left at 0, 0) and the keyboard view keep the
		// bounds set above.
		this.setLayout(null);
	}

	/**
	 * 初始化左侧展示页上部分View
	 */
	private void initTopPanel() {
		topPanel = new JPanel();
		topPanel.setSize(DisplayConst.SCREEN_WIDTH / 5 * 3, DisplayConst.TOP_BAR_HEIGHT);
		topLayoutLabel = new JLabel("布局预览选择：");
		topLayoutLabel.setFont(DisplayConst.YAHEI_FONT);
		topPanel.add(topLayoutLabel);

		String[] layoutOptions = { "默认布局", "点划布局", "怀旧布局", "双键布局" };
		layoutComboBox = new JComboBox<String>(layoutOptions);
		topPanel.add(layoutComboBox);

		// 空余Border
		topPanel.add(Box.createRigidArea(new Dimension(30, 50)));

		topKeyboardLabel = new JLabel("键盘预览选择:");
		topKeyboardLabel.setFont(DisplayConst.YAHEI_FONT);
		topPanel.add(topKeyboardLabel);

		String[] keyboardOptions = { "9键拼音", "26键拼音", "语音界面", "表情界面", "编辑界面", "数字界面", "字母界面", "笔画界面" };
		keyboardComboBox = new JComboBox<String>(keyboardOptions);
		keyboardComboBox.setFont(DisplayConst.YAHEI_FONT);
		topPanel.add(keyboardComboBox);

		// The left-aligned FlowLayout places the labels and boxes in the order they were added.
		topPanel.setLayout(new FlowLayout(FlowLayout.LEFT));
		topPanel.setBorder(BorderFactory.createLineBorder(Color.LIGHT_GRAY, 1));
	}

	public void showView() {
		this.setVisible(true);
	}

	public void hideView() {
		this.setVisible(false);
	}

	public JComboBox<String> getKeyboardComboBox() {
		return keyboardComboBox;
	}

	public JComboBox<String> getLayoutComboBox() {
		return layoutComboBox;
	}

}
