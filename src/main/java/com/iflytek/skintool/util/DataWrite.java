/*
 * Holds one layout-data list in a static field shared by all callers; it is null until setAllData
 * stores the given reference.
 */
package com.iflytek.skintool.util;

import com.iflytek.skintool.model.layout.LayoutData;

import java.util.List;

public class DataWrite {

	private static List<LayoutData> alldata = null;

	public static List<LayoutData> getAllData() {
		return alldata;
	}

	public static void setAllData(List<LayoutData> alldata) {
		DataWrite.alldata = alldata;
	}

}
