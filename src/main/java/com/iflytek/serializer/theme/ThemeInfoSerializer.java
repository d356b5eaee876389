/*
 * Builds the single THEME_INFO section from the theme info in LayoutDataPool and renders it as INI
 * text. genThemeInfo copies the metadata into string attributes and also hands the preview image
 * to the listener, so setListener must be called first. toIniString returns an empty string until
 * genThemeInfo has run. genThemeInfo returns the serializer's own map, not a copy.
 */
package com.iflytek.serializer.theme;

import com.iflytek.serializer.interfaces.ISerializerListener;
import com.iflytek.serializer.interfaces.Iniable;
import com.iflytek.skintool.domin.DataType;
import com.iflytek.skintool.model.pool.LayoutDataPool;
import com.iflytek.skintool.util.SkinUtils;
import com.iflytek.skintool.util.ThemeUtils;

import java.util.Map;
import java.util.TreeMap;

public class ThemeInfoSerializer implements Iniable{
	
	ISerializerListener mListener;
	/**
	 * Only genThemeInfo fills this map, always under the key "THEME_INFO", so it holds at most one
	 * section.
	 */
	private TreeMap<String,TreeMap<String,String>> mProps = new TreeMap<String,TreeMap<String,String>>();
	public void setListener(ISerializerListener listener) {
		this.mListener = listener;
	}
	
	public TreeMap<String, TreeMap<String, String>> genThemeInfo() {
		
		TreeMap<String, String> attr = new TreeMap<String, String>();
		attr.put("PLATFORM", LayoutDataPool.getThemeInfo().getPlatform());
		attr.put("NAME", LayoutDataPool.getThemeInfo().getName());
		attr.put("AUTHOR", LayoutDataPool.getThemeInfo().getAuthor());
		// The float version goes through Float.toString; for example, 1.5f becomes "1.5".
		attr.put("VERSION", Float.toString(LayoutDataPool.getThemeInfo().getVersion()));
		attr.put("PREVIEW", LayoutDataPool.getThemeInfo().getPreviewName());
		// The return value of redirect is not kept; the PREVIEW attribute holds just the plain
		// preview name.
		mListener.redirect(DataType.TYPE_IMAGEOBJECT_DATA, LayoutDataPool.getThemeInfo().getPreviewName(), LayoutDataPool.getThemeInfo().getPreviewImage());
		attr.put("RESOLUTION",  ThemeUtils.mergeStrings(LayoutDataPool.getThemeInfo().getResolution()));
		attr.put("DEFAULT_RES", LayoutDataPool.getThemeInfo().getDefaultRes());
		attr.put("LAYOUT_SUPPORT", LayoutDataPool.getThemeInfo().getmLayoutSupport());
		attr.put("ID", LayoutDataPool.getThemeInfo().getID());
		attr.put("DESCRIPTION", LayoutDataPool.getThemeInfo().getDescription());
		attr.put("THEME_ALPHA", Integer.toString(LayoutDataPool.getThemeInfo().getAlpha()));
		attr.put("TYPE",Integer.toString(LayoutDataPool.getThemeInfo().getmType()));
		attr.put("FROM", LayoutDataPool.getThemeInfo().getFrom());
		// Calling genThemeInfo again replaces the earlier THEME_INFO section.
		mProps.put("THEME_INFO", attr);
		
		return mProps;
	}

	@Override
	public String toIniString() {

		StringBuffer sb = new StringBuffer();
		
		if(mProps==null || mProps.size()==0){
			return "";
		}
		
		// Each section is written as a header line followed by its key/value lines, with keys in
		// sorted order.
		for(Map.Entry<String,  TreeMap<String, String>> entrySets : mProps.entrySet())
		{
			SkinUtils.stringMerge(sb, entrySets.getKey());
			for(Map.Entry<String,String> entry : entrySets.getValue().entrySet())
			{
				SkinUtils.stringMerge(sb, entry.getKey(),entry.getValue());
			}
		}
		return sb.toString();

	}
}
