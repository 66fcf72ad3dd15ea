package com.rallerel.media.player.smooth;

import com.rallerel.media.player.libnative.IMGTVMediaDataSource;

/**
 * A source the player switches to smoothly (without stopping), such as a higher definition of the
 * same video: where to read it (readType 0 the url, 1 the proxy url, 2 a P2P direct data source),
 * the switch parameters handed to the engine, and the figures its switch report carries.
 */
public class SmoothMediaSource {
    public String url;
    public String proxyUrl;
    public int readType;

    private int key;
    private int switchMod;
    private int level;
    private int arg;
    private String tsFlowTag;
    private String vsri;
    private String vfps;
    private long vvTimeT1;
    private long vvTimeT4;
    private long vvTimeT6;
    private long vvTimeVVT;
    private IMGTVMediaDataSource p2pDirectSource;

    public SmoothMediaSource(String url, String proxyUrl, int readType) {
        this.url = url;
        this.proxyUrl = proxyUrl;
        this.readType = readType;
    }

    public String getUrl() {
        return url;
    }

    public int getReadType() {
        return readType;
    }

    /** The position (ms) the switch starts from. */
    public int getKey() {
        return key;
    }

    public SmoothMediaSource setKey(int key) {
        this.key = key;
        return this;
    }

    public int getSwitchMod() {
        return switchMod;
    }

    public SmoothMediaSource setSwitchMod(int switchMod) {
        this.switchMod = switchMod;
        return this;
    }

    /** The definition level switched to. */
    public int getLevel() {
        return level;
    }

    public SmoothMediaSource setLevel(int level) {
        this.level = level;
        return this;
    }

    public int getArg() {
        return arg;
    }

    public SmoothMediaSource setArg(int arg) {
        this.arg = arg;
        return this;
    }

    public String getTsFlowTag() {
        return tsFlowTag;
    }

    public SmoothMediaSource setTsFlowTag(String tsFlowTag) {
        this.tsFlowTag = tsFlowTag;
        return this;
    }

    public String getVsri() {
        return vsri;
    }

    public String getVfps() {
        return vfps;
    }

    public SmoothMediaSource setVideoInfo(String vsri, String vfps) {
        this.vsri = vsri;
        this.vfps = vfps;
        return this;
    }

    public long getVVTimeT1() {
        return vvTimeT1;
    }

    public long getVVTimeT4() {
        return vvTimeT4;
    }

    public long getVVTimeT6() {
        return vvTimeT6;
    }

    public long getVVTimeVVT() {
        return vvTimeVVT;
    }

    /** The switch's timings for its report: t1, t4, t6 and the whole switch (vvt), in ms. */
    public SmoothMediaSource setVVTimes(long t1, long t4, long t6, long vvt) {
        this.vvTimeT1 = t1;
        this.vvTimeT4 = t4;
        this.vvTimeT6 = t6;
        this.vvTimeVVT = vvt;
        return this;
    }

    public IMGTVMediaDataSource getP2pDirectSource() {
        return p2pDirectSource;
    }

    public void setP2pDirectSource(IMGTVMediaDataSource source) {
        this.p2pDirectSource = source;
    }

    @Override
    public String toString() {
        return "SmoothMediaSource{url=" + url + ", proxyUrl=" + proxyUrl + ", readType=" + readType
                + ", key=" + key + ", level=" + level + "}";
    }
}
