/*
 * Builds a theme package from a SubjectData. The five serializers share one listener, which routes
 * nested style, animation and image data to their serializers and hands back the tag each was
 * stored under. startParse fills the serializers. genPackage then writes theme_info.ini plus the
 * subject, style and image ini files under dir/fileName, so startParse must come first for those
 * files to hold the subject.
 */
package com.iflytek.serializer.utils;

import com.iflytek.serializer.common.ImageDataSerializer;
import com.iflytek.serializer.common.StyleDataSerializer;
import com.iflytek.serializer.interfaces.ISerializerListener;
import com.iflytek.serializer.interfaces.Iniable;
import com.iflytek.serializer.layout.AnimationDataSerializer;
import com.iflytek.serializer.theme.SubjectDataSerializer;
import com.iflytek.serializer.theme.ThemeInfoSerializer;
import com.iflytek.skintool.domin.DataType;
import com.iflytek.skintool.model.theme.SubjectData;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ThemePackageWriter {
	
	private static final String IT_SUFFIX = ".it";
	
	private ThemeInfoSerializer mThemeInfoSerializer;
	private SubjectDataSerializer mSubjectDataSerializer;
	private StyleDataSerializer mStyleDataSerializer;
	private ImageDataSerializer mImageDataSerializer;
	private AnimationDataSerializer mAnimationDataSerializer;
	
	// routes nested data to the serializer for its type and returns the tag it was stored under
	class ThemePackageListener implements ISerializerListener{

		@Override
		public String redirect(int type, String tag, Object object) {
			// Any other type is not stored and comes back with its tag unchanged.
			switch(type){
			case DataType.TYPE_STYLE_DATA:
				tag = mStyleDataSerializer.serializeData(type, tag, object);
				break;
			case DataType.TYPE_ANIMATION_DATA:
				tag = mAnimationDataSerializer.serializeData(type, tag, object);
				break;
			case DataType.TYPE_IMAGEOBJECT_DATA:
				tag = mImageDataSerializer.serializeData(type, tag, object);
			}
			return tag;
		}
		
	}
	
	public ThemePackageWriter() {
		init();
		// Runs after init, because setListener calls into every serializer.
		setListener(new ThemePackageListener());
	}
	
	private void init() {
		mThemeInfoSerializer = new ThemeInfoSerializer();
		mSubjectDataSerializer = new SubjectDataSerializer();
		mStyleDataSerializer = new StyleDataSerializer();
		mImageDataSerializer = new ImageDataSerializer();
		mAnimationDataSerializer = new AnimationDataSerializer();
	}
	
	private void setListener(ISerializerListener listener){
		mThemeInfoSerializer.setListener(listener);
		mSubjectDataSerializer.setListener(listener);
		mStyleDataSerializer.setListener(listener);
		mImageDataSerializer.setListener(listener);
		mAnimationDataSerializer.setListener(listener);
	}
	
	public void startParse(SubjectData data){
		
		this.mSubjectDataSerializer.serializeData(data);
	}
	
	private void writetoFile(File file, String fileName, Iniable object) {
		FileOutputStream fos = null;
		try {
			// The passed file is taken as a directory, and the target is fileName inside it.
			file = new File(file.getAbsolutePath() + File.separator + fileName);

			// An existing file is deleted, so the append-mode stream below starts from an empty
			// file. Otherwise any missing parent directories are created first.
			if (file.exists()) {
				file.delete();
			} else {
				file.getParentFile().mkdirs();
				file.createNewFile();
			}
			fos = new FileOutputStream(file.getAbsoluteFile(), true);
			// Writes the serializer's whole INI text as UTF-8 bytes.
			fos.write(object.toIniString().getBytes("UTF-8"));
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (fos != null) {
				try {
					fos.close();
				} catch (IOException e2) {
					fos = null;
				}
				fos = null;
			}
		}
	}
	
	public void genPackage(File dir, String fileName) {
		
		// tmpPath ends with a separator, so the sub-paths below are appended to it directly.
		String tmpPath = dir.getAbsolutePath() + File.separator + fileName + File.separator;
		File tmpDir = new File(tmpPath);
		if(!tmpDir.exists()){
			tmpDir.mkdirs();
		}
		// genThemeInfo is called on every genPackage, just before theme_info.ini is written.
		this.mThemeInfoSerializer.genThemeInfo();
		this.writetoFile(new File(tmpPath), "theme_info.ini", mThemeInfoSerializer);
		// The subject, style and image ini files all go to one directory inside tmpPath: 720, then
		// layout.
		this.writetoFile(new File(tmpPath + "720" + File.separator + "layout" + File.separator),
				"subject.ini", mSubjectDataSerializer);
		this.writetoFile(new File(tmpPath + "720" + File.separator + "layout" + File.separator),
				"style.ini", mStyleDataSerializer);
		this.writetoFile(new File(tmpPath + "720" + File.separator + "layout" + File.separator),
				"image.ini", mImageDataSerializer);
	}
}
