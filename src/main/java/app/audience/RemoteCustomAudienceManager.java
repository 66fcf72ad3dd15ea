/*
 * Fulfils custom-audience requests by forwarding them to a bound remote service over AIDL.
 * requestCustomAudience moves the work onto a background executor. There, doRequest serializes the
 * request to JSON with Gson and makes a blocking "customAudience" action call. It then
 * Base64-decodes the returned text and parses it into a CustomAudienceResponse. Outcomes reach a
 * non-null callback as onResult, or as onError for a missing service, an empty reply or a thrown
 * exception.
 */
package app.audience;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.oplus.dcc.internal.base.DccException;
import com.oplus.dcc.internal.base.aidl.DccSdkAidlClientManager;
import com.oplus.dcc.internal.biz.audience.model.CustomAudienceRequest;
import com.oplus.dcc.internal.biz.audience.model.CustomAudienceResponse;
import com.oplus.dcc.internal.common.utils.AsyncExecutor;
import com.oplus.dcc.internal.common.utils.Base64Utils;
import com.oplus.dcc.internal.common.utils.AppLogger;

import app.config.AppConfig2;
import app.callback.ResultCallback;

public class RemoteCustomAudienceManager implements CustomAudienceApi {

    private static final String TAG = "RemoteCustomAudienceManager";
    private final AppConfig2 client;
    private Gson gson;

    public RemoteCustomAudienceManager(AppConfig2 client) {
        this.client = client;
        this.gson = new Gson();
    }

    @Override
    public void requestCustomAudience(@NonNull CustomAudienceRequest request, @NonNull ResultCallback<CustomAudienceResponse, DccException> callback) {

        // Runs off the caller's thread because invokeActionBlock blocks until the remote service
        // replies.
        AsyncExecutor.execute(() -> doRequest(request, callback));
    }

    private void doRequest(CustomAudienceRequest request, ResultCallback<CustomAudienceResponse, DccException> callback) {
        // With no connected service the remote call is skipped entirely and the callback receives
        // a "service not found" error instead.
        if (DccSdkAidlClientManager.getInstance().getAidlService() != null) {
            try {
                String result = DccSdkAidlClientManager.getInstance().invokeActionBlock("customAudience", gson.toJson(request));
                AppLogger.debug(TAG, "aidl action customAudience result = " + result);
                // A null or empty reply counts as failure; the else branch also runs for a null
                // callback, hence the second null check inside it.
                if (!TextUtils.isEmpty(result) && callback != null) {
                    String resultJson = Base64Utils.decode(result);
                    CustomAudienceResponse response = gson.fromJson(resultJson, CustomAudienceResponse.class);
                    callback.onResult(response);
                } else {
                    if (callback != null) {
                        callback.onError(new DccException("actionBlock is empty!"));
                    }
                }
            } catch (Exception e) {
                AppLogger.error(TAG, e);
                if (callback != null) {
                    callback.onError(new DccException(e));
                }
            }
        } else {
            if (callback != null) {
                callback.onError(new DccException("Unable to find the service!"));
            }
        }
    }
}
