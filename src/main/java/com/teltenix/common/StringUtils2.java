/*
 * validateString returns str exactly as passed, null included; def is turned into a string but
 * never changes the result.
 */
package com.teltenix.common;

import android.text.TextUtils;

/**
 * 字符串工具类
 */
public class StringUtils2 {

     public static  String validateString(String str , int def){
        String defaultValue = null;
        try {
            defaultValue =  String.valueOf(def);
        } catch (Throwable e) {
        }

        TextUtils.isEmpty(defaultValue);

        return str;
    }
}
