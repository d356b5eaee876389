/*
 * Renders one keyboard key of a skin as a Swing button and switches its look between a normal and
 * a pressed state. loadButton builds the normal look once from the key's layout data. When
 * ThemeDataPool holds data for the key's theme type, that data overrides the layout look. A text
 * key shows its label over the background icon, while other keys get a foreground picture merged
 * into the icon. A single left press calls showButtonBorder and sets isPressed, which
 * paintComponent reads, and a left release rebuilds the normal look from the same sources.
 */
package com.iflytek.skintool.graphical.low;

import com.iflytek.skintool.domin.DisplayConst;
import com.iflytek.skintool.domin.KeyImageData;
import com.iflytek.skintool.domin.KeyState;
import com.iflytek.skintool.domin.Rectangle;
import com.iflytek.skintool.model.common.StyleData;
import com.iflytek.skintool.model.layout.KeyData;
import com.iflytek.skintool.model.pool.LayoutDataPool;
import com.iflytek.skintool.model.pool.ThemeDataPool;
import com.iflytek.skintool.model.theme.ThemeKeyData;
import com.iflytek.skintool.util.ManageUtils;
import com.iflytek.skintool.util.PictureUtil;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.event.InputEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.ImageIcon;
import javax.swing.JButton;

/**
 * 此类是实际在皮肤上显示的按键组件
 * 
 * 说明：按钮对象以及相关信息，包括键值定义、背景、前景、位置、状态等；
 * 
 */
public class IMEButton extends JButton
{
	private static final long serialVersionUID = 1L;// 类版本

	/**
	 * Background image stored by loadButton and the mouse handlers; it is faded by the theme alpha
	 * or merged with the foreground before being set as the Swing icon, so it is not always what
	 * is shown.
	 */
	protected ImageIcon mImageIcon;// 按钮背景
	/**
	 * Foreground picture of an image key, already tinted when a normal theme color is set; the
	 * handlers blend it over the background icon.
	 */
	protected ImageIcon mForeImageIcon;// 按钮前景

	protected IMEPanel mParentBackPanel;

	protected Rectangle mMargin = null;// 外边距

	/**
	 * Normal background image loaded by mouseReleased for a text key; showButtonBorder loads into
	 * a local variable and leaves this field unchanged.
	 */
	protected KeyImageData keyimage;// 按键具体图片数据

	protected int mkeytype;// 按键类型

	protected String keyTag;// 按键标识

	protected ThemeKeyData mThemekey;// 主题中对应的按键数据对象

	protected KeyData mkey;// 按键组件相关数据类

	/**
	 * When non-null, replaces the computed pressed text color in showButtonBorder.
	 */
	protected Color mcolor;// 按键主色调

	/**
	 * Captured at press time in showButtonBorder and used to load and scale the pressed image.
	 */
	protected int mButtonWidth;

	protected int mButtonHeight;

	/**
	 * Set on a single left press and cleared on every release; paintComponent reads it to decide
	 * whether to fill the background by hand.
	 */
	private boolean isPressed = false;// 按键是否处于按下状态

	private String mIconFile;

	/**
	 * 构造函数，构造按钮对象
	 */
	public IMEButton()
	{
		// Each button owns its margin object; setMyMargin replaces it with a copy instead of
		// sharing the caller's.
		mMargin = new Rectangle();
		this.addMouseListener(new MyMouseListerner());
		// Unfocusable, borderless and with content filling off, so only the icon, the label and
		// paintComponent decide what is drawn.
		setFocusable(false);
		setBorder(null);
		setOpaque(true);
		setBackground(Color.WHITE);
		setHorizontalTextPosition(CENTER);
		setContentAreaFilled(false);
		setFont(ManageUtils.getIMEFont());
	}

	/**
	 * 返回按钮对应的图片数据对象
	 * 
	 * @return keyimage 图片信息数据对象
	 */
	public KeyImageData getKeyimage()
	{
		return this.keyimage;
	}

	/**
	 * 根据主题设置当前按扭中的数据对象
	 * 
	 * @param key
	 *            主题中的按键数据对象
	 */
	public void setThemeKey(ThemeKeyData key)
	{
		mThemekey = key;
	}

	/**
	 * 返回主题中的按键数据对象
	 * 
	 * @return mThemekey
	 */
	public ThemeKeyData getThemekey()
	{
		return this.mThemekey;
	}

	/**
	 * 设置按键的类型
	 * 
	 * @param type
	 *            按键类型
	 */
	public void setType(int type)
	{
		this.mkeytype = type;
	}

	/**
	 * 返回在皮肤上按键的类型
	 * 
	 * @return 按键类型
	 */
	public int getType()
	{
		return this.mkeytype;
	}

	/**
	 * 设置当前按钮对象对应到KeyData中的对象，以获得按扭属性数据
	 * 
	 * @param key
	 *            keyData 对象
	 */
	public void setKeyData(KeyData key)
	{
		this.mkey = key;
	}

	/**
	 * 按钮组件对应KeyData对象，返回皮肤数据对象
	 * 
	 * @return 返回该对象的界面数据对象
	 */
	public KeyData getKeyData()
	{
		return this.mkey;
	}

	/**
	 * 设置按钮的主色调
	 * 
	 * @param color
	 *            主色调
	 */
	public void setColor(Color color)
	{
		this.mcolor = color;
	}

	/**
	 * 返回按钮的主色调
	 * 
	 * @return 主色调
	 */
	public Color getColor()
	{
		return this.mcolor;
	}

	/**
	 * 赋值按钮本身背景，而不是单独背景图片
	 * 
	 * @param keyimage
	 */
	public void setKeyimage(KeyImageData keyimage)
	{
		this.keyimage = keyimage;
	}

	/**
	 * 设置按钮所包含图标路径
	 * 
	 * @param filePath
	 *            参数为添加路径
	 */
	public void setIconFilePath(String filePath)
	{
		mIconFile = filePath;
	}

	/**
	 * 返回按钮所包含图标路径
	 * 
	 * @return 返回图标路径
	 */
	public String getIconFilePath()
	{
		return mIconFile;
	}

	/**
	 * 设置按钮的背景图片资源
	 * 
	 * @param imageIcon
	 *            图片
	 */
	public void setBackgroundIcon(ImageIcon imageIcon)
	{
		this.mImageIcon = imageIcon;
	}

	/**
	 * 获取按钮的背景图片资源,
	 * 
	 * @return 返回图片
	 */
	public ImageIcon getBackgroundIcon()
	{
		return this.mImageIcon;
	}

	/**
	 * 设置按键的前景图片
	 * 
	 * @param imageIcon
	 */
	public void setForeImageIcon(ImageIcon imageIcon)
	{
		this.mForeImageIcon = imageIcon;
	}

	/**
	 * 返回按键的前景图片
	 * 
	 * @return 前景图片
	 */
	public ImageIcon getForeImageIcon()
	{
		return this.mForeImageIcon;
	}
	
	

	/**
	 * 按键的鼠标事件监听类，处理选键、按下与松开时的样式
	 * 
	 * 
	 */
	private class MyMouseListerner extends MouseAdapter
	{
		@Override
		public void mouseClicked(MouseEvent e)
		{
			// In key-choosing mode the first clicked button goes to mChooseKey1, and every later
			// click overwrites mChooseKey2, while the count grows on each click, so it can pass
			// two.
			if (ManageUtils.mIsChooseKey)
			{
				if (ManageUtils.mChooseKey1 == null)
				{
					ManageUtils.mChooseKey1 = (IMEButton) e.getSource();
				}
				else
				{
					ManageUtils.mChooseKey2 = (IMEButton) e.getSource();
				}
				ManageUtils.mChooseKeyCount++;
			}
		}

		@Override
		public void mouseEntered(MouseEvent e)
		{
		}

		@Override
		public void mouseExited(MouseEvent e)
		{
		}

		@Override
		public void mousePressed(MouseEvent e)
		{
			int iClickCount;
			int mods = 0;
			mods = e.getModifiers();
			// The second press of a double click has a click count of 2, and a press with the
			// right button held also carries BUTTON3, so neither shows the pressed style.
			iClickCount = e.getClickCount();
			// 仅左键单击时显示按下样式
			if (((mods & InputEvent.BUTTON1_MASK) != 0)
					&& ((mods & InputEvent.BUTTON3_MASK) == 0)
					&& iClickCount == 1)
			{
				showButtonBorder();
				isPressed = true;
			}
		}

		@Override
		public void mouseReleased(MouseEvent e)
		{
			// Only the left button restores the normal look; isPressed and the default text color
			// below are reset for every button.
			if (e.getButton() == MouseEvent.BUTTON1)
			{
				// A text key resets its label color and background, while a key with a foreground
				// picture rebuilds its merged icon.
				if (getText() != null && !getText().isEmpty())
				{
					// 文本
					Color presscolor = null;
					Color bgColor = null;
					// Theme data for the key's theme type wins over the layout's own normal style;
					// a null result falls back to the layout.
					ThemeKeyData themeKeyData = ThemeDataPool.msubjectset
							.getThemeKeyData(mkey.getThemeType());
					if (themeKeyData != null)
					{
						presscolor = new Color(themeKeyData.getForegroundStyle(
								KeyState.NORMAL).getTextColor());
						// ManageUtils.flag is raised only while theme images load here and is
						// lowered after the try, even when the load throws.
						ManageUtils.flag = true;
						try
						{
							keyimage = themeKeyData.getBackgroundStyleSet()
									.get(KeyState.NORMAL).loadImage(false, getWidth(),
											getHeight());
							// This reads the button's stored mThemekey rather than the local
							// lookup. Any exception in this block leaves bgColor null and skips
							// the setBackgroundIcon call, so the old background icon stays.
							bgColor = new Color(
									getThemekey()
											.getBackgroundStyleSet().get(
													KeyState.NORMAL)
											.getBgColor());

							IMEButton.this.setBackgroundIcon(themeKeyData
									.getBackgroundStyleSet().get(KeyState.NORMAL).getImage());

						} catch (Exception e1)
						{

						}
						ManageUtils.flag = false;
					}
					else
					{
						// Without theme data the layout's normal text color is used; failures
						// while reading the image or color are swallowed, which leaves bgColor
						// null.
						presscolor = new Color(getKeyData().getForeStyle(KeyState.NORMAL)
								.getTextColor());

						try
						{
							keyimage = getKeyData().getBackStateSet().get(KeyState.NORMAL)
									.loadImage(false, getWidth(), getHeight());
							bgColor = new Color(getKeyData()
									.getBackStateSet().get(
											KeyState.NORMAL)
											.getBgColor());

						} catch (Exception e1)
						{

						}
					}
					IMEButton.this.setForeground(presscolor);
					if (getBackgroundIcon() != null)
					{
						// A theme alpha of 255 uses the icon as is; any other value fades it
						// through PictureUtil.setImageOpacity.
						if (LayoutDataPool.getThemeInfo().getAlpha() != 255)
						{
							IMEButton.this.setIcon(PictureUtil.setImageOpacity(
									getBackgroundIcon(),
									LayoutDataPool.getThemeInfo().getAlpha()));
						}
						else
						{
							IMEButton.this.setIcon(getBackgroundIcon());
						}
						// Non-opaque, so Swing paints no background rectangle behind the image.
						IMEButton.this.setOpaque(false);
					}
					else
					{
						IMEButton.this.setIcon(null);
						// With no image, the normal background color is restored if one was read;
						// otherwise the button turns non-opaque and nothing is filled.
						if (bgColor != null)
						{
							setBackground(bgColor);
						}
						else
						{
							IMEButton.this.setOpaque(false);
						}
					}
				}
				else if (getForeImageIcon() != null)
				{
					// 恢复图标按键的常态背景
					ThemeKeyData themeKeyData = ThemeDataPool.msubjectset
							.getThemeKeyData(mkey.getThemeType());
					// The layout normal background is only a fallback, used when the theme has no
					// data for this key.
					StyleData backStyleData = mkey.getBackStateSet().get(KeyState.NORMAL);
					if (themeKeyData != null)
					{
						ManageUtils.flag = true;
						StyleData backThemeData = themeKeyData
								.getBackgroundStyle(KeyState.NORMAL);
						// A theme style with an image wins. Otherwise a color other than
						// DisplayConst.DEFAULT_COLOR is applied, and with neither the previous
						// background icon is kept.
						if (backThemeData != null)
						{

							if (backThemeData.getImageData() != null)
							{
								backThemeData.loadImage(false, getWidth(),
										getHeight());
								setBackgroundIcon(backThemeData.getImage());
							}
							else if (backThemeData.getBgColor() != DisplayConst.DEFAULT_COLOR)
							{

								Color backColor = new Color(backThemeData
										.getBgColor());
								setBackground(backColor);
							}

						}
						else
						{
							// A theme without a normal background style leaves the key without a
							// background image.
							IMEButton.this.setOpaque(false);
							IMEButton.this.setBackgroundIcon(null);
						}
						ManageUtils.flag = false;

					}
					else if (backStyleData != null)
					{
						if (backStyleData.getImageData() != null)
						{
							backStyleData.loadImage(false, getWidth(),
									getHeight());
							setBackgroundIcon(backStyleData.getImage());
						}
						else if (backStyleData.getBgColor() != DisplayConst.DEFAULT_COLOR)
						{
							Color backColor = new Color(backStyleData
									.getBgColor());

							setBackground(backColor);
						}

					}
					// The normal icon is the background, faded when the theme alpha is below 255,
					// merged with the foreground picture; without a background only the foreground
					// picture is shown.
					if (getBackgroundIcon() != null)
					{
						ImageIcon resultIcon = null;
						if (LayoutDataPool.getThemeInfo().getAlpha() != 255)
						{
							resultIcon = PictureUtil.getCombinPicture(
									PictureUtil.setImageOpacity(
											getBackgroundIcon(),
											LayoutDataPool.getThemeInfo()
													.getAlpha()),
									getForeImageIcon());
						}
						else
						{
							resultIcon = PictureUtil.getCombinPicture(
									getBackgroundIcon(), getForeImageIcon());
						}
						IMEButton.this.setIcon(resultIcon);
					}
					else
					{
						IMEButton.this.setIcon(getForeImageIcon());
					}
				}
			}

			// Runs for every mouse button, so the pressed flag never stays set after a release.
			isPressed = false;
			// defaultTextColor, when set, overrides whatever label color the branches above chose.
			if (defaultTextColor != null)
			{
				setForeground(defaultTextColor);
			}

		}

	}

	/**
	 * 显示按键的按下状态样式
	 */
	public void showButtonBorder()
	{
		// Text keys start from the layout's PRESSED styles and let theme data refine them; image
		// keys rebuild the merged icon from the pressed background.
		if (this.getText() != null && !this.getText().isEmpty())
		{
			// 文本
			Color presscolor = new Color(getKeyData().getForeStyle(KeyState.PRESSED)
					.getTextColor());

			Color color = null;
			// A missing PRESSED background style makes this throw; the exception is swallowed and
			// color stays null.
			try
			{
				color = new Color(getKeyData().getBackStateSet()
						.get(KeyState.PRESSED).getBgColor());

			} catch (Exception e1)
			{

			}
			// The current size is cached so the pressed image is loaded and scaled to the button's
			// exact bounds.
			mButtonHeight = this.getHeight();
			mButtonWidth = this.getWidth();

			// This local shadows the keyimage field, so the pressed image is never stored on the
			// button.
			KeyImageData keyimage = null;

			ThemeKeyData themeKeyData = ThemeDataPool.msubjectset
					.getThemeKeyData(mkey.getThemeType());
			if (themeKeyData != null)
			{
				ManageUtils.flag = true;
				try
				{
					keyimage = themeKeyData.getBackgroundStyleSet().get(KeyState.PRESSED)
							.loadImage(false, mButtonWidth, mButtonHeight);

				} catch (Exception e)
				{
				}
				try
				{
					// The pressed text color becomes the layout color passed through
					// PictureUtil.getFilteredColor with the theme's pressed text color; if either
					// step throws, the earlier values stay.
					presscolor = new Color(PictureUtil.getFilteredColor(
							presscolor.getRGB(), themeKeyData
									.getForegroundStyle(KeyState.PRESSED).getTextColor()));
					// The true flag keeps the alpha bits of the theme color, so a translucent
					// pressed background stays translucent.
					color = new Color(
							themeKeyData.getBackgroundStyleSet()
									.get(KeyState.PRESSED).getBgColor(),
							true);
					// 添加按下透明色设置
				} catch (Exception e1)
				{

				}

				ManageUtils.flag = false;
			}
			else
			{
				try
				{
					keyimage = getKeyData().getBackStateSet().get(KeyState.PRESSED)
							.loadImage(false, mButtonWidth, mButtonHeight);
				} catch (Exception e)
				{
					// 此处异常无须处理
				}

			}

			// An image wins over a plain color. getScaledInstance stretches it to the cached size:
			// a 100x60 image on an 80x50 key becomes 80x50.
			if (keyimage != null)
			{
				if (LayoutDataPool.getThemeInfo().getAlpha() != 255)
				{
					this.setIcon(PictureUtil.setImageOpacity(new ImageIcon(
							keyimage.getIcon().getImage()
									.getScaledInstance(mButtonWidth,
											mButtonHeight, Image.SCALE_DEFAULT)),
							LayoutDataPool.getThemeInfo().getAlpha()));
				}

				else
				{
					this.setIcon(new ImageIcon(keyimage.getIcon().getImage()
							.getScaledInstance(mButtonWidth, mButtonHeight,
									Image.SCALE_DEFAULT)));
				}

			}
			else if (color != null)
			{
				// The color goes onto a non-opaque button, so Swing does not fill it;
				// paintComponent fills it by hand because isPressed is set right after this call.
				this.setOpaque(false);
				this.setBackground(color);
			}
			// A main color set through setColor overrides the computed pressed text color.
			if (mcolor == null)
			{
				this.setForeground(presscolor);
			}
			else
			{
				this.setForeground(mcolor);
			}

		}
		else if (getForeImageIcon() != null)
		{
			ThemeKeyData themeKeyData = ThemeDataPool.msubjectset
					.getThemeKeyData(mkey.getThemeType());
			// The layout PRESSED background is used only when the theme has no entry for this
			// key's theme type.
			StyleData backStyleData = mkey.getBackStateSet().get(KeyState.PRESSED);
			if (themeKeyData != null)
			{
				ManageUtils.flag = true;

				StyleData backThemeData = themeKeyData.getBackgroundStyle(KeyState.PRESSED);
				// When the pressed theme style has no image, the background icon from the normal
				// state is kept and only the background color can change.
				if (backThemeData != null)
				{
					if (backThemeData.getImageData() != null)
					{
						backThemeData.loadImage(false, getWidth(), this
								.getHeight());
						this.setBackgroundIcon(backThemeData.getImage());

					}
					else if (backThemeData.getBgColor() != DisplayConst.DEFAULT_COLOR)
					{
						this.setOpaque(false);
						Color backColor = new Color(backThemeData.getBgColor(),
								true);
						this.setBackground(backColor);
					}
				}
				ManageUtils.flag = false;
			}
			else if (backStyleData != null)
			{
				if (backStyleData.getImageData() != null)
				{
					backStyleData.loadImage(false, getWidth(), getHeight());
					setBackgroundIcon(backStyleData.getImage());
				}
				else if (backStyleData.getBgColor() != DisplayConst.DEFAULT_COLOR)
				{
					Color backColor = new Color(backStyleData.getBgColor(),
							true);

					setBackground(backColor);
				}

			}
			ImageIcon resultIcon = null;
			if (getBackgroundIcon() != null)
			{
				// A pressed theme color of 0 means no tint; any other value passes the foreground
				// picture through PictureUtil.setImageColor before merging.
				if (ThemeDataPool.msubjectset.getThemeColor(KeyState.PRESSED) != 0)
				{
					if (LayoutDataPool.getThemeInfo().getAlpha() != 255)
					{
						resultIcon = PictureUtil.getCombinPicture(
								PictureUtil.setImageOpacity(getBackgroundIcon(),
										LayoutDataPool.getThemeInfo()
												.getAlpha()), PictureUtil
										.setImageColor(getForeImageIcon(),
												ThemeDataPool.msubjectset
														.getThemeColor(KeyState.PRESSED)));
					}
					else
					{
						resultIcon = PictureUtil.getCombinPicture(
								getBackgroundIcon(), PictureUtil
										.setImageColor(getForeImageIcon(),
												ThemeDataPool.msubjectset
														.getThemeColor(KeyState.PRESSED)));
					}
				}
				else
				{
					if (LayoutDataPool.getThemeInfo().getAlpha() != 255)
					{
						resultIcon = PictureUtil.getCombinPicture(
								PictureUtil.setImageOpacity(getBackgroundIcon(),
										LayoutDataPool.getThemeInfo()
												.getAlpha()),
								getForeImageIcon());
					}
					else
					{
						resultIcon = PictureUtil.getCombinPicture(
								getBackgroundIcon(), getForeImageIcon());
					}
				}

			}
			else
			{
				if (ThemeDataPool.msubjectset.getThemeColor(KeyState.PRESSED) != 0)
				{
					resultIcon = PictureUtil.setImageColor(getForeImageIcon(),
							ThemeDataPool.msubjectset.getThemeColor(KeyState.PRESSED));
				}
				else
				{
					resultIcon = getForeImageIcon();
				}

			}
			// The icon is replaced only when a result was built; otherwise the current icon stays.
			if (resultIcon != null)
			{

				this.setIcon(resultIcon);
			}
		}
	}

	/**
	 * 设置父容器
	 * 
	 * @param BackPanel
	 */
	public void setParentPanel(IMEPanel BackPanel)
	{
		this.mParentBackPanel = BackPanel;
	}

	/**
	 * 返回父容器
	 * 
	 * @return mParentBackPanel
	 */
	public IMEPanel getPaerentPanel()
	{
		return this.mParentBackPanel;
	}

	/**
	 * 设置标签
	 * 
	 * @param str
	 *            String
	 */
	public void setKeyTag(String str)
	{
		this.keyTag = str;
	}

	/**
	 * 获取标签
	 * 
	 * @return keyTag
	 */
	public String getKeyTag()
	{
		return this.keyTag;
	}

	/**
	 * 设置按键外边距大小
	 * 
	 * @param mMargin
	 *            Rectangle
	 */
	public void setMyMargin(Rectangle mMargin)
	{
		// Stores a copy, so later changes to the caller's Rectangle do not move this key.
		this.mMargin = new Rectangle(mMargin);
	}

	/**
	 * 返回按键的外边距大小
	 * 
	 * @return mMargin
	 */
	public Rectangle getMyMargin()
	{
		return this.mMargin;
	}

	/**
	 * 设置字体大小
	 * 
	 * @param size
	 */
	public void setFontSize(int size)
	{
		// Keeps the current font family but always forces PLAIN style.
		Font newFont = new Font(getFont().getName(), Font.PLAIN, size);
		setFont(newFont);
	}

	// ------------------------------------------------------------------------
	/**
	 * 按钮装载显示按扭图案，即初始化按扭皮肤样式
	 * 
	 */
	public void loadButton()
	{
		// Bounds come first because every image below is loaded at getWidth and getHeight.
		// Fractional sizes are truncated by the int cast, so 45.8 becomes 45.
		this.setSize((int) mkey.getDimensData().getWidth(), (int) mkey
				.getDimensData().getHeight());
		this.setLocation((int) mkey.getDimensData().getX(), (int) mkey
				.getDimensData().getY());
		if (this.mkey.getText() != null)
		{
			// Labels with Chinese text get a fixed Chinese font at 18 points; setFontSize below
			// may still change the size while keeping that family.
			if (ManageUtils.containChinese(this.mkey.getText()))
				this.setFont(new Font("微软雅黑", Font.PLAIN, 18));
			else
			{
				setFont(ManageUtils.getIMEFont());
			}
		}
		// 设置按键前景样式，主要是文字
		StyleData foreStyleData = mkey.getForeStyle(KeyState.NORMAL);
		// The layout normal style sets size and color first, so the theme step below filters the
		// layout color instead of replacing it.
		if (foreStyleData != null)
		{
			this.setFontSize(foreStyleData.getTextSize());
			this.setForeground(new Color(foreStyleData.getTextColor()));
		}
		// 设置按键背景样式
		StyleData backStyleData = mkey.getBackStateSet().get(KeyState.NORMAL);
		if (backStyleData != null)
		{
			this.setBackground(new Color(backStyleData.getBgColor()));
		}
		// 按主题设置按键样式
		ThemeKeyData themeKeyData = ThemeDataPool.msubjectset
				.getThemeKeyData(mkey.getThemeType());
		if (themeKeyData != null)
		{
			// 设置按键前景样式
			StyleData themeForeStyleData = themeKeyData.getForegroundStyle(KeyState.NORMAL);
			if (themeForeStyleData != null)
			{
				// The label color becomes PictureUtil.getFilteredColor of the layout color and the
				// theme text color.
				this.setForeground(new Color(PictureUtil.getFilteredColor(this
						.getForeground().getRGB(), themeForeStyleData
						.getTextColor())));
			}
			// 设置按键背景样式
			StyleData themeBackStyleData = themeKeyData.getBackgroundStyle(KeyState.NORMAL);
			if (themeBackStyleData != null)
			{
				// A theme image tag beats a theme color, and a color equal to
				// DisplayConst.DEFAULT_COLOR leaves the layout color in place.
				if (themeBackStyleData.getImageTag() != null)
				{
					ManageUtils.flag = true;
					themeBackStyleData.loadImage(false, getWidth(), getHeight());
					ManageUtils.flag = false;
					this.setBackgroundIcon(themeBackStyleData.getImage());
				}
				else if (themeBackStyleData.getBgColor() != DisplayConst.DEFAULT_COLOR)
				{
					this.setBackground(new Color(themeBackStyleData
							.getBgColor()));
				}
			}
		}
		// The layout background image is only a fallback when the theme supplied none.
		if (getBackgroundIcon() == null)
		{
			StyleData backStyle = mkey.getBackStateSet().get(KeyState.NORMAL);
			if (backStyle != null)
			{
				if (backStyle.getImageTag() != null)
				{
					backStyle.loadImage(false, getWidth(), getHeight());
					this.setBackgroundIcon(backStyle.getImage());
				}
			}

		}

		// Exactly one content kind is shown, in this order: text label, key image, background only
		// for a key with sub-keys, then the normal foreground style's image.
		if (mkey.getText() != null)
		{
			this.setText(mkey.getText());
			if (LayoutDataPool.getThemeInfo().getAlpha() != 255)
			{
				this.setIcon(PictureUtil.setImageOpacity(getBackgroundIcon(),
						LayoutDataPool.getThemeInfo().getAlpha()));
			}
			else
			{
				this.setIcon(getBackgroundIcon());
			}
		}
		else if (mkey.getImageTag() != null)
		{
			mkey.loadImage(false, getWidth(), getHeight());
			// A normal theme color of 0 leaves the key image untinted.
			if (ThemeDataPool.msubjectset.getThemeColor(KeyState.NORMAL) != 0)
			{
				this.setForeImageIcon(PictureUtil.setImageColor(mkey.getImage(),
						ThemeDataPool.msubjectset.getThemeColor(KeyState.NORMAL)));
			}
			else
			{
				this.setForeImageIcon(mkey.getImage());
			}
			ImageIcon resultIcon = null;
			if (LayoutDataPool.getThemeInfo().getAlpha() != 255)
			{
				resultIcon = PictureUtil.getCombinPicture(PictureUtil
						.setImageOpacity(getBackgroundIcon(), LayoutDataPool
								.getThemeInfo().getAlpha()),
						getForeImageIcon());
			}
			else
			{
				resultIcon = PictureUtil.getCombinPicture(getBackgroundIcon(),
						getForeImageIcon());
			}
			this.setIcon(resultIcon);
		}
		else if (mkey.getSubKeys() != null && mkey.getSubKeys().size() > 0)
		{
			if (LayoutDataPool.getThemeInfo().getAlpha() != 255)
			{
				this.setIcon(PictureUtil.setImageOpacity(getBackgroundIcon(),
						LayoutDataPool.getThemeInfo().getAlpha()));
			}
			else
			{
				this.setIcon(getBackgroundIcon());
			}

		}
		else
		{
			if (mkey.getForeStyle(KeyState.NORMAL) != null
					&& mkey.getForeStyle(KeyState.NORMAL).getImageTag() != null)
			{
				mkey.getForeStyle(KeyState.NORMAL).loadImage(true, getWidth(), getHeight());
				if (ThemeDataPool.msubjectset.getThemeColor(KeyState.NORMAL) != 0)
				{
					this.setForeImageIcon(PictureUtil.setImageColor(mkey
							.getForeStyle(KeyState.NORMAL).getImage(),
							ThemeDataPool.msubjectset.getThemeColor(KeyState.NORMAL)));
				}
				else
				{
					this.setForeImageIcon(mkey.getForeStyle(KeyState.NORMAL).getImage());
				}
				ImageIcon resultIcon = null;
				if (LayoutDataPool.getThemeInfo().getAlpha() != 255)
				{
					resultIcon = PictureUtil.getCombinPicture(PictureUtil
							.setImageOpacity(getBackgroundIcon(),
									LayoutDataPool.getThemeInfo().getAlpha()),
							getForeImageIcon());
				}
				else
				{
					resultIcon = PictureUtil.getCombinPicture(
							getBackgroundIcon(), getForeImageIcon());
				}
				this.setIcon(resultIcon);
			}
		}
		// Always non-opaque at the end, so Swing draws no plain background; while the key is
		// pressed, paintComponent supplies the fill.
		this.setOpaque(false);
	}

	// ----------------------------------------------------------------------------
	/**
	 * 按下且透明时，若无背景图片则先用背景色填充按键区域
	 */
	@Override
	protected void paintComponent(Graphics g)
	{
		// Only a pressed, non-opaque button without a background icon gets a hand-drawn fill of
		// its background color before normal painting. The fill is skipped while the background is
		// still the Color.WHITE instance set in the constructor, which is compared by reference.
		if (isPressed)
		{
			if (isOpaque())
			{
				super.paintComponent(g);
			}
			else
			{ // 透明情况下，要解决应用平台背景色问题
				if (getBackground() != Color.WHITE
						&& this.getBackgroundIcon() == null)
				{
					g.setColor(getBackground());
					g.fillRect(0, 0, getWidth(), getHeight());
				}
				super.paintComponent(g);
			}
		}
		else
		{
			super.paintComponent(g);
		}
	}

	/**
	 * Label color restored on every mouse release; null leaves the color chosen by the release
	 * handling.
	 */
	private Color defaultTextColor;

	/**
	 * 设置文字颜色
	 * 
	 * @param color
	 */
	public void setDefaultTextColor(Color color)
	{
		this.defaultTextColor = color;
	}
}
