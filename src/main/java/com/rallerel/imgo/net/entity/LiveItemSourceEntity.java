package com.rallerel.imgo.net.entity;

import com.cyvenor.irouting.net.HttpInterface.JsonInterface;

/**
 * One play source of a live stream: its definition level (see PlayerAuthRouterEntity's
 * DEFINITION_* values), display name and address (empty when this source cannot be played),
 * the video format of the stream ("H264", "H265") and the stream's id, which the live player
 * reports with it.
 */
public class LiveItemSourceEntity implements JsonInterface {
    private static final long serialVersionUID = 1L;

    public int definition;
    public String name;
    public String url;
    public String videoFormat;
    public String sid;

    @Override
    public String toString() {
        return "LiveItemSourceEntity{definition=" + definition + ", name=" + name + ", url=" + url + "}";
    }
}
