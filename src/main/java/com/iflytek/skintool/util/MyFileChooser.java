package com.iflytek.skintool.util;

import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.filechooser.FileFilter;

public class MyFileChooser {

	private JFileChooser mChooser;

	private File filehasget;

	private Integer flag;

	public MyFileChooser() {
		mChooser = new JFileChooser();
	}

	public MyFileChooser(FileFilter filter) {
		this();
		mChooser.setFileFilter(filter);
	}
	public void setDefaultPath(String path){
		mChooser.setCurrentDirectory(new File(path));
	}
	/**
	 * The first call shows the dialog, after the filter and default path are set, and blocks until
	 * it closes; flag holds JFileChooser's result, e.g. APPROVE_OPTION.
	 */
	public int getFlag(){
		if (flag == null) {
			flag = mChooser.showOpenDialog(null);
			filehasget = flag == JFileChooser.APPROVE_OPTION ? mChooser.getSelectedFile() : null;// 选择文件
		}
		return flag ;
	}
	/**
	 * Null unless the dialog was closed with APPROVE_OPTION.
	 */
	public File getFile() {
		getFlag();
		return filehasget;
	}
	

}
