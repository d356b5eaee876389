/*
 * Opens a fixed-size, centered, non-resizable window listing nine skin templates, with the first
 * one preselected. initComponents creates each component and gives it an absolute position. The
 * constructor adds the components, sets up and shows the frame, then sets its icon. A cancel
 * button is created but hidden, so confirm is the only visible action. Callers read the list
 * selection and listen to the buttons through the getters.
 */
package com.iflytek.skintool.front.view;

import com.iflytek.skintool.domin.DisplayConst;

import java.awt.Image;
import java.awt.Toolkit;
import java.net.URL;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;

// 选择模板的窗口
public class ChooseTemplateView extends JFrame {
	private static final long serialVersionUID = 5478212174824585644L;
	// 标题
	private JLabel titleJLabel;
	// 模板列表
	private JList<String> tempJList;
	private JButton confirmJButton;
	private JButton cancelJButton;
	
	public JList<String> getTempJList() {
		return tempJList;
	}

	public JButton getConfirmJButton() {
		return confirmJButton;
	}

	public JButton getCancelJButton() {
		return cancelJButton;
	}

	private void initComponents() {
		// 设置标题位置
		titleJLabel = new JLabel("选择模板");
		titleJLabel.setFont(DisplayConst.BOLD_FONT_16);
		titleJLabel.setSize(DisplayConst.CHOOSE_TEMPLATE_TITLE_WIDTH,
				DisplayConst.CHOOSE_TEMPLATE_TITLE_HEIGHT);
		// Centers the title: half the frame width minus half the label width.
		titleJLabel.setLocation(DisplayConst.CHOOSE_TEMPLATE_WIDTH / 2 - DisplayConst.CHOOSE_TEMPLATE_TITLE_WIDTH / 2, 0);

		// 模板列表
		String templateString[] = { "默认模板", "白色前景", "黑色前景", "红色前景",
				"蓝色前景", "绿色前景", "紫色前景", "棕色前景", "黄色前景" };
		tempJList = new JList<String>(templateString);
		tempJList.setFont(DisplayConst.YAHEI_FONT);
		tempJList.setBounds(
				(DisplayConst.CHOOSE_TEMPLATE_WIDTH - DisplayConst.CHOOSE_TEMPLATE_LIST_WIDTH) / 2,
				DisplayConst.CHOOSE_TEMPLATE_TITLE_HEIGHT,
				DisplayConst.CHOOSE_TEMPLATE_LIST_WIDTH,
				DisplayConst.CHOOSE_TEMPLATE_LIST_HEIGHT);

		// 设置确定按钮和取消按钮的位置
		confirmJButton = new JButton("确定");
		confirmJButton.setFont(DisplayConst.YAHEI_FONT);
		confirmJButton.setSize(DisplayConst.BUTTON_WIDTH, DisplayConst.BUTTON_HEIGHT);
		// The button's y is its height times 2.5 above the frame's bottom edge. The multiplication
		// happens before the division, so a height of 30 gives 150 / 2 = 75, not (5 / 2) * 30 =
		// 60.
		confirmJButton.setLocation(DisplayConst.CHOOSE_TEMPLATE_WIDTH / 2 - DisplayConst.BUTTON_WIDTH / 2,
				DisplayConst.CHOOSE_TEMPLATE_HEIGHT - DisplayConst.BUTTON_HEIGHT * 5 / 2);
		cancelJButton = new JButton("取消");
		cancelJButton.setFont(DisplayConst.YAHEI_FONT);
		cancelJButton.setSize(DisplayConst.BUTTON_WIDTH, DisplayConst.BUTTON_HEIGHT);
		cancelJButton.setLocation(DisplayConst.CHOOSE_TEMPLATE_WIDTH / 2 + DisplayConst.HORIZONTAL_SPACE / 2,
				DisplayConst.CHOOSE_TEMPLATE_HEIGHT - DisplayConst.BUTTON_HEIGHT * 4);
		cancelJButton.setVisible(false);
	}

	public ChooseTemplateView() {
		// 初始化各个组件
		initComponents();
		// 注册各个组件
		add(titleJLabel);
		// These adds must come after initComponents, because the fields are null before it runs.
		add(tempJList);
		add(confirmJButton);
		add(cancelJButton);
		// 默认选择第一个模板
		tempJList.setSelectedIndex(0);

		// 设置框体属性
		setSize(DisplayConst.CHOOSE_TEMPLATE_WIDTH, DisplayConst.CHOOSE_TEMPLATE_HEIGHT);
		// With a null layout, the sizes, locations and bounds set in initComponents are used as
		// given.
		setLayout(null);
		// 设置框体居中
		setLocationRelativeTo(null);
		setResizable(false);
		setVisible(true);
		// 设置自定义图标
		URL url = ClassLoader.getSystemResource("icon.png");
		Toolkit kit = Toolkit.getDefaultToolkit();
		Image img = kit.createImage(url);
		setIconImage(img);
	}
}
