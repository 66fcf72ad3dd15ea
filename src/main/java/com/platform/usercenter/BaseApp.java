package com.platform.usercenter;

import android.content.Context;

/**
 * Holds the application context for the account/member modules, which read it statically as
 * {@link #mContext}. Set once by {@link #init(Context)} when the member SDK starts.
 */
public final class BaseApp {

    public static Context mContext;

    private BaseApp() {
    }

    public static void init(Context context) {
        if (context != null) {
            mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }
    }
}
