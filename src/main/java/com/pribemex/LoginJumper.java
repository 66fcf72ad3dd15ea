/*
 * Opens the account sign-in flow for the H5 login interceptor; a null context is ignored and no
 * callback is passed.
 */
package com.pribemex;

import android.content.Context;

import app.jsapi.vip.ShowLoginInterceptor;

public class LoginJumper extends ShowLoginInterceptor {
    @Override
    public void jump2LoginPage(Context context) {
        if (null == context) return;
        AccountCenterUtils.jumpToLogin(context, null);
    }
}
