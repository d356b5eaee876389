/*
 * Writes a ThemeBalloonData as a redirected STYLE plus its comma-joined TYPE. isExist matches by
 * tag among the stored section names. A balloon with a null tag never matches, because isExist
 * compares against getTag() directly and not against the fallback name.
 */
package com.iflytek.serializer.theme;

import com.iflytek.serializer.common.AbstractBaseSerializer;
import com.iflytek.serializer.utils.SerializerUtil;
import com.iflytek.skintool.domin.DataType;
import com.iflytek.skintool.model.theme.ThemeBalloonData;

import java.util.Collection;
import java.util.TreeMap;

public class ThemeBallonDataSerializer extends AbstractBaseSerializer<ThemeBalloonData>{

	@Override
	public TreeMap<String, String> writeto(ThemeBalloonData data) {

		TreeMap<String, String> attr = new TreeMap<String, String>();
		if(data.getStyleData()!=null)
		{
			attr.put("STYLE", mListener.redirect(DataType.TYPE_STYLE_DATA, data.getStyleData().getTag(), data.getStyleData()));
		}
		if(data.getmTypeAttr()!=null)
		{
			attr.put("TYPE", SerializerUtil.array2str(data.getmTypeAttr(), ","));
		}
		return attr;
	}

	@Override
	public boolean isExist(ThemeBalloonData data) {
		if(mProps.size()==0){
			return false;
		}
		String str = data.getTag();
		Collection<String> keys = mProps.keySet();
		for (String string : keys) {
			if (string.equals(str)) {
				return true;
			}
		}
		return false;
	}

	@Override
	public String getTag(ThemeBalloonData data) {
		if(data.getTag()!=null)
		{
			return data.getTag();
		}
		// The fallback name counts the sections stored so far, for example "Ballon_2" after two
		// sections.
		return "Ballon_"+mProps.size();
	}
	
}
