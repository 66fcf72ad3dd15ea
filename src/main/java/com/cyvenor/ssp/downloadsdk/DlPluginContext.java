package com.cyvenor.ssp.downloadsdk;

import android.app.Activity;
import android.content.Context;

/**
 * What the host app gives the download module when it starts it: its context, where logs go,
 * the activity that hosts it (if any) and where native libraries are kept (if anywhere).
 */
public interface DlPluginContext {
    Context getAppContext();

    String getLogPath();

    Activity getHostActivity();

    String getSoLibPath();
}
