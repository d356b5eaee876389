/*
 * Top-level window that takes the screen size, puts the left preview panel in the left three
 * fifths and the right edit panel in the other two fifths, then fixes the size, centres the window
 * and exits the application when it is closed.
 */
package com.iflytek.skintool.front.view;

import com.iflytek.skintool.domin.DisplayConst;

import java.awt.Image;
import java.awt.Toolkit;
import java.net.URL;

import javax.swing.JFrame;

public class MainView extends JFrame {

	private static final long serialVersionUID = -2741368673474443350L;

	private LeftPanelView leftPanelView; // 左边键盘展示区域

	private RightPanelView rightPanelView; // 右边用户编辑页面

	public MainView(LeftPanelView lview, RightPanelView rview) {
		super();
		this.setTitle("讯飞输入法皮肤制作工具");

		this.setSize(DisplayConst.SCREEN_WIDTH, DisplayConst.SCREEN_HEIGHT);

		// 左侧展示页
		leftPanelView = lview;
		// Integer division: with a width of 1003, the left panel is 600 wide and the right panel
		// starts at x 600 and is 400 wide, which leaves 3 pixels unused.
		leftPanelView.setSize(DisplayConst.SCREEN_WIDTH / 5 * 3, DisplayConst.SCREEN_HEIGHT);
		leftPanelView.setLocation(0, 0);

		// 右侧编辑页
		rightPanelView = rview;
		rightPanelView.setSize(DisplayConst.SCREEN_WIDTH / 5 * 2, DisplayConst.SCREEN_HEIGHT);
		rightPanelView.setLocation(DisplayConst.SCREEN_WIDTH / 5 * 3, 0);

		// 加入主界面
		this.add(leftPanelView);
		this.add(rightPanelView);

		this.setResizable(false);
		this.setLayout(null);
		// Passing null centres the window on the screen. It comes after setSize so the centring
		// uses the final size.
		this.setLocationRelativeTo(null);
		this.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);

		// 设置app图标
		URL url = ClassLoader.getSystemResource("icon.png");
		Toolkit kit = Toolkit.getDefaultToolkit();
		Image img = kit.createImage(url);
		this.setIconImage(img);

	}
}
