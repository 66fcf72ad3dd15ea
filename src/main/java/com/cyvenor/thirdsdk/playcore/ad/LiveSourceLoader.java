/*
 * Requests the source description for a live id over HTTP, stores the answer in the shared
 * PlaybackState2 and turns the outcome into callback steps, errors and VideoSDKReport events.
 * requestSource resets the player, builds and signs GET parameters, cancels the previous request
 * and sends the new one through playTask. onSuccess and onFailure both pass the returned entity to
 * onSourceLoaded, which copies the sources and VIP state into playerData and uses selectSource to
 * pick the item that LivePlayerController plays. The needsRefresh flag divides both success and
 * failure handling into a refresh path and a first-load path with different error codes.
 */
package com.cyvenor.thirdsdk.playcore.ad;

import android.content.Context;
import android.text.TextUtils;

import com.rallerel.imgo.BaseApplication;
import com.rallerel.imgo.data.ErrorData;
import com.rallerel.imgo.b.PlaySession;
import com.rallerel.imgo.log.Logger2;
import com.rallerel.imgo.net.ImgoHttpCallBack;
import com.cyvenor.downloader.net.ImgoHttpParams;
import com.rallerel.imgo.net.entity.LiveItemSourceEntity;
import com.rallerel.imgo.net.entity.LiveSourceEntity;
import com.rallerel.imgo.net.entity.RequestRecord;
import com.rallerel.imgo.util.AppInfo2;
import com.rallerel.imgo.util.CollectionUtil;
import com.rallerel.imgo.util.DateFormatter;
import com.rallerel.imgo.util.DigestUtil;
import com.rallerel.media.player.helper.MediaCodecHelp;
import com.cyvenor.thirdsdk.datareport.VideoSDKReport;
import com.cyvenor.thirdsdk.playcore.PlaybackState2;
import com.cyvenor.thirdsdk.playcore.PlayerEventCallback;
import com.cyvenor.thirdsdk.playcore.utils.DefinitionUtils;
import com.cyvenor.thirdsdk.playcore.view.MgtvPlayerView;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.UUID;

/**
 * 直播源请求
 */
public class LiveSourceLoader {
    private MgtvPlayerView playerView;
    public PlaybackState2 playerData;
    /**
     * Read once from AppInfo2 at construction and not refreshed for later requests.
     */
    public String sessionId;
    private String liveId;
    private PlayerEventCallback callback;
    /**
     * The callbacks read this field rather than a per-request copy, so they see the parameters of
     * the latest requestSource call.
     */
    private ImgoHttpParams params;
    /**
     * Written into the shared PlaySession only by applySourceType.
     */
    private String sourceType = "live";// 当前页面的播放类型
    private final static String TAG = "a";

    /**
     * The callback is not set here, so it must be registered with setCallback before a request if
     * errors are to be delivered.
     */
    public LiveSourceLoader(Context context, PlaybackState2 player, MgtvPlayerView view) {
        this.playerData = player;
        this.sessionId = AppInfo2.getSessionId();
        this.playerView = view;
    }

    /**
     * 注册事件监听
     */
    public void setCallback(PlayerEventCallback callback) {
        this.callback = callback;

    }

    /**
     * Kept separate from requestSource, so the shared session's pageType changes only when a
     * caller asks for it.
     */
    public void applySourceType() {
        PlaySession.getInstance().pageType = sourceType;
    }

    /**
     * 请求直播源
     */
    public void requestSource(String targetId, String sourceStr) {
        // Without an id or a playTask the method returns silently, with no callback, no onStart
        // and no reset.
        if (TextUtils.isEmpty(targetId) || playerData.playTask == null) {
            return;
        }
        // Runs before any network work, so the player is reset and isAuthed cleared even if the
        // request later fails.
        playerData.onStart();
        //重置上一次的"继续播放"状态
        resetPlayer();

        params = new ImgoHttpParams();
        params.setMethod("GET");
        liveId = targetId;
        params.put("liveId", liveId);
        // hdts is sent only when the device's screen-performance query gives a non-empty sshdr
        // value.
        String hdts = MediaCodecHelp.getScreenPerformance(BaseApplication.getContext()).sshdr;
        if (!TextUtils.isEmpty(hdts)) {
            params.put("hdts", hdts);
        }

        // A random UUID as "c" and a second-resolution timestamp as "t" make each request's signed
        // parameter set differ.
        String requestUuid = UUID.randomUUID().toString();
        String timestamp = DateFormatter.formatNow(new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA));
        params.put("c", requestUuid);
        params.put("t", timestamp);
        // The same default definition is later used by selectSource and by the first-load failure
        // reports, so all three agree.
        params.put("definition", getDefaultDefinition());
        params.put("encrypted", "1");
        params.put("cxid", AppInfo2.getCxid());
        params.put("vcode", liveId);
        params.put("st", "sha256");
        params.put("openid", AppInfo2.getOpenId());
        if (!TextUtils.isEmpty(AppInfo2.getChannelToken())) {
            params.put("ch_token", AppInfo2.getChannelToken());
        }
        params.put("rtype", AppInfo2.getRequestType());

        // 取消上一次未完成的请求
        if (playerData.reportTask != null)
            playerData.playTask.cancel(playerData.reportTask);
        // The signature covers only the parameters put so far, so it must follow every put and
        // precede the request. A null key is replaced by "", and any exception leaves the request
        // without a "sign" parameter.
        try {
            String appSecretKey = AppInfo2.getSignKey() == null ? "" : AppInfo2.getSignKey();
            String sign = DigestUtil.signParams(params.getParams(), appSecretKey);
            params.put("sign", sign);
        } catch (Throwable e) {
        }
        final String sourceUrl = getSourceUrl();
        Logger2.verbose(TAG, "getSource-liveId:" + liveId, true);
        // VIP status is cleared before the request; onSourceLoaded sets it again from the
        // response's user.
        AppInfo2.setVipStatus(0);
        // The previous reportTask was cancelled just above, and this new handle replaces it so the
        // next call can cancel it in turn. The connect and read timeouts are 5000 ms each.
        playerData.reportTask = playerData.playTask
                .setConnectTimeout(5000).setReadTimeout(5000)
                .request(sourceUrl, params, new ImgoHttpCallBack<LiveSourceEntity>() {
                    @Override
                    public void onSuccess(LiveSourceEntity result) {
                        // The trace can be absent, so a fixed source address is reported in that
                        // case; the later branches below call getTraceObject() without this
                        // check.
                        String rh = getTraceObject() != null ? getTraceObject().getFinalUrl() : "https://source.example/union/live/source";
                        String code = null;
                        boolean copyright = false;
                        if (result != null) {
                            onSourceLoaded(result);
                            code = result.playableErrCode;
                            copyright = isCopyrightRestrictedCode(code);
                        }
                        if (copyright) {
                            // 版权受限
                            if (callback != null) {
                                callback.onError("100016", "版权受限");
                            }
                            RequestRecord timing = new RequestRecord();
                            timing.costMs = getTraceObject().getStepDuration(1);
                            timing.url = getTraceObject().getFinalUrl();
                            VideoSDKReport.getInstance().onSwitchChange(false, timing);

                            ErrorData errorData = new ErrorData();
                            errorData.setMsg("版权受限");
                            errorData.setUrl(sourceUrl);
                            errorData.setParam(params != null ? params.buildParameter() : "");
                            errorData.setCode("100016");
                            VideoSDKReport.getInstance().reportPageEvent(false, errorData);

                        } else {
                            // Refresh path: a missing source, item or URL means the caller lacks
                            // member rights for the new source.
                            if (playerData.needsRefresh) {
                                if (playerData.liveSource == null
                                        || playerData.currentLiveItem == null
                                        || TextUtils.isEmpty(playerData.currentLiveItem.url)) {
                                    // 无可用源,需切换错误,会员权限错误
                                    if (callback != null) {
                                        // With a callback, the error is delivered and the method
                                        // returns before any report. Without a callback, the
                                        // failure is reported and execution continues into the
                                        // prepare and status reports below.
                                        callback.onError("170005", "需要会员权限");
                                        return;
                                    } else {
                                        RequestRecord timing = new RequestRecord();
                                        timing.costMs = getTraceObject().getStepDuration(1);
                                        timing.url = getTraceObject().getFinalUrl();
                                        VideoSDKReport.getInstance().onSwitchChange(false, timing);

                                        ErrorData errorData = new ErrorData();
                                        errorData.setMsg("need vip");
                                        errorData.setUrl(sourceUrl);
                                        errorData.setParam(params != null ? params.buildParameter() : "");
                                        errorData.setCode("170005");
                                        VideoSDKReport.getInstance().reportPageEvent(false, errorData);
                                    }
                                }
                                if (result != null) {
                                    VideoSDKReport.getInstance().setCameraId(result.cameraId);
                                    VideoSDKReport.getInstance().setActiveId(result.activityId);
                                }

                                VideoSDKReport.getInstance().setDefinition(playerData.currentIndex);
                                VideoSDKReport.getInstance().onPlayPrepare(rh, playerData.currentIndex);
                                VideoSDKReport.getInstance().reportStatus(rh, playerData.currentIndex);
                                if (callback != null) {
                                    // Step 9 marks a finished refresh, whereas the first-load path
                                    // below signals step 1.
                                    callback.onStep(9);
                                }
                            } else {
                                // Unlike the refresh path, this error does not return, so the
                                // reports, step 1 and the buffer event still run after a 170001.
                                if (playerData.liveSource == null
                                        || playerData.currentLiveItem == null) {
                                    if (callback != null) {
                                        // 无可用源
                                        callback.onError("170001", "");
                                    }
                                }
                                if (result != null) {
                                    VideoSDKReport.getInstance().setCameraId(result.cameraId);
                                    VideoSDKReport.getInstance().setActiveId(result.activityId);
                                }

                                VideoSDKReport.getInstance().setDefinition(playerData.currentIndex);
                                VideoSDKReport.getInstance().onPlayPrepare(rh, playerData.currentIndex);
                                VideoSDKReport.getInstance().reportStatus(rh, playerData.currentIndex);
                                if (callback != null) {
                                    callback.onStep(1);
                                }

                                // 自定义缓冲事件
                                if (callback != null) {
                                    // The value 65536 is passed to onBufferChanged unchanged.
                                    callback.onBufferChanged(65536);
                                }
                                // 上报总请求直播源接口时长
                                RequestRecord timing = new RequestRecord();
                                timing.costMs = getTraceObject().getStepDuration(1);
                                timing.url = getTraceObject().getFinalUrl();
                                String url = null;
                                // The logged URL is the source URL plus "?" and the parameter
                                // map's string form; it stays null when getParams returns null.
                                if (params.getParams() != null) {
                                    url = sourceUrl + "?" + params.getParams();
                                }
                                VideoSDKReport.getInstance().onSubmitResult("", url, timing);
                                // A successful first load ends with a positive page event and no
                                // error data.
                                VideoSDKReport.getInstance().reportPageEvent(true, null);
                            }
                        }
                    }

                    @Override
                    public void onPreSuccess(LiveSourceEntity response) {
                    }

                    @Override
                    public void onFailure(LiveSourceEntity data, int retry, int errorCode, String errorMsg,
                                          Throwable e) {
                        // The base class's onFailure runs before any handling here.
                        super.onFailure(data, retry, errorCode, errorMsg, e);

                        String code = null;
                        boolean isPrev = false;
                        if (data != null) {
                            // onSourceLoaded repeats this check, so on this path an abnormal
                            // pstatus reaches the callback twice.
                            checkUserStatus(data.user);
                            code = data.playableErrCode;
                            // Only a preview value of exactly 1 counts; together with error
                            // 2040352 it selects the preview handling below.
                            isPrev = data.preview == 1;
                            onSourceLoaded(data);
                            Logger2.verbose(TAG, "failed-------->result:" + data.toString(), true);
                        }
                        // Built once and shared by both branches, with the HTTP error code
                        // converted to a string.
                        ErrorData errorData = new ErrorData();
                        errorData.setMsg(errorMsg);
                        errorData.setUrl(sourceUrl);
                        errorData.setParam(params == null ? "" : params.buildParameter());
                        errorData.setCode("" + errorCode);
                        Logger2.debug(TAG, "code:" + errorCode + "; info:" + errorMsg, true);
                        if (playerData.needsRefresh) {
                            switch (errorCode) {
                                case 2040202:
                                case 2040331:
                                case 2040332:
                                case 2040353:
                                case 2040352:
                                    // Preview case: code 2040352 with preview set and a current
                                    // item that has a URL continues as a preview through
                                    // handleRestrictedSource. The break leaves only the switch, so
                                    // the negative page event after it is still sent.
                                    if (isPrev && errorCode == 2040352) {
                                        if (!CollectionUtil.isEmpty(playerData.liveItemSources)
                                                && playerData.currentLiveItem != null
                                                && !TextUtils.isEmpty(playerData.currentLiveItem.url)) { // 切源过程中无错误源防错处理
                                            // 预览状态
                                            handleRestrictedSource(playerData.liveSource);
                                            VideoSDKReport.getInstance().reportPageEvent(true, errorData);
                                            break;
                                        }
                                    }
                                    // 会员权限
                                    if (callback != null) {
                                        // The other codes in this group, and 2040352 without a
                                        // usable preview item, give 170005 on the refresh path.
                                        callback.onError("170005", "需要会员权限");
                                    }
                                    break;
                                default:
                                    if (isCopyrightRestrictedCode(errorCode + "")
                                            || isCopyrightRestrictedCode(code)) {
                                        // 版权受限
                                        if (callback != null) {
                                            callback.onError("100016", "版权受限");
                                        }
                                    } else {
                                        // 清晰度切换失败
                                        if (callback != null) {
                                            callback.onError("170004", "切换清晰度失败");
                                        }
                                    }
                                    break;
                            }
                            VideoSDKReport.getInstance().reportPageEvent(false, errorData);
                        } else {
                            // First-load path: the failure is reported first according to the
                            // error type and then mapped to a callback error by the switch below.
                            String rh = "https://source.example/union/live/source";
                            if (getTraceObject() != null) {
                                rh = getTraceObject().getFinalUrl();
                            }
                            if (getErrorType() == ErrorType.BUSINESS_ERROR) {
                                // Only 2040363 also triggers onPlayPrepare; 2040202 is reported as
                                // 105000, and every other business code is reported unchanged.
                                if (errorCode == 2040363) {
                                    VideoSDKReport.getInstance().onPlayPrepare(rh, getDefaultDefinition());
                                    VideoSDKReport.getInstance().reportFailure(rh, getDefaultDefinition(), errorCode, errorMsg, e);
                                } else {
                                    if (errorCode == 2040202) {
                                        VideoSDKReport.getInstance().reportFailureDetail(rh, getDefaultDefinition(), 105000, e);
                                    } else {
                                        VideoSDKReport.getInstance().reportFailureDetail(rh, getDefaultDefinition(), errorCode, e);
                                    }
                                }
                            } else if (getErrorType() == ErrorType.PARSE_ERROR) {
                                VideoSDKReport.getInstance().reportFailureDetail(rh, getDefaultDefinition(), 102000, e);
                            } else {
                                // Errors that are neither business nor parse errors go to
                                // onResultStatus together with the retry count.
                                VideoSDKReport.getInstance().onResultStatus(retry, rh, true, e, getDefaultDefinition());
                            }
                            switch (errorCode) {
                                case 2040202:
                                case 2040331:
                                case 2040332:
                                case 2040353:
                                case 2040352:
                                    // This repeats the refresh path's preview handling; again the
                                    // break is followed by the negative page event.
                                    if (isPrev && errorCode == 2040352) {
                                        if (!CollectionUtil.isEmpty(playerData.liveItemSources)
                                                && playerData.currentLiveItem != null
                                                && !TextUtils.isEmpty(playerData.currentLiveItem.url)) { // 切源过程中无错误源防错处理
                                            // 预览状态
                                            handleRestrictedSource(playerData.liveSource);
                                            VideoSDKReport.getInstance().reportPageEvent(true, errorData);
                                            break;
                                        }
                                    }
                                    // 会员权限
                                    if (callback != null) {
                                        // On first load the member-rights error is 170003 instead
                                        // of the refresh path's 170005.
                                        callback.onError("170003", "需要会员权限");
                                    }
                                    break;
                                default:
                                    if (isCopyrightRestrictedCode(errorCode + "") ||
                                            isCopyrightRestrictedCode(code)) {
                                        // 版权受限
                                        if (callback != null) {
                                            callback.onError("100016", "版权受限");
                                        }
                                    } else {
                                        // 无可用源
                                        if (callback != null) {
                                            callback.onError("170001", "无可用源");
                                        }
                                    }
                                    break;
                            }
                            VideoSDKReport.getInstance().reportPageEvent(false, errorData);
                        }
                    }
                });
        // These report flags are set for every request after it is issued: the request is marked
        // live and not local, and the retry count and try flag are reset.
        VideoSDKReport.getInstance().setLocalPlay(false);
        VideoSDKReport.getInstance().setLive(true);
        VideoSDKReport.getInstance().setRetryCount(0);
        VideoSDKReport.getInstance().setTry(false);
        VideoSDKReport.getInstance().setLiveId(liveId);
        VideoSDKReport.getInstance().initVideoType();
        VideoSDKReport.getInstance().markSourceRequestStart();
    }

    /**
     * Public and null-tolerant, so it can run before a view or player exists; it also sets the
     * just-look duration to 0.
     */
    public void resetPlayer() {
        if (playerData != null)
            playerData.isAuthed = false;
        if (playerView != null && playerView.getVideoPlayer() != null) {
            playerView.getVideoPlayer().reset(true);
            playerView.getVideoPlayer().setJustLookDuration(0);
        }
    }

    /**
     * Marks the session as authorised and sends step 1 followed by 110102 ("continue preview"), so
     * the preview text appears after the step.
     */
    private void handleRestrictedSource(LiveSourceEntity source) {
        if (playerData != null) {
            playerData.isAuthed = true;
        }
        if (callback != null) {
            callback.onStep(1);
            // 预览模式文案显示
            callback.onError("110102", "继续试看");
        }
    }

    /**
     * 版权受限
     */
    private boolean isCopyrightRestrictedCode(String code) {
        // An exact string comparison, so null or any other code gives false.
        return "100016".equals(code);
    }

    /**
     * 用户状态异常时回调
     */
    private void checkUserStatus(LiveSourceEntity.User user) {
        // A null user, an empty pstatus or "00000" (compared ignoring case) is treated as normal;
        // any other value is sent as error 199999 with pstatus as the message.
        if (user != null && !TextUtils.isEmpty(user.pstatus) && !"00000".equalsIgnoreCase(user.pstatus)) {
            if (callback != null) {
                callback.onError("199999", user.pstatus);
            }
        }
    }

    /**
     * A null source changes nothing. Otherwise playerData is overwritten, though currentIndex
     * changes only when selectSource returns an item and otherwise keeps its earlier value.
     */
    public void onSourceLoaded(LiveSourceEntity source) {
        if (source != null) {
            playerData.liveSource = source;
            // 所有直播源
            playerData.liveItemSources = source.sources;
            playerData.videoId = source.cameraId;

            playerData.currentLiveItem = selectSource(source, getDefaultDefinition());
            if (playerData.currentLiveItem != null) {
                // 当前选中清晰度
                playerData.currentIndex = playerData.currentLiveItem.definition;
                Logger2.verbose(TAG, "currentDefinition:" + playerData.currentDefinition, true);
            }
            playerData.token = source.cameraId;
            // isVip is true only for a user whose isVip equals 1, so AppInfo2 receives either 1 or
            // 0.
            playerData.isVip = source.user != null && source.user.isVip == 1;
            // 设置用户是否是会员
            AppInfo2.setVipStatus(playerData.isVip ? source.user.isVip : 0);
            // 检查用户状态
            checkUserStatus(source.user);
        }
    }

    /**
     * 选择与清晰度匹配且有地址的源,并收集各源的名称与清晰度
     */
    public LiveItemSourceEntity selectSource(LiveSourceEntity source, int definition) {
        // A later source with a URL replaces the selection until one matches the definition, and a
        // later match replaces an earlier one. For example, definitions [2, 3, 4] with URLs and a
        // target of 3 give the item with 3, while targets that no item matches give the last item
        // with a URL. If no item has a URL, the first item is returned anyway. A null source or an
        // empty list gives null.
        LiveItemSourceEntity selected = null;
        if (source != null) {
            if (source.sources != null && !source.sources.isEmpty()) {
                for (LiveItemSourceEntity current : source.sources) {
                    // 未匹配到清晰度时取有地址的源
                    if (!TextUtils.isEmpty(current.url)
                            && (selected == null || selected.definition != definition)) {
                        selected = current;
                    }
                    if (current.definition == definition &&
                            !TextUtils.isEmpty(current.url)) {
                        selected = current;
                    }
                    if (!TextUtils.isEmpty(current.name)) {
                        // Names and definitions are appended on every call without clearing, so
                        // repeated loads accumulate entries.
                        playerData.errorMessages.add(current.name);
                    }
                    playerData.errorCodes.add(current.definition);
                }
                if (selected == null) {
                    selected = source.sources.get(0);
                }
            }
        }
        return selected;
    }

    private int getDefaultDefinition() {
        // Used by the request, by selectSource and by the failure reports, so changing the
        // argument changes all three together.
        int result = DefinitionUtils.getDefinition(3);
        return result;
    }

    private String getSourceUrl() {
        // This is the same fixed address that the callbacks use as their fallback when no trace
        // object is present.
        return "https://source.example/union/live/source";
    }
}
