/*
 * Binds UnifiedWindowPlayEntity items in a feed to window-play cards, where each card has an
 * inline video player, a small album poster card, recommendation text and a catch/reserve button.
 * inflate builds the rounded layout, and ViewHolderChannel passes most list-play calls on to a
 * WindowPlayHolderImpl wrapped around its ChannelPlayerView. The holder observes the item
 * lifecycle owner, so destroy and hidden-state changes reach the player. Inside bindData,
 * bindPlayer must run before updateCardLayout, because bindPlayer decides whether the album card
 * animation counts as processed. When the first frame renders, a delayed main-thread task shrinks
 * and slides the album card, and clicks, playback completion and catch-service results lead into
 * navigation and report helpers.
 */
package com.heytap.yoli.longvideo.datalist.ui.adapter.holder;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import app.AppContextHolder;
import app.feed.FeedAdapter;
import app.log4.YoliLog;
import app.route.TypeIcons;
import app.statreport.FilmEventReportUtil;

import adapteritem.InflatedView;
import adapteritem.WindowAttachListener;

import cardbackground.RoundOutlineProvider;

import ui.image.ImageLoader2;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garberex.appcompat.cardview.COUICardView;
import com.heytap.common.image.ImageManager;
import com.heytap.common.image.widget.DrawableView;
import com.heytap.common.utils.DimenExtendsKt;
import com.heytap.common.utils.StringExtendsKt;
import com.heytap.longvideo.framework.player.listplay.dispatch.ListPlayDispatcher;
import com.heytap.longvideo.framework.player.listplay.holders.IChannelPlayHolder;
import com.heytap.longvideo.framework.utils.NetworkUtils;
import com.heytap.longvideo.framework.utils.ToastUtils;
import com.heytap.longvideo.protocols.cast.telvenex.ITelveNexService;
import com.heytap.player.strategynew.PlayerStrategy;
import com.heytap.player.strategynew.PlayerStrategyUtils;
import com.heytap.player.strategynew.controlpanel.ControlPanel2;
import com.heytap.player.strategynew.controlpanel.PlayControlPanel;
import com.heytap.unified.comment.base.common.utils.DimenUtils;
import com.heytap.video.unified.biz.entity.UnifiedWindowPlayEntity;
import com.heytap.video.unified.utils.UnifiedCommonHelper;
import com.heytap.yoli.axelladapter.basic.adapter.AbsMultiItemTypeAdapter;
import com.heytap.yoli.axelladapter.playable.constants.StopMode;
import com.heytap.yoli.commoninterface.longvideo.bean.AlbumDetailBean;
import com.heytap.yoli.commoninterface.longvideo.bean.IFilmPreloadable;
import com.heytap.yoli.commoninterface.longvideo.bean.SignContentEntity;
import com.heytap.yoli.commoninterface.longvideo.bean.SourcePageInfoEntity;
import com.heytap.yoli.commoninterface.longvideo.report.FilmChannelReportContext;
import com.heytap.yoli.component.utils.CoverImageSizeFactor;
import com.heytap.yoli.component.utils.ResourceUtils;
import com.heytap.yoli.component.utils.StViewScaleUtils;
import com.heytap.yoli.component.view.button.ReserveComponentButton;
import com.heytap.yoli.longvideo.datalist.R;
import com.heytap.yoli.longvideo.datalist.databinding.FilmHomeListItemVideoWindowBinding;
import com.heytap.yoli.longvideo.datalist.ui.play.holder.WindowPlayHolderImpl;
import com.heytap.yoli.longvideo.datalist.ui.play.view.ChannelPlayerView;
import com.heytap.yoli.longvideo.datalist.utils.CoverImageSizeHelper;
import com.heytap.yoli.longvideo.datalist.utils.ContentClickUtils;
import com.heytap.yoli.longvideo.datalist.utils.SourceFilter;

import java.util.Map;

import player.api.Playable;

/**
 * Builds the list holders for window play entities.
 */
public class WindowPlayHolderBuilder extends FeedAdapter<UnifiedWindowPlayEntity, WindowPlayHolderBuilder.ViewHolderChannel> {
    /**
     * Tag used by every log call in the holder below.
     */
    public static String LOG_TAG = "WindowPlayAdapterHolder";

    /**
     * Inflates one card. The outer card and the small bottom image get rounded outlines with
     * clipping, so their children are cut to the corner radius: 12 converted to px for the content
     * and 4 for the image. The root and the catch container also get press-scale touch feedback.
     */
    @SuppressLint("ClickableViewAccessibility")
    @NonNull
    @Override
    public InflatedView inflate(@NonNull ViewGroup parent) {
        FilmHomeListItemVideoWindowBinding binding = FilmHomeListItemVideoWindowBinding
                .inflate(LayoutInflater.from(parent.getContext()), parent, false);
        final View rootLayout = binding.rootLayout;
        StViewScaleUtils.attachScaleTouchListeners(new View[]{rootLayout}, false);
        //set rounded corners
        binding.rootLayoutContent.setOutlineProvider(new RoundOutlineProvider(DimenExtendsKt.getPx(12)));
        binding.rootLayoutContent.setClipToOutline(true);
        binding.ivBottomSmallImg.setOutlineProvider(new RoundOutlineProvider(DimenExtendsKt.getPx(4)));
        binding.ivBottomSmallImg.setClipToOutline(true);
        final View rlTelveNexContainer = binding.rlTelveNexContainer;
        StViewScaleUtils.attachScaleTouchListeners(new View[]{rlTelveNexContainer}, false);
        return new InflatedView(binding);
    }

    /**
     * getInfo may return null for a position, and bindData handles that by storing null and
     * returning early.
     */
    @Override
    public void onBindViewHolder(@NonNull ViewHolderChannel holder, int position) {
        holder.bindData(getInfo(position), position);
    }

    @Override
    @NonNull
    public Class<? extends WindowPlayHolderBuilder.ViewHolderChannel> getItemViewHolderClass() {
        return WindowPlayHolderBuilder.ViewHolderChannel.class;
    }

    /**
     * Lets the holder drop the player cover and the poster image before the view is reused for
     * another entity.
     */
    @Override
    public void onViewRecycled(@NonNull ViewHolderChannel holder) {
        holder.onViewRecycled();
    }

    /**
     * Holds one window-play card. The list-play framework drives it through IChannelPlayHolder,
     * and it also hears window attach and detach events. Nearly all playback queries and commands
     * go straight to playHolder, so those overrides carry no logic of their own.
     */
    public static class ViewHolderChannel extends AbsHomeStaggeredViewHolder
            implements IChannelPlayHolder, WindowAttachListener {
        public View itemContainer;
        public COUICardView cardView;
        public ConstraintLayout cardContainer;
        public DrawableView coverView;
        public TextView titleView;
        public TextView recommendTextView;
        public ConstraintLayout recommendLayout;
        public LinearLayout operationLayout;
        public TextView recommendActionView;
        public ImageView iconView;
        public TextView operationTextView;
        public ReserveComponentButton catchButton;
        public View backgroundView;
        public TextView scoreView;

        /**
         * Entity from the latest bindData call, or null. The player callbacks, the catch-service
         * observers and the delayed animation read it rather than a captured value, so they always
         * act on what is bound now.
         */
        private UnifiedWindowPlayEntity windowPlayEntity;
        public ChannelPlayerView playerView;
        /**
         * Catch service looked up through ARouter once per holder. Its sid is compared with the
         * bound content's linkValue to decide whether a result belongs to this card.
         */
        private final ITelveNexService telveNexService;
        /**
         * Set once in the constructor and never reassigned, and several methods cast it to
         * WindowPlayHolderImpl to reach setters that IChannelPlayHolder lacks.
         */
        private final IChannelPlayHolder playHolder;
        /**
         * Source page info taken from the entity's report context in bindPlayer, with its position
         * set to this holder's adapter position.
         */
        public SourcePageInfoEntity sourcePageInfo;
        /**
         * Main-looper handler, created lazily the first time a card animation is scheduled.
         * stopPlay and onDetachedFromWindow clear all of its pending callbacks so a delayed
         * animation cannot fire on a stopped or off-screen card.
         */
        public Handler animationHandler;

        /**
         * Wires views, player and observers in a fixed order. playerView must be found before
         * WindowPlayHolderImpl is built around it, and the completion listener and recycler view
         * are given to the play holder before any binding. The holder adds itself as a lifecycle
         * observer so onDestroy can later release the player, and both catch-service results are
         * observed with the same lifecycle owner.
         */
        public ViewHolderChannel(InflatedView inflatedView, AbsMultiItemTypeAdapter<UnifiedWindowPlayEntity, ViewHolderChannel> adapter) {
            super(inflatedView, adapter);
            itemContainer = itemView.findViewById(R.id.rl_card_root);
            cardView = itemView.findViewById(R.id.window_card_view);
            coverView = itemView.findViewById(R.id.card_background);
            titleView = itemView.findViewById(R.id.title_view);
            recommendTextView = itemView.findViewById(R.id.card_recommend_info);
            recommendLayout = itemView.findViewById(R.id.recommend_layout);
            operationLayout = itemView.findViewById(R.id.operation_layout);
            recommendActionView = itemView.findViewById(R.id.recommend_action);
            iconView = itemView.findViewById(R.id.recommend_icon);
            operationTextView = itemView.findViewById(R.id.operation_text);
            catchButton = itemView.findViewById(R.id.btn_catch_video);
            backgroundView = itemView.findViewById(R.id.card_bg_view);
            scoreView = itemView.findViewById(R.id.tv_score);
            cardContainer = itemView.findViewById(R.id.card_container);
            LifecycleOwner lifecycleOwner = getItemContext().lifecycleOwner;
            //create player
            playerView = itemView.findViewById(R.id.block_player_view);
            playerView.setLifecycleOwner(lifecycleOwner);
            // The countdown is started once here, while bindPlayer decides per entity whether it
            // is needed.
            playerView.startCountDown();
            playHolder = new WindowPlayHolderImpl(playerView, this, false);
            playHolder.setCompleteViewListener(playHolderCallback);
            //set recyclerview for playHolder
            playHolder.setRecyclerView(getItemContext().recyclerView);
            //add lifeCycle
            lifecycleOwner.getLifecycle().addObserver(this);
            // Mute toggles on the player view reach the play holder through MuteListener.
            playerView.setMuteListener(new MuteListener((WindowPlayHolderImpl) playHolder));
            playerView.setPlayerStateListener(playerStateListener);
            telveNexService = (ITelveNexService) ARouter.getInstance()
                    .build("/telvenex/service/catch_video").navigation();
            telveNexService.getTelveNexResult().observe(lifecycleOwner, this::onTelveNexResult);
            telveNexService.getQueryTelveNexResult().observe(lifecycleOwner, this::onTelveNexQueryResult);
        }

        /**
         * The player state comes entirely from playHolder, so the methods from here to
         * startPlayWithStrategy hold no state of their own.
         */
        @Override
        public boolean isFullscreen() {
            return playHolder.isFullscreen();
        }

        @Override
        public void stopPlay(PlayerStrategy playerStrategy) {
            // Pending card animations are cancelled before playback stops, so the album card does
            // not shrink after the video has been stopped.
            if (animationHandler != null) {
                animationHandler.removeCallbacksAndMessages(null);
            }
            playHolder.stopPlay(playerStrategy);
        }

        /**
         * The stop mode is ignored, so every mode behaves exactly like stopPlay.
         */
        @Override
        public void stopPlayWithMode(PlayerStrategy playerStrategy, StopMode mode) {
            stopPlay(playerStrategy);
        }

        @Override
        public int getPriority() {
            return playHolder.getPriority();
        }

        /**
         * Returns the bound entity itself for preloading, which is null before the first bind or
         * after a null item was bound.
         */
        @Override
        public IFilmPreloadable getIFilmPreloadable() {
            return windowPlayEntity;
        }

        @Override
        public Playable getIPlayable() {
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
        public boolean isPlayingWith(PlayerStrategy playerStrategy) {
            return playHolder.isPlayingWith(playerStrategy);
        }

        /**
         * Nothing needs starting on attach, because the animation is scheduled only by the
         * first-frame callback.
         */
        @Override
        public void onAttachedToWindow() {
        }

        @Override
        public void onDetachedFromWindow() {
            if (animationHandler != null) {
                animationHandler.removeCallbacksAndMessages(null);
            }
        }

        @Override
        public void setCountDownListener(CountDownListener countDownListener) {
            playHolder.setCountDownListener(countDownListener);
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
        public void startPlayWithStrategy(PlayerStrategy playerStrategy, boolean autoPlay) {
            playHolder.startPlayWithStrategy(playerStrategy, autoPlay);
        }

        /**
         * The play holder is told the activity is being destroyed, and this holder is removed as
         * an observer from the same lifecycle owner it was added to in the constructor.
         */
        @Override
        public void onDestroy(@NonNull LifecycleOwner owner) {
            IChannelPlayHolder.super.onDestroy(owner);
            // The play holder is told the activity is destroyed and this holder is removed as an
            // observer from the same lifecycle owner it was tied to.
            if (playHolder != null) {
                playHolder.onActivityDestroy();

                getItemContext().lifecycleOwner.getLifecycle().removeObserver(this);
            }
        }

        /**
         * Hiding always marks playback stopped. The control panel is paused and marked not playing
         * only when it reports this holder's playable as playing, so a panel playing something
         * else is left alone. Showing again resumes the play holder.
         */
        @Override
        public void onFragmentHiddenChanged(boolean hidden) {
            if (playHolder == null) {
                return;
            }
            if (hidden) {
                playHolder.onPlayStopped();
                ControlPanel2 controlPanel = PlayControlPanel.getCurrentPanel();
                if (!PlayerStrategyUtils.isPlaying(controlPanel, playHolder.getIPlayable())) {
                    return;
                }
                PlayerStrategyUtils.setPlaying(controlPanel, playHolder.getIPlayable(), false);
                playHolder.onActivityPause();
            } else {
                playHolder.onActivityResume();
            }
        }

        /**
         * Clears the player cover and the poster so a recycled view does not briefly show the
         * previous entity's images.
         */
        public void onViewRecycled() {
            playerView.clearCover();
            ImageManager.clearView(coverView);
        }

        /**
         * The entity is stored before the null checks, so callbacks see null and return early
         * instead of acting on a stale entity. The order of calls matters: bindPlayer sets
         * albumAnimationProcessed, and updateCardLayout reads it straight after.
         */
        public void bindData(UnifiedWindowPlayEntity entity, int position) {
            windowPlayEntity = entity;
            if (entity == null) {
                return;
            }
            SignContentEntity signContent = entity.getContent();
            if (signContent == null) {
                return;
            }
            // The cover size factor depends on the entity's item type and is passed along with
            // every cover URL variant, so the player view can pick a source and size.
            CoverImageSizeFactor sizeFactor = CoverImageSizeHelper.INSTANCE.getCoverSizeFactor(windowPlayEntity.getItemType());
            playerView.loadCoverWithSize(signContent.imageSwitch,
                    4,
                    signContent.imgUrl,
                    signContent.gifUrl,
                    signContent.dynamicWebpUrl,
                    signContent.staticImgUrl,
                    sizeFactor
            );
            bindPlayer(windowPlayEntity);
            bindCatchButton(windowPlayEntity);
            updateCardLayout(windowPlayEntity.isAlbumAnimationProcessed());
            bindAlbumDetail(signContent);
            bindClickListeners(windowPlayEntity, signContent, position);
        }


        /**
         * The play mode set here is overwritten on each bind, because bindPlayer always sets
         * "vanguardAll".
         */
        @Override
        public void setPlayMode(String key) {
            if (playHolder != null) {
                playHolder.setPlayMode(key);
            }
        }

        /**
         * Resets the play holder for the new entity: it clears the completed state, sets the video
         * bean, uses the entity's refresh count as the play index, fixes the play mode and
         * disables auto play. A null windowVideoBean is only logged, not rejected.
         */
        public void bindPlayer(UnifiedWindowPlayEntity entity) {
            SignContentEntity signContentEntity = entity.getContent();
            if (signContentEntity == null) {
                return;
            }
            ((WindowPlayHolderImpl) playHolder).resetCompletedState();
            ((WindowPlayHolderImpl) playHolder).setVideoBean(signContentEntity.windowVideoBean);
            ((WindowPlayHolderImpl) playHolder).setPlayIndex(entity.getRefreshCount());
            playHolder.setPlayMode("vanguardAll");
            ((WindowPlayHolderImpl) playHolder).setAutoPlayEnabled(false);
            logUnsupportedWindowVideo(entity);

            // baseImgColor is parsed with Color.parseColor, so it must be a colour string such as
            // "#RRGGBB" or a named colour.
            if (playerView != null && !TextUtils.isEmpty(signContentEntity.baseImgColor)) {
                playerView.setPlayNormalVideoBg(Color.parseColor(signContentEntity.baseImgColor));
            }
            // The report context position is set to the current binding adapter position, and the
            // same value is copied as a string into the source page info passed to the play
            // holder.
            FilmChannelReportContext reportContext = entity.getReportContext();
            reportContext.setPosition(getBindingAdapterPosition());
            sourcePageInfo = reportContext.getSourcePageInfoEntity();
            sourcePageInfo.setPosition(String.valueOf(reportContext.getPosition()));
            ((WindowPlayHolderImpl) playHolder).setSourcePageInfo(sourcePageInfo);
            // the card animation is treated as done when nothing is playing yet
            boolean animationProcessed = playHolder.getIPlayable() == null;
            // If the play holder has no playable yet, the animation counts as done and the card is
            // shown compact. Otherwise it stays large until the first-frame animation runs.
            entity.setAlbumAnimationProcessed(animationProcessed);
            // Only single-row entities show the countdown, and a window video never loops.
            playerView.setNeedCountdown(entity.isSingleRow());
            playerView.setLoop(false);
            playerView.onBindHolder();
        }

        /**
         * Only logs. It records the link value, plus the album title when present, for content
         * that has no window video bean.
         */
        private void logUnsupportedWindowVideo(UnifiedWindowPlayEntity windowPlayEntity) {
            SignContentEntity signContentEntity = windowPlayEntity.getContent();
            if (signContentEntity == null) {
                return;
            }
            if (signContentEntity.windowVideoBean == null) {
                if (signContentEntity.albumDetail != null) {
                    YoliLog.info(LOG_TAG, "bindPlayerEntity linkValue: "
                            + signContentEntity.linkValue + " ,title: " + signContentEntity.albumDetail.title
                            + " , window videoBean is null,unSupport play!");
                } else {
                    YoliLog.info(LOG_TAG, "bindPlayerEntity linkValue: "
                            + signContentEntity.linkValue
                            + " , window videoBean is null,unSupport play!");
                }
            }
        }

        /**
         * true gives the compact card, 31x43 dp with a 3 dp radius. false gives the large card,
         * 46x64 dp with a 4 dp radius. The poster's rounded corners are updated to match the card
         * radius.
         */
        private void updateCardLayout(boolean animationStillPlaying) {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) cardView.getLayoutParams();
            if (animationStillPlaying) {
                ImageLoader2.setRoundedCorners(coverView, 3);
                cardView.setRadius(DimenUtils.dp2px(AppContextHolder.getInstance().getContext(), 3));
                layoutParams.width = DimenUtils.dp2px(AppContextHolder.getInstance().getContext(), 31);
                layoutParams.height = DimenUtils.dp2px(AppContextHolder.getInstance().getContext(), 43);
            } else {
                ImageLoader2.setRoundedCorners(coverView, 4);
                cardView.setRadius(DimenUtils.dp2px(AppContextHolder.getInstance().getContext(), 4));
                layoutParams.width = DimenUtils.dp2px(AppContextHolder.getInstance().getContext(), 46);
                layoutParams.height = DimenUtils.dp2px(AppContextHolder.getInstance().getContext(), 64);
            }
            // Layout params are set again so the new width and height take effect.
            cardView.setLayoutParams(layoutParams);
        }

        /**
         * Only Boolean.FALSE counts as not catchable. It shows a bold "cannot catch" title with
         * the VIP icon, and a click opens the card as a card click would. null or TRUE shows the
         * normal catch state from isTelveNex.
         */
        private void bindCatchButton(UnifiedWindowPlayEntity entity) {
            if (Boolean.FALSE.equals(entity.isCanTelveNex)) {
                String cannot = ResourceUtils.INSTANCE.getString(R.string.film_can_not_catch_video);
                catchButton.setBoldTitleWithListener(cannot, R.drawable.icon_vip, createCardClickListener(entity));
            } else {
                boolean initialState = entity.isTelveNex();
                updateCatchButtonState(initialState);
                catchButton.setOnClickListener(createCatchClickListener(entity));
            }
        }

        /**
         * Fills poster, title, recommendation, background colour and score only when albumDetail
         * is present. Otherwise these views keep whatever the last bind left in them.
         */
        private void bindAlbumDetail(SignContentEntity signContentEntity) {
            AlbumDetailBean albumDetail = signContentEntity.albumDetail;
            if (albumDetail != null) {
                ImageLoader2.loadImageWithStaticUrl(coverView, albumDetail.verticalImage, null);
                titleView.setText(albumDetail.title);
                bindRecommendInfo(windowPlayEntity);

                if (!TextUtils.isEmpty(signContentEntity.baseImgColor)) {
                    backgroundView.setBackgroundColor(Color.parseColor(signContentEntity.baseImgColor));
                }

                String score = signContentEntity.getShowScore();
                // The score shows only when it is non-empty and reads as at least 6.0. For example
                // "7.5" is shown and "5.9" is hidden.
                if (!TextUtils.isEmpty(score) && StringExtendsKt.safeToFloat(score) >= 6.0d) {
                    scoreView.setText(score);
                    scoreView.setVisibility(View.VISIBLE);
                } else {
                    scoreView.setVisibility(View.GONE);
                }
                YoliLog.debug(LOG_TAG, "onBindViewHolder:" + albumDetail.title);
            }
        }

        /**
         * The card click is always set. The long click is set only for sources SourceFilter
         * allows, and is cleared otherwise so a recycled view does not keep the previous entity's
         * listener.
         */
        private void bindClickListeners(UnifiedWindowPlayEntity entity, SignContentEntity signContentEntity, int position) {
            final View.OnClickListener clickCard = createCardClickListener(entity);
            itemContainer.setOnClickListener(clickCard);
            SignContentEntity contentEntity = entity.getContent();
            // When content is null, an empty source string is passed instead.
            boolean isAllowedSource = SourceFilter.isAllowedSource(signContentEntity.linkType, contentEntity != null ? contentEntity.source : "");
            if (isAllowedSource) {
                final View.OnLongClickListener longClickListener = createLongClickListener(entity, position);
                itemContainer.setOnLongClickListener(longClickListener);
            } else {
                itemContainer.setOnLongClickListener(null);
            }
        }

        /**
         * featureType 1 marks a full item. With catchState true and a full item the button gets
         * the "full already requested" string, and a non-full item gets the "sub already
         * requested" string. With false, the two plain request strings are used.
         */
        private void updateCatchButtonState(boolean catchState) {
            SignContentEntity signContentEntity = windowPlayEntity.getContent();
            if (signContentEntity == null) {
                return;
            }
            boolean isFullItem = signContentEntity.featureType == 1;
            int catchResId;
            if (catchState) {
                catchResId = isFullItem ? R.string.general_catch_full_request_already : R.string.general_catch_sub_request_already;
            } else {
                catchResId = isFullItem ? R.string.general_catch_full_request : R.string.general_catch_sub_request;
            }
            catchButton.updateState(isFullItem, catchButton.getContext().getString(catchResId), catchState);
        }

        /**
         * Handles a catch action result. It is ignored when nothing is bound, when the card cannot
         * be caught, or when the service's sid differs from this card's linkValue, so only the
         * card whose content matches the sid changes.
         */
        private void onTelveNexResult(Boolean isSuccess) {
            YoliLog.debug(LOG_TAG, "updateTelveNexBtn: " + isSuccess);
            if (windowPlayEntity == null || windowPlayEntity.getContent() == null) {
                return;
            }
            if (Boolean.FALSE.equals(windowPlayEntity.isCanTelveNex)) {
                return;
            }
            if (!TextUtils.equals(windowPlayEntity.getContent().linkValue, telveNexService.getSid())) {
                return;
            }

            windowPlayEntity.setTelveNex(isSuccess);
            updateCatchButtonState(isSuccess);
        }

        /**
         * Handles a query result map keyed by content. The key is linkValue for full items
         * (featureType 1) and linkValue plus "_subscribe" otherwise, so "abc" with featureType 2
         * looks up "abc_subscribe". A missing key leaves the state unchanged.
         */
        private void onTelveNexQueryResult(Map<String, Object> map) {
            YoliLog.debug(LOG_TAG, "updateTelveNexBtnByQueryState");
            if (windowPlayEntity == null ||
                    map.isEmpty() ||
                    windowPlayEntity.getContent() == null) {
                return;
            }
            if (Boolean.FALSE.equals(windowPlayEntity.isCanTelveNex)) {
                return;
            }
            String key = windowPlayEntity.getContent().linkValue;
            if (windowPlayEntity.getContent().featureType != 1) {
                key = key + "_subscribe";
            }
            if (!map.containsKey(key)) {
                return;
            }
            Object object = map.get(key);
            // Only the string "1" counts as caught, so any other value, null included, sets the
            // state to false.
            windowPlayEntity.setTelveNex("1".equals(object));
            updateCatchButtonState("1".equals(object));
        }


        /**
         * Forwards the player view's mute toggle state to the play holder.
         */
        public static class MuteListener implements CompoundButton.OnCheckedChangeListener {
            public final WindowPlayHolderImpl holder;

            public MuteListener(WindowPlayHolderImpl holder) {
                this.holder = holder;
            }

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                holder.setMute(isChecked);
            }
        }

        /**
         * Chooses between three layouts. An empty or "default" type shows plain text. "operation"
         * shows an icon with text. Any other type shows a tappable action view that reports a
         * ranking click. The two non-plain layouts then share the style set in
         * applyRecommendStyle.
         */
        private void bindRecommendInfo(UnifiedWindowPlayEntity entity) {
            SignContentEntity signContent = entity.getContent();
            if (signContent == null) {
                return;
            }

            boolean showText = TextUtils.isEmpty(signContent.recommendInfoType)
                    || "default".equals(signContent.recommendInfoType);
            recommendTextView.setVisibility(showText ? View.VISIBLE : View.GONE);
            recommendLayout.setVisibility(showText ? View.GONE : View.VISIBLE);

            boolean isOperation = false;
            if (showText) {
                recommendTextView.setText(signContent.recommendInfo);
            } else {
                isOperation = "operation".equals(signContent.recommendInfoType);
                operationLayout.setVisibility(isOperation ? View.VISIBLE : View.GONE);
                recommendActionView.setVisibility(isOperation ? View.GONE : View.VISIBLE);
                if (isOperation) {
                    iconView.setImageDrawable(TypeIcons.getDefaultTypeIcon(signContent.recommendInfoIconType));
                    operationTextView.setText(signContent.recommendInfo);
                } else {
                    recommendActionView.setText(signContent.recommendInfo);
                    StViewScaleUtils.attachScaleTouchListener(recommendActionView, true);
                    recommendActionView.setOnClickListener(v -> reportRankingClick(entity, signContent, v));
                }
                applyRecommendStyle(signContent);

            }
        }

        /**
         * Shared by card clicks (isCompleted true) and playback completion (false). It records
         * whether the completion view is visible, the absolute adapter position, a report context
         * from FilmChannelReportContext.copy and common report data on the content, then calls
         * ContentClickUtils.handleClick.
         */
        private void prepareAndReport(UnifiedWindowPlayEntity entity, boolean isCompleted) {
            if (entity == null) {
                return;
            }
            SignContentEntity signContent = entity.getContent();
            if (signContent != null) {
                signContent.isPlayCompleted = playerView != null && playerView.isCompleteVisible();
                FilmChannelReportContext context = FilmChannelReportContext.copy(entity.getReportContext());
                signContent.contentPosition = getAbsoluteAdapterPosition();
                signContent.setReportContext(context);
                UnifiedCommonHelper commonHelper = UnifiedCommonHelper.INSTANCE;
                signContent.contentCommonData = commonHelper.buildCommonReportData(entity);
                ContentClickUtils.handleClick(getItemContext().context,
                        signContent,
                        context.getSourcePageInfoEntity(),
                        isCompleted);
            }
        }

        /**
         * Applies the shared look of the non-plain recommendation layouts: icon, text colours, a
         * trailing arrow and backgrounds for both the action view and the operation layout.
         */
        @SuppressLint("UseCompatLoadingForDrawables")
        private void applyRecommendStyle(SignContentEntity signContentEntity) {
            iconView.setImageDrawable(TypeIcons.getDefaultTypeIcon(signContentEntity.recommendInfoIconType));
            operationTextView.setTextColor(ResourceUtils.INSTANCE.getColor(R.color.coui_black_85_alpha));
            recommendActionView.setTextColor(ResourceUtils.INSTANCE.getColor(R.color.coui_black_85_alpha));
            Drawable rightDrawable = recommendActionView.getResources().getDrawable(R.drawable.ic_card_recommend_infoarrow, null);
            // setCompoundDrawables draws using the drawable's bounds, so they are set to its
            // minimum size first, or the arrow would not appear.
            rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
            recommendActionView.setCompoundDrawables(null, null, rightDrawable, null);
            recommendActionView.setBackground(recommendActionView.getResources().getDrawable(R.drawable.bg_card_recommend_action, null));
            operationLayout.setBackground(operationLayout.getResources().getDrawable(R.drawable.bg_card_recommend_action, null));
        }

        /**
         * Reports a tap on the ranking action. The module type gets "&tag" appended, so "window"
         * becomes "window&tag", and the common data is tagged with category "ranking" and subTag
         * set to the recommendation text before the click is handled.
         */
        private static void reportRankingClick(UnifiedWindowPlayEntity entity, SignContentEntity signContentEntity, View it) {
            FilmChannelReportContext context = FilmChannelReportContext.copy(entity.getReportContext());
            context.setModuleType(context.getModuleType() + "&tag");
            signContentEntity.setReportContext(context);
            signContentEntity.contentCommonData = UnifiedCommonHelper.INSTANCE.buildCommonReportData(entity);
            signContentEntity.contentCommonData.put("category", "ranking");
            signContentEntity.contentCommonData.put("subTag", signContentEntity.recommendInfo);
            ContentClickUtils.handleRecommendClick(signContentEntity, context.getSourcePageInfoEntity());
        }

        /**
         * Playback callbacks from the play holder. Completing playback handles a click with
         * isCompleted false and reports "watch_positive". Replay reports "replay_button". Showing
         * the completion view reports a "listplay_over" exposure.
         */
        public CompleteViewListener playHolderCallback = new CompleteViewListener() {
            @Override
            public void onPlayComplete() {
                prepareAndReport(windowPlayEntity, false);
                reportPositionEvent(windowPlayEntity, "watch_positive");
            }

            @Override
            public void onReplay() {
                reportPositionEvent(windowPlayEntity, "replay_button");
            }

            @Override
            public void showCompleteView() {
                reportListPlayOver(windowPlayEntity);
            }
        };

        /**
         * The first rendered frame is what starts the delayed album card animation.
         */
        public ChannelPlayerView.FirstFrameListener playerStateListener = () -> ViewHolderChannel.this.onFirstFrameRendered();

        @NonNull
        private View.OnLongClickListener createLongClickListener(UnifiedWindowPlayEntity entity, int position) {
            return v -> onCardLongClick(entity, position, v);
        }

        private void onFirstFrameRendered() {
            YoliLog.debug(LOG_TAG, "onRenderFirstFrame");
            scheduleFirstFrameAnimation();
        }

        /**
         * Schedules the animation only while it is not processed, so entities that bound with no
         * playable never animate. The 4000 ms delay runs on the main looper and is cancelled by
         * stopPlay or detach.
         */
        private void scheduleFirstFrameAnimation() {
            if (!windowPlayEntity.isAlbumAnimationProcessed()) {
                if (animationHandler == null) {
                    animationHandler = new Handler(Looper.getMainLooper());
                }
                animationHandler.postDelayed(this::playCardAnimation, 4000);
            }
        }

        private View.OnClickListener createCatchClickListener(UnifiedWindowPlayEntity entity) {
            return v -> onCatchButtonClick(entity, v);
        }

        @NonNull
        private View.OnClickListener createCardClickListener(UnifiedWindowPlayEntity entity) {
            return v -> onCardClick(entity, v);
        }

        private void onCardClick(UnifiedWindowPlayEntity entity, View v) {
            prepareAndReport(entity, true);
        }

        /**
         * Does nothing for a null entity. With no network it shows a toast and sends no catch
         * event.
         */
        private void onCatchButtonClick(UnifiedWindowPlayEntity entity, View v) {
            if (entity == null) {
                return;
            }
            if (!NetworkUtils.isNetworkAvailable()) {
                ToastUtils.showToast(AppContextHolder.getInstance().getContext().getString(R.string.common_network_nail_toast));
                return;
            }
            postTelveNexEvent(entity);
        }

        /**
         * Consumes the long press only when the entity has content. It first copies the theme
         * background and immerse icon colour onto the content, when present, along with report
         * context and common data, then calls onEpisodeClick with the same entity and position.
         */
        private boolean onCardLongClick(UnifiedWindowPlayEntity entity, int position, View v) {
            SignContentEntity signContentEntity = entity.getContent();
            if (signContentEntity != null) {
                signContentEntity.setReportContext(FilmChannelReportContext.copy(entity.getReportContext()));
                if (entity.getDesignThemeRes() != null) {
                    signContentEntity.videoBriefIntroBg = entity.getDesignThemeRes().getBackgroundColor();
                }
                if (entity.getImmerseColorEntity() != null) {
                    signContentEntity.isNightModeColor = entity.getImmerseColorEntity().getListIconColor();
                }

                UnifiedCommonHelper commonHelper = UnifiedCommonHelper.INSTANCE;
                signContentEntity.contentCommonData = commonHelper.buildCommonReportData(entity);
                onEpisodeClick(entity, position);
                return true;
            }
            return false;
        }

        /**
         * Runs only if ListPlayDispatcher still lets this play holder play. It marks the animation
         * processed so it runs once per entity, then at the same time scales the card from the
         * animation resource and slides its container 15 dp left over 300 ms.
         */
        private void playCardAnimation() {
            if (ListPlayDispatcher.getInstance().canPlay(playHolder)) {
                windowPlayEntity.setAlbumAnimationProcessed(true);
                ScaleAnimation scaleAnimation = (ScaleAnimation) AnimationUtils
                        .loadAnimation(AppContextHolder.getInstance().getContext(), R.anim.anim_window_album_card);
                TranslateAnimation translationAnimation = new TranslateAnimation(0,
                        -1 * DimenUtils.dp2px(AppContextHolder.getInstance().getContext(), 15),
                        0, 0);

                translationAnimation.setDuration(300);
                translationAnimation.setFillAfter(true);
                cardView.startAnimation(scaleAnimation);
                cardContainer.startAnimation(translationAnimation);
                scaleAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // When the scale ends, both animations are cleared and the compact layout
                        // is applied. The card keeps its final size as real layout rather than as
                        // an animation transform.
                        cardView.clearAnimation();
                        cardContainer.clearAnimation();
                        updateCardLayout(true);
                    }


                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
            }
        }

        /**
         * Reports a content click whose positionType names the event. Completion uses
         * "watch_positive" and replay uses "replay_button".
         */
        private void reportPositionEvent(UnifiedWindowPlayEntity entity, String positionType) {
            UnifiedCommonHelper commonHelper = UnifiedCommonHelper.INSTANCE;
            Map<String, String> reportMaps = commonHelper.buildReportParams(entity, null);
            reportMaps.put("positionType", positionType);
            FilmEventReportUtil.reportContentClick(entity.getReportContext().getSourcePageInfoEntity(), reportMaps);
        }

        /**
         * Reports an exposure with positionType "listplay_over" and the current wall-clock time in
         * milliseconds as showTime.
         */
        private void reportListPlayOver(UnifiedWindowPlayEntity entity) {
            UnifiedCommonHelper commonHelper = UnifiedCommonHelper.INSTANCE;
            Map<String, String> reportParams = commonHelper.buildReportParams(entity, null);
            reportParams.put("positionType", "listplay_over");
            reportParams.put("showTime", String.valueOf(System.currentTimeMillis()));
            FilmEventReportUtil.reportContentExposure(entity.getReportContext().getSourcePageInfoEntity(), reportParams);
        }
    }
}
