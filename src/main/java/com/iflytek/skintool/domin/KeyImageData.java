/*
 * Pairs an image icon with its x and y division arrays. The three-argument constructor stores the
 * given arrays, and the Rectangle constructor builds new two-element arrays from its fields. The
 * icon-only constructor leaves both arrays null until setXDivs and setYDivs run.
 */
package com.iflytek.skintool.domin;

import java.util.Arrays;

import javax.swing.ImageIcon;

/**
 * 描述图片和图片切片信息的类 .
 *
 */
public class KeyImageData {
    /** 图片. */
    private ImageIcon icon;

    /** X切片信息. */
    private int[] mXDivs;

    /** Y切片信息. */
    private int[] mYDivs;

    /**
     * 构造函数
     * @param icon 图片
     */
    public KeyImageData(ImageIcon icon) {
        this.icon = icon;
    }

    /**
     * 构造函数
     * @param icon 图片
     * @param mXDivs X切片信息
     * @param mYDivs Y切片信息
     */
    public KeyImageData(ImageIcon icon, int[] mXDivs, int[] mYDivs) {
        super();
        this.icon = icon;
        this.mXDivs = mXDivs;
        this.mYDivs = mYDivs;
    }

    /**
     * 构造函数
     * @param icon 图片
     * @param tempRectangle 切片信息
     */
    public KeyImageData(ImageIcon icon, Rectangle tempRectangle) {
        this.icon = icon;

        // Builds the x array from mX1 then mX2 and the y array from mY1 then mY2; a null rectangle
        // throws NullPointerException here.
        this.mXDivs = new int[] { tempRectangle.mX1, tempRectangle.mX2 };
        this.mYDivs = new int[] { tempRectangle.mY1, tempRectangle.mY2 };
    }

    public ImageIcon getIcon() {
        return icon;
    }

    public void setIcon(ImageIcon icon) {
        this.icon = icon;
    }

    public int[] getXDivs() {
        return mXDivs;
    }

    public void setXDivs(int[] mXDivs) {
        this.mXDivs = mXDivs;
    }

    public int[] getYDivs() {
        return mYDivs;
    }

    public void setYDivs(int[] mYDivs) {
        this.mYDivs = mYDivs;
    }

    @Override
    public String toString() {
        // Arrays.toString prints null for an array that was never set.
        return "KeyImageData [icon=" + icon + ", mXDivs="
                + Arrays.toString(mXDivs) + ", mYDivs="
                + Arrays.toString(mYDivs) + "]";
    }

}
