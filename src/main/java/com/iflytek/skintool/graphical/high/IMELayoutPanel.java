/*
 * Root of the panel tree: a layout holds keyboards, keyboards hold areas, and areas hold rows or
 * buttons, each level built by the one above. loadLayoutPanel sizes the panel, sets its background
 * and builds the keyboards. The fill methods then patch particular trees by reaching into fixed
 * child indices. reload rebuilds everything from the stored LayoutData, then chooses a fill step
 * from id modulo 19 and always moves the panel to (0,60). setLayoutData, and setID for the fill
 * choice, must be called before loading.
 */
package com.iflytek.skintool.graphical.high;

import com.iflytek.skintool.domin.KeyState;
import com.iflytek.skintool.graphical.low.IMEButton;
import com.iflytek.skintool.graphical.low.IMEPanel;
import com.iflytek.skintool.model.common.DimensData;
import com.iflytek.skintool.model.common.StyleData;
import com.iflytek.skintool.model.layout.AreaData;
import com.iflytek.skintool.model.layout.KeyData;
import com.iflytek.skintool.model.layout.KeyboardData;
import com.iflytek.skintool.model.layout.LayoutData;
import com.iflytek.skintool.model.pool.ExpressionImagePool;
import com.iflytek.skintool.model.pool.ThemeDataPool;
import com.iflytek.skintool.model.theme.ThemeLayoutData;
import com.iflytek.skintool.util.ManageUtils;
import com.iflytek.skintool.util.ThemeUtils;

import java.awt.Color;
import java.awt.Font;
import java.awt.Image;

import javax.swing.ImageIcon;
import javax.swing.JLabel;

/**
 * <p>
 * Title: 面板类
 * </p>
 * <p>
 * Description: 继承至IMEPanel,包括若干个按钮或面板,继承了IMEPanel类中加载皮肤,绘图的函数
 * </p>
 * 
 */
public class IMELayoutPanel extends IMEPanel {

	// ----------------------组合变量区----------------------
	// 布局数据
	private LayoutData layoutData;
	
	/**
	 * Used only in reload as id % 19: a remainder of 12 selects the speech title and 18 the
	 * expression panel. For example, id 31 gives 12.
	 */
	private int id;

	// -----------------------方法实现区----------------------
	public IMELayoutPanel() {
		super();
	}

	public void setLayoutData(LayoutData ldata) {
		layoutData = ldata;
	}

	/**
	 * 加载布局面板
	 */
	public void loadLayoutPanel() {
		// Size is set before setStyle, because background images are loaded at getWidth and
		// getHeight.
		this.setSize((int) layoutData.getDimensData().getWidth(),
				(int) layoutData.getDimensData().getHeight());
		this.setLocation((int) layoutData.getDimensData().getX(),
				(int) layoutData.getDimensData().getY());
		
		// 设置样式
		setStyle();
		// 加载若干键盘面板
		mSonPanleLength = layoutData.getChilds().size();
		// Every child is cast to KeyboardData, and each keyboard panel builds its own areas when
		// it loads.
		mSonPanel = new IMEKeyboardPanel[mSonPanleLength];
		this.setLayout(null);
		for (int i = 0; i < mSonPanleLength; i++) {
			mSonPanel[i] = new IMEKeyboardPanel();
			((IMEKeyboardPanel) mSonPanel[i])
					.setKeyboardData((KeyboardData) layoutData.getChilds()
							.get(i));
			((IMEKeyboardPanel) mSonPanel[i]).loadKeyboardPanel();
			this.add(mSonPanel[i]);
		}
	}
	
	/**
	 * 设置布局面板样式
	 */
	private void setStyle() {
		// 添加皮肤主题的布局区的设置,直接从主题区的布局区设置中获取属性,包括背景
		ThemeLayoutData layoutStyle = ThemeDataPool.msubjectset
				.getThemeLayoutData(layoutData.getThemeType());

		// A theme layout entry takes precedence. Unlike the keyboard and area levels, no global
		// alpha is applied here.
		if (layoutStyle != null) {

			StyleData styleData = layoutStyle.getStyle();

			if (styleData.getImageData() != null) {
				// 标记是否为主题
				ManageUtils.flag = true;
				// 加载图片
				styleData.loadImage(false, getWidth(), getHeight());

				// The flag is cleared right after the image load, so only that load sees it set.
				ManageUtils.flag = false;

				setBackgroundIcon(styleData.getImage());
			} else {
				setBackgroudColor(new Color(styleData.getBgColor()));
			}
		} else {
			// 按照布局区或默认属性设置
			StyleData styleData = layoutData.getStyle();
			// Fallback to the layout's own style; if that style is null, no background is set.
			if (styleData != null) {
				// 背景图片
				if (styleData.getImageData() != null) {
					// 加载图片
					styleData.loadImage(false, getWidth(), getHeight());

					setBackgroundIcon(styleData.getImage());
				}
				// 背景颜色
				else {
					
					setBackgroudColor(new Color(styleData.getBgColor()));
					
				}
			}
		}
	}

	/**
	 * 语音界面的标题栏填充text
	 */
	public void fillSpeechTitle() {
		// Reaches the first keyboard, its first area, that area's first row and the row's first
		// button, so the first area must be of the row kind.
		getSonPanel()[0].getSonPanel()[0].getSonPanel()[0].getSonButton()[0]
				.setText("请说出内容");
		// Only the font family changes; the size is copied from the button's current font.
		getSonPanel()[0].getSonPanel()[0].getSonPanel()[0].getSonButton()[0]
				.setFont(new Font("微软雅黑", Font.PLAIN, getSonPanel()[0]
						.getSonPanel()[0].getSonPanel()[0].getSonButton()[0]
						.getFont().getSize()));
	}

	/**
	 * 填充表情面板
	 */
	public void fillExpressionPanel() {

		// 填充表情候选栏
		fillExpressionCand();

		// 填充表情内容栏
		fillExpressionContent();

	}

	/**
	 * 根据表情键盘区的属性填充
	 */
	private void fillExpressionContent() {

		// 获取表情内容面板
		IMEAreaPanel exp = ((IMEAreaPanel) getSonPanel()[1].getSonPanel()[0]);

		// 区域面板
		AreaData exArea = exp.getAreaData();

		// 区域面板大小
		DimensData adata = exArea.getDimensData();

		// 表情按键的宽度和高度-----------------------------
		// 宽度
		int exButtonWidth = (exp.getWidth() - exp.getPadding().getmX1() - exp
				.getPadding().getmX2()) / adata.getRowCount();
		// 高度
		int exButtonHeight = (exp.getHeight() - exp.getPadding().getmY1() - exp
				.getPadding().getmY2()) / adata.getColumnCount();
		// --------------------------------------------------

		// 按键属性
		KeyData expKeyData = exArea.getKeyAttribute();
		
		// 按钮的数据的padding
		DimensData ddata = expKeyData.getDimensData();
		// The key's padding is measured against the whole area's width and height, and that one
		// DimensData object is shared by every button built below.
		ddata.measurePadding(exp.getWidth(), exp.getHeight());

		// 鼠标抬起的样式(只需加载图片即可)
		StyleData stateStyle = expKeyData.getBackStateSet().get(KeyState.NORMAL);
		// Only the NORMAL background image is loaded, and at one cell's size, so it fits each
		// button.
		if (stateStyle != null && stateStyle.getImageTag() != null) {
			stateStyle.loadImage(false, exButtonWidth, exButtonHeight);
		}

		// 按钮文本的样式
		StyleData styleData = null;
		// A positive theme type triggers a theme lookup; any exception during that lookup leaves
		// styleData null.
		if (expKeyData.getThemeType() > 0) {
			try {
				styleData = ThemeDataPool.msubjectset
						.getThemeKeyData(expKeyData.getThemeType())
						.getForegroundStyle(KeyState.NORMAL);
			} catch (Exception e) {
				styleData = null;
			}
		}

		// Reserves columnCount × rowCount slots; for example, 2 × 4 gives 8 buttons.
		exp.initializeSonButtons(adata.getColumnCount() * adata.getRowCount());

		// 初始化单例表情容器
		ExpressionImagePool eiPool = ExpressionImagePool.getInstance();

		// getRowCount is used as the number of buttons across and getColumnCount as the number of
		// lines down. Example: a 400×200 area with 10 padding on each side, a rowCount of 4 and a
		// columnCount of 2 gives 95×90 cells.
		for (int i = 0; i < adata.getColumnCount(); i++) {
			for (int j = 0; j < adata.getRowCount(); j++) {

				// 逐行逐列创建按键并定位
				exp.getSonButton()[j + i * adata.getRowCount()] = new IMEButton();
				// The slot index is j + i × rowCount, so in a grid 4 across, i=1 and j=2 gives
				// slot 6.
				exp.add(exp.getSonButton()[j + i * adata.getRowCount()]);

				// 大小及位置
				exp.getSonButton()[j + i * adata.getRowCount()].setSize(exButtonWidth, exButtonHeight);
				// 按键属性
				exp.getSonButton()[j + i * adata.getRowCount()].setKeyData(expKeyData);
				// Continuing the example, slot 6 sits at x = 2×95+10 = 200 and y = 1×90+10 = 100.
				exp.getSonButton()[j + i * adata.getRowCount()].setLocation(
						j * exButtonWidth + exp.getPadding().getmX1(),
						i * exButtonHeight + exp.getPadding().getmY1());

				// 表情索引
				int index = j + i * adata.getRowCount();
				// 获取表情图标
				ImageIcon icon = eiPool.getImageIcon(index);
				// 缩放图标
				Image expImage = icon.getImage();
				// Every emoji is scaled to 50×50 whatever the cell size. The pool is read at the
				// slot index, so it needs at least rows × columns icons.
				expImage = expImage.getScaledInstance(50, 50,
						Image.SCALE_DEFAULT);
				// Wrapping the scaled image in a new ImageIcon makes getIconWidth and
				// getIconHeight report its size for the centring below.
				icon = new ImageIcon(expImage);
				// 设置图标
				if (stateStyle != null && stateStyle.getImage() != null) {
					// Every cell shows the same NORMAL-state background image.
					exp.getSonButton()[j + i * adata.getRowCount()].setIcon(stateStyle.getImage());
				}
				// 显示表情的标签
				JLabel lab = new JLabel();
				// The emoji sits in its own label on top of the button, separate from the button's
				// icon.
				lab.setIcon(icon);

				// 设置居中居中显示
				exp.getSonButton()[j + i * adata.getRowCount()].setLayout(null);
				// The button has a null layout, so the label keeps these explicit bounds.
				lab.setSize(icon.getIconWidth(), icon.getIconHeight());
				// Centres the label in its cell: a 95×90 cell with a 50×50 icon puts it at (22,
				// 20).
				lab.setLocation(
						(exButtonWidth - icon.getIconWidth()) / 2,
						(exButtonHeight - icon.getIconHeight()) / 2);

				// Each label is added to its button, so the emoji moves with that button.
				exp.getSonButton()[j + i * adata.getRowCount()].add(lab);
			}
		}

	}

	/**
	 * 填充表情候选栏
	 */
	private void fillExpressionCand() {

		// 单例表情容器
		ExpressionImagePool eiPool = ExpressionImagePool.getInstance();
		// 显示候选标签
		JLabel expLabel = new JLabel();

		// 候选栏属性组
		DimensData mDim = ((IMEAreaPanel) mSonPanel[0].getSonPanel()[0])
				.getAreaData().getKeyAttribute().getDimensData();

		// 左
		int ekx1 = (int) ThemeUtils.getDimension(mDim.getMarginString()[0],
				getWidth());
		// 上
		int eky1 = (int) ThemeUtils.getDimension(mDim.getMarginString()[1],
				getHeight());
		// 右
		int ekx2 = (int) ThemeUtils.getDimension(mDim.getMarginString()[2],
				getWidth());
		// 下
		int eky2 = (int) ThemeUtils.getDimension(mDim.getMarginString()[3],
				getHeight());
		// 默认高度
		int logoh = mSonPanel[0].getSonPanel()[0].getHeight()
				- eky1 - eky2;
		// 默认宽度
		int logow = mSonPanel[0].getSonPanel()[0].getWidth()
				/ 5 - ekx1 - ekx2;

		// 表情高度和宽度相等
		if (logow > logoh)
			logow = logoh;
		// Makes the icon square using the smaller side. Margins are resolved against the layout's
		// size, but the base size comes from the first area: for a 500×60 area with margins of 5,
		// the height is 60−10 = 50 and the width is 500/5−10 = 90, giving 50×50.
		if (logow < logoh)
			logoh = logow;

		// 缩放图标。
		expLabel.setIcon(new ImageIcon(eiPool.getImageIcon(3).getImage()
				.getScaledInstance(logow, logoh, Image.SCALE_DEFAULT)));
		// Pool icon 3 is always the one shown, at the square size computed above.
		expLabel.setSize(logow, logoh);
		// The label's top-left corner sits at the left and top margins.
		expLabel.setLocation(ekx1, eky1);

		// The label goes into the first keyboard's first area, beside whatever that area already
		// holds.
		mSonPanel[0].getSonPanel()[0].add(expLabel);
		// A null layout keeps the label at the explicit bounds set above.
		mSonPanel[0].getSonPanel()[0].setLayout(null);
	}

	/**
	 * 设置透明度变化
	 * 
	 * @param value
	 */
	public void setAlpha(int value) {
		// Only the keyboards receive the value; this panel's own background is left unchanged.
		for (int i = 0; i < mSonPanleLength; i++) {
			((IMEKeyboardPanel) mSonPanel[i]).setAlpha(value);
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
			((IMEKeyboardPanel) mSonPanel[i]).changeKeyForeColor(color);
		}
	}

	/**
	 * 重新加载其子面板
	 */
	public void reload() {
		// The old children are dropped so that loadLayoutPanel builds a fresh tree from the stored
		// LayoutData.
		this.mSonPanel = null;
		this.removeAll();
		loadLayoutPanel();
		// The fill step depends on the remainder: ids 12 and 31 get the speech title, ids 18 and
		// 37 get the expression panel, and other ids get no fill.
		if (id % 19 == 12) {
			fillSpeechTitle();
		} else if(id % 19 == 18){
			fillExpressionPanel();
		}
		// Always runs last, overriding the location that loadLayoutPanel took from the data.
		setLocation(0,60);
		
	}

	/**
	 * 设置layout id
	 * @param tag
	 */
	public void setID(Integer tag) {
		// The Integer is auto-unboxed, so a null tag throws NullPointerException.
		this.id = tag;
	}


}
