package com.platform.usercenter.mcnetwork.header;

import android.content.Context;
import android.os.Build;

import java.util.HashMap;

/**
 * The second header set: the OS facts of the business's OS header (X-Sys-*), the same ones
 * NetworkModule writes into each request; a fact the header does not give is left out.
 */
public final class UCHeaderHelperV2 {

    private UCHeaderHelperV2() {
    }

    public static HashMap<String, String> buildHeader(Context context, IBizHeaderManager bizHeader) {
        HashMap<String, String> headers = new HashMap<>();
        IOsHeader osHeader = bizHeader == null ? null : bizHeader.getOsHeader();
        if (osHeader == null) {
            return headers;
        }
        put(headers, "X-Sys-Exp", String.valueOf(osHeader.isExp(context)));
        put(headers, "X-Sys-HostRegion", osHeader.getHostRegion(context));
        put(headers, "X-Sys-Region", osHeader.getSettingRegion(context));
        put(headers, "X-Sys-DeviceType", osHeader.getDeviceType(context));
        put(headers, "X-Sys-BusinessSystem", osHeader.getBusinessSystem(context));
        put(headers, "X-Sys-ExternalDevice", String.valueOf(osHeader.isExternalDevice(context)));
        put(headers, "X-Sys-Model", Build.MODEL);
        return headers;
    }

    private static void put(HashMap<String, String> headers, String name, String value) {
        if (value != null) {
            headers.put(name, value);
        }
    }
}
