package com.iflytek.skintool.util;

/**
 * 导出时的文件选择器过滤: 导出的皮肤包即.it文件
 */
public class ZIPFilter extends ItFilter {
}
