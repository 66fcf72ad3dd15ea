package com.rallerel.imgo.log.entity;

import com.cyvenor.task.http.MultiParts;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A log upload that the report service sends (command 10) and, when the upload fails, keeps on
 * disk for a later retry: the form fields, the path of the log file to attach and how often it
 * was retried. Its bytes (a request body, or a saved report) are a JSON object of those three.
 */
public class ReportParamsData {

    private static final String KEY_PARAMS = "params";
    private static final String KEY_FILE_PATH = "filePath";
    private static final String KEY_RETRY_COUNT = "retryCount";

    private final Map<String, String> params = new LinkedHashMap<>();
    private String filePath;
    private int retryCount;

    public ReportParamsData(String filePath, Map<String, String> params) {
        this.filePath = filePath;
        if (params != null) {
            this.params.putAll(params);
        }
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    public Map<String, String> getParams() {
        return params;
    }

    /** The form fields of the upload, each as a text part; the caller adds the file part. */
    public MultiParts getMultiParts() {
        MultiParts parts = new MultiParts();
        for (Map.Entry<String, String> e : params.entrySet()) {
            parts.put(e.getKey(), e.getValue());
        }
        return parts;
    }

    public byte[] toBytes() {
        JSONObject json = new JSONObject();
        try {
            json.put(KEY_FILE_PATH, filePath);
            json.put(KEY_RETRY_COUNT, retryCount);
            json.put(KEY_PARAMS, new JSONObject(params));
        } catch (JSONException e) {
            // the values are plain strings and numbers
        }
        return json.toString().getBytes(StandardCharsets.UTF_8);
    }

    /** The report in data, or null when data holds none. */
    public static ReportParamsData fromBytes(byte[] data) {
        if (data == null || data.length == 0) {
            return null;
        }
        try {
            JSONObject json = new JSONObject(new String(data, StandardCharsets.UTF_8));
            Map<String, String> params = new LinkedHashMap<>();
            JSONObject fields = json.optJSONObject(KEY_PARAMS);
            if (fields != null) {
                Iterator<String> keys = fields.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    params.put(key, fields.optString(key));
                }
            }
            ReportParamsData report = new ReportParamsData(json.optString(KEY_FILE_PATH, null), params);
            report.setRetryCount(json.optInt(KEY_RETRY_COUNT, 0));
            return report;
        } catch (JSONException e) {
            return null;
        }
    }
}
