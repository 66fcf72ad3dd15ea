package com.sohu.sohuvideo.sdk.net.protocol;

import android.content.Context;
import android.text.TextUtils;

import com.sohu.sohuvideo.sdk.net.HttpUtil;
import com.sohu.valsaro.sdk.util.LogManager;

import org.json.JSONObject;

/**
 * One request of the SDK's server API: builds the request address, fetches it with
 * {@link HttpUtil#doGet} (which stores the HTTP status in {@link #responseCode}) and turns the
 * JSON answer into its entity. {@link #request} answers null when there is no address, no answer
 * or an answer that does not parse; callers treat null as a failed request.
 */
public abstract class BaseProtocol<T> {

    private static final String TAG = "BaseProtocol";

    /** HTTP status of the last request, 0 before any request was sent. */
    public int responseCode;

    /** The request address, or null when it is not known. */
    protected abstract String getUrl(Context context);

    /** Turns the answer's data object into the entity. */
    protected abstract T parse(JSONObject data) throws Exception;

    public T request(Context context) {
        String url = getUrl(context);
        if (TextUtils.isEmpty(url)) {
            LogManager.w(TAG, "request(), no address for " + getClass().getSimpleName());
            return null;
        }
        String response = HttpUtil.doGet(context, url, this);
        if (TextUtils.isEmpty(response)) {
            return null;
        }
        try {
            JSONObject root = new JSONObject(response);
            JSONObject data = root.optJSONObject("data");
            return parse(data != null ? data : root);
        } catch (Exception e) {
            LogManager.w(TAG, "request(), answer does not parse: " + e);
            return null;
        }
    }
}
