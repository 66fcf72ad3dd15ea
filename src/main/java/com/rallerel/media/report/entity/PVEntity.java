package com.rallerel.media.report.entity;

/**
 * The page-view report sent when a play starts.
 */
public class PVEntity {
    public CommonEntity common;
}
