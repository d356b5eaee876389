package com.iflytek.skintool.util;

import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.filechooser.FileFilter;

public class CustomizedFileChooser {

	private JFileChooser mChooser = new JFileChooser();
	/**
	 * Field initialisers run before every constructor body, so the open dialog is shown here,
	 * before any filter or default path is applied.
	 */
	private int flag = mChooser.showOpenDialog(null);
	private File filehasget;

	public CustomizedFileChooser() {

	}

	public CustomizedFileChooser(FileFilter filefilter) {
		this();
		mChooser.setFileFilter(filefilter);
		// Reads the selection from the dialog already closed; the no-arg constructor leaves the
		// file null.
		filehasget = mChooser.getSelectedFile();
		mChooser.setVisible(true);
	}

	public void setDefaultPath(String filepath) {
		mChooser.setCurrentDirectory(new File(filepath));
	}

	public int getFlag() {
		return this.flag;
	}

	public File getFile() {
		return this.filehasget;
	}
}
