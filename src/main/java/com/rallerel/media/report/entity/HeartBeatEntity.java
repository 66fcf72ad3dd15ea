package com.rallerel.media.report.entity;

/**
 * A heartbeat report during playback: position and duration (ms).
 */
public class HeartBeatEntity {
    public CommonEntity common;
    public String current_position = "";
    public String duration = "";
}
