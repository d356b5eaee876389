/*
 * Parses INI-style text into a map from section name to that section's key/value map, and can
 * write the map back to disk. Text reaches realLoadFile either from loadFile, which wraps a stream
 * in a reader using the inherited mFormat charset, or from the BufferedReader constructor. The
 * inherited mIsDamaged flag is set before parsing and cleared only when every line has been read;
 * getProperties and getAllProperties return null while it is set. merge and writeToFile work on
 * the same shared mPropertiesMap.
 */
package com.iflytek.skintool.util;

import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * ini文件操作类，暂时不支持comments  读取  保存注释内容
 */
public class IniFile extends BaseFile {

    /**
     * Buffer size for the BufferedReader that loadFile wraps around the input stream.
     */
    public final static int DEFAULT_BUFFER_SIZE = 8192;

    private static final String COMMENT_TAG = "#";
    private static final String PROPERTY_START_TAG = "[";
    private static final String PROPERTY_END_TAG = "]";
    private static final String SEPARATE_TAG = "=";
    private static final String NEW_LINE = "\n";

    /** 每一个Properties在存储在hashmap中 */
    protected HashMap<String, HashMap<String, String>> mPropertiesMap;



    /**
     * 构造函数一:从prop 配置项文件加载属性
     *
     * @param context        内容
     * @param iniFilePath 配置项文件路径
     * @param inAssets       iniFilePath是否是assets中的路径
     */
    public IniFile(Object context, String iniFilePath, boolean inAssets) {
        super(context, iniFilePath, inAssets);
    }


    /**
     * 构造函数二:从输入流中读取文件
     *
     * @param is 数据流
     */
    public IniFile(InputStream is) {
        super(is);
    }

    /**
     * 构造函数三:从输入流中读取文件
     *
     * @param is 输入流
     * @param format 输入流中数据的编码的格式
     */
    public IniFile(InputStream is, String format) {
        super(is, format);
    }

    /**
     * 构造函数四:从文件句柄中初始化属性
     *
     * @param br 文件句柄
     */
    public IniFile(BufferedReader br) throws IOException {
        // The object is marked damaged before anything else, so a null reader leaves it damaged.
        // An IOException from realLoadFile also leaves it damaged, and that exception reaches the
        // caller.
        mIsDamaged = true;
        if (null == br) {
            return;
        }

        mPropertiesMap = new HashMap<String, HashMap<String, String>>();
        realLoadFile(br);
    }

    /**
     * copy constructor
     *
     * @param iniFile properties kept
     */
    public IniFile(IniFile iniFile) {
        super(iniFile);
        // HashMap's copy constructor copies only the outer map, so each section map is shared with
        // the source, and a key edited in one object shows in the other.
        mPropertiesMap = new HashMap<String, HashMap<String, String>>(
                iniFile.mPropertiesMap);
    }

    /**
     * 获取配置项文件路径
     *
     * @return 文件路径名称
     */
    public String getFilePath() {
        return mFilePath;
    }



    /**
     * 本文件是否体现在assets中
     *
     * @return 是否体现在assets中
     */
    public boolean inAssets() {
        return mInAssets;
    }

    /**
     * 从输入流中读取配置文件
     *
     * @param is
     */
    @Override
    public void loadFile(InputStream is) {
        // Damaged until realLoadFile finishes. A null stream returns here with the flag still set.
        // An IOException is swallowed, so callers must check isDamaged instead of catching
        // anything.
        mIsDamaged = true;
        if (null == is) {
            return;
        }

        // Replaces any earlier map, so reloading discards sections loaded before.
        mPropertiesMap = new HashMap<String, HashMap<String, String>>();

        InputStreamReader isr = null;
        BufferedReader br = null;
        try {
            isr = new InputStreamReader(is, mFormat);
            br = new BufferedReader(isr, DEFAULT_BUFFER_SIZE);
            realLoadFile(br);
        } catch (IOException e) {
        } finally {
            if (null != br) {
                try {
                    br.close();
                } catch (IOException e) {

                }
            }
            if (null != isr) {
                try {
                    isr.close();
                } catch (IOException e) {

                }
            }
            // Once the stream is non-null, this method owns it and closes it on every path, after
            // the reader wrappers.
            try {
                is.close();
            } catch (IOException e) {

            }
        }

    }

    /**
     * 真正从文件中读取数据并存放到map到,mIsDamaged在调用此方法之前需要初始化,此方法完成后设置为false
     *
     * @param br 文件句柄
     * @throws IOException
     */
    private void realLoadFile(BufferedReader br) throws IOException {
        String str = null;
        String name = null;
        String value = null;
        HashMap<String, String> properties = null;

        while (null != (str = br.readLine())) {
            str = str.trim();
            // Only lines whose trimmed form starts with '#' count as comments, so a trailing "#
            // note" after a value stays part of the value.
            if (str.startsWith(COMMENT_TAG)) {
                continue;
            }

            name = null;
            value = null;
            if (str.startsWith(PROPERTY_START_TAG)
                    && str.endsWith(PROPERTY_END_TAG)) {
                // "[color]" gives name "color". A later header with the same name replaces the
                // whole earlier section.
                name = str.substring(1, str.length() - 1);
                // "[]" opens no section, so the keys after it go on into the section opened before
                // it.
                if (name.length() > 0) {
                    properties = new HashMap<String, String>();
                    mPropertiesMap.put(name, properties);
                }
            } else if (str.contains(SEPARATE_TAG)) {
                // The split is at the first '=', so "a = b=c" gives name "a" and value "b=c". A
                // repeated key in one section keeps its last value.
                int pos = str.indexOf(SEPARATE_TAG);
                name = str.substring(0, pos).trim();
                value = str.substring(pos + 1).trim();
                // Key lines before the first valid header are dropped, because properties is still
                // null.
                if (name.length() > 0 && null != properties) {
                    properties.put(name, value);
                }
            }
        }
        // Reached only when the whole reader has been consumed without an exception.
        mIsDamaged = false;
    }



    /***
     * 释放指定属性
     *
     * @param name 属性名字
     */
    public void freeProperties(String name) {
        if (null != mPropertiesMap) {
            mPropertiesMap.remove(name);
        }
    }

    /***
     * 释放所有属性
     *
     */
    public void freeProperties() {
        if (null != mPropertiesMap) {
            mPropertiesMap.clear();
            mPropertiesMap = null;
        }
    }

    /**
     * 返回指定名称的属性，仅对未损坏的对象起作用
     *
     * @param name 属性名称
     * @return 属性
     */
    public HashMap<String, String> getProperties(String name) {
        // Null is returned both for a damaged object and for a section name that is absent.
        if (mIsDamaged || null == mPropertiesMap) {
            return null;
        }

        return mPropertiesMap.get(name);
    }

    /**
     * 返回所有属性值
     *
     * @return 属性
     */
    public HashMap<String, HashMap<String, String>> getAllProperties() {
        if (mIsDamaged)
            return null;

        return mPropertiesMap;
    }

    /**
     * merge other ini file (just merge, not load!)
     *
     * @param iniFile target properties be merged
     * @return true if merge succeed
     */
    public boolean merge(IniFile iniFile) {
        // Sections from the other file replace same-named sections whole, not key by key, and
        // their maps are shared rather than copied. A damaged target becomes undamaged here.
        if (iniFile.isDamaged())
            return false;

        if (null == mPropertiesMap) {
            mPropertiesMap = new HashMap<String, HashMap<String, String>>();
        }

        HashMap<String, HashMap<String, String>> mInPropertiesMap = iniFile
                .getAllProperties();

        for (Map.Entry<String, HashMap<String, String>> entry : mInPropertiesMap
                .entrySet()) {
            mPropertiesMap.put(entry.getKey(), entry.getValue());
        }

        mIsDamaged = false;
        return true;
    }

    /**
     * write to file
     * @param iniFilePath
     * @return true if succeed
     */
    public boolean writeToFile(String iniFilePath) {
        // Writes each section as "[name]\n", then one "key=value\n" per entry, then a "\r\n" blank
        // line. realLoadFile reads this back, since readLine accepts both line endings and ignores
        // blank lines. Order follows HashMap iteration, so the input order is not kept.
        StringBuffer sb = new StringBuffer();
        Iterator<Map.Entry<String, HashMap<String, String>>> itOut = mPropertiesMap.
                entrySet().iterator();
        while (itOut.hasNext()) {
            Map.Entry<String, HashMap<String, String>> enOut = itOut.next();
            String keyStr = "[" + enOut.getKey();
            keyStr += "]\n";
            sb.append(keyStr);
            Iterator<Map.Entry<String, String>> itIn = enOut.getValue().
                    entrySet().iterator();
            while (itIn.hasNext()) {
                Map.Entry<String, String> enIn = itIn.next();
                String attrSrr = enIn.getKey()+"=";
                attrSrr+= enIn.getValue();
                sb.append(attrSrr);
                sb.append(NEW_LINE);
            }
            sb.append("\r\n");
        }
        // The target file is overwritten. Any exception, including an unknown charset name in
        // mFormat, makes the method return false.
        try (FileOutputStream out = new FileOutputStream(iniFilePath)) {
            out.write(sb.toString().getBytes(mFormat));
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
