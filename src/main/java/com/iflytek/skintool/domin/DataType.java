/*
 * Numeric tags 1 through 22, one for each kind of data record; every value is distinct, so one int
 * is enough to tell which kind a record is.
 */
package com.iflytek.skintool.domin;

public interface DataType
{
    int TYPE_LAYOUT_DATA = 1;
    int TYPE_KEYBOARD_DATA = 2;
    int TYPE_CANDIDATE_DATA = 3;
    int TYPE_AREA_DATA = 4;
    int TYPE_ROW_DATA = 5;
    int TYPE_KEY_DATA = 6;
    int TYPE_ANIMATION_DATA = 7;
    int TYPE_DIMENS_DATA = 8;
    int TYPE_STYLE_DATA = 9;
    int TYPE_COMP_DATA = 10;
    int TYPE_DRAWABLE_DATA = 11;
    int TYPE_IMAGEOBJECT_DATA = 12;
    int TYPE_MENUTHEME_DATA = 13;
    int TYPE_BALLOON_DATA = 14;
    int TYPE_LAYOUTSET_DATA = 15;
	int TYPE_CONFIGINFO_DATA = 16;
	int TYPE_SUBJECT_DATA = 17;
	int TYPE_MENU_DATA = 18;
	int TYPE_SUBKEY_DATA = 19;
	int TYPE_SCRIPT_DATA = 20;
	int TYPE_SELECTOR_DATA = 21;
	int TYPE_CANDIDATE_BAR_DATA = 22;
}
