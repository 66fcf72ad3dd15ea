/*
 * Mutable holder that bundles an episode bean, a video detail, a current position, a total and an
 * offline-view flag into one object, so they travel as a single argument. The constructor sets all
 * five values, and each has a plain getter and setter.
 */
package com.heytap.longvideo.detail.viewmodel.bean;

import com.heytap.yoli.commoninterface.longvideo.bean.EpisodeBean;
import com.heytap.yoli.commoninterface.longvideo.bean.VideoDetailBean;

public class HistoryConverterContext {

    private EpisodeBean episodeBean;
    private long total;
    private long curPos;
    private boolean isOfflineViewType;
    private VideoDetailBean videoDetailBean;


    public HistoryConverterContext(EpisodeBean detailEpisodeBean
            , VideoDetailBean videoDetailBean
            , long curPos
            , long total
            , boolean isOfflineViewType) {
        this.episodeBean = detailEpisodeBean;
        this.videoDetailBean = videoDetailBean;
        this.curPos = curPos;
        this.total = total;
        this.isOfflineViewType = isOfflineViewType;
    }

    public long getCurPos() {
        return curPos;
    }

    /**
     * Exposes the episodeBean field under the detailEpisodeBean name used by the constructor
     * parameter; setDetailEpisodeBean writes the same field.
     */
    public EpisodeBean getDetailEpisodeBean() {
        return episodeBean;
    }

    public long getTotal() {
        return total;
    }

    public VideoDetailBean getVideoDetailBean() {
        return videoDetailBean;
    }

    public boolean isOfflineViewType() {
        return isOfflineViewType;
    }

    public void setCurPos(long curPos) {
        this.curPos = curPos;
    }

    public void setDetailEpisodeBean(EpisodeBean episodeBean) {
        this.episodeBean = episodeBean;
    }

    public void setOfflineViewType(boolean offlineViewType) {
        isOfflineViewType = offlineViewType;
    }

    public void setTotal(long total) {
        this.total = total;
    }

    public void setVideoDetailBean(VideoDetailBean videoDetailBean) {
        this.videoDetailBean = videoDetailBean;
    }
}
