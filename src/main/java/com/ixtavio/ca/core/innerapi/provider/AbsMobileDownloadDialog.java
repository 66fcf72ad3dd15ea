/*
 * Base for a dialog shown around a download. Subclasses implement the View-less show, night-mode
 * switching and dismissal; the other hooks default to true or do nothing.
 */
package com.ixtavio.ca.core.innerapi.provider;

import android.view.View;

import androidx.annotation.Nullable;

public abstract class AbsMobileDownloadDialog {
    public static abstract class ExtInfo {
        public abstract long getByteCost();
    }

    /**
     * Defaults to true; a subclass overrides it to answer false.
     */
    public boolean needH5MobileDownloadDialog() {
        return true;
    }

    /**
     * No-op unless a subclass overrides it; extInfo may be null.
     */
    public void onDownloadStart(boolean isWifi, @Nullable ExtInfo extInfo) {
    }

    /**
     * 忽略 callView，转交给不带 View 的 show
     */
    public void show(boolean isWifi, View callView, Runnable cancelRunnable, Runnable confirmRunnable, Runnable startRunnable, ExtInfo extInfo) {
        show(isWifi, cancelRunnable, confirmRunnable, startRunnable, extInfo);
    }

    public abstract void show(boolean isWifi, Runnable cancelRunnable, Runnable confirmRunnable, Runnable startRunnable, ExtInfo extInfo);
    public abstract void onModeChanged(boolean nightMode);
    public abstract void dismiss();
    /**
     * Empty by default, so subclasses that ignore the flag need not override it.
     */
    public void setInternalControlNightMode(boolean internalControlNightMode) {}
}
