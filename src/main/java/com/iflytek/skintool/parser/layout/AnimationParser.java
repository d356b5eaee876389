/*
 * Reads animation entries from animation.ini into AnimationData objects. getParserResult looks up
 * the tag's properties in the inherited map, creates a fresh AnimationData, and hands every
 * key/value pair to parserProperty, which sets the matching field. For ANIM_IMAGE, each frame tag
 * is resolved through the parser's own ImageParser against the default layout resource directory.
 * The resulting ImageData is recorded in ManageUtils.imageDataPoolMap, and an ImageIcon is loaded
 * from the image's source name. Callers set the layout type through setParserObject before asking
 * for a result, because the frame lookups reuse it.
 */
package com.iflytek.skintool.parser.layout;

import com.iflytek.skintool.model.common.ImageData;
import com.iflytek.skintool.model.layout.AnimationData;
import com.iflytek.skintool.parser.common.BaseParser;
import com.iflytek.skintool.parser.common.ImageParser;
import com.iflytek.skintool.util.ManageUtils;
import com.iflytek.skintool.util.ThemeUtils;

import java.util.Iterator;
import java.util.Properties;

import javax.swing.ImageIcon;

/**
 * 动画解析类
 * 
 */
public class AnimationParser extends BaseParser {
    /**
     * Replaced by each getParserResult call that finds properties; parserProperty writes into it,
     * so it must exist before parserProperty runs.
     */
    protected AnimationData mAnimationData;
    private ImageParser mImageParser = null;

    public AnimationParser(Object context) {
        super(context);
        mFileName = "animation.ini";
        mImageParser = new ImageParser(context);
    }

    protected void newAnimationData() {
        mAnimationData = new AnimationData();
    }

    @Override
    protected boolean parserProperty(String key, String value, boolean landscape) {
        // Keys match case-insensitively and unknown keys return false; IP_TYPE is accepted but
        // stores nothing. REPEAT_CNT and START_OFFSET go through the Integer constructor, so a
        // non-numeric value throws NumberFormatException.
        if (key.equalsIgnoreCase("ANIM_TYPE"))
            mAnimationData.setAnimationType(ThemeUtils.getInt(value));
        else if (key.equalsIgnoreCase("IP_TYPE"))
            ;
        else if (key.equalsIgnoreCase("ANIM_IMAGE")) {
            // A value such as "a,b,c" yields three frame tags, a frame count of 3 and three
            // ImageIcons in the same order.
            String[] drawableStrings = ThemeUtils.splitString(value, ",");
            int len = drawableStrings.length;
            // ANIM_IMAGE_NUM also sets this count, and Properties keys arrive in hash order, so
            // whichever of the two keys is applied last decides the stored count.
            mAnimationData.setAnimationDrawableNum(len);
            // The image parser receives this parser's layout type and the default layout resource
            // folder before any lookup, so every frame resolves against that folder.
            mImageParser.setParserObject(layoutType);
            mImageParser.setThemeDir(ManageUtils.getDefaultThemeFilePath(1) + ManageUtils.getDefaultLayoutResFilePath());
            ImageIcon[] mDrawables = new ImageIcon[len];
            for (int k = 0; k < len; k++) {
                ImageData imageData = mImageParser.getParserResult(drawableStrings[k]);
                // The shared pool is keyed by image tag, so a frame tag already present is
                // replaced by the newly parsed ImageData.
                ManageUtils.imageDataPoolMap.put(drawableStrings[k], imageData);
                mDrawables[k] = new ImageIcon(ManageUtils.getDefaultThemeFilePath(1) + ManageUtils.getDefaultLayoutResFilePath()
                        + imageData.getImageSrcName());
            }
            mAnimationData.setAnimationDrawables(mDrawables);
        } else if (key.equalsIgnoreCase("ANIM_IMAGE_NUM"))
            mAnimationData.setAnimationDrawableNum(ThemeUtils.getInt(value));
        else if (key.equalsIgnoreCase("SHARE_IP"))
            mAnimationData.setShareInterpolator(ThemeUtils.getBool(value));
        else if (key.equalsIgnoreCase("DURATION"))
            mAnimationData.setDuration(ThemeUtils.getInt(value));
        else if (key.equalsIgnoreCase("REPEAT_CNT"))
            mAnimationData.setRepeatCount(new Integer(value).intValue());
        else if (key.equalsIgnoreCase("START_OFFSET"))
            mAnimationData.setStartOffset(new Integer(value).intValue());
        else if (key.equalsIgnoreCase("FILL_AFTER"))
            mAnimationData.setFillAfter(ThemeUtils.getBool(value));
        else
            return false;
        return true;
    }

    @Override
    protected boolean parserProperty(String key, String value, boolean landscape, boolean flag) {
        // This variant handles no keys for animations.
        return false;
    }

    @Override
    public Object getParserResult(String tag) {
        // A null properties map means animation.ini was not loaded, so it is treated the same as
        // an unknown tag.
        Properties props = null == mPropertiesMap ? null : mPropertiesMap.get(tag);

        // A missing animation.ini, or a missing or empty tag, returns null and leaves the current
        // data untouched.
        if (null == props || props.isEmpty()) {
            return null;
        }

        // Each tag gets its own data object, so a tag's result keeps no values of an earlier tag.
        newAnimationData();

        // The tag is set before the keys are applied, so it is present even when every key is
        // unknown.
        mAnimationData.setmAnimationTag(tag);
        for (Iterator<Object> iter = props.keySet().iterator(); iter.hasNext();) {
            String key = (String) iter.next();
            String value = props.getProperty(key);
            // Landscape is always passed as false here, and the boolean result is ignored, so
            // unknown keys are silently skipped.
            parserProperty(key, value, false);
        }
        return mAnimationData;
    }

    /**
     * Only layoutType is kept; the landscape argument is not used, and the value is also passed on
     * to the base class's setParserObject.
     */
    public void setParserObject(boolean landscape, int layoutType) {
        this.layoutType = layoutType;
        this.setParserObject(this.layoutType);
    }
}
