package com.ixtavio.feed.api.params;

/**
 * Tells the SDK whether the host app is in night mode.
 */
public abstract class AppNightMode {
    public abstract boolean isNightMode();
}
