/*
 * Builds the Swing panel for editing a keyboard key's look. It holds foreground colour buttons for
 * the normal and pressed states, and for each state a background image picker with X/Y start and
 * end fields and a stretch-or-tile mode box. A keyboard transparency slider sits at the bottom.
 * The constructor lays every control out once on a six-column GridBagLayout, reusing one
 * constraints object whose gridx, gridy, gridwidth, insets and anchor carry over from one add call
 * to the next. The panel registers no listeners: other code reads and drives the controls through
 * the getters and uses setEditorEnable to lock or unlock the image controls.
 */
package com.iflytek.skintool.front.view;

import static com.iflytek.skintool.domin.DisplayConst.ALPHA_VALUE_LABEL_HEIGHT;
import static com.iflytek.skintool.domin.DisplayConst.ALPHA_VALUE_LABEL_WIDTH;
import static com.iflytek.skintool.domin.DisplayConst.BOLD_FONT;
import static com.iflytek.skintool.domin.DisplayConst.BUTTON_HEIGHT;
import static com.iflytek.skintool.domin.DisplayConst.BUTTON_WIDTH;
import static com.iflytek.skintool.domin.DisplayConst.COLOR_BUTTON_HEIGHT;
import static com.iflytek.skintool.domin.DisplayConst.COLOR_BUTTON_WIDTH;
import static com.iflytek.skintool.domin.DisplayConst.MARGIN_FIELD_HEIGHT;
import static com.iflytek.skintool.domin.DisplayConst.MARGIN_FIELD_WIDTH;
import static com.iflytek.skintool.domin.DisplayConst.YAHEI_FONT;

import com.iflytek.skintool.graphical.low.ColorButton;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.JTextField;

/**
 * 按键编辑面板
 */
public class KeyEditView extends JPanel {

	private static final long serialVersionUID = -8131292473229205181L;

	/*前景区域 标签*/
	private JLabel foreGroundLabel;

	//正常状态前景 标签
	private JLabel normalForegroundLabel;

	/*前景区域 按钮*/
	//正常状态前景颜色选择按钮
	private ColorButton normalForegroundButton;

	//按下状态前景 标签
	private JLabel pressedForegroundLabel;

	//按下状态前景颜色选择按钮
	private ColorButton pressedForegroundButton;

	/*背景区域 按钮*/
	//键盘背景颜色 按钮
	private JButton keyBackgroundColorButton;

	//正常状态背景 选择按钮
	private JButton normalBackgroundButton;

	//按下状态背景 选择按钮
	private JButton pressedBackgroundButton;

	/*选择图片 标签*/
	//按钮背景图片 标签
	private JLabel keyBackgroundImageLabel;

	//按钮背景图片 选择按钮
	private JButton keyBackgroundImageButton;

	//按钮背景图片-正常状态-表格区域 选择按钮
	private JButton normalStateButton;

	private JLabel xStartLabel;

	/**
	 * Holds the normal-state region's X start as text, set to "0" in initPanel; this class neither
	 * parses nor checks it, so any string can reach whoever reads it.
	 */
	private JTextField xStartField;

	private JLabel xEndLabel;

	private JTextField xEndField;

	private JLabel yStartLabel;

	private JTextField yStartField;

	private JLabel yEndLabel;

	private JTextField yEndField;

	//按键背景图片-按下状态-表格区域 标签
	private JLabel keyPressedBgImageLabel;

	//按钮背景图片-按下状态-表格区域 选择按钮
	private JButton pressedStateButton;

	//按钮背景图片-按-下状态-X左上角坐标 标签
	private JLabel pressedXStartLabel;

	//按钮背景图片-按-下状态-X左上角坐标 输入框
	private JTextField pressedXStartField;

	//按钮背景图片-按-下状态-Y左上角坐标 标签
	private JLabel pressedYStartLabel;

	//按钮背景图片-按-下状态-Y左上角坐标 输入框
	private JTextField pressedYStartField;

	//按钮背景图片-按-下状态-X右下角坐标 标签
	private JLabel pressedXEndLabel;

	//按钮背景图片-按-下状态-X右下角坐标 输入框
	private JTextField pressedXEndField;

	//按钮背景图片-按-下状态-Y右下角坐标 标签
	private JLabel pressedYEndLabel;

	//按钮背景图片-按-下状态-Y右下角坐标 输入框
	private JTextField pressedYEndField;

	private JSlider transparencySlider;

	private JLabel currentPercentLabel;

	//正常状态图片-中间拉伸/平铺 下拉框
	private JComboBox<String> normalKeyModeBox;

	//按下状态图片-中间拉伸/平铺 下拉框
	private JComboBox<String> pressedKeyModeBox;

	/**
	 * Red message line under the normal-state image rows; it starts as a single space so the row
	 * keeps a text line's height while no message is shown, instead of collapsing and shifting the
	 * rows below.
	 */
	private JLabel btnErrorLabel;

	/**
	 * Same role as btnErrorLabel, for the pressed-state image rows.
	 */
	private JLabel pressedBtnErrorLabel;

	/**
	 * Sits at columns 3 to 5 of the normal-state heading row; its action is left to callers.
	 */
	private JButton undoNormalButton;

	private JButton undoPressedButton;

	private JLabel alphaLabel;
	/**
	 * 键盘透明度
	 */
	private JSlider alphaSlider;
	/**
	 * Shows the alpha value as text; it starts empty and has a fixed preferred size, so new text
	 * does not change the width its grid cell asks for.
	 */
	private JLabel alphaValueLabel;

	/**
	 * initPanel must run here, because every getter and setEditorEnable read fields that only
	 * initPanel assigns.
	 */
	public KeyEditView() {
		initPanel();
	}

	private void initPanel() {
		this.setLayout(new GridBagLayout());
		// One constraints object is changed between add calls; GridBagLayout keeps its own copy on
		// each add, so later edits never move components already added.
		GridBagConstraints gbc = new GridBagConstraints();
		// Default padding is 10 px above and 5 px to the right of each cell, kept until a row
		// overrides it.
		gbc.insets = new Insets(10, 0, 0, 5);
		gbc.anchor = GridBagConstraints.WEST;

		/***************** 前景区域*****************/
		gbc.gridx = 0;
		gbc.gridy = 0;
		// Row 0 holds only the foreground heading at column 0.
		gbc.gridwidth = 1;
		gbc.gridheight = 1;

		//前景 标签
		foreGroundLabel = new JLabel("前景");
		foreGroundLabel.setFont(BOLD_FONT);
		this.add(foreGroundLabel, gbc);

		//正常状态前景 标签
		normalForegroundLabel = new JLabel("正常状态前景颜色");
		normalForegroundLabel.setFont(YAHEI_FONT);
		gbc.gridx = 0;
		gbc.gridy++;
		// The label spans columns 0 and 1, so the colour button added next lands at column 2.
		gbc.gridwidth = 2;
		this.add(normalForegroundLabel, gbc);

		//前景区域-正常状态前景按钮
		normalForegroundButton = new ColorButton();
		normalForegroundButton.setPreferredSize(new Dimension(COLOR_BUTTON_WIDTH, COLOR_BUTTON_HEIGHT));
		normalForegroundButton.setBorder(null);
		gbc.gridx += 2;
		gbc.gridwidth = 1;
		this.add(normalForegroundButton, gbc);

		//按下状态前景 标签
		pressedForegroundLabel = new JLabel("按下状态前景颜色");
		pressedForegroundLabel.setFont(YAHEI_FONT);
		gbc.gridy++;
		gbc.gridx = 0;
		gbc.gridwidth = 2;
		// Adds 10 px below the pressed-foreground row only; the next heading restores zero bottom
		// padding for every row after it.
		gbc.insets = new Insets(10, 0, 10, 5);
		this.add(pressedForegroundLabel, gbc);

		//前景区域-按下状态前景按钮
		pressedForegroundButton = new ColorButton();
		pressedForegroundButton.setPreferredSize(new Dimension(COLOR_BUTTON_WIDTH, COLOR_BUTTON_HEIGHT));
		pressedForegroundButton.setBorder(null);
		gbc.gridx += 2;
		gbc.gridwidth = 1;
		this.add(pressedForegroundButton, gbc);

		/***************** 设置背景图片区域*****************/
		//按钮背景 标签
		keyBackgroundImageLabel = new JLabel("正常状态按键背景图片");
		keyBackgroundImageLabel.setFont(BOLD_FONT);
		gbc.gridx = 0;
		// The heading spans columns 0 to 2 and the undo button the next three, so this row uses
		// all six columns.
		gbc.gridwidth = 3;
		gbc.gridy++;
		gbc.insets = new Insets(10, 0, 0, 5);
		this.add(keyBackgroundImageLabel, gbc);

		undoNormalButton = new JButton("恢复默认");
		undoNormalButton.setFont(YAHEI_FONT);
		gbc.gridx += 3;
		gbc.gridwidth = 3;
		this.add(undoNormalButton, gbc);

		//正常状态-表格区域选择 按钮
		normalStateButton = new JButton("选择图片");
		normalStateButton.setPreferredSize(new Dimension(BUTTON_WIDTH, BUTTON_HEIGHT));
		normalStateButton.setFont(YAHEI_FONT);
		gbc.gridx = 0;
		gbc.gridy++;
		gbc.gridwidth = 2;
		gbc.gridheight = 1;
		// Traced row: the picker fills columns 0 and 1, then X start label at 2, its field at 3, Y
		// start label at 4 and its field at 5.
		this.add(normalStateButton, gbc);

		// 正常状态下X起始坐标 标签
		xStartLabel = new JLabel("X开始");
		xStartLabel.setFont(YAHEI_FONT);
		gbc.gridx += 2;
		gbc.gridheight = 1;
		gbc.gridwidth = 1;
		this.add(xStartLabel, gbc);

		// 正常状态下X起始坐标 输入框
		xStartField = new JTextField();
		xStartField.setText("0");
		xStartField.setPreferredSize(new Dimension(MARGIN_FIELD_WIDTH, MARGIN_FIELD_HEIGHT));
		gbc.gridx++;
		this.add(xStartField, gbc);

		// 正常状态下y起始坐标 标签
		yStartLabel = new JLabel("Y开始");
		yStartLabel.setFont(YAHEI_FONT);
		gbc.gridx++;
		this.add(yStartLabel, gbc);

		// 正常状态下y起始坐标 输入框
		yStartField = new JTextField();
		yStartField.setText("0");
		yStartField.setPreferredSize(new Dimension(MARGIN_FIELD_WIDTH, MARGIN_FIELD_HEIGHT));
		gbc.gridx++;
		this.add(yStartField, gbc);

		// Both state boxes list these two strings; index 0, the stretch mode, is selected at
		// start, and callers reading the selection get these exact strings.
		String[] modes = { "中间拉伸", "中间平铺" };
		normalKeyModeBox = new JComboBox<String>(modes);
		normalKeyModeBox.setPreferredSize(new Dimension(BUTTON_WIDTH, BUTTON_HEIGHT));
		gbc.gridx = 0;
		gbc.gridy++;
		gbc.gridwidth = 2;
		this.add(normalKeyModeBox, gbc);

		// 正常状态下X结束坐标 标签
		xEndLabel = new JLabel("X结束");
		xEndLabel.setFont(YAHEI_FONT);
		// gridx is set to 2 rather than incremented, because the mode box before it spans columns
		// 0 and 1.
		gbc.gridx = 2;
		gbc.gridwidth = 1;
		this.add(xEndLabel, gbc);

		// 正常状态下X结束坐标 输入框
		xEndField = new JTextField();
		xEndField.setText("0");
		xEndField.setPreferredSize(new Dimension(MARGIN_FIELD_WIDTH, MARGIN_FIELD_HEIGHT));
		gbc.gridx++;
		this.add(xEndField, gbc);

		// 正常状态下y结束坐标 标签
		yEndLabel = new JLabel("Y结束");
		yEndLabel.setFont(YAHEI_FONT);
		gbc.gridx++;
		this.add(yEndLabel, gbc);

		// 正常状态下y结束坐标 输入框
		yEndField = new JTextField();
		yEndField.setText("0");
		yEndField.setPreferredSize(new Dimension(MARGIN_FIELD_WIDTH, MARGIN_FIELD_HEIGHT));
		gbc.gridx++;
		this.add(yEndField, gbc);

		//第一个按键背景图片错误提示 标签
		btnErrorLabel = new JLabel(" ");
		gbc.gridx = 0;
		gbc.gridy++;
		btnErrorLabel.setForeground(Color.RED);
		// Spans all six columns so a long message is not cut to one cell; WEST is set again,
		// though nothing earlier changed it.
		gbc.gridwidth = 6;
		gbc.anchor = GridBagConstraints.WEST;
		this.add(btnErrorLabel, gbc);

		//按下状态背景图片 标签
		keyPressedBgImageLabel = new JLabel("按下状态背景图片");
		keyPressedBgImageLabel.setFont(BOLD_FONT);
		gbc.gridy++;
		gbc.gridx = 0;
		// The pressed-state block repeats the normal-state rows exactly: a heading with its undo
		// button, then the picker row, then the mode row, then the error line.
		gbc.gridwidth = 3;
		this.add(keyPressedBgImageLabel, gbc);

		undoPressedButton = new JButton("恢复默认");
		undoPressedButton.setFont(YAHEI_FONT);
		gbc.gridx += 3;
		gbc.gridwidth = 3;
		this.add(undoPressedButton, gbc);

		//按下状态-选择按钮
		pressedStateButton = new JButton("选择图片");
		pressedStateButton.setPreferredSize(new Dimension(BUTTON_WIDTH, BUTTON_HEIGHT));
		pressedStateButton.setFont(YAHEI_FONT);
		gbc.gridx = 0;
		gbc.gridy++;
		gbc.gridwidth = 2;
		gbc.gridheight = 1;
		this.add(pressedStateButton, gbc);

		// 按下状态下X起始坐标 标签
		pressedXStartLabel = new JLabel("X开始");
		pressedXStartLabel.setFont(YAHEI_FONT);
		gbc.gridx += 2;
		gbc.gridwidth = 1;
		gbc.gridheight = 1;
		this.add(pressedXStartLabel, gbc);

		// 按下状态下X起始坐标 输入框
		pressedXStartField = new JTextField();
		pressedXStartField.setText("0");
		pressedXStartField.setPreferredSize(new Dimension(MARGIN_FIELD_WIDTH, MARGIN_FIELD_HEIGHT));
		gbc.gridx++;
		this.add(pressedXStartField, gbc);

		// 按下状态下y起始坐标 标签
		pressedYStartLabel = new JLabel("Y开始");
		pressedYStartLabel.setFont(YAHEI_FONT);
		gbc.gridx++;
		this.add(pressedYStartLabel, gbc);

		// 按下状态下y起始坐标 输入框
		pressedYStartField = new JTextField();
		pressedYStartField.setText("0");
		pressedYStartField.setPreferredSize(new Dimension(MARGIN_FIELD_WIDTH, MARGIN_FIELD_HEIGHT));
		gbc.gridx++;
		this.add(pressedYStartField, gbc);

		// Reuses the same modes array, so both boxes offer the same choices in the same order.
		pressedKeyModeBox = new JComboBox<String>(modes);
		pressedKeyModeBox.setPreferredSize(new Dimension(BUTTON_WIDTH, BUTTON_HEIGHT));
		gbc.gridx = 0;
		gbc.gridy++;
		gbc.gridwidth = 2;
		this.add(pressedKeyModeBox, gbc);

		// 按下状态下X结束坐标 标签
		pressedXEndLabel = new JLabel("X结束");
		pressedXEndLabel.setFont(YAHEI_FONT);
		// Column 2 again, past the two-column mode box, matching the normal-state row above.
		gbc.gridx = 2;
		gbc.gridwidth = 1;
		this.add(pressedXEndLabel, gbc);

		// 按下状态下X结束坐标 输入框
		pressedXEndField = new JTextField();
		pressedXEndField.setText("0");
		pressedXEndField.setPreferredSize(new Dimension(MARGIN_FIELD_WIDTH, MARGIN_FIELD_HEIGHT));
		gbc.gridx++;
		this.add(pressedXEndField, gbc);

		// 按下状态下y结束坐标 标签
		pressedYEndLabel = new JLabel("Y结束");
		pressedYEndLabel.setFont(YAHEI_FONT);
		gbc.gridx++;
		this.add(pressedYEndLabel, gbc);

		// 按下状态下y结束坐标 输入框
		pressedYEndField = new JTextField();
		pressedYEndField.setText("0");
		pressedYEndField.setPreferredSize(new Dimension(MARGIN_FIELD_WIDTH, MARGIN_FIELD_HEIGHT));
		gbc.gridx++;
		this.add(pressedYEndField, gbc);

		//按下状态背景图片错误提示 标签
		pressedBtnErrorLabel = new JLabel(" ");
		gbc.gridx = 0;
		gbc.gridy++;
		pressedBtnErrorLabel.setForeground(Color.RED);
		gbc.gridwidth = 6;
		gbc.anchor = GridBagConstraints.WEST;
		this.add(pressedBtnErrorLabel, gbc);

		alphaLabel = new JLabel("键盘透明度");
		alphaLabel.setFont(BOLD_FONT);
		gbc.gridx = 0;
		// Final row: label at column 0, slider at columns 1 to 4, value label at column 5.
		gbc.gridy++;
		gbc.gridwidth = 1;
		this.add(alphaLabel, gbc);

		// Range 0 to 100 with the knob starting at 100; the value label is not filled from it
		// here, so it stays blank until other code writes to it.
		alphaSlider = new JSlider(0, 100, 100);
		// Fixed pixel size rather than a shared constant, so this width must be changed here by
		// hand.
		alphaSlider.setPreferredSize(new Dimension(160, 42));
		gbc.gridx++;
		gbc.gridwidth = 4;
		this.add(alphaSlider, gbc);

		alphaValueLabel = new JLabel();
		alphaValueLabel.setPreferredSize(new Dimension(ALPHA_VALUE_LABEL_WIDTH, ALPHA_VALUE_LABEL_HEIGHT));
		alphaValueLabel.setFont(YAHEI_FONT);
		// gridx moves by the slider's span of 4 to reach column 5.
		gbc.gridx += 4;
		gbc.gridwidth = 1;
		this.add(alphaValueLabel, gbc);

	}

	/**
	 * The getters hand out the live components, so callers can attach listeners, read values and
	 * write error text; each returns whatever initPanel stored in its field.
	 */
	public ColorButton getNormalForegroundButton() {
		return normalForegroundButton;
	}

	public ColorButton getPressedForegroundButton() {
		return pressedForegroundButton;
	}

	public JButton getKeyBackgroundColorButton() {
		return keyBackgroundColorButton;
	}

	public JButton getNormalBackgroundButton() {
		return normalBackgroundButton;
	}

	public JButton getPressedBackgroundButton() {
		return pressedBackgroundButton;
	}

	public JButton getKeyBackgroundImageButton() {
		return keyBackgroundImageButton;
	}

	public JButton getNormalStateButton() {
		return normalStateButton;
	}

	/**
	 * Fields without a "pressed" prefix belong to the normal-state image region.
	 */
	public JTextField getxStartField() {
		return xStartField;
	}

	public JTextField getxEndField() {
		return xEndField;
	}

	public JTextField getyStartField() {
		return yStartField;
	}

	public JTextField getyEndField() {
		return yEndField;
	}

	public JButton getPressedStateButton() {
		return pressedStateButton;
	}

	public JTextField getPressedXStartField() {
		return pressedXStartField;
	}

	public JTextField getPressedYStartField() {
		return pressedYStartField;
	}

	public JTextField getPressedXEndField() {
		return pressedXEndField;
	}

	public JTextField getPressedYEndField() {
		return pressedYEndField;
	}

	public JSlider getTransparencySlider() {
		return transparencySlider;
	}

	public JLabel getCurrentPercentLabel() {
		return currentPercentLabel;
	}

	public JComboBox<String> getNormalKeyModeBox() {
		return normalKeyModeBox;
	}

	public JComboBox<String> getPressedKeyModeBox() {
		return pressedKeyModeBox;
	}

	/**
	 * Callers set text here to show a normal-state image error; setting it back to a single space
	 * keeps the row height.
	 */
	public JLabel getBtnErrorLabel() {
		return btnErrorLabel;
	}

	public JLabel getPressedBtnErrorLabel() {
		return pressedBtnErrorLabel;
	}

	public JButton getUndoNormalButton() {
		return undoNormalButton;
	}

	public JButton getUndoPressedButton() {
		return undoPressedButton;
	}

	/**
	 * The slider's value is an int from 0 to 100; callers decide how it maps to the keyboard's
	 * alpha.
	 */
	public JSlider getAlphaSlider() {
		return alphaSlider;
	}

	public JLabel getAlphaValueLabel() {
		return alphaValueLabel;
	}

	/**
	 * Enables or disables the twelve background-image controls of both states: the two pickers,
	 * the eight coordinate fields and the two mode boxes. The foreground colour buttons, the undo
	 * buttons and the alpha slider are left as they are.
	 */
	public void setEditorEnable(boolean flag) {
		normalStateButton.setEnabled(flag);
		xStartField.setEnabled(flag);
		xEndField.setEnabled(flag);
		yStartField.setEnabled(flag);
		yEndField.setEnabled(flag);
		pressedStateButton.setEnabled(flag);
		pressedXStartField.setEnabled(flag);
		pressedYStartField.setEnabled(flag);
		pressedXEndField.setEnabled(flag);
		pressedYEndField.setEnabled(flag);
		normalKeyModeBox.setEnabled(flag);
		pressedKeyModeBox.setEnabled(flag);
	}

}
