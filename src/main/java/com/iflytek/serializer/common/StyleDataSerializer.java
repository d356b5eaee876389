/*
 * Maps a StyleData to text, color, image, alignment and border keys, omitting each one that is
 * null, zero or its default. Colors go through SerializerUtil.getColorStr and enums are written as
 * ordinals. The image goes to the listener, and its returned string becomes the IMAGE value, so
 * setListener must be called before writeto. Sections are keyed by the style's own tag.
 */
package com.iflytek.serializer.common;

import com.iflytek.serializer.utils.SerializerUtil;
import com.iflytek.skintool.domin.DataType;
import com.iflytek.skintool.domin.DisplayConst;
import com.iflytek.skintool.model.common.StyleData;

import java.util.TreeMap;

public class StyleDataSerializer extends
        AbstractBaseSerializer<StyleData> {

    @Override
    public boolean isExist(StyleData data) {
        // Always false, so every serializeData(StyleData) call writes, and a repeated tag replaces
        // the earlier section.
        return false;
    }

    @Override
    public TreeMap<String, String> writeto(StyleData styleData) {
        TreeMap<String, String> attr = new TreeMap<String, String>();
        /**
         * 文本大小
         */
        if (styleData.getTextSizeStr() != null) {
            // Written as read: getTextSize() holds the value divided by 1.23 for the preview.
            attr.put("TEXT_SIZE", styleData.getTextSizeStr());
        }
        /**
         * 文字颜色
         */
        if (styleData.getTextColor() != 0) {
            attr.put("TEXT_COLOR", SerializerUtil.getColorStr(styleData
                    .getTextColor()));
        }
        /**
         * 文本风格
         */
        if (styleData.getTextStyle() != null && styleData.getTextStyle() != StyleData.TextStyle.NORMAL) {
            // NORMAL is treated as the default and omitted, as is null.
            attr.put("TEXT_STYLE", styleData
                    .getTextStyle().ordinal()
                    + "");
        }
        /**
         * 图片对应的名字
         */
        if (styleData.getImageTag() != null) {
            // With no listener set this throws NullPointerException; the image tag and data are
            // passed along and the listener's reply is stored.
            attr.put("IMAGE", mListener.redirect(DataType.TYPE_IMAGEOBJECT_DATA,
                    styleData.getImageTag(), styleData.getImageData()));
        }
        /**
         * 背景颜色
         */
        if (styleData.getBgColor() != DisplayConst.DEFAULT_COLOR) {
            // The default here is DisplayConst.DEFAULT_COLOR, not zero as for the other colors.
            attr.put("BG_COLOR", SerializerUtil.getColorStr(styleData
                    .getBgColor()));
        }
        /**
         * 图片染色的颜色
         */
        if (styleData.getImageColor() != 0) {
            attr.put("IMAGE_COLOR", SerializerUtil
                    .getColorStr(styleData.getImageColor()));
        }
        /**
         * 图片透明度
         */
        if (styleData.getImageAlpha() != 0) {
            // An alpha of 0 is left out rather than written.
            attr.put("ALPHA", Integer.toString(styleData.getImageAlpha()));
        }
        /**
         * 文字对齐
         */
        if (styleData.getTextAlign() != null) {
            attr.put("TEXT_ALIGN", Integer.toString(styleData
                    .getTextAlign().ordinal()));
        }
        /**
         * 文字浮动
         */
        if (styleData.getTextFloat() != null) {
            attr.put("TEXT_FLOAT", styleData
                    .getTextFloat().ordinal()
                    + "");
        }
        /**
         * 边框颜色
         */
        if (styleData.getBorderColor() != 0) {
            attr.put("BORDER_COLOR", SerializerUtil
                    .getColorStr(styleData.getBorderColor()));
        }
        return attr;
    }

    @Override
    public String getTag(StyleData data) {
        return data.getTag();
    }
}
