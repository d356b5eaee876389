/*
 * Groups alternative children for one slot, with its own dimensions and layout direction.
 * LayoutData and RowData resolve a selector to element 0 of this set and copy the selector's
 * dimensions onto it. clone deep-copies every element and the dimensions.
 */
package com.iflytek.skintool.model.layout;

import com.iflytek.skintool.domin.LayoutType;
import com.iflytek.skintool.model.common.BaseData;
import com.iflytek.skintool.model.common.DimensData;
import com.iflytek.skintool.model.common.StyleData;

import java.util.ArrayList;
import java.util.List;

/**
 * selector vo
 */
public class SelectorData extends BaseData {

	private List<BaseData> mDataSet;
	private LayoutType mLayoutType = LayoutType.VERTICAL;

	public SelectorData() {
		mDimensData = new DimensData();
	}

	public void setKeySet(List<BaseData> dataSet) {
		mDataSet = dataSet;
	}

	public List<BaseData> getDataSet() {
		return mDataSet;
	}

	public void setDimens(DimensData dimens) {
		this.mDimensData = dimens;
	}

	/**
	 * Null items are ignored, and the list is created on the first add.
	 */
	public void addData(BaseData data) {
		if (data == null)
			return;
		if (mDataSet == null) {
			mDataSet = new ArrayList<BaseData>();
		}
		mDataSet.add(data);
	}

	/**
	 * A null list is ignored, unlike setKeySet, which stores null as given.
	 */
	public void setData(List<BaseData> datas) {
		if (datas == null)
			return;
		mDataSet = datas;
	}

	public void setLayoutType(LayoutType type) {
		mLayoutType = type;
	}

	@Override
	public LayoutType getLayoutType() {
		return mLayoutType;
	}

	@Override
	public SelectorData clone() {
		SelectorData data = (SelectorData) super.clone();
		if (data == null)
			return null;
		if (mDataSet != null) {
			List<BaseData> tmpList = new ArrayList<BaseData>();
			for (BaseData keyData : mDataSet) {
				tmpList.add(keyData.clone());
			}
			data.mDataSet = tmpList;
		}
		if (mDimensData != null) {
			data.mDimensData = mDimensData.clone();
		}
		return data;
	}

	@Override
	protected float getOffsetXInView() {
		return mDimensData.getX();
	}

	@Override
	protected float getOffsetYInView() {
		return mDimensData.getY();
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
	 * Always null; a selector has no style of its own.
	 */
	@Override
	public StyleData getStyle() {
		return null;
	}

	/**
	 * Returns a new list holding the same elements, or null when no data set exists, so callers
	 * must handle null rather than an empty list.
	 */
	@Override
	public ArrayList<BaseData> getChilds() {
		if (mDataSet == null) {
			return null;
		}
		ArrayList<BaseData> modeDataSet = new ArrayList<BaseData>();

		for (BaseData data : mDataSet) {
			modeDataSet.add(data);
		}

		return modeDataSet;
	}
}
