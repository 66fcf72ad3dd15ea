/*
 * Hands callers an Android Context and app, device, user and token strings on each call.
 */
package com.cyvenor.downloader.callback;

import android.content.Context;

public interface DownloadContextProvider {

    Context getContext();

    String getAppId();

    String getAppKey();

    String getDeviceId();

    String getUserId();

    String getToken();
}
