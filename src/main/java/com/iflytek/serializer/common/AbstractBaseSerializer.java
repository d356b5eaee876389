/*
 * Collects serialized objects as named sections, each a sorted key-to-string map, and renders them
 * as text or a file. Subclasses supply writeto and getTag. serializeData(E) names an entry with
 * getTag. The tagged overload stores it under a caller-given tag and returns that tag so callers
 * can use it as a reference. Both paths share mProps, and getTag implementations count mProps, so
 * every stored section shifts later default tags.
 */
package com.iflytek.serializer.common;

import com.iflytek.serializer.interfaces.ISerializer;
import com.iflytek.serializer.interfaces.ISerializerListener;
import com.iflytek.serializer.interfaces.Iniable;
import com.iflytek.skintool.util.SkinUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.TreeMap;

public abstract class AbstractBaseSerializer<E> implements ISerializer<E>, Iniable {

	/**
	 * Section tag to that section's pairs; both levels are TreeMaps, so output follows string
	 * order, e.g. "Area_10" comes before "Area_2".
	 */
	protected TreeMap<String, TreeMap<String, String>> mProps = new TreeMap<String, TreeMap<String, String>>();

	protected ISerializerListener mListener;

	/**
	 * 当前一级序列化对象的标签
	 */
	protected String mTag;

	/**
	 * 添加其他附加属性
	 * @param tag
	 * @param properties
	 */
	public void addOtherProperties(String tag, Properties properties) {
		TreeMap<String, String> value = new TreeMap<String, String>();
		if (properties == null) {
			return;
		}
		for (Map.Entry<Object, Object> prop : properties.entrySet()) {
			// Keys and values must be Strings, otherwise the cast throws ClassCastException; an
			// existing section with the same tag is replaced.
			value.put((String) prop.getKey(), (String) prop.getValue());
		}
		mProps.put(tag, value);
	}
	
	/**
	 * 添加回调未处理的类
	 * @param listener
	 */
	public void setListener(ISerializerListener listener) {
		mListener = listener;
	}
	
	public Set<String> getKeySet(){
		if(mProps == null || mProps.size() == 0){
			// Returns null, not an empty set, when nothing has been stored.
			return null;
		}else{
			return mProps.keySet();
		}
	}
	
	/**
	 * toString()，仅仅做数据的整理而已
	 * @return
	 */
	@Override
	public String toIniString() {
		if (mProps == null || mProps.size() == 0)
			return "";
		StringBuffer sb = new StringBuffer();
		for (Map.Entry<String, TreeMap<String, String>> entrySets : mProps
				.entrySet()) {
			SkinUtils.stringMerge(sb, entrySets.getKey());
			for (Map.Entry<String, String> entry : entrySets.getValue()
					.entrySet()) {
				SkinUtils.stringMerge(sb, entry.getKey(), entry.getValue());
			}
		}
		return sb.toString();
	}


	/**
	 * 按文件的形式输出数据
	 * 
	 * @param file
	 * @return true if succeed
	 */
	public boolean writeToFile(File file) {
		try {
			if (file.exists()) {
				file.delete();
			} else {
				file.createNewFile();
			}
			// The stream opens with append false, so earlier content is replaced. It is closed
			// even when the write fails, and a failure gives false.
			try (FileOutputStream fos = new FileOutputStream(file.getAbsoluteFile(),
					false)) {
				fos.write(toIniString().getBytes());
			}
			return true;
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		}
	}

	/**
	 * 对数据进行序列化
	 */
	@Override
	public void serializeData(E data) {
		if (isExist(data))
			return;
		// The tag is taken before put, so a size-based tag counts only earlier sections: with two
		// stored, an animation gets "Animation_2".
		mTag = getTag(data);
		mProps.put(mTag, writeto(data));
	}

	@Override
	public String serializeData(int type, String tag, Object object) {
		if (object == null) {
			return "";
		}
		if (isExist((E) object))
			return tag;
		mProps.put(tag, writeto((E) object));
		return tag;
	}

	@Override
	public boolean isExist(E data) {
		return false;
	}

}
