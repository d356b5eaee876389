package com.iflytek.skintool.util;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * 文件选择器过滤: 只显示文件夹和.it皮肤文件
 */
public class ItFilter extends FileFilter {

	private static final String[] SUFFIXES = { ".it" };

	@Override
	public boolean accept(File f) {
		if (f.isDirectory()) {
			return true;
		}
		String name = f.getName().toLowerCase();
		for (String suffix : SUFFIXES) {
			if (name.endsWith(suffix)) {
				return true;
			}
		}
		return false;
	}

	@Override
	public String getDescription() {
		return "皮肤文件 (*.it)";
	}
}
