package com.iflytek.skintool.domin;

/**
 * 候选的状态.
 *
 */
public class ComposingState
{
    /** 普通状态. */
    public static final int NORMAL = 1;

    /** 辅码已锁定. */
    public static final int FIXED = 2;

    /** 辅码已失效. */
    public static final int INVALID = 3;
}
