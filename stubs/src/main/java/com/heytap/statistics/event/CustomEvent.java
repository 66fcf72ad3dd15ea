// Stand-in for the vendor's statistics SDK (version 2), which no registry serves: a custom event
// (its log tag, event id and key/value map) as the SDK's base-event call takes it.
package com.heytap.statistics.event;

import java.util.Map;

public final class CustomEvent {
    private final String logTag;
    private final String eventId;
    private final Map<String, String> map;

    public CustomEvent(String logTag, String eventId, Map<String, String> map) {
        this.logTag = logTag;
        this.eventId = eventId;
        this.map = map;
    }

    public String getLogTag() {
        return logTag;
    }

    public String getEventId() {
        return eventId;
    }

    public Map<String, String> getMap() {
        return map;
    }
}
