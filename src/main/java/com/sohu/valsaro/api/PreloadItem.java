/*
 * Holds the vid and site that identify a video to preload, plus a url that the constructor leaves
 * null; all three can be replaced through setters.
 */
package com.sohu.valsaro.api;

public class PreloadItem {
    private int site;
    private long vid;
    private String url;

    public PreloadItem(long vid, int site) {
        this.vid = vid;
        this.site = site;
    }

    public int getSite() {
        return site;
    }

    public String getUrl() {
        return url;
    }

    public long getVid() {
        return vid;
    }

    public void setSite(int site) {
        this.site = site;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVid(long vid) {
        this.vid = vid;
    }
}
