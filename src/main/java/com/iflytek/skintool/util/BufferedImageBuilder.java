/*
 * A shared singleton copies any Image into a new ARGB BufferedImage of the same size. The copy is
 * drawn once through a Graphics2D that is disposed straight after.
 */
package com.iflytek.skintool.util;

import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.image.BufferedImage;

import javax.swing.ImageIcon;

/**
 * 把Image拷贝成可逐点读写的ARGB BufferedImage
 */
public class BufferedImageBuilder {

	private static BufferedImageBuilder instance = new BufferedImageBuilder();

	public static BufferedImageBuilder getInstance() {
		return instance;
	}

	/**
	 * 等待图片加载完成, 返回一张同样大小的新ARGB图片
	 */
	public BufferedImage bufferImage(Image image) {
		// Wrapping in ImageIcon loads the pixels first; otherwise getWidth(null) can return -1,
		// and the BufferedImage constructor rejects that size.
		Image loaded = new ImageIcon(image).getImage();
		BufferedImage bf = new BufferedImage(loaded.getWidth(null), loaded.getHeight(null),
				BufferedImage.TYPE_INT_ARGB);
		Graphics2D g = bf.createGraphics();
		g.drawImage(loaded, 0, 0, null);
		g.dispose();
		return bf;
	}
}
