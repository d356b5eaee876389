/*
 * Reads one tag's section of dimens.ini into a DimensData. getParserResult makes a new DimensData
 * and runs the inherited property lookup, which calls the three-argument parserProperty once per
 * key; it then records the tag. Padding, margin, size and minimum sizes are kept as strings, while
 * position and page size are converted to integers.
 */
package com.iflytek.skintool.parser.common;

import com.iflytek.skintool.model.common.DimensData;
import com.iflytek.skintool.util.ThemeUtils;

public class DimensParser extends BaseParser {
    
    public static final int LENGTH_TWO = 2;
    
    protected  DimensData mDimensData;
    
    /**
     * 构造函数.
     * @param context 上下文对象
     */
    public DimensParser(Object context) {
        super(context);
       
        mFileName = "dimens.ini";
    }

    @Override
    public DimensData getParserResult(String tag) {
    	// Each call builds a fresh result. Unlike the image and style parsers, nothing is cached
    	// in mAllDataPool.
    	mDimensData = null;
        if(mDimensData == null){
        	mDimensData = new DimensData();
            // The setters in parserProperty write into mDimensData, so the object must exist
            // before parsing starts.
            parserProperties(tag);
            mDimensData.setTag(tag);
        }
        
        return mDimensData;
    }

    @Override
    protected boolean parserProperty(String key, String value, boolean landscape) {
    	if (key.equalsIgnoreCase("PADDING")) {
            mDimensData.setPaddingString(ThemeUtils
                    .splitString(value, ","));
        } else if (key.equalsIgnoreCase("MARGIN")) {
            mDimensData.setMarginString(ThemeUtils
                    .splitString(value, ","));
        } else if (key.equalsIgnoreCase("SIZE")) {
            // SIZE takes effect only with exactly two comma-separated parts. "120,40" gives width
            // "120" and height "40", while "120" alone is ignored.
            String[] dimens = ThemeUtils.splitString(value, ",");
            if (dimens != null && dimens.length == LENGTH_TWO) {
                mDimensData.setWidthString(dimens[0]);
                mDimensData.setHeightString(dimens[1]);
            }
        } else if (key.equalsIgnoreCase("POS")) {
            String[] poss = ThemeUtils.splitString(value, ",");
            if (poss != null && poss.length == LENGTH_TWO) {
                mDimensData.setX(Integer.valueOf(poss[0]));
                mDimensData.setY(Integer.valueOf(poss[1]));
            }
        } 
        else if(key.equalsIgnoreCase("MIN_WIDTH"))
    	{
        	mDimensData.setMinWidthString(value);
    	}
        else if(key.equalsIgnoreCase("MIN_HEIGHT"))
    	{
        	mDimensData.setMinHeightString(value);
    	}
        else if(key.equalsIgnoreCase("PAGE_SIZE"))
    	{
        	// PAGE_SIZE splits on the letter x, so "3x4" gives 3 rows and 4 columns.
        	String[] values = ThemeUtils.splitString(value, "x");
        	mDimensData.setRowCount(Integer.valueOf(values[0]));
        	mDimensData.setmColumnCount(Integer.valueOf(values[1]));
    	}
    	return true;
    }

	@Override
	protected boolean parserProperty(String key, String value,
			boolean landscape, boolean isLandscapeLayout) {
		return false;
	}
}
