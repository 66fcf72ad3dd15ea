/*
 * Shows a rotating banner of several ad images in a feed list. inflate uses a YoliAdBanner from
 * YoliAdManager as the whole item view. The holder wires a feedback listener and an attach-state
 * listener, which keeps the holder registered as a lifecycle observer only while the banner is on
 * screen. bindRollCards turns each ad into themed image info, wraps the list in a container info,
 * binds it and starts the banner. Lifecycle pause and resume route to the no-argument methods,
 * which stop auto-play or restart it, the restart only while the fragment is visible.
 */
package com.heytap.longvideo.detail.ui.adapter.holders;

import longvideo.util.LongVideoAdsUtils;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import app.feed.FeedAdapter;

import com.heytap.common.ad.bean.AdLongListBean;
import com.heytap.common.ad.bean.YoliAdStatInfo;
import com.heytap.common.ad.bean.YoliContainerAdInfo;
import com.heytap.common.ad.bean.YoliImageAdInfo;
import com.heytap.common.ad.manager.YoliAdManager;
import com.heytap.common.ad.stat.AdStatUtil;
import com.heytap.common.ad.widget.YoliAdBanner;
import com.heytap.longvideo.detail.ui.adapter.FilmDetailActionListener;
import com.heytap.video.unified.biz.entity.UnifiedRollCardAdEntity;
import com.heytap.video.unified.utils.UnifiedCommonHelper;
import com.heytap.yoli.axelladapter.basic.adapter.AbsMultiItemTypeAdapter;
import com.heytap.yoli.commoninterface.longvideo.bean.DesignThemeRes;
import com.heytap.yoli.commoninterface.longvideo.bean.DesignThemeResKt;
import com.heytap.yoli.longvideo.datalist.ui.adapter.holder.AbsHomeStaggeredViewHolder;

import app.log4.YoliLog;

import java.util.ArrayList;
import java.util.List;

import adapteritem.InflatedView;

public class FilmAdBannerHolderBuilder extends FeedAdapter<UnifiedRollCardAdEntity, FilmAdBannerHolderBuilder.ViewHolder> {

    private static final String LOG_TAG = "FilmAdBannerHolderBuilder";

    @NonNull
    @Override
    public InflatedView inflate(@NonNull ViewGroup parent) {
        // No layout is inflated; the banner itself is the item view, which is why the holder can
        // cast getView back to YoliAdBanner.
        YoliAdBanner adBanner = YoliAdManager.get().createAdView(parent.getContext(), YoliAdBanner.class, 1);
        return new InflatedView(adBanner);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        UnifiedRollCardAdEntity adEntity = getInfo(position);
        holder.bindRollCards(adEntity, position);
    }

    public static class ViewHolder extends AbsHomeStaggeredViewHolder
            implements DefaultLifecycleObserver {

        private final YoliAdBanner adBanner;
        /**
         * Kept so that later feedback clicks can read its fromId. It is null until the first bind
         * with a non-empty ad list.
         */
        private UnifiedRollCardAdEntity rollCardEntity;
        private DesignThemeRes designThemeRes;
        public ViewHolder(InflatedView inflatedView,
                         AbsMultiItemTypeAdapter <UnifiedRollCardAdEntity, ViewHolder> adapter) {
            super(inflatedView, adapter);
            adBanner = (YoliAdBanner) inflatedView.getView();
            adBanner.setmFeedBackClickListener((data,position)->{
                reportFeedbackClick(data,position);
            });
            // While attached, the holder registers itself as a lifecycle observer so pause stops
            // auto-play and resume restarts it.
            adBanner.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(@NonNull View v) {
                    // LifecycleRegistry replays lifecycle events up to the current state when an
                    // observer is added. Attaching while the owner is resumed therefore calls
                    // onResume at once and starts auto-play.
                    getItemContext().lifecycleOwner.getLifecycle().addObserver(ViewHolder.this);
                }

                @Override
                public void onViewDetachedFromWindow(@NonNull View v) {
                    // Removing the observer on detach means lifecycle events stop reaching a
                    // banner that is off screen.
                    getItemContext().lifecycleOwner.getLifecycle().removeObserver(ViewHolder.this);
                }
            });
        }

        private void reportFeedbackClick(YoliImageAdInfo imageAdInfo, int position){
            if (getItemContext().fragment instanceof FilmDetailActionListener) {
                // The stat info is built when the click happens. Before any successful bind, the
                // from id falls back to "".
                YoliAdStatInfo adStatInfo = AdStatUtil.covertToAdStatInfo(rollCardEntity==null?"":rollCardEntity.getFromId(), "card", "5",
                        "detailPageRollCard", position, true, true, 1, null);
                ((FilmDetailActionListener) getItemContext().fragment).reportAdStat(imageAdInfo, adStatInfo);
            }
        }

        public void bindRollCards(UnifiedRollCardAdEntity entity, int position){
            YoliLog.info(LOG_TAG, "onBindViewHolder position:"+position);
            // A null entity or an empty ad list returns early. The holder keeps its previous
            // entity and the banner keeps its previous content.
            if (entity == null || entity.getRollCardMixAds().isEmpty()) {
                YoliLog.info(LOG_TAG, "onBindViewHolder entity == null || CollectionUtils.isEmpty(entity.getAds()) :"+position);
                return;
            }
            rollCardEntity = entity;
            designThemeRes = rollCardEntity.getDesignThemeRes();
            YoliLog.info(LOG_TAG, "onBindViewHolder adsSize:"+rollCardEntity.getRollCardMixAds().size() + " fromId:"+UnifiedCommonHelper.INSTANCE.getChannelCodeOrDefault(rollCardEntity.getReportContext()));
            List<AdLongListBean> ads = rollCardEntity.getRollCardMixAds();
            List<YoliImageAdInfo> imageAdInfos = new ArrayList<>();
            // Each ad yields exactly one image info, in list order, and all of them share the
            // entity's theme. Three ads give a banner of three pages.
            for (AdLongListBean ad : ads) {
                YoliImageAdInfo imageAdInfo = LongVideoAdsUtils.createImageAdInfoWithTheme(ad,
                        DesignThemeResKt.convertToAdDesignThemeRes(rollCardEntity.getDesignThemeRes()));
                imageAdInfos.add(imageAdInfo);
            }
            YoliContainerAdInfo adInfo = new YoliContainerAdInfo<>(imageAdInfos);
            // The theme is set on the container as well as on each page.
            adInfo.setDesignThemeRes(DesignThemeResKt.convertToAdDesignThemeRes(designThemeRes));
            YoliAdStatInfo adStatInfo = AdStatUtil.covertToAdStatInfo(rollCardEntity.getFromId(), "card", "5",
                    "detailPageRollCard", position, true, true, 1,null);
            adBanner.bindView(adInfo, adStatInfo, null);
            // start follows bindView so the banner begins on the newly bound pages.
            adBanner.start();
        }

        @Override
        public void onPause(@NonNull LifecycleOwner owner) {
            // The interface default is called first, then the work goes to the no-argument
            // onPause.
            DefaultLifecycleObserver.super.onPause(owner);
            onPause();
        }

        public void onResume() {
            YoliLog.debug(LOG_TAG, "onResume");
            // Resume is skipped while the fragment is hidden, so a hidden banner does not rotate.
            // Pause has no such check and always stops auto-play.
            if (!isFragmentVisible()) {
                return;
            }
            if (adBanner != null) {
                adBanner.startAutoPlay();
            }
        }

        public void onPause() {
            YoliLog.debug(LOG_TAG, "onPause");
            if (adBanner != null) {
                adBanner.stopAutoPlay();
            }
        }

        @Override
        public void onResume(@NonNull LifecycleOwner owner) {
            // Same pattern as onPause: the default runs first, then the visibility-checked
            // onResume.
            DefaultLifecycleObserver.super.onResume(owner);
            onResume();
        }
    }

    @NonNull
    @Override
    public Class<? extends ViewHolder> getItemViewHolderClass() {
        return ViewHolder.class;
    }
}
