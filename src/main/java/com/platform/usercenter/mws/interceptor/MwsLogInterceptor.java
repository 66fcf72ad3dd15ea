package com.platform.usercenter.mws.interceptor;

import vip.bridge.LogInterceptor;

import com.platform.usercenter.tools.log.UCLogUtil;

public class MwsLogInterceptor extends LogInterceptor {

    private static final String TAG = "";

    @Override
    public void printLog(String msg) {
        UCLogUtil.i(TAG, msg);
    }
}
