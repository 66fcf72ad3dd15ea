package app.analytics2;

import androidx.annotation.Nullable;

import app.tracking.AnalyticsCore;
import app.tracking.RecyclerViewCompat;

/**
 * A static factory for analytics data collection
 */
public final class ClientFactory {

    /**
     * Returns the analytics client for the given app key, or null if the key is blank
     */
    @Nullable
    public static AppLogClient create(String appKey) {
        // A blank key yields null, and any other key is passed to AnalyticsCore.getInstance.
        AppLogClient client = RecyclerViewCompat.isBlank(appKey) ? null : AnalyticsCore.getInstance(appKey);
        return client;
    }
}
