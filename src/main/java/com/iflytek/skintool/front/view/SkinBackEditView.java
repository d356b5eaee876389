/*
 * Builds a Swing panel for editing a skin's background and balloon settings. It holds buttons to
 * choose or reset a background image and a background colour, two ButtonGroup grids, a balloon
 * text colour button, a balloon image button, four start/end X and Y text fields and a red error
 * label. The constructor runs initPanel once, which places every control on a GridBagLayout by
 * moving one shared GridBagConstraints from cell to cell. The panel attaches no listeners itself;
 * other code wires and reads the controls through the getters, and setEditorEnable switches every
 * button, group and field on or off together.
 */
package com.iflytek.skintool.front.view;

import com.iflytek.skintool.domin.DisplayConst;
import com.iflytek.skintool.graphical.low.ButtonGroup;
import com.iflytek.skintool.graphical.low.ColorButton;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class SkinBackEditView extends JPanel {
	private static final long serialVersionUID = 3221234719785310948L;
	private JButton chooseBgButton, clearBgButton;
	private JButton chooseColorButton, clearColorButton;
	private ButtonGroup bgButtonGroup, colorButtonGroup;
	private JLabel balloonLabel, balloonTextLabel;
	private ColorButton balloonTextButton;
	private JButton balloonImageButton;
	private JLabel startXLabel, endXLabel, startYLabel, endYLabel;
	private JTextField startXField, endXField, startYField, endYField;
	private JLabel errorLabel;
	
	public SkinBackEditView() {
		initPanel();
		this.setVisible(true);
	}
	
	private void initPanel() {
		
		this.setLayout(new GridBagLayout());
		// One constraints object is reused for every add, and GridBagLayout copies the constraints
		// when a component is added. So each change to gc affects only later adds, and any value
		// not reset, such as the insets, carries forward.
		GridBagConstraints gc = new GridBagConstraints();
		
		chooseBgButton = new JButton("选择背景图");
		chooseBgButton.setFont(DisplayConst.YAHEI_FONT);
		gc.gridx = 0;
		gc.gridy = 0;
		gc.gridwidth = 1;
		gc.gridheight = 1;
		// These margins are never changed afterwards, so they apply to every control in this
		// panel.
		gc.insets = new Insets(DisplayConst.BUTTON_MARGIN, DisplayConst.BUTTON_MARGIN, 
				DisplayConst.BUTTON_MARGIN, DisplayConst.BUTTON_MARGIN);
		this.add(chooseBgButton, gc);
		
		clearBgButton = new JButton(" 恢复默认  ");
		clearBgButton.setFont(DisplayConst.YAHEI_FONT);
		gc.gridy++;
		this.add(clearBgButton, gc);
		
		bgButtonGroup = new ButtonGroup();
		// The preferred size is three IMAGE_BUTTON_EDGE squares wide and three high, matching the
		// 3 and 3 passed to init below.
		bgButtonGroup.setPreferredSize(new Dimension(DisplayConst.IMAGE_BUTTON_EDGE * 3,
					DisplayConst.IMAGE_BUTTON_EDGE * 3));
		bgButtonGroup.init(3, 3, ButtonGroup.TYPE_IMAGE);
		gc.gridx++;
		gc.gridy = 0;
		gc.gridwidth = 5;
		// Column 1, rows 0 to 5: the image grid sits beside both background buttons, which use
		// only rows 0 and 1.
		gc.gridheight = 6;
		this.add(bgButtonGroup, gc);
		
		chooseColorButton = new JButton("选择背景色");
		chooseColorButton.setFont(DisplayConst.YAHEI_FONT);
		gc.gridx = 0;
		// gridy was reset to 0 for the image grid, so 0 + 6 = 6 puts this button on the first row
		// below that grid.
		gc.gridy += 6;
		gc.gridwidth = 1;
		// Each colour button spans two rows: choose covers rows 6 and 7, and clear covers rows 8
		// and 9.
		gc.gridheight = 2;
		this.add(chooseColorButton, gc);
		
		clearColorButton = new JButton(" 恢复默认  ");
		clearColorButton.setFont(DisplayConst.YAHEI_FONT);
		gc.gridx = 0;
		gc.gridy += 2;
		this.add(clearColorButton, gc);
		
		colorButtonGroup = new ButtonGroup();
		colorButtonGroup.setPreferredSize(new Dimension(DisplayConst.CELL_BUTTON_EDGE *5, 
					DisplayConst.CELL_BUTTON_EDGE * 3));
		colorButtonGroup.init(3, 5, ButtonGroup.TYPE_COLOR);
		gc.gridx = 1;
		// gridy goes from 8 back to 7, so the colour grid covers rows 7 to 12 in columns 1 to 5.
		gc.gridy--;
		gc.gridwidth = 5;
		gc.gridheight = 6;
		this.add(colorButtonGroup, gc);

		balloonLabel = new JLabel("气泡设置");
		balloonLabel.setFont(DisplayConst.BOLD_FONT);
		gc.gridx = 0;
		// 7 + 6 = 13, the first row below the colour grid.
		gc.gridy += 6;
		gc.gridwidth = 1;
		gc.gridheight = 1;
		this.add(balloonLabel, gc);
		
		balloonTextLabel = new JLabel("气泡文字颜色");
		balloonTextLabel.setFont(DisplayConst.YAHEI_FONT);
		gc.gridy ++;
		this.add(balloonTextLabel, gc);
		
		balloonTextButton = new ColorButton();
		balloonTextButton.setOpaque(false);
		balloonTextButton.setContentAreaFilled(false);
		balloonTextButton.setBorderPainted(false);
		balloonTextButton.setFocusable(false);
		balloonTextButton.setPreferredSize(new Dimension(DisplayConst.CELL_BUTTON_EDGE,
					DisplayConst.CELL_BUTTON_EDGE));
		gc.gridx++;
		this.add(balloonTextButton, gc);

		balloonImageButton = new JButton("选择气泡图片");
		balloonImageButton.setFont(DisplayConst.YAHEI_FONT);
		gc.gridy++;
		gc.gridx = 0;
		// The image button spans columns 0 and 1 on row 15, so the start fields begin at column 2.
		gc.gridwidth = 2;
		this.add(balloonImageButton, gc);
		
		startXLabel = new JLabel("X开始");
		startXLabel.setFont(DisplayConst.YAHEI_FONT);
		gc.gridx += 2;
		gc.gridwidth = 1;
		this.add(startXLabel, gc);
		
		startXField = new JTextField();
		startXField.setPreferredSize(new Dimension(DisplayConst.MARGIN_FIELD_WIDTH, 
				DisplayConst.MARGIN_FIELD_HEIGHT));
		gc.gridx++;
		this.add(startXField, gc);
		
		startYLabel = new JLabel("Y开始");
		startYLabel.setFont(DisplayConst.YAHEI_FONT);
		gc.gridx++;
		this.add(startYLabel, gc);
		
		startYField = new JTextField();
		startYField.setPreferredSize(new Dimension(DisplayConst.MARGIN_FIELD_WIDTH,
				DisplayConst.MARGIN_FIELD_HEIGHT));
		gc.gridx++;
		this.add(startYField, gc);
		
		endXLabel = new JLabel("X结束");
		endXLabel.setFont(DisplayConst.YAHEI_FONT);
		// The end fields go on row 16, reset to column 2 so they line up under the start fields.
		gc.gridx = 2;
		gc.gridwidth = 1;
		gc.gridy ++;
		this.add(endXLabel, gc);
		
		endXField = new JTextField();
		endXField.setPreferredSize(new Dimension(DisplayConst.MARGIN_FIELD_WIDTH, 
				DisplayConst.MARGIN_FIELD_HEIGHT));
		gc.gridx++;
		this.add(endXField, gc);
		
		endYLabel = new JLabel("Y结束");
		endYLabel.setFont(DisplayConst.YAHEI_FONT);
		gc.gridx ++;
		this.add(endYLabel, gc);
		
		endYField = new JTextField();
		endYField.setPreferredSize(new Dimension(DisplayConst.MARGIN_FIELD_WIDTH, 
				DisplayConst.MARGIN_FIELD_HEIGHT));
		gc.gridx++;
		this.add(endYField, gc);
		
		errorLabel = new JLabel();
		errorLabel.setForeground(Color.RED);
		gc.gridy++;
		gc.gridx = 2;
		gc.gridwidth = 4;
		// The anchor is set only here, and it affects only the error label, which is the last add.
		gc.anchor = GridBagConstraints.WEST;
		// A single space keeps the label at one line of height before any message appears. An
		// empty JLabel reports no height, so the layout would shift when an error is shown.
		errorLabel.setText(" ");
		this.add(errorLabel, gc);
	}
	
	public JLabel getErrorLabel() {
		return errorLabel;
	}
	

	public ButtonGroup getBgButtonGroup() {
		return bgButtonGroup;
	}

	public ButtonGroup getColorButtonGroup() {
		return colorButtonGroup;
	}

	public JButton getChooseBgButton() {
		return chooseBgButton;
	}

	public JButton getClearBgButton() {
		return clearBgButton;
	}

	public JButton getChooseColorButton() {
		return chooseColorButton;
	}

	public JButton getClearColorButton() {
		return clearColorButton;
	}

	public JButton getBalloonTextButton() {
		return balloonTextButton;
	}

	/**
	 * Like the other setters below, this replaces only the field. The panel keeps showing the
	 * component added in initPanel, while the getters and setEditorEnable then act on the new
	 * object.
	 */
	public void setBalloonTextButton(ColorButton balloonTextButton) {
		this.balloonTextButton = balloonTextButton;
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

	public JButton getBalloonImageButton() {
		return balloonImageButton;
	}

	public void setBalloonImageButton(JButton balloonImageButton) {
		this.balloonImageButton = balloonImageButton;
	}
	
	/**
	 * Labels and the error label are not changed. The two grids go through
	 * ButtonGroup.setGroupEnable instead of setEnabled.
	 */
	public void setEditorEnable(boolean flag) {
		this.chooseBgButton.setEnabled(flag);
		this.clearBgButton.setEnabled(flag);
		this.chooseColorButton.setEnabled(flag);
		this.clearColorButton.setEnabled(flag);
		this.bgButtonGroup.setGroupEnable(flag);
		this.colorButtonGroup.setGroupEnable(flag);
		this.balloonTextButton.setEnabled(flag);
		this.balloonImageButton.setEnabled(flag);
		this.startXField.setEnabled(flag);
		this.endXField.setEnabled(flag);
		this.startYField.setEnabled(flag);
		this.endYField.setEnabled(flag);
	}
}
