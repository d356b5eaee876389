/*
 * Converts composing-area data into a sorted attribute map. The text size and one text color per
 * composing state come from the foreground styles, and the background supplies a color and an
 * optional image that is passed on to the listener.
 */
package com.iflytek.serializer.layout;

import com.iflytek.serializer.common.AbstractBaseSerializer;
import com.iflytek.serializer.utils.SerializerUtil;
import com.iflytek.skintool.domin.ComposingState;
import com.iflytek.skintool.domin.DataType;
import com.iflytek.skintool.model.layout.ComposingData;

import java.util.TreeMap;

public class ComposingDataSerializer extends AbstractBaseSerializer<ComposingData> {

    @Override
    public TreeMap<String, String> writeto(ComposingData object) {
         TreeMap<String, String> attr = new TreeMap<String, String>();
         // TEXT_SIZE is taken from the NORMAL foreground style only, so without that style the
         // size is omitted.
         if (object.getExactForegroundStyle(ComposingState.NORMAL) != null){
             attr.put("TEXT_SIZE", object.getExactForegroundStyle(ComposingState.NORMAL).getTextSizeStr());
         }
         // The image is handed to the listener under its own tag, and IMAGE records that tag
         // directly rather than the value redirect returns.
         if (object.getBackgroundStyle().getImageTag()!= null) {
        	 attr.put("IMAGE", object.getBackgroundStyle().getImageTag());
        	 mListener.redirect(DataType.TYPE_IMAGEOBJECT_DATA, object.getBackgroundStyle().getImageTag(), object.getBackgroundStyle().getImage());
         }      
         
         // BG_COLOR is always written, so getBackgroundStyle must return a non-null style for
         // every object passed in.
         attr.put("BG_COLOR",  SerializerUtil.getColorStr(object.getBackgroundStyle().getBgColor()));
         
         // Each text color is written only when its foreground style exists.
         if (object.getExactForegroundStyle(ComposingState.FIXED) != null){
             attr.put("COMPOSING_TEXT_COLOR_FIXED", SerializerUtil.getColorStr(object.getExactForegroundStyle(ComposingState.FIXED).getTextColor()));
         }
         if (object.getExactForegroundStyle(ComposingState.NORMAL) != null){
             attr.put("COMPOSING_TEXT_COLOR_VALID", SerializerUtil.getColorStr(object.getExactForegroundStyle(ComposingState.NORMAL).getTextColor()));
         }
         if (object.getExactForegroundStyle(ComposingState.INVALID) != null){
             attr.put("COMPOSING_TEXT_COLOR_INVALID", SerializerUtil.getColorStr(object.getExactForegroundStyle(ComposingState.INVALID).getTextColor()));
         }
         return attr;
    }

    @Override
    public String getTag(ComposingData data) {
        return data.getTag();
    }
}
