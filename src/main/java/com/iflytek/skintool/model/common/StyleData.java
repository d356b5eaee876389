/*
 * Holds the visual style of one element: text size, color and style, alignment and float,
 * background and border colors, corner radii, and a background image found by tag. Setters that
 * take int codes map them to enum values and fall back to a default for unknown codes. merge fills
 * only the fields that are still unset from another style. loadImage resolves mImageTag through
 * ImagePool and can rescale the result, then caches the icon in mImage for getImage.
 */
package com.iflytek.skintool.model.common;

import com.iflytek.skintool.domin.DisplayConst;
import com.iflytek.skintool.domin.KeyImageData;
import com.iflytek.skintool.model.pool.ImagePool;

import java.awt.Image;

import javax.swing.ImageIcon;

public class StyleData implements Cloneable {
	
	@Override
	public StyleData clone() {
		StyleData styleData = null;
		try
		{
			styleData = (StyleData)super.clone();
		}catch(CloneNotSupportedException e){
			
		}
		
		return styleData;
	}
	
	private String mTag;
	
	public String getTag() {
		return mTag;
	}

	public void setTag(String tag) {
		this.mTag = tag;
	}

	
	
	public enum TextStyle{
		NORMAL,
		ITALIC, //斜体
		BOLD,  //加粗
		UNDERLINE //下划线
	}
	
	public enum TextAlign{
		LEFT,       //居左
		CENTER,     //居中
		RIGHT,      //居右
	}
	
	public enum TextFloat{
		LEFT,       //居左
		RIGHT,      //居右
		TOP,        //居上
		BOTTOM,     //居下
		
	}
	
	
	protected String mImageTag;

	private int mTextSize; //字体大小
	private String mTextSizeStr;
	private int mTextColor; //文字颜色
	protected ImageIcon mImage; //背景，可以是drawable或者颜色
	private int mBgColor; //背景颜色
	private int mBgRectColor; //圆角背景颜色
	private float[] mBgRectRadian;//圆角背景的弧度
	private TextStyle mTextStyle; // 字形
	private boolean mStyleOver = true; //此标签是否结束一个布局标签
	private TextAlign mTextAlign;
	private TextFloat mTextFloat;
	private int mImageColor;
	private int mImageAlpha;
	
	private ImageData mImageData;
	
	public StyleData() {
		// The background starts as DisplayConst.DEFAULT_COLOR rather than 0, and merge takes
		// another style's background only while this value is 0.
		mBgColor = DisplayConst.DEFAULT_COLOR;
	}
	
	/**
	 * Copies a field from style only when style has it set and this style does not, with null or 0
	 * meaning unset, so values already here win. For example, this text color 0 and style's
	 * 0xFF0000 give 0xFF0000, while 0x00FF00 here stays. Text style, float, border and image data
	 * are never merged, and a null style does nothing.
	 */
	public void merge(StyleData style) {
		if(style == null)
			return;
		
		if(style.mImageTag != null && mImageTag == null)
			mImageTag = style.mImageTag;
		if(style.mImage != null && mImage == null)
			mImage = style.mImage;
		if(style.mBgColor != 0 && mBgColor == 0)
			mBgColor = style.mBgColor;
		if(style.mTextSizeStr != null && mTextSizeStr == null)
			mTextSizeStr = style.mTextSizeStr;
		if(style.mTextSize != 0 && mTextSize == 0)
			mTextSize = style.mTextSize;
		if(style.mTextColor != 0 && mTextColor == 0)
			mTextColor = style.mTextColor;
		if(style.mTextAlign != null&& mTextAlign == null)
			mTextAlign = style.mTextAlign;
	}
	
	public void setTextSize(int textSize, boolean isFirst) {
		mTextSize = textSize;
		// Divides by 1.23 and truncates back to int through the compound assignment, so 20 becomes
		// 16 (20 / 1.23 = 16.26).
		mTextSize /= 1.23;
	}

	public void setTextSize(String textsize) {
		mTextSizeStr = textsize;
	}

	
	public int getTextSize() {
		return mTextSize;
	}

	public String getTextSizeStr() {
		return mTextSizeStr;
	}

	public void setTextSizeStr(String value) {
		this.mTextSizeStr = value;
	}

	public void setTextColor(int textColor) {
		mTextColor = textColor;
	}

	public int getTextColor() {
		return mTextColor;
	}

	/**
	 * Codes 0 to 3 give NORMAL, ITALIC, BOLD and UNDERLINE in order, and any other code gives
	 * NORMAL.
	 */
	public void setTextStyle(int textStyle) {
		switch(textStyle)	{
		case 0:
			this.mTextStyle = TextStyle.NORMAL;
			break;
		case 1:
			this.mTextStyle = TextStyle.ITALIC;
			break;
		case 2:
			this.mTextStyle = TextStyle.BOLD;
			break;
		case 3:
			mTextStyle = TextStyle.UNDERLINE;
		break;
		default:
			mTextStyle = TextStyle.NORMAL;//DEFAULT
			break;
		}
	}

	public TextStyle getTextStyle() {
		return mTextStyle;
	}

	public void setImage(ImageIcon image) {
		mImage = image;
	}

	public void setImageTag(String imageTag) {
		mImageTag = imageTag;
	}
	
	public String getImageTag() {
		return mImageTag;
	}

	public void setBgColor(int bgColor) {
		mBgColor = bgColor;
	}

	public int getBgColor() {
		return mBgColor;
	}
	
	public int getImageColor() {
		return mImageColor;
	}

	public void setImageColor(int imgColor) {
		this.mImageColor = imgColor;
	}
	
	public int getImageAlpha() {
		return mImageAlpha;
	}

	public void setImageAlpha(int alpha) {
		this.mImageAlpha = alpha;
	}

	public boolean isStyleOver() {
		return mStyleOver;
	}

	public void setStyleOver(boolean styleOver) {
		mStyleOver = styleOver;
	}

	/**
	 * Codes 0, 1 and 2 give LEFT, CENTER and RIGHT, and any other code gives CENTER.
	 */
	public void setTextAlign(int textAlign) {
		switch(textAlign)	{
		case 0:
			this.mTextAlign = TextAlign.LEFT;
			break;
		case 1:
			this.mTextAlign = TextAlign.CENTER;
			
			break;
		case 2:
			this.mTextAlign = TextAlign.RIGHT;
			
			break;
		default:
			mTextAlign = TextAlign.CENTER;//DEFAULT
			break;
		}
	}

    public TextAlign getTextAlign(){
    	return mTextAlign;
    }

    /**
     * Code order differs from the enum order: 0 is LEFT, 1 TOP, 2 RIGHT and 3 BOTTOM, and any
     * other code gives LEFT.
     */
    public void setTextFloat(int textFloat){
	       switch(textFloat)	{
           case 0:
	          this.mTextFloat = TextFloat.LEFT;
	      	  break;
	      case 1:
	      	  this.mTextFloat = TextFloat.TOP;
	      			
	      	  break;
	      case 2:
	      	  this.mTextFloat = TextFloat.RIGHT;
	      			
	      	  break;
	      case 3:
	          this.mTextFloat = TextFloat.BOTTOM;      	
	          break;
	      default:
	      	mTextFloat = TextFloat.LEFT;//DEFAULT
	        break;
	     } 	
    }
    
    public TextFloat getTextFloat(){
    	return mTextFloat;
    }
    
    public void  setBorderColor(int color){
    	mBgRectColor = color;	
    }
    
    public int  getBorderColor(){
    	return mBgRectColor;
    }

    public void setBorderRadius(float rx, float ry){
    	mBgRectRadian = new float[]{rx, ry};	
    }
    
    /**
     * Sets {0, 0} on first use when no radius was set, and returns the stored array itself, so
     * writes into it change this style.
     */
    public float[] getBorderRadius(){
    	if(mBgRectRadian == null){
    		mBgRectRadian = new float[]{0.0f, 0.0f};	
    	}
      
    	return mBgRectRadian;
    }
    
    public void setImageData(ImageData data) {
    	mImageData = data;
    }
    
    public ImageData getImageData() {
    	return mImageData;
    }
    
    /**
     * Returns null when no tag is set or the pool finds nothing; otherwise returns the pool's
     * KeyImageData and keeps its icon in mImage.
     */
    public KeyImageData loadImage(boolean scaledFlag,int width, int height) {
    	
    	if(mImageTag != null) {
    		KeyImageData keyimage =  ImagePool.getInstance().getImageByTag(mImageTag,false,width,height);
    		// Rescaling applies only when all four X and Y divisions are 0, so each of those
    		// arrays must hold at least two entries; an image with any nonzero division keeps its
    		// pool size.
    		if(keyimage != null && keyimage.getXDivs()[0]==0 && keyimage.getXDivs()[1]==0 && keyimage.getYDivs()[0]==0 && keyimage.getYDivs()[1]==0)
    		{
    			// Skipped when either size is 0 or scaledFlag is true. With width 100, height 40
    			// and scaledFlag false, the icon on keyimage itself is replaced by a 100 by 40
    			// copy.
    			if(width!=0 && height!=0 && !scaledFlag){
    				ImageIcon icon = keyimage.getIcon();
    				icon = new ImageIcon(icon.getImage().getScaledInstance(width,height,Image.SCALE_DEFAULT));
    				keyimage.setIcon(icon);
    			}
    		}
    		if(keyimage != null) {
        		mImage = keyimage.getIcon();	
        	}
        	return keyimage;
    	} else {
    		return null;
    	}
    	
    }
    
    public ImageIcon getImage() {
    	return mImage;
    }
    
    /**
     * Prints only the text size, color and style to standard output.
     */
    public void showStyleData(){
    	System.out.println("mTextSize: " + mTextSize);
		System.out.println("mTextColor: " + mTextColor);
		System.out.println("mTextStyle: " + mTextStyle);
    }
}
