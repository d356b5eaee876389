/*
 * Accepts folders and any file whose name ends in ".it" in any letter case.
 */
package com.iflytek.skintool.util;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * 文件选择器过滤: 只显示文件夹和.it皮肤文件
 */
public class ItFilter extends FileFilter {

	@Override
	public boolean accept(File f) {
		return f.isDirectory() || f.getName().toLowerCase().endsWith(".it");
	}

	@Override
	public String getDescription() {
		return "皮肤文件 (*.it)";
	}
}
