package com.cyvenor.data.aphone.core.bean;

/**
 * A report that could not be sent, kept to be sent again: one row of the failed-upload table
 * (SDKResumeHttpErrorTaskColumn).
 */
public class EventBean {
    public String eventId;
    public String bid;
    public String url;
    public String params;
    public String method;
    public int status;
    public String create_time;
}
