/*
 * Serializes keyboard data into a sorted attribute map by runtime type. A SelectorData yields its
 * children serialized again with the keyboard data type. A KeyboardData yields LAYOUT and
 * STYLE_TYPE and, where present, references for style, dimensions, areas and mode, each obtained
 * from the listener's redirect. Here the style, dimension and area entries are written only when
 * their source is non-null. Other types give an empty map.
 */
package com.iflytek.serializer.layout;

import com.iflytek.serializer.common.AbstractBaseSerializer;
import com.iflytek.serializer.utils.SerializerUtil;
import com.iflytek.skintool.domin.DataType;
import com.iflytek.skintool.model.common.BaseData;
import com.iflytek.skintool.model.layout.KeyboardData;
import com.iflytek.skintool.model.layout.SelectorData;

import java.util.ArrayList;
import java.util.TreeMap;

public class KeyBoardDataSerializer extends AbstractBaseSerializer<BaseData> {
    
    @Override
    public TreeMap<String, String> writeto(BaseData object) {
        // The tag is read once and reused to build the Style_ and Dimens_ names, so tag kb gives
        // Style_kb and Dimens_kb.
        String tag  = object.getTag();
        if (object instanceof SelectorData){
            ArrayList<String> selectorStr  = new ArrayList<String>();
            for(BaseData data: ((SelectorData) object).getDataSet()){
                selectorStr.add(serializeData(DataType.TYPE_KEYBOARD_DATA, data.getTag(), data));
            }
            TreeMap<String, String> attr = new TreeMap<String, String>();
            // An empty selector data set leaves SELECTOR out instead of writing an empty value.
            if(selectorStr.size() > 0){
                attr.put("SELECTOR", SerializerUtil.array2str(selectorStr, ","));
            }
            if(object.getDimensData() != null){
                attr.put("DIMENS", mListener.redirect(DataType.TYPE_DIMENS_DATA, "Dimens_"+tag, object.getDimensData()));
            }
            return attr;
        }else if(object instanceof KeyboardData) {
            TreeMap<String, String> attr = new TreeMap<String, String>();
        	if(object.getStyle()!=null) {
                attr.put("STYLE", mListener.redirect(DataType.TYPE_STYLE_DATA, "Style_"+tag, object.getStyle()));
                
            }
            if(object.getDimensData() != null) {
                attr.put("DIMENS", mListener.redirect(DataType.TYPE_DIMENS_DATA, "Dimens_"+tag, object.getDimensData()));
            }
            // LAYOUT is the enum ordinal as text, so the layout type must be non-null.
            attr.put("LAYOUT", ""+object.getLayoutType().ordinal());
            //处理Row等数据序列化
            ArrayList<BaseData> areaSet = (ArrayList<BaseData>) ((KeyboardData) object).getAreaDataSet();

            // A null area set omits AREA_SET, while an empty one still writes the key with
            // whatever array2str returns for an empty list.
            if (areaSet != null){
                ArrayList<String> areaSetStr = new ArrayList<String>();

                // Each area is redirected as area data under its own tag, and the returned strings
                // keep the area order.
                for (BaseData data: areaSet){
                	areaSetStr.add(mListener.redirect(DataType.TYPE_AREA_DATA, data.getTag(), data));
                }
                attr.put("AREA_SET", SerializerUtil.array2str(areaSetStr, ","));
            }

            if (((KeyboardData) object).getShowModeStr()!=null)
                attr.put("MODE", ((KeyboardData) object).getShowModeStr());

            attr.put("STYLE_TYPE", Integer.toString(object.getThemeType()));
            return attr;
        }
        return new TreeMap<String, String>();
    }
    
    @Override
    public String getTag(BaseData data) {
        return data.getTag();
    }

}
