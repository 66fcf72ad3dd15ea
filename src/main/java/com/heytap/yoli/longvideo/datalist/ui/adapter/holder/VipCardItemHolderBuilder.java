/*
 * Shows a VIP promotion card with a cover, title and recommendation text; a tap reports the click
 * and then opens the VIP pay guide for the card's link. onBindViewHolder passes each position's
 * entity to the holder's bindItem, which fills the views and installs a click listener that
 * captures that entity. On a tap, onVipCardClick calls reportVipCardClick and then asks
 * IFilmVipService, resolved through ServiceRouter, to show the guide. Recycling clears the cover
 * image.
 */
package com.heytap.yoli.longvideo.datalist.ui.adapter.holder;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.route.PageNavigationUtils;

import app.feed.FeedAdapter;

import com.heytap.common.image.ImageManager;
import com.heytap.common.image.widget.DrawableView;
import com.heytap.longvideo.framework.utils.ViewUtils;
import com.heytap.longvideo.framework.utils.StatUtils2;
import com.heytap.longvideo.protocols.vip.IFilmVipService;
import com.heytap.video.unified.biz.entity.UnifiedVipEntity;
import com.heytap.video.unified.utils.UnifiedCommonHelper;
import com.heytap.yoli.axelladapter.basic.adapter.AbsMultiItemTypeAdapter;
import com.heytap.yoli.commoninterface.longvideo.bean.SignContentEntity;
import com.heytap.yoli.commoninterface.longvideo.bean.SourcePageInfoEntity;
import com.heytap.yoli.commoninterface.longvideo.report.FilmChannelReportContext;
import com.heytap.yoli.component.utils.CoverImageSizeFactor;
import com.heytap.yoli.longvideo.datalist.R;
import com.heytap.yoli.longvideo.datalist.base.adapter.AbsFilmViewHolder;
import com.heytap.yoli.longvideo.datalist.databinding.FilmHomeItemVipCardChildBinding;
import com.heytap.yoli.longvideo.datalist.utils.ExposureReporter;
import com.heytap.yoli.longvideo.datalist.utils.CoverImageSizeHelper;

import adapteritem.InflatedView;

import ui.image.ImageLoader2;
import ui.image.ImageUrls;

import app.service.ServiceRouter;

/**
 * VIP组件卡片类
 */
public class VipCardItemHolderBuilder
        extends FeedAdapter<UnifiedVipEntity, VipCardItemHolderBuilder.ViewHolder> {

    /**
     * Inflated with attachToRoot false, as RecyclerView requires, and given the default touch
     * listener on the root layout.
     */
    @SuppressLint("ClickableViewAccessibility")
    @NonNull
    @Override
    public InflatedView inflate(@NonNull ViewGroup parent) {
        FilmHomeItemVipCardChildBinding itemBinding = FilmHomeItemVipCardChildBinding
                .inflate(LayoutInflater.from(parent.getContext()), parent, false);
        ViewUtils.setDefaultTouchListener(itemBinding.rootLayout);
        return new InflatedView(itemBinding);
    }

    /**
     * There is no payload overload here, so every bind redoes the whole card.
     */
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bindItem(getInfo(position));
    }

    @NonNull
    @Override
    public Class<? extends ViewHolder> getItemViewHolderClass() {
        return ViewHolder.class;
    }

    @Override
    public void onViewRecycled(@NonNull ViewHolder holder) {
        holder.onViewRecycled();
    }

    /**
     * View holder.
     */
    public static class ViewHolder extends AbsFilmViewHolder {
        /**
         * Cast from getBinding(), which holds the binding wrapped in InflatedView by inflate().
         * titleView is found by an id from androidx.media.R rather than this module's R.
         */
        public FilmHomeItemVipCardChildBinding binding;
        public ViewGroup container;
        public DrawableView coverView;
        public TextView titleView;
        public TextView recommendView;

        public ViewHolder(InflatedView jaldefenSubViewHolder, AbsMultiItemTypeAdapter<UnifiedVipEntity, ViewHolder> adapter) {
            super(jaldefenSubViewHolder, adapter);
            binding = (FilmHomeItemVipCardChildBinding) getBinding();
            container = itemView.findViewById(R.id.root_layout);
            coverView = itemView.findViewById(R.id.cover_view);
            titleView = itemView.findViewById(androidx.media.R.id.title);
            recommendView = itemView.findViewById(R.id.vip_recommend_view);
        }

        @NonNull
        private View.OnClickListener createClickListener(final UnifiedVipEntity entity) {
            return v -> onVipCardClick(entity, v);
        }

        /**
         * Null content means nothing is reported and no guide is shown. The report is sent before
         * showPayGuide, and the guide receives the raw linkValue, not the stripped one.
         */
        private void onVipCardClick(UnifiedVipEntity entity, View view) {
            SignContentEntity contentEntity = entity.getContent();
            if (contentEntity == null) {
                return;
            }
            reportVipCardClick(entity);
            IFilmVipService vipService = ServiceRouter.getService(IFilmVipService.class);
            vipService.showPayGuide(null, 7,
                    null, contentEntity.linkValue, null, null);
        }

        private void reportVipCardClick(UnifiedVipEntity entity) {
            SignContentEntity contentEntity = entity.getContent();
            if (contentEntity == null) {
                return;
            }

            // Gives the content its own copy of the report context, and the page info below is
            // derived from that copy. The reporter gets linkValue with its caret suffix stripped.
            FilmChannelReportContext filmReportContext = FilmChannelReportContext.copy(
                    entity.getReportContext());
            contentEntity.setReportContext(filmReportContext);
            contentEntity.contentCommonData =
                    UnifiedCommonHelper.INSTANCE.buildCommonReportData(entity);
            String linkValue = PageNavigationUtils.stripCaretSuffix(contentEntity.linkValue);
            @SuppressLint("WrongConstant") SourcePageInfoEntity pageInfoEntity = StatUtils2.copyWithModuleInfo(
                    filmReportContext.getSourcePageInfoEntity(),
                    filmReportContext.getModulePosition(),
                    filmReportContext.getModuleType(),
                    filmReportContext.getModuleId(),
                    filmReportContext.getPosition(),
                    filmReportContext.getModuleTitle(),
                    filmReportContext.getPageEntity());
            // Sends the content click report of the card.
            ExposureReporter.reportContentExposure(contentEntity, pageInfoEntity, linkValue);
        }

        /**
         * 绑定数据
         */
        public void bindItem(UnifiedVipEntity entity) {
            // A null entity or null content returns before anything is set, leaving the previous
            // binding's texts, image and listener on a reused view.
            if (entity == null) {
                return;
            }
            SignContentEntity contentEntity = entity.getContent();
            if (contentEntity == null) {
                return;
            }

            // The listener captures this entity, replacing any listener left from an earlier
            // binding.
            container.setOnClickListener(createClickListener(entity));
            // 宣传图
            CoverImageSizeFactor coverSizeFactor = CoverImageSizeHelper.INSTANCE
                    .getCoverSizeFactor(
                            entity.getItemType());
            // The cover URL is built from imgUrl with resize parameters from imageSwitch, the
            // value 4 and the size factor for this item type.
            String imgUrl = ImageUrls.appendResizeParams(
                    contentEntity.imageSwitch,
                    4,
                    contentEntity.imgUrl,
                    coverSizeFactor
            );
            ImageLoader2.loadImageNoStatic(coverView, imgUrl);
            // 标题
            titleView.setText(contentEntity.title);
            // 副标题
            recommendView.setText(contentEntity.recommendInfo);
        }

        /**
         * on viewRecycled
         */
        public void onViewRecycled() {
            // Cancels or clears the cover image so a reused view does not show the previous card's
            // picture.
            ImageManager.clearView(coverView);
        }
    }
}
