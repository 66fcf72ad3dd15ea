/*
 * Carries the outcome of a strategy run: the chosen episode item, the history record and episode
 * data it relates to, and play parameters such as start position, source, watch type and
 * resolution. convert builds one from a StrategyManagerContext. Fields that convert leaves alone
 * are filled afterwards through setters. All state is private and reachable only through the
 * accessors.
 */
package com.heytap.longvideo.detail.viewmodel.bean;

import com.heytap.longvideo.database.history.entity.HistoryDataEntity;
import com.heytap.longvideo.detail.viewmodel.selector.StrategyManagerContext;
import com.heytap.yoli.commoninterface.longvideo.bean.EpisodeBean;

/**
 * 策略结果
 */
public class FilmStrategyResultBean {
    private SelectEpisodeItemBean selectEpisodeItemBean;
    private HistoryDataEntity historyDataEntity;
    private EpisodeBean episodeBean;
    /**
     * Stays 0 unless setStartPlayPositionSec is called, because convert never sets it.
     */
    private int startPlayPositionSec = 0;
    private String playSource;
    private int watchType;
    private int resolution;
    private boolean localPlay;
    private String contentId;


    /**
     * Reads the history entity, source and watch type from the context once, at call time, so
     * reassigning them in the context later does not affect this result. context must be non-null,
     * while the two bean arguments are stored as given, even if null. startPlayPositionSec,
     * resolution, localPlay and contentId keep their defaults of 0, 0, false and null.
     */
    public static FilmStrategyResultBean convert(
            SelectEpisodeItemBean selectEpisodeItemBean
            , StrategyManagerContext context
            , EpisodeBean episodeBean
    ) {
        HistoryDataEntity historyDataEntity = context.getHistoryDataEntity();
        FilmStrategyResultBean filmStrategyResultBean = new FilmStrategyResultBean();
        filmStrategyResultBean.setSelectEpisodeItemBean(selectEpisodeItemBean);
        filmStrategyResultBean.setHistoryDataEntity(historyDataEntity);
        filmStrategyResultBean.setEpisodeBean(episodeBean);
        filmStrategyResultBean.setPlaySource(context.getSource());
        filmStrategyResultBean.setWatchType(context.getWatchType());
        return filmStrategyResultBean;
    }

    public String getContentId() {
        return contentId;
    }

    public EpisodeBean getEpisodeBean() {
        return episodeBean;
    }

    public HistoryDataEntity getHistoryDataEntity() {
        return historyDataEntity;
    }

    public String getPlaySource() {
        return playSource;
    }

    public int getResolution() {
        return resolution;
    }

    public SelectEpisodeItemBean getSelectEpisodeItemBean() {
        return selectEpisodeItemBean;
    }

    public int getStartPlayPositionSec() {
        return startPlayPositionSec;
    }

    public int getWatchType() {
        return watchType;
    }

    public boolean isLocalPlay() {
        return localPlay;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public void setEpisodeBean(EpisodeBean episodeBean) {
        this.episodeBean = episodeBean;
    }

    public void setHistoryDataEntity(HistoryDataEntity historyDataEntity) {
        this.historyDataEntity = historyDataEntity;
    }

    public void setLocalPlay(boolean localPlay) {
        this.localPlay = localPlay;
    }

    public void setPlaySource(String playSource) {
        this.playSource = playSource;
    }

    public void setResolution(int resolution) {
        this.resolution = resolution;
    }

    public void setSelectEpisodeItemBean(SelectEpisodeItemBean selectEpisodeItemBean) {
        this.selectEpisodeItemBean = selectEpisodeItemBean;
    }

    public void setStartPlayPositionSec(int startPlayPositionSec) {
        this.startPlayPositionSec = startPlayPositionSec;
    }

    public void setWatchType(int watchType) {
        this.watchType = watchType;
    }

    /**
     * Embeds the nested beans' own toString output, so its length grows with their contents.
     */
    @Override
    public String toString() {
        return "FilmStrategyResultBean{" +
                "selectEpisodeItemBean=" + selectEpisodeItemBean +
                ", historyDataEntity=" + historyDataEntity +
                ", episodeBean=" + episodeBean +
                ", startPlayPositionSec=" + startPlayPositionSec +
                ", playSource='" + playSource + '\'' +
                ", watchType=" + watchType +
                ", resolution=" + resolution +
                ", localPlay=" + localPlay +
                ", contentId='" + contentId + '\'' +
                '}';
    }
}
