package com.rallerel.media.drm;

/**
 * Proxy through which a DRM session would route license traffic. Stands in for the native
 * engine's type; sessions that need none return null from createProxy.
 */
public interface IDrmProxy {
}
