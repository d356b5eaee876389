/*
 * Builds a Swing form for a skin's name, author, version, ID and description. Labels sit in column
 * 0 and inputs to their right on a GridBagLayout. The constructor runs initPanel once, which moves
 * one shared GridBagConstraints down the rows and puts a button after the ID field. Setters push
 * values into the fields, getters expose the components for other code to read and wire, and
 * setEditorEnable toggles the text inputs together. A transparency slider held as a field turns an
 * alpha value into a percentage through setTransparencyValue.
 */
package com.iflytek.skintool.front.view;

import com.iflytek.skintool.domin.DisplayConst;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSlider;
import javax.swing.JTextArea;
import javax.swing.JTextField;

/***
 * 皮肤信息面板
 */
public class SkinInfoEditView extends JPanel {

	private static final long serialVersionUID = 9193490974802805179L;
	private JLabel skinNameLabel, skinAuthorLabel, skinVersionLabel, skinIDLabel;
	private JTextField skinNameField, skinAuthorField, skinVersionField, skinIDField;
	private JLabel skinDescriptionLabel;
	private JTextArea skinDescriptionArea;
	/**
	 * Range 0 to 100, starting at 0. It holds the percentage written by setTransparencyValue.
	 */
	private JSlider transparencySlider = new JSlider(0, 100, 0);
	private JLabel currentPercentLabel;
	private JButton randomSkinIDButton;

	public SkinInfoEditView() {
		initPanel();
		this.setVisible(true);
	}
	
	private void initPanel() {
		
		this.setLayout(new GridBagLayout());
		GridBagConstraints gc = new GridBagConstraints();
		
		gc.gridx = 0;
		gc.gridy = 0;
		gc.gridwidth = 1;
		gc.gridheight = 1;
		// The WEST anchor is never reset, so every control in this panel is left-aligned in its
		// cell.
		gc.anchor = GridBagConstraints.WEST;
		gc.insets = new Insets(DisplayConst.COMPONENT_MARGIN, 
				DisplayConst.COMPONENT_MARGIN, DisplayConst.COMPONENT_MARGIN,
				DisplayConst.COMPONENT_MARGIN);
		skinNameLabel = new JLabel("皮肤名称");
		skinNameLabel.setFont(DisplayConst.YAHEI_FONT);
		this.add(skinNameLabel, gc);
		
		skinNameField = new JTextField();
		gc.gridx ++;
		// Each input spans columns 1 to 3, which leaves column 4 free for the ID button.
		gc.gridwidth = 3;
		skinNameField.setPreferredSize(new Dimension(DisplayConst.TEXTFIELD_WIDTH,
				DisplayConst.TEXTFIELD_HEIGHT));
		skinNameField.setFont(DisplayConst.YAHEI_FONT);
		this.add(skinNameField, gc);

		skinAuthorLabel = new JLabel("皮肤作者");
		skinAuthorLabel.setFont(DisplayConst.YAHEI_FONT);
		gc.gridx = 0;
		gc.gridy ++;
		gc.gridwidth = 1;
		this.add(skinAuthorLabel, gc);
		
		skinAuthorField = new JTextField();
		gc.gridx++;
		gc.gridwidth = 3;
		skinAuthorField.setPreferredSize(new Dimension(DisplayConst.TEXTFIELD_WIDTH, 
				DisplayConst.TEXTFIELD_HEIGHT));
		skinAuthorField.setFont(DisplayConst.YAHEI_FONT);
		this.add(skinAuthorField, gc);
		
		
		skinVersionLabel = new JLabel("皮肤版本");
		skinVersionLabel.setFont(DisplayConst.YAHEI_FONT);
		gc.gridx = 0;
		gc.gridy++;
		gc.gridwidth = 1;
		this.add(skinVersionLabel, gc);
		
		skinVersionField = new JTextField();
		gc.gridx++;
		gc.gridwidth = 3;
		skinVersionField.setPreferredSize(new Dimension(DisplayConst.TEXTFIELD_WIDTH, 
				DisplayConst.TEXTFIELD_HEIGHT));
		skinVersionField.setFont(DisplayConst.YAHEI_FONT);
		this.add(skinVersionField, gc);
		
		skinIDLabel = new JLabel("皮肤ID");
		skinIDLabel.setFont(DisplayConst.YAHEI_FONT);
		gc.gridx = 0;
		gc.gridy++;
		gc.gridwidth = 1;
		this.add(skinIDLabel, gc);
		
		skinIDField = new JTextField();
		gc.gridx++;
		gc.gridwidth = 3;
		skinIDField.setPreferredSize(new Dimension(DisplayConst.TEXTFIELD_WIDTH, 
				DisplayConst.TEXTFIELD_HEIGHT));
		skinIDField.setFont(DisplayConst.YAHEI_FONT);
		this.add(skinIDField, gc);
		
		randomSkinIDButton = new JButton("换一个");
		// 1 + 3 = 4, the cell just right of the ID field.
		gc.gridx += 3;
		gc.gridwidth = 1;
		randomSkinIDButton.setFont(DisplayConst.YAHEI_FONT);
		// Zero insets apply only to this button. The next row restores COMPONENT_MARGIN; without
		// that, the shared gc would carry the zero insets to the description controls.
		gc.insets = new Insets(0, 0, 0, 0);
		this.add(randomSkinIDButton, gc);

		skinDescriptionLabel = new JLabel("皮肤描述");
		gc.gridx = 0;
		gc.gridy ++;
		gc.gridwidth = 1;
		gc.insets = new Insets(DisplayConst.COMPONENT_MARGIN,
				DisplayConst.COMPONENT_MARGIN, DisplayConst.COMPONENT_MARGIN,
				DisplayConst.COMPONENT_MARGIN);
		skinDescriptionLabel.setFont(DisplayConst.YAHEI_FONT);
		this.add(skinDescriptionLabel, gc);
		
		skinDescriptionArea = new JTextArea();
		skinDescriptionArea.setLineWrap(true);
		skinDescriptionArea.setWrapStyleWord(true);
		skinDescriptionArea.setSize(DisplayConst.TEXTFIELD_WIDTH - 15,
				DisplayConst.TEXTFIELD_HEIGHT * 4);
		// Six rows sets the area's preferred height, which is what the scroll pane's viewport uses
		// once the layout runs.
		skinDescriptionArea.setRows(6);
		gc.gridx++;
		gc.gridwidth = 3;
		// The scroll pane spans columns 1 to 3 and rows 4 to 7.
		gc.gridheight = 4;
		skinDescriptionArea.setFont(DisplayConst.YAHEI_FONT);
		// Lines wrap at word boundaries, so a horizontal scrollbar is never needed. The vertical
		// one is always shown.
		this.add(new JScrollPane(skinDescriptionArea, JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,
				JScrollPane.HORIZONTAL_SCROLLBAR_NEVER), gc);
		
	}
	
	
	public void setSkinName(String name) {
		skinNameField.setText(name);
	}
	
	public void setSkinAuthor(String author) {
		skinAuthorField.setText(author);
	}
	
	/**
	 * String concatenation uses the float's text form: 2.5f gives "2.5" and 1f gives "1.0".
	 */
	public void setSkinVersion(float version) {
		skinVersionField.setText(version + "");
	}
	
	public void setSkinID(String id) {
		skinIDField.setText(id);
	}
	
	public void setSkinDescription(String description) {
		skinDescriptionArea.setText(description);
	}

	public JTextField getSkinNameField() {
		return skinNameField;
	}

	public JTextField getSkinAuthorField() {
		return skinAuthorField;
	}

	public JTextField getSkinVersionField() {
		return skinVersionField;
	}

	public JLabel getSkinDescriptionLabel() {
		return skinDescriptionLabel;
	}

	public JTextArea getSkinDescriptionArea() {
		return skinDescriptionArea;
	}

	public JLabel getAlphaLabel() {
		return currentPercentLabel;
	}

	public JSlider getTransparencySlider() {
		return transparencySlider;
	}
	
	public void setTransparencyValue(int alpha) {
		// Integer arithmetic turns alpha into a transparency percentage. Alpha 255 gives 0, alpha
		// 0 gives 100, and alpha 128 gives 12700 / 255 = 49, rounded down. The slider's model
		// clamps out-of-range results into 0 to 100.
		this.transparencySlider.setValue(100 * (255 - alpha) / 255);
	}

	public JButton getRandomSkinIDButton() {
		return randomSkinIDButton;
	}

	public JTextField getSkinIDField() {
		return skinIDField;
	}
	
	/**
	 * Only the five text inputs change. The ID button and the slider keep their current state.
	 */
	public void setEditorEnable(boolean flag) {
		skinNameField.setEnabled(flag);
		skinAuthorField.setEnabled(flag);
		skinVersionField.setEnabled(flag);
		skinIDField.setEnabled(flag);
		skinDescriptionArea.setEnabled(flag);
	}
}
