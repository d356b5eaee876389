/*
 * Holds the subject data parsed from subject.ini in a public static field and resolves theme
 * entries for specific layout elements. Each lookup walks a fixed child path inside
 * LayoutDataPool's list (index 0, the first layout type's Py_9 layout, or index 12, its Speech
 * layout), reads that element's theme type and asks SubjectData for the matching entry.
 * LayoutDataPool.initPool must have run, and initPool here must have replaced the empty
 * SubjectData, for lookups to find data.
 */
package com.iflytek.skintool.model.pool;

import com.iflytek.skintool.model.layout.AreaData;
import com.iflytek.skintool.model.layout.KeyData;
import com.iflytek.skintool.model.layout.KeyboardData;
import com.iflytek.skintool.model.layout.SelectorData;
import com.iflytek.skintool.model.theme.SubjectData;
import com.iflytek.skintool.model.theme.ThemeAreaData;
import com.iflytek.skintool.model.theme.ThemeKeyData;
import com.iflytek.skintool.model.theme.ThemeKeyboardData;
import com.iflytek.skintool.parser.theme.SubjectParser;

import java.io.FileNotFoundException;

/**
 * 主题数据对象池
 * 
 */
public class ThemeDataPool {

	/** 主题数据集 */
	public static SubjectData msubjectset;

	/** 主题布局解析器 */
	private SubjectParser msubjectparser;

	
	/**
	 * 构造函数
	 */
	public ThemeDataPool() {
		// Each new instance replaces the shared static data with an empty SubjectData, which every
		// static method then sees.
		msubjectset = new SubjectData();
	}

	/**
	 * 资源初始化
	 * @throws FileNotFoundException
	 */
	public void initPool() throws FileNotFoundException {

		msubjectset = null;
		msubjectparser = new SubjectParser(null);
		msubjectparser.setFileName("subject.ini");// 加载布局文件
		msubjectparser.setParserObject(0);

		// 获得所有的主题数据
		msubjectset = msubjectparser.getmSuBjectData();
	}

	/**
	 * 主题数据集获取
	 * 
	 * @return 主题数据集类型SubjectData
	 */
	public SubjectData getSubjectData() {

		return msubjectset;
	}

	/**
	 * 释放主题布局数据
	 */
	public static void clearPool() {
		msubjectset = null;
		// After clearing, the field holds an empty SubjectData rather than null, so lookups still
		// have an object to call.
		msubjectset = new SubjectData();
	}

	/**
	 * 根据布局信息，找到备选区字符按键对应的主数据
	 * @return 主题数据备选区字符按键主数据
	 */
	public static ThemeKeyData getThemeCandCharKeyData() {
		KeyData keyData = null;
		try {
			// Any failure while walking the path, such as a missing child or a wrong type in a
			// cast, is caught and leaves keyData null.
			keyData = ((AreaData) ((KeyboardData) ((SelectorData) LayoutDataPool.getLayoutDataSetData().get(0).getCandidates()).getDataSet().get(1)).getAreaDataSet().get(0)).getKeyAttribute();
		} catch (Exception e) {

		}
		ThemeKeyData themeKeyData = null;
		// Theme type 0 is not looked up; the method returns null in that case and also when the
		// lookup itself throws.
		if(keyData != null && keyData.getThemeType() != 0) {
			try {
				themeKeyData = msubjectset.getThemeKeyData(keyData.getThemeType());
			} catch (Exception e) {

			}
		}
		return themeKeyData;
	}
	
	/**
	 * 根据布局信息，找到主题数据对应的备选区主数据
	 * @return 主题数据备选区主数据
	 */
	public static ThemeKeyboardData getThemeCandData(){
		// Unlike the method above, navigation errors here are not caught and reach the caller;
		// only theme type 0 yields null.
		KeyboardData keyboardData =  (KeyboardData)( (SelectorData)LayoutDataPool.getLayoutDataSetData().get(0).getCandidates() ).getChilds().get(0);
		ThemeKeyboardData themeKeyboardData = null;
		if ( keyboardData.getThemeType() != 0) {
			themeKeyboardData = msubjectset.getKeyBoard(keyboardData.getThemeType());
		}		
		return themeKeyboardData;
	}
	
	/**
	 * 根据布局信息，找到组合键对应的主数据
	 * @return 主题数据组合键主数据
	 */
	public static ThemeKeyData getComboKeyData() {
		KeyData keyData = (KeyData)LayoutDataPool.getLayoutDataSetData().get(0).getKeyboards().getChilds().get(0).getChilds().get(0);
		return msubjectset.getThemeKeyData(keyData.getThemeType());
	}
	
	/**
	 * 根据布局信息，找到普通按键对应的主数据
	 * @return 主题数据普通键主数据
	 */
	public static ThemeKeyData getNormalKeyData() {
		
		KeyData keyData = (KeyData)LayoutDataPool.getLayoutDataSetData().get(0).getKeyboards().getChilds().get(1).getChilds().get(1).getChilds().get(1);
		return msubjectset.getThemeKeyData(keyData.getThemeType());
	}
	
	/**
	 * 根据布局信息，找到语音标题按键对应的主数据
	 * @return 主题数据语音标题按键主数据
	 */
	public static ThemeKeyData getSpeechTitleKeyData() {
		
		// The three speech lookups share the path through the first child of layout 12 and differ
		// only in the next index: 0 for the title, 1 for the language key, 3 for the button.
		KeyData keyData = (KeyData)LayoutDataPool.getLayoutDataSetData().get(12).getChilds().get(0).getChilds().get(0).getChilds().get(0).getChilds().get(0);
		return msubjectset.getThemeKeyData(keyData.getThemeType());

	}
	
	/**
	 * 根据布局信息，找到语音语言按键对应的主数据
	 * @return 主题数据语音语言按键主数据
	 */
	public static ThemeKeyData getSpeechLanguageKeyData() {
		KeyData keyData = (KeyData)LayoutDataPool.getLayoutDataSetData().get(12).getChilds().get(0).getChilds().get(1).getChilds().get(0).getChilds().get(0);
		return msubjectset.getThemeKeyData(keyData.getThemeType());

	}
	
	/**
	 * 根据布局信息，找到语音按钮对应的主数据
	 * @return 主题数据语音按钮主数据
	 */
	public static ThemeKeyData getSpeechBtnKeyData() {
		KeyData keyData = (KeyData)LayoutDataPool.getLayoutDataSetData().get(12).getChilds().get(0).getChilds().get(3).getChilds().get(0).getChilds().get(0);
		return msubjectset.getThemeKeyData(keyData.getThemeType());
	}
	
	/**
	 * 根据布局信息，找到组合区域对应的主数据
	 * @return 主题数据组合区域主数据
	 */
	public static ThemeAreaData getComboAreaData() {
		// Returns area data for the same first keyboard child whose own first child
		// getComboKeyData reads.
		AreaData areaData = (AreaData)LayoutDataPool.getLayoutDataSetData().get(0).getKeyboards().getChilds().get(0);
		return msubjectset.getAreaLayoutData(areaData.getThemeType());
	}
	
	/**
	 * 根据布局信息，找到功能键对应的主数据
	 * @return 主题数据功能键主数据
	 */
	public static ThemeKeyData getFuncKeyData() {
		KeyData keyData = (KeyData)LayoutDataPool.getLayoutDataSetData().get(0).getKeyboards().getChilds().get(2).getChilds().get(0).getChilds().get(0);
		return msubjectset.getThemeKeyData(keyData.getThemeType());
	}
}
