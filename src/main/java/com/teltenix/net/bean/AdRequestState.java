/*
 * Carries extra state for one ad request alongside its AdParams result: the resolved URL, source,
 * session id, error count, a timestamp, the title and the finished and canceled flags. Callers
 * fill it through setters, getState folds the raw stage codes into the values readers see, and
 * getAdTitle never returns null.
 */
package com.teltenix.net.bean;

import android.text.TextUtils;

import com.teltenix.params.AdParams;

/**
 * 用于封装AdParams附加的一些信息
 */
public class AdRequestState {
    private String realUrl;
    private String source;
    private String sessionId;
    private int errorCount;
    /**
     * Raw stage code as set by setRawStatus; readers go through getState, which maps 5 and 6 onto
     * 4.
     */
    private int rawStatus;
    private boolean finished;
    private boolean canceled;
    /**
     * Public as well as settable, so it can be read or written directly without setResultInfo.
     */
    public AdParams resultInfo;
    private long timestamp;
    private String adTitle;

    public AdRequestState() {

    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getAdTitle() {
        // Null and empty both become "", so callers can concatenate or compare without a null
        // check.
        if (adTitle == null) {
            return "";
        }
        if (TextUtils.isEmpty(adTitle)) {
            return "";
        }
        return adTitle;
    }

    public String getRealUrl() {
        return realUrl;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setAdTitle(String adTitle) {
        this.adTitle = adTitle;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setErrorCount(int errorCount) {
        this.errorCount = errorCount;
    }

    public void setRawStatus(int stage) {
        this.rawStatus = stage;
    }

    public void setCanceled(boolean canceled) {
        this.canceled = canceled;
    }

    public void setRealUrl(String realUrl) {
        this.realUrl = realUrl;
    }

    public void setFinished(boolean finished) {
        this.finished = finished;
    }

    public void setResultInfo(AdParams resultInfo) {
        this.resultInfo = resultInfo;
    }

    /**
     * 是否获取结果，5代表请求超时直接跳过，6代表请求被取消，这两种情况都当做是4，没请求到。
     */
    public int getState() {
        // For example, a raw stage of 5 or 6 returns 4, while 4 or any other value comes back as
        // stored.
        if (rawStatus == 5 || rawStatus == 6) {
            return 4;//4代表没请求到。
        }
        return rawStatus;
    }
    public String getSource() {
        return source;
    }

    public int getErrorCount() {
        return errorCount;
    }

    public boolean isFinished() {
        return finished;
    }

    public AdParams getResultInfo() {
        return resultInfo;
    }

    public boolean isCanceled() {
        return canceled;
    }

}
