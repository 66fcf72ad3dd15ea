/*
 * Reporting contract with methods for setup with an app key, secret and InitParams, for turning on
 * debug logging, and for sending an event whose outcome goes to an EventListener.
 */
package com.ixtavio.acs.cmn;

import android.content.Context;

import com.ixtavio.acs.st.InitParams;

import java.util.Map;

public interface IStatReport {
    void init(Context context, String appKey, String appSecret, InitParams initParams) throws NullPointerException;

    void enableDebugLog();

    void onEvent(Context context, Map<String, String> params, STListener.EventListener eventListener, String from, String extras) throws Exception;
}
