package app.analytics2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.json.JSONObject;

/**
 * Listens events in AnalyticsClient
 */
public interface EventListener2 {
    /**
     * Event saved
     */
    void onEventSaved(long localRecordId, @NonNull String event);

    /**
     * Event sent successfully
     */
    void onEventSent(long seq, @NonNull String event, @Nullable JSONObject payload);

    /**
     * Event sent failed
     */
    void onEventFailed(long seq, @NonNull String event, @Nullable JSONObject payload);
}
