package com.platform.usercenter.mcnetwork.header;

import android.content.Context;

import com.platform.usercenter.tools.device.OpenIDHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * The first header set of the account centre's H5 pages: the device's open ids (X-Client-*), as
 * the open-id SDK gives them (an id it does not give is empty, for the caller to fill later).
 */
public final class UCHeaderHelperV1 {

    private UCHeaderHelperV1() {
    }

    public static Map<String, String> buildHeader(Context context, IBizHeaderManager bizHeader) {
        return new HashMap<>(OpenIDHelper.getOpenIdHeader(context));
    }
}
