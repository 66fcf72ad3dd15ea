/*
 * Binds one mixed-ad-list entity to an image ad inside a RelativeLayout, for either the player
 * module area or the lower detail page. isLeftImageStyle decides between a left-image layout and a
 * big-picture layout. That choice sets the stat content type and the style id given to
 * bindAdViewWithListener, and the module flag picks the stat source page. The holder themes the
 * image info, fixes the page id on the stat info and binds a fresh view each time. Feedback clicks
 * are forwarded to the host fragment when it implements FilmDetailActionListener.
 */
package com.heytap.longvideo.detail.ui.adapter.holders;

import longvideo.util.LongVideoAdsUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import app.feed.FeedAdapter;

import com.heytap.common.ad.api.IYoliAdViewListener;
import com.heytap.common.ad.bean.YoliAdStatInfo;
import com.heytap.common.ad.bean.YoliImageAdInfo;
import com.heytap.common.ad.stat.AdStatUtil;
import com.heytap.common.ad.widget.YoliImageAdView;
import com.heytap.longvideo.detail.R;
import com.heytap.longvideo.detail.databinding.FilmDetailItemAdListLayoutBinding;
import com.heytap.longvideo.detail.ui.adapter.FilmDetailActionListener;
import com.heytap.video.unified.biz.entity.UnifiedTopAdOrAdListEntity;
import com.heytap.video.unified.utils.UnifiedCommonHelper;
import com.heytap.yoli.axelladapter.basic.adapter.AbsMultiItemTypeAdapter;
import com.heytap.yoli.commoninterface.longvideo.bean.DesignThemeRes;
import com.heytap.yoli.commoninterface.longvideo.bean.DesignThemeResKt;
import com.heytap.yoli.longvideo.datalist.ui.adapter.holder.AbsHomeStaggeredViewHolder;

import app.common3.BuildFlags;
import app.pref.PrefsHelper;

import adapteritem.InflatedView;

//长详情页 下的普通广告
public class AdListHolderBuilder extends FeedAdapter<UnifiedTopAdOrAdListEntity, AdListHolderBuilder.ViewHolder> {

    private static final String DEFAULT_STYLE_CODE = "1";
    /**
     * Compared against the ad bean's styleCode to switch player-module ads to the left-image
     * layout.
     */
    private static final String LEFT_IMG_STYLE_CODE = "1-leftImg";

    @NonNull
    @Override
    public InflatedView inflate(@NonNull ViewGroup parent) {
        FilmDetailItemAdListLayoutBinding binding = FilmDetailItemAdListLayoutBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false);
        return new InflatedView(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        UnifiedTopAdOrAdListEntity adEntity = getInfo(position);
        holder.bindAdList(adEntity, position);
    }

    public static class ViewHolder extends AbsHomeStaggeredViewHolder {
        public RelativeLayout container;
        private DesignThemeRes designThemeRes;
        public ViewHolder(InflatedView inflatedView,
                          AbsMultiItemTypeAdapter <UnifiedTopAdOrAdListEntity, AdListHolderBuilder.ViewHolder> adapter) {
            super(inflatedView, adapter);
            container = itemView.findViewById(R.id.adContainer);

        }

        private boolean isLeftImageStyle(boolean isPlayerModule, UnifiedTopAdOrAdListEntity adEntity) {
            // Ads outside the player module always use the big-picture layout. For example, a
            // player-module ad with styleCode "1-leftImg" gives true, and one with "1" gives
            // false.
            boolean isLeftImageStyle = isPlayerModule && LEFT_IMG_STYLE_CODE.equals(adEntity.getMixAdListBean().styleCode);
            // The flip needs all three conditions, so release builds and non-player ads are never
            // affected. In the debug test setup, a player-module "1" ad shows left-image.
            if (isPlayerModule && BuildFlags.isDebug && PrefsHelper.isTopAdStyleChangeTestEnv()) {
                // 调试开关打开时翻转样式
                isLeftImageStyle = !isLeftImageStyle;
            }
            return isLeftImageStyle;
        }

        public void bindAdList(UnifiedTopAdOrAdListEntity adEntity,int position){
            if (null == adEntity){
                return;
            }
            designThemeRes = adEntity.getDesignThemeRes();
            boolean isPlayerModule = adEntity.isPlayModule();
            boolean isLeftImageStyle = isLeftImageStyle(isPlayerModule, adEntity);
            // Player-module ads report the top-card source page; all others report the plain
            // detail page.
            String sourcePage = isPlayerModule ? "longvideo_detailPageTopCard" : "detailPage";
            String contentType = isLeftImageStyle ? "smallPicture" : "bigPicture";
            // Left-image maps to "smallPicture" and style id 3; otherwise "bigPicture" and style
            // id 1.
            int styleId = isLeftImageStyle ? 3 : 1;
            YoliImageAdInfo imageAdInfo = LongVideoAdsUtils.createImageAdInfo(adEntity.getMixAdListBean());
            // createImageAdInfo takes no theme, so the theme is set afterwards from the stored
            // design resource.
            imageAdInfo.setDesignThemeRes(DesignThemeResKt.convertToAdDesignThemeRes(designThemeRes));
            YoliAdStatInfo adStatInfo = AdStatUtil.covertToAdStatInfo(UnifiedCommonHelper.INSTANCE.getChannelCodeOrDefault(adEntity.getReportContext()), contentType, "6",
                    sourcePage, position, true, true, 1,null);
            // The page id is set after conversion, overriding whatever covertToAdStatInfo filled
            // in.
            adStatInfo.setPageId("100004");
            // No existing view is passed, so bindAdViewWithListener is given no child of the
            // container to reuse on any bind.
            LongVideoAdsUtils.bindAdViewWithListener(container, null, YoliImageAdView.class,
                    styleId, null, imageAdInfo, adStatInfo, new IYoliAdViewListener() {
                        @Override
                        public void onFeedbackClick(View feedback) {
                            // The listener captures this bind's info objects, so a feedback click
                            // reports the ad that is showing at that moment.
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
