/*
 * Creates RecyclerView view holders for a special-topic item that shows an inline autoplaying,
 * looping video window with a recommendation line beneath it. The factory inflates the binding and
 * passes its lifecycle host to each holder. Each holder wraps a WindowPlayHolderImpl and forwards
 * the IChannelPlayHolder play-control calls to it, so an outside player strategy decides when
 * playback starts and stops. Binding reads only the first content of the item to set the cover,
 * the text, the play bean and the click target. Clicking reports a content-click stat and then
 * navigates to the linked page with watch and lock-screen parameters.
 */
package app.special.window;

import android.content.Context;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.route.PageNavigationUtils;

import com.alibaba.android.arouter.facade.Postcard;
import com.heytap.longvideo.framework.player.listplay.holders.IChannelPlayHolder;
import com.heytap.longvideo.framework.utils.ViewUtils;
import com.heytap.longvideo.framework.utils.StatUtils2;
import com.heytap.longvideo.framework.utils.ViewCornerUtils;
import com.heytap.longvideo.home.R;
import com.heytap.longvideo.home.databinding.FilmSpecialItemVideoWindowBinding;
import com.heytap.longvideo.home.viewmodel.bean.FilmSpecialItemEntity;
import com.heytap.longvideo.home.webservice.bean.SpecialContentEntity;
import com.heytap.longvideo.protocols.convert.IConvertService;
import com.heytap.player.strategynew.PlayerStrategy;
import com.heytap.player.strategynew.PlayerStrategyUtils;
import com.heytap.player.strategynew.controlpanel.PlayControlPanel;
import com.heytap.yoli.axelladapter.playable.constants.StopMode;
import com.heytap.yoli.commoninterface.longvideo.bean.PageGroupEntity;
import com.heytap.yoli.commoninterface.longvideo.bean.SourcePageInfoEntity;
import com.heytap.yoli.commoninterface.longvideo.bean.WindowVideoBean;
import com.heytap.yoli.component.jump.jumper.JumpHelper;
import com.heytap.yoli.component.utils.ShowOnLock;
import com.heytap.yoli.longvideo.datalist.ui.play.holder.WindowPlayHolderImpl;
import com.heytap.yoli.longvideo.datalist.ui.play.view.ChannelPlayerView;

import app.AppContextHolder;
import app.log4.YoliLog;
import app.service.ServiceRouter;
import app.statreport.FilmEventReportUtil;
import adapter.AdapterCallbacks;
import adapter.ViewHolderFactory;
import lifecycle.LifecycleHost;
import player.api.Playable;

import java.util.Map;

import kotlin.Pair;

import org.jetbrains.annotations.NotNull;

/**
 * 专题样式
 */
public class SpecialVideoWindowHolderBuilder implements ViewHolderFactory {

    /**
     * Supplies the LifecycleOwner that each new holder observes; every holder this factory creates
     * shares it.
     */
    private final LifecycleHost ownerProvider;

    public SpecialVideoWindowHolderBuilder(LifecycleHost ownerProvider) {
        this.ownerProvider = ownerProvider;
    }


    @NonNull
    @Override
    public SpecialVideoWindowHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        // Inflated with no parent, so the root's own XML layout params are not applied when it is
        // created.
        FilmSpecialItemVideoWindowBinding itemVideoWindowBinding =
                FilmSpecialItemVideoWindowBinding.inflate(LayoutInflater.from(parent.getContext()));
        return new SpecialVideoWindowHolder(itemVideoWindowBinding, ownerProvider);
    }


    public static class SpecialVideoWindowHolder extends RecyclerView.ViewHolder implements IChannelPlayHolder, AdapterCallbacks<FilmSpecialItemEntity>{

        public ConstraintLayout container;
        public TextView infoText;
        public LifecycleOwner lifecycleOwner;
        /**
         * Final delegate that does the actual playback. Most play-control methods below just
         * forward to it, and several casts require it to be a WindowPlayHolderImpl.
         */
        public final IChannelPlayHolder playHolder;
        public ChannelPlayerView playerView;
        public ViewBinding binding;

        /**
         * Order matters here: the player view gets the lifecycle owner before the play holder is
         * built around it, and the mute listener needs that play holder to exist.
         */
        public SpecialVideoWindowHolder(ViewBinding binding, LifecycleHost lifecycleHost) {
            super(binding.getRoot());
            this.binding = binding;
            container = (ConstraintLayout) itemView.findViewById(R.id.channel_play_holder_root);
            infoText = (TextView)itemView.findViewById(R.id.home_video_list_info);
            lifecycleOwner = lifecycleHost.getLifecycleOwner();
            playerView = (ChannelPlayerView)itemView.findViewById(R.id.home_video_list_play);
            playerView.setLifecycleOwner(lifecycleOwner);
            playHolder = new WindowPlayHolderImpl(playerView, this, true);
            // The owner's lifecycle keeps a reference to each holder built here until onDestroy
            // removes it.
            lifecycleOwner.getLifecycle().addObserver(this);
            playerView.setMuteListener(new SpecialVideoWindowHolder.MuteToggleListener(
                            (WindowPlayHolderImpl) playHolder));
            ViewUtils.setDefaultTouchListener(container);
            // The info block and the player get the same corner radius of 16, so their rounded
            // corners match.
            ViewCornerUtils.setCornerRadius(itemView.findViewById(R.id.ll_video_info), 16);
            ViewCornerUtils.setCornerRadius(playerView, 16);
        }


        @Override
        public void onBindViewHolder(FilmSpecialItemEntity data, int payLoadSize) {
            // Null data, or null or empty contents, leave the holder showing whatever it bound
            // last, because nothing is reset.
            if (data != null && data.getContents() != null && !data.getContents().isEmpty()) {
                // Runs before the cast on the next line, which expects the first content to be a
                // SpecialContentEntity.
                SpecialContentEntity.parseItemList(data);
                SpecialContentEntity specialContentEntity = (SpecialContentEntity) data.getContents().get(0);
                playerView.loadCover(
                        specialContentEntity.getHorizontalIcon(), specialContentEntity.getGifUrl());
                infoText.setText(specialContentEntity.getRecommendInfo());
                infoText.setTextColor(data.getPrimaryTextColorInt());
                // Hides the line when the recommendation text is null or empty, so no blank row
                // takes up space.
                infoText.setVisibility(TextUtils.isEmpty(specialContentEntity.getRecommendInfo()) ? View.GONE : View.VISIBLE);

                // 绑定播放实体
                bindEntity(data);
                bindClickListener(specialContentEntity);
            }
        }

        public void bindEntity(FilmSpecialItemEntity data) {
            // Converts the whole item into a WindowVideoBean through the converter service and
            // hands it to the play holder. Autoplay and looping are enabled whether or not the
            // conversion returned a bean.
            WindowVideoBean windowVideoBean =
                    ServiceRouter.getService(IConvertService.class)
                            .getConverter(WindowVideoBean.class)
                            .convert(data);

            ((WindowPlayHolderImpl) playHolder).setVideoBean(windowVideoBean);

            ((WindowPlayHolderImpl) playHolder).setAutoPlayEnabled(true);
            playerView.setLoop(true);

            // A null bean is only logged. The play holder still receives null, autoplay stays on,
            // and the source page info below is still set.
            if (windowVideoBean == null) {
                YoliLog.info(TAG, "bindPlayerEntity title: " + data.getTitle() + " , window videoBean is null,unSupport play!");
            }

            // Reads the first content again, so callers must make sure contents is non-empty, as
            // onBindViewHolder does, or get() throws.
            SourcePageInfoEntity sourcePageInfoEntity = ((SpecialContentEntity) data.getContents().get(0)).getSourcePageInfoEntity();
            ((WindowPlayHolderImpl) playHolder).setSourcePageInfo(sourcePageInfoEntity);
        }

        @Override
        public void onDestroy(@NonNull LifecycleOwner owner) {
            // Runs the interface's default onDestroy first, then releases the player, then
            // detaches from the lifecycle. lifecycleOwner is set to null so that a second call
            // skips the removal.
            IChannelPlayHolder.super.onDestroy(owner);
            if (this.playHolder != null) {
                this.playHolder.onActivityDestroy();
            }

            if (this.lifecycleOwner != null) {
                this.lifecycleOwner.getLifecycle().removeObserver(this);
                this.lifecycleOwner = null;
            }
        }


        @Override
        public void onFragmentHiddenChanged(boolean isHidden){
            if (this.playHolder == null) {
                return;
            }
            if (isHidden) {
                if (!PlayerStrategyUtils.isActive(PlayControlPanel.getInstance(), this.playHolder.getIPlayable())) {
                    return;
                }

                this.playHolder.onActivityPause();
                PlayerStrategyUtils.setActive(PlayControlPanel.getInstance(), this.playHolder.getIPlayable(), false);
            } else {
                this.playHolder.onActivityResume();
            }
        }


        /**
         * Adds the show-when-locked key and value when the hosting activity's intent carries that
         * extra. It acts only when the container context is an appcompat ContextThemeWrapper; that
         * wrapper's base context must be a FragmentActivity, or the cast throws. Any other context
         * adds nothing.
         */
        public final void addLockScreenParams(ArrayMap<String, String> params){
            if (container.getContext() instanceof ContextThemeWrapper) {
                FragmentActivity fragmentActivity = (FragmentActivity) ((ContextThemeWrapper) container.getContext()).getBaseContext();
                if (ShowOnLock.INSTANCE.hasShowWhenLockedExtra(fragmentActivity.getIntent())) {
                    Pair<String, String> showWhenLockedParam = ShowOnLock.INSTANCE.getShowWhenLockedParam();
                    if (showWhenLockedParam != null) {
                        params.put(showWhenLockedParam.getFirst(), showWhenLockedParam.getSecond());
                    }
                }
            }
        }

        /**
         * Static bridge called from the anonymous click listener; it accepts a raw ArrayMap and
         * passes it through unchanged.
         */
        public static void appendLockScreenInfo(SpecialVideoWindowHolder cardTwoTabTwoHolder, ArrayMap params) {
            cardTwoTabTwoHolder.addLockScreenParams(params);
        }

        @Override
        public Playable getIPlayable() {
            // This and the query methods below answer by delegating directly to the wrapped play
            // holder.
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
        public void onViewRecycled(){
            // Recycling only clears the cover; playback state and the lifecycle registration are
            // left as they are.
            playerView.clearCover();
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
        public void startPlayWithStrategy(PlayerStrategy strategy, boolean offsetOkay) {
            // offsetOkay is ignored; the delegate is started with the strategy alone.
            playHolder.startPlay(strategy);
        }

        @Override
        public void stopPlay(PlayerStrategy strategy) {
            playHolder.stopPlay(strategy);
        }


        @Override
        public void stopPlayWithMode(PlayerStrategy strategy, StopMode stopMode) {
            // stopMode is ignored, so every stop mode behaves like a plain stopPlay.
            stopPlay(strategy);
        }


        public final void bindClickListener(SpecialContentEntity specialContentEntity) {
            // The listener captures this content entity, so each rebind replaces it with a
            // listener for the new content.
            container.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (specialContentEntity == null) {
                                return;
                            }

                            ArrayMap<String, String> params = new ArrayMap<>();
                            // The caret-stripped link value is computed once and used for both the
                            // stats and the navigation, so both see the same value.
                            String linkValue = PageNavigationUtils.stripCaretSuffix(specialContentEntity.getLinkValue());
                            params.put("parentSid", specialContentEntity.getParentSid());

                            Map<String, String> statParams =
                                    StatUtils2.buildDetailStatParams(
                                            linkValue,
                                            specialContentEntity.getContentType(),
                                            specialContentEntity.getTitle(),
                                            specialContentEntity.getFeatureType(),
                                            specialContentEntity.getCommonData());

                            SourcePageInfoEntity sourcePageInfo = specialContentEntity.getSourcePageInfoEntity();
                            PageGroupEntity.PageEntity extraField = new PageGroupEntity.PageEntity();
                            // Module position and position are parsed from strings here. A null or
                            // non-numeric value throws NumberFormatException and ends the click
                            // before reporting or navigation.
                            SourcePageInfoEntity fromSource =
                                    StatUtils2.copyWithModuleInfo(sourcePageInfo,
                                            Integer.parseInt(sourcePageInfo.getModulePos()),
                                            sourcePageInfo.getModuleType(),
                                            sourcePageInfo.getModuleID(),
                                            Integer.parseInt(sourcePageInfo.getPosition()),
                                            sourcePageInfo.getModuleTitle(),
                                            extraField);

                            // Reports the click with the original source page info; the copy that
                            // carries module info goes only to navigation.
                            FilmEventReportUtil.reportContentClickWithoutExtra(
                                    AppContextHolder.getInstance().getContext(), sourcePageInfo, statParams);

                            // The watch eid and the play time are added together, and only when
                            // the eid is non-empty; a watchTime of 120 becomes "120". watchType is
                            // always added.
                            if (!TextUtils.isEmpty(specialContentEntity.watchEid)) {
                                params.put("videoEid", specialContentEntity.watchEid);
                                params.put("videoPlayTime", specialContentEntity.watchTime + "");
                            }
                            params.put("watchType", String.valueOf(specialContentEntity.watchType));
                            // Lock-screen params are added after the watch fields, so a key with
                            // the same name would overwrite the earlier value.
                            appendLockScreenInfo(SpecialVideoWindowHolder.this, params);
                            Context context = AppContextHolder.getInstance().getContext();
                            Postcard postcard = PageNavigationUtils.buildPostcardFromSource(context, specialContentEntity.getLinkType(), linkValue, specialContentEntity.getTitle(), params, fromSource);
                            // A null postcard skips navigation silently; the click stat has
                            // already been reported by then.
                            if (postcard != null) {
                                JumpHelper.navigate(postcard, context);
                            }
                        }
                    });
        }

        /**
         * Forwards mute toggles from the player view to the play holder, treating the checked
         * state as muted.
         */
        public static class MuteToggleListener implements CompoundButton.OnCheckedChangeListener {

            public final WindowPlayHolderImpl playHolder;

            public MuteToggleListener(WindowPlayHolderImpl playHolder) {
                this.playHolder = playHolder;
            }

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isMute) {
                playHolder.setMute(isMute);
            }
        }
    }

    /**
     * Log tag used by bindEntity; it is public and not final.
     */
    public static String TAG = "SpecialVideoWindowHolderBuilder";
}
