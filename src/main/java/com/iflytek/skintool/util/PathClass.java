/*
 * Holds fixed paths under user.dir\bin, each computed once when the class loads: the bin folder
 * itself with a trailing separator, and default_skin and default_export, both without one.
 */
package com.iflytek.skintool.util;

import java.io.File;

public class PathClass {
	private static String filepath = System.getProperty("user.dir")+File.separator+"bin" + File.separator;
	private final static String themepath = System.getProperty("user.dir")+File.separator+"bin" + File.separator + "default_skin";
	private final static String exportpath = System.getProperty("user.dir")+File.separator+"bin" + File.separator + "default_export";
	
	public static String getpath(){
		return filepath;
	}
	public static String getthemepath() {
		return themepath;
	}
	public static String getexportpath() {
		return exportpath;
	}

}
