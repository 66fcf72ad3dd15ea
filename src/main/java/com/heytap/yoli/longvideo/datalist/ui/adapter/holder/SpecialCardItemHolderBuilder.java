/*
 * Shows a single special-card item with a cover, a mark image and a title, and routes taps and
 * long presses on its root layout to the content's click handling. inflate attaches a scale touch
 * listener to the root. bindData wires the listeners from the item's content, then sets the title
 * and images, and onViewRecycled clears both images.
 */
package com.heytap.yoli.longvideo.datalist.ui.adapter.holder;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.feed.FeedAdapter;

import com.heytap.common.image.ImageManager;
import com.heytap.common.image.widget.DrawableView;
import com.heytap.video.unified.biz.entity.UnifiedSpecialCardEntity;
import com.heytap.video.unified.utils.UnifiedCommonHelper;
import com.heytap.yoli.axelladapter.basic.adapter.AbsMultiItemTypeAdapter;
import com.heytap.yoli.commoninterface.longvideo.bean.SignContentEntity;
import com.heytap.yoli.commoninterface.longvideo.report.FilmChannelReportContext;
import com.heytap.yoli.component.utils.CoverImageSizeFactor;
import com.heytap.yoli.component.utils.ScaleTouchHelper;
import com.heytap.yoli.longvideo.datalist.R;
import com.heytap.yoli.longvideo.datalist.databinding.FilmHomeItemSpecialCardItemLayoutBinding;
import com.heytap.yoli.longvideo.datalist.utils.ContentClickUtils;
import com.heytap.yoli.longvideo.datalist.utils.CoverImageSizeHelper;
import com.heytap.yoli.longvideo.datalist.utils.SourceFilter;

import adapteritem.InflatedView;

import ui.image.ImageLoader2;
import ui.image.ImageUrls;

public class SpecialCardItemHolderBuilder extends FeedAdapter<UnifiedSpecialCardEntity, SpecialCardItemHolderBuilder.ViewHolder> {
    @SuppressLint("ClickableViewAccessibility")
    @NonNull
    @Override
    public InflatedView inflate(@NonNull ViewGroup parent) {
        FilmHomeItemSpecialCardItemLayoutBinding binding = FilmHomeItemSpecialCardItemLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        // The touch listener is set once per inflated view, not on each bind, so it stays for the
        // holder's lifetime.
        binding.rootLayout.setOnTouchListener(ScaleTouchHelper.createTouchListener());
        return new InflatedView(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bindData(getInfo(position), position);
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

    public static class ViewHolder extends AbsHomeStaggeredViewHolder {

        public ConstraintLayout rootLayout;

        public DrawableView coverView;

        public ImageView markView;

        public TextView titleView;

        public ViewHolder(InflatedView inflatedView, AbsMultiItemTypeAdapter<UnifiedSpecialCardEntity, ViewHolder> adapter) {
            super(inflatedView, adapter);
            rootLayout = itemView.findViewById(R.id.root_layout);
            coverView = itemView.findViewById(R.id.cover_view);
            markView = itemView.findViewById(R.id.mark_view);
            titleView = itemView.findViewById(R.id.title_view);
        }

        /**
         * Returns early on a null item or null content without resetting anything, so the
         * listeners, title and images of the item last bound to this holder remain in place.
         */
        public void bindData(UnifiedSpecialCardEntity info, int position) {
            if (info == null) {
                return;
            }
            SignContentEntity entity = info.getContent();
            if (entity == null) {
                return;
            }
            // Listeners are wired first; they capture info and position for use when a later event
            // fires.
            bindClickListeners(info, entity, position);
            titleView.setText(entity.title);
            CoverImageSizeFactor coverImageSizeFactor = CoverImageSizeHelper.INSTANCE.getCoverSizeFactor(info.getItemType());
            // Cover resolution combines the image switch, the constant 4, the image, gif and webp
            // candidates and a size factor chosen by item type; the static URL is passed to the
            // loader separately.
            String imageUrl = ImageUrls.resolveImageUrl(entity.imageSwitch, 4,
                    entity.imgUrl, entity.gifUrl, entity.dynamicWebpUrl, coverImageSizeFactor);
            ImageLoader2.loadImageWithStaticUrl(coverView, imageUrl, entity.staticImgUrl);
            // The mark image loads directly from markCodeUrl, with no size factor and no static
            // fallback.
            ImageLoader2.loadImageDirect(markView, entity.markCodeUrl);
        }

        public void onViewRecycled() {
            ImageManager.clearView(coverView);
            ImageManager.clearView(markView);
        }

        /**
         * Stores a FilmChannelReportContext.copy and new common report data on the content before
         * handleClick, so the click handling receives this item's report data. Without content the
         * tap is ignored.
         */
        private void onItemClick(UnifiedSpecialCardEntity info, View view) {
            final SignContentEntity signContentEntity = info.getContent();
            if (signContentEntity != null) {
                FilmChannelReportContext reportContext = FilmChannelReportContext.copy(info.getReportContext());
                signContentEntity.setReportContext(reportContext);
                final UnifiedCommonHelper commonHelper = UnifiedCommonHelper.INSTANCE;
                signContentEntity.contentCommonData = commonHelper.buildCommonReportData(info);
                ContentClickUtils.handleClick(getItemContext().context, signContentEntity,
                        reportContext.getSourcePageInfoEntity(),
                        true
                );
            }
        }

        private View.OnClickListener createClickListener(UnifiedSpecialCardEntity info) {
            return view -> onItemClick(info, view);
        }

        /**
         * Attaches the same report data as a click, plus the theme background and immersive list
         * icon color when those exist, then calls the inherited onEpisodeClick. It returns true,
         * consuming the press, only when content exists.
         */
        private boolean onItemLongClick(UnifiedSpecialCardEntity info, int position, View v) {
            final SignContentEntity contentEntity = info.getContent();
            if (contentEntity != null) {
                contentEntity.setReportContext(FilmChannelReportContext.copy(info.getReportContext()));
                final UnifiedCommonHelper commonHelper = UnifiedCommonHelper.INSTANCE;
                contentEntity.contentCommonData = commonHelper.buildCommonReportData(info);

                if (info.getDesignThemeRes() != null) {
                    contentEntity.videoBriefIntroBg = info.getDesignThemeRes().getBackgroundColor();
                }

                if (info.getImmerseColorEntity() != null) {
                    contentEntity.isNightModeColor = info.getImmerseColorEntity().getListIconColor();
                }

                onEpisodeClick(info, position);
                return true;
            }
            return false;
        }

        @NonNull
        private View.OnLongClickListener createLongClickListener(UnifiedSpecialCardEntity info, int position) {
            return view -> onItemLongClick(info, position, view);
        }

        private void bindClickListeners(UnifiedSpecialCardEntity info, SignContentEntity entity, int position) {
            rootLayout.setOnClickListener(createClickListener(info));

            // Long press is set only when SourceFilter accepts the link type and source, and is
            // cleared otherwise, so a reused holder drops the previous item's handler.
            final boolean isAllowedSource = SourceFilter.isAllowedSource(entity.linkType, info.getContent() != null ? info.getContent().source : "");
            if (isAllowedSource) {
                rootLayout.setOnLongClickListener(createLongClickListener(info, position));
            } else {
                rootLayout.setOnLongClickListener(null);
            }
        }
    }
}
