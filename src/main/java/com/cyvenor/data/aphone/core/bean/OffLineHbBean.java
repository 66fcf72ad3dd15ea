package com.cyvenor.data.aphone.core.bean;

/** One stored offline heartbeat report: where it goes, its event and bid, and its JSON body. */
public class OffLineHbBean {
    public String eventId;
    public String bid;
    public String url;
    public String params;
}
