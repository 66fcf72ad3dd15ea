package com.teltenix.cache;

import com.teltenix.model.AdSchedule;
import com.teltenix.platform.view.AdTimeEntry;

import java.util.HashMap;
import java.util.Map;

/**
 * The ad schedules already loaded for the current play, one per time entry, so a later request for
 * the same entry can reuse its schedule. Cleared when the ad runtime resets (a new play).
 */
public class ScheduleCache {
    private static final ScheduleCache INSTANCE = new ScheduleCache();
    private final Map<AdTimeEntry, AdSchedule> schedules = new HashMap<>();

    public static ScheduleCache getInstance() {
        return INSTANCE;
    }

    public synchronized void put(AdTimeEntry entry, AdSchedule schedule) {
        if (entry != null && schedule != null) {
            schedules.put(entry, schedule);
        }
    }

    public synchronized void clear() {
        schedules.clear();
    }
}
