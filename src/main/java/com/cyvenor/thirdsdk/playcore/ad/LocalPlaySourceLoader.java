/*
 * Plays a downloaded item from its local file or local proxy URL, and first sends a signed request
 * for the item's online source when a network is active. playContent checks the item through the
 * download module, stores its video id and playable URL in the shared PlaybackState2, then calls
 * either fetchSource or startLocalPlayback(false). Every success or failure callback of the source
 * request ends in startLocalPlayback(true), so the local copy is played whatever the server
 * answers; a cached result does nothing. The pvSent flag keeps page-view reports from being sent
 * twice between the two paths, and applyAuthData with chooseDefinition fill the router list,
 * current router and definition in the player state.
 */
package com.cyvenor.thirdsdk.playcore.ad;

import android.content.Context;
import android.text.TextUtils;

import com.rallerel.imgo.data.ErrorData;
import com.rallerel.imgo.log.Logger2;
import com.rallerel.imgo.net.DomainUrls;
import com.rallerel.imgo.net.ImgoHttpCallBack;
import com.cyvenor.downloader.net.ImgoHttpParams;
import com.rallerel.imgo.net.entity.PlayerAuthDataEntity;
import com.rallerel.imgo.net.entity.PlayerAuthRouterEntity;
import com.rallerel.imgo.net.entity.RequestRecord;
import com.rallerel.imgo.b.NetworkPlayState;
import com.rallerel.imgo.b.PlaySession;
import com.rallerel.imgo.util.AppInfo2;
import com.rallerel.imgo.util.CollectionUtil;
import com.rallerel.imgo.util.DateFormatter;
import com.rallerel.imgo.util.DigestUtil;
import com.rallerel.imgo.util.NetworkUtil2;
import com.rallerel.imgo.util.LaunchTime;
import com.rallerel.imgo.util.StringUtils2;
import com.rallerel.media.player.MgtvMediaPlayer;
import com.rallerel.media.report.ReportParams;
import com.teltenix.ssp.MGTVAdFactory;
import com.cyvenor.downloader.net.entity.DownloadRecord;
import com.cyvenor.ssp.module.ModuleManager;
import com.cyvenor.task.TaskHandle;
import com.cyvenor.task.http.HttpTraceObject;
import com.cyvenor.thirdsdk.datareport.VideoSDKReport;
import com.cyvenor.thirdsdk.playcore.PlaybackState2;
import com.cyvenor.thirdsdk.playcore.PlayerEventCallback;
import com.cyvenor.thirdsdk.playcore.utils.DefinitionUtils;
import com.cyvenor.thirdsdk.playcore.view.ImgoPlayerView;
import com.cyvenor.thirdsdk.playcore.view.MgtvPlayerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

public class LocalPlaySourceLoader {

    /**
     * Tag passed to every Logger2 call in this class.
     */
    private static final String logTag = "c";
    /**
     * Shared player state, written by playContent, fetchSource, the request callbacks and
     * startLocalPlayback alike.
     */
    private PlaybackState2 playerState;
    private MgtvPlayerView playerView;
    /**
     * Record of the current item; fetchSource and startLocalPlayback return early while it is
     * null.
     */
    private DownloadRecord downloadInfo;
    /**
     * Params of the latest source request; the callbacks read this field rather than a local copy,
     * so a later fetchSource call changes what an earlier callback reports.
     */
    private ImgoHttpParams requestParams;

    private Context context;
    /**
     * Set by fetchSource after it sends the page-view reports, cleared by playContent, and checked
     * by startLocalPlayback to skip a second send.
     */
    private boolean pvSent;
    /**
     * Kept so startLocalPlayback can ask the download module again for proxyUrl and videoId.
     */
    private String contentId;
    private PlayerEventCallback listener;
    /**
     * Start of the current phase; startLocalPlayback(false) turns it into LaunchTime.startDelay,
     * and each start sets it anew.
     */
    private long requestStartTime;

    /**
     * Only keeps references; nothing is read or played until playContent is called.
     */
    public LocalPlaySourceLoader(Context context, PlaybackState2 playerState, MgtvPlayerView playerView) {
        this.playerView = playerView;
        this.playerState = playerState;
        this.context = context;
    }

    /**
     * The listener may stay null; every call on it in this class is guarded.
     */
    public void setListener(PlayerEventCallback listener) {
        this.listener = listener;
    }

    /**
     * Plays a downloaded item; when a network is available the online source is queried first.
     *
     * @param contentId id of the downloaded item
     */
    public void playContent(String contentId) {
        this.contentId = contentId;
        // Cleared before any check, so even a rejected item leaves pvSent false for the next
        // start.
        pvSent = false;
        Logger2.debug(logTag, "contentId:" + contentId, true);
        // Each failed check below reports a code through the listener, if any, and returns before
        // the player state is touched.
        if (TextUtils.isEmpty(contentId)) {
            if (listener != null) {
                listener.onError("150501", "");
            }
            return;
        }
        // The download module is queried by name with the content id; a null answer stops here
        // with code 150502.
        Object obj = ModuleManager.getModuleObjectInfo("module_download", "DATAOBJ", contentId);
        if (obj == null) {
            if (listener != null) {
                listener.onError("150502", "query local data is null");
            }
            return;
        }
        if (obj instanceof DownloadRecord) {
            downloadInfo = (DownloadRecord) obj;
        }
        if (downloadInfo == null) {
            if (listener != null) {
                listener.onError("150502", "check local data is null");
            }
            return;
        }
        // only finished downloads can be played
        if (downloadInfo.status != 4) {
            if (listener != null) {
                listener.onError("150503", "");
            }
            return;
        }
        // The proxy URL is required even offline, since it becomes the URL the player is given.
        String purl = ModuleManager.getModuleStringInfo("module_download", "proxyUrl", contentId);
        if (TextUtils.isEmpty(purl)) {
            if (listener != null) {
                listener.onError("150502", " purl is empty");
            }
            return;
        }
        // Only a Boolean true lets playback go on; false, null or an answer of any other type all
        // set error and stop with 150502.
        Object obj1 = ModuleManager.getModuleObjectInfo("module_download", "checkFile", contentId);
        boolean error = false;
        if (obj1 != null && obj1 instanceof Boolean) {
            if (!(Boolean) obj1) {
                error = true;
            }
        } else {
            error = true;
        }
        if (error) {
            if (listener != null) {
                listener.onError("150502", "local file not et");
            }
            return;
        }
        // TextUtils.isEmpty does not trim, so a proxy URL of only spaces passes the check above;
        // toPlayableUrl trims and returns "" for it, which this check catches.
        String videoPath = toPlayableUrl(purl);
        if (TextUtils.isEmpty(videoPath)) {
            if (listener != null) {
                listener.onError("150502", "path is empty");
            }
            return;
        }
        // isAuthed is reset so later report calls pass false to setTry and "0" to setIstry.
        playerState.videoId = downloadInfo.videoId;
        playerState.currentUrl = videoPath;
        playerState.isAuthed = false;
        // With a network, isLiveFinished starts false and playback begins from the request
        // callback; offline, screenMode 2 and isLiveFinished true are set and the file plays at
        // once, so startDelay comes out close to zero.
        if (NetworkUtil2.isActiveNetworkAvailable(context)) {
            requestStartTime = System.currentTimeMillis();
            playerState.isLiveFinished = false;
            fetchSource(null, playerState.videoId, null);
        } else {
            playerState.screenMode = 2;
            playerState.isLiveFinished = true;
            requestStartTime = System.currentTimeMillis();
            startLocalPlayback(false);
        }
    }

    /**
     * getProxy is true from the request callbacks and false from the offline path in playContent;
     * only the false case sets screenMode and LaunchTime.startDelay.
     */
    private void startLocalPlayback(boolean getProxy) {
        String videoPath;
        if (playerState == null || downloadInfo == null) {
            return;
        }
        // The proxy URL and video id are read again only when currentUrl is empty; otherwise the
        // URL stored by playContent is reused and the video id may be the one applyAuthData took
        // from the server.
        if (getProxy && TextUtils.isEmpty(playerState.currentUrl)) {
            String purl = ModuleManager.getModuleStringInfo("module_download", "proxyUrl", contentId);
            if (TextUtils.isEmpty(purl)) {
                System.out.println("mContentId: " + contentId + " start proxyUrl is null");
                if (listener != null) {
                    listener.onError("150502", " purl is empty");
                }
                return;
            }
            videoPath = toPlayableUrl(purl);
            if (TextUtils.isEmpty(videoPath)) {
                System.out.println("mContentId: " + contentId + " start videoPath is null");
                if (listener != null) {
                    listener.onError("150502", " path is empty");
                }
                return;
            }
            String vid = ModuleManager.getModuleStringInfo("module_download", "videoId", contentId);
            playerState.videoId = vid;
            playerState.currentUrl = videoPath;
        } else {
            videoPath = playerState.currentUrl;
        }
        // For example, requestStartTime 1000 and a start at 1003 give a startDelay of 3 ms.
        if (getProxy == false) {
            playerState.screenMode = 2;
            long startTimer = System.currentTimeMillis();
            LaunchTime.startDelay = startTimer - requestStartTime;
        }
        requestStartTime = System.currentTimeMillis();
        // The names cross here: plid is read from clipId and cid from plId, and fetchSource passes
        // them to applyIds in the same crossed order.
        int definition = downloadInfo.definition;
        String plid = downloadInfo.clipId;
        String cid = downloadInfo.plId;
        String bsid = downloadInfo.cookie;

        playerState.currentDefinition = definition;
        // setVideoId receives the record's freeUrl, while the program id is the video id in the
        // state.
        VideoSDKReport.getInstance().setVideoId(downloadInfo.freeUrl);
        VideoSDKReport.getInstance().setProgramId(playerState.videoId);
        VideoSDKReport.getInstance().setPlayUrl(playerState.currentUrl);
        VideoSDKReport.getInstance().setAuthUrl(playerState.currentUrl);
        VideoSDKReport.getInstance().applyIds("", plid, cid, bsid);
        VideoSDKReport.getInstance().setRealUrlInfo(playerState.currentUrl);
        VideoSDKReport.getInstance().setTry(playerState.isAuthed);
        // The key joins "VOD_", the device id and the formatted current time, so each start gets a
        // fresh key as time moves on.
        VideoSDKReport.getInstance().setPlayKey("VOD_" + AppInfo2.getDeviceId() + "_" + DateFormatter.formatTime(System.currentTimeMillis()));
        // page views are sent only once per content; fetchSource may already have sent them
        if (!pvSent) {
            VideoSDKReport.getInstance().reportPlayInfo();
            VideoSDKReport.getInstance().reportPlayInfoWithFlag();
        }
        if (listener != null) {
            listener.onBufferChanged(65536);
        }
        // Report params are filled only when the state holds them; the player is then given the
        // same object.
        ReportParams report = playerState.reportParams;
        if (report != null) {
            report.setVideoType(ReportParams.VideoType.LOCAL);
            report.setAp("0");
            report.setRetryIndex(0);
            report.setPlid(plid);
            report.setVid(String.valueOf(playerState.videoId));
            report.setDownloadSDKVersion(downloadInfo.getNickname());
            if (!StringUtils2.isEmpty(videoPath) && videoPath.contains("127.0.0.1")) {
                report.setProxyType(ReportParams.ProxyType.LOCAL_PROXY);
            } else {
                report.setProxyType(ReportParams.ProxyType.NO_PROXY);
            }
            report.setCid("");
            report.setBsid(bsid);
            report.setIstry(playerState.isAuthed ? "1" : "0");
            report.setCdnip("");
            report.setDef(String.valueOf(definition));
            report.setVideoSession(PlaySession.getInstance().sessionId);
        }

        // The player is reset before new report params and start mode are set, then started with
        // the state's session id, an empty string, the path twice and the video id; without a view
        // or player nothing starts.
        if (playerView != null && playerView.getVideoPlayer() != null) {
            playerView.getVideoPlayer().reset(false);
            playerView.getVideoPlayer().setReportParams(playerState.reportParams);
            playerView.getVideoPlayer().setPrepareStartMode(MgtvMediaPlayer.Prepared4StartMode.MODE_PREPARED4START_DEFAULT);
            ImgoPlayerView imgoPlayerView = playerView.getVideoPlayer();
            imgoPlayerView.startPlayer(playerState.sessionId, "", videoPath, videoPath, playerState.videoId);
            playerView.showRenderView();
        }
    }

    /**
     * Requests the online source of the video with a signed query; the local file is played afterwards
     * whatever the outcome.
     *
     * @param activity unused
     */
    public void fetchSource(Context activity, String videoId, String ticket) {
        // Returns without a request, and without playing, when the video id is empty, there is no
        // playTask or no download record.
        if (TextUtils.isEmpty(videoId) || playerState.playTask == null) {
            return;
        }
        if (downloadInfo == null) {
            return;
        }
        // Per-play flags are cleared before the new request is built.
        resetPlayerData();
        requestParams = new ImgoHttpParams();
        requestParams.setMethod("GET");
        Logger2.verbose(logTag, "getSource-videoId:" + videoId, true);
        // c is a fresh random UUID, so every request carries a different nonce and signature.
        String c = UUID.randomUUID().toString();
        String appId = AppInfo2.getAppId();
        // t is the current time as 14 digits, year through second, in the CHINA locale.
        String t = DateFormatter.formatNow(new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA));
        String st = "sha256";
        String appKey = AppInfo2.getAppKey();
        // s is the SHA-256 hex of c, appId, t, "sha256", appKey, videoId, the definition and "0",
        // joined in exactly this order; every part but the app key is also sent below as c, cxid,
        // t, st, id, definition and fileSourceType.
        String s = DigestUtil.sha256Hex(c + appId + t + st + appKey + videoId + getDefaultDefinition() + "0");
        System.out.println("dddddd " + c + " " + appId + " " + t + " " + st + " " + "***" + " " + videoId + " " + getDefaultDefinition() + " " + "0");
        requestParams.put("c", c);
        requestParams.put("t", t);
        requestParams.put("fileSourceType", "0");
        // getDefaultDefinition is called again here; it must give the same value as in the
        // signature for the two to agree.
        requestParams.put("definition", getDefaultDefinition());
        requestParams.put("s", s);
        requestParams.put("encrypted", "1");
        requestParams.put("cxid", appId);
        requestParams.put("id", videoId);
        requestParams.put("st", st);
        requestParams.put("openid", AppInfo2.getOpenId());
        // ch_token is added only when the channel token is non-empty.
        if (!TextUtils.isEmpty(AppInfo2.getChannelToken())) {
            requestParams.put("ch_token", AppInfo2.getChannelToken());
        }
        requestParams.put("rtype", AppInfo2.getRequestType());
        String url = buildSourceUrl();
        playerState.setPlayerStatus(1);
        VideoSDKReport.getInstance().setAd(false);
        VideoSDKReport.getInstance().setNeedPostVv(true);
        VideoSDKReport.getInstance().setSeekState(0);
        VideoSDKReport.getInstance().setProgramId(playerState.videoId);
        VideoSDKReport.getInstance().setPlayUrl(playerState.currentUrl);
        VideoSDKReport.getInstance().setAuthUrl(playerState.currentUrl);

        String plId = downloadInfo.clipId;
        String clipId = downloadInfo.plId;
        String cookie = downloadInfo.cookie;
        VideoSDKReport.getInstance().applyIds("", plId, clipId, cookie);
        VideoSDKReport.getInstance().setRealUrlInfo(playerState.currentUrl);
        VideoSDKReport.getInstance().setTry(playerState.isAuthed);
        VideoSDKReport.getInstance().setProgramId(videoId);
        System.out.println("pvs getSource sendPv sendNewPv");
        // Page views are sent here, before the request, and pvSent is set so startLocalPlayback
        // will not send them again.
        VideoSDKReport.getInstance().reportPlayInfo();
        VideoSDKReport.getInstance().reportPlayInfoWithFlag();
        pvSent = true;
        // cancel a request that is still running
        TaskHandle previousTask = playerState.authTask;
        // The new handle is stored in authTask, so the next call can cancel this request; connect
        // and read timeouts are 5000 ms each.
        if (previousTask != null) {
            playerState.playTask.cancel(previousTask);
        }
        playerState.authTask = playerState.playTask.setConnectTimeout(5 * 1000).setReadTimeout(5 * 1000)
                .request(url, requestParams, new ImgoHttpCallBack<PlayerAuthDataEntity>() {
                    // A cached answer is ignored; playback waits for the live callback.
                    @Override
                    public void onCachedResult(PlayerAuthDataEntity result) {
                    }

                    // Every branch ends in startLocalPlayback(true), either inside the branch with
                    // a return or through the shared tail at the end.
                    @Override
                    public void handleFailure(PlayerAuthDataEntity result, int code, int statusCode, String statusMsg, Throwable error) {
                        super.handleFailure(result, code, statusCode, statusMsg, error);
                        if (result != null) {
                            Logger2.verbose(logTag, "failed---------->result:" + result.toString(), true);
                        }
                        RequestRecord reportStepInfo = new RequestRecord();
                        // Duration of trace step 1 and the final URL go into the record passed to
                        // the reporting calls.
                        reportStepInfo.costMs = getTraceObject().getStepDuration(1);
                        reportStepInfo.url = getTraceObject().getFinalUrl();
                        String prepareUrl = null;
                        // prepareUrl stays null when the params are empty.
                        if (requestParams.getParams() != null) {
                            prepareUrl = url + "?" + requestParams.getParams();
                        }
                        // For a business error the partial answer is still stored, so routers and
                        // the current router reflect whatever the server returned.
                        if (getErrorType() == ImgoHttpCallBack.ErrorType.BUSINESS_ERROR) {
                            applyAuthData(result);
                            playerState.playerInfo.setErrCode(code).setErrorMsg(statusMsg).setAuthData(result).setVideoId(playerState.videoId);
                            Logger2.debug(logTag, "code:" + statusCode + "; info:" + statusMsg, true);
                            // Codes 10023, 10024 and 10008 are handled the same way: switch change
                            // true, a failed page event, isLiveFinished true and local play.
                            if (statusCode == 10023) {
                                VideoSDKReport.getInstance().onSwitchChange(true, reportStepInfo);
                                ErrorData data = new ErrorData();
                                data.setMsg(statusMsg);
                                data.setUrl(url);
                                data.setParam(requestParams == null ? "" : requestParams.buildParameter());
                                data.setCode(statusCode + "");
                                VideoSDKReport.getInstance().reportPageEvent(false, data);
                                playerState.isLiveFinished = true;
                                startLocalPlayback(true);
                                return;
                            } else if (statusCode == 10024 || statusCode == 10008) {
                                VideoSDKReport.getInstance().onSwitchChange(true, reportStepInfo);
                                ErrorData data = new ErrorData();
                                data.setMsg(statusMsg);
                                data.setUrl(url);
                                data.setParam(requestParams == null ? "" : requestParams.buildParameter());
                                data.setCode(statusCode + "");
                                VideoSDKReport.getInstance().reportPageEvent(false, data);
                                playerState.isLiveFinished = true;
                                startLocalPlayback(true);
                                return;
                            } else {
                                ErrorData data = new ErrorData();
                                data.setMsg(statusMsg);
                                data.setUrl(url);
                                data.setParam(requestParams == null ? "" : requestParams.buildParameter());
                                data.setCode(statusCode + "");
                                // For 10022 the page event counts as success only when the stored
                                // answer has sources and the current router has a URL; with a
                                // listener isLiveFinished becomes false and onStep(1) is sent,
                                // without one it becomes true.
                                if (statusCode == 10022) {
                                    VideoSDKReport.getInstance().onSwitchChange(true, reportStepInfo);
                                    if (CollectionUtil.isEmpty(playerState.playerInfo.authData.videoSources)
                                            || playerState.currentRouter == null
                                            || TextUtils.isEmpty(playerState.currentRouter.url)) {
                                        VideoSDKReport.getInstance().reportPageEvent(false, data);
                                    } else {
                                        VideoSDKReport.getInstance().reportPageEvent(true, data);
                                    }
                                    if (listener != null) {
                                        playerState.isLiveFinished = false;
                                        listener.onStep(1);
                                    } else {
                                        playerState.isLiveFinished = true;
                                    }
                                    startLocalPlayback(true);
                                    return;
                                } else {
                                    // Any other business code reports switch change false and a
                                    // failed page event, then falls through to the shared tail.
                                    VideoSDKReport.getInstance().onSwitchChange(false, reportStepInfo);
                                    data.setMsg(statusMsg);
                                    data.setUrl(url);
                                    data.setParam(requestParams == null ? "" : requestParams.buildParameter());
                                    data.setCode(statusCode + "");
                                    VideoSDKReport.getInstance().reportPageEvent(false, data);
                                }
                            }
                        } else {
                            // Errors that are not business errors go to reportAsyncError with the
                            // prepared URL, then to the shared tail.
                            VideoSDKReport.getInstance().reportAsyncError(code, prepareUrl, error, reportStepInfo);
                            ErrorData data = new ErrorData();
                            data.setMsg(statusMsg);
                            data.setUrl(url);
                            data.setParam(requestParams == null ? "" : requestParams.buildParameter());
                            data.setCode(statusCode + "");
                            VideoSDKReport.getInstance().reportPageEvent(false, data);
                        }
                        // Shared tail for the two falling-through cases above.
                        playerState.isLiveFinished = true;
                        startLocalPlayback(true);
                    }

                    // A null result skips applyAuthData but still reaches startLocalPlayback(true)
                    // at the end.
                    @Override
                    public void handleSuccess(PlayerAuthDataEntity result) {
                        if (result != null) {
                            applyAuthData(result);
                            VideoSDKReport.getInstance().setRefId(result.clipId);
                            // The flag is true only when landscape-only play is set, a network is
                            // available and the player is not yet inited.
                            VideoSDKReport.getInstance().setAcpFlag(NetworkPlayState.getInstance().isLandscapeOnly() && NetworkUtil2.isNetworkAvailable() && !playerState.isInited);
                        }
                        // Logs the durations of trace steps 1 to 5 of the request.
                        HttpTraceObject mTraceTobject = getTraceObject();
                        Logger2.debug(logTag, "\u6574\u4f53-------->" + mTraceTobject.getStepDuration(1), true);
                        Logger2.debug(logTag, "\u8bf7\u6c42\u6784\u5efa-------->" + mTraceTobject.getStepDuration(2), true);
                        Logger2.debug(logTag, "\u8bf7\u6c42\u6574\u4f53\u6267\u884c-------->" + mTraceTobject.getStepDuration(3), true);
                        Logger2.debug(logTag, "\u6700\u540e\u4e00\u6b21\u8bf7\u6c42\u6267\u884c-------->" + mTraceTobject.getStepDuration(4), true);
                        Logger2.debug(logTag, "\u8fd4\u56de\u6570\u636e\u89e3\u6790-------->" + mTraceTobject.getStepDuration(5), true);
                        List<PlayerAuthRouterEntity> videoSources = result == null ? null : result.videoSources;
                        RequestRecord reportStepInfo = new RequestRecord();
                        reportStepInfo.costMs = getTraceObject().getStepDuration(1);
                        reportStepInfo.url = getTraceObject().getFinalUrl();
                        String prepareUrl = null;
                        if (requestParams.getParams() != null) {
                            prepareUrl = url + "?" + requestParams.getParams();
                        }
                        // At least one source counts as success: user info is applied, onStep(1)
                        // goes to the listener when there is one, and a successful page event is
                        // sent; an empty or null list reports 102000 with status 200 and a failed
                        // page event with code 110106.
                        if (videoSources != null && videoSources.size() > 0) {
                            applyUserInfo(result.user);
                            if (listener != null) {
                                playerState.isLiveFinished = false;
                                listener.onStep(1);
                            } else {
                                playerState.isLiveFinished = true;
                            }
                            VideoSDKReport.getInstance().onSubmitResult("", prepareUrl, reportStepInfo);
                            VideoSDKReport.getInstance().reportPageEvent(true, null);
                        } else {
                            VideoSDKReport.getInstance().onReportResult("102000", prepareUrl, true, 200, reportStepInfo);
                            ErrorData data = new ErrorData();
                            data.setMsg("no data");
                            data.setUrl(url);
                            data.setParam(requestParams == null ? "" : requestParams.buildParameter());
                            data.setCode("110106");
                            VideoSDKReport.getInstance().reportPageEvent(false, data);
                            playerState.isLiveFinished = true;
                        }
                        // Local playback starts whether or not sources came back.
                        startLocalPlayback(true);
                    }
                });
    }

    /**
     * Clears the per-play flags of the state, sets errorCode to -1000 and retryCount to 0, and
     * resets the session's screen orientation to 0.
     */
    private void resetPlayerData() {
        if (playerState != null) {
            playerState.isPaused = false;
            playerState.isAuthed = false;
            playerState.isCompleted = false;
            playerState.isVideoPrepared = false;
            System.out.println("isVideoPrepare   playerDataReset  " + playerState.isVideoPrepared);
            playerState.videoType = 0;
            playerState.reportParams.setLastErrorCodeExtra(0);
            playerState.retryCount = 0;
            playerState.authButtons = null;
            playerState.subtitle = "";
            playerState.errorCode = -1000;
            PlaySession.getInstance().screenOrientation = 0;
        }
    }

    /**
     * Stores the answer of the source request in the player state and picks the initial definition.
     *
     * @param authData answer of the source request, may be null
     */
    private void applyAuthData(PlayerAuthDataEntity authData) {
        // The answer is stored even when null, which also clears the earlier one.
        playerState.authData = authData;
        if (authData != null) {
            // The server id replaces the local one only when it is non-empty and not "0"; for "0"
            // the local id is kept.
            if (!TextUtils.isEmpty(authData.videoId) && !"0".equals(authData.videoId)) {
                playerState.videoId = authData.videoId;
                PlaySession.getInstance().networkName = playerState.videoId;
            }
            playerState.pointList = authData.point;
            playerState.sessionId = authData.videoName;
        }
        // The list object is reused and cleared, so holders of playerState.routerList see the new
        // contents; null entries are skipped.
        List<PlayerAuthRouterEntity> routerList = playerState.routerList;
        if (routerList == null) {
            routerList = new ArrayList<PlayerAuthRouterEntity>();
            playerState.routerList = routerList;
        } else {
            routerList.clear();
        }
        if (authData != null && !CollectionUtil.isEmpty(authData.videoSources)) {
            for (PlayerAuthRouterEntity r : authData.videoSources) {
                if (r == null) {
                    continue;
                }
                playerState.routerList.add(r);
            }
        }
        // isVip is true only when the user exists and its isVip equals 1.
        playerState.isVip = authData != null && authData.user != null && authData.user.isVip == 1;

        // Definition 2 is always requested here; chooseDefinition also sorts routerList in place,
        // highest definition first.
        playerState.currentRouter = chooseDefinition(2, playerState.routerList);
        if (authData != null && authData.user != null) {
            AppInfo2.setVip(authData.user.isVip);
            AppInfo2.setUuid(authData.user.uuid);
            MGTVAdFactory.getInstance().setUuid(authData.user.uuid);
        }
        VideoSDKReport.getInstance().applyAuthRouter(playerState.currentRouter);
    }

    /**
     * Same user fields as at the end of applyAuthData, applied again on success with sources.
     */
    private void applyUserInfo(PlayerAuthDataEntity.User user) {
        if (user != null) {
            AppInfo2.setVip(user.isVip);
            AppInfo2.setUuid(user.uuid);
            MGTVAdFactory.getInstance().setUuid(user.uuid);
        }
    }

    /**
     * The path is appended to the base URL from DomainUrls.cpBaseUrl().
     */
    private String buildSourceUrl() {
        return DomainUrls.cpBaseUrl() + "/union/video/source";
    }

    /**
     * Passes 0 to DefinitionUtils.resolveDefinition; the result is used both in the signature and
     * in the definition param.
     */
    private int getDefaultDefinition() {
        return DefinitionUtils.resolveDefinition(0);
    }

    /**
     * Returns null only for a null or empty list; for any other list one of the checks below
     * always sets target, and currentDefinition is updated to match.
     */
    private PlayerAuthRouterEntity chooseDefinition(int definition, List<PlayerAuthRouterEntity> videoSources) {
        PlayerAuthRouterEntity target = null;
        if (videoSources == null || videoSources.size() == 0) {
            return target;
        }

        // highest definition first
        Collections.sort(videoSources, new Comparator<PlayerAuthRouterEntity>() {
            // Orders by definition descending; equal definitions compare as 0 and keep their
            // order.
            @Override
            public int compare(PlayerAuthRouterEntity lhs, PlayerAuthRouterEntity rhs) {
                if (lhs.definition > rhs.definition) {
                    return -1;
                } else if (lhs.definition == rhs.definition) {
                    return 0;
                }
                return 1;
            }
        });

        // Each call appends every definition and name to errorCodes and errorMessages without
        // clearing them first.
        for (PlayerAuthRouterEntity k : videoSources) {
            playerState.errorCodes.add(k.definition);
            playerState.errorMessages.add(k.name);
        }

        // exact match wins; otherwise clamp to the range or take the next lower definition
        if (definition > videoSources.get(0).definition) {
            // A request above the highest definition takes the first entry; one below the lowest
            // takes the last.
            target = videoSources.get(0);
        }
        if (definition < videoSources.get(videoSources.size() - 1).definition) {
            target = videoSources.get(videoSources.size() - 1);
        }
        // An exact match overrides the range checks; with duplicates the first one in sorted order
        // wins.
        for (int i = 0; i < videoSources.size(); i++) {
            if (definition == videoSources.get(i).definition) {
                target = videoSources.get(i);
                break;
            }
        }
        // A request between two neighbours takes the lower one; for definitions 4, 3 and 1 and a
        // request of 2, i = 1 matches since 2 < 3 and 2 > 1, so the entry with 1 is chosen.
        for (int i = 0; i < videoSources.size() - 1; i++) {
            if (definition < videoSources.get(i).definition && definition > videoSources.get(i + 1).definition) {
                target = videoSources.get(i + 1);
                break;
            }
        }
        if (target != null) {
            playerState.currentDefinition = target.definition;
            Logger2.debug(logTag, "\u7b2c\u4e00\u6b21\u9009\u62e9\u7684\u6e05\u6670\u5ea6-------->" + target.definition, true);
        }
        return target;
    }

    // prefixes file:// unless the path already carries a scheme
    private String toPlayableUrl(String url) {
        if (url == null || url.trim().equals("")) {
            return "";
        }
        String lowerCase = url.toLowerCase();
        boolean flag = lowerCase.contains("file://") || lowerCase.contains("http://") || lowerCase.contains("https://") || lowerCase.contains("rtmp://");
        return flag ? url : "file://" + url;
    }
}
