/*
 * Implements the recommendation API by forwarding each call as a named action to a service reached
 * through DccSdkAidlClientManager. Each call is handed to DccInitHelper.runAfterInit along with a
 * label naming the action. Requests are serialized to JSON with Gson and sent through
 * invokeActionBlock. The reply is a Base64 string that is decoded and parsed into a
 * RecommendationsResponse. Results and failures reach the caller only through the ResultCallback,
 * while the cloud-config request sends only the configured region and ignores the reply.
 */
package app.recommendation;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.oplus.dcc.internal.base.DccException;
import com.oplus.dcc.internal.base.aidl.DccInitHelper;
import com.oplus.dcc.internal.base.aidl.DccSdkAidlClientManager;
import com.oplus.dcc.internal.biz.recommendation.model.RecommendationsRequest;
import com.oplus.dcc.internal.biz.recommendation.model.RecommendationsResponse;
import com.oplus.dcc.internal.common.utils.Base64Utils;
import com.oplus.dcc.internal.common.utils.AppLogger;

import org.json.JSONObject;

import app.config.AppConfig2;

import app.callback.ResultCallback;

public class RemoteRecommendationManager implements RecommendationApi {
    private static final String TAG = "RemoteRecommendationManager";
    private final AppConfig2 config;
    /**
     * Serializes request models into the JSON payload sent with each action.
     */
    private Gson gson;

    public RemoteRecommendationManager(AppConfig2 appConfig) {
        this.config = appConfig;
        this.gson = new Gson();
    }

    @Override
    public void requestCloudConfig(long delay) {
        AppLogger.info(TAG, "getRecommendationCloudConfig begin===");
        DccInitHelper.getInstance().runAfterInit(() -> fetchCloudConfig(), "getRecommendationCloudConfig");
    }

    private void fetchCloudConfig() {
        // When no service is available, the cloud-config request is skipped silently, whereas the
        // two recommendation calls report an error.
        if (DccSdkAidlClientManager.getInstance().getAidlService() != null) {
            try {
                // Sends {"region": ...} taken from AppConfig2; the returned string is not used.
                DccSdkAidlClientManager.getInstance().invokeActionBlock("getRecommendationCloudConfig",
                        new JSONObject().put("region", this.config.getRegion()).toString());
            } catch (Exception e) {
                AppLogger.error(TAG, "getRecommendationCloudConfig catch exception: " + e);
            }
        }
    }

    @Override
    public void loadRecommendations(@NonNull RecommendationsRequest request, @NonNull ResultCallback<RecommendationsResponse, DccException> callback) {
        DccInitHelper.getInstance().runAfterInit(() -> loadRecommendationsRemote(request, callback), "loadRecommendations");
    }

    @Override
    public void rankRecommendations(@NonNull RecommendationsRequest request, @NonNull ResultCallback<RecommendationsResponse, DccException> callback) {
        DccInitHelper.getInstance().runAfterInit(() -> rankRecommendationsRemote(request, callback), "rankRecommendations");
    }

    private void loadRecommendationsRemote(RecommendationsRequest request, ResultCallback<RecommendationsResponse, DccException> callback) {
        if (DccSdkAidlClientManager.getInstance().getAidlService() != null) {
            try {
                String json = DccSdkAidlClientManager.getInstance().invokeActionBlock("loadRecommendations", gson.toJson(request));
                // A null or empty reply, or a null callback, ends the call with neither onResult
                // nor onError invoked.
                if (!TextUtils.isEmpty(json) && callback != null) {
                    // The reply is Base64 text of the response JSON, so it must be decoded before
                    // JSONObject can parse it.
                    json = Base64Utils.decode(json);
                    RecommendationsResponse response = new RecommendationsResponse.Builder(new JSONObject(json)).build();
                    callback.onResult(response);
                }
            } catch (Exception e) {
                // Failures from the remote call, the Base64 decoding or the JSON parsing all reach
                // the caller as onError wrapping the exception.
                AppLogger.logException(TAG, e);
                if (callback != null) callback.onError(new DccException(e));
            }
        } else {
            if (callback != null) {
                callback.onError(new DccException("Unable to find the service!"));
            }
        }
    }

    private void rankRecommendationsRemote(RecommendationsRequest request, ResultCallback<RecommendationsResponse, DccException> callback) {
        if (DccSdkAidlClientManager.getInstance().getAidlService() != null) {
            try {
                String json = DccSdkAidlClientManager.getInstance().invokeActionBlock("rankRecommendations", gson.toJson(request));
                if (callback != null) {
                    // Here, unlike loadRecommendations, a null or empty reply is reported to the
                    // callback as an error.
                    if (!TextUtils.isEmpty(json)) {
                        json = Base64Utils.decode(json);
                        RecommendationsResponse response = new RecommendationsResponse.Builder(new JSONObject(json)).build();
                        callback.onResult(response);
                    } else {
                        callback.onError(new DccException("get data fail."));
                    }
                }
            } catch (Exception e) {
                AppLogger.logException(TAG, e);
                if (callback != null) callback.onError(new DccException(e));
            }
        } else {
            if (callback != null) {
                callback.onError(new DccException("Unable to find the service!"));
            }
        }
    }
}
