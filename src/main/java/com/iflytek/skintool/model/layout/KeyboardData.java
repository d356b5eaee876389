/*
 * Top-level layer of a layout. It holds a style, a layout direction, a container type, a data-type
 * enum, a keyboard type number and a list of children that are SelectorData or AreaData.
 * setLayoutType and setKeyboardDataType map int codes to enums, and unknown codes fall back to
 * VERTICAL and KEYBOARD. getAllKeys and getChilds walk the child list and descend one level into
 * each SelectorData. getChilds keeps only a selector's first entry, after giving it the selector's
 * dimensions. clone copies the style, the dimensions and each child.
 */
package com.iflytek.skintool.model.layout;

import com.iflytek.skintool.domin.LayoutType;
import com.iflytek.skintool.model.common.BaseData;
import com.iflytek.skintool.model.common.StyleData;

import java.util.ArrayList;
import java.util.List;

/***
 * 最外层图层类，包括键盘、候选、菜单等所有元素。
 *
 */
public class KeyboardData extends BaseData {

	public enum KeyboardDataType {
		KEYBOARD,
		CAND,
		SPEECH,
		MENU,
	}

	public enum ContainerType {
		VIEWGROUP,
		VIEWFLIPPER,
	}

	/*布局所包含的属性*/
	private StyleData mStyle;
	/*布局内各元素的布局方式*/
	private LayoutType mLayoutType = LayoutType.VERTICAL;
	/*存放childset的list*/
	private List<BaseData> mAreaDataSet;
	private ContainerType mKeyboardType = ContainerType.VIEWGROUP;
	private KeyboardDataType mKeyboardDataType = KeyboardDataType.KEYBOARD;
	//键盘类型
	private int mKeyBoardType;
	public void setKeyBoardType(int keyBoardType){
		mKeyBoardType = keyBoardType;
	}

	public int getKeyBoardType() {
		return mKeyBoardType;
	}

	private String mStyleTag;


	public KeyboardData() {
		mStyle = new StyleData();
	}

	@Override
	public KeyboardData clone(){
		KeyboardData ret = null;
		// BaseData.clone makes the base copy, and the style, dimensions and child list are then
		// replaced with clones so they are not shared with the copy.
		ret = (KeyboardData)super.clone();
		if (ret == null) {
			return null;
		}

		if(mStyle != null){
			ret.mStyle = mStyle.clone();
		}

		if(mDimensData != null){
			ret.mDimensData = mDimensData.clone();
		}

		if(mAreaDataSet != null){
			List<BaseData> tempDatas = new ArrayList<BaseData>();
			for (BaseData data : mAreaDataSet) {
				tempDatas.add(data.clone());
			}
			ret.mAreaDataSet = tempDatas;
		}
		return ret;
	}

	public void setKeyboardType(ContainerType containerType){
		mKeyboardType = containerType;
	}

	public ContainerType getKeyboardType(){
		return mKeyboardType;
	}

	public void resume(KeyboardData tempObject) {
		// A null argument does nothing. Otherwise tag, style, layout type and child list are taken
		// by reference, while container type, data type and dimensions keep their current values.
		if(tempObject != null){
			mTag = tempObject.mTag;
			mStyle = tempObject.mStyle;
			mLayoutType = tempObject.mLayoutType;
			mAreaDataSet = tempObject.mAreaDataSet;
		}
	}

	/**
	 *  得到style
	 * */
	public StyleData getStyle(){
		return mStyle;
	}

	public void setStyle(StyleData styleData){
		mStyle = new StyleData();
		mStyle = styleData;
	}

	public void setStyleTag(String tag){
		// A null tag is ignored, so an earlier tag stays in place.
		if(tag != null){
			mStyleTag = tag;
		}
	}

	private String ShowModeString;

	public void setShowModeStr(String modeStr){
		ShowModeString = modeStr;
	}

	public String getShowModeStr(){
		return ShowModeString;
	}

	public LayoutType getLayoutType() {
		return mLayoutType;
	}

	public void setLayoutType(int layoutType){
		switch (layoutType){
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

	/**
	 *  得到childset
	 * */
	public List<BaseData> getAreaDataSet(){
		return mAreaDataSet;
	}

	public void setAreaSet(List<BaseData> areaDataSet){
		mAreaDataSet = areaDataSet;
	}

	/**
	 * 获取当前类的所有键对象
	 * @return 返回当前类的所有键对象,如果没有返回null
	 */
	public ArrayList<KeyData> getAllKeys(){
		// Returns null, not an empty list, when there are no children.
		if(mAreaDataSet == null || mAreaDataSet.isEmpty()){
			return null;
		}
		ArrayList<KeyData> retList = new ArrayList<KeyData>();

		for(BaseData baseData : mAreaDataSet){
			// A selector contributes the keys of every area it holds; e.g. a selector with two
			// areas adds both areas' keys. Any child that is not a SelectorData is cast to
			// AreaData, so every such child must be an AreaData.
			if(baseData instanceof SelectorData){
				for(BaseData data : ((SelectorData)baseData).getDataSet()){
					ArrayList<KeyData> keylist = ((AreaData)data).getAllKeys();
					if(keylist != null){
						retList.addAll(keylist);
					}
				}
			}else{
				ArrayList<KeyData> keylist = ((AreaData)baseData).getAllKeys();
				if(keylist != null){
					retList.addAll(keylist);
				}
			}
		}
		return retList;
	}

	public KeyboardDataType getKeyboardDataType() {
		return mKeyboardDataType;
	}

	public void setKeyboardDataType(int keyboardDataType) {
		switch (keyboardDataType){
			case 0:
				mKeyboardDataType = KeyboardDataType.KEYBOARD;
				break;
			case 1:
				mKeyboardDataType = KeyboardDataType.CAND;
				break;
			case 2:
				mKeyboardDataType = KeyboardDataType.SPEECH;
				break;
			case 3:
				mKeyboardDataType = KeyboardDataType.MENU;
				break;
			default:
				mKeyboardDataType = KeyboardDataType.KEYBOARD;
				break;
		}
	}

	@Override
	public ArrayList<BaseData> getChilds() {
		ArrayList<BaseData> areaSet = new ArrayList<BaseData>();
		for(BaseData baseData : mAreaDataSet){
			if(baseData instanceof SelectorData){
				((SelectorData)baseData).getDataSet().get(0).setDimensData(baseData.getDimensData());
				areaSet.add(((SelectorData)baseData).getDataSet().get(0));
			}else{
				areaSet.add(baseData);
			}
		}
		return areaSet;
	}
}
