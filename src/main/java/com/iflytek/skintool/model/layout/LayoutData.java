/*
 * Holds one keyboard layout. It has a candidate area and a keyboard area, each either a plain
 * BaseData or a SelectorData of alternatives. It also keeps style, dimensions, layout direction,
 * handwriting support mode and several string attributes. The int overloads of setLayoutType and
 * setHcrSupport map integer codes to enums, and unknown codes fall back to a default. getChilds is
 * how the layout exposes its children: it resolves each SelectorData to its first alternative, so
 * a caller walking the tree sees at most two concrete children, candidate before keyboard.
 */
package com.iflytek.skintool.model.layout;

import com.iflytek.skintool.domin.LayoutType;
import com.iflytek.skintool.model.common.BaseData;
import com.iflytek.skintool.model.common.DimensData;
import com.iflytek.skintool.model.common.StyleData;

import java.util.ArrayList;

/**
 * 布局vo
 * 
 */
public class LayoutData extends BaseData {

	/**
	 * Handwriting support modes; setHcrSupport maps codes 1, 2 and 3 to the three values other
	 * than NONE.
	 */
	public enum HcrSupport {
		NONE, SUPPORT_SETTING, SUPPORT_FORCE_HALF, SUPPORT_FORCE_FULL
	};

	/**
	 * Plain flag with a getter and setter; nothing in this class reads it.
	 */
	private boolean isAllParser = false;

	/**
	 * May hold a SelectorData, in which case getChilds substitutes its first alternative.
	 */
	private BaseData mCandidateData;

	/**
	 * Like the candidate data, this may be a SelectorData that getChilds resolves to its first
	 * alternative.
	 */
	private BaseData mKeyboardData;

	private ComposingData mComposingData;

	/**
	 * Defaults to VERTICAL, the same value setLayoutType(int) picks for unknown codes.
	 */
	private LayoutType mLayoutType = LayoutType.VERTICAL;

	private StyleData mStyle;

	private String mCandidateStr;

	private String mKeyboardStr;

	private String mComposingStr;

	private String mStyleStr;

	private String mDimensStr;

	private float mBaseLineHeight;
	/**
	 * 判断是否加载过
	 */
	private boolean mLoaded;
	/**
	 * BaseLine高度字符串
	 */
	private String mBaseLineHeightStr;

	private String mShowModeString;
	private String preInputText;

	private HcrSupport mHcrSupport = HcrSupport.NONE;

	private boolean mMultiTouchSupport;

	private String mName;

	/**
	 * The style and the inherited mDimensData start as empty objects, so getStyle and
	 * getDimensData return non-null until a setter replaces them.
	 */
	public LayoutData() {
		mStyle = new StyleData();
		mDimensData = new DimensData();
	}

	public BaseData getCandidates() {
		return mCandidateData;
	}

	public void setCandidates(BaseData candidateArray) {
		mCandidateData = candidateArray;
	}

	public BaseData getKeyboards() {
		return mKeyboardData;
	}

	public void setKeyboards(BaseData keyboardArray) {
		mKeyboardData = keyboardArray;
	}

	public LayoutType getLayoutType() {
		return mLayoutType;
	}

	public void setLayoutType(LayoutType layoutType) {
		mLayoutType = layoutType;
	}

	/**
	 * Maps 0 to VERTICAL, 1 to HORIZONTAL and 2 to ABSOLUTE; any other code, such as -1 or 5,
	 * falls back to VERTICAL.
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

	public StyleData getStyle() {
		return mStyle;
	}

	public void setStyle(StyleData style) {
		mStyle = style;
	}

	public String getComposingStr() {
		return mComposingStr;
	}

	public void setComposingStr(String composingStr) {
		mComposingStr = composingStr;
	}

	public boolean isAllParser() {
		return isAllParser;
	}

	public void setAllParser(boolean isAllParser) {
		this.isAllParser = isAllParser;
	}

	public String getCandidateStr() {
		return mCandidateStr;
	}

	public void setCandidateStr(String candidateStr) {
		mCandidateStr = candidateStr;
	}

	public String getKeyboardStr() {
		return mKeyboardStr;
	}

	public void setKeyboardStr(String keyboardStr) {
		mKeyboardStr = keyboardStr;
	}

	public String getShowModeStr() {
		return mShowModeString;
	}

	public void setShowModeStr(String value) {
		mShowModeString = value;
	}

	public float getBaseLineHeight() {
		return mBaseLineHeight;
	}

	public void setBaseLineHeight(float height) {
		mBaseLineHeight = height;
	}

	public String getBaseLineHeightStr() {
		return mBaseLineHeightStr;
	}

	public void setBaseLineHeightStr(String heightStr) {
		mBaseLineHeightStr = heightStr;
	}

	public String getPreInputText() {
		return preInputText;
	}

	public void setPreInputText(String value) {
		preInputText = value;
	}

	public String getStyleStr() {
		return mStyleStr;
	}

	public void setStyleStr(String styleStr) {
		mStyleStr = styleStr;
	}

	public String getDimensStr() {
		return mDimensStr;
	}

	public void setDimensStr(String dimensStr) {
		mDimensStr = dimensStr;
	}

	public void setHcrRectString(String[] strRect) {
	}

	public void setName(String name) {
		mName = name;
	}

	public String getName() {
		return mName;
	}

	/**
	 * Maps 1 to SUPPORT_SETTING, 2 to SUPPORT_FORCE_HALF and 3 to SUPPORT_FORCE_FULL; 0 and every
	 * other code give NONE.
	 */
	public void setHcrSupport(int hcrSupport) {
		switch (hcrSupport) {
		case 1:
			mHcrSupport = HcrSupport.SUPPORT_SETTING;
			break;
		case 3:
			mHcrSupport = HcrSupport.SUPPORT_FORCE_FULL;
			break;
		case 2:
			mHcrSupport = HcrSupport.SUPPORT_FORCE_HALF;
			break;
		default:
			mHcrSupport = HcrSupport.NONE;
			break;
		}
	}

	public void setMultiTouchSupport(boolean multiTouchSupport) {
		mMultiTouchSupport = multiTouchSupport;
	}

	public HcrSupport getHcrSupport() {
		return mHcrSupport;
	}

	public boolean isMultiTouchSupport() {
		return mMultiTouchSupport;
	}

	/**
	 * Builds a new list on each call with the candidate first and the keyboard second, skipping
	 * whichever is null, so the list holds zero to two entries.
	 */
	@Override
	public ArrayList<BaseData> getChilds() {
		ArrayList<BaseData> keyboardSet = new ArrayList<BaseData>();

		if (mCandidateData != null) {
			// A selector stands for its first alternative. The selector's own dimensions are
			// copied onto that element before it is added, so it is laid out where the selector
			// sits. The selector's data set must be non-empty, since get(0) throws on an empty
			// list.
			if (mCandidateData instanceof SelectorData) {
				((SelectorData) mCandidateData).getDataSet().get(0)
						.setDimensData(mCandidateData.getDimensData());
				keyboardSet.add(((SelectorData) mCandidateData).getDataSet().get(
						0));
			} else {
				keyboardSet.add(mCandidateData);
			}
		}
		if (mKeyboardData != null) {
			if (mKeyboardData instanceof SelectorData) {
				((SelectorData) mKeyboardData).getDataSet().get(0)
						.setDimensData(mKeyboardData.getDimensData());
				keyboardSet.add(((SelectorData) mKeyboardData).getDataSet().get(
						0));
			} else {
				keyboardSet.add(mKeyboardData);
			}
		}
		return keyboardSet;
	}

	public void setLoaded(boolean mLoaded) {
		this.mLoaded = mLoaded;
	}

	public boolean isLoaded() {
		return mLoaded;
	}

	public void setComposing(ComposingData data) {
		mComposingData = data;
	}

	public ComposingData getComposingData() {
		return mComposingData;
	}

}
