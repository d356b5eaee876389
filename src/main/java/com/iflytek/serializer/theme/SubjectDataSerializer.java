/*
 * Serializes the theme subject by handing each of its parts to its own child serializer, then
 * returns one attribute map listing what the children collected. writeto reads six non-public
 * members of SubjectData by reflection, feeds every value to the matching child, and only then
 * builds the subject attributes from each child's key set and the pool's theme colors. The
 * children keep their state between calls, so their key sets build up over repeated writeto calls.
 * toIniString joins this serializer's own output with each child's output in a fixed order. init
 * has to run before setListener, because setListener calls every child.
 */
package com.iflytek.serializer.theme;

import com.iflytek.serializer.common.AbstractBaseSerializer;
import com.iflytek.serializer.interfaces.ISerializerListener;
import com.iflytek.serializer.utils.SerializerUtil;
import com.iflytek.skintool.domin.KeyState;
import com.iflytek.skintool.model.layout.ComposingData;
import com.iflytek.skintool.model.pool.ThemeDataPool;
import com.iflytek.skintool.model.theme.SubjectData;
import com.iflytek.skintool.model.theme.ThemeAreaData;
import com.iflytek.skintool.model.theme.ThemeBalloonData;
import com.iflytek.skintool.model.theme.ThemeKeyData;
import com.iflytek.skintool.model.theme.ThemeKeyboardData;
import com.iflytek.skintool.model.theme.ThemeLayoutData;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.TreeMap;

public class SubjectDataSerializer extends AbstractBaseSerializer<SubjectData> {
	/**
	 * One child serializer per subject part; each is created in init and gets its listener from
	 * setListener.
	 */
	ThemeLayoutDataSerializer mThemeLayoutDataSerializer;
	ThemeAreaDataSerializer	mThemeAreaDataSerializer;
	ThemeComposingDataSerializer mThemeComposingDataSerializer;
	ThemeKeyDataSerializer mThemeKeyDataSerializer;
	ThemeKeyBoardDataSerializer mThemeKeyBoardDataSerializer;
	ThemeBallonDataSerializer mThemeBallonDataSerializer;
	public SubjectDataSerializer() {
	
		init();
		// This passes the current mListener down to the children; a later setListener call
		// switches all six of them to the new listener.
		setListener(mListener);
	}
	
	private void init(){
		mThemeLayoutDataSerializer = new ThemeLayoutDataSerializer();
		mThemeAreaDataSerializer = new  ThemeAreaDataSerializer();
		mThemeComposingDataSerializer =new ThemeComposingDataSerializer();
		mThemeKeyDataSerializer = new ThemeKeyDataSerializer();
		mThemeKeyBoardDataSerializer = new ThemeKeyBoardDataSerializer();
		mThemeBallonDataSerializer = new ThemeBallonDataSerializer();
	}
	
	@Override
	public void setListener(ISerializerListener listener) {
		super.setListener(listener);
		mThemeLayoutDataSerializer.setListener(listener);
		mThemeAreaDataSerializer.setListener(listener);
		mThemeComposingDataSerializer.setListener(listener);
		mThemeKeyDataSerializer.setListener(listener);
		mThemeKeyBoardDataSerializer.setListener(listener);
		mThemeBallonDataSerializer.setListener(listener);
	}
	
	/**
	 * Each member is looked up by its field name; a missing or unreadable field gives null and
	 * that part is skipped. Maps are walked through values(), so HashMap order decides the feeding
	 * order and the Integer keys are ignored. The casts are unchecked, so a field holding another
	 * type throws ClassCastException at this point.
	 */
	private void realSerializeData(SubjectData data ,ISerializerListener listener){
		
		Object object;
		
		object = getReflectField(data, "mThemeLayoutDataMap");
		
		if (object!=null) {
			HashMap<Integer, ThemeLayoutData> temp =(HashMap<Integer, ThemeLayoutData>) object;
			for(ThemeLayoutData value:temp.values()){
				mThemeLayoutDataSerializer.serializeData(value);
			}
		}
		object = getReflectField(data, "mThemeAreaDataMap");
		if (object!=null) {
			HashMap<Integer, ThemeAreaData> temp =(HashMap<Integer, ThemeAreaData>) object;
			for(ThemeAreaData value:temp.values()){
				mThemeAreaDataSerializer.serializeData(value);
			}
		}
		object = getReflectField(data, "mComposingData");
		if (object!=null) {
			mThemeComposingDataSerializer.serializeData((ComposingData) object);
		}
		object = getReflectField(data, "mThemeKeyDataMap");
		if (object!=null) {
			HashMap<Integer, ThemeKeyData> temp = (HashMap<Integer, ThemeKeyData>) object;
			for(ThemeKeyData value:temp.values()){
				mThemeKeyDataSerializer.serializeData(value);
			}
		}
		object = getReflectField(data, "mThemeKeyBoardMap");
		if (object!=null) {
			HashMap<Integer, ThemeKeyboardData> temp = (HashMap<Integer, ThemeKeyboardData>) object;
			for(ThemeKeyboardData value:temp.values()){
				mThemeKeyBoardDataSerializer.serializeData(value);
			}
		}
		object = getReflectField(data, "mBalloonData");
		if (object!=null) {
			mThemeBallonDataSerializer.serializeData((ThemeBalloonData) object);
		}
	}
	
	// reads a non-public field of the subject data by reflection, null on failure
	private Object getReflectField(SubjectData subjectData,String fieldName){
		
		try {
			// getDeclaredField finds only fields declared on the runtime class itself, not
			// inherited ones, and setAccessible lifts the access check so private fields can be
			// read.
			Field field =subjectData.getClass().getDeclaredField(fieldName);
			field.setAccessible(true);
			return field.get(subjectData);
		} catch (NoSuchFieldException e) {
			e.printStackTrace();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		}
		return null;
	}
	
	@Override
	public TreeMap<String, String> writeto(SubjectData object) {
		
		
		// The children have to be filled first, because getSubjectProps reads their collected
		// keys.
		realSerializeData(object,mListener);
		
		return getSubjectProps();
	}

	private  TreeMap<String, String>  getSubjectProps() {
		
		TreeMap<String,String> attr = new TreeMap<String,String>();
		
		// Each attribute comma-joins the keys collected by one child.
		attr.put("LAYOUT", SerializerUtil.array2str(mThemeLayoutDataSerializer.getKeySet(), ","));
		attr.put("AREA_SET", SerializerUtil.array2str(mThemeAreaDataSerializer.getKeySet(), ","));
		attr.put("KEY_SET", SerializerUtil.array2str(mThemeKeyDataSerializer.getKeySet(), ","));
		attr.put("COMPOSING", SerializerUtil.array2str(mThemeComposingDataSerializer.getKeySet(), ","));
		attr.put("KEYBOARD", SerializerUtil.array2str(mThemeKeyBoardDataSerializer.getKeySet(), ","));
		attr.put("BALLOON", SerializerUtil.array2str(mThemeBallonDataSerializer.getKeySet(), ","));
		
		// The colors come from the static ThemeDataPool.msubjectset, not from the SubjectData
		// argument, and a value of zero counts as unset and is left out.
		if(ThemeDataPool.msubjectset.getThemeColor(KeyState.NORMAL) != 0)
		{
			attr.put("THEME_FORE_COLOR_NEW", SerializerUtil.getColorStr(ThemeDataPool.msubjectset.getThemeColor(KeyState.NORMAL)));
		}
		if(ThemeDataPool.msubjectset.getThemeColor(KeyState.PRESSED) != 0)
		{
			attr.put("THEME_FORE_PRESS_COLOR", SerializerUtil.getColorStr(ThemeDataPool.msubjectset.getThemeColor(KeyState.PRESSED)));
		}
		return attr;
	}
	
	@Override
	public String toIniString() {
		StringBuffer sb = new StringBuffer();
		sb.append(super.toIniString());
		// The section order is: own, layout, area, key, composing, keyboard, balloon; note that
		// key comes before composing here, the reverse of the feeding order.
		sb.append(mThemeLayoutDataSerializer.toIniString());
		sb.append(mThemeAreaDataSerializer.toIniString());
		sb.append(mThemeKeyDataSerializer.toIniString());
		sb.append(mThemeComposingDataSerializer.toIniString());
		sb.append(mThemeKeyBoardDataSerializer.toIniString());
		sb.append(mThemeBallonDataSerializer.toIniString());
		return sb.toString();
	}
	
	@Override
	public String getTag(SubjectData data) {
		
		// Every subject uses the fixed tag "SUBJECT".
		return "SUBJECT";
	}
}
