/*
 * Objects write themselves to a DataOutputStream, and a nested Creator rebuilds one from a
 * DataInputStream; version and description return ints.
 */
package com.iflytek.skintool.domin;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * 类名：Streamable
 *
 * 类功能：对象流操作接口
 */
public interface Streamable
{
	public static interface Creator<T>
	{
		T createFromStream(DataInputStream dis) throws IOException;
	}

	public int version();   //版本号                  

	public int description(); //根据此字段确认数据类型

	public void write(DataOutputStream dos) throws IOException;
}
