package com.cyvenor.drm;

/**
 * A DRM session that hands out a licence request and takes the server's licence response;
 * every call must come before close().
 */
public interface ILightPlayDrmSession {

    void close();

    /**
     * @return the licence request, or null once the session is closed
     */
    byte[] getLicenseRequest();

    /**
     * @param response the licence response the server returned
     * @return the error code, -1 once the session is closed
     */
    int provideLicenseResponse(byte[] response);
}
