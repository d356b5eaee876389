/*
 * Models an area made either of explicit rows of keys or of content strings, with one key cloned
 * per string from a key template. It also carries the area's style, dimensions and layout type,
 * plus separator style and layout, an animation and up-fade style data. clone deep-copies the
 * style, dimension, template and row objects, and resume takes settings from another area.
 * getChilds returns the rows when there are any, otherwise it builds the content keys on first
 * use, and getKeyData then indexes into them.
 */
package com.iflytek.skintool.model.layout;

import com.iflytek.skintool.domin.LayoutType;
import com.iflytek.skintool.domin.ThemeAttrType;
import com.iflytek.skintool.model.common.BaseData;
import com.iflytek.skintool.model.common.DimensData;
import com.iflytek.skintool.model.common.StyleData;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class AreaData extends BaseData {
		
	public enum SlipType
	{
		NONE,
		LEFT_RIGHT,
		UP_DOWN,
	};
	
	private AnimationData mAnimationData;
	private KeyData mKeyAttribute; //区域内按键的属性模板，按内容生成按键时使用
	private StyleData mStyle;
	private List<RowData> mRowSet;
	private StyleData mSeparatorStyleData;
	private DimensData mSeparatorDimensData;
	private LayoutType mSeparatorLayoutType;
	private LayoutType mLayoutType;
	private int mAreaType; 
	private List<String> mContents;
	/**
	 * Built from mContents on the first getChilds call that finds no rows; later changes to the
	 * contents or the template are not reflected.
	 */
	private List<KeyData> mKeyDataSet;
	private String mAttrModeString;
	
	//上滑动画需要设置的区分
	private StyleData mUp_Fade_Style = null;
	private DimensData mUp_Fade_Dimens = null;
	
	/**
	 * mThemeType and mDimensData come from BaseData; both layout types start as VERTICAL, and the
	 * style starts non-null.
	 */
	public AreaData() {
		super();
		mLayoutType = LayoutType.VERTICAL;
		mSeparatorLayoutType = LayoutType.VERTICAL;
		mThemeType = ThemeAttrType.AREA;
		mStyle = new StyleData();
		mDimensData = new DimensData();
	}

	public AreaData clone() {
		// Relies on BaseData.clone returning an AreaData, and passes a null from it on. Rows are
		// cloned one by one into a new list, while contents, cached keys, animation, the attribute
		// mode string and up-fade data are not replaced here.
		AreaData areaData = (AreaData)super.clone();
		if(areaData == null)
			return null;
		
		if(mLayoutType != null) {
			areaData.mLayoutType = mLayoutType;
		}
		if(mKeyAttribute != null) {
			areaData.mKeyAttribute = mKeyAttribute.clone();
		}
		if(mStyle != null)
			areaData.mStyle = mStyle.clone();
		if(mDimensData != null)
			areaData.mDimensData = mDimensData.clone();
		if(mSeparatorStyleData != null)
			areaData.mSeparatorStyleData = mSeparatorStyleData.clone();
		if(mSeparatorDimensData != null)
			areaData.mSeparatorDimensData = mSeparatorDimensData.clone();
		if(mSeparatorLayoutType != null) {
			areaData.mSeparatorLayoutType = mSeparatorLayoutType;
		}
		if(mRowSet != null) {
			List<RowData> rows = new ArrayList<RowData>();
			for(RowData row : mRowSet)
				rows.add(row.clone());
			areaData.mRowSet = rows;
		}
		return areaData;
	}
	
	/**
	 * Only the style is cloned; the key template, separator data and contents are shared with
	 * areaData, and rows, dimensions and animation stay as they were. areaData's style must be
	 * non-null because it is cloned without a check.
	 */
	public void resume(AreaData areaData) {
		if(areaData != null){
			this.mKeyAttribute = areaData.getKeyAttribute();
			this.mStyle = areaData.getStyle().clone();
			this.mSeparatorStyleData = areaData.getSeparatorStyleData();
			this.mSeparatorDimensData = areaData.getSeparatorDimensData();
			this.mSeparatorLayoutType = areaData.getSeparatorLayoutType();
			this.mLayoutType = areaData.getLayoutType();
			this.mAreaType = areaData.getAreaType();
			this.mContents = areaData.getContents();
		}
	}
	public KeyData getKeyAttribute() {
		return mKeyAttribute;
	}
	
	public void setKeyAttribute(KeyData keyAttribute) {
		this.mKeyAttribute = keyAttribute;
	}

	public StyleData getStyle() {
		return mStyle;
	}
	
	public void setStyle(StyleData style) {
		mStyle = new StyleData();
		mStyle = style;
	}
	
	public String getAttrModeStr(){
		return mAttrModeString;
	}
	
	public void setAttrModeStr(String value){
		this.mAttrModeString = value;
	}
	
	public StyleData getSeparatorStyleData() {
		return mSeparatorStyleData;
	}
	
	public void setSeparatorStyleData(StyleData separatorStyleData)	{
		mSeparatorStyleData = separatorStyleData;
	}
	
	public LayoutType getLayoutType() {
		return mLayoutType;
	}
	
	/**
	 * 0 gives VERTICAL, 1 HORIZONTAL and 2 ABSOLUTE, and any other code gives VERTICAL.
	 */
	public void setLayoutType(int layoutType) {
		switch (layoutType) {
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
	
	public List<RowData> getRowSet() {
		return mRowSet;
	}

	public void setRowSet(List<RowData> rowSet) {
		this.mRowSet = rowSet;
	}
	
	public void setAreaType(int type) {
		mAreaType = type;
	}
	
	public int getAreaType() {
		return mAreaType;
	}	

	public List<String> getContents() {
		return mContents;
	}

	public void setContents(List<String> contents) {
		this.mContents = contents;
	}
	
	public LayoutType getSeparatorLayoutType() {
		return mSeparatorLayoutType;
	}
		
	/**
	 * Only 0 and 1 are told apart; any other code, 2 included, gives VERTICAL.
	 */
	public void setSeparatorLayoutType(int separatorLayoutType) {
		switch (separatorLayoutType) {
		case 0:
			mSeparatorLayoutType = LayoutType.VERTICAL;			
			break;
		case 1:
			mSeparatorLayoutType = LayoutType.HORIZONTAL;
			break;
		default :
			mSeparatorLayoutType = LayoutType.VERTICAL;
			break;
		}
	}
	
     public void setSeparatorDimensData(DimensData mSeparatorDimensData) {
		this.mSeparatorDimensData = mSeparatorDimensData;
	}
	
	public DimensData getSeparatorDimensData() {
		if(mSeparatorDimensData == null)
			mSeparatorDimensData = new DimensData();
		return mSeparatorDimensData;
	}
	
	/**
	 * Returns null rather than an empty list when there are no rows; otherwise returns every row's
	 * keys in row order, with each selector expanded into the keys it holds.
	 */
	public ArrayList<KeyData> getAllKeys() {
		if(mRowSet != null && !mRowSet.isEmpty()) {
			ArrayList<KeyData> keys = new ArrayList<KeyData>();
			for(BaseData row : mRowSet)
				addKeysFromRow(keys, (RowData)row);
			return keys;
		} else
			return null;
	}
	
	/**
	 * Each entry, and each entry inside a selector, is cast to KeyData, so any other type there
	 * throws ClassCastException.
	 */
	private void addKeysFromRow(ArrayList<KeyData> keys, RowData rowData) {
		
		List<BaseData> rowKeys = rowData.getKeySet();
		if(rowKeys != null && !rowKeys.isEmpty()) {
			for(BaseData baseData : rowKeys) {
				if(baseData instanceof SelectorData) {
					for(BaseData keyData : ((SelectorData)baseData).getDataSet()) {
						keys.add((KeyData)keyData);
					}
				} else {
					keys.add((KeyData)baseData);
				}
			}
		}
	}
	
	/**
	 * Margins are measured first. When measureWidth returns false, a separator not laid out
	 * HORIZONTAL takes the full width, so width 300 gives 300. When measureHeight returns false, a
	 * HORIZONTAL one takes the full height, and padding is measured only in that case.
	 */
	public void styleSeparatorMeasure(float width, float height, DimensData style) {
		if(style != null) {
			style.measureMargin(width, height);
			
			if(!style.measureWidth(width)) {
				switch (mSeparatorLayoutType) {
				case HORIZONTAL:
					break;
				default:
					style.setWidth(width);
				}
			}
			
			if(!style.measureHeight(height)) {
				switch (mSeparatorLayoutType) {
				case HORIZONTAL:
					style.setHeight(height);
					break;
				default:
					break;
				}
				
				style.measurePadding(width, height);
			}
			
		}
	}
	
	/**
	 * @param parserResult 动画结构指针
	 */
	public void setAnimation(Object parserResult){
		// Any argument other than an AnimationData or null throws ClassCastException.
		this.mAnimationData = (AnimationData)parserResult;
	}
	
	/**
	 * @return 动画结构指针
	 */
	public AnimationData getAnimation() {
		return mAnimationData;
	}
	
	public void setUp_Fade_Style(StyleData Up_Fade_Style) {
		this.mUp_Fade_Style = Up_Fade_Style;
	}

	public StyleData getUp_Fade_Style() {
		return mUp_Fade_Style;
	}
	
	public DimensData getUp_Fade_Dimens() {
		return mUp_Fade_Dimens;
	}

	public void setUp_Fade_Dimens(DimensData Up_Fade_Dimens) {
		this.mUp_Fade_Dimens = Up_Fade_Dimens;
	}
	
	/**
	 * Rows take priority: when mRowSet is non-null, even if empty, a new list of the same rows is
	 * returned. Otherwise, if there is at least one content string, the cached keys are built if
	 * needed and returned in a new list. With neither, the result is null.
	 */
	public ArrayList<BaseData> getChilds(){
		ArrayList<BaseData> rowDataSet = new ArrayList<BaseData>();
		BaseData baseData;
		BaseData key;
		List<BaseData> keyDataSet;
		if(mRowSet != null){
			Iterator<RowData> iterator = mRowSet.iterator();
			while(iterator.hasNext()){
				baseData = iterator.next();
				rowDataSet.add(baseData);
			}
			return rowDataSet;
		}
		else{
			if(getContents() != null && getContents().size() > 0){
				keyDataSet = new ArrayList<BaseData>();
				if(mKeyDataSet == null){
					fillKeySet();
				}
				Iterator keyIterator = mKeyDataSet.iterator();
				while(keyIterator.hasNext()){
					key = (BaseData)keyIterator.next();
					keyDataSet.add(key);
				}
				return (ArrayList)keyDataSet;
			}	
		}
		
		return null;
	}
	
	/**
	 * Makes one key per content string, each cloned from mKeyAttribute with its text set, so
	 * contents "a" and "b" give two template copies labelled "a" and "b". mKeyAttribute must be
	 * set first.
	 */
	private void fillKeySet(){
		mKeyDataSet = new ArrayList<KeyData>();
		for(int i=0;i<getContents().size();i++){
			KeyData keyData = mKeyAttribute.clone();
			keyData.setText(getContents().get(i));
			mKeyDataSet.add(keyData);
		}
	}
	
	/**
	 * Returns null until getChilds has built the content keys; an index outside them throws
	 * IndexOutOfBoundsException.
	 */
	public KeyData getKeyData(int index){
		if(mKeyDataSet == null){
			return null;
		}
		else{
			return mKeyDataSet.get(index);
		}
	}
}
