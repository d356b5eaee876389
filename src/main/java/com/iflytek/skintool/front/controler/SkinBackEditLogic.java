/*
 * Drives the background editor panel by wiring listeners onto the buttons and text fields of a
 * SkinBackEditView. Each click changes the first layout's style in ThemeDataPool.msubjectset, the
 * background file on disk, the ImagePool entry and the keyboard preview held by KeyboardViewLogic.
 * Picking an image copies it over the theme's bg file and zeroes the stretch divs, while picking a
 * colour drops the image tag and data and stores the colour. Callers record the original state
 * through the setters, and setOldImagePath also copies the current background into a backup file
 * that undo and re-picking copy back. A second set of listeners edits the balloon tip's text
 * colour, image and stretch divs, and validates the four div fields when Enter is pressed.
 */
package com.iflytek.skintool.front.controler;

import com.iflytek.skintool.domin.DisplayConst;
import com.iflytek.skintool.domin.Rectangle;
import com.iflytek.skintool.front.view.SkinBackEditView;
import com.iflytek.skintool.model.common.ImageData;
import com.iflytek.skintool.model.pool.ImagePool;
import com.iflytek.skintool.model.pool.ThemeDataPool;
import com.iflytek.skintool.model.theme.ThemeBalloonData;
import com.iflytek.skintool.util.CustomizedColorChooser;
import com.iflytek.skintool.util.CustomizedFileChooser;
import com.iflytek.skintool.util.FileUtils;
import com.iflytek.skintool.util.ImageFilter;
import com.iflytek.skintool.util.JavaNinePatchImage;
import com.iflytek.skintool.util.ManageUtils;
import com.iflytek.skintool.util.PictureUtil;

import java.awt.Color;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;

import javax.swing.ImageIcon;
import javax.swing.JButton;

/**
 * All mutable state sits in the outer fields, and each anonymous listener reads and writes it, so
 * listeners made for different buttons share the same recorded originals and background tag.
 */
public class SkinBackEditLogic 
{
	/**
	 * Created once by the constructor; every listener reads its buttons, text fields and error
	 * label.
	 */
	private SkinBackEditView skinBackEditView;
	
	/**
	 * Supplies the keyboard view whose background icon or colour is redrawn after each change.
	 */
	private KeyboardViewLogic keyboardViewLogic;

	//默认开机更新量化工具记录的图片tag
	private String defaultBgImageTag;
	//量化工具原始的背景
	private ImageIcon oldImageIcon;
	
	//未修改的Rectangle数据
	private Rectangle oldRectangle;
	//未修改的背景图片数据
	private ImageData oldImageData;
	//背景图片的保存路径
	private String oldImagePath;
	//未修改的Color
	private int oldColor;

	/**
	 * Backup copy of the original background, written by saveOldImage and read by undo and by
	 * re-picking the theme's own file; it is set after the listeners are added, which works
	 * because none of them runs during construction.
	 */
	private String tempBgPath = null;
	//是否使用了客户自定义的静态图片
	private boolean imageBgFlag = false;
	
	/**
	 * The listeners are attached first, over all getMaxNum slots of each button group, so the
	 * images and colours filled in afterwards land on buttons that already carry listeners.
	 */
	public SkinBackEditLogic(KeyboardViewLogic aLogic)
	{
		keyboardViewLogic = aLogic;
		skinBackEditView = new SkinBackEditView();
		//为界面上的控件添加监听器
		initListeners();
		//初始化内置的背景图片和颜色
		initInBuiltImages();
		initInBuiltColors();
		//为图片撤销准备的临时图片路径
		tempBgPath = System.getProperty("user.dir") + File.separator + "bin" + File.separator + "bgimage";
	}

	public SkinBackEditView getSkinBackEditView()
	{
		return skinBackEditView;
	}
	
	//点击"撤销"按钮,取消修改并恢复到初始设置
	private ActionListener undoBgListener()
	{
		// The same stateless logic serves both clear buttons, so they undo in the same way.
		return new ActionListener()
		{		
			@Override
			public void actionPerformed(ActionEvent e)
			{
				// The image branch restores the image data with its path and stretch divs, the
				// colour, the file, the layout tag and the cached icon together.
				// The colour branch runs only when the recorded colour differs from
				// DisplayConst.DEFAULT_COLOR; otherwise undo changes nothing.
				if(imageBgFlag)
				{
					// Needs setOldImageData, setOldRectangle and setDefaultImageTag to have been
					// called, because oldImageData and oldRectangle are dereferenced directly
					// here.
					ThemeDataPool.msubjectset.getThemeLayoutData(0).getStyle().setImageTag(defaultBgImageTag);
					ThemeDataPool.msubjectset.getThemeLayoutData(0).getStyle().setImageData(oldImageData);
					ThemeDataPool.msubjectset.getThemeLayoutData(0).getStyle().setBgColor(oldColor);
					// ManageUtils.flag is raised only around this lookup and lowered right after,
					// the same bracket used around other path and pool calls in this class.
					ManageUtils.flag = true;
					oldImagePath = ManageUtils.getDefaultThemeFilePath(1)
							+ManageUtils.getDefaultThemeResFilePath()+oldImageData.getImageSrcName();
					ManageUtils.flag = false;
					
					// The backup from saveOldImage is copied back over the theme's background
					// file, then reloaded and scaled to IME_WIDTH by IME_HEIGHT so the preview and
					// the pool entry show the restored picture.
					FileUtils.copyFile(tempBgPath,oldImagePath,true);
					ImageIcon imageIcon = new ImageIcon(tempBgPath);
					imageIcon = new ImageIcon(imageIcon.getImage().getScaledInstance(
							DisplayConst.IME_WIDTH, DisplayConst.IME_HEIGHT,Image.SCALE_DEFAULT));
					keyboardViewLogic.getKeyboardView().setKeyboardBackgroundIcon(imageIcon);
					ImagePool.getInstance().getImageByTag(defaultBgImageTag,false,
							DisplayConst.IME_WIDTH, DisplayConst.IME_HEIGHT).setIcon(imageIcon);
					// The old rectangle's corners become the stretch divs again; for example
					// mX1=10, mX2=90, mY1=5, mY2=40 gives XDivs {"10","90"} and YDivs {"5","40"}.
					oldImageData.setXDivs(new String[]{Integer.toString(oldRectangle.mX1), Integer.toString(oldRectangle.mX2)});
					oldImageData.setYDivs(new String[]{Integer.toString(oldRectangle.mY1), Integer.toString(oldRectangle.mY2)});
				}
				else if(oldColor != DisplayConst.DEFAULT_COLOR)
				{
					// Dropping the tag and the image data leaves a plain-colour style; the preview
					// icon is cleared so the restored colour shows through.
					ThemeDataPool.msubjectset.getThemeLayoutData(0).getStyle().setImageTag(null);
					ThemeDataPool.msubjectset.getThemeLayoutData(0).getStyle().setImageData(null);
					keyboardViewLogic.getKeyboardView().setKeyboardBackgroundIcon(null);
					ThemeDataPool.msubjectset.getThemeLayoutData(0).getStyle().setBgColor(oldColor);
					keyboardViewLogic.getKeyboardView().setKeyboardBackground(new Color(oldColor));
				}
			}
		};
	}
	
	//点击某个背景图片按钮
	private ActionListener clickBgListener()
	{
		// Each background button's icon carries, as its description, the full path of the picture
		// it was made from (set in initInBuiltImages and chooseImageListener). That path, not the
		// small button icon, is reloaded at full keyboard size.
		return new ActionListener()
		{
			@Override
			public void actionPerformed(ActionEvent e)
			{
				JButton button = (JButton)e.getSource();
				// A button with no icon is an empty slot and the click does nothing.
				if(button.getIcon() != null)
				{
					ImageIcon imageIcon = (ImageIcon)button.getIcon();
					String filePath = imageIcon.getDescription();
					Image image = new ImageIcon(filePath).getImage();
					image = image.getScaledInstance(DisplayConst.IME_WIDTH, 
							DisplayConst.IME_HEIGHT, Image.SCALE_DEFAULT);
					imageIcon = new ImageIcon(image);
					
					//如果原来没有背景图片, 初始化相关配置
					if(ThemeDataPool.msubjectset.getThemeLayoutData(0).getStyle().getImageData() == null)
					{
						// With no image data the theme was colour-only, so a fresh ImageData named
						// bg.jpg is made under the recorded tag, or Image_Layout_Bg if none, and
						// oldImagePath is pointed at where that file goes in the theme's resource
						// folder.
						ImageData imageData = new ImageData();
						if(defaultBgImageTag == null)
						{
							defaultBgImageTag = "Image_Layout_Bg";
						}
						imageData.setTag(defaultBgImageTag);
						imageData.setSrcName("bg.jpg");
						//保存图片和设置
						ManageUtils.flag = true;
						oldImagePath = ManageUtils.getDefaultThemeFilePath(1)
										+ManageUtils.getDefaultThemeResFilePath()+imageData.getImageSrcName();
						ManageUtils.flag = false;
						ThemeDataPool.msubjectset.getThemeLayoutData(0).getStyle().setImageData(imageData);
						// A tag that image.ini lacks gets its pool entry here; an existing one is kept.
						ImagePool.addImage(defaultBgImageTag, false, imageData, DisplayConst.IME_WIDTH, DisplayConst.IME_HEIGHT);
					}
					
					//如果两次所选相同, 还原原有图片		
					if(filePath != null && filePath.equalsIgnoreCase(oldImagePath) == false)
					{
						//图片不同, 更换图片
						FileUtils.copyFile(filePath, oldImagePath, true);
						// A different picture is copied over the theme's background file and the
						// divs become {"0","0"}, so no stretch area carries over from the previous
						// picture.
						String[] XDivsStr = {"0","0"};
						String[] yDivsStr = {"0","0"};
						ThemeDataPool.msubjectset.getThemeLayoutData(0).getStyle().getImageData().setXDivs(XDivsStr);
						ThemeDataPool.msubjectset.getThemeLayoutData(0).getStyle().getImageData().setYDivs(yDivsStr);
					
						keyboardViewLogic.getKeyboardView().setKeyboardBackgroundIcon(imageIcon);
						//更新图片缓冲池
						ManageUtils.flag = true;
						ImagePool.getInstance().getImageByTag(defaultBgImageTag,false,
								DisplayConst.IME_WIDTH, DisplayConst.IME_HEIGHT).setIcon(imageIcon);	
						ManageUtils.flag = false;
					}
					else
					{
						//两次路径相同, 还原原来图片
						FileUtils.copyFile(tempBgPath,oldImagePath,true);
						// Reached when the picked path equals oldImagePath ignoring case, or when
						// the icon has no description. The backup is restored and the original
						// rectangle's divs come back, so re-picking the theme's own file works
						// like undo for the image.
						imageIcon = new ImageIcon(tempBgPath);
						imageIcon = new ImageIcon(imageIcon.getImage().getScaledInstance(
								DisplayConst.IME_WIDTH, DisplayConst.IME_HEIGHT,Image.SCALE_DEFAULT));
						keyboardViewLogic.getKeyboardView().setKeyboardBackgroundIcon(imageIcon);

						//更新图片缓冲池
						ManageUtils.flag = true;
						ImagePool.getInstance().getImageByTag(defaultBgImageTag,false,
								DisplayConst.IME_WIDTH, DisplayConst.IME_HEIGHT).setIcon(imageIcon);	
						ManageUtils.flag = false;
						
						//初始化右侧参数
						String[] XDivsStr = new String[2];
						XDivsStr[0] = Integer.toString(oldRectangle.mX1);
						XDivsStr[1] = Integer.toString(oldRectangle.mX2);
						String[] yDivsStr = new String[2];
						yDivsStr[0] = Integer.toString(oldRectangle.mY1);
						yDivsStr[1] = Integer.toString(oldRectangle.mY2);
						ThemeDataPool.msubjectset.getThemeLayoutData(0).getStyle().getImageData().setXDivs(XDivsStr);
						ThemeDataPool.msubjectset.getThemeLayoutData(0).getStyle().getImageData().setYDivs(yDivsStr);
					}
						
					//更新背景图片的tag值
					if(defaultBgImageTag != null)
						ThemeDataPool.msubjectset.getThemeLayoutData(0).getStyle().setImageTag(defaultBgImageTag);						
				}
			}
		};
	}

	//点击某个背景颜色按钮
	private ActionListener clickColorListener()
	{
		// The button's background colour is the value stored. Clearing the tag and image data
		// makes the style plain colour, and getRGB packs alpha into the top byte, so an opaque red
		// button stores 0xFFFF0000.
		return new ActionListener()
		{
			@Override
			public void actionPerformed(ActionEvent e)
			{
				JButton button = (JButton)e.getSource();
				if(button.getBackground() != null)
				{
					ThemeDataPool.msubjectset.getThemeLayoutData(0).getStyle().setImageTag(null);
					ThemeDataPool.msubjectset.getThemeLayoutData(0).getStyle().setImageData(null);
					keyboardViewLogic.getKeyboardView().setKeyboardBackground(button.getBackground());
					keyboardViewLogic.getKeyboardView().setKeyboardBackgroundIcon(null);
					ThemeDataPool.msubjectset.getThemeLayoutData(0).getStyle().
											setBgColor(button.getBackground().getRGB());
				}
			}
		};
	}
	
	//点击"选择颜色"按钮
	private ActionListener chooseColorListener()
	{
		return new ActionListener()
		{
			@Override
			public void actionPerformed(ActionEvent e)
			{
				//弹出颜色选择窗口
				CustomizedColorChooser colorChooser = new CustomizedColorChooser(null, "");
				// A null result from the chooser leaves everything unchanged.
				if(colorChooser.getColor() != null)
				{
					Color color = colorChooser.getColor();
					// Rebuilding from red, green and blue drops any transparency: a chooser colour
					// (255,0,0) with alpha 128 becomes opaque, and getRGB below then gives
					// 0xFFFF0000.
					color = new Color(color.getRed(), color.getGreen(), color.getBlue());
					//将新选的颜色添加到"CustomizedColorButtonGroup" 中
					skinBackEditView.getColorButtonGroup().addColor(color);
					
					ThemeDataPool.msubjectset.getThemeLayoutData(0).getStyle().setImageTag(null);
					ThemeDataPool.msubjectset.getThemeLayoutData(0).getStyle().setBgColor(color.getRGB());
					ThemeDataPool.msubjectset.getThemeLayoutData(0).getStyle().setImageData(null);
					keyboardViewLogic.getKeyboardView().setKeyboardBackgroundIcon(null);
					keyboardViewLogic.getKeyboardView().setKeyboardBackground(color);					
				}
			}
		};
	}
	
	//点击"选择图片"按钮
	private ActionListener chooseImageListener()
	{
		// The chosen file is scaled to IME_WIDTH by IME_HEIGHT and previewed at once. Its absolute
		// path goes into the icon description, so the button added to the group can be re-picked
		// later through clickBgListener.
		return new ActionListener()
		{
			@Override
			public void actionPerformed(ActionEvent e)
			{
				//弹出电脑文件选择窗口
				CustomizedFileChooser fileChooser = new CustomizedFileChooser(new ImageFilter());
				File imageFile = fileChooser.getFile();
				if(imageFile != null)
				{
					ImageIcon imageIcon = new ImageIcon(imageFile.getAbsolutePath());
					Image image = imageIcon.getImage();
					image = image.getScaledInstance(DisplayConst.IME_WIDTH, 
											DisplayConst.IME_HEIGHT,Image.SCALE_DEFAULT);
					imageIcon = new ImageIcon(image);		
					
					imageIcon.setDescription(imageFile.getAbsolutePath());
					//将新选的图片添加到"CustomizedImageButtonGroup" 中
					skinBackEditView.getBgButtonGroup().addImage(imageIcon);
					keyboardViewLogic.getKeyboardView().setKeyboardBackgroundIcon(imageIcon);
										
					//如果原来没有背景图片, 初始化相关配置
					if(ThemeDataPool.msubjectset.getThemeLayoutData(0).getStyle().getImageData() == null)
					{
						// The tag may still be null here; in that case the else branch further
						// down replaces this ImageData with one tagged Image_Layout_Bg.
						ImageData imageData = new ImageData();
						imageData.setTag(defaultBgImageTag);
						imageData.setSrcName("bg.jpg");
						//保存图片和设置
						ManageUtils.flag = true;
						oldImagePath = ManageUtils.getDefaultThemeFilePath(1)
								+ManageUtils.getDefaultThemeResFilePath()+imageData.getImageSrcName();
						ManageUtils.flag = false;
						ThemeDataPool.msubjectset.getThemeLayoutData(0).getStyle().setImageData(imageData);
					}
					
					//更新图片
					if(defaultBgImageTag != null)
					{
						//更新背景图片的信息
						ThemeDataPool.msubjectset.getThemeLayoutData(0).getStyle().setImageTag(defaultBgImageTag);						
						//更新图片缓冲池
						ImagePool.getInstance().getImageByTag(defaultBgImageTag,false,
								DisplayConst.IME_WIDTH, DisplayConst.IME_HEIGHT).setIcon(imageIcon);	
						//更新文件
						FileUtils.copyFile(imageFile.getAbsolutePath(),oldImagePath,true);	
						//清空右侧额外参数
						String[] XDivsStr = {"0","0"};
						String[] yDivsStr = {"0","0"};
						// The new file has already been copied over oldImagePath; zeroing both div
						// pairs makes it used whole, without the previous stretch settings.
						ThemeDataPool.msubjectset.getThemeLayoutData(0).getStyle().getImageData().setXDivs(XDivsStr);
						ThemeDataPool.msubjectset.getThemeLayoutData(0).getStyle().getImageData().setYDivs(yDivsStr);
					}
					else
					{
						// With no tag recorded, the fallback tag is adopted and a new ImageData
						// replaces any made above. addImage creates the pool entry before
						// getImageByTag reads it, so later picks find the entry.
						defaultBgImageTag = "Image_Layout_Bg";
						//更新背景图片的信息
						ThemeDataPool.msubjectset.getThemeLayoutData(0).getStyle().setImageTag(defaultBgImageTag);	
						
						ImageData imageData = new ImageData();
						imageData.setTag(defaultBgImageTag);
						imageData.setSrcName("bg.jpg");
						//保存图片和设置
						ManageUtils.flag = true;
						// Here ManageUtils.flag stays raised across both the path lookup and the
						// file copy.
						oldImagePath = ManageUtils.getDefaultThemeFilePath(1)
								+ManageUtils.getDefaultThemeResFilePath()+imageData.getImageSrcName();
						FileUtils.copyFile(imageFile.getAbsolutePath(),oldImagePath,true);
						
						//设置imageData 
						ManageUtils.flag = false;
						String[] XDivsStr = {"0","0"};
						String[] yDivsStr = {"0","0"};
						imageData.setXDivs(XDivsStr);
						imageData.setYDivs(yDivsStr);		
						
						ThemeDataPool.msubjectset.getThemeLayoutData(0).getStyle().setImageData(imageData);		
						// image.ini has no such tag, so the pool entry is made here for later picks.
						ImagePool.addImage(defaultBgImageTag, false, imageData, DisplayConst.IME_WIDTH, DisplayConst.IME_HEIGHT);
						ImagePool.getInstance().getImageByTag(defaultBgImageTag,false,
								DisplayConst.IME_WIDTH, DisplayConst.IME_HEIGHT).setIcon(imageIcon);
					}
				}
			}
		};
	}
	
	//点击气泡提示的颜色按钮
	private ActionListener chooseBalloonColorLisenter()
	{
		// Unlike the background colours, this colour is stored as returned, alpha included. The
		// button shows it as a preview even when the balloon has no style data to store it in.
		return new ActionListener()
		{
			@Override
			public void actionPerformed(ActionEvent e)
			{
				CustomizedColorChooser colorChooser = new CustomizedColorChooser(null, "");
				if(colorChooser.getColor() != null)
				{	
					skinBackEditView.getBalloonTextButton().setBackground(colorChooser.getColor());
					skinBackEditView.getBalloonTextButton().repaint();
					
					ThemeBalloonData themeBalloonData = ThemeDataPool.msubjectset.getBalloonData();
					if(themeBalloonData != null && themeBalloonData.getStyleData() != null)
					{
						themeBalloonData.getStyleData().setTextColor(colorChooser.getColor().getRGB());
					}
				}
			}
		};
	}
	
	//点击气泡提示框的图片按钮
	private ActionListener chooseBallonImageLisenter()
	{
		return new ActionListener()
		{
			@Override
			public void actionPerformed(ActionEvent e)
			{
				//弹出电脑文件选择窗口
				CustomizedFileChooser fileChooser = new CustomizedFileChooser(new ImageFilter());
				File imageFile = fileChooser.getFile();
				ThemeBalloonData themeBalloonData = ThemeDataPool.msubjectset.getBalloonData();
				
				// Needs balloon data with style data; the click acts only when the balloon already
				// has image data, whose file name names the file to overwrite.
				if(imageFile != null && themeBalloonData.getStyleData().getImageData() != null)
				{			
					//保存图片使用路径
					ManageUtils.flag = true;
					String srcBalloonImage = ManageUtils.getDefaultThemeFilePath(1)
							+ManageUtils.getDefaultThemeResFilePath()
							+themeBalloonData.getStyleData().getImageData().getImageSrcName();
					ManageUtils.flag = false;
					
					// The new picture is scaled to the current balloon icon's width and height so
					// the pool entry keeps its size; with no icon the pool is left alone, but the
					// file is still copied.
					ImageIcon	themeBalloonIcon =	themeBalloonData.getStyleData().getImage();
					if(themeBalloonIcon != null)
					{
						//放大缩小原有图片
						ImageIcon imageIcon = new ImageIcon(imageFile.getAbsolutePath());
						imageIcon = new ImageIcon(imageIcon.getImage().getScaledInstance(
								themeBalloonIcon.getIconWidth(), themeBalloonIcon.getIconHeight(),Image.SCALE_DEFAULT));	
						
						//更新图片缓冲池
						ManageUtils.flag = true;
						ImagePool.getInstance().getImageByTag(themeBalloonData.getStyleData().getImageTag(),false,
								themeBalloonIcon.getIconWidth(), themeBalloonIcon.getIconHeight()).setIcon(imageIcon);	
						ManageUtils.flag = false;
					}
					FileUtils.copyFile(imageFile.getAbsolutePath(),srcBalloonImage,true);
					
					//清空右侧
					String[] XDivsStr = {"0","0"};
					// Divs in the data and the four text fields are both reset to 0, keeping the
					// fields in step with the stored divs.
					String[] yDivsStr = {"0","0"};
					themeBalloonData.getStyleData().getImageData().setXDivs(XDivsStr);
					themeBalloonData.getStyleData().getImageData().setYDivs(yDivsStr);
					skinBackEditView.getStartXField().setText("0");
					skinBackEditView.getEndXField().setText("0");
					skinBackEditView.getStartYField().setText("0");
					skinBackEditView.getEndYField().setText("0");
				}
			}
		};
	}
	
	//输入气泡拉伸参数的监听器
	private KeyListener textEnterListener()
	{
		// One instance is made per div field. keyTyped consumes every non-digit character so the
		// fields hold digits only, and keyPressed does the work when Enter is pressed.
		return new KeyListener()
		{
			@Override
			public void keyTyped(KeyEvent e)
			{
				if(Character.isDigit(e.getKeyChar()))
					return;
				e.consume();
			}

			@Override
			public void keyReleased(KeyEvent e){}

			@Override
			public void keyPressed(KeyEvent e)
			{
				// This runs on every key press, not only Enter, and needs balloon data, style data
				// and image data to exist. The source picture is loaded from the theme's resource
				// folder and its sizes bound the divs.
				ThemeBalloonData themeBalloonData = ThemeDataPool.msubjectset.getBalloonData();
				//找到气泡的地址
				ManageUtils.flag = true;
				String srcBalloonImage = ManageUtils.getDefaultThemeFilePath(1)
						+ManageUtils.getDefaultThemeResFilePath()
						+themeBalloonData.getStyleData().getImageData().getImageSrcName();
				ManageUtils.flag = false;
				
				ImageIcon	themeBalloonIcon = new ImageIcon(srcBalloonImage);
				themeBalloonIcon.getImage().flush();
				
				//输入完成后点回车键
				if(e.getKeyCode() == KeyEvent.VK_ENTER)
				{
					// If any field is empty, validation is skipped and the empty-parameter message
					// is shown.
					if(
							(skinBackEditView.getStartXField().getText().trim().equals("")==false) &&
							(skinBackEditView.getEndXField().getText().trim().equals("")==false) &&
							(skinBackEditView.getStartYField().getText().trim().equals("")==false) &&
							(skinBackEditView.getEndYField().getText().equals("")==false) 
					   )
					{
						// X is checked first, and Y only when X passed; each axis needs start <=
						// end, start <= size and end <= size against the source picture. For
						// example, with a 60x30 picture, X 10..40 passes, then Y 20..35 fails on
						// 35 > 30 and shows the Y-end message.
						boolean flag = true;
						if(Integer.valueOf(skinBackEditView.getStartXField().getText()).intValue() <= 
								Integer.valueOf(skinBackEditView.getEndXField().getText()).intValue()) 
						{
							if(Integer.valueOf(skinBackEditView.getStartXField().getText()).intValue() <=
									themeBalloonIcon.getIconWidth())
							{
								if(Integer.valueOf(skinBackEditView.getEndXField().getText()).intValue() <=
										themeBalloonIcon.getIconWidth())
									flag = true;
								else
								{
									flag = false;
									skinBackEditView.getErrorLabel().setText("\"X结束\"不能大于图片的宽度");
								}
							}		 	
							else 
							{
								flag = false;
								skinBackEditView.getErrorLabel().setText("\"X开始\"不能大于图片的宽度");
							}
						}					
						else
						{
							flag = false;
							skinBackEditView.getErrorLabel().setText("\"X开始\"不能大于\"X结束\"");
						}
						if(flag)
						{
							if(Integer.valueOf(skinBackEditView.getStartYField().getText()).intValue()
									<= Integer.valueOf(skinBackEditView.getEndYField().getText()).intValue())
							{
								if(Integer.valueOf(skinBackEditView.getStartYField().getText()).intValue()
										 <= themeBalloonIcon.getIconHeight())
								{
									if(Integer.valueOf(skinBackEditView.getEndYField().getText()).intValue()
											 <= themeBalloonIcon.getIconHeight())
										flag = true;
									else
									{
										flag = false;
										skinBackEditView.getErrorLabel().setText("\"Y结束\"不能大于图片的高度");
									}	
								}
								else
								{
									flag = false;
									skinBackEditView.getErrorLabel().setText("\"Y开始\"不能大于图片的高度");
								}
							}
							else if(flag == true)
							{
								flag = false;
								skinBackEditView.getErrorLabel().setText("\"Y开始\"不能大于\"Y结束\"");
							}		
						}	
						
						if(flag == true)
						{
							skinBackEditView.getErrorLabel().setText(" ");
							//获得生成缩放后图片
							ImageIcon balloolIcon = themeBalloonData.getStyleData().getImage();
							
							//更新图片缓冲池
							if(balloolIcon != null)
							{
								// The divs are applied to the source picture through
								// JavaNinePatchImage at the size of the style's current icon. When
								// the rectangle's type is 3, the result is scaled to that size
								// again before going into the pool; otherwise it goes in as
								// produced.
								Rectangle rect = new Rectangle(
										Integer.valueOf(skinBackEditView.getStartXField().getText()).intValue(),
										Integer.valueOf(skinBackEditView.getStartYField().getText()).intValue(),
										Integer.valueOf(skinBackEditView.getEndXField().getText()).intValue(),
										Integer.valueOf(skinBackEditView.getEndYField().getText()).intValue());
								rect.setmType();
								
								JavaNinePatchImage jnpImage = new JavaNinePatchImage(
												null, rect, balloolIcon.getIconWidth(),
												balloolIcon.getIconHeight(), themeBalloonIcon.getImage());
								
								//更新图片缓冲池
								ManageUtils.flag = true;
								if(rect.getmType() == 3)
								{
									ImagePool.getInstance().getImageByTag(themeBalloonData.getStyleData().getImageTag(),false,
											balloolIcon.getIconWidth(), balloolIcon.getIconHeight()).setIcon(
													new ImageIcon(jnpImage.getDestImage().getScaledInstance(
															balloolIcon.getIconWidth(), balloolIcon.getIconHeight(),Image.SCALE_DEFAULT)));									
								}
								else
									ImagePool.getInstance().getImageByTag(themeBalloonData.getStyleData().getImageTag(),false,
										balloolIcon.getIconWidth(), balloolIcon.getIconHeight()).setIcon(
												new ImageIcon(jnpImage.getDestImage()));			
								ManageUtils.flag = false;
						
							}
							//更新拉伸参数
						
							String[] XDivsStr = {skinBackEditView.getStartXField().getText(),
												 skinBackEditView.getEndXField().getText()};
							// The field text is stored as the new divs even when the style has no
							// icon to redraw.
							String[] yDivsStr = {skinBackEditView.getStartYField().getText(),
												 skinBackEditView.getEndYField().getText()};
							themeBalloonData.getStyleData().getImageData().setXDivs(XDivsStr);
							themeBalloonData.getStyleData().getImageData().setYDivs(yDivsStr);										
							
						}
					}
					else
					{
						skinBackEditView.getErrorLabel().setText("图片参数不能为空");
					}
				}	
			}
		};
	}
	
	private void initListeners()
	{
		skinBackEditView.getClearBgButton().addActionListener(undoBgListener());
		skinBackEditView.getClearColorButton().addActionListener(undoBgListener());
		
		//给每个图片Button都加上点击监听器
		for(int i = 0; i < skinBackEditView.getBgButtonGroup().getMaxNum(); i++)
		{
			// Listeners go on every slot up to getMaxNum, empty ones included; clickBgListener
			// ignores slots without an icon.
			skinBackEditView.getBgButtonGroup().getButtons()[i].addActionListener(clickBgListener());
		}
	
		//给每个颜色Button都加上点击监听器		
		for(int i = 0; i < skinBackEditView.getColorButtonGroup().getMaxNum(); i++)
		{
			skinBackEditView.getColorButtonGroup().getButtons()[i].addActionListener(clickColorListener());
		}
		
		skinBackEditView.getChooseColorButton().addActionListener(chooseColorListener());
		skinBackEditView.getChooseBgButton().addActionListener(chooseImageListener());
		//气泡的颜色
		skinBackEditView.getBalloonTextButton().addActionListener(chooseBalloonColorLisenter());
		//气泡的图片
		skinBackEditView.getBalloonImageButton().addActionListener(chooseBallonImageLisenter());
		
		//气泡的拉伸参数
		skinBackEditView.getStartXField().addKeyListener(textEnterListener());
		// The same validation runs from whichever of the four fields has focus when Enter is
		// pressed.
		skinBackEditView.getEndXField().addKeyListener(textEnterListener());
		skinBackEditView.getStartYField().addKeyListener(textEnterListener());
		skinBackEditView.getEndYField().addKeyListener(textEnterListener());
	}


	public String getDefaultImageTag()
	{
		return defaultBgImageTag;
	}

	public void setDefaultImageTag(String oldImageTag)
	{
		// Null is allowed; the image listeners then fall back to Image_Layout_Bg when they first
		// need a tag.
		this.defaultBgImageTag = oldImageTag;
	}

	public int getOldColor()
	{
		return oldColor;
	}

	public void setOldColor(int oldColor)
	{
		this.oldColor = oldColor;
	}

	public ImageIcon getOldImageIcon()
	{
		return oldImageIcon;
	}

	public void setOldImageIcon(ImageIcon oldImageIcon)
	{
		this.oldImageIcon = oldImageIcon;
	}

	public String getOldImagePath()
	{
		return oldImagePath;
	}

	public void setOldImagePath(String oldImagePath)
	{
		// Setting the path also snapshots the file now at that path into tempBgPath. It must
		// therefore be called while the original background is still on disk and before any image
		// is picked, since each call replaces the backup.
		this.oldImagePath = oldImagePath;
		saveOldImage();
	}
	
	//保存原始的背景图片
	private void saveOldImage()
	{
		// The backup file is created if missing, then overwritten with the full contents of
		// oldImagePath.
		File file = new File(tempBgPath);
		if(file.exists() == false)
		{
			try
			{
				file.createNewFile();
			}
			catch (IOException e)
			{
				e.printStackTrace();
			}
		}
		
		try (FileChannel src = new FileInputStream(oldImagePath).getChannel();
				FileChannel dest = new FileOutputStream(tempBgPath).getChannel())
		{
			// Copies the whole source from position 0 into the backup. On an IOException the
			// stack trace is printed and the backup is deleted, so undo finds no backup to copy
			// and leaves the background file as it is.
			dest.transferFrom(src, 0, src.size());
		}
		catch (IOException e)
		{
			e.printStackTrace();
			file.delete();
		}
	}

	public Rectangle getOldRectangle()
	{
		return oldRectangle;
	}

	public void setOldRectangle(Rectangle oldRectangle)
	{
		// Its corners are what undo and re-picking the theme's own file write back as the divs.
		this.oldRectangle = oldRectangle;
	}

	public void setOldImageData(ImageData oldImageData)
	{
		// Undo reinstalls this object in the style and rewrites its divs from oldRectangle.
		this.oldImageData = oldImageData;
	}

	public boolean isImageBgFlag() {
		return imageBgFlag;
	}

	public void setImageBgFlag(boolean imageBgFlag) {
		// True makes undo restore the recorded image, file and tag; false makes it restore the
		// recorded colour.
		this.imageBgFlag = imageBgFlag;
	}	
	
	//系统内置的背景图片路径
	private static String inbuiltBgImagePath = System.getProperty("user.dir") + File.separator + "bin" + File.separator + "bg" + File.separator;
	
	//内置的背景颜色
	private static int inBuiltColors[] = {
		0x000000,0xc0c0c0, 0xffff00,0xff00ff,0xfce6c9,0xff0000,
		0xffc0cb,0xff4500,0x00ff00, 0x0000ff,0X00ffff,0x191970,
		0xa020f0,0x00c78c,0xff9912
		};
	
		
	//初始化内置的背景图片
	private void initInBuiltImages()
	{
		// A missing bin/bg, or one that is not a directory, leaves the group without built-in
		// images. Every entry is loaded in the order File.list returns, which is unspecified. Each
		// icon is shrunk to button size for display, while its description keeps the full path
		// that clickBgListener reloads.
		File file = new File(inbuiltBgImagePath);
		if(file.exists() == false || file.isDirectory() == false)
		{
			return; 
		}
		
		String []files = file.list();
		for(String filename : files)
		{
			ImageIcon icon = new ImageIcon(inbuiltBgImagePath + filename);
			icon = new ImageIcon(PictureUtil.createResizedImage(
					icon.getImage(), skinBackEditView.getBgButtonGroup().getButtonWidth(), 
					skinBackEditView.getBgButtonGroup().getButtonHeight()));
			icon.setDescription(inbuiltBgImagePath + filename);
			skinBackEditView.getBgButtonGroup().addImage(icon);
		}
	}
	
	//初始化内置的背景颜色
	private void initInBuiltColors()
	{
		// The table holds 15 RGB values with no alpha byte; new Color(int) treats them as fully
		// opaque.
		for(int color : inBuiltColors)
		{
			skinBackEditView.getColorButtonGroup().addColor(new Color(color));
		}
	}

	public void unableSkinBackEditor()
	{
		// Turns the editor's controls off or on as a whole through the view; the listeners stay
		// attached either way.
		skinBackEditView.setEditorEnable(false);
	}
	public void enableSkinBackEditor()
	{
		skinBackEditView.setEditorEnable(true);
	}
}
