package com.rallerel.media.report.entity;

/**
 * The end report of a play: how it ended, decoder and super-resolution figures, play time.
 */
public class EndEntity {
    public CommonEntity common;
    public String vsrcount = "";
    public String vsravgt = "";
    public String vsrmint = "";
    public String vsrmaxt = "";
    public String endtp = "";
    public String cdtp = "";
    public String umaxs = "";
    public String dectp = "";
    public String hddc = "";
    public String ptst = "";
    public String cip = "";
}
