package com.iflytek.skintool.domin;

/**
 * Key measure type.
 */
public class KeyMeasureType {

    /**
     * UNSPECIFIED.
     * Obtain the size of the measurement has not been specified.
     */
    public static final int UNSPECIFIED  = -1;

    /**
     * EXACTLY.
     * Obtain the measurement has been designated the value.
     */
    public static final int EXACTLY = 0;    //UNSPECIFIED+1
}
