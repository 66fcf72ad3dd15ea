package com.heytap.yoli.commoninterface.award.viewmodel.bean;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;

/**
 * The type Part field task record.
 */
public class PartFieldTaskRecord implements Serializable {
    private int current;
    private int eventType;
    private String id;

    public PartFieldTaskRecord() {
    }

    /**
     * Instantiates a new Part field task record.
     *
     * @param eventType the event type
     * @param current   the current
     * @param id        the id
     */
    public PartFieldTaskRecord(int eventType, int current, String id) {
        this.eventType = eventType;
        this.current = current;
        this.id = id;
    }

    public int getCurrent() {
        return current;
    }

    public int getEventType() {
        return eventType;
    }

    public String getId() {
        return id;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public void setEventType(int eventType) {
        this.eventType = eventType;
    }

    public void setId(String id) {
        this.id = id;
    }

    @NotNull
    @Override
    public String toString() {
        // The output starts with "{, " because the first field is also prefixed with a comma.
        return "TaskRecord{" +
                ", eventType=" + eventType +
                ", current=" + current +
                ", id=" + id +
                '}';
    }
}
