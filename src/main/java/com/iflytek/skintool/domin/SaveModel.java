/*
 * Collects three lists of maps, for link data, set data and file data, each starting as an empty
 * LinkedList; the add methods append to the current list, and the setters swap in the caller's own
 * list, which later adds then modify.
 */
package com.iflytek.skintool.domin;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * 类名：SaveModel
 * 
 * 类功能：保存界面各组件关联数据，数据类型
 */

public class SaveModel{

	private List<Map<String, Object>> mLinkAllData = new LinkedList<Map<String, Object>>();

	private List<Map<String, Object>> mSetAllData = new LinkedList<Map<String, Object>>();
	
	private List<Map<String, FileTag>> mFileAllData = new LinkedList<Map<String, FileTag>>();
	
	
	/**
	 * Returns the live list, not a copy.
	 */
	public List<Map<String, Object>> getLinkAllData() {
		return mLinkAllData;
	}

	public void setLinkAllData(List<Map<String, Object>> linkdata) {
		this.mLinkAllData = linkdata;
	}

	public List<Map<String, Object>> getSetAllData() {
		return mSetAllData;
	}

	public void setSetAllData(List<Map<String, Object>> setdata) {
		this.mSetAllData = setdata;
	}
	
	public List<Map<String, FileTag>> getFileAllData() {
		return mFileAllData;
	}
	
	public void setFileAllData(List<Map<String, FileTag>> filedata) {
		this.mFileAllData = filedata;
	}
	
	public void addLinkAllData(Map<String, Object> linkdata) {
		this.mLinkAllData.add(linkdata);
	}
	
	public void addSetAllData(Map<String, Object> setdata) {
		this.mSetAllData.add(setdata);
	}
	
	public void addFileAllData(Map<String, FileTag> setdata) {
		this.mFileAllData.add(setdata);
	}
	
	/**
	 * File data survives clear(); only the link and set lists are emptied.
	 */
	public void clear() {
		mSetAllData.clear();
		mLinkAllData.clear();
	}
	
	@Override
	public String toString() {
		// Only link data is printed, followed by a newline.
		return "SaveModel [" + mLinkAllData + "]" + "\n";
	}

	
}
