/*
 * Fetches an IpdxBean (exptime, geocode, ip, id, code, message) from a configured URL, keeps it in
 * memory, and reports failures to configured error URLs. saveConfig supplies the endpoint, the
 * error URL templates and a safety margin, and persists the endpoint and margin to shared
 * preferences. requestIpdx does nothing when the feature is off, a request is pending, or the
 * cached bean is still fresh. Otherwise the callback's onComplete sorts each response into
 * onSuccess or onError, both of which call saveBean to clear the pending flag. onError also fires
 * the error trackers.
 */
package com.teltenix.thirdparty;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renvivel.mgutil.DeviceInfo2;
import com.renvivel.mgutil.SourceKitLogger;
import com.renvivel.mgutil.StringUtils2;
import com.renvivel.mgutil.XxteaCipher;
import com.renvivel.netlib.base.FzHttpResponseObject;
import com.renvivel.netlib.base.HeaderMap2;
import com.renvivel.netlib.base.JsonCallback;
import com.renvivel.netlib.base.NetworkResponse;
import com.renvivel.netlib.json.JsonBean;
import com.renvivel.netlib.request.RequestConfig;
import com.renvivel.netlib.request.RequestFacade;
import com.teltenix.common.AdDeviceInfo;
import com.teltenix.net.AdNetManager;
import com.teltenix.platform.SdkConfigManager;
import com.teltenix.report.EventDispatcher;

import java.io.Serializable;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

public class IpdxManager {
    /**
     * Process-wide instance, created lazily by getInstance.
     */
    private static IpdxManager instance;
    private Context context;
    private String url = null;
    /**
     * Error tracker URL templates. Unlike url and saferDuration they are kept only in memory, so
     * they are null after a restart until saveConfig runs again.
     */
    private List<String> errorUrls = null;
    /**
     * Seconds cut from the bean's lifetime when judging freshness. The value -1 means unknown and
     * makes isCacheValid reload it from preferences.
     */
    private long saferDuration = -1;
    /**
     * Stops requestIpdx from starting a second request while one is pending; only saveBean clears
     * it.
     */
    private boolean requesting = false;
    public IpdxBean ipdxBean;

    public IpdxManager(Context context) {
        this.context = context;
    }

    /**
     * Returns false when there is no bean. Otherwise it loads url and the margin from preferences
     * if either is unset, and treats the bean as fresh forever while the margin stays -1. Else now
     * plus the margin must not pass exptime. Example: now 1000 s, margin 60, exptime 1100 gives
     * 1060 <= 1100, so the bean is fresh; exptime 1050 forces a new request.
     */
    private boolean isCacheValid() {
        if (ipdxBean == null) {
            return false;
        }
        if (url == null || saferDuration == -1) {
            if (context != null) {
                SharedPreferences sharedPreferences = context.getSharedPreferences("com_teltenix_android", Context.MODE_PRIVATE);
                url = sharedPreferences.getString("mgmi_ipdx_url", "");
                saferDuration = sharedPreferences.getLong("mgmi_ipdx_safer_duration", -1);
            }
        }
        if (url == null || saferDuration == -1) {
            return true;
        }
        // Converted to seconds before being compared with exptime.
        long currentTimeStamp = System.currentTimeMillis() / 1000;
        return currentTimeStamp + saferDuration <= ipdxBean.exptime;
    }

    /**
     * Double-checked creation that stores the application context, so the singleton holds no
     * Activity. The context passed on later calls is ignored.
     */
    public static IpdxManager getInstance(Context context) {
        if (instance == null) {
            synchronized (IpdxManager.class){
                if (instance == null) {
                    instance = new IpdxManager(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    /**
     * Must run before requestIpdx, which builds its RequestConfig from url. commit writes
     * synchronously; errorUrls is not persisted.
     */
    public void saveConfig(String url, List<String> errorUrls, int saferDuration) {
        this.url = url;
        this.errorUrls = errorUrls;
        this.saferDuration = saferDuration;
        if (context != null) {
            SharedPreferences sharedPreferences = context.getSharedPreferences("com_teltenix_android", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString("mgmi_ipdx_url", url);
            editor.putLong("mgmi_ipdx_safer_duration", saferDuration);
            editor.commit();
        }
    }

    public void requestIpdx()
    {
        //判断是否开启ipdx和请求成功未过期
        if (!SdkConfigManager.getInstance().isIpdxEnabled() || requesting || isCacheValid()) {
            return;
        }
        // Set before dispatch so that a call arriving meanwhile returns early. saveBean resets it
        // on both success and error.
        requesting = true;
        // The target is whatever url saveConfig or the preferences supplied. The request carries
        // an auver header and an Authentication token built from the ad UUID.
        final RequestConfig config = new RequestConfig(url).setTimeout(5000);
        config.addHeader("auver", "v1", HeaderMap2.HeaderKind.HEADER);
        String uuid = AdDeviceInfo.getAdUuid();
        config.addHeader("Authentication", generateAuthToken(context, uuid), HeaderMap2.HeaderKind.HEADER);
        RequestFacade.dispatch(context, config, new JsonCallback<IpdxBean>() {
            @Override
            public void onSuccess(@NonNull IpdxBean ipdxBean) {
                SourceKitLogger.d("IpdxManager", "success");
                // Stores the bean even when its code is -1, so such a reply counts as cached until
                // it expires.
                saveBean(ipdxBean);
                if (ipdxBean.code == -1) {
                    sendErrorTrackers(901004, ipdxBean.message);
                }
            }

            @Override
            public void onError(int errorCode, int subCode, @Nullable String responseBody, @Nullable Throwable error, String url) {
                SourceKitLogger.d("IpdxManager", "error " + errorCode);
                // Passing null keeps any earlier bean and only clears the pending flag.
                saveBean(null);
                sendErrorTrackers(errorCode, responseBody);
            }

            @Override
            public void onComplete(NetworkResponse<IpdxBean> response) {
                // -1 stands for no status; in the error paths it yields 900999.
                int httpStatusCode = -1;
                if (response != null) {
                    httpStatusCode = response.getStatusCode();
                }
                Exception error = response.getError();
                FzHttpResponseObject fzHttpResponseObject = response.getResponse();
                if (error == null && fzHttpResponseObject != null) {
                    if (fzHttpResponseObject.getCode() == 200 || (httpStatusCode == 200 && fzHttpResponseObject.getCode() == 0)) {
                        try {
                            IpdxBean ipdxBean = (IpdxBean) parseResponse(fzHttpResponseObject);
                            this.onSuccess(ipdxBean);
                        } catch (Exception e) {
                            onError(901003,fzHttpResponseObject.getCode(),"http respont ok but process data error"+ fzHttpResponseObject.getCode(),e, IpdxManager.this.url);
                        }
                    } else {
                        if (httpStatusCode != 200) {
                            onError(901000 + httpStatusCode,fzHttpResponseObject.getCode(), "httpStatus is not 200:" + httpStatusCode, error,IpdxManager.this.url);
                        } else {
                            onError(901000 + fzHttpResponseObject.getCode(),fzHttpResponseObject.getCode(), "http respont code not 0 or 200:" + fzHttpResponseObject.getCode(), error,IpdxManager.this.url);
                        }
                    }
                } else {
                    if ( error != null) {
                        if (error instanceof SocketTimeoutException) {
                            onError(901002,901002,error.getMessage(), error,IpdxManager.this.url);
                        } else if (error instanceof SocketException){
                            onError(901002,901002,error.getMessage(), error,IpdxManager.this.url);
                        } else {
                            onError(901000 + httpStatusCode,901000 + httpStatusCode,error.getMessage(), error,IpdxManager.this.url);
                        }
                        // Keeps the generic branch below from reporting the same failure a second
                        // time.
                        return;
                    }
                    // Reached when there was no exception but also no response object.
                    onError(901000 + httpStatusCode, 901000 + httpStatusCode, "http respont code not 0 or 200:" + httpStatusCode, error,IpdxManager.this.url);
                }
            }
        });
    }

    /**
     *生成认证token
     */
    public String generateAuthToken(Context context,String uuid) {
        // Builds md5(IMEI) + "^" + current Unix seconds, e.g. "<md5>^1000", and encrypts it with
        // XxteaCipher keyed by uuid. Any exception leaves the empty token, which is still sent as
        // the header.
        String token = "";
        try {
            // 组装加密数据
            String imei = DeviceInfo2.getImei(context);
            String md5 = StringUtils2.md5(imei);
            String timestamp = String.valueOf(System.currentTimeMillis()/1000);
            String raw = md5 + "^" + timestamp;
            token = XxteaCipher.encryptToEncodedString(raw, uuid);
        } catch (Exception e) {
            SourceKitLogger.d("mgmi","generateAuthenticationtoken error");
        }
        return token;
    }

    /**
     * Ends the pending state; a null argument never overwrites a stored bean.
     */
    private void saveBean(IpdxBean ipdxBean) {
        if (ipdxBean != null) {
            this.ipdxBean = ipdxBean;
        }
        requesting = false;
    }

    /**
     * Response body. isCacheValid compares exptime with Unix seconds, and a code of -1 triggers a
     * 901004 error report.
     */
    public static class IpdxBean implements JsonBean, Serializable {
        public int exptime;
        public String geocode;
        public String ip;
        public String id;
        public int code;
        public String message;
    }

    /**
     * Fills each template by replacing [ERRORCODE] and, when a message exists, [ERRORMSG]; e.g.
     * "e?c=[ERRORCODE]" with 901404 becomes "e?c=901404". Nothing is sent without a dispatcher or
     * templates. With a null message the [ERRORMSG] token stays as written.
     */
    private void sendErrorTrackers(int errorCode, String errorMsg) {
        EventDispatcher dispatcher = AdNetManager.getInstance().getRequestClient();
        if (dispatcher != null) {
            if (errorUrls != null && errorUrls.size() > 0) {
                List<String> reportUrls = new ArrayList<>();
                for(String url : errorUrls) {
                    String newUrl = url.replace("[ERRORCODE]",String.valueOf(errorCode));
                    if (errorMsg != null) {
                        newUrl = newUrl.replace("[ERRORMSG]", errorMsg);
                    }
                    reportUrls.add(newUrl);
                }
                dispatcher.onUrlsEvent(reportUrls);
            }
        }
    }

}
