package com.qualevel.statistic.bean;

import java.util.List;

/**
 * Which stored events one upload carries (their row ids), so that they are deleted once the
 * upload succeeds.
 */
public class EventCheckMessage {

    private final List<Long> eventIds;

    public EventCheckMessage(List<Long> eventIds) {
        this.eventIds = eventIds;
    }

    public List<Long> getEventIds() {
        return eventIds;
    }
}
