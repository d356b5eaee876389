/*
 * Static helpers that size and style IMEButton and IMEPanel components from DimensData and
 * StyleData. Sizes are measured against the parent panel's current size, and styling reads the
 * component's current size to load its image. So setDimens should run before setStyle, and parents
 * should be sized before their children. A style without an image tag paints a solid color;
 * otherwise it uses the style's image.
 */
package com.iflytek.skintool.util;

import com.iflytek.skintool.domin.KeyImageData;
import com.iflytek.skintool.graphical.low.IMEButton;
import com.iflytek.skintool.graphical.low.IMEPanel;
import com.iflytek.skintool.model.common.DimensData;
import com.iflytek.skintool.model.common.StyleData;
import com.iflytek.skintool.model.layout.KeyboardData;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Image;

import javax.swing.ImageIcon;

public class DrawUtil {

	/**
	 * Shared across the application; null until setDefaultfont is called.
	 */
	private static Font defaultfont = null;

	public static Font getDefaultfont() {
		return defaultfont;
	}

	public static void setDefaultfont(Font defaultfont) {
		DrawUtil.defaultfont = defaultfont;
	}

	private static void setBgImage(IMEPanel jpanel, ImageIcon icon, int w, int h) {
		// Rescales the image to w by h pixels with the default scaling hint before handing it to
		// the panel.
		ImageIcon backgroundIcon = new ImageIcon(icon.getImage().getScaledInstance(w, h, Image.SCALE_DEFAULT));
		jpanel.setOpaque(false);
		jpanel.setBackgroundIcon(backgroundIcon);
	}

	// 设置按键的背景图片
	private static void setBgImage(IMEButton key, ImageIcon backgroundIcon, int width, int height) {
		key.setOpaque(false);
		key.setBackgroundIcon(backgroundIcon);
	}

	private static void setBgColor(IMEPanel fatherPanel, int background) {
		fatherPanel.setBackgroundIcon(null);
		// The panel is made opaque with no icon so the solid color is what shows; the image path
		// sets opaque to false instead.
		fatherPanel.setOpaque(true);
		// Color(int) reads the low 24 bits as RGB with full alpha, so 0xFF0000 gives opaque red.
		fatherPanel.setBackgroudColor(new Color(background));
	}

	private static void setBgColor(IMEButton key, int background) {
		key.setOpaque(true);
		key.setIcon(null);
		key.setBackgroundIcon(null);
		key.setBackground(new Color(background));
	}

	public static void drawCand_selInterface(IMEPanel cand, KeyboardData candidateDatas, IMEPanel keyboard, String flag) {
	}

	/**
	 * 作用：根据 DimensData 和父面板的大小设置按键的大小
	 **/
	public static void setDimens(IMEButton key, DimensData data, IMEPanel fatherPanel) {
		int key_height = 0;
		int key_width = 0;
		int father_width = fatherPanel.getWidth();
		int father_height = fatherPanel.getHeight();
		// A side whose measure call returns false stays 0, which gives the button zero size on
		// that side.
		if (data.measureWidth(father_width)) {
			key_width = (int) data.getWidth();
		}
		if (data.measureHeight(father_height)) {
			key_height = (int) data.getHeight();
		}
		key.setSize(new Dimension(key_width, key_height));
	}

	public static void setStyle(IMEButton key, StyleData data, IMEPanel fatherPanel) {
		int key_height = 0;
		int key_width = 0;
		if (data.getImageTag() == null)
			setBgColor(key, data.getBgColor());
		else {
			key_width = key.getWidth();
			key_height = key.getHeight();
			// The image is loaded for the button's current size, so setDimens must have run first.
			KeyImageData imgdata = data.loadImage(false, key_width, key_height);
			key.setKeyimage(imgdata);
			setBgImage(key, data.getImage(), key_width, key_height);
		}
	}

	public static void setStyle(IMEPanel panel, StyleData data, IMEPanel fatherPanel, int logo) {
		int key_height = 0;
		int key_width = 0;
		if (data.getImageTag() == null)
			setBgColor(panel, data.getBgColor());
		else {
			key_width = panel.getWidth();
			key_height = panel.getHeight();
			data.loadImage(false, key_width, key_height);
			setBgImage(panel, data.getImage(), key_width, key_height);
		}
	}

	public static void setDimens(IMEPanel jpanel, DimensData dimensdata, IMEPanel parent) {
		int key_height = 0;
		int key_width = 0;
		int father_width;
		int father_height;

		// 没有父面板时以全局尺寸为参照
		if (parent == null) {
			father_width = (int) (ManageUtils.dimension.getWidth());
			father_height = (int) (ManageUtils.dimension.getHeight());
		} else {
			father_width = parent.getWidth();
			father_height = parent.getHeight();
		}

		// As in the button overload, a failed measurement leaves that side at 0.
		if (dimensdata.measureWidth(father_width)) {
			key_width = (int) dimensdata.getWidth();
		}
		if (dimensdata.measureHeight(father_height)) {
			key_height = (int) dimensdata.getHeight();
		}

		jpanel.setSize(new Dimension(key_width, key_height));
	}
}
