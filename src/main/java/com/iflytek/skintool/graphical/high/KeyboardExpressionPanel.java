/*
 * Builds the expression keyboard that fills the parent panel below the candidate panel. The
 * constructor first creates two null-layout child panels, content and control, and registers them
 * as son panels. It then sizes this panel and calls drawExpressionKeyboard. That method applies
 * the keyboard padding and theme background, lays out each area's son panel left to right with its
 * margins and padding, and styles each area with the theme style preferred. Area 0 becomes a grid
 * of expression icons from ExpressionImagePool, and area 1 becomes a vertical column of control
 * keys. ManageUtils.flag is raised while theme-derived images load and is lowered afterwards.
 */
package com.iflytek.skintool.graphical.high;

import com.iflytek.skintool.domin.KeyImageData;
import com.iflytek.skintool.domin.KeyState;
import com.iflytek.skintool.graphical.low.IMEButton;
import com.iflytek.skintool.graphical.low.IMEPanel;
import com.iflytek.skintool.model.common.DimensData;
import com.iflytek.skintool.model.common.StyleData;
import com.iflytek.skintool.model.layout.AreaData;
import com.iflytek.skintool.model.layout.KeyData;
import com.iflytek.skintool.model.layout.KeyboardData;
import com.iflytek.skintool.model.layout.RowData;
import com.iflytek.skintool.model.layout.SubKeyData;
import com.iflytek.skintool.model.pool.ExpressionImagePool;
import com.iflytek.skintool.model.pool.ThemeDataPool;
import com.iflytek.skintool.util.DrawUtil;
import com.iflytek.skintool.util.ManageUtils;
import com.iflytek.skintool.util.PictureUtil;

import java.awt.Color;
import java.awt.Font;
import java.awt.Image;

import javax.swing.ImageIcon;
import javax.swing.JLabel;

public class KeyboardExpressionPanel extends IMEPanel {

	private static final long serialVersionUID = -760684307111984991L;

	private IMEPanel contentPanel;
	private IMEPanel controlPanel;

	/**
	 * initView must run first, because drawing reaches the two child panels through getSonPanel.
	 */
	public KeyboardExpressionPanel(KeyboardData downKeyBoardData,
			IMEPanel parent, IMEPanel cand, String mTag) {
		initView();
		initKeyBoardData(downKeyBoardData, parent, cand);
	}

	private void initKeyBoardData(KeyboardData keyBoard, IMEPanel parent,
			IMEPanel cand) {

		// The panel matches the candidate panel's width and takes the rest of the parent's height:
		// a parent 400 high with a candidate 80 high gives a panel 320 high placed at y 80.
		this.setSize(cand.getWidth(), parent.getHeight() - cand.getHeight());
		this.setLocation(0, cand.getHeight());
		this.setOpaque(false);

		drawExpressionKeyboard(this, parent, keyBoard);
	}

	private void initView() {
		this.setLayout(null);

		contentPanel = new IMEPanel() {};
		contentPanel.setLayout(null);
		controlPanel = new IMEPanel() {};
		controlPanel.setLayout(null);
		mSonPanel = new IMEPanel[2];
		this.add(contentPanel);
		this.add(controlPanel);

		this.setSonPanel(contentPanel);
		this.setSonPanel(controlPanel);
	}

	/**
	 * The panel passed in must already have its size set, because the keyboard padding and each
	 * area's margin are measured against that size.
	 */
	public static void drawExpressionKeyboard(IMEPanel contentPanel,
			IMEPanel parent, KeyboardData mkeyboard) {

		DimensData tempDimens = mkeyboard.getDimensData();
		tempDimens.measurePadding(contentPanel.getWidth(), contentPanel
				.getHeight());

		// 设置Panel的Padding
		contentPanel.setPadding(tempDimens.getPadding());

		// 设置Panel的背景
		StyleData tempThemeStyle = null;
		StyleData style = null;
		// Any exception from the theme lookup chain leaves the style null, and then no keyboard
		// background is set.
		try {
			tempThemeStyle = ThemeDataPool.msubjectset.getKeyBoard(
					mkeyboard.getThemeType()).getStyleData();
		} catch (Exception e) {
		}
		if (tempThemeStyle != null) {
			style = tempThemeStyle;
		}
		if (style != null) {
			DrawUtil.setStyle(contentPanel, style, parent, 1);
		}

		// 设置内容区域
		for (int i = 0; i < mkeyboard.getAreaDataSet().size(); i++) {
			AreaData areaData = (AreaData) mkeyboard.getAreaDataSet().get(i);

			DimensData areaDimens = areaData.getDimensData();

			// setDimens sizes son panel i first. The margin is measured against the outer panel,
			// while the padding is measured against the son panel's own size.
			DrawUtil.setDimens(contentPanel.getSonPanel()[i], areaDimens,
					contentPanel);

			// 设置内容区域Margin
			areaDimens.measureMargin(contentPanel.getWidth(), contentPanel
					.getHeight());
			contentPanel.getSonPanel()[i].setMargin(areaDimens.getMargin());

			// 设置内容区域Padding
			areaDimens.measurePadding(contentPanel.getSonPanel()[i].getWidth(),
					contentPanel.getSonPanel()[i].getHeight());
			contentPanel.getSonPanel()[i].setPadding(areaDimens.getPadding());

			// 缩减margin
			contentPanel.getSonPanel()[i].setSize(contentPanel.getSonPanel()[i]
					.getWidth()
					- contentPanel.getSonPanel()[i].getMargin().mX1
					- contentPanel.getSonPanel()[i].getMargin().mX2,
					contentPanel.getSonPanel()[i].getHeight()
							- contentPanel.getSonPanel()[i].getMargin().mY1
							- contentPanel.getSonPanel()[i].getMargin().mY2);

			// 设置内容区域位置
			int tempWidth = 0;
			// The x offset adds up the width plus both horizontal margins of every earlier area,
			// which places areas left to right. If area 0 is 190 wide with margins 5 and 5, area 1
			// starts at the outer padding plus its own left margin plus 200.
			for (int k = 0; k < i; k++) {
				tempWidth += contentPanel.getSonPanel()[k].getWidth()
						+ contentPanel.getSonPanel()[k].getMargin().getmX1()
						+ contentPanel.getSonPanel()[k].getMargin().getmX2();
			}
			contentPanel.getSonPanel()[i].setLocation(contentPanel
					.getPadding().mX1
					+ contentPanel.getSonPanel()[i].getMargin().mX1
					+ tempWidth, contentPanel.getPadding().mY1
					+ contentPanel.getSonPanel()[i].getMargin().mY1);
			contentPanel.getSonPanel()[i].setOpaque(false);

			// 设置样式
			StyleData areaStyle = areaData.getStyle();
			StyleData tempThemeAreaData = null;
			try {
				tempThemeAreaData = ThemeDataPool.msubjectset
						.getAreaLayoutData(areaData.getThemeType())
						.getBackgroundStyle();
			} catch (Exception e) {
			}
			// The theme's area background overrides the area's own style, and only in that case is
			// ManageUtils.flag raised; it is lowered again after styling.
			if (tempThemeAreaData != null) {
				ManageUtils.flag = true;
				areaStyle = tempThemeAreaData;
			}
			if (areaStyle != null) {
				DrawUtil.setStyle(contentPanel.getSonPanel()[i], areaStyle,
						contentPanel, 2);
			}
			ManageUtils.flag = false;

			// 绘制两种Area
			if (i == 0) {// 表情显示区域
				// Only area indices 0 and 1 get content; any further area is sized and styled but
				// left empty.
				drawExpressionContent(contentPanel.getSonPanel()[0],
						contentPanel, areaData);
			} else if (i == 1) {// 表情控制区域
				drawExpressionControl(contentPanel.getSonPanel()[1],
						contentPanel, areaData);
			}
		}
	}

	/**
	 * Lays out equal cells in row-major order. Width is divided by getRowCount and height by
	 * getColumnCount, so getRowCount is the number of cells per line. An inner width of 300 with
	 * getRowCount 6 gives cells 50 wide, and any remainder is left unused. Both counts must be
	 * non-zero. ExpressionImagePool must hold at least getRowCount times getColumnCount images.
	 */
	private static void drawExpressionContent(IMEPanel contentpanel,
			IMEPanel imePanel, AreaData mAreaData) {

		DimensData dimens = mAreaData.getDimensData();

		int mWidth = (contentpanel.getWidth() - contentpanel.getPadding().mX1 - contentpanel
				.getPadding().mX2)
				/ dimens.getRowCount();
		int mHeight = (contentpanel.getHeight() - contentpanel.getPadding().mY1 - contentpanel
				.getPadding().mY2)
				/ dimens.getColumnCount();
		contentpanel.initializeSonButtons(dimens.getColumnCount() * dimens.getRowCount());

		KeyData key = mAreaData.getKeyAttribute();
		// 设置Key的原始Style
		DimensData keyDimens = key.getDimensData();
		keyDimens.measurePadding(contentpanel.getWidth(), contentpanel
				.getHeight());

		// Every cell shares one KeyData, so its normal background is loaded once at the cell size
		// and reused as each cell's icon.
		StyleData style = key.getBackStateSet().get(KeyState.NORMAL);
		if (style != null && style.getImageTag() != null) {
			style.loadImage(false, mWidth, mHeight);
		}
		StyleData tempThemeStyle = null;

		// 设置按键样式
		if (key.getThemeType() > 0) {
			try {
				tempThemeStyle = ThemeDataPool.msubjectset.getThemeKeyData(
						key.getThemeType()).getForegroundStyle(KeyState.NORMAL);
			} catch (Exception e) {
			}
		}

		ImageIcon tempIcon;
		ExpressionImagePool oExpressionImagePool = ExpressionImagePool
				.getInstance();
		// 循环绘制按键
		for (int i = 0; i < dimens.getColumnCount(); i++) {
			for (int k = 0; k < dimens.getRowCount(); k++) {

				contentpanel.getSonButton()[k + i * dimens.getRowCount()] = new IMEButton();
				contentpanel.add(contentpanel.getSonButton()[k + i * dimens.getRowCount()]);
				contentpanel.getSonButton()[k + i * dimens.getRowCount()]
						.setSize(mWidth, mHeight);
				contentpanel.getSonButton()[k + i * dimens.getRowCount()]
						.setKeyData(key);
				contentpanel.getSonButton()[k + i * dimens.getRowCount()]
						.setLocation(k * mWidth
								+ contentpanel.getPadding().getmX1(), i
								* mHeight + contentpanel.getPadding().getmY1());
				// 表情图标
				tempIcon = oExpressionImagePool.getImageIcon(k + i
						* dimens.getRowCount());
				Image img = tempIcon.getImage();
				// Each expression icon is scaled to a fixed 50 by 50 whatever the cell size. It is
				// then centred in a label: a 60 by 55 cell puts it at 5, 2, and a cell smaller
				// than 50 gives negative offsets.
				img = img.getScaledInstance(50, 50, Image.SCALE_DEFAULT);
				tempIcon = new ImageIcon(img);
				if (style != null && style.getImage() != null) {
					contentpanel.getSonButton()[k + i * dimens.getRowCount()]
							.setIcon(style.getImage());
				}

				// 添加JLabel
				JLabel keyLabel = new JLabel();
				keyLabel.setIcon(tempIcon);
				contentpanel.getSonButton()[k + i * dimens.getRowCount()]
						.setLayout(null);
				keyLabel.setSize(tempIcon.getIconWidth(), tempIcon
						.getIconHeight());

				keyLabel.setLocation((mWidth - tempIcon.getIconWidth()) / 2,
						(mHeight - tempIcon.getIconHeight()) / 2);

				contentpanel.getSonButton()[k + i * dimens.getRowCount()]
						.add(keyLabel);

			}

		}

	}

	/**
	 * Only the first row of the area is used. Keys are stacked vertically with 7 pixels of inset
	 * on each side and 7-pixel gaps between keys. A panel 100 wide and 300 high with three keys
	 * gives buttons 86 wide and (300 - 14) / 3 = 95 high, placed at padding top plus 102 * i.
	 */
	private static void drawExpressionControl(IMEPanel controlPanel, IMEPanel parent,
			AreaData mAreaData) {
		// 默认只有一行
		RowData tempRowData = mAreaData.getRowSet().get(0);
		int mTempWidth = controlPanel.getWidth() - 2 * 7;
		int mTempHeight = (controlPanel.getHeight() - (tempRowData.getKeySet().size() - 1)
				* 7)
				/ tempRowData.getKeySet().size();
		controlPanel.initializeSonButtons(tempRowData.getKeySet().size());

		KeyData tempKey;
		// 添加表情控制区域按键
		for (int i = 0; i < tempRowData.getKeySet().size(); i++) {

			tempKey = (KeyData) tempRowData.getKeySet().get(i);

			controlPanel.getSonButton()[i] = new IMEButton();
			controlPanel.add(controlPanel.getSonButton()[i]);
			controlPanel.getSonButton()[i].setSize(mTempWidth, mTempHeight);
			controlPanel.getSonButton()[i].setLocation(controlPanel.getPadding().mX1 + 7,
					controlPanel.getPadding().mY1 + (mTempHeight + 7) * i);

			// The theme's normal background overrides the key's own normal background, and
			// ManageUtils.flag is raised while that theme image loads.
			StyleData style = tempKey.getBackStateSet().get(KeyState.NORMAL);
			StyleData tempThemeStyle = null;
			try {
				tempThemeStyle = ThemeDataPool.msubjectset
						.getThemeKeyData(tempKey.getThemeType())
						.getBackgroundStyle(KeyState.NORMAL);
			} catch (Exception e) {
			}
			if (tempThemeStyle != null) {
				style = tempThemeStyle;
				ManageUtils.flag = true;
			}
			if (style != null) {
				// loadImage returns the KeyImageData that is kept on the button, loaded at the
				// button's size.
				KeyImageData kid = style.loadImage(false, controlPanel.getSonButton()[i]
						.getWidth(), controlPanel.getSonButton()[i].getHeight());
				ManageUtils.flag = false;
				controlPanel.getSonButton()[i].setKeyimage(kid);

				ImageIcon KeyIcon = null;
				// 设置按键图标
				if (tempKey.getImageTag() != null) {
					tempKey.loadImage(false, controlPanel.getSonButton()[i].getWidth(),
							controlPanel.getSonButton()[i].getHeight());
					KeyIcon = PictureUtil.getCombinPicture(style.getImage() == null ? null :
							new ImageIcon(style.getImage().getImage()
									.getScaledInstance(
											controlPanel.getSonButton()[i].getWidth(),
											controlPanel.getSonButton()[i].getHeight(),
											Image.SCALE_DEFAULT)), tempKey
									.getImage());
					controlPanel.getSonButton()[i].setIcon(KeyIcon);
					controlPanel.getSonButton()[i].setForeImageIcon(tempKey.getImage());
				} else if (tempKey.getSubKeys() != null) {
					for (SubKeyData sub : tempKey.getSubKeys()) {
						if (sub.getForegroundStyle(KeyState.NORMAL) != null
								&& sub
										.getForegroundStyle(KeyState.NORMAL)
										.getImageTag() != null) {
							sub.loadImage(false, controlPanel.getSonButton()[i]
									.getWidth(), controlPanel.getSonButton()[i]
									.getHeight());
							KeyIcon = PictureUtil.getCombinPicture(style.getImage() == null ? null :
									new ImageIcon(style.getImage().getImage()
											.getScaledInstance(
													controlPanel.getSonButton()[i]
															.getWidth(),
													controlPanel.getSonButton()[i]
															.getHeight(),
													Image.SCALE_DEFAULT)), sub
											.getForegroundStyle(KeyState.NORMAL)
											.getImage());
							controlPanel.getSonButton()[i].setIcon(KeyIcon);
							controlPanel.getSonButton()[i]
									.setForeImageIcon(sub
											.getForegroundStyle(KeyState.NORMAL)
											.getImage());
						}

					}

				} else {
					if (tempKey.getForeStateSet().get(KeyState.NORMAL) != null
							&& tempKey.getForeStateSet().get(KeyState.NORMAL)
									.getImageTag() != null) {
						StyleData fore = tempKey.getForeStateSet()
								.get(KeyState.NORMAL);
						fore.loadImage(false, controlPanel.getSonButton()[i].getWidth(),
								controlPanel.getSonButton()[i].getHeight());
						KeyIcon = PictureUtil.getCombinPicture(style.getImage() == null ? null : new ImageIcon(
								style.getImage().getImage()
										.getScaledInstance(
												controlPanel.getSonButton()[i]
														.getWidth(),
												controlPanel.getSonButton()[i]
														.getHeight(),
												Image.SCALE_DEFAULT)), fore
								.getImage());
						controlPanel.getSonButton()[i].setIcon(KeyIcon);
						controlPanel.getSonButton()[i].setForeImageIcon(fore.getImage());
					} else
						controlPanel.getSonButton()[i].setIcon(style.getImage());
				}
				// 设置背景图片
				controlPanel.getSonButton()[i].setBackgroundIcon(style.getImage());
				// 设置按键不可获得焦点
				controlPanel.getSonButton()[i].setFocusable(false);

				// When the background style has no image, the button is made opaque and filled
				// with the style's colour.
				if (style.getImage() == null) {
					controlPanel.getSonButton()[i].setOpaque(true);
					controlPanel.getSonButton()[i].setBackground(new Color(style
							.getBgColor()));
				}
				controlPanel.getSonButton()[i].setKeyTag(tempKey.getTag());

				// Without key text, the texts of all sub-keys are joined, each followed by a comma
				// ("a" and "b" give "a,b,"). The text styles then come from the first sub-key.
				if (tempKey.getText() != null || tempKey.getSubKeys() != null) {
					StyleData forePressedStyle = new StyleData();
					StyleData forestyledata = new StyleData();
					StyleData forePressedStyle_theme = null;
					StyleData forestyle_theme = null;

					String mText = null;
					StringBuffer sb = new StringBuffer();
					if (tempKey.getText() == null) {
						// 设置文本,文本颜色,文本大小
						for (SubKeyData subKey : tempKey.getSubKeys()) {
							if (subKey.getText() != null) {
								sb.append(subKey.getText());
								sb.append(',');
							}
						}

						forestyledata = tempKey.getSubKeys().get(0)
								.getForegroundStyle(KeyState.NORMAL);
						forePressedStyle = tempKey.getSubKeys().get(0)
								.getForegroundStyle(KeyState.PRESSED);

						mText = sb.toString();

					} else {
						mText = tempKey.getText();
						forestyledata = tempKey.getForeStyle(KeyState.NORMAL);
						forePressedStyle = tempKey.getForeStyle(KeyState.PRESSED);
						// When the normal and pressed styles are the same object, a fresh pressed
						// style is stored. Without this, applying the theme's pressed size and
						// colour below would also change the normal style.
						if (forestyledata == forePressedStyle) {
							forePressedStyle = new StyleData();
							tempKey.getForeStateSet().put(KeyState.PRESSED, forePressedStyle);
						}

					}
					// 找到对应皮肤主题的文本大小及颜色数据
					try {
						forestyle_theme = ThemeDataPool.msubjectset
								.getThemeKeyData(tempKey.getThemeType())
								.getForegroundStyle(KeyState.NORMAL);
					} catch (Exception e) {
					}
					try {
						forePressedStyle_theme = ThemeDataPool.msubjectset
								.getThemeKeyData(tempKey.getThemeType())
								.getForegroundStyle(KeyState.PRESSED);
					} catch (Exception e) {
					}
					// The theme text size is applied only when it is positive, but the theme text
					// colour is always copied.
					if (forestyle_theme != null) {
						if (forestyle_theme.getTextSize() > 0) {
							// 作为皮肤实例数据适配时关闭比例适配
							forestyledata.setTextSize(forestyle_theme.getTextSize(), true);
						}
						forestyledata.setTextColor(forestyle_theme.getTextColor());
					}
					if (forePressedStyle_theme != null) {
						if (forePressedStyle_theme.getTextSize() > 0) {
							forePressedStyle.setTextSize(forePressedStyle_theme.getTextSize(), true);
						}
						forePressedStyle.setTextColor(forePressedStyle_theme.getTextColor());
					}

					if (mText != null) {

						controlPanel.getSonButton()[i].setText(mText);
						int textSize = forestyledata.getTextSize();
						// 设置Button类型
						controlPanel.getSonButton()[i].setType(tempKey.getType());
						int textColor = forestyledata.getTextColor();
						// The default font is set lazily from ManageUtils.getIMEFont. If it is
						// still null, a plain Dialog font at the text size is used instead.
						if (DrawUtil.getDefaultfont() == null) {
							DrawUtil.setDefaultfont(ManageUtils.getIMEFont());
						}
						Font iniFont;
						if (DrawUtil.getDefaultfont() != null)
							iniFont = DrawUtil.getDefaultfont().deriveFont(
									(float) textSize);
						else
							iniFont = new Font("Dialog", Font.PLAIN, textSize);
						controlPanel.getSonButton()[i].setFont(iniFont);
						controlPanel.getSonButton()[i]
								.setForeground(new Color(textColor));
					}
				}
			}
			// Lowering the flag after each key also resets it when no style was found for that
			// key.
			ManageUtils.flag = false;
		}
	}

}
