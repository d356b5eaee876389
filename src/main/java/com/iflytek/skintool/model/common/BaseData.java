/*
 * Abstract node of a layout tree that sizes and positions its children inside its own box.
 * Subclasses supply the layout type, style and child list; this class holds the DimensData,
 * created on first read, plus a theme type and a tag. loadChild starts layout. layoutChild
 * resolves each child's margin, width and height against this element's content box, assigns x and
 * y, then resolves the child's padding and recurses into it. This element's own size and padding
 * must already be resolved before loadChild is called, since layoutChild reads them.
 */
package com.iflytek.skintool.model.common;

import com.iflytek.skintool.domin.LayoutType;
import com.iflytek.skintool.domin.Rectangle;

import java.util.ArrayList;

/**
 * 基本数据
 */
public abstract class BaseData implements Cloneable {

	/**
	 * Size, margin, padding and position of this element; never null once read through
	 * getDimensData.
	 */
	protected DimensData mDimensData;
	protected int mThemeType;
	protected String mTag;

	/**
	 * 获取布局方式
	 * @return 
	 */
	public abstract LayoutType getLayoutType();

	/**
	 * 设置尺寸，包括高，宽，margin,padding
	 * @param dimensdata 尺寸
	 */
	public void setDimensData(DimensData dimensdata) {
		// Stores the reference as given, so two elements handed the same object share every size
		// and position.
		mDimensData = dimensdata;
	}

	/**
	 * 获取尺寸，没有时新建
	 * @return DimensData对象
	 */
	public DimensData getDimensData() {
		if (mDimensData == null) {
			mDimensData = new DimensData();
		}
		return mDimensData;
	}

	/**
	 * 获取样式对象
	 */
	public abstract StyleData getStyle();

	/**
	 * 设置主题的类型，包括背景、按钮，窗口
	 * @param themetype 主题的类型
	 */
	public void setThemeType(int themetype) {
		mThemeType = themetype;
	}

	/**
	 * 获得主题类型 	包括背景、按钮，窗口
	 * @return 主题类型
	 */
	public int getThemeType() {
		return mThemeType;
	}

	/**
	 * 获取子元素
	 * @return 子元素，或者null
	 */
	public abstract ArrayList<BaseData> getChilds();

	/**
	 * super.clone copies fields shallowly, so the DimensData is cloned separately to keep the
	 * copy's sizes independent; the tag string stays shared.
	 */
	public BaseData clone() {
		BaseData result = null;
		try {
			result = (BaseData) super.clone();
		} catch (CloneNotSupportedException e) {
			return null;
		}

		if (null == result) {
			return null;
		}

		if (null != this.mDimensData) {
			result.mDimensData = this.mDimensData.clone();
		}
		return result;
	}

	/**
	 * 获取绝对x坐标
	 * @return x的float值
	 */
	protected float getAbsX() {
		// Reads through getDimensData, so calling this on an element without dimensions creates an
		// empty DimensData.
		return getDimensData().getAbsX();
	}
	
	/**
	 * 获取绝对y坐标
	 * @return y的float值
	 */
	protected float getAbsY() {
		return getDimensData().getAbsY();
	}
	
	/**
	 * 获取x坐标偏移量
	 * @return 
	 */
	protected float getOffsetXInView() {
		// Both offsets return 0 here and are protected so a subclass can override them;
		// layoutChild uses only the y offset, as the start of a vertical stack.
		return 0;
	}

	/**
	 * 获取y坐标偏移量
	 * @return
	 */
	protected float getOffsetYInView() {
		return 0;
	}

	/**
	 * 获取当前元素或子元素的测量尺寸
	 * @param width 宽
	 * @param height 高
	 */
	public void measure(float width, float height) {
		// An explicit width or height string wins when it resolves to a non-negative value;
		// otherwise the offered size is stored as is, so an element with no width string measured
		// with 320 ends up 320 wide.
		DimensData style = getDimensData();

		if (!style.measureWidth(width))
			style.setWidth(width);

		if (!style.measureHeight(height))
			style.setHeight(height);
	}

	/**
	 * 设置页面元素的id
	 * @param tag id
	 */
	public void setTag(String tag) {
		this.mTag = tag;
	}

	/**
	 * 获取页面id
	 * @return id
	 */
	public String getTag() {
		return mTag;
	}
	/**
	 * 设置styledata
	 * @param parentDimensData stylevalue数据
	 */
	public void setmDimensData(DimensData parentDimensData) {
		// Same effect as setDimensData: the reference is stored, not copied.
		this.mDimensData = parentDimensData;
	}

	/**
	 * 加载子视图
	 * @param land 是否是横屏
	 * @return 有子元素并已布局时为true
	 */
	public boolean loadChild(boolean land) {
		// Returns false for a null or empty child list without touching any child.
		ArrayList<BaseData> dataSet = getChilds();
		if (dataSet == null) {
			return false;
		}
		int count = dataSet.size();
		if (count == 0) {
			return false;
		}
		layoutChild(land, dataSet);
		return true;
	}

	/**
	 * 按当前布局方式测量并排列子元素
	 * @param land 是否是横屏
	 * @param datas 子元素
	 */
	public void layoutChild(boolean land, ArrayList<BaseData> datas) {
		// The content box is this element's size minus its own padding: a width of 200 with left
		// and right padding of 10 leaves 180 for children.
		DimensData dimens = this.getDimensData();
		float layoutWidth = dimens.getWidth();
		float layoutHeight = dimens.getHeight();
		Rectangle padding = dimens.getPadding();
		if (padding != null) {
			layoutWidth = layoutWidth - padding.mX1 - padding.mX2;
			layoutHeight = layoutHeight - padding.mY1 - padding.mY2;
		}
		float totalWidth = layoutWidth;
		float totalHeight = layoutHeight;
		int size = datas.size();
		if (size == 0) {
			return; // 没有子元素
		}

		switch (this.getLayoutType()) {
		default:
			break;

		case VERTICAL:
			float usedHeight = 0;
			ArrayList<BaseData> undefineHeightDatas = new ArrayList<BaseData>();
			// Margins are resolved for every child first, against the content box, because the
			// next loop needs all of them.
			for (int i = 0; i < size; i++) {
				BaseData data = datas.get(i);
				DimensData styleData = data.getDimensData();
				styleData.measureMargin(layoutWidth, layoutHeight);
			}
			for (int i = 0; i < size; i++) {
				BaseData data = datas.get(i);
				DimensData styleData = data.getDimensData();
				// Every child's top and bottom margin is taken off layoutHeight, so percentage
				// heights below resolve against the height left after margins, while totalHeight
				// keeps the full content height.
				layoutHeight -=  styleData.getMargin().mY1
						+ styleData.getMargin().mY2;
			}

			for (int i = 0; i < size; i++) {
				BaseData data = datas.get(i);
				DimensData styleData = data.getDimensData();

				// Children with a resolved height count toward usedHeight; the rest wait in
				// undefineHeightDatas to share what is left. Margins are added to usedHeight
				// either way.
				if (styleData.measureHeight(layoutHeight)) {
					usedHeight += styleData.getHeight();
				} else {
					undefineHeightDatas.add(data);
				}
				// Width is the explicit width minus horizontal margins when one resolves,
				// otherwise the content width minus horizontal margins.
				float leftWidth = layoutWidth;
				Rectangle margin = styleData.getMargin();
				if (margin != null) {
					usedHeight += margin.mY1 + margin.mY2;
					leftWidth = layoutWidth - margin.mX1 - margin.mX2;
				}

				// margin的补偿
				if (!styleData.measureWidth(layoutWidth))
					styleData.setWidth(leftWidth);
				else
					styleData.setWidth(styleData.getWidth() - margin.mX1
							- margin.mX2);
			}
			// Leftover height is split evenly among children without a height. With totalHeight
			// 300, one child 100 high with 10 top and 10 bottom margin, and one child with no
			// height or margin, 180 remains and the second child gets all 180. When nothing
			// remains, those children keep their earlier height.
			float remainHeight = totalHeight - usedHeight;
			if (remainHeight > 0 && undefineHeightDatas.size() > 0) {
				float averageHeight = remainHeight / undefineHeightDatas.size();
				for (BaseData data : undefineHeightDatas) {
					data.getDimensData().setHeight(averageHeight);
				}
			}

			// The running y starts at getOffsetYInView, which is 0 unless a subclass overrides it.
			float yOffset = getOffsetYInView();

			for (int i = 0; i < size; i++) {
				BaseData data = datas.get(i);
				DimensData dimensdata = data.getDimensData();
				Rectangle margin = dimensdata.getMargin();
				int mleft = 0;
				int mtop = 0;
				int mbottom = 0;
				int pleft = 0;
				int ptop = 0;
				if (margin != null) {
					mleft = margin.mX1;
					mtop = margin.mY1;
					mbottom = margin.mY2;
				}
				if (padding != null) {
					pleft = padding.mX1;
					ptop = padding.mY1;
				}
				dimensdata.setX(mleft + pleft);
				// 更新y
				yOffset += mtop;
				dimensdata.setY(yOffset + ptop);
				// After a child is placed, the offset moves past its height and bottom margin. The
				// child's padding is then resolved against its final size, before loadChild,
				// because the child's own layoutChild reads that padding.
				yOffset += dimensdata.getHeight() + mbottom;

				// 计算子视图的padding
				dimensdata.measurePadding(dimensdata.getWidth(),
						dimensdata.getHeight());

				// 对data子视图进行调用
				data.loadChild(land);
			}

			break;

		// 水平
		case HORIZONTAL:
			float usedWidth = 0;
			ArrayList<BaseData> undefineWidthDatas = new ArrayList<BaseData>();
			// The horizontal row mirrors the vertical case with the axes swapped: margins first,
			// then left and right margins come off layoutWidth, children with a resolved width add
			// to usedWidth, and the rest split the leftover width evenly.
			for (int i = 0; i < size; i++) {
				BaseData data = datas.get(i);
				DimensData dimensdata = data.getDimensData();
				dimensdata.measureMargin(layoutWidth, layoutHeight);
			}

			// 从可用宽度中减去所有子元素的左右margin
			for (int i = 0; i < size; i++) {
				BaseData data = datas.get(i);
				DimensData dimensdata = data.getDimensData();

				layoutWidth -= dimensdata.getMargin().mX1
						+ dimensdata.getMargin().mX2;
			}

			for (int i = 0; i < size; i++) {
				BaseData data = datas.get(i);
				DimensData dimensdata = data.getDimensData();

				if (dimensdata.measureWidth(layoutWidth)) {
					usedWidth += dimensdata.getWidth();
				} else {
					undefineWidthDatas.add(data);
				}
				float leftHeight = layoutHeight;
				Rectangle margin = dimensdata.getMargin();
				if (margin != null) {
					usedWidth += margin.mX1 + margin.mX2;
					leftHeight = layoutHeight - margin.mY1 - margin.mY2;
				}

				// Height is the explicit height minus vertical margins, or the content height
				// minus vertical margins when none resolves.
				if (!dimensdata.measureHeight(layoutHeight))
					dimensdata.setHeight(leftHeight);
				else
					dimensdata.setHeight(dimensdata.getHeight() - margin.mY1
							- margin.mY2);
			}

			float remainWidth = totalWidth - usedWidth;
			if (remainWidth > 0 && undefineWidthDatas.size() > 0) {
				float averageWidth = remainWidth / undefineWidthDatas.size();
				for (BaseData data : undefineWidthDatas) {
					data.getDimensData().setWidth(averageWidth);
				}
			}

			// The running x starts at 0. Each child sits at offset plus left margin plus this
			// element's left padding, and its y is just top margin plus top padding.
			float xOffset = 0;

			for (int i = 0; i < size; i++) {
				BaseData data = datas.get(i);
				DimensData dimensdata = data.getDimensData();
				Rectangle margin = dimensdata.getMargin();
				int mleft = 0;
				int mtop = 0;
				int mright = 0;
				int pleft = 0;
				int ptop = 0;
				if (margin != null) {
					mleft = margin.mX1;
					mtop = margin.mY1;
					mright = margin.mX2;
				}
				if (padding != null) {
					pleft = padding.mX1;
					ptop = padding.mY1;
				}

				xOffset += mleft;
				dimensdata.setX(xOffset + pleft);

				xOffset += dimensdata.getWidth() + mright;
				dimensdata.setY(mtop + ptop);

				// 计算子视图的padding
				dimensdata.measurePadding(dimensdata.getWidth(),
						dimensdata.getHeight());

				data.loadChild(land);
			}
			break;

		// 绝对布局
		case ABSOLUTE:
			// Children default to the full content box. x/y come from their coordinate strings,
			// then shift by left/top margin and this element's left/top padding.
			for (int i = 0; i < datas.size(); i++) {
				BaseData data = datas.get(i);
				DimensData dimesdata = data.getDimensData();

				dimesdata.measureMargin(layoutWidth, layoutHeight);
				if (!dimesdata.measureWidth(layoutWidth))
					dimesdata.setWidth(layoutWidth);

				if (!dimesdata.measureHeight(layoutHeight))
					dimesdata.setHeight(layoutHeight);
				// The return values are not checked, so a negative resolved coordinate is still
				// stored as the child's x or y.
				dimesdata.measureCoordinateX(layoutWidth);
				dimesdata.measureCoordinateY(layoutHeight);
				Rectangle margin = dimesdata.getMargin();
				int mleft = 0;
				int mtop = 0;
				int pleft = 0;
				int ptop = 0;
				if (margin != null) {
					mleft = margin.mX1;
					mtop = margin.mY1;
				}
				if (padding != null) {
					pleft = padding.mX1;
					ptop = padding.mY1;
				}

				dimesdata.setX(dimesdata.getX() + mleft + pleft);
				dimesdata.setY(dimesdata.getY() + mtop + ptop);

				// 计算子视图的padding
				dimesdata.measurePadding(dimesdata.getWidth(),
						dimesdata.getHeight());

				data.loadChild(land);
			}
			break;
		}

	}

}
