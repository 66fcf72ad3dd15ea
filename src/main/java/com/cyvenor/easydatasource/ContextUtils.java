package com.cyvenor.easydatasource;

import android.content.Context;

import com.rallerel.imgo.BaseApplication;

/**
 * The data source library's view of the host application: its package name, which FlowReporter
 * puts into the error ticket it appends to URLs.
 */
public final class ContextUtils {

    private ContextUtils() {
    }

    /** The host application's package name, or null while no application context is known. */
    public static String getPackageName() {
        Context context = BaseApplication.getContext();
        return context == null ? null : context.getPackageName();
    }
}
