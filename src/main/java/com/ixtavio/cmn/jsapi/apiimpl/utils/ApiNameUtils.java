/*
 * Joins a category and method name with a dot, e.g. OposCommon and toast give OposCommon.toast.
 */
package com.ixtavio.cmn.jsapi.apiimpl.utils;

import androidx.annotation.NonNull;

/**
 * description: api名字相关的工具方法
 */
public class ApiNameUtils {

    public static String joinApiName(@NonNull String category, @NonNull String method) {
        return category + "." + method;
    }

}
