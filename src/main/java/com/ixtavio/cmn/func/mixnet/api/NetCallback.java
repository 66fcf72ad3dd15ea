package com.ixtavio.cmn.func.mixnet.api;

/**
 * Result of {@link MixNet#execAsync}: a response (whatever its code), or the exception that kept
 * the request from getting one.
 */
public interface NetCallback {
    void onResponse(NetResponse netResponse);

    void onFailure(Exception e);
}
