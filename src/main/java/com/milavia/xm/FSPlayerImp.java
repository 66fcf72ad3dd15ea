/*
 * Implements the player interface on top of a VideoPlayController. A caller passes a
 * FSVideoReqData to requestAndPrepare, which validates it and then looks for a source in order: a
 * downloaded copy, a single pre-request cache, a multi-preload entry, and finally a live request
 * to the controller. A live request answers through onRecievePlayURL or onFailPlayURL, which pass
 * definitions and a URL, or an error, to the FSCallback. The host player then calls
 * onMediaPlayerPrepared or onMediaPlayerError, and the first outcome of each request is sent once
 * as a buffer statistic and as a broadcast event. The static FSPlayerConstants.PLAYER_STATE is set
 * to 2 when a request starts and to 1 at each end point, and play time measured from mRepData.time
 * is reported by playEndReport. The ad methods wrap AdPlaybackHelper, and the pre-media ad
 * variants hold back the real request until the ad ends or is not shown.
 */
package com.milavia.xm;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import app.player.ObrilorSdk;
import app.player.PlayUtils;
import app.player.ResultCallback;
import app.player.VideoPlayController;

import com.alibaba.fastjson.JSON;
import com.milavia.xm.ad.ADConstant;
import com.milavia.xm.ad.FunAdLoadListener;
import com.obrilor.http.FSHttp;
import com.obrilor.playsdk.callback.ObrilorPlayInitCallback;
import com.obrilor.playsdk.constant.FSError;
import com.obrilor.playsdk.constant.FSPlayerConstants;
import com.obrilor.playsdk.constant.ObrilorConstants;
import com.obrilor.playsdk.register.IAuthCodeGetter;
import com.obrilor.playsdk.util.FSCallbackException;
import com.obrilor.playsdk.util.FSPlayPreference;
import com.obrilor.video.config.FSDasConfig;
import com.obrilor.video.logger.FSLogcat;
import com.obrilor.video.mobile.entity.FSMediaEpisodeEntity;
import com.obrilor.video.mobile.entity.FSMediaPlayInfo;
import com.obrilor.video.mobile.entity.FSMediaPlayInfoResponse;
import com.obrilor.video.mobile.manage.TransferConstants;
import com.obrilor.video.net.FSNetMonitor;
import com.obrilor.video.net.FSNetObserver;
import com.obrilor.video.util.FSDevice;

import app.ad.AdPlaybackHelper;
import app.obrilor.sdk.ObrilorLog;
import app.meltenia.MediaInfoDao;
import app.meltenia.MediaInfoEntity;
import app.preload.PreLoadHandler;
import app.preload.PreloadManager2;
import stats.StatEvents;
import transfer.Transfer;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lombok.SneakyThrows;

import version.VersionInfo;

public class FSPlayerImp implements FSIVideoPlayer, VideoPlayController.PlayUrlListener {
    public static final String TIME_TAG = "PlayTimeTAG:";

    //默认类为Activity的实例
    public Activity mHostActivity;
    /**
     * Wraps the constructor's context. mCtx is read from it once in the constructor, and every
     * later use of the context in this class goes through mCtx.
     */
    public WeakReference<Context> weakContext;
    public final String TAG = "FUN_SDK_DEBUG[FSPlayerImp]";

    /**
     * Starts at 0, so the first showPlayMiddleAd call passes the five-minute spacing check. It is
     * stamped each time a middle ad is loaded.
     */
    public long loadPlayMiddleAdTime;//记录播放中间广告上次加载时间
    /**
     * Set true by onMediaPlayerPrepared and set back to false by each requestAndPrepare call that
     * passes validation. onMediaPlayerError uses it to skip reporting errors that come after
     * preparation.
     */
    public boolean mIsPrepare = false;
    public Context mCtx;
    public FSCallback mCallback;
    /**
     * mRepData.time holds the start timestamp, in milliseconds, of the play being timed. A value
     * of 0 means no timer is running, and playEndReport then does nothing.
     */
    public StatEvents.TimeHolder mRepData = new StatEvents.TimeHolder();
    /**
     * Fetches play URLs and holds the episode, definition, infohash and trial-mode data for the
     * current request. This instance registers itself as the controller's PlayUrlListener.
     */
    public VideoPlayController mVideoGetter = new VideoPlayController();
    /**
     * Allows one buffer report per request. The first of onRecievePlayURL's exception path,
     * onFailPlayURL, onMediaPlayerError and onMediaPlayerPrepared to run sets it, and
     * requestAndPrepare clears it for the next request.
     */
    public boolean mIsReported = false;
    /**
     * Kept so that release can remove this same observer instance from the singleton FSNetMonitor.
     */
    public FSNetObserver mFSNetObserver;
    public FSMediaPlayInfoResponse mFsMediaPlayInfoResponse;

    //当前的视频信息
    public FSVideoReqData mFsVideoReqData = new FSVideoReqData();

    //是否允许p2p，默认为true
    public boolean isAlowP2P;
    /**
     * A public static value that this class reads but does not assign. getOAID returns whatever
     * was stored there, or null if nothing was.
     */
    public static String OAID;
    /**
     * Shared pre-request cache used by preRequestPlayUrl and playOnline. It is reset after a cache
     * hit, after a failed URL request, and before a fresh live request.
     */
    public PreLoadHandler mPreLoadHandler = PreLoadHandler.getInstance();
    /**
     * Counts media player errors that occur while the controller reports HLS. Once the count
     * exceeds 3, the next requestAndPrepare turns off H.265 TS support and saves that choice in
     * preferences.
     */
    public int countPlayerError = 0;

    //SDK初始化
    public static void init(Context ctx, String appId, String appkey, String channel, IAuthCodeGetter authCodeGetter, ObrilorPlayInitCallback callback) {
        ObrilorLog.logInfo("SDK Init version:" + VersionInfo.VERSION);
        // Static and independent of any player instance. It sets the shared app type from the
        // build channel and the app id, then passes the key, channel, auth code getter and
        // callback to the SDK's own init.
        ObrilorConstants.APP_TYPE = "aphone_sdk_" + VersionInfo.CHANNEL;
        ObrilorConstants.APP_ID = appId;
        ObrilorSdk.init(ctx, appkey, channel, authCodeGetter, callback);
    }

    //获取OAID
    public static String getOAID() {
        // Returns the shared static value unchanged.
        return OAID;
    }

    @SneakyThrows
    public FSPlayerImp(Context ctx, FSCallback call) {
        // P2P starts out allowed. The network observer reads this flag on every notification, so a
        // change takes effect at the next network event.
        isAlowP2P = true;
        ObrilorSdk.attachContext(ctx);
        FSNetMonitor.getInstance().init(ctx);
        if (null == ctx) {
            throw new Exception("param ctx must not be null");
        }

        if (null == call) {
            throw new Exception("param call must not be null");
        }

        // Only logs whether the context is an Activity; neither branch changes any state.
        if (Activity.class.isInstance(ctx)) {
            FSLogcat.d(TAG, "Activity.class.isInstance(ctx) return true");
        } else {
            FSLogcat.d(TAG, "Activity.class.isInstance(ctx) return false");
        }

        weakContext = new WeakReference<>(ctx);
        mCtx = weakContext.get();

        // The callback can be replaced through setCallBack and is set to null by release, which is
        // why many calls below test it for null before using it.
        mCallback = call;

        // 网络变化时通知传输层，不允许p2p时wifi也按移动网络处理
        mFSNetObserver = new FSNetObserver() {
            @Override
            public void notify(FSNetObserver.NetAction action) {
                if (action.isAvailable()) {
                    if (action.isWifi()) {
                        // The Wi-Fi address is read through the application context of mCtx.
                        String ip =
                                FSDevice.Wifi.getIPAddress(mCtx.getApplicationContext());
                        // With P2P disallowed, a Wi-Fi connection is reported to the transfer
                        // layer as MOBILE, together with its Wi-Fi address.
                        if (!isAlowP2P) {
                            Transfer.getInstance().setNetworkType(ip,
                                    TransferConstants.NetWorkType.MOBILE);
                        } else {
                            Transfer.getInstance().setNetworkType(ip, TransferConstants.NetWorkType.WIFI);
                        }
                    } else {
                        String ip = FSDevice.Network.getIPAddress();
                        Transfer.getInstance().setNetworkType(ip, TransferConstants.NetWorkType.MOBILE);
                    }
                } else {
                    Transfer.getInstance().setNetworkType("0.0.0.0", TransferConstants.NetWorkType.UNREACHABLE);
                }
            }
        };

        // Each instance registers its own observer. release removes it, so an instance that is
        // never released stays registered with the monitor.
        FSNetMonitor.getInstance().addObserver(mFSNetObserver);
    }

    //结束时上报
    private void playEndReport() {
        // No timer is running, either because nothing has played yet or because an earlier call
        // already reported and cleared it. Returning here keeps a single play from being reported
        // twice.
        if (mRepData.time == 0) {
            return;
        }

        if (mFsVideoReqData == null) {
            return;
        }

        String cmCode = "";
        String ceCode = "";
        String VId = "";
        String episodeName = "";
        String definition = "";
        // uploadWay stays -1 only when there is no controller; otherwise it takes the controller's
        // VIP flag.
        int uploadWay = -1;
        int type = 1;
        FSMediaPlayInfo.EpisodeInfo episode = mVideoGetter.getEpisodeInfo();

        if (mVideoGetter != null) {
            definition = PlayUtils.definitionToCode(mVideoGetter.getDefinitionCodeById(mFsVideoReqData.getUniqueID()));
            uploadWay = mVideoGetter.getVipFlag();
        }

        // Short videos are reported by unique id with type 2. Episodes are reported with type 1
        // and their cm and ce codes, and the unused fields stay empty strings.
        if (mFsVideoReqData.isShortVideo()) {
            VId = mFsVideoReqData.getUniqueID();
            type = 2;
        } else {
            cmCode = mFsVideoReqData.getCmCode();
            ceCode = mFsVideoReqData.getCeCode();
        }

        // Elapsed milliseconds since the timer started. For example, a start at 1,000,000 and an
        // end at 1,090,000 reports 90,000.
        long playTime = System.currentTimeMillis() - mRepData.time;
        StatEvents.reportPlayTime(ceCode, cmCode, VId, definition, type, uploadWay, playTime);
        // Zeroed right after reporting, so a second call before the next timer start returns at
        // the first check.
        mRepData.time = 0;
        if (episode != null) {
            episodeName = episode.getName();
        }
        // The broadcast has event type playtm and carries the episode name when the controller has
        // episode info, or an empty name otherwise.
        sendPlayEventBroadcast(cmCode, ceCode, episodeName, "playtm");
    }

    @Override
    public void preRequestPlayUrl(final FSVideoReqData fsVideoReqData, final FSPreloadCallback callback) {

        // Sets the user agent on the shared default HTTP client; requestAndPrepare sets the same
        // value.
        FSHttp.defaultHttpClient().setUserAgent(FSDasConfig.getUserAgent(mCtx.getApplicationContext(),
                "aphone"));

        // Each early failure is reported only through the given callback. With a null callback,
        // the method returns silently.
        if (!FSVideoReqData.isValid(fsVideoReqData)) {
            if (null != callback) {
                FSError error = new FSError(
                        FSError.ERROR_PREREQUEST_PARAMETER_NULL,
                        "FSVideoReqData is null or values in FSVideoReqData is null");
                callback.onFailed(error);
                ObrilorLog.logError(error);
            }
            return;
        }

        // Episodes need a cm code before they can be pre-requested; short videos skip this check.
        if (!fsVideoReqData.isShortVideo()) {
            if (TextUtils.isEmpty(fsVideoReqData.getCmCode())) {
                if (null != callback) {
                    FSError error = new FSError(
                            FSError.ERROR_PREREQUEST_PARAMETER_CMCODE_NULL,
                            "cm_code can not be null");
                    callback.onFailed(error);
                    ObrilorLog.logError(error);
                }
                return;
            }
        }

        // A pre-request is made only when the item is not already downloaded. If the offline check
        // finds a local copy, nothing is requested and the callback is not called.
        PlayUtils.checkOfflineDownload(mCtx.getApplicationContext(), fsVideoReqData.getCmCode(),
                fsVideoReqData.getCeCode(), fsVideoReqData.getSelectedDefinition().mDefinition,
                new ResultCallback() {
                    @Override
                    public void onResult(boolean isOfflineDownload, String url) {
                        if (!isOfflineDownload) {
                            ObrilorLog.logInfo("SDK prerequest play media and  isOfflineDownload is false");
                            // The token check sits inside the offline callback, so it only blocks
                            // the network pre-request.
                            if (TextUtils.isEmpty(ObrilorConstants.SDK_TOKEN)) {
                                if (null != callback) {
                                    FSError error = new FSError(
                                            FSError.ERROR_TOKEN_NULL,
                                            "Token is null ：SDK init incomplete or SDK init Failed !");
                                    callback.onFailed(error);
                                    ObrilorLog.logError(error);
                                }
                                return;
                            }

                            // PreLoadHandler decides whether this item should be pre-requested. If
                            // it should not, nothing happens and the callback is not called.
                            if (mPreLoadHandler.shouldPreRequest(fsVideoReqData)) {
                                // An exception from preRequest is converted into an
                                // ERROR_PREREQUEST_REQUEST_MEDIA_PATH_EXCEPTION failure instead of
                                // propagating to the caller.
                                try {
                                    mPreLoadHandler.preRequest(fsVideoReqData, callback);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    if (null != callback) {
                                        FSError error = new FSError(FSError.ERROR_PREREQUEST_REQUEST_MEDIA_PATH_EXCEPTION,
                                                "Request media path failed. Maybe param of request network is illegal "
                                                        + ". Method requestMediaPath() thorw excepiton :" + e.toString());
                                        callback.onFailed(error);
                                        ObrilorLog.logError(error);
                                    }
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Synchronized on this instance, as are onFailPlayURL and the single-argument
     * requestAndPrepare. A URL result therefore cannot run at the same time as the synchronized
     * part of a new request that replaces mFsVideoReqData.
     */
    @Override
    public synchronized void onRecievePlayURL(String uniqueId, String infoHash,
                                              String playUrl) {

        ObrilorLog.logInfo("SDK got play url : " + playUrl);

        // Episode info is read once up front. It can be null, and it is only used for the stats
        // call and the event name below.
        FSMediaPlayInfo.EpisodeInfo e = mVideoGetter.getEpisodeInfo();
        // A null infohash for the current request is treated as a failure. One from another
        // request is dropped by the id matching below.
        if (infoHash == null && (TextUtils.equals(mFsVideoReqData.getHighLightVideoId(), uniqueId)
                || TextUtils.equals(mFsVideoReqData.getCeCode(), uniqueId))) {
            FSLogcat.d(TAG, "onRecievePlayURL() exception result in that infohash is null");
            if (null != mCallback) {
                FSError error = new FSError(FSError.ERROR_REQUEST_PLAY_ON_RECEIVE_PLAY_URL_INFOHASH_NULL,
                        "p2p return error info :" + "infohash is null");
                mCallback.onFailed(error);
                ObrilorLog.logError(error);
            }
            FSPlayerConstants.PLAYER_STATE = 1;
            return;
        }

        // The infohash the controller stored for this id. A result whose infohash differs,
        // ignoring case, is dropped and the player state is returned to 1.
        String temp = mVideoGetter.getInfoHashById(uniqueId);
        // If the ids match at this point, infoHash cannot be null, because the null case for a
        // matching id already returned above. A result with a non-matching id returns here without
        // touching the player state.
        if (!(TextUtils.equals(mFsVideoReqData.getHighLightVideoId(), uniqueId) || TextUtils.equals(mFsVideoReqData.getCeCode(), uniqueId))) {
            FSLogcat.d(TAG, "onRecievePlayURL() is not same episode, don't process ! ce_code=" +
                    uniqueId + ", temp=" + mFsVideoReqData.getCeCode());
            return;
        } else if (!infoHash.equalsIgnoreCase(temp)) {
            FSLogcat.d(TAG, "onRecievePlayURL() is not same episode, don't process ! infohash=" +
                    infoHash + ", temp=" + temp);
            FSPlayerConstants.PLAYER_STATE = 1;
            return;
        }

        // A null or empty URL for the current request is treated as a failure and reported to the
        // callback.
        if (TextUtils.isEmpty(playUrl)) {
            FSLogcat.d(TAG, "onRecievePlayURL() exception which receive url is null or \"\"");
            if (null != mCallback) {
                FSError error = new FSError(FSError.ERROR_REQUEST_PLAY_ON_RECEIVE_PLAY_URL_NULL,
                        "p2p return error info :" + "receive url is null");
                mCallback.onFailed(error);
                ObrilorLog.logError(error);
            }

            FSPlayerConstants.PLAYER_STATE = 1;
            return;
        }

        // Episodes are counted only when episode info is present; short videos are counted by
        // unique id with type 2.
        if (mFsVideoReqData.isShortVideo()) {
            StatEvents.reportCpRequest("", "", mFsVideoReqData.getUniqueID(),
                    2, "2");
        } else {
            if (e != null) {
                StatEvents.reportCpRequest(mFsVideoReqData.getCmCode(), mFsVideoReqData.getCeCode(), "", 1, "2");
            }
        }

        String episodeName = "";
        if (e != null) {
            episodeName = e.getName();
        }

        sendPlayEventBroadcast(mFsVideoReqData.getCmCode(), mFsVideoReqData.getCeCode(), episodeName, "cprequest");

        // The definitions reach the callback before onReceiveUrl is called below.
        if (null != mCallback) {
            List<Definition> definitionList;
            Definition selectedDefinition;
            //短视频时给默认参数
            if (!mFsVideoReqData.isShortVideo()) {
                definitionList = DefinitionUtils.convertDefinitionList(mVideoGetter.getDefinitionList(uniqueId));
                selectedDefinition = new Definition(mVideoGetter.getDefinitionInfoById(uniqueId));

                if (definitionList == null || definitionList.isEmpty()) {
                    definitionList = DefinitionUtils.getDefault();
                    selectedDefinition = definitionList.get(0);
                }

                if (selectedDefinition == null) {
                    selectedDefinition = new Definition(2);
                }
            } else {
                definitionList = DefinitionUtils.getDefault();
                selectedDefinition = new Definition(2);
            }

            mCallback.onDefinition(definitionList, selectedDefinition);
        }

        // Only an exception thrown by the callback's onReceiveUrl reaches the catch. It is logged,
        // the player state is set to 1, and it is reported once as a buffer event with status
        // -101.
        try {
            ObrilorLog.logInfo("SDK call MediaPlayer to play");

            if (null != mCallback) {
                mCallback.onReceiveUrl(playUrl, new ExtraInfo(mVideoGetter.getMediaType()));
            }

        } catch (Exception e1) {

            FSPlayerConstants.PLAYER_STATE = 1;

            e1.printStackTrace();
            FSLogcat.d(TAG, "onRecievePlayURL() prepareAsync failed with special player of video");
            FSError error = new FSError(FSError.ERROR_PLAY_VIDEO,
                    "there's error which happened during call video player prepareAsync . "
                            + "Method onReceiveUrl() throw exception : " + e1.toString());
            ObrilorLog.logError(error);

            // If a buffer report for this request has already been sent, the exception is only
            // logged.
            if (mIsReported) {
                return;
            }

            mIsReported = true;

            FSLogcat.d(TAG, "onRecievePlayURL() get Exception Report -1! ");

            String definition = "";
            int type = 1;
            String cmCode = "";
            String ceCode = "";
            String vid = "";
            String mediaType = "1";

            // The report fields are built the same way as in onFailPlayURL and onMediaPlayerError,
            // with mediaType set to 0 in trial mode and 1 otherwise.
            String infoHashAhout = mVideoGetter.getInfoHashById(mFsVideoReqData.getUniqueID());
            definition = PlayUtils.definitionToCode(mVideoGetter.getDefinitionCodeById(mFsVideoReqData.getUniqueID()));

            if (mFsVideoReqData.isShortVideo()) {
                type = 2;
                vid = mFsVideoReqData.getUniqueID();
            } else {
                cmCode = mFsVideoReqData.getCmCode();
                ceCode = mFsVideoReqData.getCeCode();
            }

            if (isTrySource()) {
                mediaType = "0";
            }

            int uploadWay = 0;

            uploadWay = mVideoGetter.getVipFlag();

            // Milliseconds since requestAndPrepare started the timer for the current request.
            long time = System.currentTimeMillis() - mRepData.time;
            StatEvents.reportBuffer(
                    cmCode,
                    ceCode,
                    vid,
                    infoHashAhout,
                    definition,
                    -101,
                    time,
                    0,
                    type,
                    mediaType,
                    mFsVideoReqData.getUid(),
                    uploadWay,
                    "2",
                    error.getErrorCode() + "", "", error.getErrorMessage(), mVideoGetter.getRequestUrl());
            // episodeName is the local variable filled before the try, from the episode info read
            // at the start of the method.
            sendPlayEventBroadcast(mFsVideoReqData.getCmCode(), mFsVideoReqData.getCeCode(), episodeName, "fbuffer");
        }
    }

    @Override
    public synchronized void onFailPlayURL(String uniqueId, FSError errData) {
        // Ends the request: the player state goes back to 1 and the pre-request cache is reset
        // before the error is passed on.
        FSPlayerConstants.PLAYER_STATE = 1;
        FSLogcat.d(TAG, "[onFailPlayURL] uniqueId is " + uniqueId + " msg is " + errData + " mIsReported " + mIsReported);

        mPreLoadHandler.reset();

        if (mCallback != null) {
            mCallback.onFailed(errData);
            ObrilorLog.logError(errData);
        }

        // The callback hears about every failure, but only the first terminal event of a request
        // is reported as a buffer statistic.
        if (mIsReported) {
            return;
        }

        FSMediaPlayInfo.EpisodeInfo e = mVideoGetter.getEpisodeInfo();
        mIsReported = true;

        String infoHashAhout;
        int type = 1;
        String definition = "";
        String cmCode = "";
        String ceCode = "";
        String vid = "";
        String mediaType = "1";


        infoHashAhout = mVideoGetter.getInfoHashById(mFsVideoReqData.getUniqueID());

        definition = PlayUtils.definitionToCode(mVideoGetter.getDefinitionCodeById(mFsVideoReqData.getUniqueID()));

        if (mFsVideoReqData.isShortVideo()) {
            type = 2;
            vid = mFsVideoReqData.getUniqueID();
        } else {
            cmCode = mFsVideoReqData.getCmCode();
            ceCode = mFsVideoReqData.getCeCode();
        }

        if (isTrySource()) {
            mediaType = "0";
        }

        int uploadWay = -1;

        uploadWay = mVideoGetter.getVipFlag();

        long time = System.currentTimeMillis() - mRepData.time;
        // Status -100, sent with the error's code, HTTP code and message, plus the controller's
        // request URL.
        StatEvents.reportBuffer(
                cmCode,
                ceCode,
                vid,
                infoHashAhout,
                definition,
                -100,
                time,
                0,
                type,
                mediaType,
                mFsVideoReqData.getUid(),
                uploadWay,
                "2",
                errData.getErrorCode() + "",
                errData.getHttpCode() + "",
                errData.getErrorMessage(), mVideoGetter.getRequestUrl());

        String episodeName = "";

        if (e != null) {
            episodeName = e.getName();
        }

        sendPlayEventBroadcast(mFsVideoReqData.getCmCode(), mFsVideoReqData.getCeCode(), episodeName, "fbuffer");
    }

    /**
     * Looks up the media info that MediaInfoDao cached under the request's unique id and parses
     * its JSON into FSMediaPlayInfo with fastjson. It calls appendDefinitions with 100 on the play
     * list only when H.265 TS is enabled, then with 102, and removes duplicates. The result is
     * sorted in natural order and sent with the request's selected definition. If no row exists,
     * only a log line results.
     */
    private void queryDefinitionFromDb(FSVideoReqData fsVideoReqData) {
        MediaInfoEntity mediaInfoEntity = MediaInfoDao.getInstance().queryById(fsVideoReqData.getUniqueID());
        if (mediaInfoEntity != null) {
            List<FSMediaEpisodeEntity.DefinitionInfo> definitionList = new ArrayList<>();
            FSMediaPlayInfo fsMediaPlayInfo = JSON.parseObject(mediaInfoEntity.getMediaInfo(), FSMediaPlayInfo.class);
            List<FSMediaEpisodeEntity.DefinitionInfo> definitions = PlayUtils.distinctDefinitions(PlayUtils.appendDefinitions(
                    ObrilorConstants.SUPPORT_H265_TS
                            ? PlayUtils.appendDefinitions(definitionList, fsMediaPlayInfo.getPlay_list(), 100)
                            : definitionList,
                    fsMediaPlayInfo.getPlay_list(), 102));
            Collections.sort(definitions);
            // mCallback is not null-checked here; the only caller, the offline branch of
            // requestAndPrepare, checks it first.
            mCallback.onDefinition(DefinitionUtils.convertDefinitionList(definitions), fsVideoReqData.getSelectedDefinition());
        } else {
            FSLogcat.d("queryDefinitionFromDb fail:mediaInfoEntity is null");
        }
    }

    @Override
    public void enableH265_ts(boolean enable) {
        // The requested value sticks only while the PREF_SUPPORT_HLS preference is true.
        // requestAndPrepare clears that preference after more than three HLS player errors, and
        // from then on this method cannot turn support back on unless the preference is set true
        // again.
        ObrilorConstants.SUPPORT_H265_TS = enable;
        if (!FSPlayPreference.getInstance().getBoolean(FSPlayPreference.PreferenceID.PREF_SUPPORT_HLS)) {
            ObrilorConstants.SUPPORT_H265_TS = false;
        }
    }

    @Override
    public void onMediaPlayerError(int errorCode, int extra) {
        // Any player error ends the request state, including one that occurs after preparation.
        FSPlayerConstants.PLAYER_STATE = 1;
        ObrilorLog.logErrorText("[onMediaPlayerError] SDK play error when play video:errorCode = " + errorCode + ",extra = " + extra);
        // HLS errors are counted before the early returns, so errors after preparation still count
        // toward the limit checked in requestAndPrepare.
        if (mVideoGetter != null && mVideoGetter.isHls()) {
            countPlayerError++;
        }
        if (this.mIsPrepare) { //进入prepare说明错误在prepare之后
            return;
        }

        // One report per request, shared with the prepared and URL-failure paths.
        if (mIsReported) {
            return;
        }
        mIsReported = true;
        String mediaType = "1";

        // The report is wrapped so that a failure while gathering fields or sending stats is only
        // logged and never reaches the host player.
        try {
            FSLogcat.e(TAG, "mVdErrListener onError() Report the error -1");
            String infoHashAhout = mVideoGetter.getInfoHashById(mFsVideoReqData.getUniqueID());
            String definition = PlayUtils.definitionToCode(mVideoGetter.getDefinitionCodeById(mFsVideoReqData.getUniqueID()));
            FSMediaPlayInfo.EpisodeInfo episode = mVideoGetter.getEpisodeInfo();

            String cmCode = "";
            String ceCode = "";
            String vid = "";
            int type = 1;

            if (mFsVideoReqData.isShortVideo()) {
                vid = mFsVideoReqData.getUniqueID();
                type = 2;
            } else {
                cmCode = mFsVideoReqData.getCmCode();
                ceCode = mFsVideoReqData.getCeCode();
            }

            if (isTrySource()) {
                mediaType = "0";
            }

            int uploadWay = 0;
            uploadWay = mVideoGetter.getVipFlag();

            long time = System.currentTimeMillis() - mRepData.time;
            // Status -1. The player's errorCode and extra fill the two fields that carry the HTTP
            // code and message in onFailPlayURL.
            StatEvents.reportBuffer(cmCode,
                    ceCode,
                    vid,
                    infoHashAhout,
                    definition,
                    -1,
                    time,
                    0,
                    type,
                    mediaType,
                    mFsVideoReqData.getUid(),
                    uploadWay,
                    "2",
                    FSError.ERROR_MEDIA_PLAYER_ERROR + "", errorCode + "", extra + "", mVideoGetter.getRequestUrl());

            String episodeName = "";
            if (episode != null) {
                episodeName = episode.getName();
            }

            sendPlayEventBroadcast(mFsVideoReqData.getCmCode(), mFsVideoReqData.getCeCode(), episodeName, "fbuffer");
        } catch (Exception e) {
            FSLogcat.e(TAG, "onError() video on error:", e);
            e.printStackTrace();
        }

    }

    /**
     * Sends each play event as an explicit broadcast to one fixed receiver component. TIME is the
     * number of milliseconds since the last play request started, and PLAY_ID is that request's
     * start timestamp, so all events from one request share a PLAY_ID. For example, a request at
     * 5,000 followed by an fbuffer event at 7,500 sends TIME 2500 and PLAY_ID 5000.
     */
    private void sendPlayEventBroadcast(String cmCode, String ceCode, String name, String type) {
        long time = System.currentTimeMillis() - FSPlayerConstants.LAST_PLAY_REQUEST_TIME;
        Intent it = new Intent();
        it.setAction("com.milavia.play_event");
        it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        it.setComponent(new ComponentName("com.obrilor.playsdk.tool",
                "com.obrilor.playsdk.tool.FunReceiver"));
        it.putExtra("CM_CODE", cmCode);
        it.putExtra("CE_CODE", ceCode);
        it.putExtra("NAME", name);
        it.putExtra("TYPE", type);
        it.putExtra("TIME", time + "");
        it.putExtra("PLAY_ID", FSPlayerConstants.LAST_PLAY_REQUEST_TIME + "");
        it.putExtra("CHANNEL", VersionInfo.CHANNEL);
        // mCtx has to be set here, because every event path in this class ends in this call.
        mCtx.sendBroadcast(it);
    }

    @Override
    public void onMediaPlayerPrepared() {
        // Preparation ends the request state, and mIsPrepare stops later player errors from being
        // reported for this request.
        FSPlayerConstants.PLAYER_STATE = 1;
        ObrilorLog.logInfo("SDK play media success");
        this.mIsPrepare = true;

        if (mIsReported) {
            return;
        }

        mIsReported = true;

        String infoHashAhout = mVideoGetter.getInfoHashById(mFsVideoReqData.getUniqueID());
        String definition = PlayUtils.definitionToCode(mVideoGetter.getDefinitionCodeById(mFsVideoReqData.getUniqueID()));
        FSMediaPlayInfo.EpisodeInfo episode = mVideoGetter.getEpisodeInfo();

        String cmCode = "";
        String ceCode = "";
        String vid = "";
        int type = 1;

        if (mFsVideoReqData.isShortVideo()) {
            vid = mFsVideoReqData.getUniqueID();
            type = 2;
        } else {
            cmCode = mFsVideoReqData.getCmCode();
            ceCode = mFsVideoReqData.getCeCode();
        }

        String mediaType = "1";

        if (isTrySource()) {
            mediaType = "0";
        }

        int uploadWay = 0;

        uploadWay = mVideoGetter.getVipFlag();

        long time = System.currentTimeMillis() - mRepData.time;
        // Status 0 with FSError.SUCCESS and empty error fields. time is the delay since
        // requestAndPrepare started the timer.
        StatEvents.reportBuffer(cmCode,
                ceCode,
                vid,
                infoHashAhout,
                definition,
                0,
                time,
                0,
                type,
                mediaType,
                mFsVideoReqData.getUid(),
                uploadWay,
                "2",
                FSError.SUCCESS + "", "", "", "");

        String episodeName = "";
        if (episode != null) {
            episodeName = episode.getName();
        }

        sendPlayEventBroadcast(mFsVideoReqData.getCmCode(), mFsVideoReqData.getCeCode(), episodeName, "fbuffer");
    }

    @Override
    public void setDebug(boolean isDebug) {
        // When LOGCAT_DEBUG is already set, the caller's value is ignored and both debug switches
        // are left unchanged.
        if (ObrilorConstants.LOGCAT_DEBUG) {
            return;
        }
        FSLogcat.DEBUG = isDebug;
        Transfer.getInstance().setJniDebug(isDebug);
    }

    @Override
    public void setHostActivityContext(Activity hostActivityContext) {
        // Used only as the activity passed to pre-media ad loading; the other ad methods take
        // their activity as a parameter.
        this.mHostActivity = hostActivityContext;
    }

    public void setCallBack(FSCallback callback) {
        // Replaces the callback for all later events, including the results of a request that is
        // already running.
        this.mCallback = callback;
    }

    @Override
    public synchronized void onActivityPause() {
        FSLogcat.d(TAG, "[onActivityPause]");
        // Pauses the pre-media ad view, if one exists, then stops uploads in the transfer layer.
        // onActivityResume undoes both, and requestAndPrepare also turns uploads back on.
        if (AdPlaybackHelper.getPreMediaAdView() != null) {
            AdPlaybackHelper.getPreMediaAdView().onFSViewPause();
        }

        // 上传暂停
        Transfer.getInstance().setUploadEnabled(false);
    }

    @Override
    public synchronized void onActivityResume() {
        FSLogcat.d(TAG, "[onActivityResume]");
        if (AdPlaybackHelper.getPreMediaAdView() != null) {
            AdPlaybackHelper.getPreMediaAdView().onFSViewResume();
        }
        // 上传启动
        Transfer.getInstance().setUploadEnabled(true);
    }

    @Override
    public synchronized void onActivityDestroy() {
        // Only resets the shared player state; callbacks, observers and ads are cleaned up in
        // release.
        FSPlayerConstants.PLAYER_STATE = 1;
        FSLogcat.d(TAG, "[onActivityDestroy]");
    }

    /**
     * 切换清晰度的支持
     * 需要传入当前播放的vid
     * SDK将会在达到播放时间进行上报
     */
    @Override
    public void changeDefinition(String uniqueId, Definition definition) {
        FSLogcat.d(TAG, "[changeDefinition]call changeDefinition" + definition);
        //调起p2p
        if (mVideoGetter == null) {
            if (mCallback != null) {
                FSError error = new FSError(FSError.ERROR_CHANGE_DEFINITION_VIDEOGETTER_NULL,
                        "Video getter is null" + " switch definition failed !");
                mCallback.onFailed(error);
                ObrilorLog.logError(error);
            }
            FSPlayerConstants.PLAYER_STATE = 1;
            return;
        }

        // This instance is the listener, so the switch result arrives later through
        // onRecievePlayURL or onFailPlayURL. Meanwhile, the play time so far is reported and the
        // timer restarts, so the next report covers only the time after the switch.
        mVideoGetter.switchDefinition2(uniqueId, definition.getStringDefinition(), this);
        playEndReport();
        mRepData.time = System.currentTimeMillis();
    }

    /**
     * 退出播放时上报
     */
    @Override
    public void release() {
        // Play time is reported first. Then the callback is dropped, the SDK is cleaned up, the
        // network observer and the controller's listener are removed, and ad resources are
        // released.
        FSPlayerConstants.PLAYER_STATE = 1;
        playEndReport();
        mCallback = null;
        ObrilorSdk.cleanup();
        if (mFSNetObserver != null) {
            FSNetMonitor.getInstance().delObserver(mFSNetObserver);
        }
        if (mVideoGetter != null) {
            mVideoGetter.clearListener();
        }

        AdPlaybackHelper.release();
    }

    @Override
    public boolean isTrySource() {
        // Trial mode sets the mediaType field of buffer reports to 0; otherwise it is 1.
        if (mVideoGetter != null) {
            return mVideoGetter.isTrialMode();
        }

        return false;
    }

    /**
     * Online path used by requestAndPrepare and by the offline check's not-downloaded branch. It
     * tries three sources in order: the single cached pre-request in PreLoadHandler, a
     * multi-preload entry in PreloadManager2, and finally a live request through the controller.
     */
    private void playOnline() {
        ObrilorLog.logInfo("SDK request play media and  isOfflineDownload is false");
        // Without a token nothing is requested, and the request state is ended so the five-minute
        // check in the next requestAndPrepare does not fire.
        if (TextUtils.isEmpty(ObrilorConstants.SDK_TOKEN)) {
            if (null != mCallback) {
                FSError error = new FSError(
                        FSError.ERROR_TOKEN_NULL,
                        "Token is null ：SDK init incomplete or SDK init Failed !");
                mCallback.onFailed(error);
                ObrilorLog.logError(error);
            }

            FSPlayerConstants.PLAYER_STATE = 1;
            return;
        }

        // On a cache hit, the cached URL and definitions go straight to the callback, the cache is
        // cleared, and the controller is never asked.
        if (mPreLoadHandler.hasCache(mFsVideoReqData)) {
            FSLogcat.d("[requestAndPrepare] hasCache is true");
            if (mFsVideoReqData.isShortVideo()) {
                StatEvents.reportCpRequest("", "", mFsVideoReqData.getUniqueID(),
                        2, "2");
            } else {
                StatEvents.reportCpRequest(mFsVideoReqData.getCmCode(), mFsVideoReqData.getCeCode(), "", 1, "2");
            }

            if (null != mCallback) {
                // Short videos and highlight clips get the default list with Definition(2);
                // episodes get the cached list and definition.
                if (mFsVideoReqData.isShortVideo() || PreLoadHandler.getInstance().getMediaType() == MediaType.HIGHLIGHT) {
                    mCallback.onDefinition(DefinitionUtils.getDefault(), new Definition(2));
                } else {
                    mCallback.onDefinition(DefinitionUtils.convertDefinitionList(mPreLoadHandler.getDefinitionList()),
                            new Definition(mPreLoadHandler.getDefinition()));
                }
                ExtraInfo extraInfo = new ExtraInfo();
                extraInfo.setMediaType(PreLoadHandler.getInstance().getMediaType());
                mCallback.onReceiveUrl(mPreLoadHandler.getPlayUrl(), extraInfo);
            }
            mPreLoadHandler.reset();

            sendPlayEventBroadcast(mFsVideoReqData.getCmCode(), mFsVideoReqData.getCeCode(), "", "cprequest");
            return;
        } else {
            // A pre-request for this same item is still in progress. The handler is reset and the
            // method returns without starting a live request.
            if (mPreLoadHandler.isPreloading(mFsVideoReqData)) {
                mPreLoadHandler.reset();
                return;
            }
        }

        mPreLoadHandler.reset();

        //canfind preload video by video's id
        boolean findWithExactVideoId = PreloadManager2.getInstance().isPreloaded(mFsVideoReqData.getUniqueID());

        // Unlike the cache branch, this branch has no return, so startPlay below still runs after
        // the preloaded URL has been delivered.
        if (findWithExactVideoId) {
            FSLogcat.d("[requestAndPrepare] has been multi preloaded with positive");
            String playUrl = PreloadManager2.getInstance().getPlayUrl2(mFsVideoReqData.getUniqueID());
            if (!mFsVideoReqData.isShortVideo()) {
                StatEvents.reportCpRequest(mFsVideoReqData.getCmCode(),
                        mFsVideoReqData.getCeCode(), "", 1, "2");
                List<FSMediaEpisodeEntity.DefinitionInfo> definitionInfoList = PreloadManager2.getInstance().getDefinitionList(mFsVideoReqData.getUniqueID());
                Definition definition = PreloadManager2.getInstance().getDefinition2(mFsVideoReqData.getUniqueID());
                mCallback.onDefinition(DefinitionUtils.convertDefinitionList(definitionInfoList),
                        definition);
            } else {
                StatEvents.reportCpRequest("", "", mFsVideoReqData.getUniqueID(),
                        2, "2");
                mCallback.onDefinition(DefinitionUtils.getDefault(), new Definition(2));
            }
            ExtraInfo extraInfo = new ExtraInfo();
            extraInfo.setMediaType(PreloadManager2.getInstance().getMediaType(mFsVideoReqData.getUniqueID()));
            mCallback.onReceiveUrl(playUrl, extraInfo);
        }

        try {
            // The controller reports back through this instance's onRecievePlayURL or
            // onFailPlayURL. An exception thrown synchronously becomes a failure and ends the
            // request state.
            mVideoGetter.startPlay(mFsVideoReqData, this);
        } catch (Exception e) {
            e.printStackTrace();
            if (null != mCallback) {
                FSError error = new FSError(FSError.ERROR_REQUEST_PLAY_REQUEST_MEDIA_PATH_EXCEPTION,
                        "Request media path failed. Maybe param of request network is illegal "
                                + ". Method requestMediaPath() thorw excepiton :" + e.toString());
                mCallback.onFailed(error);
                ObrilorLog.logError(error);
            }
            FSPlayerConstants.PLAYER_STATE = 1;
        }
    }

    /**
     * 根据电影的cm_code和ce_code或者节目的vid请求播放地址
     * <p>
     * 如果所要播放的cm_code或ce_code或vid未正确传入，将会回调失败
     */
    @Override
    public synchronized void requestAndPrepare(final FSVideoReqData fsVideoReqData) {
        // Turns uploads on, so a request made after onActivityPause re-enables them.
        Transfer.getInstance().setUploadEnabled(true);
        ObrilorLog.logInfo("SDK request play media : cm_code =" + fsVideoReqData.getCmCode() + ",ce_code = " + fsVideoReqData.getCeCode() + ",definition = " + fsVideoReqData.getSelectedDefinition().getStringDefinition()
                + ",highlightVideoId = " + fsVideoReqData.getHighLightVideoId());

        /*在上次请求播放5分钟后，如果途中没有回调或是没有调用本地播放器的prepare方法，
         * 则抛出异常，使得用户能够更改播放逻辑*/
        if (FSPlayerConstants.COUNT_PLAYER_STATE_EXCEPTION >= 3) {
            FSPlayerConstants.COUNT_PLAYER_STATE_EXCEPTION = 0;
            FSPlayerConstants.PLAYER_STATE = 1;
        }

        // The check uses whole seconds from integer division. 300,999 ms gives 300 and does not
        // throw; 301,000 ms gives 301 and throws if the state is still 2.
        if (((System.currentTimeMillis() - FSPlayerConstants.LAST_PLAY_REQUEST_TIME) / 1000 > 5 * 60)
                && FSPlayerConstants.PLAYER_STATE == 2) {
            FSPlayerConstants.COUNT_PLAYER_STATE_EXCEPTION++;
            StatEvents.reportBuffer(
                    fsVideoReqData.getCmCode(),
                    fsVideoReqData.getCeCode(),
                    "",
                    "",
                    "",
                    -200,
                    0,
                    0,
                    1,
                    "",
                    mFsVideoReqData.getUid(),
                    0,
                    "2",
                    FSError.ERROR_CHECK_PLAY_STATE + "", "", "player state error", "");
            // This event and the uid in the report above come from mFsVideoReqData, the previous
            // request, because it is not replaced until further down.
            sendPlayEventBroadcast(mFsVideoReqData.getCmCode(), mFsVideoReqData.getCeCode(), "", "fbuffer");

            FSLogcat.e(TAG, "please check if method onMediaPlayerPrepared() or method " +
                    "onMediaPlayerError() or method release() is called");
            throw new FSCallbackException("FSPlayer state error，please check if " +
                    "method onMediaPlayerPrepared() or method onMediaPlayerError() " +
                    "or method release() is called");
        }
        // Stamped before validation, so even a rejected request restarts the five-minute window
        // and sets the PLAY_ID of its broadcasts.
        FSPlayerConstants.LAST_PLAY_REQUEST_TIME = System.currentTimeMillis();

        // Each early return below sets the state back to 1. Only a request that reaches playOnline
        // or the offline check leaves it at 2.
        FSPlayerConstants.PLAYER_STATE = 2;

        // The uid is checked separately from isValid and before any stats or broadcast for this
        // request.
        if (fsVideoReqData.getUid() == null) {
            FSLogcat.e(TAG, "uid为空，请传入");
            if (null != mCallback) {
                FSError error = new FSError(FSError.ERROR_UID_NULL,
                        "Uid is null");
                mCallback.onFailed(error);
                ObrilorLog.logError(error);
            }
            FSPlayerConstants.PLAYER_STATE = 1;
            return;
        }

        // The play request is counted before the cm and ce codes are validated, so rejected
        // episode requests are still counted. For short videos, the ce code is passed in the vid
        // position.
        if (!fsVideoReqData.isShortVideo()) {
            StatEvents.reportPlayRequest(
                    fsVideoReqData.getCmCode(),
                    fsVideoReqData.getCeCode(),
                    1, "", "2");
            if (TextUtils.isEmpty(fsVideoReqData.getCmCode())) {
                if (null != mCallback) {
                    FSError error = new FSError(
                            FSError.ERROR_REQUEST_PLAY_PARAMETER_CMCODE_NULL,
                            "cm_code can not be null");
                    mCallback.onFailed(error);
                    ObrilorLog.logError(error);
                }
                FSPlayerConstants.PLAYER_STATE = 1;
                return;
            }

            if (TextUtils.isEmpty(fsVideoReqData.getCeCode())) {
                if (null != mCallback) {
                    FSError error = new FSError(
                            FSError.ERROR_REQUEST_PLAY_PARAMETER_CECODE_NULL,
                            "ce_code can not be null");
                    mCallback.onFailed(error);
                    ObrilorLog.logError(error);
                }
                FSPlayerConstants.PLAYER_STATE = 1;
                return;
            }
        } else {
            StatEvents.reportPlayRequest(
                    "",
                    "",
                    2, fsVideoReqData.getCeCode(), "2");
        }

        //sdk start broadcast
        sendPlayEventBroadcast(fsVideoReqData.getCmCode(), fsVideoReqData.getCeCode(), "", "playrequest");

        FSLogcat.d(TAG, "[requestAndPrepare] fsVideoReqData = " + fsVideoReqData.toString());

        // A visible ad container is hidden only for requests that pass the uid and code checks.
        // For a null uid, the pre-media ad callback hides the container itself.
        if (AdPlaybackHelper.getAdContainer() != null && AdPlaybackHelper.getAdContainer().getVisibility() == View.VISIBLE) {
            AdPlaybackHelper.getAdContainer().setVisibility(View.GONE);
        }

        FSHttp.defaultHttpClient().setUserAgent(FSDasConfig.getUserAgent(mCtx.getApplicationContext(),
                "aphone"));
        if (!FSVideoReqData.isValid(fsVideoReqData)) {
            if (null != mCallback) {
                FSError error = new FSError(
                        FSError.ERROR_REQUEST_PLAY_PARAMETER_NULL,
                        "FSVideoReqData is null or values in FSVideoReqData is null");
                mCallback.onFailed(error);
                ObrilorLog.logError(error);
            }
            FSPlayerConstants.PLAYER_STATE = 1;
            return;
        }

        // More than three counted HLS errors, meaning four or more, disable H.265 TS both for the
        // rest of this run and in preferences, which also makes later enableH265_ts(true) calls
        // ineffective.
        if (countPlayerError > 3) {
            ObrilorConstants.SUPPORT_H265_TS = false;
            FSPlayPreference.getInstance().setBoolean(FSPlayPreference.PreferenceID.PREF_SUPPORT_HLS, false);
        }

        // The order matters here. playEndReport reports the previous play's time using that play's
        // codes, then the new request data is stored, and only after that is the timer
        // restarted for the new play.
        playEndReport();
        mFsVideoReqData = fsVideoReqData;
        // Both flags are cleared together so the new request can be prepared and reported once.
        mIsPrepare = false;
        mIsReported = false;
        mRepData.time = System.currentTimeMillis();

        // Online requests skip the download check. Otherwise, a downloaded copy plays from its
        // local path, and anything not downloaded falls back to playOnline.
        if (fsVideoReqData.isPlayOnline()) {
            playOnline();
        } else {
            PlayUtils.checkOfflineDownload(mCtx.getApplicationContext(),
                    mFsVideoReqData.getCmCode(), mFsVideoReqData.getCeCode(),
                    mFsVideoReqData.getSelectedDefinition().mDefinition,
                    new ResultCallback() {
                        @Override
                        public void onResult(boolean isOfflineDownload, String path) {
                            if (isOfflineDownload) {
                                ObrilorLog.logInfo("SDK request play media and isOfflineDownload is true");
                                if (mCallback != null) {
                                    // Offline play is marked POSITIVE with the offline flag set,
                                    // and the URL is sent before the definitions.
                                    ExtraInfo extraInfo = new ExtraInfo(MediaType.POSITIVE);
                                    extraInfo.setOfflineDownload(true);
                                    extraInfo.setMediaType(MediaType.POSITIVE);
                                    mCallback.onReceiveUrl(path, extraInfo);
                                    //离线播放本地没有清晰度信息，从数据库获取并返回
                                    queryDefinitionFromDb(fsVideoReqData);
                                }
                            } else {
                                playOnline();
                            }
                        }
                    });
        }
    }

    @Override
    public void requestAndPrepare(final FSVideoReqData fsVideoReqData, FrameLayout frameLayout, FunAdLoadListener funAdLoadListener) {
        // With ads enabled, the real request waits for the pre-media ad, and the wrapping listener
        // calls requestAndPrepare when the ad ends or is not shown. If starting the ad throws
        // anything, including an Error, the request is made immediately instead.
        if (ADConstant.IS_NEED_AD) {
            try {
                loadPreMediaAd(frameLayout, fsVideoReqData, funAdLoadListener);
            } catch (Exception e) {
                e.printStackTrace();
                FSLogcat.e("[FSPlayerImp][requestAndPrepare]load ad Exception:" + e.toString());
                requestAndPrepare(fsVideoReqData);
            } catch (Throwable e) {
                e.printStackTrace();
                FSLogcat.e("[FSPlayerImp][requestAndPrepare]load ad Throwable:" + e.toString());
                requestAndPrepare(fsVideoReqData);
            }
        } else {
            requestAndPrepare(fsVideoReqData);
        }
    }

    @Override
    public synchronized void requestAndPrepare(final FSVideoReqData fsVideoReqData, FrameLayout frameLayout) {
        // Same flow as the listener overload, but there is no caller listener to forward ad events
        // to.
        if (ADConstant.IS_NEED_AD) {
            try {
                loadPreMediaAd(frameLayout, fsVideoReqData, null);
            } catch (Exception e) {
                e.printStackTrace();
                FSLogcat.e("[FSPlayerImp][requestAndPrepare]load ad Exception:" + e.toString());
                requestAndPrepare(fsVideoReqData);
            } catch (Throwable e) {
                e.printStackTrace();
                FSLogcat.e("[FSPlayerImp][requestAndPrepare]load ad Throwable:" + e.toString());
                requestAndPrepare(fsVideoReqData);
            }
        } else {
            requestAndPrepare(fsVideoReqData);
        }
    }

    private void loadPreMediaAd(FrameLayout frameLayout, FSVideoReqData fsVideoReqData, FunAdLoadListener funAdLoadListener) {
        // Wraps the caller's listener, which may be null, so that both the end of the ad and an ad
        // that is not shown start the real request before the caller is notified. The ad is keyed
        // by the request's ce code and uses mHostActivity.
        AdPlaybackHelper.loadPreMediaAd(mHostActivity, mCtx, frameLayout, fsVideoReqData.getCeCode(), new FunAdLoadListener() {
            @Override
            public void onAdStart() {
                if(funAdLoadListener != null) {
                    funAdLoadListener.onAdStart();
                }

            }

            @Override
            public void onAdEnd() {
                requestAndPrepare(fsVideoReqData);
                if(funAdLoadListener != null) {
                    funAdLoadListener.onAdEnd();
                }
                // requestAndPrepare returns on a null uid before it reaches its own
                // container-hiding step, so the container is hidden here in that case.
                if (fsVideoReqData.getUid() == null) {
                    if (AdPlaybackHelper.getAdContainer() != null && AdPlaybackHelper.getAdContainer().getVisibility() == View.VISIBLE) {
                        AdPlaybackHelper.getAdContainer().setVisibility(View.GONE);
                    }
                }

            }

            @Override
            public void onAdShow(boolean isShow) {
                // If the ad is not shown, playback is requested straight away; if it is shown, the
                // request waits for onAdEnd.
                if(!isShow) {
                    requestAndPrepare(fsVideoReqData);
                }

                if(funAdLoadListener != null) {
                    funAdLoadListener.onAdShow(isShow);
                }

            }
        });
    }

    @Override
    public FSMediaPlayInfo.FSPlayDetail getPlayInfo() {
        if (mVideoGetter != null) {
            return mVideoGetter.getCurrentPlayDetail();
        } else {
            return null;
        }
    }

    @Override
    public String getInfoHash() {
        if (mVideoGetter != null) {
            return mVideoGetter.getCurrentInfoHash();
        }
        return "";
    }

    @Override
    public void preload(List<FSVideoReqData> data) {
        // Null or empty input is ignored. Longer lists are cut to their first three items, so a
        // list of five preloads only items 0 to 2.
        if (data == null || data.size() == 0) {
            FSLogcat.e(TAG, "[preload] preloadListData is null");
            return;
        }

        if (data.size() > 3) {
            data = data.subList(0, 3);
            FSLogcat.e(TAG, "[preload] preloadListData size no more than 3 ");
        }

        for (FSVideoReqData preloadParam : data) {
            // Each item goes to the multi-preload manager, whose entries playOnline looks up by
            // unique id.
            PreloadManager2.getInstance().preloadMedia(preloadParam);
        }
    }

    @Override
    public void showPlayPreparedAd(Activity activity, FunAdLoadListener funAdLoadListener) {
        FSLogcat.d(TAG, "[showPlayPreparedAd]");
        // No ad is loaded here. The listener is told immediately that nothing was shown, so it
        // must not be null.
        funAdLoadListener.onAdShow(false);
    }

    @Override
    public void showPlayCompleteAd(Activity activity, FunAdLoadListener funAdLoadListener) {
        FSLogcat.d(TAG, "[showPlayCompleteAd]");
        FSMediaPlayInfo.EpisodeInfo episodeInfo = null;
        if(mVideoGetter != null) {
            episodeInfo = mVideoGetter.getEpisodeInfo();
        }
        try {
            // Ad failures are only logged, and play time is reported afterwards whether or not the
            // ad loaded.
            AdPlaybackHelper.loadEndAd(activity,ADConstant.PLAY_COMPLETE_AD_ID,episodeInfo,funAdLoadListener);
        } catch (Exception e) {
            FSLogcat.e("[FSPlayerImp][showPlayCompleteAd]load ad exception:"+e.toString());
        } catch (Throwable e) {
            FSLogcat.e("[FSPlayerImp][showPlayCompleteAd]load ad throwable:"+e.toString());
        }
        playEndReport();
    }

    @Override
    public void showPlayTryEndAd(Activity activity, FunAdLoadListener funAdLoadListener) {
        FSLogcat.d(TAG, "[showPlayTryEndAd]");
        FSMediaPlayInfo.EpisodeInfo episodeInfo = null;
        if(mVideoGetter != null) {
            episodeInfo = mVideoGetter.getEpisodeInfo();
        }
        try {
            // Unlike the completion ad, this path does not report play time.
            AdPlaybackHelper.loadEndAd(activity, ADConstant.PLAY_TRY_END_AD_ID,episodeInfo,funAdLoadListener);
        } catch (Exception e) {
            FSLogcat.e("[FSPlayerImp][showPlayTryEndAd]load ad exception:"+e.toString());
        } catch (Throwable e) {
            FSLogcat.e("[FSPlayerImp][showPlayTryEndAd]load ad throwable:"+e.toString());
        }
    }

    @Override
    public void showPlayPauseAd(Activity activity) {
        FSLogcat.d(TAG, "[showPlayPauseAd]");
        try {
            // This overload passes no container and no listener; the other two overloads supply
            // them. mVideoGetter is dereferenced inside the try, so a throw there is logged just
            // like an ad failure.
            AdPlaybackHelper.loadPauseAd(activity,null,mVideoGetter.getEpisodeInfo(),ADConstant.PLAY_PAUSE_AD_ID,null);
        } catch (Exception e) {
            FSLogcat.e("[FSPlayerImp][showPlayPauseAd]load ad exception:"+e.toString());
        } catch (Throwable e) {
            FSLogcat.e("[FSPlayerImp][showPlayPauseAd]load ad throwable:"+e.toString());
        }

    }


    @Override
    public void showPlayPauseAd(Activity activity, FunAdLoadListener funAdLoadListener) {
        FSLogcat.d(TAG, "[showPlayPauseAd]");
        try {
            AdPlaybackHelper.loadPauseAd(activity,null,mVideoGetter.getEpisodeInfo(),ADConstant.PLAY_PAUSE_AD_ID,funAdLoadListener);
        } catch (Exception e) {
            FSLogcat.e("[FSPlayerImp][showPlayPauseAd]load ad exception:"+e.toString());
        } catch (Throwable e) {
            FSLogcat.e("[FSPlayerImp][showPlayPauseAd]load ad throwable:"+e.toString());
        }
    }

    @Override
    public void showPlayPauseAd(Activity activity, FrameLayout pauseContainer, FunAdLoadListener funAdLoadListener) {
        FSLogcat.d(TAG, "[showPlayPauseAd]");
        try {
            AdPlaybackHelper.loadPauseAd(activity,pauseContainer,mVideoGetter.getEpisodeInfo(),ADConstant.PLAY_PAUSE_AD_ID,funAdLoadListener);
        } catch (Exception e) {
            FSLogcat.e("[FSPlayerImp][showPlayPauseAd]load ad exception:"+e.toString());
        } catch (Throwable e) {
            FSLogcat.e("[FSPlayerImp][showPlayPauseAd]load ad throwable:"+e.toString());
        }
    }

    @Override
    public void closePlayPauseAd() {
        // Hides the pause ad through the helper; no state in this class changes.
        AdPlaybackHelper.hidePauseAd();
    }

    @Override
    public void showPlayMiddleAd(Activity activity, int playTime, FunAdLoadListener funAdLoadListener) {
        FSLogcat.d(TAG, "[showPlayMiddleAd] currentPlayTime = " + playTime);
        FSMediaPlayInfo.EpisodeInfo episodeInfo = null;
        if(mVideoGetter != null) {
            episodeInfo = mVideoGetter.getEpisodeInfo();
        }
        boolean isInterval = false;

        // 300000 ms, five minutes, is the minimum gap between two middle ad loads.
        if(System.currentTimeMillis() - loadPlayMiddleAdTime > 300000) {//大于五分钟
            isInterval = true;
        }

        try {
            // Three open windows, each 120 wide, centred on 600, 1200 and 1800, so 540 and 660
            // themselves load nothing. For example, a playTime of 600 six minutes after the last
            // load loads the first ad and stamps the time, and a repeat call within the next five
            // minutes is skipped.
            if (isInterval && playTime > 540 && playTime < 660) {
                loadPlayMiddleAdTime = System.currentTimeMillis();
                AdPlaybackHelper.loadMiddleAd(activity, ADConstant.PLAY_MID_10_AD_ID,episodeInfo, funAdLoadListener);
            } else if (isInterval && playTime > 1140 && playTime < 1260) {
                loadPlayMiddleAdTime = System.currentTimeMillis();
                AdPlaybackHelper.loadMiddleAd(activity, ADConstant.PLAY_MID_20_AD_ID,episodeInfo, funAdLoadListener);
            } else if (isInterval && playTime > 1740 && playTime < 1860) {
                loadPlayMiddleAdTime = System.currentTimeMillis();
                AdPlaybackHelper.loadMiddleAd(activity, ADConstant.PLAY_MID_30_AD_ID,episodeInfo, funAdLoadListener);
            }
        } catch (Exception e) {
            FSLogcat.e("[FSPlayerImp][showPlayMiddleAd]load ad exception:"+e.toString());
        } catch (Throwable e) {
            FSLogcat.e("[FSPlayerImp][showPlayMiddleAd]load ad throwable:"+e.toString());
        }
    }

}
