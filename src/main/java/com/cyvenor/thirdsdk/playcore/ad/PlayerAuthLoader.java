/*
 * Requests a playable source for a video id from a signed GET endpoint, stores the returned
 * routes, user and preview data in the shared PlaybackState2, and picks the route whose definition
 * best fits a target. requestSource resets player state, builds and signs the parameters and sends
 * the request. Its success and failure callbacks feed handleAuthData, selectDefinition,
 * applyFreeTry and applyRealUrl, and report outcomes to VideoSDKReport, the event listener and the
 * ad listener. applyRealUrl decides from the chosen route whether a playable URL exists and
 * signals step 2 (none) or step 3 (URL built). setPageType should run before requestSource,
 * because the page type decides the merge flag and the fileSourceType that goes into the
 * signature; reset2 clears the auth and route state that handleAuthData fills.
 */
package com.cyvenor.thirdsdk.playcore.ad;

import android.content.Context;
import android.text.TextUtils;

import com.rallerel.imgo.BaseApplication;
import com.rallerel.imgo.b.NetworkPlayState;
import com.rallerel.imgo.b.PlaySession;
import com.rallerel.imgo.data.ErrorData;
import com.rallerel.imgo.log.Logger2;
import com.rallerel.imgo.net.DomainUrls;
import com.rallerel.imgo.net.ImgoHttpCallBack;
import com.cyvenor.downloader.net.ImgoHttpParams;
import com.rallerel.imgo.net.entity.PlayerAuthDataEntity;
import com.rallerel.imgo.net.entity.PlayerAuthRouterEntity;
import com.rallerel.imgo.net.entity.RequestRecord;
import com.rallerel.imgo.util.AppInfo2;
import com.rallerel.imgo.util.CollectionUtil;
import com.rallerel.imgo.util.DateFormatter;
import com.rallerel.imgo.util.DigestUtil;
import com.rallerel.imgo.util.NetworkUtil2;
import com.rallerel.imgo.util.UrlUtils;
import com.rallerel.media.player.helper.MediaCodecHelp;
import com.rallerel.media.player.helper.MgtvPlayerSupporter;
import com.rallerel.media.widget.IVideoView;
import com.teltenix.ssp.MGTVAdFactory;
import com.cyvenor.ssp.PairCallback;
import com.cyvenor.task.http.HttpTraceObject;
import com.cyvenor.thirdsdk.config.AppConfig2;
import com.cyvenor.thirdsdk.datareport.VideoSDKReport;
import com.cyvenor.thirdsdk.playcore.PlayStatSample;
import com.cyvenor.thirdsdk.playcore.PlaybackState2;
import com.cyvenor.thirdsdk.playcore.PlayerEventCallback;
import com.cyvenor.thirdsdk.playcore.flow.FlowReportHelper;
import com.cyvenor.thirdsdk.playcore.utils.DefinitionUtils;
import com.cyvenor.thirdsdk.playcore.view.MgtvPlayerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

public class PlayerAuthLoader {
    private final static String LOG_TAG = "h";

    /**
     * Recomputed on every requestSource. While true, handleAuthData copies the chosen route's disp
     * into lastRealUrl, and applyRealUrl works out a playback flag instead of going straight to
     * step 2.
     */
    private boolean enableFlag;
    private String pageType = "";

    /**
     * Sent as a request parameter and also hashed into the signature, so both must carry the same
     * value; it is "0" whenever the page type is not enabled.
     */
    private String fileSourceType;

    /**
     * Receives the videoId and videoName pair once a request has finished, or two empty strings
     * when a failure carries no result.
     */
    private PairCallback adListener;

    private PlayerEventCallback listener;

    private PlaybackState2 playerData;

    private MgtvPlayerView playerView;

    /**
     * Kept after the request is sent so the callbacks, which run later, can rebuild the query
     * string for error reports; each requestSource call replaces it.
     */
    private ImgoHttpParams params;

    /**
     * Keeps references to the shared playback state and view; every request mutates both in place
     * rather than copying them.
     */
    public PlayerAuthLoader(Context context, PlaybackState2 playerData, MgtvPlayerView playerView){
        this.playerData = playerData;
        this.playerView = playerView;
    }

    /**
     * Also written to the PlaySession singleton, so other code reading the session sees the same
     * page type.
     */
    public void setPageType(String value){
        this.pageType = value;
        PlaySession.getInstance().pageType = value;
    }

    /**
     * Matching ignores case, so "VOD" counts as "vod". Each known page type is gated by its own
     * AppInfo2 switch; any other value, including the empty default, gives false.
     */
    private boolean isSpecialPageType(){
        if("vod".equalsIgnoreCase(this.pageType)){
            return AppInfo2.isVodPageEnabled();
        }else if("card".equalsIgnoreCase(this.pageType)){
            return AppInfo2.isCardPageEnabled();
        }else if("immersion".equalsIgnoreCase(this.pageType)){
            return AppInfo2.isImmersionPageEnabled();
        }else if("detail".equalsIgnoreCase(this.pageType)){
            return AppInfo2.isDetailPageEnabled();
        }
        return false;
    }

    public void setListener(PlayerEventCallback listener){
        this.listener = listener;
    }

    /**
     * Clears per-video playback state before a new source request. The player reset and zero
     * preview duration run only when the view and its player exist, and the state flags are reset
     * only when playerData is present.
     */
    private void resetPlayerData(){
        if(this.playerView != null && this.playerView.getVideoPlayer() != null){
            this.playerView.getVideoPlayer().reset(true);
            this.playerView.getVideoPlayer().setJustLookDuration(0);
        }
        if(this.playerData != null){
            this.playerData.isPaused = false;
            this.playerData.isAuthed = false;
            this.playerData.isCompleted = false;
            this.playerData.isVideoPrepared = false;
            System.out.println("isVideoPrepare   playerDataReset  "+ this.playerData.isVideoPrepared);
            this.playerData.videoType = 0;
            this.playerData.reportParams.setLastErrorCodeExtra(0);
            this.playerData.retryCount = 0;
            this.playerData.authButtons = null;
            this.playerData.subtitle = "";

            this.playerData.errorCode = -1000;
            PlaySession.getInstance().screenOrientation = 0;

        }
    }

    /**
     * Used by reset2 to restore currentDefinition to the normalized form of 0.
     */
    private int getDefaultDefinition(){
        return DefinitionUtils.normalize(0);
    }

    private int getDefinitionOrDefault(int defOrg){
        int _def = DefinitionUtils.normalize(defOrg);
        return _def;
    }

    /**
     * The value returned here is normalized by getDefinitionOrDefault and becomes the target
     * definition that handleAuthData passes to selectDefinition.
     */
    private int getDefaultSourceType(){
        // 所有页面类型均返回 2
        if("detail".equalsIgnoreCase(this.pageType)){
        }else if("card".equalsIgnoreCase(this.pageType)){
        }else if("immersion".equalsIgnoreCase(this.pageType)){
        }
        return 2;
    }

    /**
     * Builds the endpoint from the configured base URL; the same string is later used as the url
     * in every error report and as the prefix of reallyRequestUrl.
     */
    private String buildSourceUrl(){
        StringBuilder sbSourceUrl = new StringBuilder();
        sbSourceUrl.append(DomainUrls.cpBaseUrl());
        sbSourceUrl.append("/union/video/source");
        return sbSourceUrl.toString();
    }

    /**
     * Entry point of the flow. It resets state, picks the merge flag, signs the parameters, resets
     * report state, cancels any earlier request and sends a GET. The result then arrives in
     * onSuccess or onFailure.
     */
    public void requestSource(Context context,String videoId, String offLineDefinition){
        // With an empty videoId or no playTask the call does nothing: no reset, no report and no
        // callback.
        if(!TextUtils.isEmpty(videoId) && this.playerData.playTask != null) {
            resetPlayerData();
            // Merge mode and its source type come from AppConfig2 only on enabled page types;
            // elsewhere merge is off and "0" is sent.
            if (this.isSpecialPageType()) {
                this.enableFlag = AppConfig2.isPlayerMergeEnabled();
                this.fileSourceType = AppConfig2.getPlayerMerge();
            } else {
                this.enableFlag = false;
                this.fileSourceType = "0";
            }

            this.params = new ImgoHttpParams();
            this.params.setMethod("GET");
            Logger2.verbose(LOG_TAG, "getSource-videoId:" + videoId, true);
            // c is a fresh random UUID and t is the current local time as 14 digits (year through
            // seconds). Both change on every call, so no two requests share a signature.
            String c = UUID.randomUUID().toString();
            SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA);
            String t = DateFormatter.formatNow(formatter);
            int definition = this.getDefinitionOrDefault(2);
            // The signature is the SHA-256 hex of c, cxid, t, the literal "sha256", the sign key,
            // videoId, definition and fileSourceType joined in this order. Changing the order or
            // any one value changes s, and the non-key values are also sent as plain parameters.
            StringBuilder sbSign = new StringBuilder();
            sbSign.append(c);
            sbSign.append(AppInfo2.getCxid());
            sbSign.append(t);
            sbSign.append("sha256");
            sbSign.append(AppInfo2.getSignKey());
            sbSign.append(videoId);
            sbSign.append(definition);
            sbSign.append(this.fileSourceType);
            String s = DigestUtil.sha256Hex(sbSign.toString());
            this.params.put("c", c);
            this.params.put("t", t);
            this.params.put("fileSourceType", this.fileSourceType);
            this.params.put("definition", definition);
            this.params.put("s", s);
            this.params.put("encrypted", "1");
            this.params.put("cxid", AppInfo2.getCxid());
            this.params.put("id", videoId);
            this.params.put("st", "sha256");
            this.params.put("openid", AppInfo2.getOpenId());
            if (!TextUtils.isEmpty(AppInfo2.getChannelToken())) {
                this.params.put("ch_token", AppInfo2.getChannelToken());
            }
            this.params.put("rtype", AppInfo2.getRtype());
            this.params.put("minSpeed", MgtvPlayerSupporter.getMinSpeed());
            this.params.put("maxSpeed", MgtvPlayerSupporter.getMaxSpeed());
            String sourceUrl = this.buildSourceUrl();

            // The status is set before the network call, so it already shows a request in progress
            // while the callbacks are pending.
            this.playerData.setPlayerStatus(1);

            // Resets the report singleton for a fresh non-ad view and sends the play-info events
            // before the response arrives.
            VideoSDKReport.getInstance().setAd(false);
            VideoSDKReport.getInstance().setNeedPostVv(true);
            VideoSDKReport.getInstance().setSeekState(0);
            VideoSDKReport.getInstance().setFirstTimeMarked(this.enableFlag);
            VideoSDKReport.getInstance().setProgramId(videoId);
            System.out.println("pvs getSource sendPv sendNewPv");

            VideoSDKReport.getInstance().reportPlayInfo();
            VideoSDKReport.getInstance().reportPlayInfoWithFlag();

            // The device's HDR capability is sent only when one is reported.
            String hdts = MediaCodecHelp.getScreenPerformance(BaseApplication.getContext()).sshdr;

            if(!TextUtils.isEmpty(hdts)) {
                this.params.put("hdts", hdts);
            }
            // Forces h264 when the state is marked processing or DefinitionUtils reports codec
            // type 1.
            if(this.playerData.isProcessing || DefinitionUtils.getCodecType() == 1){
                this.params.put("vf", "h264");
            }
            this.params.put("src", AppInfo2.isIntelChannel() ? "intelmgtv" : "mgtv");

            if(!TextUtils.isEmpty(AppInfo2.getPaySupport())){
                this.params.put("paySupport", AppInfo2.getPaySupport());
            }
            // Cancels the previous auth task through playTask and stores the new handle in
            // authTask, so the next call can cancel this one.
            if(this.playerData.authTask != null) {
                this.playerData.playTask.cancel(this.playerData.authTask);
            }
            Logger2.verbose(LOG_TAG, "getSource-url:" + sourceUrl, true);
            // Both the connect and read timeouts are 5000 ms.
            this.playerData.authTask = this.playerData
                    .playTask.setConnectTimeout(5000).setReadTimeout(5000).request(sourceUrl, this.params, new ImgoHttpCallBack<PlayerAuthDataEntity>() {

                        @Override
                        public void onSuccess(PlayerAuthDataEntity result) {
                            // A null result skips auth handling here but still reaches the
                            // playable check and then the "no sources" branch below.
                            if (result != null) {
                                PlayerAuthLoader.this.handleAuthData(result);
                                VideoSDKReport.getInstance().setVideoId(result.videoId);
                                VideoSDKReport.getInstance().setRefId(result.clipId);
                                VideoSDKReport.getInstance().applyAuthData(result);
                                VideoSDKReport.getInstance().setAcpFlag(NetworkPlayState.getInstance().isLandscapeOnly() && NetworkUtil2.isNetworkAvailable() && !playerData.isInited);
                            }
                            HttpTraceObject tObj = this.getTraceObject();
                            Logger2.debug(LOG_TAG, "整体-------->"+tObj.getStepDuration(1), true);
                            Logger2.debug(LOG_TAG, "请求构建-------->"+tObj.getStepDuration(2), true);
                            Logger2.debug(LOG_TAG, "请求整体执行-------->"+tObj.getStepDuration(3), true);
                            Logger2.debug(LOG_TAG, "最后一次请求执行-------->"+tObj.getStepDuration(4), true);
                            Logger2.debug(LOG_TAG, "返回数据解析-------->"+tObj.getStepDuration(5), true);
                            // The trace-derived cost and final URL go into requestMetrics, which
                            // is passed to every report made from this callback.
                            List<PlayerAuthRouterEntity> videoSources = result == null ? null : result.videoSources;
                            RequestRecord requestMetrics = new RequestRecord();
                            requestMetrics.costMs = getTraceObject().getStepDuration(1);
                            requestMetrics.url = getTraceObject().getFinalUrl();
                            // reallyRequestUrl stays null when params has no query string, and is
                            // reported as null in that case.
                            String reallyRequestUrl = null;
                            if (PlayerAuthLoader.this.params.getParams() != null) {
                                reallyRequestUrl = sourceUrl + "?" + PlayerAuthLoader.this.params.getParams();
                            }
                            // Even with HTTP success, a playableErrCode of "100016" in the body
                            // ends handling here, with the error already reported.
                            if (PlayerAuthLoader.this.handlePlayableError(200, result, requestMetrics, sourceUrl, "版权受限")) {
                                return;
                            }
                            if (videoSources != null && videoSources.size() > 0) {
                                // A qualityEnhanceFilter of 1 selects the unsharp-edge render
                                // filter and any other value selects normal; both turn forced
                                // decode mode off.
                                if (result.qualityEnhanceFilter == 1) {
                                    if (null != PlayerAuthLoader.this.playerView && null != PlayerAuthLoader.this.playerView.getVideoPlayer()) {
                                        PlayerAuthLoader.this.playerView.getVideoPlayer().setForceDecodeMode(false);
                                        PlayerAuthLoader.this.playerView.getVideoPlayer().setRenderFilter(IVideoView.RenderFilter.UNSHARP_EDGE);
                                    }
                                } else {
                                    if (null != PlayerAuthLoader.this.playerView && null != PlayerAuthLoader.this.playerView.getVideoPlayer()) {
                                        PlayerAuthLoader.this.playerView.getVideoPlayer().setForceDecodeMode(false);
                                        PlayerAuthLoader.this.playerView.getVideoPlayer().setRenderFilter(IVideoView.RenderFilter.NORMAL);
                                    }
                                }

                                // reportUserStatus may raise a "199999" error through the listener
                                // even on this success path, before step 1 is signalled.
                                PlayerAuthLoader.this.applyUser(result.user);
                                PlayerAuthLoader.this.reportUserStatus(result.user);
                                // applyRealUrl and the 65536 buffer notice run only when an event
                                // listener is set; without one, no playback URL is built from this
                                // response.
                                if (PlayerAuthLoader.this.listener != null) {
                                    PlayerAuthLoader.this.listener.onStep(1);

                                    PlayerAuthLoader.this.applyRealUrl(true, requestMetrics);
                                    if (PlayerAuthLoader.this.listener != null) {
                                        PlayerAuthLoader.this.listener.onBufferChanged(65536);
                                    }
                                }
                                if (PlayerAuthLoader.this.adListener != null) {
                                    PlayerAuthLoader.this.adListener.onResult(result.videoId, result.videoName);
                                }
                                VideoSDKReport.getInstance().onSubmitResult("", reallyRequestUrl, requestMetrics);
                                VideoSDKReport.getInstance().reportPageEvent(true, (ErrorData) null);
                            } else {
                                // An empty or missing source list is handled as an error: listener
                                // code "110106", a "102000" result report and a failed page event.
                                if (PlayerAuthLoader.this.listener != null) {
                                    PlayerAuthLoader.this.listener.onError("110106", BaseApplication.getContext().getString(2131887512));
                                }
                                VideoSDKReport.getInstance().onReportResult("102000", reallyRequestUrl, true, 200, requestMetrics);
                                ErrorData data = new ErrorData();
                                data.setMsg("no data");
                                data.setUrl(sourceUrl);
                                data.setParam((PlayerAuthLoader.this.params != null) ? PlayerAuthLoader.this.params.buildParameter() : "");
                                data.setCode("110106");
                                VideoSDKReport.getInstance().reportPageEvent(false, data);
                            }
                        }

                        @Override
                        public void onEmpty(PlayerAuthDataEntity result) {
                        }

                        @Override
                        public void onFailure(PlayerAuthDataEntity result, int httpResponseCode,
                                int errorCode, String message, Throwable exception) {
                            // Runs the base callback first, which keeps its own handling ahead of
                            // the branches below.
                            super.onFailure(result, httpResponseCode, errorCode, message, exception);
                            if (result != null) {
                                Logger2.verbose(LOG_TAG, "failed---------->result: "+httpResponseCode, true);
                            }
                            RequestRecord requestMetrics = new RequestRecord();
                            requestMetrics.costMs = getTraceObject().getStepDuration(1);
                            requestMetrics.url = getTraceObject().getFinalUrl();
                            String reallyRequestUrl = null;
                            if (PlayerAuthLoader.this.params.getParams() != null) {
                                reallyRequestUrl = sourceUrl + "?" + PlayerAuthLoader.this.params.getParams();
                            }
                            // The playable check is shared with onSuccess; here it also matches
                            // when the error code itself is 100016.
                            if (PlayerAuthLoader.this.handlePlayableError(errorCode, result, requestMetrics, sourceUrl, message)) {
                                return;
                            }
                            // Business errors carry a parsed body. Transport and other errors go
                            // to the final else, which maps them to listener code "110105".
                            if (this.getErrorType() == ErrorType.BUSINESS_ERROR) {
                                // A business error without a body returns silently: the listeners
                                // are not called and nothing is reported.
                                if (result == null) {
                                    return;
                                }
                                PlayerAuthLoader.this.handleAuthData(result);
                                VideoSDKReport.getInstance().applyAuthData(result);
                                PlayerAuthLoader.this.reportUserStatus(result.user);
                                // Stores the failure code, message and body on playerInfo. The
                                // 10022 branch below reads playerInfo.authData to decide whether a
                                // free preview is possible.
                                playerData.playerInfo.setErrCode(httpResponseCode).setErrorMsg(message).setAuthData(result).setVideoId(playerData.videoId);
                                Logger2.debug(LOG_TAG, "code:" + errorCode + "; info:" + message, true);
                                // 10023 maps to listener code "110103" and 10024 or 10008 to
                                // "110104". Each reports a failed page event, notifies the ad
                                // listener and returns.
                                if (errorCode == 10023) {
                                    if (PlayerAuthLoader.this.listener != null) {
                                        PlayerAuthLoader.this.listener.onError("110103", message);

                                    }
                                    VideoSDKReport.getInstance().onSwitchChange(true, requestMetrics);
                                    ErrorData data = new ErrorData();
                                    data.setMsg(message);
                                    data.setUrl(sourceUrl);
                                    data.setParam((PlayerAuthLoader.this.params == null) ? "" : PlayerAuthLoader.this.params.buildParameter());
                                    data.setCode("" + errorCode);
                                    VideoSDKReport.getInstance().reportPageEvent(false, data);
                                    if (PlayerAuthLoader.this.adListener != null) {
                                        PlayerAuthLoader.this.adListener.onResult(result.videoId, result.videoName);
                                    }
                                    return;
                                } else if (errorCode == 10024 ||
                                        errorCode == 10008) {
                                    if (PlayerAuthLoader.this.listener != null) {
                                        PlayerAuthLoader.this.listener.onError("110104", message);
                                    }
                                    VideoSDKReport.getInstance().onSwitchChange(true, requestMetrics);
                                    ErrorData data = new ErrorData();
                                    data.setMsg(message);
                                    data.setUrl(sourceUrl);
                                    data.setParam((PlayerAuthLoader.this.params == null) ? "" : PlayerAuthLoader.this.params.buildParameter());
                                    data.setCode("" + errorCode);
                                    VideoSDKReport.getInstance().reportPageEvent(false, data);
                                    if (PlayerAuthLoader.this.adListener != null) {
                                        PlayerAuthLoader.this.adListener.onResult(result.videoId, result.videoName);
                                    }
                                    return;
                                } else {

                                    ErrorData data = new ErrorData();
                                    data.setMsg(message);
                                    data.setUrl(sourceUrl);
                                    data.setParam((PlayerAuthLoader.this.params == null) ? "" : PlayerAuthLoader.this.params.buildParameter());
                                    data.setCode("" + errorCode);
                                    // 10022 is the only business error that can still lead to
                                    // playback: applyFreeTry runs when playerInfo's auth data
                                    // lists sources and handleAuthData chose a route with a
                                    // non-empty url. Otherwise reportError sends "110108".
                                    if (errorCode == 10022) {
                                        VideoSDKReport.getInstance().onSwitchChange(true, requestMetrics);

                                        if (CollectionUtil.isEmpty(playerData.playerInfo.authData.videoSources)
                                                || playerData.currentRouter == null
                                                || TextUtils.isEmpty(playerData.currentRouter.url)) {
                                            PlayerAuthLoader.this.reportError(message);
                                            VideoSDKReport.getInstance().reportPageEvent(false, data);
                                        } else {
                                            PlayerAuthLoader.this.applyFreeTry(playerData.playerInfo.authData, requestMetrics);
                                            VideoSDKReport.getInstance().reportPageEvent(true, data);
                                        }

                                    } else {
                                        // Remaining business errors map to "110110" for 10001 and
                                        // "110101" for anything else, reported with a false switch
                                        // flag.
                                        if (PlayerAuthLoader.this.listener != null) {
                                            if (errorCode == 10001) {
                                                PlayerAuthLoader.this.listener.onError("110110", message);
                                            } else {
                                                PlayerAuthLoader.this.listener.onError("110101", message);
                                            }
                                        }
                                        VideoSDKReport.getInstance().onSwitchChange(false, requestMetrics);
                                        data.setMsg(message);
                                        data.setUrl(sourceUrl);
                                        data.setParam((PlayerAuthLoader.this.params == null) ? "" : PlayerAuthLoader.this.params.buildParameter());
                                        data.setCode("" + errorCode);
                                        VideoSDKReport.getInstance().reportPageEvent(false, data);
                                    }
                                    // Every branch that falls through to here notifies the ad
                                    // listener with the response's id and name.
                                    if (PlayerAuthLoader.this.adListener != null) {
                                        PlayerAuthLoader.this.adListener.onResult(result.videoId, result.videoName);
                                    }
                                }
                            } else {
                                // The ad listener gets empty strings when no body was parsed, so
                                // it hears about the failure either way.
                                if (PlayerAuthLoader.this.listener != null) {
                                    PlayerAuthLoader.this.listener.onError("110105", message);
                                    Logger2.debug(LOG_TAG, "httpStatus:" + httpResponseCode, true);
                                }
                                if (PlayerAuthLoader.this.adListener != null) {
                                    if (result != null) {
                                        PlayerAuthLoader.this.adListener.onResult(result.videoId, result.videoName);
                                    } else {
                                        PlayerAuthLoader.this.adListener.onResult("", "");
                                    }
                                }
                                VideoSDKReport.getInstance().onRequestError(httpResponseCode, reallyRequestUrl, exception, requestMetrics);
                                ErrorData data = new ErrorData();
                                data.setMsg(message);
                                data.setUrl(sourceUrl);
                                data.setParam((PlayerAuthLoader.this.params == null) ? "" : PlayerAuthLoader.this.params.buildParameter());
                                data.setCode("" + errorCode);

                                VideoSDKReport.getInstance().reportPageEvent(false, data);
                            }
                        }
                    });
        }
    }

    /**
     * A non-empty pstatus other than "00000" is passed to the listener as an error under code
     * "199999"; a null user or an empty status raises nothing.
     */
    private void reportUserStatus(PlayerAuthDataEntity.User data){
        if(data != null && !TextUtils.isEmpty(data.pstatus) && !"00000".equalsIgnoreCase(data.pstatus)){
            if(this.listener != null) {
                this.listener.onError("199999", data.pstatus);
            }
        }
    }

    /**
     * Pushes the VIP flag and uuid to AppInfo2 and the ad factory; handleAuthData also does this
     * whenever the user is present.
     */
    private void applyUser(PlayerAuthDataEntity.User data){
        if(data != null) {
            AppInfo2.setVip(data.isVip);
            AppInfo2.setUuid(data.uuid);
            MGTVAdFactory.getInstance().setUuid(data.uuid);
        }
    }

    /**
     * Stores the response and rebuilds the route list and its per-route samples, then selects the
     * current route and publishes it to VideoSDKReport. A null response still leaves an empty
     * route list, a null route and isVip false.
     */
    private void handleAuthData(PlayerAuthDataEntity data){
        this.playerData.authData = data;
        if(data != null) {
            // A videoId of "0" or an empty one keeps the previous id in the state and the session.
            if (!TextUtils.isEmpty(data.videoId) && !"0".equals(data.videoId)) {
                this.playerData.videoId = data.videoId;
                PlaySession.getInstance().networkName = this.playerData.videoId;
            }
            this.playerData.pointList = data.point;
            this.playerData.sessionId = data.videoName;
        }
        // The existing list is cleared and reused rather than replaced, so any holder of the old
        // reference sees the new routes.
        if (this.playerData.routerList == null) {
            this.playerData.routerList =
                    new ArrayList<PlayerAuthRouterEntity>();
        }else{
            this.playerData.routerList.clear();
        }
        if(this.playerData.bufferTimestamps == null){
            this.playerData.bufferTimestamps = new HashMap<>();
        }
        // A new sample list is built on every response, with one entry per non-null route whose
        // fileSize parses.
        this.playerData.playSegments = new ArrayList<PlayStatSample>();
        if(data != null && !CollectionUtil.isEmpty(data.videoSources)){
            for(PlayerAuthRouterEntity router : data.videoSources){
                if(router == null){
                    continue;
                }
                this.playerData.routerList.add(router);
                // If fileSize is not a number, for example "12a", the parse throws, the error is
                // swallowed and the route stays in routerList without a matching sample.
                try {
                    PlayStatSample segment =
                            new PlayStatSample();
                    segment.code = router.definition;
                    segment.count = router.needPay;
                    if(TextUtils.isEmpty(router.fileSize)){
                        segment.timestamp = 0L;
                    }else {
                        segment.timestamp = Long.valueOf(router.fileSize);
                    }
                    this.playerData.playSegments.add(segment);
                }catch(Exception e){
                }
            }
        }
        // The target definition is the normalized default source type; the branches below make the
        // same selectDefinition call for every page type.
        int definition = this.getDefinitionOrDefault(this.getDefaultSourceType());
        this.playerData.isVip = data != null && data.user != null && data.user.isVip == 1;
        if("detail".equalsIgnoreCase(this.pageType) || "card".equalsIgnoreCase(this.pageType)
                || "immersion".equalsIgnoreCase(this.pageType) ){
            this.playerData.currentRouter =
                    this.selectDefinition(definition, this.playerData.routerList);
        }else {
            this.playerData.currentRouter =
                    this.selectDefinition(definition, this.playerData.routerList);
        }
        // In merge mode the chosen route's disp becomes lastRealUrl. applyRealUrl requires that
        // value to have status "ok" before it does anything beyond step 2.
        if(this.enableFlag && this.playerData.currentRouter != null){
            this.playerData.lastRealUrl = this.playerData.currentRouter.disp;
        }
        if(data != null && data.user != null) {
            AppInfo2.setVip(data.user.isVip);
            AppInfo2.setUuid(data.user.uuid);
            MGTVAdFactory.getInstance().setUuid(data.user.uuid);
        }
        VideoSDKReport.getInstance().applyAuthRouter(this.playerData.currentRouter);
    }

    /**
     * Sorts the routes by definition, highest first, in place, so playerData.routerList ends up in
     * that order too. It then picks the route nearest the target, rounding down, and records its
     * definition as currentDefinition.
     */
    private PlayerAuthRouterEntity selectDefinition(int orgDefinition,
                                              List<PlayerAuthRouterEntity> routers) {
        PlayerAuthRouterEntity r = null;
        if (routers == null || routers.size() == 0) {
            return r;
        }
        Collections.sort(routers, new Comparator<PlayerAuthRouterEntity>() {
            @Override
            public int compare(PlayerAuthRouterEntity o1, PlayerAuthRouterEntity o2) {
                int definition1 = o1.definition;
                int definition2 = o2.definition;
                if (definition1 > definition2) {
                    return -1;
                } else {
                    if (definition1 == definition2) {
                        return 0;
                    } else {
                        return 1;
                    }
                }
            }
        });
        // These lists grow by one entry per route on each call and are not cleared here; within
        // this class reset2 clears them.
        for (PlayerAuthRouterEntity router : routers) {
            this.playerData.errorCodes.add(router.definition);
            this.playerData.errorMessages.add(router.name);
        }
        // Out-of-range targets are clamped: with definitions [4, 3, 1], a target of 5 gives the 4
        // route and a target of 0 gives the 1 route.
        if (orgDefinition > routers.get(0).definition) {
            // 超过返回的最大清晰度
            r = routers.get(0);
        }
        if (orgDefinition < routers.get(routers.size() - 1).definition) {
            // 小于返回的最小清晰度
            r = routers.get(routers.size() - 1);
        }
        // An exact match overrides the clamp; with duplicate definitions the first one in sorted
        // order wins.
        for (int i = 0; i < routers.size(); i++) {
            // 存在直接返回
            if (orgDefinition == routers.get(i).definition) {
                r = routers.get(i);
                break;
            }
        }

        // A target strictly between two neighbours takes the lower one: with [4, 3, 1] and a
        // target of 2, the pair (3, 1) matches and the 1 route is chosen.
        for (int i = 0; i < routers.size() - 1; i++) {
            if (orgDefinition < routers.get(i).definition
                    && orgDefinition > routers.get(i + 1).definition) {
                r = routers.get(i + 1);
                break;
            }
        }
        // currentDefinition is only updated when a route was found, which is always the case for a
        // non-empty list.
        if (r != null) {

            this.playerData.currentDefinition = r.definition;

            Logger2.debug(LOG_TAG,"第一次选择的清晰度-------->"+r.definition , true);
        }
        return r;
    }

    /**
     * Used only when a 10022 response offers no route with a usable url.
     */
    private void reportError(String message) {
        if (listener != null) {
            listener.onError("110108", message);
        }
    }

    /**
     * Returns true, after notifying the listener, reporting the failure and answering the ad
     * listener, when either the error code or the body's playableErrCode is 100016. Callers must
     * stop when it returns true.
     */
    private boolean handlePlayableError(int errorCode, PlayerAuthDataEntity response,
                                        RequestRecord requestMetrics, String requestUrl, String errorMessage) {
        String code = (response != null) ? response.playableErrCode : null;
        if (errorCode == 100016 ||
                "100016".equals(code)) {
            if (this.listener != null) {
                this.listener.onError("100016",
                        errorMessage);
            }
            VideoSDKReport.getInstance().onSwitchChange(true, requestMetrics);
            ErrorData data = new ErrorData();
            data.setMsg(errorMessage);
            data.setUrl(requestUrl);
            data.setParam((this.params == null) ? "" : this.params.buildParameter());
            data.setCode("100016");
            VideoSDKReport.getInstance().reportPageEvent(false, data);

            if (this.adListener != null) {
                if (response != null) {
                    this.adListener.onResult(response.videoId, response.videoName);
                } else {
                    this.adListener.onResult("", "");
                }
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Flips the lowest bit of every character, so 'a' becomes '`' and '1' becomes '0'; an empty or
     * null input returns "". Used on the device id before it is added to the playback URL.
     */
    private String flipChars(String orgString) {
        String result = "";
        if (TextUtils.isEmpty(orgString)) {
            return result;
        }
        if (!TextUtils.isEmpty(orgString)) {
            char[] chars = orgString.toCharArray();
            if (chars != null) {
                for (int i = 0; i < chars.length; i++) {
                    chars[i] = (char) (chars[i] ^ 1);
                }
                result = new String(chars);
            }
        }
        return result;
    }

    /**
     * Marks the state as authed for a time-limited preview, sets the preview length on the player,
     * signals step 1 with code "110102", then builds the URL.
     */
    private void applyFreeTry(PlayerAuthDataEntity data, RequestRecord requestMetrics) {
        this.playerData.isAuthed = true;
        this.playerData.authButtons = data.freeTryTips;
        if (this.playerData.currentRouter != null) {
            if (this.playerView != null) {
                if (null != this.playerView.getVideoPlayer()) {
                    // previewTime is multiplied by 1000 before it is passed on, so 30 becomes
                    // 30000. It is applied only when a route is chosen and the player exists.
                    this.playerView.getVideoPlayer().setJustLookDuration(data.previewTime * 1000);
                    Logger2.verbose(LOG_TAG,
                            "setJustLookDuration:" + data.previewTime * 1000, true);
                }
            }
        }
        if (this.listener != null) {
            this.listener.onStep(1);
            this.listener.onError("110102",
                    BaseApplication.getContext().getString(2131888081));
        }
        // Passing false makes applyRealUrl always save the current URL, whatever the P2P delay
        // setting.
        this.applyRealUrl(false, requestMetrics);
    }

    /**
     * Works out a flag from the current route: 2 for source type 2 with an m3u8, 1 when the
     * route's disp has status "ok" and a non-null info, 0 otherwise. A 0 flag, merge mode being
     * off, or lastRealUrl not "ok" signals step 2; otherwise it builds the URL and signals step 3.
     */
    public void applyRealUrl(boolean onlyP2pDelay, RequestRecord requestMetrics) {
        if (this.playerData.lastRealUrl != null && this.playerData.lastRealUrl.status != null
                && this.playerData.lastRealUrl.status.equals("ok")) {
            if (this.enableFlag) {
                // For source type 2 with an m3u8, lastRealUrl is kept as set in handleAuthData; in
                // the other positive case it is replaced by the route's disp before the check.
                int aFlag = 0;
                if (this.playerData.currentRouter != null) {
                    if (this.playerData.currentRouter.fileSourceType == 2
                            && !TextUtils.isEmpty(this.playerData.currentRouter.m3u8)) {
                        aFlag = 2;
                    } else if (this.playerData.currentRouter.fileSourceType == 2 &&
                            TextUtils.isEmpty(this.playerData.currentRouter.m3u8)) {
                        if (this.playerData.currentRouter.disp == null) {
                            aFlag = 0;
                        } else {
                            this.playerData.lastRealUrl =
                                    this.playerData.currentRouter.disp;
                            if (this.playerData.lastRealUrl.status != null
                                    && this.playerData.lastRealUrl.info != null
                                    && this.playerData.lastRealUrl.status.equals("ok")) {
                                aFlag = 1;
                            } else {
                                aFlag = 0;
                            }

                        }
                    } else if (this.playerData.currentRouter.fileSourceType == 1) {
                        if (this.playerData.currentRouter.disp == null) {
                            aFlag = 0;
                        } else {
                            this.playerData.lastRealUrl =
                                    this.playerData.currentRouter.disp;
                            if (this.playerData.lastRealUrl.status != null
                                    && this.playerData.lastRealUrl.info != null
                                    && this.playerData.lastRealUrl.status.equals("ok")) {
                                aFlag = 1;
                            } else {
                                aFlag = 0;
                            }
                        }

                    } else {
                        aFlag = 0;
                    }
                    // Overwrites the route's fileSourceType with the computed flag, so a later
                    // call on the same route sees 0, 1 or 2 rather than the server's value.
                    this.playerData.currentRouter.fileSourceType = aFlag;
                } else {
                    aFlag = 0;
                }
                // The flag is published globally as a string, for example "1".
                AppInfo2.setFileSourceType(String.valueOf(aFlag));
                this.playerData.isPipMode = false;
                if (aFlag == 0) {
                    this.playerData.isPipMode = false;
                    if (this.listener != null) {
                        this.listener.onStep(2);
                    }
                } else {
                    // Moves the retry count into seekPosition and clears the count.
                    this.playerData.seekPosition = this.playerData.retryCount;
                    this.playerData.title = this.playerData.sourceTitle;
                    this.playerData.retryCount = 0;
                    Map<String, String> urlParams = new HashMap<String, String>();
                    // The playback URL gets the bit-flipped device id and the session id appended,
                    // then is wrapped by FlowReportHelper. currentUrl stays unchanged if
                    // lastRealUrl has no info.
                    urlParams.put("did", this.flipChars(AppInfo2.getDeviceId()));
                    urlParams.put("suuid", PlaySession.getInstance().sessionId);
                    if (this.playerData.lastRealUrl != null
                            && this.playerData.lastRealUrl.info != null) {
                        this.playerData.currentUrl =
                                FlowReportHelper.wrapThirdLayerUrl(
                                        UrlUtils.appendParams(this.playerData.lastRealUrl.info,
                                                urlParams));
                    }
                    VideoSDKReport.getInstance().setPendingTick(true);
                    VideoSDKReport.getInstance().onErrorCode(this.playerData.sessionCount, requestMetrics);
                    if (this.playerData.lastRealUrl != null) {
                        VideoSDKReport.getInstance().applyRealUrl(this.playerData.lastRealUrl);
                    }
                    // isFirstFrame is true only when the chosen route has a non-empty m3u8.
                    if (TextUtils.isEmpty(
                            this.playerData.currentRouter != null ?
                                    this.playerData.currentRouter.m3u8 : "")) {
                        this.playerData.isFirstFrame = false;
                    } else {
                        this.playerData.isFirstFrame = true;
                    }
                    // When called from onSuccess (true), saving the URL depends on the P2P delay
                    // switch, which is also stored as isFinished; the free-try path always saves
                    // it.
                    if (onlyP2pDelay) {
                        this.playerData.isFinished = AppConfig2.isP2pDelayEnabled();
                        if (!this.playerData.isFinished) {
                            this.playerData.saveCurrentUrl();
                        }
                    } else {
                        this.playerData.saveCurrentUrl();
                    }
                    // isPipMode becomes true and step 3 is signalled only when a listener is set.
                    if (this.listener != null) {
                        this.playerData.isPipMode = true;
                        this.listener.onStep(3);
                    }
                }
            } else {
                // With merge mode off, the URL check is skipped and step 2 is signalled, but only
                // when a listener is set.
                if (this.listener != null) {
                    this.playerData.isPipMode = false;
                    this.listener.onStep(2);
                }
            }
        } else {
            if (this.listener != null) {
                this.playerData.isPipMode = false;
                this.listener.onStep(2);
            }
        }
    }

    /**
     * Clears the auth and route state filled by handleAuthData and selectDefinition, including the
     * per-definition lists, and restores the default definition.
     */
    public void reset2() {
        this.playerData.currentDefinition = this.getDefaultDefinition();
        this.playerData.errorCodes.clear();
        this.playerData.errorMessages.clear();
        this.playerData.videoId = "";
        this.playerData.sessionId = "";
        this.playerData.authData = null;
        this.playerData.pointList = null;
        this.playerData.routerList = null;
        this.playerData.currentRouter = null;
        this.playerData.isVip = false;
        this.playerData.isPlayingAd = false;
    }

    public void setAdListener(PairCallback listener) {
        this.adListener = listener;
    }
}
