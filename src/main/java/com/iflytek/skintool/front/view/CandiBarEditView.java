/*
 * Builds the candidate-bar part of the skin editor as one Swing panel. It lays out a column of
 * labelled color swatch buttons, each with a "默认" button beside it, then a background-image
 * button, four margin text fields, a stretch-mode combo box and a red error line. The constructor
 * creates and places every component exactly once. The panel attaches no listeners and holds no
 * skin data. Callers take the components through the getters to wire behavior and read values, and
 * call setEditorEnable to switch editing on or off.
 */
package com.iflytek.skintool.front.view;

import com.iflytek.skintool.domin.DisplayConst;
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
import javax.swing.JTextField;

// 皮肤编辑页面的候选栏编辑界面
public class CandiBarEditView extends JPanel {
	private static final long serialVersionUID = 7053556861129292075L;

	// 第一候选焦点字 (若没有对应界面可忽略)
	private JLabel candiCharacterLabel;
	private JLabel firstCandiColorLabel;
	/**
	 * Stored as ColorButton but handed out as JButton by the getters, so ColorButton has to be a
	 * JButton subtype.
	 */
	private ColorButton firstCandiColorButton;
	private ColorButton firstPressColorButton;
	// 其他候选
	private JLabel candiColorLabel;
	private ColorButton candiColorButton;
	// 按下(若没有对应界面可忽略)
	private JLabel candiPressColorLabel;
	private ColorButton candiPressColorButton;
	// 候选字按下背景色(若没有对应界面可忽略)
	private JLabel candiPressBgcolorLabel;
	private ColorButton candiPressBgcolorButton;
	// 顶部拼音组合框
	private JLabel pyCompositeColorLabel;
	private ColorButton pyCompositeColorButton;
	// 顶部拼音背景色
	private JLabel pyBackgroundColorLabel;
	private ColorButton pyBackgroundColorButton;
	// 背景图(若没有对应界面可忽略)
	private JLabel backgroundLabel;
	/**
	 * A plain JButton rather than a swatch, since it opens an image choice instead of showing a
	 * color.
	 */
	private JButton chooseBgButton;

	// 拉伸方式选择(若没有对应界面可忽略)
	private JComboBox<String> stretchModeList;

	// 边距(若没有对应界面可忽略)
	private JLabel startXLabel;
	/**
	 * The margin fields start with the text "0". Nothing here parses or checks them, so callers
	 * read raw strings and handle non-numeric input themselves.
	 */
	private JTextField startXField;
	private JLabel endXLabel;
	private JTextField endXField;
	private JLabel startYLabel;
	private JTextField startYField;
	private JLabel endYLabel;
	private JTextField endYField;

	// 错误信息
	private JLabel errorLabel;

	// 各项的“默认”按钮
	private JButton undoFocusedCandButton;
	/**
	 * These "默认" buttons are only created and placed here. Resetting a value happens in whatever
	 * listener a caller attaches through the getters.
	 */
	private JButton undoUnfocusedCandButton;
	private JButton undoPressedCandButton;
	private JButton undoCompisingForeButton;
	private JButton undoPressedCandBgButton;
	private JButton undoComposingBgButton;
	private JButton undoCandImageButton;

	// 在编辑界面使用的主面板
	public CandiBarEditView() {
		super();
		// All the fields that initPanel assigns are non-null once the constructor returns, which
		// the getters and setEditorEnable rely on.
		initPanel();
	}

	private void initPanel() {
		// 采用网格袋式布局
		setLayout(new GridBagLayout());
		// A single constraints object is reused for every add. GridBagLayout keeps its own copy at
		// each add, so changing gridx, gridy or gridwidth afterwards only affects the components
		// added later.
		GridBagConstraints constraints = new GridBagConstraints();

		constraints.gridx = 0;
		constraints.gridy = 0;
		// The title spans columns 0 to 5, which are all the columns the rows below use.
		constraints.gridwidth = 6;
		constraints.gridheight = 1;
		// Insets and anchor are never reset, so every component in the panel gets a 10 px top gap,
		// a 5 px right gap and left alignment.
		constraints.insets = new Insets(10, 0, 0, 5);
		constraints.anchor = GridBagConstraints.WEST;
		candiCharacterLabel = new JLabel("候选字");
		candiCharacterLabel.setFont(DisplayConst.BOLD_FONT);
		add(candiCharacterLabel, constraints);

		// 焦点候选标签
		firstCandiColorLabel = new JLabel("焦点候选字颜色");
		firstCandiColorLabel.setFont(DisplayConst.YAHEI_FONT);
		constraints.gridx = 0;
		constraints.gridy++;
		// This is the row pattern used below: the label covers columns 0 and 1, column 2 stays
		// empty, the swatch takes column 3 and "默认" covers columns 4 and 5.
		constraints.gridwidth = 2;
		add(firstCandiColorLabel, constraints);
		// 第一候选焦点预览按钮
		firstCandiColorButton = new ColorButton();
		// GridBagLayout sizes components from their preferred size, so this fixes the swatch's
		// dimensions. Removing the border leaves the whole swatch area for the color.
		firstCandiColorButton.setPreferredSize(new Dimension(DisplayConst.COLOR_BUTTON_WIDTH, DisplayConst.COLOR_BUTTON_HEIGHT));
		firstCandiColorButton.setBorder(null);
		// The width drops back to 1 so the swatch fills only column 3 and does not push into the
		// "默认" button's columns.
		constraints.gridwidth = 1;
		constraints.gridx+=3;
		add(firstCandiColorButton, constraints);
		// 添加“默认”按钮
		undoFocusedCandButton = new JButton("默认");
		undoFocusedCandButton.setFont(DisplayConst.YAHEI_FONT);
		constraints.gridx++;
		constraints.gridwidth = 2;
		add(undoFocusedCandButton, constraints);

		// 普通候选标签
		candiColorLabel = new JLabel("非焦点候选字颜色");
		candiColorLabel.setFont(DisplayConst.YAHEI_FONT);
		constraints.gridx = 0;
		constraints.gridy++;
		constraints.gridwidth = 2;
		add(candiColorLabel, constraints);
		// 其他候选颜色预览按钮
		candiColorButton = new ColorButton();
		// The copy constructor yields the same size as the first swatch, so every swatch matches.
		candiColorButton.setPreferredSize(new Dimension(new Dimension(DisplayConst.COLOR_BUTTON_WIDTH, DisplayConst.COLOR_BUTTON_HEIGHT)));
		candiColorButton.setBorder(null);
		constraints.gridx+=3;
		constraints.gridwidth = 1;
		add(candiColorButton, constraints);
		// 添加“默认”按钮
		undoUnfocusedCandButton = new JButton("默认");
		undoUnfocusedCandButton.setFont(DisplayConst.YAHEI_FONT);
		constraints.gridx++;
		constraints.gridwidth = 2;
		add(undoUnfocusedCandButton, constraints);

		// 候选按下 (若没有对应界面可忽略)
		candiPressColorLabel = new JLabel("候选字按下字体颜色");
		candiPressColorLabel.setFont(DisplayConst.YAHEI_FONT);
		constraints.gridx = 0;
		constraints.gridy++;
		constraints.gridwidth = 2;
		add(candiPressColorLabel, constraints);
		// 候选字按下颜色
		candiPressColorButton = new ColorButton();
		candiPressColorButton.setPreferredSize(new Dimension(new Dimension(DisplayConst.COLOR_BUTTON_WIDTH, DisplayConst.COLOR_BUTTON_HEIGHT)));
		candiPressColorButton.setBorder(null);
		constraints.gridx+=3;
		constraints.gridwidth = 1;
		add(candiPressColorButton, constraints);
		// 候选字按下颜色默认按钮
		undoPressedCandButton = new JButton("默认");
		undoPressedCandButton.setFont(DisplayConst.YAHEI_FONT);
		constraints.gridx++;
		constraints.gridwidth = 2;
		add(undoPressedCandButton, constraints);

		// 顶部拼音组合框
		pyCompositeColorLabel = new JLabel("顶部拼音组合字体颜色");
		pyCompositeColorLabel.setFont(DisplayConst.YAHEI_FONT);
		constraints.gridx = 0;
		constraints.gridy++;
		constraints.gridwidth = 2;
		add(pyCompositeColorLabel, constraints);
		// 顶部拼音组合框
		pyCompositeColorButton = new ColorButton();
		pyCompositeColorButton.setPreferredSize(new Dimension(new Dimension(DisplayConst.COLOR_BUTTON_WIDTH, DisplayConst.COLOR_BUTTON_HEIGHT)));
		pyCompositeColorButton.setBorder(null);
		constraints.gridx+=3;
		constraints.gridwidth = 1;
		add(pyCompositeColorButton, constraints);

		// 顶部拼音组合框字默认按钮
		undoCompisingForeButton = new JButton("默认");
		undoCompisingForeButton.setFont(DisplayConst.YAHEI_FONT);
		constraints.gridx++;
		constraints.gridwidth = 2;
		add(undoCompisingForeButton, constraints);

		// 背景
		backgroundLabel = new JLabel("背景");
		backgroundLabel.setFont(DisplayConst.BOLD_FONT);
		// This bold heading starts row 5. It splits the text-color rows above from the background
		// rows below.
		constraints.gridy++;
		constraints.gridx = 0;
		constraints.gridwidth = 1;
		add(backgroundLabel, constraints);

		// 顶部拼音背景色
		pyBackgroundColorLabel = new JLabel("顶部拼音组合背景颜色");
		pyBackgroundColorLabel.setFont(DisplayConst.YAHEI_FONT);
		constraints.gridx = 0;
		constraints.gridy++;
		// This label spans columns 0 to 2 because its text is longer. gridx += 3 still puts its
		// swatch at column 3, in line with the other rows.
		constraints.gridwidth = 3;
		add(pyBackgroundColorLabel, constraints);
		// 顶部拼音背景色预览按钮
		pyBackgroundColorButton = new ColorButton();
		pyBackgroundColorButton.setPreferredSize(new Dimension(new Dimension(DisplayConst.COLOR_BUTTON_WIDTH, DisplayConst.COLOR_BUTTON_HEIGHT)));
		pyBackgroundColorButton.setBorder(null);
		constraints.gridx+=3;
		constraints.gridwidth = 1;
		add(pyBackgroundColorButton, constraints);

		// 顶部拼音背景色默认按钮
		undoComposingBgButton = new JButton("默认");
		undoComposingBgButton.setFont(DisplayConst.YAHEI_FONT);
		constraints.gridx++;
		constraints.gridwidth = 2;
		add(undoComposingBgButton, constraints);

		// 被按下候选字背景色
		candiPressBgcolorLabel = new JLabel("候选字按下背景色");
		candiPressBgcolorLabel.setFont(DisplayConst.YAHEI_FONT);
		constraints.gridx = 0;
		constraints.gridy++;
		constraints.gridwidth = 2;
		add(candiPressBgcolorLabel, constraints);
		// 被按下候选字背景色预览按钮
		candiPressBgcolorButton = new ColorButton();
		candiPressBgcolorButton.setPreferredSize(new Dimension(new Dimension(DisplayConst.COLOR_BUTTON_WIDTH, DisplayConst.COLOR_BUTTON_HEIGHT)));
		candiPressBgcolorButton.setBorder(null);
		constraints.gridx+=3;
		constraints.gridwidth = 1;
		add(candiPressBgcolorButton, constraints);
		// 被按下候选字背景色默认按钮
		undoPressedCandBgButton = new JButton("默认");
		undoPressedCandBgButton.setFont(DisplayConst.YAHEI_FONT);
		constraints.gridx++;
		constraints.gridwidth = 2;
		add(undoPressedCandBgButton, constraints);

		// 背景图
		chooseBgButton = new JButton("背景图");
		chooseBgButton.setFont(DisplayConst.YAHEI_FONT);
		constraints.gridy++;
		constraints.gridx = 0;
		constraints.gridwidth = 1;
		// Row 8 holds the background-image button at column 0.
		add(chooseBgButton, constraints);
		// 背景图的默认按钮
		undoCandImageButton = new JButton("默认");
		undoCandImageButton.setFont(DisplayConst.YAHEI_FONT);
		// gridwidth is still 1 from the line above, so this button sits at column 1. The following
		// gridx++ steps then place the X-start label and field at columns 2 and 3, and the Y-start
		// pair at columns 4 and 5.
		constraints.gridx++;
		add(undoCandImageButton, constraints);

		startXLabel = new JLabel("X开始");
		startXLabel.setFont(DisplayConst.YAHEI_FONT);
		constraints.gridx++;
		constraints.gridwidth = 1;
		add(startXLabel, constraints);
		// X开始 (若没有对应界面可忽略)
		startXField = new JTextField();
		startXField.setText("0");
		// Without a preferred size, GridBagLayout would size the field only to fit its text "0".
		startXField.setPreferredSize(new Dimension(DisplayConst.MARGIN_FIELD_WIDTH, DisplayConst.MARGIN_FIELD_HEIGHT));
		constraints.gridx++;
		add(startXField, constraints);
		startYLabel = new JLabel("Y开始");
		startYLabel.setFont(DisplayConst.YAHEI_FONT);
		constraints.gridx++;
		add(startYLabel, constraints);
		// Y开始 (若没有对应界面可忽略)
		startYField = new JTextField();
		startYField.setText("0");
		startYField.setPreferredSize(new Dimension(new Dimension(DisplayConst.MARGIN_FIELD_WIDTH, DisplayConst.MARGIN_FIELD_HEIGHT)));
		constraints.gridx++;
		add(startYField, constraints);
		endXLabel = new JLabel("X结束");
		endXLabel.setFont(DisplayConst.YAHEI_FONT);
		// Resetting to column 2 puts the end fields directly under the start fields: X-end label
		// at column 2, field at 3, Y-end label at 4, field at 5.
		constraints.gridx = 2;
		constraints.gridy++;
		constraints.gridwidth = 1;
		add(endXLabel, constraints);
		// 结束坐标X (若没有对应界面可忽略)
		endXField = new JTextField();
		endXField.setText("0");
		endXField.setPreferredSize(new Dimension(DisplayConst.MARGIN_FIELD_WIDTH, DisplayConst.MARGIN_FIELD_HEIGHT));
		constraints.gridx++;
		add(endXField, constraints);
		endYLabel = new JLabel("Y结束");
		endYLabel.setFont(DisplayConst.YAHEI_FONT);
		constraints.gridx++;
		add(endYLabel, constraints);
		// 结束坐标Y (若没有对应界面可忽略)
		endYField = new JTextField();
		endYField.setText("0");
		endYField.setPreferredSize(new Dimension(DisplayConst.MARGIN_FIELD_WIDTH, DisplayConst.MARGIN_FIELD_HEIGHT));
		constraints.gridx++;
		add(endYField, constraints);

		// 拉伸方式(若没有对应界面可忽略)
		String[] stretchMode = { "中间拉伸", "中间平铺" };
		// Index 0 is middle stretch and index 1 is middle tile. A new JComboBox selects index 0 by
		// default.
		stretchModeList = new JComboBox<String>(stretchMode);
		stretchModeList.setPreferredSize(new Dimension(DisplayConst.BUTTON_WIDTH, DisplayConst.BUTTON_HEIGHT));
		// gridy is not advanced here, so the combo box shares row 9 with the end-margin fields and
		// fills the empty columns 0 and 1.
		constraints.gridx = 0;
		constraints.gridwidth = 2;
		add(stretchModeList, constraints);

		// 错误标签
		errorLabel = new JLabel();
		// The single space gives the label a text height before any message appears, so the layout
		// does not shift when an error is shown.
		errorLabel.setText(" ");
		errorLabel.setForeground(Color.RED);
		constraints.gridx = 0;
		constraints.gridy++;
		constraints.gridwidth = 6;
		// Spanning all six columns leaves room for a long message.
		add(errorLabel, constraints);

	}

	/**
	 * Returns the component that initPanel placed, unless a setter has replaced the field since
	 * then.
	 */
	public JButton getFirstCandiColorButton() {
		return firstCandiColorButton;
	}

	public void setFirstCandiColorButton(
			ColorButton firstCandiColorButton) {
		// Each setter replaces only the field. The component already added to the panel stays on
		// screen, while the getters and setEditorEnable then act on the new object, which is not
		// shown unless the caller adds it.
		this.firstCandiColorButton = firstCandiColorButton;
	}

	public JButton getFirstPressColorButton() {
		return firstPressColorButton;
	}

	public void setFirstPressColorButton(
			ColorButton firstPressColorButton) {
		this.firstPressColorButton = firstPressColorButton;
	}

	public JButton getCandiColorButton() {
		return candiColorButton;
	}

	public void setCandiColorButton(ColorButton candiColorButton) {
		this.candiColorButton = candiColorButton;
	}

	public JButton getCandiPressColorButton() {
		return candiPressColorButton;
	}

	public void setCandiPressColorButton(ColorButton candiPressColorButton) {
		this.candiPressColorButton = candiPressColorButton;
	}

	public JButton getPyCompositeColorButton() {
		return pyCompositeColorButton;
	}

	public void setPyCompositeColorButton(
			ColorButton pyCompositeColorButton) {
		this.pyCompositeColorButton = pyCompositeColorButton;
	}

	public JButton getPyBackgroundColorButton() {
		return pyBackgroundColorButton;
	}

	public void setPyBackgroundColorButton(
			ColorButton pyBackgroundColorButton) {
		this.pyBackgroundColorButton = pyBackgroundColorButton;
	}

	public JButton getCandiPressBgcolorButton() {
		return candiPressBgcolorButton;
	}

	public void setCandiPressBgcolorButton(
			ColorButton candiPressBgcolorButton) {
		this.candiPressBgcolorButton = candiPressBgcolorButton;
	}

	public JButton getChooseBgButton() {
		return chooseBgButton;
	}

	public void setChooseBgButton(JButton chooseBgButton) {
		this.chooseBgButton = chooseBgButton;
	}

	public JTextField getStartXField() {
		return startXField;
	}

	public void setStartXField(JTextField startXField) {
		this.startXField = startXField;
	}

	public JTextField getEndXField() {
		return endXField;
	}

	public void setEndXField(JTextField endXField) {
		this.endXField = endXField;
	}

	public JTextField getStartYField() {
		return startYField;
	}

	public void setStartYField(JTextField startYField) {
		this.startYField = startYField;
	}

	public JTextField getEndYField() {
		return endYField;
	}

	public void setEndYField(JTextField endYField) {
		this.endYField = endYField;
	}

	public JLabel getErrorLabel() {
		return errorLabel;
	}

	public JComboBox<String> getStretchModeList() {
		return stretchModeList;
	}

	// 用于禁止、重启
	public void setEditorEnable(boolean flag) {
		// Toggles the twelve editing controls: six swatches, the background-image button, the
		// combo box and the four margin fields. The labels and all seven "默认" buttons are left in
		// their current state.
		firstCandiColorButton.setEnabled(flag);
		candiColorButton.setEnabled(flag);
		candiPressColorButton.setEnabled(flag);
		pyCompositeColorButton.setEnabled(flag);
		pyBackgroundColorButton.setEnabled(flag);
		candiPressBgcolorButton.setEnabled(flag);
		chooseBgButton.setEnabled(flag);
		stretchModeList.setEnabled(flag);
		startXField.setEnabled(flag);
		endXField.setEnabled(flag);
		startYField.setEnabled(flag);
		endYField.setEnabled(flag);
	}

	/**
	 * Callers use this getter to attach the reset action for the focused-candidate color.
	 */
	public JButton getUndoFocusedCandButton() {
		return undoFocusedCandButton;
	}

	public void setUndoFocusedCandButton(JButton undoFocusedCandButton) {
		this.undoFocusedCandButton = undoFocusedCandButton;
	}

	public JButton getUndoUnfocusedCandButton() {
		return undoUnfocusedCandButton;
	}

	public void setUndoUnfocusedCandButton(JButton undoUnfocusedCandButton) {
		this.undoUnfocusedCandButton = undoUnfocusedCandButton;
	}

	public JButton getUndoPressedCandButton() {
		return undoPressedCandButton;
	}

	public void setUndoPressedCandButton(JButton undoPressedCandButton) {
		this.undoPressedCandButton = undoPressedCandButton;
	}

	public JButton getUndoCompisingForeButton() {
		return undoCompisingForeButton;
	}

	public void setUndoCompisingForeButton(JButton undoCompisingForeButton) {
		this.undoCompisingForeButton = undoCompisingForeButton;
	}

	public JButton getUndoPressedCandBgButton() {
		return undoPressedCandBgButton;
	}

	public void setUndoPressedCandBgButton(JButton undoPressedCandBgButton) {
		this.undoPressedCandBgButton = undoPressedCandBgButton;
	}

	public JButton getUndoComposingBgButton() {
		return undoComposingBgButton;
	}

	public void setUndoComposingBgButton(JButton undoComposingBgButton) {
		this.undoComposingBgButton = undoComposingBgButton;
	}

	/**
	 * Callers use this getter to attach the reset action for the background image.
	 */
	public JButton getUndoCandImageButton() {
		return undoCandImageButton;
	}

	public void setUndoCandImageButton(JButton undoCandImageButton) {
		this.undoCandImageButton = undoCandImageButton;
	}

}
