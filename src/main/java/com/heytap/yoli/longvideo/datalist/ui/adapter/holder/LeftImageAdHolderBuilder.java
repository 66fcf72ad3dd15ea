/*
 * Binds a left-image ad entity into a YoliImageAdView held in the item's ad container, and reports
 * feedback clicks as events. The adapter inflates the item binding and onBindViewHolder passes the
 * entity to ViewHolder.bind. bindAd reuses the container's existing ad view if there is one,
 * builds image info with the entity's design theme plus a statistics record, and hands both to
 * LongVideoAdsUtils.bindAdViewWithListener. A feedback click goes through the static
 * handleFeedbackClick to doFeedbackClick, which posts an AdFeedBackEvent on LiveDataBus tagged
 * with the owner's hashCode.
 */
package com.heytap.yoli.longvideo.datalist.ui.adapter.holder;

import longvideo.util.LongVideoAdsUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.feed.FeedAdapter;

import com.heytap.common.ad.api.IYoliAdViewListener;
import com.heytap.common.ad.bean.YoliAdStatInfo;
import com.heytap.common.ad.bean.YoliHeytapAdInfo;
import com.heytap.common.ad.bean.YoliImageAdInfo;
import com.heytap.common.ad.stat.AdStatUtil;
import com.heytap.common.ad.widget.YoliImageAdView;
import com.heytap.common.livedatabus.LiveDataBus;
import com.heytap.video.unified.biz.entity.UnifiedAdEntity;
import com.heytap.yoli.axelladapter.basic.adapter.AbsMultiItemTypeAdapter;
import com.heytap.yoli.commoninterface.longvideo.bean.DesignThemeRes;
import com.heytap.yoli.commoninterface.longvideo.bean.DesignThemeResKt;
import com.heytap.yoli.commoninterface.longvideo.bean.SignContentEntity;
import com.heytap.yoli.commoninterface.longvideo.report.FilmChannelReportContext;
import com.heytap.yoli.longvideo.datalist.R;
import com.heytap.yoli.longvideo.datalist.databinding.FilmHomeLeftImageAdListItemBinding;

import app.event.AdFeedBackEvent;
import app.log4.YoliLog;
import adapteritem.InflatedView;

public class LeftImageAdHolderBuilder extends FeedAdapter<UnifiedAdEntity, LeftImageAdHolderBuilder.ViewHolder> {
    private static final String TAG = "LeftImageAdHolderBuilder";

    @Override
    @NonNull
    public InflatedView inflate(@NonNull ViewGroup parent) {
        FilmHomeLeftImageAdListItemBinding binding = FilmHomeLeftImageAdListItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new InflatedView(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bind(getInfo(position));
    }

    @NonNull
    @Override
    public Class<? extends ViewHolder> getItemViewHolderClass() {
        return ViewHolder.class;
    }

    public static class ViewHolder extends AbsHomeStaggeredViewHolder {
        public ConstraintLayout container;
        public RelativeLayout adContainer;

        public ViewHolder(InflatedView inflatedView,
                          AbsMultiItemTypeAdapter<UnifiedAdEntity, ViewHolder> listAdapter) {
            super(inflatedView, listAdapter);
            // The outer container and the inner layout that holds the ad view; bindAd only uses
            // the inner one.
            container = itemView.findViewById(R.id.feed_no_more_item_container);
            adContainer = itemView.findViewById(R.id.feed_no_more_item_content);
        }

        public void bind(UnifiedAdEntity entity) {
            bindAd(entity);
        }

        private void bindAd(UnifiedAdEntity entity) {
            if (entity == null) {
                return;
            }
            // The design theme may be null; it is converted and set on the ad info as is.
            DesignThemeRes resData = entity.getDesignThemeRes();
            SignContentEntity contentEntity = entity.getContent();
            // Items without ad content are left as they were, with any previous ad view still in
            // place.
            if (contentEntity == null || contentEntity.getAd() == null) {
                return;
            }
            FilmChannelReportContext reportContext = entity.getReportContext();
            YoliImageAdView yoliImageAdView = null;
            // Any existing first child is cast to YoliImageAdView and reused; with no child, null
            // is passed and the helper supplies the view.
            if (adContainer.getChildCount() > 0) {
                yoliImageAdView = (YoliImageAdView) adContainer.getChildAt(0);
            }
            YoliImageAdInfo imageAdInfo = LongVideoAdsUtils.createImageAdInfo(contentEntity.getAd());
            imageAdInfo.setDesignThemeRes(DesignThemeResKt.convertToAdDesignThemeRes(resData));
            // The feed style is fixed here, and the list position is reported plus one, so
            // position 0 is sent as 1.
            YoliAdStatInfo adStatInfo = AdStatUtil.covertUniversalToAdStatInfo(entity.getFromId(), "bigPicture", "0", "longvideo_horizontalFeed",
                    reportContext.getPosition() + 1, 1, reportContext.getModuleId(),
                    reportContext.getModuleTitle(), reportContext.getModulePosition(), "100001");
            // The returned view is not stored; the next bind finds it again as the container's
            // first child.
            LongVideoAdsUtils.bindAdViewWithListener(adContainer, yoliImageAdView, YoliImageAdView.class, 3,
                    entity.getImmerseColorEntity(), imageAdInfo, adStatInfo, new IYoliAdViewListener() {
                        @Override
                        public void onFeedbackClick(View view) {
                            handleFeedbackClick(ViewHolder.this, imageAdInfo, adStatInfo);
                        }

                    });
        }

        private void doFeedbackClick(YoliHeytapAdInfo entity, YoliAdStatInfo adStatInfo) {
            YoliLog.debug(TAG, "doFeedbackClick");
            // The owner's hashCode identifies the page, letting receivers ignore feedback from
            // other lists.
            LiveDataBus.get().with("listdata.EVENT_AD_FEED_BACK", AdFeedBackEvent.class)
                    .setValue(new AdFeedBackEvent(getItemContext().getOwner().hashCode(), entity, adStatInfo));
        }

        public static void handleFeedbackClick(ViewHolder holder, YoliHeytapAdInfo entity, YoliAdStatInfo adStatInfo) {
            holder.doFeedbackClick(entity, adStatInfo);
        }
    }
}
