/*
 * Turns an array of balloon texts into one row of keys inside an area, sized against a 480-unit
 * design width and height. loadBalloonData clones the area's key template once per text and sets
 * the text on it. It measures each key, sizes the row to fit the keys, and then sizes the area to
 * fit the row plus its padding. The highlight index is stored alongside the texts for callers.
 */
package com.iflytek.skintool.model.layout;

import com.iflytek.skintool.domin.KeyGravity;
import com.iflytek.skintool.domin.LayoutType;
import com.iflytek.skintool.domin.Rectangle;
import com.iflytek.skintool.model.common.DimensData;

import java.util.ArrayList;

/**
 * 可选气泡
 */
public class SelectableBalloonData extends BalloonData {
	private String[] mTextes;

	private int mHlIndex;

	private AreaData mAreaData;

	public void setBalloonArea(AreaData area) {
		mAreaData = area;
	}
	
	public AreaData getBalloonAreaData() {
		return mAreaData;
	}

	public void setText(String[] textes, int highLightIndex) {
		mTextes = textes;
		mHlIndex = highLightIndex;
	}

	public String[] getText() {
		return mTextes;
	}

	public int getHlIndex() {
		return mHlIndex;
	}

	/**
	 * Returns false without touching the area when there is no area or no texts; an empty array
	 * counts as no texts.
	 */
	public boolean loadBalloonData() {
		if (mAreaData == null || mTextes == null || mTextes.length <= 0)
			return false;

		RowData rowData = null;
		ArrayList<RowData> rowSet = (ArrayList<RowData>) mAreaData.getRowSet();
		// With no rows, a new HORIZONTAL row is created and stored in the area. Otherwise the
		// first row is reused and its old keys are cleared, so repeated loads do not pile up keys.
		if (rowSet == null || rowSet.isEmpty()) {
			rowData = new RowData();
			rowData.setLayoutType(LayoutType.HORIZONTAL);
			if (rowSet == null) {
				rowSet = new ArrayList<RowData>();
			}
			rowSet.add(rowData);
			mAreaData.setRowSet(rowSet);
		} else {
			rowData = rowSet.get(0);
			rowData.removeAllKeyData();
		}

		// 按设计尺寸测量
		DimensData areaDimens = mAreaData.getDimensData();
		areaDimens.measurePadding(480.0F, 480.0F);
		// A vertical row measures the area's width, and any other direction measures its height;
		// the other dimension comes from summing the keys.
		switch (rowData.getLayoutType()) {
		case VERTICAL:
			areaDimens.measureWidth(480.0F);
			break;

		default:
			areaDimens.measureHeight(480.0F);
			break;
		}

		SubKeyData subKeyData = null;
		KeyData keyData = null;
		DimensData keyDimens = null;
		int width = 0;
		int height = 0;
		int count = mTextes.length;
		for (String text : mTextes) {
			// Each key is a fresh clone of the area's key template, so setting its text leaves the
			// template unchanged.
			keyData = mAreaData.getKeyAttribute().clone();
			subKeyData = keyData.getDefaultSubKeyData();
			if (subKeyData == null) {
				subKeyData = new SubKeyData();
				subKeyData.setGravity(KeyGravity.CENTER);
				subKeyData.setDefaultOperation();
				subKeyData.setText(text);
				keyData.addSubKeyDataForGravity(subKeyData);
			}
			subKeyData.setText(text);
			rowData.addKeyData(keyData);

			keyDimens = keyData.getDimensData();
			keyDimens.measurePadding(480.0F, 480.0F);
			keyDimens.measureMargin(480.0F, 480.0F);
			switch (rowData.getLayoutType()) {
			case VERTICAL:
				keyDimens.measureHeight(480.0F);
				keyData.measure(480.0F, 0);
				break;

			default:
				keyDimens.measureWidth(480.0F);
				keyData.measure(0, 800.0F);
				break;
			}
			Rectangle margin = keyDimens.getMargin();
			int mleft = 0;
			int mright = 0;
			int mtop = 0;
			int mbottom = 0;
			if (margin != null) {
				mleft = margin.mX1;
				mright = margin.mX2;
				mtop = margin.mY1;
				mbottom = margin.mY2;
			}
			// Both sums grow for every key, but only the one along the row's direction is used
			// below.
			width += mleft + keyDimens.getWidth() + mright;
			height += mtop + keyDimens.getHeight() + mbottom;

			switch (rowData.getLayoutType()) {
			case VERTICAL:
				// Integer division splits the row evenly. With 3 texts each key gets "33%p", so
				// the shares total 99 rather than 100.
				keyDimens.setHeightString(String.valueOf(100 / count) + "%p");
				break;

			default:
				keyDimens.setWidthString(String.valueOf(100 / count) + "%p");
				break;
			}
		}

		DimensData rowDimens = rowData.getDimensData();
		switch (rowData.getLayoutType()) {
		case VERTICAL:
			rowDimens.setHeight(height);
			rowDimens.setWidth(areaDimens.getWidth());
			break;

		default:
			rowDimens.setWidth(width);
			rowDimens.setHeight(areaDimens.getHeight());
			break;
		}

		Rectangle margin = rowDimens.getMargin();
		int mleft = 0;
		int mright = 0;
		int mtop = 0;
		int mbottom = 0;
		if (margin != null) {
			mleft = margin.mX1;
			mright = margin.mX2;
			mtop = margin.mY1;
			mbottom = margin.mY2;
		}
		Rectangle padding = areaDimens.getPadding();
		int pleft = 0;
		int pright = 0;
		int ptop = 0;
		int pbottom = 0;
		if (padding != null) {
			pleft = padding.mX1;
			pright = padding.mX2;
			ptop = padding.mY1;
			pbottom = padding.mY2;
		}
		// The area wraps the row. For a row 300 wide with no row margin and 10 of padding on each
		// side, the area width becomes 320.
		areaDimens.setWidth(pleft + mleft + rowDimens.getWidth() + mright
				+ pright);
		areaDimens.setHeight(ptop + mtop + rowDimens.getHeight() + mbottom
				+ pbottom);

		return true;
	}
}
