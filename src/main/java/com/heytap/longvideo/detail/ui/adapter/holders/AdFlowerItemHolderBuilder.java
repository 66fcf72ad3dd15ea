/*
 * Supplies ad rows inside the related-recommendation episode list. onCreateViewHolder creates a
 * CaAdView and an AdSdkHelperRender for each holder. For viewType 9 it takes a dialog render from
 * the detail view model; for any other type it takes a flower render from the host fragment. On
 * bind, the holder checks that the episode is an ad carrying trans info and a UniqueAd. It then
 * writes stat data into the ad, wraps everything in a CaVideoTransAdInfo tied to its render, and
 * binds the view. Recycling is forwarded to the render, and configuration changes update the ad's
 * night mode.
 */
package com.heytap.longvideo.detail.ui.adapter.holders;

import android.content.res.Configuration;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.heytap.common.ad.bean.CaVideoTransAdInfo;
import com.heytap.common.ad.bean.YoliAdStatInfo;
import com.heytap.common.ad.cavideo.longdetail.AdSdkHelperRender;
import com.heytap.common.ad.cavideo.view.CaAdView;
import com.heytap.common.ad.manager.YoliAdManager;
import com.heytap.common.ad.stat.AdStatUtil;
import com.heytap.longvideo.detail.ui.adapter.FilmDetailActionListener;
import com.heytap.longvideo.detail.utils.FilmDetailFragmentsKt;
import com.heytap.yoli.commoninterface.longvideo.bean.EpisodeBean;
import com.heytap.yoli.component.utils.DarkModeUtils;
import com.heytap.yoli.longvideo.datalist.base.adapter.positive.BasePositiveListAdapter;
import com.heytap.yoli.longvideo.datalist.base.adapter.positive.BasePositiveViewHolder;
import com.heytap.yoli.longvideo.datalist.base.adapter.positive.PositiveAdapterItem;
import com.ixtavio.feed.api.ad.UniqueAd;

import java.util.List;

import adapter.ConfigurationListener;
import adapter.ViewRecycleListener;

/**
 * 用在相关推荐下的广告样式适配器
 */
public class AdFlowerItemHolderBuilder extends PositiveAdapterItem {

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The two branches differ in the number passed to createAdView and in where the helper
        // comes from: the detail view model here, the host fragment below.
        if (viewType == 9) {
            CaAdView caAdView = YoliAdManager.get().createAdView(parent.getContext(), CaAdView.class, 5);
            AdSdkHelperRender adSdkHelperRender = FilmDetailFragmentsKt.getDetailViewModel(getItemContext().getHost()).getFlowerAdHelper().createDialogAdSdkHelperRender();
            return new ViewHolder(caAdView, adSdkHelperRender, (BasePositiveListAdapter) getAdapter());
        }
        CaAdView caAdView = YoliAdManager.get().createAdView(parent.getContext(), CaAdView.class, 4);
        Fragment fragment = FilmDetailFragmentsKt.findAdapterHostFragment(getItemContext().getHost());
        // The cast requires the fragment found by findAdapterHostFragment to implement
        // FilmDetailActionListener; any other fragment throws ClassCastException here.
        AdSdkHelperRender adSdkHelperRender = ((FilmDetailActionListener) fragment).getFlowerAdHelper().createFlowerAdSdkHelperRender();
        return new ViewHolder(caAdView, adSdkHelperRender, (BasePositiveListAdapter) getAdapter());
    }

    public static class ViewHolder extends BasePositiveViewHolder implements ConfigurationListener, ViewRecycleListener {

        private CaAdView adView;
        /**
         * The render belongs to this holder for its whole life. It is attached to every ad bound
         * here and told when the view is recycled.
         */
        private AdSdkHelperRender adSdkHelperRender;

        public ViewHolder(
                CaAdView itemView,
                AdSdkHelperRender adSdkHelperRender, BasePositiveListAdapter adapter) {
            super(itemView, adapter);
            this.adView = itemView;
            this.adSdkHelperRender = adSdkHelperRender;
        }

        @Override
        public void playEpisode(@NonNull EpisodeBean.EpisodesBean episode) {
            // 什么都不要做
        }

        private void bindAd(EpisodeBean.EpisodesBean episodesBean, int position, String entrancePage, String originTag) {
            // A non-ad row, missing trans info or a missing UniqueAd returns early. The view keeps
            // whatever it showed before and is not cleared.
            if (!episodesBean.isAdDataType() || episodesBean.getTransAdInfo() == null || episodesBean.getTransAdInfo().uniqueAd == null)
                return;
            EpisodeBean.TransAdInfo data = episodesBean.getTransAdInfo();
            UniqueAd uniqueAd = data.uniqueAd;
            // The transparent stat map is written onto the UniqueAd itself, so each rebind
            // overwrites the previous map. A null entrance page or origin tag becomes "", so the
            // same map results whichever bind path ran.
            uniqueAd.setTransparent(AdStatUtil.Companion.buildStatTransparentMap(uniqueAd.getAdUid(), data.uniqueAd, "relatedVideo",
                    position, entrancePage == null ? "" : entrancePage, originTag == null ? "" : originTag, "100004", 1));

            // The render and ad uid are set after construction so that the view draws through this
            // holder's helper.
            CaVideoTransAdInfo caVideoTransAdInfo = new CaVideoTransAdInfo(data.adPosId, data.pos, 0, data.adModuleId, null, data.uniqueAd);
            caVideoTransAdInfo.setAdRender(adSdkHelperRender);
            caVideoTransAdInfo.setAdUid(data.uniqueAd.getAdUid());
            // Stat fields for this ad travel in the transparent map set above; the YoliAdStatInfo
            // passed here is a fresh empty instance.
            adView.bindView(caVideoTransAdInfo, new YoliAdStatInfo(), null);
        }

        @Override
        public void onConfigurationChanged(@NonNull Configuration newConfig) {
            if (adView.getAdView() != null) {
                // Dark mode maps to 1 and light mode to 2. The update is skipped while the inner
                // ad view has not been created yet.
                adView.getAdView().setNightMode(DarkModeUtils.isDarkMode(adView.getContext()) ? 1 : 2);
            }
        }

        @Override
        public void onViewRecycled() {
            super.onViewRecycled();
            // The base recycling runs first, then the render releases its per-view work.
            adSdkHelperRender.onViewRecycled();
        }

        @Override
        public void onBindViewHolder(EpisodeBean.EpisodesBean episode, int position) {
            bindAd(episode,position,"","");
        }

        @Override
        public void onBindViewHolderWithPayloads(EpisodeBean.EpisodesBean episode,
                                                 int position, @NonNull List<Object> payloads) {
            // A payload update does a full rebind and ignores the payload contents. Its null
            // strings end up as the same "" values as the plain bind.
            bindAd(episode,position,null, null);
        }
    }
}
