/*
 * Resolves a video route into a playable address and drives definition switching, retries and
 * error reporting over a shared PlaybackState2. A switch or retry fills the pending router
 * (fallbackRouter), checkAndRequest validates it, requestRealUrl builds a domain URL and fetches
 * the real address asynchronously, and the callback either stores liveUrl or goes through
 * retryOrFail, which advances loadCount to the next domain or gives up. Once the player takes the
 * new source, commitPendingUrl promotes the pending router and URLs to the current ones and clears
 * the pending fields. Each failure calls resetState and then reports an error code to the
 * listener, if one is set.
 */
package com.cyvenor.thirdsdk.playcore.ad;

import android.content.Context;

import com.rallerel.imgo.log.Logger2;
import com.rallerel.imgo.net.ImgoHttpCallBack;
import com.rallerel.imgo.net.entity.PlayerAuthRouterEntity;
import com.rallerel.imgo.net.entity.PlayerRealUrlEntity;
import com.rallerel.imgo.net.entity.RequestRecord;
import com.rallerel.imgo.util.AppInfo2;
import com.rallerel.imgo.util.NetworkUtil2;
import com.rallerel.imgo.util.UrlUtils;
import com.rallerel.imgo.b.PlaySession;
import com.cyvenor.task.http.HttpFormatException;
import com.cyvenor.task.http.HttpParams;
import com.cyvenor.thirdsdk.R;
import com.cyvenor.thirdsdk.datareport.VideoSDKReport;
import com.cyvenor.thirdsdk.playcore.PlaybackState2;
import com.cyvenor.thirdsdk.playcore.PlayerEventCallback;
import com.cyvenor.thirdsdk.playcore.utils.DefinitionUtils;
import com.cyvenor.thirdsdk.playcore.view.MgtvPlayerView;

import java.net.SocketTimeoutException;
import java.util.HashMap;
import java.util.Map;

public class PlayUrlRequester {

    private static final String logTag = "e";
    private MgtvPlayerView playerView;
    private Context context;
    /**
     * Shared with PlayerController2, which reads currentRouter, currentUrl, previousUrl,
     * lastRealUrl and errorCode after this class has set them.
     */
    private PlaybackState2 playerData;
    private PlayerEventCallback listener;

    public PlayUrlRequester(MgtvPlayerView playerView, Context context, PlaybackState2 playerData) {
        this.playerView = playerView;
        this.context = context;
        this.playerData = playerData;
    }

    //播放状态上报
    private void reportState() {
        // Only when no preparation is marked does this promote a pending router first. The flag is
        // set back to false afterwards whether or not a pending router existed.
        if (!playerData.isPreparing) {
            switchToPendingDefinition();
            playerData.isPreparing = false;
        }
        if (playerData != null) {
            VideoSDKReport.getInstance().setDefinitionChanging(true);
            if (playerData.currentRouter != null) {
                VideoSDKReport.getInstance().setDefinition(playerData.currentRouter.definition);
            }
            VideoSDKReport.getInstance().applyAuthRouter(playerData.currentRouter);
            if (playerData.lastRealUrl != null) {
                VideoSDKReport.getInstance().applyRealUrl(playerData.lastRealUrl);
            }
            VideoSDKReport.getInstance().setNeedPostVv(true);
            VideoSDKReport.getInstance().onInfo(900, 0);
        }
    }

    //切换清晰度
    private void switchToPendingDefinition() {
        // Without a pending router this does nothing. Otherwise it copies switchCount into
        // videoType, which PlayerController2 later reports as the retry index, and then commits
        // the pending URL.
        if(playerData.fallbackRouter != null){
            playerData.videoType = playerData.switchCount;
            VideoSDKReport.getInstance().setSeekState(4);
            commitPendingUrl();
            playerData.isPreparing = true;
        }
    }

    private void checkAndRequest(PlayerAuthRouterEntity plyRouterEntity) {
        // A missing or empty route path ends the attempt with error 130107, so no request is built
        // from an empty path.
        if (plyRouterEntity == null || plyRouterEntity.url == null || plyRouterEntity.url.equals("")) {
            resetState();
            if (listener != null)
                listener.onError("130107", context.getResources().getString(R.string.imgo_video_play_failed));
            return;
        }
        // Requires at least one video domain, so pickDomainUrl always has a domain to prepend when
        // it is reached from here.
        if (playerData.authData == null || playerData.authData.videoDomains == null || playerData.authData.videoDomains.isEmpty()) {
            resetState();
            if (listener != null)
                listener.onError("130106", context.getResources().getString(R.string.imgo_video_play_failed));
            return;
        }
        requestRealUrl(plyRouterEntity);
    }

    //请求真实URL
    private void requestRealUrl(final PlayerAuthRouterEntity plyRouterEntity) {
        final String url;
        // loadCount selects the domain, so each retry from retryOrFail, which raises loadCount
        // before calling back in here, targets the next domain in the list.
        url = pickDomainUrl(plyRouterEntity);
        // The previous real-URL task is passed to cancel before a new one replaces it, so the
        // stored task always belongs to the latest request.
        if (playerData.realUrlTask != null) {
            playerData.playTask.cancel(playerData.realUrlTask);
        }

        // onCached does nothing. Only onSuccess and onFailure drive the flow, and both measure
        // their cost with step 1 of the request trace.
        playerData.realUrlTask = playerData.playTask.setWholeResponse(true).request(url, new HttpParams(), new ImgoHttpCallBack<PlayerRealUrlEntity>() {


            @Override
            public void onCached(PlayerRealUrlEntity playerRealUrlEntity) {
            }

            @Override
            public void onSuccess(PlayerRealUrlEntity playerRealUrlEntity) {
                handleRealUrl(playerRealUrlEntity);
            }

            private void handleRealUrl(PlayerRealUrlEntity res) {
                RequestRecord timer = new RequestRecord();
                timer.costMs = getTraceObject().getStepDuration(1);
                playerData.realUrlEntity = res;
                // The response's info field is the stream address. did and suuid are appended to
                // it, and the result goes into both liveUrl and liveUrlBackup before
                // handleUrlResponse validates the response.
                String rltUrl = res.info;
                Map<String, String> params = new HashMap<>();
                params.put("did", AppInfo2.getDeviceId());
                params.put("suuid", PlaySession.getInstance().sessionId);
                playerData.liveUrl = UrlUtils.appendParams(rltUrl, params);
                playerData.liveUrlBackup = playerData.liveUrl;
                handleUrlResponse(getTraceObject().getFinalUrl(), plyRouterEntity, res, timer);
            }

            @Override
            public void onFailure(PlayerRealUrlEntity playerRealUrlEntity, int code, int extra, String msg, Throwable throwable) {
                super.onFailure(playerRealUrlEntity, code, extra, msg, throwable);
                handleError(playerRealUrlEntity, code, extra, msg, throwable);
            }

            private void handleError(final PlayerRealUrlEntity res, int code, int extra, String msg, Throwable throwable) {
                RequestRecord timer = new RequestRecord();
                timer.costMs = getTraceObject().getStepDuration(1);

                // A business error stops playback at once with 130106. Any other failure goes
                // through reportRequestError and may retry on another domain.
                if (this.getErrorType() == ErrorType.BUSINESS_ERROR) { // 终止播放
                    resetState();
                    if (listener != null) {
                        listener.onError("130106", context.getResources().getString(R.string.imgo_video_play_failed));
                    }
                } else { // 数据请求失败
                    reportRequestError(getTraceObject().getFinalUrl(), plyRouterEntity, code, msg, throwable, timer);
                }
            }
        });
    }

    //数据请求成功
    private void handleUrlResponse(String finalUrl, PlayerAuthRouterEntity plyRouterEntit, PlayerRealUrlEntity res, RequestRecord timer) {
        String errCode = "";
        // An empty address or any status other than "ok" counts as a failed attempt. It is passed
        // to retryOrFail with code 200, so a bad body on a successful HTTP reply still tries the
        // next domain.
        if (res == null || res.info == null || res.info.trim().equals("")) {
            errCode = "02.100003";
            retryOrFail(finalUrl, plyRouterEntit, errCode, 200, timer);
            return;
        }
        if (res.status == null || !res.status.equals("ok")) {
            errCode = "02.100003";
            retryOrFail(finalUrl, plyRouterEntit, errCode, 200, timer);
            return;
        }
        try {
            // Success only records the route event and signals the listener. The URL is not yet
            // current until commitPendingUrl runs.
            VideoSDKReport.getInstance().onRouteEvent(finalUrl, plyRouterEntit,
                    4, 0, timer);

            playerData.liveUrlBackup = playerData.liveUrl;
            if (listener != null) {
                listener.onStep(5);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //数据请求失败
    private void reportRequestError(final String finalUrl, final PlayerAuthRouterEntity plyRouterEntit, int code, String
            msg, Throwable throwable, RequestRecord timer) {
        // The error code is "201" followed by the HTTP code, for example 404 gives "201404". A
        // socket timeout replaces it with "203000" and an HttpFormatException with "202000".
        String errCode = "201" + String.valueOf(code);
        if (throwable != null) {
            if (throwable instanceof SocketTimeoutException) {
                errCode = "203000";
            } else if (throwable instanceof HttpFormatException) {
                errCode = "202000";
            }
        }
        retryOrFail(finalUrl, plyRouterEntit, errCode, code, timer);
    }

    private void retryOrFail(final String finalUrl, final PlayerAuthRouterEntity plyRouterEntit, String errCode, int code, RequestRecord timer) {

        //重试逻辑检测
        int RFavailableCount = Math.min(2, playerData.getVideoDomains().size() - 1);
        if (playerData.loadCount < RFavailableCount) {
            playerData.loadCount++;
            checkAndRequest(playerData.fallbackRouter);
            VideoSDKReport.getInstance().onRouteDetail(finalUrl, plyRouterEntit,
                    4, errCode, "", false, code, timer);
        } else if (playerData.loadCount == RFavailableCount || RFavailableCount == -1) {
            VideoSDKReport.getInstance().onRouteDetail(finalUrl, plyRouterEntit,
                    4, errCode, "", true, code, timer);
            resetState();
            if (listener != null){
                listener.onError("130106", context.getResources().getString(R.string.imgo_video_play_failed));
            }
        }
    }


    //异步切换清晰度
    public void switchDefinition(PlayerAuthRouterEntity newRouter) {
        if (null != playerView && null != playerView.getVideoPlayer()) {
            playerView.getVideoPlayer().play();
            Logger2.debug(logTag, "asyncChangeDefinition():play", true);
        }
        // A request is made only when the new router's definition differs from the pending one,
        // or, with nothing pending, from the current router's (or there is no current router).
        // Asking again for the same definition is ignored.
        if (newRouter != null && ((playerData.fallbackRouter != null && playerData.fallbackRouter.definition != newRouter.definition) || (playerData.fallbackRouter == null && (playerData.currentRouter == null || playerData.currentRouter.definition != newRouter.definition)))) {
            // A route that needs payment and has no path pauses playback and reports 130101
            // without touching the pending state.
            if ((newRouter.url == null || newRouter.url.trim().equals("")) && newRouter.needPay == 1) {
                if (null != playerView && null != playerView.getVideoPlayer()) {
                    playerView.getVideoPlayer().pause();
                }
                if (listener != null) {
                    listener.onError("130101", context.getResources().getString(R.string.imgo_authority_failed_one));
                }
                return;
            }
            // Starts a fresh switch: the domain index, retry index and the server-IP suffix in
            // lastUrl are cleared, so the new definition begins on the first domain.
            playerData.fallbackRouter = newRouter;
            playerData.loadCount = 0;
            playerData.switchCount = 0;
            playerData.lastUrl = "";
            playerData.isSwitching = true;
            playerData.isPreparing = false;
            checkAndRequest(playerData.fallbackRouter);
        }
    }

    public void reset() {
        playerData.fallbackRouter = null;
        playerData.previousRouter = null;
        playerData.realUrlEntity = null;
        playerData.liveUrl = null;
        playerData.liveUrlBackup = null;
    }

    private String pickDomainUrl(final PlayerAuthRouterEntity plyRouterEntit) {
        String domain = "";
        if (playerData.authData != null && playerData.authData.videoDomains != null && playerData.authData.videoDomains.size() > 0) {
            // If loadCount has gone past the list, the last domain is reused. For example, with 2
            // domains and loadCount 3, index 1 is used.
            if (playerData.loadCount < playerData.authData.videoDomains.size()) {
                domain = playerData.authData.videoDomains.get(playerData.loadCount);
            } else {
                domain = playerData.authData.videoDomains.get(playerData.authData.videoDomains.size() - 1);
            }

        }
        // With no domains, domain stays empty and the URL is just the route path plus subtitle.
        return buildUrl(domain, plyRouterEntit);

    }

    public void onPlayerError(String text, int what, int extra) {
        // A what value of 0 takes the reporting path, which may commit a pending switch. Any other
        // value resets the state and reports 130108.
        if (what == 0) {
            reportState();
        } else {
            resetState();
            if (listener != null) {
                listener.onError("130108", context.getResources().getString(R.string.imgo_video_play_failed));
            }
        }

    }

    public void resetState() {
        playerData.isSwitching = false;
        // errorCode is set to the committed definition, which PlayerController2.changeDefinition
        // then uses as the old definition.
        playerData.errorCode = playerData.currentDefinition;
        if(playerData.currentRouter != null){
            playerData.fallbackRouter = null;
            playerData.previousRouter = null;
        }
        reset();
    }

    public void onPlayerStateChanged(String playWhenReadyKey, int playbackState, int extra) {
        // Playback state 2 with a switch pending promotes the pending router.
        if (playbackState == 2 && playerData.fallbackRouter != null) {
            switchToPendingDefinition();
        }
    }

    public void setListener(PlayerEventCallback listener) {
        this.listener = listener;
    }

    public void retryOnError(int currentPosition, int extra) {
        if (!NetworkUtil2.isConnected()) {
            resetState();
            if (listener != null) {
                listener.onError("130105", context.getResources().getString(R.string.imgo_video_play_failed));
            }
            return;
        }
        playerData.errorCode = playerData.currentDefinition;
        // switchCount counts retries up to maxRetry. For example, with maxRetry 2 the counter goes
        // 0→1 and 1→2, with a request each time, then a call at 2 makes the final non-requesting
        // pass, and calls beyond that do nothing.
        int selectedIndex = playerData.switchCount;
        int retryLimit = playerData.maxRetry;
        if (selectedIndex < retryLimit) {
            selectedIndex = selectedIndex + 1;
            playerData.switchCount = selectedIndex;
            retryWithHost(currentPosition, extra, false);
        } else if (selectedIndex == retryLimit) {
            retryWithHost(currentPosition, extra, true);
        }
    }

    public void retryWithHost(int position, int extra, boolean isRetryLast) {
        if (!isRetryLast) {//重试未结束
            String hostString = playerData.liveUrl;
            if (hostString != null) {
                int start = hostString.indexOf("//");
                if (start >= 0 && start + 2 < hostString.length()) {
                    hostString = hostString.substring(start + 2);
                    int end = hostString.indexOf("/");
                    if (end >= 0) {
                        hostString = hostString.substring(0, end);
                    }
                }
            }
            // The first retry sets lastUrl to "&svrip=" plus the host. Later retries set it to
            // subtitle, a comma and the host.
            if (playerData.switchCount == 1) {
                playerData.lastUrl = "&svrip=" + hostString;
            } else {
                playerData.lastUrl = playerData.subtitle + "," + hostString;
            }
            checkAndRequest(playerData.fallbackRouter);
        } else {//重试结束
            // The last pass clears the suffix and sends no request, only the stream-info report
            // below, with isRetryLast true.
            playerData.lastUrl = "";
        }
        VideoSDKReport.getInstance().onStreamInfo(playerData.fallbackRouter,
                playerData.realUrlEntity, 4, null,
                position, extra, isRetryLast);
    }

    //内核确认真实URL
    public void commitPendingUrl() {
        // Promotes the fetched address and pending router to current, persists the definition,
        // zeroes retryCount, then reset() clears the pending fields, so a second call without a
        // new switch does nothing.
        if (playerData.fallbackRouter != null) {
            playerData.isSwitching = false;
            playerData.lastRealUrl = playerData.realUrlEntity;
            playerData.currentUrl = playerData.liveUrl;
            playerData.previousUrl = playerData.liveUrlBackup;
            playerData.currentRouter = playerData.fallbackRouter;
            playerData.currentDefinition = playerData.currentRouter.definition;
            DefinitionUtils.saveDefinition(playerData.currentDefinition);
            playerData.retryCount = 0;
            reset();
        }
    }

    public String buildUrl(String playurl, PlayerAuthRouterEntity plyRouterEntit) {
        // The URL is the domain, then the route path, then subtitle, joined as they are with no
        // separators added.
        return playurl + plyRouterEntit.url + playerData.subtitle;
    }

}
