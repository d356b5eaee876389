/*
 * Base skin container that paints a wallpaper over its normal background and keeps fixed-size
 * arrays of child buttons and child panels with separate counts. paintComponent paints the
 * background first. When a wallpaper is set, it then draws the alpha-adjusted image if one exists,
 * or the wallpaper otherwise. Children are added into the slot given by the current count, so the
 * arrays must exist first.
 */
package com.iflytek.skintool.graphical.low;

import com.iflytek.skintool.domin.Rectangle;
import com.iflytek.skintool.util.PictureUtil;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;

import javax.swing.ImageIcon;
import javax.swing.JPanel;

/**
 * 此类为皮肤中容器组件
 * 
 * 
 */
public abstract class IMEPanel extends JPanel
{

	private static final long serialVersionUID = 1L;// 类版本

	protected ImageIcon mWallPaper; // 图片背景

	protected ImageIcon mAlphaedImage;// 经过透明度变化的图片

	/**
	 * Array sized by initializeSonButtons; mSonButtonLength counts the slots taken.
	 */
	protected IMEButton[] mSonButton;// 孩子按钮

	protected IMEPanel[] mSonPanel;// 孩子面板

	protected String ThemeStyleTag = null;// 主体标签

	protected int mSonButtonLength = 0;// 孩子按钮长度

	protected int mSonPanleLength = 0;// 孩子面板长度

	protected Rectangle mPadding;// 内边距

	protected Rectangle mMargin = new Rectangle();// 外边距

	/**
	 *构造函数，构造面板对象
	 */
	public IMEPanel()
	{
		mPadding = new Rectangle();
	}

	/**
	 * 设置主题风格标签
	 * 
	 * @param themeStyleTag
	 */
	public void setThemeStyleTag(String themeStyleTag)
	{
		this.ThemeStyleTag = themeStyleTag;
	}

	/**
	 * 返回主题风格标签
	 * 
	 * @return
	 */
	public String getThemeStyleTag()
	{
		return this.ThemeStyleTag;
	}

	@Override
	protected void paintComponent(Graphics g)
	{
		super.paintComponent(g);
		if (mWallPaper != null)
		{
			processBackground(g);
		}
	}

	/**
	 * 设置底板透明背景显示图片，绘制时优先于背景图片<br>
	 * 
	 * @param alphaedImage Image
	 */
	public void setAlphaedImage(ImageIcon alphaedImage)
	{
		this.mAlphaedImage = alphaedImage;
		this.repaint();
	}

	/**
	 *设置皮肤背景图片
	 * @param wallpaper
	 */
	public void setBackgroundIcon(ImageIcon wallpaper)
	{
		this.mWallPaper = wallpaper;
		this.repaint();
	}

	/**
	 * 返回皮肤背景图片
	 * 
	 * @return
	 */
	public ImageIcon getBackIcon()
	{
		return this.mWallPaper;
	}

	/*
	 * 设置面板的背景色
	 * 
	 * @param color
	 */
	public void setBackgroudColor(Color color)
	{
		super.setBackground(color);
	}

	/**
	 * 处理背景图片,调整图片大小以适应背景容器大小
	 * 
	 * @param g
	 */
	private void processBackground(Graphics g)
	{
		ImageIcon icon = mWallPaper;
		// The alpha-adjusted image replaces the wallpaper when present, but it is drawn only while
		// a wallpaper is set, since paintComponent checks mWallPaper.
		if (mAlphaedImage != null)
		{
			icon = mAlphaedImage;
		}
		Image image = icon.getImage();
		int cw = getWidth();
		int ch = getHeight();
		int iw = image.getWidth(this);
		int ih = image.getHeight(this);
		Image reImage = image;
		// Only an image at least as large as the panel in both directions is resized to fit:
		// 800x600 on a 400x300 panel becomes 400x300. A 300x600 image is drawn unscaled at the
		// top-left corner.
		if (iw >= cw && ih >= ch)
		{
			reImage = new ImageIcon(PictureUtil.createResizedImage(image, cw,
					ch)).getImage();
			iw = cw;
			ih = ch;
		}
		g.drawImage(reImage, 0, 0, this);

	}

	/**
	 * 添加子按钮
	 * 
	 * @param button
	 */
	public void setSonButton(IMEButton button)
	{
		// Writes at the current count, so the array needs a free slot there or an
		// ArrayIndexOutOfBoundsException follows.
		mSonButton[mSonButtonLength] = button;
		mSonButtonLength++;
	}

	/**
	 * 替换原按键的信息
	 * 
	 * @param button
	 * @param index
	 */
	public void replaceSonButton(IMEButton button, int index)
	{
		mSonButton[index] = button;
	}

	/**
	 *返回按钮信息
	 * 
	 * @return
	 */
	public IMEButton[] getSonButton()
	{
		return mSonButton;
	}

	/**
	 * 设置子面板
	 * 
	 * @param panel
	 */
	public void setSonPanel(IMEPanel panel)
	{
		mSonPanel[mSonPanleLength] = panel;
		mSonPanleLength++;
	}

	/**
	 * 返回子面板
	 * 
	 * @return
	 */
	public IMEPanel[] getSonPanel()
	{
		return mSonPanel;
	}

	/**
	 *返回子按钮长度
	 * 
	 * @return
	 */
	public int getSonButtonLength()
	{
		return this.mSonButtonLength;
	}

	/**
	 * 返回子面板长度
	 * 
	 * @return
	 */
	public int getSonPanelLength()
	{
		return this.mSonPanleLength;
	}

	/**
	 *设置填充大小
	 * 
	 * @param rect
	 */
	public void setPadding(Rectangle rect)
	{
		mPadding = new Rectangle(rect);
	}

	/**
	 *设置外边距大小
	 * 
	 * @param rect
	 */
	public void setMargin(Rectangle rect)
	{
		mMargin = new Rectangle(rect);
	}

	/**
	 *返回内填充大小
	 * 
	 * @return
	 */
	public Rectangle getPadding()
	{
		return this.mPadding;
	}

	/**
	 *返回皮肤面板外边距大小
	 * 
	 * @return
	 */
	public Rectangle getMargin()
	{
		return this.mMargin;
	}

	/**
	 * 初始化面板中按钮数组长度
	 * 
	 */
	public void initializeSonButtons(int length)
	{
		mSonButton = new IMEButton[length];
		// The count is set to length rather than zero, so getSonButtonLength reports every slot as
		// used right away.
		mSonButtonLength = length;
	}

}
