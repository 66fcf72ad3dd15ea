/*
 * Binds one mixed-ad card entity to an image ad view held inside a card container in a feed list.
 * inflate only creates the layout binding. onBindViewHolder fetches the entity for the position
 * and hands it to the holder. The holder builds themed image ad info and stat info, then binds
 * them through LongVideoAdsUtils, reusing the ad view already in the card when one exists.
 * Feedback clicks go to the host fragment only when it implements FilmDetailActionListener.
 */
package com.heytap.longvideo.detail.ui.adapter.holders;

import longvideo.util.LongVideoAdsUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import app.feed.FeedAdapter;

import com.garberex.appcompat.cardview.COUICardView;
import com.heytap.common.ad.api.IYoliAdViewListener;
import com.heytap.common.ad.bean.YoliAdStatInfo;
import com.heytap.common.ad.bean.YoliImageAdInfo;
import com.heytap.common.ad.stat.AdStatUtil;
import com.heytap.common.ad.widget.YoliImageAdView;
import com.heytap.longvideo.detail.R;
import com.heytap.longvideo.detail.databinding.FilmDetailItemAdCardLayoutBinding;
import com.heytap.longvideo.detail.ui.adapter.FilmDetailActionListener;
import com.heytap.video.unified.biz.entity.UnifiedAdCardEntity;
import com.heytap.video.unified.utils.UnifiedCommonHelper;
import com.heytap.yoli.axelladapter.basic.adapter.AbsMultiItemTypeAdapter;
import com.heytap.yoli.commoninterface.longvideo.bean.DesignThemeRes;
import com.heytap.yoli.commoninterface.longvideo.bean.DesignThemeResKt;
import com.heytap.yoli.longvideo.datalist.ui.adapter.holder.AbsHomeStaggeredViewHolder;

import adapteritem.InflatedView;

public class AdCardHolderBuilder extends FeedAdapter<UnifiedAdCardEntity, AdCardHolderBuilder.ViewHolder> {

    @NonNull
    @Override
    public InflatedView inflate(
            @NonNull ViewGroup parent) {
        // attachToParent is false because the list attaches the item view itself.
        FilmDetailItemAdCardLayoutBinding binding = FilmDetailItemAdCardLayoutBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false);
        return new InflatedView(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // getInfo may give null, and bindAdCard then returns without touching the card.
        UnifiedAdCardEntity adCard = getInfo(position);
        holder.bindAdCard(adCard, position);
    }

    public static class ViewHolder extends AbsHomeStaggeredViewHolder {
        public COUICardView cardView;
        private DesignThemeRes designThemeRes;
        public ViewHolder(InflatedView inflatedView,
                         AbsMultiItemTypeAdapter <UnifiedAdCardEntity, AdCardHolderBuilder.ViewHolder> adapter) {
            super(inflatedView, adapter);
            // The card container is looked up once per holder, and every later bind reads its
            // first child from here.
            cardView = itemView.findViewById(R.id.adContainer);
        }

        public void bindAdCard(UnifiedAdCardEntity adCard, int position){
            if (null == adCard){
                return;
            }
            designThemeRes = adCard.getDesignThemeRes();
            YoliImageAdView adView = null;
            // On the first bind the card has no children, so null is passed as the existing view.
            // After that, the first child is cast, so whatever is placed first in the card must be
            // a YoliImageAdView.
            if (cardView.getChildCount() > 0) {
                adView = (YoliImageAdView) cardView.getChildAt(0);
            }
            YoliImageAdInfo imageAdInfo = LongVideoAdsUtils.createImageAdInfoWithTheme(adCard.getCardMixAd(),
                    DesignThemeResKt.convertToAdDesignThemeRes(adCard.getDesignThemeRes()));
            // The channel code comes from the entity's report context, with a default when none is
            // set. The adapter position is recorded so the stat names the slot the card sits in.
            YoliAdStatInfo adStatInfo = AdStatUtil.covertToAdStatInfo(UnifiedCommonHelper.INSTANCE.getChannelCodeOrDefault(adCard.getReportContext()), "card",
                    "5", "detailPageCard", position, true,
                    true, 1,null);
            LongVideoAdsUtils.bindAdViewWithListener(cardView, adView, YoliImageAdView.class,
                    2, null, imageAdInfo, adStatInfo, new IYoliAdViewListener() {
                        @Override
                        public void onFeedbackClick(View feedback) {
                            // If the host fragment does not implement the listener, the feedback
                            // click is dropped. Otherwise it reports the info objects built in
                            // this bind call, which the listener captures.
                            if (getItemContext().fragment instanceof FilmDetailActionListener) {
                                ((FilmDetailActionListener) getItemContext().fragment).reportAdStat(imageAdInfo, adStatInfo);
                            }
                        }
                    });
        }
    }

    @NonNull
    @Override
    public Class<? extends ViewHolder> getItemViewHolderClass() {
        return ViewHolder.class;
    }
}
