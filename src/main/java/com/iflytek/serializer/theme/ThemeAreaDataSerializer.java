/*
 * Writes a ThemeAreaData as an attribute map: its TYPE list comma-joined, each style it has
 * redirected under that style's own tag, and its animation redirected under the animation tag.
 * isExist matches areas by their joined TYPE string rather than by tag. getTag falls back to a
 * name built from the count of stored sections.
 */
package com.iflytek.serializer.theme;

import com.iflytek.serializer.common.AbstractBaseSerializer;
import com.iflytek.serializer.utils.SerializerUtil;
import com.iflytek.skintool.domin.DataType;
import com.iflytek.skintool.model.theme.ThemeAreaData;

import java.util.Collection;
import java.util.TreeMap;

public class ThemeAreaDataSerializer  extends AbstractBaseSerializer<ThemeAreaData>{


	@Override
	public TreeMap<String, String> writeto(ThemeAreaData data) {

		TreeMap<String, String> attr = new TreeMap<String, String>();
		// Each attribute is written only when its source is present, so an area with no styles
		// ends up with TYPE alone, or an empty map.
		if(data.getTypeAttr()!=null)
		{
			attr.put("TYPE", SerializerUtil.array2str(data.getTypeAttr(), ","));
		}
		if(data.getBackgroundStyle()!=null)
		{
			attr.put("STYLE", mListener.redirect(DataType.TYPE_STYLE_DATA, data.getBackgroundStyle().getTag(), data.getBackgroundStyle()));
		}
		if(data.getUpFadeStyle()!=null)
		{
			attr.put("UP_FADE_STYLE", mListener.redirect(DataType.TYPE_STYLE_DATA, data.getUpFadeStyle().getTag(), data.getUpFadeStyle()));
		}
		if(data.getDownFadeStyle()!=null)
		{
			attr.put("DOWN_FADE_STYLE", mListener.redirect(DataType.TYPE_STYLE_DATA, data.getDownFadeStyle().getTag(), data.getDownFadeStyle()));
		}
		if(data.getSeparatorStyle()!=null)
		{
			attr.put("SEPARATOR_STYLE", mListener.redirect(DataType.TYPE_STYLE_DATA, data.getSeparatorStyle().getTag(), data.getSeparatorStyle()));
		}

		if(data.getThemeAnimationData()!=null)
		{
			attr.put("ANIMATION", mListener.redirect(DataType.TYPE_ANIMATION_DATA, data.getThemeAnimationData().getmAnimationTag(), data.getThemeAnimationData()));
		}
		return attr;
	}

	@Override
	public boolean isExist(ThemeAreaData data) {
		
		// Two areas count as the same when their joined TYPE strings are equal; for example, type
		// {"a","b"} matches a stored section whose TYPE is "a,b". A null joined string counts as
		// no match.
		if(mProps.size()==0){
			return false;
		}else {
			Collection<TreeMap<String, String>> values = mProps.values();
			String  typeStr = SerializerUtil.array2str(data.getTypeAttr(), ",");
			if(typeStr==null){
				return false;
			}
			for(TreeMap<String, String> treeMap:values){
			
				if(typeStr.equals(treeMap.get("TYPE"))){
					return true;
				}
			}
		}
		return false;
	}

	@Override
	public String getTag(ThemeAreaData data) {
		if(data.getmThemeAreaTag()!=null)
		{
			return data.getmThemeAreaTag();
		}
		// The fallback name counts the sections stored so far; with 3 stored, the next untagged
		// area becomes "Area_3".
		return "Area_"+mProps.size();
	}
}
