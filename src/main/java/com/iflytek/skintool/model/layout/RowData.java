/*
 * Holds one row of a keyboard area: its keys, a layout direction, a style, dimensions and a tag.
 * Keys are appended with addKeyData or replaced as a whole list. getChilds hands layout code the
 * concrete keys, resolving each SelectorData to its first alternative. clone deep-copies the style
 * and the keys so that a template row can be reused.
 */
package com.iflytek.skintool.model.layout;

import com.iflytek.skintool.domin.LayoutType;
import com.iflytek.skintool.model.common.BaseData;
import com.iflytek.skintool.model.common.DimensData;
import com.iflytek.skintool.model.common.StyleData;

import java.util.ArrayList;
import java.util.List;

/**
 * 行vo
 * 
 */
public class RowData extends BaseData {

	// 每行的布局方式
	private LayoutType mLayoutType = LayoutType.VERTICAL;

	// 行的样式
	private StyleData mStyleData;

	// 行中的按键列表
	private List<BaseData> mKeySet;

	// 行标记
	private String mRowTag;

	public RowData() {
		mStyleData = new StyleData();
		mDimensData = new DimensData();
	}

	/**
	 * Uses the same code table as LayoutData: 0 VERTICAL, 1 HORIZONTAL, 2 ABSOLUTE, and anything
	 * else VERTICAL.
	 */
	public void setLayoutType(int layoutWay) {

		switch (layoutWay) {
		case 0:
			mLayoutType = LayoutType.VERTICAL;
			break;
		case 1:
			mLayoutType = LayoutType.HORIZONTAL;
			break;
		case 2:
			mLayoutType = LayoutType.ABSOLUTE;
			break;
		default:
			mLayoutType = LayoutType.VERTICAL;
			break;
		}
	}

	public void setLayoutType(LayoutType type) {
		mLayoutType = type;
	}

	@Override
	public LayoutType getLayoutType() {
		return mLayoutType;
	}

	public void setRowTag(String tag) {
		mRowTag = tag;
	}

	public String getRowTag() {
		return mRowTag;
	}

	public void setStyleDataTag(String styleDataTag) {
	}

	public void setStyleData(StyleData styleData) {
		mStyleData = styleData;
	}

	@Override
	public StyleData getStyle() {
		return mStyleData;
	}

	/**
	 * Stores the caller's list itself, so later addKeyData and removeAllKeyData calls change that
	 * same list.
	 */
	public void setKeySet(List<BaseData> keySet) {
		mKeySet = keySet;
	}

	/**
	 * Creates the list on the first add, so a row built only through this method never has a null
	 * key set.
	 */
	public void addKeyData(BaseData keyData) {
		if (mKeySet == null) {
			mKeySet = new ArrayList<BaseData>();
		}
		mKeySet.add(keyData);
	}

	public List<BaseData> getKeySet() {
		return mKeySet;
	}

	/**
	 * Style and each key are cloned through their own clone. Null keys are dropped, so the copy
	 * can hold fewer keys. A null key set returns without a new list.
	 */
	@Override
	public RowData clone() {
		RowData rowData = (RowData) super.clone();
		if (rowData == null)
			return null;
		if (mStyleData != null) {
			rowData.mStyleData = mStyleData.clone();
		}
		if (mKeySet == null)
			return rowData;
		// keyset
		List<BaseData> tmpList = new ArrayList<BaseData>();
		for (BaseData base : mKeySet) {
			if (base == null)
				continue;
			tmpList.add(base.clone());
		}
		rowData.mKeySet = tmpList;

		return rowData;
	}

	@Override
	public void setDimensData(DimensData dimensData) {
		mDimensData = dimensData;
	}

	/**
	 * Empties the existing list rather than dropping it, keeping the same list object for later
	 * adds.
	 */
	public void removeAllKeyData() {
		if (mKeySet != null) {
			mKeySet.clear();
		}
	}

	@Override
	protected float getAbsX() {
		return mDimensData.getAbsX();
	}

	@Override
	protected float getAbsY() {
		return mDimensData.getAbsY();
	}

	/**
	 * Needs a non-null key set, since the loop does not check for null. A selector contributes its
	 * first alternative, which takes the selector's dimensions when those are non-null.
	 */
	@Override
	public ArrayList<BaseData> getChilds() {
		ArrayList<BaseData> keyDataSet = new ArrayList<BaseData>();
		for (BaseData baseData : mKeySet) {
			if (baseData instanceof SelectorData) {
				if (baseData.getDimensData() != null) {
					((SelectorData) baseData).getDataSet().get(0)
							.setDimensData(baseData.getDimensData());
				}

				keyDataSet.add(((SelectorData) baseData).getDataSet().get(0));
			} else {
				keyDataSet.add(baseData);
			}
		}
		return keyDataSet;
	}
}
