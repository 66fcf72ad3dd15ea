/*
 * Hosts the film detail page's player: it builds a plugin service, binds the player view, and
 * forwards player-view UI events and changes in the shared play model's LiveData to the plugins by
 * looking each one up through an interface class. onAttach finds the hover-mode host. onCreate
 * then creates the view models, copies the arguments into the play model and registers the
 * plugins. onCreateView inflates the binding, hands this fragment to the plugins as their context,
 * attaches the observers and sets up hover mode and the fold layout. The fragment also keeps a
 * play-time total from state changes, routes touches between the hover controller and the player
 * view, and watches system volume while resumed. onDestroy stops the shared player when needed and
 * drops the binding.
 */
package com.heytap.longvideo.detail.player.core;

import pluginapi.CollapseListener;
import pluginapi.PermissionResultHandler;
import pluginapi.PlayerEventCallback;
import playerplugin.PlayerFeatureCallback;
import pluginapi.PlayerPluginFeatures;
import pluginapi.PluginFlagQuery;
import pluginapi.PluginKeyListener;
import playerplugin.PluginRetainCallback;
import pluginapi.PluginLifecycleCallback;
import pluginapi.PluginOptionListener;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.garberex.responsiveui.config.UIConfig;
import com.heytap.browser.player.common.model.PlayerDefinitionEntity;
import com.heytap.longvideo.detail.R;
import com.heytap.longvideo.detail.databinding.FilmDetailPlayerviewBinding;
import com.heytap.longvideo.detail.player.core.view.FilmHoverVideoControllerView;
import com.heytap.longvideo.detail.player.core.view.FilmPlayerView;
import com.heytap.longvideo.detail.player.core.view.HoverModeUIController;
import com.heytap.longvideo.detail.player.plugin.DanMuBusinessPlugin;
import com.heytap.longvideo.detail.player.plugin.DefaultPlayErrorPlugin;
import com.heytap.longvideo.detail.player.plugin.DownloadGuidePlugin;
import com.heytap.longvideo.detail.player.plugin.EpisodePlugin;
import com.heytap.longvideo.detail.player.plugin.ExchangePlugin;
import com.heytap.longvideo.detail.player.plugin.LongPressPlugin;
import com.heytap.longvideo.detail.player.plugin.PlayAreaCollapsePlugin;
import com.heytap.longvideo.detail.player.plugin.PlaySpeedPlugin;
import com.heytap.longvideo.detail.player.plugin.PlayerAdPlugin;
import com.heytap.longvideo.detail.player.plugin.PlayerBackAdPlugin;
import com.heytap.longvideo.detail.player.plugin.PlayerGarroTiaPlugin;
import com.heytap.longvideo.detail.player.plugin.PlayerContainerScalePlugin;
import com.heytap.longvideo.detail.player.plugin.PlayerMidAdPlugin;
import com.heytap.longvideo.detail.player.plugin.PopTipsPlugin;
import com.heytap.longvideo.detail.player.plugin.ResolutionPlugin;
import com.heytap.longvideo.detail.player.plugin.ScreenCastPlugin;
import com.heytap.longvideo.detail.player.plugin.SettingPlugin;
import com.heytap.longvideo.detail.player.plugin.SmallWindowPlayPlugin;
import com.heytap.longvideo.detail.player.plugin.TicketStubRecordPlugin;
import com.heytap.longvideo.detail.player.plugin.VideoDownloadPlugin;
import com.heytap.longvideo.detail.player.plugin.VipBusinessPlugin;
import com.heytap.longvideo.detail.player.plugin.playplugin.PlayNextVideoPlugin;
import com.heytap.longvideo.detail.player.plugin.playplugin.PlayPluginImpl;
import com.heytap.longvideo.detail.player.plugin.playplugin.PlayStatisticPlugin;
import com.heytap.longvideo.detail.player.strategynew.PlayerStrategyWrapperRegisters;
import com.heytap.longvideo.detail.utils.DetailCommonUtilsKt;
import com.heytap.longvideo.detail.viewmodel.FilmDetailPlayModel;
import com.heytap.longvideo.detail.viewmodel.FilmDetailViewModel;
import com.heytap.longvideo.detail.viewmodel.selector.RetainStrategyManager;
import com.heytap.longvideo.framework.player.plugins.core.IFilmPlayerPluginService;
import com.heytap.longvideo.framework.player.sources.obrilor.ObrilorPlayerManager;
import com.heytap.longvideo.framework.utils.NetworkUtils;
import com.heytap.longvideo.framework.utils.ToastUtils;
import com.heytap.longvideo.framework.utils.HoverModeHelper;
import com.heytap.longvideo.protocols.download.IDownloadBusinessService;
import com.heytap.longvideo.protocols.download.bean.DownloadDialogArgs;
import com.heytap.longvideo.protocols.vip.IFilmVipService;
import com.heytap.mid_kit.common.hover.HoverModeUtils;
import com.heytap.player.PlayerStatisticsImpl;
import com.heytap.player.strategynew.PlayerStrategyUtils;
import com.heytap.player.strategynew.controlpanel.ControlPanel;
import com.heytap.player.strategynew.controlpanel.PlayControlPanel;
import com.heytap.yoli.commoninterface.longvideo.bean.EpisodeBean;
import com.heytap.yoli.commoninterface.longvideo.bean.SourcePageInfoEntity;
import com.heytap.yoli.commoninterface.longvideo.bean.TaskForEpisode;
import com.heytap.yoli.commoninterface.longvideo.bean.VideoDetailBean;
import com.heytap.yoli.commoninterface.pip.provide.connector.IPipManagerService;
import com.heytap.yoli.component.app.BaseVideoFragment;
import com.heytap.yoli.component.extendskt.APIExtendKt;
import com.heytap.yoli.component.extendskt.BlockKitKt;
import com.heytap.yoli.component.utils.ResponsiveUtilsKt;
import com.heytap.yoli.component.utils.WindowSplitType;
import com.heytap.yoli.component.utils.ResponsiveToastUtilsKt;
import com.heytap.yoli.component.utils.volume.SystemVolumeManager;
import com.heytap.yoli.component.utils.ScreenUtils3;
import com.heytap.yoli.longvideo.datalist.beans.PageDetailEntity;

import app.log4.YoliLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import player.api.MediaPlayer2;
import player.api.PlayerContainer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.media3.PlayerEvent;
import app.media3.PlayerError;

import org.jetbrains.annotations.NotNull;

import plugin.Player2;
import plugin.PluginContext;

import playerevent.ControlActionListener;
import hook.ControlsListener;
import playerlistener.PluginErrorListener;
import playerevent.PlayProgressListener;
import playerevent.PlayVideoListener;
import playerlistener.PlayerStateListener;

import player.contract.HoverModeHost;
import player.contract.PlayerEventListener;

import app.service.ServiceRouter;
import bradaren.LaunchTracker;
import app.film.report.FilmDetailReportManager;
import longvideo.util.BusChannelUtils;
import app.AppContextHolder;
import app.model2.VolumeBean;
import film2.FilmPlayerModel;

/**
 * The fragment is both the player event listener and the plugin context. pluginService receives it
 * through setPluginContext, and plugins reach the container, the fragment, the control panel and
 * the view-model owner through the overrides near the end.
 */
public class FilmDetailPlayerFragment extends BaseVideoFragment implements PlayerEventListener, PluginContext {

    public static final String TAG = "FilmDetailPlayerFragment";

    /**
     * These argument keys are written by newInstance and read back once in initParams.
     * KEY_VIEW_TYPE holds the offline view-type flag and KEY_REPORT holds a parcelable
     * SourcePageInfoEntity.
     */
    public static final String KEY_TITLE = "title";
    public static final String KEY_VIEW_TYPE = "view_type";
    public static final String KEY_COVER = "cover";
    public static final String KEY_REPORT = "report";
    /**
     * This static switch is shared by every instance. When it is true, dispatchPlayerTouch hands
     * each event to the root container and skips the hover-controller hit test.
     */
    public static boolean useRootDispatch = false;
    /**
     * True while a plugin shows its own view over the player (the VIP purchase view, the play
     * error view, the replay view, the minors error view); the plugins set it as they show and
     * hide those views, and the play area does not collapse meanwhile.
     */
    public static boolean sIsShowPluginView = false;
    /**
     * Both view models come from initViewModels and are scoped to the parent fragment when there
     * is one, so they are shared with it. Most methods read them without null checks and so need
     * onCreate to have run.
     */
    private FilmDetailViewModel viewModel;
    private FilmDetailPlayModel playModel;
    /**
     * Set in onCreateView and cleared at the end of onDestroy. getRootView and getPluginContainer
     * return null once it is cleared.
     */
    private FilmDetailPlayerviewBinding binding;
    /**
     * Built in onCreate by registerPlugins. Every handler below reaches a plugin through getPlugin
     * with an interface class, so the service must exist before any observer or view callback
     * fires.
     */
    private IFilmPlayerPluginService pluginService;
    private VolumeChangeReceiver volumeReceiver;
    /**
     * Taken from the parent fragment or the activity in onAttach and cleared in onDetach. It is
     * null when neither implements HoverModeHost, which the null-guarded callers allow for.
     */
    private HoverModeHost hoverHost;
    private HoverModeUIController hoverController;
    /**
     * Start mark of the current playing stretch, set when the state reaches PLAYING. A value of 0
     * means no stretch has started, and accumulatePlayTime then adds nothing.
     */
    private long playStartMillis = 0;
    /**
     * Milliseconds played, summed by accumulatePlayTime and zeroed by resetPlayTime on the START
     * state and on a new intent.
     */
    private long totalPlayMillis = 0;
    /**
     * A reused buffer for the hover view's hit rectangle, so dispatchPlayerTouch allocates nothing
     * per event.
     */
    private final Rect hitRect = new Rect();
    private FilmHoverVideoControllerView hoverView = null;
    /**
     * Set when a play-status value arrives while the fragment is neither resumed nor in
     * picture-in-picture. onResume then replays the latest value once and clears the flag.
     */
    private boolean skippedPlay = false;
    private boolean resumed = false;
    private final IPipManagerService pipManager = ServiceRouter.of(IPipManagerService.class);
    /**
     * Empty until setJumpText is called. onPipStateChanged copies it onto the current video detail
     * before the video goes to the play plugin.
     */
    private String jumpText = "";
    /**
     * Observers are kept as fields so one instance can serve several LiveData sources and can be
     * invoked directly, as onResume does with pipStateObserver. stateObserver receives both the
     * cache-size values and the player-state values.
     */
    private final Observer<Integer> stateObserver = state -> onPlayerStateChanged(state);
    private final Observer<VideoDetailBean> videoDetailObserver = detail -> onVideoDetailChanged(detail);
    private final Observer<Long> progressObserver = progress -> onProgressChanged(progress);
    private final Observer<Boolean> controlsVisibleObserver = visible -> onControlsVisibleChanged(visible);
    private final Observer<Boolean> fullScreenObserver = fullScreen -> onFullScreenLayoutChanged(fullScreen);
    private final Observer<Boolean> collapseObserver = collapsed -> onCollapseChanged(collapsed);
    private final Observer<PlayerEvent> playerEventObserver = event -> onPlayerEventChanged(event);
    private final Observer<Long> progressTickObserver = progressTick -> onProgressTick(progressTick);
    private final Observer<PlayerError> errorObserver = playerError -> onPlayerErrorChanged(playerError);
    private final Observer<Boolean> featureObserver = feature -> onFeatureChanged(feature);
    private final Observer<Boolean> strategyObserver = strategy -> onStrategyChanged(strategy);
    private final Observer<Boolean> playerFeatureObserver = playerFeature -> onPlayerFeatureChanged(playerFeature);
    private final Observer<Boolean> bufferObserver = buffer -> onBufferingChanged(buffer);
    private final Observer<Boolean> scaleObserver = scale -> onScaleChanged(scale);
    private final Observer<PageDetailEntity> pageDetailObserver = pageDetailEntity -> onPageDetailChanged(pageDetailEntity);
    private final Observer<Integer> pipStateObserver = pipState -> onPipStateChanged(pipState);
    private final Observer<Boolean> pluginFlagObserver = pluginFlag -> onPluginFlagChanged(pluginFlag);
    private final Observer<Boolean> hoverEnabledObserver = hoverEnabled -> onHoverEnabledChanged(hoverEnabled);
    private final Observer<Boolean> hoverDisabledObserver = hoverDisabled -> onHoverDisabledChanged(hoverDisabled);

    /**
     * Builds the hover controller on the same binding and hands it the player view's gesture and
     * control listeners, so touches routed to it act like touches on the player. Its view models
     * come from the same owner as the player view's.
     */
    private FilmHoverVideoControllerView createHoverView() {
        FilmHoverVideoControllerView hoverView = FilmHoverVideoControllerView.Companion.create(binding);
        hoverView.setRealGesture(binding.filmPlayerView.getPlayerGestureImpl());
        hoverView.setControllerListener(binding.filmPlayerView.getControlListenerImpl());
        hoverView.setupViewModels(getViewModelStoreOwner(), getViewLifecycleOwner());
        return hoverView;
    }

    /**
     * Offline-view pages skip the check. An online page with no network gets code 304 through
     * showError, which writes it into the cache-size LiveData; onPlayerStateChanged then logs it
     * as VIDEO_LOAD_ERROR.
     */
    private void checkOfflineNetwork() {
        if (!playModel.getVideoDetailHolder().isOffline() && !NetworkUtils.isNetworkAvailable()) {
            showError(304);
        }
    }

    /**
     * Creates a fresh plugin service on each onCreate and registers the plugin classes in a fixed
     * list. The small-window plugin is added only where the picture-in-picture service reports
     * support for this context.
     */
    private void registerPlugins() {
        pluginService = new FilmPlayerPluginService();
        pluginService.registerPlugin(PlayPluginImpl.class);
        pluginService.registerPlugin(PlayerAdPlugin.class);
        pluginService.registerPlugin(PlayerMidAdPlugin.class);
        pluginService.registerPlugin(PlayerBackAdPlugin.class);
        pluginService.registerPlugin(PlayerGarroTiaPlugin.class);
        pluginService.registerPlugin(VipBusinessPlugin.class);
        pluginService.registerPlugin(DefaultPlayErrorPlugin.class);
        pluginService.registerPlugin(PlayStatisticPlugin.class);
        pluginService.registerPlugin(SettingPlugin.class);
        pluginService.registerPlugin(PlaySpeedPlugin.class);
        pluginService.registerPlugin(ResolutionPlugin.class);
        pluginService.registerPlugin(EpisodePlugin.class);
        pluginService.registerPlugin(PopTipsPlugin.class);
        pluginService.registerPlugin(ExchangePlugin.class);
        pluginService.registerPlugin(PlayNextVideoPlugin.class);
        pluginService.registerPlugin(ScreenCastPlugin.class);
        pluginService.registerPlugin(LongPressPlugin.class);
        pluginService.registerPlugin(VideoDownloadPlugin.class);
        pluginService.registerPlugin(DanMuBusinessPlugin.class);
        pluginService.registerPlugin(DownloadGuidePlugin.class);
        pluginService.registerPlugin(PlayAreaCollapsePlugin.class);
        pluginService.registerPlugin(PlayerContainerScalePlugin.class);
        pluginService.registerPlugin(TicketStubRecordPlugin.class);
        if (pipManager.isPipSupported(requireContext())) {
            pluginService.registerPlugin(SmallWindowPlayPlugin.class);
        }
        // Adding the service as a lifecycle observer lets the fragment's lifecycle events reach it
        // with no further calls from this class.
        getLifecycle().addObserver(pluginService);
        // A plugin that asks for a replay ends in this fragment's replay, which sends the current
        // video detail to the option listener again.
        pluginService.setPluginListener(new Player2() {
            @Override
            public void replay() {
                FilmDetailPlayerFragment.this.replay();
            }
        });
    }

    /**
     * Binds the view to the view lifecycle and the shared view-model owner before it starts
     * observing detail data, then routes its UI events. Most handlers do nothing while
     * pluginService is null.
     */
    private void bindPlayerView(@NonNull FilmPlayerView playerView) {
        playerView.setLifecycleOwner(getViewLifecycleOwner());
        playerView.setViewModelStoreOwner(getViewModelStoreOwner());
        playerView.observeDetailData();
        playerView.setOffline(playModel.getVideoDetailHolder().isOffline());
        playerView.setPlayerViewUIListener(new FilmPlayerView.PlayerViewUiListener() {
            @Override
            public void onScaleSwitch(Boolean isScaled) {
                YoliLog.info(TAG, "onScaleSwitch.isScaled:" + isScaled);
                if (FilmDetailPlayerFragment.this.pluginService == null) {
                    return;
                }
                // onScaleChanged reaches the same plugin call when the scale LiveData changes, so
                // a click and a model change end in one place.
                FilmDetailPlayerFragment.this.pluginService.getPlugin(PlayerEventCallback.class).onScaleSwitchClick(isScaled);
            }

            @Override
            public void onPreviousClick() {
                if (FilmDetailPlayerFragment.this.pluginService == null) {
                    return;
                }
                FilmDetailPlayerFragment.this.pluginService.getPlugin(PlayerEventCallback.class).onPreviousClick();
            }

            @Override
            public void onNextClick() {
                if (FilmDetailPlayerFragment.this.pluginService == null) {
                    return;
                }
                FilmDetailPlayerFragment.this.pluginService.getPlugin(PlayerEventCallback.class).onNextClick();
            }

            @Override
            public void onPauseClick() {
                if (FilmDetailPlayerFragment.this.pluginService == null) {
                    return;
                }
                FilmDetailPlayerFragment.this.pluginService.getPlugin(PlayerEventCallback.class).onPauseClick();
            }

            // The click is handled in order. Limit-free pages leave through the activity's back
            // press. A plugin may consume the click by returning true. Offline pages also go back.
            // Otherwise the hover host, when present, is hidden.
            @Override
            public void onFullScreenClick() {
                YoliLog.info(TAG, "[backEvent] onFullScreenClick");
                if (FilmDetailPlayerFragment.this.viewModel.isLimitFree()) {
                    requireActivity().onBackPressed();
                    return;
                }
                if (FilmDetailPlayerFragment.this.pluginService.getPlugin(PlayerEventCallback.class).onFullScreenClick()) {
                    return;
                }
                if (FilmDetailPlayerFragment.this.playModel.getVideoDetailHolder().isOffline()) {
                    requireActivity().onBackPressed();
                    return;
                }
                if (FilmDetailPlayerFragment.this.hoverHost != null) {
                    FilmDetailPlayerFragment.this.hoverHost.hide();
                }
            }

            @Override
            public void onDanmuClick() {
                if (FilmDetailPlayerFragment.this.pluginService == null) {
                    return;
                }
                FilmDetailPlayerFragment.this.pluginService.getPlugin(PlayerEventCallback.class).onDanmuClick();
            }

            @Override
            public void onPipClick() {
                if (FilmDetailPlayerFragment.this.pluginService == null) {
                    return;
                }
                FilmDetailPlayerFragment.this.pluginService.getPlugin(PluginLifecycleCallback.class).onDanMuSettingClick();
            }

            @Override
            public void onLockClick() {
                if (FilmDetailPlayerFragment.this.pluginService == null) {
                    return;
                }
                FilmDetailPlayerFragment.this.pluginService.getPlugin(PlayerEventCallback.class).onLockClick();
            }

            // Returns early once the fragment has no activity. Ad-free pages go back at once.
            // Otherwise a plugin returning true keeps the press, and anything else falls through
            // to the activity's back handling.
            @Override
            public void onBackPress() {
                if (FilmDetailPlayerFragment.this.getActivity() == null) {
                    return;
                }
                if (FilmDetailPlayerFragment.this.viewModel.isAdFree()) {
                    requireActivity().onBackPressed();
                    return;
                }
                if (FilmDetailPlayerFragment.this.pluginService.getPlugin(PlayerEventCallback.class).onBackPress()) {
                    return;
                }
                requireActivity().onBackPressed();
            }

            @Override
            public void onSettingClick() {
                if (FilmDetailPlayerFragment.this.pluginService == null) {
                    return;
                }
                FilmDetailPlayerFragment.this.pluginService.getPlugin(ControlsListener.class).onSettingClick();
            }

            @Override
            public void onSmallWindowPlayClick() {
                YoliLog.debug(TAG, "onSmallWindowPlayClick");
                // Drops clicks that ResponsiveToastUtilsKt marks to be ignored, before any plugin
                // sees them.
                if (ResponsiveToastUtilsKt.showResponsiveToast(FilmDetailPlayerFragment.this.getActivity())) {
                    return;
                }
                if (FilmDetailPlayerFragment.this.pluginService == null) {
                    return;
                }
                FilmDetailPlayerFragment.this.pluginService.getPlugin(PlayerEventCallback.class).onSmallWindowPlayClick();
            }

            @Override
            public void onCastScreenClick() {
                // The casting, download, progress and close events go to the fragment's public
                // methods, which hosts can also call directly, so both paths share the same
                // guards.
                startCasting();
            }

            @Override
            public void onDownloadClick(String entry) {
                startDownload(entry);
            }

            @Override
            public void onProgressChanged(int progress) {
                onProgressDrag(progress);
            }

            @Override
            public void onCloseClick() {
                onSettingsClick();
            }
        });
    }

    /**
     * A plugin that returns true for a state consumes it, and the fragment's own handling below is
     * skipped. Otherwise the state drives play-time accounting. START zeros the total and PLAYING
     * sets the start mark. The two PAUSED codes, COMPLETED and ERROR add the stretch. Example:
     * PLAYING at 10000 ms and PAUSED at 13000 ms add 3000 ms and move the mark to 13000.
     */
    private void onPlayerStateChanged(Integer state) {
        YoliLog.info(TAG, "state change: " + state);
        if (pluginService.getPlugin(PlayerStateListener.class).onStateChange(state)) {
            return;
        }
        FilmPlayerView playerView = binding.filmPlayerView;
        switch (state) {
            case 0:
                YoliLog.info(TAG, "state change: START-" + state);
                resetPlayTime();
                break;
            case 1:
                YoliLog.info(TAG, "state change: PREPARED-" + state);
                // Runs on prepare, so the Obrilor try-see flag is set before playback starts.
                checkObrilorTrySource();
                showLocalVideoToast();
                break;
            case 2:
                YoliLog.info(TAG, "state change: PLAYING-" + state);
                // This mark is the base for the next accumulatePlayTime call, whether it comes
                // from a pause, completion or error state or from getTotalPlayMillis.
                playStartMillis = System.currentTimeMillis();
                LaunchTracker.reportPage(requireActivity());
                break;
            case 3:
            case 4:
                YoliLog.info(TAG, "state change: PAUSED-" + state);
                accumulatePlayTime();
                break;
            case 5:
                YoliLog.info(TAG, "state change: COMPLETED-" + state);
                accumulatePlayTime();
                break;
            case 6:
                YoliLog.info(TAG, "state change: ERROR-" + state);
                accumulatePlayTime();
                break;
            case 256:
                YoliLog.info(TAG, "state change: VIDEO_INIT-" + state);
                // VIDEO_INIT brings the cover back until the new video takes over the view.
                playerView.showCoverTemporarily();
                break;
            case 272:
                YoliLog.info(TAG, "state change: VIDEO_LOADING-" + state);
                break;
            case 288:
                YoliLog.info(TAG, "state change: VIDEO_LOADED-" + state);
                break;
            case 304:
                YoliLog.info(TAG, "state change: VIDEO_LOAD_ERROR-" + state);
                break;
            default:
                YoliLog.info(TAG, "state change: default-" + state);
                break;
        }
    }

    /**
     * A non-null detail whose source type has no registered strategy wrapper goes to the error
     * plugin and stops there. A null detail skips that check and reaches the plugins. For a
     * supported detail, the retain state is reset before the option listener receives the detail
     * with argument 1, the same call that replay and retryPlayback make.
     */
    private void onVideoDetailChanged(VideoDetailBean detail) {
        YoliLog.info(TAG, "mPluginVideoPlayHook!");
        if (detail != null && !PlayerStrategyWrapperRegisters.getInstance().isSourceRegistered(detail.getSourceType())) {
            YoliLog.error(TAG, "mPluginVideoPlayHook source is not support");
            ((DefaultPlayErrorPlugin) pluginService.getPluginService().getPlugin("DefaultPlayErrorPlugin")).showUnsupportedSourceFor(detail);
            return;
        }
        pluginService.getPlugin(PluginRetainCallback.class).resetRetainState();
        pluginService.getPlugin(PluginOptionListener.class).onVideoDetailReady(detail, 1);
    }

    private void onPlayerFeatureChanged(Boolean playerFeature) {
        if (playerFeature) {
            pluginService.getPlugin(PlayerPluginFeatures.class).enableFeatures();
        } else {
            pluginService.getPlugin(PlayerPluginFeatures.class).disableFeatures();
        }
    }

    /**
     * Only a non-null episode task replaces the one in the play holder. A page without one leaves
     * the previous task in place.
     */
    private void onPageDetailChanged(PageDetailEntity pageDetailEntity) {
        if (pageDetailEntity != null && pageDetailEntity.playElement != null) {
            TaskForEpisode taskForEpisode = pageDetailEntity.playElement.taskForEpisode;
            if (taskForEpisode != null) {
                playModel.getPlayHolder().setEpisodeTask(taskForEpisode);
            }
        }
    }

    /**
     * While the fragment is in the background and not in picture-in-picture, the value is only
     * remembered through skippedPlay, and onResume feeds the latest value back here. Otherwise the
     * retain manager gets the status and the current detail gets the jump text before dispatch.
     * The detail may be null, and it is passed on as it is.
     */
    private void onPipStateChanged(Integer pipState) {
        if (!resumed && !pipManager.isInPipMode()) {
            YoliLog.info(TAG, "activity isBackground  running skipped");
            skippedPlay = true;
            return;
        }
        skippedPlay = false;
        RetainStrategyManager.getInstance().setPlayingStatus(pipState);
        VideoDetailBean videoDetailBean = playModel.getVideoDetailHolder().getVideoDetail().getValue();
        if (videoDetailBean != null) {
            videoDetailBean.setJumpText(getJumpText());
        }
        // Hand the current video to the play plugin according to the play status code
        switch (pipState) {
            case 100:
            case 201:
                pluginService.getPlugin(PlayVideoListener.class).playVideo(videoDetailBean);
                break;
            case 203:
                pluginService.getPlugin(PlayVideoListener.class).onPrepareVideo(videoDetailBean);
                break;
            case 200:
                pluginService.getPlugin(PlayVideoListener.class).onPlayVideoChanged(videoDetailBean);
                break;
            // Other status values reach no plugin, though the retain manager has already received
            // them.
            default:
        }
    }

    /**
     * This observer is fed by both isPlaying and getHoverEnabled, so whichever of the two changed
     * last decides whether hover is enabled.
     */
    private void onHoverEnabledChanged(Boolean hoverEnabled) {
        if (hoverHost != null) {
            hoverHost.setHoverEnabled(hoverEnabled);
        }
    }

    private void onHoverDisabledChanged(Boolean hoverDisabled) {
        if (hoverHost != null) {
            hoverHost.setHoverEnabled(!hoverDisabled);
        }
    }

    /**
     * The flag comes from isCollapsed, which onScreenModeChanged writes. A page launch report
     * follows each change.
     */
    private void onCollapseChanged(Boolean collapse) {
        pluginService.getPlugin(PlayVideoListener.class).setCollapsed(collapse);
        LaunchTracker.reportPage(requireActivity());
    }

    /**
     * The try-see check runs first, so a matching error already has the flag set on the detail
     * before the error plugin handles it. The hover host, when attached, then gets the same error.
     */
    private void onPlayerErrorChanged(PlayerError playerError) {
        checkMgTrySource(playerError);
        pluginService.getPlugin(PluginErrorListener.class).onShowError(playerError);
        if (hoverHost != null) {
            hoverHost.setPlayerEventListener(playerError);
        }
    }

    /**
     * Only the arguments bundle is set here. initParams copies the values into the shared play
     * model during onCreate, so a fragment recreated by the system gets them back from the same
     * retained arguments.
     */
    public static FilmDetailPlayerFragment newInstance(String title, String coverUrl, boolean isOfflineViewType, SourcePageInfoEntity sourcePageInfoEntity) {
        FilmDetailPlayerFragment fragment = new FilmDetailPlayerFragment();
        Bundle args = new Bundle();
        args.putString(KEY_TITLE, title);
        args.putString(KEY_COVER, coverUrl);
        args.putBoolean(KEY_VIEW_TYPE, isOfflineViewType);
        args.putParcelable(KEY_REPORT, sourcePageInfoEntity);
        YoliLog.info(TAG, "newFragment isOfflineViewType:" + isOfflineViewType);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Asks the strategy helper whether the shared control panel is playing, and pauses its player
     * only then. A null player is left alone. onStop calls this after hover mode has been left.
     */
    private void pauseIfNeeded() {
        boolean isPlaying = PlayerStrategyUtils.isPlaying(PlayControlPanel.getInstance(), getContext());
        if (isPlaying) {
            MediaPlayer2 player = getControlPanel().getPlayer();
            if (player != null) {
                player.pause();
            }
        }
    }

    /**
     * A new receiver is created on every resume and removed in onPause, so one receiver is
     * registered while the fragment is resumed.
     */
    private void registerVolumeReceiver() {
        volumeReceiver = new VolumeChangeReceiver();
        SystemVolumeManager.INSTANCE.register(volumeReceiver);
    }

    /**
     * Sent only from startDownload when the video is not a downloadable feature video. Metadata
     * fields are added only when metadata exists, while sidName and payType read the first video
     * entry, so the detail must hold at least one video. windowStatus is "1" in full screen and
     * "0" otherwise.
     */
    private void reportDownloadEvent(@Nullable String entry, VideoDetailBean detailBean) {
        if (detailBean == null) {
            return;
        }
        VideoDetailBean.MetadataBean metadataBean = detailBean.getMetadata();
        HashMap<String, String> extendData = new HashMap<>();
        extendData.put("result", "1");
        extendData.put("windowStatus", isFullScreen() ? "1" : "0");
        if (metadataBean != null) {
            extendData.put("docID", metadataBean.getEid());
            extendData.put("title", metadataBean.getTitle());
            extendData.put("classID", metadataBean.getContentType());
            extendData.put("sid", metadataBean.getSid());
        }
        extendData.put("sidName", detailBean.getVideos().get(0).getMetadata().getTitle());
        extendData.put("contentProvider", detailBean.getSourceType());
        extendData.put("moduleType", entry);
        extendData.put("payType", String.valueOf(detailBean.getVideos().get(0).getMetadata().getPayStatus()));
        extendData.put("identity", ServiceRouter.of(IFilmVipService.class).getVipType());
        ServiceRouter.of(IDownloadBusinessService.class).reportEvent("100004", extendData);
    }

    /**
     * Runs the window-type setup first, then observes every source with the view lifecycle owner.
     * The observers therefore go away with the view and come back on the next onCreateView.
     */
    private void initObserver() {
        initWindowTypeObserver();
        playModel.getDetailInfoHolder().getCacheSize().observe(getViewLifecycleOwner(), stateObserver);
        playModel.getDetailInfoHolder().getPlayerState().observe(getViewLifecycleOwner(), stateObserver);
        playModel.getVideoDetailHolder().getVideoDetail().observe(getViewLifecycleOwner(), videoDetailObserver);
        playModel.getDetailInfoHolder().getDuration().observe(getViewLifecycleOwner(), progressObserver);
        playModel.getDetailInfoHolder().isPlaying().observe(getViewLifecycleOwner(), controlsVisibleObserver);
        playModel.getDetailInfoHolder().isCollapsed().observe(getViewLifecycleOwner(), collapseObserver);
        playModel.getDetailInfoHolder().getPlayerInfo().observe(getViewLifecycleOwner(), playerEventObserver);
        playModel.getDetailInfoHolder().getCurrentPosition().observe(getViewLifecycleOwner(), progressTickObserver);
        playModel.getDetailInfoHolder().getPlayEvent().observe(getViewLifecycleOwner(), errorObserver);
        playModel.getDetailInfoHolder().isSeeking().observe(getViewLifecycleOwner(), featureObserver);
        playModel.getVideoDetailHolder().getFullScreen().observe(getViewLifecycleOwner(), fullScreenObserver);
        playModel.getVideoDetailHolder().getStrategyLive().observe(getViewLifecycleOwner(), strategyObserver);
        playModel.getPlayHolder().getPluginState().observe(getViewLifecycleOwner(), pipStateObserver);
        playModel.getPlayHolder().getPending().observe(getViewLifecycleOwner(), pluginFlagObserver);
        playModel.getDetailInfoHolder().isPlaying().observe(getViewLifecycleOwner(), hoverEnabledObserver);
        playModel.getVideoDetailHolder().getHoverEnabled().observe(getViewLifecycleOwner(), hoverEnabledObserver);
        playModel.getVideoDetailHolder().getFeatureLive().observe(getViewLifecycleOwner(), playerFeatureObserver);
        playModel.getVideoDetailHolder().getBuffering().observe(getViewLifecycleOwner(), bufferObserver);
        playModel.getVideoDetailHolder().getScaleLive().observe(getViewLifecycleOwner(), scaleObserver);
        viewModel.getPageDetailData().observe(getViewLifecycleOwner(), pageDetailObserver);
    }

    /**
     * Missing arguments leave the play model as it is. Otherwise the title, cover, offline
     * view-type flag and report entity go into the shared play model.
     */
    private void initParams() {
        Bundle args = getArguments();
        if (args == null) {
            return;
        }
        String title = args.getString(KEY_TITLE);
        String coverUrl = args.getString(KEY_COVER);
        boolean isOfflineViewType = args.getBoolean(KEY_VIEW_TYPE);
        SourcePageInfoEntity reportEntity = args.getParcelable(KEY_REPORT);
        playModel.getVideoDetailHolder().setTitle(title);
        playModel.getVideoDetailHolder().setCover(coverUrl);
        playModel.getVideoDetailHolder().setOfflineViewType(isOfflineViewType);
        playModel.setSourcePageInfoEntity(reportEntity);
    }

    /**
     * A full-screen value that was never set counts as not full screen.
     */
    private boolean isFullScreen() {
        Boolean fullScreen = playModel.getVideoDetailHolder().getFullScreen().getValue();
        return fullScreen != null && fullScreen;
    }

    /**
     * Adds the time since the start mark and moves the mark to now, so a second call counts only
     * the time after the first. Example: a mark of 5000 ms and a current time of 8000 ms add 3000
     * ms and set the mark to 8000.
     */
    private void accumulatePlayTime() {
        if (playStartMillis == 0) {
            return;
        }
        long now = System.currentTimeMillis();
        totalPlayMillis += (now - playStartMillis);
        playStartMillis = now;
    }

    /**
     * Non-fold devices keep the inflated layout. On fold devices the layout description is loaded
     * in a posted runnable, which runs after onCreateView has returned the view.
     */
    private void postFoldLayout() {
        if (!ResponsiveUtilsKt.isFoldDevice()) {
            return;
        }
        binding.filmPlayerContainerRootView.post(
                () -> {
                    applyFoldLayout();
                }
        );
    }

    /**
     * Only Obrilor sources, where the mapped business type is "bus_fs", take the try-see flag
     * from the Obrilor manager.
     */
    private void checkObrilorTrySource() {
        YoliLog.info(TAG, "checkObrilorTrySource");
        if (playModel.getVideoDetailHolder().getVideoDetail() == null ||
                playModel.getVideoDetailHolder().getVideoDetail().getValue() == null) {
            return;
        }
        VideoDetailBean videoDetailBean = playModel.getVideoDetailHolder().getVideoDetail().getValue();
        // Only a source type that maps to this business type takes the flag. Other sources return
        // with try-see untouched.
        String source = BusChannelUtils.mapBusType(videoDetailBean.getSourceType());
        if (!TextUtils.equals(source, "bus_fs")) {
            return;
        }
        videoDetailBean.setTrySee(ObrilorPlayerManager.Companion.getInstance().isTrySee());
    }

    /**
     * Only local playback shows the toast. It is launched through the view lifecycle owner, which
     * ties it to the fragment's view.
     */
    private void showLocalVideoToast() {
        if (!playModel.isLocalPlay()) {
            return;
        }
        BlockKitKt.launch(getViewLifecycleOwner(), new Function0<Unit>() {
            @Override
            public Unit invoke() {
                YoliLog.debug(TAG, "[Detail] showPlayLocalVideoToast");
                ToastUtils.showToastRes(R.string.vip_local_play_toast);
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * Errors without a message are ignored. An error whose message contains the code checked below
     * marks the current detail as try-see, and any other error leaves the flag alone.
     */
    private void checkMgTrySource(PlayerError playerError) {
        if (playerError == null || TextUtils.isEmpty(playerError.msg)) {
            return;
        }
        YoliLog.info(TAG, "checkMgTrySource");
        if (playerError.msg.contains("110102")) {
            if (playModel.getVideoDetailHolder().getVideoDetail() != null
                    && playModel.getVideoDetailHolder().getVideoDetail().getValue() != null) {
                playModel.getVideoDetailHolder().getVideoDetail().getValue().setTrySee(true);
            }
        }
    }

    /**
     * Stops the shared control panel's player only when the strategy helper returns true for the
     * current detail, which may be null.
     */
    private void stopPlayerIfNeeded() {
        VideoDetailBean videoDetailBean = playModel.getVideoDetailHolder().getVideoDetail().getValue();
        if (PlayerStrategyUtils.shouldStop(getControlPanel(), videoDetailBean)) {
            getControlPanel().getPlayer().stop();
        }
    }

    /**
     * Called from onSaveState. On tablets the download plugin's dialog is dismissed, and other
     * devices keep it.
     */
    private void dismissDownloadPanelIfTablet() {
        if (pluginService == null) {
            return;
        }
        if (ResponsiveUtilsKt.isTabletDevice()) {
            ((VideoDownloadPlugin) pluginService.getPluginService().getPlugin("VideoDownloadPlugin")).dismissDialog();
        }
    }

    /**
     * The parent's scope is used when there is a parent fragment, matching getViewModelStoreOwner.
     * The models here, in the player view and in the hover view are therefore the same instances.
     */
    private void initViewModels() {
        Fragment fragment = this;
        if (getParentFragment() != null) {
            fragment = getParentFragment();
        }
        playModel = new ViewModelProvider(fragment).get(FilmDetailPlayModel.class);
        viewModel = new ViewModelProvider(fragment).get(FilmDetailViewModel.class);
    }

    /**
     * Does nothing unless hover mode is enabled. The controller gets the root container, the fold
     * guide, the hover view, the shared player and the host from onAttach, which may be null.
     */
    private void initHoverMode() {
        if (!HoverModeUtils.isHoverModeEnable()) {
            return;
        }
        hoverView = createHoverView();
        hoverController = new HoverModeUIController(playModel, this);
        hoverController.registerHoverMode(
                binding.filmPlayerContainerRootView,
                binding.filmHorizFoldGuide,
                hoverView,
                PlayControlPanel.getInstance().getPlayer(),
                hoverHost);
    }

    /**
     * Returns null when no hover-mode host is attached.
     */
    @Override
    public HoverModeHelper getPlaybackInfo() {
        if (hoverHost == null) {
            return null;
        }
        return hoverHost.getPlaybackInfo();
    }

    // Touches inside the hover controller go to it, everything else to the player view.
    public boolean dispatchPlayerTouch(MotionEvent event) {
        if (useRootDispatch) {
            return binding.filmPlayerContainerRootView.dispatchTouchEvent(event);
        }
        // The hit rectangle is in the parent's coordinates. A touch inside it has its y shifted by
        // the hover view's top before dispatch, so the view sees its own coordinates. Example: a
        // top of 600 and a y of 650 arrive as y 50. The event object is changed in place, and x is
        // not shifted.
        if (hoverView != null) {
            hoverView.getHitRect(hitRect);
            if (hitRect.contains((int) event.getX(), (int) event.getY())) {
                event.setLocation(event.getX(), event.getY() - hoverView.getTop());
                return hoverView.dispatchTouchEvent(event);
            }
        }
        YoliLog.debug(TAG, "interceptedTouchEventToPlayerView filmPlayerView x:"
                + event.getX() + " y:" + event.getY());
        return binding.filmPlayerView.dispatchTouchEvent(event);
    }

    /**
     * The code takes the same path through stateObserver and onPlayerStateChanged as a player
     * state, so a plugin can consume it or it falls into the matching case.
     */
    public void showError(int errorCode) {
        YoliLog.info(TAG, "showError: " + errorCode);
        playModel.getDetailInfoHolder().setCacheSize(errorCode);
    }

    /**
     * Returns false while the playing value is unset.
     */
    @Override
    public boolean isPlaying() {
        if (playModel.getDetailInfoHolder().isPlaying().getValue() == null) {
            return false;
        }
        return playModel.getDetailInfoHolder().isPlaying().getValue();
    }

    /**
     * Each drag offset goes to the collapse plugin and, when a detail is loaded, to the fold
     * report.
     */
    public void onCollapseProgress(int dragOffset) {
        pluginService.getPlugin(CollapseListener.class).onSlide(dragOffset);
        VideoDetailBean videoDetailBean = playModel.getVideoDetailHolder().getVideoDetail().getValue();
        if (videoDetailBean != null) {
            FilmDetailReportManager.reportAutoFold(videoDetailBean, dragOffset);
        }
    }

    /**
     * In multi-window mode, any hover state is ended along with the full-screen change.
     */
    public void onFullScreenChanged(boolean fullScreen) {
        playModel.getVideoDetailHolder().setPlayerFullScreen(fullScreen);
        if (ResponsiveUtilsKt.isInMultiWindow(getActivity())) {
            if (hoverController != null) {
                hoverController.forceExitHover();
            }
        }
    }

    /**
     * Sends report event "2" through the player view's statistics, then installs a switch whose
     * isReportAll returns false for the reports that follow.
     */
    public void finish() {
        YoliLog.info(TAG, "finish");
        reportStatistics("2");
        binding.filmPlayerView.getPlayerStatisticsImpl().setReportSwitch(new PlayerStatisticsImpl.ReportSwitch() {
            @Override
            public boolean isReportAll() {
                return false;
            }
        });
    }

    /**
     * Takes the same steps as replay. With no detail loaded and a network available, the host
     * toggles full screen; with no network nothing happens. With a detail, the option listener
     * gets it again with argument 1, without the source check and retain reset that
     * onVideoDetailChanged performs.
     */
    public void retryPlayback() {
        VideoDetailBean videoDetailBean = playModel.getVideoDetailHolder().getVideoDetail().getValue();
        if (videoDetailBean == null) {
            if (NetworkUtils.isNetworkAvailable()) {
                if (hoverHost != null) {
                    hoverHost.toggleFullScreen();
                }
            }
            return;
        }
        pluginService.getPlugin(PluginOptionListener.class).onVideoDetailReady(videoDetailBean, 1);
    }

    public ViewGroup getRootView() {
        return binding != null ? binding.filmPlayerContainerRootView : null;
    }

    @Nullable
    @Override
    public ViewGroup getPluginContainer() {
        return binding != null ? binding.pluginContainer : null;
    }

    /**
     * The plugin sees the tap first. The trigger and source values "click" and "else" are then
     * stored in the player model.
     */
    public void onControlsTapped() {
        pluginService.getPlugin(ControlActionListener.class).onControlsTapped();
        playModel.getDetailInfoHolder().setTrigger("click");
        playModel.getDetailInfoHolder().setSource("else");
    }

    /**
     * Clicks are filtered by the same responsive-toast check as the small-window button before the
     * casting plugin is called.
     */
    public void startCasting() {
        if (ResponsiveToastUtilsKt.showResponsiveToast(getActivity())) {
            return;
        }
        if (pluginService == null) {
            return;
        }
        pluginService.getPlugin(PlayerEventCallback.class).startCasting();
    }

    /**
     * A null or empty list leaves the previous definitions in place. Otherwise each definition
     * becomes one player entity built from its level, in the same order.
     */
    public void setDefinitions(List<EpisodeBean.Definition> definitions) {
        if (definitions == null || definitions.size() == 0) {
            return;
        }
        List<PlayerDefinitionEntity> definitions4PlayerEntity = new ArrayList<>();
        for (int i = 0; i < definitions.size(); i++) {
            EpisodeBean.Definition definition = definitions.get(i);
            definitions4PlayerEntity.add(new PlayerDefinitionEntity(definition.level));
        }
        playModel.getDetailInfoHolder().setDefinitions(definitions4PlayerEntity);
    }

    /**
     * The player's ratio layout and the model both get the ratio, so readers of the model see the
     * value the view uses.
     */
    public void onAspectRatioChanged(float ratio) {
        binding.filmPlayerView.getVideoRatioLayout().setAspectRatio(ratio);
        playModel.getVideoDetailHolder().setAspectRatio(ratio);
    }

    /**
     * The parent fragment is preferred. The activity is tried only when there is no parent or the
     * parent is not a host.
     */
    @Override
    public void onAttach(@NonNull @NotNull Context context) {
        super.onAttach(context);
        if (getParentFragment() != null && getParentFragment() instanceof HoverModeHost) {
            hoverHost = (HoverModeHost) getParentFragment();
        } else if (requireActivity() instanceof HoverModeHost) {
            hoverHost = (HoverModeHost) requireActivity();
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        pluginService.getPlugin(PermissionResultHandler.class).onConfigurationChanged(newConfig);
    }

    /**
     * The order matters. The view models must exist before initParams writes into the play model.
     * The plugin service must exist before onCreateView hands it this context and the observers
     * start calling plugins.
     */
    @Override
    public void onCreate(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        exitTrack();
        YoliLog.info(TAG, "onCreate");
        initViewModels();
        initParams();
        registerPlugins();
    }

    /**
     * The binding is inflated first because each later step reads it. The plugin context is set
     * before the observers attach, and hover mode and the fold layout come last.
     */
    @Override
    public View onCreateView(
            @NonNull @NotNull LayoutInflater inflater,
            @Nullable @org.jetbrains.annotations.Nullable ViewGroup container,
            @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState
    ) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding = FilmDetailPlayerviewBinding.inflate(inflater, container, false);
        bindPlayerView(binding.filmPlayerView);
        pluginService.setPluginContext(this);
        initObserver();
        initHoverMode();
        postFoldLayout();
        return binding.getRoot();
    }

    /**
     * The lock is cleared and the player stopped if needed before the player view is destroyed.
     * The binding is dropped last, so getRootView and getPluginContainer return null after this.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        YoliLog.info(TAG, "onDestroy");
        onLockChanged(false);
        stopPlayerIfNeeded();
        binding.filmPlayerView.onDestroy();
        binding = null;
    }

    /**
     * Clearing the host lets the null-guarded callers skip hover work after detach.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        hoverHost = null;
    }

    /**
     * Acts only when there is a hover controller. The controller takes over orientation while the
     * device is unfolded, the screen is unlocked, and hover mode is left.
     */
    @Override
    public void onDeviceUiStateChanged() {
        if (hoverController != null) {
            hoverController.takeOverOrientation(!ResponsiveUtilsKt.isFolded(getActivity()));
            playModel.getVideoDetailHolder().setLockScreen(false);
            hoverController.forceExitHover();
        }
    }

    /**
     * Leaving multi-window while the host is in full screen turns the activity to landscape,
     * except on special-shaped devices.
     */
    @Override
    public void onMultiWindowModeChanged(boolean multiWindow) {
        pluginService.getPlugin(PlayerPluginFeatures.class).onMultiWindowChanged(multiWindow);
        if (!multiWindow && hoverHost.isFullScreen() && !ResponsiveUtilsKt.isSpecialShapedDevice()) {
            ScreenUtils3.setLandscape(requireActivity());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
        YoliLog.info(TAG, "onPause.this:" + this);
        // This unregistration pairs with the registration at the end of onResume.
        if (volumeReceiver != null) {
            SystemVolumeManager.INSTANCE.unregister(volumeReceiver);
        }
    }

    @Override
    public void onPictureInPictureModeChanged(boolean isInPictureInPictureMode) {
        // The model records the picture-in-picture state before the base class handles the change.
        playModel.getVideoDetailHolder().setInPip(isInPictureInPictureMode);
        super.onPictureInPictureModeChanged(isInPictureInPictureMode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        YoliLog.info(TAG, "onRequestPermissionsResult.requestCode: " + requestCode);
        pluginService.getPlugin(PermissionResultHandler.class).onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * A play status skipped in the background is replayed once, unless the activity is in
     * picture-in-picture. The volume receiver is registered afterwards.
     */
    @Override
    public void onResume() {
        super.onResume();
        YoliLog.info(TAG, "onResume isSkippedPlay:" + skippedPlay + " this:" + this);
        resumed = true;
        if (skippedPlay) {
            skippedPlay = false;
            if (!ServiceRouter.of(IPipManagerService.class).isActivityInPip(getActivity())) {
                pipStateObserver.onChanged(playModel.getPlayHolder().getPluginState().getValue());
            }
        }
        registerVolumeReceiver();
    }

    @Override
    public void onStart() {
        super.onStart();
        YoliLog.info(TAG, "onStart");
    }

    @Override
    public void onStop() {
        // Hover mode is left before the fragment stops, and playback is paused after the base
        // class has stopped.
        if (hoverController != null) {
            hoverController.forceExitHover();
        }
        super.onStop();
        pauseIfNeeded();
        YoliLog.info(TAG, "onStop");
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The offline check runs once the view exists, because showError writes into the model the
        // observers watch.
        checkOfflineNetwork();
    }

    /**
     * The player view's close click also calls this method.
     */
    public void onSettingsClick() {
        if (pluginService == null) {
            return;
        }
        pluginService.getPlugin(PluginLifecycleCallback.class).onRefreshRequested();
    }

    public void flushPlayerStatistics() {
        // Does nothing unless the player view is a FilmPlayerView.
        if (getPlayerView() == null || !(getPlayerView() instanceof FilmPlayerView)) {
            return;
        }
        ((FilmPlayerView) getPlayerView()).flushStatistics();
    }

    public void onProgressDrag(int progress) {
        if (pluginService == null) {
            return;
        }
        pluginService.getPlugin(PluginLifecycleCallback.class).onProgressChanged(progress);
    }

    /**
     * Plugin replay requests arrive here through the listener set in registerPlugins. It takes the
     * same steps as retryPlayback.
     */
    public void replay() {
        VideoDetailBean videoDetailBean = playModel.getVideoDetailHolder().getVideoDetail().getValue();
        if (videoDetailBean == null) {
            if (NetworkUtils.isNetworkAvailable()) {
                if (hoverHost != null) {
                    hoverHost.toggleFullScreen();
                }
            }
            return;
        }
        pluginService.getPlugin(PluginOptionListener.class).onVideoDetailReady(videoDetailBean, 1);
    }

    /**
     * The guards run in order: the responsive-toast check, the network, a loaded detail, its
     * metadata, then the feature-video check. A failed feature-video check shows a toast and
     * reports the event. The dialog height comes from the host, or from the hover-mode bean in
     * full-screen hover mode. The vid and title come from the first video.
     */
    public void startDownload(String moduleType) {
        YoliLog.info(TAG, "[backEvent] onDownloadClick");
        if (ResponsiveToastUtilsKt.showResponsiveToast(getActivity())) {
            return;
        }
        if (!APIExtendKt.isNetworkConnected()) {
            ToastUtils.showToastMessage(AppContextHolder.getInstance().getContext().getResources().getString(R.string.error_no_network));
            return;
        }

        VideoDetailBean videoDetailBean = playModel.getVideoDetailHolder().getVideoDetail().getValue();
        if (videoDetailBean == null) {
            YoliLog.warn(TAG, "[backEvent] videoDetailBean is null");
            return;
        }
        VideoDetailBean.MetadataBean mDetailMetaData = videoDetailBean.getMetadata();
        if (mDetailMetaData == null) {
            YoliLog.warn(TAG, "[backEvent] metadata is null");
            return;
        }
        String businessId = BusChannelUtils.mapBusType(videoDetailBean.getSourceType());
        YoliLog.info(TAG, "onDownloadClick businessId:" + businessId);
        if (!DetailCommonUtilsKt.isBusFeatureVideo(businessId, videoDetailBean)) {
            ToastUtils.showToastRes(R.string.support_canvas_video_only);
            reportDownloadEvent(moduleType, videoDetailBean);
            return;
        }
        int dialogHeight = hoverHost.getDialogHeight();
        if (isFullScreen() && HoverModeUtils.isHoverModeEnable()) {
            dialogHeight = HoverModeUtils.getHeightByHoverModeBean(playModel.getVideoDetailHolder().getHoverMode().getValue());
        }
        final DownloadDialogArgs downloadDialogArgs = new DownloadDialogArgs();
        downloadDialogArgs.setVid(videoDetailBean.getVideos().get(0).getMetadata().getVid());
        downloadDialogArgs.setSid(mDetailMetaData.getSid());
        downloadDialogArgs.setVidTitle(videoDetailBean.getVideos().get(0).getMetadata().getTitle());
        downloadDialogArgs.setPageId("100004");
        downloadDialogArgs.setDialogHeight(dialogHeight);
        downloadDialogArgs.setFullScreen(isFullScreen());
        downloadDialogArgs.setLandscape(ScreenUtils3.isLandscape());
        // No download request is sent once the fragment's state has been saved.
        if (!isStateSaved()) {
            pluginService.getPlugin(PlayerEventCallback.class).onDownloadClick(downloadDialogArgs, moduleType);
        }
    }

    /**
     * The resolution is stored as the current definition before the detail is set. Setting the
     * detail then reaches onVideoDetailChanged through videoDetailObserver.
     */
    @Override
    public void onVideoDetailLoaded(VideoDetailBean videoDetailBean) {
        playModel.getDetailInfoHolder().setCurrentDefinition(videoDetailBean.getResolution());
        playModel.getVideoDetailHolder().setVideoDetail(videoDetailBean);
    }

    /**
     * A zero total first folds in the current stretch since the last start mark, while playing.
     */
    public long getTotalPlayMillis() {
        if (totalPlayMillis == 0 && isPlaying()) {
            accumulatePlayTime();
        }
        return totalPlayMillis;
    }

    /**
     * This inner class reads the enclosing fragment's play model. It is registered in onResume and
     * removed in onPause.
     */
    public class VolumeChangeReceiver extends SystemVolumeManager.VolumeListener {
        @Override
        public void onVolumeChanged(int maxVolume, int currentVolume, boolean isMute) {
            // The current volume is scaled by 16 before it is posted, so 3 becomes 48. Nothing is
            // posted while the model reports mute.
            int level = currentVolume * 16;
            if (playModel != null) {
                if (!playModel.getVideoDetailHolder().getMuted().getValue()) {
                    YoliLog.info(TAG, "onReceive currentVolume = " + level);
                    playModel.getVideoDetailHolder().setPlayerEvent(new VolumeBean(level, false));
                }
            }
        }
    }

    private void applyFoldLayout() {
        // Runs only from postFoldLayout's runnable, on fold devices.
        binding.filmPlayerContainerRootView.loadLayoutDescription(R.xml.detail_fold_layout_description);
    }

    private void onStrategyChanged(Boolean strategy) {
        // The strategy flag goes to the event plugin as it is.
        pluginService.getPlugin(PlayerEventCallback.class).onStrategy(strategy);
    }

    private void onBufferingChanged(Boolean buffer) {
        // The buffering flag decides the progress bar's visibility in the plugin.
        pluginService.getPlugin(PlayerEventCallback.class).onProgressBarVisibility(buffer);
    }

    private void onScaleChanged(Boolean scale) {
        pluginService.getPlugin(PlayerEventCallback.class).onScaleSwitchClick(scale);
    }

    private void onPluginFlagChanged(Boolean pluginFlag) {
        // The flag value itself is not passed; the plugin only learns that the pending flag
        // changed.
        pluginService.getPlugin(PluginFlagQuery.class).onFlagChanged();
    }

    private void onProgressChanged(Long duration) {
        // Receives the duration values from the detail info holder.
        pluginService.getPlugin(PlayProgressListener.class).onDurationChanged(duration);
    }

    private void onControlsVisibleChanged(Boolean playing) {
        // Receives the isPlaying values, which also feed hoverEnabledObserver.
        pluginService.getPlugin(PlayProgressListener.class).onPlayingChanged(playing);
    }

    private void onFullScreenLayoutChanged(Boolean fullScreen) {
        pluginService.getPlugin(PlayerPluginFeatures.class).onFullScreenChange(fullScreen);
    }

    private void onPlayerEventChanged(PlayerEvent playerEvent) {
        pluginService.getPlugin(PlayVideoListener.class).onPlayerEvent(playerEvent);
    }

    private void onProgressTick(Long bufferPercent) {
        // Receives the values from the current-position LiveData.
        pluginService.getPlugin(PlayProgressListener.class).onProgressTick(bufferPercent);
    }

    private void onFeatureChanged(Boolean seeking) {
        // Receives the isSeeking values.
        pluginService.getPlugin(PlayerFeatureCallback.class).onFeatureChanged(seeking);
    }

    private void resetPlayTime() {
        // Only the total is zeroed; the start mark stays as it was.
        totalPlayMillis = 0;
    }

    public void setOfflineViewType(boolean offlineViewType) {
        playModel.getVideoDetailHolder().setOfflineViewType(offlineViewType);
    }

    @Override
    public void onLockChanged(boolean lock) {
        // onDestroy also calls this with false, so the lock does not outlive the fragment.
        playModel.getVideoDetailHolder().setLockScreen(lock);
    }

    @Override
    public void onBrightnessChanged(float brightness) {
        playModel.getVideoDetailHolder().setBrightness(brightness);
    }

    @Override
    public ControlPanel getControlPanel() {
        // Every instance returns the same singleton panel, which pauseIfNeeded, stopPlayerIfNeeded
        // and the player controls use.
        return PlayControlPanel.getInstance();
    }

    public void onCollapseEnd() {
        pluginService.getPlugin(CollapseListener.class).onCollapseEnd();
    }

    /**
     * The host's collapsing-toolbar state (0 collapsed, 1 and 2 on the way, 3 expanded): the
     * collapse plugin sets the player view's display mode from it, and the collapsed flag follows
     * state 0.
     */
    @Override
    public void onScreenModeChanged(int screenMode) {
        pluginService.getPlugin(CollapseListener.class).onCollapsingToolbarLayoutStateChange(screenMode);
        // setCollapsed writes isCollapsed, which collapseObserver watches, so onCollapseChanged
        // then forwards the flag to the play plugin and reports the page.
        playModel.getDetailInfoHolder().setCollapsed(screenMode == 0);
    }

    /**
     * The host's toolbar play button, shown while the play area is collapsed.
     */
    public void playFromToolbar() {
        pluginService.getPlugin(CollapseListener.class).onClickToolBarPlayBtn();
    }

    /**
     * A tap on the danmu text next to the switch opens the danmu publish box.
     */
    public void onDanMuSwitchClick() {
        pluginService.getPlugin(PlayerEventCallback.class).onDanMuPublishClick();
    }

    public void onDanMuStateChanged(int state) {
        pluginService.getPlugin(PlayerEventCallback.class).onDanMuSwitchChange(state);
    }

    /**
     * The system bars' visibility in multi-window; the plugins lay their views out around them.
     */
    public void setStatusBarVisible(boolean visible) {
        if (visible) {
            pluginService.getPlugin(PlayerPluginFeatures.class).onNavigationBarShow();
        } else {
            pluginService.getPlugin(PlayerPluginFeatures.class).onNavigationBarHide();
        }
    }

    public void stopPlayback() {
        // A null player is skipped.
        MediaPlayer2 player = getControlPanel().getPlayer();
        if (player != null) {
            player.stop();
        }
    }

    public void resumePlay() {
        // A null player is skipped.
        MediaPlayer2 player = getControlPanel().getPlayer();
        if (player != null) {
            player.resume();
        }
    }

    /**
     * A new intent opens another film in the same page: the play-time total starts again and the
     * report info follows the page's new source info.
     */
    public void onNewIntent(Bundle intent) {
        resetPlayTime();
        playModel.setSourcePageInfoEntity(viewModel.getSourcePageInfo().sourcePageInfo);
    }

    @Override
    public void setMuted(boolean mute) {
        playModel.getVideoDetailHolder().setMuted(mute);
    }

    public void onSaveState(Bundle outState) {
        // Only the tablet download dialog is handled; nothing is written into the bundle.
        dismissDownloadPanelIfTablet();
    }

    @Override
    public ViewModelStoreOwner getViewModelStoreOwner() {
        // Returns the same owner that initViewModels uses, so views given this owner find the
        // fragment's models.
        return getParentFragment() == null ? this : getParentFragment();
    }

    @Override
    public Fragment getFragment() {
        return this;
    }

    @NonNull
    @Override
    public Object getLaunchTimeRecordPage() {
        // The launch-time record page is the host activity, which is null once the fragment is
        // detached.
        return getActivity();
    }

    @Override
    public PlayerContainer getPlayerView() {
        return binding.filmPlayerView;
    }

    public void onPlayNextRequested() {
        pluginService.getPlugin(PluginRetainCallback.class).onPlayNextRequested();
    }

    public void setJumpText(String uri) {
        // The value is only stored here. It reaches the detail at the next play-status dispatch.
        jumpText = uri;
    }

    public void reportStatistics(String reportEvent) {
        binding.filmPlayerView.getPlayerStatisticsImpl().changePlayer(reportEvent, null);
    }

    @Override
    public void onKeyDown(int keyCode, KeyEvent event) {
        pluginService.getPlugin(PluginKeyListener.class).onKeyDown(keyCode, event);
    }

    @Override
    public void onWindowTypeChange(
            boolean isUpdate,
            @NonNull UIConfig.WindowType windowType,
            @NonNull WindowSplitType windowSplitType
    ) {
        // Only the window type is forwarded; the update flag and the split type are not.
        pluginService.getPlugin(PlayerPluginFeatures.class).onWindowTypeChange(windowType);
    }

    public String getJumpText() {
        return jumpText;
    }

    public FilmPlayerModel getPlayerModel() {
        // Returns the detail info holder, the same object whose LiveData the state and progress
        // observers watch.
        return playModel.getDetailInfoHolder();
    }

    public VideoDetailBean getVideoDetail() {
        // Returns null until a detail has been set.
        return playModel.getVideoDetailHolder().getVideoDetail().getValue();
    }
}
