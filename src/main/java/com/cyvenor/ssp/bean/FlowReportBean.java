package com.cyvenor.ssp.bean;

/**
 * A flow report that the flow reporter hands back as JSON: where to send it, the body, and the
 * HTTP method (POST when none is given).
 */
public class FlowReportBean {
    public String url;
    public String data;
    public String method;
}
