/*
 * Declares framework flags for X5 and detail preloading, plus server-time setting and current-time
 * reads.
 */
package com.heytap.longvideo.protocols.framework;

import app.hooks.SessionStore;

public interface IFrameworkService extends IService, SessionStore {
    boolean isX5Available();

    boolean isPreloadDetailEnabled();

    void setServerTime(long serverTime);

    long getCurrentTime();
}
