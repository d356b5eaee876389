/*
 * Builds one keyboard from KeyboardData: it places and sizes itself, sets its background, then
 * creates and loads one IMEAreaPanel per child. The background comes from the theme pool's
 * keyboard entry for the keyboard's theme type when there is one, and otherwise from the
 * keyboard's own style. setKeyboardData must be called before loadKeyboardPanel. setAlpha and
 * changeKeyForeColor pass their values down to every area panel created there.
 */
package com.iflytek.skintool.graphical.high;

import com.iflytek.skintool.graphical.low.IMEPanel;
import com.iflytek.skintool.model.common.StyleData;
import com.iflytek.skintool.model.layout.AreaData;
import com.iflytek.skintool.model.layout.KeyboardData;
import com.iflytek.skintool.model.pool.LayoutDataPool;
import com.iflytek.skintool.model.pool.ThemeDataPool;
import com.iflytek.skintool.model.theme.ThemeKeyboardData;
import com.iflytek.skintool.util.ManageUtils;
import com.iflytek.skintool.util.PictureUtil;

import java.awt.Color;

/**
 * <p>
 * Title: 面板类
 * </p>
 * <p>
 * Description: 继承至IMEPanel,包括若干个区域面板,继承了IMEPanel类中加载皮肤,绘图的函数
 * </p>
 * 
 */
public class IMEKeyboardPanel extends IMEPanel {

	// ----------------------组合变量区----------------------
	// 键盘数据
	private KeyboardData keyboardData;

	// -----------------------方法实现区----------------------
	public IMEKeyboardPanel() {
		super();
	}

	public void setKeyboardData(KeyboardData kdata) {
		keyboardData = kdata;
	}

	public KeyboardData getKeyboardData() {
		return keyboardData;
	}

	/**
	 * 加载键盘面板
	 */
	public void loadKeyboardPanel() {
		// Bounds come first, because setStyle loads images at the panel's size and the areas are
		// laid out inside it.
		this.setLocation((int) keyboardData.getDimensData().getX(),
				(int) keyboardData.getDimensData().getY());
		this.setSize((int) keyboardData.getDimensData().getWidth(),
				(int) keyboardData.getDimensData().getHeight());
		this.setOpaque(false);

		// 设置样式
		setStyle();

		// 加载键盘中的若干区域
		mSonPanleLength = keyboardData.getChilds().size();
		// Every child is cast to AreaData; an empty child list gives a keyboard with no areas.
		mSonPanel = new IMEAreaPanel[mSonPanleLength];
		this.setLayout(null);
		for (int i = 0; i < mSonPanleLength; i++) {
			mSonPanel[i] = new IMEAreaPanel();
			((IMEAreaPanel) mSonPanel[i]).setAreaData((AreaData) (keyboardData
					.getChilds().get(i)));
			((IMEAreaPanel) mSonPanel[i]).loadAreaPanel();
			this.add(mSonPanel[i]);
		}
	}

	/**
	 * 设置键盘面板样式
	 */
	private void setStyle() {
		// 添加皮肤主题的区域设置,直接从主题区的键盘设置中设置好背景和前景及其他
		ThemeKeyboardData kdata = ThemeDataPool.msubjectset
				.getKeyBoard(keyboardData.getThemeType());
		// A theme keyboard entry replaces the keyboard's own style entirely; the layout style is
		// read only when the theme has no entry.
		if (kdata != null) {
			StyleData styleData = kdata.getStyleData();

			// A style with image data gets an image background; otherwise it gets an opaque colour
			// built from the low 24 bits of getBgColor.
			if (styleData.getImageData() != null) {
				// 标记是否为主题
				ManageUtils.flag = true;
				// 加载图片
				styleData.loadImage(false, getWidth(), getHeight());
				// 取消主题标记
				ManageUtils.flag = false;
				// The unfaded image is kept as the back icon, so setAlpha can recompute other
				// opacities from it.
				setBackgroundIcon(styleData.getImage());
				// The global theme alpha is read here; for any value other than 255, a faded copy
				// is stored as well.
				if (LayoutDataPool.getThemeInfo().getAlpha() != 255) {
					setAlphaedImage(PictureUtil.setImageOpacity(
							styleData.getImage(), LayoutDataPool
									.getThemeInfo().getAlpha()));
				}
			} else {
				// 通过颜色创建
				setBackgroudColor(new Color(styleData.getBgColor()));
			}
		} else {
			// Fallback to the keyboard's own style; if that style is null, no background is set at
			// all.
			StyleData styleData = keyboardData.getStyle();
			if (styleData != null) {
				// 背景图片
				if (styleData.getImageData() != null) {
					// 加载图片
					styleData.loadImage(false, getWidth(), getHeight());
					setBackgroundIcon(styleData.getImage());
					if (LayoutDataPool.getThemeInfo().getAlpha() != 255) {
						setAlphaedImage(PictureUtil.setImageOpacity(
								styleData.getImage(), LayoutDataPool
										.getThemeInfo().getAlpha()));
					}
				}
				// 背景颜色
				else {
					// 直接通过颜色初始化
					setBackgroudColor(new Color(styleData.getBgColor()));
				}
			}
		}

	}

	/**
	 * 设置透明度变化
	 * 
	 * @param value
	 */
	public void setAlpha(int value) {
		// The new opacity is applied to this panel's own back icon, when it has one, before the
		// value is passed to the areas.
		if (this.getBackIcon() != null) {
			setAlphaedImage(PictureUtil.setImageOpacity(
					this.getBackIcon(), value));
		}
		// Each area then applies the value to its own background and to its row panels.
		for (int i = 0; i < mSonPanleLength; i++) {
			((IMEAreaPanel) mSonPanel[i]).setAlpha(value);
		}
	}

	/**
	 * 改变文本颜色
	 * 
	 * @param color
	 */
	public void changeKeyForeColor(Color color) {

		// 循环
		for (int i = 0; i < mSonPanleLength; i++) {
			((IMEAreaPanel) mSonPanel[i]).changeForeColor(color);
		}
	}
}
