/*
 * Models a key on top of BaseData. It holds per-state foreground and background style maps, the
 * current state, text, an image and its tag, integer codes for key, function and response type,
 * and a list of SubKeyData entries. Foreground styles are found through a fallback chain that ends
 * at NORMAL, where an empty style is created if none exists. Sub-keys are searched in list order,
 * so the first one that matches wins. setImage forwards to the sub-key that supports CLICK.
 * loadImage fetches the image for the stored tag from the shared ImagePool.
 */
package com.iflytek.skintool.model.layout;

import com.iflytek.skintool.domin.KeyImageData;
import com.iflytek.skintool.domin.KeyOperation;
import com.iflytek.skintool.domin.KeyState;
import com.iflytek.skintool.domin.LayoutType;
import com.iflytek.skintool.model.common.BaseData;
import com.iflytek.skintool.model.common.StyleData;
import com.iflytek.skintool.model.pool.ImagePool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.ImageIcon;

/**
 * 实际热区的键值信息父类（该信息定义在编码表的子键信息中）
 *
 */
public class KeyData extends BaseData {


    /**
     * 当前状态
     */
    private int mCurrentState = KeyState.NORMAL;

    /**
     * 子键的前景样式
     */
    private Map<Integer, StyleData> mForeStateSet;

    /**
     * 子键的背景样式
     */
    private Map<Integer, StyleData> mBackStateSet;

    /**
     * 键立即展现的文本（载进来就可以，但是不用渲染的文本，比如某些长按显示的文本）
     */
    private String mText;

    protected ImageIcon mImage;
    
    protected String mImageTag;

    /**
     * 背景色
     */
    private int mBgColor;

    /**
     * 键值对象的类型
     */
    private int mKeyType;

    /**
     * 键的行为处理类型
     */
    private int mFun_Type;
    
    private int mResponse_Type;

    /**
     * 是否作为子键解析
     */
    private boolean mIsSubkeyParser = false;

    /**
     * 气泡对象ID
     */
    private String mBaloonStr;

    private String showModeString;

    /**
     * Writes the same field as setType.
     */
    public void setmKeyType(int keyType) {
        mKeyType = keyType;
    }

    /**
     * 可见的子键
     */
    private List<SubKeyData> visibleSubkeys = null;

    /**
     * Kept apart from mSubKeysForLocation; getDefaultSubKeyData and the other sub-key searches
     * scan the list, not this object.
     */
    private SubKeyData mSubKeyData = new SubKeyData();

    private List<SubKeyData> mSubKeysForLocation;

    public KeyData() {
        mForeStateSet = new HashMap<Integer, StyleData>();
        mBackStateSet = new HashMap<Integer, StyleData>();
    }

    /**
     * 复制构造函数
     *
     * @param src 被复制的键值类
     */
    public KeyData(KeyData src) {
        // The style maps and the dimensions object are shared with src, not copied, so a style put
        // into a map through one key shows up in the other. Sub-keys, balloon id, show mode and
        // the sub-key parser flag are not taken over, and mSubKeyData starts as a new empty
        // SubKeyData.
        mCurrentState = src.mCurrentState;
        mForeStateSet = src.mForeStateSet;
        mBackStateSet = src.mBackStateSet;
        mText = src.mText;
        this.mDimensData = src.mDimensData;
        mImage = src.mImage;
        mImageTag = src.mImageTag;
        mBgColor = src.mBgColor;
        mKeyType = src.mKeyType;
        mResponse_Type = src.mResponse_Type;
        mFun_Type = src.mFun_Type;
        mThemeType = src.mThemeType;
    }

    /**
     * 键值对象的类型
     */
    public void setType(int keyType) {
        mKeyType = keyType;
    }

    public void setResponseType(int responseType) {
        mResponse_Type = responseType;
    }

    /**
     * 键的响应类型
     */
    public int getResponseType() {
        return mResponse_Type;
    }


    /**
     * 键的fun型处理类型
     */
    public int getFunctionType() {
        return mFun_Type;
    }

    /**
     * 键的行为处理类型
     */
    public void setFunctionType(int funType) {
        mFun_Type = funType;
    }

    /**
     * 键值对象的类型
     */
    public int getType() {
        return mKeyType;
    }

    public KeyData clone() {
        // Adds no copying of its own beyond BaseData.clone.
        return (KeyData) super.clone();
    }

    /**
     * 取得当前风格信息
     *
     * @return 风格信息
     */
    public StyleData getForeStyle() {
        // getForeStyle(int) reads mForeStateSet without a null check, so the map is recreated here
        // first.
        if (null == mForeStateSet) {
            mForeStateSet = new HashMap<Integer, StyleData>();
        }

        return getForeStyle(mCurrentState);
    }

    /**
     * 取得指定状态的风格信息
     *
     * @param keyState 键的状态
     * @return 风格信息
     */
    public StyleData getForeStyle(final int keyState) {
        // Missing states fall back along SELECTED, then FOCUSED, then PRESSED, then NORMAL, and
        // any other state goes straight to NORMAL. If NORMAL is missing as well, an empty
        // StyleData is created, stored under NORMAL and reused later. E.g. with only NORMAL set,
        // asking for SELECTED tries FOCUSED, then PRESSED, then returns the NORMAL style.
        StyleData styleData = mForeStateSet.get(keyState);
        if (styleData == null) {
            int state = KeyState.NORMAL;
            if (keyState == KeyState.SELECTED) {
                state = KeyState.FOCUSED;
            } else if (keyState == KeyState.FOCUSED) {
                state = KeyState.PRESSED;
            } else if (keyState == KeyState.PRESSED) {
                state = KeyState.NORMAL;
            } else {
                state = KeyState.NORMAL;
            }

            if (state == KeyState.NORMAL && keyState == KeyState.NORMAL) {
                styleData = new StyleData();
                mForeStateSet.put(KeyState.NORMAL, styleData);
            } else {
                styleData = getForeStyle(state);
            }
        }
        return styleData;
    }

    /**
     * 设置当前状态
     */
    public void setCurrentState(int currentState) {
        mCurrentState = currentState;
    }

    /**
     * 获取当前状态
     *
     * @return 键的当前状态
     */
    public int getCurrentState() {
        return mCurrentState;
    }

    /**
     * 获取气泡的ID
     *
     * @return 气泡ID
     */
    public String getBaloonStr() {
        return mBaloonStr;
    }

    /**
     * 设置气泡对象ID
     *
     * @param baloonID 气泡ID
     */
    public void setBaloonStr(String baloonID) {
        mBaloonStr = baloonID;
    }

    /**
     * 按图片tag加载图片
     */
    public KeyImageData loadImage(boolean land, int width, int height) {
    	KeyImageData ret = null;
        // Without a tag, null is returned and mImage is left unchanged; otherwise the pool's icon
        // for this size and orientation replaces mImage.
        if (mImageTag != null) { // 本地资源
            ret = ImagePool.getInstance().getImageByTag(mImageTag,land, width, height);
            mImage = ret.getIcon();
        }
        return ret;
    }
    
    public void setImageTag(String imageTag) {
    	mImageTag = imageTag;
    }
    
    public String getImageTag() {
    	return mImageTag;
    }

    /**
     * 设置背景色
     *
     * @param mBgColor 背景色
     */
    public void setBgColor(int mBgColor) {
        this.mBgColor = mBgColor;
    }

    /**
     * 获取背景色
     *
     * @return 背景色
     */
    public int getBgColor() {
        return this.mBgColor;
    }

    public ImageIcon getImage() {
        return mImage;
    }

    public boolean getIsSubkeyParser() {
        return mIsSubkeyParser;
    }

    public void setIsSubkeyParser(boolean isSubkeyParser) {
        mIsSubkeyParser = isSubkeyParser;
    }

    public void setShowModeStr(String modestr) {
        showModeString = modestr;
    }

    public String getShowModeStr() {
        return showModeString;
    }

    public void setText(String showText) {
        mText = showText;
    }

    public String getText() {
        return mText;
    }

    public StyleData getStyle() {
        return null;
    }

    public void setBackStateSet(Map<Integer, StyleData> mStateSet) {
        mBackStateSet = mStateSet;
    }

    public Map<Integer, StyleData> getBackStateSet() {
        return mBackStateSet;
    }

    public void setForeStateSet(Map<Integer, StyleData> foreStateSet) {
        this.mForeStateSet = foreStateSet;
    }

    public Map<Integer, StyleData> getForeStateSet() {
        return mForeStateSet;
    }

    /**
     * Sub-keys are appended in call order, and that order decides which one
     * getSubKeyDataForOperation returns.
     */
    public void addSubKeyDataForGravity(final SubKeyData cellKeyData) {
        if (mSubKeysForLocation == null) {
            mSubKeysForLocation = new ArrayList<SubKeyData>();
        }
        mSubKeysForLocation.add(cellKeyData);
    }

    public SubKeyData getDefaultSubKeyData() {
        return getSubKeyDataForOperation(KeyOperation.CLICK);
    }

    public List<SubKeyData> getSubKeys(){
      return mSubKeysForLocation;  
    }
    /**
     * Linear scan in list order; the first sub-key that supports the operation wins, so if two
     * both support CLICK the one added first is returned. The result is null with no list or no
     * match.
     */
    public SubKeyData getSubKeyDataForOperation(final int operation) {
        if (mSubKeysForLocation != null) {
            for (int index = 0; index < mSubKeysForLocation.size(); ++index) {
                SubKeyData cellKeyData = mSubKeysForLocation.get(index);
                if (cellKeyData.isSupportOperation(operation)) {
                    return cellKeyData;
                }
            }
        }
        return null;
    }

    /**
     * The image goes into the CLICK sub-key's foreground styles, not into mImage; if no sub-key
     * supports CLICK, nothing changes.
     */
    public void setImage(ImageIcon image) {
        SubKeyData subKeyData = getDefaultSubKeyData();
        if(subKeyData!=null){
            subKeyData.setForegroundImage(image);
        }
    }

    @Override
    public LayoutType getLayoutType() {
        return null;
    }

    /**
     * @return the mSubKeyData
     */
    public SubKeyData getCellKeyData() {
        return this.mSubKeyData;
    }

    /**
     * @param subKeyData the mSubKeyData to set
     */
    public void setCellKeyData(SubKeyData subKeyData) {
        this.mSubKeyData = subKeyData;
    }

    /**
     * @param mSubKeysForLocation
     */
    public void setSubkeys(final List<SubKeyData> mSubKeysForLocation) {
        this.mSubKeysForLocation = mSubKeysForLocation;
    }

    @Override
    public ArrayList<BaseData> getChilds() {
        return null;
    }

    /**
     * 获取key的visible子键
     * @return
     */
    public List<SubKeyData> getVisibleSubkeys() {
        // Built from the sub-key list on the first call and cached afterwards, so later changes to
        // the list or to a sub-key's visibility are not reflected. A sub-key list must be set
        // before the first call.
        if (visibleSubkeys == null) {
            visibleSubkeys = new ArrayList<SubKeyData>();
            for (int i = 0; i < mSubKeysForLocation.size(); i++) {
                if (mSubKeysForLocation.get(i).mVisibility == true) {
                    visibleSubkeys.add(mSubKeysForLocation.get(i));
                }
            }
        }
        return visibleSubkeys;
    }

    public SubKeyData getSubkeyWithBalloon() {
        // Returns the first sub-key, in list order, that has balloon data, or null if none does;
        // the sub-key list must be set.
        for (int i = 0; i < mSubKeysForLocation.size(); i++) {
            if (mSubKeysForLocation.get(i).getBalloonData() != null) {
                return mSubKeysForLocation.get(i);
            }
        }
        return null;
    }
}
