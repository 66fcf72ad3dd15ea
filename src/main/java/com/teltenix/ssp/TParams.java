/*
 * Plain mutable holder for ad request context such as size, column and channel ids, payment and
 * preview flags, VIP state, eCPM and video id. Every field is read and written through its own
 * getter and setter with no checks; only setVid and setisVip return this for chaining.
 */
package com.teltenix.ssp;

public class TParams {
    private boolean isNative;
    /**
     * Width and height start at -999, not 0, until setW or setH is called.
     */
    private int w = -999;
    private int h = -999;
    private int position;
    private int chid;//一级栏目id
    private int hid;//首页栏目ID
    private String nid;
    private String from;
    private int camera_id;
    /**
     * Kept as a single string, stored and returned unchanged.
     */
    private String adParams;
    private int ispay;//是否付费
    private int ispreview;//是否试看
    private int activityId;//活动id
    /**
     * Public, unlike the other fields, so it can also be set directly; getISVip and setisVip read
     * and write it.
     */
    public int vip;
    /**
     * Defaults to -1 until setEcpm is called.
     */
    private int ecpm = -1;
    private int channellive = 0;//是否为直播
    private int vid;

    public int getActivityId() {
        return activityId;
    }

    public String getAdParams() {
        return adParams;
    }

    public int getCamera_id() {
        return camera_id;
    }

    public int getChannellive() {
        return channellive;
    }

    public int getChid() {
        return chid;
    }

    public int getEcpm() {
        return ecpm;
    }

    public String getFrom() {
        return from;
    }

    public int getH() {
        return h;
    }

    public int getHid() {
        return hid;
    }

    public int getISVip() {
        return vip;
    }

    public int getIspay() {
        return ispay;
    }

    public int getIspreview() {
        return ispreview;
    }

    public String getNid() {
        return nid;
    }

    public int getPosition() {
        return position;
    }

    public int getVid() {
        return vid;
    }

    public int getW() {
        return w;
    }

    public boolean isNative() {
        return isNative;
    }

    public void setActivityId(int activityId) {
        this.activityId = activityId;
    }

    public void setAdParams(String adParams) {
        this.adParams = adParams;
    }

    public void setCamera_id(int camera_id) {
        this.camera_id = camera_id;
    }

    public void setChannellive(int channellive) {
        this.channellive = channellive;
    }

    public void setChid(int chid) {
        this.chid = chid;
    }

    public void setEcpm(int ecpm) {
        this.ecpm = ecpm;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public void setH(int h) {
        this.h = h;
    }

    public void setHid(int hid) {
        this.hid = hid;
    }

    public void setIspay(int ispay) {
        this.ispay = ispay;
    }

    /**
     * Writes ispreview, which getIspreview returns.
     */
    public void setIsppreview(int ispreview) {
        this.ispreview = ispreview;
    }

    public void setNative(boolean aNative) {
        isNative = aNative;
    }

    public void setNid(String nid) {
        this.nid = nid;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * Returns this, so it can be chained with setisVip, as in new TParams().setVid(5).setisVip(1).
     */
    public TParams setVid(int vid) {
        this.vid = vid;
        return this;
    }

    public void setW(int w) {
        this.w = w;
    }

    public TParams setisVip(int vip) {
        this.vip = vip;
        return this;
    }

}
