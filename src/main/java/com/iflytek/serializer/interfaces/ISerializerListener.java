/*
 * Callback that turns a typed, tagged nested object into a reference string.
 */
package com.iflytek.serializer.interfaces;

public interface ISerializerListener {

    /**
     * 外部引用标签化
     */
    public String redirect(int type, String tag, Object object);
}
