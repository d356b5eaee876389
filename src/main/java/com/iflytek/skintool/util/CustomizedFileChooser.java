package com.iflytek.skintool.util;

import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.filechooser.FileFilter;

public class CustomizedFileChooser {

	private JFileChooser mChooser = new JFileChooser();
	/**
	 * Null until getFlag or getFile shows the open dialog, so a filter or default path set before
	 * then applies to it.
	 */
	private Integer flag;
	private File filehasget;

	public CustomizedFileChooser() {

	}

	public CustomizedFileChooser(FileFilter filefilter) {
		this();
		mChooser.setFileFilter(filefilter);
	}

	public void setDefaultPath(String filepath) {
		mChooser.setCurrentDirectory(new File(filepath));
	}

	public int getFlag() {
		if (this.flag == null) {
			this.flag = mChooser.showOpenDialog(null);
			// Cancel keeps a file that was clicked selected, so only APPROVE_OPTION gives a file.
			filehasget = this.flag == JFileChooser.APPROVE_OPTION ? mChooser.getSelectedFile() : null;
		}
		return this.flag;
	}

	public File getFile() {
		getFlag();
		return this.filehasget;
	}
}
