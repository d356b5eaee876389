/*
 * Bit flags for key gestures, one bit each from 0x01 to 0x20, so they can be combined with OR;
 * count() returns 6.
 */
package com.iflytek.skintool.domin;

/**
 * Key operation type.
 */
public class KeyOperation {
	public static final int CLICK = 0x01;
	public static final int LONG_PRESS = CLICK << 1;
	public static final int SLIP_LEFT = CLICK << 2;
	public static final int SLIP_UP = CLICK << 3;
	public static final int SLIP_RIGHT = CLICK << 4;
	public static final int SLIP_DOWN = CLICK << 5;
	//判断比较操作 此为操作的总个数
	private static final int COUNT = 6;
	
	public static int count() {
		return COUNT;
	}
}
