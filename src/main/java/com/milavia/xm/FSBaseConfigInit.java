package com.milavia.xm;

import android.content.Context;

import com.obrilor.video.config.FSApp;
import com.obrilor.video.config.FSDirMgmt;

/**
 * First step of the SDK's start-up: hands the application context to the SDK's app state and
 * working directories, and keeps the configuration id and version it runs with.
 */
public class FSBaseConfigInit {

    public static String configId;
    public static String sdkVersion;

    public static void init(Context context, String configId, String sdkVersion) {
        FSBaseConfigInit.configId = configId;
        FSBaseConfigInit.sdkVersion = sdkVersion;
        FSApp.getInstance().init(context);
        FSDirMgmt.getInstance().init(context);
    }
}
