package com.iflytek.skintool.domin;

/**
 * 类名：Storable
 *
 * 类功能：对象存储转换接口
 */
public interface Storable {

	/**
	 * version and description together identify the layout of the bytes from toStorable.
	 */
	public int version();             //版本号 

	public int description();         //根据此字段确认数据类型

	public byte[] toStorable();      //根据指定字节码存储 
}
