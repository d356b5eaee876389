/*
 * Builds one keyboard row as a Swing panel from a RowData. The row is sized and placed from the
 * row's dimensions, and its background is painted from theme area data if present, otherwise from
 * the row's own style. One button is created per key, and optional separators are placed between
 * neighbouring keys by shrinking each key to make room. setRowData, and any separator setters,
 * must be called before loadRowPanel. setAlpha and changeForeColor act only on the buttons that
 * loadRowPanel created.
 */
package com.iflytek.skintool.graphical.high;

import com.iflytek.skintool.domin.LayoutType;
import com.iflytek.skintool.graphical.low.AreaSeperator;
import com.iflytek.skintool.graphical.low.GravityIMEButon;
import com.iflytek.skintool.graphical.low.IMEButton;
import com.iflytek.skintool.graphical.low.IMEPanel;
import com.iflytek.skintool.model.common.DimensData;
import com.iflytek.skintool.model.common.StyleData;
import com.iflytek.skintool.model.layout.KeyData;
import com.iflytek.skintool.model.layout.RowData;
import com.iflytek.skintool.model.pool.LayoutDataPool;
import com.iflytek.skintool.model.pool.ThemeDataPool;
import com.iflytek.skintool.model.theme.ThemeAreaData;
import com.iflytek.skintool.util.ManageUtils;
import com.iflytek.skintool.util.PictureUtil;

import java.awt.Color;

public class IMERowPanel extends IMEPanel {

	// rowData 节点拥有各key信息和Row Layout信息
	private RowData rowData;

	// 分隔线
	private StyleData seperatorStyleData = null;
	/**
	 * Handed unchanged to every separator; only seperatorStyleData decides whether separators are
	 * built, so this may still be null at that point.
	 */
	private DimensData seperatorDimensData = null;
	/**
	 * Holds one separator for each gap between keys, so it has one fewer entry than there are
	 * keys; it stays null when the row has a single key or no separator style.
	 */
	private AreaSeperator[] areaSeperator;

	/**
	 * The size is set before setStyle because the background image is loaded at the panel's
	 * current width and height.
	 */
	public void loadRowPanel() {

		// 设置Panel大小
		this.setSize((int) rowData.getDimensData().getWidth(), (int) rowData
				.getDimensData().getHeight());
		this.setLocation((int) rowData.getDimensData().getX(), (int) rowData
				.getDimensData().getY());
		this.setOpaque(false);

		// 设置背景
		setStyle();

		// 获得文理节点key个数
		mSonButtonLength = rowData.getChilds().size();
		// Every child of the row is cast to KeyData, so the row's child list must hold only keys.
		mSonButton = new IMEButton[mSonButtonLength];

		this.setLayout(null);

		// 设置按键
		for (int i = 0; i < mSonButtonLength; i++) {
			// A key that has sub-keys gets a GravityIMEButon; a key with no sub-keys gets a plain
			// IMEButton.
			if (((KeyData) rowData.getChilds().get(i)).getSubKeys() == null) {
				mSonButton[i] = new IMEButton();
			} else {
				mSonButton[i] = new GravityIMEButon();
			}
			mSonButton[i].setKeyData((KeyData) rowData.getChilds().get(i));
			mSonButton[i].loadButton();
			this.add(mSonButton[i]);
		}

		// 给按键加外部分隔线
		if (mSonButtonLength > 1 && seperatorStyleData != null) {

			// Separator i sits between key i and key i+1, so four keys give three separators.
			areaSeperator = new AreaSeperator[mSonButtonLength - 1];

			for (int i = 0; i < mSonButtonLength - 1; i++) {
				areaSeperator[i] = new AreaSeperator();

				areaSeperator[i].setSeperatorStyle(seperatorStyleData);
				areaSeperator[i].setSeperatorDimens(seperatorDimensData);
				this.add(areaSeperator[i]);
			}
			// Runs only after every button is loaded and added, because it reads each button's
			// current size and position.
			reLocation();
		}

	}

	public void setRowData(RowData rowData) {
		this.rowData = rowData;
	}

	public void setSeperatorStyle(StyleData seperatorStyleData) {
		this.seperatorStyleData = seperatorStyleData;
	}

	public void setSeperatorDimens(DimensData seperDimensData) {
		this.seperatorDimensData = seperDimensData;
	}

	/**
	 * For a vertical row, each separator takes key i's width and its own icon height, key i loses
	 * that height, and the separator sits right below it: a key at y 0 and 60 high with a 4-high
	 * separator becomes 56 high, and the separator is placed at y 56. The horizontal case does the
	 * same along x. The last key is never shrunk, and any other layout type leaves the separators
	 * unpositioned.
	 */
	private void reLocation() {

		if (rowData.getLayoutType() == LayoutType.VERTICAL) {

			for (int i = 0; i < mSonButtonLength - 1; i++) {
				areaSeperator[i].setHeightFromIcon();
				areaSeperator[i].setSize(mSonButton[i].getWidth(),
						areaSeperator[i].getHeight());
				mSonButton[i].setSize(mSonButton[i].getWidth(), mSonButton[i]
						.getHeight()
						- areaSeperator[i].getHeight());
				areaSeperator[i].setDimension();
				areaSeperator[i].setSeperatorIcon();
				areaSeperator[i].setLocation(0, mSonButton[i].getY()
						+ mSonButton[i].getHeight());
			}
		} else if (rowData.getLayoutType() == LayoutType.HORIZONTAL) {
			for (int i = 0; i < mSonButtonLength - 1; i++) {
				areaSeperator[i].setWidthFromIcon();
				areaSeperator[i].setSize(areaSeperator[i].getWidth(),
						mSonButton[i].getHeight());
				mSonButton[i].setSize(mSonButton[i].getWidth()
						- areaSeperator[i].getWidth(), mSonButton[i]
						.getHeight());
				areaSeperator[i].setDimension();
				areaSeperator[i].setSeperatorIcon();
				areaSeperator[i].setLocation(mSonButton[i].getX()
						+ mSonButton[i].getWidth(), 0);
			}
		}
	}

	/**
	 * The theme's area background takes precedence over the row's own style, and an image takes
	 * precedence over a plain colour. ManageUtils.flag is raised only around the theme image load.
	 * An alpha of 255 counts as fully opaque, so no alphaed copy is made in that case.
	 */
	private void setStyle() {

		ThemeAreaData themeAreaData = ThemeDataPool.msubjectset
				.getAreaLayoutData(rowData.getThemeType());
		if (themeAreaData != null) {
			StyleData themeDataStyle = themeAreaData.getBackgroundStyle();
			if (themeDataStyle != null) {
				if (themeDataStyle.getImageData() != null) {
					ManageUtils.flag = true;
					themeDataStyle.loadImage(false, this.getWidth(), this
							.getHeight());
					ManageUtils.flag = false;
					this.setBackgroundIcon(themeDataStyle.getImage());
					if (LayoutDataPool.getThemeInfo().getAlpha() != 255) {
						this.setAlphaedImage(PictureUtil.setImageOpacity(
								themeDataStyle.getImage(), LayoutDataPool
										.getThemeInfo().getAlpha()));
					}
				} else {
					this.setBackgroudColor(new Color(themeDataStyle
							.getBgColor()));
				}
			}
		} else {
			StyleData layoutStyleData = rowData.getStyle();
			if (layoutStyleData != null) {
				if (layoutStyleData.getImageData() != null) {
					layoutStyleData.loadImage(false, this.getWidth(), this
							.getHeight());
					this.setBackgroundIcon(layoutStyleData.getImage());
					if (LayoutDataPool.getThemeInfo().getAlpha() != 255) {
						this
								.setAlphaedImage(PictureUtil
										.setImageOpacity(layoutStyleData
												.getImage(), LayoutDataPool
												.getThemeInfo().getAlpha()));
					}
				} else {
					this.setBackgroudColor(new Color(layoutStyleData
							.getBgColor()));
				}
			}
		}
	}

	/**
	 * Re-applies the given opacity to the panel's stored back icon and to each button's
	 * background. When a button has a fore image, that image is drawn unfaded on top of the faded
	 * background. Buttons without a background icon keep their current icon.
	 */
	public void setAlpha(int alpha) {
		if (this.getBackIcon() != null) {
			this.setAlphaedImage(PictureUtil.setImageOpacity(this.getBackIcon(),
					alpha));
		}
		for (int i = 0; i < mSonButtonLength; i++) {
			if (!(mSonButton[i].getBackgroundIcon() == null)) {
				if (!(mSonButton[i].getForeImageIcon() == null)) {
					mSonButton[i].setIcon(PictureUtil.getCombinPicture(
							PictureUtil.setImageOpacity(mSonButton[i]
									.getBackgroundIcon(), alpha), mSonButton[i]
									.getForeImageIcon()));
				} else {
					mSonButton[i].setIcon(PictureUtil.setImageOpacity(
							mSonButton[i].getBackgroundIcon(), alpha));
				}
			}
		}
	}

	public void changeForeColor(Color c) {
		for (int i = 0; i < mSonButtonLength; i++) {
			mSonButton[i].setForeground(c);
		}
	}
}
