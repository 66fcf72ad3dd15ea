/*
 * Shows one subscribe or catch card with an inline window player, content tags and a catch button,
 * and passes the player's lifecycle and play-strategy calls to a WindowPlayHolderImpl delegate.
 * bind has to run first. It rewrites positions and module type on the entity, stores it as
 * currentEntity, and only then sets up the player and the catch button, which read that entity.
 * The constructor registers the holder as a lifecycle observer and subscribes to two results of
 * the catch service. Both callbacks update the button only when the result concerns currentEntity.
 * Button clicks go to the SubscribeCallback, and container clicks report and jump.
 */
package com.heytap.longvideo.detail.telvenex.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.heytap.common.image.ImageManager;
import com.heytap.common.image.widget.DrawableView;
import com.heytap.longvideo.detail.R;
import com.heytap.longvideo.detail.telvenex.webservice.bean.SubscribeItemEntity;
import com.heytap.longvideo.detail.databinding.FilmDetailSubscribeVideoItemWindowBinding;
import com.heytap.longvideo.framework.player.listplay.holders.IChannelPlayHolder;
import com.heytap.longvideo.framework.utils.CornerUtils;
import com.heytap.longvideo.framework.utils.ViewUtils;
import com.heytap.longvideo.home.utils.ImageLoadUtil;
import com.heytap.longvideo.protocols.cast.telvenex.ITelveNexService;
import com.heytap.longvideo.protocols.convert.IConvertService;
import com.heytap.player.strategynew.PlayerStrategy;
import com.heytap.player.strategynew.PlayerStrategyUtils;
import com.heytap.player.strategynew.controlpanel.PlayControlPanel;
import com.heytap.yoli.axelladapter.playable.constants.StopMode;
import com.heytap.yoli.commoninterface.longvideo.bean.AlbumDetailBean;
import com.heytap.yoli.commoninterface.longvideo.bean.SourcePageInfoEntity;
import com.heytap.yoli.commoninterface.longvideo.bean.WindowVideoBean;
import com.heytap.yoli.component.view.button.ReserveComponentButton;
import com.heytap.yoli.longvideo.datalist.ui.play.holder.WindowPlayHolderImpl;
import com.heytap.yoli.longvideo.datalist.ui.play.view.ChannelPlayerView;

import app.log4.YoliLog;

import app.subscribe.SubscribeCallback;

import app.statreport.FilmEventReportUtil;

import telvenex.exposure.SubscribeClickUtils;

import app.AppContextHolder;

import app.service.ServiceRouter;

import player.api.Playable;

import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public class FilmSubscribeWindowPlayHolder extends RecyclerView.ViewHolder implements IChannelPlayHolder {

    private static final String TAG = "FilmSubscribeWindowPlayHolder";

    /**
     * item window
     */
    public DrawableView horizontalImage;
    public DrawableView verticalImage;
    public TextView onlineTimeText;
    public TextView titleText;
    public TextView recommendText;
    public ConstraintLayout container;
    public TextView tagText1;
    public TextView tagText2;
    public TextView tagText3;
    public TextView contentTypeText;
    public ChannelPlayerView playerView;
    private final SubscribeCallback callback;
    public ReserveComponentButton catchButton;
    /**
     * Set by bind and null until the first bind; both LiveData handlers return early while it is
     * null.
     */
    @Nullable
    private SubscribeItemEntity currentEntity;
    private final LifecycleOwner lifecycleOwner;
    public FilmDetailSubscribeVideoItemWindowBinding binding;
    private final ITelveNexService telveNexService;

    /**
     * 获取章节Item播放对象
     */
    private final IChannelPlayHolder playHolder;

    public FilmSubscribeWindowPlayHolder(FilmDetailSubscribeVideoItemWindowBinding binding, SubscribeCallback callback) {
        super(binding.getRoot());
        this.binding = binding;
        this.callback = callback;

        container = itemView.findViewById(R.id.rlyt_window_container);
        horizontalImage = itemView.findViewById(R.id.dv_iv_horizontal_image);
        verticalImage = itemView.findViewById(R.id.dv_iv_vertical_image);
        onlineTimeText = itemView.findViewById(R.id.tv_text_online_time);
        titleText = itemView.findViewById(R.id.tv_text_title);
        recommendText = itemView.findViewById(R.id.tv_text_recommend_info);
        contentTypeText = itemView.findViewById(R.id.tv_subscribe_item_text_type);
        tagText1 = itemView.findViewById(R.id.tv_subscribe_item_text_tag_1);
        tagText2 = itemView.findViewById(R.id.tv_subscribe_item_text_tag_2);
        tagText3 = itemView.findViewById(R.id.tv_subscribe_item_text_tag_3);
        catchButton = itemView.findViewById(R.id.tv_subscribe_item_text_catch);

        // The callback's lifecycle owner drives the player view, this holder's lifecycle callbacks
        // and both LiveData observers, so all of them stop with it.
        lifecycleOwner = callback.getLifecycleOwner();
        playerView = itemView.findViewById(R.id.pv_player);
        playerView.setLifecycleOwner(lifecycleOwner);
        // Every IChannelPlayHolder method of this holder ends in this delegate, which is built
        // from playerView and this holder.
        playHolder = new WindowPlayHolderImpl(playerView, this, true);
        // Registering as an observer is what delivers onDestroy, where the delegate is released
        // and the observer removed again.
        lifecycleOwner.getLifecycle().addObserver(this);
        playerView.setMuteListener(new MuteCheckedListener((WindowPlayHolderImpl) playHolder));

        // Every holder observes the same two results of this service, which is why the handlers
        // check that a result concerns this card's item.
        telveNexService = (ITelveNexService) ARouter.getInstance()
                .build("/telvenex/service/catch_video")
                .navigation();

        telveNexService.getTelveNexResult().observe(lifecycleOwner, this::onTelveNexChanged);
        telveNexService.getQueryTelveNexResult().observe(lifecycleOwner, this::onCatchQueryResult);
    }

    /**
     * Catch-button clicks hand the entity to the callback; a null entity is ignored and nothing on
     * the card changes here.
     */
    private void notifyItemClick(SubscribeItemEntity subscribeItemEntity, View view) {
        if (null == subscribeItemEntity) {
            return;
        }
        if (callback != null) {
            callback.updateSubscribeItem(subscribeItemEntity);
        }
    }

    /**
     * Container clicks report the item and jump, using the item's own source page info.
     */
    private static void onContainerClick(SubscribeItemEntity entity, View view) {
        YoliLog.debug(TAG, "onclick: " + entity);
        SubscribeClickUtils.reportAndJump(entity, entity.sourcePageInfoEntity);
    }

    /**
     * With album detail, the card shows its vertical image, title, type and up to three tags, and
     * unused tag slots become INVISIBLE so the layout keeps their space. Without album detail,
     * type and tags are GONE. Only link types 12 and 10000 then fall back to the item's own icon,
     * title and recommendation; every other type gets an empty image and blank text.
     */
    private void bindAlbumDetail(SubscribeItemEntity subscribeItem) {
        AlbumDetailBean albumDetail = subscribeItem.albumDetail;
        if (null != albumDetail) {
            ImageLoadUtil.loadImageWithFallback(verticalImage, albumDetail.verticalImage, null);
            titleText.setText(albumDetail.title);
            recommendText.setText(subscribeItem.recommendInfo);
            contentTypeText.setText(albumDetail.contentTypeName);
            contentTypeText.setVisibility(View.VISIBLE);
            tagText1.setText(getTagText(1, subscribeItem));
            // Example: with tags ["a", "b"], slots 1 and 2 show text, and slot 3 gets empty text
            // and INVISIBLE.
            tagText1.setVisibility(hasTag(1, subscribeItem) ? View.VISIBLE : View.INVISIBLE);
            tagText2.setText(getTagText(2, subscribeItem));
            tagText2.setVisibility(hasTag(2, subscribeItem) ? View.VISIBLE : View.INVISIBLE);
            tagText3.setText(getTagText(3, subscribeItem));
            tagText3.setVisibility(hasTag(3, subscribeItem) ? View.VISIBLE : View.INVISIBLE);
        } else {// 没有专辑详情，隐藏类型和标签
            contentTypeText.setText("");
            tagText1.setText("");
            tagText2.setText("");
            tagText3.setText("");
            contentTypeText.setVisibility(View.GONE);
            tagText1.setVisibility(View.GONE);
            tagText2.setVisibility(View.GONE);
            tagText3.setVisibility(View.GONE);
            if (12 == subscribeItem.linkType || 10000 == subscribeItem.linkType) {
                ImageLoadUtil.loadImageWithFallback(verticalImage, subscribeItem.verticalIcon, null);
                titleText.setText(subscribeItem.title);
                recommendText.setText(subscribeItem.recommendInfo);
            } else {
                ImageLoadUtil.loadImageWithFallback(verticalImage, "", null);
                titleText.setText("");
                recommendText.setText("");
            }
        }
    }

    private void bindCatchButton(SubscribeItemEntity subscribeItem) {
        // When catching is not allowed, the button shows a fixed label and gets no click listener.
        // A listener left over from a previous bind is cleared.
        if (!subscribeItem.isAllowTelveNex()) {
            catchButton.setBoldTitle(AppContextHolder.getInstance().getContext().getString(R.string.film_catch_text), R.drawable.film_subscribe_tv_catch_selector);
            catchButton.setOnClickListener(null);
            return;
        }
        // For allowed items the label follows the item's stored catch flag, and clicks go through
        // notifyItemClick.
        updateCatchButton(subscribeItem.isTelveNex());
        catchButton.setOnClickListener(createItemClickListener(subscribeItem));
    }

    private void bindContainer(SubscribeItemEntity subscribeItem) {
        CornerUtils.setRoundCorner(container, 16);
        ViewUtils.disableScale(container);
        container.setOnClickListener(createContainerClickListener(subscribeItem));
    }

    /**
     * Reads featureType from currentEntity, so currentEntity must be set first; bind does this
     * before calling bindCatchButton. featureType 1 chooses the subscribe labels and any other
     * value the catch labels, each in its added or add form.
     */
    private void updateCatchButton(boolean isCatchedVideo) {
        boolean isSubscribeType = currentEntity.featureType == 1;
        int resId;
        if (isCatchedVideo) {// 收录
            resId = isSubscribeType ? R.string.film_subscribed_added : R.string.film_catched_added;
        } else {// 没有收录
            resId = isSubscribeType ? R.string.film_subscribe_add : R.string.film_catch_add;
        }
        catchButton.updateState(isSubscribeType, catchButton.getContext().getString(resId), isCatchedVideo);
    }

    /**
     * Applies a catch-state change only when the service's current sid equals this card's
     * linkValue. The state is also stored on the entity so a later rebind shows the same label.
     */
    private void onTelveNexChanged(Boolean isTelveNex) {
        YoliLog.debug(TAG, "updateTelveNexBtn: " + isTelveNex);
        if (currentEntity == null) return;
        if (!TextUtils.equals(currentEntity.linkValue, telveNexService.getSid())) {
            return;
        }
        currentEntity.setIsTelveNex(isTelveNex);
        updateCatchButton(isTelveNex);
    }

    /**
     * The key is linkValue for featureType 1 and linkValue plus "_subscribe" otherwise; for
     * example, "abc" with featureType 2 is looked up as "abc_subscribe". Only the string "1" means
     * caught, and any other value, including null, sets false. An empty map or a missing key
     * leaves the button as it is.
     */
    private void onCatchQueryResult(Map<String, Object> isTelveNex) {
        YoliLog.debug(TAG, "updateTelveNexBtnByQueryState");
        if (currentEntity == null || isTelveNex.isEmpty()) return;
        String sid = currentEntity.linkValue;

        if (currentEntity.featureType != 1) {
            sid = sid + "_subscribe";
        }

        if (!isTelveNex.containsKey(sid)) {
            return;
        }
        Object value = isTelveNex.get(sid);
        currentEntity.setIsTelveNex("1".equals(value));
        updateCatchButton("1".equals(value));
    }

    /**
     * Converts the item's videoDetail into a WindowVideoBean through the convert service. With no
     * detail the bean stays null, is still handed to the delegate, and a log line notes that
     * playback is unsupported. Autoplay and looping are switched on either way, and the item's
     * source page info is passed to the delegate.
     */
    public void bindPlayer(SubscribeItemEntity subscribeItem) {
        WindowVideoBean videoBean = null;
        if (subscribeItem.videoDetail != null) {
            videoBean = ServiceRouter.getService(IConvertService.class)
                    .getConverter(WindowVideoBean.class)
                    .convert(subscribeItem.videoDetail);
        }
        ((WindowPlayHolderImpl) playHolder).setVideoBean(videoBean);
        ((WindowPlayHolderImpl) playHolder).setAutoPlayEnabled(true);
        playerView.setLoop(true);

        if(videoBean==null){
            YoliLog.info(TAG,"bindPlayerEntity linkValue: "+subscribeItem.linkValue+" ,title: "+subscribeItem.title+" , window videoBean is null,unSupport play!");
        }

        ((WindowPlayHolderImpl) playHolder).setSourcePageInfo(subscribeItem.sourcePageInfoEntity);
    }


    /**
     * Tag indices start at 1, so the text comes from tags[tagIndex - 1] when hasTag allows it and
     * is an empty string otherwise.
     */
    public String getTagText(int tagIndex, @Nullable SubscribeItemEntity subscribeItem) {
        String text = "";
        if (null != subscribeItem && null != subscribeItem.albumDetail
                && null != subscribeItem.albumDetail.tags && subscribeItem.albumDetail.tags.length != 0) {
            if (hasTag(tagIndex, subscribeItem)) {
                text = subscribeItem.albumDetail.tags[tagIndex - 1];
            }
        }
        return text;
    }

    /**
     * True only when the item has a non-empty tag array with at least tagIndex entries; for
     * example, with 2 tags indices 1 and 2 pass and 3 fails.
     */
    public boolean hasTag(int tagIndex, @Nullable SubscribeItemEntity subscribeItem) {
        boolean hasTag = false;
        if (null != subscribeItem && null != subscribeItem.albumDetail
                && null != subscribeItem.albumDetail.tags && subscribeItem.albumDetail.tags.length != 0) {
            if (tagIndex <= subscribeItem.albumDetail.tags.length) {
                hasTag = true;
            }
        }
        return hasTag;
    }

    /**
     * 绑定物料
     *
     * @param subscribeItem 物料
     * @param position      索引
     */
    public void bind(SubscribeItemEntity subscribeItem, int position) {
        // A null item leaves every view as it was after the previous bind.
        if (subscribeItem == null) {
            return;
        }
        // The adapter position starts at 0 but the stored positions start at 1, so position 0 is
        // written as 1 on the entity and on its page info.
        subscribeItem.contentPosition = position + 1;
        subscribeItem.modulePosition = position + 1;

        SourcePageInfoEntity sourcePageInfoEntity = subscribeItem.sourcePageInfoEntity;
        if (sourcePageInfoEntity != null) {
            sourcePageInfoEntity.setPosition(String.valueOf(position + 1));
            subscribeItem.sourcePageInfoEntity.setModulePos(String.valueOf(position + 1));
            // 修改对应的模块类型
            subscribeItem.sourcePageInfoEntity.setModuleType("appointment_item");
        }
        subscribeItem.moduleType = "appointment_item";
        // currentEntity must be set before bindPlayer and bindCatchButton, because
        // updateCatchButton reads its featureType and the LiveData handlers compare against it.
        currentEntity = subscribeItem;
        bindPlayer(subscribeItem);
        bindCatchButton(subscribeItem);

        onlineTimeText.setText(subscribeItem.showOnlineTime);
        onlineTimeText.setTextColor(AppContextHolder.getInstance().getContext().getResources().getColor(R.color.color_777777));
        // The horizontal icon is used twice: as the player cover and, blurred, as the card
        // background.
        playerView.loadCover(subscribeItem.horizontalIcon, "");
        bindAlbumDetail(subscribeItem);
        ImageLoadUtil.loadBlurImage(horizontalImage, subscribeItem.horizontalIcon, false);
        bindContainer(subscribeItem);
    }

    /**
     * Builds the exposure parameters with a fixed page ID and module type. The position plus one
     * is used for both modulePos and position, and clipFrom is "10" when featureType is 1 and "12"
     * otherwise. The map is then reported together with the item's source page info.
     */
    public void reportItemStat(SubscribeItemEntity subscribeItem, int position) {
        Map<String, String> map = new HashMap<>();
        map.put("pageID", "100014");
        map.put("videoID", subscribeItem.linkValue);
        map.put("name", subscribeItem.title);
        map.put("source", subscribeItem.source);
        map.put("videoType", "0");
        map.put("longVideoCardvTitle", subscribeItem.recommendInfo);
        map.put("moduleTitle", AppContextHolder.getInstance().getContext().getString(R.string.film_catch_collect_video));
        map.put("moduleType", "you_watching");
        map.put("modulePos", String.valueOf(position+1));
        map.put("position", String.valueOf(position + 1));
        map.put("classID", subscribeItem.contentType);
        map.put("contentProvider", subscribeItem.source);
        map.put("sid", subscribeItem.linkValue);
        map.put("sidName", subscribeItem.title);
        map.put("deepUrl", subscribeItem.deepLink);
        map.put("clipFrom", subscribeItem.featureType == 1 ? "10" : "12");
        map.put("category", "longVideo");
        map.put("docID", subscribeItem.eid);// 视频Id， 章节Id
        map.put("title", subscribeItem.episodeTitle);
        map.put("totalTime", String.valueOf(subscribeItem.itemDuration));
        FilmEventReportUtil.reportContentExposureWithTimeOnly(AppContextHolder.getInstance().getContext(), 0L, subscribeItem.sourcePageInfoEntity, map);
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        // Runs the interface's default onDestroy first, then releases the delegate's player, stops
        // further lifecycle callbacks and unregisters the volume observer.
        IChannelPlayHolder.super.onDestroy(owner);
        if (playHolder != null) {
            playHolder.onActivityDestroy();
        }
        if (lifecycleOwner != null) {
            lifecycleOwner.getLifecycle().removeObserver(this);
        }
        if (null != playerView) {
            playerView.unregisterVolumeObserver();
        }
    }

    /**
     * 监听对应的Fragment是否可见
     *
     * @param hidden 是否隐藏
     */
    public void onFragmentHiddenChanged(boolean hidden) {
        if (playHolder == null) {
            return;
        }
        // On hide, pauses only when this card's playable is the one PlayControlPanel currently
        // plays, and then clears that status. On show, it resumes without that check.
        if (hidden) {
            if (!PlayerStrategyUtils.isCurrentPlayable(PlayControlPanel.getInstance(), playHolder.getIPlayable())) {
                return;
            }
            playHolder.onActivityPause();
            PlayerStrategyUtils.setCurrentPlayable(PlayControlPanel.getInstance(), playHolder.getIPlayable(), false);
        } else {
            playHolder.onActivityResume();
        }
    }

    /**
     * 释放占用的资源
     */
    public void onViewRecycled() {
        // Clears the cover and both images so a recycled view shows none of the previous item's
        // pictures.
        playerView.clearCover();
        ImageManager.clearView(horizontalImage);
        ImageManager.clearView(verticalImage);
    }

    @Override
    public void stopPlayWithMode(PlayerStrategy strategy, StopMode mode) {
        // The stop mode is not used; play stops the same way as in stopPlay.
        this.stopPlay(strategy);
    }

    @Override
    public Playable getIPlayable() {
        return playHolder.getIPlayable();
    }

    @Override
    public int getVisibleAreaPercent() {
        return playHolder.getVisibleAreaPercent();
    }

    private View.OnClickListener createItemClickListener(SubscribeItemEntity subscribeItemEntity) {
        return view -> notifyItemClick(subscribeItemEntity, view);
    }

    @Override
    public boolean isValid() {
        return playHolder.isValid();
    }

    @NotNull
    private View.OnClickListener createContainerClickListener(SubscribeItemEntity subscribeItemEntity) {
        return view -> FilmSubscribeWindowPlayHolder.onContainerClick(subscribeItemEntity, view);
    }

    @Override
    public boolean isPlayingWith(PlayerStrategy strategy) {
        return playHolder.isPlayingWith(strategy);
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
    public void startPlayWithStrategy(PlayerStrategy strategy, boolean isOnlyWarm) {
        // isOnlyWarm is not passed on, so the delegate always gets a full start call.
        playHolder.startPlay(strategy);
    }

    @Override
    public void stopPlay(PlayerStrategy strategy) {
        playHolder.stopPlay(strategy);
    }

    /**
     * Mute/Unmute button listener
     */
    public static class MuteCheckedListener implements CompoundButton.OnCheckedChangeListener {

        public final WindowPlayHolderImpl holder;

        public MuteCheckedListener(WindowPlayHolderImpl holder) {
            this.holder = holder;
        }

        @Override
        public void onCheckedChanged(CompoundButton button, boolean isChecked) {
            // Checked means muted, and the state goes straight to the delegate.
            holder.setMute(isChecked);
        }
    }
}
