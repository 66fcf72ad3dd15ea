/*
 * Resolves a playable address for the session's current route and hands it to the player, or
 * reports an error code through the callback. The main path is play → validateUrl →
 * requestRealUrl, which builds a request from one of the auth data's video domains and sends it
 * asynchronously. Its response goes to handleRealUrlResult, and failures go to retryOrFail, which
 * bumps the session retry counter and re-enters validateUrl to try the next domain. Every method
 * reads and writes the shared PlaybackState2, so retryCount, sourceTitle, lastRealUrl and
 * currentUrl carry state between one request and the next. changeDefinition and selectSource swap
 * the route and can reuse a cached m3u8 or dispatch result instead of making a new request.
 */
package com.cyvenor.thirdsdk.playcore.ad;

import android.content.Context;
import android.text.TextUtils;

import com.rallerel.imgo.net.ImgoHttpCallBack;
import com.cyvenor.downloader.net.ImgoHttpParams;
import com.rallerel.imgo.net.entity.PlayerAuthDataEntity;
import com.rallerel.imgo.net.entity.PlayerAuthRouterEntity;
import com.rallerel.imgo.net.entity.PlayerRealUrlEntity;
import com.rallerel.imgo.net.entity.RequestRecord;
import com.rallerel.imgo.b.PlaySession;
import com.rallerel.imgo.util.AppInfo2;
import com.rallerel.imgo.util.NetworkUtil2;
import com.rallerel.imgo.util.UrlUtils;
import com.cyvenor.task.http.HttpFormatException;
import com.cyvenor.task.http.HttpParams;
import com.cyvenor.thirdsdk.config.AppConfig2;
import com.cyvenor.thirdsdk.datareport.VideoSDKReport;
import com.cyvenor.thirdsdk.playcore.PlaybackState2;
import com.cyvenor.thirdsdk.playcore.PlayerEventCallback;
import com.cyvenor.thirdsdk.playcore.flow.FlowReportHelper;
import com.cyvenor.thirdsdk.playcore.utils.DefinitionUtils;
import com.cyvenor.thirdsdk.playcore.view.MgtvPlayerView;

import java.net.SocketTimeoutException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PlayUrlResolver {

    private Context context;

    /**
     * Optional listener; each call site checks it for null, so errors and progress are dropped
     * silently until setCallback is called.
     */
    private PlayerEventCallback callback;

    /**
     * Mutable playback state shared with the rest of the player; this class changes it in place
     * rather than returning values.
     */
    private PlaybackState2 session;
    private MgtvPlayerView playerView;

    public PlayUrlResolver(Context context, PlaybackState2 session, MgtvPlayerView playerView) {
        this.context = context;
        this.session = session;
        this.playerView = playerView;
    }

    /**
     * Picks the domain by retryCount, so each retry uses the next entry. With domains [d0, d1, d2]
     * and retryCount 1, the domain is d1. Once retryCount passes the list size, it falls back to
     * the last good domain in title; if title is empty, it keeps the previous sourceTitle. Returns
     * an empty string when auth data, the domain list or the current route is missing.
     */
    private String buildPlayUrl() {
        if (session.authData != null) {
            List<String> videoDomains = session.authData.videoDomains;
            if (videoDomains != null && session.currentRouter != null) {
                if (session.retryCount < videoDomains.size()) {
                    session.sourceTitle = session.authData.videoDomains.get(session.retryCount);
                } else if (session.title != null && !session.title.isEmpty()) {
                    session.sourceTitle = session.title;
                }
                if (session.videoReport != null) {
                    session.videoReport.setPlayerEventTag(session.sourceTitle);
                    session.videoReport.setDefinition(session.currentRouter.definition);
                }
                return buildUrl(session.sourceTitle, session.currentRouter);
            }
        }
        return "";
    }

    public void play() {
        // A route without a usable url cannot be requested. A paid route re-enters play through
        // restart only when the session still reports a valid route.
        if (session.currentRouter == null || session.currentRouter.url == null || session.currentRouter.url.trim().equals("")) {
            if (session.currentRouter != null
                    && session.currentRouter.needPay == 1) {
                if (session.hasValidRouter()) {
                    restart();
                } else {
                    if (callback != null) {
                        callback.onError("120100", "出错了");
                    }
                }
                return;
            }
            if (callback != null) {
                callback.onError("120100", "出错了");
            }
            return;
        }
        session.isPaused = false;
        session.isVideoPrepared = false;
        System.out.println("isVideoPrepare getPlayUrl " + session.isVideoPrepared);
        validateUrl();
    }

    /**
     * Checks the preconditions for requestRealUrl: a route with a url and at least one video
     * domain, then connectivity. Each check reports its own error code and stops.
     */
    public void validateUrl() {
        if (session.currentRouter == null || TextUtils.isEmpty(session.currentRouter.url)
                || session.authData == null || session.authData.videoDomains == null || session.authData.videoDomains.isEmpty()) {
            if (callback != null) {
                callback.onError("120100", "出错了");
            }
            return;
        }
        if (!NetworkUtil2.isConnected()) {
            if (callback != null) {
                callback.onError("120101", "当前无可用网络，请连接后重试");
            }
            return;
        }
        session.isPaused = false;
        session.isVideoPrepared = false;
        System.out.println("isVideoPrepare handlerUrl " + session.isVideoPrepared);
        requestRealUrl();
    }

    /**
     * Status 5 is set before the request goes out, and the report flag is cleared, so the report
     * covers only this attempt.
     */
    public void requestRealUrl() {
        session.setPlayerStatus(5);
        String videoDomain = buildPlayUrl();
        if (session.videoReport != null) {
            session.videoReport.setPlayerFlag(false);
        }
        HttpParams params = new HttpParams();
        params.put("suuid", PlaySession.getInstance().sessionId);
        String url = FlowReportHelper.wrapSecondLayerUrl(UrlUtils.appendParams(videoDomain, params.getParams(HttpParams.Type.GET)));
        // Clearing the cached m3u8 and dispatch result means a later selectSource cannot reuse
        // data from the previous route state while this request is pending.
        if (session.currentRouter != null) {
            session.currentRouter.m3u8 = null;
            session.currentRouter.disp = null;
        }
        // Cancels any earlier request first, so a late response cannot overwrite lastRealUrl after
        // a newer attempt has started.
        if (session.urlTask != null) {
            session.playTask.cancel(session.urlTask);
        }
        session.urlTask = session.playTask.setWholeResponse(true).request(url, new ImgoHttpParams(), new ImgoHttpCallBack<PlayerRealUrlEntity>() {
            @Override
            public void onSuccess(PlayerRealUrlEntity data) {
                RequestRecord step = new RequestRecord();
                step.costMs = getTraceObject().getStepDuration(1);
                step.url = getTraceObject().getUrl();
                session.lastRealUrl = data;
                Map<String, String> params = new HashMap<>();
                params.put("suuid", PlaySession.getInstance().sessionId);
                if (data != null && data.info != null) {
                    // currentUrl is rebuilt whenever info is present, even if the status is not
                    // "ok"; handleRealUrlResult decides later whether it is used.
                    String info = UrlUtils.appendParams(data.info, params);
                    session.currentUrl = FlowReportHelper.wrapThirdLayerUrl(info);
                }
                // A null body and a body with info but a non-"ok" status both get error 204000.
                // Every other case is reported as a normal result. handleRealUrlResult runs in all
                // cases.
                if (data == null) {
                    if (session.videoReport != null) {
                        session.videoReport.onErrorMsg("204000", step);
                    }
                } else {
                    if ((data.info != null) && (!"ok".equals(data.status))) {
                        if (session.videoReport != null) {
                            session.videoReport.onErrorMsg("204000", step);
                        }
                    } else {
                        if (session.videoReport != null) {
                            session.videoReport.setPendingTick(true);
                            session.videoReport.onErrorCode(session.sessionCount, step);
                            if (session.lastRealUrl != null) {
                                session.videoReport.applyRealUrl(session.lastRealUrl);
                            }
                        }
                    }
                }
                handleRealUrlResult(step);
            }

            @Override
            public void onEmpty(PlayerRealUrlEntity data) {

            }

            @Override
            public void onFailure(PlayerRealUrlEntity data, int httpCode, int errorType, String message, Throwable e) {
                super.onFailure(data, httpCode, errorType, message, e);
                RequestRecord step = new RequestRecord();
                step.costMs = getTraceObject().getStepDuration(1);
                step.response = getTraceObject().getResponse();
                // Business errors are only reported, with no retry or callback. Transport errors
                // get a code and go through the retry path.
                if (getErrorType() == ErrorType.BUSINESS_ERROR) {
                    if (session.videoReport != null) {
                        session.videoReport.onRequestError(httpCode, message, e, step);
                    }
                } else {
                    session.title = null;
                    // The code is built from the HTTP status; for example, 404 gives "201404". A
                    // timeout or a format exception replaces it with "203000" or "202000".
                    String code = "201" + String.valueOf(httpCode);
                    if (e != null) {
                        if (e instanceof SocketTimeoutException) {
                            code = "203000";
                        } else if (e instanceof HttpFormatException) {
                            code = "202000";
                        }
                    }
                    PlayUrlResolver.this.handleFailure(code, "", httpCode, e, step);
                }
            }
        });
    }

    public void handleFailure(String code, String message, int httpCode, Throwable e, RequestRecord step) {
        retryOrFail(code, message, httpCode, e, step);
    }

    public void restart() {
        play();
    }

    /**
     * A response counts as a success only with status "ok" and non-null info. Anything else goes
     * to retryOrFail with HTTP code 200, so the final error is the generic 120100.
     */
    public void handleRealUrlResult(RequestRecord step) {
        if (session.lastRealUrl == null) {
            if (callback != null) {
                callback.onError("120100", "出错了");
            }
            return;
        }
        if (session.lastRealUrl.status != null && session.lastRealUrl.status.equals("ok")
                && session.lastRealUrl.info != null) {
            try {
                // Records which retry produced the result and keeps its domain in title as the
                // fallback for later requests, then resets the counter so the next play starts at
                // the first domain.
                session.seekPosition = session.retryCount;
                session.title = session.sourceTitle;
                session.retryCount = 0;
                // When videoType equals maxRetry, the url goes into the live backup slot; when it
                // is lower, the url is saved unless isFinished is set. When videoType is above
                // maxRetry, nothing is saved and no callback fires.
                if (session.videoType <= session.maxRetry) {
                    if (session.videoType == session.maxRetry) {
                        session.liveUrlBackup = session.currentUrl;
                    } else {
                        if (!session.isFinished) {
                            session.saveCurrentUrl();
                        }
                    }

                    if (callback != null) {
                        callback.onStep(3);
                    }
                    if (callback != null) {
                        callback.onBufferChanged(65537);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                // An exception while saving is treated like a bad response and enters the retry
                // path with its message attached.
                retryOrFail("02.100001", "errmsg=" + e.getMessage(), 200, null, step);
            }
        } else {
            retryOrFail("02.100003", "", 200, null, step);
        }
    }

    // Tries the next video domain (at most two retries) before reporting an error
    private void retryOrFail(String code, String message, int httpCode, Throwable e, RequestRecord step) {
        // The limit is the smaller of 2 and (domain count − 1). With three domains the limit is 2,
        // so retryCount goes 0→1→2 and the third failure reports an error. With one domain the
        // limit is 0 and the first failure reports at once. With an empty list the limit is −1,
        // which also reports at once.
        int limit = 2;
        session.title = null;
        int domainSize = session.getVideoDomains().size() - 1;
        limit = Math.min(limit, domainSize);
        if (session.videoReport != null) {
            session.videoReport.setSeekState(3);
        }
        if (session.retryCount < limit) {
            session.retryCount++;
            if (session.videoReport != null) {
                session.videoReport.onRequestResult(code, message, httpCode, step);
            }
            // Retries re-enter validateUrl rather than requestRealUrl, so connectivity and
            // preconditions are checked again before the next domain is tried.
            validateUrl();
        } else if (session.retryCount == limit || limit == -1) {
            // Once the limit is reached, no more attempts are made. An HTTP code other than 200
            // passes the specific failure code as the message of error 120101; otherwise the
            // generic 120100 is sent.
            session.seekPosition = session.retryCount;
            if (session.videoReport != null) {
                session.videoReport.onDataReport(code, message, httpCode, step);
            }
            if (httpCode != 200) {
                if (callback != null) {
                    callback.onError("120101", code);
                }
            } else {
                if (callback != null) {
                    callback.onError("120100", "出错了");
                }
            }
        }
    }

    /**
     * Concatenates the domain, the route's url and the session subtitle, in that order, with no
     * separators added.
     */
    public String buildUrl(String domain, PlayerAuthRouterEntity currentRouter) {
        StringBuilder videoUrlBuilder = new StringBuilder();
        videoUrlBuilder.append(domain);
        videoUrlBuilder.append(currentRouter.url);
        videoUrlBuilder.append(session.subtitle);
        return videoUrlBuilder.toString();
    }

    public void changeDefinition(boolean autoPlay, PlayerAuthRouterEntity router) {
        PlayerAuthRouterEntity current = this.session.currentRouter;
        // Does nothing when the new route has the same definition as the current one.
        if (router != null
                && (current == null || current.definition != router.definition)) {
            // A paid definition with no url pauses the player and reports 130101. It returns
            // either way, leaving the current route unchanged.
            if ((router.url == null || router.url.trim().equals(""))
                    && router.needPay == 1) {
                if (playerView != null
                        && playerView.getVideoPlayer() != null) {
                    playerView.getVideoPlayer().pause();
                    if (callback != null) {
                        callback.onError("130101", "需付费清晰度");
                    }
                }
                return;
            }

            if (session.videoReport != null) {
                session.videoReport.setDefinition(router.definition);
                session.videoReport.applyAuthRouter(router);
                session.videoReport.setSeekState(1);
                session.videoReport.setDefinitionChanging(true);
            }

            // The session is paused and the player reset before the route changes. retryCount is
            // zeroed so the new definition starts from the first domain.
            session.onPause();
            this.session.currentRouter = router;
            this.session.currentDefinition = this.session.currentRouter.definition;
            DefinitionUtils.saveDefinition(this.session.currentDefinition);

            playerView.getVideoPlayer().reset(true);
            this.session.isCompleted = false;

            playerView.getVideoPlayer().pause();
            playerView.getVideoPlayer().setIsChangeDefinition(true);
            this.session.retryCount = 0;

            // Auto-play can reuse a cached source through selectSource; otherwise a fresh address
            // is always requested.
            if (autoPlay) {
                this.selectSource(true);
            } else {
                this.validateUrl();
            }

        }
    }

    /**
     * Source type 2 needs fileSourceType 2 and a non-empty m3u8. Type 1 needs fileSourceType 1 and
     * a dispatch result with status "ok" and info. Every other case becomes 0. The result is
     * written back to the route, so a downgrade to 0 persists for later calls.
     */
    public void selectSource(boolean autoPlay) {
        int sourceType = 0;
        if (this.session.currentRouter != null) {
            if (this.session.currentRouter.fileSourceType == 2 && !TextUtils.isEmpty(this.session.currentRouter.m3u8)) {
                sourceType = 2;
            } else if (this.session.currentRouter.fileSourceType == 1) {
                if (this.session.currentRouter.disp != null) {
                    this.session.lastRealUrl = this.session.currentRouter.disp;
                    if (this.session.lastRealUrl != null
                            && this.session.lastRealUrl.status != null
                            && this.session.lastRealUrl.info != null
                            && this.session.lastRealUrl.status.equals("ok")) {
                        sourceType = 1;
                    }
                }
            } else {
                sourceType = 0;
            }

            this.session.currentRouter.fileSourceType = sourceType;
        }

        AppInfo2.setFileSourceType(String.valueOf(sourceType));
        // Type 0 has nothing cached to use and takes the full request path.
        if (sourceType == 0) {
            validateUrl();
        } else {
            // Same bookkeeping as a successful request: the retry used is recorded, the domain is
            // remembered and the counter is reset.
            session.seekPosition = session.retryCount;
            session.title = session.sourceTitle;
            session.retryCount = 0;
            Map<String, String> params = new HashMap<>();
            String did = AppInfo2.getDeviceId();
            // The device id is sent with the low bit of each character flipped.
            did = this.flipCharLowBit(did);
            params.put("did", did);
            params.put("suuid", PlaySession.getInstance().sessionId);
            if (session.lastRealUrl != null && session.lastRealUrl.info != null) {
                String info = UrlUtils.appendParams(session.lastRealUrl.info, params);
                session.currentUrl = FlowReportHelper.wrapThirdLayerUrl(info);
            }

            if (session.lastRealUrl != null) {
                VideoSDKReport.getInstance().applyRealUrl(session.lastRealUrl);
            }

            String m3u8 = "";
            if (session.currentRouter != null) {
                m3u8 = session.currentRouter.m3u8;
            }

            // isFirstFrame follows whether the route has an m3u8.
            if (TextUtils.isEmpty(m3u8)) {
                session.isFirstFrame = false;
            } else {
                session.isFirstFrame = true;
            }

            // With auto-play, the url is saved only when the P2P delay setting is off; without
            // auto-play, it is always saved.
            if (autoPlay) {
                session.isFinished = AppConfig2.isP2pDelayEnabled();
                if (!session.isFinished) {
                    session.saveCurrentUrl();
                }
            } else {
                session.saveCurrentUrl();
            }

            if (callback != null) {
                callback.onStep(3);
            }
        }
    }

    /**
     * XORs each character with 1; for example, '0' becomes '1' and 'a' becomes '`'. Applying it
     * twice returns the input. An empty or null id gives an empty string.
     */
    private String flipCharLowBit(String did) {
        if (TextUtils.isEmpty(did)) {
            return "";
        }

        if (!TextUtils.isEmpty(did)) {
            char[] didChars = did.toCharArray();
            if (didChars != null) {
                for (int i = 0; i < didChars.length; i++) {
                    didChars[i] ^= 1;
                }
                did = new String(didChars);
            }
        }

        return did;
    }

    public void setCallback(PlayerEventCallback callback) {
        this.callback = callback;
    }
}
