package com.ixtavio.feed.nativead;

/**
 * 位置信息<br>
 * Location information of an ad: a place keyword and its coordinates.
 */
public abstract class LbsInfo {
    public abstract String getKeyword();

    public abstract double getLat();

    public abstract double getLon();
}
