package com.cyvenor.ssp.bean;

/**
 * One row of the SSP content list (parsed from the list response's items): type 1 is a video
 * (video holds it), type 2 an ad slot (ad holds it).
 */
public class VideoBean {

    public static final int TYPE_VIDEO = 1;
    public static final int TYPE_AD = 2;

    private int type;
    private VideoInfoBean video;
    private AdBean ad;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public VideoInfoBean getVideo() {
        return video;
    }

    public void setVideo(VideoInfoBean video) {
        this.video = video;
    }

    public AdBean getAd() {
        return ad;
    }

    public void setAd(AdBean ad) {
        this.ad = ad;
    }

    /** The ad slot of an ad row; isClosed is set once the user closed it or it failed to load. */
    public static class AdBean {
        public String aid;
        public boolean isClosed;
    }
}
