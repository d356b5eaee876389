/*
 * Holds one balloon's style, dimensions, tag, theme type, vertical offset, gesture flag and kind,
 * each set and read through plain accessors with no logic linking the fields. The kind is stored
 * as a BalloonType enum but is set from an int code, where 1 means SELECTABLE and 0 means NORMAL.
 */
package com.iflytek.skintool.model.layout;

import com.iflytek.skintool.domin.ThemeAttrType;
import com.iflytek.skintool.model.common.DimensData;
import com.iflytek.skintool.model.common.StyleData;

public class BalloonData
        implements Cloneable {

    /**
     * 气泡类型 NORMAL为无需指定文本的气泡，比如滑动输入气泡 SELECTABLE为可指定文本的气泡
     */
    static public enum BalloonType {
        NORMAL, SELECTABLE;

        /**
         * Maps an int code to a kind: 1 gives SELECTABLE, and every other value, negatives
         * included, falls back to NORMAL.
         */
        public static BalloonType create(int value) {
            switch (value) {
                case 1:
                    return SELECTABLE;
                case 0:
                default:
                    return NORMAL;
            }
        }
    }

    public BalloonData() {
    }

    public void setStyleData(StyleData styleData) {
        this.styleData = styleData;
    }

    public StyleData getStyleData() {
        return styleData;
    }

    public void setDimensData(DimensData dimensData) {
        this.dimensData = dimensData;
    }

    public DimensData getDimensData() {
        return dimensData;
    }


    public String getTag() {
        return mTag;
    }

    public void setTag(String tag) {
        mTag = tag;
    }

    /**
     * 加载图片
     */
    public void loadImage(boolean land) {
        // The land flag is ignored here; the only effect is resetting the theme type to
        // ThemeAttrType.BALLOON, which undoes any earlier setThemeType call.
        mThemeType = ThemeAttrType.BALLOON;
    }

    /**
     * 主题类型
     */
    protected int mThemeType = ThemeAttrType.BALLOON;

    private StyleData styleData;
    private DimensData dimensData;

    public void setThemeType(int themeType) {
        mThemeType = themeType;
    }

    public int getThemeType() {
        return mThemeType;
    }

    private String mTag;


    /**
     * Stays NORMAL until setBalloonType is called with code 1.
     */
    private BalloonType mBalloonType = BalloonType.NORMAL;
    private float mYOffset;
    private boolean mSupportGesture;

    public BalloonType getBalloonType() {
        return mBalloonType;
    }

    /**
     * Unlike BalloonType.create, codes other than 0 and 1 leave the current kind as it is instead
     * of resetting it to NORMAL; e.g. setBalloonType(5) after setBalloonType(1) keeps SELECTABLE.
     */
    public void setBalloonType(int balloonType) {
        switch (balloonType) {
            case 0:
                mBalloonType = BalloonType.NORMAL;
                break;
            case 1:
                mBalloonType = BalloonType.SELECTABLE;
                break;
        }
    }

    public void setYOffset(float offset) {
        mYOffset = offset;
    }

    public float getYOffset() {
        return this.mYOffset;
    }

    /**
     * @param supportGesture the mSupportGesture to set
     */
    public void setSupportGesture(boolean supportGesture) {
        this.mSupportGesture = supportGesture;
    }

    /**
     * @return the mSupportGesture
     */
    public boolean isSupportGesture() {
        return this.mSupportGesture;
    }
}
