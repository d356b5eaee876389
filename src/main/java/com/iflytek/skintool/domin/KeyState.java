/*
 * Bit flags for key states, plus a style lookup that falls back to a lower state when one is
 * missing.
 */
package com.iflytek.skintool.domin;

import com.iflytek.skintool.model.common.StyleData;

import java.util.List;

/**
 * Key state type.
 */
public class KeyState {
	public static final int NORMAL = 0x01;
	public static final int PRESSED = NORMAL << 1;
	public static final int FOCUSED = NORMAL << 2;
	public static final int SELECTED = NORMAL << 3;
	public static final int DISABLED = NORMAL << 4;
	
	public static StyleData getKeyStyleForState(List<StyleData> mForegroundStyles, int keyState) {
	    StyleData styleData;
	    
	    // The flag value is used as a list index, so DISABLED needs index 16; a shorter list
	    // throws IndexOutOfBoundsException.
	    styleData = mForegroundStyles.get(keyState);
        if (styleData != null) {
            return styleData;
        }
        
        if (keyState == NORMAL) {
            return null;
        }
        
        // The fallback runs SELECTED to FOCUSED to PRESSED to NORMAL, and DISABLED goes straight
        // to NORMAL; a missing NORMAL returns null and ends the recursion.
        if (keyState == SELECTED) {
            keyState = FOCUSED;
        } else if (keyState == FOCUSED) {
            keyState = PRESSED;
        } else if (keyState == PRESSED) {
            keyState = NORMAL;
        } else {
            keyState = NORMAL;
        }
        return getKeyStyleForState(mForegroundStyles, keyState);
	}
}
