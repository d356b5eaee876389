/*
 * Maps area-like layout objects to section keys, choosing the case by runtime type. A SelectorData
 * stores each child in this serializer's own sections through the tagged overload and lists the
 * returned tags. An AreaData writes its scalar keys, gets reference strings from the listener for
 * styles, dimens, animations and key templates, and stores each row in a private
 * RowDataSerializer. A SlidableAreaData adds fade and slide keys. setListener must be called
 * before serializing, since most branches call mListener.
 */
package com.iflytek.serializer.layout;

import com.iflytek.serializer.common.AbstractBaseSerializer;
import com.iflytek.serializer.interfaces.ISerializerListener;
import com.iflytek.serializer.utils.SerializerUtil;
import com.iflytek.skintool.domin.DataType;
import com.iflytek.skintool.domin.ThemeAttrType;
import com.iflytek.skintool.model.common.BaseData;
import com.iflytek.skintool.model.layout.AreaData;
import com.iflytek.skintool.model.layout.RowData;
import com.iflytek.skintool.model.layout.SelectorData;
import com.iflytek.skintool.model.layout.SlidableAreaData;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class AreaDataSerializer extends
		AbstractBaseSerializer<BaseData> {

    /**
     * Holds row sections apart from the area sections; it gets the same listener through
     * setListener and its text is appended in toIniString.
     */
    private RowDataSerializer mRowDataSerializer = new RowDataSerializer();
    
    @Override
	public void setListener(ISerializerListener listener) {
		super.setListener(listener);
		// Passes the listener on so row serialization reports to the same callback.
		mRowDataSerializer.setListener(listener);
	}

    @Override
    public TreeMap<String, String> writeto(BaseData object) {
        // Kept for the slidable and up-fade reference names built below.
        String tag = object.getTag();
        /**
         * 选择器
         */
        if(object instanceof SelectorData){
            ArrayList<String> selectorStr = new ArrayList<String>();
            List<BaseData> dataSet = ((SelectorData) object).getDataSet();
            for(BaseData data : dataSet){
                // Each child is stored in this same mProps under its own tag. If that tag is
                // already there, isExist skips the write but the tag is still returned and listed,
                // so a child shared by two selectors is written once. Nested selectors recurse
                // through writeto.
                String selectorDataTag = serializeData(DataType.TYPE_AREA_DATA, data.getTag(),data);
                selectorStr.add(selectorDataTag);
            }
            TreeMap<String, String> attr = new TreeMap<String, String>();
            /**
             * 不同状态下的区域
             */
            if (selectorStr.size() > 0){
                attr.put("SELECTOR", SerializerUtil.array2str(selectorStr, ","));
            }
            /**
             * 专门的dimens
             */
            if (object.getDimensData() != null){
                // Unlike the AreaData branch, the dimens reference name is the bare tag: tag "Btn"
                // gives "Btn" here but "Dimens_Btn" below.
                attr.put("DIMENS", mListener.redirect(DataType.TYPE_DIMENS_DATA,
                        object.getTag(), object.getDimensData()));
            }
            return attr;
        } 
        else{
           
            TreeMap<String, String> attr = new TreeMap<String, String>();
        
            // This check and the SlidableAreaData one below are independent; if an object passes
            // both, the slidable branch runs second and its UP_FADE_STYLE and UP_FADE_DIMENS
            // values replace the ones written here.
            if (object instanceof AreaData){
                /**
                 * 样式表
                 */
                if(object.getStyle() != null){
                    // The listener's reply, not the style itself, is stored; for tag "Top" the
                    // name passed is "Style_Top".
                    attr.put("STYLE", mListener.redirect(DataType.TYPE_STYLE_DATA,
                            "Style_" + object.getTag(),object.getStyle()));
                }
                /**
                 * 专门的dimens
                 */
                if (object.getDimensData() != null){
                    attr.put("DIMENS", mListener.redirect(DataType.TYPE_DIMENS_DATA,
                            "Dimens_" + object.getTag(), object.getDimensData()));
                }
                /**
                 * 模式
                 */
                if(((AreaData)object).getAttrModeStr() != null){
                    attr.put("MODE", ((AreaData)object).getAttrModeStr());
                }
                /**
                 * 分隔样式表
                 */
                if (((AreaData)object).getSeparatorStyleData() != null){
                    attr.put("SEPARATOR_STYLE", mListener.redirect(DataType.TYPE_STYLE_DATA,
                            "Style_" + object.getTag() + "_Separator",
                            ((AreaData)object).getSeparatorStyleData()));
                }
                /**
                 * 分隔dimens样表
                 */
                if (((AreaData)object).getSeparatorDimensData() != null){
                    attr.put("SEPARATOR_DIMENS", mListener.redirect(DataType.TYPE_DIMENS_DATA,
                            "Dimens_" + object.getTag() + "_Separator",
                            ((AreaData)object).getSeparatorDimensData()));
                }
                /**
                 * 分隔的布局方式
                 */
                attr.put("SEPARATOR_LAYOUT", ((AreaData)object).getSeparatorLayoutType().ordinal() + "");
                /**
                 * 区域对象的布局
                 */
                attr.put("LAYOUT", object.getLayoutType().ordinal() + "");
                /**
                 * 行对象
                 */
                if(((AreaData)object).getRowSet() != null){
                    // Rows go to mRowDataSerializer, not this serializer, and ROW_SET lists the
                    // tags it returns in row order; a non-null empty row list still writes
                    // ROW_SET.
                    ArrayList<String> rowSetStr = new ArrayList<String>();
                    List<RowData> rowSet = ((AreaData)object).getRowSet();
                    for(RowData data : rowSet){
                        String rowDataTag = mRowDataSerializer.serializeData(DataType.TYPE_ROW_DATA, data.getTag(),data);
                        rowSetStr.add(rowDataTag);
                    }
                    attr.put("ROW_SET",SerializerUtil.array2str(rowSetStr, ","));
                }
                /**
                 * 区域内容
                 */
                if ((((AreaData)object).getContents())!=null)
                {
                    attr.put("CONTENT", SerializerUtil.array2str(((AreaData)object).getContents(), ","));
                }
                /**
                 * 区域类型
                 */
                if(((AreaData)object).getAreaType() != 0){
                	// An area type of 0 is left out.
                	attr.put("AREA_TYPE", ((AreaData)object).getAreaType() + "");
                }
                /**
                 * 弹出动效
                 */
                if (((AreaData)object).getAnimation() != null){
                    attr.put("ANIMATION", mListener.redirect(DataType.TYPE_ANIMATION_DATA, 
                    		"Anim_" + object.getTag(),((AreaData)object).getAnimation()));
                }
                /**
                 * 上方渐灭的区域布局
                 */
                if (((AreaData)object).getUp_Fade_Dimens() != null) {
                	// The names differ by one underscore: for tag "A" the dimens name is
                	// "Style_Up_Fade_A" and the style name below is "Style_Up_FadeA".
                	attr.put("UP_FADE_DIMENS", this.mListener.redirect(
                    		DataType.TYPE_DIMENS_DATA, "Style_Up_Fade_" + tag,
                    		((AreaData)object).getUp_Fade_Dimens()));
                }
                /**
                 * 上方渐灭的区域样式
                 */
                if (((AreaData)object).getUp_Fade_Style() != null) {
                	attr.put("UP_FADE_STYLE",
                            this.mListener.redirect(
                            		DataType.TYPE_STYLE_DATA, 
                            		"Style_Up_Fade" + tag,
                            		((AreaData)object).getUp_Fade_Style()));
                }
                /**
                 * 按键属性模板
                 */
                if (((AreaData)object).getKeyAttribute() != null) {
                	attr.put("KEY_TEMPLATE",
                                this.mListener.redirect(
                                		DataType.TYPE_KEY_DATA, 
                                		"Key_" + object.getTag(),
                                		((AreaData)object).getKeyAttribute()));
                }
                /**
                 * 样式适用范围
                 */
                attr.put("STYLE_TYPE", (object.getThemeType() & ~ThemeAttrType.AREA) + "");
            }
            if(object instanceof SlidableAreaData){
                /**
                 * 上方渐灭的样式
                 */
                if (((SlidableAreaData)object).getFadeUpStyleData() != null)
                {
                    attr.put("UP_FADE_STYLE", mListener.redirect(DataType.TYPE_STYLE_DATA, 
                            "UP_FADE_STYLE_" + tag,((SlidableAreaData)object).getFadeUpStyleData()));
                }
                /**
                 * 上方渐灭的区域宽度
                 */
                if (((SlidableAreaData)object).getFadeUpDimensData() != null)
                {
                    attr.put("UP_FADE_DIMENS", mListener.redirect(DataType.TYPE_DIMENS_DATA,
                            "UP_FADE_DIMENS_" + tag,
                            ((SlidableAreaData)object).getFadeUpDimensData()));
                }
                /**
                 * 下方渐灭的样式
                 */
                if (((SlidableAreaData)object).getFadeDownStyleData() != null)
                {
                    attr.put("DOWN_FADE_STYLE", mListener.redirect(DataType.TYPE_STYLE_DATA,
                            "DOWN_FADE_STYLE_" + tag,
                            ((SlidableAreaData)object).getFadeDownStyleData()));
                }
                /**
                 * 下方渐灭的区域宽度
                 */
                if (((SlidableAreaData)object).getFadeDownDimensData() != null)
                {
                    attr.put("DOWN_FADE_DIMENS", mListener.redirect(DataType.TYPE_DIMENS_DATA,
                            "DOWN_FADE_DIMENS_" + tag,
                            ((SlidableAreaData)object).getFadeDownDimensData()));
                }
                
                /**
                 * 滑动动画
                 */
                if(((AreaData)object).getAnimation() != null){
                    attr.put("AREA_SLIP_ANIM", mListener.redirect(DataType.TYPE_ANIMATION_DATA,
                            "AREA_SLIP_ANIM_" + tag, ((AreaData)object).getAnimation()));
                }
            }
            return attr;
        }
    }
    
    public String toIniString(){
    	// Area sections come first in tag order, then all row sections in theirs; the two sets are
    	// not merged or interleaved.
    	StringBuffer sb = new StringBuffer();
    	sb.append(super.toIniString());
    	sb.append(mRowDataSerializer.toIniString());
		return sb.toString();
    }

	@Override
	public boolean isExist(BaseData data) {
		// Compares the object's own tag, which the tagged overload also uses as the key, so
		// selector children match. serializeData(BaseData) stores under "Area_" plus the size, so
		// there it matches only when the object's tag equals such a key.
		if(mProps.containsKey(data.getTag())){
			return true;
		}
		return false;
	}

    @Override
    public String getTag(BaseData data) {
        // Ignores the object: with three sections stored the next default tag is "Area_3".
        return "Area_" + mProps.size();
    }
	
}
