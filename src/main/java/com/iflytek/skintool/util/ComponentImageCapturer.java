/*
 * Captures a Swing or AWT component as an image. It paints the component at its current size, then
 * smoothly scales the result to the requested size. The one-argument form keeps the component's
 * own size.
 */
package com.iflytek.skintool.util;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.image.BufferedImage;

public class ComponentImageCapturer {
	
	public static BufferedImage getScrrenShot(Component component){
		return getScrrenShot(component,component.getWidth(),component.getHeight());
	}
	
	public static BufferedImage getScrrenShot(Component component,
			int width, int height) {

		// A zero width or height makes this constructor throw IllegalArgumentException, so the
		// component must already be laid out.
		BufferedImage image = new BufferedImage(component.getWidth(),
				component.getHeight(), BufferedImage.TYPE_3BYTE_BGR);
		
		component.paint(image.getGraphics());
		Image temp = image.getScaledInstance(width, height, Image.SCALE_SMOOTH);
		image = new BufferedImage(width, height, BufferedImage.TYPE_INT_BGR);
		Graphics g = image.getGraphics();
		g.drawImage(temp, 0, 0, null);
		g.dispose();
		return image;
	}
	
	
}
