package com.platform.usercenter.mws.interceptor;

import android.content.Context;

import vip.bridge.ToastInterceptor;

import com.platform.usercenter.tools.ui.CustomToast;

public class MwsToastInterceptor extends ToastInterceptor {

    @Override
    public void makeToast(Context context, String msg) {
        CustomToast.showToast(context, msg);
    }
}
