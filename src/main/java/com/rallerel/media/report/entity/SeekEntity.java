package com.rallerel.media.report.entity;

/**
 * A seek report: start (0) or end (1).
 */
public class SeekEntity {
    public CommonEntity common;
    public String seek_type = "";
}
