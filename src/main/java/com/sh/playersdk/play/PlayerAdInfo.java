/*
 * Plain mutable holder for one ad's details, as returned by ISHPlayer.getCurrentAdInfo; all fields
 * are public and unchecked.
 */
package com.sh.playersdk.play;

/**
 * 广告详情
 */
public class PlayerAdInfo {

    /** 广告播放地址 */
    public String url;
    /**
     * Pixel size of the ad video.
     */
    public int adVideoHeight;
    public int adVideoWidth;
    /** 广告时长 */
    public int adDuration;
    /** 是否可以跳过 */
    public boolean isTrueViewAd;
    /** 可以跳过时长 */
    public int trueViewDuration;
    /** 广告按钮名称 */
    public String adButtonName;
    /** 是否可以暂停 */
    public boolean canPause;
    /** Ad唯一标识 */
    public String adTag;
}
