/*
 * Prints debug values to standard output; each overload runs only while the static needDebug flag,
 * set to true, holds.
 */
package com.iflytek.skintool.util;

/**
 * 
 * Logger:×Ô¶¨Òå¿ØÖÆÊä³ö¹¤¾ß
 * 
 */
public class Logger {

	private static boolean needDebug = true;

	/**
	 * 
	 * debug,singleTonÉ¾³ý
	 * 
	 * @param temp
	 */
	public static void DEBUG(String temp) {

		if (needDebug)
			System.out.println(temp);

	}

	public static void DEBUG(int i) {

		// The int overload prefixes the value with "i: ".
		if (needDebug)
			System.out.println("i: " + i);

	}

	public static void DEBUG(boolean value) {

		if (needDebug)
			System.out.println(value);
	}

}
