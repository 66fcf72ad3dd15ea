/*
 * Holds per-device playback capability flags read from JSON: the public string constants are the
 * key names, and the private fields hold the parsed values behind plain getters and setters with
 * no checks. Integer fields start at -1 and supportVR starts at false, so a getter that returns -1
 * means its setter was never called.
 */
package com.sohu.valsaro.sdk.net.entity;

/**
 * 黑名单
 */
public class BlackList {

    /* json字段 */
    /** 是否支持VR **/
    public static final String SUPPORTVR = "supportVR";
    /** 4.4以下系统版本中视频硬解控制 **/
    public static final String VALUE = "value";
    /** 4.4以上系统版本中视频硬解控制 10-5.0,11-5.1,12-6.0, 13-7.0**/
    public static final String VALUE265 = "value265";
    /** 5.0以上系统硬解码方式(0:同以前；1：不启用)。**/
    public static final String MEDIACODEC = "mediaCodec";

    /* java字段 */
    /** 4.4以下系统版本中视频硬解控制 **/
    private int value = -1;
    /** 4.4以上系统版本中视频硬解控制 10-5.0,11-5.1,12-6.0, 13-7.0**/
    private int value265 = -1;
    /** 是否支持VR **/
    private boolean supportVR = false;
    /** 5.0以上系统硬解码方式(0:同以前；1：不启用)。**/
    private int mediaCodec = -1;
    /** 265硬解level **/
    private int value265_level = -1;

    public int getMediaCodec() {
        return mediaCodec;
    }

    public int getValue() {
        return value;
    }

    public int getValue265() {
        return value265;
    }
    
    /**
     * Unlike the other fields, value265_level has no matching key constant in this class, so
     * whatever fills it must supply its own key name.
     */
    public int getValue265_level() {
        return value265_level;
    }

    public boolean isSupportVR() {
        return supportVR;
    }

    public void setMediaCodec(int mediaCodec) {
        this.mediaCodec = mediaCodec;
    }

    public void setSupportVR(boolean supportVR) {
        this.supportVR = supportVR;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public void setValue265(int value265) {
        this.value265 = value265;
    }
    
    public void setValue265_level(int value265_level) {
        this.value265_level = value265_level;
    }
}
