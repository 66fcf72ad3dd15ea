package com.rallerel.imgo.net.entity;

/**
 * What the play reporter needs to know of one player request it reports on: the url asked,
 * how long the request took and, for a failed request, the response text.
 */
public class RequestRecord {
    public String url;
    public long costMs;
    public String response;
}
