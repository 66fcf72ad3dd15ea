// Stand-in for the account centre SDK's statistics helper (com.platform.sdk.center), which this build does not carry:
// a StatBuilder gathers one event and hands it to AcDispatcherManager under the account centre's app code, as the SDK's callers do.
package com.platform.sdk.center.deprecated;

import java.util.HashMap;
import java.util.Map;

public class AcStatisticsHelper {

    /** The account centre's app code that its statistics go out under. */
    private static final String APP_CODE = "3012";

    /** One statistic event: its log tag, its event id and its values. */
    public static class StatBuilder {
        private String logTag;
        private String eventId;
        private final Map<String, String> info = new HashMap<>();

        public StatBuilder logTag(String logTag) {
            this.logTag = logTag;
            return this;
        }

        public StatBuilder eventId(String eventId) {
            this.eventId = eventId;
            return this;
        }

        public StatBuilder putInfo(String key, String value) {
            info.put(key, value);
            return this;
        }

        /** Hands the event to the host's statistics dispatcher. */
        public void statistics() {
            AcDispatcherManager.getInstance().onStatistics(APP_CODE, logTag, eventId, info);
        }
    }
}
