/*
 * Right-hand edit area: four tab buttons along the top, four edit views passed in by the caller
 * and stacked at the same place below the tabs, and a bottom row of action buttons. Only the skin
 * info view starts visible. No listeners are attached here; the buttons are exposed through
 * getters.
 */
package com.iflytek.skintool.front.view;

import com.iflytek.skintool.domin.DisplayConst;

import javax.swing.JButton;
import javax.swing.JPanel;

public class RightPanelView extends JPanel {
	private static final long serialVersionUID = -2754229307211214163L;
	private JPanel topPanel; // 上部分按钮
	private JButton skininfoButton; // 4个Tab按钮
	private JButton backgroundButton;
	private JButton candiButton;
	private JButton keyButton;

	private SkinInfoEditView skinInfoEditView; // 主题信息编辑页
	private SkinBackEditView skinBackEditView;
	private CandiBarEditView candiBarEditView;
	private KeyEditView keyEditView;

	private JPanel bottomPanel; // 下部分按钮

	private JButton reChooseButton; // 重选模板按钮
	private JButton saveButton; // 保存按钮
	private JButton exportButton; // 导出按钮

	public RightPanelView(SkinInfoEditView siview, SkinBackEditView sbview, CandiBarEditView cbview, KeyEditView keview) {
		initTopPanel();
		this.add(topPanel);

		skinInfoEditView = siview;
		// Each edit view gets the height left between the top bar and the bottom button row. For
		// example, a screen height of 800, a top bar of 50 and a button row of 60 give a view 690
		// high that starts at y 50.
		skinInfoEditView.setSize(DisplayConst.SCREEN_WIDTH / 5 * 2, DisplayConst.SCREEN_HEIGHT - DisplayConst.TOP_BAR_HEIGHT - DisplayConst.BOTTOM_BUTTON_HEIGHT);
		skinInfoEditView.setLocation(0, DisplayConst.TOP_BAR_HEIGHT);

		skinBackEditView = sbview;
		skinBackEditView.setSize(DisplayConst.SCREEN_WIDTH / 5 * 2, DisplayConst.SCREEN_HEIGHT - DisplayConst.TOP_BAR_HEIGHT - DisplayConst.BOTTOM_BUTTON_HEIGHT);
		skinBackEditView.setLocation(0, DisplayConst.TOP_BAR_HEIGHT);
		skinBackEditView.setVisible(false);

		candiBarEditView = cbview;
		candiBarEditView.setSize(DisplayConst.SCREEN_WIDTH / 5 * 2, DisplayConst.SCREEN_HEIGHT - DisplayConst.TOP_BAR_HEIGHT - DisplayConst.BOTTOM_BUTTON_HEIGHT);
		candiBarEditView.setLocation(0, DisplayConst.TOP_BAR_HEIGHT);
		candiBarEditView.setVisible(false);

		keyEditView = keview;
		keyEditView.setSize(DisplayConst.SCREEN_WIDTH / 5 * 2, DisplayConst.SCREEN_HEIGHT - DisplayConst.TOP_BAR_HEIGHT - DisplayConst.BOTTOM_BUTTON_HEIGHT);
		keyEditView.setLocation(0, DisplayConst.TOP_BAR_HEIGHT);
		keyEditView.setVisible(false);

		// All four views share the same bounds, so which one shows depends only on visibility.
		this.add(skinBackEditView);
		this.add(skinInfoEditView);
		this.add(candiBarEditView);
		this.add(keyEditView);

		initBottomPanel();
		this.add(bottomPanel);
		this.setVisible(true);
		// With a null layout manager, the child panels keep the explicit bounds set above.
		this.setLayout(null);
	}

	private void initTopPanel() {
		topPanel = new JPanel();
		// A null layout manager is used because each tab button is positioned by hand.
		topPanel.setSize(DisplayConst.SCREEN_WIDTH / 5 * 2, DisplayConst.TOP_BAR_HEIGHT);
		topPanel.setLayout(null);

		skininfoButton = new JButton("皮肤信息");
		skininfoButton.setFont(DisplayConst.YAHEI_FONT);
		// Each tab is a tenth of the screen width. The tabs sit at x 0, w/10, w/5 and 3w/10. For
		// example, w = 1000 gives four 100-wide buttons at 0, 100, 200 and 300, which fill the
		// 400-wide panel.
		skininfoButton.setSize(DisplayConst.SCREEN_WIDTH / 10, DisplayConst.TOP_BAR_HEIGHT);
		skininfoButton.setLocation(0, 0);
		topPanel.add(skininfoButton);

		backgroundButton = new JButton("背景");
		backgroundButton.setFont(DisplayConst.YAHEI_FONT);
		backgroundButton.setSize(DisplayConst.SCREEN_WIDTH / 10, DisplayConst.TOP_BAR_HEIGHT);
		backgroundButton.setLocation(DisplayConst.SCREEN_WIDTH / 10, 0);
		topPanel.add(backgroundButton);

		candiButton = new JButton("候选栏");
		candiButton.setFont(DisplayConst.YAHEI_FONT);
		candiButton.setSize(DisplayConst.SCREEN_WIDTH / 10, DisplayConst.TOP_BAR_HEIGHT);
		candiButton.setLocation(DisplayConst.SCREEN_WIDTH / 5, 0);
		topPanel.add(candiButton);

		keyButton = new JButton("按键");
		keyButton.setFont(DisplayConst.YAHEI_FONT);
		keyButton.setSize(DisplayConst.SCREEN_WIDTH / 10, DisplayConst.TOP_BAR_HEIGHT);
		keyButton.setLocation(DisplayConst.SCREEN_WIDTH * 3 / 10, 0);
		topPanel.add(keyButton);
	}

	private void initBottomPanel() {
		bottomPanel = new JPanel();
		bottomPanel.setSize(DisplayConst.SCREEN_WIDTH / 5 * 2, DisplayConst.BOTTOM_BUTTON_HEIGHT);
		// The row sits at the bottom of the panel, BOTTOM_BUTTON_HEIGHT above the screen height.
		bottomPanel.setLocation(0, DisplayConst.SCREEN_HEIGHT - DisplayConst.BOTTOM_BUTTON_HEIGHT);
		// Centres a block of two buttons plus two margins. For example, a panel width of 400, a
		// margin of 10 and a button width of 100 give (400 - 220) / 2 = 90.
		int left_padding = (DisplayConst.SCREEN_WIDTH / 5 * 2 - (DisplayConst.BUTTON_MARGIN + DisplayConst.BUTTON_WIDTH) * 2) / 2;

		reChooseButton = new JButton("重选模板");
		reChooseButton.setFont(DisplayConst.YAHEI_FONT);
		reChooseButton.setSize(DisplayConst.BUTTON_WIDTH, DisplayConst.BUTTON_HEIGHT);
		// With the example values above, this button sits at x 100.
		reChooseButton.setLocation(left_padding + DisplayConst.BUTTON_MARGIN, 0);
		bottomPanel.add(reChooseButton);

		exportButton = new JButton("导出");
		exportButton.setFont(DisplayConst.YAHEI_FONT);
		exportButton.setSize(DisplayConst.BUTTON_WIDTH, DisplayConst.BUTTON_HEIGHT);
		// With the same example values, this button sits at x 90 + 100 + 30 = 220, which leaves a
		// gap of 20 after the first button.
		exportButton.setLocation(left_padding + DisplayConst.BUTTON_WIDTH + DisplayConst.BUTTON_MARGIN * 3, 0);
		bottomPanel.add(exportButton);

		bottomPanel.setLayout(null);
	}

	public JButton getSkininfoButton() {
		return skininfoButton;
	}

	public JButton getBackgroundButton() {
		return backgroundButton;
	}

	public JButton getCandiButton() {
		return candiButton;
	}

	public JButton getKeyButton() {
		return keyButton;
	}

	public JButton getReChooseButton() {
		return reChooseButton;
	}

	public JButton getSaveButton() {
		return saveButton;
	}

	public JButton getExportButton() {
		return exportButton;
	}

}
