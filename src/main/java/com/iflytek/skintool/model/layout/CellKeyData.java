/*
 * Describes one drawable cell of a key: its visibility, display text, gravity, dimensions, text
 * size and a map from key state to foreground style. clone and merge build new style objects, so
 * one cell can be copied or layered over another without altering the first cell's map.
 * setForegroundImageTag swaps each style for a tagged clone, while setForegroundImage changes the
 * stored styles in place. loadImage passes the land flag and key size to one style chosen by
 * state.
 */
package com.iflytek.skintool.model.layout;

import com.iflytek.skintool.domin.KeyState;
import com.iflytek.skintool.model.common.DimensData;
import com.iflytek.skintool.model.common.StyleData;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.swing.ImageIcon;

public class CellKeyData
        implements
        Cloneable {

    //是否显示
    protected boolean mVisibility = true;

    // 绘制的态显示字符（可以绘制转义符，比如\n）
    protected String mShowText;

    public CellKeyData() {
    }

    public CellKeyData clone() {
        CellKeyData ret = null;
        try {
            // super.clone copies every field shallowly; the lines below replace the dimensions and
            // the style map so they are not shared with this cell.
            ret = (CellKeyData) super.clone();
            if (ret == null) {
                return null;
            }

            if (mDimens != null) {
                ret.mDimens = mDimens.clone();
            }

            // Each non-null style is cloned into a fresh map, so edits to the copy's styles do not
            // reach this cell. Entries whose value is null are left out of the copy.
            if (this.mForegroundStyles != null) {

                ret.mForegroundStyles = new HashMap<Integer, StyleData>();
                Iterator iter = this.mForegroundStyles.entrySet().iterator();
                while (iter.hasNext()) {

                    Map.Entry entry = (Map.Entry) iter.next();
                    Integer key = (Integer) entry.getKey();
                    StyleData val = this.mForegroundStyles.get(key);
                    if (val != null) {
                        ret.mForegroundStyles.put(key, val.clone());
                    }
                }
            }
        } catch (CloneNotSupportedException ex) {
        }
        return ret;
    }

    /**
     * Layers the argument's foreground styles over this cell's styles. A null or empty incoming
     * map returns early with nothing changed. Keys present only here are kept. Keys present only
     * in mData are added, sharing the same StyleData object. Keys present in both get a merged
     * clone. Fields other than the style map are not merged. mData itself must not be null.
     */
    public void merge(CellKeyData mData) {

        if (mData.mForegroundStyles == null
                || mData.mForegroundStyles.size() <= 0) {
            return;
        }
        if (this.mForegroundStyles == null) {
            this.mForegroundStyles = new HashMap<Integer, StyleData>();
        }

        Iterator iter = mData.mForegroundStyles.entrySet().iterator();
        while (iter.hasNext()) {

            Map.Entry entry = (Map.Entry) iter.next();
            Integer key = (Integer) entry.getKey();
            StyleData newValue = mData.mForegroundStyles.get(key);
            StyleData oldValue = this.mForegroundStyles.get(key);

            if (oldValue == null) {
                this.mForegroundStyles.put(key, newValue);
            } else {
                // Merging into a clone instead of the stored object keeps any other holder of the
                // old style, such as a shallow copy of this cell, from seeing the change.
                oldValue = oldValue.clone();
                oldValue.merge(newValue);
                this.mForegroundStyles.put(key, oldValue);
            }
        }
    }

    /**
     * @return the mVisibility
     */
    public boolean isVisibility() {
        return this.mVisibility;
    }

    /**
     * @param visibility the mVisibility to set
     */
    public void setVisibility(boolean visibility) {
        this.mVisibility = visibility;
    }

    /**
     * 图绘制的gravity
     */
    protected int mGravity;

    public int getGravity() {
        return this.mGravity;
    }

    public void setGravity(int location) {
        this.mGravity = location;
    }


    protected DimensData mDimens;

    public void setDimens(DimensData mDimens) {
        this.mDimens = mDimens;
    }

    public DimensData getDimens() {
        return this.mDimens;
    }

    public void setText(String showText) {
        this.mShowText = showText;
    }

    public String getText() {
        return this.mShowText;
    }

    /**
     * Writes into the existing dimensions object, so setDimens must be called before this.
     */
    public void setLocation(float x, float y) {
        mDimens.setX(x);
        mDimens.setY(y);
    }


    protected Map<Integer, StyleData> mForegroundStyles;

    /**
     * Every non-null style gets the image in place, so any copy that shares these StyleData
     * objects sees it too; with no map, nothing happens.
     */
    public void setForegroundImage(ImageIcon image) {
        if (mForegroundStyles != null && mForegroundStyles.size() > 0) {
            for (StyleData styleD : mForegroundStyles.values()) {
                if (styleD != null) {
                    styleD.setImage(image);
                }
            }
        }
    }


    /**
     * With a map present, every state ends up with the same tag. Without a map, a single new style
     * is created and stored under KeyState.NORMAL only.
     */
    public void setForegroundImageTag(String imageTag) {
        if (mForegroundStyles != null) {
            Iterator iter = mForegroundStyles.entrySet().iterator();
            while (iter.hasNext()) {
                Map.Entry entry = (Map.Entry) iter.next();
                Integer key = (Integer) entry.getKey();

                StyleData styleD = mForegroundStyles.get(key);
                styleD = styleD.clone();
                styleD.setImageTag(imageTag);
                // Replacing the value of a key that already exists does not change the map's
                // structure, so doing it during the entrySet iteration is allowed.
                mForegroundStyles.put(key, styleD);
            }
        } else {
            StyleData styleD = new StyleData();
            styleD.setImageTag(imageTag);

            mForegroundStyles = new HashMap<Integer, StyleData>();
            mForegroundStyles.put(KeyState.NORMAL, styleD);
        }
    }

    public StyleData getDefaultForegroundStyle() {
        return getForegroundStyle(KeyState.NORMAL);
    }


    public StyleData getExactForegroundStyle(int state) {
        if (mForegroundStyles != null) {
            return mForegroundStyles.get(state);
        }
        return null;
    }

    /**
     * This is the same exact lookup as getExactForegroundStyle, with no fallback to another state:
     * a state that has no entry of its own gives null.
     */
    public StyleData getForegroundStyle(int state) {
        if (mForegroundStyles != null) {
            return mForegroundStyles.get(state);
        }
        return null;
    }

    /**
     * A null style is ignored instead of stored, so passing null never removes an existing entry.
     */
    public void putForegroundStyle(final int state, StyleData styleData) {
        if (styleData == null) {
            return;
        }
        if (mForegroundStyles == null) {
            mForegroundStyles = new HashMap<Integer, StyleData>();
        }
        mForegroundStyles.put(state, styleData);
    }


    /**
     * @param style the mForegroundStyles to set
     */
    public void setForegroundStyle(Map<Integer, StyleData> style) {
        // The caller's map object is kept as is, so later putForegroundStyle, merge or
        // setForegroundImageTag calls write into that same map.
        this.mForegroundStyles = style;
    }

    /**
     * @return the mForegroundStyles
     */
    public Map<Integer, StyleData> getForegroundStyle() {
        return this.mForegroundStyles;
    }

    /**
     * Picks the NORMAL style, falling back to PRESSED and then DISABLED, and passes land and the
     * key size to it. Styles stored under other states are not loaded here.
     */
    public void loadImage(boolean land, int keyWidth, int keyHeight) {
        if (mForegroundStyles != null && mForegroundStyles.size() > 0) {
            for (int i = 0; i < mForegroundStyles.size(); i++) {
                StyleData styleD = mForegroundStyles.get(KeyState.NORMAL);
                if (styleD != null) {
                    styleD.loadImage(land, keyWidth, keyHeight);
                } else {
                    styleD = mForegroundStyles.get(KeyState.PRESSED);
                    if (styleD != null) {
                        styleD.loadImage(land, keyWidth, keyHeight);
                    } else {
                        styleD = mForegroundStyles.get(KeyState.DISABLED);
                        if (styleD != null) {
                            styleD.loadImage(land, keyWidth, keyHeight);
                        } else {
                            styleD = mForegroundStyles.get(KeyState.DISABLED);
                            if (styleD != null) {
                                styleD.loadImage(land, keyWidth, keyHeight);
                            }
                        }
                    }
                }
            }
        }
    }

    public int getTextSize() {
        return mTextSize;
    }

    protected int mTextSize;

}
