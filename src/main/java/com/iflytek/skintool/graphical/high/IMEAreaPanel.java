/*
 * Builds one area of a keyboard from AreaData: it places and sizes itself, sets its background,
 * then fills itself with one kind of content. The type of the first child decides that content:
 * row panels, or buttons with separators between them; with no children an animation centred in
 * the area is used instead. setAreaData must be called before loadAreaPanel. setAlpha and
 * changeForeColor pass their values down to the children that loadAreaPanel created.
 */
package com.iflytek.skintool.graphical.high;

import com.iflytek.skintool.domin.LayoutType;
import com.iflytek.skintool.graphical.low.AreaSeperator;
import com.iflytek.skintool.graphical.low.IMEAnimation;
import com.iflytek.skintool.graphical.low.IMEButton;
import com.iflytek.skintool.graphical.low.IMEPanel;
import com.iflytek.skintool.model.common.DimensData;
import com.iflytek.skintool.model.common.StyleData;
import com.iflytek.skintool.model.layout.AreaData;
import com.iflytek.skintool.model.layout.KeyData;
import com.iflytek.skintool.model.layout.RowData;
import com.iflytek.skintool.model.pool.LayoutDataPool;
import com.iflytek.skintool.model.pool.ThemeDataPool;
import com.iflytek.skintool.model.theme.ThemeAreaData;
import com.iflytek.skintool.util.ManageUtils;
import com.iflytek.skintool.util.PictureUtil;

import java.awt.Color;

/**
 * <p>
 * Title: 面板类
 * </p>
 * <p>
 * Description: 继承至IMEPanel,包括若干个按钮或面板,继承了IMEPanel类中加载皮肤,绘图的函数
 * </p>
 */
public class IMEAreaPanel extends IMEPanel {

	// ----------------------组合变量区----------------------
	// 区域数据
	private AreaData areaData;

	// 分割线集(可能存在)
	private AreaSeperator[] areaSeperators;

	// -----------------------方法实现区----------------------
	public IMEAreaPanel() {
		super();
	}

	public void setAreaData(AreaData adata) {
		areaData = adata;
	}

	public AreaData getAreaData() {
		return areaData;
	}

	/**
	 * 加载区域面板,其子面板是[若干]行面板或者按钮
	 */
	public void loadAreaPanel() {
		// Bounds are set before setStyle and before the children are built, because background
		// images are loaded at getWidth and getHeight and separator margins are measured against
		// them.
		this.setLocation((int) areaData.getDimensData().getX(),
				(int) areaData.getDimensData().getY());
		this.setSize((int) areaData.getDimensData().getWidth(),
				(int) areaData.getDimensData().getHeight());
		this.setOpaque(false);
		this.setLayout(null);

		// 设置样式
		setStyle();

		// 加载子行面板
		if (areaData.getChilds() != null
				&& areaData.getChilds().get(0) instanceof RowData) {
			// Only the first child's type is checked; every child is then cast to RowData, so the
			// list must hold rows only.
			mSonPanleLength = areaData.getChilds().size();
			mSonPanel = new IMERowPanel[mSonPanleLength];
			for (int i = 0; i < mSonPanleLength; i++) {
				mSonPanel[i] = new IMERowPanel();
				((IMERowPanel) mSonPanel[i]).setRowData((RowData) (areaData
						.getChilds().get(i)));
				// 分隔符样式
				if (areaData.getSeparatorStyleData() != null) {
					((IMERowPanel) mSonPanel[i]).setSeperatorStyle(areaData
							.getSeparatorStyleData());
				}
				// 分隔符位置
				if (areaData.getSeparatorDimensData() != null) {
					// The separator margins are measured against this area's width and height, and
					// the same DimensData object is then passed to every row.
					DimensData ddata = areaData.getSeparatorDimensData();

					ddata.measureMargin(getWidth(), getHeight());

					((IMERowPanel) mSonPanel[i]).setSeperatorDimens(ddata);
				}
				// 加载行面板
				((IMERowPanel) mSonPanel[i]).loadRowPanel();

				this.add(mSonPanel[i]);
			}
		}
		// 加载按钮及分隔符
		else if (areaData.getChilds() != null
				&& areaData.getChilds().get(0) instanceof KeyData) {
			// Button branch: one IMEButton per child, each given its KeyData from the area before
			// it is loaded.
			mSonButtonLength = areaData.getChilds().size();
			mSonButton = new IMEButton[mSonButtonLength];
			for (int i = 0; i < mSonButtonLength; i++) {
				mSonButton[i] = new IMEButton();
				mSonButton[i].setKeyData(areaData.getKeyData(i));
				mSonButton[i].loadButton();
				this.add(mSonButton[i]);
			}
			// Separators go only between buttons, so n buttons get n-1 separators; for example 4
			// buttons get 3, and a single button gets none.
			if (areaData.getSeparatorStyleData() != null && mSonButtonLength > 1) {
				areaSeperators = new AreaSeperator[mSonButtonLength - 1];
				for (int i = 0; i < mSonButtonLength - 1; i++) {
					areaSeperators[i] = new AreaSeperator();
					areaSeperators[i].setSeperatorStyle(areaData
							.getSeparatorStyleData());
					if (areaData.getSeparatorDimensData() != null) {
						areaSeperators[i].setSeperatorDimens(areaData
								.getSeparatorDimensData());
					}
					this.add(areaSeperators[i]);
				}
				// reLocation indexes areaSeperators, so it is only called here, after that array
				// has been filled.
				reLocation();
			}
		}
		// 加载动画(若有)
		else if (areaData.getAnimation() != null) {
			// 创建动画对象
			IMEAnimation imeAnimation = new IMEAnimation();
			// 设置数据
			imeAnimation.setAnimationData(areaData.getAnimation());
			// 加载动画
			imeAnimation.loadAnimationImage();
			// 动画居中
			imeAnimation.setLocation(
					(this.getWidth() - imeAnimation.getWidth()) / 2,
					(this.getHeight() - imeAnimation.getHeight()) / 2);
			// 添加动画
			this.add(imeAnimation);
		}
	}

	/**
	 * 设置区域面板的样式
	 */
	private void setStyle() {
		// 添加皮肤主题区的设置,从主题区直接设置背景和前景
		ThemeAreaData adata = ThemeDataPool.msubjectset
				.getAreaLayoutData(areaData.getThemeType());
		// A theme entry for this area's theme type takes precedence. If that entry has no
		// background style, nothing is set, and the area's own style is not consulted.
		if (adata != null) {
			StyleData styleData = adata.getBackgroundStyle();
			if (styleData != null) {
				// 背景图片
				if (styleData.getImageData() != null) {
					// 标记是否为主题
					ManageUtils.flag = true;
					// 加载图片
					styleData.loadImage(false, getWidth(), getHeight());
					// 取消主题标记
					ManageUtils.flag = false;
					// The image was loaded at the panel's current size, which is why the bounds
					// had to be set first.
					setBackgroundIcon(styleData.getImage());
					// The global theme alpha is read here; for any value other than 255, a copy at
					// that opacity is stored through setAlphaedImage as well.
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
		// 皮肤主题区无设置,采用布局区针对区域的设置
		else {

			// Fallback when the theme has no entry for this area. ManageUtils.flag is not raised
			// around this image load, unlike the theme branch.
			StyleData layoutStyleData = areaData.getStyle();
			if (layoutStyleData != null) {
				// 背景图片
				if (layoutStyleData.getImageData() != null) {
					// 加载图片
					layoutStyleData.loadImage(false, getWidth(), getHeight());
					// The plain image is kept as the back icon, so setAlpha can later derive new
					// opacities from it.
					setBackgroundIcon(layoutStyleData.getImage());
					// Same alpha rule as the theme branch: any global alpha other than 255 stores
					// a faded copy.
					if (LayoutDataPool.getThemeInfo().getAlpha() != 255) {
						setAlphaedImage(PictureUtil.setImageOpacity(
								layoutStyleData.getImage(), LayoutDataPool
										.getThemeInfo().getAlpha()));
					}

				}
				// 背景颜色
				else {
					// 直接通过颜色初始化
					setBackgroudColor(new Color(layoutStyleData.getBgColor()));
				}
			}
		}
	}

	/**
	 * 横竖排列的重新布局函数
	 */
	private void reLocation() {
		// Vertical stacking: each separator takes its height from its icon and sits under its
		// button, and that button shrinks by the same height, so the total height is unchanged.
		// Example: a button at y=0 with height 50 and a separator icon 2 high gives a 48-high
		// button and a separator at y=48. The last button is never shrunk. For layout types other
		// than these two, the separators are added but not sized or placed here.
		if (areaData.getLayoutType() == LayoutType.VERTICAL) {
			for (int i = 0; i < mSonButtonLength - 1; i++) {
				// The height must come from the icon before setSize, because setSize reads
				// getHeight back.
				areaSeperators[i].setHeightFromIcon();
				areaSeperators[i].setSize(mSonButton[i].getWidth(),
						areaSeperators[i].getHeight());
				mSonButton[i].setSize(mSonButton[i].getWidth(),mSonButton[i].getHeight() - areaSeperators[i].getHeight());
				// setDimension and setSeperatorIcon run only after the separator's final size is
				// fixed.
				areaSeperators[i].setDimension();
				areaSeperators[i].setSeperatorIcon();
				areaSeperators[i].setLocation(0, mSonButton[i].getY()
						+ mSonButton[i].getHeight());
			}
		} else if (areaData.getLayoutType() == LayoutType.HORIZONTAL) {
			// Horizontal case mirrors the vertical one. Example: a button at x=0 that is 80 wide
			// with a separator icon 2 wide becomes 78 wide, and its separator goes at x=78.
			for (int i = 0; i < mSonButtonLength - 1; i++) {
				areaSeperators[i].setWidthFromIcon();
				areaSeperators[i].setSize(areaSeperators[i].getWidth(),
						mSonButton[i].getHeight());
				mSonButton[i].setSize(mSonButton[i].getWidth()
						- areaSeperators[i].getWidth(), mSonButton[i]
						.getHeight());
				areaSeperators[i].setDimension();
				areaSeperators[i].setSeperatorIcon();
				areaSeperators[i].setLocation(mSonButton[i].getX()
						+ mSonButton[i].getWidth(), 0);
			}
		}

	}

	/**
	 * 设置透明度变化
	 * 
	 * @param value
	 */
	public void setAlpha(int value) {
		// The faded image is derived from the stored back icon each time, not from the image faded
		// by an earlier call.
		if (this.getBackIcon() != null) {
			setAlphaedImage(PictureUtil.setImageOpacity(
					this.getBackIcon(), value));
		}
		// Only row sub-panels receive the value; buttons placed directly in this area are not
		// touched here.
		for (int i = 0; i < mSonPanleLength; i++) {
			((IMERowPanel) mSonPanel[i]).setAlpha(value);
		}
	}

	/**
	 * 改变前景颜色
	 * 
	 * @param color
	 */
	public void changeForeColor(Color color) {

		// Buttons with null or blank text keep their colour, so keys that show only an icon are
		// left as they are.
		for (int i = 0; i < mSonButtonLength; i++) {
			if (mSonButton[i].getText() != null
					&& !mSonButton[i].getText().trim().isEmpty()) {
				mSonButton[i].setForeground(color);
			}
		}
		// 循环
		for (int i = 0; i < mSonPanleLength; i++) {
			((IMERowPanel) mSonPanel[i]).changeForeColor(color);
		}
	}
}
