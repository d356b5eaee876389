/*
 * Describes one skin package: its ID, platform, resolutions, name, author, description, version,
 * preview images, theme directory, default resource, origin, type, alpha and layout fields. Apart
 * from plain accessors, isValidSkin compares the version with the supported range, and toString
 * gives a short summary.
 */
package com.iflytek.skintool.model.theme;

import com.iflytek.skintool.model.common.ImageData;

import javax.swing.ImageIcon;

public class ThemeInfo{
	
	/**
	 * Platform identifiers for phone, pad and TV; mPlatform holds a platform string, but nothing
	 * here checks it against these values.
	 */
	public static final String PLATFORM_PHONE = "android";
	public static final String PLATFORM_PAD = "androidpad";
	public static final String PLATFORM_TV = "androidtv";
	
	/** 主题插件最低和最高支持版本 **/
	public static final float MIN_VERSION_SUPPORT = 3.0f;
	public static final float MAX_VERSION_SUPPORT = 7.1f;
	
	// 皮肤ID
	private String mID;
		
	// 支持的平台
	private String mPlatform;
	
	// 支持的分辨率  
	private String[] mResolution;
	
	// 皮肤名称
	private String mName;
	
	// 皮肤作者
	private String mAuthor;
	
	// 皮肤描述
	private String mDescription;
	
	// 版本号
	private float mVersion;
	
	// 预览图
	private ImageIcon mPreview;
	
	//预览图名字
	private String mPreviewName;
	
	/**
	 * The preview is held here as the project's ImageData, alongside the Swing ImageIcon in
	 * mPreview; the two fields are set independently.
	 */
	private ImageData mPreviewImage;
	
	private String mThemeDir;
	
	private String mDefaultRes;
	
	private String mFrom;
	
	private int mType;
	/**
	 * Zero until setAlpha is called; no range is enforced.
	 */
	private int mAlpha;
	
	private String mLayoutSupport;
	
	private String mInnerLayout;

	public String getmLayoutSupport() {
		return mLayoutSupport;
	}

	public void setmLayoutSupport(String mLayoutSupport) {
		this.mLayoutSupport = mLayoutSupport;
	}

	public String getmInnerLayout() {
		return mInnerLayout;
	}

	public void setmInnerLayout(String mInnerLayout) {
		this.mInnerLayout = mInnerLayout;
	}

	public int getmType() {
		return mType;
	}

	public void setmType(int mType) {
		this.mType = mType;
	}

	public int getAlpha() {
		return mAlpha;
	}

	public void setAlpha(int mAlpha) {
		this.mAlpha = mAlpha;
	}

	public String getID() {
		return mID;
	}

	public void setID(String mID) {
		this.mID = mID;
	}

	public String[] getResolution() {
		return mResolution;
	}

	public void setResolution(String[] resolution) {
		this.mResolution = resolution;
	}

	public String getPlatform() {
		return mPlatform;
	}

	public void setPlatform(String platform) {
		this.mPlatform = platform;
	}

	public String getName() {
		return mName;
	}

	public void setName(String name) {
		this.mName = name;
	}

	public String getAuthor() {
		return mAuthor;
	}

	public void setAuthor(String author) {
		this.mAuthor = author;
	}

	public String getDescription() {
		return mDescription;
	}

	public void setDescription(String description) {
		this.mDescription = description;
	}

	public float getVersion() {
		return mVersion;
	}

	public void setVersion(float version) {
		this.mVersion = version;
	}

	public ImageIcon getPreview() {
		return mPreview;
	}

	public void setPreview(ImageIcon preview) {
		this.mPreview = preview;
	}
	public String getPreviewName() {
		return mPreviewName;
	}

	public void setPreviewName(String previewName) {
		this.mPreviewName = previewName;
	}

	public void setThemeDir(String mThemeDir) {
		this.mThemeDir = mThemeDir;
	}
	public String getThemeDir() {
		return mThemeDir;
	}

	/**
	 * Returns 0 when the version lies in [MIN_VERSION_SUPPORT, MAX_VERSION_SUPPORT), -1 below that
	 * range and 1 otherwise. For example, 3.0 gives 0, 7.1 gives 1 and an unset version of 0 gives
	 * -1. A NaN version fails both comparisons and gives 1.
	 */
	public int isValidSkin() {
		if (mVersion >= MIN_VERSION_SUPPORT && mVersion < MAX_VERSION_SUPPORT) {
			return 0;
		}
		if (mVersion < MIN_VERSION_SUPPORT) {
			return -1;
		}
		return 1;
	}
	
	public void setDefaultRes(String defaultRes) {
		mDefaultRes = defaultRes;
	}
	
	public String getDefaultRes() {
		return mDefaultRes;
	}

	public ImageData getPreviewImage() {
		return mPreviewImage;
	}

	public void setPreviewImage(ImageData mPreviewImage) {
		this.mPreviewImage = mPreviewImage;
	}

	public String getFrom() {
		return mFrom;
	}

	public void setFrom(String from) {
		this.mFrom = from;
	}

	@Override
	public String toString() {
		return "ThemeInfo [mPlatform=" + mPlatform + ", mName=" + mName
				+ ", mAuthor=" + mAuthor + ", mDescription=" + mDescription
				+ ", mVersion=" + mVersion + "]";
	}
	
	
}
