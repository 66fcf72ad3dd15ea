package com.rallerel.media.report.entity;

/**
 * An error report: error type, codes, url and decoder facts.
 */
public class ErrorEntity {
    public CommonEntity common;
    public String et = "";
    public String sc = "";
    public String exr = "";
    public String surl = "";
    public String licurl = "";
    public String cdtp = "";
    public String dectp = "";
    public String hddc = "";
    public String ptst = "";
    public String cip = "";
}
