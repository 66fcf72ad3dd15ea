/*
 * Declares an asynchronous contract for requesting a custom audience, where the outcome arrives
 * later as either a response or an error through a result callback.
 */
package app.audience;

import androidx.annotation.NonNull;

import com.oplus.dcc.internal.base.DccException;
import com.oplus.dcc.internal.biz.audience.model.CustomAudienceRequest;
import com.oplus.dcc.internal.biz.audience.model.CustomAudienceResponse;

import app.callback.ResultCallback;

public interface CustomAudienceApi {

    void requestCustomAudience(@NonNull CustomAudienceRequest request, @NonNull ResultCallback<CustomAudienceResponse, DccException> callback);
}
