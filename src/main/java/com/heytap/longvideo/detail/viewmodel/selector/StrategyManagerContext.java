/*
 * Holds a history entry and a FilmDetailDpBean for strategy decisions and exposes the bean's
 * fields through getters. Most getters read the bean directly, so setFilmDetailDpBean must be
 * called first. Only isFirstHistory and the two plain field getters work with a null bean;
 * isFirstHistory then returns false.
 */
package com.heytap.longvideo.detail.viewmodel.selector;

import android.text.TextUtils;

import com.heytap.longvideo.database.history.entity.HistoryDataEntity;
import com.heytap.longvideo.detail.viewmodel.bean.FilmDetailDpBean;

public class StrategyManagerContext {

    private HistoryDataEntity historyDataEntity;
    private FilmDetailDpBean filmDetailDpBean;


    /**
     * True only when the bean exists and its first-history flag equals 1.
     */
    public boolean isFirstHistory() {
        return filmDetailDpBean != null && filmDetailDpBean.getFirstHistory() == 1;
    }

    public String getTargetEid() {
        return filmDetailDpBean.getTargetEid();
    }

    public FilmDetailDpBean getFilmDetailDpBean() {
        return filmDetailDpBean;
    }

    public String getFromCastAndIsFlowers() {
        return filmDetailDpBean.getFromCastAndIsFlowers();
    }

    public HistoryDataEntity getHistoryDataEntity() {
        return historyDataEntity;
    }

    public String getSource() {
        return filmDetailDpBean.getSource();
    }

    public String getLinkValue() {
        return filmDetailDpBean.getLinkValue();
    }

    public int getTargetPosSec() {
        return filmDetailDpBean.getTargetPosSec();
    }

    public String getTargetVideoId() {
        return filmDetailDpBean.getTargetVideoId();
    }

    public int getWatchType() {
        return filmDetailDpBean.getWatchType();
    }

    public int getWindowWatchTimeSec() {
        return filmDetailDpBean.getWindowWatchTimeSec();
    }

    /**
     * Needs a non-empty target eid and a fromCastAndIsFlowers value of exactly "1"; a null value
     * fails the equals check.
     */
    public boolean isCastFlowEligible() {

        return !TextUtils.isEmpty(getTargetEid()) && TextUtils.equals(getFromCastAndIsFlowers(), "1");
    }

    /**
     * Needs a non-empty target eid and watch type 2, the same value that RetainStrategyManager
     * routes to its second strategy.
     */
    public boolean isFlowWatch() {
        return !TextUtils.isEmpty(getTargetEid()) && getWatchType() == 2;
    }


    public void setFilmDetailDpBean(FilmDetailDpBean filmDetailDpBean) {
        this.filmDetailDpBean = filmDetailDpBean;
    }

    public void setHistoryDataEntity(HistoryDataEntity historyDataEntity) {
        this.historyDataEntity = historyDataEntity;
    }


    @Override
    public String toString() {
        return "StrategyManagerContext{" +
                "historyDataEntity=" + historyDataEntity +
                ", filmDetailDpBean=" + filmDetailDpBean +
                '}';
    }
}
