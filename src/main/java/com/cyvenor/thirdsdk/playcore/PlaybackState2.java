/*
 * Mutable state for one playback session, shared by the player components through public fields
 * with no synchronization. It holds flags, URLs, CDN hosts, auth and route data, ad flags, task
 * handles and timing data. Stall time is measured by pairing markStartTime with
 * recordBufferDuration, and keyed timings by pairing startTiming, endTiming and getElapsedTime.
 * pickLowerDefinition and hasValidRouter step down to a lower definition. setPlayerStatus forwards
 * each status to the PlayerStatusListener. resetData returns per-playback fields to their starting
 * values between plays.
 */
package com.cyvenor.thirdsdk.playcore;

import android.app.Activity;
import android.graphics.Bitmap;

import androidx.collection.SimpleArrayMap;

import com.rallerel.imgo.log.Logger2;
import com.rallerel.imgo.net.entity.AuthErrorEntity;
import com.rallerel.imgo.net.entity.LiveItemSourceEntity;
import com.rallerel.imgo.net.entity.LiveSourceEntity;
import com.rallerel.imgo.net.entity.PlayerAuthDataEntity;
import com.rallerel.imgo.net.entity.PlayerAuthRouterEntity;
import com.rallerel.imgo.net.entity.PlayerRealUrlEntity;
import com.rallerel.imgo.util.AppInfo2;
import com.rallerel.imgo.util.PreferencesUtil;
import com.rallerel.media.report.ReportParams;
import com.teltenix.ssp.PreRollVideoAd;
import com.cyvenor.task.HttpTask;
import com.cyvenor.task.TaskHandle;
import com.cyvenor.thirdsdk.datareport.VideoSDKReport;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * @describe：播放信息实体
 */

public class PlaybackState2 {

    /**
     * Log tag used by resetData.
     */
    private static final String TAG = "f";

    public boolean isDisplayed = false;
    public String lastUrl = "";

    public PlaybackState2() {
    }

    /**
     * Without a listener, status changes are only stored, and getVideoWidth and getVideoHeight
     * return 0.
     */
    public PlaybackState2(PlayerStatusListener playerListener) {
        this.playerListener = playerListener;
    }

    public Activity activity;

    public boolean isLocked;
    public boolean isInited;
    public int currentIndex;
    /**
     * Not touched by resetData, so it keeps its value across plays.
     */
    public int maxRetry = 2;
    public boolean isUrlReady;
    /**
     * 播放点位信息
     */
    public List<PlayerAuthDataEntity.PointEntity> pointList;

    public boolean needsRestart;

    public boolean isCompleted;
    public boolean isAuthorized;

    public boolean isAuthed;
    public AuthErrorEntity playerInfo = new AuthErrorEntity();
    public List<String> errorMessages = new ArrayList<>();
    public String token;
    /**
     * 真实URL对应实体
     */
    public PlayerRealUrlEntity realUrlEntity;

    public int videoType;
    /**
     * 直播地址
     */
    public String liveUrl;
    public String liveUrlBackup;
    /**
     * 主CDN地址
     */
    public String cdnHost;
    /**
     * 备CDN地址
     */
    public String cdnBackupHost;
    public boolean isCdnSwitched;
    /**
     * 错误列表
     */
    public List<Integer> errorCodes = new ArrayList<>();
    public PlayerRealUrlEntity lastRealUrl;
    /**
     * 加载次数
     */
    public int loadCount;
    /**
     * 上次播放地址
     */
    public String previousUrl;
    public String currentUrl;
    /**
     * 最近一次错误码
     */
    public int errorCode = -1000;
    public int switchCount;
    /**
     * 当前spec定义
     */
    public int currentDefinition;
    /**
     * 重试次数
     */
    public int retryCount;
    /**
     * 播放标题
     */
    public String title;
    /**
     * 副标题
     */
    public String subtitle;
    public PlayerAuthRouterEntity fallbackRouter;
    public PlayerAuthRouterEntity previousRouter;
    public ReportParams reportParams = new ReportParams();
    /**
     * 当前定义路由
     */
    public PlayerAuthRouterEntity currentRouter;
    /**
     * 当前路由列表
     */
    public List<PlayerAuthRouterEntity> routerList;
    /**
     * 本影片所属视频id
     */
    public String videoId;
    /**
     * 当前视频专辑id
     */
    public String albumId;
    /**
     * 用户鉴权信息
     */
    public PlayerAuthDataEntity authData;
    public long bufferStartTime;
    public int bufferCount;
    /**
     * -1 marks that playback has not started; resetData puts it back to -1.
     */
    public long playStartTime = -1L;
    public int sessionCount = 1;
    /**
     * 会话id
     */
    public String sessionId;

    public boolean isPlayingAd;


    /**
     * Maps a timing key to a two-element array of start and end milliseconds; the end stays null
     * until endTiming is called for that key.
     */
    private SimpleArrayMap<Integer, Long[]> timingMap = new SimpleArrayMap<>();

    /**
     * Neither field is initialised here, so both stay null until assigned from outside.
     */
    public Map<Integer, Long> bufferTimestamps;
    public List<PlayStatSample> playSegments;

    /**
     * Private, so it changes only through setPlayerStatus, which notifies the listener, or through
     * resetData, which sets 0 silently.
     */
    private int playerStatus;
    /**
     * Stall lengths in milliseconds, appended by recordBufferDuration.
     */
    public List<Integer> bufferDurations = new ArrayList<>();
    public boolean needsRefresh;
    /**
     * 是否正在卡顿
     */
    public boolean isBuffering;
    public boolean isStarted;
    public TaskHandle authTask;
    public TaskHandle urlTask;
    public TaskHandle realUrlTask;
    /**
     * 业务授权信息
     */
    public PlayerAuthDataEntity.AuthButtons authButtons;
    public boolean isAutoPlay;
    public PlayerStatusListener playerListener;
    public LiveSourceEntity liveSource;
    public List<LiveItemSourceEntity> liveItemSources;
    public LiveItemSourceEntity currentLiveItem;
    public boolean isVideoPrepared;
    public boolean isPaused;
    public boolean isMuted;
    public int screenMode;
    public float playSpeed = 1.0F;
    public String sourceTitle;
    public boolean isReported;
    public HttpTask playTask;
    public VideoSDKReport videoReport;
    public TaskHandle reportTask;
    public boolean isFirstFrame;
    public boolean hasStartedAd;
    public boolean isSeekable;
    public boolean isSwitching;
    public boolean isEnded;
    public boolean isReleased;
    public int liveIndex;
    /**
     * Starts true and is not reset by resetData.
     */
    public boolean isAdShown = true;

    /**
     * Returns authData's own list when one exists, so adding to the result changes authData.
     * Otherwise it returns a new empty list, so the result is never null.
     */
    public List<String> getVideoDomains() {
        if (authData != null && authData.videoDomains != null) {
            return authData.videoDomains;
        }
        return new ArrayList<>();
    }

    public void setAdShown(boolean adShown) {
        isAdShown = adShown;
    }


    /**
     * A bufferStartTime of 0 means no stall is open. For example, markStartTime at 1000 followed
     * by this call at 1800 appends 800 and sets the start back to 0.
     */
    public void recordBufferDuration() {
        long timeNow = System.currentTimeMillis();
        // Skips recording when no stall is open, or when the clock reads equal to or earlier than
        // the start.
        if (timeNow > bufferStartTime && bufferStartTime > 0) {
            // The clock is read again here rather than reusing timeNow, and the difference is cast
            // to int.
            bufferDurations.add((int) (System.currentTimeMillis() - bufferStartTime));
            bufferStartTime = 0;
        }
    }

    /**
     * Records a start only when none is open, so repeated calls during one stall keep the earliest
     * time.
     */
    public void markStartTime() {
        if (bufferStartTime == 0)
            bufferStartTime = System.currentTimeMillis();
    }

    public void clearBufferDurations() {
        if (bufferDurations != null) {
            bufferDurations.clear();
        }
    }

    /**
     * Stores the status, then notifies the listener on the calling thread; the listener is called
     * even when the value has not changed.
     */
    public void setPlayerStatus(int playerStatus) {
        Logger2.debug("lyzzzzzzzzzzzzzzz", "setPlayerStatus " + playerStatus, true);
        this.playerStatus = playerStatus;
        if (playerListener != null) {
            playerListener.onPlayStatusChange(playerStatus);
        }
    }

    public int getPlayerStatus() {
        return playerStatus;
    }

    /**
     * All listed keys get the same end time. Keys never started are ignored, and calling again
     * overwrites an earlier end.
     */
    public void endTiming(int... actions) {
        long endTime = System.currentTimeMillis();
        for (int key : actions) {
            Long[] times = timingMap.get(key);
            if (times != null) {
                times[1] = endTime;
            }
        }
    }

    /**
     * Replaces any existing entry for the key, so an earlier end time is cleared.
     */
    public void startTiming(int... actions) {
        long startTime = System.currentTimeMillis();
        for (int key : actions) {
            timingMap.put(key, new Long[]{startTime, null});
        }
    }

    /**
     * Returns 0 unless both start and end are set; for example, a start of 5000 and an end of 5350
     * give 350.
     */
    public long getElapsedTime(int key) {
        Long[] times = timingMap.get(key);
        if (times != null && times[0] != null && times[1] != null) {
            return times[1] - times[0];
        }
        return 0;
    }


    /**
     * 判断是否还有更低的清晰度
     */
    public boolean pickLowerDefinition(int currentDefinition, List<PlayerAuthRouterEntity> routerList) {
        // Picks the first router in list order whose definition is below the current one, which is
        // not necessarily the highest lower one. For example, with definitions [1, 2] and a
        // current definition of 3, it picks 1. On a match it also updates currentRouter and
        // currentDefinition. A null list throws NullPointerException.
        for (int i = 0; i < routerList.size(); i++) {
            if (routerList.get(i).definition < currentDefinition) {
                currentRouter = routerList.get(i);
                this.currentDefinition = routerList.get(i).definition;
                return true;
            }
        }
        return false;
    }

    public int getVideoWidth() {
        if (playerListener != null) {
            return playerListener.getVideoWidth();
        }
        return 0;
    }

    public int getVideoHeight() {
        if (playerListener != null) {
            return playerListener.getVideoHeight();
        }
        return 0;
    }

    /**
     * 是否有可用定义
     */
    public boolean hasValidRouter() {
        // Not a pure check: when it returns true, it has already moved currentRouter and
        // currentDefinition down to the lower route.
        return routerList != null && routerList.size() > 0 && pickLowerDefinition(currentDefinition, routerList);
    }


    /**
     * Empty hook; it changes no state.
     */
    public void onStart() {

    }

    public void onPause() {

    }

    public void onStop() {
    }


    /**
     * Clears per-playback fields but leaves activity, playerListener, routerList, currentRouter,
     * currentDefinition, authData, errorCode, maxRetry, sessionCount, isAdShown, isVip and isLive
     * untouched. Several fields are assigned twice, and the later value is the one that stays.
     */
    public void resetData() {
        Logger2.debug(TAG, "resetData", true);
        isInited = false;
        isUrlReady = false;
        cdnHost = "";
        cdnBackupHost = "";
        currentUrl = null;
        retryCount = 0;
        subtitle = "";
        previousUrl = "";
        title = null;
        lastRealUrl = null;
        fallbackRouter = null;
        realUrlEntity = null;
        liveUrl = null;
        liveUrlBackup = null;
        loadCount = 0;
        currentIndex = -1;
        playStartTime = -1L;
        isAuthorized = false;
        isAuthed = false;
        isNetworkError = false;
        needsRestart = false;
        videoId = "";
        albumId = "";
        pointList = null;
        sessionId = "";
        errorCodes.clear();
        errorMessages.clear();
        authButtons = null;
        retryCount = 0;
        seekPosition = 0;
        sourceTitle = "";
        title = "";
        subtitle = "";
        loadCount = 0;
        lastUrl = "";
        isAdCompleted = false;
        isLocked = false;
        isNetworkError = false;
        isLiveFinished = false;
        bufferCount = 0;
        timingMap.clear();
        isPlayingAd = false;
        // Written directly, so the listener is not told about the reset status.
        playerStatus = 0;
        isBuffering = false;
        isStarted = false;
        // Printed before the flag is cleared, so it shows the value from the previous playback.
        System.out.println("isVideoPrepare  playdata resetData  " + isVideoPrepared);

        isVideoPrepared = false;
        isPaused = false;
        screenMode = 0;
        isMuted = false;
        // This later assignment leaves currentUrl as an empty string rather than null.
        currentUrl = "";
        previousUrl = "";
        isReported = false;
        isFirstFrame = false;
        hasStartedAd = false;
        needsRefresh = false;
        // These two calls change app-wide stored values, not just this object, so calling
        // resetData affects other users of uuid and oId.
        PreferencesUtil.putString("uuid", "");//重置UUID
        AppInfo2.setOid(0);//重置oId
        playSpeedLevel = 0;
        isHidden = false;
        isBackground = false;
        isProcessing = false;
    }

    public void onComplete() {
    }

    public void onRelease() {
    }


    /**
     * Returns 0 when no live source is set; the same fallback applies to getPreviewBeginTime.
     */
    public int getPreviewRange() {
        if (liveSource != null) {
            return liveSource.preview_range;
        } else {
            return 0;
        }
    }

    public long getPreviewBeginTime() {
        if (liveSource != null) {
            return liveSource.previewBeginTimeStamp;
        } else {
            return 0;

        }
    }


    public boolean isNetworkError;



    public boolean isAdCompleted;


    public boolean isLiveFinished;  // 直播是否已经结束


    public int playSpeedLevel;


    public boolean isHidden;
    public boolean isBackground;
    public boolean isPipMode = false;
    public boolean isProcessing = false;

    public Bitmap coverBitmap;


    /**
     * Call this before assigning a new currentUrl so that previousUrl holds the last address.
     */
    public void saveCurrentUrl() {
        previousUrl = currentUrl;
    }

    public int seekPosition;
    public PreRollVideoAd preRollAd;
    public boolean isVip;
    public boolean isPreparing;
    public boolean isFinished;
    public boolean isInterruptBeforeAd;
    public boolean isLive;
    public boolean isLocalPlay;
    public boolean isFullScreen;
    public boolean hasPaused;
    public boolean jumpHeadTail;
    public boolean skipUrlCost;
    public boolean isRetrySource;
    public boolean isChangingLiveDefinition;
    public boolean isContentComplete;
    public boolean isNoAd;
    public boolean isAdSkipped;
    public boolean isCached;
    public PlayerAuthRouterEntity selectedDefinition;
    public String mediaId;
    public int bookmark;
    public long lastLoadingSpeed;
}
