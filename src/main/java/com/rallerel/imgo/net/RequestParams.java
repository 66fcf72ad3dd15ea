package com.rallerel.imgo.net;

import com.cyvenor.task.http.HttpParams;

import org.json.JSONObject;

import java.util.Map;

/**
 * Parameters of a report request: the query/body values of {@link HttpParams}, readable as one
 * map for signing.
 */
public class RequestParams extends HttpParams {

    public RequestParams() {
        super();
    }

    public RequestParams put(String key, boolean value) {
        put(key, value ? "1" : "0");
        return this;
    }

    /** The parameters sent in the query or form body. */
    public Map<String, String> getParamsMap() {
        return getParams();
    }

    /** The same parameters as one JSON object, the body of a JSON report post. */
    public String toJson() {
        return new JSONObject(getParamsMap()).toString();
    }
}
