/*
 * Requests a video's source list from the server endpoint built by buildSourceUrl and loads it
 * into the shared DlnaState. requestSource builds signed parameters and sends them. Both a success
 * response and a business-error failure are passed to applyAuthData, which has DlnaState sort and
 * select entries and replaces the video domains. The callbacks then report stage 1 when entries
 * exist, or an error code chosen from the reject code, the user status, the error type and the
 * HTTP error code. The reject code "100016" is checked before any entry is stored.
 */
package com.cyvenor.thirdsdk.dlna.source;

import android.content.Context;
import android.text.TextUtils;

import com.rallerel.imgo.log.Logger2;
import com.rallerel.imgo.net.DomainUrls;
import com.rallerel.imgo.net.ImgoHttpCallBack;
import com.cyvenor.downloader.net.ImgoHttpParams;
import com.rallerel.imgo.net.entity.PlayerAuthDataEntity;
import com.rallerel.imgo.util.AppInfo2;
import com.rallerel.imgo.util.CollectionUtil;
import com.rallerel.imgo.util.DateFormatter;
import com.rallerel.imgo.util.DigestUtil;
import com.cyvenor.task.HttpTask;
import com.cyvenor.thirdsdk.dlna.DlnaState;
import com.cyvenor.thirdsdk.dlna.callback.DlnaStageListener;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.UUID;

public class SourceFetcher {
    private static final String TAG = "a";
    private HttpTask httpClient;
    private DlnaStageListener listener;
    private DlnaState state;
    private ImgoHttpParams params;
    private String videoId;
    /**
     * Always "0"; it is sent as a parameter and is also part of the signed string.
     */
    private String fileSourceType;
    private boolean isBusy;
    private String deviceId;
    private String platformId;


    public SourceFetcher(DlnaState state, Context context) {
        this.state = state;
        this.httpClient = new HttpTask(context);
        this.deviceId = AppInfo2.getDeviceId();
        this.platformId = AppInfo2.getPlatformId();
    }

    public void setListener(DlnaStageListener listener) {
        this.listener = listener;
    }

    public void requestSource(String vid, int definition) {
        // An empty vid returns quietly, so the listener gets neither a stage nor an error.
        if (TextUtils.isEmpty(vid) || httpClient == null) {
            return;
        }
        isBusy = false;
        fileSourceType = "0";
        params = new ImgoHttpParams();
        this.videoId = vid;
        // A random UUID and the current time are sent as c and t and also go into the signed
        // string, so each request carries a new signature.
        String rbyte = UUID.randomUUID().toString();
        String dateStamp = DateFormatter.formatNow(new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA));
        // Nonce, cxid, timestamp, algorithm name, sign key, video id, definition and file source
        // type are joined in this order; its SHA-256 hex is sent as s, so changing the order or
        // any signed value changes s.
        String singStr = rbyte + AppInfo2.getCxid() + dateStamp + "sha256" + AppInfo2.getSignKey() + vid + definition +
                fileSourceType;
        String sign = DigestUtil.sha256Hex(singStr);
        params.put("c", rbyte);
        params.put("t", dateStamp);
        params.put("fileSourceType", fileSourceType);
        params.put("definition", definition);
        params.put("s", sign);
        params.put("encrypted", "1");
        params.put("cxid", AppInfo2.getCxid());
        params.put("id", vid);
        params.put("st", "sha256");
        params.put("openid", AppInfo2.getOpenId());
        // Channel token and pay support are sent only when non-empty.
        if (!TextUtils.isEmpty(AppInfo2.getChannelToken())) {
            params.put("ch_token", AppInfo2.getChannelToken());
        }
        params.put("rtype", AppInfo2.getRtype());
        // api地址
        String urlR = buildSourceUrl();
        params.put("src", AppInfo2.isIntelMgtv() ? "intelmgtv" : "mgtv");

        if (!TextUtils.isEmpty(AppInfo2.getPaySupport())) {
            params.put("paySupport", AppInfo2.getPaySupport());
        }
        // the params hold the signature and tokens, so only non-secret values are logged
        Logger2.verbose(TAG, "getSource-HttpParams：id=" + vid + ", definition=" + definition, true);
        requestHttp(urlR);
    }

    /**
     * http请求
     *
     * @param url
     */
    private void requestHttp(String url) {
        // Reads the params field that requestSource just built, so it must be called after them;
        // the connect timeout is 5 seconds.
        httpClient.setConnectTimeout(5000).request(url, params, new ImgoHttpCallBack<PlayerAuthDataEntity>() {

            @Override
            public void success(PlayerAuthDataEntity resultData) {
                String pErrcode = null;
                // A null body gives a null error code, which isRejectCode treats as no reject.
                if (resultData != null) {
                    pErrcode = resultData.playableErrCode;
                }
                if (checkRejectCode(SourceFetcher.this, pErrcode)) {
                    if (listener != null) {
                        listener.onError("100016");
                    }
                    return;
                }
                applyAuthData(resultData);
                if (CollectionUtil.isEmpty(state.entries)) {
                    if (listener != null) {
                        listener.onError("070705");
                    }
                    return;
                } else {
                    // An hdcp value of 1 reports "070707" instead of stage 1, although the entries
                    // are already stored in state.
                    if (resultData != null && resultData.hdcp == 1) {
                        Logger2.debug(TAG, "resultData.hdcp == 1", true);
                        if (listener != null)
                            listener.onError("070707");
                        return;
                    } else {
                        if (listener != null) {
                            listener.onStage(1);
                        }
                    }
                    return;
                }
            }

            @Override
            public void previewCache(PlayerAuthDataEntity o) {

            }

            @Override
            public void failed(PlayerAuthDataEntity resultData, int httpStatus, int errorCode, String
                    errorMessage, Throwable e) {
                super.failed(resultData, httpStatus, errorCode, errorMessage, e);
                String pErrcode = null;
                // A user status other than "00000" reports "070706" before reject codes are
                // checked; with no listener set, the code goes on to the later checks.
                if (resultData != null && resultData.user != null) {
                    if (!"00000".equalsIgnoreCase(resultData.user.pstatus) && listener != null) {
                        listener.onError("070706");
                        return;
                    }
                }

                if (resultData != null) {
                    pErrcode = resultData.playableErrCode;
                }
                // Checks both the HTTP error code, as a string, and the body's playable error code
                // for the reject value.
                if (checkRejectCode(SourceFetcher.this, "" + errorCode) || checkRejectCode(SourceFetcher.this,
                        pErrcode)) {
                    if (listener != null) {
                        listener.onError("100016");
                    }
                    return;
                }
                // Only business errors are handled further; other failures report "070705".
                if (getErrorType() != ImgoHttpCallBack.ErrorType.BUSINESS_ERROR) {
                    if (listener != null) {
                        listener.onError("070705");
                    }
                    return;
                }
                if (getErrorType() == ImgoHttpCallBack.ErrorType.BUSINESS_ERROR) {
                    // A business-error body can still carry sources; these are stored and lead to
                    // stage 1 just as on success.
                    applyAuthData(resultData);
                    // Error code 10023 reports "070704" even when sources were stored just before.
                    if (errorCode == 10023) {
                        if (listener != null) {
                            listener.onError("070704");
                        }
                        return;
                    }
                    if (!CollectionUtil.isEmpty(state.entries)) {
                        if (listener != null) {
                            listener.onStage(1);
                        }
                    } else {
                        if (checkRejectCode(SourceFetcher.this, "" + errorCode) || checkRejectCode(SourceFetcher
                                .this, pErrcode)) {
                            if (listener != null) {
                                listener.onError("100016");
                            }
                        } else {
                            if (listener != null) {
                                listener.onError("070705");
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * A static wrapper around the instance check; only the exact string "100016" counts as a
     * reject.
     */
    public static boolean checkRejectCode(SourceFetcher sourceFetcher, String errco) {
        return sourceFetcher.isRejectCode(errco);
    }

    private String buildSourceUrl() {
        return DomainUrls.cpBaseUrl() + "/union/video/source";
    }

    private boolean isRejectCode(String errcode) {
        return "100016".equals(errcode);
    }

    /**
     * apply the sources and video domains of the auth result to the state
     *
     * @param resultData
     */
    public void applyAuthData(PlayerAuthDataEntity resultData) {
        // A null result or empty lists leave state unchanged; sources are selected against
        // state.definition, which DlnaManager.play sets before requesting.
        if (resultData != null) {
            if (!CollectionUtil.isEmpty(resultData.shadowSources)) {
                state.updateEntries(state.definition, resultData.shadowSources);
            }

            if (!CollectionUtil.isEmpty(resultData.videoDomains)) {
                // The response's domains replace the old list; they are not merged with it.
                state.videoDomains = resultData.videoDomains;
            }
        }

    }

}
