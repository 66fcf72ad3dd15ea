package com.rallerel.imgo.data;

import com.rallerel.imgo.net.RequestParams;
import com.rallerel.imgo.util.AppInfo2;
import com.cyvenor.irouting.net.HttpInterface.JsonInterface;

/**
 * Common part of the big-data log records (app list, wifi, play error): the business id each
 * subclass sets, and the device and app fields taken from AppInfo2 when the record is built.
 * Subclasses start their request from createBaseRequestParams() and add their own fields.
 */
public class CommonData implements JsonInterface {

    // 业务 ID，由子类设置
    private String bid;

    // 上报时间，13 位毫秒
    private long time;

    private String did;
    private String uuid;
    private String aver;
    private String ch;
    private String mf;
    private String mod;
    private String sver;

    public CommonData() {
        super();
        // Taken when the record is built, not when it is sent.
        this.time = System.currentTimeMillis();
        this.did = AppInfo2.getDeviceId();
        this.uuid = AppInfo2.getUuid();
        this.aver = AppInfo2.getAppVersion();
        this.ch = AppInfo2.getChannel();
        this.mf = AppInfo2.getManufacturer();
        this.mod = AppInfo2.getModel();
        this.sver = AppInfo2.getOsVersion();
    }

    /**
     * A new RequestParams with the common fields, put even when null; every call builds a new one.
     */
    public RequestParams createBaseRequestParams() {
        RequestParams params = new RequestParams();
        params.put("bid", bid);
        params.put("time", time);
        params.put("did", did);
        params.put("uuid", uuid);
        params.put("aver", aver);
        params.put("ch", ch);
        params.put("mf", mf);
        params.put("mod", mod);
        params.put("sver", sver);
        return params;
    }

    public String getBid() {
        return bid;
    }

    public void setBid(String bid) {
        this.bid = bid;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
