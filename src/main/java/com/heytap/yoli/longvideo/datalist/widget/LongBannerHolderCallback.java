/*
 * Links a banner video page's playback to the carousel's auto looping: looping pauses while the
 * current page plays, resumes at once when its video finishes and restarts on reset. Play and
 * finish act only while the reporting holder is still the banner's current page, so events from
 * off-screen pages leave looping alone.
 */
package com.heytap.yoli.longvideo.datalist.widget;

import com.heytap.yoli.component.view.yolibanner.YoliCommonViewHolder;
import com.heytap.yoli.longvideo.datalist.ui.adapter.holder.BannerVideoItemHolder;

public class LongBannerHolderCallback implements BannerVideoItemHolder.BannerPlayListener {

    private LongBannerAdapter adapter;
    private YoliCommonViewHolder holder;

    public LongBannerHolderCallback(LongBannerAdapter adapter, YoliCommonViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onReset() {
        // A reset restarts looping whichever page reported it.
        adapter.owner.getBannerView().startLoop();
    }

    @Override
    public void onPlayFinished(boolean isDispatch) {
        if (adapter.owner.isCurrentHolderOf(holder)) {
            adapter.owner.getBannerView().startLoopImmediately();
        }
    }

    @Override
    public void onPlay() {
        if (adapter.owner.isCurrentHolderOf(holder)) {
            adapter.owner.getBannerView().pauseByUser();
        }
    }

    @Override
    public void onRenderStart() {

    }
}
