/*
 * Writes a ComposingData as TYPE and background STYLE attributes, and gathers its foreground
 * styles for three composing states into a separate section. That section is named
 * "For_State_Composing_<n>", where n is the number of sections stored when writeto began.
 * toIniString prints the base output first and then every collected state section. isExist matches
 * composing data by its joined TYPE string.
 */
package com.iflytek.serializer.theme;

import com.iflytek.serializer.common.AbstractBaseSerializer;
import com.iflytek.serializer.utils.SerializerUtil;
import com.iflytek.skintool.domin.ComposingState;
import com.iflytek.skintool.domin.DataType;
import com.iflytek.skintool.model.common.StyleData;
import com.iflytek.skintool.model.layout.ComposingData;
import com.iflytek.skintool.util.SkinUtils;

import java.util.Collection;
import java.util.Map;
import java.util.TreeMap;

public class ThemeComposingDataSerializer extends AbstractBaseSerializer<ComposingData> {

	/**
	 * This array is parallel to the names below; the NORMAL state is written under the name
	 * "VALID".
	 */
	int COMPOSING_STATES[] = new int[] { ComposingState.NORMAL, ComposingState.FIXED, ComposingState.INVALID, };
	
	String COMPOSING_STATES_STRS[] = new String[] { "VALID", "FIXED", "INVALID", };

	private TreeMap<String,TreeMap<String,String>> mStateProps = new TreeMap<String,TreeMap<String,String>>();
	@Override
	public TreeMap<String, String> writeto(ComposingData composingData) {
		
		// The size is captured before any work, so the first composing written while nothing is
		// stored gets "For_State_Composing_0".
		int cur = mProps.size();


		TreeMap<String, String> attr = new TreeMap<String,String>();
		if(composingData.getTypeAttr()!=null)
		{
			attr.put("TYPE", SerializerUtil.array2str(composingData.getTypeAttr(), ","));
		}
		if(composingData.getBackgroundStyle()!=null)
		{
			attr.put("STYLE", mListener.redirect(DataType.TYPE_STYLE_DATA, composingData.getBackgroundStyle().getTag(), composingData.getBackgroundStyle()));
		}
		TreeMap<String,String> forState = new TreeMap<>();
		// Each state's style is redirected under that style's own tag, and states with no style
		// are skipped.
		for (int i = 0; i < COMPOSING_STATES_STRS.length; i++) {
			StyleData styleData = composingData.getForegroundStyle(COMPOSING_STATES[i]);
			if(styleData!=null){
				forState.put(COMPOSING_STATES_STRS[i], mListener.redirect(DataType.TYPE_STYLE_DATA, styleData.getTag(), styleData));
			}
		}
		// Unlike sub-key state sections, this one is recorded only when at least one state had a
		// style.
		if(forState.size()>0)
		{
			mStateProps.put("For_State_Composing_"+cur, forState);
			attr.put("FORE_STATE", "For_State_Composing_"+cur);
		}
		return attr;
	}

	@Override
	public String toIniString() {

		StringBuffer sb = new StringBuffer();

		sb.append(super.toIniString());
		for (Map.Entry<String, TreeMap<String, String>> entrySets : mStateProps.entrySet()) {
			SkinUtils.stringMerge(sb, entrySets.getKey());
			for (Map.Entry<String, String> entry : entrySets.getValue().entrySet()) {
				SkinUtils.stringMerge(sb, entry.getKey(), entry.getValue());
			}
		}
		return sb.toString();
	}

	@Override
	public boolean isExist(ComposingData data) {
		
		if(mProps.size()==0){
			return false;
		}else {
			// Matching works as in the area serializer: joined TYPE strings must be equal, and a
			// null one never matches.
			String typeStr = SerializerUtil.array2str(data.getTypeAttr(), ",");
			if(typeStr==null){
				return false;
			}
			
			Collection<TreeMap<String, String>> values = mProps.values();
			
			for(TreeMap<String, String> treeMap : values){
				
				if(typeStr.equals(treeMap.get("TYPE"))){
					return true;
				}
			}
		}
		return false;
	}

	@Override
	public String getTag(ComposingData data) {
		if(data.getTag()!=null)
		{
			return data.getTag();
		}
		// The fallback name uses the count of stored sections, for example "Composing_1".
		return "Composing_"+mProps.size();
	}

}
