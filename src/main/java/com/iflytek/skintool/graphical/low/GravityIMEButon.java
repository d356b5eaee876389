/*
 * A keyboard key button that shows either one sub key as a single image composited on its
 * background, or a top and a bottom sub key as two stacked labels. loadButton runs the superclass
 * load first, then picks a path by the number of visible sub keys. The stacked path builds the
 * labels, fills in text, fonts and icons, and colors each label by filtering its sub key's text
 * color with the theme's key color. A mouse listener repaints the labels and the icon for the
 * pressed and normal states. For keys with a balloon sub key, it also shows a balloon dialog 100
 * ms after a left press and disposes it on release.
 */
package com.iflytek.skintool.graphical.low;

import com.iflytek.skintool.domin.KeyGravity;
import com.iflytek.skintool.domin.KeyState;
import com.iflytek.skintool.model.common.StyleData;
import com.iflytek.skintool.model.layout.SubKeyData;
import com.iflytek.skintool.model.pool.LayoutDataPool;
import com.iflytek.skintool.model.pool.ThemeDataPool;
import com.iflytek.skintool.model.theme.ThemeKeyData;
import com.iflytek.skintool.util.ManageUtils;
import com.iflytek.skintool.util.PictureUtil;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Timer;
import java.util.TimerTask;

import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JLabel;

/**
 * 具有重力属性的按钮
 */
public class GravityIMEButon extends IMEButton {
	/**
	 * These five labels are created only by initiateFrame, so they stay null on single-sub-key
	 * buttons; setForeground and showButtonByState check for that.
	 */
	private JLabel topLabel;
	private JLabel bottomLabel;
	private JLabel topSpaceLabel;
	private JLabel midSpaceLabel;
	private JLabel bottomSpaceLabel;
	// 上面的subkey
	private SubKeyData topSubKeyData;
	private SubKeyData bottomSubKeyData; // 下面的subkey
	public GravityIMEButon() {
		super();
		// Listens for left-button press and release to switch the drawn state.
		this.addMouseListener(new GravityIMEButtonLisenter());
	}
	 

	@Override
	public void loadButton()
	{
		super.loadButton();
		// Any count other than exactly one, including zero, takes the stacked layout.
		if(mkey.getVisibleSubkeys().size() != 1)
		{
			initiateFrame();
			// If several sub keys match a gravity, the last one in the list wins for that
			// position.
			for(int i = 0; i < mkey.getVisibleSubkeys().size(); i++)
			{
				if(KeyGravity.isTop(
						mkey.getVisibleSubkeys().get(i).getGravity()))
				{
					topLabel.setText(mkey.getVisibleSubkeys().get(i).getText());
					topSubKeyData = mkey.getVisibleSubkeys().get(i);
					// Chinese text gets a fixed font face at size 18; other text keeps this
					// button's font family.
					if(ManageUtils.containChinese(topLabel.getText())){
						topLabel.setFont(new Font("微软雅黑",Font.PLAIN,18));
					}
					else{
						topLabel.setFont(new Font(this.getFont().getName(),Font.PLAIN,18));
					}
				}
				if(KeyGravity.isBottom(
						mkey.getVisibleSubkeys().get(i).getGravity()))
				{
					//设置bottom SubkeyData
					bottomSubKeyData = mkey.getVisibleSubkeys().get(i);
					/*
					 * 如果底部按钮是中文或者英文类型的  需要计算字号
					 */
					if(mkey.getVisibleSubkeys().get(i).getText() != null)
					{
						//get foregroundstyle
						StyleData styleData = mkey.getVisibleSubkeys().get(i).getForegroundStyle(KeyState.NORMAL);
						// Falls back to size 28 when the sub key has no normal foreground style or
						// its text size is 0.
						int textSize = 28;
						//set textsize
						if(styleData != null && styleData.getTextSize() != 0)
						{
							textSize = styleData.getTextSize();
						}
						//set bottom label font and size
						bottomLabel.setText(mkey.getVisibleSubkeys().get(i).getText());
						if(ManageUtils.containChinese(bottomLabel.getText())){
							bottomLabel.setFont(new Font("微软雅黑",Font.PLAIN,textSize));
						}
						else{
							bottomLabel.setFont(new Font(this.getFont().getName(),Font.PLAIN,textSize));
						}

					}
					/*
					 * 如果底部按钮是图片类型的，需要计算图片尺寸
					 */
			
					if(mkey.getVisibleSubkeys().get(i).getImageTag() != null)
					{
						// The image is loaded to the button width and the bottom label's maximum
						// height, which initiateFrame has just set. A nonzero theme color tints
						// the icon.
						mkey.getVisibleSubkeys().get(i).loadImage(false, this.getWidth(),(int) bottomLabel.getMaximumSize().getHeight());
						if(ThemeDataPool.msubjectset.getThemeColor(KeyState.NORMAL) != 0)
						{
							bottomLabel.setIcon(PictureUtil.setImageColor(mkey.getVisibleSubkeys().get(i)
									.getImageIcon(),ThemeDataPool.msubjectset.getThemeColor(KeyState.NORMAL)));
						}
						else{
							bottomLabel.setIcon(mkey.getVisibleSubkeys().get(i).getImageIcon());
						}
					}
				}
			}
			//根据主题绑定是否支持上下颜色进行判别
			ThemeKeyData tData = ThemeDataPool.msubjectset.getThemeKeyData(mkey.getThemeType());
			// Label colors are applied only when the theme has data for this key's theme type with
			// a normal-state foreground style.
			if(tData != null){
				StyleData tsDate = tData.getForegroundStyle(KeyState.NORMAL);
				if(tsDate != null){
					/*
					 * 上下两行文字的颜色由子按键颜色和主题颜色过滤得到
					 */
					if(topSubKeyData != null){
						// The filtered color is split into RGBA channels to build the AWT color;
						// this path needs the top sub key to have a normal foreground style.
						int colTop = PictureUtil.getFilteredColor(topSubKeyData.getForegroundStyle(KeyState.NORMAL)
								.getTextColor(), tsDate.getTextColor());
						topLabel.setForeground(new Color(PictureUtil.getRed(colTop),PictureUtil.getGreen(colTop),
								PictureUtil.getBlue(colTop),PictureUtil.getAlpha(colTop)));
					}
					if(bottomSubKeyData != null){
						int colBot = PictureUtil.getFilteredColor(bottomSubKeyData.getForegroundStyle(KeyState.NORMAL)
								.getTextColor(), tsDate.getTextColor());
						bottomLabel.setForeground(new Color(PictureUtil.getRed(colBot),PictureUtil.getGreen(colBot),
								PictureUtil.getBlue(colBot),PictureUtil.getAlpha(colBot)));
					}
				}
			}
		}
		else
		{
		
			loadSingleSubKey();
		}
	}

	private void loadSingleSubKey()
	{
		// Single-sub-key path: the sub key's image is loaded at the full button size.
		SubKeyData subKeyData = mkey.getVisibleSubkeys().get(0);
		if(subKeyData.getImageTag() != null)
		{
			subKeyData.loadImage(false, this.getWidth(), this.getHeight());
			ImageIcon result = null;
			if(ThemeDataPool.msubjectset.getThemeColor(KeyState.NORMAL) != 0)
			{
				this.setForeImageIcon(PictureUtil.setImageColor(subKeyData.getImageIcon(), ThemeDataPool.msubjectset.getThemeColor(KeyState.NORMAL)));
				// A theme alpha other than 255 makes the background translucent before the
				// foreground image is laid over it; with 255, the background is used as is.
				if( LayoutDataPool.getThemeInfo().getAlpha() != 255 ){
					result = PictureUtil.getCombinPicture(PictureUtil.setImageOpacity(
							this.getBackgroundIcon(), LayoutDataPool.getThemeInfo().getAlpha()), this.getForeImageIcon());
				}else {
					result = PictureUtil.getCombinPicture(this.getBackgroundIcon(), this.getForeImageIcon());
				}
			}
			else{
				this.setForeImageIcon(subKeyData.getImageIcon());
				if(LayoutDataPool.getThemeInfo().getAlpha() != 255){
					result = PictureUtil.getCombinPicture(PictureUtil.setImageOpacity(
							this.getBackgroundIcon(), LayoutDataPool.getThemeInfo().getAlpha()), subKeyData.getImageIcon());
				}else{
					result = PictureUtil.getCombinPicture(this.getBackgroundIcon(), subKeyData.getImageIcon());
				}
			}
			// The composited picture becomes the button icon; a sub key without an image tag
			// leaves the icon as the superclass set it.
			this.setIcon(result);
		}
	}
	

	
	
	private void initiateFrame()
	{
		// A page-axis BoxLayout stacks spacer, top label, spacer, bottom label and spacer from top
		// to bottom.
		setLayout(new BoxLayout(this, BoxLayout.PAGE_AXIS));
		topSpaceLabel = new JLabel();
		// Maximum heights are fractions of the button height. For example, a 60-pixel-high button
		// gives 4 for the top space, 18 for the top label, 36 for the bottom label and 3 for the
		// bottom space.
		topSpaceLabel.setMaximumSize(new Dimension(this.getWidth(), this.getHeight()/10 - 2));
		topLabel = new JLabel();
		topLabel.setMaximumSize(new Dimension(this.getWidth(), this.getHeight()/4 + 3));
		topLabel.setHorizontalAlignment(JLabel.CENTER);
		topLabel.setForeground(super.getForeground());
		midSpaceLabel = new JLabel();
		bottomLabel = new JLabel();
		bottomLabel.setMaximumSize(new Dimension(this.getWidth(), 3*this.getHeight()/5));
		bottomLabel.setHorizontalAlignment(JLabel.CENTER);
		bottomLabel.setForeground(super.getForeground());
		bottomSpaceLabel = new JLabel();
		bottomSpaceLabel.setMaximumSize(new Dimension(this.getWidth(), this.getHeight()/20));
		this.add(topSpaceLabel);
		this.add(topLabel);
		this.add(midSpaceLabel);
		this.add(bottomLabel);
		this.add(bottomSpaceLabel);
		// Validating runs the layout so the labels get bounds before loadButton fills them.
		this.validate();
	}
	
	
	

	private class GravityIMEButtonLisenter extends MouseAdapter
	{

		Timer timer = null;
		IMEBalloon imeBalloon = null ;
		@Override
		public void mousePressed(MouseEvent e) {
			if(e.getButton() == MouseEvent.BUTTON1)
			{
				showButtonByState(KeyState.PRESSED);
				if(GravityIMEButon.this.mkey.getSubkeyWithBalloon() != null)
				{
					// Each left press creates a new timer. Its one-shot task runs after 100 ms on
					// the timer thread and opens the balloon at the button's screen position with
					// the top label's text.
					timer = new Timer();
					timer.schedule(new TimerTask(){
						@Override
						public void run() {
								imeBalloon = new IMEBalloon(GravityIMEButon.this.getLocationOnScreen(),
										topLabel.getText(),
										GravityIMEButon.this.mkey.getSubkeyWithBalloon());
								imeBalloon.setVisible(true);
						}
						
					}, 100);
				}
			}
		}

		
		@Override
		public void mouseReleased(MouseEvent e) {
			if(e.getButton() == MouseEvent.BUTTON1)
			{
				showButtonByState(KeyState.NORMAL);
				if(GravityIMEButon.this.mkey.getSubkeyWithBalloon() != null)
				{
					// Cancelling stops a balloon that has not appeared yet; one that is already
					// shown is disposed.
					timer.cancel();
					if(imeBalloon != null)
					{
						imeBalloon.dispose();
					}
				}
			}
			
		}
		
		
	}
	@Override
	public void setForeground(Color c){
		super.setForeground(c);
		// The labels exist only after initiateFrame, so the color goes to them only once they are
		// built.
		if(topLabel != null){
			topLabel.setForeground(c);
		}
		if(bottomLabel != null){
			bottomLabel.setForeground(c);
		}
	}
	/**
	 * Recolors the labels for the given state, then rebuilds the icon. It uses the theme's
	 * background style for that state when there is one, and otherwise falls back to the key's own
	 * normal background. For single-sub-key buttons, the sub key image is overlaid on that
	 * background.
	 */
	private void showButtonByState(int state){
		ThemeKeyData thmData = ThemeDataPool.msubjectset.getThemeKeyData(mkey.getThemeType());
		if(thmData != null){
			StyleData foreData = thmData.getForegroundStyle(state);
			if(foreData != null){
					if(topLabel != null && bottomLabel != null){
						if(topSubKeyData != null){
							int colTop = PictureUtil.getFilteredColor(topSubKeyData.getForegroundStyle(state)
									.getTextColor(), foreData.getTextColor());
							topLabel.setForeground(new Color(PictureUtil.getRed(colTop),PictureUtil.getGreen(colTop),
									PictureUtil.getBlue(colTop),PictureUtil.getAlpha(colTop)));
						}
						if(bottomSubKeyData != null){
							int colBot = PictureUtil.getFilteredColor(bottomSubKeyData.getForegroundStyle(state)
									.getTextColor(), foreData.getTextColor());
							bottomLabel.setForeground(new Color(PictureUtil.getRed(colBot),PictureUtil.getGreen(colBot),
									PictureUtil.getBlue(colBot),PictureUtil.getAlpha(colBot)));
						}
					} 
			}
			StyleData backData = thmData.getBackgroundStyle(state);
			if(backData != null){
				// The shared static flag is raised only for the duration of this load and lowered
				// right after it.
				ManageUtils.flag = true;
				backData.loadImage(false,getWidth(), getHeight());
				ManageUtils.flag  = false;
				ImageIcon resultImage = backData.getImage();
				if(LayoutDataPool.getThemeInfo().getAlpha() != 255){
					resultImage = PictureUtil.setImageOpacity(resultImage, LayoutDataPool.getThemeInfo().getAlpha());
				}
				/*
				 * 前景图片设定
				 */
				if(mkey.getVisibleSubkeys().size() == 1){  //如果仅有单一图片，则背景和图片都取主题
						if(mkey.getVisibleSubkeys().get(0).getImageIcon() != null){
							if(ThemeDataPool.msubjectset.getThemeColor(state) != 0){
								resultImage = PictureUtil.getCombinPicture(resultImage,PictureUtil.setImageColor(mkey.getVisibleSubkeys().get(0).getImageIcon(),
										ThemeDataPool.msubjectset.getThemeColor(state)));
							}else{
								resultImage = PictureUtil.getCombinPicture(resultImage, mkey.getVisibleSubkeys().get(0).getImageIcon());
							}
						}
				}
				setIcon(resultImage);
			}
			else{        //状态按扭
				// Without a theme background style, the key's normal-state background is used
				// whatever the state.
				StyleData styleData = mkey.getBackStateSet().get(KeyState.NORMAL);
				if(styleData != null && styleData.getImageTag() != null){
					styleData.loadImage(false, this.getWidth(), this.getHeight());
					ImageIcon resultImage = styleData.getImage();
					if( LayoutDataPool.getThemeInfo().getAlpha() != 255 ){
						resultImage = PictureUtil.setImageOpacity(resultImage, LayoutDataPool.getThemeInfo().getAlpha());
					}
					if(mkey.getVisibleSubkeys().size() == 1){  
							if(mkey.getVisibleSubkeys().get(0).getImageIcon() != null){
								if(ThemeDataPool.msubjectset.getThemeColor(state) != 0){
									resultImage = PictureUtil.getCombinPicture(resultImage,
											PictureUtil.setImageColor(mkey.getVisibleSubkeys().get(0).getImageIcon(), 
											ThemeDataPool.msubjectset.getThemeColor(state)));
								}else{
									resultImage = PictureUtil.getCombinPicture(resultImage, 
											mkey.getVisibleSubkeys().get(0).getImageIcon());
								}
							}
					}
					setIcon(resultImage);		
				}else{
					// With no background image at all, only a single sub key's image, tinted or
					// not, becomes the icon; stacked keys keep their current icon.
					if(mkey.getVisibleSubkeys().size() == 1){  
						if(mkey.getVisibleSubkeys().get(0).getImageIcon() != null){
							if(ThemeDataPool.msubjectset.getThemeColor(state) != 0){
								setIcon(PictureUtil.setImageColor(mkey.getVisibleSubkeys().get(0).getImageIcon(), 
										ThemeDataPool.msubjectset.getThemeColor(state)));
							}else{
								setIcon(mkey.getVisibleSubkeys().get(0).getImageIcon());
							}
						}
					}
				}
			}
		}
	}
}
