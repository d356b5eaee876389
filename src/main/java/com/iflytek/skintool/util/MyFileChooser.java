package com.iflytek.skintool.util;

import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.filechooser.FileFilter;

public class MyFileChooser {

	private JFileChooser mChooser;

	private File filehasget;

	private int flag;

	public MyFileChooser() {
		mChooser = new JFileChooser();
		// Blocks until the dialog closes; flag holds JFileChooser's result, e.g. APPROVE_OPTION.
		flag = mChooser.showOpenDialog(null);
	}

	public MyFileChooser(FileFilter filter) {
		this();
		mChooser.setFileFilter(filter);
		filehasget = mChooser.getSelectedFile();// 选择文件
		mChooser.setVisible(true);// 显示文件对话框
	}
	public void setDefaultPath(String path){
		mChooser.setCurrentDirectory(new File(path));
	}
	public int getFlag(){
		return flag ;
	}
	/**
	 * Only the filter constructor assigns this, so it is null after the no-argument one.
	 */
	public File getFile() {
		return filehasget;
	}
	

}
