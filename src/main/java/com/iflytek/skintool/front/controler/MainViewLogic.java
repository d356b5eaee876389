/*
 * Builds the main skin-editor window and loads a skin into it. The constructor wires the left
 * panel, the right panel and the view, then either unpacks a bundled template (numbers 0 to 8) or
 * loads a named skin (9). load clears the static pools, then on a background thread parses theme
 * and layout data into ThemeDataPool and LayoutDataPool. If the skin is valid, the worker fills
 * the info, background, balloon, candidate-bar and key editors from ThemeDataPool.msubjectset.
 * initTheme must run before the editors are filled because it sets mThemeInfo and alldata, and
 * ManageUtils.flag is raised only around resource-path lookups and lowered right after.
 */
package com.iflytek.skintool.front.controler;

import com.iflytek.skintool.domin.ComposingState;
import com.iflytek.skintool.domin.DisplayConst;
import com.iflytek.skintool.domin.KeyState;
import com.iflytek.skintool.domin.Rectangle;
import com.iflytek.skintool.domin.SaveImageData;
import com.iflytek.skintool.front.view.MainView;
import com.iflytek.skintool.model.common.BaseData;
import com.iflytek.skintool.model.common.ImageData;
import com.iflytek.skintool.model.common.StyleData;
import com.iflytek.skintool.model.layout.AreaData;
import com.iflytek.skintool.model.layout.ComposingData;
import com.iflytek.skintool.model.layout.KeyData;
import com.iflytek.skintool.model.layout.KeyboardData;
import com.iflytek.skintool.model.layout.LayoutData;
import com.iflytek.skintool.model.layout.SelectorData;
import com.iflytek.skintool.model.pool.ImagePool;
import com.iflytek.skintool.model.pool.LayoutDataPool;
import com.iflytek.skintool.model.pool.ThemeDataPool;
import com.iflytek.skintool.model.theme.ThemeInfo;
import com.iflytek.skintool.model.theme.ThemeKeyData;
import com.iflytek.skintool.parser.theme.SubjectParser;
import com.iflytek.skintool.util.DrawUtil;
import com.iflytek.skintool.util.ManageUtils;
import com.iflytek.skintool.util.ThemeUtils;

import java.awt.Color;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JOptionPane;

/**
 * 主窗口业务模块，包含主窗口和左右两块面板。
 */
public class MainViewLogic {
    public int ID = 0;
    public boolean isIt = true; //判断是否是it 文件
    private MainView mainView;
    private LeftPanelLogic leftPanelLogic;
    private RightPanelLogic rightPanelLogic;
    /**
     * Theme header read from LayoutDataPool by initTheme; the load worker copies its fields into
     * the skin-info editor.
     */
    private ThemeInfo mThemeInfo;
    public static SubjectParser msubject = null;
    /**
     * Layouts read from LayoutDataPool by initTheme; the candidates of the entry at index 0 feed
     * the candidate-bar editor.
     */
    private List<LayoutData> alldata;
    /**
     * Both pool references are replaced with fresh instances on every load, so the instances
     * created in the constructor are discarded once a skin is loaded.
     */
    private LayoutDataPool layoutPool;
    private ThemeDataPool themePool;
    /**
     * At most one of the two opener fields is set, depending on the opener's runtime type; the
     * other stays null.
     */
    private ChooseTemplateLogic chooseTemplateLogic;
    /**
     * When set, this opener is shown again if a loaded skin is rejected; otherwise a new
     * InitialViewLogic is created for that.
     */
    private InitialViewLogic initialViewLogic;

	/**
	 * An opener of any other type, or null, leaves both back references null.
	 */
	public MainViewLogic(int templateNumber, String skinFileName, Object opener) {
		if (opener instanceof ChooseTemplateLogic) {
			chooseTemplateLogic = (ChooseTemplateLogic) opener;
		} else if (opener instanceof InitialViewLogic) {
			initialViewLogic = (InitialViewLogic) opener;
		}
        leftPanelLogic = new LeftPanelLogic();
        // The right panel takes the left panel logic and this controller, so the left panel must
        // be created first.
        rightPanelLogic = new RightPanelLogic(leftPanelLogic, this);
        // The view is assembled from the two panel views, which is why both panel logics are built
        // before it.
        mainView = new MainView(leftPanelLogic.getLeftPanelView(), rightPanelLogic.getRightPanelView());
        layoutPool = new LayoutDataPool();
        themePool = new ThemeDataPool();
        // Any number below 9, negatives included, goes to the template loader, which acts only on
        // 0 to 8; numbers above 9 load nothing. For example, 3 unpacks red.it and loads "red".
        if (templateNumber < 9) 
        	loadThemeFromTemplates(templateNumber);
        else if (templateNumber == 9) {
        	// load sets the same file name again before it clears the pools.
        	ManageUtils.setSkinFileName(skinFileName);
        	load(skinFileName);
        }
        // Closing this window ends the whole application, not just the window.
        mainView.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    }

    /**
     * 初始化气泡编辑界面
     * @param ts Theme.xml里的style结点
     */
    protected void initBalloonInfo(StyleData ts) {
        /* 初始化气泡文本颜色按钮 */
        rightPanelLogic.getSkinBackEditLogic().getSkinBackEditView().getBalloonTextButton()
        		.setBackground(new Color(ts.getTextColor(), true));
        // Only the image divisions depend on image data; the balloon text colour above is always
        // set. Each divisions array must hold at least two entries: for example, xDivs {10, 30}
        // puts "10" in the start field and "30" in the end field.
        if(ts.getImageData() != null){
            rightPanelLogic.getSkinBackEditLogic().getSkinBackEditView().getStartXField()
                    .setText(Integer.toString(ts.getImageData().getXDivs()[0]));
            rightPanelLogic.getSkinBackEditLogic().getSkinBackEditView().getEndXField()
                    .setText(Integer.toString(ts.getImageData().getXDivs()[1]));
            rightPanelLogic.getSkinBackEditLogic().getSkinBackEditView().getStartYField()
                    .setText(Integer.toString(ts.getImageData().getYDivs()[0]));
            rightPanelLogic.getSkinBackEditLogic().getSkinBackEditView().getEndYField()
                    .setText(Integer.toString(ts.getImageData().getYDivs()[1]));
        }
    }

    /**
     * 从jar中拷贝文件并解压
     * @param filename 拷贝的文件名
     * @param filePath 存放文件的路径
     */
    public void copyFromJar(String filename, String filePath) throws IOException{
		// A name without a leading slash is resolved relative to this class's package on the
		// classpath.
		InputStream is = getClass().getResourceAsStream(filename);
		// The resource is copied to filePath + filename and then unzipped into filePath. For
		// "default.it" the archive lands in user.dir/bin/default.it and is extracted into bin/.
		ThemeUtils.copyFile(is, filePath + filename, false);
		// The archive itself stays in filePath after extraction.
		ThemeUtils.unZip(filePath + filename, filePath);
    }

    public void hideView() {
        mainView.setVisible(false);
    }
    
    /**
     * Fills the candidate-bar editor in three stages: composing colours, candidate key colours and
     * the bar image. The Old* setters record the starting values next to what the buttons show.
     */
    private void initCandEditor(ComposingData data, BaseData candData) {
    	/* 设置候选栏面板颜色 */
    	try {
    		// Null composing data skips the composing colours. An exception thrown while reading
    		// the styles is caught, and the method goes on to the key colours.
    		if (data != null) {
    			rightPanelLogic.getCandiBarEditLogic().getCandiBarEditView().getPyBackgroundColorButton()
    					.setBackground(new Color((data.getBackgroundStyle().getBgColor()), true));
    			rightPanelLogic.getCandiBarEditLogic().setOldComposingBgColor(
    					new Color(data.getBackgroundStyle().getBgColor(), true));
    			// Composing text colour comes from the NORMAL foreground style, while the
    			// background colour comes from the single background style.
    			rightPanelLogic.getCandiBarEditLogic().getCandiBarEditView().getPyCompositeColorButton()
    					.setBackground(new Color((data.getForegroundStyle(ComposingState.NORMAL).getTextColor()), true));
    			rightPanelLogic.getCandiBarEditLogic().setOldComposingColor(
    					new Color(data.getForegroundStyle(ComposingState.NORMAL).getTextColor(), true));
    		}
        	
    	} catch (Exception e) {
    	}
    	
    	// The key stays null unless the whole cast chain below succeeds.
    	KeyData key = null;
    	try {
    		// candData is read as a SelectorData whose second data-set entry is a KeyboardData;
    		// the key attribute of that keyboard's first area is used. Any cast or index failure
    		// is caught and leaves key null.
    		key = ((AreaData) ((KeyboardData) ((SelectorData) candData).getDataSet().get(1)).getAreaDataSet().get(0)).getKeyAttribute();
    	} catch (Exception e) {
    	}
    	ThemeKeyData themeKeyData = null;
		// No key or a theme type of 0 means no theme key data is looked up, and the candidate colour
		// buttons keep their current colours.
		if (key != null && key.getThemeType() != 0) {
			try {
				themeKeyData = ThemeDataPool.msubjectset.getThemeKeyData(key.getThemeType()); 
			} catch (Exception e) {
			}
		}
    	// Colours are built with hasAlpha true, so each int is read as ARGB. For example,
    	// 0x80FF0000 gives red at about half opacity.
    	if (themeKeyData != null) {
			rightPanelLogic.getCandiBarEditLogic().getCandiBarEditView().getCandiColorButton()
			.setBackground(new Color((themeKeyData.getForegroundStyle(KeyState.NORMAL).getTextColor()), true));
			rightPanelLogic.getCandiBarEditLogic().setOldUnfocusedCandColor(new Color(
					themeKeyData.getForegroundStyle(KeyState.NORMAL).getTextColor(), true));
			rightPanelLogic.getCandiBarEditLogic().getCandiBarEditView().getCandiPressColorButton()
			.setBackground(new Color((themeKeyData.getForegroundStyle(KeyState.PRESSED).getTextColor()), true));
			rightPanelLogic.getCandiBarEditLogic().setOldPressedCandColor(new Color(
					themeKeyData.getForegroundStyle(KeyState.PRESSED).getTextColor(), true));
			rightPanelLogic.getCandiBarEditLogic().getCandiBarEditView().getFirstCandiColorButton()
            .setBackground(new Color((themeKeyData.getForegroundStyle(KeyState.FOCUSED).getTextColor()), true));
			rightPanelLogic.getCandiBarEditLogic().setOldFocusedCandColor(new Color((themeKeyData.getForegroundStyle(KeyState.FOCUSED).getTextColor()), true));
			// The candidate background colour is taken from the PRESSED background style only.
			rightPanelLogic.getCandiBarEditLogic().getCandiBarEditView().getCandiPressBgcolorButton()
			.setBackground(new Color(themeKeyData.getBackgroundStyleSet().get(KeyState.PRESSED).getBgColor(), true));
			rightPanelLogic.getCandiBarEditLogic().setOldCandBgColor(
					new Color(themeKeyData.getBackgroundStyleSet().get(KeyState.PRESSED).getBgColor(), true));
		}
		/* 设置候选栏图片 */
        ImageData imageData = ThemeDataPool.msubjectset.getKeyBoard(1).getStyleData().getImageData();
		// Keyboard 1's style image is handed to the editor before its division fields are filled.
		rightPanelLogic.getCandiBarEditLogic().setImageData(imageData);
		// The X and Y divisions are checked separately, so either pair of fields can be filled
		// alone.
		if (imageData.getXDivs() != null) {
			rightPanelLogic.getCandiBarEditLogic().getCandiBarEditView()
					.getStartXField().setText(Integer.toString(imageData.getXDivs()[0]));
			rightPanelLogic.getCandiBarEditLogic().getCandiBarEditView()
					.getEndXField().setText(Integer.toString(imageData.getXDivs()[1]));
		}
		if (imageData.getYDivs() != null) {
			rightPanelLogic.getCandiBarEditLogic().getCandiBarEditView()
					.getStartYField().setText(Integer.toString(imageData.getYDivs()[0]));
			rightPanelLogic.getCandiBarEditLogic().getCandiBarEditView()
					.getEndYField().setText(Integer.toString(imageData.getYDivs()[1]));
		}
		// Any image type other than -1 selects stretch mode index 1, and -1 selects index 0.
		if (imageData.getType() != -1) {
			// initFlag is raised only while the selection changes and is lowered straight after.
			rightPanelLogic.getCandiBarEditLogic().setInitFlag(true);
			rightPanelLogic.getCandiBarEditLogic().getCandiBarEditView().getStretchModeList()
			.setSelectedIndex(1);
			rightPanelLogic.getCandiBarEditLogic().setInitFlag(false);
		} else {
			rightPanelLogic.getCandiBarEditLogic().setInitFlag(true);
			rightPanelLogic.getCandiBarEditLogic().getCandiBarEditView().getStretchModeList()
					.setSelectedIndex(0);
			rightPanelLogic.getCandiBarEditLogic().setInitFlag(false);
		}
		// flag is true only while the image path below is built.
		ManageUtils.flag = true;
		// The stretch mode is read back from the list just set, so it is 0 or 1. The rectangle
		// takes xDivs[0], yDivs[0], xDivs[1], yDivs[1] in that order: xDivs {4, 20} with yDivs {6,
		// 18} gives Rectangle(4, 6, 20, 18).
		SaveImageData saveImageData = new SaveImageData(null, 
				ManageUtils.getDefaultThemeFilePath(1) + ManageUtils.getDefaultThemeResFilePath() + imageData.getImageSrcName(), 
				rightPanelLogic.getCandiBarEditLogic().getCandiBarEditView().getStretchModeList().getSelectedIndex(), 
				new Rectangle(imageData.getXDivs()[0], imageData.getYDivs()[0], imageData.getXDivs()[1], imageData.getYDivs()[1]));
		ManageUtils.flag =false;
		rightPanelLogic.getCandiBarEditLogic().setSaveImageData(saveImageData);
	}

    /**
     * Must run after the theme pool is initialised, because it fills the layout pool and then
     * reads the static layout list and theme info that the load worker uses next.
     */
    private void initTheme() throws FileNotFoundException {
        layoutPool.initPool();
        alldata = LayoutDataPool.getLayoutDataSetData();
        // The keyboard view is hidden and shown again in immediate sequence.
        leftPanelLogic.getKeyboardViewLogic().getKeyboardView().setVisible(false);
        leftPanelLogic.getKeyboardViewLogic().getKeyboardView().setVisible(true);
        mThemeInfo = LayoutDataPool.getThemeInfo();
    }

    /**
     * Copies the theme's name, author, version, ID and description into the skin-info editor, one
     * setter each.
     */
    private void initThemeInfo(ThemeInfo themeInfo, RightPanelLogic rpanelLogic) {
    	rpanelLogic.getSkinInfoEditLogic().getSkinInfoEditView().setSkinName(themeInfo.getName());
    	rpanelLogic.getSkinInfoEditLogic().getSkinInfoEditView().setSkinAuthor(themeInfo.getAuthor());
    	rpanelLogic.getSkinInfoEditLogic().getSkinInfoEditView().setSkinVersion(themeInfo.getVersion());
    	rpanelLogic.getSkinInfoEditLogic().getSkinInfoEditView().setSkinID(themeInfo.getID());
    	rpanelLogic.getSkinInfoEditLogic().getSkinInfoEditView().setSkinDescription(themeInfo.getDescription());
    }
    /**
     * 初始化布局的背景信息
     * @param ts Theme.xml里的style结点
     */
    private void initBackground(StyleData ts) {
    	// A null style leaves the background editor untouched.
    	if (ts != null) {
    		ImageIcon image = null;
    		// A non-empty image tag marks the background as an image; a null or empty tag marks it
    		// as a colour.
    		rightPanelLogic.getSkinBackEditLogic().setDefaultImageTag(ts.getImageTag());
    		if (ts.getImageTag() != null && !ts.getImageTag().equals("")) 
    			rightPanelLogic.getSkinBackEditLogic().setImageBgFlag(true);
    		else 
    			rightPanelLogic.getSkinBackEditLogic().setImageBgFlag(false);

    		// The old colour and image data are stored before any button changes, so the editor
    		// keeps the starting values.
    		rightPanelLogic.getSkinBackEditLogic().setOldColor(ts.getBgColor());
    		rightPanelLogic.getSkinBackEditLogic().setOldImageData(ts.getImageData());
    		ManageUtils.flag = true;
    		// The old path is the theme directory, then the resource directory, then the image's
    		// file name, built while flag is true.
    		if(ts.getImageData() != null)
    			rightPanelLogic.getSkinBackEditLogic().setOldImagePath(ManageUtils.getDefaultThemeFilePath(1) + 
    					ManageUtils.getDefaultThemeResFilePath() + ts.getImageData().getImageSrcName());
    		ManageUtils.flag = false;
    		// A style with an image is expected to carry image data too, because its file name and
    		// divisions are read here without a null check.
    		if (ts.getImage() != null) {
    			image = ts.getImage();
    			ManageUtils.flag = true;
    			// The icon's description is set to the full image path before the icon is added to
    			// the button group.
    			image.setDescription(ManageUtils.getDefaultThemeFilePath(1) + ManageUtils.getDefaultThemeResFilePath()
    				+ ts.getImageData().getImageSrcName());
    			ManageUtils.flag = false;
    			rightPanelLogic.getSkinBackEditLogic().getSkinBackEditView().getBgButtonGroup().addImage(image);
    			rightPanelLogic.getSkinBackEditLogic().setOldImageIcon(image);
    			// Same division order as the candidate bar: (xDivs[0], yDivs[0], xDivs[1],
    			// yDivs[1]).
    			Rectangle rect = new Rectangle(ts.getImageData().getXDivs()[0], ts.getImageData().getYDivs()[0],
    					ts.getImageData().getXDivs()[1], ts.getImageData().getYDivs()[1]);
    			rightPanelLogic.getSkinBackEditLogic().setOldRectangle(rect);
    		}
    		// A colour equal to DisplayConst.DEFAULT_COLOR is not offered as a colour button.
    		if (ts.getBgColor() != DisplayConst.DEFAULT_COLOR)
    			rightPanelLogic.getSkinBackEditLogic().getSkinBackEditView().getColorButtonGroup()
    					.addColor(new Color(ts.getBgColor(), true));
    	}
    }
    
    
    /**
     * 不能编辑模板
     */
    public void unableEditors() {
    	// Disables the background, info, key and candidate-bar editors; enableEditors turns the
    	// same four back on in the same order.
    	rightPanelLogic.getSkinBackEditLogic().unableSkinBackEditor();
		rightPanelLogic.getSkinInfoEditLogic().unableSkinInfoEditor();
		rightPanelLogic.getKeyEditLogic().unableKeyEditor();
		rightPanelLogic.getCandiBarEditLogic().unableCandiBarEditor();
    }
    
    /**
     * 能编辑模板
     */
    public void enableEditors() {
    	rightPanelLogic.getSkinBackEditLogic().enableSkinBackEditor();
		rightPanelLogic.getSkinInfoEditLogic().enableSkinInfoEditor();
		rightPanelLogic.getKeyEditLogic().enableKeyEditor();
		rightPanelLogic.getCandiBarEditLogic().enableCandiBarEditor();
    }

    public void showView() {
        mainView.setVisible(true);
    }

    private void initKeyEditor(){

        ImageData imageData = null;
        // flag stays true from here until after the stretch-mode boxes are set further down.
        ManageUtils.flag = true;
        // Theme key data 3 supplies both the NORMAL and the PRESSED background images used by the
        // key editor.
        imageData = ThemeDataPool.msubjectset.getThemeKeyData(3).getBackgroundStyleSet().get(KeyState.NORMAL).getImageData();
        SaveImageData normalImageData = new SaveImageData(null,
                		ManageUtils.getDefaultThemeFilePath(1) + ManageUtils.getDefaultThemeResFilePath() +(imageData == null ? null : imageData.getImageSrcName()),
                		0,new Rectangle());
        // The divisions go both into the view fields and into the rectangle of the saved image
        // data; without image data, the rectangle keeps its default values.
        if(imageData != null){
            rightPanelLogic.getKeyEditLogic().getKeyEditView().getxStartField().setText(Integer.toString(imageData.getXDivs()[0]));
            normalImageData.getRect().setmX1(imageData.getXDivs()[0]);
            rightPanelLogic.getKeyEditLogic().getKeyEditView().getxEndField().setText(Integer.toString(imageData.getXDivs()[1]));
            normalImageData.getRect().setmX2(imageData.getXDivs()[1]);
            rightPanelLogic.getKeyEditLogic().getKeyEditView().getyStartField().setText(Integer.toString(imageData.getYDivs()[0]));
            normalImageData.getRect().setmY1(imageData.getYDivs()[0]);
            rightPanelLogic.getKeyEditLogic().getKeyEditView().getyEndField().setText(Integer.toString(imageData.getYDivs()[1]));
            normalImageData.getRect().setmY2(imageData.getYDivs()[1]);
        }
        // These colours use the one-argument Color constructor, so the top byte is ignored. For
        // example, 0x80FF0000 shows as opaque red.
        rightPanelLogic.getKeyEditLogic().getKeyEditView().getNormalForegroundButton().setBackground(
        		new Color(ThemeDataPool.msubjectset.getThemeColor(KeyState.NORMAL)));
        rightPanelLogic.getKeyEditLogic().getKeyEditView().getPressedForegroundButton().setBackground(
        		new Color(ThemeDataPool.msubjectset.getThemeColor(KeyState.PRESSED)));
        ImageData imgData = ThemeDataPool.msubjectset.getThemeKeyData(3).getBackgroundStyleSet().get(KeyState.PRESSED).getImageData();
        SaveImageData pressedImageData = new SaveImageData(null,
                		ManageUtils.getDefaultThemeFilePath(1) + ManageUtils.getDefaultThemeResFilePath() +(imgData == null ? null : imgData.getImageSrcName()),
                		0,new Rectangle());
        // The pressed image needs both division arrays before any field or rectangle value is set.
        if(imgData != null && imgData.getXDivs() != null  && imgData.getYDivs()!= null){
            rightPanelLogic.getKeyEditLogic().getKeyEditView().getPressedXStartField().setText(Integer.toString(imgData.getXDivs()[0]));
            pressedImageData.getRect().setmX1(imgData.getXDivs()[0]);
            rightPanelLogic.getKeyEditLogic().getKeyEditView().getPressedXEndField().setText(Integer.toString(imgData.getXDivs()[1]));
            pressedImageData.getRect().setmX2(imgData.getXDivs()[1]);
            rightPanelLogic.getKeyEditLogic().getKeyEditView().getPressedYStartField().setText(Integer.toString(imgData.getYDivs()[0]));
            pressedImageData.getRect().setmY1(imgData.getYDivs()[0]);
            rightPanelLogic.getKeyEditLogic().getKeyEditView().getPressedYEndField().setText(Integer.toString(imgData.getYDivs()[1]));
            pressedImageData.getRect().setmY2(imgData.getYDivs()[1]);
        }

        // initComboxFlag is raised only while the two mode boxes are set.
        rightPanelLogic.getKeyEditLogic().setInitComboxFlag(true);
        // Both types stay -1 when any call in the lookup chain throws, which then selects mode 0.
        int normalImageType = - 1,pressedImageType = -1;
        try {
            normalImageType = ThemeDataPool.getNormalKeyData().getBackgroundStyle(KeyState.NORMAL).getImageData().getType();
            pressedImageType = ThemeDataPool.getNormalKeyData().getBackgroundStyle(KeyState.PRESSED).getImageData().getType();
		    } catch (Exception e) {
		    }
        // Type -1 selects index 0 and stretch mode 0; any other type selects 1 in both places,
        // keeping the box and the saved data in step.
        if (normalImageType == -1) {
        	rightPanelLogic.getKeyEditLogic().getKeyEditView().getNormalKeyModeBox().setSelectedIndex(0);
        	normalImageData.setStretchMode(0);
        } else {
        	rightPanelLogic.getKeyEditLogic().getKeyEditView().getNormalKeyModeBox().setSelectedIndex(1);
        	normalImageData.setStretchMode(1);
        }

        if (pressedImageType == -1) {
        	rightPanelLogic.getKeyEditLogic().getKeyEditView().getPressedKeyModeBox().setSelectedIndex(0);
            pressedImageData.setStretchMode(0);
        } else {
        	rightPanelLogic.getKeyEditLogic().getKeyEditView().getPressedKeyModeBox().setSelectedIndex(1);
            pressedImageData.setStretchMode(1);
        }

        rightPanelLogic.getKeyEditLogic().setInitComboxFlag(false);
        ManageUtils.flag = false;
        // The saved image data and the theme alpha are passed to the editor only after the boxes
        // are set and flag is lowered.
        rightPanelLogic.getKeyEditLogic().setSaveKeyImageData(normalImageData);
        rightPanelLogic.getKeyEditLogic().setSaveKeyPressedData(pressedImageData);
        rightPanelLogic.getKeyEditLogic().setAlpha(LayoutDataPool.getThemeInfo().getAlpha());       
    }

    /**
     * Numbers 0 to 8 map to the bundled resources default, white, black, red, blue, green, purple,
     * brown and yellow. Each archive is copied into user.dir/bin/ and loaded by its base name; for
     * example, 4 copies blue.it and calls load("blue"). An IOException skips the load, and any
     * other number does nothing.
     */
    public void loadThemeFromTemplates(int templateNumber) {
    	if (templateNumber == 0) {
    		try {
    			copyFromJar("default.it", System.getProperty("user.dir") + File.separator + "bin" + File.separator);
    			load("default");
    		} catch (IOException e) {
    			
    		}
    	} else if (templateNumber == 1) {
    		try {
    			copyFromJar("white.it", System.getProperty("user.dir") + File.separator + "bin" + File.separator);
        		load("white");
    		} catch (IOException e) {
    			
    		}
    	} else if (templateNumber == 2) {
    		try {
    			copyFromJar("black.it", System.getProperty("user.dir") + File.separator + "bin" + File.separator);
        		load("black");
    		} catch (IOException e) {
    			
    		}
    	} else if (templateNumber == 3) {
    		try {
    			copyFromJar("red.it", System.getProperty("user.dir") + File.separator + "bin" + File.separator);
        		load("red");
    		} catch (IOException e) {
    			
    		}
    	} else if (templateNumber == 4) {
    		try {
    			copyFromJar("blue.it", System.getProperty("user.dir") + File.separator + "bin" + File.separator);
        		load("blue");
    		} catch (IOException e) {
    			
    		}
    	} else if (templateNumber == 5) {
    		try {
    			copyFromJar("green.it", System.getProperty("user.dir") + File.separator + "bin" + File.separator);
        		load("green");
    		} catch (IOException e) {
    			
    		}
    	} else if (templateNumber == 6) {
    		try {
    			copyFromJar("purple.it", System.getProperty("user.dir") + File.separator + "bin" + File.separator);
        		load("purple");
    		} catch (IOException e) {
    			
    		}
    	} else if (templateNumber == 7) {
    		try {
    			copyFromJar("brown.it", System.getProperty("user.dir") + File.separator + "bin" + File.separator);
        		load("brown");
    		} catch (IOException e) {
    			
    		}
    	} else if (templateNumber == 8) {
    		try {
    			copyFromJar("yellow.it", System.getProperty("user.dir") + File.separator + "bin" + File.separator);
        		load("yellow");
    		} catch (IOException e) {
    			
    		}
    	}
    }
    /**
     * 导入皮肤资源文件
     */
	public void load(String skinFileName) {
		// The file name is stored first, before the pools are rebuilt below.
		ManageUtils.setSkinFileName(skinFileName);
		// The static layout, theme and image pools and the fonts are reset, so nothing from a
		// previously loaded skin remains.
		LayoutDataPool.clearPool();
		ThemeDataPool.clearPool();
		ImagePool.clear();
		ManageUtils.setIMEFont(null);
		DrawUtil.setDefaultfont(null);
		// clear is called on a freshly created parser with a null argument.
		SubjectParser subjectParser = new SubjectParser(null);
		subjectParser.clear();
		layoutPool = new LayoutDataPool();
		themePool = new ThemeDataPool();
		// Parsing and editor setup run on a new thread, so load, and the constructor that calls
		// it, return before any skin data is ready.
		new Thread() {
			public void run() {
				try {
					// flag is true only for the duration of the theme-pool initialisation.
					ManageUtils.flag =true;
					themePool.initPool();
					ManageUtils.flag = false;
					// 初始化布局
					initTheme();
					
					// A skin with no layouts or no subject data is rejected: a warning is shown,
					// this window hides and the initial view is shown again (a new one when this
					// window was not opened from it).
					if (layoutPool == null || LayoutDataPool.getLayoutDataSetData().size() == 0   //如果皮肤类型错误，弹出提示。
							|| themePool == null || themePool.getSubjectData() == null) {
						// Shown when the skin has no layouts or the theme pool has no subject
						// data.
						JOptionPane.showMessageDialog(mainView, "皮肤格式错误，请打开新模板皮肤", "警告", JOptionPane.WARNING_MESSAGE);
						// Hidden with the older hide method rather than setVisible(false).
						mainView.hide();
						(initialViewLogic != null ? initialViewLogic : new InitialViewLogic()).showView();
					} 
					else {
						// 初始化组件
						leftPanelLogic.getKeyboardViewLogic().reloadLayouts(0);
						// Both combo boxes start at index 0, matching the layout reloaded just
						// above.
						leftPanelLogic.getLeftPanelView().getLayoutComboBox().setSelectedIndex(0);
						leftPanelLogic.getLeftPanelView().getKeyboardComboBox().setSelectedIndex(0);
						// 皮肤信息
						initThemeInfo(mThemeInfo, rightPanelLogic);
						//初始化背景信息
						if (ThemeDataPool.msubjectset.getThemeLayoutData(0).getStyle() != null) 
							initBackground(ThemeDataPool.msubjectset.getThemeLayoutData(0).getStyle());
						// 气泡信息
						if (ThemeDataPool.msubjectset.getBalloonData().getStyleData() != null) 
							initBalloonInfo(ThemeDataPool.msubjectset.getBalloonData().getStyleData());
						// 候选栏信息
						initCandEditor(ThemeDataPool.msubjectset.getComposingData(), alldata.get(0).getCandidates());
						// 按键信息 && 调色板信息
						initKeyEditor();
						// A null or empty "from" value marks the skin as external. The editors are
						// already filled by this point and are then disabled, followed by a
						// notice.
						if (LayoutDataPool.getThemeInfo().getFrom() == null || 
								LayoutDataPool.getThemeInfo().getFrom().equals("")) {
							unableEditors();
							JOptionPane.showMessageDialog(mainView, "该皮肤是外部皮肤，不可编辑", "提示", JOptionPane.INFORMATION_MESSAGE);
						}
						
					}
				} catch (FileNotFoundException e) {
					// A missing file stops the remaining setup, and the window stays as it was.
					e.printStackTrace();
				}
			}}.start();
	}

	/**
	 * Opener stored by the constructor when it was a ChooseTemplateLogic; otherwise null until
	 * set.
	 */
	public ChooseTemplateLogic getChooseTemplateLogic() {
		return chooseTemplateLogic;
	}

	public void setChooseTemplateLogic(ChooseTemplateLogic chooseTemplateLogic) {
		this.chooseTemplateLogic = chooseTemplateLogic;
	}
    
}
