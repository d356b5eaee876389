/*
 * A label that draws a divider image inside itself. A child label is placed inside the margins
 * given by the dimension data, and the style's image is scaled to fill that child. Callers set the
 * style and the dimensions, size this component (optionally from the image's width or height),
 * then call setDimension before setSeperatorIcon, because the icon is scaled to the child label's
 * current size.
 */
package com.iflytek.skintool.graphical.low;

import com.iflytek.skintool.domin.Rectangle;
import com.iflytek.skintool.model.common.DimensData;
import com.iflytek.skintool.model.common.StyleData;

import java.awt.Image;

import javax.swing.ImageIcon;
import javax.swing.JLabel;

public class AreaSeperator extends JLabel{
	
	private static final long serialVersionUID = -105698878600258294L;
	private StyleData seperatorStyle;
	private DimensData  seperatorDimens;
	private JLabel seperatorIconLabel = new JLabel();
	
	public AreaSeperator()
	{
		// A null layout keeps the child label at the bounds that setDimension gives it.
		setLayout(null);
		add(seperatorIconLabel);
	}
	
	public void setWidthFromIcon()
	{
		if(getImageIcon() != null)
		{
			setSize(getImageIcon().getIconWidth(), getHeight());
		}
	}
	
	public void setHeightFromIcon()
	{
		if(getImageIcon() != null)
		{
			setSize(getWidth(), getImageIcon().getIconHeight());
		}
	}
	
	
	public void setSeperatorStyle(StyleData seperatorStyle)
	{
		this.seperatorStyle = seperatorStyle;
	}
	
	public void setSeperatorDimens(DimensData seperatorDimens)
	{
		this.seperatorDimens = seperatorDimens;
	}
	
	public void setDimension(){
		//防止seperatorDimens为空
		if(seperatorDimens==null)
			return;
		Rectangle margin = seperatorDimens.getMargin();
		seperatorIconLabel.setLocation(margin.getmX1(), margin.getmY1());

		// The inner size is this label's size minus both margins on each axis; for example, width
		// 100 with mX1 4 and mX2 6 gives an inner width of 90.
		seperatorIconLabel.setSize(getWidth() - margin.mX1 - margin.mX2, getHeight() - margin.mY1 - margin.mY2);

	}
	
	/**
	 * Loads the style's image on first use with loadImage(false, 0, 0), then returns whatever the
	 * style holds; returns null while no style is set.
	 */
	private ImageIcon getImageIcon()
	{
		if(seperatorStyle == null)
		{
			return null;
		}
		
		if( seperatorStyle.getImage() == null )
		{
			seperatorStyle.loadImage(false, 0, 0);
		}
		return seperatorStyle.getImage();
	}
	
	public void setSeperatorIcon(){
		ImageIcon seperatorIcon = getImageIcon();
		// This needs a style with an image and a child label with nonzero size, since
		// getScaledInstance rejects a zero width or height.
		seperatorIcon = new ImageIcon(seperatorIcon.getImage()
				.getScaledInstance(seperatorIconLabel.getWidth(), seperatorIconLabel.getHeight(), Image.SCALE_DEFAULT));
		
		this.seperatorIconLabel.setIcon(seperatorIcon);
		
	}
}
