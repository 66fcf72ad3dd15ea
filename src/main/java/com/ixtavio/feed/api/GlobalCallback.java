package com.ixtavio.feed.api;

/**
 * Results the host hands back to the SDK: WeChat requests and responses it received.
 */
public interface GlobalCallback {
    void onWxResp(Object resp);

    void onWxReq(Object req);
}
