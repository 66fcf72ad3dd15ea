/*
 * Collects playback telemetry for one player at a time and sends it through several reporter
 * objects. A process-wide singleton holds the current video's ids, URLs, timing strings and flags,
 * which callers fill in through setters before and during playback. Player callbacks drive the
 * reports. The start event sends a one-off play report and a vv event. Ticks send scheduled
 * heartbeats, buffer ends send buffer reports, and completion or destroy sends the closing
 * heartbeat. Auth, routing and request results are passed on to a PlaybackReporter built in
 * setPlayer; each of those calls does nothing while no player is set.
 */
package com.cyvenor.thirdsdk.datareport;

import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.rallerel.imgo.BaseApplication;
import com.rallerel.imgo.report.AdStatusReporter;
import com.rallerel.imgo.a.AplayReporter;
import com.rallerel.imgo.report.BigDataHeartReporter;
import com.rallerel.imgo.a.BigDataWifiReporter;
import com.rallerel.imgo.report.BufferReporter;
import com.rallerel.imgo.a.EventTracker;
import com.rallerel.imgo.a.PlayErrorReporter;
import com.rallerel.imgo.a.SessionIdProvider;
import com.rallerel.imgo.report.SuuidReporter;
import com.rallerel.imgo.b.PlaySession;
import com.rallerel.imgo.data.BigDataBufferData;
import com.rallerel.imgo.data.BigDataHeartBeatData;
import com.rallerel.imgo.data.ErrorData;
import com.rallerel.imgo.data.LiveAPlayData;
import com.rallerel.imgo.data.PlaybackFlag;
import com.rallerel.imgo.data.PlayErrorData;
import com.rallerel.imgo.data.VodAPlayData;
import com.rallerel.imgo.net.NetworkMonitor;
import com.rallerel.imgo.net.RequestParams;
import com.rallerel.imgo.net.entity.PlayerAuthDataEntity;
import com.rallerel.imgo.net.entity.PlayerAuthRouterEntity;
import com.rallerel.imgo.net.entity.PlayerRealUrlEntity;
import com.rallerel.imgo.net.entity.RequestRecord;
import com.rallerel.imgo.util.AppInfo2;
import com.rallerel.imgo.util.DateFormatter;
import com.rallerel.imgo.util.LogUtil2;
import com.rallerel.imgo.util.PreferencesUtil;
import com.rallerel.imgo.util.StringUtils2;
import com.rallerel.imgo.util.ThreadManager;
import com.cyvenor.irouting.net.HttpInterface.JsonInterface;
import com.cyvenor.task.http.HttpFormatException;
import com.cyvenor.thirdsdk.datareport.playreport.PlaybackReporter;
import com.cyvenor.thirdsdk.playcore.callback.PlayerListener;
import com.cyvenor.thirdsdk.playcore.network.NetProbe;
import com.cyvenor.thirdsdk.playcore.utils.DefinitionUtils;
import com.cyvenor.thirdsdk.playcore.view.ImgoPlayerView;

import java.lang.ref.WeakReference;
import java.net.SocketTimeoutException;
import java.util.Date;
import java.util.List;
import java.util.UUID;

/**
 * Registered as a completion, info, buffer and tick listener, so player events reach the reporting
 * logic. The object keeps state from one play to the next and is reset only by the start event and
 * the explicit setters.
 */
public class VideoSDKReport implements PlayerListener.OnCompletionListener, PlayerListener.OnInfoListener, PlayerListener.OnBufferListener, PlayerListener.OnTickListener {

    private static final String TAG = VideoSDKReport.class.getName();

    /**
     * Volatile so a thread that sees a non-null value also sees the fields the constructor set.
     */
    private static volatile VideoSDKReport INSTANCE;

    /**
     * Double-checked lazy creation: the unsynchronized test skips the lock once an instance
     * exists, and the second test inside the lock stops two racing threads from each building one.
     * The instance is bound to the application context, not to any screen.
     */
    public static VideoSDKReport getInstance() {
        if (INSTANCE == null) {
            synchronized (VideoSDKReport.class) {
                if (INSTANCE == null) {
                    INSTANCE = new VideoSDKReport(BaseApplication.getContext());
                }
            }
        }
        return INSTANCE;
    }

    /**
     * JSON-mapped holder with a data string and a numeric status.
     */
    public static class GUID implements JsonInterface {
        public String data;
        public int status;
    }


    /**
     * Send-time timestamp string; the start, end and scheduled heartbeats attach it as tss.
     */
    public String timeStamp;
    public String cdnType;
    public String sumTime;
    public String halfSumTime;
    public String firstTime;
    public String adTime;
    public String twoTime;
    public String threeTime;
    public String preTime;
    public String p2pTime;
    public boolean firstTimeMarked;
    public boolean quickStart;
    public boolean quickStartTime;
    public boolean autoPlayStarted;
    /**
     * True until the start event has sent the play report and vv for the current play; cleared
     * after that so a repeated start event sends nothing until a caller sets it again.
     */
    public boolean needPostVv = true;
    public String mediaPoint;
    public String programId;//视频id
    public String refId;
    /**
     * Tick offset added to the player's tick index to get the heartbeat tick; it grows when
     * pendingTick folds heartTick into it.
     */
    public int heartBase;
    public boolean acpFlag = false;

    /**
     * Sequence number (idx) of the next heartbeat; every sent heartbeat, including the end one,
     * raises it by one.
     */
    public int heartIndex;
    /**
     * Sequence number (idx) of the next buffer report; only reports that are actually sent raise
     * it.
     */
    public int bufferIndex;
    /**
     * Ticks counted since heartBase was last updated; onTick raises it on every call.
     */
    public int heartTick;
    /**
     * True when no end heartbeat is owed. The start event sets it false and endHeartReport sets it
     * back to true after sending.
     */
    public boolean bigDataSent = true;
    public String playUrl;//播放地址
    public int networkType;
    /**
     * When set, the next tick adds heartTick to heartBase and zeroes heartTick, so tick counting
     * carries on from where it stopped.
     */
    public boolean pendingTick = false;
    public boolean definitionChanging;
    public boolean localPlay;
    public int retryCount;
    public int totalCounter = 0;
    public int seekState = 0;
    public int reportType = 2;
    public int payState = 0;
    public String fpId;
    public String fpName;
    public boolean isAd;
    public boolean isTry = false;
    public String playKey;
    private int p2pState;

    public String videoId;
    private String firstLevelId;
    private String seriesId;
    private String clipId;
    private String playlistId;
    private String realUrlInfo;
    private String authUrl;
    /**
     * Built in setPlayer and nulled in releasePlayer; most forwarding methods check it and do
     * nothing while it is null.
     */
    public PlaybackReporter playerReport;
    private String activeId;
    private String liveId;
    private String lid;
    public Context context;
    private SessionIdProvider vodReporter;
    private BigDataHeartReporter bigDataReporter;
    private BufferReporter bufferReporter;
    private EventTracker statReporter;
    private AplayReporter playDataReporter;
    private SuuidReporter suuidReporter;
    private PlayErrorReporter playErrorReporter;
    private NetworkMonitor networkMonitor;
    /**
     * Weak reference to the view, so this long-lived singleton does not keep it alive. Every
     * getter below checks both the reference and its target and falls back to a default.
     */
    public WeakReference<ImgoPlayerView> playerRef;
    /**
     * Starts true, so onResume refreshes the session only after markStart has cleared it.
     */
    private boolean hasStarted = true;
    private boolean isLive;
    public int definition = 1;//清晰度
    public int loadCount;
    private String lastTimeCostId;
    /**
     * Gate for initReporters: the wifi and ad-status reports run once for the life of the
     * instance.
     */
    private boolean needsInit = true;
    private boolean isLandscape;
    public int startFlag = 0;
    public String preloadIp;
    private String sourceTag;
    private String pageTag;
    private String referrer;

    private PlaySession sessionInfo;
    private String extraTag;
    /**
     * Appended to authUrl when the play reports build their url field. The constructor sets it to
     * an empty string, so the plain authUrl is used until setUrlSuffix changes it.
     */
    public String urlSuffix = "";

    /**
     * Starts a new suuid for the shared play session. Clearing lastTimeCostId lets reportTimeCost
     * send again for a programId it already reported.
     */
    public void resetSessionId() {
        sessionInfo.sessionId = UUID.randomUUID().toString();
        lastTimeCostId = null;
    }

    public void setReferrer(String refer) {
        this.referrer = refer;
    }

    public void setActiveId(String id) {
        activeId = id;
    }

    /** The live source's camera (stream) id, which the live play report carries as lid. */
    public void setCameraId(String cameraId) {
        lid = cameraId;
    }

    public void setLiveId(String id) {
        liveId = id;
    }

    public void setCdnType(String cdnType) {
        this.cdnType = cdnType;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    /**
     * Resumes pending player reporting, may refresh the session after a pause that markStart
     * began, and registers the network monitor if onDestroy or a first start left it missing.
     */
    public void onResume() {
        if (playerReport != null) {
            playerReport.resumeIfPending();
        }
        if (!hasStarted) {
            refreshSession();
        }
        initNetworkMonitor();
    }

    /**
     * Stamps the time that refreshSession later measures against.
     */
    public void markStart() {
        DefinitionUtils.setLastTime(System.currentTimeMillis());
        hasStarted = false;
    }

    /**
     * Shutdown order: close the play without a fin event, send the end heartbeat if one is owed,
     * suspend pending reporting, and close the player and vod sessions. Last, the network monitor
     * is unregistered and nulled so initNetworkMonitor can register a new one.
     */
    public void onDestroy() {
        LogUtil2.d(TAG, "videoSDKReport onDestroy:");
        onPlayCompletion(false);
        endHeartReport();
        suspendPlayerReport();
        if (playerReport != null) {
            playerReport.closeSession();
        }
        if (vodReporter != null) {
            vodReporter.endSession();
        }
        if (networkMonitor != null) {
            networkMonitor.unregister();
            networkMonitor = null;
        }
    }

    /**
     * Closes the player report session. After this, playerReport is null, so the forwarding
     * methods and heartbeat common params do nothing until setPlayer runs again.
     */
    public void releasePlayer() {
        if (playerReport != null) {
            playerReport.closeSession();

        }
        playerReport = null;
        playerRef = null;
    }

    //大于 30s 刷新
    public void refreshSession() {
        // Elapsed time is measured from the last stamp set by markStart or by an earlier call
        // here.
        long last = DefinitionUtils.getLastTime();
        long cur = System.currentTimeMillis();
        // Example: markStart at 0 ms and a resume at 45000 ms refreshes, because 45000 > 30000. A
        // second resume at 50000 ms does not, because the stamp moved to 45000.
        if (cur - last > 30000) {
            // On refresh a new random album id replaces the old one, and two stored preference
            // keys and the page source are cleared.
            String newAid = UUID.randomUUID().toString();
            sessionInfo.albumId = newAid;
            String albumId = sessionInfo.clipId;
            String refererUrl = sessionInfo.refererUrl;
            PreferencesUtil.putString("pref_key_rdc", "");
            PreferencesUtil.putString("pref_key_rch", "");
            PlaySession.getInstance().pageSource = "";

            // The old clipId and referer go into reportSession before the shared clipId is
            // overwritten with "6300". A null or empty clipId skips both steps.
            if (!StringUtils2.isNullOrEmpty(albumId)) {
                sessionInfo.clipId = "6300";
                vodReporter.reportSession(albumId, refererUrl, "", "", "6300", "2");
            }
        }
        // Restamped on every call, refreshed or not, so each gap is measured from the previous
        // call.
        DefinitionUtils.setLastTime(System.currentTimeMillis());
    }

    /**
     * Builds every reporter from the given context and takes the shared PlaySession.
     * networkMonitor is not built here; initNetworkMonitor creates it later.
     */
    public VideoSDKReport(Context context) {
        this.context = context;
        vodReporter = SessionIdProvider.create(context);
        sessionInfo = PlaySession.getInstance();
        bigDataReporter = BigDataHeartReporter.create(context);
        bufferReporter = BufferReporter.create(context);
        statReporter = EventTracker.create(context);
        playDataReporter = AplayReporter.getInstance(context);
        suuidReporter = SuuidReporter.create(context);
        playErrorReporter = PlayErrorReporter.create(context);
    }

    public String getExtraTag() {
        return extraTag;
    }

    /**
     * Returns 1 when the screen is wider than it is tall, else 0. Null metrics and a square screen
     * also give 0. Heartbeats send this value as isfull.
     */
    public int getOrientation() {
        DisplayMetrics metrics = BaseApplication.getContext().getResources().getDisplayMetrics();
        if (metrics != null) {
            if (metrics.widthPixels > metrics.heightPixels) {
                return 1;
            }
        }
        return 0;
    }

    public String getVideoId() {
        return videoId;
    }

    //如果当前播放完成，表示结束
    private boolean isPlayCompleted() {
        // Defaults to true, so a missing or collected player view counts as completed, and any
        // exception thrown by the view keeps that default.
        boolean flag = true;
        try {
            if (playerRef != null && playerRef.get() != null) {
                flag = playerRef.get().isCompletion();
            }
        } catch (Throwable e) {
        }
        return flag;
    }

    /**
     * Builds the live play report for the start event. The url is authUrl plus urlSuffix when
     * authUrl is non-empty, else playUrl. The CDN host comes from realUrlInfo when set, else from
     * playUrl.
     */
    private void sendLivePlayReport() {
        LiveAPlayData data = new LiveAPlayData();
        data.setFpid(fpId);
        data.setFpn(fpName);
        data.setP2p(p2pState);
        data.setLiveId(liveId);
        data.setActiveid(activeId);
        data.setSid(PlaySession.getInstance().albumName);
        data.setLid(lid);
        data.setIsad(isAd ? 1 : 0);
        if (null != sessionInfo.sessionId) {
            data.setSuuid(sessionInfo.sessionId);
        }
        data.setPay(payState);
        if (!TextUtils.isEmpty(authUrl)) {
            data.setUrl(authUrl + urlSuffix);
        } else {
            data.setUrl(playUrl);
        }
        if (!TextUtils.isEmpty(realUrlInfo)) {
            data.setCdnip(StringUtils2.getHost2(realUrlInfo));
        } else {
            data.setCdnip(StringUtils2.getHost2(playUrl));
        }
        data.setAcp(acpFlag ? 1 : 0);
        // Landscape wins over live: pt is 3 when landscape, 4 for live in portrait, else 0.
        data.setPt(isLandscape ? 3 : isLive ? 4 : 0);
        data.setDef(definition);
        data.setCh(AppInfo2.getChannel());

        // ct here is the raw position from the view in milliseconds, while the heartbeat params
        // divide it by 1000.
        if (playerRef != null) {
            data.setCt(getPlayPosition());
        } else {
            data.setCt(0);
        }
        data.setFpa(StringUtils2.toStringSafe((Object) getExtraTag()));
        data.setIsad(isAd ? 1 : 0);
        if (playDataReporter != null) {
            playDataReporter.reportLivePlay(data);
        }
    }

    /**
     * Builds the vod play report with the same url and CDN host rules as the live report. It adds
     * the catalogue ids from applyAuthData or applyIds and the timing strings set through the
     * setters. Those strings are sent as they are, so unset ones go out as null.
     */
    private void sendVodPlayReport() {
        VodAPlayData data = new VodAPlayData();
        data.setVid(videoId);
        data.setFpid(fpId);
        data.setFpn(fpName);
        data.setP2p(p2pState);

        if (null != sessionInfo.sessionId) {
            data.setSuuid(sessionInfo.sessionId);
        }
        data.setPay(payState);
        if (!TextUtils.isEmpty(authUrl)) {
            data.setUrl(authUrl + urlSuffix);
        } else {
            data.setUrl(playUrl);
        }
        if (!TextUtils.isEmpty(realUrlInfo)) {
            data.setCdnip(StringUtils2.getHost2(realUrlInfo));
        } else {
            data.setCdnip(StringUtils2.getHost2(playUrl));
        }
        data.setAp(1);
        data.setAcp(acpFlag ? 1 : 0);
        // The vod report has no live case: pt is only 3 or 0.
        data.setPt(isLandscape ? 3 : 0);
        data.setDef(definition);
        data.setCh(AppInfo2.getChannel());
        data.setPlid(clipId);
        data.setCid(firstLevelId);

        if (playerRef != null) {
            data.setCt(getPlayPosition());
        } else {
            data.setCt(0);
        }
        data.setFpa(StringUtils2.toStringSafe((Object) getExtraTag()));
        String bsid = this.seriesId;
        String bdid = this.playlistId;
        data.setCpn(PlaySession.getInstance().getReportPageCode(true, false));
        data.setBdid(bdid);
        data.setBsid(bsid);

        data.setIsad(isAd ? 1 : 0);
        data.setSumt(sumTime);
        data.setHsumt(halfSumTime);
        data.setFirstt(firstTime);
        data.setAdt(adTime);
        data.setTwot(twoTime);
        data.setThreet(threeTime);
        data.setPret(preTime);
        // The boolean flags go out as the strings "1" and "0", not as numbers.
        data.setIsftm(firstTimeMarked ? "1" : "0");
        data.setIsqs(quickStart ? "1" : "0");
        data.setIsqst(quickStartTime ? "1" : "0");
        data.setIsaps(!autoPlayStarted ? "0" : "1");
        data.setCdtp(cdnType);
        data.setP2pt(p2pTime);
        data.setMp(mediaPoint);

        if (playDataReporter != null) {
            playDataReporter.reportVodPlay(data);
        }
    }

    /**
     * Duration from the view, or 0 with no view or on any exception. Heartbeats send it in seconds
     * as vts.
     */
    private long getDurationMs() {
        try {
            if (playerRef != null && playerRef.get() != null) {
                return playerRef.get().getDuration();
            }
        } catch (Throwable e) {
        }
        return 0;
    }

    /**
     * Current position in milliseconds, or 0 when there is no view or the call throws.
     */
    private int getPlayPosition() {
        try {
            if (playerRef != null && playerRef.get() != null) {
                return playerRef.get().getCurrentPosition();
            }
        } catch (Throwable e) {
        }
        return 0;
    }

    /**
     * Returns false with no view or on an exception, so callers then act as if the first frame had
     * already been shown.
     */
    private boolean isBeforeFirstFrame2() {
        try {
            if (playerRef != null && playerRef.get() != null) {
                return playerRef.get().isBeforeFirstFrame();
            }
        } catch (Throwable e) {
        }
        return false;
    }

    /**
     * Sends the end heartbeat (ht 2) only when a start was reported and no end has gone out since.
     * Setting bigDataSent to true at the end makes repeated calls, such as onCompletion followed
     * by onDestroy, send one end heartbeat at most.
     */
    private void endHeartReport() {
        LogUtil2.d(TAG, "videoSDKReport endHeartReport  isBigDataCompleteSend:" + bigDataSent);
        if (!bigDataSent) {
            LogUtil2.d(TAG, "  心跳结束  ");
            BigDataHeartBeatData data = new BigDataHeartBeatData(AppInfo2.getChannel(), AppInfo2.getDeviceId());
            if (isLive) {
                data.setAct("heartbeat");
                data.setBid("27.1.1.1");
            }
            RequestParams params = data.getRequestParams();
            params = attachCommonParams(params);
            // These puts run after attachCommonParams, so cid and cpn here replace the common
            // values.
            params.put("ht", 2);
            params.put("idx", heartIndex);
            params.put("cid", firstLevelId);
            params.put("isfull", getOrientation());
            params.put("tss", timeStamp);
            params.put("cpn", "" + PlaySession.getInstance().getReportPageCode(true, false));
            attachSwitches(params);
            bigDataReporter.send(params);
            heartIndex = heartIndex + 1;
        }
        setBigDataSent(true);
    }

    /**
     * Sends play info with page code arguments (false, true). pt is "3" in landscape and "1"
     * otherwise, unlike the 3/0 used by the play reports.
     */
    public void reportPlayInfo() {
        if (vodReporter != null) {
            String pt = isLandscape ? "3" : "1";
            vodReporter.reportPlayInfo(PlaySession.getInstance().getReportPageCode(false, true), programId, firstLevelId, clipId, "", "", "", pt, playlistId, seriesId, "", getOrientation(), 0);
        }
    }

    /**
     * Same as reportPlayInfo except that it uses page code arguments (true, true) and passes a
     * trailing true flag.
     */
    public void reportPlayInfoWithFlag() {
        if (vodReporter != null) {
            String pt = isLandscape ? "3" : "1";
            vodReporter.reportPlayInfoWithFlag(PlaySession.getInstance().getReportPageCode(true, true), programId, firstLevelId, clipId, "", "", "", pt, playlistId, seriesId, "", getOrientation(), 0, true);
        }
    }

    public void suspendPlayerReport() {
        if (playerReport != null) {
            playerReport.suspendPending();
        }
    }

    public void resumePlayerReport() {
        if (playerReport != null) {
            playerReport.resumeIfPending();
        }
    }

    // 已播放完成或已有播放进度时才处理
    public void suspendIfPlaying() {
        // Suspends the player session only once there is progress or the view reports completion.
        // Because isPlayCompleted defaults to true, a collected view also leads to a suspend, as
        // long as playerRef is still set.
        if (playerReport != null && playerRef != null && (isPlayCompleted() || getPlayPosition() != 0)) {
            playerReport.suspendSession();
        }
    }

    public void setHeartIndex(int heartIndex) {
        this.heartIndex = heartIndex;
    }

    //将每一个心跳的请求参数都考虑进来
    private RequestParams attachCommonParams(RequestParams params) {
        // Adds the fields shared by heartbeats and buffer reports. Nothing is added when no player
        // is set, and callers then send only their own keys.
        int isTry = this.isTry ? 1 : 0;
        if (playerRef != null) {
            params.put("vid", videoId);
            params.put("pay", 0);
            // Milliseconds to whole seconds by integer division: position 12345 gives ct 12.
            params.put("ct", getPlayPosition() / 1000);
            params.put("istry", isTry);
            params.put("pt", isLandscape ? 3 : isLive ? 4 : 0);
            params.put("cf", 1);
            // Same truncation as ct: a duration of 5999 ms gives vts 5.
            params.put("vts", getDurationMs() / 1000);
            params.put("def", definition);
            params.put("ap", acpFlag ? 1 : 0);
            params.put("suuid", sessionInfo.sessionId);
            params.put("bdid", playlistId);
            params.put("cid", firstLevelId);
            params.put("plid", clipId);
            params.put("cpn", PlaySession.getInstance().getReportPageCode(true, false));
            params.put("lid", liveId);
            params.put("activeid", activeId);
            params.put("bsid", seriesId);
            params.put("isad", isAd ? "1" : "0");
            params.put("pver", "");
            params.put("sid", sessionInfo.albumName);
            params.put("liveId", liveId);
        }
        return params;
    }

    public void setHeartTick(int heartTick) {
        this.heartTick = heartTick;
    }

    /**
     * Stores the definition sent as def and passes it on as the stream type when a player reporter
     * exists.
     */
    public void setDefinition(int definition) {  // 清晰度
        this.definition = definition;
        if (playerReport != null) {
            playerReport.setStreamType(definition);
        }
    }

    public void setBigDataSent(boolean flag) {
        bigDataSent = flag;
    }

    public void setNetworkType(int networkType) {
        this.networkType = networkType;
        if (networkType == 1) {
            isLandscape = true;
        } else {
            isLandscape = false;
        }
    }

    /**
     * Stores the auth URL prefix that the play reports send, with urlSuffix appended, and passes
     * it to the player reporter.
     */
    public void setAuthUrl(String prefix) {
        authUrl = prefix;
        if (playerReport != null) {
            playerReport.setUrlBody(authUrl);
        }
    }

    public void setPlayerPaused(boolean flag) {
        if (playerReport != null) {
            playerReport.setDispatcherOk(flag);
        }
    }

    public void setSeekState(int seekState) {
        this.seekState = seekState;
        if (playerReport != null) {
            playerReport.setMode(seekState);
        }
    }

    public void setPlayKey(String playKey) {
        this.playKey = playKey;
        if (playerReport != null) {
            playerReport.setTaskId(playKey);
        }
    }

    public void setLandscape(boolean flag) {
        isLandscape = flag;
    }


    /**
     * Resets the player report session; with reportFin true it also sends the fin event. onDestroy
     * passes false, so only a real completion sends fin.
     */
    public void onPlayCompletion(boolean reportFin) {
        LogUtil2.d(TAG, "videoSDKReport onPlayCompletion:");
        if (playerReport != null) {
            playerReport.resetSession();
        }
        if (reportFin) {
            reportFinish();  //fin播放成功事件上报
        }
    }

    public void setAcpFlag(boolean flag) {
        acpFlag = flag;
    }

    /**
     * Sets the reporter's p2p mode before the first-frame report carries the error codes.
     */
    public void onPlayError(int errorCode, int subErrorCode) {
        if (playerReport != null) {
            playerReport.setP2pMode(true);
            playerReport.reportFirstFrame(errorCode, subErrorCode);
        }
    }

    public void setQuickStartTime(boolean quickStartTime) {
        this.quickStartTime = quickStartTime;
    }

    public void setPageTag(String pageTag) {
        this.pageTag = pageTag;
    }

    public void setAutoPlayStarted(boolean autoPlayStarted) {
        this.autoPlayStarted = autoPlayStarted;

    }

    public void setP2pState(int p2pState) {
        this.p2pState = p2pState;
    }

    public void setLoadCount(int count) {
        loadCount = count;
        if (playerReport != null) {
            playerReport.setChannelType(count);
        }
    }

    /**
     * Sends the wifi and ad-status reports the first time it is called; applyAuthData and applyIds
     * both call it, and later calls do nothing.
     */
    public void initReporters() {
        if (needsInit) {
            needsInit = false;
            BigDataWifiReporter wifiReporter = BigDataWifiReporter.create(BaseApplication.getContext());
            wifiReporter.reportBigDataWifi();
            AdStatusReporter.create(BaseApplication.getContext()).report();
        }
    }


    /**
     * Duration of the last buffer as recorded by the view. It is 0 with no view, no buffer record
     * or an exception, and onEndBuffer then skips the report.
     */
    private long getBufferDuration() {
        long duration = 0;
        try {
            if (playerRef != null && playerRef.get() != null) {
                if (playerRef.get().getLastBufferTime() != null) {
                    duration = playerRef.get().getLastBufferTime().buffertime;
                }
            }
        } catch (Throwable e) {
        }
        return duration;
    }

    public void reportSuuid() {
        if (suuidReporter != null) {
            suuidReporter.report(sessionInfo.sessionId);
        }
    }

    /**
     * Every heartbeat sends switcher and submit as 0.
     */
    private void attachSwitches(RequestParams params) {
        params.put("switcher", 0);
        params.put("submit", 0);
    }

    /**
     * Each network change sends a wifi report, whatever the new type.
     */
    private void onNetworkChange(int networkType) {
        LogUtil2.d(TAG, "netWorkChange networkType:" + networkType);
        BigDataWifiReporter wifiReporter = BigDataWifiReporter.create(BaseApplication.getContext());
        wifiReporter.reportBigDataWifi();

        // Type 1 also stores the formatted current time under the scan-time preference key.
        if (1 == networkType) {
            PreferencesUtil.putString("pref_scan_wifi_time", DateFormatter.format(System.currentTimeMillis()));
        }
    }

    /**
     * Clears the stored session, starts a new vod session and makes sure the network monitor is
     * registered.
     */
    public void reconnectHeart() {
        SessionIdProvider.clearSession();
        if (vodReporter != null) {
            vodReporter.startSession();
        }
        initNetworkMonitor();
    }

    /**
     * Creates and registers the monitor only when none exists. Calling it again, as onResume does,
     * adds no second listener.
     */
    private void initNetworkMonitor() {
        if (networkMonitor == null) {
            networkMonitor = new NetworkMonitor(context);
            networkMonitor.setListener(new NetworkMonitor.NetworkChangeListener() {
                @Override
                public void onNetworkTypeChanged(int type) {
                    onNetworkChange(type); //网络切换事件
                }
            });
            networkMonitor.register();
        }
    }

    /**
     * Reports the error as "vod", then suspends the session if playback had progressed or
     * completed.
     */
    public void reportVodError(final int what, final int extra) {
        if (playerReport != null) {
            playerReport.reportPlayError(what, extra, "vod");
        }
        suspendIfPlaying();
        // After the first frame, setSeekState(3) stores mode 3 and also passes it to the player
        // reporter.
        if (playerRef != null && !isBeforeFirstFrame2()) {
            setSeekState(3);
        }
    }


    public void setPendingTick(boolean pendingTick) {
        this.pendingTick = pendingTick;
    }

    /** Whether the play now reported is a downloaded file played from the device. */
    public void setLocalPlay(boolean localPlay) {
        this.localPlay = localPlay;
    }

    /** How often the live source request has been retried for the play now reported. */
    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    /** A new live request reports under the default report type again. */
    public void initVideoType() {
        reportType = 2;
    }

    /** Stamps the start of the live source request; the reports send it as tss. */
    public void markSourceRequestStart() {
        timeStamp = String.valueOf(System.currentTimeMillis());
    }

    /** Whether the play now reported is a switch to another definition of the same video. */
    public void setDefinitionChanging(boolean definitionChanging) {
        this.definitionChanging = definitionChanging;
    }

    /**
     * Stores the suffix for the play reports' url and passes it to the player reporter.
     * onCompletion clears it for the four listed codes.
     */
    public void setUrlSuffix(String suffix) {
        this.urlSuffix = suffix;
        if (playerReport != null) {
            playerReport.setUrlSuffix(suffix);
        }
    }

    public void setMediaPoint(String mediaPoint) {
        this.mediaPoint = mediaPoint;
    }

    public void setQuickStart(boolean quickStart) {
        this.quickStart = quickStart;
    }

    public void reportStat(String url, int code, int position) {
        if (playerReport != null) {
            playerReport.reportStreamError(url, code, position);
        }
    }

    /**
     * A null entity keeps the earlier authUrl, and that value is still pushed to the player
     * reporter.
     */
    public void applyAuthRouter(PlayerAuthRouterEntity entity) {
        if (entity != null) {
            authUrl = entity.url;
        }
        if (playerReport != null) {
            playerReport.setUrlBody(authUrl);
        }
    }

    /**
     * The playback flag is enabled only when the auth data has a user whose isVip is non-zero.
     * Null data or a null user turns it off.
     */
    public void applyAuthData(PlayerAuthDataEntity authData) {
        if (authData != null && authData.user != null) {
            PlaybackFlag.getInstance().setEnabled(authData.user.isVip != 0);
            PreferencesUtil.putString("uuid", authData.user.uuid);
        } else {
            PlaybackFlag.getInstance().setEnabled(false);
        }
        // The catalogue ids change only when auth data is present; otherwise the earlier values
        // stay.
        if (authData != null) {
            firstLevelId = authData.fstlvlId;
            clipId = authData.clipId;
            playlistId = authData.plId;
            seriesId = authData.seriesId;
        }
        // The source tag is the gsid taken from the first usable video source URL, or an empty
        // string.
        if (playerReport != null) {
            playerReport.setSourceTag(extractGsid(authData));
        }
        initReporters();
    }

    /**
     * Unlike reportVodError, this sets seekState directly after the first frame and does not pass
     * mode 3 to the player reporter.
     */
    public void onBufferEvent(int what, int extra) {
        if (playerReport != null) {
            playerReport.reportPlayError(what, extra);
            if (playerRef != null) {
                if (!isBeforeFirstFrame2()) {
                    seekState = 3;
                }
            }
        }
    }

    @Override
    public void onCompletion(int what, int extra) {
        LogUtil2.d(TAG, "  onCompletion " + " isBigDataCompleteSend:" + bigDataSent);
        // Completion first closes the session and sends fin, then handles these four codes, and
        // only then owes the end heartbeat.
        onPlayCompletion(true);
        // For these codes the URL suffix is cleared and the code is reported through the vod error
        // path, which may also suspend the session and set mode 3.
        if (what == 30020 || what == 30030 || what == 30031
                || what == 30032) {
            setUrlSuffix("");
            reportVodError(what, extra);
        }
        endHeartReport();
    }

    @Override
    public boolean onInfo(int what, int extra) {
        if (what == 900) {// 播放开始, 开始上报
            LogUtil2.d(TAG, "onStart " + " id:" + videoId + "    NeedPostVV:" + needPostVv);
            // Each start reported resets the heartbeat and buffer counters. It also marks an end
            // heartbeat as owed and drops any pending tick fold before the play report and vv go
            // out.
            if (needPostVv) {
                setBufferIndex(0);
                setHeartIndex(0);
                setHeartTick(0);
                setHeartBase(0);
                setBigDataSent(false);
                setPendingTick(false);
                if (!isLive) {
                    sendVodPlayReport();
                } else {
                    sendLivePlayReport();
                }
                reportVv();// vv 播放开始上报
                // Stops later start events from sending again until a caller sets needPostVv back
                // to true.
                setNeedPostVv(false);
            }
        }
        return false;
    }

    @Override
    public void onStartBuffer(int what) { //缓冲开始的时候
        LogUtil2.d(TAG, "  onStartBuffer type:" + what);
        if (playerReport != null) {
            playerReport.onPlayerEvent(what);
        }
    }

    @Override
    public void onEndBuffer(int buftype) {//end缓冲结束时buffer_time有数据，
        LogUtil2.d(TAG, "  onEndBuffer type:" + buftype);
        // 缓冲类型: 0 -> 1, 1 -> 2, 2 -> 3, 其他 -> 4
        int bufType = 2;
        if (buftype == 0) {
            bufType = 1;
        } else if (buftype != 1) {
            bufType = buftype == 2 ? 3 : 4;
        }
        // A duration of 0 means no buffer record, and no report is sent.
        long duration = this.getBufferDuration();
        //直播不上报缓冲数据  td = 0的时候不上报
        long td = duration;
        // Landscape passes 3 to the buffer data, portrait passes 0.
        if (!isLive && td > 0 && bufferReporter != null) {
            BigDataBufferData data = new BigDataBufferData(AppInfo2.getChannel(), AppInfo2.getDeviceId(), !isLandscape ? 0 : 3);
            RequestParams params = attachCommonParams(data.getRequestParams(context));
            // cid is sent empty here, replacing the value from the common params.
            params.put("idx", bufferIndex);
            params.put("bftype", bufType);
            params.put("td", td);
            params.put("cid", "");
            params.put("cpn", "" + PlaySession.getInstance().getReportPageCode(true, false));
            bufferReporter.send(params);
            bufferIndex = bufferIndex + 1;
        }
    }

    @Override
    public void onTick(int trackId, int trackIndex, int playSeq) {
        // With no heartbeat reporter the tick is dropped, and heartTick is not advanced either.
        if (bigDataReporter == null) {
            return;
        }

        LogUtil2.d(TAG, "onTick postion:" + trackId + " tickcount:" + trackIndex + " tickdelay:" + playSeq);
        //上次上报时间和当前上报时间不是同一天，系统进行上报
        if (trackIndex % 300 == 0 && totalCounter < 5) {
            int reportCount = PreferencesUtil.getInt("intradayReportCounter", 0);
            LogUtil2.i(TAG, "当天上报总次数：" + reportCount);
            // When the stored report time is today, totalCounter grows only while the stored daily
            // count is under 100. On a new day the count resets to 0 and now becomes the report
            // time.
            if (DateFormatter.isSameDay(new Date(System.currentTimeMillis()), new Date(PreferencesUtil.getLong("reporttime", 0L)))) {
                if (reportCount < 100) {
                    totalCounter++;
                    LogUtil2.i(TAG, "同一天-----totalCounter=" + totalCounter);
                }
            } else {
                PreferencesUtil.putInt("intradayReportCounter", 0);
                PreferencesUtil.putLong("reporttime", System.currentTimeMillis());
                totalCounter++;
                LogUtil2.i(TAG, "非同一天-----totalCounter=" + totalCounter);
            }
        }

        BigDataHeartBeatData data = new BigDataHeartBeatData(AppInfo2.getChannel(), AppInfo2.getDeviceId());
        if (isLive) {
            data.setAct("heartbeat");
            data.setBid("27.1.1.1");
        }
        RequestParams params = data.getRequestParams();
        params = attachCommonParams(params);
        params.put("isfull", getOrientation());
        params.put("cpn", "" + PlaySession.getInstance().getReportPageCode(true, false));
        // Folds the ticks counted so far into the base. Example: heartBase 0, heartTick 40 and
        // pendingTick true give heartBase 40, heartTick 0.
        if (pendingTick) {
            heartBase = heartBase + heartTick;
            heartTick = 0;
            pendingTick = false;
        }
        // Example: heartBase 40 and trackIndex 5 give realTick 45, which sends ht 4.
        int realTick = heartBase + trackIndex;
        LogUtil2.i(TAG, heartBase + "||" + trackIndex + "||" + realTick);
        // Fixed schedule by realTick: 3 sends ht 0, 5 sends ht 1, 15 sends ht 3, 45 sends ht 4 and
        // 60 sends ht 5. Any other tick sends nothing unless the last branch matches.
        if (realTick == 3) {
            params.put("idx", heartIndex);
            params.put("ht", 0);
            params.put("cid", this.firstLevelId);
            params.put("tss", timeStamp);
            attachSwitches(params);
            bigDataReporter.send(params);
            heartIndex = heartIndex + 1;
        } else if (realTick == 5) {
            params.put("idx", heartIndex);
            params.put("ht", 1);
            params.put("cid", this.firstLevelId);
            params.put("tss", timeStamp);
            attachSwitches(params);
            bigDataReporter.send(params);
            heartIndex = heartIndex + 1;
        } else if (realTick == 15) {//上报第3个心跳
            params.put("idx", heartIndex);
            params.put("ht", 3);
            params.put("cid", this.firstLevelId);
            params.put("tss", timeStamp);
            attachSwitches(params);
            LogUtil2.d(TAG, "3 心跳开始");
            bigDataReporter.send(params);
            heartIndex = heartIndex + 1;
        } else if (realTick == 45) {//上报第4个心跳
            params.put("idx", heartIndex);
            params.put("ht", 4);
            params.put("cid", this.firstLevelId);
            params.put("tss", timeStamp);
            attachSwitches(params);
            LogUtil2.d(TAG, "4 心跳开始");
            bigDataReporter.send(params);
            heartIndex = heartIndex + 1;
        } else if (realTick == 60) { //上报第5个心跳
            params.put("idx", heartIndex);
            params.put("ht", 5);
            params.put("cid", this.firstLevelId);
            params.put("tss", timeStamp);
            attachSwitches(params);
            LogUtil2.d(TAG, "5 心跳开始");
            bigDataReporter.send(params);
            heartIndex = heartIndex + 1;
        } else if ((realTick - 60) % 120 == 0) { //上报第6个心跳
            params.put("idx", heartIndex);
            params.put("ht", 6);
            params.put("cid", this.firstLevelId);
            params.put("tss", timeStamp);
            attachSwitches(params);
            LogUtil2.d(TAG, "6 心跳开始");
            bigDataReporter.send(params);
            heartIndex = heartIndex + 1;
        }
        // Counted on every tick, whether or not a heartbeat was sent, so a later fold moves the
        // base by every tick seen.
        heartTick = heartTick + 1;
    }

    @Override
    public void onBufferUpdate(String netSpeed) {
        LogUtil2.d(TAG, "  onBufferUpdate netSpeed:" + netSpeed);
    }

    public String getProgramId() {
        return programId;
    }

    public String getRefId() {
        return refId;
    }

    public String getClipId() {
        return clipId;
    }

    public String getPlaylistId() {
        return playlistId;
    }

    /** The channel the reports carry (ch). */
    public String getChannelId() {
        // Reads the app channel live on each call, the same value the reports send as ch.
        return AppInfo2.getChannel();
    }

    public void setHalfSumTime(String halfSumTime) {
        this.halfSumTime = halfSumTime;
    }

    public void setFirstTime(String firstTime) {
        this.firstTime = firstTime;
    }

    public void setAdTime(String adTime) {
        this.adTime = adTime;
    }

    public void setTwoTime(String twoTime) {
        this.twoTime = twoTime;
    }

    public void setThreeTime(String threeTime) {
        this.threeTime = threeTime;
    }

    public void setPreTime(String preTime) {
        this.preTime = preTime;
    }

    public void setRealUrlInfo(String eventTag) {
        this.realUrlInfo = eventTag;
        if (playerReport != null) {
            playerReport.setRealUrl(eventTag);
        }
    }

    public void setPlayerEventTag(String tag) {
        if (playerReport != null) {
            playerReport.setUrlPrefix(tag);
        }
    }


    /**
     * Takes the gsid query value from a video source URL, or returns an empty string. Example:
     * "...?gsid=abc&k=1" splits on "gsid=" into two parts; the second part, "abc&k=1", cut at "&"
     * gives "abc".
     */
    private String extractGsid(PlayerAuthDataEntity data) {
        String result = "";
        try {
            String[] split = null;
            if (data != null) {
                List<PlayerAuthRouterEntity> videoSources = data.videoSources;
                if (videoSources != null && videoSources.size() > 0) {
                    // The first source is split before its emptiness is checked; an exception from
                    // a null URL is caught and gives an empty result.
                    split = data.videoSources.get(0).url.split("gsid=");
                    // When the first URL is empty, the second source, if there is one, is used
                    // instead.
                    if (TextUtils.isEmpty(data.videoSources.get(0).url)) {
                        if (data.videoSources.size() > 1) {
                            split = data.videoSources.get(1).url.split("gsid=");
                        }
                    }
                    // Only exactly two parts count, so a URL with no gsid, or with it twice, gives
                    // an empty result.
                    if (split.length == 2) {
                        String gsid = split[1];
                        result = gsid.split("&")[0];//切取&之前的字符
                    }
                }
            }
        } catch (Exception e) {
        }
        return result;
    }


    /**
     * Sets the catalogue ids directly, as set by the assignments below, without auth data. It
     * clears the player source tag and runs the one-time reporter init.
     */
    public void applyIds(String videoId, String firstLevelId, String clipId, String seriesId) {
        this.firstLevelId = firstLevelId;
        this.playlistId = clipId;
        this.clipId = firstLevelId;
        this.seriesId = seriesId;
        if (playerReport != null) {
            playerReport.setSourceTag("");
        }
        initReporters();
    }

    public void onRequestError(int errorCode, String errorMessage, Throwable throwable, RequestRecord callback) {
        if (playerReport != null) {
            playerReport.reportLoadError(errorCode, errorMessage, throwable, false, callback);
        }
    }

    public void applyRealUrl(PlayerRealUrlEntity data) {
        if (data != null) {
            realUrlInfo = data.info;
        }
        if (playerReport != null) {
            playerReport.applyRealUrl(data);
        }
    }

    public void onRequestResult(String eventTag, String invokeMethod, int code, RequestRecord callback) {
        if (playerReport == null) {
            return;
        }
        playerReport.reportResponseWith(eventTag, invokeMethod, code, callback);
    }

    public void onPlayPrepare(String module, int invokeMethod) {
        if (playerReport != null) {
            playerReport.setDispatcherOk(true);
            playerReport.reportDispatchStart(module, invokeMethod);
        }
    }

    public void onRouteEvent(String module, PlayerAuthRouterEntity routerEntity, int state, int j, RequestRecord callback) {
        // A null callback stops this route report even when a player reporter exists, unlike
        // onRouteDetail.
        if (callback == null) {
            return;
        }
        if (playerReport != null) {
            playerReport.reportAuthSuccess(module, routerEntity, state, j, callback);
        }
    }

    public void onRouteDetail(String module, PlayerAuthRouterEntity routerEntity, int state, String code, String postId, boolean flag, int j, RequestRecord callback) {
        if (playerReport != null) {
            playerReport.reportAuthResult(module, routerEntity, state, code, postId, flag, j, callback);
        }
    }

    public void onStreamInfo(PlayerAuthRouterEntity routerEntity, PlayerRealUrlEntity urlEntity, int state, String postId, int j, int k, boolean flag) {
        if (playerReport != null) {
            playerReport.sendAuthReport(routerEntity, urlEntity, state, postId, j, k, flag);
        }
    }


    /**
     * Runs on a ThreadManager worker, because the reachability probe does network work. When the
     * probe finds no connection, nothing is reported.
     */
    public void reportAsyncError(final int stat, final String module, final Throwable throwable, final RequestRecord callback) {
        ThreadManager.execute(new Runnable() {
            @Override
            public void run() {
                NetProbe internetProbe = new NetProbe();
                if (internetProbe.isReachable()) {
                    String errorCode = "";
                    if (throwable != null) {
                        // Timeouts map to "103000" and format errors to "102000". Anything else,
                        // or no throwable, gives "101" followed by stat, so stat 404 gives
                        // "101404".
                        if (throwable instanceof SocketTimeoutException) {
                            errorCode = "103000";
                        } else if (throwable instanceof HttpFormatException) {
                            errorCode = "102000";
                        } else {
                            errorCode = "101" + stat;
                        }
                    } else {
                        errorCode = "101" + stat;
                    }
                    // The module goes in as the second argument, and true asks for the report to
                    // be sent.
                    onReportResult(errorCode, module, true, stat, callback);
                }
            }
        });
    }

    public void onReportResult(String code, String p2pState, boolean needReport, int stat, RequestRecord callback) {
        if (playerReport != null) {
            playerReport.reportWithCode(code, p2pState, needReport, stat, callback);
        }
    }


    public void onSwitchChange(boolean isP2p, RequestRecord callback) {
        if (playerReport != null) {
            playerReport.reportPlayerSuccess(isP2p, callback);
        }
    }

    /**
     * Marks the dispatcher ready and clears the reported flag before the start report is sent with
     * the error code.
     */
    public void onErrorCode(int errorCode, RequestRecord callback) {
        if (playerReport != null) {
            playerReport.setDispatcherOk(true);
            playerReport.setReported(false);
            playerReport.reportStart(errorCode, callback);
        }
    }


    /**
     * Same preparation as onErrorCode, then reports the fixed code "204000". The module argument
     * is not used.
     */
    public void onErrorMsg(String module, RequestRecord callback) {
        if (playerReport != null) {
            playerReport.setDispatcherOk(true);
            playerReport.setReported(false);
            playerReport.reportUnknownError("204000", callback);
        }
    }

    public void reportFailure(String name, int errorId, int stat, String desc, Throwable throwable) {
        if (playerReport != null) {
            playerReport.reportHttpError(name, errorId, stat, desc, throwable);
        }
    }

    public void reportFailureDetail(String name, int errorCode, int code, Throwable throwable) {
        if (playerReport != null) {
            playerReport.reportThrowable(name, errorCode, code, throwable);
        }
    }

    public void onResultStatus(int what, String id, boolean ground, Throwable throwable, int extra) {
        if (playerReport != null) {
            playerReport.reportNetworkError(what, id, ground, throwable, extra);
        }
    }

    /**
     * The local path is not passed on; the reporter gets an empty string in its place.
     */
    public void onSubmitResult(String localPath, String realPath, RequestRecord callback) {
        if (playerReport != null) {
            playerReport.reportFinished("", realPath, callback);
        }
    }

    public void onDataReport(String localPath, String realPath, int code, RequestRecord callback) {
        if (playerReport == null) {
            return;
        }
        playerReport.reportRetried(localPath, realPath, code, callback);
    }

    public void reportStatus(String httpPath, int errcode2) {
        if (playerReport != null) {
            playerReport.reportErrorCode(httpPath, errcode2);
        }
    }


    /**
     * Each call creates a new player reporter bound to the given view, replacing the previous one.
     */
    public void setPlayer(ImgoPlayerView player) {
        LogUtil2.d(TAG, "setPlayer player:" + player);
        playerRef = new WeakReference<ImgoPlayerView>(player);
        playerReport = new PlaybackReporter(player);
    }

    /**
     * Sends a play error with the current suuid and programId as vid. The quick-start flag goes
     * out as "1" or "0".
     */
    public void reportPlayError(String sptype, String spec) {
        if (playErrorReporter != null) {
            PlayErrorData data = new PlayErrorData();
            data.setSptype(sptype);
            data.setSpec(spec);
            data.setSuuid(sessionInfo.sessionId);
            data.setVid(programId);
            data.setIsqs(quickStart ? "1" : "0");
            playErrorReporter.reportPlayError(data);
        }
    }

    /**
     * Applies the current network type to the event reporter before each event, so events carry
     * the type last set through setNetworkType.
     */
    private void reportEvent(String page, String dcn, String extra, ErrorData errorData, String partype, String domaintype, String p3, String pos, int ap, String cpn, String rpn) {
        if (statReporter != null) {
            statReporter.setNetworkType(networkType);
            statReporter.reportEvent(page, dcn, extra, errorData, partype, domaintype, p3, pos, ap, cpn, rpn);
        }
    }

    /**
     * extra is "0" for page-load events and "1" otherwise; the event name is empty.
     */
    public void reportPageEvent(boolean fromPageLoad, ErrorData data) {
        String name = "page";
        String event = "";
        String extra = fromPageLoad ? "0" : "1";
        reportEvent(name, event, extra, data, pageTag, sourceTag, videoId, programId, -1, referrer, refId);
    }

    public void reportAdEvent(boolean loadOk, ErrorData data, String pos) {
        String page = "ad";
        String dcn = "";
        String extra = loadOk ? "0" : "1";
        reportEvent(page, dcn, extra, data, pageTag, sourceTag, videoId, programId, -1, referrer, refId);
    }

    /**
     * Uses the slots differently from the other events: pos is sent as partype, show as domaintype
     * and the sourceTag argument as pos, and code becomes the cpn string.
     */
    public void reportShow(int code, String sourceTag, String show, String pos) {
        String page = "show";
        String dcn = "";
        String extra = "0";
        reportEvent(page, dcn, extra, null, pos, show, "", sourceTag, -1, code + "", "");
    }

    public void reportErrorData(String page, String dcn, ErrorData data, String pos) {
        if (statReporter != null) {
            statReporter.reportErrorData(page, dcn, data, pos);
        }
    }

    /**
     * Reports elapsed milliseconds since startTime. A start time that is now or in the future
     * gives a zero or negative gap, and nothing is sent.
     */
    public void reportDuration(long startTime, boolean loadOk, ErrorData errorData) {
        long start = System.currentTimeMillis();
        if (start - startTime > 0) {
            long duration = start - startTime;
            String dcn = loadOk ? "0" : "1";
            if (statReporter != null) {
                statReporter.reportDuration(duration, dcn, errorData);
            }
        }
    }

    public void reportDurationDetail(long startTime, boolean loadOk, ErrorData errorData, String pos) {
        long start = System.currentTimeMillis();
        if (start - startTime > 0) {
            long duration = start - startTime;
            String dcn = loadOk ? "0" : "1";
            if (statReporter != null) {
                statReporter.reportDurationDetail(duration, dcn, errorData, pos);
            }
        }
    }

    public void reportDownload(String sourceTag, String dcn, String videoId, String programId, String refId) {
        reportEvent("download", dcn, "0", null, sourceTag, this.sourceTag, videoId, programId, -1, "", refId);
    }

    public void reportTimeCost(long requestTime, long routeTime, long parseTime, long bufferTime, String name, String strBitrate) {
        // Sends at most once per programId until resetSessionId clears the marker. A null
        // programId sends nothing.
        if (programId == null || programId.equals(lastTimeCostId)) {
            return;
        }
        if (statReporter != null) {
            // The marker is set only when a reporter exists, so without one a later call for the
            // same id is not blocked.
            lastTimeCostId = programId;
            statReporter.setNetworkType(networkType);
            statReporter.reportTimeCost("time_cost", strBitrate, requestTime, routeTime, parseTime, bufferTime, "0", name, sourceTag, videoId, programId, acpFlag ? 1 : 0);
        }
    }

    public void reportPortraitClick() {
        // Any exception from building or sending the click event is caught and dropped.
        try {
            String dcn = "portrait";
            String extra = "0";
            reportEvent("pclick", dcn, extra, null, pageTag, sourceTag, videoId, programId, -1, referrer, refId);
        } catch (Throwable e) {
        }
    }

    public void reportFullscreenClick() {
        try {
            String dcn = "full";
            String extra = "0";
            reportEvent("pclick", dcn, extra, null, pageTag, sourceTag, videoId, programId, -1, referrer, refId);
        } catch (Throwable e) {
        }
    }

    public void reportPauseClick() {
        String dcn = "pause";
        String extra = "0";
        reportEvent("pclick", dcn, extra, null, pageTag, sourceTag, videoId, programId, -1, referrer, refId);
    }

    public void reportReplayClick() {
        String dcn = "replay";
        String extra = "0";
        reportEvent("pclick", dcn, extra, null, pageTag, sourceTag, videoId, programId, -1, referrer, refId);
    }

    public void reportExitClick() {
        String dcn = "exit";
        String extra = "0";
        reportEvent("pclick", dcn, extra, null, pageTag, sourceTag, videoId, programId, -1, referrer, refId);
    }

    public void reportClick() {
        String dcn = "click";
        String extra = "0";
        reportEvent("pclick", dcn, extra, null, pageTag, sourceTag, videoId, programId, -1, referrer, refId);
    }

    /**
     * Sent only through onPlayCompletion(true), so a completion callback produces it and onDestroy
     * does not.
     */
    private void reportFinish() {
        reportEvent("fin", "", "0", null, pageTag, sourceTag, videoId, programId, -1, referrer, refId);
    }

    /**
     * vv is the only event here that sends the acp flag as ap instead of -1.
     */
    private void reportVv() {
        reportEvent("vv", "", "0", null, pageTag, sourceTag, videoId, programId, acpFlag ? 1 : 0, referrer, refId);
    }

    public void setSumTime(String sumTime) {
        this.sumTime = sumTime;
    }

    public void setP2pTime(String p2pTime) {
        this.p2pTime = p2pTime;
    }

    public void setPlayerFlag(boolean flag) {
        if (playerReport != null) {
            playerReport.setReported(flag);
        }
    }


    public void setAd(boolean flag) {
        isAd = flag;
    }


    public void setBufferIndex(int bufferIndex) {
        this.bufferIndex = bufferIndex;
    }

    /**
     * Setting true lets the next start event send the play report and vv again.
     */
    public void setNeedPostVv(boolean posted) {
        this.needPostVv = posted;
    }

    public void setTry(boolean aTry) {
        isTry = aTry;
    }

    public void setFirstTimeMarked(boolean isFirstTime) {
        this.firstTimeMarked = isFirstTime;
    }

    public void setProgramId(String vid) {
        programId = vid;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public void setRefId(String refId) {
        this.refId = refId;
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }

    public void setLive(boolean live) {
        isLive = live;
    }

    public void setHeartBase(int heartBase) {
        this.heartBase = heartBase;
    }

    public void setSourceTag(String sourceTag) {
        this.sourceTag = sourceTag;
    }

}
