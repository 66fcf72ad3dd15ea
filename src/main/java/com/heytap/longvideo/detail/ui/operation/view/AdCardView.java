/*
 * Shows one ad card inside the ad container from the view binding. setEntity and orientation
 * changes both go through bindAdCard. It casts the entity to an ad card entity, builds the image
 * ad info and stat info, and filters tasks. It then binds an ad view with a listener that forwards
 * feedback clicks and handles task panel and app-open events. setEntity reuses the ad view already
 * in the container, while an orientation change passes null, so the container is cleared and the
 * ad view is built again.
 */
package com.heytap.longvideo.detail.ui.operation.view;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.heytap.common.ad.api.IYoliPrivaRiaAdViewListener;
import com.heytap.common.ad.bean.YoliAdStatInfo;
import com.heytap.common.ad.bean.YoliImageAdInfo;
import com.heytap.common.ad.bean.YoliPrivaRiaImageAdInfo;
import com.heytap.common.ad.stat.AdStatUtil;
import com.heytap.common.ad.widget.YoliPrivaRiaImageAdView;
import com.heytap.longvideo.detail.databinding.FilmDetailItemAdCardLayoutBinding;
import com.heytap.longvideo.interests.PrivaRiaHelper;
import com.heytap.video.unified.biz.entity.UnifiedAdCardEntity;
import com.heytap.video.unified.biz.entity.UnifiedDetailCommonEntity;
import com.heytap.yoli.commoninterface.longvideo.bean.DesignThemeResKt;

import app.feed.entity.FeedEntityUtilKt;

import longvideo.util.LongVideoAdsUtils;

public class AdCardView extends BaseOperationView {

    private static final String TAG = "AdCardView";

    /**
     * Assigned in createView, which the base constructor calls, so it is set before any other
     * method runs. It has no initializer, because a field initializer would run after the super
     * constructor and overwrite it.
     */
    private FilmDetailItemAdCardLayoutBinding binding;

    public AdCardView(ViewGroup mCardViewContainer) {
        super(mCardViewContainer);
    }

    @Override
    public View createView(ViewGroup container) {
        binding = FilmDetailItemAdCardLayoutBinding.inflate(LayoutInflater.from(container.getContext()));
        return binding.getRoot();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig, Boolean orientationChanged) {
        super.onConfigurationChanged(newConfig, orientationChanged);
        // Rebinding happens only on an orientation change, and only on API 26 and above; on older
        // versions the existing card is kept.
        if (orientationChanged) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                return;
            }
            // Passing null instead of the current child makes bindAdCard clear the container and
            // create a fresh ad view.
            bindAdCard(getEntity(), null);
        }
    }

    @Override
    public void setEntity(UnifiedDetailCommonEntity unifiedDetailCommonEntity) {
        super.setEntity(unifiedDetailCommonEntity);
        YoliPrivaRiaImageAdView adView = null;
        // The first child of the container, if there is one, is taken as the existing ad view to
        // bind again.
        if (binding.adContainer.getChildCount() > 0) {
            adView = (YoliPrivaRiaImageAdView) binding.adContainer.getChildAt(0);
        }
        bindAdCard(unifiedDetailCommonEntity, adView);
    }

    private void bindAdCard(UnifiedDetailCommonEntity unifiedDetailCommonEntity, @Nullable YoliPrivaRiaImageAdView adView) {
        UnifiedAdCardEntity cardEntity = FeedEntityUtilKt.castTo(unifiedDetailCommonEntity, UnifiedAdCardEntity.class);
        // When the entity is not an ad card entity, nothing is bound and onViewReady is not
        // called.
        if (cardEntity == null || binding == null) {
            return;
        }

        if (adView == null) {//adview为空才添加,否则会多次添加
            binding.adContainer.removeAllViews();
        }

        // With a design theme present the card background becomes transparent; without one the
        // background is left unchanged.
        if (unifiedDetailCommonEntity.getDesignThemeRes() != null) {
            binding.adContainer.setCardBackgroundColor(Color.TRANSPARENT);
        }

        YoliImageAdInfo yoliImageAdInfo = LongVideoAdsUtils.createPrivaRiaImageAdInfo(
                cardEntity.getCardMixAd(),
                cardEntity.getAdVipGifInfo(),
                DesignThemeResKt.convertToAdDesignThemeRes(cardEntity.getDesignThemeRes()));

        // The cast assumes that createPrivaRiaImageAdInfo returns the VIP-gift subtype.
        PrivaRiaHelper.INSTANCE.filterTask((YoliPrivaRiaImageAdInfo) yoliImageAdInfo);

        YoliAdStatInfo yoliAdStatInfo = AdStatUtil.covertToAdStatInfo(unifiedDetailCommonEntity.getFromId(), "card", "5", "detailPageCard", 0, true, true, 1, null);

        //创建广告view
        LongVideoAdsUtils.bindAdViewWithListener(binding.adContainer,
                adView,
                YoliPrivaRiaImageAdView.class,
                301,
                null,
                yoliImageAdInfo,
                yoliAdStatInfo,
                new IYoliPrivaRiaAdViewListener() {
            @Override
            public void onFeedbackClick(View view) {
                if (listener != null) {
                    listener.onFeedbackClick(yoliImageAdInfo, yoliAdStatInfo);
                }
            }

            @Override
            public void onPopupTaskPanel(YoliPrivaRiaImageAdInfo yoliPrivaRiaImageAdInfo) {
                // The float view is updated only when the container's context is a
                // FragmentActivity; otherwise the panel request has no effect here.
                Context context = binding.adContainer.getContext();
                if (context instanceof FragmentActivity) {
                    PrivaRiaHelper.INSTANCE.updateFloatView((FragmentActivity) context, yoliPrivaRiaImageAdInfo);
                }
            }

            @Override
            public void onOpenAdApp(YoliPrivaRiaImageAdInfo ad) {
                PrivaRiaHelper.INSTANCE.pauseTaskByAd(ad);
            }
        });

        // Readiness is reported as success right after binding, as soon as the cast has succeeded.
        if (listener != null) {
            listener.onViewReady(true, "");
        }
    }
}
