package com.iflytek.skintool.domin;

import com.iflytek.skintool.util.ThemeUtils;

/**
 * Class for the key label gravity.
 *
 */
public class KeyGravity {
	/**
	 * Attribute of label gravity.
	 */
	private final static String ATTR_CENTER = "center";
	/**
	 * Attribute words are compared ignoring case.
	 */
	private final static String ATTR_LEFT = "left";
	private final static String ATTR_RIGHT = "right";
	private final static String ATTR_TOP = "top";
	private final static String ATTR_BOTTOM = "bottom";

	/**
	 * undefined.
	 */
	public final static int UNDEFINE = 0;


	/**
	 * left.
	 */
	public final static int LEFT = 0x01;

	/**
	 * top.
	 */
	public final static int TOP = LEFT << 4;

	/**
	 * right.
	 */
	public final static int RIGHT = LEFT << 8;

	/**
	 * bottom.
	 */
	public final static int BOTTOM = LEFT << 12;

	/**
	 * horizontal center.
	 */
	public final static int CENTER_HORIZONTAL = LEFT << 16;

	/**
	 * vertical center.
	 */
	public final static int CENTER_VERTICAL = LEFT << 20;

	/**
	 * center.
	 */
	public final static int CENTER = CENTER_VERTICAL | CENTER_HORIZONTAL;

	/**
	 * Convert the attribute string to the key gravity value.
	 * @param value, the attribute string value.
	 * @return the key gravity value.
	 */
	public static int parseGravity(String value) {

		// Splits on "|"; a null result gives 0 (UNDEFINE). For example, "left|top" gives LEFT |
		// TOP = 0x11.
		String []gravities = ThemeUtils.splitString(value, "|");
		if (gravities != null) {
			// A lone "center" sets both centre bits, 0x110000.
			if(gravities.length == 1 && gravities[0].equalsIgnoreCase(ATTR_CENTER)) {
				return CENTER;
			} else {
				int result = UNDEFINE;
				// Unknown words are skipped, so "foo" alone yields 0. Without center, "left|right"
				// keeps both bits.
				for(String attr : gravities) {
					if (attr.equalsIgnoreCase(ATTR_LEFT)) {
						result |= LEFT;
					} else if (attr.equalsIgnoreCase(ATTR_RIGHT)) {
						result |= RIGHT;
					} else if (attr.equalsIgnoreCase(ATTR_BOTTOM)) {
						result |= BOTTOM;
					} else if (attr.equalsIgnoreCase(ATTR_TOP)) {
						result |= TOP;
					} else if(attr.equalsIgnoreCase(ATTR_CENTER)) {
						result |= CENTER;
					}
				}

				// When center is combined with a side, only the other axis stays centred:
				// "center|left" becomes CENTER_VERTICAL | LEFT = 0x100001. Sides are checked left,
				// right, top, bottom; the first match wins and the others are dropped.
				if ((result & CENTER) == CENTER) {
					if (KeyGravity.isLeft(result)) {
						result = CENTER_VERTICAL | LEFT;
					} else if (KeyGravity.isRight(result)) {
						result = CENTER_VERTICAL | RIGHT;
					} else if (KeyGravity.isTop(result)) {
						result = CENTER_HORIZONTAL | TOP;
					} else if (KeyGravity.isBottom(result)) {
						result = CENTER_HORIZONTAL | BOTTOM;
					} 
				}

				return result;
			}
		}

		return 0;
	}

	/**
	 * Check gravity whether contains left.
	 * @param gravity, the key gravity value
	 * @return true, container left gravity, else false.
	 */
	public static boolean isLeft(int gravity) {
		return isContainSpecifiedGravity(gravity, LEFT);
	}

	/**
	 * Check gravity whether contains top.
	 * @param gravity, the key gravity value
	 * @return true, container top gravity, else false.
	 */
	public static boolean isTop(int gravity) {
		return isContainSpecifiedGravity(gravity, TOP);
	}

	/**
	 * Check gravity whether contains right.
	 * @param gravity, the key gravity value
	 * @return true, container right gravity, else false.
	 */
	public static boolean isRight(int gravity) {
		return isContainSpecifiedGravity(gravity, RIGHT);
	}

	/**
	 * Check gravity whether contains bottom.
	 * @param gravity, the key gravity value
	 * @return true, container bottom gravity, else false.
	 */
	public static boolean isBottom(int gravity) {
		return isContainSpecifiedGravity(gravity, BOTTOM);
	}

	/**
	 * Check gravity whether horizontal center.
	 * @param gravity, the key gravity value
	 * @return true, container horizontal gravity, else false.
	 */
	public static boolean isCenterHorizontal(int gravity) {
		return isContainSpecifiedGravity(gravity, CENTER_HORIZONTAL);
	}

	/**
	 * Check gravity whether vertical center.
	 * @param gravity, the key gravity value
	 * @return true, container vertical gravity, else false.
	 */
	public static boolean isCenterVertical(int gravity) {
		return isContainSpecifiedGravity(gravity, CENTER_VERTICAL);
	}

	/**
	 * True when any bit of specified is set in gravity. For a single flag, this is a plain bit
	 * test.
	 */
	private static boolean isContainSpecifiedGravity(int gravity, int specified) {
		if ((gravity & specified) != 0) {
			return true;
		} else {
			return false;
		}
	}
}
