/*
 * Static helpers for the skin editor that restyle IMEButton keys with images, nine-patch-scaled
 * icons or flat colors, build resource paths under user.dir\bin, export theme and layout packages
 * as zip files, and load the IME font. Image and color setters record each change in the key's
 * NORMAL style data, and the tagged image also goes into the ImagePool. Path results depend on the
 * shared static flag. exportSkinFile and getIMEFont set flag to true before calling
 * getDefaultThemeFilePath and set it to false afterwards, so later callers see the false (layout)
 * mode.
 */
package com.iflytek.skintool.util;

import com.iflytek.serializer.utils.LayoutPackageWriter;
import com.iflytek.serializer.utils.ThemePackageWriter;
import com.iflytek.skintool.domin.BasePictureData;
import com.iflytek.skintool.domin.KeyImageData;
import com.iflytek.skintool.domin.KeyState;
import com.iflytek.skintool.domin.Rectangle;
import com.iflytek.skintool.graphical.low.IMEButton;
import com.iflytek.skintool.model.common.ImageData;
import com.iflytek.skintool.model.common.StyleData;
import com.iflytek.skintool.model.pool.ImagePool;
import com.iflytek.skintool.model.pool.LayoutDataPool;
import com.iflytek.skintool.model.pool.ThemeDataPool;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontFormatException;
import java.awt.GraphicsEnvironment;
import java.awt.Image;
import java.awt.Toolkit;
import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.swing.ImageIcon;
import javax.swing.JFrame;

import org.apache.tools.ant.Project;
import org.apache.tools.ant.taskdefs.Zip;
import org.apache.tools.ant.types.FileSet;

public class ManageUtils {
	public static Dimension dimension = new Dimension();
	public static boolean flag = true; // 为true时获取bin目录下的皮肤资源路径

	/**
	 * Key and candidate-key sizes start at 0; nothing in this class updates them.
	 */
	public static int keyWidth = 0;
	public static int keyHeight = 0;
	public static int cand_keyWidth = 0;
	public static int cand_keyHeight = 0;

	/**
	 * Key-selection state is only declared here; no method in this class reads or writes it.
	 */
	public static boolean mIsChooseKey = false;
	public static int mChooseKeyCount = 0;
	public static IMEButton mChooseKey1 = null;
	public static IMEButton mChooseKey2 = null;

	/**
	 * Sorted by its string key; this class never reads or writes it.
	 */
	public static TreeMap<String, ImageData> imageDataPoolMap = new TreeMap<String, ImageData>();
	/**
	 * Cache filled by the first getIMEFont call that finds it null; setting it to null through
	 * setIMEFont makes the next call load the font again.
	 */
	private static Font defaultFont = null;
	
	public static void setCommonKeyBackImage(IMEButton btn,ImageIcon icon,int childIndex)
	{
		// Stores icon as the NORMAL background image and pushes it into the ImagePool entry for
		// the key's tag, so the NORMAL style must already exist. The button then shows icon
		// combined with the other layer: the foreground for childIndex 0, the background icon for
		// 1. Any other childIndex leaves comIcon null, so the button shows no icon.
		ImageIcon comIcon = null ;
		ImageIcon bg = btn.getBackgroundIcon() ;
		ImageIcon fg = btn.getForeImageIcon();
		btn.getKeyData().getBackStateSet().get(KeyState.NORMAL).setImage(icon);
		String iTag = btn.getKeyData().getBackStateSet().get(KeyState.NORMAL).getImageTag() ;
		if(iTag != null)
		{
			ImagePool.getInstance().getImageByTag(iTag, false, btn.getWidth(),
					btn.getHeight()).setIcon(icon);
		}else{
			// Keys that have no tag all receive this one fixed tag.
			iTag = "Image_Keyboard_Key" ;
			btn.getKeyData().getBackStateSet().get(KeyState.NORMAL).setImageTag(iTag);
			ImagePool.getInstance().getImageByTag(iTag, false, btn.getWidth(),
					btn.getHeight()).setIcon(icon);
		}
		if(childIndex == 0)//给第一个孩子换背景
		{
			if(null != fg)//若第二个孩子存在 
			{
				comIcon =  PictureUtil.getCombinPicture(icon, fg) ;
			}else//第二个孩子不存在
			{
				comIcon = icon ;
			}
		}else if(childIndex == 1)//给第二个孩子换图
		{
			if(null != bg)//若第一个孩子存在 
			{
				comIcon =  PictureUtil.getCombinPicture(icon, bg) ;
			}else//第一个孩子不存在
			{
				comIcon = icon ;
			}
		}
		// Non-opaque, so transparent parts of the combined image show the parent instead of a
		// painted background.
		btn.setOpaque(false);
		btn.setIcon(comIcon);
	}
	
	public static void setCommonKeyBackImage(IMEButton btn,Image image,int childIndex)
	{
		// Changes only the displayed icon: the key data and the ImagePool are left as they are,
		// and childIndex is ignored, so the image is always combined with the foreground when one
		// exists.
		ImageIcon icon = new ImageIcon(image);
		ImageIcon comIcon = null ;
		ImageIcon fg = btn.getForeImageIcon();
		if(null != fg)//若前景图片存在 
		{
			comIcon =  PictureUtil.getCombinPicture(icon, fg) ;
		}else//前景图片不存在
		{
			comIcon = icon ;
		}
		btn.setOpaque(false);
		btn.setIcon(comIcon);
	}
	
//这个函数里是将9.png的图放大或缩小
	public static void setCommonKeyBackImage(IMEButton btn ,ImageIcon icon , Rectangle rec) 
	{
		// The KeyImageData keeps the unscaled icon and the stretch rectangle, while only the
		// displayed image is resized.
		Image image = null;
		KeyImageData keyImg = new KeyImageData(icon, rec);
		JavaNinePatchImage ninePatch = null;
		// An exact size match skips scaling: a 60x40 icon on a 60x40 key is used as is, while on
		// an 80x40 key JavaNinePatchImage stretches it using rec.
		if (btn.getWidth() == icon.getIconWidth()
				&& btn.getHeight() == icon.getIconHeight()) {
			// 不用进行9.png图的放大缩小
			image = icon.getImage();
		} else {
			// patch9tool is a class-wide JFrame that is never made visible in this class; it is
			// passed as the component argument.
			ninePatch = new JavaNinePatchImage(patch9tool, rec, btn.getWidth(), btn
					.getHeight(), icon.getImage());
			image = ninePatch.getDestImage();
		}
		// Index 0 is passed, but the Image overload ignores it and always combines with the
		// foreground.
		setCommonKeyBackImage(btn, image, 0);
		btn.setKeyimage(keyImg);
	}
	
	public static void setCommonKeyBackImage(IMEButton btn,BasePictureData basepic)
	{
		// Both div arrays need at least two entries; the values are copied into the rectangle in
		// the order shown.
		Rectangle rec = new Rectangle();
		rec.setmX1(basepic.getXDivs()[0]);
		rec.setmY1(basepic.getXDivs()[1]);
		rec.setmX2(basepic.getYDivs()[0]);
		rec.setmY2(basepic.getYDivs()[1]) ;
		ManageUtils.setCommonKeyBackImage(btn, basepic.getIcon(), rec) ;
	}
	

	
	public static void setKeyText(IMEButton btn,String str)
	{
		// Resets the displayed icon to the background layer alone, dropping any combined
		// foreground, then draws the text over it.
		ImageIcon icon = btn.getBackgroundIcon() ;
		btn.setIcon(icon) ;
		btn.setText(str);
	}
	
	//前景颜色永远是前景图片的颜色
	public static void setCommonKeyBackColor(IMEButton btn,Color c,int danHuangIndex)
	{
		// Replaces any background image with a flat color. The button keeps only its foreground
		// icon, if one exists, over an opaque background of c. danHuangIndex is not used.
		ImageIcon fg = btn.getForeImageIcon();
		// Clearing first means a key with no foreground ends up with no icon at all.
		btn.setIcon(null);
		if(null != fg)//若前景图存在 
		{
			btn.setIcon(fg);
		}
		btn.setBackgroundIcon(null) ;
		// Swing paints the background color only on opaque components.
		btn.setOpaque(true);
		btn.setBackground(c);
		//状态1的背景不存在时创建出来，避免空指针异常
		if(btn.getKeyData().getBackStateSet()!=null){
			if(btn.getKeyData().getBackStateSet().get(KeyState.NORMAL)!=null){
				// Stores the color as an ARGB int and clears the image tag and image, so the
				// NORMAL style holds only the color.
				btn.getKeyData().getBackStateSet().get(KeyState.NORMAL).setBgColor(c.getRGB());
				btn.getKeyData().getBackStateSet().get(KeyState.NORMAL).setImageTag(null);
				btn.getKeyData().getBackStateSet().get(KeyState.NORMAL).setImage(null);
			}else{
				// A new NORMAL style gets only the color; if the back state set itself is null,
				// only the button changes.
				StyleData backStyleData=new StyleData();
				backStyleData.setBgColor(c.getRGB());
				btn.getKeyData().getBackStateSet().put(KeyState.NORMAL,backStyleData);
			}
			
		}
		
	}

	private static JFrame patch9tool = new JFrame() ;

	public static void showMode() {
	}

	/**
	 * 获取屏幕尺寸
	 * 
	 * @return 屏幕尺寸
	 */
	public static Dimension getScreenSize() {
		// Full screen size, including areas taken by taskbars.
		Toolkit kit = Toolkit.getDefaultToolkit();
		return kit.getScreenSize();// 获取屏幕尺寸
	}

	/**
	 * 获得多重分辨率rectangle
	 * 
	 * @return 最大窗口区域
	 */
	public static java.awt.Rectangle getWindowSize() {
		// Unlike getScreenSize, the maximum window bounds leave out areas taken by taskbars.
		GraphicsEnvironment GE = GraphicsEnvironment
				.getLocalGraphicsEnvironment();
		return GE.getMaximumWindowBounds();
	}

	/**
	 * 传入绝对路径，返回文件的文件的名称
	 * 
	 * @param fileAbsolutePath
	 *            选中文件的绝对路径
	 * @return 文件名称 String
	 */
	public static String getNameFromAbsoluteFilePath(String fileAbsolutePath) {
		// Trimming keeps surrounding spaces out of the name: " C:\a\b.png " gives "b.png".
		File tempFile = new File(fileAbsolutePath.trim());
		return tempFile.getName();
	}

	/**
	 * Folder under bin used by getDefaultThemeFilePath while flag is true; setSkinFileName changes
	 * it for all later calls.
	 */
	private static String skinFileName = "theme_default";
	
	public static void setSkinFileName(String skinFileName){
		ManageUtils.skinFileName=skinFileName;
	}
	
	/**
	 * 获取皮肤文件路径
	 * 
	 * @return 文件名称包含路径 String
	 * @param i
	 *            flag为false时表示获取的布局路径：
	 *            1为默认布局，2为电话布局，3为怀旧布局，4为双简布局
	 */
	public static String getDefaultThemeFilePath(int i) {
		// With flag true, i is ignored and the result is user.dir\bin\<skinFileName>\, e.g.
		// C:\tool\bin\theme_default\. With flag false, i 1 to 4 pick a folder under
		// user.dir\bin\layout\, and any other i returns null.
		String curPath = System.getProperty("user.dir");
		String filePath = null;
		if (flag) {// filePath记录了bin目录下的的路径
			filePath = curPath + File.separator + "bin" + File.separator + skinFileName + File.separator;
		} else {// filePath记录了布局的路径
			if (i == 1) {
				filePath = curPath + File.separator + "bin" + File.separator + skinFileName
						+ File.separator + "layout" + File.separator + "layout_default" + File.separator;
				filePath = curPath + File.separator + "bin" + File.separator + "layout" + File.separator + "layout_default" + File.separator;

			} else if (i == 2) {
				filePath = curPath + File.separator + "bin" + File.separator + skinFileName
				+ File.separator + "layout" + File.separator + "layout_dianhua" + File.separator;
				filePath = curPath + File.separator + "bin" + File.separator + "layout" + File.separator + "layout_dianhua" + File.separator;

			} else if (i == 3) {
				filePath = curPath + File.separator + "bin" + File.separator + skinFileName
				+ File.separator + "layout" + File.separator + "layout_nostalgia" + File.separator;
				filePath = curPath + File.separator + "bin" + File.separator + "layout" + File.separator + "layout_nostalgia" + File.separator;

			} else if (i == 4) {
				filePath = curPath + File.separator + "bin" + File.separator + skinFileName
				+ File.separator + "layout" + File.separator + "layout_shuangjian" + File.separator;
				filePath = curPath + File.separator + "bin" + File.separator + "layout" + File.separator + "layout_shuangjian" + File.separator;
			}
			
		}
		return filePath;
	}

	/**
	 * Folder name that exportLayoutFile uses both to generate the package and as the copy source.
	 */
	private static String layoutFileName = "default_export_layout";

	public static String getLayoutFileName() {
		// Trailing separator lets callers append a file name directly.
		return (layoutFileName + File.separator);

	}

	/**
	 * 获得默认的主题皮肤文件路径
	 * 
	 * @return 宫格键子文件路径
	 */
	public static String getDefaultThemeIniFilePath() {
		// Relative fragment that starts and ends with a separator, e.g. \720\layout\ on Windows;
		// the theme helpers use the 720 folder and the layout helpers the 480 folder.
		return File.separator + "720" + File.separator + "layout" + File.separator;
	}

	/**
	 * 获得默认的全键皮肤文件路径
	 * 
	 * @return 皮肤路径
	 */
	public static String getDefaultLayoutIniFilePath() {
		return File.separator + "480" + File.separator + "layout" + File.separator;
	}

	public static String getDefaultLayoutResFilePath() {
		return File.separator + "480" + File.separator + "res" + File.separator;
	}

	public static String getDefaultThemeResFilePath() {
		return File.separator + "720" + File.separator + "res" + File.separator;
	}

	// 文件流的缓冲区大小
	public static final int BUFFER_SIZE = 20 * 1024;

	/**
	 * Generates the package, copies it to bin\export\<name without suffix>\<innerFileName>\ and
	 * deletes the generated folder. It then copies the default res files, zips the staging folder
	 * into the chosen file, and deletes the staging folder. For D:\out\blue.zip and "skin" the
	 * staging folder is bin\export\blue\skin\, so a folder D:\out\blue is left alone.
	 */
	public static void exportSkinFile(final File file, final String innerFileName) {
		String sourcepath = ThemeWrite.getDefaultThemeFileDir();
		File sourceFile = new File(sourcepath);
		ThemePackageWriter mThemePackageWriter = new ThemePackageWriter();
		// Parses ThemeDataPool.msubjectset, then writes the package under the theme directory
		// using the name from ThemeWrite.getskinFileName().
		mThemePackageWriter.startParse(ThemeDataPool.msubjectset);
		mThemePackageWriter.genPackage(sourceFile, ThemeWrite.getskinFileName());
		String path = ThemeWrite.getDefaultThemeFileDir() + "export" + File.separator
				+ ThemeUtils.getFileNameNoSuffix(file.getName()) + File.separator
				+ innerFileName + File.separator;
		try {
			// Copies the generated folder into the staging folder and then deletes it, so only the
			// staged copy remains.
			ThemeUtils.copyAllFile(ThemeWrite.getDefaultThemeFilePath(), path
					, false);
			ThemeUtils.deleteDir(ThemeWrite
					.getDefaultThemeFilePath());
			// With flag true, getDefaultThemeFilePath(1) ignores its argument and returns
			// bin\<skinFileName>\. flag is then set to false whatever it was before, and it stays
			// true if the second copy throws.
			ManageUtils.flag = true;
			ThemeUtils.copyAllFile(ManageUtils.getDefaultThemeFilePath(1)
					+ ManageUtils.getDefaultThemeResFilePath(), path
					+ ManageUtils.getDefaultThemeResFilePath(), false);
			ManageUtils.flag = false;
		} catch (IOException e) {
			// The failure is only printed, and zipping still runs on whatever was staged.
			e.printStackTrace();
		}
		// Zipping the parent folder bin\export\blue\ puts the innerFileName folder, e.g. skin/, at
		// the archive's top level.
		final String zipFileString = ThemeWrite.getDefaultThemeFileDir() + "export" + File.separator
				+ ThemeUtils.getFileNameNoSuffix(file.getName()) + File.separator;
		zip(zipFileString, file.getPath());
		// zip has already finished by this point; the staging folder is deleted on a new thread so
		// the caller does not wait for it.
		Thread t = new Thread() {
			public void run() {
				ThemeUtils.deleteDir(zipFileString);
			}
		};
		t.start();
	}
	
	/**
	 * Stages at bin\export\<name without suffix>, zips it, then deletes the staging folder on this
	 * thread.
	 */
	public static void exportLayoutFile(final File file) 
	{
		String sourcepath = ThemeWrite.getDefaultThemeFileDir();
		File sourceFile = new File(sourcepath);
		LayoutPackageWriter mLayoutPackageWriter = new LayoutPackageWriter();
		mLayoutPackageWriter.startParse(LayoutDataPool.getLayoutDataSetData());
		mLayoutPackageWriter.genPackage(sourceFile, ManageUtils
				.getLayoutFileName());
		// There is no inner folder and no trailing separator here, so the layout files sit at the
		// archive root.
		String path = ThemeWrite.getDefaultThemeFileDir() + "export" + File.separator
				+ ThemeUtils.getFileNameNoSuffix(file.getName());
		try {
			ThemeUtils.copyAllFile(sourcepath
					+ ManageUtils.getLayoutFileName(), path, true);
		} catch (IOException e) {
			e.printStackTrace();
		}
		// If path was never created, zip throws a RuntimeException and the staging folder is not
		// deleted.
		ManageUtils.zip(path, file.getPath()) ;
		ThemeUtils.deleteDir(path);
	}

	/**
	 * Uses the Ant Zip task, and both the task and the FileSet need a Project. Entry names are
	 * relative to sourceDir, so the folder itself does not appear in the archive. A missing source
	 * throws a RuntimeException naming the path.
	 */
	public static void zip(String sourceDir, String zipFileName) {
		File srcdir = new File(sourceDir);
		if (!srcdir.exists()) {
			throw new RuntimeException(sourceDir + "不存在！");
		}
		Project prj = new Project();
		Zip zip = new Zip();
		zip.setProject(prj);
		File zipFile = new File(zipFileName);
		zip.setDestFile(zipFile);
		FileSet fileSet = new FileSet();
		fileSet.setProject(prj);
		fileSet.setDir(srcdir);
		zip.addFileset(fileSet);

		zip.execute();
	}

	/**
	 * zipFile Takes the source file, the directory base name and the
	 * ZipOutputStream to write to.If the source is a directory, adds all the
	 * files contained in it to the zip file.Otherwise, simply adds the file to
	 * the specified file.
	 * 
	 * @param source
	 *            : The source file to add to the zip file.
	 * @param basePath
	 *            :The base directory.Used so that the structure of the archive
	 *            can be replicated.
	 * @param zos
	 *            :The ZipOutputStream to write to.
	 */
	private static void zipFile(File source, String basePath, ZipOutputStream zos) {
		// Every file path must start with basePath. Any exception, including a null listFiles
		// result, is printed and skips the remaining files at that level.
		File[] files = new File[0];
		// 该文件是目录
		if (source.isDirectory())
		// 获取目录下的全部文件
		{
			files = source.listFiles();
		}
		// 该文件是文件，为一个压缩数组开辟出一个元素
		else {
			files = new File[1];
			files[0] = source;
		}

		String pathName = null;
		byte[] buf = new byte[1024];
		int length = 0;
		try {
			for (File file : files)
			// 对于文件数组遍历，每次赋值给同一个文件变量file
			{
				if (file.isDirectory())
				// 如果是目录，递归调用
				{
					// The substring drops basePath plus one separator: with basePath C:\a, the
					// directory C:\a\b gives the entry "b/" and the file C:\a\b\c.png gives
					// "b\c.png".
					pathName = file.getPath().substring(basePath.length() + 1)
							+ "/";
					Logger.DEBUG(pathName);
					zos.putNextEntry(new ZipEntry(pathName));
					zipFile(file, basePath, zos);
				} else
				// 该文件为正常文件，按照压缩包的正常方式放入
				{
					pathName = file.getPath().substring(basePath.length() + 1);
					// 文件输入流包装文件
					InputStream is = new FileInputStream(file);
					BufferedInputStream bis = new BufferedInputStream(is);
					Logger.DEBUG(pathName);
					zos.putNextEntry(new ZipEntry(pathName));
					// Copies in 1024-byte chunks; each putNextEntry call closes the previous
					// entry, so closeEntry is never called here.
					while ((length = bis.read(buf)) > 0) {
						zos.write(buf, 0, length);
					}
					// 关闭流，停止读文件
					is.close();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public static Font getIMEFont()
	{
		// Loads lazily. If the folder is missing it returns null without caching, so later calls
		// try again; otherwise the result is always cached.
		if (ManageUtils.defaultFont == null) {
			Font myFont = null;
			Font myf = null;
			// Forces the bin\<skinFileName>\ path, whatever the argument, and leaves flag false
			// afterwards.
			ManageUtils.flag = true;
			String filePath = ManageUtils.getDefaultThemeFilePath(0) + File.separator;
			ManageUtils.flag = false;
			File file = new File(filePath);
			if(!file.exists())
			 return null;
			String[] list = file.list();

			// find matches any name that contains ".ttf" after at least one character,
			// case-sensitively, so "a.TTF" is skipped. The order comes from File.list, and the
			// loop stops at the first match even if loading it fails.
			Pattern p = Pattern.compile("(.+\\.ttf)");
			for (int i = 0; i < list.length; i++) {
				Matcher m = p.matcher(list[i]);
				if (m.find()) {
					File ttffile = new File(filePath + m.group());// m.group()是正则表达式中用括号""()""匹配到的字符串
					try (InputStream in = new FileInputStream(ttffile)) {
						myFont = Font.createFont(Font.TRUETYPE_FONT, in);
						// deriveFont with a float argument only changes the size, here to 40
						// points.
						myf = myFont.deriveFont((float) 40);

					} catch (FileNotFoundException e) {
						e.printStackTrace();
					} catch (FontFormatException e) {
						e.printStackTrace();
					} catch (IOException e) {
						e.printStackTrace();
					}
					break;
				}
			}
			if (null == myf) {
				// Used when no .ttf was found or the first match failed to load.
				ManageUtils.defaultFont = new Font("Arial", Font.PLAIN, 18);
			} else {
				ManageUtils.defaultFont = myf;
			}
		}
		return ManageUtils.defaultFont;
	}

	/**检测一个字符串中是否包含中文字符
	 * @param str
	 * @return 包含中文字符时返回true
	 */
	public static boolean containChinese(String str){
		// Only characters whose UTF-8 form takes 3 bytes (U+0800 to U+FFFF) are tested further.
		// "ab中" returns true for the Han character U+4E2D, and "，" (U+FF0C, fullwidth forms) also
		// counts. A single surrogate char encodes as one replacement byte, so it never counts. A
		// null str throws.
		char[] charArray = str.toCharArray();
		for(int index =0 ; index< charArray.length ; index++){
			byte[] charByte = null;
			try {
				charByte = (charArray[index] + "").getBytes("UTF-8");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			if (charByte.length == 3) {
				// 汉字及中文标点（含全角符号）；其他三字节字符（如€、“）不算
				Character.UnicodeBlock block = Character.UnicodeBlock.of(charArray[index]);
				if (Character.UnicodeScript.of(charArray[index]) == Character.UnicodeScript.HAN
						|| block == Character.UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION
						|| block == Character.UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS) {
					return true;
				}
			}
		}
		return false;
	}

	public static void setIMEFont(Font font){
		// Replaces the cached font; passing null makes the next getIMEFont call load it again.
		ManageUtils.defaultFont=font;
	}

}
