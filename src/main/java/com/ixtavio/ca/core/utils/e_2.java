package com.ixtavio.ca.core.utils;

import android.content.Context;

import okhttp3.OkHttpClient;

/**
 * Short-named access to the shared OkHttpClient of {@link NetworkHelper}: a(context) sets it up,
 * a() returns it (null before setup).
 */
public final class e_2 {
    private e_2() {
    }

    public static void a(Context context) {
        NetworkHelper.init(context);
    }

    public static OkHttpClient a() {
        return NetworkHelper.getOkHttpClient();
    }
}
