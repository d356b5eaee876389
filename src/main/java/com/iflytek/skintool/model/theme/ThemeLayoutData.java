/*
 * Holds the parsed settings for one themed layout area: a show mode, an optional zoom rectangle,
 * layout and style tags, a StyleData, a type-attribute array and a total width and height.
 * setShowMode turns an integer code into a ShowMode, and setRectZ turns an int array of any length
 * into the zoom Rectangle. The width and height share one two-element array that setLayoutSize
 * creates on first use and then overwrites. isSameSize compares against that array and answers
 * false until a size is set; no other call order matters.
 */
package com.iflytek.skintool.model.theme;

import com.iflytek.skintool.domin.Rectangle;
import com.iflytek.skintool.model.common.StyleData;

import java.awt.Image;

public class ThemeLayoutData {
    /**
     * setShowMode maps codes 0, 1 and 2 to these constants in declaration order.
     */
    public enum ShowMode {

        /**
         * 拉伸模式
         */
        Zoom,
         
        /**
         * 平铺模式
         */
        Tile,
         
        /**
         * 裁切模式
         */
        Cut
    }
    
    /**
     * 拉伸区域.
     */
    private Rectangle mZoomRect;
    
     
    /**
     * 显示模式.
     */
    private ShowMode mShowMode = ShowMode.Zoom;

    /**
     * layout布局配置 的tag 
     */
    private String mLayoutTag;
    /**
     * 布局配置的Style配置项.
     */
    private StyleData mStyleData;
    
    /**
     * style配置的tag
     */
    private String mStyleTag;

    private int[] mTypeAttr;
     
    /**
     * 控件区域总大小（宽、高）.
     */
    private int[]  mLayoutSize;
    
    /**
     * 设置布局配置的显示模式.
     *
     * @param showMode 布局配置的显示模式
     */
    public void setShowMode(int showMode) {
        // Codes 0, 1 and 2 give Zoom, Tile and Cut. Any other code, such as 3 or -1, falls back to
        // Zoom, which is also the field's initial value.
        switch (showMode) {
        case 0:
            mShowMode = ShowMode.Zoom;
            break;
        case 1:
            mShowMode = ShowMode.Tile;
            break;
        case 2:
            mShowMode = ShowMode.Cut;
            break;
        default:
            mShowMode = ShowMode.Zoom;
            break;
        }
    }
    public void setStyleTag(String value)
    {
    	mStyleTag = value;
    }
    
    public String getStyleTag()
    {
    	return mStyleTag;
    }
    
    public ShowMode getShowMode() {
        return mShowMode;
    }
    
    /**
     * 设置拉伸区域.
     * 
     * @param rect 拉伸区域
     */
    public void setRectZ(int[] rect) {
        // A null or empty array keeps any earlier rectangle. Otherwise a new Rectangle is built
        // and the cases fall through, so a length of n fills the first n of X1, Y1, X2 and Y2.
        // {10, 20, 30, 40} sets all four, {10, 20} sets only X1=10 and Y1=20, and a length above 4
        // matches no case and leaves a fresh Rectangle with none of them assigned.
        if (rect != null && rect.length > 0) {
            mZoomRect = new Rectangle();
            switch (rect.length) {
            case 4:
                mZoomRect.mY2 = rect[3];
            case 3:
                mZoomRect.mX2 = rect[2];
            case 2:
                mZoomRect.mY1 = rect[1];
            case 1:
                mZoomRect.mX1 = rect[0];
            }
        }
    }
    
    /**
     * 获取拉伸区域.
     * 
     * @return 拉伸区域
     */
    public Rectangle getRectZ() {
        return mZoomRect;
    }
    
    /**
     * 设置Style配置项.
     * 
     * @param styleData style配置项.
     */
    public void setStyle(StyleData styleData) {
        mStyleData = styleData;
    }
    
    /**
     * 获取Style配置项.
     * 
     * @return style配置项
     */
    public StyleData getStyle() {
        return mStyleData;
    }
    

    
    public Image getOriginalBackgroundImage()
    {
      if( mStyleData == null )
    	  return null;
      if( mStyleData.getImageTag() == null )
    	  return null;
      else
    	   return null;
    }
    
    /**
     * 获取控件总区域.
     * 
     * @return 控件总区域
     */
    public int[] getLayoutSize() {
        return mLayoutSize;
    }
    
    public void setLayoutSize(int width, int height){
        // The array is allocated once and then reused, so an array obtained earlier from
        // getLayoutSize shows the values from later calls.
        if (mLayoutSize == null) {
            mLayoutSize = new int[2];
        }
        mLayoutSize[0] = width;
        mLayoutSize[1] = height;
    }
    
    /**
     * 判断是否一样大小.
     * 
     * @param width 宽
     * @param height 高
     * @return 如果相同都<code>true</code>，否则<code>false</code>
     */
    public boolean isSameSize(int width, int height){
        // With no size set yet the answer is false, even for 0 by 0.
        if (mLayoutSize == null) {
            return false;
        }
        if (mLayoutSize[0] == width && mLayoutSize[1] == height) {
            return true;
        }
        return false;
    }
    public int[] getTypeAttr() {
		return mTypeAttr;
	}
	public void setTypeAttr(int[] typeAttr) {
		this.mTypeAttr = typeAttr;
	}
	public String getmLayoutTag() {
		return mLayoutTag;
	}
	public void setmLayoutTag(String mLayoutTag) {
		this.mLayoutTag = mLayoutTag;
	}
 
}
