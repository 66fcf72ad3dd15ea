package com.platform.usercenter.mcnetwork.header;

import android.content.Context;

/**
 * The device and region facts the network module writes into the headers of each request.
 */
public interface IOsHeader {

    boolean isExp(Context context);

    String getHostRegion(Context context);

    String getSettingRegion(Context context);

    String getDeviceType(Context context);

    String getBusinessSystem(Context context);

    boolean isExternalDevice(Context context);
}
