/*
 * Turns one or more LayoutData objects into a layout package directory on disk, with one ini file
 * per kind of data. A single LayoutPackageListener is shared by twelve serializers. When a
 * serializer meets a reference to data of another type, it calls redirect, which hands that data
 * to the matching serializer, so serializing a layout pulls in the areas, keys, keyboards, styles,
 * images and other data it references. The serializers are created once per writer and reused by
 * every later call. Callers run startParse first; the list form also pulls fixed menu sections
 * from the current skin's ini files. genPackage then writes each serializer's ini text under
 * <package>/<name>/480/layout and copies resource and fixed ini files from the tool's own 480
 * folder.
 */
package com.iflytek.serializer.utils;

import com.iflytek.serializer.common.DimensDataSerializer;
import com.iflytek.serializer.common.ImageDataSerializer;
import com.iflytek.serializer.common.StyleDataSerializer;
import com.iflytek.serializer.interfaces.ISerializerListener;
import com.iflytek.serializer.interfaces.Iniable;
import com.iflytek.serializer.layout.AnimationDataSerializer;
import com.iflytek.serializer.layout.AreaDataSerializer;
import com.iflytek.serializer.layout.BallonDataSerializer;
import com.iflytek.serializer.layout.CandidateDataSerializer;
import com.iflytek.serializer.layout.ComposingDataSerializer;
import com.iflytek.serializer.layout.KeyBoardDataSerializer;
import com.iflytek.serializer.layout.KeyDataSerializer;
import com.iflytek.serializer.layout.LayoutDataSerializer;
import com.iflytek.serializer.theme.ThemeInfoSerializer;
import com.iflytek.skintool.domin.DataType;
import com.iflytek.skintool.model.common.ImageData;
import com.iflytek.skintool.model.layout.LayoutData;
import com.iflytek.skintool.parser.utils.ThemeFileManager;
import com.iflytek.skintool.util.FileUtils;
import com.iflytek.skintool.util.ManageUtils;
import com.iflytek.skintool.util.PathClass;
import com.iflytek.skintool.util.ThemeUtils;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.List;
import java.util.TreeMap;

public class LayoutPackageWriter {
	private final static String IL_SUFFIX = ".il";
	/**
	 * One serializer per output ini file; each is also passed to writetoFile as the Iniable whose
	 * toIniString becomes that file's content, so all data gathered during startParse reaches disk
	 * only through genPackage.
	 */
	private ThemeInfoSerializer mThemeInfoSerializer;
	private AnimationDataSerializer mAnimationSerializer;
	private AreaDataSerializer mAreaDataSerializer;
	private BallonDataSerializer mBallonDataSerializer;
	private CandidateDataSerializer mCandidateDataSerializer;
	private ComposingDataSerializer mComposingDataSerializer;
	private DimensDataSerializer mDimensDataSerializer;
	private ImageDataSerializer mImageDataSerializer;
	private KeyDataSerializer mKeyDataSerializer;
	private KeyBoardDataSerializer mKeyBoardDataSerializer;
	private LayoutDataSerializer mLayoutDataSerializer;
	private StyleDataSerializer mStyleDataSerializer;
	
	/**
	 * Holds the map object that ManageUtils.imageDataPoolMap refers to when this writer is built,
	 * not a copy, so images added to that pool later are still found here; if the static field is
	 * reassigned afterwards, this field keeps the old map.
	 */
	private TreeMap<String, ImageData> mBitmapDatas = ManageUtils.imageDataPoolMap;
	
	/**
	 * init must run before setListener, because setListener calls setListener on every serializer
	 * field and would throw NullPointerException on fields still null.
	 */
	public LayoutPackageWriter(){
		init();
		// One listener instance is shared by all serializers, and as a non-static inner class it
		// reaches this writer's own serializer fields, so references are resolved within one
		// package build.
		LayoutPackageListener listener = new LayoutPackageListener();
		setListener(listener);
	}
	
	/**
	 * Non-static inner class bound to its enclosing writer; the redirect switch has no branch for
	 * mBallonDataSerializer, mLayoutDataSerializer or mThemeInfoSerializer, so those three are
	 * never targets of a redirect, only callers of it.
	 */
	class LayoutPackageListener implements ISerializerListener{

		// Routes a referenced entry to the serializer responsible for its type
		@Override
		public String redirect(int type, String value, Object data) {
			// A type with no case here falls to default, and the value comes back unchanged,
			// so no serializer records anything for it.
			switch(type){
			case DataType.TYPE_ANIMATION_DATA:
				// Each branch replaces value with whatever the target serializer returns, and that
				// return value is what the calling serializer gets back from redirect.
				value = mAnimationSerializer.serializeData(type, value, data);
				break;
			case DataType.TYPE_AREA_DATA:
				value = mAreaDataSerializer.serializeData(type, value, data);
				break;
			case DataType.TYPE_CANDIDATE_DATA:
				value = mCandidateDataSerializer.serializeData(type, value, data);
				break;
			case DataType.TYPE_COMP_DATA:
				value = mComposingDataSerializer.serializeData(type, value, data);
				break;
			case DataType.TYPE_DIMENS_DATA:
				value = mDimensDataSerializer.serializeData(type, value, data);
				break;
			// Unlike the other branches, the passed data object is ignored here: the image is
			// looked up in the shared pool by the value string. If value is "Image_X" and the pool
			// has no "Image_X" entry, serializeData is not called and "Image_X" is returned
			// unchanged.
			case DataType.TYPE_IMAGEOBJECT_DATA:
				ImageData imgData = null;
				imgData = mBitmapDatas.get(value);
				if(imgData != null){
					value = mImageDataSerializer.serializeData(type, value, imgData);
				}
				break;
			case DataType.TYPE_KEY_DATA:
				value = mKeyDataSerializer.serializeData(type, value, data);
				break;
			case DataType.TYPE_KEYBOARD_DATA:
				value = mKeyBoardDataSerializer.serializeData(type, value, data);
				break;
			case DataType.TYPE_STYLE_DATA:
				value = mStyleDataSerializer.serializeData(type, value, data);
				break;
			default:
				break;
			}
			// For a handled type this is the target serializer's result; for an unhandled type, or
			// a missing pooled image, it is the original value argument.
			return value;
		}		
	}
	
	/**
	 * Creates fresh, empty serializers; called only from the constructor, so a writer's data lives
	 * exactly as long as the writer.
	 */
	private void init(){
		mThemeInfoSerializer = new ThemeInfoSerializer();
		mAnimationSerializer = new AnimationDataSerializer();
		mAreaDataSerializer = new AreaDataSerializer();
		mBallonDataSerializer = new BallonDataSerializer();
		mCandidateDataSerializer = new CandidateDataSerializer();
		mComposingDataSerializer = new ComposingDataSerializer();
		mDimensDataSerializer = new DimensDataSerializer();
		mImageDataSerializer = new ImageDataSerializer();
		mKeyDataSerializer = new KeyDataSerializer();
		mKeyBoardDataSerializer = new KeyBoardDataSerializer();
		mLayoutDataSerializer = new LayoutDataSerializer();
		mStyleDataSerializer = new StyleDataSerializer();
	}
	
	/**
	 * Wires the shared listener into every serializer created by init, so any of them can forward
	 * referenced data through redirect.
	 */
	private void setListener(ISerializerListener listener){
		mThemeInfoSerializer.setListener(listener);
		mAnimationSerializer.setListener(listener);
		mAreaDataSerializer.setListener(listener);
		mBallonDataSerializer.setListener(listener);
		mCandidateDataSerializer.setListener(listener);
		mComposingDataSerializer.setListener(listener);
		mDimensDataSerializer.setListener(listener);
		mImageDataSerializer.setListener(listener);
		mKeyDataSerializer.setListener(listener);
		mKeyBoardDataSerializer.setListener(listener);
		mLayoutDataSerializer.setListener(listener);
		mStyleDataSerializer.setListener(listener);
	}
	
	/**
	 * Only the layout serializer is invoked directly; every other serializer receives its data
	 * indirectly through redirect calls made while the layout is serialized. This overload does
	 * not add the skin menu sections that the list overload adds.
	 */
	public void startParse(LayoutData layoutData){
		mLayoutDataSerializer.serializeData(layoutData);
	}
	
	/**
	 * A null list throws NullPointerException at size(); an empty list serializes nothing but
	 * still runs every addOtherProperties call below, so the menu sections are added anyway.
	 */
	public void startParse(List<LayoutData> layoutDatas){
		for(int i = 0; i < layoutDatas.size(); i++){
			LayoutData layoutData = layoutDatas.get(i);
			startParse(layoutData);
		}
		
		// From here on, named sections are copied from the skin's own ini files into the matching
		// serializer. This runs only after every layout has been serialized. The same skin file is
		// fetched again for every section name.
		mKeyBoardDataSerializer.addOtherProperties("Keyboard_Switch_Menu_Zh", ThemeFileManager.getInstance().getSkinFile(false, "keyboard.ini", 0).get("Keyboard_Switch_Menu_Zh"));
		mKeyBoardDataSerializer.addOtherProperties("Keyboard_Switch_Menu_En", ThemeFileManager.getInstance().getSkinFile(false, "keyboard.ini", 0).get("Keyboard_Switch_Menu_En"));
		mKeyBoardDataSerializer.addOtherProperties("Keyboard_Switch_Menu_Other", ThemeFileManager.getInstance().getSkinFile(false, "keyboard.ini", 0).get("Keyboard_Switch_Menu_Other"));
		
		mAreaDataSerializer.addOtherProperties("Area_Switch_Menu_Zh", ThemeFileManager.getInstance().getSkinFile(false, "area.ini", 0).get("Area_Switch_Menu_Zh"));
		mAreaDataSerializer.addOtherProperties("Area_Switch_Menu_En", ThemeFileManager.getInstance().getSkinFile(false, "area.ini", 0).get("Area_Switch_Menu_En"));
		mAreaDataSerializer.addOtherProperties("Area_Switch_Menu_Other", ThemeFileManager.getInstance().getSkinFile(false, "area.ini", 0).get("Area_Switch_Menu_Other"));
		mAreaDataSerializer.addOtherProperties("Row_Switch_Menu_Zh_1", ThemeFileManager.getInstance().getSkinFile(false, "area.ini", 0).get("Row_Switch_Menu_Zh_1"));
		mAreaDataSerializer.addOtherProperties("Row_Switch_Menu_Zh_2", ThemeFileManager.getInstance().getSkinFile(false, "area.ini", 0).get("Row_Switch_Menu_Zh_2"));
		mAreaDataSerializer.addOtherProperties("Row_Switch_Menu_En", ThemeFileManager.getInstance().getSkinFile(false, "area.ini", 0).get("Row_Switch_Menu_En"));
		mAreaDataSerializer.addOtherProperties("Row_Switch_Menu_Other", ThemeFileManager.getInstance().getSkinFile(false, "area.ini", 0).get("Row_Switch_Menu_Other"));
		
		// Each call pairs a section name with the section of the same name read from dimens.ini of
		// the current skin, as with the other ini files; the Area and Row layout-menu names appear
		// twice in this group, so each of those two sections is passed to addOtherProperties
		// twice.
		mDimensDataSerializer.addOtherProperties("Style_Menu2", ThemeFileManager.getInstance().getSkinFile(false, "dimens.ini", 0).get("Style_Menu2"));
		mDimensDataSerializer.addOtherProperties("Style_Menu", ThemeFileManager.getInstance().getSkinFile(false, "dimens.ini", 0).get("Style_Menu"));
		mDimensDataSerializer.addOtherProperties("Dimens_Key_Hcr_Full_Check", ThemeFileManager.getInstance().getSkinFile(false, "dimens.ini", 0).get("Dimens_Key_Hcr_Full_Check"));
		mDimensDataSerializer.addOtherProperties("Style_Switch_Layout_Menu", ThemeFileManager.getInstance().getSkinFile(false, "dimens.ini", 0).get("Style_Switch_Layout_Menu"));
		mDimensDataSerializer.addOtherProperties("Dimens_Switch_Layout_Menu_Area", ThemeFileManager.getInstance().getSkinFile(false, "dimens.ini", 0).get("Dimens_Switch_Layout_Menu_Area"));
		mDimensDataSerializer.addOtherProperties("Dimens_Switch_Layout_Menu_Row", ThemeFileManager.getInstance().getSkinFile(false, "dimens.ini", 0).get("Dimens_Switch_Layout_Menu_Row"));
		mDimensDataSerializer.addOtherProperties("Dimens_Switch_Layout_Menu_Key", ThemeFileManager.getInstance().getSkinFile(false, "dimens.ini", 0).get("Dimens_Switch_Layout_Menu_Key"));
		mDimensDataSerializer.addOtherProperties("Dimens_Switch_Layout_Menu_Text", ThemeFileManager.getInstance().getSkinFile(false, "dimens.ini", 0).get("Dimens_Switch_Layout_Menu_Text"));
		mDimensDataSerializer.addOtherProperties("Dimens_Switch_Layout_Menu_Area", ThemeFileManager.getInstance().getSkinFile(false, "dimens.ini", 0).get("Dimens_Switch_Layout_Menu_Area"));
		mDimensDataSerializer.addOtherProperties("Dimens_Switch_Layout_Menu_Row", ThemeFileManager.getInstance().getSkinFile(false, "dimens.ini", 0).get("Dimens_Switch_Layout_Menu_Row"));
		mDimensDataSerializer.addOtherProperties("Dimens_Balloon_Amplify_Default", ThemeFileManager.getInstance().getSkinFile(false, "dimens.ini", 0).get("Dimens_Balloon_Amplify_Default"));
		
		// Key menu sections come in groups of a key section plus its _Image and _Text sections for
		// each input mode, all read from key.ini and passed as a whole to the key serializer.
		mKeyDataSerializer.addOtherProperties("Key_Menu_Py_9", ThemeFileManager.getInstance().getSkinFile(false, "key.ini", 0).get("Key_Menu_Py_9"));
		mKeyDataSerializer.addOtherProperties("Key_Menu_Py_9_Image", ThemeFileManager.getInstance().getSkinFile(false, "key.ini", 0).get("Key_Menu_Py_9_Image"));
		mKeyDataSerializer.addOtherProperties("Key_Menu_Py_9_Text", ThemeFileManager.getInstance().getSkinFile(false, "key.ini", 0).get("Key_Menu_Py_9_Text"));
		mKeyDataSerializer.addOtherProperties("Key_Menu_Py_26", ThemeFileManager.getInstance().getSkinFile(false, "key.ini", 0).get("Key_Menu_Py_26"));
		mKeyDataSerializer.addOtherProperties("Key_Menu_Py_26_Image", ThemeFileManager.getInstance().getSkinFile(false, "key.ini", 0).get("Key_Menu_Py_26_Image"));
		mKeyDataSerializer.addOtherProperties("Key_Menu_Py_26_Text", ThemeFileManager.getInstance().getSkinFile(false, "key.ini", 0).get("Key_Menu_Py_26_Text"));
		mKeyDataSerializer.addOtherProperties("Key_Menu_BiHua", ThemeFileManager.getInstance().getSkinFile(false, "key.ini", 0).get("Key_Menu_BiHua"));
		mKeyDataSerializer.addOtherProperties("Key_Menu_BiHua_Image", ThemeFileManager.getInstance().getSkinFile(false, "key.ini", 0).get("Key_Menu_BiHua_Image"));
		mKeyDataSerializer.addOtherProperties("Key_Menu_BiHua_Text", ThemeFileManager.getInstance().getSkinFile(false, "key.ini", 0).get("Key_Menu_BiHua_Text"));
		mKeyDataSerializer.addOtherProperties("Key_Menu_Hcr_Half", ThemeFileManager.getInstance().getSkinFile(false, "key.ini", 0).get("Key_Menu_Hcr_Half"));
		mKeyDataSerializer.addOtherProperties("Key_Menu_Hcr_Half_Image", ThemeFileManager.getInstance().getSkinFile(false, "key.ini", 0).get("Key_Menu_Hcr_Half_Image"));
		mKeyDataSerializer.addOtherProperties("Key_Menu_Hcr_Half_Text", ThemeFileManager.getInstance().getSkinFile(false, "key.ini", 0).get("Key_Menu_Hcr_Half_Text"));
		mKeyDataSerializer.addOtherProperties("Key_Menu_Hcr_Full", ThemeFileManager.getInstance().getSkinFile(false, "key.ini", 0).get("Key_Menu_Hcr_Full"));
		mKeyDataSerializer.addOtherProperties("Key_Menu_Hcr_Full_Image", ThemeFileManager.getInstance().getSkinFile(false, "key.ini", 0).get("Key_Menu_Hcr_Full_Image"));
		mKeyDataSerializer.addOtherProperties("Key_Menu_Hcr_Full_Text", ThemeFileManager.getInstance().getSkinFile(false, "key.ini", 0).get("Key_Menu_Hcr_Full_Text"));
		mKeyDataSerializer.addOtherProperties("Selector_Key_Menu_En_9", ThemeFileManager.getInstance().getSkinFile(false, "key.ini", 0).get("Selector_Key_Menu_En_9"));
		mKeyDataSerializer.addOtherProperties("Selector_Key_Menu_En_26", ThemeFileManager.getInstance().getSkinFile(false, "key.ini", 0).get("Selector_Key_Menu_En_26"));
		mKeyDataSerializer.addOtherProperties("Key_Menu_En_9", ThemeFileManager.getInstance().getSkinFile(false, "key.ini", 0).get("Key_Menu_En_9"));
		mKeyDataSerializer.addOtherProperties("Key_Menu_En_9_Image", ThemeFileManager.getInstance().getSkinFile(false, "key.ini", 0).get("Key_Menu_En_9_Image"));
		mKeyDataSerializer.addOtherProperties("Key_Menu_En_9_Text", ThemeFileManager.getInstance().getSkinFile(false, "key.ini", 0).get("Key_Menu_En_9_Text"));
		mKeyDataSerializer.addOtherProperties("Key_Menu_En_26", ThemeFileManager.getInstance().getSkinFile(false, "key.ini", 0).get("Key_Menu_En_26"));
		mKeyDataSerializer.addOtherProperties("Key_Menu_En_26_Image", ThemeFileManager.getInstance().getSkinFile(false, "key.ini", 0).get("Key_Menu_En_26_Image"));
		mKeyDataSerializer.addOtherProperties("Key_Menu_En_26_Text", ThemeFileManager.getInstance().getSkinFile(false, "key.ini", 0).get("Key_Menu_En_26_Text"));
		mKeyDataSerializer.addOtherProperties("Key_Menu_Ab_9", ThemeFileManager.getInstance().getSkinFile(false, "key.ini", 0).get("Key_Menu_Ab_9"));
		mKeyDataSerializer.addOtherProperties("Key_Menu_Ab_9_Image", ThemeFileManager.getInstance().getSkinFile(false, "key.ini", 0).get("Key_Menu_Ab_9_Image"));
		mKeyDataSerializer.addOtherProperties("Key_Menu_Ab_9_Text", ThemeFileManager.getInstance().getSkinFile(false, "key.ini", 0).get("Key_Menu_Ab_9_Text"));
		mKeyDataSerializer.addOtherProperties("Key_Menu_Ab_26", ThemeFileManager.getInstance().getSkinFile(false, "key.ini", 0).get("Key_Menu_Ab_26"));
		mKeyDataSerializer.addOtherProperties("Key_Menu_Ab_26_Image", ThemeFileManager.getInstance().getSkinFile(false, "key.ini", 0).get("Key_Menu_Ab_26_Image"));
		mKeyDataSerializer.addOtherProperties("Key_Menu_Ab_26_Text", ThemeFileManager.getInstance().getSkinFile(false, "key.ini", 0).get("Key_Menu_Ab_26_Text"));
		mKeyDataSerializer.addOtherProperties("Key_Menu_Other", ThemeFileManager.getInstance().getSkinFile(false, "key.ini", 0).get("Key_Menu_Other"));
		mKeyDataSerializer.addOtherProperties("Key_Menu_Other_Image", ThemeFileManager.getInstance().getSkinFile(false, "key.ini", 0).get("Key_Menu_Other_Image"));
		mKeyDataSerializer.addOtherProperties("Key_Menu_Other_Text", ThemeFileManager.getInstance().getSkinFile(false, "key.ini", 0).get("Key_Menu_Other_Text"));
		mKeyDataSerializer.addOtherProperties("Key_Menu_Other_Layout", ThemeFileManager.getInstance().getSkinFile(false, "key.ini", 0).get("Key_Menu_Other_Layout"));
		mKeyDataSerializer.addOtherProperties("Key_Menu_Other_Layout_Image", ThemeFileManager.getInstance().getSkinFile(false, "key.ini", 0).get("Key_Menu_Other_Layout_Image"));
		mKeyDataSerializer.addOtherProperties("Key_Menu_Other_Layout_Text", ThemeFileManager.getInstance().getSkinFile(false, "key.ini", 0).get("Key_Menu_Other_Layout_Text"));
		mKeyDataSerializer.addOtherProperties("ForeState_Menu_SubKey_Text", ThemeFileManager.getInstance().getSkinFile(false, "key.ini", 0).get("ForeState_Menu_SubKey_Text"));
		mKeyDataSerializer.addOtherProperties("BackState_Menu_Key", ThemeFileManager.getInstance().getSkinFile(false, "key.ini", 0).get("BackState_Menu_Key"));
		
		// Style sections read from style.ini are passed straight to the style serializer and do
		// not go through redirect.
		mStyleDataSerializer.addOtherProperties("Style_Menu_Full_Check_Key", ThemeFileManager.getInstance().getSkinFile(false, "style.ini", 0).get("Style_Menu_Full_Check_Key"));
		mStyleDataSerializer.addOtherProperties("Style_Menu_Full_Check_Key_Help", ThemeFileManager.getInstance().getSkinFile(false, "style.ini", 0).get("Style_Menu_Full_Check_Key_Help"));
		mStyleDataSerializer.addOtherProperties("Style_Menu_Full_Check_Key_Press_Help", ThemeFileManager.getInstance().getSkinFile(false, "style.ini", 0).get("Style_Menu_Full_Check_Key_Press_Help"));
		mStyleDataSerializer.addOtherProperties("Style_Cand_Menu_Word_1", ThemeFileManager.getInstance().getSkinFile(false, "style.ini", 0).get("Style_Cand_Menu_Word_1"));
		mStyleDataSerializer.addOtherProperties("Style_Menu_Word_Superscript", ThemeFileManager.getInstance().getSkinFile(false, "style.ini", 0).get("Style_Menu_Word_Superscript"));
		mStyleDataSerializer.addOtherProperties("Style_Menu_Word_Superscript2", ThemeFileManager.getInstance().getSkinFile(false, "style.ini", 0).get("Style_Menu_Word_Superscript2"));
		mStyleDataSerializer.addOtherProperties("Style_Menu_SubKey_Text", ThemeFileManager.getInstance().getSkinFile(false, "style.ini", 0).get("Style_Menu_SubKey_Text"));
		mStyleDataSerializer.addOtherProperties("Style_Menu_SubKey_Text_Select", ThemeFileManager.getInstance().getSkinFile(false, "style.ini", 0).get("Style_Menu_SubKey_Text_Select"));
		mStyleDataSerializer.addOtherProperties("Style_Menu_SubKey_Text_Press", ThemeFileManager.getInstance().getSkinFile(false, "style.ini", 0).get("Style_Menu_SubKey_Text_Press"));
		mStyleDataSerializer.addOtherProperties("Style_Menu_Key_Pressed", ThemeFileManager.getInstance().getSkinFile(false, "style.ini", 0).get("Style_Menu_Key_Pressed"));
		mStyleDataSerializer.addOtherProperties("Style_Menu_Key_Select", ThemeFileManager.getInstance().getSkinFile(false, "style.ini", 0).get("Style_Menu_Key_Select"));
		mStyleDataSerializer.addOtherProperties("Style_Balloon_Amplify", ThemeFileManager.getInstance().getSkinFile(false, "style.ini", 0).get("Style_Balloon_Amplify"));
		
		// These image sections go straight to the image serializer from image.ini, bypassing the
		// pool lookup that redirect applies to image references.
		mImageDataSerializer.addOtherProperties("Image_Menu_lenove_delete", ThemeFileManager.getInstance().getSkinFile(false, "image.ini", 0).get("Image_Menu_lenove_delete"));
		mImageDataSerializer.addOtherProperties("Image_Menu_Py_9", ThemeFileManager.getInstance().getSkinFile(false, "image.ini", 0).get("Image_Menu_Py_9"));
		mImageDataSerializer.addOtherProperties("Image_Menu_Py_26", ThemeFileManager.getInstance().getSkinFile(false, "image.ini", 0).get("Image_Menu_Py_26"));
		mImageDataSerializer.addOtherProperties("Image_Menu_BiHua", ThemeFileManager.getInstance().getSkinFile(false, "image.ini", 0).get("Image_Menu_BiHua"));
		mImageDataSerializer.addOtherProperties("Image_Menu_Hcr_Half", ThemeFileManager.getInstance().getSkinFile(false, "image.ini", 0).get("Image_Menu_Hcr_Half"));
		mImageDataSerializer.addOtherProperties("Image_Menu_Hcr_Full", ThemeFileManager.getInstance().getSkinFile(false, "image.ini", 0).get("Image_Menu_Hcr_Full"));
		mImageDataSerializer.addOtherProperties("Image_Menu_En_9", ThemeFileManager.getInstance().getSkinFile(false, "image.ini", 0).get("Image_Menu_En_9"));
		mImageDataSerializer.addOtherProperties("Image_Menu_En_26", ThemeFileManager.getInstance().getSkinFile(false, "image.ini", 0).get("Image_Menu_En_26"));
		mImageDataSerializer.addOtherProperties("Image_Menu_Other_Inputmethod", ThemeFileManager.getInstance().getSkinFile(false, "image.ini", 0).get("Image_Menu_Other_Inputmethod"));
		mImageDataSerializer.addOtherProperties("Image_Menu_Other_Layout", ThemeFileManager.getInstance().getSkinFile(false, "image.ini", 0).get("Image_Menu_Other_Layout"));
		mImageDataSerializer.addOtherProperties("Image_Menu_Key_Press_Bg", ThemeFileManager.getInstance().getSkinFile(false, "image.ini", 0).get("Image_Menu_Key_Press_Bg"));
	}
	
	
	/**
	 * Writes iniable.toIniString() to packageFile/layoutName as UTF-8, replacing any earlier
	 * content. An IOException is printed and swallowed, so genPackage moves on to the next file
	 * even when one write fails; exceptions other than IOException are not caught here.
	 */
	private void writetoFile(File packageFile , String layoutName , Iniable iniable)
	{
		FileOutputStream fos = null;
		BufferedWriter bw = null;
		try {
			File file = new File(packageFile.getAbsolutePath() + File.separator + layoutName);
			// An existing file is deleted rather than truncated; the append-mode stream opened
			// below then recreates it empty, so the file ends up holding only this call's text
			// even though append is true.
			if (file.exists()) {
				file.delete();
			}else {
				// The first write into 480/layout creates that directory here, since genPackage
				// only creates the package root directory itself.
				file.getParentFile().mkdirs();
				file.createNewFile();
			}
			fos = new FileOutputStream(file.getAbsoluteFile(), true);
			// The text is written as UTF-8 regardless of the platform default charset.
			bw = new BufferedWriter(new OutputStreamWriter(fos, "utf-8"));
			bw.write(iniable.toIniString());
			// The flush is what moves the buffered text into the file stream; the finally block
			// closes fos before bw, so by the time bw is closed its buffer has already been
			// emptied by this flush.
			bw.flush();
			
		} catch (IOException e) {
			e.printStackTrace();
		}finally{
			// Close errors for the raw stream are ignored silently, while close errors for the
			// writer are printed.
			if (fos != null) {
				try {
					fos.close();
					fos = null;
				} catch (IOException e) {
				}
			}
			if (bw != null) {
				try {
					bw.close();
					
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}
	
	/**
	 * Lays out the package under packageFile/layoutName. For packageFile "/out" and layoutName
	 * "pkg", tmpPath is "/out/pkg/", the theme info goes to "/out/pkg/layout_info.ini", and the
	 * serializer output goes to files such as "/out/pkg/480/layout/area.ini". Must be called after
	 * startParse, since it only writes what the serializers already hold.
	 */
	public void genPackage(File packageFile , String layoutName)
	{
		String tmpPath = packageFile.getAbsolutePath()+File.separator+layoutName+File.separator;
		File tmpDir = new File(tmpPath);
		// Only the package root is created here; deeper directories are created by writetoFile and
		// by the resource copy.
		if (!tmpDir.exists()) {
			tmpDir.mkdirs();
		}
		
		// genThemeInfo runs immediately before the write so that the theme serializer has its
		// content ready when toIniString is called.
		mThemeInfoSerializer.genThemeInfo();
		writetoFile(new File(tmpPath) , "layout_info.ini" , mThemeInfoSerializer);
		
		try {
			// Copies the tool's own 480/res tree into the package; on IOException the trace is
			// printed and the ini files below are still written, leaving a package without its
			// resources.
			ThemeUtils.copyAllFile(PathClass.getpath()+File.separator + "480" + File.separator + "res", tmpPath+File.separator + "480"+File.separator+"res", true);
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		// Every serializer writes to its own fixed file name in 480/layout; the theme serializer
		// is the only one written outside that folder.
		writetoFile(new File(tmpPath+"480"+File.separator+"layout") , "animation.ini" , mAnimationSerializer);
		writetoFile(new File(tmpPath+"480"+File.separator+"layout") , "area.ini" , mAreaDataSerializer);		
		writetoFile(new File(tmpPath+"480"+File.separator+"layout") , "balloon.ini", mBallonDataSerializer);
		writetoFile(new File(tmpPath+"480"+File.separator+"layout") , "cand.ini", mCandidateDataSerializer);		
		writetoFile(new File(tmpPath+"480"+File.separator+"layout") , "composing.ini", mComposingDataSerializer);
		writetoFile(new File(tmpPath+"480"+File.separator+"layout") , "dimens.ini" , mDimensDataSerializer);
		writetoFile(new File(tmpPath+"480"+File.separator+"layout") , "image.ini" , mImageDataSerializer);
		writetoFile(new File(tmpPath+"480"+File.separator+"layout") , "key.ini" , mKeyDataSerializer);
		writetoFile(new File(tmpPath+"480"+File.separator+"layout") , "keyboard.ini" , mKeyBoardDataSerializer);
		writetoFile(new File(tmpPath+"480"+File.separator+"layout") , "layout.ini" , mLayoutDataSerializer);
		writetoFile(new File(tmpPath+"480"+File.separator+"layout") , "style.ini" , mStyleDataSerializer);
		
		// These copies run after the serializer writes, and composing.ini and balloon.ini target
		// the same paths written above, so whatever copyFile does with an existing target decides
		// which content remains for those two files; menu.ini and config.ini come only from the
		// tool's folder.
		FileUtils.copyFile(PathClass.getpath()+File.separator + "480" + File.separator + "layout" + File.separator + "menu.ini", tmpPath+"480"+File.separator+"layout"+File.separator+"menu.ini", true);
		FileUtils.copyFile(PathClass.getpath()+File.separator + "480" + File.separator + "layout" + File.separator + "config.ini", tmpPath+"480"+File.separator+"layout"+File.separator+"config.ini", true);
		FileUtils.copyFile(PathClass.getpath()+File.separator + "480" + File.separator + "layout" + File.separator + "composing.ini", tmpPath+"480"+File.separator+"layout"+File.separator+"composing.ini", true);
		FileUtils.copyFile(PathClass.getpath()+File.separator + "480" + File.separator + "layout" + File.separator + "balloon.ini", tmpPath+"480"+File.separator+"layout"+File.separator+"balloon.ini", true);
	}
	
}
