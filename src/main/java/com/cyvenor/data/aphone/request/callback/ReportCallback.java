package com.cyvenor.data.aphone.request.callback;

import com.cyvenor.data.aphone.request.bean.HttpResult2;

/** Receives the outcome of one report request (ReportTask): never null, code -1 on failure. */
public interface ReportCallback {
    void onResult(HttpResult2 result);
}
