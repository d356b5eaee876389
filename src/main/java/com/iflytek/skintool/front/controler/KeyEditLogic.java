/*
 * Controls the key-appearance editor panel: it builds a KeyEditView, wires its buttons, combo
 * boxes, coordinate fields and alpha slider, and turns user input into changes of the shared theme
 * data held in ThemeDataPool, ThemeFileManager and ImagePool. Choosing an image overwrites the
 * theme's image file for the key's tag, resets the stretch divisions to zero and points the
 * function-key style (and, for the normal state, the combo-area style) at that same tag. Pressing
 * Enter in a coordinate field, or changing a stretch mode, checks the four numbers against the
 * image size and writes them into both the style's image data and the manager's image data before
 * reloading the preview. The two SaveImageData objects must be supplied through their setters
 * before any choose or undo handler runs, because those handlers read them directly.
 */
package com.iflytek.skintool.front.controler;

import com.iflytek.skintool.domin.KeyState;
import com.iflytek.skintool.domin.Rectangle;
import com.iflytek.skintool.domin.SaveImageData;
import com.iflytek.skintool.front.view.KeyEditView;
import com.iflytek.skintool.model.common.ImageData;
import com.iflytek.skintool.model.pool.ImagePool;
import com.iflytek.skintool.model.pool.LayoutDataPool;
import com.iflytek.skintool.model.pool.ThemeDataPool;
import com.iflytek.skintool.model.theme.ThemeAreaData;
import com.iflytek.skintool.model.theme.ThemeKeyData;
import com.iflytek.skintool.parser.utils.ThemeFileManager;
import com.iflytek.skintool.util.CustomizedColorChooser;
import com.iflytek.skintool.util.CustomizedFileChooser;
import com.iflytek.skintool.util.FileUtils;
import com.iflytek.skintool.util.ImageFilter;
import com.iflytek.skintool.util.ManageUtils;
import com.iflytek.skintool.util.ThemeUtils;

import java.awt.Color;
import java.awt.Toolkit;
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
import javax.swing.JSlider;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class KeyEditLogic { 
	/**
	 * Owner of the keyboard preview; every handler that changes images, colors or alpha reaches
	 * the preview through it to reload or restyle it.
	 */
	private KeyboardViewLogic keyboardViewLogic;
	private KeyEditView keyEditView;
	/**
	 * Absolute path of the last image picked for the normal state; it is read only as the copy
	 * source right after it is set.
	 */
	private String keyImagePath;
	/**
	 * Absolute path of the last image picked for the pressed state, used the same way as
	 * keyImagePath.
	 */
	private String keyPressedImagePath;
	
	//用于标记是否初始化加载
	boolean initComboxFlag;
	
	/**
	 * Tag and source name given to the normal-state background when the key data has no image tag
	 * yet; see the fallback in the normal image chooser.
	 */
	private final String defaultImageTag = "Image_Keyboard_Key";
	private final String defaultImageSrc = "btn_keyboard_key_normal.png";
	
	/**
	 * Tag and source name used the same way for the pressed-state background.
	 */
	private final String defaultPressedImageTag = "Image_Keyboard_Key_Press";
	private final String defaultPressedImageSrc = "btn_keyboard_key_pressed.png";
	
	/**
	 * Backup records for the two states: the storage path stays null until the first image choice
	 * copies the current file there, and undo copies it back only when that path is set; the
	 * rectangle and stretch mode are what undo puts back into the fields.
	 */
	private SaveImageData saveKeyImageData;
	private SaveImageData saveKeyPressedData;
	
	/**
	 * Backup targets under the working directory's bin folder; being static, every instance backs
	 * up to the same two files.
	 */
	private static String savedKeyImagePath = System.getProperty("user.dir") + File.separator + "bin" + File.separator + "keyimage";
	private static String savedKeyPressedImagePath = System.getProperty("user.dir") + File.separator + "bin" + File.separator + "keypressedimage";

	public KeyEditView getKeyEditView() {
		return keyEditView;
	}

	/**
	 * The view is created before the listener set-up because both set-up methods fetch its
	 * components.
	 */
	public KeyEditLogic(KeyboardViewLogic keyboardViewLogic) {
		super();
		this.keyboardViewLogic = keyboardViewLogic;
		this.keyEditView = new KeyEditView();
		initListeners();
		initTextfieldListeners();
	}
	
	/**
	 * Normal and pressed controls get mirrored handlers; the alpha slider is shared by both
	 * states.
	 */
	private void initListeners() {
		keyEditView.getNormalStateButton().addActionListener(chooseKeyImageListener());
		keyEditView.getNormalKeyModeBox().addActionListener(stretchModeChangedListener());
		
		keyEditView.getPressedStateButton().addActionListener(chooseKeyPressedImageListener());
		keyEditView.getPressedKeyModeBox().addActionListener(pressedStretchModeChangedListener());
		
		keyEditView.getUndoNormalButton().addActionListener(undoKeyImageListener());
		keyEditView.getUndoPressedButton().addActionListener(undoPressedKeyImageListener());
		
		keyEditView.getNormalForegroundButton().addActionListener(normalKeyForegroundLisenter());
		keyEditView.getPressedForegroundButton().addActionListener(pressedKeyForegroundLisenter());
		
		keyEditView.getAlphaSlider().addChangeListener(alphaChangedLisenter());
	}
	
	/**
	 * Each of the eight fields gets its own listener instance; the normal fields feed
	 * processKeyImageParams and the pressed fields processPressedImageParam when Enter is pressed.
	 */
	private void initTextfieldListeners() {
		keyEditView.getxStartField().addKeyListener(keyTextFieldEnterListener());
		keyEditView.getxEndField().addKeyListener(keyTextFieldEnterListener());
		keyEditView.getyStartField().addKeyListener(keyTextFieldEnterListener());
		keyEditView.getyEndField().addKeyListener(keyTextFieldEnterListener());
		
		keyEditView.getPressedXStartField().addKeyListener(pressedTextFieldEnterListener());
		keyEditView.getPressedYStartField().addKeyListener(pressedTextFieldEnterListener());
		keyEditView.getPressedXEndField().addKeyListener(pressedTextFieldEnterListener());
		keyEditView.getPressedYEndField().addKeyListener(pressedTextFieldEnterListener());
	}
	
	
	private ActionListener normalForeBtnListener() {
		return new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				CustomizedColorChooser colorChooser = new CustomizedColorChooser(null,"");
				if(colorChooser.getColor() == null) return;
				keyEditView.getNormalForegroundButton().setBackground(colorChooser.getColor());
				keyboardViewLogic.getKeyboardView().changeKeyForeColor(colorChooser.getColor());
				ThemeDataPool.getComboKeyData().getForegroundStyle(KeyState.NORMAL).setTextColor(colorChooser.getColor().getRGB());
				ThemeDataPool.getNormalKeyData().getForegroundStyle(KeyState.NORMAL).setTextColor(colorChooser.getColor().getRGB());
				ThemeDataPool.getSpeechTitleKeyData().getForegroundStyle(KeyState.NORMAL).setTextColor(colorChooser.getColor().getRGB());
				ThemeDataPool.getSpeechLanguageKeyData().getForegroundStyle(KeyState.NORMAL).setTextColor(colorChooser.getColor().getRGB());
				ThemeDataPool.getSpeechBtnKeyData().getForegroundStyle(KeyState.NORMAL).setTextColor(colorChooser.getColor().getRGB());
			}
		};
	}
	
	private ActionListener pressedForeBtnListener() {
		return new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				CustomizedColorChooser colorChooser = new CustomizedColorChooser(null,"");
				if(colorChooser.getColor() == null) return;
				keyEditView.getPressedForegroundButton().setBackground(colorChooser.getColor());
				ThemeDataPool.getComboKeyData().getForegroundStyle(KeyState.PRESSED).setTextColor(colorChooser.getColor().getRGB());
				ThemeDataPool.getNormalKeyData().getForegroundStyle(KeyState.PRESSED).setTextColor(colorChooser.getColor().getRGB());
				ThemeDataPool.getSpeechTitleKeyData().getForegroundStyle(KeyState.PRESSED).setTextColor(colorChooser.getColor().getRGB());
				ThemeDataPool.getSpeechLanguageKeyData().getForegroundStyle(KeyState.PRESSED).setTextColor(colorChooser.getColor().getRGB());
				ThemeDataPool.getSpeechBtnKeyData().getForegroundStyle(KeyState.PRESSED).setTextColor(colorChooser.getColor().getRGB());
			}
		};
	}
	
	
	
	/**
	 * Replaces the normal-state key image. The bytes of the picked file are written over the theme
	 * file that the normal key's tag resolves to, so the tag and file name stay the same and only
	 * the content changes; cached images are then evicted so the next reload reads the new file.
	 */
	private ActionListener chooseKeyImageListener() {
		return new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				CustomizedFileChooser fileChooser = new CustomizedFileChooser(new ImageFilter());
				File imageFile = fileChooser.getFile();
				// A cancelled dialog yields null and leaves everything unchanged.
				if(imageFile != null) {
					// Only the first choice makes a backup: once the storage path is set, later
					// choices keep the first file in the backup, so undo returns to the image that
					// was there before any choice.
					if(saveKeyImageData.getStoragePath() == null) {
						saveKeyImageData.setStoragePath(savedKeyImagePath);
						FileUtils.copyFile(saveKeyImageData.getCurPath(), savedKeyImagePath, true);
					}
					
					keyImagePath = imageFile.getAbsolutePath();
					
					// Zeroed fields match the zero divisions written below; the checker rejects
					// equal start and end values, so the user must enter new numbers before Enter
					// applies them.
					keyEditView.getxStartField().setText("0");
					keyEditView.getxEndField().setText("0");
					keyEditView.getyStartField().setText("0");
					keyEditView.getyEndField().setText("0");
					
					//获取keynormalstate对应的图片map键值
					String tag = ThemeDataPool.getNormalKeyData().getBackgroundStyle(KeyState.NORMAL).getImageTag();
					// A key data set without an image tag falls back to the default tag, with the
					// theme's image data for it and the default source name, so that the lookup
					// below can resolve a file.
					if(tag == null) {
						tag = defaultImageTag;
						ThemeDataPool.getNormalKeyData().getBackgroundStyleSet().get(KeyState.NORMAL).setImageTag(defaultImageTag);
						// The flag is raised just around these manager lookups and lowered again
						// before any other work.
						ManageUtils.flag = true;
						ThemeFileManager.getInstance().getImageNameByTag(tag);
						ThemeDataPool.getNormalKeyData().getBackgroundStyleSet().get(KeyState.NORMAL).setImageData(ThemeFileManager.getInstance().getImageByTag(tag));
						ManageUtils.flag = false;
						ThemeDataPool.getNormalKeyData().getBackgroundStyleSet().get(KeyState.NORMAL).getImageData().setSrcName(defaultImageSrc);
					}
					
					ManageUtils.flag = true;
					//获取kerImageTag对应图片真实的存储路径
					String srcImagePath = ThemeFileManager.getInstance().getImageNameByTag(tag);
					ManageUtils.flag = false;
					
					//赋值给srcImagePath
					try (FileChannel src = new FileInputStream(keyImagePath).getChannel();
							FileChannel des = new FileOutputStream(srcImagePath).getChannel()) {
						des.transferFrom(src, 0, src.size());
					} catch (IOException e1) {
						e1.printStackTrace();
					}
					
					//在缓存中移除
					ImagePool.getInstance().removeImage(tag);
					
					//找到funcKeyImageData对应的图片tag
					ThemeKeyData themeFuncKeyData = ThemeDataPool.getFuncKeyData();
					// The function-key style's old tag is evicted before it is replaced, and the
					// style is then pointed at the normal key's tag, so both key kinds draw from
					// the one overwritten file.
					String funcKeyTag = themeFuncKeyData.getBackgroundStyle(KeyState.NORMAL).getImageTag();
					//移除缓存
					ImagePool.getInstance().removeImage(funcKeyTag);
					//改变tag值
					themeFuncKeyData.getBackgroundStyle(KeyState.NORMAL).setImageTag(tag);
					
					
					//找到comboareadata对应的图片tag
					ThemeAreaData themeAreaData = ThemeDataPool.getComboAreaData();
					// The combo area is repointed in the same way; only the normal-state handler
					// does this.
					String combAreaTag = themeAreaData.getBackgroundStyle().getImageTag();
					//移除缓存
					ImagePool.getInstance().removeImage(combAreaTag);
					//改变tag值
					themeAreaData.getBackgroundStyle().setImageTag(tag);
					
					//除了改变KeyImageData对应图片的tag值，还需要重新设置tag对应的图片数据
					ImageData imageData = ThemeFileManager.getInstance().getImageByTag(tag);
					// The manager's ImageData arrays are changed in place to xDivs 0,0 and yDivs
					// 0,0 with type -1, the same values the style data gets below.
					imageData.getXDivs()[0] = 0;
					imageData.getXDivs()[1] = 0;
					imageData.getYDivs()[0] = 0;
					imageData.getYDivs()[1] = 0;
					imageData.setType(-1);
					
					//对各个按钮的scale做同步，它们都使用同一张图片
					String[] XDivsStr = new String[]{"0","0"};
					String[] yDivsStr = new String[]{"0","0"};
					ThemeDataPool.getNormalKeyData().getBackgroundStyle(KeyState.NORMAL).getImageData().setXDivs(XDivsStr);
					ThemeDataPool.getNormalKeyData().getBackgroundStyle(KeyState.NORMAL).getImageData().setYDivs(yDivsStr);
					ThemeDataPool.getNormalKeyData().getBackgroundStyle(KeyState.NORMAL).getImageData().setType(-1);
					
					themeFuncKeyData.getBackgroundStyle(KeyState.NORMAL).getImageData().setXDivs(XDivsStr);
					themeFuncKeyData.getBackgroundStyle(KeyState.NORMAL).getImageData().setYDivs(yDivsStr);
					themeFuncKeyData.getBackgroundStyle(KeyState.NORMAL).getImageData().setType(-1);
					
					themeAreaData.getBackgroundStyle().getImageData().setXDivs(XDivsStr);
					themeAreaData.getBackgroundStyle().getImageData().setYDivs(yDivsStr);
					themeAreaData.getBackgroundStyle().getImageData().setType(-1);
					
					//重新制作模拟键盘
					keyboardViewLogic.getKeyboardView().reload();
				}
			}
		};
	}
	
	/**
	 * Same flow as the normal-state chooser, applied to the pressed background, except that the
	 * combo area is not touched and the handler ends without calling reload on the preview.
	 */
	private ActionListener chooseKeyPressedImageListener() {
		return new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				CustomizedFileChooser fileChooser = new CustomizedFileChooser(new ImageFilter());
				File imageFile = fileChooser.getFile();
				if(imageFile != null) {
					// The backup is made only on the first choice, as in the normal-state handler.
					if(saveKeyPressedData.getStoragePath() == null) {
						saveKeyPressedData.setStoragePath(savedKeyPressedImagePath);
						FileUtils.copyFile(saveKeyPressedData.getCurPath(), savedKeyPressedImagePath, true);
					}
					
					keyPressedImagePath = imageFile.getAbsolutePath();
					
					keyEditView.getPressedXStartField().setText("0");
					keyEditView.getPressedXEndField().setText("0");
					keyEditView.getPressedYStartField().setText("0");
					keyEditView.getPressedYEndField().setText("0");
					
					// The tag always comes from the normal key data's pressed style; the function
					// key is then aligned with it.
					String tag = ThemeDataPool.getNormalKeyData().getBackgroundStyle(KeyState.PRESSED).getImageTag();
					if(tag == null) {
						tag = defaultPressedImageTag;
						ThemeDataPool.getNormalKeyData().getBackgroundStyleSet().get(KeyState.PRESSED).setImageTag(defaultPressedImageTag);
						// A style without an image takes the theme's image data for the default tag,
						// so the lookup below and the preview both resolve the default source name.
						ManageUtils.flag = true;
						ThemeFileManager.getInstance().getImageNameByTag(tag);
						ThemeDataPool.getNormalKeyData().getBackgroundStyleSet().get(KeyState.PRESSED).setImageData(ThemeFileManager.getInstance().getImageByTag(tag));
						ManageUtils.flag = false;
						ThemeDataPool.getNormalKeyData().getBackgroundStyleSet().get(KeyState.PRESSED).getImageData().setSrcName(defaultPressedImageSrc);
					}
					
					ManageUtils.flag = true;
					// Resolved path of the pressed tag's file, which the copy below overwrites.
					String srcImagePath = ThemeFileManager.getInstance().getImageNameByTag(tag);
					ManageUtils.flag = false;
					//赋值给srcImagePath
					try (FileChannel src = new FileInputStream(keyPressedImagePath).getChannel();
							FileChannel des = new FileOutputStream(srcImagePath).getChannel()) {
						des.transferFrom(src, 0, src.size());
					} catch (IOException e1) {
						e1.printStackTrace();
					}
					//在缓存中移除
					ImagePool.getInstance().removeImage(tag);
					
					//找到funcKeyImageData对应的图片tag
					ThemeKeyData themeFuncKeyData = ThemeDataPool.getFuncKeyData();
					// Evicts the function key's old pressed image and points its pressed style at
					// the same tag.
					String funcKeyTag = themeFuncKeyData.getBackgroundStyle(KeyState.PRESSED).getImageTag();
					//移除缓存
					ImagePool.getInstance().removeImage(funcKeyTag);
					//改变tag值
					themeFuncKeyData.getBackgroundStyle(KeyState.PRESSED).setImageTag(tag);
					
					//除了改变KeyImageData对应图片的tag值，还需要重新设置tag对应的图片数据
					ImageData imageData = ThemeFileManager.getInstance().getImageByTag(tag);
					// Resets the manager's copy of the divisions and type to match the zeroed
					// pressed fields.
					imageData.getXDivs()[0] = 0;
					imageData.getXDivs()[1] = 0;
					imageData.getYDivs()[0] = 0;
					imageData.getYDivs()[1] = 0;
					imageData.setType(-1);
					
					//对各个按钮的scale做同步，它们都使用同一张图片
					String[] XDivsStr = new String[]{"0","0"};
					String[] yDivsStr = new String[]{"0","0"};
					ThemeDataPool.getNormalKeyData().getBackgroundStyle(KeyState.PRESSED).getImageData().setXDivs(XDivsStr);
					ThemeDataPool.getNormalKeyData().getBackgroundStyle(KeyState.PRESSED).getImageData().setYDivs(yDivsStr);
					ThemeDataPool.getNormalKeyData().getBackgroundStyle(KeyState.PRESSED).getImageData().setType(-1);
					
					themeFuncKeyData.getBackgroundStyle(KeyState.PRESSED).getImageData().setXDivs(XDivsStr);
					themeFuncKeyData.getBackgroundStyle(KeyState.PRESSED).getImageData().setYDivs(yDivsStr);
					themeFuncKeyData.getBackgroundStyle(KeyState.PRESSED).getImageData().setType(-1);
				}
			}
		};
	}
	
	/**
	 * Checks the four normal-state fields against the size of the theme's normal key image and, if
	 * they pass, stores them as stretch divisions and applies the selected mode. Example: for a
	 * 60x40 image, x 10..50 with y 5..35 passes; x 10..70 fails on the width, and x 20..20 fails
	 * because start must be strictly less than end.
	 */
	private void processKeyImageParams() {
		ThemeKeyData themeKeyData = ThemeDataPool.getNormalKeyData();
		ManageUtils.flag = true;
		// The path is built from the default theme folder, its resource subfolder and the image's
		// source name; the icon is used only for its width and height.
		String srcKeyImage = ManageUtils.getDefaultThemeFilePath(1) + ManageUtils.getDefaultThemeResFilePath()
            + themeKeyData.getBackgroundStyle(KeyState.NORMAL).getImageData().getImageSrcName();
		ManageUtils.flag = false;
        ImageIcon themeKeyIcon = new ImageIcon(srcKeyImage);
        // Flushing drops the image's decoded data, so after the file is overwritten a later load
        // of this path does not reuse old pixels.
        themeKeyIcon.getImage().flush();
        // Any empty field stops processing with the "image parameters cannot be empty" message
        // before any number is parsed.
        if(keyEditView.getxStartField().getText().trim().equals("") 
				|| keyEditView.getxEndField().getText().trim().equals("")
				|| keyEditView.getyStartField().getText().trim().equals("") 
				|| keyEditView.getyEndField().getText().equals("")) {
			keyEditView.getBtnErrorLabel().setText("图片参数不能为空");
			return;
		}
		// Checks run on x first and then on y; each failure sets its own message and skips the
		// later checks, so only the first problem is shown.
		boolean isLegal = true;
		
		// Start must be strictly below end, and both must be at most the image width, so an end
		// equal to the width is allowed.
		if(Integer.valueOf(keyEditView.getxStartField().getText()) < Integer.valueOf(keyEditView.getxEndField().getText())) {
			if(Integer.valueOf(keyEditView.getxStartField().getText()) <= themeKeyIcon.getIconWidth()) {
				if(Integer.valueOf(keyEditView.getxEndField().getText()) <= themeKeyIcon.getIconWidth()) {
					isLegal = true;
				} else {
					isLegal = false;
					keyEditView.getBtnErrorLabel().setText("\"X结束\"不能大于图片的宽度");
				}
			} else {
				isLegal = false;
				keyEditView.getBtnErrorLabel().setText("\"X开始\"不能大于图片的宽度");
			}
		} else {
			isLegal = false;
			keyEditView.getBtnErrorLabel().setText("\"X开始\"需大于\"X结束\"");
		}
		
		if(isLegal) {
			// Y is checked the same way against the image height.
			if(Integer.valueOf(keyEditView.getyStartField().getText()) < Integer.valueOf(keyEditView.getyEndField().getText())) {
				if(Integer.valueOf(keyEditView.getyStartField().getText()) <= themeKeyIcon.getIconHeight()) {
					if(Integer.valueOf(keyEditView.getyEndField().getText()) <= themeKeyIcon.getIconHeight()) {
						isLegal = true;
					} else {
						isLegal = false;
						keyEditView.getBtnErrorLabel().setText("\"Y结束\"不能大于图片的高度");
					}
				} else {
					isLegal = false;
					keyEditView.getBtnErrorLabel().setText("\"Y开始\"不能大于图片的高度");
				}
			} else {
				isLegal = false;
				keyEditView.getBtnErrorLabel().setText("\"Y开始\"需大于\"Y结束\"");
			}
		}
		
		if(isLegal) {
			keyEditView.getBtnErrorLabel().setText(" ");
			// Nothing is written when the style has no loaded image; unlike the pressed path, this
			// method does not load the image first.
			ImageIcon keyIcon = themeKeyData.getBackgroundStyle(KeyState.NORMAL).getImage();
			if(keyIcon != null) {
				Rectangle rect = new Rectangle(Integer.valueOf(keyEditView.getxStartField().getText()),
						Integer.valueOf(keyEditView.getyStartField().getText()),Integer.valueOf(keyEditView.getxEndField().getText()),
						Integer.valueOf(keyEditView.getyEndField().getText()));
				rect.setmType();
				// Index 0 maps to type -1 and index 1 to type 3; any other index stores the
				// divisions but sets no type and does not reload.
				int mode = keyEditView.getNormalKeyModeBox().getSelectedIndex();
				
				//先移除缓存
				ImagePool.getInstance().removeImage(themeKeyData.getBackgroundStyle(KeyState.NORMAL).getImageTag());
				
				//写入themekeydata中
				String[] XDivsStr = new String[]{keyEditView.getxStartField().getText(),keyEditView.getxEndField().getText()};
				String[] yDivsStr = new String[]{keyEditView.getyStartField().getText(),keyEditView.getyEndField().getText()};
				themeKeyData.getBackgroundStyle(KeyState.NORMAL).getImageData().setXDivs(XDivsStr);
				themeKeyData.getBackgroundStyle(KeyState.NORMAL).getImageData().setYDivs(yDivsStr);
				
				//获取对应的imagedata重新赋值
				ImageData imageData = ThemeFileManager.getInstance().getImageByTag(themeKeyData.getBackgroundStyle(KeyState.NORMAL).getImageTag());
				// The manager's arrays are written in place rather than replaced.
				imageData.getXDivs()[0] = Integer.valueOf(keyEditView.getxStartField().getText());
				imageData.getXDivs()[1] = Integer.valueOf(keyEditView.getxEndField().getText());
				
				imageData.getYDivs()[0] = Integer.valueOf(keyEditView.getyStartField().getText());
				imageData.getYDivs()[1] = Integer.valueOf(keyEditView.getyEndField().getText());
				
				if(mode == 0) {
					themeKeyData.getBackgroundStyle(KeyState.NORMAL).getImageData().setType(-1);
					imageData.setType(-1);
					//根据缓存重新换图
					keyboardViewLogic.getKeyboardView().reload();
				} 
				
				if(mode == 1) {
					themeKeyData.getBackgroundStyle(KeyState.NORMAL).getImageData().setType(3);
					imageData.setType(3);
					//根据缓存重新换图
					keyboardViewLogic.getKeyboardView().reload();
				}
			}
		}
	}
	
	/**
	 * Pressed-state twin of processKeyImageParams with the same checks and messages. It differs by
	 * flushing the toolkit's cached image before measuring, by loading the pressed image before
	 * writing, and by mapping every mode other than index 1 to type -1, with a reload in both
	 * cases.
	 */
	private void processPressedImageParam() {
		ThemeKeyData themeKeyData = ThemeDataPool.getNormalKeyData();
		ManageUtils.flag = true;
		String srcKeyImage = ManageUtils.getDefaultThemeFilePath(1) + ManageUtils.getDefaultThemeResFilePath()
            + themeKeyData.getBackgroundStyle(KeyState.PRESSED).getImageData().getImageSrcName();
		ManageUtils.flag = false;
        // Toolkit.getImage hands back a cached image for a path, so flushing it before building
        // the icon makes the size come from the current file contents.
        Toolkit.getDefaultToolkit().getImage(srcKeyImage).flush();
        ImageIcon themeKeyIcon = new ImageIcon(srcKeyImage);
        if(keyEditView.getPressedXStartField().getText().trim().equals("") 
				|| keyEditView.getPressedXEndField().getText().trim().equals("")
				|| keyEditView.getPressedYStartField().getText().trim().equals("") 
				|| keyEditView.getPressedYEndField().getText().equals("")) {
			keyEditView.getPressedBtnErrorLabel().setText("图片参数不能为空");
			return;
		}
		boolean isLegal = true;
		
		if(Integer.valueOf(keyEditView.getPressedXStartField().getText()) < Integer.valueOf(keyEditView.getPressedXEndField().getText())) {
			if(Integer.valueOf(keyEditView.getPressedXStartField().getText()) <= themeKeyIcon.getIconWidth()) {
				if(Integer.valueOf(keyEditView.getPressedXEndField().getText()) <= themeKeyIcon.getIconWidth()) {
					isLegal = true;
				} else {
					isLegal = false;
					keyEditView.getPressedBtnErrorLabel().setText("\"X结束\"不能大于图片的宽度");
				}
			} else {
				isLegal = false;
				keyEditView.getPressedBtnErrorLabel().setText("\"X开始\"不能大于图片的宽度");
			}
		} else {
			isLegal = false;
			keyEditView.getPressedBtnErrorLabel().setText("\"X开始\"需大于\"X结束\"");
		}
		
		if(isLegal) {
			if(Integer.valueOf(keyEditView.getPressedYStartField().getText()) < Integer.valueOf(keyEditView.getPressedYEndField().getText())) {
				if(Integer.valueOf(keyEditView.getPressedYStartField().getText()) <= themeKeyIcon.getIconHeight()) {
					if(Integer.valueOf(keyEditView.getPressedYEndField().getText()) <= themeKeyIcon.getIconHeight()) {
						isLegal = true;
					} else {
						isLegal = false;
						keyEditView.getPressedBtnErrorLabel().setText("\"Y结束\"不能大于图片的高度");
					}
				} else {
					isLegal = false;
					keyEditView.getPressedBtnErrorLabel().setText("\"Y开始\"不能大于图片的高度");
				}
			} else {
				isLegal = false;
				keyEditView.getPressedBtnErrorLabel().setText("\"Y开始\"需大于\"Y结束\"");
			}
		}
		
		if(isLegal) {
			keyEditView.getPressedBtnErrorLabel().setText(" ");
			// The preview loads the pressed image only when a key is pressed, so it is loaded here
			// too; otherwise the values would be dropped until then.
			ManageUtils.flag = true;
			// loadImage receives the measured width and height of the source file; the flag is
			// raised only around this call.
			themeKeyData.getBackgroundStyle(KeyState.PRESSED).loadImage(false, themeKeyIcon.getIconWidth(), themeKeyIcon.getIconHeight());
			ManageUtils.flag = false;
			ImageIcon keyIcon = themeKeyData.getBackgroundStyle(KeyState.PRESSED).getImage();
			if(keyIcon != null) {
				int mode = keyEditView.getPressedKeyModeBox().getSelectedIndex();
				
				//先移除缓存
				ImagePool.getInstance().removeImage(themeKeyData.getBackgroundStyle(KeyState.PRESSED).getImageTag());
				
				//写入themekeydata中
				String[] XDivsStr = new String[]{keyEditView.getPressedXStartField().getText(),keyEditView.getPressedXEndField().getText()};
				String[] yDivsStr = new String[]{keyEditView.getPressedYStartField().getText(),keyEditView.getPressedYEndField().getText()};
				themeKeyData.getBackgroundStyle(KeyState.PRESSED).getImageData().setXDivs(XDivsStr);
				themeKeyData.getBackgroundStyle(KeyState.PRESSED).getImageData().setYDivs(yDivsStr);
				
				//获取对应的imagedata重新赋值
				ImageData imageData = ThemeFileManager.getInstance().getImageByTag(themeKeyData.getBackgroundStyle(KeyState.PRESSED).getImageTag());
				imageData.getXDivs()[0] = Integer.valueOf(keyEditView.getPressedXStartField().getText());
				imageData.getXDivs()[1] = Integer.valueOf(keyEditView.getPressedXEndField().getText());
				
				imageData.getYDivs()[0] = Integer.valueOf(keyEditView.getPressedYStartField().getText());
				imageData.getYDivs()[1] = Integer.valueOf(keyEditView.getPressedYEndField().getText());
				
				// Index 1 stores type 3; every other index stores -1.
				if(mode == 1) {
					themeKeyData.getBackgroundStyle(KeyState.PRESSED).getImageData().setType(3);
					imageData.setType(3);
				} else {
					themeKeyData.getBackgroundStyle(KeyState.PRESSED).getImageData().setType(-1);
					imageData.setType(-1);
				}
				//根据缓存重新换图
				keyboardViewLogic.getKeyboardView().reload();
				
			}
		}
	}
	
	/**
	 * keyTyped drops every non-digit character, so typing cannot add a minus sign or letters to
	 * the normal fields, and Enter in keyPressed applies the values.
	 */
	private KeyListener keyTextFieldEnterListener() {
		return new KeyListener() {
			public void keyTyped(KeyEvent e) {
				if(Character.isDigit(e.getKeyChar())) {
					return;
				} else {
					e.consume();
				}
				
			}
			
			public void keyReleased(KeyEvent e) {}
			
			public void keyPressed(KeyEvent e) {
				if(e.getKeyCode() == KeyEvent.VK_ENTER) {
					processKeyImageParams();
				}
				
			}
		};
	}
	
	/**
	 * Same digit filter and Enter handling, applied to the pressed-state fields.
	 */
	private KeyListener pressedTextFieldEnterListener() {
		return new KeyListener() {
			public void keyTyped(KeyEvent e) {
				if(Character.isDigit(e.getKeyChar())) {
					return;
				} else {
					e.consume();
				}
				
			}
			
			public void keyReleased(KeyEvent e) {}
			
			public void keyPressed(KeyEvent e) {
				if(e.getKeyCode() == KeyEvent.VK_ENTER) {
					processPressedImageParam();
				}
				
			}
		};
	}
	
	/**
	 * Changing the normal stretch mode reapplies the current field values with the new mode,
	 * unless the init flag is set.
	 */
	private ActionListener stretchModeChangedListener() {
		return new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				if(!initComboxFlag) {
					processKeyImageParams();
				}
			}	
		};
	}	
	
	private ActionListener pressedStretchModeChangedListener() {
		return new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				if(!initComboxFlag) {
					processPressedImageParam();
				}
			}
		};
	}
	
	/**
	 * Restores the normal key. When a backup exists, the backup file is copied back over the
	 * current file; then the saved stretch mode and rectangle corners go back into the fields and
	 * are reapplied. With no backup yet, only the fields and mode are restored.
	 */
	private ActionListener undoKeyImageListener() {
		return new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				if(saveKeyImageData.getStoragePath() != null) {
					FileUtils.copyFile(saveKeyImageData.getStoragePath(), saveKeyImageData.getCurPath(), true);
				}
				// The rectangle's X1 and Y1 fill the start fields, and X2 and Y2 fill the end
				// fields.
				keyEditView.getNormalKeyModeBox().setSelectedIndex(saveKeyImageData.getStretchMode());
				keyEditView.getxStartField().setText(Integer.toString(saveKeyImageData.getRect().getmX1()));
				keyEditView.getyStartField().setText(Integer.toString(saveKeyImageData.getRect().getmY1()));
				keyEditView.getxEndField().setText(Integer.toString(saveKeyImageData.getRect().getmX2()));
				keyEditView.getyEndField().setText(Integer.toString(saveKeyImageData.getRect().getmY2()));
				processKeyImageParams();
			}
		};
	} 
	
	/**
	 * Pressed-state undo, in the same order: file restore, then mode and fields, then
	 * reprocessing.
	 */
	private ActionListener undoPressedKeyImageListener() {
		return new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				if(saveKeyPressedData.getStoragePath() != null) {
					FileUtils.copyFile(saveKeyPressedData.getStoragePath(), saveKeyPressedData.getCurPath(), true);
				}
				
				keyEditView.getPressedKeyModeBox().setSelectedIndex(saveKeyPressedData.getStretchMode());
				keyEditView.getPressedXStartField().setText(Integer.toString(saveKeyPressedData.getRect().getmX1()));
				keyEditView.getPressedYStartField().setText(Integer.toString(saveKeyPressedData.getRect().getmY1()));
				keyEditView.getPressedXEndField().setText(Integer.toString(saveKeyPressedData.getRect().getmX2()));
				keyEditView.getPressedYEndField().setText(Integer.toString(saveKeyPressedData.getRect().getmY2()));
				processPressedImageParam();
			}
		};
	}
	
	/**
	 * A null color from the chooser means nothing was picked, and the handler leaves everything as
	 * it is.
	 */
	private ActionListener normalKeyForegroundLisenter() {
		return new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				CustomizedColorChooser colorChooser = new CustomizedColorChooser(null,"");
				if(colorChooser.getColor() == null) return;
				setNormalKeyForeground(colorChooser.getColor());
			}
		};
	}
	
	/**
	 * Sets the subject set's theme color and the normal text color of key data 3, then rebuilds
	 * the preview, which is hidden during the reload and shown again afterwards.
	 */
	private void setNormalKeyForeground(Color color) {
		getKeyEditView().getNormalForegroundButton().setBackground(color);
		
		ThemeDataPool.msubjectset.setThemeColor(color.getRGB());
		ThemeDataPool.msubjectset.getThemeKeyData(3).getForegroundStyle(KeyState.NORMAL).setTextColor(color.getRGB());
		keyboardViewLogic.getKeyboardView().setVisible(false);
		keyboardViewLogic.getKeyboardView().reload();
		keyboardViewLogic.getKeyboardView().setVisible(true);
	}
	
	
	private ActionListener pressedKeyForegroundLisenter() {
		return new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				CustomizedColorChooser colorChooser = new CustomizedColorChooser(null,"");
				if(colorChooser.getColor() == null) return;
				setPressedKeyForeground(colorChooser.getColor());
			}
		};
	}
	
	/**
	 * Updates only the stored pressed colors and the button swatch; unlike the normal color, the
	 * preview is not reloaded here.
	 */
	private void setPressedKeyForeground(Color color) {
		getKeyEditView().getPressedForegroundButton().setBackground(color);
		ThemeDataPool.msubjectset.getThemeKeyData(3).getForegroundStyle(KeyState.PRESSED).setTextColor(color.getRGB());
		ThemeDataPool.msubjectset.setThemePressColor(color.getRGB());
	}
	
	/**
	 * Turns the whole editor off through the view; enableKeyEditor turns it back on.
	 */
	public void unableKeyEditor() {
		keyEditView.setEditorEnable(false);
	}
	
	public void enableKeyEditor() {
		keyEditView.setEditorEnable(true);
	}

	

	public boolean isInitComboxFlag() {
		return initComboxFlag;
	}

	public void setInitComboxFlag(boolean initComboxFlag) {
		this.initComboxFlag = initComboxFlag;
	}

	public SaveImageData getSaveKeyImageData() {
		return saveKeyImageData;
	}

	/**
	 * Must be set before the normal image chooser or undo button is used, since both dereference
	 * it.
	 */
	public void setSaveKeyImageData(SaveImageData saveKeyImageData) {
		this.saveKeyImageData = saveKeyImageData;
	}

	public SaveImageData getSaveKeyPressedData() {
		return saveKeyPressedData;
	}

	/**
	 * Must be set before the pressed image chooser or undo button is used, since both dereference
	 * it.
	 */
	public void setSaveKeyPressedData(SaveImageData saveKeyPressedData) {
		this.saveKeyPressedData = saveKeyPressedData;
	}
	
	
	/**
	 * Converts a stored alpha into a percent for the label and slider; when setValue changes the
	 * slider, its change listener runs and writes the converted alpha back into the preview and
	 * the layout data.
	 */
	public void setAlpha(int alpha) {
		getKeyEditView().getAlphaValueLabel().setText(ThemeUtils.getPercentFromAlpha(alpha) + "%");
		getKeyEditView().getAlphaSlider().setValue(ThemeUtils.getPercentFromAlpha(alpha));
	}
	
	/**
	 * Each slider move updates the percent label, the preview's alpha and the theme info's alpha,
	 * all from the same slider value.
	 */
	private ChangeListener alphaChangedLisenter() {
		return new ChangeListener() {
		
			public void stateChanged(ChangeEvent e) {
				JSlider source = (JSlider)e.getSource();
				int percent = source.getValue();
				getKeyEditView().getAlphaValueLabel().setText(source.getValue() + "%");
				
				keyboardViewLogic.getKeyboardView().setAlpha(
						ThemeUtils.getAlphaFromPercent(percent)
				);
				LayoutDataPool.getThemeInfo().setAlpha(ThemeUtils.getAlphaFromPercent(percent));
			}
			
		};
			
	}
}
