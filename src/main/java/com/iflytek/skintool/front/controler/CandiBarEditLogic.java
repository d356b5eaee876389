/*
 * Drives the candidate-bar edit panel: it builds a CandiBarEditView, wires its buttons and fields,
 * and sends each edit to the button swatch, the keyboard preview in KeyboardViewLogic and the
 * theme data in ThemeDataPool. Background images also update the ImagePool icon cache. Each color
 * has one private setter, shared by its chooser listener and its undo listener; undo reapplies
 * colors stored through the setOld… methods. Picking an image copies it over the theme image file,
 * and processCandPicParams then checks the four coordinate fields against that file and builds a
 * stretched or tiled image. SaveImageData must be set before image pick or image undo runs.
 */
package com.iflytek.skintool.front.controler;

import com.iflytek.skintool.domin.ComposingState;
import com.iflytek.skintool.domin.KeyImageData;
import com.iflytek.skintool.domin.KeyState;
import com.iflytek.skintool.domin.Rectangle;
import com.iflytek.skintool.domin.SaveImageData;
import com.iflytek.skintool.front.view.CandiBarEditView;
import com.iflytek.skintool.graphical.high.IMEKeyboardPanel;
import com.iflytek.skintool.model.common.ImageData;
import com.iflytek.skintool.model.common.StyleData;
import com.iflytek.skintool.model.layout.ComposingData;
import com.iflytek.skintool.model.pool.ImagePool;
import com.iflytek.skintool.model.pool.ThemeDataPool;
import com.iflytek.skintool.model.theme.ThemeKeyboardData;
import com.iflytek.skintool.util.CustomizedColorChooser;
import com.iflytek.skintool.util.CustomizedFileChooser;
import com.iflytek.skintool.util.FileUtils;
import com.iflytek.skintool.util.ImageFilter;
import com.iflytek.skintool.util.JavaNinePatchImage;
import com.iflytek.skintool.util.ManageUtils;
import com.iflytek.skintool.util.PictureUtil;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.image.BufferedImage;
import java.io.File;

import javax.swing.ImageIcon;

/**
 * Holds no theme data of its own; it reads and writes the shared theme model through
 * ThemeDataPool's static accessors and ThemeDataPool.msubjectset, so edits here change the theme
 * that other parts of the program see.
 */
public class CandiBarEditLogic {
	private CandiBarEditView candiBarEditView;
	private KeyboardViewLogic keyboardViewLogic;
	private ImageData imageData;
	/**
	 * While true, a change of stretch mode does not rerun processCandPicParams, so the combo box
	 * can be set from code without rebuilding the image.
	 */
	private boolean initFlag = false;
	
	/**
	 * The six old… colors are filled only through their public setters; the undo buttons pass them
	 * back into the same setters the color choosers use, so undo updates the swatch, the preview
	 * and the theme data the same way an edit does.
	 */
	private Color oldFocusedCandColor;
	
	private Color oldUnfocusedCandColor;
	
	private Color oldPressedCandColor;
	
	private Color oldComposingColor;
	
	private Color oldComposingBgColor;
	
	/**
	 * Despite its name, this is the value the pressed-background undo button restores through
	 * setCandPressedBgColor.
	 */
	private Color oldCandBgColor;
	
	/**
	 * Holds the current image file path (curPath), the backup path once one is taken, and the
	 * rectangle and stretch mode restored by image undo.
	 */
	private SaveImageData saveImageData;
	
	/**
	 * Backup file for the candidate background image, under the working directory. It is taken on
	 * the first image pick only, so undo goes back to the image the skin was loaded with.
	 */
	private static String savedCandImagePath = System.getProperty("user.dir")
	            + File.separator + "bin" + File.separator + "candimage";
	
	/**
	 * The view is created here and not passed in, so every listener below binds to this instance's
	 * own view. The constructor needs nothing else to be ready, but the image listeners also need
	 * setSaveImageData before they run.
	 */
	public CandiBarEditLogic(KeyboardViewLogic keyboardViewLogic){
		this.keyboardViewLogic = keyboardViewLogic;
		candiBarEditView = new CandiBarEditView();
		initListeners();
		initTextFieldListeners();
		
	}

	public CandiBarEditView getCandiBarEditView() {
		return candiBarEditView;
	}

	public KeyboardViewLogic getKeyboardViewLogic() {
		return keyboardViewLogic;
	}

	/**
	 * 左边栏编辑面板的按钮监听器初始化
	 */
	private void initListeners(){
		// One listener per control. Each color button opens a chooser and passes the result to the
		// matching private setter, so all writes for a color go through one method.
		candiBarEditView.getPyCompositeColorButton().addActionListener(this.pyComposingColorListener());
		candiBarEditView.getPyBackgroundColorButton().addActionListener(this.pyComposingBgListener());
		candiBarEditView.getFirstCandiColorButton().addActionListener(this.firstCandColorListener());
		candiBarEditView.getCandiColorButton().addActionListener(this.candColorListener());
		candiBarEditView.getCandiPressBgcolorButton().addActionListener(this.candPressedBackListener());
		candiBarEditView.getCandiPressColorButton().addActionListener(this.candPressedListener());
		candiBarEditView.getChooseBgButton().addActionListener(this.chooseCandBgListener());
		candiBarEditView.getStretchModeList().addActionListener(this.stretchModeChangedLisenter());
		
		//撤销操作监听事件
		candiBarEditView.getUndoCompisingForeButton().addActionListener(this.undoComposingColorListener());
		// Each undo button calls the same setter as its edit button, using the stored old… color
		// or, for the image, the data in saveImageData.
		candiBarEditView.getUndoComposingBgButton().addActionListener(this.undoComposingBgListener());
		candiBarEditView.getUndoFocusedCandButton().addActionListener(this.undoFocusedCandColorListener());
		candiBarEditView.getUndoPressedCandBgButton().addActionListener(this.undoCandPressedBgListener());
		candiBarEditView.getUndoPressedCandButton().addActionListener(this.undoCandPressedColorListener());
		candiBarEditView.getUndoUnfocusedCandButton().addActionListener(this.undoUnfocusedCandColorListener());
		candiBarEditView.getUndoCandImageButton().addActionListener(this.undoImageCandListener());
	}
	
	/**
	 * 参数输入框的按键监听事件
	 */
	private void initTextFieldListeners(){
		// Each field gets its own listener instance. Digits are the only characters kept, and
		// Enter in any of the four fields applies all four together.
		candiBarEditView.getStartXField().addKeyListener(this.textFieldEnterListener());
		candiBarEditView.getStartYField().addKeyListener(this.textFieldEnterListener());
		candiBarEditView.getEndXField().addKeyListener(this.textFieldEnterListener());
		candiBarEditView.getEndYField().addKeyListener(this.textFieldEnterListener());
	}
	
	/**
	 * 修改拼音编辑栏字体颜色事件监听
	 * @return
	 */
	private ActionListener pyComposingColorListener(){
		return new ActionListener(){
            public void actionPerformed(java.awt.event.ActionEvent e){
            	// A null color means the chooser closed without a choice; the current color is
            	// then left as it is.
            	CustomizedColorChooser colorChooser = new CustomizedColorChooser(null, "");
            	if(colorChooser.getColor() != null){
            		setComposingColor(colorChooser.getColor());
            	}
            }
        };
	}
	
	/**
	 * 修改编辑栏背景颜色监听
	 * @return
	 */
	private ActionListener pyComposingBgListener(){
		return new ActionListener(){
            public void actionPerformed(java.awt.event.ActionEvent e){
            	CustomizedColorChooser colorChooser = new CustomizedColorChooser(null, "");
            	if(colorChooser.getColor() != null){
            		setComposingBgColor(colorChooser.getColor());
            	}
            }
        };
	}
	
	/**
	 * 修改码表第一个候选词颜色 
	 * @return
	 */
	private ActionListener firstCandColorListener(){
		return new ActionListener(){
            public void actionPerformed(java.awt.event.ActionEvent e){
            	CustomizedColorChooser colorChooser = new CustomizedColorChooser(null, "");
            	if(colorChooser.getColor() != null){
            		setFocusedCandColor(colorChooser.getColor());
            	}
            }
        };
	}
	
	/**
	 * 修改码表候选词字体颜色
	 * @return
	 */
	private ActionListener candColorListener(){
		return new ActionListener(){
            public void actionPerformed(java.awt.event.ActionEvent e){
            	CustomizedColorChooser colorChooser = new CustomizedColorChooser(null, "");
            	if(colorChooser.getColor() != null){
            		setUnfocusedCandColor(colorChooser.getColor());
            	}
            }
        };
	}
	
	/**
	 * 修改候选词点击后背景颜色事件监听
	 * @return
	 */
	private ActionListener candPressedBackListener(){
		return new ActionListener(){
            public void actionPerformed(java.awt.event.ActionEvent e){
            	CustomizedColorChooser colorChooser = new CustomizedColorChooser(null, "");
            	if(colorChooser.getColor() != null){
            		setCandPressedBgColor(colorChooser.getColor());
            	}
            }
        };
	}
	
	/**
	 * 修改候选词点击后字体颜色事件监听
	 * @return
	 */
	private ActionListener candPressedListener(){
		return new ActionListener(){
            public void actionPerformed(java.awt.event.ActionEvent e){
            	CustomizedColorChooser colorChooser = new CustomizedColorChooser(null, "");
            	if(colorChooser.getColor() != null){
            		setCandPressedColor(colorChooser.getColor());
            	}
            }
        };
	}
	
	/**
	 * 编辑左边栏图片事件监听
	 * @return
	 */
	private ActionListener chooseCandBgListener(){
		return new ActionListener(){
            public void actionPerformed(java.awt.event.ActionEvent e){
            	// No file chosen means the dialog was cancelled, and nothing changes.
            	CustomizedFileChooser fileChooser = new CustomizedFileChooser(new ImageFilter());
            	File imageFile = fileChooser.getFile();
            	if(imageFile != null){
            		ImageIcon imageIcon = new ImageIcon(imageFile.getAbsolutePath());
            		Image image = imageIcon.getImage();
            		// The picked image is scaled to the current size of the character candidate
            		// panel, for example 480x60, so the preview and the cached icon match the
            		// panel whatever the file's own size.
            		int candWidth = keyboardViewLogic.getKeyboardView().getCharacterCandPanel().getWidth();
            		int candHeight = keyboardViewLogic.getKeyboardView().getCharacterCandPanel().getHeight();
            		image = image.getScaledInstance(candWidth, candHeight, Image.SCALE_DEFAULT);
            		imageIcon = new ImageIcon(image);
            		keyboardViewLogic.getKeyboardView().setCandBackgroundIcon(imageIcon);
            		// The theme keyboard data is found through the first layout panel's first
            		// child panel and its theme type. That keyboard's style image tag is the key
            		// for the cached icon replaced below.
            		IMEKeyboardPanel imeKeyboardPanel = (IMEKeyboardPanel)keyboardViewLogic.getKeyboardView().getLayoutPanels().get(0).getSonPanel()[0];
            		ThemeKeyboardData themeKeyboardData = ThemeDataPool.msubjectset.getKeyBoard(imeKeyboardPanel.getKeyboardData().getThemeType());
            		//把右边缓存替换
            		ManageUtils.flag= true;
            		// ManageUtils.flag is set just for this ImagePool lookup and cleared right
            		// after. The cache entry is updated in place, and only if the lookup finds
            		// one.
            		KeyImageData keyImageData = ImagePool.getInstance().getImageByTag(themeKeyboardData.getStyleData().getImageTag() 
                             ,false, candWidth, candHeight);
                     if (keyImageData != null) {
                         keyImageData.setIcon(imageIcon);
                     }
                     ManageUtils.flag= false;
                     //备份当前图片后替换为选择的图片（只在第一次选择时备份）
             	    if (saveImageData.getStoragePath() == null) {
             	    	// The backup happens only when no storage path exists yet. Later picks
             	    	// therefore leave the backup alone, and undo always goes back to the first
             	    	// image.
             	    	saveImageData.setStoragePath(savedCandImagePath);
             	    	FileUtils.copyFile(saveImageData.getCurPath(), 
             	    			savedCandImagePath, true);
             	    }
                     // The picked file is copied over the current theme image path, so the theme
                     // keeps the file and processCandPicParams reads the new image from the theme
                     // directory.
                     FileUtils.copyFile(imageFile.getAbsolutePath(), 
                    		 saveImageData.getCurPath(), true);
                     // The fields are reset to 0 and the divs to {"0","0"} so the new image starts
                     // with no split. If Enter is then pressed with all four fields at 0,
                     // validation stops at "X start must be less than X end" until the fields are
                     // edited.
                     candiBarEditView.getStartXField().setText("0");
                     candiBarEditView.getStartYField().setText("0");
                     candiBarEditView.getEndXField().setText("0");
                     candiBarEditView.getEndYField().setText("0");
                     // 常规图片
                     String[] XDivsStr = { "0" , "0"};
                     // X and Y divs are stored as two-element string arrays, start then end, the
                     // same form processCandPicParams writes from the fields.
                     String[] yDivsStr = {"0", "0"};
                     themeKeyboardData.getStyleData().getImageData().setXDivs(XDivsStr);
                     themeKeyboardData.getStyleData().getImageData().setYDivs(yDivsStr);
            	}
            }
        };
	}
	/**
	 * 编辑时参数框按键监听，事件按下确认时生效
	 * @return
	 */
	private KeyListener textFieldEnterListener(){
		return new KeyListener(){

			@Override
			public void keyTyped(KeyEvent e) {
				// Characters other than digits are consumed, so they never appear in the field.
				// This keeps typed text in the form the Integer.valueOf calls in
				// processCandPicParams read.
				if(Character.isDigit(e.getKeyChar())){
					return;
				}else{
					e.consume();
				}
			}

			@Override
			public void keyReleased(KeyEvent e) {
			}

			@Override
			public void keyPressed(KeyEvent e) {
				// Only Enter applies the parameters. Typing alone changes nothing in the preview
				// or the theme data.
				if(e.getKeyCode() == KeyEvent.VK_ENTER){
					processCandPicParams();
				}
			}
		    
		};
	}
	
	/**
	 * 编辑左边栏图片点击确认时执行方法
	 */
	private void processCandPicParams(){
		// Reads the field values, checks them against the theme's source image, and rebuilds the
		// candidate background in the preview, the ImagePool cache and the style data. It is
		// called on Enter, on a stretch-mode change and by image undo.
		ThemeKeyboardData themeKeyboardData = ThemeDataPool.getThemeCandData();
		//原始图片流
		ManageUtils.flag = true;
		// The source path is built from the default theme directory, its resource directory and
		// the style's image file name, with ManageUtils.flag set only while the path is built.
		String srcCandImage  = ManageUtils.getDefaultThemeFilePath(1)
				   + ManageUtils.getDefaultThemeResFilePath()
				   + themeKeyboardData.getStyleData().getImageData().getImageSrcName();
		ManageUtils.flag = false;
		// AWT caches images loaded by file name. Flushing before loading makes the size checks
		// below read the file as it is now, because image picks and undo overwrite it in place.
		Toolkit.getDefaultToolkit().getImage(srcCandImage).flush();
		ImageIcon themeCandIcon = new ImageIcon(srcCandImage);
		//进行参数校验判断
		if(!candiBarEditView.getStartXField().getText().trim().equals("")
			&& !candiBarEditView.getEndXField().getText().trim().equals("")
			&& !candiBarEditView.getStartYField().getText().trim().equals("")
			&& !candiBarEditView.getEndYField().getText().equals("")){
			// flag carries the first failed check to the end. Only one error message is shown at a
			// time, and the Y checks are skipped once X has failed, so the X message stays.
			boolean flag = true;
			//X的参数限制
			if(Integer.valueOf(candiBarEditView.getStartXField().getText()).intValue() 
					< Integer.valueOf(candiBarEditView.getEndXField().getText()).intValue()){
				// Bounds use <= against the source image size. For a 40-pixel-wide image, start 10
				// and end 40 pass, end 41 gives the "X end" error, and start 30 with end 10 fails
				// the first check.
				if(Integer.valueOf(candiBarEditView.getStartXField().getText()).intValue()
						<= themeCandIcon.getIconWidth()){
					if(Integer.valueOf(candiBarEditView.getEndXField().getText()).intValue() 
							<= themeCandIcon.getIconWidth()){
						flag = true;
					}else{
						flag = false;
						candiBarEditView.getErrorLabel().setText("\"X结束\"不能大于图片的宽度");
					}
				}
				else{
					flag = false;
					candiBarEditView.getErrorLabel().setText("\"X开始\"不能大于图片的宽度");	
				}
			}else{
				flag = false;
				candiBarEditView.getErrorLabel().setText("\"X开始\"需小于\"X结束\"");
			}
			//Y的参数限制
			if(flag && Integer.valueOf(candiBarEditView.getStartYField().getText()).intValue()
					< Integer.valueOf(candiBarEditView.getEndYField().getText()).intValue()){
				// Same rule for Y against the source image height. This branch runs only when X
				// passed and start Y is below end Y.
				if(Integer.valueOf(candiBarEditView.getStartYField().getText()).intValue() 
						<= themeCandIcon.getIconHeight()){
					if(Integer.valueOf(candiBarEditView.getEndYField().getText()).intValue() 
							<= themeCandIcon.getIconHeight()){
						flag = true;
						
					}else{
						flag = false;
						candiBarEditView.getErrorLabel().setText("\"Y结束\"不能大于图片的高度");
					}
				}
				else{
					flag = false;
					candiBarEditView.getErrorLabel().setText("\"Y开始\"不能大于图片的高度");	
				}
			}else if(flag){
				// Reached when X passed but start Y is not below end Y, for example 20 and 20.
				flag = false;
				candiBarEditView.getErrorLabel().setText("\"Y开始\"需小于\"Y结束\"");
			}
			//图片裁剪填充过程
			if(flag){
				// A single space clears the error but leaves the label one line high.
				candiBarEditView.getErrorLabel().setText(" ");
				ImageIcon candIcon = themeKeyboardData.getStyleData().getImage();	
		        // Validation uses the source file's size, but the output size comes from the
		        // style's current image (candIcon). With no style image nothing is redrawn, but
		        // the divs below are still stored.
		        if(candIcon != null){
		        	// Rectangle takes x1, y1, x2, y2. setmType then sets the type that selects the
		        	// scaling branch below.
		        	Rectangle rect = new Rectangle(Integer.valueOf(candiBarEditView.getStartXField().getText()).intValue(),
		        			Integer.valueOf(candiBarEditView.getStartYField().getText()).intValue(),
		        			Integer.valueOf(candiBarEditView.getEndXField().getText()).intValue(),
		        			Integer.valueOf(candiBarEditView.getEndYField().getText()).intValue());
		        	rect.setmType();
		        	//获取自适应方案
		        	int mode = candiBarEditView.getStretchModeList().getSelectedIndex();
		        	// This copy is the tile input. The stretch branch replaces it with its own
		        	// result.
		        	ImageIcon imageIcon = new ImageIcon(srcCandImage);
		        	//拉伸
		        	if(mode == 0){
		        		// Stretch stores image type -1 and builds a nine-patch from the source
		        		// image with rect as its stretch region, sized to the style image.
		        		themeKeyboardData.getStyleData().getImageData().setType(-1);
		        		JavaNinePatchImage jnpImage = new JavaNinePatchImage(null
                                , rect,candIcon.getIconWidth()
                                ,candIcon.getIconHeight(),themeCandIcon.getImage());
		        		ManageUtils.flag = true;
		        		// For rectangle type 3, the nine-patch result is scaled again to the style
		        		// image size before use. Other types use the result as it is.
		        		if (rect.getmType() == 3) {
                            imageIcon = new ImageIcon(
                            		jnpImage.getDestImage().getScaledInstance(candIcon.getIconWidth(),candIcon.getIconHeight(),Image.SCALE_DEFAULT));
                            KeyImageData keyImageData = ImagePool.getInstance().getImageByTag(themeKeyboardData.getStyleData().getImageTag()
                            		,false, candIcon.getIconWidth(), candIcon.getIconHeight());
                            if (keyImageData != null) {
                                keyImageData.setIcon(imageIcon);
                            }
                        }
                        else{
                            imageIcon = new ImageIcon(
                            		jnpImage.getDestImage());
                            KeyImageData keyImageData = ImagePool.getInstance().getImageByTag(themeKeyboardData.getStyleData().getImageTag()
                            		,false, candIcon.getIconWidth(), candIcon.getIconHeight());
                            if (keyImageData != null) {
                                keyImageData.setIcon(imageIcon);
                            }
                        }
		        		ManageUtils.flag = false;
		        		// The preview gets the new icon whether or not a cache entry was found.
		        		keyboardViewLogic.getKeyboardView().setCandBackgroundIcon(imageIcon);
		        	}
		        	//平铺
		        	if(mode == 1){
		        		// Tile stores image type 3 and draws into a new ABGR buffer the size of
		        		// the style image.
		        		themeKeyboardData.getStyleData().getImageData().setType(3);
		        		BufferedImage iBufferedImage = new BufferedImage(candIcon.getIconWidth(),
		        				candIcon.getIconHeight(), BufferedImage.TYPE_4BYTE_ABGR);
                        // getTiledImage takes start X, end X, start Y, end Y, not the x1, y1, x2,
                        // y2 order of Rectangle.
                        Graphics graphics = iBufferedImage.getGraphics();
                        PictureUtil.getTiledImage(graphics,  imageIcon.getImage(),
                        		Integer.valueOf(candiBarEditView.getStartXField().getText()).intValue(),
                        		Integer.valueOf(candiBarEditView.getEndXField().getText()).intValue(),
                        		Integer.valueOf(candiBarEditView.getStartYField().getText()).intValue(),
                        		Integer.valueOf(candiBarEditView.getEndYField().getText()).intValue(),
                        		candIcon.getIconWidth(), candIcon.getIconHeight());
                        // The Graphics is disposed before the buffer is wrapped in an icon, so
                        // drawing is finished before the preview and the cache get it.
                        graphics.dispose();
                        iBufferedImage.flush();
                        imageIcon = new ImageIcon(iBufferedImage);
                        keyboardViewLogic.getKeyboardView().setCandBackgroundIcon(imageIcon);
                        // Same set-then-clear of ManageUtils.flag around the cache lookup as in
                        // the stretch branch.
                        ManageUtils.flag = true;
                        KeyImageData keyImageData = ImagePool.getInstance().getImageByTag(themeKeyboardData.getStyleData().getImageTag()
                        		,false, candIcon.getIconWidth(), candIcon.getIconHeight());
                        if (keyImageData != null) {
                            keyImageData.setIcon(imageIcon);
                        }
		        		ManageUtils.flag = false;
		        	}
		        }
		        //调整X,Y轴的参数
		        String[] XDivsStr = { candiBarEditView.getStartXField().getText() , candiBarEditView.getEndXField().getText()};
				// The divs store the field text exactly as typed, start then end, after every
				// check has passed.
				String[] yDivsStr = { candiBarEditView.getStartYField().getText() , candiBarEditView.getEndYField().getText()};
				themeKeyboardData.getStyleData().getImageData().setXDivs(XDivsStr);
				themeKeyboardData.getStyleData().getImageData().setYDivs(yDivsStr);
			}
		}else{
			// The end Y field is tested without trim, unlike the other three.
			candiBarEditView.getErrorLabel().setText("图片参数不能为空");
		}
	}
	
	/**
	 * 候选框选择生效方法
	 * @return
	 */
	private ActionListener stretchModeChangedLisenter(){
		return new ActionListener(){
            public void actionPerformed(java.awt.event.ActionEvent e){
            	// Skipped while initFlag is true. Otherwise a mode change applies the current
            	// fields right away, with no need to press Enter.
            	if(!initFlag){
            		processCandPicParams();
            	}
            }
        };
	}

	public ImageData getImageData() {
		return imageData;
	}

	public void setImageData(ImageData imageData) {
		this.imageData = imageData;
	}

	/**
	 * Set it to true before changing the stretch-mode combo from code and back to false
	 * afterwards, or the change reruns processCandPicParams.
	 */
	public void setInitFlag(boolean initFlag) {
		this.initFlag = initFlag;
	}
	
	/**
	 * 禁用
	 */
	public void unableCandiBarEditor(){
		// Only the view's enabled state changes. The listeners stay registered.
		candiBarEditView.setEditorEnable(false);
	}
	
	/**
	 * 启用
	 */
	public void enableCandiBarEditor(){
		candiBarEditView.setEditorEnable(true);
	}

	public Color getOldFocusedCandColor() {
		return oldFocusedCandColor;
	}

	public void setOldFocusedCandColor(Color oldFocusedCandColor) {
		this.oldFocusedCandColor = oldFocusedCandColor;
	}

	public Color getOldUnfocusedCandColor() {
		return oldUnfocusedCandColor;
	}

	public void setOldUnfocusedCandColor(Color oldUnfocusedCandColor) {
		this.oldUnfocusedCandColor = oldUnfocusedCandColor;
	}

	public Color getOldPressedCandColor() {
		return oldPressedCandColor;
	}

	public void setOldPressedCandColor(Color oldPressedCandColor) {
		this.oldPressedCandColor = oldPressedCandColor;
	}

	public Color getOldComposingColor() {
		return oldComposingColor;
	}

	public void setOldComposingColor(Color oldComposingColor) {
		this.oldComposingColor = oldComposingColor;
	}

	public Color getOldComposingBgColor() {
		return oldComposingBgColor;
	}

	public void setOldComposingBgColor(Color oldComposingBgColor) {
		this.oldComposingBgColor = oldComposingBgColor;
	}

	public Color getOldCandBgColor() {
		return oldCandBgColor;
	}

	public void setOldCandBgColor(Color oldCandBgColor) {
		this.oldCandBgColor = oldCandBgColor;
	}

	/**
	 * 撤销第一个候选词颜色事件监听
	 * @return
	 */
	private ActionListener undoFocusedCandColorListener(){
		return new ActionListener(){
            public void actionPerformed(java.awt.event.ActionEvent e){
            	// Reapplies the stored color through the edit setter, so the swatch, the preview
            	// and the theme's focused text color all go back together.
            	setFocusedCandColor(oldFocusedCandColor);
            }
        };
	}
	
	/**
	 * 撤销候选词颜色事件监听
	 * @return
	 */
	private ActionListener undoUnfocusedCandColorListener(){
		return new ActionListener(){
            public void actionPerformed(java.awt.event.ActionEvent e){
            	setUnfocusedCandColor(oldUnfocusedCandColor);
            }
        };
	}
	
	/**
	 * 撤销候选词点击后字体颜色事件监听
	 * @return
	 */
	private ActionListener undoCandPressedColorListener(){
		return new ActionListener(){
            public void actionPerformed(java.awt.event.ActionEvent e){
            	setCandPressedColor(oldPressedCandColor);
            }
        };
	}
	
	/**
	 * Restores the pressed-candidate background from oldCandBgColor.
	 */
	private ActionListener undoCandPressedBgListener(){
		return new ActionListener(){
            public void actionPerformed(java.awt.event.ActionEvent e){
            	setCandPressedBgColor(oldCandBgColor);
            }
        };
	}
	
	/**
	 * Undo for the composing text color and, below, the composing background; both reuse the
	 * setters that create the composing data when it is missing.
	 */
	private ActionListener undoComposingColorListener(){
		return new ActionListener(){
            public void actionPerformed(java.awt.event.ActionEvent e){
            	setComposingColor(oldComposingColor);
            }
        };
	}
	
	private ActionListener undoComposingBgListener(){
		return new ActionListener(){
            public void actionPerformed(java.awt.event.ActionEvent e){
            	setComposingBgColor(oldComposingBgColor);
            }
        };
	}
	
	/**
	 * 设置第一个候选词的颜色数据
	 * @param color
	 */
	private void setFocusedCandColor(Color color){
		// The swatch and the preview always change. The theme's focused-state text color changes
		// only when candidate key data exists.
		candiBarEditView.getFirstCandiColorButton().setBackground(color);
		keyboardViewLogic.getKeyboardView().setFocusdCharColor(color);
		if (ThemeDataPool.getThemeCandCharKeyData() != null) {
			ThemeDataPool.getThemeCandCharKeyData().getForegroundStyle(KeyState.FOCUSED).setTextColor(color.getRGB());
		}
	}
	
	/**
	 * 设置候选词的颜色数据
	 * @param color
	 */
	private void setUnfocusedCandColor(Color color){
		// Same steps as the focused color, writing the NORMAL state text color instead.
		candiBarEditView.getCandiColorButton().setBackground(color);
		keyboardViewLogic.getKeyboardView().setNormalCharColor(color);
		if (ThemeDataPool.getThemeCandCharKeyData() != null) {
			ThemeDataPool.getThemeCandCharKeyData().getForegroundStyle(KeyState.NORMAL).setTextColor(color.getRGB());
        }
	}
	
	/**
	 * 设置候选词按键后背景颜色代码
	 * @param color
	 */
	private void setCandPressedBgColor(Color color){
		// No preview update for either pressed color. Only the swatch and, when present, the
		// theme's PRESSED background or text style change.
		candiBarEditView.getCandiPressBgcolorButton().setBackground(color);
		if (ThemeDataPool.getThemeCandCharKeyData() != null) {
			ThemeDataPool.getThemeCandCharKeyData().getBackgroundStyle(KeyState.PRESSED).setBgColor(color.getRGB());
        }
	}

	/**
	 * 设置候选词按键的前景字体颜色代码
	 * @param color
	 */
	private void setCandPressedColor(Color color){
		candiBarEditView.getCandiPressColorButton().setBackground(color);
		if (ThemeDataPool.getThemeCandCharKeyData() != null) {
			ThemeDataPool.getThemeCandCharKeyData().getForegroundStyle(KeyState.PRESSED)
            .setTextColor(color.getRGB());
        }
	}
	
	/**
	 * 设置拼音编辑背景框的前景字体颜色代码
	 * @param color
	 */
	private void setComposingColor(Color color){
		// Composing data and its NORMAL foreground style are created when missing, with the fixed
		// tag, so the text color always has a style to go into.
		candiBarEditView.getPyCompositeColorButton().setBackground(color);
        keyboardViewLogic.getKeyboardView().getComposingPanel().setPyForegroundColor(color);
        if (ThemeDataPool.msubjectset.getComposingData() == null) {
        	ThemeDataPool.msubjectset.setComposingData(new ComposingData());
        }
        // The tag is set only when the style is created here. A style that already exists keeps
        // its own tag.
        if (ThemeDataPool.msubjectset.getComposingData().getForegroundStyle(ComposingState.NORMAL) == null) {
        	ThemeDataPool.msubjectset.getComposingData().setForegroundStyle(ComposingState.NORMAL, new StyleData());
        	ThemeDataPool.msubjectset.getComposingData().getForegroundStyle(ComposingState.NORMAL).setTag("Style_Composing_Key_Fixed");
        }
        ThemeDataPool.msubjectset.getComposingData().getForegroundStyle(ComposingState.NORMAL).setTextColor(color.getRGB());
	}
	
	/**
	 * 设置拼音编辑栏背景颜色代码
	 * @param color
	 */
	private void setComposingBgColor(Color color){
		candiBarEditView.getPyBackgroundColorButton().setBackground(color);
        keyboardViewLogic.getKeyboardView().getComposingPanel().setBackground(color);
        // Same lazy creation for the composing background style.
        if (ThemeDataPool.msubjectset.getComposingData() == null) {
        	ThemeDataPool.msubjectset.setComposingData(new ComposingData());
        }
        if (ThemeDataPool.msubjectset.getComposingData().getBackgroundStyle() == null) {
        	ThemeDataPool.msubjectset.getComposingData().setBackgroundStyle(new StyleData());
        	ThemeDataPool.msubjectset.getComposingData().getBackgroundStyle().setTag("Style_Back_Composing_Key");
        }
        // The image tag is cleared before the color is stored, so the background style no longer
        // names an image and holds only the color.
        ThemeDataPool.msubjectset.getComposingData().getBackgroundStyle().setImageTag(null);
        ThemeDataPool.msubjectset.getComposingData().getBackgroundStyle().setBgColor(color.getRGB());
	}

	/**
	 * Must be set before an image is picked or undone; both listeners read its paths without
	 * checking it for null.
	 */
	public SaveImageData getSaveImageData() {
		return saveImageData;
	}

	public void setSaveImageData(SaveImageData saveImageData) {
		this.saveImageData = saveImageData;
	}
	
	/**
	 * 左边侧栏编辑时图片撤销事件
	 * @return
	 */
	private ActionListener undoImageCandListener(){
		return new ActionListener(){
            public void actionPerformed(java.awt.event.ActionEvent e){
            	// With no backup path, no image has been picked since the data was set. The file
            	// is left alone, and only the fields and mode are restored.
            	if (saveImageData.getStoragePath() != null) {
            		FileUtils.copyFile(saveImageData.getStoragePath(), 
            				saveImageData.getCurPath(), true);
                }
            	// The fields and stretch mode are reloaded from the saved rectangle and mode, so
            	// the rebuild below uses the saved split and not the zeros left by an image pick.
            	candiBarEditView.getStartXField().setText(Integer.toString(saveImageData.getRect().mX1));
            	candiBarEditView.getStartYField().setText(Integer.toString(saveImageData.getRect().mY1));
            	candiBarEditView.getEndXField().setText(Integer.toString(saveImageData.getRect().mX2));
            	candiBarEditView.getEndYField().setText(Integer.toString(saveImageData.getRect().mY2));
            	candiBarEditView.getStretchModeList().setSelectedIndex(saveImageData.getStretchMode());
            	// Called directly so the restored file and fields are applied even when the combo
            	// selection did not change.
            	processCandPicParams();
            }
        };
	}

}
