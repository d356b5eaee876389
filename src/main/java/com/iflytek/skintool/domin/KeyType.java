package com.iflytek.skintool.domin;

/**
 * Key type.
 */
public class KeyType {
	// mask
	private static final int RESP_TYPE_MASK = 0xFF00;
	// Normal
	public static final int RESP_TYPE_NORMAL = 0x0100;
	// Response label mode.
	public static final int RESP_TYPE_LABEL = 0x0200;
	// Response repeat mode.
	public static final int RESP_TYPE_REPEAT = 0x0300;
	// Response loop repeat mode
	public static final int RESP_TYPE_LOOP = 0x0400;
	// Non response type
	public static final int RESP_TYPE_INVALID = 0x0500;

	// mask
	private static final int FUNC_TYPE_MASK = 0xFF;
	// Normal
	public static final int FUNC_TYPE_NORMAL = 0x01;
	// Function key - LOGO表情key type
	public static final int FUNC_TYPE_LOGO = 0x6A;
	// Function key - Switch to the reverse layout Accessories;
	public static final int FUNC_TYPE_ARROW_BACKWARD = 0x68;
	// Function key - Switch to the forward layout Accessories;
	public static final int FUNC_TYPE_ARROW_FORWARD = 0x69;
	// Function Keys - Switch Menu Key;
	public static final int FUNC_TYPE_SWITCH_MENU = 0x6B;
	
	public static final int FUNC_TYPE_CANDIDATE = 0x65;
	
	public static final int FUNC_TYPE_COMBINATION = 0x66;
	
	// Function keys - Menu key
	public static final int FUNC_TYPE_MENU = 0x67;
	
	public static final int FUN_TYPE_DIGIT = 0x6D;
	
	// Function keys - Menu option content layout
	public static final int FUNC_LAYOUT_MENU_CONTENT = 0x6C;
	
	/**
	 * A key type packs the response type in bits 8-15 and the function type in bits 0-7. For
	 * example, 0x0265 is RESP_TYPE_LABEL with FUNC_TYPE_CANDIDATE.
	 */
	public static int getFunctionType(int keyType) {
		return keyType & FUNC_TYPE_MASK;
	}
	
	public static int getResponseType(int keyType){
		return keyType & RESP_TYPE_MASK;
	}

	/**
	 * type must already be shifted like the RESP_TYPE_ constants; passing 0x03 is masked to 0.
	 */
	public static int setResponseType(int keyType, int type) {
		return setKeySubType(keyType, type, RESP_TYPE_MASK);
	}

	public static int setFunctionType(int keyType, int type) {
		return setKeySubType(keyType, type, FUNC_TYPE_MASK);
	}

	private static int setKeySubType(int keyType, int type, int mask) {
		// Clears the masked bits, then ORs in only the masked part of type, so other bits survive.
		// For example, setFunctionType(0x0301, 0x6A) gives 0x036A.
		return (keyType & (~mask)) | (type & mask);
	}
}
