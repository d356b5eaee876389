/*
 * Turns one SubKeyData into a sorted map of string attributes, and keeps its per-state foreground
 * styles in a separate map of extra sections. Nested values such as dimensions and styles go
 * through the listener's redirect call, and the string that call returns is stored as the
 * attribute value. Each call to writeto adds or replaces one section in mStateProps, and that map
 * lives as long as the serializer. toIniString prints the base serializer's output first and then
 * every collected state section, so state sections show up only for keys already passed through
 * writeto.
 */
package com.iflytek.serializer.layout;

import com.iflytek.serializer.common.AbstractBaseSerializer;
import com.iflytek.serializer.utils.SerializerUtil;
import com.iflytek.skintool.domin.DataType;
import com.iflytek.skintool.domin.KeyOperation;
import com.iflytek.skintool.domin.KeyState;
import com.iflytek.skintool.model.common.StyleData;
import com.iflytek.skintool.model.layout.SubKeyData;
import com.iflytek.skintool.util.SkinUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;
import java.util.TreeMap;

public class SubKeyDataSerializer extends  AbstractBaseSerializer<SubKeyData>
{
	/**
	 * Operations are tested in this order, and the supported ones are listed in SUPPORT_OPERATION
	 * in this same order.
	 */
	private static final int  KEY_OPERATION[] = new int[]{KeyOperation.count(),KeyOperation.CLICK,KeyOperation.LONG_PRESS,KeyOperation.SLIP_DOWN,KeyOperation.SLIP_LEFT,KeyOperation.SLIP_RIGHT,KeyOperation.SLIP_UP};
	
	/**
	 * The state loop in writeto reads only this array's length; for each index it picks the state
	 * through its if chain, in the same order as the names in KEY_STATES_STRS.
	 */
	int KEY_STATES[] = new int[]{KeyState.DISABLED,KeyState.FOCUSED,KeyState.NORMAL,KeyState.PRESSED,KeyState.SELECTED};
	
	String KEY_STATES_STRS[] = new String[]{"DISABLED","FOCUSED","NORMAL","PRESSED","SELECTED"};
	
	/**
	 * Maps a section name to its state names and their redirected style strings; being a TreeMap,
	 * it prints sections alphabetically, and a second key with the same tag replaces the first
	 * one's section.
	 */
	private TreeMap<String,TreeMap<String,String>> mStateProps = new TreeMap<String,TreeMap<String,String>>();
	@Override
	public TreeMap<String, String> writeto(SubKeyData object) {
		
		// A TreeMap keeps the attribute keys sorted, so output order does not depend on the order
		// of the put calls.
		TreeMap<String,String> attr = new TreeMap<String,String>();
		
		if(object.getDimens()!=null)
		{
			// The dimensions are redirected under the name "Dimens_<tag>".
			attr.put("DIMENS", mListener.redirect(DataType.TYPE_DIMENS_DATA, "Dimens_"+object.getTag(), object.getDimens()));
		}
		TreeMap<String,String> foreState = new TreeMap<String,String>();
		// The state loop runs only when the key has foreground style data, and any state with no
		// style is skipped; for example, tag "k1" with only a NORMAL style gives {NORMAL=<redirect
		// result for "Style_k1_NORMAL">}.
		if(object.getForegroundStyle()!=null)
		{
			for (int i = 0; i < KEY_STATES.length; i++) {
				StyleData styleData = null;
				if(i==0)
				{
					styleData = object.getForegroundStyle(KeyState.DISABLED);
				}else if(i==1)
				{
					styleData = object.getForegroundStyle(KeyState.FOCUSED);
				}else if(i==2)
				{
					styleData = object.getForegroundStyle(KeyState.NORMAL);
				}else if(i==3)
				{
					styleData = object.getForegroundStyle(KeyState.PRESSED);
				}else {
					styleData = object.getForegroundStyle(KeyState.SELECTED);
				}
				if(styleData!=null){
					
					foreState.put(KEY_STATES_STRS[i], mListener.redirect(DataType.TYPE_STYLE_DATA, "Style_"+object.getTag()+"_"+KEY_STATES_STRS[i], styleData));
				}
			}
			// FORE_STATE and its section are recorded even when no state had a style, which leaves
			// an empty section.
			attr.put("FORE_STATE", "FORE_STATE_"+object.getTag());
			mStateProps.put("FORE_STATE_"+object.getTag(), foreState);
		}
		// GRAVITY is always written, as text from getGravityStr.
		attr.put("GRAVITY", SerializerUtil.getGravityStr(object.getGravity()));
		
		if(object.getText()!=null)
		{
			attr.put("TEXT", object.getText());
		}
		
		// VISIBILITY is always written, as "true" or "false".
		attr.put("VISIBILITY", Boolean.toString(object.isVisibility()));
		
		ArrayList<String> keyOperations = new ArrayList<String>();
		
		for (int i = 0; i < KEY_OPERATION.length; i++) {
			if(object.isSupportOperation(KEY_OPERATION[i]))
			{
				keyOperations.add(SerializerUtil.getKeyOperationStr(KEY_OPERATION[i]));
			}
		}
		// SUPPORT_OPERATION is written even when no operation matched.
		attr.put("SUPPORT_OPERATION", SerializerUtil.array2str(keyOperations, ","));
		
		if(object.getSequence()!=null)
		{
			attr.put("SEQUENCE", object.getSequence());
		}

		if(object.getInput()!=null)
		{
			attr.put("INPUT", SerializerUtil.array2str(Arrays.asList(object.getInput()), ","));
		}
		if(object.getPromptContent()!=null){
			
			if(object.getPromptContent().getPopTag()!=null)
			{
				attr.put("BALLOON", object.getPromptContent().getPopTag());
			}
			if(object.getPromptContent().getPopTexts()!=null)
			{
				attr.put("POP_TEXT", SerializerUtil.array2str(Arrays.asList(object.getPromptContent().getPopTexts()), ","));
			}
			// POP_SHOW is written whenever prompt content exists, with the index turned into a
			// string by concatenation.
			attr.put("POP_SHOW", object.getPromptContent().getPopHlIndex()+"");
			if(object.getPromptContent().getPopDrawableStr()!=null)
			{
				attr.put("POP_IMAGE", SerializerUtil.array2str(Arrays.asList(object.getPromptContent().getPopDrawableStr()), ","));
				String[] popImages = object.getPromptContent().getPopDrawableStr();
				if(popImages!=null)
				{
					// each image name followed by a comma
					String str = new String();
					for (String string : popImages) {
						
						str = str + string + ",";
					}
					// This replaces the comma-joined POP_IMAGE value put above, so the stored
					// value ends with a trailing comma; for example, {"a","b"} gives "a,b,".
					attr.put("POP_IMAGE", str);
				}
			}
			attr.put("SUPPORT_POP", Boolean.toString(object.getPromptContent().isSupportPop()));
			attr.put("SUPPORT_SOUND", Boolean.toString(object.getPromptContent().isSupportSound()));
			attr.put("SUPPORT_VIBRATE", Boolean.toString(object.getPromptContent().isSupportVibrate()));
		}
		// CODE and TARGET are always written, unlike the optional text fields.
		attr.put("CODE", SerializerUtil.getCodeStr(object.getCode()));
		
		attr.put("TARGET", object.getTarget()+"");
		
		if(object.getTargetModeStr()!=null)
		{
			attr.put("TARGET_MODE", object.getTargetModeStr());
		}
		
		return attr;
	}

	
	@Override
	public String toIniString() {

		// The base output comes first; each state section is then written as a header line from
		// stringMerge(sb, key), followed by one key/value line per state.
		StringBuffer sb = new StringBuffer();
		
		sb.append(super.toIniString());
		
		for(Map.Entry<String,  TreeMap<String, String>> entrySets : mStateProps.entrySet())
		{
			SkinUtils.stringMerge(sb, entrySets.getKey());
			for(Map.Entry<String,String> entry : entrySets.getValue().entrySet())
			{
				SkinUtils.stringMerge(sb, entry.getKey(),entry.getValue());
			}
		}
		return sb.toString();
	}

	@Override
	public String getTag(SubKeyData data) {
		// The tag comes straight from the data, so it also names the "Style_", "Dimens_" and
		// "FORE_STATE_" entries that writeto builds.
		return data.getTag();
	}
}
