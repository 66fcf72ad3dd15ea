package com.heytap.webpro.preload.res.entity;

/**
 * One outcome of reading the preload config: a download to start (mParam) or, without mParam, a
 * code and message only, reported when isUpload.
 */
public class DownloadBean {
    public DownloadParam mParam;
    public int code;
    public String msg;
    public boolean isUpload;
}
