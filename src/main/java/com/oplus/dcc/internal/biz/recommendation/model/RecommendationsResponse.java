/*
 * Wraps the raw JSON answer to a recommendations request and reads its fields on demand. Instances
 * come only from Builder, which hands over the JSONObject without copying it. getRecommendations
 * and getReqTransparent cache what they parse, while getErrorMsg, isSuccess and getResourceType
 * read the JSON again on each call. JSON errors are logged through AppLogger and replaced by
 * default values.
 */
package com.oplus.dcc.internal.biz.recommendation.model;

import android.text.TextUtils;

import com.oplus.dcc.internal.common.utils.AppLogger;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.statistics.dcs.EventTracker;

/**
 * 针对 {@link RecommendationsRequest}的请求，返回 {@link RecommendationsResponse}。
 */
public final class RecommendationsResponse {

    public static final int STATUS_OK = 0;
    public static final String STATUS = "status";
    public static final String ERROR_MSG = "error_msg";

    private static final String ITEMS = "items";
    private static final String TAG = "GetRecommendationsResponse";
    private static final String REQ_TRANSPARENT = "req_transparent";
    public static final String RESOURCE_TYPE = "resourceType";

    private JSONObject reqTransparent;
    private int resourceType;

    private List<Recommendation> mRecommendations = new ArrayList<>();
    private JSONObject mResponse;
    /**
     * Taken from EventTracker once, when the response object is created.
     */
    private String sessionId = EventTracker.getInstance().getSessionId();

    public String getErrorMsg() {
        String errMsg = "";
        try {
            if (mResponse.has(ERROR_MSG)) {
                errMsg = mResponse.getString(ERROR_MSG);
            }
        } catch (JSONException e) {
            AppLogger.logException(TAG, e);
        }
        return errMsg;
    }

    /**
     * Parses only while the cached list is empty, skipping items whose id is missing or empty;
     * once filled, the same internal list is returned on every call, so changes a caller makes to
     * it persist. Example: items [{"id":"a"},{"id":""}] yield one Recommendation with id "a".
     */
    public List<Recommendation> getRecommendations() {
        if (mRecommendations == null || mRecommendations.isEmpty()) {
            try {
                JSONArray items = mResponse.optJSONArray(ITEMS);
                if (items != null) {
                    for (int i = 0; i < items.length(); i++) {
                        JSONObject item = items.optJSONObject(i);
                        String id = item.optString(Recommendation.ITEMS_ID);
                        if (!TextUtils.isEmpty(id)) {
                            Recommendation recommendation = new Recommendation(id);
                            recommendation.setTransparent(item.optJSONObject(Recommendation.TRANSPARENT));
                            recommendation.setExt(item.optJSONObject(Recommendation.EXT));
                            mRecommendations.add(recommendation);
                        }
                    }
                }
            } catch (Exception e) {
                AppLogger.logException(TAG, e);
            }
        }

        return mRecommendations;
    }

    public JSONObject getReqTransparent() {
        // A missing or non-object req_transparent leaves the cache null, so the lookup runs again
        // on the next call.
        if (reqTransparent != null) {
            return reqTransparent;
        } else {
            try {
                reqTransparent = mResponse.optJSONObject(REQ_TRANSPARENT);
            } catch (Exception e) {
                AppLogger.logException(TAG, e);
            }
            return reqTransparent;
        }
    }

    public int getResourceType() {
        // Read afresh on each call; optInt gives 0 for a missing key, which matches
        // ResourceType.INFERENCE.
        if (mResponse != null) {
            resourceType = mResponse.optInt(RESOURCE_TYPE);
        }
        return resourceType;
    }

    public boolean isSuccess() {
        // Starts at 0, so a missing or unreadable status, which makes getInt throw, counts as
        // success: {} gives true, {"status":3} gives false.
        int status = 0;
        try {
            status = mResponse.getInt(STATUS);
        } catch (JSONException e) {
            AppLogger.logException(TAG, e);
        }
        return status == 0;
    }

    private RecommendationsResponse(JSONObject json) {
        mResponse = json;
    }

    public JSONObject getResponse() {
        return mResponse;
    }

    public String getSessionId() {
        return sessionId;
    }

    public interface ResourceType {

        int INFERENCE = 0;
        int BACKUP = 1;
        int RECALL = 2;
    }

    public static class Builder {

        private JSONObject response;

        public Builder(JSONObject response) {
            this.response = response;
        }

        public RecommendationsResponse build() {
            return new RecommendationsResponse(response);
        }
    }
}
