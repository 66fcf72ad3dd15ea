/*
 * Builds the subscription card: a ChannelPlayerView with a cover and window video, a clickable
 * header area, and a horizontal inner list whose entries can be selected to switch what the card
 * shows. The constructor wires the player through a WindowPlayHolderImpl, then sets up the click
 * and mute listeners and an inner FilmSubscribeAdapter. bind then pushes the entity into the
 * player, the click listener, the cover, the inner list and the mute listener. Selecting an inner
 * item rewrites the bound entity's content and selected position, and may start playback. Playback
 * and the inner adapter are paused or resumed on window attach and detach, on fragment visibility
 * changes and on owner destruction.
 */
package com.heytap.yoli.longvideo.datalist.ui.adapter.holder;

import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import cardbackground.RoundOutlineProvider;

import app.AppContextHolder;
import app.feed.FeedAdapter;
import app.feed.entity.FeedEntityUtilKt;
import app.log4.YoliLog;
import app.statreport.FilmEventReportUtil;
import com.heytap.yoli.component.utils.ListUtils;

import com.heytap.common.livedatabus.LiveDataBus;
import com.heytap.common.utils.DimenExtendsKt;
import com.heytap.longvideo.framework.player.listplay.holders.IChannelPlayHolder;
import com.heytap.longvideo.framework.utils.DimenUtils;
import com.heytap.longvideo.framework.utils.recyclerview.RecyclerViewLayoutManagers;
import com.heytap.player.strategynew.PlayerStrategy;
import com.heytap.player.strategynew.PlayerStrategyFactoryHolder;
import com.heytap.player.strategynew.PlayerStrategyUtils;
import com.heytap.player.strategynew.controlpanel.PlayControlPanel;
import com.heytap.video.unified.biz.entity.DrareVanContentEntity;
import com.heytap.video.unified.biz.entity.UnifiedSubscribeEntity;
import com.heytap.video.unified.utils.UnifiedCommonHelper;
import com.heytap.yoli.axelladapter.basic.adapter.AbsExposedAdapter;
import com.heytap.yoli.axelladapter.basic.adapter.AbsMultiItemTypeAdapter;
import com.heytap.yoli.axelladapter.playable.constants.StopMode;
import com.heytap.yoli.commoninterface.longvideo.bean.IFilmPreloadable;
import com.heytap.yoli.commoninterface.longvideo.bean.SignContentEntity;
import com.heytap.yoli.commoninterface.longvideo.bean.SourcePageInfoEntity;
import com.heytap.yoli.commoninterface.longvideo.report.FilmChannelReportContext;
import com.heytap.yoli.component.utils.CoverImageSizeFactor;
import com.heytap.yoli.component.utils.StViewScaleUtils;
import com.heytap.yoli.longvideo.datalist.R;
import com.heytap.yoli.longvideo.datalist.databinding.FilmHomeListSubscribeVideoBinding;
import com.heytap.yoli.longvideo.datalist.ui.adapter.FilmSubscribeAdapter;
import com.heytap.yoli.longvideo.datalist.ui.play.holder.WindowPlayHolderImpl;
import com.heytap.yoli.longvideo.datalist.ui.play.view.ChannelPlayerView;
import com.heytap.yoli.longvideo.datalist.utils.ContentClickUtils;
import com.heytap.yoli.longvideo.datalist.utils.CoverImageSizeHelper;
import com.heytap.yoli.longvideo.datalist.utils.RecyclerViewUtils;

import longvideo.holder.ItemExtensionsKt;

import player.api.Playable;

import java.util.HashMap;
import java.util.List;

import adapteritem.WindowAttachListener;
import adapteritem.InflatedView;

public class SubscribeHolderBuilder extends FeedAdapter<UnifiedSubscribeEntity, SubscribeHolderBuilder.ViewHolderChannel> {
    private static final String TAG = "SubscribeHolderBuilder";
    /**
     * Accepts every exposure item, so each item the inner adapter hands over reaches
     * reportExposure.
     */
    private static boolean isExposureAllowed(AbsExposedAdapter.ExposureItem it) {
        return true;
    }

    @NonNull
    @Override
    public InflatedView inflate(@NonNull ViewGroup parent) {
        FilmHomeListSubscribeVideoBinding binding = FilmHomeListSubscribeVideoBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        // The root layout gets scale touch feedback and is clipped to a rounded outline with a
        // radius of getPx(12).
        StViewScaleUtils.attachScaleTouchListeners(new View[]{binding.rootLayout}, false);
        binding.rootLayout.setOutlineProvider(new RoundOutlineProvider(DimenExtendsKt.getPx(12)));
        binding.rootLayout.setClipToOutline(true);
        return new InflatedView(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolderChannel holder, int position) {
        // getInfo may return null; bind then stores null and returns without touching the views.
        UnifiedSubscribeEntity info = getInfo(position);
        holder.bind(info);
    }

    @NonNull
    @Override
    public Class<? extends ViewHolderChannel> getItemViewHolderClass() {
        return ViewHolderChannel.class;
    }

    @Override
    public void onViewRecycled(@NonNull ViewHolderChannel holder) {
        // Only the cover is cleared; player state and the inner list stay as they are until the
        // next bind.
        holder.onViewRecycled();
    }

    public static class ViewHolderChannel extends AbsHomeStaggeredViewHolder implements IChannelPlayHolder, WindowAttachListener {

        public ChannelPlayerView playerView;
        /**
         * Set by bindPlayerEntity from the entity's report context and forwarded to the play
         * holder.
         */
        public SourcePageInfoEntity sourcePageInfo4;
        public ConstraintLayout containerLayout;
        public RecyclerView recyclerView;
        /**
         * Created once in the constructor. Every playback method of this holder delegates to it,
         * and several methods cast it to WindowPlayHolderImpl.
         */
        private final IChannelPlayHolder playHolder;
        /**
         * The entity of the last bind, possibly null. selectItem changes it in place and
         * getIFilmPreloadable returns it.
         */
        private UnifiedSubscribeEntity subscribeEntity;
        private MuteCheckedListener muteListener;
        private ItemClickListener clickListener;
        /**
         * Spaces the inner list horizontally. The first item gets 16 dp left and 8 dp right, the
         * last item 0 left and 16 dp right, and every other item 0 left and 8 dp right. With three
         * items the row reads 16, item, 8, item, 8, item, 16. In a one-item list the first branch
         * wins, so that item's right gap is 8 dp.
         */
        public RecyclerView.ItemDecoration itemDecoration = new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                int space8dp = DimenUtils.dp2px(view.getContext(), 8f);
                int space16dp = DimenUtils.dp2px(view.getContext(), 16f);
                int itemPosition = parent.getChildAdapterPosition(view);
                if (itemPosition == 0) {
                    outRect.left = space16dp;
                    outRect.right = space8dp;
                } else if (itemPosition == parent.getAdapter().getItemCount() - 1) {
                    outRect.left = 0;
                    outRect.right = space16dp;
                } else {
                    outRect.left = 0;
                    outRect.right = space8dp;
                }
            }
        };

        public ViewHolderChannel(InflatedView inflatedView,
                                 AbsMultiItemTypeAdapter<UnifiedSubscribeEntity, ViewHolderChannel> adapter) {
            super(inflatedView, adapter);
            containerLayout = itemView.findViewById(R.id.container_pugc);
            recyclerView = itemView.findViewById(R.id.web_view_container);
            LifecycleOwner lifecycleOwner = getItemContext().lifecycleOwner;
            playerView = itemView.findViewById(R.id.detail_video_channel_player_subscribe);
            playerView.setLifecycleOwner(lifecycleOwner);
            playerView.setControlsVisible(true);
            // The play holder wraps playerView with this holder as its owner. It is tied to the
            // outer list from the item context, not to the inner recyclerView.
            playHolder = new WindowPlayHolderImpl(playerView, this,  true);
            ((WindowPlayHolderImpl)playHolder).enableStopOnDetach();
            playHolder.setRecyclerView(getItemContext().recyclerView);
            // Registered only here; onDestroy is the only place that removes it.
            lifecycleOwner.getLifecycle().addObserver(this);
            // The mute listener needs playHolder and the inner list needs the item context, so
            // both setups run after those are in place.
            setupListeners();
            setupRecyclerView();
        }

        /**
         * Writes module type, position, title and id from the report context into the source page
         * info object its getter returns, and returns that object. The module position becomes a
         * string, so 3 is stored as "3".
         */
        private SourcePageInfoEntity buildSourcePageInfo(UnifiedSubscribeEntity entity) {
            FilmChannelReportContext reportContext = entity.getReportContext();
            SourcePageInfoEntity sourcePageInfo = reportContext.getSourcePageInfoEntity();
            sourcePageInfo.setModuleType(reportContext.getModuleType());
            sourcePageInfo.setModulePos(String.valueOf(reportContext.getModulePosition()));
            sourcePageInfo.setModuleTitle(reportContext.getModuleTitle());
            sourcePageInfo.setModuleID(reportContext.getModuleId());
            return sourcePageInfo;
        }

        private void setupExposure(FilmSubscribeAdapter adapter) {
            // Passes 33 and 0.01f to the adapter's exposure setup, then filters reported items
            // through isExposureAllowed before they reach reportExposure.
            adapter.addOutPercent(33, 0.01f)
                    .setExposureFunc(ViewHolderChannel.this::reportExposure, SubscribeHolderBuilder::isExposureAllowed);
        }

        private void setupListeners() {
            // Both listeners are created once and reused across binds; bind and selectItem only
            // replace the entity they hold.
            clickListener = new SubscribeHolderBuilder.ViewHolderChannel.ItemClickListener();
            containerLayout.setOnClickListener(clickListener);
            muteListener = new SubscribeHolderBuilder.ViewHolderChannel.MuteCheckedListener((WindowPlayHolderImpl) playHolder);
            playerView.setMuteListener(muteListener);
        }

        private void setupRecyclerView() {
            if (recyclerView != null) {
                // The inner adapter gets a clone of the item context and is installed once here.
                // bindInnerList reuses it and only replaces its data.
                FilmSubscribeAdapter innerAdapter = new FilmSubscribeAdapter(getItemContext().clone());
                setupExposure(innerAdapter);
                recyclerView.setAdapter(innerAdapter);
            }
        }

        /**
         * Items whose payload does not cast to UnifiedSubscribeEntity are skipped; each remaining
         * item is reported with its own exposure start time.
         */
        private void reportExposure(List items) {
            for (AbsExposedAdapter.ExposureItem exposureItem : (List<AbsExposedAdapter.ExposureItem>) items) {
                UnifiedSubscribeEntity castTo = FeedEntityUtilKt.castTo((DrareVanContentEntity) exposureItem.getItem2(), UnifiedSubscribeEntity.class);
                if (castTo == null) {
                    continue;
                }
                reportSubscribeShow(castTo, exposureItem.getStartTimeMillis());
            }
        }
        /**
         * Handles taps on the header container for the entity synced last. Before any sync, taps
         * do nothing.
         */
        public static class ItemClickListener implements View.OnClickListener {

            public UnifiedSubscribeEntity entity;

            @Override
            public void onClick(View view) {
                if (entity == null) {
                    return;
                }
                SignContentEntity content = entity.getContent();
                if (content != null) {
                    // The click uses the context returned by copy with its position set to 0, plus
                    // common report data tagged positionType head_area, and passes isReported as
                    // true to ContentClickUtils.
                    FilmChannelReportContext reportContext = FilmChannelReportContext.copy(entity.getReportContext());
                    reportContext.setPosition(0);
                    content.setReportContext(reportContext);
                    boolean isReported = true;
                    content.contentCommonData = UnifiedCommonHelper.INSTANCE.buildCommonReportData(entity);
                    content.contentCommonData.put("positionType", "head_area");
                    ContentClickUtils.handleClick(view.getContext(), content, reportContext.getSourcePageInfoEntity(), isReported);
                }
            }

            public void setEntity(UnifiedSubscribeEntity entity) {
                this.entity = entity;
            }
        }

        /**
         * Applies the mute switch to the play holder only once an entity with a non-empty content
         * list is set; toggles before that are dropped.
         */
        public static class MuteCheckedListener implements CompoundButton.OnCheckedChangeListener {

            public final WindowPlayHolderImpl playHolder;
            public UnifiedSubscribeEntity entity;

            public MuteCheckedListener(WindowPlayHolderImpl playHolder) {
                this.playHolder = playHolder;
            }

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (entity == null || ListUtils.isEmpty(entity.getPageElementEntity().contents)) {
                    return;
                }
                playHolder.setMute(isChecked);
            }

            public void setEntity(UnifiedSubscribeEntity entity) {
                this.entity = entity;
            }
        }

        /**
         * bindInnerList registers this selector on the inner adapter's item context, so an item
         * change there calls selectItem with the chosen index.
         */
        private PositionSelector createSelector(FilmSubscribeAdapter innerAdapter) {
            return position -> selectItem(innerAdapter, position);
        }

        /**
         * position indexes both the inner adapter list and the page element contents, so it must
         * be in range for contents. Order of steps: move the selected mark, post the host hash on
         * the change-video event, switch the bound entity's content and selected position, write a
         * 1-based report position, scroll, resync the click entity, then reload the cover and the
         * player.
         */
        private void selectItem(FilmSubscribeAdapter innerAdapter, int position) {
            refreshSelectState(innerAdapter, position);
            LiveDataBus.get().with("listdata.EVENT_SUBSCRIBE_CHANGE_VIDEO", Integer.class)
                    .setValue(getItemContext().getHost().hashCode());
            SignContentEntity contents = subscribeEntity.getPageElementEntity().contents.get(position);
            subscribeEntity.setContent(contents);
            subscribeEntity.setSelectPosition(position);
            FilmChannelReportContext reportContext = subscribeEntity.getReportContext();
            if (reportContext.getSourcePageInfoEntity() != null) {
                // Report positions are 1-based, so selecting index 2 stores "3".
                reportContext.getSourcePageInfoEntity().setPosition(String.valueOf(position + 1));
            }
            recyclerView.scrollToPosition(subscribeEntity.getSelectPosition());
            syncClickEntity(subscribeEntity);

            CoverImageSizeFactor coverSizeFactor = CoverImageSizeHelper.INSTANCE.getCoverSizeFactor(subscribeEntity.getItemType());
            SignContentEntity content = subscribeEntity.getContent();
            if (content == null) {
                return;
            }
            playerView.loadCoverWithSize(content.imageSwitch, 4, content.imgUrl,
                    content.gifUrl, content.dynamicWebpUrl, content.staticImgUrl, coverSizeFactor);
            bindPlayerEntity(subscribeEntity);
            // Playback starts only when the new content has a window video and the play holder
            // allows auto start. The strategy comes from the factory for this holder's type.
            if (content.windowVideoBean != null && shouldAutoStart()) {
                startPlay(PlayerStrategyFactoryHolder.INSTANCE.createStrategy(type()));
            }
        }

        /**
         * Only logs, and only for content without a window video; the album title is included when
         * an album detail exists.
         */
        private void logUnsupportedPlay(UnifiedSubscribeEntity entity) {
            SignContentEntity content = entity.getContent();
            if (content == null) {
                return;
            }
            if (content.windowVideoBean == null) {
                if (content.albumDetail != null) {
                    YoliLog.info(TAG, "bindPlayerEntity linkValue: " + content.linkValue + " ,title: " + content.albumDetail.title + " , window videoBean is null,unSupport play!");
                } else {
                    YoliLog.info(TAG, "bindPlayerEntity linkValue: " + content.linkValue + " , window videoBean is null,unSupport play!");
                }
            }
        }

        /**
         * Reports with the app context, not a view context, and rebuilds the source page info from
         * the entity's report context on each call.
         */
        private void reportSubscribeShow(UnifiedSubscribeEntity entity, long startTime) {
            HashMap<String, String> commonData = UnifiedCommonHelper.INSTANCE.buildReportParams(entity, null);
            FilmEventReportUtil.reportContentExposureWithTimeOnly(AppContextHolder.getInstance().getContext(), startTime, buildSourcePageInfo(entity), commonData);
        }

        private void syncClickEntity(UnifiedSubscribeEntity entity) {
            if (clickListener != null) {
                clickListener.setEntity(entity);
            }
        }

        /**
         * Pauses the inner adapter when its list is not currently computing a layout.
         */
        private void pauseAdapter() {
            // The inner adapter is paused only while its list is not computing a layout. While
            // a layout is being computed this method does nothing.
            if (recyclerView != null && recyclerView.getAdapter() != null && !recyclerView.isComputingLayout()) {
                ((FilmSubscribeAdapter) recyclerView.getAdapter()).onPause(getItemContext().lifecycleOwner);
            }
        }

        /**
         * Uses the same guard as pauseAdapter; it is called on window attach and when the fragment
         * is shown.
         */
        private void resumeAdapter() {
            if (recyclerView != null && recyclerView.getAdapter() != null && !recyclerView.isComputingLayout()) {
                ((FilmSubscribeAdapter) recyclerView.getAdapter()).onResume(getItemContext().lifecycleOwner);
            }
        }

        /**
         * A null or empty innerList leaves the inner list as it was. Otherwise, each bind
         * recreates the layout manager, replaces the decoration, re-registers the selector and
         * loads the data, then scrolls to the parent's selected position.
         */
        private void bindInnerList(UnifiedSubscribeEntity parent, List<UnifiedSubscribeEntity> innerList) {
            if (recyclerView != null && innerList != null && !innerList.isEmpty()) {
                recyclerView.setLayoutManager(RecyclerViewLayoutManagers
                        .orientedLinearFactory(RecyclerView.HORIZONTAL, false)
                        .create(recyclerView));
                RecyclerViewUtils.replaceItemDecoration(recyclerView, itemDecoration);
                FilmSubscribeAdapter innerAdapter = (FilmSubscribeAdapter) recyclerView.getAdapter();
                if (innerAdapter != null) {
                    ItemExtensionsKt.setItemChangeClicker(innerAdapter.getItemContext(), createSelector(innerAdapter));
                    innerAdapter.setDataList(innerList);
                }
                recyclerView.scrollToPosition(parent.getSelectPosition());
            }
        }

        /**
         * Clears every selected mark and sets the one at position, skipping entries that do not
         * cast or have no content. Two rows are then refreshed: tempPosition, the last index that
         * was selected, or 0 if none was, and position. For example, with item 1 selected and
         * position 3, rows 1 and 3 are refreshed; with nothing selected, rows 0 and 3 are.
         */
        private void refreshSelectState(FilmSubscribeAdapter innerAdapter, int position) {
            List<DrareVanContentEntity> list = innerAdapter.getDataList();
            int tempPosition = 0;
            for (int i = 0; i < list.size(); i++) {
                UnifiedSubscribeEntity castTo = FeedEntityUtilKt.castTo(list.get(i), UnifiedSubscribeEntity.class);
                if (castTo != null && castTo.getContent() != null) {
                    SignContentEntity content = castTo.getContent();
                    if (content.isSelected) {
                        content.isSelected = false;
                        tempPosition = i;
                    }
                    if (position == i) {
                        content.isSelected = true;
                    }
                }
            }
            innerAdapter.notifyItemChanged(tempPosition, "refreshSelectState");
            innerAdapter.notifyItemChanged(position, "refreshSelectState");
        }

        /**
         * Without content the player keeps its previous setup. Otherwise the play holder gets the
         * window video bean (which may be null), the refresh count as play index, auto play turned
         * on, and the source page info; looping is also turned on for the player view.
         */
        public void bindPlayerEntity(UnifiedSubscribeEntity entity) {
            if (entity.getContent() == null) {
                return;
            }
            ((WindowPlayHolderImpl) playHolder).setVideoBean(entity.getContent().windowVideoBean);
            ((WindowPlayHolderImpl) playHolder).setPlayIndex(entity.getRefreshCount());
            ((WindowPlayHolderImpl) playHolder).setAutoPlayEnabled(true);
            playerView.setLoop(true);
            logUnsupportedPlay(entity);
            sourcePageInfo4 = entity.getReportContext().getSourcePageInfoEntity();
            ((WindowPlayHolderImpl) playHolder).setSourcePageInfo(sourcePageInfo4);
        }

        /**
         * subscribeEntity is replaced before the null check, so a null bind drops the stored
         * entity while the views keep their old content. The source page position is reset to "1",
         * the same 1-based value selectItem writes for index 0. The player, click listener, cover,
         * inner list and mute listener are then updated in that order.
         */
        public void bind(UnifiedSubscribeEntity data) {
            subscribeEntity = data;
            if (data == null || data.getContent() == null) {
                return;
            }
            data.getReportContext();
            subscribeEntity.getReportContext().getSourcePageInfoEntity().setPosition(String.valueOf(1));
            SignContentEntity postContentEntity = subscribeEntity.getContent();
            bindPlayerEntity(subscribeEntity);
            syncClickEntity(subscribeEntity);
            CoverImageSizeFactor coverSizeFactor = CoverImageSizeHelper.INSTANCE.getCoverSizeFactor(subscribeEntity.getItemType());
            playerView.loadCoverWithSize(postContentEntity.imageSwitch, 4, postContentEntity.imgUrl,
                    postContentEntity.gifUrl, postContentEntity.dynamicWebpUrl, postContentEntity.staticImgUrl, coverSizeFactor);
            bindInnerList(subscribeEntity, subscribeEntity.getInnerList());
            if (muteListener != null) {
                muteListener.setEntity(subscribeEntity);
            }
        }


        @Override
        public void onDestroy(@NonNull LifecycleOwner owner) {
            // Lets the play holder handle destruction, then removes this observer.
            IChannelPlayHolder.super.onDestroy(owner);
            if (playHolder != null) {
                playHolder.onActivityDestroy();
            }
            getItemContext().lifecycleOwner.getLifecycle().removeObserver(this);
        }

        @Override
        public void onFragmentHiddenChanged(boolean isHidden) {
            // When hidden, the inner adapter is paused and playback stopped. The activity-pause
            // and deactivation steps run only if the control panel's current playable is this
            // holder's. When shown, the inner adapter resumes and the play holder gets an activity
            // resume.
            if (playHolder == null) {
                return;
            }
            if (isHidden) {
                pauseAdapter();
                playHolder.onPlayStopped();
                if (!PlayerStrategyUtils.isCurrentPlayable(PlayControlPanel.getInstance(), playHolder.getIPlayable())) {
                    return;
                }
                playHolder.onActivityPause();
                PlayerStrategyUtils.setPlayableActive(PlayControlPanel.getInstance(), playHolder.getIPlayable(), false);
            } else {
                resumeAdapter();
                playHolder.onActivityResume();
            }
        }

        public void onViewRecycled() {
            playerView.clearCover();
        }

        @Override
        public void onDetachedFromWindow() {
            // Detaching only pauses the inner adapter; onAttachedToWindow resumes it.
            pauseAdapter();
        }

        @Override
        public void stopPlayWithMode(PlayerStrategy strategy, StopMode mode) {
            // The stop mode is ignored, so every mode stops the same way.
            stopPlay(strategy);
        }

        @Override
        public IFilmPreloadable getIFilmPreloadable() {
            // Returns the last bound entity, which is null before the first bind and after a null
            // bind.
            return subscribeEntity;
        }

        @Override
        public Playable getIPlayable() {
            // This query and the ones below pass straight through to the play holder.
            return playHolder.getIPlayable();
        }

        @Override
        public int getVisibleAreaPercent() {
            return playHolder.getVisibleAreaPercent();
        }

        @Override
        public boolean isValid() {
            return playHolder.isValid();
        }

        @Override
        public boolean isPlayingWith(PlayerStrategy strategy) {
            return playHolder.isPlayingWith(strategy);
        }

        @Override
        public void onAttachedToWindow() {
            resumeAdapter();
        }

        @Override
        public boolean shouldAutoStart() {
            return playHolder.shouldAutoStart();
        }

        @Override
        public boolean shouldAutoStop() {
            return playHolder.shouldAutoStop();
        }

        @NonNull
        @Override
        public String type() {
            return playHolder.type();
        }

        @Override
        public void startPlayWithStrategy(PlayerStrategy strategy, boolean isConsiderDetach) {
            // isConsiderDetach is ignored.
            playHolder.startPlay(strategy);
        }

        @Override
        public void stopPlay(PlayerStrategy strategy) {
            playHolder.stopPlay(strategy);
        }
    }

    /**
     * Called from the inner list with the index of the chosen item.
     */
    public interface PositionSelector {
        void onSelect(int position);
    }
}
