/*
 * Starts a remote (projection) play of a video request on a target ip and delivers a playable URL
 * to an FSRemotePlayCallback. remotePlay checks the request and the ip, binds the ip through
 * Transfer, then asks RemoteVideoHandler for an infohash, with this object as the callback. When
 * the infohash arrives, a CDN URL is fetched over HTTP; if that fails, a URL is taken from
 * Transfer instead. mFsVideoReqData, mRepData and mIsReported hold the current request, so
 * projectReport sends at most one projection report per request, whichever outcome comes first,
 * and release clears the callback so later results are dropped.
 */
package com.milavia.xm.remoteplay;

import android.content.Context;
import android.text.TextUtils;

import app.player.ObrilorSdk;

import app.obrilor.sdk.ObrilorLog;

import com.milavia.xm.FSVideoReqData;
import com.obrilor.http.FSHttp;
import com.obrilor.http.FSHttpParams;
import com.obrilor.http.FsTemplateHttpHandler;
import com.obrilor.http.OnComCallback;
import com.obrilor.playsdk.constant.FSError;
import com.obrilor.playsdk.constant.FSPlayerConstants;
import com.obrilor.playsdk.constant.ObrilorConstants;
import com.obrilor.playsdk.util.FSPlayPreference;
import com.obrilor.video.config.FSDasConfig;
import com.obrilor.video.das.FSDas;
import com.obrilor.video.logger.FSLogcat;
import com.obrilor.video.mobile.entity.FsRemoteCdnResponse;

import common.CommonParams;

import play.request.PlayRequests;

import remote.play.RemoteVideoHandler;
import remote.play.StringCallback;

import stats.StatEvents;

import transfer.Transfer;

/**
 * The infohash answers come back to this same instance, which still holds the request they belong
 * to.
 */
public class FSRemotePlayer implements RemoteVideoHandler.InfoHashCallback {
    /**
     * The request being played. It is replaced by each remotePlay that gets past parameter checks,
     * and it is read by both callbacks and by projectReport.
     */
    public FSVideoReqData mFsVideoReqData;
    /**
     * The time field is the start mark for the spend value in projectReport and is reset by each
     * remotePlay.
     */
    public StatEvents.TimeHolder mRepData = new StatEvents.TimeHolder();
    public FSRemotePlayCallback mRemotePlayCallBack;
    public RemoteVideoHandler mVideoGetter;

    public final String TAG = "[" + FSRemotePlayer.class.getSimpleName() + "]";
    public Context mCtx;

    /**
     * ctx must be non-null. A null ctx makes the constructor throw a checked Exception without
     * declaring it, through sneakyThrow.
     */
    public FSRemotePlayer(Context ctx, FSRemotePlayCallback cb){
        mFsVideoReqData = new FSVideoReqData();
        mVideoGetter = new RemoteVideoHandler();
        mCtx = ctx;
        ObrilorSdk.startP2pService(ctx);
        mRemotePlayCallBack = cb;
        if (mCtx == null) {
            // sneakyThrow throws by itself; the throw keyword only tells the compiler that this
            // path ends here.
            throw sneakyThrow(new Exception("param ctx must not be null"));
        }
    }

    /**
     * Asks the server for a CDN URL for the infohash and calls exactly one of the callback's
     * methods on each path: onSuccess with the first URL, or onFail.
     */
    private void getRemoteCdnUrl(FSVideoReqData data, String infohash, final StringCallback callBack) {
        FSHttpParams httpParams = FSHttpParams.newParams();
        httpParams.put("ce_code", data.getCeCode());
        httpParams.put("infohash", infohash);
        httpParams.put("is_project", "1");
        httpParams.put("uid", data.getUid());
        // ctime is the current time in milliseconds, sent as decimal text.
        httpParams.put("ctime", "" + System.currentTimeMillis());
        httpParams.put(CommonParams.getInstance().toParams());

        try {
            FSDas.getInstance().get(PlayRequests.EMPTY_REQUEST, httpParams, 8000, new FsTemplateHttpHandler<FsRemoteCdnResponse>(new OnComCallback<FsRemoteCdnResponse>() {
                @Override
                public void onSuccess(FsRemoteCdnResponse entity) {
                    // Only the first entry is used. A null entity, a null or empty list, or an
                    // empty first URL all count as failure, so a list whose first URL is empty
                    // fails even when a later entry has one.
                    if (entity == null || entity.getCdn_urls() == null || entity.getCdn_urls().size() <= 0 || TextUtils.isEmpty(entity.getCdn_urls().get(0).getUrl())) {
                        callBack.onFail();
                        return;
                    }

                    callBack.onSuccess(entity.getCdn_urls().get(0).getUrl());
                }

                @Override
                public void onFail(int code, String msg) {
                    callBack.onFail();
                }
            }, FsRemoteCdnResponse.class));
        } catch (Exception e) {
            // Exceptions thrown while sending the request are treated like an HTTP failure, so the
            // caller still reaches its fallback.
            callBack.onFail();
        }
    }


    /**
     * Set by the first report of a request and cleared by remotePlay, so later outcomes of the
     * same request do not report again.
     */
    public boolean mIsReported = false;
    /**
     * projection report,  state = 0 means positive report; state ＝ -100 means negative report
     *
     * @param state 0 or -100
     */
    private void projectReport(String uniqueId, int state, FSError error) {
        // The first outcome wins; for example, after a success report, a later failure callback
        // for the same request is ignored.
        if(mIsReported){
            return;
        }
        if (mFsVideoReqData == null) return;
        mIsReported = true;
        // Empty when no definition is selected; otherwise the int definition as decimal text.
        String definition = "";
        if (null != mFsVideoReqData.getSelectedDefinition()) {
            definition += mFsVideoReqData.getSelectedDefinition().getIntDefinition();
        }
        String cmCode = "";
        String ceCode = "";
        String uniqueID = "";
        // Short videos report type 2 with the unique id. Other videos report type 1 with the cm
        // and ce codes. The unused ids are sent as empty strings.
        int videoType = 1;
        if (mFsVideoReqData.isShortVideo()) {
            videoType = 2;
            uniqueID = mFsVideoReqData.getUniqueID();
        } else {
            cmCode = mFsVideoReqData.getCmCode();
            ceCode = mFsVideoReqData.getCeCode();
            videoType = 1;
        }
        // For example, a start mark of 10000 and a report at 12500 give a spend of 2500 ms.
        long spend = System.currentTimeMillis() - mRepData.time;

        long sdkP2pSpend = 0;
        // error must be non-null; every call in this class passes one, using an SUCCESS error for
        // the positive case.
        StatEvents.reportProjection(cmCode, ceCode, uniqueID, uniqueId, definition, state,spend, sdkP2pSpend, videoType, mFsVideoReqData.getUid(), mVideoGetter.getVipLevel(), error.getErrorCode() + "", error.getHttpCode() + "", error.getErrorMessage() );
    }

    /**
     * Checks run in a fixed order, and the first that fails calls onFailed and returns. Failures
     * before the ip bind send no projection report, because mIsReported and the start mark are not
     * yet reset for this request.
     */
    public void remotePlay(FSVideoReqData fsVideoReqData, String ip) {
        ObrilorLog.logInfo("[FSRemotePlayer] remotePlay start : fsVideoReqData = " + fsVideoReqData.toString());
        FSPlayerConstants.LAST_PLAY_REQUEST_TIME = System.currentTimeMillis();
        // With no callback there is nobody to tell, so the call is only logged.
        if (mRemotePlayCallBack == null) {
            ObrilorLog.logErrorText("[" + FSRemotePlayer.class.getSimpleName() + "]RemotePlayCallBack can not be null");
            return;
        }

        // Drops any proxy left by a previous play. Exceptions are only printed, so the new play
        // goes on.
        try {
            Transfer.getInstance().releaseProxy();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Only null is rejected here; an empty uid passes this check.
        if (fsVideoReqData.getUid() == null) {//设置uid不能为空
            FSLogcat.e(TAG, "uid为空，请传入");
            FSError error = new FSError(FSError.ERROR_REMOTE_PLAY_UID_NULL, "Uid is null");
            mRemotePlayCallBack.onFailed(error);
            ObrilorLog.logError(error);
            return;
        }

        if (TextUtils.isEmpty(ip)) {
            FSError error = new FSError(FSError.ERROR_IP_NULL, "The ip is null");
            mRemotePlayCallBack.onFailed(error);
            ObrilorLog.logError(error);
            return;
        }

        if (TextUtils.isEmpty(fsVideoReqData.getCmCode())) {
            FSError error = new FSError(FSError.ERROR_REMOTE_PLAY_PARAMETER_CMCODE_NULL, "cm_code can not be null");
            mRemotePlayCallBack.onFailed(error);
            ObrilorLog.logError(error);
            return;
        }
        if (TextUtils.isEmpty(fsVideoReqData.getCeCode())) {
            FSError error = new FSError(FSError.ERROR_REMOTE_PLAY_PARAMETER_CECODE_NULL, "ce_code can not be null");
            mRemotePlayCallBack.onFailed(error);
            ObrilorLog.logError(error);
            return;
        }

        // set user-agent
        FSHttp.defaultHttpClient().setUserAgent(FSDasConfig.getUserAgent(mCtx.getApplicationContext(), "aphone"));
        /**
         * check param FSVideoReqData is null or values in FSVideoReqData is null
         */
        if (!FSVideoReqData.isValid(fsVideoReqData)) {
            FSError error = new FSError(FSError.ERROR_REMOTE_PLAY_PARAMETER_NULL, "FSVideoReqData is null or values in FSVideoReqData is null");
            mRemotePlayCallBack.onFailed(error);
            ObrilorLog.logError(error);
            return;
        }

        // The play request statistic is sent only once every parameter check has passed.
        StatEvents.reportPlayRequest(fsVideoReqData.getCmCode(), fsVideoReqData.getCeCode(), 1, "", 1 + "");

        // Starts at -1 so that an exception from getTaskIndex counts as a bind failure; any
        // non-zero result fails.
        int result = -1;
        try {
            result = Transfer.getInstance().getTaskIndex(ip);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // check result of getTaskIndex
        if (result != 0) {
            FSError error = new FSError(FSError.ERROR_BIND_IP_FAIL, "Remote play fail:bind ip fail!");
            mRemotePlayCallBack.onFailed(error);
            // The failed request becomes the current one so that this report describes it.
            mFsVideoReqData = fsVideoReqData;
            // The flag must be cleared because an earlier request may already have reported; the
            // spend sent here is close to zero.
            mIsReported = false;
            mRepData.time = System.currentTimeMillis();
            projectReport("", -100, error);
            ObrilorLog.logError(error);
            return;
        }

        // countPlayerError is a public counter, and H.265 TS support is switched off once it
        // exceeds 3, that is, from the fourth error on.
        if (countPlayerError > 3) {
            // too many player errors: disable H.265
            ObrilorConstants.SUPPORT_H265_TS = false;
            FSPlayPreference.a().a(FSPlayPreference.PreferenceID.PREF_SUPPORT_HLS, false);
        }

        mFsVideoReqData = fsVideoReqData;
        // Marks the caller's own request object as a remote play.
        mFsVideoReqData.setRemotePlay(true);
        // From here on, every outcome of this request sends one report.
        mIsReported = false;
        mRepData.time = System.currentTimeMillis();

        // This check runs after the state reset, so its failure report describes this request.
        if (TextUtils.isEmpty(ObrilorConstants.SDK_TOKEN)) {
            FSError error = new FSError(FSError.ERROR_TOKEN_NULL,
                    "Token is null ："
                            + "SDK init incomplete or SDK init Failed !");
            mRemotePlayCallBack.onFailed(error);
            projectReport("", -100, error);
            ObrilorLog.logError(error);
            return;
        }

        try {
            // The result arrives later through onGetInfoHashSuccess or onGetInfoHashFail.
            mVideoGetter.requestPlayInfo(mFsVideoReqData, this);
        } catch (Exception e) {
            e.printStackTrace();
            FSError error = new FSError(FSError.ERROR_REMOTE_PLAY_REQUEST_MEDIA_PATH_EXCEPTION, "Request media path failed. Maybe param of request network is illegal . Method requestMediaPath() thorw excepiton :" + e.toString());
            mRemotePlayCallBack.onFailed(error);
            projectReport("", -100, error);
            ObrilorLog.logError(error);
        }
    }

    /**
     * Once the callback is null, remotePlay returns early and the URL callbacks are dropped.
     * onGetInfoHashSuccess skips the callback when the infohash is empty.
     */
    public void release() {
        // mIsReported is left as it is, so a pending request can still report once.
        mRemotePlayCallBack = null;
        Transfer.getInstance().releaseProxy();
    }

    public int countPlayerError = 0;

    @Override
    public void onGetInfoHashFail(String uniqueId,FSError error) {
        // The report below is sent even when the callback has been released.
        FSLogcat.d(TAG, "[onGetInfoHashFail] uniqueId is " + uniqueId + " msg is " + error + " mIsReported " + mIsReported);
        if (mRemotePlayCallBack != null) {
            ObrilorLog.logError(error);
            mRemotePlayCallBack.onFailed(error);
        }
        projectReport("", -100, error);
    }

    @Override
    public void onGetInfoHashSuccess(String ceCode, final String infohash, final String codec) {
        if (TextUtils.isEmpty(infohash)) {
            FSError error = new FSError(FSError.ERROR_REMOTE_PLAY_ON_RECEIVE_PLAY_URL_INFOHASH_NULL, "p2p return error info :infohash is null");
            if (mRemotePlayCallBack != null) {
                mRemotePlayCallBack.onFailed(error);
            }
            projectReport("", -100, error);
            ObrilorLog.logError(error);
            return;
        }

        // Drops answers whose ceCode does not match the unique id of the current request, for
        // example a late answer for a previous episode. Nothing is reported, so the current
        // request can still report.
        if (!TextUtils.equals(ceCode, mFsVideoReqData.getUniqueID())) {
            FSLogcat.d(TAG + "onGetInfoHashSuccess() is not same episode, don't process ! ce_code=" + ceCode + ", temp=" + mFsVideoReqData.getCeCode());
            return;
        }

        // A CDN URL is preferred; Transfer builds a URL only when the CDN request fails.
        getRemoteCdnUrl(mFsVideoReqData, infohash,  new StringCallback() {
            @Override
            public void onSuccess(String url) {
                // The statistic is sent first, then the URL is handed over, then the success
                // report goes out with the infohash as the unique id.
                StatEvents.reportCpRequest(mFsVideoReqData.getCmCode(), mFsVideoReqData.getCeCode(), "", 1, "1");

                if (mRemotePlayCallBack != null) {
                    mRemotePlayCallBack.onReceiveUrl(url);
                }

                projectReport(infohash, 0, new FSError(FSError.SUCCESS, ""));
            }

            @Override
            public void onFail() {
                // After release the fallback is skipped, and no report is sent on this path.
                if (mRemotePlayCallBack == null) {
                    return;
                }

                // The fallback URL depends on both the infohash and the codec from the infohash
                // answer.
                String url = Transfer.getInstance().getRemoteUrl(infohash, codec);
                if (TextUtils.isEmpty(url)) {
                    FSError error = new FSError(FSError.ERROR_REMOTE_PLAY_URL_IS_NULL, "Get remote play url null");
                    mRemotePlayCallBack.onFailed(error);
                    projectReport(infohash, -100, error);
                    ObrilorLog.logError(error);
                    return;
                }

                StatEvents.reportCpRequest(mFsVideoReqData.getCmCode(), mFsVideoReqData.getCeCode(), "", 1, "1");
                ObrilorLog.logInfo("[FSRemotePlayer] SDK get remote play url success");
                mRemotePlayCallBack.onReceiveUrl(url);
                projectReport(infohash, 0, new FSError(FSError.SUCCESS, ""));
            }
        });
    }

    // rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // At the call site T is inferred as RuntimeException and the generic cast is erased, so
        // any Throwable passes through without a throws clause.
        throw (T) thrown;
    }
}
