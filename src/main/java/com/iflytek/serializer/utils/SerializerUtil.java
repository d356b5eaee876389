/*
 * Static helpers that turn model values into the text used in serialized attributes: joined lists,
 * hex colors, gravity flags, key codes and types, and INI sections from nested maps.
 */
package com.iflytek.serializer.utils;

import com.iflytek.skintool.domin.KeyGravity;
import com.iflytek.skintool.util.SkinUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;
import java.util.TreeMap;

import javax.swing.ImageIcon;

public class SerializerUtil {

	/**
	 * Returns null for a null or empty collection. A value equal to the separator gets a backslash
	 * first, and one trailing character is cut, so [a, |, b] with | gives a|\||b. A longer
	 * separator would leave all but its last character at the end.
	 */
	public static <E> String array2str(Collection<E> values,String mergeStr) {
		if(values == null || values.size() == 0){
			return null;
		}
		StringBuffer sb = new StringBuffer();
		for (E value : values) {
			if(value.equals(mergeStr)){
				sb.append("\\");
			}
			sb.append(value);
			sb.append(mergeStr);
		}
		return sb.toString().substring(0, sb.length()-1);
	}
	
	public static String array2str(float[] value,String mergeStr) {
		if(value == null || value.length == 0) return null;
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < value.length; i++) {
			sb.append(value[i]);
			sb.append(mergeStr);
		}
		return sb.toString().substring(0, sb.length()-1);
	}
	/**
	 * Joins the same way as the float version: {1, 2} with a comma gives 1,2, and null or empty
	 * gives null.
	 */
	public static String array2str(int[] value,String mergeStr) {
		if(value == null || value.length == 0) return null;
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < value.length; i++) {
			sb.append(value[i]);
			sb.append(mergeStr);
		}
		return sb.toString().substring(0, sb.length()-1);
	}
	/**
	 * Each icon is written with its toString text, separated by commas.
	 */
	public static String array2str(ImageIcon[] animationDrawables) {
		if(animationDrawables == null || animationDrawables.length == 0) return null;
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < animationDrawables.length; i++) {
			sb.append(animationDrawables[i]);
			sb.append(",");
		}
		return sb.toString().substring(0, sb.length()-1);
	}
	
	/**
	 * Null or empty props give an empty string. Otherwise each section name is followed by its key
	 * and value pairs in sorted order.
	 */
	public static String toIniString(TreeMap<String, TreeMap<String, String>> props) {
		if(props == null || props.size() == 0){
			return "";
		}
		StringBuffer sb = new StringBuffer();
		for (Map.Entry<String, TreeMap<String, String>> entrySets : props
				.entrySet()) {
			SkinUtils.stringMerge(sb, entrySets.getKey());
			for (Map.Entry<String, String> entry : entrySets.getValue().entrySet()) {
				SkinUtils.stringMerge(sb, entry.getKey(), entry.getValue());
			}
		}
		return sb.toString();
	}
	
	/**
	 * Hex without zero padding: 255 gives 0xff and -1 gives 0xffffffff.
	 */
	public static String getColorStr(int color) {
		StringBuffer sb=new StringBuffer();
		sb.append("0x");
		sb.append(Integer.toHexString(color));
		return sb.toString();
	}
	
	/**
	 * Zero gives an empty string, but a nonzero value with none of the tested bits gives null from
	 * array2str. Any center bit adds center first, and sides follow in the fixed order left, top,
	 * right, bottom. A value with only bits 0 and 12 set gives left|bottom.
	 */
	public static String getGravityStr(int value){
		if(value == 0){
			return "";
		}
		ArrayList<String> strs = new ArrayList<String>();
		if((value & KeyGravity.CENTER) != 0){
			strs.add("center");
		}
		// one bit per nibble: left, top, right, bottom
		for(int i=0; i<4; i++){
			int v = value & (0x1 << (i * 4));
			if(v != 0){
				switch (i) {
				case 0:
					strs.add("left");
					break;
				case 1:
					strs.add("top");
					break;
				case 2:
					strs.add("right");
					break;
				case 3:
					strs.add("bottom");
					break;
				default:
					break;
				}
			}
		}
		return SerializerUtil.array2str(strs, "|");
	}

	public static int getKeyType(int type) {
		int respTypeMask = 0xff00;
		int funcTypeMask = 0xff;
		// The masks reduce to 0x100 here and 0x1 below. Bit 8 set gives 0, else bit 0 set gives 1,
		// else 2, so 0x101 gives 0.
		if((type & (0x101 & ~funcTypeMask)) == 0x100){
			return 0;
		}else if ((type &  (0x101 & ~respTypeMask)) == 0x1){
			return 1;
		}else{
			return 2;
		}
	}

	public static String getCodeStr(int code) {
		// Non-negative codes print as they are, -1 to -999 as M plus the magnitude, and lower
		// codes as F plus the magnitude minus 1000. So -5 gives M5 and -1003 gives F3.
		if(code >= 0){
			return Integer.toString(code);
		}else if(code > -1000){
			return  new StringBuilder().append('M').append(Integer.toString( - code)).toString();
		}else {
			return  new StringBuilder().append('F').append(Integer.toString( - code - 1000)).toString();
		}
	}

	/**
	 * For a positive value, this counts right shifts until it reaches 1, which is its highest set
	 * bit: 8 gives "3". Zero and negative values give "0".
	 */
	public static String getKeyOperationStr(int value) {
		int reslut = 0; 
		while(value > 1){
			reslut ++;
			value = value>>1;
		}
		return Integer.toString(reslut);
	}

	/**
	 * Unlike getGravityStr, center needs both bits, and only the first matching side is written.
	 * 0x110010 gives "center|top". A value with none of these bits, such as 0, gives "".
	 */
	public static String getKeyGravityStr(int value) {
		StringBuffer sb = new StringBuffer();
		int center = KeyGravity.CENTER;
		if((value & center) == center){
			sb.append("center");
			sb.append("|");
		}
		// Center bits are cleared so the side checks below test only what remains.
		value = value &= ~center;
		if((value & KeyGravity.LEFT) == KeyGravity.LEFT){
			sb.append("left");
			sb.append("|");
		}else if((value & KeyGravity.TOP) == KeyGravity.TOP){
			sb.append("top");
			sb.append("|");
		}else if((value & KeyGravity.RIGHT) == KeyGravity.RIGHT){
			sb.append("right");
			sb.append("|");
		}else if((value & KeyGravity.BOTTOM) == KeyGravity.BOTTOM){
			sb.append("bottom");
			sb.append("|");
		}
		if(sb.length() == 0){
			return "";
		}
		return sb.toString().substring(0, sb.length()-1);
	}
}
