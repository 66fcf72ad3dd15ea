package com.cyvenor.data.aphone.core.constants;

/**
 * Event types of the big-data reports. Each constant's event id is the id sent with its report:
 * the constant's name without the EVENT_ prefix, in lower case.
 */
public final class EventContants {

    private EventContants() {
    }

    public enum EventType {
        EVENT_VV("vv"),
        EVENT_HB("hb"),
        EVENT_OFLHB("oflhb"),
        EVENT_BUFFER("buffer"),
        EVENT_CLICK("click"),
        EVENT_CRASH("crash"),
        EVENT_DRM("drm"),
        EVENT_APPLS("appls"),
        EVENT_PHONEWIFI("phonewifi");

        private final String eventId;

        EventType(String eventId) {
            this.eventId = eventId;
        }

        public String getEventId() {
            return eventId;
        }
    }
}
