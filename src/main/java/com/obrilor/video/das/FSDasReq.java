package com.obrilor.video.das;

/**
 * Describes a call to the video data service: its address, how many times a failed connection is
 * tried again, and the entity class the answer is read into.
 */
public class FSDasReq {
    private final String url;
    private final int retryCount;
    private final Class<?> entityClass;

    public FSDasReq(String url, int retryCount, Class<?> entityClass) {
        this.url = url;
        this.retryCount = retryCount;
        this.entityClass = entityClass;
    }

    public String getUrl() {
        return url;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public Class<?> getEntityClass() {
        return entityClass;
    }

    @Override
    public String toString() {
        return "FSDasReq{" + url + "}";
    }
}
