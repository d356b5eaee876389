/*
 * Hosts the keyboard preview: loadLayout builds one IMELayoutPanel per layout tag on demand from
 * LayoutDataPool, caches it in layoutPanels and shows only the selected one. The composing panel
 * and the character candidate panel are created lazily on first request and after that are only
 * shown or hidden. The character panel is nested inside layout 0's panel, where it takes the place
 * of that layout's first son panel. The style setters (alpha, backgrounds, key colours) are
 * applied to every cached layout, so they reach only the layouts loaded so far. clearLayouts drops
 * every child and every cache, so the next calls rebuild from the pools.
 */
package com.iflytek.skintool.front.view;

import com.iflytek.skintool.domin.DisplayConst;
import com.iflytek.skintool.domin.KeyState;
import com.iflytek.skintool.graphical.high.ComposingPanel;
import com.iflytek.skintool.graphical.high.IMEKeyboardPanel;
import com.iflytek.skintool.graphical.high.IMELayoutPanel;
import com.iflytek.skintool.graphical.low.IMEButton;
import com.iflytek.skintool.graphical.low.IMEPanel;
import com.iflytek.skintool.model.common.DimensData;
import com.iflytek.skintool.model.common.StyleData;
import com.iflytek.skintool.model.layout.AreaData;
import com.iflytek.skintool.model.layout.KeyData;
import com.iflytek.skintool.model.layout.KeyboardData;
import com.iflytek.skintool.model.layout.SelectorData;
import com.iflytek.skintool.model.pool.LayoutDataPool;
import com.iflytek.skintool.model.pool.ThemeDataPool;
import com.iflytek.skintool.model.theme.ThemeKeyData;
import com.iflytek.skintool.util.PictureUtil;

import java.awt.Color;
import java.awt.Font;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.swing.ImageIcon;
import javax.swing.JPanel;

public class KeyboardView extends JPanel {
	/**
	 * Cache of built layout panels keyed by layout tag. loadLayout adds entries, and clearLayouts
	 * is the only method that discards them, by replacing the whole map.
	 */
	private HashMap<Integer, IMELayoutPanel> layoutPanels = new HashMap<Integer, IMELayoutPanel>();
	/**
	 * Null until the first addPinyinArea call, and null again after clearLayouts.
	 */
	private ComposingPanel composingPanel;
	/**
	 * Null until the first showCharacterArea call. reload (when any layout is cached) and
	 * clearLayouts set it back to null, so the next showCharacterArea builds a new one.
	 */
	private IMEKeyboardPanel characterPanel;

	public void loadLayout(Integer tag) {
		// Every cached layout is hidden first, so at most one layout is visible after the call.
		// The tag must have an entry in the pool's layout data set when it is not cached yet.
		this.setLayoutsInvisiable();
		if (layoutPanels.get(tag) != null) {
			layoutPanels.get(tag).setVisible(true);
		} else {
			IMELayoutPanel layoutPanel = new IMELayoutPanel();
			layoutPanel.setLayoutData(LayoutDataPool.getLayoutDataSetData().get(tag));
			DimensData layoutDimension = LayoutDataPool.getLayoutDataSetData().get(tag).getDimensData();
			// The DimensData taken from the pool is set to the fixed IME size before
			// loadLayoutPanel runs, so the panel is built at that size.
			layoutDimension.setWidth(DisplayConst.IME_WIDTH);
			layoutDimension.setHeight(DisplayConst.IME_HEIGHT);
			layoutPanel.loadLayoutPanel();
			this.add(layoutPanel);
			// The layout sits at y 60. addPinyinArea places the composing panel higher up, at y
			// 25.
			layoutPanel.setLocation(0, 60);
			layoutPanel.setID(tag);
			layoutPanels.put(tag, layoutPanel);
			// The extra content depends on the tag modulo 19. For example, tag 31 gives 12 and
			// gets fillSpeechTitle, and tag 37 gives 18 and gets fillExpressionPanel. Other tags
			// get neither. This runs only when the panel is first built, not when a cached panel
			// is shown again.
			if (tag.intValue() % 19 == 12) {
				layoutPanel.fillSpeechTitle();
			} else if (tag.intValue() % 19 == 18) {
				layoutPanel.fillExpressionPanel();
			}
			layoutPanel.setVisible(true);
		}
	}

	public KeyboardView() {
		// With a null layout manager, every child keeps the size and location set on it
		// explicitly.
		this.setLayout(null);
	}

	/**
	 * Asks each cached layout panel to reload itself. The character panel reference is also
	 * cleared, so showCharacterArea has to rebuild it.
	 */
	public void reload() {
		Iterator<Map.Entry<Integer, IMELayoutPanel>> it = layoutPanels.entrySet().iterator();
		Map.Entry<Integer, IMELayoutPanel> pairs;
		while (it.hasNext()) {
			pairs = it.next();
			pairs.getValue().reload();
			characterPanel = null;
		}
	}

	/**
	 * Sets the alpha on the character panel first. If that panel has a back icon, it also stores a
	 * copy of the icon with its opacity changed by PictureUtil. Then the same alpha is passed to
	 * every cached layout.
	 */
	public void setAlpha(int alpha) {
		if (characterPanel != null) {
			characterPanel.setAlpha(alpha);
			if (characterPanel.getBackIcon() != null) {
				characterPanel.setAlphaedImage(PictureUtil.setImageOpacity(characterPanel.getBackIcon(), alpha));
			}
		}
		Iterator<Map.Entry<Integer, IMELayoutPanel>> it = layoutPanels.entrySet().iterator();
		Map.Entry<Integer, IMELayoutPanel> pairs;
		while (it.hasNext()) {
			pairs = it.next();
			pairs.getValue().setAlpha(alpha);
		}
	}

	public ComposingPanel getComposingPanel() {
		return composingPanel;
	}

	public IMEKeyboardPanel getCharacterCandPanel() {
		return characterPanel;
	}
	
	/**
	 * Used by loadLayout so that the requested layout is the only visible one.
	 */
	private void setLayoutsInvisiable(){
		Iterator<Map.Entry<Integer,IMELayoutPanel>> it = layoutPanels.entrySet().iterator();
		Map.Entry<Integer,IMELayoutPanel> pairs;
		while (it.hasNext()) {
			pairs = it.next();
			pairs.getValue().setVisible(false);
		}
	}

	/**
	 * 设置键盘背景。
	 * @param icon
	 */
	public void setKeyboardBackgroundIcon(ImageIcon icon) {
		// Only layouts that are already cached receive the icon. Layouts loaded later are not
		// updated by this call.
		Iterator<Map.Entry<Integer, IMELayoutPanel>> it = layoutPanels.entrySet().iterator();
		Map.Entry<Integer, IMELayoutPanel> pairs;
		while (it.hasNext()) {
			pairs = it.next();
			pairs.getValue().setBackgroundIcon(icon);
		}
	}

	/**
	 * 设置键盘背景色。
	 * @param color
	 */
	public void setKeyboardBackground(Color color) {
		Iterator<Map.Entry<Integer, IMELayoutPanel>> it = layoutPanels.entrySet().iterator();
		Map.Entry<Integer, IMELayoutPanel> pairs;
		while (it.hasNext()) {
			pairs = it.next();
			pairs.getValue().setBackgroudColor(color);
		}
	}

	public HashMap<Integer, IMELayoutPanel> getLayoutPanels() {
		// Returns the live map, not a copy, so callers see this view's own cache.
		return layoutPanels;
	}

	/**
	 * 显示composingPanel - 拼音区域及功能按钮区域。
	 */
	public void addPinyinArea() {
		// The first call builds the panel from the theme pool's composing data at a fixed size and
		// at (0, 25), then repaints. Later calls only make it visible again.
		if (composingPanel == null) {
			composingPanel = new ComposingPanel(ThemeDataPool.msubjectset.getComposingData());
			composingPanel.setSize(DisplayConst.COMPOSING_WIDTH, DisplayConst.COMPOSING_HEIGHT);
			composingPanel.setLocation(0, 25);
			this.add(composingPanel);
			this.repaint();
		} else {
			composingPanel.setVisible(true);
		}
	}

	public void showCharacterArea() {
		// The first call needs layout 0 to be loaded already, because it reads layout 0's
		// candidate selector and adds the new panel into layoutPanels.get(0). The panel's data is
		// the keyboard at child index 1 of that selector.
		if (characterPanel == null) {
			characterPanel = new IMEKeyboardPanel();
			KeyboardData data = (KeyboardData) ((SelectorData) LayoutDataPool.getLayoutDataSetData().get(0).getCandidates()).getChilds().get(1);
			data.getDimensData().setWidth(DisplayConst.IME_WIDTH);
			// The height is forced to 72 and the width to the IME width before loadChild and
			// loadKeyboardPanel run.
			data.getDimensData().setHeight(72);
			data.loadChild(false);
			characterPanel.setKeyboardData(data);
			characterPanel.loadKeyboardPanel();
			this.characterPanel.setLocation(0, 0);
			// Fills the panel's first son panel with four sample buttons, using the key attributes
			// of the keyboard's first area.
			this.initCharacters(characterPanel.getSonPanel()[0], ((AreaData) data.getChilds().get(0)).getKeyAttribute());
			// Layout 0's own first son panel is hidden so the character panel shows in its place.
			// hideCharacterArea reverses this.
			this.layoutPanels.get(0).getSonPanel()[0].setVisible(false);
			this.layoutPanels.get(0).add(this.characterPanel);
		} else {
			this.layoutPanels.get(0).getSonPanel()[0].setVisible(false);
			characterPanel.setVisible(true);
		}
	}

	public void hideCharacterArea() {
		// Does nothing until showCharacterArea has built the panel.
		if (characterPanel != null) {
			this.layoutPanels.get(0).getSonPanel()[0].setVisible(true);
			characterPanel.setVisible(false);
		}
	}

	public void hidePinyinArea() {
		if (composingPanel != null) {
			composingPanel.setVisible(false);
		}
	}

	private void initCharacters(IMEPanel panel, KeyData keyData) {
		IMEButton[] characterButtons = new IMEButton[4];
		// Integer division gives four equal slots. For example, a panel 482 wide gives 120 per
		// button, at x 0, 120, 240 and 360, and the 2 leftover pixels stay empty on the right.
		int width = panel.getWidth() / 4;
		int height = panel.getHeight();
		for (int i = 0; i < 4; i++) {
			characterButtons[i] = new IMEButton();
			characterButtons[i].setKeyData(keyData);
			characterButtons[i].loadButton();
			characterButtons[i].setFont(new Font("微软雅黑", Font.PLAIN, 28));
			characterButtons[i].setSize(width, height);
			characterButtons[i].setLocation(i * width, 0);
			panel.add(characterButtons[i]);
		}
		// Only button 0 gets a colour here. It is the layout's focused text colour filtered by the
		// theme's focused foreground colour through getFilteredColor. The other three buttons keep
		// the colour that loadButton gave them.
		StyleData foreStyleData = keyData.getForeStyle(KeyState.FOCUSED);
		Color layoutTextColor = null;
		if (foreStyleData != null) {
			layoutTextColor = new Color(foreStyleData.getTextColor());
		}

		ThemeKeyData themeKeyData = ThemeDataPool.msubjectset.getThemeKeyData(keyData.getThemeType());
		if (themeKeyData != null) {
			StyleData themeForeStyleData = themeKeyData.getForegroundStyle(KeyState.FOCUSED);
			if (themeForeStyleData != null) {
				characterButtons[0].setDefaultTextColor(new Color(PictureUtil.getFilteredColor(layoutTextColor.getRGB(), themeForeStyleData.getTextColor())));
				characterButtons[0].setForeground(new Color(PictureUtil.getFilteredColor(layoutTextColor.getRGB(), themeForeStyleData.getTextColor())));
			}
		}
		// setFocusdCharColor and setNormalCharColor find these buttons by component index: 0 is
		// the focused one and 1 to 3 are the normal ones.
		characterButtons[0].setText("你好");
		characterButtons[1].setText("你敢");
		characterButtons[2].setText("你干");
		characterButtons[3].setText("你号");

	}

	/**
	 * Call this only after showCharacterArea, since characterPanel is used without a null check.
	 * It recomputes button 0's colour from the layout's focused text colour and the given colour.
	 */
	public void setFocusdCharColor(Color color) {
		KeyboardData data = (KeyboardData) ((SelectorData) LayoutDataPool.getLayoutDataSetData().get(0).getCandidates()).getChilds().get(1);
		KeyData keyData = ((AreaData) data.getChilds().get(0)).getKeyAttribute();
		StyleData styleData = null;
		Color layoutTextColor = null;
		styleData = keyData.getForeStyle(KeyState.FOCUSED);
		if (styleData != null) {
			layoutTextColor = new Color(styleData.getTextColor());
		}
		((IMEButton) characterPanel.getSonPanel()[0].getComponent(0)).setDefaultTextColor(new Color(PictureUtil.getFilteredColor(layoutTextColor.getRGB(), color.getRGB())));
		((IMEButton) characterPanel.getSonPanel()[0].getComponent(0)).setForeground(new Color(PictureUtil.getFilteredColor(layoutTextColor.getRGB(), color.getRGB())));

	}

	/**
	 * Works like setFocusdCharColor, but it reads the NORMAL state style and recolours buttons 1
	 * to 3.
	 */
	public void setNormalCharColor(Color color) {
		KeyboardData data = (KeyboardData) ((SelectorData) LayoutDataPool.getLayoutDataSetData().get(0).getCandidates()).getChilds().get(1);
		KeyData keyData = ((AreaData) data.getChilds().get(0)).getKeyAttribute();
		StyleData styleData = null;
		Color layoutTextColor = null;
		styleData = keyData.getForeStyle(KeyState.NORMAL);
		if (styleData != null) {
			layoutTextColor = new Color(styleData.getTextColor());
		}
		for (int i = 1; i < 4; i++) {
			((IMEButton) characterPanel.getSonPanel()[0].getComponent(i)).setDefaultTextColor(new Color(PictureUtil.getFilteredColor(layoutTextColor.getRGB(), color.getRGB())));
			((IMEButton) characterPanel.getSonPanel()[0].getComponent(i)).setForeground(new Color(PictureUtil.getFilteredColor(layoutTextColor.getRGB(), color.getRGB())));
		}
	}

	/**
	 * 设置键盘所有划词背景。
	 * @param imageIcon
	 */
	public void setCandBackgroundIcon(ImageIcon imageIcon) {
		// The icon goes to the character panel and to the first son panel of each cached layout.
		// When the theme alpha is not 255, an opacity-adjusted copy is stored as well.
		if (characterPanel != null) {
			characterPanel.setBackgroundIcon(imageIcon);
			if (LayoutDataPool.getThemeInfo().getAlpha() != 255) {
				characterPanel.setAlphaedImage(PictureUtil.setImageOpacity(imageIcon, LayoutDataPool.getThemeInfo().getAlpha()));
			}
		}
		Iterator<Map.Entry<Integer, IMELayoutPanel>> it = layoutPanels.entrySet().iterator();
		while (it.hasNext()) {
			Map.Entry<Integer, IMELayoutPanel> entry = it.next();
			// Tags whose remainder modulo 19 is 12 or 8 are skipped. For example, tag 27 (27 % 19
			// = 8) keeps its own background.
			if (entry.getKey().intValue() % 19 != 12 && entry.getKey() % 19 != 8) {
				entry.getValue().getSonPanel()[0].setBackgroundIcon(imageIcon);
				if (LayoutDataPool.getThemeInfo().getAlpha() != 255) {
					entry.getValue().getSonPanel()[0].setAlphaedImage(PictureUtil.setImageOpacity(imageIcon, LayoutDataPool.getThemeInfo().getAlpha()));
				}
			}
		}

	}

	/**
	 * 键盘所有按键的前景改变。
	 * @param color
	 */
	public void changeKeyForeColor(Color color) {
		// Each cached layout recolours its own keys. Layouts loaded later are not affected.
		Iterator<Map.Entry<Integer, IMELayoutPanel>> it = layoutPanels.entrySet().iterator();
		while (it.hasNext()) {
			Map.Entry<Integer, IMELayoutPanel> entry = it.next();
			entry.getValue().changeKeyForeColor(color);
		}
	}
	
	public void clearLayouts(){
		// Removes all children and forgets both lazy panels. A fresh empty map replaces the cache,
		// so later loadLayout, addPinyinArea and showCharacterArea calls rebuild everything.
		this.removeAll();
		layoutPanels = null;
		composingPanel = null;
		characterPanel = null;
		layoutPanels = new HashMap<Integer, IMELayoutPanel>();
	}
}
