/*
 * Callback contract for results, log lines and pre-task progress sent from a data-source
 * component.
 */
package com.cyvenor.easydatasource.jni;

public interface OnEasyDataSourceCallBack {
    void onResult(int code, String message);

    void onResult(String message, int code);

    void onLogCallBack(int level, String str);

    void onPreTaskCallBack(String action, int countPre);
}
