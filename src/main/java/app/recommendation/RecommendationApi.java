/*
 * Declares the recommendation operations: loading and ranking take a request and report a response
 * or a DccException through a callback, and a separate call asks for cloud configuration.
 */
package app.recommendation;

import androidx.annotation.NonNull;

import com.oplus.dcc.internal.base.DccException;
import com.oplus.dcc.internal.biz.recommendation.model.RecommendationsRequest;
import com.oplus.dcc.internal.biz.recommendation.model.RecommendationsResponse;

import app.callback.ResultCallback;

public interface RecommendationApi {
    void loadRecommendations(@NonNull RecommendationsRequest requestModel, @NonNull ResultCallback<RecommendationsResponse, DccException> callback);

    void rankRecommendations(@NonNull RecommendationsRequest requestModel, @NonNull ResultCallback<RecommendationsResponse, DccException> callback);

    void requestCloudConfig(long delayMillis);
}
