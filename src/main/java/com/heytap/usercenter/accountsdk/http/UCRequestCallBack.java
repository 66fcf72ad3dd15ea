package com.heytap.usercenter.accountsdk.http;

/**
 * Progress of one account SDK HTTP request (HttpRequestTask): started, the response bytes to parse
 * (off the main thread), then the parsed result (null when the request failed).
 */
public interface UCRequestCallBack<T extends UCBaseResult> {
    void onReqStart();

    T onReqLoading(byte[] data);

    void onReqFinish(T result);
}
