package com.rallerel.imgo.net.entity;

/**
 * What the play reporter needs to know of one player request it reports on: the url asked
 * and how long the request took.
 */
public class RequestRecord {
    public String url;
    public long costMs;
}
