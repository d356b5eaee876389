/*
 * Holds the styles and dimensions of a composing area: one background style, foreground styles
 * keyed by ComposingState, a DimensData object, attribute codes, a theme type and a tag. loadAll
 * turns this data into concrete sizes. It loads every image first and then has the DimensData
 * measure the margin, size, position and padding in turn. A foreground lookup falls back to the
 * NORMAL state when the requested state has no style.
 */
package com.iflytek.skintool.model.layout;

import com.iflytek.skintool.domin.ComposingState;
import com.iflytek.skintool.domin.LayoutType;
import com.iflytek.skintool.domin.Rectangle;
import com.iflytek.skintool.domin.ThemeAttrType;
import com.iflytek.skintool.model.common.DimensData;
import com.iflytek.skintool.model.common.StyleData;

import java.util.HashMap;

/**
 * 保存了StyleData, DimensData信息，前景色 背景色等公用属性，包括大小，margin之类。
 */
public class ComposingData {
    public ComposingData() {
    }

    public String getTag() {
        return mTag;
    }

    public void setTag(String mTag) {
        this.mTag = mTag;
    }


    private StyleData mBackgroundStyle;

    /**
     * 前景色的StyleData，按状态以map的形式管理
     */
    private HashMap<Integer, StyleData> mForegroundStyles;

    /**
     * 存储尺寸的类
     */
    private DimensData mDimens;

    /**
     * 该对象设置的attribute
     */
    private int[] mTypeAttr;

    public int[] getTypeAttr() {
        return this.mTypeAttr;
    }

    public void setTypeAttr(int[] attr) {
        this.mTypeAttr = attr;
    }

    public int getThemeType() {
        return mThemeType;
    }

    @Override
    public ComposingData clone() {
        // Dimensions and background are cloned, and the new foreground map holds the same
        // StyleData objects. The tag and the attribute array are not carried over, and the theme
        // type is back at the field default, ThemeAttrType.COMPOSING.
        ComposingData ret = new ComposingData();
        if (mDimens != null) {
            ret.mDimens = mDimens.clone();
        }
        if (mBackgroundStyle != null) {
            ret.mBackgroundStyle = mBackgroundStyle.clone();
        }
        if (mForegroundStyles != null) {
            // 前景样式只复制引用
            ret.mForegroundStyles = new HashMap<Integer, StyleData>(mForegroundStyles);
        }
        return ret;
    }

    public void setThemeType(int mThemeType) {
        this.mThemeType = mThemeType;
    }

    /**
     * 前景色 背景色等的主题类型
     */
    private int mThemeType = ThemeAttrType.COMPOSING;

    private String mTag;


    /**
     * Unlike CellKeyData.putForegroundStyle, a null style is stored as given. For that state,
     * getForegroundStyle then falls back to NORMAL.
     */
    public void setForegroundStyle(int state, StyleData mForegroundStyle) {
        if (mForegroundStyles == null) {
            mForegroundStyles = new HashMap<Integer, StyleData>();
        }
        mForegroundStyles.put(state, mForegroundStyle);
    }

    /**
     * Exact lookup with no fallback; it gives null when there is no map or no entry for the state.
     */
    public StyleData getExactForegroundStyle(int state) {
        if (mForegroundStyles != null) {
            return mForegroundStyles.get(state);
        }
        return null;
    }

    public LayoutType getLayoutType() {
        return null;
    }

    /**
     * A missing style for any state other than NORMAL is retried once with NORMAL, so the result
     * is the NORMAL style, or null if that is missing too. The recursion stops after one step
     * because the second call asks for NORMAL itself.
     */
    public StyleData getForegroundStyle(int state) {
        if (mForegroundStyles != null) {
            StyleData style = mForegroundStyles.get(state);
            if (style == null && state != ComposingState.NORMAL) {
                return getForegroundStyle(ComposingState.NORMAL);
            } else {
                return style;
            }
        }
        return null;
    }

    public StyleData getStyle() {
        return null;
    }

    public void setBackgroundStyle(StyleData mBackgroundStyle) {
        this.mBackgroundStyle = mBackgroundStyle;
    }

    public StyleData getBackgroundStyle() {
        return this.mBackgroundStyle;
    }

    public void setDimens(DimensData mDimens) {
        this.mDimens = mDimens;
    }

    public DimensData getDimens() {
        return this.mDimens;
    }

    /**
     * Images are loaded from mDimens width and height before the measure calls below, or at 0 x 0
     * when no dimens are set. The margin is measured first because width and height use the space
     * left inside it. Padding comes last because it needs the final width and height.
     */
    public void loadAll(float scaleX, float scaleY, boolean land) {
        //计算尺寸,换算成绝对尺寸
        if (mBackgroundStyle != null) {
            // Images get the dimensions as they stand before measuring, cast to int so fractions
            // are dropped; e.g. a width of 99.7 loads at 99.
            mBackgroundStyle.loadImage(land, mDimens == null ? 0 : (int) mDimens.getWidth(),
                    mDimens == null ? 0 : (int) mDimens.getHeight());
        }
        // Every non-null foreground style is loaded at the same size as the background.
        if (mForegroundStyles != null && mForegroundStyles.size() > 0) {
            for (int i = 0; i < mForegroundStyles.size(); i++) {
                StyleData styleD = (StyleData) mForegroundStyles.values().toArray()[i];
                if (styleD != null) {
                    styleD.loadImage(land, mDimens == null ? 0 : (int) mDimens.getWidth(),
                            mDimens == null ? 0 : (int) mDimens.getHeight());
                }
            }
        }
        if (mDimens != null) {
            mDimens.measureMargin(scaleX, scaleY);
            //外边框的边界矩形，在算x,y,width,hight的坐标,宽高时应该在做处理
            Rectangle margin = mDimens.getMargin();

            // When getMargin returns null, the full scaleX and scaleY become the base for size and
            // position.
            float tempWidth = scaleX;
            float tempHeight = scaleY;
            if (margin != null) {
                // Example: scaleX 100, margin.mX1 5, margin.mX2 10 gives a width base of 85.
                tempWidth = scaleX - margin.mX1 - margin.mX2;
                tempHeight = scaleY - margin.mY1 - margin.mY2;
            }
            mDimens.measureWidth(tempWidth);
            mDimens.measureHeight(tempHeight);
            // Coordinates use the same reduced base as width and height, not the raw scale values.
            mDimens.measureCoordinateX(tempWidth);
            mDimens.measureCoordinateY(tempHeight);
            mDimens.measurePadding(mDimens.getWidth(), mDimens.getHeight());
        }
    }
}
