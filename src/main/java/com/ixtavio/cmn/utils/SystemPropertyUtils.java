/*
 * Reads an Android system property by calling the hidden SystemProperties.get(key, default)
 * through reflection.
 */
package com.ixtavio.cmn.utils;

import android.annotation.SuppressLint;
import android.os.SystemProperties;

import com.ixtavio.cmn.an.logan.LogTool;

import java.lang.reflect.Method;

public class SystemPropertyUtils {
	
    /**
     * Returns "" for an unset property, because that is the default passed in. Returns null if
     * reflection fails, after logging the exception.
     */
    public static final String getSystemProperty(String prop) {
        String res = null;
        try {
            @SuppressLint("PrivateApi") Method m = SystemProperties.class.getMethod("get", new Class[] { String.class, String.class });
            res = (String) m.invoke(SystemProperties.class, new Object[] { prop, "" });
        } catch (Exception e) {
            LogTool.d("", "", e);
        }
        return res;
    } 
}
