/*
 * Holds the values that describe one image to save: a storage path, a current path, an integer
 * stretch mode and a source Rectangle, each readable and replaceable through getters and setters.
 */
package com.iflytek.skintool.domin;

public class SaveImageData {
	
    private String storagePath;
    private String curPath;
    private int stretchMode;
    private Rectangle rect;
    
    public SaveImageData(String storePath, String curPath, int stretchMode, Rectangle originRegion) {
    	this.storagePath = storePath;
    	this.curPath = curPath;
    	this.stretchMode = stretchMode;
    	// Keeps the caller's Rectangle object itself, so later changes to it show through
    	// getRect().
    	this.rect = originRegion;
    }
    
	public String getStoragePath()
	{
		return storagePath;
	}
	public void setStoragePath(String storagePath)
	{
		this.storagePath = storagePath;
	}
	public String getCurPath()
	{
		return curPath;
	}
	public void setCurPath(String curPath)
	{
		this.curPath = curPath;
	}
	public int getStretchMode()
	{
		return stretchMode;
	}
	public void setStretchMode(int stretchMode)
	{
		this.stretchMode = stretchMode;
	}

	public Rectangle getRect()
	{
		return rect;
	}

	public void setRect(Rectangle rect)
	{
		this.rect = rect;
	}

}
