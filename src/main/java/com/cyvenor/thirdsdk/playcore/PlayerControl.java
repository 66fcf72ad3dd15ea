/*
 * Runs one playback session of a video player view: on-demand video by id, live streams, and local
 * files, plus the pre-roll ad shown before content. Work moves through numbered steps. startPlayer
 * or startLive begins the chain, and each helper loader calls back through playerCallback.onStep
 * with the next step number, which enterPlayerStep routes to a requestX or change method. All
 * loaders, and this class, read and write one shared PlaybackState2 object. init creates that
 * object, so init must run before any start, seek or state query. Player events come back through
 * small adapter classes that hold this controller only by weak reference. stop, exitPlay, release
 * and releaseAsync undo progressively more of that setup.
 */
package com.cyvenor.thirdsdk.playcore;

import android.app.Activity;
import android.content.Context;
import android.database.ContentObserver;
import android.media.AudioManager;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import com.rallerel.imgo.b.PlaySession;
import com.rallerel.imgo.log.Logger2;
import com.rallerel.imgo.log.logger.LogEntry;
import com.rallerel.imgo.net.NetworkMonitor;
import com.rallerel.imgo.net.entity.PlayerAuthDataEntity;
import com.rallerel.imgo.net.entity.PlayerAuthRouterEntity;
import com.rallerel.imgo.util.AppInfo2;
import com.rallerel.imgo.util.LaunchTime;
import com.rallerel.imgo.util.PreferencesUtil;
import com.rallerel.media.report.ReportParams;
import com.teltenix.ssp.PreRollVideoAd;
import com.cyvenor.ssp.PairCallback;
import com.cyvenor.ssp.PlayStatHelper;
import com.cyvenor.ssp.authbase.MgSspAccountCallback;
import com.cyvenor.ssp.authbase.MgSspVipCallback;
import com.cyvenor.task.HttpTask;
import com.cyvenor.thirdsdk.datareport.VideoSDKReport;
import com.cyvenor.thirdsdk.playcore.ad.LivePlayerController;
import com.cyvenor.thirdsdk.playcore.ad.LiveSourceLoader;
import com.cyvenor.thirdsdk.playcore.ad.LocalPlaySourceLoader;
import com.cyvenor.thirdsdk.playcore.ad.PlayUrlRequester;
import com.cyvenor.thirdsdk.playcore.ad.PlayUrlResolver;
import com.cyvenor.thirdsdk.playcore.ad.PlayerAuthLoader;
import com.cyvenor.thirdsdk.playcore.ad.PlayerController2;
import com.cyvenor.thirdsdk.playcore.ad.PlayerListenerHolder;
import com.cyvenor.thirdsdk.playcore.ad.PreRollAdController;
import com.cyvenor.thirdsdk.playcore.callback.MgtvPlayerListener;
import com.cyvenor.thirdsdk.playcore.callback.PlayerListener;
import com.cyvenor.thirdsdk.playcore.network.NetStatusListener;
import com.cyvenor.thirdsdk.playcore.utils.DefinitionUtils;
import com.cyvenor.thirdsdk.playcore.view.ImgoPlayerView;
import com.cyvenor.thirdsdk.playcore.view.MgtvPlayerView;
import com.cyvenor.thirdsdk.playcore.view.ScreenOrientationContainer;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;

public class PlayerControl implements MgtvPlayer {

    /**
     * Log tag passed to every Logger2 call here and in the static adapters below.
     */
    private static final String TAG = "d";

    private Context context;

    private MgtvPlayerView playerView;

    /**
     * Shared session state that init creates and hands to every loader. Most public methods
     * dereference it without a null check, so they need init to have run first.
     */
    private PlaybackState2 playerData;
    private String vid;
    private String sourceUrl;
    private String liveId;
    private String secondaryId;
    private String sourceType;

    /**
     * The nine helpers below are built in init. Each gets the same playerData and playerView and
     * reports through playerCallback. exitPlay and the release methods null most of them, after
     * which the matching step methods become no-ops.
     */
    private LocalPlaySourceLoader playManager;
    private PlayerAuthLoader sourceManager;
    private PlayUrlResolver urlManager;
    private LiveSourceLoader liveManager;
    private PreRollAdController adManager;
    private LivePlayerController liveVideoManager;
    private PlayerController2 videoManager;
    private PlayUrlRequester definitionManager;
    private PlayerListenerHolder adStopManager;

    /**
     * Set by handleNetStatus when a network change of type 2 pauses content while not stopped. A
     * later change to type 0 or 1 clears it and calls play. startPlayer also clears it so an old
     * session cannot auto-resume.
     */
    public boolean netPaused; //是否因为网络变化暂停

    /**
     * Registered by init on the application content resolver. exitPlay, release and releaseAsync
     * unregister it.
     */
    public SettingsObserver settingsObserver;

    /**
     * Receives the music-stream volume from readVolume, and only when it differs from lastVolume.
     */
    public VolumeChangeListener volumeListener;
    /**
     * Receives orientation changes forwarded by the container listener installed in init. The
     * field is read when the event arrives, so it can be set before or after init.
     */
    private OrientationListener serviceCallback;
    private MgtvPlayerListener.AuthResultListener authResultListener;
    private MgtvPlayerListener.VideoListener videoListener;
    private MgtvPlayerListener.ErrorListener errorListener;
    /**
     * Target of the PlaybackState2 listener built in init. While it is null, that listener reports
     * width and height as 0 and drops status changes.
     */
    private PlayerStatusListener playerInfoProvider;

    private Activity activity;

    private boolean preloadFlag;
    /**
     * True after stop, exitPlay, onActivityStop or onActivityStart(false). Cleared by start, play
     * and startPlayer. handleNetStatus reads it to decide whether a network pause should later
     * auto-resume.
     */
    private boolean stopped;
    /**
     * Set by stop and exitPlay; cleared by init, start, play and resume. While it is true,
     * handleNetStatus ignores network changes.
     */
    private boolean stopRequested;
    /**
     * True between onBackground and onForeground. It stops a reconnect from calling play while the
     * app is in the background.
     */
    private boolean backgrounded;
    /**
     * Set when stop or exitPlay found content playing. The next "not playing" report from the
     * player, or from the ad, is then turned once into onVideoStopped instead of onVideoPaused.
     */
    private boolean resumeAfterStop = false;
    /**
     * Last content playing state passed to handleUpdateStatus, so repeated reports of the same
     * state are dropped.
     */
    private boolean playing = false;
    /**
     * Last ad playing state passed to handlePlayStatus, used the same way to drop duplicate ad
     * status reports.
     */
    private boolean adStarted = false;
    /**
     * When true, handleVideoPause and handleUpdateStatus do not send onVideoPaused. stop sets it
     * after sending onVideoStopped directly. Starting playback, the first frame and render start
     * clear it.
     */
    private boolean pausedFlag = false;
    /**
     * Starts at -1, so the first volume read after registration is reported for any non-negative
     * volume.
     */
    private int lastVolume = -1;
    /**
     * Pending seek position in ms, or -1 for none. seekTo sets it, and the next VOD tick checks it
     * against the real position and clears it.
     */
    private int seekTarget = -1;
    /**
     * Start of the current stage. Several stages reset it, so each LaunchTime cost covers one
     * stage only.
     */
    private long startTimeMillis;
    /**
     * Wraps playerView. The constructor adds the view into it, and getPlayerView returns this
     * container, so callers should embed the container and not playerView.
     */
    private ScreenOrientationContainer orientationContainer;

    //---------------------------------------------------------------------回调监听器------------------------------------

    private PlayerEventCallback playerCallback = new PlayerEventCallback() {
        @Override
        public void onStep(int step) {
            enterPlayerStep(step);
        }

        @Override
        public void onError(String code, String message) {
            Logger2.error(TAG, "onerror:" + code + " ms " + message, true);
            // Cases without break fall through. The first eleven codes are reported as play errors
            // and then, like 110102, go to authResultListener. The 120100 group is reported and
            // then, like 130105 to 130108, goes to errorListener.
            switch (code) {
                case "100016":
                case "110101":
                case "110103":
                case "110104":
                case "110105":
                case "110106":
                case "110107":
                case "110110":
                case "170001":
                case "170002":
                case "170003":
                    VideoSDKReport.getInstance().reportPlayError("1", code);
                // 110102 itself only notifies authResultListener and is not reported here.
                case "110102":
                    if (authResultListener != null) {
                        authResultListener.onAuthResult(code, message);
                    }
                    break;
                case "110108":
                    // 110108 notifies the auth listener with the fixed code and is also reported,
                    // unlike 110102.
                    if (authResultListener != null) {
                        authResultListener.onAuthResult("110108", message);
                    }
                    VideoSDKReport.getInstance().reportPlayError("1", code);
                    break;
                case "120100":
                case "120101":
                case "150501":
                case "150502":
                case "150503":
                    VideoSDKReport.getInstance().reportPlayError("1", code);
                case "130105":
                case "130106":
                case "130107":
                case "130108":
                    // Errors are held back from errorListener while a live definition change is
                    // running. In that case handleVideoError tells videoListener "0103" instead.
                    if (!playerData.isChangingLiveDefinition && errorListener != null) {
                        errorListener.onError(code);
                    }
                    break;
                case "130101":
                case "170005":
                    if (videoListener != null) {
                        videoListener.onVideoDefinitionChanged("0104");
                    }
                    break;
                case "130104":
                    // 130104 only resets the definition requester's state. No listener is told.
                    if (definitionManager != null) {
                        definitionManager.resetState();
                    }
                    break;
                case "170004":
                    if (videoListener != null) {
                        videoListener.onVideoDefinitionChanged("0103");
                    }
                    break;
                case "199999":
                    if (authResultListener != null) {
                        // 199999 passes the loader message as both the code and the message of the
                        // auth result.
                        authResultListener.onAuthResult(message, message);
                    }
                    break;
                default:
                    break;
            }
            // Every error clears the change-definition flag. Otherwise a later prepare or render
            // would be treated as a definition switch and skip the normal prepare and start
            // callbacks.
            if (playerView != null && playerView.getVideoPlayer() != null) {
                playerView.getVideoPlayer().setIsChangeDefinition(false);
            }
        }

        @Override
        public void onReplay() {
            // Replays only when the player has not reached completion. It saves the current
            // position under vid, then reruns the whole pipeline through startPlayer with the same
            // ids.
            if (playerView != null && playerView.getVideoPlayer() != null && !playerView.getVideoPlayer().isCompletion()) {
                DefinitionUtils.savePosition(vid, playerView.getVideoPlayer().getCurrentPosition());
                startPlayer(vid, secondaryId);
            }
        }

        @Override
        public void onBufferChanged(int percent) {

        }

        @Override
        public boolean isFullScreenCheck() {
            // Reports the orientation container's full-screen state to the loaders.
            return PlayerControl.this.isFullScreen();
        }
    };

    /**
     * Only wires the view into the orientation container. playerData and all loaders are created
     * later by init.
     */
    public PlayerControl(Context context, MgtvPlayerView playerView) {
        this.context = context;
        this.playerView = playerView;
        this.orientationContainer = new ScreenOrientationContainer(context);
        this.orientationContainer.addView(this.playerView);
    }

    /**
     * Maps step numbers from loaders and internal callers to stage methods, and ignores unknown
     * numbers. The timing hand-offs assume VOD runs 0, 1, 2, 3: requestAdSource closes slot 0
     * opened by requestSource, and requestVideo closes slot 1 opened by requestUrl. Live uses 8
     * then 9.
     */
    private void enterPlayerStep(int step) {
        Logger2.debug(TAG, "enterPlayerStep:" + step, true);
        switch (step) {
            case 0:
                System.out.println("pvs enterPlayerStep controlGetSource ");
                requestSource();
                break;
            case 1:
                requestAdSource();
                break;
            case 2:
                requestUrl();
                break;
            case 3:
                requestVideo();
                break;
            case 4:
                changeDefinitionAsync();
                break;
            case 5:
                changeVideoDefinitionAsync();
                break;
            case 6:
                changeUrlDefinition();
                break;
            case 7:
                onAdComplete();
                break;
            case 8:
                requestLiveSource();
                break;
            case 9:
                requestLiveVideo();
                break;
            case 10:
                Logger2.debug(TAG, "PAUSE_VIDEO pause", true);
                pause();
                break;
            case 11:
                onVideoCompletion();
                break;
            default:
                break;
        }
    }


    /**
     * 请求播放源
     */
    private void requestSource() {
        // Each stage resets startTimeMillis, so the LaunchTime costs measure one stage each,
        // not the time since playback began.
        startTimeMillis = System.currentTimeMillis();
        Logger2.debug(TAG, "controlGetSource", true);
        // Opens timing slots 0, 5 and 6. Slot 0 is closed in requestAdSource, slot 5 when content
        // is prepared after the ad, and slot 6 by the first-frame info event in handleInfo.
        playerData.startTiming(0, 5, 6);
        // Each stage entry submits a LogEntry tagged with the current PlaySession id, so the
        // stages of one session can be grouped.
        new LogEntry.Builder()
                .setFlag(true)
                .setCategory(getClass().getSimpleName())
                .setAction("controlGetSource")
                .setModule("01")
                .setSequence(PlaySession.getInstance().sessionId)
                .build()
                .submit();

        // After exitPlay or a release, sourceManager is null and step 0 does nothing.
        if (sourceManager != null)
            sourceManager.requestSource(context, vid, "");
    }

    /**
     * 请求直播源
     */
    private void requestLiveSource() {
        // The live path opens no timing slots. It only restarts startTimeMillis.
        Logger2.debug(TAG, "controlLiveGetSource", true);
        startTimeMillis = System.currentTimeMillis();
        new LogEntry.Builder()
                .setFlag(true)
                .setCategory(getClass().getSimpleName())
                .setAction("controlLiveGetSource")
                .setModule("01")
                .setSequence(PlaySession.getInstance().sessionId)
                .build()
                .submit();

        if (liveManager != null)
            liveManager.requestSource(liveId, secondaryId);
    }

    /**
     * 请求广告
     */
    private void requestAdSource() {
        // Time from requestSource to the ad stage. For example, a source request at 1000 ms and
        // step 1 at 1350 ms give sourceCost 350.
        LaunchTime.sourceCost = System.currentTimeMillis() - startTimeMillis;
        Logger2.debug(TAG, "controlGetAd", true);
        // Closes slot 0 and opens slot 4. handleRenderStart reports slot 4 as the ad time.
        playerData.endTiming(new int[]{0});
        playerData.startTiming(new int[]{4});
        Logger2.debug(TAG, "请求一层耗时--------------：" + String.valueOf(playerData.getElapsedTime(0)) + "ms", true);

        if (adManager != null) {
            // The ad controller gets sourceType again because setPlayFrom may have changed it
            // after init.
            adManager.setFromTag(sourceType);
            adManager.playAd2();
        }
    }

    /**
     * 请求直播源视频
     */
    private void requestLiveVideo() {
        Logger2.debug(TAG, "controlLiveGetVideo", true);
        startTimeMillis = System.currentTimeMillis();

        // Also used by resume to restart a "live" source instead of resuming the old stream.
        if (liveVideoManager != null)
            liveVideoManager.startPlayback();
    }

    /**
     * 请求url地址
     */
    private void requestUrl() {
        // Besides step 2, doErrorRetry calls this directly to fetch a fresh url after a playback
        // error.
        Logger2.debug(TAG, "controlGetUrl", true);
        startTimeMillis = System.currentTimeMillis();
        // Slot 1 stays open until requestVideo and is reported on first render as the second-layer
        // time, with the retry count added when there were retries.
        playerData.startTiming(new int[]{1});

        if (urlManager != null)
            urlManager.play();
    }

    /**
     * 请求视频地址
     */
    private void requestVideo() {
        // When skipUrlCost is set, urlCost is stored as -1 instead of a measured time.
        if (playerData.skipUrlCost) {
            LaunchTime.urlCost = -1L;
        } else {
            // Measured from requestUrl. For example, a url stage started at 2000 ms and ending at
            // 2400 ms gives urlCost 400.
            LaunchTime.urlCost = System.currentTimeMillis() - startTimeMillis;
        }

        startTimeMillis = System.currentTimeMillis();
        Logger2.debug(TAG, "controlGetVideo", true);
        // Closes slot 1 and opens slot 2. handlePrepared closes slot 2 and reports it as the
        // third-layer time.
        playerData.endTiming(new int[]{1});
        playerData.startTiming(new int[]{2});
        Logger2.debug(TAG, "请求二层耗时--------------：" + String.valueOf(playerData.getElapsedTime(1)) + "ms,------重试次数：" + playerData.retryCount, true);

        if (videoManager != null) {
            videoManager.play();
        }
    }

    /**
     * 初始化播放器事件监听器
     */
    private void bindPlayerListeners() {
        // Every start method calls this, so the player's listeners are replaced for each session.
        // Each adapter holds this controller weakly, so the player does not keep it alive.
        // adManager must already exist, so this needs init.
        if (playerView == null || playerView.getVideoPlayer() == null) {
            return;
        }
        Logger2.debug(TAG, "initVideoLinstener", true);
        playerView.getVideoPlayer().setOnStartListener(new StartListenerAdapter(this));
        playerView.getVideoPlayer().setOnPauseListener(new PauseListenerAdapter(this));
        playerView.getVideoPlayer().setOnPreparedListener(new PreparedListenerAdapter(this));
        playerView.getVideoPlayer().setOnErrorListener(new ErrorListenerAdapter(this));
        playerView.getVideoPlayer().setOnCompletionListener(new CompletionListenerAdapter(this));
        playerView.getVideoPlayer().setOnBufferListener(new BufferListenerAdapter(this));
        playerView.getVideoPlayer().setOnSeekCompleteListener(new SeekCompleteListenerAdapter(this));
        playerView.getVideoPlayer().setOnInfoListener(new InfoListenerAdapter(this));
        playerView.getVideoPlayer().setOnEventInfoListener(new EventInfoListenerAdapter(this));
        // Ticks every 1000 ms. TickListenerAdapter passes the same 1000 to VideoSDKReport.onTick.
        playerView.getVideoPlayer().setOnTickListener(new TickListenerAdapter(this), 1000);
        playerView.getVideoPlayer().setOnWarningListener(new WarningListenerAdapter(this));
        playerView.getVideoPlayer().setOnChangeSourceListener(new ChangeSourceListenerAdapter(this));
        playerView.getVideoPlayer().setOnNetStatusChangedListener(new NetStatusListenerAdapter(this));
        playerView.getVideoPlayer().setOnUpdateStatusListener(new UpdateStatusListenerAdapter(this));
        playerView.getVideoPlayer().setOnVideoSizeChangedListener(new VideoSizeListenerAdapter(this));
        adManager.setAdUpdateStatusListener(new AdUpdateStatusListenerAdapter(this));
    }

    /**
     * 注册系统设置监听，用于获取音量变化
     */
    private void registerSettingsObserver() {
        // Any earlier observer is unregistered first so repeated init calls do not stack
        // observers. Failures of either call are ignored.
        if (settingsObserver != null) {
            try {
                context.getApplicationContext().getContentResolver().unregisterContentObserver(settingsObserver);
            } catch (Exception e) {
            }
        }
        // new Handler() binds to the calling thread's Looper, so this must run on a thread that
        // has one, normally the main thread.
        settingsObserver = new SettingsObserver(new Handler(), this);
        try {
            // Observes all of Settings.System with descendants. Any system setting change runs
            // readVolume, which then filters by comparing volumes.
            context.getApplicationContext().getContentResolver().registerContentObserver(Settings.System.CONTENT_URI, true, settingsObserver);
        } catch (Exception e) {
        }
    }

    /**
     * Reads the music-stream volume and reports it only when it changed. For example, with
     * lastVolume 5, a read of 5 is silent and a read of 7 calls the listener with 7. The value is
     * stored either way.
     */
    private void readVolume() {
        try {
            AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            int v = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            if (volumeListener != null && isVolumeChanged(v)) {
                volumeListener.onVolumeChangePorcess(v);
            }
            lastVolume = v;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private boolean isVolumeChanged(int volumeValue) {
        return lastVolume != volumeValue;
    }

    /**
     * Step 7, run when the pre-roll ad finishes. It switches playerData to screenMode 2, which
     * play, resume, isPlaying and the size getters treat as content mode, then starts live video
     * or finishes the VOD start.
     */
    private void onAdComplete() {
        Logger2.debug(TAG, "controlAdCompleteNotify", true);
        if (null == playerData) {
            return;
        }
        playerData.screenMode = 2;

        if (playerData.isLive) {
            enterPlayerStep(9);//走直播
        } else {
            System.out.println("isVideoPrepare  controlAdNotify  " + playerData.isVideoPrepared + " isback " + playerData.isContentComplete);
            if (playerData.isVideoPrepared) {
                //正片prepare完成，广告结束
                playerData.isPaused = false;
                // The prepare callback is sent unless the content has already completed and
                // isAuthed is also set.
                if (!playerData.isContentComplete || !playerData.isAuthed) {
                    if (null != videoListener) {
                        videoListener.onVideoPrepare();
                        VideoSDKReport.getInstance().setAutoPlayStarted(true);
                        playerData.endTiming(new int[]{5});
                        Logger2.debug(TAG, "controlAdCompleteNotify:一层到prepare耗时---：" + String.valueOf(playerData.getElapsedTime(5)) + "ms", true);
                    }
                    // Auto-play is skipped during a definition change because handlePrepared calls
                    // play itself in that case.
                    if (playerData.isAutoPlay) {
                        if (playerView != null && playerView.getVideoPlayer() != null
                                && !playerView.getVideoPlayer().getIsChangeDefinition()) {
                            play();
                            Logger2.debug(TAG, "controlAdCompleteNotify():play", true);
                            // Opens slots 3 and 8. Slot 3 is closed at the first frame and
                            // reported as prepare-to-render time; slot 8 is closed by info event
                            // 9.
                            playerData.startTiming(new int[]{3, 8});
                        }
                    }
                }
            } else {
                //正片prepare未完成，广告结束
                playerData.isPaused = true;
                playerData.setPlayerStatus(5);
            }
        }

    }

    /**
     * Step 4: asks the requester to switch to the router entry changeDefinition stored in
     * selectedDefinition.
     */
    private void changeDefinitionAsync() {
        Logger2.debug(TAG, "controlAsyncChangeDefination", true);
        if (definitionManager != null)
            definitionManager.switchDefinition(playerData.selectedDefinition);
    }

    /**
     * Step 5: changes the definition using playerData.liveUrl.
     */
    private void changeVideoDefinitionAsync() {
        Logger2.debug(TAG, "controlAsyncVideoChangeDefination", true);
        if (videoManager != null)
            videoManager.changeDefinition(playerData.liveUrl);
    }

    /**
     * Step 6 is the non-async switch. It passes whether the current page type has its switch
     * turned on.
     */
    private void changeUrlDefinition() {
        Logger2.debug(TAG, "controlUrlChangeDefination", true);
        if (urlManager != null)
            urlManager.changeDefinition(isPlayableSource(), playerData.selectedDefinition);
    }

    /**
     * Matches sourceType case-insensitively against four page types and returns that type's
     * AppInfo2 switch. For example, "VOD" reads isVodSwitchOn. Any other value, including null,
     * gives false.
     */
    private boolean isPlayableSource() {

        if ("vod".equalsIgnoreCase(sourceType)) {
            return AppInfo2.isVodSwitchOn();
        } else if ("card".equalsIgnoreCase(sourceType)) {
            return AppInfo2.isCardSwitchOn();
        } else if ("immersion".equalsIgnoreCase(sourceType)) {
            return AppInfo2.isImmersionSwitchOn();
        } else if ("detail".equalsIgnoreCase(sourceType)) {
            return AppInfo2.isDetailSwitchOn();
        }
        else {
            return false;
        }
    }

    /**
     * Every adapter below follows one pattern. It extends WeakPlayerListener, checks that the
     * controller is still reachable through ref, and forwards the event to one private handler.
     * Events that arrive after the controller is collected are dropped.
     */
    public static class BufferListenerAdapter extends WeakPlayerListener<PlayerControl> implements PlayerListener.OnBufferListener {

        public BufferListenerAdapter(PlayerControl control) {
            super(control);
        }

        @Override
        public void onStartBuffer(int type) {
            if (ref.get() != null) {
                ref.get().handleStartBuffer(type);
            }
        }

        @Override
        public void onEndBuffer(int type) {
            if (ref.get() != null) {
                ref.get().handleEndBuffer(type);
            }
        }

        @Override
        public void onBufferUpdate(String percent) {
            // The buffer progress arrives as a string. handleLoading parses it and drops it when
            // unchanged or unparsable.
            if (ref.get() != null) {
                ref.get().handleLoading(percent);
            }
        }
    }

    public static class NetStatusListenerAdapter extends WeakPlayerListener<PlayerControl> implements NetStatusListener {

        public NetStatusListenerAdapter(PlayerControl control) {
            super(control);
        }

        @Override
        public void onNetStatusChanged(boolean isConnected, boolean forceWhenPaused) {
            // The log runs before the reachability check, so it is written even for a collected
            // controller.
            Logger2.debug(TAG, "onNetStatusChanged-------->control:" + ref, true);
            if (ref.get() != null) {
                // Any Throwable from the handler is caught and printed, so a failing network
                // handler cannot break the player's callback thread.
                try {
                    ref.get().handleNetStatus(isConnected, forceWhenPaused);
                } catch (Throwable e) {
                    System.out.println("onNetStatusChanged e " + e.getMessage());
                }
            }

        }
    }

    public static class StartListenerAdapter extends WeakPlayerListener<PlayerControl> implements PlayerListener.OnStartListener {

        public StartListenerAdapter(PlayerControl control) {
            super(control);
        }

        @Override
        public void onStart() {
            if (ref.get() != null) {
                ref.get().handleVideoStart();
            }
        }
    }

    public static class PauseListenerAdapter extends WeakPlayerListener<PlayerControl> implements PlayerListener.OnPauseListener {

        public PauseListenerAdapter(PlayerControl control) {
            super(control);
        }

        @Override
        public void onPause() {
            if (ref.get() != null) {
                ref.get().handleVideoPause();
            }
        }
    }

    public static class PreparedListenerAdapter extends WeakPlayerListener<PlayerControl> implements PlayerListener.OnPreparedListener {

        public PreparedListenerAdapter(PlayerControl control) {
            super(control);
        }

        @Override
        public void onPrepared() {
            // Also requires playerView, because the handler is given the view's current video
            // player.
            if (ref.get() != null && ref.get().playerView != null) {
                ref.get().handlePrepared(ref.get().playerView.getVideoPlayer());
            }
        }
    }

    public static class ErrorListenerAdapter extends WeakPlayerListener<PlayerControl> implements PlayerListener.OnErrorListener {

        public ErrorListenerAdapter(PlayerControl control) {
            super(control);
        }

        @Override
        public boolean onError(int errorType, int errorCode) {
            if (ref.get() != null && ref.get().playerView != null) {
                // The error is passed on together with the video player, so handleVideoError can
                // ignore errors coming from the ad player.
                ref.get().handleVideoError(ref.get().playerView.getVideoPlayer(), errorType, errorCode);
            }
            return false;
        }
    }

    public static class CompletionListenerAdapter extends WeakPlayerListener<PlayerControl> implements PlayerListener.OnCompletionListener {

        public CompletionListenerAdapter(PlayerControl control) {
            super(control);
        }

        @Override
        public void onCompletion(int what, int extra) {
            if (ref.get() != null) {
                ref.get().handleCompletion(what, extra);
            }
        }
    }

    public static class SeekCompleteListenerAdapter extends WeakPlayerListener<PlayerControl> implements PlayerListener.OnSeekCompleteListener {

        public SeekCompleteListenerAdapter(PlayerControl control) {
            super(control);
        }

        @Override
        public void onSeekComplete() {
            if (ref.get() != null) {
                ref.get().handleSeekComplete();
            }
        }
    }

    public static class InfoListenerAdapter extends WeakPlayerListener<PlayerControl> implements PlayerListener.OnInfoListener {

        public InfoListenerAdapter(PlayerControl control) {
            super(control);
        }

        @Override
        public boolean onInfo(int what, int extra) {
            if (ref.get() != null) {
                ref.get().handleEventInfo(what, extra);
            }
            return false;
        }
    }

    public static class EventInfoListenerAdapter extends WeakPlayerListener<PlayerControl> implements PlayerListener.onEventInfoListener {

        public EventInfoListenerAdapter(PlayerControl control) {
            super(control);
        }

        @Override
        public void onInfo(int what, int extra) {
            if (ref.get() != null) {
                Logger2.debug(TAG, "info:" + what, true);
                ref.get().handleInfo(what, extra);
            }
        }
    }

    public static class TickListenerAdapter extends WeakPlayerListener<PlayerControl> implements PlayerListener.OnTickListener {

        public TickListenerAdapter(PlayerControl control) {
            super(control);
        }

        @Override
        public void onTick(int mgPosition, int duration, int buffer) {
            if (ref.get() != null && ref.get().playerView != null && ref.get().playerView.getVideoPlayer() != null) {
                // Loading speed and the player's own position go to VideoSDKReport before the
                // controller's tick logic. mgPosition is used only by handleTick's log.
                VideoSDKReport.getInstance().onBufferUpdate(String.valueOf(ref.get().playerView.getVideoPlayer().getLoadingSpeed()));
                VideoSDKReport.getInstance().onTick(ref.get().playerView.getVideoPlayer().getCurrentPosition(), duration, 1000);
                ref.get().handleTick(ref.get().playerView.getVideoPlayer(), mgPosition, duration);
            }
        }
    }

    public static class WarningListenerAdapter extends WeakPlayerListener<PlayerControl> implements PlayerListener.OnWarningListener {

        public WarningListenerAdapter(PlayerControl control) {
            super(control);
        }

        @Override
        public void onTsSkip(String act, int skippedNum, int continueNum) {
            if (ref.get() != null) {
                // Skip statistics are reported here. handleTsSkip itself only logs.
                VideoSDKReport.getInstance().reportStat(act, skippedNum, continueNum);
                ref.get().handleTsSkip(act, skippedNum, continueNum);
            }
        }

        @Override
        public void onWarning(int what, String prefixMsg, String msg) {
            if (ref.get() != null) {
                ref.get().handleWarning(what, prefixMsg, msg);
            }
        }
    }

    public static class ChangeSourceListenerAdapter extends WeakPlayerListener<PlayerControl> implements PlayerListener.OnChangeSourceListener {

        public ChangeSourceListenerAdapter(PlayerControl control) {
            super(control);
        }

        @Override
        public void onChangeSourceSuccess(String sourceUrl, int position, int definition) {
            if (ref.get() != null) {
                ref.get().handleDefinitionChanged(sourceUrl, position, definition);
            }
        }

        @Override
        public void onChangeSourceFailed(String sourceUrl, int position, int definition) {
            if (ref.get() != null) {
                ref.get().handleDefinitionChangeFailed(sourceUrl, position, definition);
            }
        }

        @Override
        public void onChangeSourceInfo(String sourceUrl, int position, int definition) {
            if (ref.get() != null) {
                ref.get().handleDefinitionChanging(sourceUrl, position, definition);
            }
        }
    }

    public static class UpdateStatusListenerAdapter extends WeakPlayerListener<PlayerControl> implements PlayerListener.OnUpdateStatusListener {

        public UpdateStatusListenerAdapter(PlayerControl control) {
            super(control);
        }

        @Override
        public void onUpdateStatus(boolean isPlaying, boolean isValid, boolean isAdPlaying) {
            // Only valid updates for content, not for the ad, and only while videoListener is set,
            // reach handleUpdateStatus. That is why it can call the listener without a check.
            if (ref.get() != null && ref.get().videoListener != null && isValid && !isAdPlaying) {
                ref.get().handleUpdateStatus(isPlaying);
            }
        }
    }

    public static class VideoSizeListenerAdapter extends WeakPlayerListener<PlayerControl> implements PlayerListener.OnVideoSizeChangedListener {

        public VideoSizeListenerAdapter(PlayerControl control) {
            super(control);
        }

        @Override
        public void onVideoSizeChanged(int width, int height) {
            if (ref.get() != null && ref.get().videoListener != null) {
                ref.get().videoListener.onVideoSizeChanged(width, height);
            }
        }
    }

    public static class AdUpdateStatusListenerAdapter extends WeakPlayerListener<PlayerControl> implements MgtvPlayerListener.AdUpdateStatusListener {
        public AdUpdateStatusListenerAdapter(PlayerControl control) {
            super(control);
        }

        @Override
        public void onUpdateStatus(boolean isPlaying, boolean isValid, boolean loading) {
            // Ad status reaches handlePlayStatus only when valid and with a videoListener. The
            // loading flag is ignored.
            if (ref.get() != null && ref.get().videoListener != null && isValid) {
                ref.get().handlePlayStatus(isPlaying);
            }
        }
    }

    /**
     * Forwards system settings changes to readVolume. It holds the controller weakly, so the
     * application-level registration does not keep the controller alive.
     */
    public static class SettingsObserver extends ContentObserver {

        private WeakReference<PlayerControl> playerRef;

        public SettingsObserver(Handler handler, PlayerControl player) {
            super(handler);
            playerRef = new WeakReference<>(player);
        }

        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            if (playerRef != null && playerRef.get() != null) {
                playerRef.get().readVolume();
            }
        }

        @Override
        public boolean deliverSelfNotifications() {
            return super.deliverSelfNotifications();
        }
    }

    /**
     * 初始化播放数据及各层请求
     */
    @Override
    public void init() {
        // Creates a fresh playerData on every call, dropping any earlier session state, then
        // rebuilds every loader around it and the shared playerCallback. Settings applied before
        // this into playerData, such as setActivity or setJumpBeforeOrEnd, are lost and must be
        // applied again afterwards.
        stopRequested = false;
        Logger2.debug(TAG, "init", true);
        // The listener looks up playerInfoProvider on each call, so setPlayerStatusListener works
        // whether it runs before or after init.
        playerData = new PlaybackState2(new PlayerStatusListener() {
            @Override
            public int getVideoHeight() {
                if (playerInfoProvider != null) {
                    return playerInfoProvider.getVideoHeight();
                }
                return 0;
            }

            @Override
            public int getVideoWidth() {
                if (playerInfoProvider != null) {
                    return playerInfoProvider.getVideoWidth();
                }
                return 0;
            }

            @Override
            public void onPlayStatusChange(int status) {
                if (playerInfoProvider != null) {
                    playerInfoProvider.onPlayStatusChange(status);
                }
            }
        });
        if (orientationContainer != null) {
            orientationContainer.setOrientationChangeListener(new ScreenOrientationContainer.OnScreenOrientationChangeListener() {
                @Override
                public void onScreenOrientationChange(int orientation) {
                    if (serviceCallback != null) {
                        serviceCallback.onScreenOrientationChange(orientation);
                    }
                }
            });
            // Orientation changes stay off until setSupportChangeOrientation(true) is called.
            orientationContainer.setSupportChangeOrientation(false);
        }
        playerData.videoReport = VideoSDKReport.getInstance();
        // This request task is the one exitPlay and the release methods cancel.
        playerData.playTask = new HttpTask(context);
        sourceManager = new PlayerAuthLoader(context, playerData, playerView);
        sourceManager.setPageType(sourceType);
        sourceManager.setListener(playerCallback);
        adManager = new PreRollAdController(playerView, playerData);
        adManager.setFromTag(sourceType);
        adManager.setPlayerEvents(playerCallback);
        adStopManager = new PlayerListenerHolder(playerView, playerData);
        adStopManager.setListener(playerCallback);
        urlManager = new PlayUrlResolver(context, playerData, playerView);
        urlManager.setCallback(playerCallback);
        videoManager = new PlayerController2(context, playerData, playerView);
        videoManager.setListener(playerCallback);
        definitionManager = new PlayUrlRequester(playerView, context, playerData);
        definitionManager.setListener(playerCallback);
        playManager = new LocalPlaySourceLoader(context, playerData, playerView);
        playManager.setListener(playerCallback);
        liveManager = new LiveSourceLoader(context, playerData, playerView);
        liveManager.setCallback(playerCallback);
        liveVideoManager = new LivePlayerController(context, playerData, playerView);
        liveVideoManager.setCallback(playerCallback);
        // Resets per-session defaults: position recording off and head/tail jumping off, followed
        // by status 0.
        DefinitionUtils.setRecordEnabled(false);
        setJumpBeforeOrEnd(false);
        playerData.setPlayerStatus(0);
        // A new observer is registered on every init, after the previous one is unregistered.
        registerSettingsObserver();
    }

    /**
     * 组装vid，播放器初始化，请求
     *
     * @param vid         视频id
     * @param secondaryId 二级播放id
     */
    @Override
    public void startPlayer(String vid, String secondaryId) {
        Logger2.debug(TAG, "startPlayer:------>vid:" + vid, true);
        new LogEntry.Builder()
                .setFlag(true)
                .setCategory(getClass().getSimpleName())
                .setAction("startPlayer")
                .setModule("01")
                .setSequence(PlaySession.getInstance().sessionId)
                .putAttribute("vid", vid)
                .build()
                .submit();

        // Order matters: ids are stored, old data and source state are reset, flags are cleared,
        // the listener is told, player listeners are bound, and only then does requestSource start
        // step 0. playerData is used without a null check, so init must have run.
        this.vid = vid;
        this.secondaryId = secondaryId;
        this.pausedFlag = false;

        if (playerData != null) {
            System.out.println("isVideoPrepare  startPlayer resetData  ");
            playerData.resetData();
        }
        if (sourceManager != null) {
            sourceManager.reset2();
        }

        playing = false;
        adStarted = false;
        stopped = false;

        if (videoListener != null) {
            videoListener.onVideoPreparing();
            // A negative result leaves the full-screen state unchanged. 1 means full screen, and
            // any other non-negative value means not full screen.
            int fullscreen = videoListener.isFullScreen();
            if (fullscreen >= 0) {
                playerData.isFullScreen = fullscreen == 1;
            }
        }

        // Listeners are bound before the source request so every player event of this session
        // reaches the handlers.
        bindPlayerListeners();
        if (playerView != null && playerView.getVideoPlayer() != null) {
            playerView.getVideoPlayer().setIsChangeDefinition(false);
        }

        playerData.videoId = this.vid;
        // isLocalPlay must be false so prepare, render and error handling take the online VOD
        // branches.
        playerData.isLocalPlay = false;
        playerData.videoId = vid;
        // VOD starts the report load count at 0; startLive uses 1.
        VideoSDKReport.getInstance().setLoadCount(0);
        VideoSDKReport.getInstance().setLocalPlay(false);
        VideoSDKReport.getInstance().resetSessionId();

        System.out.println("pvs  startPlayer cg");
        this.netPaused = false;
        requestSource();
    }

    /**
     * 开始直播
     *
     * @param liveId      直播id
     * @param secondaryId 二级播放id
     */
    @Override
    public void startLive(String liveId, String secondaryId) {
        // Live start: resets data, marks the player as live, binds listeners and calls
        // requestLiveSource directly instead of going through step 8.
        this.liveId = liveId;
        this.secondaryId = secondaryId;

        if (playerData != null) {
            playerData.resetData();
        }
        playing = false;
        adStarted = false;

        if (videoListener != null) {
            videoListener.onVideoPreparing();
        }
        if (playerView != null && playerView.getVideoPlayer() != null) {
            playerView.getVideoPlayer().setIsChangeDefinition(false);
            playerView.getVideoPlayer().setLiveMode(true);
        }

        bindPlayerListeners();

        // isLive is set after resetData, so the reset cannot clear it. seekTo, handleTick and the
        // error handling all branch on this flag.
        playerData.isLive = true;
        VideoSDKReport.getInstance().setLoadCount(1);
        VideoSDKReport.getInstance().setLive(true);
        requestLiveSource();
    }

    @Override
    public void setPlayFrom(String from) {
        // sourceType becomes the page type for loaders, ads, isPlayableSource, the time-cost
        // report and resume. resume restarts the live stream only when it equals "live" exactly.
        sourceType = from;
        if ("live".equals(from)) {
            if (liveManager != null) {
                // liveManager exists only after init, so an earlier "live" call only stores the
                // type.
                liveManager.resetPlayer();
            }
        }
    }

    /**
     * 设置是否跳过片头片尾
     *
     * @param jump
     */
    @Override
    public void setJumpBeforeOrEnd(boolean jump) {
        Logger2.debug(TAG, "setJumpBeforeOrEnd", true);
        new LogEntry.Builder()
                .setFlag(true)
                .setCategory(getClass().getSimpleName())
                .setAction("setJumpBeforeOrEnd")
                .setModule("01")
                .setSequence(PlaySession.getInstance().sessionId)
                .build()
                .submit();
        // Without playerData, before init, the value is dropped. init also sets it back to false,
        // so call this after init.
        if (playerData != null) {
            playerData.jumpHeadTail = jump;
        }
    }

    /**
     * 播放本地文件，初始化播放器事件
     *
     * @param url
     */
    @Override
    public void playLocal(String url) {
        // Local playback skips the source, ad and url steps. playManager loads the file directly,
        // and startTimeMillis is set so handlePrepared can compute prepareCost.
        this.sourceUrl = url;
        this.secondaryId = secondaryId;

        if (playerData != null) {
            playerData.resetData();
        }
        playing = false;
        adStarted = false;

        if (videoListener != null) {
            videoListener.onVideoPreparing();
        }
        if (playerView != null && playerView.getVideoPlayer() != null) {
            playerView.getVideoPlayer().setIsChangeDefinition(false);
        }

        bindPlayerListeners();

        // With isLocalPlay set, durations come straight from the player, network changes are
        // ignored, and errors use the 1505xx codes.
        playerData.isLocalPlay = true;
        VideoSDKReport.getInstance().setLoadCount(0);
        VideoSDKReport.getInstance().setLocalPlay(true);
        VideoSDKReport.getInstance().onResume();
        VideoSDKReport.getInstance().resetSessionId();

        startTimeMillis = System.currentTimeMillis();
        if (playManager != null)
            playManager.playContent(url);
    }

    /**
     * 设置默认清晰度
     *
     * @param definition
     */
    @Override
    public void setDefaultDefinition(int definition) {
        Logger2.debug(TAG, "setDefaultDefination--------->definition:" + definition, true);
        // Stored in DefinitionUtils, which getDefaultDefinition reads back.
        DefinitionUtils.setDefaultDefinition(definition);
    }

    /**
     * 切换码流
     *
     * @param definition
     */
    @Override
    public void changeDefinition(int definition) {
        Logger2.debug(TAG, "changeDefination:------>" + definition, true);
        // Live switch: the session is reset and restarted from step 8 with
        // isChangingLiveDefinition set. Errors during the switch are then reported to
        // videoListener as definition failure "0103" instead of reaching errorListener.
        if (playerData.isLive) {
            System.out.println("isVideoPrepare  changeDefination resetData  ");
            playerData.resetData();
            playerData.isLive = true;
            playerData.isChangingLiveDefinition = true;
            VideoSDKReport.getInstance().setLive(true);
            setDefaultDefinition(definition);
            playerView.getVideoPlayer().setIsChangeDefinition(true);
            enterPlayerStep(8);
        } else {
            if (playerData.routerList != null) {
                // Takes the first router entry whose definition equals the request. For example,
                // with routers of definition 1, 2 and 3, a request for 2 selects the second.
                // Without a match, selectedDefinition keeps its earlier value.
                for (int i = 0; i < playerData.routerList.size(); i++) {
                    if (playerData.routerList.get(i) != null && definition == playerData.routerList.get(i).definition) {
                        playerData.selectedDefinition = playerData.routerList.get(i);
                        break;
                    }
                }
            }

            if (playerView == null || playerView.getVideoPlayer() == null) {
                return;
            }
            int seekTime = playerView.getVideoPlayer().getCurrentPosition();
            Logger2.debug(TAG, "changeDefination:------>CurrentPosition " + seekTime, true);
            // The current position is saved under vid before switching, so the new source can
            // continue from there.
            DefinitionUtils.savePosition(vid, seekTime);
            Logger2.debug(TAG, "supportChangeSourceAsync:" + playerView.getVideoPlayer().supportChangeSourceAsync(), true);
            // Players that can change source asynchronously take step 4; others take step 6.
            if (playerView.getVideoPlayer().supportChangeSourceAsync()) {
                playerView.getVideoPlayer().openImgoSourceModule(true);
                enterPlayerStep(4);//异步切换码流
            } else {
                playerView.getVideoPlayer().openImgoSourceModule(false);
                enterPlayerStep(6);
            }
        }
    }

    /**
     * 设置播放位置
     *
     * @param msec
     */
    @Override
    public void seekTo(int msec) {
        Logger2.debug(TAG, "seek:" + msec, true);
        // Stored even for live, but handleTick returns before the seek check on live sessions, so
        // only VOD seeks are checked.
        seekTarget = msec;
        if (playerData.isLive) {
            return;
        }
        if (playerView != null && playerView.getVideoPlayer() != null)
            playerView.getVideoPlayer().seekTo(msec);
    }

    /**
     * 静音
     *
     * @param mute
     */
    @Override
    public void setMute(boolean mute) {
        Logger2.debug(TAG, "setMuteStatus----------->mute:" + mute, true);
        if (playerView == null) {
            return;
        }
        // The ad player is muted or unmuted only while in ad mode, screenMode 1. The content
        // player's volume is always set to 0 or 1 when it exists, with any Throwable printed and
        // ignored.
        if (mute) {
            //静音
            if (playerData.screenMode == 1 && playerData.preRollAd != null)
                playerData.preRollAd.doAdMute();
            if (playerView.getVideoPlayer() != null) {
                try {
                    playerView.getVideoPlayer().setVolume(0f);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        } else {
            //开启声音
            if (playerData.screenMode == 1 && playerData.preRollAd != null)
                playerData.preRollAd.doAdunMute();
            if (playerView.getVideoPlayer() != null) {
                try {
                    playerView.getVideoPlayer().setVolume(1f);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 是否允许缓冲
     *
     * @param allowBuffer
     */
    @Override
    public void setBufferStatus(boolean allowBuffer) {
        // A player view without a video player ignores the call.
        if (playerView == null || playerView.getVideoPlayer() == null) {
            return;
        }
        Logger2.debug(TAG, "setBufferStatus------>allowbuffer:" + allowBuffer, true);
        playerView.getVideoPlayer().setBufferStatus(allowBuffer);
    }

    /**
     * 设置播放速度
     *
     * @param speed
     */
    @Override
    public void setPlaySpeed(float speed) {
        Logger2.debug(TAG, "setPlaySpeed:" + speed, true);
        if (playerView != null && playerView.getVideoPlayer() != null) {
            // The speed is remembered only when a video player exists, so getPlaySpeed reports the
            // last speed actually applied.
            playerData.playSpeed = speed;
            playerView.getVideoPlayer().setPlayBackSpeed(speed);
        }
    }

    @Override
    public float getPlaySpeed() {
        if (playerData != null) {
            Logger2.debug(TAG, "getPlaySpeed:" + playerData.playSpeed, true);
            return playerData.playSpeed;
        }
        // Before init there is no playerData, so the normal speed 1 is returned.
        return 1;
    }

    @Override
    public boolean isPreview() {
        Logger2.debug(TAG, "isPreview:" + playerData.isAuthed, true);
        // Returns isAuthed. When it is true, jumpInPlay and jumpBeforePlay skip head/tail jumps.
        return playerData.isAuthed;
    }

    @Override
    public boolean isLocalPlay() {
        Logger2.debug(TAG, "isLocalPlay:" + playerData.isLocalPlay, true);
        return playerData.isLocalPlay;
    }

    @Override
    public void setBookmark(int bookmark) {
        Logger2.debug(TAG, "setBookmark----------->bookmark:" + bookmark, true);
        // Ignored for live. For VOD the player start position is set, the saved DefinitionUtils
        // position is reset, and the bookmark is kept in playerData.
        if (!playerData.isLive) {
            if (playerView != null && playerView.getVideoPlayer() != null) {
                playerView.getVideoPlayer().setStartPosMs(bookmark);
            }
            DefinitionUtils.resetPosition();
            playerData.bookmark = bookmark;
        }
    }

    @Override
    public void setAspectRatio(int aspectRatio) {
        Logger2.debug(TAG, "setAspectRatio---------->aspectRatio:" + aspectRatio, true);
        if (playerView != null && playerView.getVideoPlayer() != null) {
            playerView.getVideoPlayer().setAspectRatio(aspectRatio);
        }
    }

    @Override
    public void changeScreenOrientation(boolean fullScreen) {
        // Unlike setFullScreen, this also tells the pre-roll ad that the screen rotated.
        playerData.isFullScreen = fullScreen;
        if (playerData.preRollAd != null) {
            playerData.preRollAd.onScreenRotate();
        }
        if (playerView != null && orientationContainer != null) {
            if (fullScreen) {
                orientationContainer.setLandScape();
            } else {
                orientationContainer.setPortrait();
            }
        }
    }

    @Override
    public void setFullScreen(boolean fullScreen) {
        playerData.isFullScreen = fullScreen;
        if (playerView != null && orientationContainer != null) {
            if (fullScreen) {
                orientationContainer.setLandScape();
            } else {
                orientationContainer.setPortrait();
            }
        }
    }

    @Override
    public void setPreloadFlag(boolean flag) {
        preloadFlag = flag;
    }

    @Override
    public void setSupportChangeOrientation(boolean support) {
        if (orientationContainer != null) {
            orientationContainer.setSupportChangeOrientation(support);
        }
    }

    @Override
    public void setNeedChangeScreenMode(boolean need) {
        if (orientationContainer != null) {
            orientationContainer.setNeedChangeScreenMode(need);
        }
    }

    @Override
    public void setAdVisible(boolean visible) {
        if (adManager != null) {
            // Only after init, when adManager exists. start, play and resume do nothing while
            // isAdShown is false.
            playerData.setAdShown(visible);
        }
    }

    @Override
    public void setScreenLocked(boolean locked) {
        if (orientationContainer != null) {
            if (locked) {
                orientationContainer.lockScreen();
            } else {
                orientationContainer.unlockScreen();
            }
        }
    }

    @Override
    public PlaybackState2 getPlayerData() {
        return playerData;
    }

    @Override
    public void closeAd() {
        if (adManager != null) {
            adManager.stopAd();
        }
    }

    /**
     * 开始播放
     */
    @Override
    public void start() {
        // Does nothing until the ad is marked shown. With auto-play on and the ad not finished it
        // resumes the ad; otherwise it opens slots 3 and 8 and plays content.
        if (!playerData.isAdShown) {
            return;
        }
        stopRequested = false;
        stopped = false;
        Logger2.debug(TAG, "start", true);
        if (playerView == null) {
            return;
        }

        if (playerData.isAutoPlay && !playerData.isAdCompleted) {
            if (playerData.preRollAd != null) {
                playerData.preRollAd.doResume();
                playerData.isStarted = true;
                Logger2.debug(TAG, "start():AdPlayer.play", true);
            }
        } else {
            playerData.startTiming(new int[]{3, 8});
            if (playerView != null && playerView.getVideoPlayer() != null) {
                // Status 14 is set, and the call deferred, only when isPlayBlocked returns true
                // and the url is not ready yet.
                if (isPlayBlocked()) {
                    if (!playerData.isUrlReady) {
                        playerData.setPlayerStatus(14);  //暂存状态
                        return;
                    }
                }
                playerView.getVideoPlayer().play();
                playerData.isStarted = true;
                reportPlayResume();
                Logger2.debug(TAG, "start():VideoPlayer.play", true);
            }
        }
    }

    /**
     * 播放
     */
    @Override
    public void play() {
        // Clears stopRequested before the ad-shown check, so a blocked call still re-enables
        // network handling.
        stopRequested = false;
        if (!playerData.isAdShown) {
            return;
        }
        stopped = false;

        Logger2.debug(TAG, "play", true);
        // After content started but before the first frame, this pairs with markStartTime in
        // pause, stop and exitPlay. handleRenderStart later subtracts the collected
        // bufferDurations from slot 3.
        if (!playerData.isDisplayed && playerData.isStarted && playerData.isAdCompleted) {
            playerData.recordBufferDuration();
        }

        // Mode 2 resumes content; mode 1 resumes the pre-roll ad with status 3; any other mode
        // does nothing.
        if (playerView != null && playerData.screenMode == 2) {
            if (playerView.getVideoPlayer() != null) {
                if (isPlayBlocked()) {
                    if (!playerData.isUrlReady) {
                        playerData.setPlayerStatus(14);  //暂存状态
                        return;
                    }
                }
                playerView.getVideoPlayer().play();
                reportPlayResume();
                Logger2.debug(TAG, "play():VideoPlayer.play", true);
            }
        } else if (playerView != null && playerData.screenMode == 1 && playerData.preRollAd != null) {
            playerData.setPlayerStatus(3);
            playerData.preRollAd.doResume();
            Logger2.debug(TAG, "play():AdPlayer.play", true);
        }
    }

    public void reportPlayResume() {
        // Resume is reported only after pause has set hasPaused, so the first start of a session
        // is not counted as a resume.
        if (playerData.hasPaused) {
            VideoSDKReport.getInstance().resumePlayerReport();
        }
    }

    /**
     * 暂停正片和广告
     */
    @Override
    public void pause() {
        Logger2.debug(TAG, "pause", true);
        // Records the time before the first frame so the later play/resume call can measure the
        // gap.
        if (!playerData.isDisplayed && playerData.isStarted && playerData.isAdCompleted) {
            playerData.markStartTime();
        }
        if (playerView != null && playerView.getVideoPlayer() != null) {
            // Status 8 becomes 9 only if it was 8. Other statuses, such as buffering, are left
            // alone.
            if (playerData.getPlayerStatus() == 8) {
                playerData.setPlayerStatus(9);
            }
            if (!playerData.isLive) {
                Logger2.debug(TAG, "Video pause", true);
            } else {
                Logger2.debug(TAG, "Live pause", true);
            }
            // The report is suspended only if the player was actually playing, so repeated pauses
            // do not suspend it twice.
            if (playerView.getVideoPlayer().isPlaying()) {
                VideoSDKReport.getInstance().suspendIfPlaying();
            }
            playerView.getVideoPlayer().pause();
            playerData.hasPaused = true;
        }
        Logger2.debug("debugzzzzzzzzzzzz", "pauseAD", true);
        // A running pre-roll ad is paused too, and its status becomes 4 if playback had started.
        if (playerData.preRollAd != null && !playerData.isAdCompleted) {
            if (playerData.isStarted)
                playerData.setPlayerStatus(4);
            Logger2.debug(TAG, "ad pause", true);
            Logger2.debug("debugzzzzzzzzzzzz", "pauseADReal", true);
            playerData.preRollAd.doPause();
        }
    }

    @Override
    public void forcePlayAd() {
        // Unlike play, this ignores isAdShown and resumes the ad whenever it is in mode 1. Any
        // Throwable is printed and ignored.
        try {
            Logger2.debug("debugzzzzzzzzzzzz", "forcePlayAd + ", true);
            if (playerView == null) {
                return;
            }
            if (playerData != null && playerData.screenMode == 1 && playerData.preRollAd != null) {
                playerData.setPlayerStatus(3);
                playerData.preRollAd.doResume();
                Logger2.debug(TAG, "forcePlayAd():AdPlayer.play", true);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void forcePauseAd() {
        Logger2.debug("debugzzzzzzzzzzzz", "forcePauseAd", true);
        try {
            // Pauses only the ad and leaves the content player alone.
            if (playerData != null && playerData.preRollAd != null && !playerData.isAdCompleted) {
                if (playerData.isStarted)
                    playerData.setPlayerStatus(4);
                Logger2.debug(TAG, "ad forcePause", true);
                Logger2.debug("debugzzzzzzzzzzzz", "forcePauseAdReal", true);
                playerData.preRollAd.doPause();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void adClick() {
        Logger2.debug(TAG, "adClick", true);
    }

    @Override
    public void onBackground() {
        if (playerView != null && playerView.getVideoPlayer() != null) {
            System.out.println("mPlayerControl setBackgroundStatus true");
            // Tells the player it is in the background. backgrounded also stops a reconnect from
            // calling play.
            backgrounded = true;
            playerView.getVideoPlayer().setBackgroundStatus(true);
        }
    }

    /**
     * 恢复播放，直播重新请求视频
     */
    @Override
    public void resume() {
        // Same checks as play, but for the "live" source type content is stopped and
        // requestLiveVideo reopens the stream instead of resuming the old one.
        stopRequested = false;
        if (!playerData.isAdShown) {
            return;
        }
        Logger2.debug(TAG, "play", true);
        if (!playerData.isDisplayed && playerData.isStarted && playerData.isAdCompleted) {
            playerData.recordBufferDuration();
        }

        if (playerView != null && playerData.screenMode == 2) {
            if (playerView.getVideoPlayer() != null) {
                if (isPlayBlocked()) {
                    if (!playerData.isUrlReady) {
                        playerData.setPlayerStatus(14);  //暂存状态
                        return;
                    }
                }
                if ("live".equals(sourceType)) {
                    playerView.getVideoPlayer().stop();
                    requestLiveVideo();
                } else {
                    playerView.getVideoPlayer().play();
                    reportPlayResume();
                }
                Logger2.debug(TAG, "play():VideoPlayer.play", true);
            }
        } else if (playerView != null && playerData.screenMode == 1 && playerData.preRollAd != null) {
            playerData.setPlayerStatus(3);
            playerData.preRollAd.doResume();
            Logger2.debug(TAG, "play():AdPlayer.play", true);
        }
    }

    @Override
    public void onForeground() {
        if (playerView != null && playerView.getVideoPlayer() != null) {
            System.out.println("mPlayerControl setBackgroundStatus false");
            backgrounded = false;
            playerView.getVideoPlayer().setBackgroundStatus(false);
        }
    }

    /**
     * 停止播放，还原初始化数据
     */
    @Override
    public void stop() {
        Logger2.debug(TAG, "stop", true);
        // Stops the session but keeps loaders and listeners, so startPlayer can begin again
        // without init.
        stopped = true;
        stopRequested = true;
        // flag:停止播放前的播放状态(播放/暂停)
        boolean flag = playerData != null && playerView != null && playerView.getVideoPlayer() != null && playerView.getVideoPlayer().isPlaying();

        // Uses markStartTime for the pre-first-frame gap, like pause.
        if (!playerData.isDisplayed && playerData.isStarted && playerData.isAdCompleted) {
            playerData.markStartTime();
        }

        if (playerView != null && playerData.screenMode == 2) {
            if (playerView.getVideoPlayer() != null) {
                playerData.setPlayerStatus(9);

                // VOD only: a playing player gets exPause and an idle one stops loading data, then
                // the render view is hidden. Live content is not paused here.
                if (!playerData.isLive) {
                    if (flag) {
                        playerView.getVideoPlayer().exPause();
                    } else {
                        playerView.getVideoPlayer().pauseLoadData();
                    }
                    playerView.hideRenderView();
                }
            }
        } else if (playerView != null && playerData.screenMode == 1) {
            if (playerData.preRollAd != null) {
                playerData.preRollAd.doPause();
            }
        }
        Logger2.debug(TAG, "flag " + flag, true);

        // While playing, onVideoStopped is deferred until the player reports the pause; see
        // resumeAfterStop. If it was idle, the listener is told right away below.
        if (flag) {
            resumeAfterStop = true;
        }

        if (playerData != null) {
            System.out.println("isVideoPrepare  stop resetData  ");
            playerData.resetData();
        }

        if (sourceManager != null)
            sourceManager.reset2();

        if (adManager != null)
            adManager.stopAd();

        if (!flag && videoListener != null) {
            // pausedFlag keeps the following pause report from also producing onVideoPaused.
            pausedFlag = true;
            videoListener.onVideoStopped();
        }

    }

    /**
     * 退出播放，销毁
     */
    @Override
    public void exitPlay() {
        // Stops like stop, then tears down more: it destroys the orientation container, finishes
        // the ad, clears tasks and most loaders, and unregisters the observer. playerView and
        // context are kept.
        Logger2.debug(TAG, "exitPlay", true);
        stopped = true;
        stopRequested = true;
        // Captured before anything pauses the player, because later steps change isPlaying.
        boolean isPlaying = playerData != null && playerView != null && playerView.getVideoPlayer() != null && playerView.getVideoPlayer().isPlaying();

        if (!playerData.isDisplayed && playerData.isStarted && playerData.isAdCompleted) {
            playerData.markStartTime();
        }

        if (orientationContainer != null) {
            orientationContainer.destroy();
        }

        if (playerView != null && playerView.getVideoPlayer() != null) {
            playerData.setPlayerStatus(9);

            if (!playerData.isLive) {
                if (isPlaying) {
                    playerView.getVideoPlayer().exPause();
                } else {
                    playerView.getVideoPlayer().pauseLoadData();
                }
                playerView.hideRenderView();
            }
        }

        if (playerView != null && playerData != null && playerData.preRollAd != null) {
            playerData.preRollAd.doPause();
        }

        if (isPlaying) {
            resumeAfterStop = true;
        }

        if (playerData != null) {
            Logger2.debug(TAG, "release mPlayerData", true);
            if (playerData.playTask != null) {
                // Every pending request is cancelled so pending network replies do not call
                // into released state.
                playerData.playTask.cancel(null);
                playerData.playTask = null;
            }
            // Only playTask is cancelled; the other task fields are just cleared.
            playerData.authTask = null;
            playerData.reportTask = null;
            playerData.urlTask = null;
            playerData.realUrlTask = null;
            if (playerData.preRollAd != null) {
                playerData.preRollAd.finish();
                Logger2.debug(TAG, "release PreRollVideoAd", true);
                playerData.preRollAd = null;
            }

            playerData.activity = null;
            System.out.println("isVideoPrepare  release resetData  ");
            playerData.resetData();
            // onRelease runs after resetData on the same object. playerData stays referenced, so
            // later getters still work.
            playerData.onRelease();
        }

        this.activity = null;
        this.definitionManager = null;
        this.urlManager = null;
        this.videoManager = null;
        this.playManager = null;
        this.adStopManager = null;

        this.vid = "";
        this.secondaryId = "";

        if (playerData != null) {
            System.out.println("isVideoPrepare  stop resetData  ");
            playerData.resetData();
        }

        if (sourceManager != null) {
            sourceManager.reset2();
            sourceManager = null;
        }

        if (adManager != null) {
            adManager.stopAd();
            adManager = null;
        }

        if (settingsObserver != null) {
            if (context != null && context.getApplicationContext() != null) {
                context.getApplicationContext().getContentResolver().unregisterContentObserver(settingsObserver);
            }
        }
        settingsObserver = null;
        // As in stop, the listener is told directly only if nothing was playing. Otherwise the
        // player's pause report triggers it through resumeAfterStop.
        if (!isPlaying && videoListener != null) {
            videoListener.onVideoStopped();
        }
    }

    /**
     * Activity停止时调用
     */
    @Override
    public void onActivityStop() {
        // Pauses, marks the session stopped and sets status 10, which replaces the status pause
        // set. The ad learns about the activity state only after it has completed.
        Logger2.debug(TAG, "onActivityStop", true);
        pause();
        stopped = true;
        playerData.setPlayerStatus(10);
        VideoSDKReport.getInstance().markStart();
        if (playerData.isAdCompleted && playerData.preRollAd != null) {
            playerData.preRollAd.noticeActivityStatus(false);
        }
    }

    /**
     * 释放播放器、播放数据及各层请求
     */
    @Override
    public void release() {
        // Full teardown. disableSecure runs first because it needs activity and playerView, which
        // are cleared further down. After this playerView is null, so most calls become no-ops or
        // return 0.
        if (orientationContainer != null) {
            orientationContainer.destroy();
        }
        Logger2.debug(TAG, "release start", true);
        disableSecure();

        VideoSDKReport.getInstance().onDestroy();
        VideoSDKReport.getInstance().releasePlayer();

        if (playerView != null) {
            Logger2.debug(TAG, "release mMgtvPlayerView", true);
            playerView.destory();
            playerView = null;
        }

        if (playerData != null) {
            Logger2.debug(TAG, "release mPlayerData", true);
            if (playerData.playTask != null) {
                playerData.playTask.cancel(null);
                playerData.playTask = null;
            }

            playerData.authTask = null;
            playerData.reportTask = null;
            playerData.urlTask = null;
            playerData.realUrlTask = null;
            if (playerData.preRollAd != null) {
                playerData.preRollAd.finish();
                Logger2.debug(TAG, "release PreRollVideoAd", true);
                playerData.preRollAd = null;
            }

            playerData.activity = null;
            System.out.println("isVideoPrepare  release resetData  ");
            playerData.resetData();
            playerData.onRelease();
        }

        this.activity = null;
        this.sourceManager = null;
        this.definitionManager = null;
        this.urlManager = null;
        this.videoManager = null;
        this.playManager = null;
        this.adManager = null;
        this.adStopManager = null;

        this.vid = "";
        this.secondaryId = "";

        if (null != playerData) {
            // Status 12 is the last status set, after all resets.
            playerData.setPlayerStatus(12);
        }

        // Unlike exitPlay, this also requires context before unregistering.
        if (settingsObserver != null && context != null) {
            context.getApplicationContext().getContentResolver().unregisterContentObserver(settingsObserver);
            settingsObserver = null;
        }
        Logger2.debug(TAG, "release finish", true);

    }

    /**
     * 异步释放播放器、播放数据及各层请求
     */
    @Override
    public void releaseAsync() {
        // Same as release, but the view is destroyed with destoryAsync.
        if (orientationContainer != null) {
            orientationContainer.destroy();
        }
        Logger2.debug(TAG, "releaseAsync start", true);
        disableSecure();

        VideoSDKReport.getInstance().onDestroy();
        VideoSDKReport.getInstance().releasePlayer();

        if (playerView != null) {
            Logger2.debug(TAG, "releaseAsync mMgtvPlayerView", true);
            playerView.destoryAsync();
            playerView = null;
        }

        if (playerData != null) {
            Logger2.debug(TAG, "releaseAsync mPlayerData", true);
            if (playerData.playTask != null) {
                playerData.playTask.cancel(null);
                playerData.playTask = null;
            }

            playerData.authTask = null;
            playerData.reportTask = null;
            playerData.urlTask = null;
            playerData.realUrlTask = null;
            if (playerData.preRollAd != null) {
                playerData.preRollAd.finish();
                Logger2.debug(TAG, "releaseAsync PreRollVideoAd", true);
                playerData.preRollAd = null;
            }

            playerData.activity = null;
            System.out.println("isVideoPrepare  releaseAsync resetData  ");
            playerData.resetData();
            playerData.onRelease();
        }

        this.activity = null;
        this.sourceManager = null;
        this.definitionManager = null;
        this.urlManager = null;
        this.videoManager = null;
        this.playManager = null;
        this.adManager = null;
        this.adStopManager = null;

        this.vid = "";
        this.secondaryId = "";

        if (null != playerData) {
            playerData.setPlayerStatus(12);
        }

        // Here context is not checked before unregistering.
        if (settingsObserver != null) {
            context.getApplicationContext().getContentResolver().unregisterContentObserver(settingsObserver);
            settingsObserver = null;
        }
        Logger2.debug(TAG, "release finish", true);

    }

    /**
     * 获取默认清晰度
     *
     * @return
     */
    @Override
    public int getDefaultDefinition() {
        // Logs the raw "video_definition" preference, default -1, but returns the value from
        // DefinitionUtils.
        Logger2.debug(TAG, "getDefaultDefinition---------->definition:" + PreferencesUtil.getInt("video_definition", -1), true);
        return DefinitionUtils.getDefaultDefinition();
    }

    /**
     * 获取视频真实时长
     *
     * @return
     */
    @Override
    public int getRealDuration() {
        // Local files use the player. Online content uses the player once prepared, and otherwise
        // authData time in seconds times 1000, so 120 gives 120000. A local file without a player,
        // or online content with neither, gives 0.
        if (playerData.isLocalPlay) {
            if (playerView != null && playerView.getVideoPlayer() != null)
                return playerView.getVideoPlayer().getRealDuration();
        } else if (playerData.isVideoPrepared) {
            if (playerView != null && playerView.getVideoPlayer() != null) {
                Logger2.debug(TAG, "getRealDuration player---------->realduration:" + playerView.getVideoPlayer().getRealDuration(), true);
                return playerView.getVideoPlayer().getRealDuration();
            }
        } else if (playerData.authData != null) {
            Logger2.debug(TAG, "getRealDuration service---------->realduration:" + playerData.authData.time * 1000, true);
            return playerData.authData.time * 1000;
        }
        return 0;
    }

    /**
     * Activity开始时调用
     */
    @Override
    public void onActivityStart(boolean canPlay) {
        Logger2.debug(TAG, "onActivityStart------>canplay:" + canPlay, true);
        Logger2.debug(TAG, "hasStart:" + playerData.isStarted, true);
        // canPlay true resumes through resume, including the live restart. false pauses and marks
        // stopped. The report is resumed in both cases.
        if (canPlay) {
            resume();
        } else {
            pause();
            stopped = true;
        }
        VideoSDKReport.getInstance().onResume();
        if (playerData.isAdCompleted && playerData.preRollAd != null) {
            playerData.preRollAd.noticeActivityStatus(true);
        }
    }

    @Override
    public void setActivity(Activity activity) {
        // The activity is needed by enableSecure and disableSecure. playerData gets it only if it
        // exists, and init makes a new playerData without it, so call this after init.
        this.activity = activity;
        if (playerData != null) {
            playerData.activity = activity;
        }
    }

    /**
     * 设置音量变化监听器
     *
     * @param listener
     */
    @Override
    public void setVolumeChangeListener(VolumeChangeListener listener) {
        this.volumeListener = listener;
    }

    /**
     * 设置鉴权结果监听器
     *
     * @param listener
     */
    @Override
    public void setAuthResultListener(MgtvPlayerListener.AuthResultListener listener) {
        this.authResultListener = listener;
    }

    /**
     * 设置广告监听器
     *
     * @param listener
     */
    @Override
    public void setAdListener(MgtvPlayerListener.AdListener listener) {
        // Requires adManager, so it needs init and must not follow a release.
        adManager.setAdListener(listener);
    }

    /**
     * 设置广告停止监听器
     *
     * @param listener
     */
    @Override
    public void setAdStopListener(MgtvPlayerListener.AdStopListener listener) {
        // Requires adStopManager, which init creates and exitPlay or a release clears.
        this.adStopManager.setAdStopListener(listener);
    }

    /**
     * 设置播放事件监听器
     *
     * @param listener
     */
    @Override
    public void setVideoListener(MgtvPlayerListener.VideoListener listener) {
        this.videoListener = listener;
    }

    /**
     * 设置错误监听事件
     *
     * @param listener
     */
    @Override
    public void setErrorListener(MgtvPlayerListener.ErrorListener listener) {
        this.errorListener = listener;
    }

    /**
     * 设置播放状态监听器
     *
     * @param listener
     */
    @Override
    public void setPlayerStatusListener(PlayerStatusListener listener) {
        this.playerInfoProvider = listener;
    }

    /**
     * 设置横竖屏变化监听器
     *
     * @param listener
     */
    @Override
    public void setOrientationListener(OrientationListener listener) {
        this.serviceCallback = listener;
    }

    @Override
    public void setAccountCallback(MgSspAccountCallback callback) {
        // Ignored before init because adManager is null then.
        if (adManager != null) {
            adManager.setAccountCallback(callback);
        }
    }

    @Override
    public void setVipCallback(MgSspVipCallback callback) {
        if (adManager != null) {
            adManager.setVipCallback(callback);
        }
    }

    @Override
    public void setPairCallback(PairCallback callback) {
        if (sourceManager != null) {
            // The pair callback goes to the auth loader, not to the ad controller.
            sourceManager.setAdListener(callback);
        }
    }

    /**
     * 是否播放中
     *
     * @return
     */
    @Override
    public boolean isPlaying() {
        // Content mode asks the player. Ad mode reports playing until the ad completes. Other
        // modes, or no view, report false.
        if (playerView != null && playerData.screenMode == 2) {
            if (playerView.getVideoPlayer() != null && playerView != null && playerView.getVideoPlayer() != null) {
                return playerView.getVideoPlayer().isPlaying();
            }
        } else if (playerView != null && playerData.screenMode == 1) {
            return !playerData.isAdCompleted;
        }
        return false;
    }

    @Override
    public int getBufferCount() {
        return playerData.bufferCount;
    }

    @Override
    public int getBufferPercent() {
        int percent = 0;
        // Integer division of position by total buffering. For example, position 120000 and
        // buffering 60000 give 2, and 30000 with 60000 gives 0. A total of 0 is skipped to avoid
        // division by zero, and negative results give 0.
        if (playerView != null && playerView.getVideoPlayer() != null
                && playerView.getVideoPlayer().getTotalBuffering() != 0) {
            int value = playerView.getVideoPlayer().getCurrentPosition() / playerView.getVideoPlayer().getTotalBuffering();
            if (value >= 0) {
                percent = value;
            }
        }
        return percent;
    }

    /**
     * 获取视频时长
     *
     * @return
     */
    @Override
    public int getDuration() {
        // Local files use the player's duration. For online content the auth duration counts when
        // authed, and once prepared the larger of the player and auth values wins. For example,
        // auth time 600 and player 598000 give 600000.
        if (playerData.isLocalPlay) {
            if (playerView != null && playerView.getVideoPlayer() != null)
                return playerView.getVideoPlayer().getRealDuration();
        }
        int realduration = 0;
        if (playerData.isAuthed && playerData.authData != null) {
            Logger2.debug(TAG, "getRealDuration service---------->realduration:" + playerData.authData.time * 1000, true);
            realduration = playerData.authData.time * 1000;
        }
        if (playerData.isVideoPrepared) {
            if (playerView != null && playerView.getVideoPlayer() != null) {
                Logger2.debug(TAG, "getRealDuration player---------->realduration:" + playerView.getVideoPlayer().getRealDuration(), true);
                return Math.max(playerView.getVideoPlayer().getRealDuration(), realduration);
            }
        } else if (playerData.authData != null) {
            Logger2.debug(TAG, "getRealDuration service---------->realduration:" + playerData.authData.time * 1000, true);
            realduration = playerData.authData.time * 1000;
        }
        return realduration;
    }

    @Override
    public int getCurrentPosition() {
        if (playerView != null && playerView.getVideoPlayer() != null) {
            return playerView.getVideoPlayer().getCurrentPosition();
        }
        return 0;
    }

    @Override
    public int getVideoWidth() {
        if (playerView != null) {
            if (playerData.screenMode == 2 && playerView.getVideoPlayer() != null) {
                Logger2.debug(TAG, "getVideoWidth play:" + playerView.getVideoPlayer().getVideoWidth(), true);
                return playerView.getVideoPlayer().getVideoWidth();
            }
            if (playerData.screenMode == 1 && playerView.getAdLayout() != null) {
                Logger2.debug(TAG, "getVideoWidth ad:" + playerView.getAdLayout().getWidth(), true);
                return playerView.getAdLayout().getWidth();
            }
        }
        return 0;
    }

    @Override
    public int getVideoHeight() {
        if (playerView != null) {
            if (playerData.screenMode == 2 && playerView.getVideoPlayer() != null) {
                Logger2.debug(TAG, "getVideoWidth play:" + playerView.getVideoPlayer().getVideoHeight(), true);
                return playerView.getVideoPlayer().getVideoHeight();
            }
            if (playerData.screenMode == 1 && playerView.getAdLayout() != null) {
                Logger2.debug(TAG, "getVideoWidth ad:" + playerView.getAdLayout().getHeight(), true);
                return playerView.getAdLayout().getHeight();
            }
        }
        return 0;
    }

    /**
     * 获取各阶段计时记录
     *
     * @return
     */
    @Override
    public Map<Integer, Long> getTimeRecords() {
        // Null before init.
        return playerData != null ? playerData.bufferTimestamps : null;
    }

    @Override
    public List<PlayStatSample> getPlaySegments() {
        return playerData != null ? playerData.playSegments : null;
    }

    /**
     * 获取缓冲量
     *
     * @return
     */
    @Override
    public int getTotalBuffering() {
        int speed = 0;
        if (playerView != null && playerView.getVideoPlayer() != null) {
            int totalBuffering = playerView.getVideoPlayer().getTotalBuffering();
            // A negative total from the player is reported as 0.
            if (totalBuffering >= 0) {
                speed = totalBuffering;
            }
        }
        return speed;
    }

    @Override
    public boolean isSupport3X() {
        if (playerView != null && playerView.getVideoPlayer() != null) {
            return playerView.getVideoPlayer().isSupport3X();
        }
        return false;
    }

    /**
     * Buffer end: status 8 unless the user paused by hand. If the user paused, status 9 is set,
     * unless status is 3, which handlePlayStatus sets while the ad plays.
     */
    private void handleEndBuffer(int type) {

        Logger2.debug(TAG, "onVideoEndBuffer--------->type:" + type, true);
        playerData.lastLoadingSpeed = 0L;
        if (playerView != null && playerView.getVideoPlayer() != null ? !playerView.getVideoPlayer().mHandPause : false) {
            playerData.setPlayerStatus(8); //播放中
        } else if (playerData.getPlayerStatus() != 3) {
            playerData.setPlayerStatus(9); //暂停中
        }

        // End types 2100 and 2 also report loading at 100.
        if (type == 2100 || type == 2) {
            if (null != videoListener) {
                videoListener.onVideoLoading(100);
            }
        }

        // -1 makes the next handleLoading count as a change, so the next progress is always
        // delivered.
        playerData.lastLoadingSpeed = -1L;
        // The start-playing callback is repeated only after the first frame and while isPlaying
        // reports true.
        if (videoListener != null && playerData.isDisplayed && isPlaying()) {
            videoListener.onVideoStartPlayering(false);
        }

        VideoSDKReport.getInstance().onEndBuffer(type);
    }

    private void handleStartBuffer(int type) {
        Logger2.debug(TAG, "onVideoStartBuffer-------->type:" + type, true);
        // Status 7 is set only after the first frame, so buffering during start-up does not change
        // status.
        if (playerData.isDisplayed) {
            playerData.setPlayerStatus(7);
        }
        VideoSDKReport.getInstance().onStartBuffer(type);
    }

    /**
     * Ad play status. Reports equal to adStarted are dropped. A start sets status 3 and
     * onVideoStarted. A stop becomes onVideoStopped once after stop/exitPlay, and onVideoPaused
     * otherwise.
     */
    private void handlePlayStatus(boolean isPlaying) {
        Logger2.debug(TAG, "onUpdateStatus:isPlaying" + isPlaying + "; isAdStarted:" + adStarted, true);

        if (adStarted == isPlaying) {
            //防止多次回调
            Logger2.debug(TAG, "onUpdateStatus:return", true);
            return;
        }
        if (isPlaying) {
            //开始播放广告
            adStarted = true;
            playerData.setPlayerStatus(3);
            videoListener.onVideoStarted();
        } else {
            adStarted = false;
            if (resumeAfterStop) {
                resumeAfterStop = false;
                videoListener.onVideoStopped();
            } else {
                videoListener.onVideoPaused();
            }
        }
    }

    /**
     * A failed source change lets the requester retry with the index and definition, then reports
     * "0103". The adapter does not check videoListener, so a null listener ends in the catch,
     * which logs a stack trace.
     */
    private void handleDefinitionChangeFailed(String url, int idx, int def) {
        if (definitionManager != null) {
            definitionManager.retryOnError(idx, def);
        }
        try {
            videoListener.onVideoDefinitionChanged("0103");
        } catch (Exception e) {
            new LogEntry.Builder()
                    .setFlag(true)
                    .setCategory(getClass().getSimpleName())
                    .setModule("01")
                    .setSequence(PlaySession.getInstance().sessionId)
                    .putAttribute("exception:", Log.getStackTraceString(new Throwable()))
                    .build()
                    .submit();
        }
    }

    /**
     * A source change in progress goes to the requester's onPlayerStateChanged and then the
     * changing callback.
     */
    private void handleDefinitionChanging(String url, int idx, int def) {
        if (definitionManager != null) {
            definitionManager.onPlayerStateChanged(url, idx, def);
        }
        if (videoListener != null) {
            videoListener.onVideoDefinitionChanging();
        }
    }

    /**
     * A successful source change is passed to the requester's onPlayerError with the url, index
     * and definition, then the listener gets "0000".
     */
    private void handleDefinitionChanged(String url, int idx, int def) {
        if (definitionManager != null) {
            definitionManager.onPlayerError(url, idx, def);
        }
        try {
            videoListener.onVideoDefinitionChanged("0000");
        } catch (Exception e) {
            new LogEntry.Builder()
                    .setFlag(true)
                    .setCategory(getClass().getSimpleName())
                    .setModule("01")
                    .setSequence(PlaySession.getInstance().sessionId)
                    .putAttribute("exception:", Log.getStackTraceString(new Throwable()))
                    .build()
                    .submit();
        }
    }

    /**
     * Content play status, with repeated reports dropped. Playing clears pausedFlag and sends
     * onVideoStarted, plus onVideoStartPlayering(false) when shown and not buffering (status 7).
     * Not playing becomes onVideoStopped once after a stop, else onVideoPaused unless pausedFlag
     * is set.
     */
    private void handleUpdateStatus(boolean isPlaying) {
        if (this.playing == isPlaying) {
            //防止多次回调
            Logger2.debug(TAG, "onUpdateStatus:return", true);
            return;
        }
        if (isPlaying) {
            //开始播放
            this.playing = true;
            pausedFlag = false;
            Logger2.debug(TAG, "onUpdateStatus:PLAYING " + playerData.getPlayerStatus(), true);
            videoListener.onVideoStarted();
            if (videoListener != null && playerData != null && playerData.isDisplayed && 7 != playerData.getPlayerStatus()) {
                videoListener.onVideoStartPlayering(false);
            }
        } else {
            Logger2.debug(TAG, "onUpdateStatus:PAUSE " + resumeAfterStop + " " + playerData.getPlayerStatus(), true);
            this.playing = false;
            if (resumeAfterStop) {
                resumeAfterStop = false;
                pausedFlag = true;
                videoListener.onVideoStopped();
            } else if (!pausedFlag) {
                videoListener.onVideoPaused();
            }
        }
    }

    private void handleLoading(String progress) {
        try {
            if (playerView == null) {
                return;
            }
            // Only a change in loading speed forwards the progress. For example, two updates at
            // the same speed send one callback.
            if (playerData.lastLoadingSpeed == playerView.getVideoPlayer().getLoadingSpeed()) {
                return;
            }
            playerData.lastLoadingSpeed = playerView.getVideoPlayer().getLoadingSpeed();
            if (videoListener != null) {
                videoListener.onVideoLoading(Integer.parseInt(progress));
            }
        } catch (Exception e) {
            // A missing player or an unparsable progress lands here and resets the speed, so the
            // next update is delivered.
            playerData.lastLoadingSpeed = -1L;
        }
    }

    private void handleSeekComplete() {
        // Seek completion is passed on only after the first frame has been shown.
        if (playerData.isDisplayed && videoListener != null) {
            if (playerView != null && playerView.getVideoPlayer() != null) {
                if (videoListener != null) {
                    videoListener.onVideoSeekComplete();
                }
                Logger2.debug(TAG, "onSeekComplete():play", true);
            }
        }
    }

    private void handleCompletion(int what, int extra) {
        // Both the player and playerView must exist here. Loading speed and completion go to the
        // report first.
        VideoSDKReport.getInstance().onBufferUpdate(String.valueOf(playerView.getVideoPlayer().getLoadingSpeed()));
        VideoSDKReport.getInstance().onCompletion(what, extra);

        PlayStatHelper.onEndPlay(context);

        // A what of 0 does not set isCompleted; jumpInPlay uses reset(false) with isCompleted
        // false for its own end of play.
        if (what != 0) {
            playerData.isCompleted = true;
        }

        if (what != 30020 && what != 30030 && what != 30031 && what != 30032) {
            //正片或广告播放结束
            onContentComplete();
        } else {
            //播放结束的错误码为 30020 30030 30031 30032 时按播放失败处理
            handleVideoError(playerView.getVideoPlayer(), what, extra);
        }
    }

    /**
     * Info 5 becomes warning 80000001 with extra as text. Info 900 marks render start, clears
     * pausedFlag and reports the event.
     */
    private void handleEventInfo(int what, int extra) {
        if (what == 5) {
            handleWarning(80000001, "" + extra, "");
        } else if (what == 900) {
            if (playerView != null) {
                pausedFlag = false;
                handleRenderStart(playerView.getVideoPlayer(), what, extra);
                VideoSDKReport.getInstance().onInfo(what, extra);
            }
        }
    }

    private void handleInfo(int what, int extra) {
        // Info 3 closes slots 3 and 6 and sends the first-frame callback unless a definition
        // change is running. Info 9 closes slot 8.
        if (what == 3) {
            playerData.endTiming(3, 6);
            if (videoListener != null && playerView != null && playerView.getVideoPlayer() != null
                    && !playerView.getVideoPlayer().getIsChangeDefinition()) {
                pausedFlag = false;
                videoListener.OnVideoFirstFrame();
            }
        } else if (what == 9) {
            playerData.endTiming(new int[]{8});
        }
    }

    private void handleTick(ImgoPlayerView timeData, int mgPosition, int duration) {
        Logger2.verbose(TAG, "onVideoTick", true);
        // Live sessions and ticks from the player tagged "adsdk" are ignored, so neither head/tail
        // jumps nor seek checks run for them.
        if (playerData.isLive) {
            return;
        }
        if (timeData != null && timeData.getTag().equals("adsdk")) {
            return;
        }
        jumpInPlay(timeData);
        //更新播放进度
        Logger2.verbose(TAG, "position:" + mgPosition + "     videoPosition:" + playerView.getVideoPlayer().getCurrentPosition(), true);
        // A position past the duration is treated as the end: the player is stopped and completion
        // is raised as if the player had finished.
        if (playerView != null && playerView.getVideoPlayer() != null
                && playerView.getVideoPlayer().getCurrentPosition() > playerView.getVideoPlayer().getDuration()) {  //已超过总时长
            playerView.getVideoPlayer().stop();
            playerView.getVideoPlayer().onInnerCompletion(0, 0);
        } else if (seekTarget >= 0) {
            int cur = getCurrentPosition();
            Logger2.verbose(TAG, "onVideoTick seekValue " + seekTarget + " " + cur, true);
            boolean valid = true;
            // A seek fails when the target is more than 12 s past where playback really is. For
            // example, target 100000 with position 85000 fails because it exceeds 97000, while
            // position 90000 passes.
            if (seekTarget > cur + 12 * 1000) {
                valid = false;
            }
            seekTarget = -1;
            if (!valid) {
                if (videoListener != null) {
                    videoListener.onVideoSeekFail(-1, cur);
                }
            }
        }
    }

    /**
     * 播放到片尾点时结束播放
     *
     * @param data 播放器
     */
    private void jumpInPlay(ImgoPlayerView data) {
        // During playback, ends early at the tail point when head/tail jumping is on and isAuthed
        // is false. Point positions are in seconds and player positions in ms.
        Logger2.verbose(TAG, "jumpInPlay", true);
        if (data == null || playerData.isAuthed) {
            return;
        }
        if (!playerData.jumpHeadTail) {
            return;
        }
        int posi = data.getCurrentPosition();
        int limit = data.getDuration();
        //播放时长异常
        if (posi < 0 || limit <= 0 || posi > limit) {
            return;
        }

        PlayerAuthDataEntity.PointEntity currPoint = findEndPoint();
        if (currPoint != null) {
            // A tail point at or after the duration is ignored. For example, point 1400 with
            // duration 1400000 ms is skipped.
            if (currPoint.pointStart >= limit / 1000) {
                return;//超出播放范围
            }
            int cur = posi / 1000;
            // Within one second either side of the tail point. For example, point 1300 and
            // position 1299500 ms give 1299, so playback is reset and recorded points removed.
            if (cur >= currPoint.pointStart - 1 && cur <= currPoint.pointStart + 1) {
                data.reset(false);
                playerData.isCompleted = false;
                data.removeRecordPoint();
            }
        }
    }

    /**
     * Warnings are only logged, including the 80000001 warning built from info 5.
     */
    private void handleWarning(int what, String prefixMsg, String msg) {
        Logger2.warn(TAG, "onVideoWarning------>what:" + what, true);
    }

    private void handleTsSkip(String act, int skippedNum, int continueNum) {
        Logger2.debug(TAG, "onVideoTsSkip", true);
    }


    /**
     * Content prepared. hdcp 1 turns on secure output, status becomes 6, slot 2 closes, and
     * prepareCost is taken from startTimeMillis set by requestVideo or playLocal.
     */
    private void handlePrepared(ImgoPlayerView player) {
        Logger2.debug(TAG, "onVideoPrepared    adComplete:" + playerData.isAdCompleted + "; getIsChangeDefinition:" + playerView.getVideoPlayer().getIsChangeDefinition(), true);
        PlayerAuthDataEntity authData = playerData.authData;
        if (authData != null && authData.hdcp == 1) {
            enableSecure();
        }

        playerData.setPlayerStatus(6);

        playerData.endTiming(new int[]{2});
        Logger2.debug(TAG, "三层到prepare耗时-------------------：" + playerData.getElapsedTime(2) + "ms", true);
        LaunchTime.prepareCost = System.currentTimeMillis() - startTimeMillis;

        // Local files without an ad notify at once. Local with an ad and online VOD wait for the
        // ad to complete and skip it during a definition change. Live only checks the definition
        // change.
        if (playerData.isLocalPlay) {
            if (playerData.isNoAd) {
                if (videoListener != null) {
                    videoListener.onVideoPrepare();
                }
            } else {
                if (playerData.isAdCompleted && !playerView.getVideoPlayer().getIsChangeDefinition()) {
                    if (null != videoListener) {
                        videoListener.onVideoPrepare();
                        VideoSDKReport.getInstance().setAutoPlayStarted(false);
                        playerData.endTiming(new int[]{5});
                        Logger2.debug(TAG, "一层到prepare耗时-------------------：" + playerData.getElapsedTime(5) + "ms", true);
                    }
                }
            }
        } else {
            if (!playerData.isLive) {
                if (playerData.isAdCompleted && !playerView.getVideoPlayer().getIsChangeDefinition()) {
                    if (null != videoListener) {
                        videoListener.onVideoPrepare();
                        VideoSDKReport.getInstance().setAutoPlayStarted(false);
                        playerData.endTiming(new int[]{5});
                        Logger2.debug(TAG, "一层到prepare耗时-------------------：" + playerData.getElapsedTime(5) + "ms", true);
                    }
                }
            } else {
                if (null != videoListener && !playerView.getVideoPlayer().getIsChangeDefinition()) {
                    videoListener.onVideoPrepare();
                }
            }
        }

        if (playerView != null && playerView.getVideoPlayer() != null) {
            // During a definition change the new source plays at once, since the normal start path
            // is skipped.
            if (playerView.getVideoPlayer().getIsChangeDefinition()) {
                play();
                Logger2.debug(TAG, "onVideoPrepared():play", true);
            }
        }

        // Set last, so onAdComplete, which runs when the ad ends, can tell whether prepare already
        // happened.
        playerData.isVideoPrepared = true;
        System.out.println("isVideoPrepare   onVideoPrepared  " + playerData.isVideoPrepared);
    }

    private void handleVideoPause() {
        Logger2.debug(TAG, "onVideoPause " + pausedFlag, true);
        if (playerData != null) {
            playerData.onPause();
        }
        // pausedFlag suppresses the pause callback after a stop has already sent onVideoStopped.
        if (videoListener != null && !pausedFlag) {
            videoListener.onVideoPaused();
        }
    }

    /**
     * Errors from the ad player are ignored. Errors during a live definition change also send
     * "0103". The rest are retried or mapped to codes by session type.
     */
    private void handleVideoError(ImgoPlayerView player, int what, int extra) {
        Logger2.error(TAG, "onVideoError:" + what + ",extra:" + extra, true);
        if (player != null && player.getTag().equals("adsdk")) {
            return;
        }
        if (playerData.isChangingLiveDefinition) {
            if (videoListener != null) {
                videoListener.onVideoDefinitionChanged("0103");
            }
        }
        // Before the first frame with a router chosen: the router m3u8 is cleared and step 3
        // reruns up to maxRetry times. For example, with maxRetry 2 the first two errors retry and
        // the third gives the final doErrorRetry.
        if (playerData.isFirstFrame) {
            PlayerAuthRouterEntity authRouter = playerData.currentRouter;
            if (authRouter != null) {
                if (playerData.retryCount < playerData.maxRetry) {
                    playerData.retryCount++;
                    authRouter.m3u8 = null;
                    enterPlayerStep(3);
                    VideoSDKReport.getInstance().reportPlayError("1", "140104_" + what);
                    return;
                }
                if (playerData.retryCount == playerData.maxRetry) {
                    doErrorRetry(what, extra, true);
                }
                return;
            }
        }
        // Online content: 500005 resets the definition requester. Each error below maxRetry
        // retries through doErrorRetry(false), and reaching maxRetry gives the final report.
        if (!playerData.isLocalPlay) {
            if (what == 500005) {
                definitionManager.reset();
            }
            if (playerData.retryCount < playerData.maxRetry) {
                playerData.retryCount++;
                doErrorRetry(what, extra, false);
            } else if (playerData.retryCount == playerData.maxRetry) {
                doErrorRetry(what, extra, true);
            }
        } else if (!playerData.isLive) {
            // Local VOD files report 7000011 as 150502 and all other codes as 150599.
            if (what == 7000011) {
                if (errorListener != null) {
                    errorListener.onError("150502_" + what);
                }
                VideoSDKReport.getInstance().reportPlayError("1", "150502_" + what);
            } else {
                if (errorListener != null) {
                    errorListener.onError("150599_" + what);
                }
                VideoSDKReport.getInstance().reportPlayError("1", "150599_" + what);
            }
        } else {
            // Local live sessions: 10000x codes map to 140102, 20000x to 140101, the listed
            // 300/400 codes to 140100, and all others to 140103. All are reported with kind "2".
            switch (what) {
                case 100001:
                case 100002:
                case 100003:
                case 100004:
                    if (errorListener != null) {
                        errorListener.onError("140102_" + what);
                    }
                    VideoSDKReport.getInstance().reportPlayError("2", "140102_" + what);
                    return;
                case 200001:
                case 200002:
                case 200003:
                    if (errorListener != null) {
                        errorListener.onError("140101_" + what);
                    }
                    VideoSDKReport.getInstance().reportPlayError("2", "140101_" + what);
                    return;
                case 300001:
                case 300002:
                case 300003:
                case 300004:
                case 400400:
                case 400401:
                case 400402:
                case 400403:
                case 400404:
                case 400407:
                case 400408:
                case 400410:
                case 400416:
                case 400499:
                case 400500:
                case 400501:
                case 400502:
                case 400503:
                case 400504:
                case 400599:
                case 400600:
                case 400601:
                case 400602:
                    break;
                default:
                    if (errorListener != null) {
                        errorListener.onError("140103_" + what);
                    }
                    VideoSDKReport.getInstance().reportPlayError("2", "140103_" + what);
                    return;
            }
            if (errorListener != null) {
                errorListener.onError("140100_" + what);
            }
            VideoSDKReport.getInstance().reportPlayError("2", "140100_" + what);
        }
    }

    private void handleVideoStart() {
        Logger2.debug(TAG, "onVideoStart", true);
        if (null != playerData) {
            // Status 8, unless buffering has already set 7.
            if (7 != playerData.getPlayerStatus()) {
                playerData.setPlayerStatus(8);
            }
            playerData.onStart();
        }

        if (adStopManager != null) {
            Logger2.debug(TAG, "onVideoStart noticeAdControl RESUMEPLAYER", true);
        }
    }

    private void onVideoCompletion() {
        Logger2.debug(TAG, "onVideoCompletion", true);
        // Step 11 also comes here. Status 11 is set before the completion callback.
        playerData.setPlayerStatus(11);
        if (videoListener != null) {
            videoListener.onVideoComplete();
        }
    }

    private void onContentComplete() {
        // With a pre-roll ad object that was not skipped, content completion goes to the ad object
        // and isContentComplete is set. Otherwise completion is reported directly.
        if (playerData.preRollAd != null && !playerData.isAdSkipped) {
            playerData.isContentComplete = true;
            Logger2.debug(TAG, "videoContentCompletes  ", true);
            playerData.preRollAd.videoContentComplete();
        } else {
            onVideoCompletion();
        }
    }

    /**
     * Returns the first point of type 1, the head point jumpBeforePlay seeks to, or null when the
     * list is missing or has none.
     */
    private PlayerAuthDataEntity.PointEntity findStartPoint() {
        if (playerData.pointList == null) {
            return null;
        }
        PlayerAuthDataEntity.PointEntity currPoint = null;
        for (PlayerAuthDataEntity.PointEntity pe : playerData.pointList) {
            if (pe.pointType == 1) {
                currPoint = pe;
                break;
            }
        }
        return currPoint;
    }

    /**
     * Returns the first point of type 2, the tail point, or null when there is none.
     */
    private PlayerAuthDataEntity.PointEntity findEndPoint() {
        if (playerData.pointList == null) {
            return null;
        }
        PlayerAuthDataEntity.PointEntity currPoint = null;
        for (PlayerAuthDataEntity.PointEntity pe : playerData.pointList) {
            if (pe.pointType == 2) {
                currPoint = pe;
                break;
            }
        }
        return currPoint;
    }

    public boolean isPlayBlocked() {
        return false;
    }

    private void doErrorRetry(int what, int extra, boolean retry) {
        Logger2.error(TAG, "doErrorRetry", true);
        VideoSDKReport.getInstance().setNeedPostVv(true);
        if (!retry) {
            String ip = playerData.currentUrl;
            if (ip != null) {
                int idx = ip.indexOf("//");
                if (idx >= 0) {
                    idx = idx + 2;
                    if (idx < ip.length()) {
                        ip = ip.substring(idx);
                        int slash = ip.indexOf("/");
                        if (slash >= 0) {
                            ip = ip.substring(0, slash);
                        }
                    }
                }
                // retryCount is already incremented by handleVideoError, so 1 marks the first
                // retry and starts a new list.
                if (playerData.retryCount == 1) {
                    playerData.lastUrl = "&svrip=" + ip;
                } else {
                    playerData.lastUrl = playerData.lastUrl + "," + ip;
                }
            }
            // Seek state 3 is reported only for errors after the first frame.
            if (playerView.getVideoPlayer() != null && !playerView.getVideoPlayer().isBeforeFirstFrame()) {
                VideoSDKReport.getInstance().setSeekState(3);
            }
            playerData.reportParams.setLastErrorCodeExtra(extra);
            // Codes 30030 to 30032 re-request the whole source with isRetrySource set; other codes
            // only fetch a new url.
            if (what != 30030 && what != 30031 && what != 30032) {
                //其它重试只请求url
                requestUrl();
            } else {
                //重新请求源
                System.out.println("pvs doErrorRetry controlGetSource ");
                playerData.isRetrySource = true;
                requestSource();
            }
            VideoSDKReport.getInstance().setUrlSuffix(playerData.lastUrl);
            VideoSDKReport.getInstance().onBufferEvent(what, extra);
        } else {
            // On the final failure the server list is cleared, the error is reported, and the
            // report session is suspended and destroyed.
            playerData.lastUrl = "";
            VideoSDKReport.getInstance().setUrlSuffix("");
            VideoSDKReport.getInstance().reportVodError(what, extra);
            VideoSDKReport.getInstance().suspendPlayerReport();
            VideoSDKReport.getInstance().onDestroy();
        }
        // Same grouping as the local live case in handleVideoError. The error is reported on every
        // attempt, but errorListener gets "140105_" plus the code only on the final failure.
        switch (what) {
            case 100001:
            case 100002:
            case 100003:
            case 100004:
                if (errorListener != null && retry) {
                    errorListener.onError("140105_" + what);
                }
                VideoSDKReport.getInstance().reportPlayError("2", "140102_" + what);
                return;
            case 200001:
            case 200002:
            case 200003:
                if (errorListener != null && retry) {
                    errorListener.onError("140105_" + what);
                }
                VideoSDKReport.getInstance().reportPlayError("2", "140101_" + what);
                return;
            case 300001:
            case 300002:
            case 300003:
            case 300004:
            case 400400:
            case 400401:
            case 400402:
            case 400403:
            case 400404:
            case 400407:
            case 400408:
            case 400410:
            case 400416:
            case 400499:
            case 400500:
            case 400501:
            case 400502:
            case 400503:
            case 400504:
            case 400599:
            case 400600:
            case 400601:
            case 400602:
                break;
            default:
                if (errorListener != null && retry) {
                    errorListener.onError("140105_" + what);
                }
                VideoSDKReport.getInstance().reportPlayError("2", "140103_" + what);
                return;
        }
        if (errorListener != null && retry) {
            errorListener.onError("140105_" + what);
        }
        VideoSDKReport.getInstance().reportPlayError("2", "140100_" + what);
    }

    /**
     * Shows the first frame: status 8, the real url for online VOD, and isDisplayed. After a
     * definition change it sends "0000" and clears the flag. On a normal start it reports
     * LaunchTime costs and sends onVideoStartPlayering(true), then fills the timing report.
     */
    private void handleRenderStart(ImgoPlayerView timeData, int what, int extra) {
        Logger2.debug(TAG, "onVideoRenderStart", true);
        if (null != playerData) {
            playerData.setPlayerStatus(8);
            if (!playerData.isLocalPlay && !playerData.isLive) {
                VideoSDKReport.getInstance().applyRealUrl(playerData.lastRealUrl);
            }
        }
        VideoSDKReport.getInstance().onInfo(what, extra);
        playerData.isDisplayed = true;

        if (videoListener != null) {
            if (playerView.getVideoPlayer().getIsChangeDefinition()) {
                videoListener.onVideoStartPlayering(false);
                try {
                    videoListener.onVideoDefinitionChanged("0000");
                } catch (Exception e) {
                    Logger2.warn(TAG, e.getMessage(), true);
                } catch (Error e) {
                    Logger2.warn(TAG, e.getMessage(), true);
                }
                playerView.getVideoPlayer().setIsChangeDefinition(false);
            } else {
                // The total is measured from LaunchTime.startTime; the per-stage costs were filled
                // in by the step methods.
                VideoSDKReport.getInstance().reportTimeCost(System.currentTimeMillis() - LaunchTime.startTime,
                        LaunchTime.sourceCost, LaunchTime.urlCost, LaunchTime.prepareCost, sourceType, "vod");
                videoListener.onVideoStartPlayering(true);
            }
        }

        Logger2.debug(TAG, "prepare到第一帧渲染耗时-----------------：" + playerData.getElapsedTime(3) + "ms", true);
        VideoSDKReport.getInstance().setFirstTime(String.valueOf(playerData.getElapsedTime(0)));
        VideoSDKReport.getInstance().setAdTime(String.valueOf(playerData.getElapsedTime(4)));
        // With retries the second-layer time gets the retry count added, for example "850,2".
        if (playerData.retryCount > 0) {
            VideoSDKReport.getInstance().setTwoTime(playerData.getElapsedTime(1) + "," + playerData.retryCount);
        } else {
            VideoSDKReport.getInstance().setTwoTime(String.valueOf(playerData.getElapsedTime(1)));
        }
        VideoSDKReport.getInstance().setThreeTime(String.valueOf(playerData.getElapsedTime(2)));

        long totalTime = playerData.getElapsedTime(3);

        // Subtracts buffering gaps from slot 3. For example, slot 3 at 1500 ms with gaps of 200
        // and 300 gives 1000.
        if (playerData.bufferDurations != null && playerData.bufferDurations.size() > 0) {
            for (int i = 0; i < playerData.bufferDurations.size(); i++) {
                totalTime = totalTime - (long) playerData.bufferDurations.get(i).intValue();
            }
        }

        int playType = playerView.getVideoPlayer().getMemoryPlayType();
        VideoSDKReport.getInstance().setPreTime(String.valueOf(totalTime)); //除去缓冲时长的开始加载到渲染的时长

        Logger2.debug(TAG, "p2p耗时-----------------：" + playerData.getElapsedTime(7), true);
        VideoSDKReport.getInstance().setP2pTime(String.valueOf(playerData.getElapsedTime(7)));
        VideoSDKReport.getInstance().setMediaPoint(String.valueOf(playType));
        // Gaps are cleared after use so the next first frame starts from none.
        playerData.clearBufferDurations();

        // The sum adds slot 5, from source request to prepare, to the adjusted render time. The
        // half sum adds slot 5 and slot 8 instead.
        VideoSDKReport.getInstance().setSumTime(String.valueOf(playerData.getElapsedTime(5) + totalTime));
        Logger2.debug(TAG, "总耗时-----------------：" + (playerData.getElapsedTime(5) + totalTime) + "ms", true);
        Logger2.debug(TAG, "总耗时(一层到第一帧渲染总时长)-----------------：" + (playerData.getElapsedTime(6)) + "ms", true);
        Logger2.debug(TAG, "标准总耗时-----------------：" + (playerData.getElapsedTime(5) + playerData.getElapsedTime(8)) + "ms", true);
        VideoSDKReport.getInstance().setHalfSumTime(String.valueOf(playerData.getElapsedTime(5) + playerData.getElapsedTime(8)));

        VideoSDKReport.getInstance().setQuickStart(playerData.isCached);
        VideoSDKReport.getInstance().setQuickStartTime(playerData.isFirstFrame);

        //流量类型
        int flowType = 1;
        // Flow type is 2 when isLiveFinished, 0 when the proxy type is anything but ONLY_P2P, and
        // 1 otherwise.
        if (playerData.isLiveFinished) {
            flowType = 2;
        } else if (!playerData.reportParams.getProxyType().equals(ReportParams.ProxyType.ONLY_P2P)) {
            flowType = 0;
        }
        VideoSDKReport.getInstance().setP2pState(flowType);

        jumpBeforePlay(timeData);
    }

    /**
     * 起播时按片头片尾点跳转
     *
     * @param data 播放器
     */
    private void jumpBeforePlay(ImgoPlayerView data) {
        // Jumps on the first frame, only when not authed and the position is valid. Without
        // isPosPlay it seeks to the head point when jumping is on. With isPosPlay, starting in the
        // last 3 s, or within one second of the tail point when jumping is on, restarts at the
        // head point or 0.
        Logger2.debug(TAG, "jumpBeforePlay", true);
        if (data == null || playerData.isAuthed) {
            return;
        }
        int posi = data.getCurrentPosition();
        int limit = data.getDuration();
        //播放时长异常
        if (posi < 0 || limit <= 0 || posi > limit) {
            return;
        }

        PlayerAuthDataEntity.PointEntity startPoint = findStartPoint();
        PlayerAuthDataEntity.PointEntity endPoint = findEndPoint();

        if (!data.isPosPlay) {
            if (playerData.jumpHeadTail) {
                if (startPoint == null) {
                    return;
                }
                int currDefault = startPoint.pointStart;
                // The head point must lie strictly between 0 and the duration in seconds. For
                // example, point 90 with a 1400 s video seeks to 90000 ms.
                if (currDefault <= 0 || currDefault >= limit / 1000) {
                    return;
                }
                data.seekTo(currDefault * 1000);
            }
        } else {
            int posi2 = posi / 1000;
            int limit2 = limit / 1000;
            // For example, duration 1400000 ms gives limit2 1400, so a start at 1397 s or later
            // counts as near the end.
            if (posi2 >= limit2 - 3) {  //接近结束处
                if (playerData.jumpHeadTail) {
                    if (startPoint == null) {
                        return;
                    }
                    int currDefault = startPoint.pointStart;
                    if (currDefault <= 0 || currDefault >= limit2) {
                        return;
                    }
                    data.seekTo(currDefault * 1000);
                } else {
                    data.seekTo(0);
                }
            } else {
                if (endPoint == null) {
                    return;
                }
                int currPoint = endPoint.pointStart;
                if (posi2 >= currPoint - 1 && posi2 <= currPoint + 1 && playerData.jumpHeadTail) {
                    if (startPoint != null && startPoint.pointStart > 0 && startPoint.pointStart < limit2) {
                        data.seekTo(startPoint.pointStart * 1000);
                    } else {
                        data.seekTo(0);
                    }
                }
            }
        }
    }

    /**
     * Network changes are ignored after stop, before the first frame, for local files, and when
     * disconnected with forceWhenPaused. Type 2 saves the position, pauses and reports 140100.
     * Type 0 or 1 resumes only a network pause, and not in the background.
     */
    private void handleNetStatus(boolean isConnected, boolean forceWhenPaused) {
        Logger2.debug(TAG, "onNetStatusChanged-------->forceWhenPaused:" + forceWhenPaused + " isPStop " + stopRequested, true);
        if (forceWhenPaused && !isConnected) {
            return;
        }
        int type = NetworkMonitor.getCurrentNetworkType();
        if (!stopRequested && (playerView != null && playerView.getVideoPlayer() != null && !playerView.getVideoPlayer().isBeforeFirstFrame())) {
            Logger2.debug(TAG, "onNetStatusChanged-------->isNetPause: " + netPaused, true);
            if (playerData == null || playerData.isLocalPlay) {
                return;
            }
            if (type == 2) {
                DefinitionUtils.savePosition(playerData.mediaId, playerView.getVideoPlayer().getCurrentPosition());
                pause();
                // netPaused is left false when the session was already stopped, so a reconnect
                // does not restart a stopped player.
                netPaused = !stopped;
                if (errorListener != null) {
                    errorListener.onError("140100");
                }
                VideoSDKReport.getInstance().reportPlayError("1", "140100");
            } else if (type == 1 || type == 0) {
                Logger2.debug(TAG, "onNetStatusChanged-------->has net play : " + netPaused, true);
                if (netPaused) {
                    netPaused = false;
                    if (!backgrounded) {
                        play();
                    }
                }
            }
        } else {
            Logger2.debug(TAG, "onNetStatusChanged-------->forceWhenPaused: null", true);
        }
    }

    /**
     * Called from handlePrepared when authData.hdcp is 1. FLAG_SECURE keeps the window out of
     * screenshots and non-secure displays, and the player is told to render securely.
     */
    private void enableSecure() {

        if (activity != null) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
        if (playerView != null && playerView.getVideoPlayer() != null) {
            playerView.getVideoPlayer().setSecure(true);
        }
    }

    /**
     * The release methods call this before clearing activity and playerView.
     */
    private void disableSecure() {

        if (activity != null) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
        if (playerView != null && playerView.getVideoPlayer() != null) {
            playerView.getVideoPlayer().setSecure(false);
        }
    }

    /**
     * 音量变化回调监听
     */
    public interface VolumeChangeListener {
        /**
         * Called by readVolume with the new music-stream volume.
         */
        void onVolumeChangePorcess(int currentVolumeValue);
    }

    @Override
    public View getPlayerView() {
        // Returns the orientation container, which has held playerView since the constructor.
        return orientationContainer;
    }

    @Override
    public boolean isFullScreen() {
        // Reads the container's own state, not playerData.isFullScreen, and is false without a
        // view or container.
        if(playerView != null && orientationContainer != null) {
            return orientationContainer.isFullScreen();
        }
        return false;
    }

}
