/*
 * Turns a candidate-bar object into a sorted attribute map, choosing the output by runtime type. A
 * SelectorData becomes the list of its children, each serialized again as candidate data. A
 * KeyboardData becomes references to its style, dimensions, areas and mode, each nested object
 * handed to the listener's redirect and replaced by the string that call returns. Any other
 * BaseData yields an empty map.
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

public class CandidateDataSerializer extends AbstractBaseSerializer<BaseData> {
    
    @Override
    public TreeMap<String, String> writeto(BaseData object) {
        if (object instanceof SelectorData){
            // Each child of the selector is serialized under its own tag with the candidate data
            // type, and the returned strings keep the data-set order.
            ArrayList<String> selectorStr = new ArrayList<String>();
            for(BaseData data: ((SelectorData) object).getDataSet()){
                selectorStr.add(serializeData(DataType.TYPE_CANDIDATE_DATA, data.getTag(), data));
            }

            TreeMap<String, String> attr = new TreeMap<String, String>();
            // An empty data set leaves SELECTOR out of the map rather than writing an empty value.
            if(selectorStr.size() > 0){
                attr.put("SELECTOR", SerializerUtil.array2str(selectorStr, ","));
            }
            // Dimensions are optional for a selector, so DIMENS is written only when they are
            // present.
            if(object.getDimensData() != null){
                attr.put("DIMENS", mListener.redirect(DataType.TYPE_DIMENS_DATA, "Style_"+ object.getTag(), object.getDimensData()));
            }
            return attr;
        }else if(object instanceof KeyboardData) {
            TreeMap<String, String> attr = new TreeMap<String, String>();
            // In this branch style, dimensions and the area set are read without null checks, so a
            // KeyboardData reaching here needs all three.
            attr.put("STYLE", mListener.redirect(DataType.TYPE_STYLE_DATA, "Style_"+ object.getTag(), object.getStyle()));
            attr.put("DIMENS", mListener.redirect(DataType.TYPE_DIMENS_DATA, "Dimens_"+ object.getTag(), object.getDimensData()));
            // LAYOUT stores the enum ordinal, so a layout type at position 2 is written as "2".
            attr.put("LAYOUT", ""+object.getLayoutType().ordinal());
            ArrayList<BaseData> areaSet = (ArrayList<BaseData>)((KeyboardData) object).getAreaDataSet();
            ArrayList<String> areaSetStr = new ArrayList<String>();

            for (BaseData data: areaSet){
                areaSetStr.add(mListener.redirect(DataType.TYPE_AREA_DATA, data.getTag(), data));
            }
            attr.put("AREA_SET", SerializerUtil.array2str(areaSetStr, ","));

            if (((KeyboardData) object).getShowModeStr() != null)
                attr.put("MODE", ((KeyboardData) object).getShowModeStr());
            attr.put("STYLE_TYPE", Integer.toString(object.getThemeType()));
            return attr;
        } else {
            return new TreeMap<String, String>();
        }
    }
    
    @Override
    public String getTag(BaseData data) {
        return data.getTag();
    }
    
    
}
