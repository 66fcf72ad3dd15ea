/*
 * Builds playback quality reports and sends them through a ReportRequestSender, and manages one
 * StreamReportSession that follows the stream once the first frame is shown. Callers fill in task
 * id, URL parts, mode, stream type and channel type through the setters, then call a report method
 * at each stage. Dispatch, load and auth results go out as sid=4 reports, session-level network
 * results as sid=2, and first-frame or play errors as sid=5. The dispatcherOk flag ties the stages
 * together: reportStart and reportDispatchStart set it, and the first-frame or play-error report
 * that follows clears it. sessionIdle and startPending decide when a session may be started again.
 */
package com.cyvenor.thirdsdk.datareport.playreport;

import android.text.TextUtils;

import com.rallerel.imgo.BaseApplication;
import com.rallerel.imgo.log.Logger2;
import com.rallerel.imgo.net.entity.PlayerAuthRouterEntity;
import com.rallerel.imgo.net.entity.PlayerRealUrlEntity;
import com.rallerel.imgo.net.entity.RequestRecord;
import com.rallerel.media.report.ReportParams;
import com.cyvenor.task.http.HttpFormatException;
import com.cyvenor.thirdsdk.playcore.callback.ImgoPlayerReportInterface;
import com.rallerel.imgo.util.AppInfo2;
import com.rallerel.imgo.util.BuildFlags;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLException;
import javax.net.ssl.SSLHandshakeException;

import org.json.JSONException;

public class PlaybackReporter {

    public String taskId;
    /**
     * Starts true. The six-argument sendPlayReport sends only while this is false and sets it back
     * to true after every call, so a caller must call setReported(false) before each dispatch
     * report it wants sent.
     */
    public boolean reported;
    public String urlSuffix;
    /**
     * Joined in the order prefix, urlBody, suffix to form the URL whose host and path the gated
     * dispatch report sends.
     */
    public String urlPrefix;
    /**
     * Incremented on every reportRetried call, including calls whose request is null.
     */
    public int retryCount;
    public int mode;
    public int streamType;
    public int channelType;
    /**
     * Set by suspendPending and cleared by resumeIfPending, which only acts while this flag is
     * set.
     */
    public boolean startPending;
    /**
     * Set by reportStart and reportDispatchStart. Cleared by reportFirstFrame and by both
     * reportPlayError overloads after they send, so each dispatch yields at most one first-frame
     * or play-error report.
     */
    public boolean dispatcherOk;
    /**
     * While true, startSession may build a new session. It is cleared once a session starts and
     * set again by suspendSession or by a play error after the first frame.
     */
    public boolean sessionIdle;
    public boolean enabled;
    public String contentType;
    public boolean p2pMode;
    private static final String logTag = "com.cyvenor.thirdsdk.datareport.a.c";
    private StreamReportSession session;
    /**
     * Set by applyRealUrl or setRealUrl. It is handed to each new session and is the URL in stream
     * and play-error reports.
     */
    private String realUrl;
    private String urlBody;
    private String sourceTag;
    /**
     * Appended as is after the standard fields when not empty, with no separator added, so its
     * text has to begin with its own '&'.
     */
    private String extraParams;
    /**
     * Static, so all instances share it. It is passed as the mode (a) field in the throwable
     * sendSessionReport overload and in sendHttpErrorReport.
     */
    private static int errorCode;
    /**
     * Given to the session through setExtra when it starts and when p2p mode changes, and to stop
     * when it is suspended.
     */
    private String sessionExtra;
    public ImgoPlayerReportInterface playerInterface;
    private ReportRequestSender requestSender;

    /**
     * Starts with reported true, so no gated dispatch report is sent until setReported(false).
     * sessionIdle starts true, so the first reportFirstFrame can start a session. The sender is
     * built from the application context.
     */
    public PlaybackReporter(ImgoPlayerReportInterface playerInterface) {
        this.reported = true;
        this.urlSuffix = "";
        this.urlPrefix = "";
        this.retryCount = 0;
        this.mode = 0;
        this.streamType = 1;
        this.channelType = 0;
        this.startPending = false;
        this.dispatcherOk = false;
        this.sessionIdle = true;
        this.enabled = true;
        this.contentType = "vod";
        this.p2pMode = false;
        this.extraParams = "";
        this.sessionExtra = "";
        this.requestSender = ReportRequestSender.create(BaseApplication.getContext());
        this.playerInterface = playerInterface;
        this.p2pMode = false;
    }

    /**
     * Runs only while sessionIdle is true. It first releases any old session, so at most one
     * exists. It takes p2p from an ONLY_P2P proxy type and builds the session with realUrl and the
     * current report type. It then copies p2pMode and sessionExtra into it and starts it. Clearing
     * sessionIdle makes later calls do nothing until the session is suspended or ends with an
     * error.
     */
    private void startSession() {
        if (this.sessionIdle) {
            releaseSession();
            boolean p2p = false;
            if (this.playerInterface != null && this.playerInterface.getReportParams() != null && this.playerInterface.getReportParams().getProxyType() == ReportParams.ProxyType.ONLY_P2P) {
                p2p = true;
            }
            this.session = new StreamReportSession(p2p, this.realUrl, false, this.channelType, this.streamType, this.playerInterface, null, String.valueOf(this.getReportType()));
            session.p2pMode = p2pMode;
            session.setExtra(sessionExtra);
            session.start();
            sessionIdle = false;
        }
    }

    public void setStartPending(boolean startPending) {
        this.startPending = startPending;
    }

    public void setDispatcherOk(boolean dispatcherOk) {
        this.dispatcherOk = dispatcherOk;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setSourceTag(String sourceTag) {
        this.sourceTag = sourceTag;
    }

    public void setUrlPrefix(String urlPrefix) {
        this.urlPrefix = urlPrefix;
    }

    public void setUrlSuffix(String urlSuffix) {
        this.urlSuffix = urlSuffix;
    }

    /**
     * Releases the session and drops the reference. It leaves sessionIdle unchanged, so
     * startSession still needs sessionIdle to be true afterwards.
     */
    public void releaseSession() {
        if (this.session != null) {
            this.session.release();
            this.session = null;
        }
    }

    public void applyRealUrl(PlayerRealUrlEntity realUrlEntity) {
        if (realUrlEntity != null) {
            this.realUrl = realUrlEntity.info;
        }
    }

    public void setStreamType(int streamType) {
        this.streamType = streamType;
    }

    public void setUrlBody(String urlBody) {
        this.urlBody = urlBody;
    }

    /**
     * Also pushes the new mode into a live session and applies sessionExtra again, so a session
     * that is already running picks up the change.
     */
    public void setP2pMode(boolean p2pMode) {
        this.p2pMode = p2pMode;
        if (this.session != null) {
            session.p2pMode = p2pMode;
            session.setExtra(this.sessionExtra);
        }
    }

    /**
     * Has the same effect as releaseSession and also leaves sessionIdle unchanged.
     */
    public void closeSession() {
        if (this.session != null) {
            this.session.release();
            this.session = null;
        }
    }

    /**
     * Stops the session but keeps the reference, then marks the reporter idle so that the next
     * startSession or resumeIfPending releases and replaces it. With no session it does nothing,
     * and sessionIdle stays as it was.
     */
    public void suspendSession() {
        if (this.session != null) {
            this.session.stop(sessionExtra);
            this.sessionIdle = true;
        }
    }

    public void setRealUrl(String realUrl) {
        this.realUrl = realUrl;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public void setReported(boolean reported) {
        this.reported = reported;
    }

    public void setChannelType(int channelType) {
        this.channelType = channelType;
    }

    /**
     * Stop has to come first, because releaseSession nulls the reference and suspendSession would
     * then find nothing to stop.
     */
    public void resetSession() {
        this.suspendSession();
        this.releaseSession();
    }

    /**
     * Stops the current session and flags it to be restarted by a later resumeIfPending call.
     */
    public void suspendPending() {
        this.suspendSession();
        this.setStartPending(true);
    }

    /**
     * Picks one of four codes from two player flags. Source module open with accurate seek gives
     * 32, open alone gives 30, accurate seek alone gives 31, and neither flag, or no player, gives
     * 4. The value is sent as the player type (pt).
     */
    public int getReportType() {
        if (this.playerInterface == null) {
            return 4;
        } else {
            if (playerInterface.isImgoSourceModuleOpen()) {
                if (this.playerInterface.isAccurateSeekEnable()) {
                    return 32;
                } else {
                    return 30;
                }
            } else {
                if (this.playerInterface.isAccurateSeekEnable()) {
                    return 31;
                } else {
                    return 4;
                }
            }
        }
    }

    /**
     * Sends a success or failure stream report with sid=5, the first-frame cost as du and an empty
     * hc. For example, task id t1 and a cost of 850 give "tid=t1&sid=5&uuid=…&hc=&du=850". It goes
     * through sendPlayData with stage 3 and type 2. The ONLY_P2P flag chooses which app version is
     * sent.
     */
    private void sendStreamReport(int success, int codecType) {
        String url = this.realUrl;
        long duration = 0;
        if (this.playerInterface != null) {
            duration = this.playerInterface.getTimeCostInfo().first_frame_cost_ms;
        }
        StringBuffer params = new StringBuffer();
        params.append("tid=");
        params.append(taskId);
        params.append("&sid=5");
        params.append("&uuid=");
        params.append(AppInfo2.getUuid());
        params.append("&hc=");
        params.append("&du=");
        params.append(duration);
        if (!TextUtils.isEmpty(this.extraParams)) {
            params.append(this.extraParams);
        }

        boolean p2p = false;
        if (this.playerInterface != null && this.playerInterface.getReportParams() != null && this.playerInterface.getReportParams().getProxyType() == ReportParams.ProxyType.ONLY_P2P) {
            p2p = true;
        }
        Logger2.verbose(logTag, "sendCdn3:l==" + url, true);
        this.requestSender.sendPlayData(p2p, 3, 0, this.channelType, "", params.toString(), success, this.mode, this.streamType, this.sourceTag, url, false, this.getReportType(), codecType, 2);
    }

    /**
     * Sends the first-frame report only if a dispatch armed dispatcherOk, and then disarms it so a
     * repeat call sends nothing. The session is started whether or not a report was sent.
     */
    public void reportFirstFrame(int what, int extra) {
        Logger2.verbose(logTag, "isDispatcherOk:" + this.dispatcherOk, true);
        if (this.dispatcherOk) {
            // 0 for hardware decoding, 1 otherwise
            int codecType = 1;
            if (this.playerInterface != null && this.playerInterface.isHardware()) {
                codecType = 0;
            }
            this.sendStreamReport(1, codecType);
            this.dispatcherOk = false;
        }
        this.startSession();
    }

    /**
     * Only event 1 is recorded, and only after the first frame.
     */
    public void onPlayerEvent(int event) {
        if (this.session != null && event == 1) {
            if (this.playerInterface != null && !this.playerInterface.isBeforeFirstFrame()) {
                this.session.recordEvent();
            }
        }
    }

    /**
     * Builds the new session only when a suspended session object still exists. If none exists, it
     * just clears startPending without starting anything. Either way startPending is cleared, so
     * the restart is tried once.
     */
    public void resumeIfPending() {
        if (this.startPending && this.sessionIdle) {
            if (this.session != null) {
                releaseSession();
                boolean p2p = false;
                if (this.playerInterface != null && this.playerInterface.getReportParams() != null && this.playerInterface.getReportParams().getProxyType() == ReportParams.ProxyType.ONLY_P2P) {
                    p2p = true;
                }
                this.session = new StreamReportSession(p2p, this.realUrl, false, this.channelType, this.streamType, this.playerInterface, null, String.valueOf(this.getReportType()));
                session.p2pMode = p2pMode;
                session.start();
                sessionIdle = false;
            }
            this.setStartPending(false);
        }
    }

    /**
     * Sends code "3.what.extra" with result 0. For example, what=1 and extra=-5 give "3.1.-5". It
     * goes through the ungated sid=5 sendPlayReport and only while dispatcherOk is set.
     */
    public void reportPlayError(int what, int extra) {
        if (this.dispatcherOk) {
            this.sendPlayReport(-1, "3." + what + "." + extra, 0);
            this.dispatcherOk = false;
        }
    }

    /**
     * After the first frame, the error goes to the session as "9.what.extra". The session is then
     * released and the reporter marked idle, so the next reportFirstFrame starts a fresh one. The
     * dispatch-linked report uses "3.what.extra" with result 1.
     */
    public void reportPlayError(int what, int extra, String message) {
        if (this.session != null) {
            if (this.playerInterface != null && !this.playerInterface.isBeforeFirstFrame()) {
                this.session.reportError("9." + what + "." + extra);
                this.releaseSession();
                this.sessionIdle = true;
            }
        }
        if (this.dispatcherOk) {
            this.sendPlayReport(-1, "3." + what + "." + extra, 1);
            this.dispatcherOk = false;
        }
    }

    /**
     * Sends an HTTP success report with empty error code, hc 200 and result 1, then arms
     * dispatcherOk for the later first-frame or error report.
     */
    public void reportDispatchStart(String url, int status) {
        this.sendHttpErrorReport(url, status, 0, "", "", 1, 200);
        this.dispatcherOk = true;
    }

    /**
     * Forwards with forceTrack true, which becomes result 1.
     */
    public void reportResponseWith(String result, String message, int code, RequestRecord request) {
        if (request == null) {
            return;
        }
        this.reportResponseWith(result, message, true, code, request);
    }

    /**
     * Maps result codes. "02.100001" is sent as "22.2000" and carries the message as errorMsg.
     * "02.100003" is sent as "204000". Any other result is passed through unchanged. result must
     * not be null, since equals is called on it. All branches go through the reported gate.
     */
    private void reportResponseWith(String result, String message, boolean forceTrack, int code, RequestRecord request) {
        if (request == null) {
            return;
        }
        if (result.equals("02.100001")) {
            this.sendPlayReport(-1, "22.2000", message, forceTrack ? 1 : 0, code, request.costMs);
        } else {
            if (result.equals("02.100003")) {
                this.sendPlayReport(-1, "204000", forceTrack ? 1 : 0, code, request.costMs);
            } else {
                this.sendPlayReport(-1, result, forceTrack ? 1 : 0, code, request.costMs);
            }
        }
    }

    /**
     * Reports "9.lastCode.newCode" with the given URL to the live session, and does nothing when
     * there is none.
     */
    public void reportStreamError(String url, int lastCode, int newCode) {
        if (this.session != null) {
            session.reportError(url, "9." + lastCode + "." + newCode);
        }
    }

    /**
     * Sends a stage 1, sid=2 report with status as hc and duration2 as du. The first argument
     * becomes the f field, host the e code, value the si field, and extra the URL whose host and
     * path are sent. A player type of -1 leaves pt out.
     */
    private void sendSessionReport(int duration, String host, String value, String extra, boolean reset, int status, long duration2) {
        StringBuffer params = new StringBuffer();
        params.append("tid=");
        params.append(taskId);
        params.append("&sid=2");
        params.append("&uuid=");
        params.append(AppInfo2.getUuid());
        params.append("&hc=");
        params.append(status);
        params.append("&du=");
        params.append(duration2);
        if (!TextUtils.isEmpty(this.extraParams)) {
            params.append(this.extraParams);
        }
        this.requestSender.setUseAltVersion(BuildFlags.useAltVersion);
        this.requestSender.sendReport(1, duration, channelType, host, params.toString(), reset ? 1 : 0, mode, streamType, value, extra, false, -1, 0);
    }

    /**
     * This overload sends no tid or du. When a throwable is given it adds errormsg with the
     * exception's class name. The static errorCode fills the a field and duration2 the b field.
     */
    private void sendSessionReport(int duration, String host, String value, String extra, boolean reset, int status, int duration2, Throwable throwable) {
        StringBuffer params = new StringBuffer();
        if (throwable == null) {
            params.append("&sid=2");
            params.append("&uuid=");
            params.append(AppInfo2.getUuid());
            params.append("&hc=");
            params.append(status);
        } else {
            params.append("&sid=2");
            params.append("&uuid=");
            params.append(AppInfo2.getUuid());
            params.append("&hc=");
            params.append(status);
            params.append("&errormsg=");
            params.append(throwable.getClass().getName());
        }
        this.requestSender.setUseAltVersion(BuildFlags.useAltVersion);
        this.requestSender.sendReport(1, duration, channelType, host, params.toString(), reset ? 1 : 0, errorCode, duration2, value, extra, false, -1, 0);
    }

    /**
     * du is the error cost only while the player is still before its first frame, and 0 otherwise.
     * The ONLY_P2P flag is stored in the sender through setUseAltVersion, so it also affects later
     * reports until another call changes it.
     */
    private void sendPlayReport(int status, String code, int result) {
        String url = this.realUrl;
        long duration = 0;
        if (this.playerInterface != null && this.playerInterface.isBeforeFirstFrame()) {
            duration = this.playerInterface.getTimeCostInfo().error_cost_ms;
        }
        StringBuffer params = new StringBuffer();
        params.append("tid=");
        params.append(this.taskId);
        params.append("&sid=5");
        params.append("&uuid=");
        params.append(AppInfo2.getUuid());
        params.append("&hc=");
        params.append("&du=");
        params.append(duration);
        if (!TextUtils.isEmpty(this.extraParams)) {
            params.append(this.extraParams);
        }

        boolean reset = false;
        if (this.playerInterface != null && this.playerInterface.getReportParams() != null && this.playerInterface.getReportParams().getProxyType() == ReportParams.ProxyType.ONLY_P2P) {
            reset = true;
        }
        this.requestSender.setUseAltVersion(reset);
        this.requestSender.sendReport(3, status, this.channelType, code, params.toString(), result, this.mode, this.streamType, "", url, false, this.getReportType(), 2);
    }

    /**
     * The URL is host if given, else realUrlEntity.info, else "". Definition comes from
     * authEntity, defaulting to 1, and sourceMode fills the a field. Unlike sendPlayReport, it is
     * not gated by reported.
     */
    private void sendAuthReport(PlayerAuthRouterEntity authEntity, PlayerRealUrlEntity realUrlEntity, int sourceMode, String host, int status, String path, int result) {
        String url = host != null ? host : (realUrlEntity != null ? realUrlEntity.info : "");
        int definition = authEntity != null ? authEntity.definition : 1;
        long duration = 0;
        if (this.playerInterface != null && this.playerInterface.isBeforeFirstFrame()) {
            duration = this.playerInterface.getTimeCostInfo().error_cost_ms;
        }
        StringBuffer params = new StringBuffer();
        params.append("tid=");
        params.append(taskId);
        params.append("&sid=5");
        params.append("&uuid=");
        params.append(AppInfo2.getUuid());
        params.append("&hc=");
        params.append("&du=");
        params.append(duration);
        if (!TextUtils.isEmpty(this.extraParams)) {
            params.append(this.extraParams);
        }

        boolean p2p = false;
        if (this.playerInterface != null && this.playerInterface.getReportParams() != null) {
            p2p = this.playerInterface.getReportParams().getProxyType() == ReportParams.ProxyType.ONLY_P2P;
        }
        this.requestSender.setUseAltVersion(p2p);
        this.requestSender.sendReport(3, status, this.channelType, path, params.toString(), result, sourceMode, definition, "", url, false, this.getReportType(), 2);
    }

    /**
     * Passes an empty error message, so no errorMsg field is added.
     */
    private void sendPlayReport(int status, String code, int result, int httpCode, long duration) {
        this.sendPlayReport(status, code, "", result, httpCode, duration);
    }

    /**
     * Sends a stage 2, sid=4 dispatch report only while reported is false, then sets reported to
     * true in every case. Duplicates are dropped until setReported(false) is called again.
     */
    private void sendPlayReport(int status, String code, String errorMessage, int result, int httpCode, long duration) {
        if (!this.reported) {
            String url = this.urlPrefix + this.urlBody + this.urlSuffix;
            StringBuffer params = new StringBuffer();
            params.append("tid=");
            params.append(this.taskId);
            params.append("&sid=4");
            params.append("&uuid=");
            params.append(AppInfo2.getUuid());
            params.append("&hc=");
            params.append(httpCode);
            params.append("&du=");
            params.append(duration);
            if (!TextUtils.isEmpty(errorMessage)) {
                params.append("&errorMsg=");
                params.append(errorMessage);
            }

            if (!TextUtils.isEmpty(this.extraParams)) {
                params.append(this.extraParams);
            }
            this.requestSender.setUseAltVersion(BuildFlags.useAltVersion);
            this.requestSender.sendReport(2, status, channelType, code, params.toString(), result, mode, streamType, sourceTag, url, false, this.getReportType(), 1);
        }
        this.reported = true;
    }

    /**
     * Builds the same sid=4 fields as the gated sendPlayReport, but it is not gated and leaves
     * reported as it is. It uses the given URL, sourceMode as a, and the authEntity definition,
     * defaulting to 1, as b.
     */
    private void sendAuthPlayReport(String url, PlayerAuthRouterEntity authEntity, int sourceMode, int status, String code, String errorMessage, int result, int httpCode, long duration) {
        int definition = authEntity != null ? authEntity.definition : 1;
        StringBuffer owner = new StringBuffer();
        owner.append("tid=");
        owner.append(this.taskId);
        owner.append("&sid=4");
        owner.append("&uuid=");
        owner.append(AppInfo2.getUuid());
        owner.append("&hc=");
        owner.append(httpCode);
        owner.append("&du=");
        owner.append(duration);
        if (!TextUtils.isEmpty(errorMessage)) {
            owner.append("&errorMsg=");
            owner.append(errorMessage);
        }

        if (!TextUtils.isEmpty(this.extraParams)) {
            owner.append(this.extraParams);
        }

        this.requestSender.setUseAltVersion(BuildFlags.useAltVersion);
        this.requestSender.sendReport(2, status, channelType, code, owner.toString(), result, sourceMode, definition, sourceTag, url, false, this.getReportType(), 1);
    }

    /**
     * Sends code "105000" with sourceTag when withSource is true, otherwise "102000" with no tag.
     * Both use f=0, result 1, hc 200 and the request cost as du.
     */
    public void reportPlayerSuccess(boolean withSource, RequestRecord request) {
        if (request == null) {
            return;
        }
        if (withSource) {
            this.sendSessionReport(0, "105000", this.sourceTag, request.url, true, 200, request.costMs);
        } else {
            this.sendSessionReport(0, "102000", "", request.url, true, 200, request.costMs);
        }
    }

    /**
     * The url argument is sent as the e code, while the request's URL supplies the reported host
     * and path.
     */
    public void reportFinished(String url, String host, RequestRecord request) {
        if (request == null) {
            return;
        }
        this.sendSessionReport(0, url, this.sourceTag, request.url, true, 200, request.costMs);
    }

    /**
     * Goes through the throwable overload with null, so no errormsg is added. code lands in the b
     * field and hc is fixed at 200.
     */
    public void reportErrorCode(String url, int code) {
        this.sendSessionReport(0, "", "", url, true, 200, code, null);
    }

    /**
     * Sends f=-1, the p2p flag as result z and code as hc.
     */
    public void reportWithCode(String url, String host, boolean p2p, int code, RequestRecord request) {
        if (request == null) {
            return;
        }
        this.sendSessionReport(-1, url, "", request.url, p2p, code, request.costMs);
    }

    /**
     * Sends a dispatch success (f=0, empty code, result 1, hc 200) subject to the reported gate.
     * It then arms dispatcherOk even if the gate blocked the report.
     */
    public void reportStart(int code, RequestRecord request) {
        if (request == null) {
            return;
        }
        this.sendPlayReport(0, "", 1, 200, request.costMs);
        this.dispatcherOk = true;
    }

    /**
     * errorCode is sent as the e code and status in the b field. The throwable's class name is
     * added as errormsg.
     */
    public void reportThrowable(String url, int status, int errorCode, Throwable throwable) {
        this.sendSessionReport(0, String.valueOf(errorCode), "", url, true, 200, status, throwable);
    }

    /**
     * The default code is "101" followed by code, so code 404 gives "101404". Timeouts and refused
     * connections share "103000". An unknown host gives "103001", and JSON or format errors give
     * "102000". A throwable that matches no branch keeps the default code.
     */
    public void reportNetworkError(int code, String url, boolean success, Throwable throwable, int status) {
        String resultCode = "101" + code;
        boolean shouldReport = true;
        if (throwable != null) {
            // SocketTimeoutException extends InterruptedIOException, so it is tested here first
            // and reported instead of being dropped as an interrupt.
            if(throwable instanceof SocketTimeoutException) {
                resultCode = "103000";
            }
            else if(throwable instanceof UnknownHostException) {
                resultCode = "103001";
            }
            else if(throwable instanceof ConnectException) {
                resultCode = "103000";
            }
            else if(throwable instanceof JSONException) {
                resultCode = "102000";
            }
            else if(throwable instanceof HttpFormatException) {
                resultCode = "102000";
            }
            else {
                // SSLHandshakeException is a subclass of SSLException, so it must be tested first
                // to get its own code.
                if(throwable instanceof SSLHandshakeException) {
                    resultCode = "104000.1";
                }
                else if(throwable instanceof SSLException) {
                    resultCode = "104000.2";
                }
                else {
                    // interrupted requests are not reported
                    if(throwable instanceof InterruptedIOException) {
                        shouldReport = false;
                    }
                    else {
                        if(throwable instanceof InterruptedException) {
                            shouldReport = false;
                        }
                        else {
                            // Tested after its subclasses above, so only IOExceptions not already
                            // matched get "104000".
                            if(throwable instanceof IOException) {
                                resultCode = "104000";
                            }
                        }
                    }
                }
            }
        }

        if (shouldReport) {
            this.sendSessionReport(-1, resultCode, "", url, success, code, status, throwable);
        }
    }

    /**
     * A timeout maps to "203000" and HttpFormatException to "202000". Anything else, or no
     * throwable at all, gives "201" followed by errorCode, so 503 gives "201503". errorCode is
     * also sent as hc.
     */
    public void reportHttpError(String host, int status, int errorCode, String errorMessage, Throwable throwable) {
        if (throwable != null) {
            if(throwable instanceof SocketTimeoutException) {
                this.sendHttpErrorReport(host, status, -1, "203000", errorMessage, 1, errorCode);
                return;
            }

            if(throwable instanceof HttpFormatException) {
                this.sendHttpErrorReport(host, status, -1, "202000", errorMessage, 1, errorCode);
                return;
            }
            this.sendHttpErrorReport(host, status, -1, "201" + errorCode, errorMessage, 1, errorCode);
            return;
        }

        this.sendHttpErrorReport(host, status, -1, "201" + errorCode, errorMessage, 1, errorCode);
    }

    /**
     * Sends a stage 2, sid=4 report with defnCode as hc and no tid or du. The errorCode argument
     * becomes f, the static errorCode becomes a, status becomes b, the player type is fixed at 6
     * and the type is 1.
     */
    private void sendHttpErrorReport(String host, int status, int errorCode, String errorSubCode, String errorMessage, int cdIpP2p, int defnCode) {
        StringBuffer params = new StringBuffer();
        params.append("&sid=4");
        params.append("&uuid=");
        params.append(AppInfo2.getUuid());
        params.append("&hc=");
        params.append(defnCode);
        if(!TextUtils.isEmpty(errorMessage)) {
            params.append("&errorMsg=");
            params.append(errorMessage);
        }
        this.requestSender.setUseAltVersion(BuildFlags.useAltVersion);
        this.requestSender.sendReport(2, errorCode, this.channelType, errorSubCode, params.toString(), cdIpP2p, PlaybackReporter.errorCode, status, "", host, false, 6, 1);
    }

    /**
     * silent suppresses the timeout and the generic "201"+code reports, but a format error
     * ("202000") is sent anyway. Every branch goes through the reported gate.
     */
    public void reportLoadError(int code, String host, Throwable throwable, boolean silent, RequestRecord request) {
        if (request == null) {
            return;
        }
        if (throwable != null) {
            if(throwable instanceof SocketTimeoutException) {
                if (!silent) {
                    this.sendPlayReport(-1, "203000", 1, code, request.costMs);
                }
                return;
            }

            if(throwable instanceof HttpFormatException) {
                this.sendPlayReport(-1, "202000", 1, code, request.costMs);
                return;
            }
            if (!silent) {
                this.sendPlayReport(-1, "201" + code, 1, code, request.costMs);
            }
            return;
        }

        if (!silent) {
            this.sendPlayReport(-1, "201" + code, 1, code, request.costMs);
        }
    }

    /**
     * Sends "204000" with hc 200 and the request cost as du, subject to the reported gate.
     */
    public void reportUnknownError(String host, RequestRecord request) {
        if (request == null) {
            return;
        }
        this.sendPlayReport(-1, "204000", 1, 200, request.costMs);
    }

    /**
     * host is passed as the result code and content as the message. forceTrack false makes the
     * result 0.
     */
    public void reportRetried(String host, String content, int status, RequestRecord request) {
        ++this.retryCount;
        if (request == null) {
            return;
        }
        this.reportResponseWith(host, content, false, status, request);
    }

    /**
     * Uses the same code mapping as reportResponseWith, but through the ungated
     * sendAuthPlayReport. The message is kept only for "02.100001".
     */
    public void reportAuthResult(String url, PlayerAuthRouterEntity authEntity, int sourceMode, String result, String message, boolean p2p, int httpCode, RequestRecord request) {
        if (request == null) {
            return;
        }
        if (result.equals("02.100001")) {
            this.sendAuthPlayReport(url, authEntity, sourceMode, -1, "22.2000", message, p2p ? 1 : 0, httpCode, request.costMs);
        } else {
            if (result.equals("02.100003")) {
                this.sendAuthPlayReport(url, authEntity, sourceMode, -1, "204000", "", p2p ? 1 : 0, httpCode, request.costMs);
            } else {
                this.sendAuthPlayReport(url, authEntity, sourceMode, -1, result, "", p2p ? 1 : 0, httpCode, request.costMs);
            }
        }
    }

    /**
     * Sends an ungated auth success with f=0, result 1 and hc 200.
     */
    public void reportAuthSuccess(String url, PlayerAuthRouterEntity authEntity, int sourceMode, int ipP2p, RequestRecord request) {
        if (request == null) {
            return;
        }
        this.sendAuthPlayReport(url, authEntity, sourceMode, 0, "", "", 1, 200, request.costMs);
    }

    /**
     * Reports code "3.what.extra", for example what=2 and extra=7 give "3.2.7". reset is sent as
     * result 1 or 0.
     */
    public void sendAuthReport(PlayerAuthRouterEntity authEntity, PlayerRealUrlEntity realUrlEntity, int sourceMode, String url, int what, int extra, boolean reset) {
        this.sendAuthReport(authEntity, realUrlEntity, sourceMode, url, -1, "3." + what + "." + extra, reset ? 1 : 0);
    }
}
