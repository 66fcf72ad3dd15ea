package com.ixtavio.ca.core.api.params;

/**
 * Tells the SDK whether the app is in minor (youth) mode, where ads are restricted.
 */
public abstract class MinorModeProvider {
    public abstract boolean isMinorMode();
}
