package com.rallerel.media.report.entity;

/**
 * A buffering report: start (0) or end (1) and why.
 */
public class BufferEntity {
    public CommonEntity common;
    public String buffer_type = "";
    public String buffer_kind = "";
}
