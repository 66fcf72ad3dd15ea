/*
 * Fetches jump data for a media id from the server and later opens its target. requestJumpData
 * checks the auth state, records the requested mid and sends the request. The success path goes
 * through applyJumpData to parseJumpData, which stores the data, marks the mid as valid and
 * reports the button title. jumpToTarget reads that stored data and mid, so it acts only after a
 * successful parse.
 */
package com.cyvenor.ssp;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.rallerel.imgo.net.ApiEndpoints;
import com.rallerel.imgo.net.ImgoHttpCallBack;
import com.rallerel.imgo.util.AppJumpUtil;
import com.cyvenor.ssp.auth.AuthStateManager;
import com.cyvenor.ssp.bean.SspJumpBean;
import com.cyvenor.ssp.bean.config.ChannelConfig2;
import com.cyvenor.ssp.net.NetUrlBuilder;
import com.cyvenor.task.HttpTask;
import com.cyvenor.task.http.HttpParams;

public class JumpDataLoader {

    private static JumpDataLoader instance = null;

    public static JumpDataLoader getInstance() {
        if (instance == null) {
            synchronized (JumpDataLoader.class) {
                if (instance == null) {
                    instance = new JumpDataLoader();
                }
            }
        }
        return instance;
    }

    private String validMid;
    private String vcode;
    private String requestMid;
    private SspJumpBean.JumperData jumperData;

    public void requestJumpData(Context context, String mid, String vcode, MgtvJumpDataCallback callback) {
        ChannelConfig2 userConfig = AuthStateManager.getInstance().getUserConfig();

        // Any failed precondition reports false with an empty message and sends no request.
        if (userConfig == null || AuthStateManager.getInstance().getStatus() != 0 || TextUtils.isEmpty(mid)) {
            if (callback != null) {
                callback.onResult(false, "");
            }
            return;
        }

        this.vcode = vcode;
        // requestMid is shared by all requests, so a parse uses the mid of the most recent call,
        // not necessarily the mid of the request whose response arrived.
        this.requestMid = mid;
        HttpTask httpTask = new HttpTask(context);
        HttpParams params = NetUrlBuilder.buildParams(userConfig);
        params.put("vcode", vcode);
        params.put("mid", mid);
        httpTask.setWholeResponse(true)
                .setConnectTimeout(10000)
                .request(ApiEndpoints.vodJumpInfoUrl(),
                        params, new ImgoHttpCallBack<SspJumpBean>() {
                            @Override
                            public void failed(@Nullable SspJumpBean result, int errCode, int statusCode, @Nullable String errMsg, @Nullable Throwable e) {
                                super.failed(result, errCode, statusCode, errMsg, e);
                                if (callback != null) {
                                    // The message carries the HTTP status and error text; for
                                    // example, status 404 with a null message gives "ERR: 404
                                    // null".
                                    callback.onResult(false, "ERR: " + statusCode + " " + errMsg);
                                }
                            }

                            @Override
                            public void previewCallback(SspJumpBean bean) {
                            }

                            @Override
                            public void success(SspJumpBean obj) {
                                if (obj == null) {
                                    if (callback != null) {
                                        callback.onResult(false, "is null");
                                    }
                                } else {
                                    applyJumpData(JumpDataLoader.this, obj, callback);
                                }
                            }
                        });
    }

    private void parseJumpData(SspJumpBean obj, MgtvJumpDataCallback callback) {
        // Without a callback nothing is stored, so jumperData and validMid keep their previous
        // values.
        if (callback == null) {
            return;
        }
        try {
            if (obj == null || obj.data == null) {
                callback.onResult(false, "data is null");
            } else {
                // jumperData is kept even when both URLs turn out empty below. In that case
                // validMid is left unchanged, so jumpToTarget can open this data for the previous
                // valid mid.
                jumperData = obj.data;
                String url = jumperData.schemaUrl;
                String dUrl = jumperData.downloadUrl;
                if (TextUtils.isEmpty(url) && TextUtils.isEmpty(dUrl)) {
                    callback.onResult(false, "jump url is null");
                } else {
                    // The requested mid becomes validMid, and jumpToTarget compares its mid
                    // argument against it.
                    validMid = requestMid;
                    callback.onResult(true, obj.data.btnTitle);
                }
            }
        } catch (Exception e) {
            // An exception, including one thrown by the callback, is only printed, so the callback
            // may never be told of the outcome.
            e.printStackTrace();
        }
    }

    /**
     * Static entry used by the response handler to reach the private parse on the given loader.
     */
    public static void applyJumpData(JumpDataLoader loader, SspJumpBean obj, MgtvJumpDataCallback callback) {
        loader.parseJumpData(obj, callback);
    }

    public void jumpToTarget(Context context, String mid, String simpleJson) {
        if (jumperData == null) {
            return;
        }
        // An empty mid qualifies only when no valid mid is set; otherwise the mid must equal
        // validMid. For example, a validMid of "m1" lets "m1" through and blocks "m2", and a null
        // validMid lets "" through.
        boolean qualified = TextUtils.isEmpty(mid) ? TextUtils.isEmpty(validMid) : mid.equals(validMid);
        if (!qualified) {
            return;
        }
        AppJumpUtil.jumpWithStats(context,
                jumperData.getTargetUrl(),
                jumperData.downloadUrl,
                jumperData.schemaHint,
                "v_play", validMid, simpleJson);
    }
}
