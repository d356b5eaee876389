/*
 * Serializes a key, or a selector of keys, into a sorted attribute map, writing each nested style,
 * dimension, image and sub-key through the listener or a dedicated sub-key serializer. For a
 * KeyData, the per-state background and foreground style maps are read by reflection and stored as
 * separate named sections in mProps, which the key's attributes then point to. Sub-keys go through
 * a SubKeyDataSerializer that shares this serializer's listener. Its text is appended after this
 * serializer's own in toIniString.
 */
package com.iflytek.serializer.layout;

import com.iflytek.serializer.common.AbstractBaseSerializer;
import com.iflytek.serializer.interfaces.ISerializerListener;
import com.iflytek.serializer.utils.SerializerUtil;
import com.iflytek.skintool.domin.DataType;
import com.iflytek.skintool.domin.KeyState;
import com.iflytek.skintool.model.common.BaseData;
import com.iflytek.skintool.model.common.StyleData;
import com.iflytek.skintool.model.layout.KeyData;
import com.iflytek.skintool.model.layout.SelectorData;
import com.iflytek.skintool.model.layout.SubKeyData;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.TreeMap;

public class KeyDataSerializer extends AbstractBaseSerializer<BaseData> {

    /**
     * KEY_STATES and KEY_STATES_STRS are parallel arrays: index i pairs a state constant with the
     * section key it is written as, and their order decides which states are looked up.
     */
    int[] KEY_STATES = {KeyState.DISABLED, KeyState.FOCUSED, KeyState.NORMAL, KeyState.PRESSED, KeyState.SELECTED};
    String[] KEY_STATES_STRS = {"DISABLED", "FOCUSED", "NORMAL", "PRESSED", "SELECTED"};

    /**
     * Owned by this serializer and given the same listener in setListener, so sub-key sections
     * accumulate here and are emitted through toIniString.
     */
    SubKeyDataSerializer mSubKeyDataSerializer = new SubKeyDataSerializer();
    
    /**
     * 设置监听器
     * @param listener 监听器
     */
    @Override
    public void setListener(ISerializerListener listener){
        super.setListener(listener);
        // Forwarding keeps the sub-key serializer on the same listener as the parent key, so
        // nested images and styles of sub-keys are redirected the same way.
        mSubKeyDataSerializer.setListener(listener);
    }

    @Override
    public TreeMap<String, String> writeto(BaseData object) {
        String tag = object.getTag();
        if (object instanceof SelectorData){
            ArrayList<String> selectorStr = new ArrayList<String>();
            for(BaseData data: ((SelectorData) object).getDataSet()){
                selectorStr.add(serializeData(DataType.TYPE_KEY_DATA, data.getTag(), data));
            }
            TreeMap<String, String> attr = new TreeMap<String, String>();
            if(selectorStr.size() > 0){
                attr.put("SELECTOR", SerializerUtil.array2str(selectorStr, ","));
            }
            if(object.getDimensData() != null){
                attr.put("DIMENS", mListener.redirect(DataType.TYPE_DIMENS_DATA, "Dimens_"+tag, object.getDimensData()));
            }
            return attr;
        }else if(object instanceof KeyData) {
            TreeMap<String, String> attr = new TreeMap<String, String>();

            if(object.getDimensData() != null){
                attr.put("DIMENS", mListener.redirect(DataType.TYPE_DIMENS_DATA, "Dimens_"+tag, object.getDimensData()));
            }

            //拿到序列化的tag标签写到KeyData对应字段中
            if (((KeyData) object).getBackStateSet() != null) {
                attr.put("BACK_STATE", "BACK_STATE_"+tag);
                //处理KeyData的BackStyle
                TreeMap<String, String> backStates = new TreeMap<String, String>();
                // The state map is read through the private field mBackStateSet. If reflection
                // fails the helper returns null, so no section is stored and only the BACK_STATE
                // reference set above remains.
                if(getReflectField((KeyData) object, "mBackStateSet") != null) {
                    HashMap<Integer, StyleData> backgroundStyles = (HashMap<Integer, StyleData>)getReflectField((KeyData) object, "mBackStateSet");
                    // Only states that have a style are written. For tag k and state PRESSED, the
                    // style is redirected as Style_Back_State_k_PRESSED, and the section maps
                    // PRESSED to the string redirect returns.
                    for(int i = 0; i < KEY_STATES.length; i++){
                        StyleData styleData = backgroundStyles.get(KEY_STATES[i]);
                        if(styleData != null){
                            String stateName = KEY_STATES_STRS[i];
                            backStates.put(stateName, mListener.redirect(DataType.TYPE_STYLE_DATA, "Style_Back_State_"+tag+"_"+stateName, styleData));
                        }
                    }
                    // The section is stored in mProps under BACK_STATE_k, the same name the key's
                    // BACK_STATE attribute holds, so the reference resolves to it.
                    mProps.put("BACK_STATE_"+tag, backStates);
                    attr.put("BACK_STATE", "BACK_STATE_"+tag);
                }

            }

            if (((KeyData) object).getForeStateSet() != null) {
                attr.put("FORE_STATE", "FORE_STATE_"+tag);
                //处理KeyData的ForeStyle
                TreeMap<String, String> foreStates = new TreeMap<String, String>();
                // Foreground states follow the same reflection and naming scheme as the background
                // ones, with Fore in place of Back, for example Style_Fore_State_k_NORMAL.
                if(getReflectField((KeyData) object, "mForeStateSet") != null) {
                    HashMap<Integer, StyleData> foregroundStyles = (HashMap<Integer, StyleData>)getReflectField((KeyData) object, "mForeStateSet");
                    for(int i = 0; i < KEY_STATES.length; i++){
                        StyleData styleData = foregroundStyles.get(KEY_STATES[i]);
                        if(styleData != null){
                            String stateName = KEY_STATES_STRS[i];
                            foreStates.put(stateName, mListener.redirect(DataType.TYPE_STYLE_DATA, "Style_Fore_State_"+tag+"_"+stateName, styleData));
                        }
                    }
                    mProps.put("FORE_STATE_"+tag, foreStates);
                    attr.put("FORE_STATE", "FORE_STATE_"+tag);
                }
            }
        	
            if (((KeyData) object).getShowModeStr() != null)
                attr.put("MODE", ((KeyData) object).getShowModeStr());
            // getForeStyle is dereferenced without a null check, so every KeyData reaching here
            // needs a foreground style. IMAGE holds what redirect returns for the image.
            if (((KeyData) object).getForeStyle().getImageTag()!= null){
                 attr.put("IMAGE", mListener.redirect(DataType.TYPE_IMAGEOBJECT_DATA, ((KeyData) object).getForeStyle().getImageTag(), ((KeyData) object).getForeStyle().getImage()));
            }
            
            if (((KeyData) object).getText() != null){
                 attr.put("TEXT", ((KeyData) object).getText());
            }
            
            // Keys with sub-keys write SUB_KEY. Only keys without sub-keys write the cell-key
            // fields SEQUENCE, INPUT, CODE and BALLOON, and those keys need a non-null cell key.
            if (((KeyData) object).getSubKeys() != null){
                 ArrayList<String> subKeyDataStr = new ArrayList<>();
                 List<SubKeyData> subKeyDatas = ((KeyData) object).getSubKeys();
                 // Sub-key tags are numbered from 1 in list order, so key k with two sub-keys
                 // produces k_1 and k_2.
                 int index = 1;
                 for(SubKeyData data: subKeyDatas){
                     subKeyDataStr.add(mSubKeyDataSerializer.serializeData(DataType.TYPE_SUBKEY_DATA, tag+"_"+index, data));
                     index++;
                 }
                 attr.put("SUB_KEY", SerializerUtil.array2str(subKeyDataStr, ","));
             }else{
                if (((KeyData) object).getCellKeyData().getSequence() != null)
                    attr.put("SEQUENCE", ((KeyData) object).getCellKeyData().getSequence());
                // Only the first input string is written, and a null or empty input array omits
                // INPUT.
                if (((KeyData) object).getCellKeyData().getInput() != null && ((KeyData) object).getCellKeyData().getInput().length > 0)
                    attr.put("INPUT", ((KeyData) object).getCellKeyData().getInput()[0]);
                if (((KeyData) object).getCellKeyData().getCodeString() != null)
                    attr.put("CODE", ((KeyData) object).getCellKeyData().getCodeString());
                if (((KeyData) object).getBaloonStr() != null)
                    attr.put("BALLOON", ((KeyData) object).getBaloonStr());
             }
            
            attr.put("STYLE_TYPE", Integer.toString(object.getThemeType()));
            attr.put("RESPONCE_TYPE", Integer.toString(((KeyData) object).getResponseType()));
            attr.put("FUN_TYPE", Integer.toString(((KeyData) object).getFunctionType()));
            return attr;
        }
        return new TreeMap<String, String>();
    }
    
    @Override
    public String getTag(BaseData data) {
        return data.getTag();
    }


    @Override
    public String toIniString() {
        // The sub-key serializer's text follows this serializer's own, so sub-key sections come
        // after the key sections.
        StringBuffer sb = new StringBuffer();
        sb.append(super.toIniString());
        sb.append(mSubKeyDataSerializer.toIniString());
        return sb.toString();
    }

    @Override
    public boolean isExist(BaseData data) {
        // A key counts as existing once mProps has an entry under its tag, whatever that entry
        // holds.
        if(mProps.containsKey(data.getTag())){
            return true;
        }
        return false;
    }

    /**
     * 通过反射获取值
     * @param object 目标对象
     * @param fieldName 属性名称
     * @return 属性值
     */
    private Object getReflectField(KeyData object, String fieldName) {
        try {
            // getDeclaredField searches only the runtime class itself, so a field declared in a
            // superclass is not found, and null is returned after the stack trace is printed.
            Field field = object.getClass().getDeclaredField(fieldName);
            field.setAccessible(true);
            return field.get(object);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
            return null;
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            return null;
        } catch (IllegalAccessException e) {
            e.printStackTrace();
            return null;
        }
    }

}
