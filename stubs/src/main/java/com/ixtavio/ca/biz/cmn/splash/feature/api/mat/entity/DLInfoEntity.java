// Stand-in for the splash ad SDK's feature module (a material download entry), which the tree does
// not hold: the material's id, url, md5 and size, and whether a video may be cached over mobile data.
package com.ixtavio.ca.biz.cmn.splash.feature.api.mat.entity;

public class DLInfoEntity {
    private int id;
    private String url;
    private String md5;
    private long matSize;
    private boolean videoLteCacheAble;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public long getMatSize() {
        return matSize;
    }

    public void setMatSize(long matSize) {
        this.matSize = matSize;
    }

    public boolean isVideoLteCacheAble() {
        return videoLteCacheAble;
    }

    public void setVideoLteCacheAble(boolean videoLteCacheAble) {
        this.videoLteCacheAble = videoLteCacheAble;
    }
}
