/*
 * A HashSet of maps whose addMap rejects a map when its last iterated key already appears as a key
 * in any stored map; the inherited add() does no such check.
 */
package com.iflytek.skintool.domin;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class MyHashSet<Map> extends HashSet<Map>
{

	private static final long serialVersionUID = 1839483467222880085L;

	/**
	 * 添加map，若其最后一个键已存在于集合中的任一map中则不添加
	 * @param e 要添加的map
	 */
	public boolean addMap(Map e)
	{
		//取出其中的键
		String addkey = "";
		Set<String> keyset = ((HashMap<String, Object>)e).keySet();
		Iterator<String> it = keyset.iterator();
		// The last key in HashMap iteration order wins, and that order need not be insertion
		// order.
		while(it.hasNext())
		{
			addkey = it.next();
		}
		//开始遍历已经存的地图键值
		Iterator<Map> itall = this.iterator();
		while(itall.hasNext())
		{
			Map map = itall.next();
			Set<String> keysetall = ((HashMap<String, Object>)map).keySet();
			Iterator<String> itallkey = keysetall.iterator();
			while (itallkey.hasNext())
			{
				String key = itallkey.next();
				if(key.equals(addkey))
				{
					return false;
				}
			}
			
		}
		//不重复，就添加
		
		this.add(e);
		
		return true;
	}
	
}
