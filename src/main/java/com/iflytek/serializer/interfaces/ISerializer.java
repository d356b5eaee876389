package com.iflytek.serializer.interfaces;

import java.util.TreeMap;

/**
 * Turns one object into a section of key/value pairs. The int type is ignored by
 * AbstractBaseSerializer.
 */
public interface ISerializer<E> {

	/**
	 * 将object 转换成string的数据
	 * 
	 * @param object
	 * @return
	 */
	public TreeMap<String, String> writeto(E object) ;

	/**
	 * 一级序列化媒介
	 * @param data
	 */
	public void serializeData(E data);

	/**
	 * 二级序列化
	 * @param type
	 * @param tag
	 * @param object
	 * @return
	 */
	public String serializeData(int type, String tag, Object object) ;

	/**
	 * 是否存在
	 * @param data
	 * @return
	 */
	public boolean isExist(E data) ;

	/**
	 * 获取默认的数据标签
	 * @param data
	 * @return
	 */
	public String getTag(E data);
}
