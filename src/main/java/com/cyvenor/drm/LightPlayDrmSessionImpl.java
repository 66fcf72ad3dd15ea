/*
 * Wraps one native DRM session handle: the constructor opens it, the license methods pass it to
 * the native calls, and close releases it. A handle of 0 means no open session, so after close
 * each call returns its fallback value instead of reaching native code.
 */
package com.cyvenor.drm;

import com.cyvenor.drm.jni.LightPlayNative;

/**
 * LightPlayDrmSessionImpl
 * DRM的会话，可获取和提供License
 * 注意，ILightPlayDrmSessionImpl的函数调用必须在调用{@link #close()}函数前调用，否则无响应。
 *
 */
public class LightPlayDrmSessionImpl implements ILightPlayDrmSession {

    /**
     * 本地代码用于标识会话
     */
    private long sessionHandler;

    public LightPlayDrmSessionImpl() throws IllegalStateException {
        // 打开会话，失败时返回0
        sessionHandler = LightPlayNative.openSession();
        // openSession reports failure as 0, so no instance is ever created without a live session.
        if (sessionHandler == 0L) {
            throw new IllegalStateException("open session failed");
        }
    }

    /**
     * 关闭session
     */
    @Override
    public void close() {
        if (sessionHandler != 0L) {
            LightPlayNative.closeSession(sessionHandler);
            // Zeroing the handle makes a second close a no-op and sends later calls to their
            // fallbacks.
            sessionHandler = 0L;
        }
    }

    /**
     * 获取证书请求
     *
     * @return 请求参数，会话已关闭时返回null
     */
    @Override
    public byte[] getLicenseRequest() {
        if (sessionHandler != 0L) {
            return LightPlayNative.getLicenseRequest(sessionHandler);
        } else {
            return null;
        }
    }

    /**
     * 提供证书相应，需将服务器返回的证书响应以byte[]的方式传入
     *
     * @return 返回的错误码，会话已关闭时返回-1
     */
    @Override
    public int provideLicenseResponse(byte[] response) {
        if (sessionHandler != 0L) {
            return LightPlayNative.provideLicenseResponse(sessionHandler, response);
        } else {
            return -1;
        }
    }
}
