/*
 * Bundles what a playback tip needs about resuming an episode: the episode about to play, the
 * history entity and its episode title, where the play request came from, the target episode id,
 * the watch type, the resume position, a local history type and a first-history-valid flag. It is
 * a mutable holder whose setters store values as given, with no checks between fields.
 */
package com.heytap.longvideo.framework.player.bean;

import com.heytap.longvideo.database.history.entity.HistoryDataEntity;
import com.heytap.yoli.commoninterface.longvideo.bean.EpisodeBean;

public class TormeFenTipBean {
    private EpisodeBean.EpisodesBean episodesBean; //准备播放的剧集信息
    private HistoryDataEntity historyDataEntity;
    /**
     * Starts as an empty string rather than null, so reading it before any set still gives a
     * non-null value.
     */
    private String historyEpisodeTitle = "";  //历史播放集title
    private String playSource;  //入参来源
    private String targetEid;   //播放的目标集的编号
    private int watchType;      //剧集类型
    /**
     * Starts at 0 and keeps that value until setTargetPlayPositionSec is called.
     */
    private int targetPlayPositionSec = 0; //断点的播放进度/s
    /**
     * Has no initialiser, so it reads 0 until setLocalHistoryType is called.
     */
    private int localHistoryType;

    public EpisodeBean.EpisodesBean getEpisodesBean() {
        return episodesBean;
    }

    public HistoryDataEntity getHistoryDataEntity() {
        return historyDataEntity;
    }

    public String getHistoryEpisodeTitle() {
        return historyEpisodeTitle;
    }

    public int getLocalHistoryType() {
        return localHistoryType;
    }

    public String getPlaySource() {
        return playSource;
    }

    public String getTargetEid() {
        return targetEid;
    }

    public int getTargetPlayPositionSec() {
        return targetPlayPositionSec;
    }

    public int getWatchType() {
        return watchType;
    }

    public void setEpisodesBean(EpisodeBean.EpisodesBean episodesBean) {
        this.episodesBean = episodesBean;
    }

    public void setHistoryDataEntity(HistoryDataEntity historyDataEntity) {
        this.historyDataEntity = historyDataEntity;
    }

    public void setHistoryEpisodeTitle(String historyEpisodeTitle) {
        this.historyEpisodeTitle = historyEpisodeTitle;
    }

    public void setLocalHistoryType(int localHistoryType) {
        this.localHistoryType = localHistoryType;
    }

    public void setPlaySource(String playSource) {
        this.playSource = playSource;
    }

    public void setTargetEid(String targetEid) {
        this.targetEid = targetEid;
    }

    public void setTargetPlayPositionSec(int targetPlayPositionSec) {
        this.targetPlayPositionSec = targetPlayPositionSec;
    }

    public void setWatchType(int watchType) {
        this.watchType = watchType;
    }

    /**
     * The field and its getter share a name, while the setter drops the is prefix, which follows
     * the bean pattern for a boolean property named firstHistoryValid.
     */
    public boolean isFirstHistoryValid() {
        return isFirstHistoryValid;
    }

    public void setFirstHistoryValid(boolean firstHistoryValid) {
        isFirstHistoryValid = firstHistoryValid;
    }

    /**
     * Declared after its accessors, and false until setFirstHistoryValid is called.
     */
    private boolean isFirstHistoryValid = false;



}
