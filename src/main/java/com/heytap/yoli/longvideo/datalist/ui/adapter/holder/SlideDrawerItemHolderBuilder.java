/*
 * Builds and binds the slide-drawer cards of a feed list, choosing one of two layouts from an
 * integer style resource stored as the parent view's tag. inflate records that choice in the
 * adapter-wide compactLayout flag, and onCreateViewHolder passes it to each new holder as its
 * nightMode, so only compact-layout holders recolor their title. Binding loads the cover and mark
 * images and sets the title and dynamic info. It derives tag, mark and score visibility from bits
 * of the content's showSwitch, then installs click and long-click handlers that attach report data
 * before dispatching. Recycling clears the image views.
 */
package com.heytap.yoli.longvideo.datalist.ui.adapter.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.feed.FeedAdapter;

import com.heytap.common.image.ImageManager;
import com.heytap.common.image.widget.DrawableView;
import com.heytap.video.unified.biz.entity.UnifiedSlideDrawerEntity;
import com.heytap.video.unified.utils.UnifiedCommonHelper;
import com.heytap.yoli.axelladapter.basic.adapter.AbsMultiItemTypeAdapter;
import com.heytap.yoli.commoninterface.longvideo.bean.SignContentEntity;
import com.heytap.yoli.commoninterface.longvideo.report.FilmChannelReportContext;
import com.heytap.yoli.component.extendskt.SpannableTextKt;
import com.heytap.yoli.component.utils.CoverImageSizeFactor;
import com.heytap.yoli.component.utils.ScaleTouchHelper;
import com.heytap.yoli.longvideo.datalist.R;
import com.heytap.yoli.longvideo.datalist.base.adapter.AbsFilmViewHolder;
import com.heytap.yoli.longvideo.datalist.utils.ContentClickUtils;
import com.heytap.yoli.longvideo.datalist.utils.CoverImageSizeHelper;
import com.heytap.yoli.longvideo.datalist.utils.FlagMaskUtils;
import com.heytap.yoli.longvideo.datalist.utils.SourceFilter;

import theme.ThemeSettings;

import adapteritem.InflatedView;

import ui.image.ImageLoader2;
import ui.image.ImageUrls;

public class SlideDrawerItemHolderBuilder extends FeedAdapter<UnifiedSlideDrawerEntity, SlideDrawerItemHolderBuilder.ViewHolder> {
    public static String TAG = "SlideDrawerItemHolderBuilder";

    /**
     * 沉浸式页面的holder是紧凑布局，影院页面的holder是完整布局
     */
    private boolean compactLayout = false;

    @NonNull
    @Override
    public InflatedView inflate(@NonNull ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View itemView;
        int layoutId;
        Object position = parent.getTag();
        // A tag that is absent or not an Integer yields 0, which matches no style resource id, so
        // the full layout is used; for example, a String tag falls through to the else branch.
        int defStyleRes = position instanceof Integer ? (int) position : 0;

        // compactLayout is adapter state that each inflate overwrites, and onCreateViewHolder
        // reads it just after super returns, so a holder takes whatever value the latest inflate
        // stored.
        if (defStyleRes == R.style.ImmerseListNightMode) {
            layoutId = R.layout.film_home_list_item_slidedrawer_immerse;
            // 沉浸式页面是精简布局
            compactLayout = true;
        } else {
            layoutId = R.layout.film_home_item_list_item_slide_drawer;
            // 影院页面是完整布局
            compactLayout = false;
        }

        itemView = inflater.inflate(layoutId, parent, false);
        // The scale touch listener goes on the inner root_layout view, which is also the view the
        // holder attaches its click handlers to.
        View contentLayout = itemView.findViewById(R.id.root_layout);
        contentLayout.setOnTouchListener(ScaleTouchHelper.createTouchListener());

        return new InflatedView(itemView);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int itemType) {
        ViewHolder holder = super.onCreateViewHolder(parent, itemType);
        // The compact flag is stored as the holder's nightMode; its only effect is to gate
        // updateTitleColor.
        holder.setNightMode(compactLayout);
        return holder;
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

    public static class ViewHolder extends AbsFilmViewHolder {

        /**
         * True only for holders created while compactLayout was set; when false, the title keeps
         * the color from the layout.
         */
        private boolean nightMode = false;

        public ConstraintLayout contentLayout;

        public DrawableView coverView;

        /**
         * 标签
         */
        public DrawableView tagView;

        /**
         * 角标
         */
        public DrawableView markCodeView;

        public TextView titleView;

        public TextView scoreView;

        /**
         * Looks up the child views once per holder, so bindData only has to set their contents.
         */
        public ViewHolder(InflatedView inflatedView, AbsMultiItemTypeAdapter<UnifiedSlideDrawerEntity, ViewHolder> adapter) {
            super(inflatedView, adapter);
            contentLayout = itemView.findViewById(R.id.root_layout);
            coverView = itemView.findViewById(R.id.cover_view);
            tagView = itemView.findViewById(R.id.tag_view);
            markCodeView = itemView.findViewById(R.id.mark_code_view);
            titleView = itemView.findViewById(R.id.title_view);
            scoreView = itemView.findViewById(R.id.score_view);
        }

        /**
         * Skips binding, apart from clearing the click listeners, when the item or its content is
         * null. The other views then keep whatever a previously bound item left in them.
         */
        public void bindData(UnifiedSlideDrawerEntity info, int position) {
            // Listeners are cleared before the null checks so that a holder reused for a null item
            // cannot fire handlers built around the previous item's data.
            contentLayout.setOnClickListener(null);
            contentLayout.setOnLongClickListener(null);
            if (info == null) {
                return;
            }
            SignContentEntity entity = info.getContent();
            if (entity == null) {
                return;
            }

            // The size factor depends on the item type and goes to the URL resolver with the image
            // switch, the constant 4 and the image, gif and animated-webp candidates; the static
            // URL is passed to the loader separately.
            CoverImageSizeFactor coverImageSizeFactor = CoverImageSizeHelper.INSTANCE.getCoverSizeFactor(info.getItemType());
            String imageUrl = ImageUrls.resolveImageUrl(entity.imageSwitch, 4,
                    entity.imgUrl, entity.gifUrl, entity.dynamicWebpUrl, coverImageSizeFactor);

            ImageLoader2.loadImageWithStaticUrl(coverView, imageUrl, entity.staticImgUrl);
            titleView.setText(entity.title);
            // Runs on every bind, so the title color follows the current theme each time, not only
            // on the first bind.
            updateTitleColor();

            // The emphasis style comes from showMovieScore and is applied before the text is set
            // from getItemDynamicInfo.
            SpannableTextKt.applyEmphasisStyle(scoreView, entity.showMovieScore());
            scoreView.setText(entity.getItemDynamicInfo());

            // 标签显示逻辑：showSwitch为基本，将score_view显示逻辑融合进来
            FlagMaskUtils instance = FlagMaskUtils.INSTANCE;
            // valueChangeScore drives both the tag and the score view. For example, if showSwitch
            // matches flag 2 but the dynamic info is empty, the score view is shown and the tag is
            // hidden.
            boolean valueChangeScore = instance.containsAnyFlag(entity.showSwitch, 1, 2, 8);
            // itemDynamicInfo 不为空，且要显示标签工作，标签就会显示，否则隐藏
            boolean showTag = entity.getItemDynamicInfo().length() != 0 && valueChangeScore;
            tagView.setVisibility(showTag ? View.VISIBLE : View.GONE);

            // markCodeView
            int markNum = entity.showSwitch;
            // 检查是否包含角标 mark_code 按位判断
            boolean showMarkCode = instance.checkFlag(markNum, 4);
            // The mark flag 4 is checked on its own, so the mark can be visible while the tag and
            // score are hidden.
            markCodeView.setVisibility(showMarkCode ? View.VISIBLE : View.GONE);

            // scoreView 显示逻辑：只要其中一个不为0，就展示 scoreView
            scoreView.setVisibility(valueChangeScore ? View.VISIBLE : View.GONE);

            // 角标： mark_code
            ImageLoader2.loadImageWithStaticUrl(markCodeView, entity.markCodeUrl, null);

            // Listeners are installed last, and only once the content has passed both null checks.
            bindClickListeners(info, entity, position);
        }

        /**
         * Passes the three image views to ImageManager.clearView when the holder is recycled,
         * before it is bound to another item.
         */
        public void onViewRecycled() {
            ImageManager.clearView(coverView);
            ImageManager.clearView(markCodeView);
            ImageManager.clearView(tagView);
        }

        /**
         * Stores a FilmChannelReportContext.copy of the item's context and fresh common report
         * data on the content entity, then hands the entity and that context's source page info to
         * ContentClickUtils.handleClick. A tap does nothing if the content is null.
         */
        private void onItemClick(UnifiedSlideDrawerEntity info, View view) {
            final SignContentEntity signContentEntity = info.getContent();
            if (signContentEntity != null) {
                FilmChannelReportContext reportContext = FilmChannelReportContext.copy(info.getReportContext());
                // 抽屉卡片内部为瀑布流，需要取对应的演示类型
                if ("sheet_card_waterfall_flow".equals(info.getRelatedDrawerType())) {
                    signContentEntity.moduleType = "alg_no_bgd_horizontal_series_list";
                    reportContext.setModuleType("alg_no_bgd_horizontal_series_list");
                }
                signContentEntity.setReportContext(reportContext);
                final UnifiedCommonHelper commonHelper = UnifiedCommonHelper.INSTANCE;
                signContentEntity.contentCommonData = commonHelper.buildCommonReportData(info);
                ContentClickUtils.handleClick(getItemContext().context, signContentEntity,
                        reportContext.getSourcePageInfoEntity(), true);
            }
        }

        /**
         * Prepares the content the same way as a click, also copying the theme background and
         * immersive icon color when present, then delegates to the inherited onEpisodeClick.
         * Returning true consumes the long press; null content returns false so the press is
         * passed on.
         */
        private boolean onItemLongClick(UnifiedSlideDrawerEntity info, int position, View v) {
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
        private View.OnClickListener createClickListener(UnifiedSlideDrawerEntity info, int position) {
            return view -> onItemClick(info, view);
        }

        @NonNull
        private View.OnLongClickListener createLongClickListener(UnifiedSlideDrawerEntity info, int position) {
            return view -> onItemLongClick(info, position, view);
        }

        private void bindClickListeners(UnifiedSlideDrawerEntity info, SignContentEntity entity, int position) {
            contentLayout.setOnClickListener(createClickListener(info, position));

            // Long press is enabled only when SourceFilter accepts the content's link type and
            // source. Otherwise the listener is cleared explicitly, so a reused holder cannot keep
            // the previous item's long-press handler.
            final boolean isAllowedSource = SourceFilter.isAllowedSource(entity.linkType, info.getContent() != null ? info.getContent().source : "");
            if (isAllowedSource) {
                contentLayout.setOnLongClickListener(createLongClickListener(info, position));
            } else {
                contentLayout.setOnLongClickListener(null);
            }
        }

        /**
         * Only compact-layout holders recolor: dark mode gets the light title color and light mode
         * gets the dark one.
         */
        private void updateTitleColor() {
            if (!nightMode) {
                return;
            }
            if (ThemeSettings.getInstance(itemView.getContext()).isDarkMode()) {
                titleView.setTextColor(itemView.getContext().getColor(R.color.immerse_list_theme_light_title_color));
            } else {
                titleView.setTextColor(itemView.getContext().getColor(R.color.immerse_list_theme_dark_title_color));
            }
        }

        /**
         * Set from onCreateViewHolder; a later change takes effect on the next bind through
         * updateTitleColor.
         */
        public void setNightMode(boolean nightMode) {
            this.nightMode = nightMode;
        }
    }
}
