package com.ixtavio.cmn.third.instant.impl;

import android.content.Context;

import com.ixtavio.cmn.third.instant.InstantCallback;

/**
 * 快应用平台能力：版本判断、链接判断、预加载与拉起。两套路由 SDK 各有一个实现。
 */
public interface IInstant {
    void setDeviceId(Context context, String usrSettingDeviceId, String usrSettingSerial);

    boolean isFitPltVersion(Context context, String processName);

    boolean isFitPltVersionStrict(Context context, String processName);

    boolean isInstantPlatformInstalled(Context context);

    boolean isInstantOapsUri(String oapsUrl);

    void prepare(Context context, String origin, String secret, String oapsUrl, String scene, String traceId);

    String getSdkVersion();

    String getVersion(Context context);

    void startInstant(Context context, String origin, String secret, String oapsUrl, String scene, String traceId, InstantCallback instantCallback);

    void startInstantByPlatform(Context context, String origin, String secret, String oapsUrl, String scene, String traceId, InstantCallback instantCallback);
}
