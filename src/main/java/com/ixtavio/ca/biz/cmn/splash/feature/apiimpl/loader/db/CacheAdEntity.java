package com.ixtavio.ca.biz.cmn.splash.feature.apiimpl.loader.db;

/**
 * One row of the splash ad cache table (t_ca_splash_cache): the row id, the ad's id, its
 * validity window, the ad itself (Base64 of its protobuf encoding) and when it was cached.
 */
public class CacheAdEntity {
    public long id;
    public long adId;
    public String adBinary;
    public long beginTime;
    public long endTime;
    public long updateTime;
}
