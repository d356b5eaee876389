/*
 * Pairs a Font with a File, storing both as given; the no-argument constructor leaves both null
 * until the setters run.
 */
package com.iflytek.skintool.domin;

import java.awt.Font;
import java.io.File;

public class MyFont {
	/** 字体对象. */
	private Font font;

	/** 字体文件. */
	private File fontfile;

	public MyFont(Font font, File fontpath) {
		this.font = font;
		this.fontfile = fontpath;
	}

	public MyFont() {
	}

	public Font getFont() {
		return font;
	}

	public void setFont(Font font) {
		this.font = font;
	}

	public File getFontfile() {
		return fontfile;
	}

	public void setFontfile(File fontfile) {
		this.fontfile = fontfile;
	}
}
