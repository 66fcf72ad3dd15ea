/*
 * Binds each subscribe-list entry to a vertical card with a cover, title, subtitle and catch
 * button, and sends card taps either to the list's selection callback or to content navigation.
 * onBindViewHolder does a full bindItem when there are no payloads and a select-state-only
 * bindPayload otherwise. The holder keeps the bound entity and theme in fields, so the TelveNex
 * observers can restyle the catch button when results arrive outside binding. Both observers are
 * attached when the holder is created and on each bind, and removed in onViewRecycled, so a
 * recycled holder stops reacting until it is bound again.
 */
package com.heytap.yoli.longvideo.datalist.ui.adapter.holder;

import android.annotation.SuppressLint;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;

import app.route.PageNavigationUtils;

import app.feed.FeedAdapter;

import com.alibaba.android.arouter.launcher.ARouter;
import com.heytap.common.image.ImageManager;
import com.heytap.common.image.widget.DrawableView;
import com.heytap.longvideo.framework.utils.NetworkUtils;
import com.heytap.longvideo.framework.utils.ToastUtils;
import com.heytap.longvideo.framework.utils.ClickThrottle;
import com.heytap.longvideo.framework.utils.StatUtils2;
import com.heytap.longvideo.protocols.cast.telvenex.ITelveNexService;
import com.heytap.video.unified.biz.entity.UnifiedSubscribeEntity;
import com.heytap.video.unified.utils.UnifiedCommonHelper;
import com.heytap.yoli.axelladapter.basic.adapter.AbsMultiItemTypeAdapter;
import com.heytap.yoli.commoninterface.longvideo.bean.DesignThemeRes;
import com.heytap.yoli.commoninterface.longvideo.bean.DesignThemeResKt;
import com.heytap.yoli.commoninterface.longvideo.bean.SignContentEntity;
import com.heytap.yoli.commoninterface.longvideo.bean.SourcePageInfoEntity;
import com.heytap.yoli.commoninterface.longvideo.report.FilmChannelReportContext;
import com.heytap.yoli.component.utils.CoverImageSizeFactor;
import com.heytap.yoli.component.utils.ResourceUtils;
import com.heytap.yoli.component.utils.ListUtils;
import com.heytap.yoli.component.utils.ScaleTouchHelper;
import com.heytap.yoli.component.view.button.ReserveComponentButton;
import com.heytap.yoli.longvideo.datalist.R;
import com.heytap.yoli.longvideo.datalist.base.adapter.AbsFilmViewHolder;
import com.heytap.yoli.longvideo.datalist.databinding.FilmSubscribeListItemCardVerticalBinding;
import com.heytap.yoli.longvideo.datalist.utils.ContentClickUtils;
import com.heytap.yoli.longvideo.datalist.utils.SourceFilter;
import com.heytap.yoli.longvideo.datalist.utils.CoverImageSizeHelper;

import app.statreport.FilmEventReportUtil;

import longvideo.holder.ItemExtensionsKt;

import app.log4.YoliLog;

import app.AppContextHolder;

import ui.image.ImageLoader2;
import ui.image.ImageUrls;

import java.util.List;
import java.util.Map;
import java.util.Objects;

import adapteritem.InflatedView;

import operation.VideoSourceType;

/**
 * 追剧板块 - 卡片视图holder
 */
public class SubscribeItemHolderBuilder
        extends FeedAdapter<UnifiedSubscribeEntity, SubscribeItemHolderBuilder.ViewHolder> {

    /**
     * Log tag used by the two TelveNex observer callbacks.
     */
    public static String TAG = "SubscribeItemHolderBuilder";

    /**
     * View holder.
     */
    public static class ViewHolder extends AbsFilmViewHolder {
        /**
         * These lookups run as field initializers, which Java executes after the super constructor
         * returns, so itemView is already set. The ids belong to the layout inflated in inflate().
         */
        public ConstraintLayout container = itemView.findViewById(R.id.root_layout);
        public DrawableView coverView = itemView.findViewById(R.id.cover_view);
        public View selectedBackground = itemView.findViewById(R.id.rl_catch_layout);
        public ImageView iconView = itemView.findViewById(R.id.select_view);
        public TextView titleView = itemView.findViewById(R.id.title_view);
        public TextView subtitleView = itemView.findViewById(R.id.description_view);
        /**
         * Assigned in the constructor instead, where setShouldApplyBtnTheme(false) is called
         * before any binding. The entry's own theme is pushed later by updateCatchButton.
         */
        public ReserveComponentButton catchButton;

        /**
         * Fetched again from the item context on every bindItem. When it is null, taps on
         * unselected cards go to navigation instead of selection.
         */
        private SubscribeHolderBuilder.PositionSelector contentClickListener;
        /**
         * The last non-null entity passed to bindItem; the observer callbacks and
         * updateCatchButton read it after binding. A null bind leaves the previous value in place.
         */
        private UnifiedSubscribeEntity entity;

        /**
         * Captured in bindItem and converted into the button theme on each updateCatchButton call.
         */
        private DesignThemeRes designThemeRes;

        /**
         * Method references are kept in final fields so that observe and removeObserver receive
         * the same instances; a fresh lambda on each call could never be removed.
         */
        private final Observer<Boolean> telveNexObserver = this::onTelveNexChanged;

        private final Observer<Map<String, Object>> telveNexQueryObserver = this::onTelveNexQueryResult;

        /**
         * Instantiates a new View holder
         *
         * @param jaldefenSubViewHolder the jaldefen sub view holder
         * @param adapter            the adapter
         */
        public ViewHolder(InflatedView jaldefenSubViewHolder, AbsMultiItemTypeAdapter<UnifiedSubscribeEntity, ViewHolder> adapter) {
            super(jaldefenSubViewHolder, adapter);
            catchButton = itemView.findViewById(R.id.catch_btn);
            catchButton.setShouldApplyBtnTheme(false);
            // Both observers are bound to the item context's lifecycle owner; they are removed when
            // this holder is recycled and added again when it is bound.
            observeTelveNex();
        }

        /**
         * Called from the constructor and again from every bindItem. LiveData ignores a repeated
         * observe of the same observer with the same owner, so rebinding does not stack callbacks.
         */
        private void observeTelveNex() {
            getTelveNexService().getTelveNexResult().observe(getItemContext().lifecycleOwner, telveNexObserver);
            getTelveNexService().getQueryTelveNexResult().observe(getItemContext().lifecycleOwner, telveNexQueryObserver);
        }

        /**
         * The entity and position are captured when the card is bound, so the listener acts on
         * that binding even if the list changes later.
         */
        @NonNull
        private View.OnLongClickListener createContentLongClickListener(final UnifiedSubscribeEntity entity,
                                                                        final int position) {
            return v -> handleContentLongClick(entity, position, v);
        }

        @NonNull
        private View.OnClickListener createContentClickListener(final UnifiedSubscribeEntity contentEntity, final int position) {
            return v -> handleContentClick(contentEntity, position, v);
        }

        /**
         * The first tap on an unselected card asks the list to select this position. A tap on an
         * already selected card, or any tap when no selection callback exists, opens the content
         * through ContentClickUtils. Both paths first give the content a copy of the entry's
         * report context and fresh common report data.
         */
        private void handleContentClick(UnifiedSubscribeEntity entity, int position, View view) {
            SignContentEntity contentEntity = entity.getContent();
            if (contentEntity == null) {
                return;
            }
            final FilmChannelReportContext filmReportContext = FilmChannelReportContext.copy(
                    entity.getReportContext());
            contentEntity.setReportContext(filmReportContext);
            contentEntity.contentCommonData =
                    UnifiedCommonHelper.INSTANCE.buildCommonReportData(entity);
            if (!contentEntity.isSelected && contentClickListener != null) {
                // A true result from ClickThrottle.isRepeatWithin(500L) drops the tap before
                // anything is reported or selected.
                if (ClickThrottle.isRepeatWithin(500L)) {
                    return;
                }
                reportContentClick(entity, contentEntity);
                contentClickListener.onSelect(position);
            } else {
                ContentClickUtils.handleClick(getItemContext().context, contentEntity,
                        filmReportContext.getSourcePageInfoEntity(), true);
            }
        }

        /**
         * Copies the report context, theme background colour and immersive list icon colour into
         * the content before onEpisodeClick. Returning true consumes the long press, so Android
         * does not also fire the click listener. Null content returns false and leaves the press
         * unhandled.
         */
        private boolean handleContentLongClick(final UnifiedSubscribeEntity entity, int position, View view) {
            final SignContentEntity contentEntity = entity.getContent();
            if (null != contentEntity) {
                final FilmChannelReportContext filmReportContext = FilmChannelReportContext.copy(
                        entity.getReportContext());
                contentEntity.setReportContext(filmReportContext);
                if (entity.getDesignThemeRes() != null) {
                    contentEntity.videoBriefIntroBg = entity.getDesignThemeRes().getBackgroundColor();
                }
                if (entity.getImmerseColorEntity() != null) {
                    contentEntity.isNightModeColor = entity.getImmerseColorEntity().getListIconColor();
                }
                onEpisodeClick(entity, position);
                return true;
            }
            return false;
        }

        /**
         * Builds the stat map from the content with the caret suffix stripped from linkValue. It
         * then writes linkType as a source name, overwrites linkValue with the unstripped value,
         * and adds positionType and templateID. Page info is copied with module data from the
         * entry's own report context, not from the copy made in handleContentClick.
         */
        private void reportContentClick(UnifiedSubscribeEntity entity, SignContentEntity contentEntity) {
            Map<String, String> eventMap = StatUtils2.buildDetailStatParams(
                    PageNavigationUtils.stripCaretSuffix(contentEntity.linkValue),
                    contentEntity.contentType,
                    contentEntity.title,
                    contentEntity.featureType,
                    contentEntity.contentCommonData);
            FilmChannelReportContext context = entity.getReportContext();
            @SuppressLint("WrongConstant") SourcePageInfoEntity pageInfoEntity = StatUtils2.copyWithModuleInfo(
                    context.getSourcePageInfoEntity(),
                    context.getModulePosition(),
                    context.getModuleType(),
                    context.getModuleId(),
                    context.getPosition(),
                    context.getModuleTitle(),
                    context.getPageEntity());
            eventMap.put("linkType", VideoSourceType.getSourceName(contentEntity.linkType));
            eventMap.put("linkValue", contentEntity.linkValue);
            eventMap.put("positionType", "content_list");
            eventMap.put("templateID", contentEntity.contentTemplateCode);
            FilmEventReportUtil.reportContentClickWithoutExtra(
                    AppContextHolder.getInstance().getContext(),
                    pageInfoEntity, eventMap);

        }

        /**
         * Without a network connection it shows a toast and returns before posting the TelveNex
         * event.
         */
        private void handleCatchClick(UnifiedSubscribeEntity entity, View view) {
            if (entity == null) {
                return;
            }
            if (!NetworkUtils.isNetworkAvailable()) {
                ToastUtils.showToast(AppContextHolder.getInstance().getContext().getString(2131886678));
                return;
            }
            postTelveNexEvent(entity);
        }

        private void bindCatchButton(UnifiedSubscribeEntity entity) {
            // Only an explicit FALSE disables the button; a null isCanTelveNex falls through to
            // the normal path. The listener is cleared because holders are reused and may still
            // carry one from an earlier entry.
            if (Boolean.FALSE.equals(entity.isCanTelveNex())) {
                //不能追更,按钮不可点击
                catchButton.getButtonTitle().setTextColor(
                        AppContextHolder.getInstance().getContext().getResources().getColor(2131101792)
                );
                catchButton.getButtonTitle().setText(AppContextHolder.getInstance().getContext().getString(2131886585));
                catchButton.getButtonImage().setVisibility(View.GONE);
                catchButton.setOnClickListener(null);
                return;
            }

            // A null isTelveNex is treated as not caught. updateCatchButton reads this.entity,
            // which bindItem sets before calling here.
            updateCatchButton(Boolean.TRUE.equals(entity.isTelveNex()));
            catchButton.setOnClickListener(createCatchClickListener(entity));
        }

        @NonNull
        private View.OnClickListener createCatchClickListener(final UnifiedSubscribeEntity entity) {
            return v -> handleCatchClick(entity, v);
        }

        /**
         * The click listener is always set. The long-press listener is set only when SourceFilter
         * accepts the link type and source, and is explicitly nulled otherwise so a reused view
         * does not keep a previous entry's listener. The source falls back to "" when the entry
         * has no content.
         */
        private void bindContentListeners(UnifiedSubscribeEntity entity, SignContentEntity contentEntity, int position) {
            container.setOnClickListener(createContentClickListener(entity, position));
            SignContentEntity content = entity.getContent();
            String source = content != null ? content.source : "";
            if (SourceFilter.isAllowedSource(contentEntity.linkType, source)) {
                container.setOnLongClickListener(createContentLongClickListener(entity, position));
            } else {
                container.setOnLongClickListener(null);
            }
        }

        /**
         * Selected cards get one colour and a background drawable on the catch layout; unselected
         * cards get another colour and no background. The two font ternaries are written
         * inversely, yet both pick the same string: selected gives 2131887873 to both views and
         * unselected gives 2131887874 to both.
         */
        @SuppressLint("UseCompatLoadingForDrawables")
        private void bindSelectState(SignContentEntity contentEntity) {
            if (contentEntity.isSelected) {
                titleView.setTextColor(ResourceUtils.Companion.getColor(2131102675));
                subtitleView.setTextColor(ResourceUtils.Companion.getColor(2131102675));
                selectedBackground.setBackground(ResourceUtils.Companion.getDrawable(2131232697));
            } else {
                titleView.setTextColor(ResourceUtils.Companion.getColor(2131102626));
                subtitleView.setTextColor(ResourceUtils.Companion.getColor(2131102626));
                selectedBackground.setBackground(null);
            }
            applyTypeface(titleView, ResourceUtils.Companion
                    .getString(contentEntity.isSelected
                            ? 2131887873
                            : 2131887874));

            applyTypeface(subtitleView, ResourceUtils.Companion
                    .getString(!contentEntity.isSelected
                            ? 2131887874
                            : 2131887873));

        }

        /**
         * The family name comes from a string resource and is always created with Typeface.NORMAL
         * style.
         */
        private void applyTypeface(TextView tv, String fontFamily) {
            final Typeface tface = Typeface.create(fontFamily, Typeface.NORMAL);
            tv.setTypeface(tface);

        }

        /**
         * Works on this.entity rather than a parameter, so it needs a prior bindItem with a
         * non-null entity. featureType 1 chooses the episode label pair. For example, featureType
         * 1 and caught gives updateState(true, string 2131886918, true). The theme is applied
         * after updateState on every call.
         */
        private void updateCatchButton(boolean isCurrentVideoCaught) {
            if (entity.getContent() == null) {
                return;
            }
            boolean isEpisode = entity.getContent().featureType == 1;
            if (isCurrentVideoCaught) {
                catchButton.updateState(isEpisode,
                        isEpisode ? AppContextHolder.getInstance().getContext().getString(2131886918)
                                : AppContextHolder.getInstance().getContext().getString(2131886949), true);
            } else {
                catchButton.updateState(isEpisode,
                        isEpisode ? AppContextHolder.getInstance().getContext().getString(2131886919)
                                : AppContextHolder.getInstance().getContext().getString(2131886950), false);
            }

            catchButton.setDesignThemeData(DesignThemeResKt.convertToReserveComponentButtonTheme(designThemeRes));

        }

        /**
         * The service publishes one boolean for the id returned by getSid(). Only the holder whose
         * content linkValue matches applies it, and the value is stored on the entity so a later
         * rebind shows the same state.
         */
        private void onTelveNexChanged(Boolean isCurrentVideoCached) {
            YoliLog.debug(TAG, "updateTelveNexBtn: " + isCurrentVideoCached);
            if (this.entity == null || this.entity.getContent() == null) {
                return;
            }
            if (!TextUtils.equals(this.entity.getContent().linkValue, getTelveNexService().getSid())) {
                return;
            }
            this.entity.setTelveNex(isCurrentVideoCached);
            updateCatchButton(isCurrentVideoCached);
        }

        /**
         * The result maps cache ids to states. The id is linkValue for featureType 1 and linkValue
         * + "_subscribe" otherwise, so linkValue "abc" with featureType 2 is looked up as
         * "abc_subscribe". Only the String "1" counts as caught; any other value, including null,
         * marks it not caught, and an absent key changes nothing.
         */
        private void onTelveNexQueryResult(Map<String, Object> result) {
            YoliLog.debug(TAG, "updateTelveNexBtnByQueryState");
            if (entity == null || result.isEmpty()) {
                return;
            }
            if (entity.getContent() == null) {
                return;
            }
            String cacheId = entity.getContent().linkValue;
            if (entity.getContent().featureType != 1) {
                cacheId += "_subscribe";
            }
            if (!result.containsKey(cacheId)) {
                return;
            }
            Object isCatch = result.get(cacheId);
            entity.setTelveNex("1".equals(isCatch));
            updateCatchButton("1".equals(isCatch));
        }

        /**
         * 绑定数据
         */
        public void bindItem(UnifiedSubscribeEntity entity, int position) {
            // The selection callback and observer registration run before the null check, so they
            // are refreshed even when the entity is null.
            contentClickListener = ItemExtensionsKt.getItemChangeClicker(getItemContext());
            observeTelveNex();
            if (entity == null) {
                return;
            }
            // Stored before the content check, so observer callbacks see this entry even when its
            // content is null; they then return early.
            this.entity = entity;
            SignContentEntity content = entity.getContent();
            if (content == null) {
                return;
            }
            // Captured before bindCatchButton because updateCatchButton applies this theme.
            designThemeRes = entity.getDesignThemeRes();
            CoverImageSizeFactor coverSizeFactor = CoverImageSizeHelper.INSTANCE
                    .getCoverSizeFactor(
                            entity.getItemType());

            // The cover URL is built from verticalIcon with resize parameters from imageSwitch,
            // the value 2 and the size factor for this item type.
            String imgUrl = ImageUrls.appendResizeParams(
                    content.imageSwitch,
                    2,
                    content.verticalIcon,
                    coverSizeFactor
            );
            ImageLoader2.loadImageNoStatic(coverView, imgUrl);
            // bind catch button
            bindCatchButton(entity);

            // 选中状态：文字颜色、背景与字体
            bindSelectState(content);

            // 标题
            titleView.setText(content.title);
            // 副标题
            subtitleView.setText(content.showMsg);

            // Listeners are attached last, after all views reflect the new entry.
            bindContentListeners(entity, content, position);

        }

        /**
         * 不整页刷新（刷新选中 or 非选中状态）
         */
        public void bindPayload(UnifiedSubscribeEntity entity, @NonNull List<?> payloads) {
            // Only a payload whose String.valueOf equals "refreshSelectState" reapplies the select
            // state; other payloads are ignored. Such a refresh requires non-null content, and
            // requireNonNull throws otherwise.
            if (entity == null) {
                return;
            }
            for (Object payload : payloads) {
                if ("refreshSelectState".equals(String.valueOf(payload))) {
                    Objects.requireNonNull(entity.getContent());

                    SignContentEntity content = entity.getContent();
                    bindSelectState(content);
                }
            }
        }


        /**
         * on viewRecycled
         */
        public void onViewRecycled() {
            // Clears pending image loads on both image views and detaches the observers, so the
            // recycled holder no longer updates the button for a stale entity.
            ImageManager.clearView(coverView);
            ImageManager.clearView(iconView);
            getTelveNexService().getTelveNexResult().removeObserver(telveNexObserver);
            getTelveNexService().getQueryTelveNexResult().removeObserver(telveNexQueryObserver);
        }

        /**
         * Resolves the service through the ARouter path on every call rather than caching it.
         */
        private ITelveNexService getTelveNexService() {
            return (ITelveNexService) ARouter.getInstance().build("/telvenex/service/catch_video").navigation();
        }

    }


    /**
     * Empty payloads mean a full rebind; otherwise only the payload-driven select-state refresh
     * runs.
     */
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<?> payloads) {
        if (ListUtils.isEmpty(payloads)) {
            holder.bindItem(getInfo(position), position);
        } else {
            holder.bindPayload(getInfo(position), payloads);
        }
    }

    /**
     * Inflated with attachToRoot false, as RecyclerView requires. The root and the catch layout
     * each get their own scale touch listener; the catch layout is the same view the holder uses
     * as selectedBackground.
     */
    @SuppressLint("ClickableViewAccessibility")
    @NonNull
    @Override
    public InflatedView inflate(@NonNull ViewGroup parent) {
        FilmSubscribeListItemCardVerticalBinding itemBinding = FilmSubscribeListItemCardVerticalBinding
                .inflate(LayoutInflater.from(parent.getContext()), parent, false);
        itemBinding.rootLayout.setOnTouchListener(ScaleTouchHelper.createTouchListener());
        itemBinding.rlCatchLayout.setOnTouchListener(ScaleTouchHelper.createTouchListener());
        return new InflatedView(itemBinding);
    }

    @NonNull
    @Override
    public Class<? extends ViewHolder> getItemViewHolderClass() {
        return ViewHolder.class;
    }

    /**
     * Delegates to the holder, which clears images and removes its observers.
     */
    @Override
    public void onViewRecycled(@NonNull ViewHolder holder) {
        holder.onViewRecycled();
    }
}
