package com.ixtavio.ca.core.api.params;

/**
 * Host hooks that can stop SDK UI before it is shown.
 */
public abstract class Interceptors {
    /** True to stop the "installed, open it?" toast for this package. */
    public boolean interceptInstalledToast(String pkgName) {
        return false;
    }
}
