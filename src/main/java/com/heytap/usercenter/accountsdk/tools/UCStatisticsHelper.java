package com.heytap.usercenter.accountsdk.tools;

import com.heytap.usercenter.accountsdk.UCDispatcherManager;

import java.util.HashMap;
import java.util.Map;

/** The account SDK's statistics: one event gathered by a StatBuilder and handed to UCDispatcherManager. */
public class UCStatisticsHelper {

    /** The account centre's app code, which its statistics go out under. */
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

        /** Hands the event to the dispatchers the app registered. */
        public void statistics() {
            UCDispatcherManager.getInstance().onStatistics(APP_CODE, logTag, eventId, new HashMap<>(info));
        }
    }
}
