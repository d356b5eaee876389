/*
 * An undecorated dialog that shows a balloon image with text above a key. The constructor adds one
 * label, takes the balloon data from the sub key, sizes the dialog from the theme's balloon style,
 * and then places it so its bottom edge sits the balloon's y offset above the given point.
 */
package com.iflytek.skintool.graphical.low;

import com.iflytek.skintool.domin.DisplayConst;
import com.iflytek.skintool.model.layout.BalloonData;
import com.iflytek.skintool.model.layout.SubKeyData;
import com.iflytek.skintool.model.pool.ThemeDataPool;
import com.iflytek.skintool.model.theme.ThemeBalloonData;
import com.iflytek.skintool.util.ManageUtils;
import com.iflytek.skintool.util.ThemeUtils;

import java.awt.Color;
import java.awt.Font;
import java.awt.Point;

import javax.swing.JDialog;
import javax.swing.JLabel;

public class IMEBalloon extends JDialog{
	private BalloonData balloonData;
	private JLabel balloonLabel = new JLabel();
	
	public IMEBalloon(Point location, String text, SubKeyData subKeyData){
		balloonLabel.setOpaque(false);
		this.add(balloonLabel);
		balloonLabel.setText(text);
		balloonLabel.setVerticalTextPosition(JLabel.CENTER);
		balloonLabel.setHorizontalTextPosition(JLabel.CENTER);
		balloonLabel.setLocation(0, 0);
		this.balloonData = subKeyData.getBalloonData();
		this.setBalloonDimension();
		// This relies on the height set by setBalloonDimension, so sizing must come first; for
		// example, a key at y 500 with offset 10 and height 80 puts the dialog at y 410.
		setLocation(location.x, location.y - (int)balloonData.getYOffset() - getHeight());
		this.setUndecorated(true);
		// A fully transparent background lets only the balloon image show; Swing accepts a
		// translucent dialog background only when the dialog is undecorated, which the line above
		// ensures.
		this.setBackground(new Color(0,0,0,0));
		
	}
	
	private void setBalloonDimension()
	{
		// ThemeUtils resolves both the minimum width and the minimum height strings against
		// DisplayConst.IME_WIDTH.
		float w = ThemeUtils.getDimension(balloonData.getDimensData().getMinWidthString(), DisplayConst.IME_WIDTH);
		float h = ThemeUtils.getDimension(balloonData.getDimensData().getMinHeightString(), DisplayConst.IME_WIDTH);
		ThemeBalloonData balloonStyle = ThemeDataPool.msubjectset.getBalloonData();
		// Without a theme balloon style, the dialog keeps its default size and the label gets no
		// icon, color or font.
		if(balloonStyle != null)
		{
			ManageUtils.flag = true;
			balloonStyle.getStyleData().loadImage(false,(int) w, (int)h);
			// The dialog takes the loaded image's actual size, which may differ from w and h, and
			// the label is then stretched to match.
			this.setSize(balloonStyle.getStyleData().getImage().getIconWidth(),
					balloonStyle.getStyleData().getImage().getIconHeight());
			balloonLabel.setSize(this.getWidth(), this.getHeight());
			balloonLabel.setIcon(balloonStyle.getStyleData().getImage());
			balloonLabel.setForeground(new Color(balloonStyle.getStyleData().getTextColor()));
			Font font =null;
			// The text color comes from the theme's balloon style, but the font size comes from
			// the sub key's own balloon style.
			if(ManageUtils.containChinese(balloonLabel.getText())){
				font =new Font("微软雅黑",Font.PLAIN, balloonData.getStyleData().getTextSize());
			}
			else{
				font = new Font(ManageUtils.getIMEFont().getName(),Font.PLAIN, balloonData.getStyleData().getTextSize());
			}
			balloonLabel.setFont(font);
			ManageUtils.flag = false;
		}
		
	}
}
