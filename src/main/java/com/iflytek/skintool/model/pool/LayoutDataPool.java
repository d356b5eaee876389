/*
 * Parses the layout files into a static list shared with ThemeDataPool and loads the default theme
 * info. A new instance resets the list, initPool fills it, and clearPool nulls both static fields,
 * so readers get null until another instance is created and initPool runs again.
 */
package com.iflytek.skintool.model.pool;

import com.iflytek.skintool.domin.DisplayConst;
import com.iflytek.skintool.model.common.DimensData;
import com.iflytek.skintool.model.layout.LayoutData;
import com.iflytek.skintool.model.theme.ThemeInfo;
import com.iflytek.skintool.parser.layout.LayoutParser;
import com.iflytek.skintool.parser.theme.ThemeInfoParser;
import com.iflytek.skintool.util.ManageUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 布局数据对象池
 * 
 * 布局池相当于一个大资源池，所有的关于布局文件中的数据都存在此处。
 */
public class LayoutDataPool {
	
	/**保存布局对象集合*/
	private static List<LayoutData> mLayoutDataSet ;
	
	/**布局解析器*/
	private LayoutParser mLayoutParser;
	

	/**布局类型*/
	private String[] mTag = new String[] {
			// 布局类型 切图标记
			"Py_9", "En_9", "Py_26", "En_26", "Hcr_Half", "Bh", "Hcr_Full",
			"Digit", "Abc", "Edit", "Ab_9", "Ab_26", "Speech","Symbol","Phone_Digit",
			"Cand_Panel", "Hkb_Home","Hkb_Empty","Expression"};
	
	/**主题文件信息对象*/
	private static ThemeInfo mThemeInfo; 
	/**主题文件信息解析器*/
	private ThemeInfoParser mThemeInfoParser;
	
	/**
	 * 构造函数
	 */
	public LayoutDataPool(){
		mLayoutDataSet = new ArrayList<LayoutData>();
		mThemeInfoParser = new ThemeInfoParser(null);
	}
	
	
	/**
	 * 布局文件解析并存储
	 */
	public void initPool(){
		
		mLayoutDataSet.clear();
		mLayoutParser = new LayoutParser(null);
		// Four layout types times 19 tags give 76 entries; type i and tag position p land at index
		// (i-1)*19+p, so index 0 is Py_9 and index 12 is Speech of type 1.
		for (int i = 1; i <= 4;i++){
			mLayoutParser.setParserObject(i);//加载布局文件
			mLayoutParser.setLayoutType(i);
			for (String tag : mTag){
				// 第4种布局中拼音九键使用Py_T
				if(i == 4 && tag == "Py_9"){
					tag = "Py_T";
				}
				LayoutData layoutData = mLayoutParser.getParserResult(tag);
				mLayoutDataSet.add(layoutData);
				DimensData dimensData = layoutData.getDimensData();
				// Width and height are set to the IME constants before loadChild runs for this
				// entry.
				dimensData.setWidth(DisplayConst.IME_WIDTH);
				dimensData.setHeight(DisplayConst.IME_HEIGHT);
				//加载子数据
				layoutData.loadChild(false); 
			}
		}
		//解析默认主题信息
		ManageUtils.flag = true;
		mThemeInfoParser.setParserObject(ManageUtils.getDefaultThemeFilePath(0), 0, null, null);
		mThemeInfo = mThemeInfoParser.getParserResult(null);
		ManageUtils.flag = false;
	}
	
	/**
	 * 返回布局文件的数据
	 * @return List<LayoutData> 布局数据
	 */
	public static List<LayoutData> getLayoutDataSetData(){
		return  mLayoutDataSet; 
	}
	

	
	
	
	/**
	 * 返回主题文件信息对象
	 * @return
	 *           主题文件信息对象
	 */
	public static ThemeInfo getThemeInfo(){
		return mThemeInfo;
	}	
	
	/**
	 * 释放布局文件占用的空间
	 */
	public static void clearPool(){
		mThemeInfo = null ;
		mLayoutDataSet = null;
	}
		
}
