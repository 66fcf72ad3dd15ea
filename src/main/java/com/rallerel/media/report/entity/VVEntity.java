package com.rallerel.media.report.entity;

/**
 * The video-view report sent when the first frame shows: start-up timings, decoder and CDN facts.
 */
public class VVEntity {
    public CommonEntity common;
    public String cdtp = "";
    public String ltst = "";
    public String dectp = "";
    public String hddc = "";
    public String mp = "";
    public String cip = "";
    public String t1 = "";
    public String t2 = "";
    public String t3 = "";
    public String t4 = "";
    public String t5 = "";
    public String t6 = "";
    public String vvt = "";
    public String vvbt = "";
    public String vvs = "";
    public String netd = "";
    public String dlpt = "";
    public String vsinfo = "";
    public String vsrver = "";
    public String vsrvkver = "";

    /** The video super-resolution device info, as the app set it globally. */
    public String vsrdi = "";

    public void setImgovsrDeviceInfo(String info) {
        vsrdi = info == null ? "" : info;
    }
}
