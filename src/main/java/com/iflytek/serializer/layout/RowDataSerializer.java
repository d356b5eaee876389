/*
 * Serializes a row into a sorted attribute map: its layout ordinal, the strings returned for each
 * of its keys, and optional style and dimension references. Every nested object is written through
 * the listener, and the map stores only the returned strings.
 */
package com.iflytek.serializer.layout;

import com.iflytek.serializer.common.AbstractBaseSerializer;
import com.iflytek.serializer.utils.SerializerUtil;
import com.iflytek.skintool.domin.DataType;
import com.iflytek.skintool.model.common.BaseData;
import com.iflytek.skintool.model.layout.RowData;

import java.util.ArrayList;
import java.util.TreeMap;

public class RowDataSerializer extends AbstractBaseSerializer<RowData> {

    @Override
    public TreeMap<String, String> writeto(RowData object) {
        String tag= object.getTag();
        TreeMap<String, String> attr = new TreeMap<String, String>();
        attr.put("LAYOUT", object.getLayoutType().ordinal()+"");
        
        // A null key set omits KEY_SET. Otherwise each key is redirected as key data under its own
        // tag, and the results are combined by array2str in row order.
        ArrayList<BaseData> keySet = (ArrayList<BaseData>) object.getKeySet();

        if (keySet != null) {
            ArrayList<String> keySets = new ArrayList<String>();
            for(BaseData data : keySet){
                keySets.add(mListener.redirect(DataType.TYPE_KEY_DATA, data.getTag(), data));
            }
            attr.put("KEY_SET", SerializerUtil.array2str(keySets, ","));
        }
        
        if(object.getStyle() != null) {
            // The style name is STYLE_ followed by the row tag, so row r1 gives STYLE_r1.
            attr.put("STYLE", mListener.redirect(DataType.TYPE_STYLE_DATA, "STYLE_"+tag, object.getStyle()));
        }
        
        if(object.getDimensData() != null) {
            attr.put("DIMENS", mListener.redirect(DataType.TYPE_DIMENS_DATA, "Dimens_"+tag, object.getDimensData()));
        }
        return attr;
    }
    
    @Override
    public String getTag(RowData data) {
        return data.getTag();
    }

}
