package com.ixtavio.ca.core.apiimpl;

import android.app.Activity;

import androidx.annotation.Nullable;

/**
 * Implementation classes that the UI modules provide, looked up through the registered UI
 * adapters.
 */
public final class ApiImplManager {
    private static final ApiImplManager INSTANCE = new ApiImplManager();

    private ApiImplManager() {
    }

    public static ApiImplManager getInstance() {
        return INSTANCE;
    }

    /** The activity that shows a web page as a dialog; null when no UI module provides one. */
    @Nullable
    public Class<? extends Activity> getDialogWebActivity() {
        return FeedUiAdapterHelper.getInstance().getDialogWebActivity();
    }
}
