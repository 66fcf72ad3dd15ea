/*
 * Stand-in for the NearX track 2.0 SDK (com.heytap.nearx.track), which no registry serves: one
 * event of a category and id with its properties. With the SDK absent there is no uploader, so a
 * committed event goes nowhere.
 */
package com.heytap.nearx.track.event;

import com.heytap.nearx.track.TrackContext;

import java.util.LinkedHashMap;
import java.util.Map;

public class TrackEvent {

    private final String category;
    private final String eventId;
    private final Map<String, String> properties = new LinkedHashMap<>();

    public TrackEvent(String category, String eventId) {
        this.category = category;
        this.eventId = eventId;
    }

    public TrackEvent add(String key, String value) {
        properties.put(key, value);
        return this;
    }

    /** Hands the event to the context's uploader; the absent SDK has none. */
    public void commit(TrackContext context) {
    }
}
