package com.oplus.nearx.track.internal.common.content;

import android.content.Context;

import app.AppContextHolder;

/**
 * The track SDK's global content holder (p): the host application's context, whose package name
 * names the SDK's content providers.
 */
public final class b_2 {

    public static final b_2 p = new b_2();

    private b_2() {
    }

    public Context getContext() {
        return AppContextHolder.getInstance().getContext();
    }
}
