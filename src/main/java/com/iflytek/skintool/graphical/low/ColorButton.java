/*
 * Fills the whole button with its background colour, then lets the normal button painting draw
 * text and icon over that block.
 */
package com.iflytek.skintool.graphical.low;

import java.awt.Graphics;

import javax.swing.JButton;

/**
 * 以背景色作为色块显示的按钮, 不透明、无边框或不填充时也显示
 */
public class ColorButton extends JButton {

	private static final long serialVersionUID = 1L;

	@Override
	protected void paintComponent(Graphics g) {
		if (getBackground() != null) {
			g.setColor(getBackground());
			g.fillRect(0, 0, getWidth(), getHeight());
		}
		super.paintComponent(g);
	}
}
