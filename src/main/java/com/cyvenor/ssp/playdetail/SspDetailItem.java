/*
 * Describes one row of the play-detail list: type picks the view layout, and each constructor
 * fills the matching field, detail or video. Callers set tip, selected and hideIntro afterwards.
 */
package com.cyvenor.ssp.playdetail;

import com.cyvenor.ssp.bean.VideoBean;
import com.cyvenor.ssp.bean.VideoDetailInfoBean;

public class SspDetailItem {
    public int type;
    public VideoDetailInfoBean detail;
    public VideoBean video;
    public String tip;
    public boolean selected;// 表示当前正在播放
    public boolean hideIntro;// 是否不要显示剧集介绍

    public SspDetailItem(int type) {
        this.type = type;
    }

    public SspDetailItem(int type, VideoDetailInfoBean detailInfoBean) {
        this.type = type;
        this.detail = detailInfoBean;
    }

    public SspDetailItem(int type, VideoBean video) {
        this.type = type;
        this.video = video;
    }
}
