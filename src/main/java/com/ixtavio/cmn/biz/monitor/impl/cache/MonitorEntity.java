/*
 * Holds one pending monitor report: its target URL, how long it may stay cached, its retry state
 * (next retry time, retry count, whether the response code is checked), a redirect limit that
 * defaults to 3, and free-form extras.
 */
package com.ixtavio.cmn.biz.monitor.impl.cache;

import java.util.Map;

/**
 * desc:监测上报实体
 */
public class MonitorEntity {

    //表中自增id
    private int id;
    //上报地址
    private String url;
    //是否需要重试
    private boolean needRetry;
    //缓存有效时间
    private long validTime;
    //重试时间,毫秒时间戳
    private long nextRetryTime;
    //当前上报重试次数,默认为0
    private int retryCount;
    //是否需要校验响应码
    private boolean needCheckCode;
    // 重试地址最大重定向次数
    private int maxRedirectTime = 3;
    //扩展字段，以Map方式传输
    private Map<String, String> extras;

    public int getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public boolean isNeedRetry() {
        return needRetry;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    public void setMaxRedirectTime(int maxRedirectTime) {
        this.maxRedirectTime = maxRedirectTime;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setValidTime(long validTime) {
        // Caps the stored time at now plus 7 days (604,800,000 ms): with now = 1,000,000, passing
        // 700,000,000 stores 605,800,000, while 500,000,000 is kept as it is.
        final long maxValidTime = System.currentTimeMillis() + 7 * 86400 * 1000;
        this.validTime = validTime > maxValidTime ? maxValidTime : validTime;
    }

    public void setNeedRetry(boolean needRetry) {
        this.needRetry = needRetry;
    }

    public void setNextRetryTime(long nextRetryTime) {
        this.nextRetryTime = nextRetryTime;
    }

    public void setNeedCheckCode(boolean needCheckCode) {
        this.needCheckCode = needCheckCode;
    }

    public void setExtras(Map<String, String> extras) {
        this.extras = extras;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public long getNextRetryTime() {
        return nextRetryTime;
    }

    public long getValidTime() {
        return validTime;
    }

    public boolean isNeedCheckCode() {
        return needCheckCode;
    }

    public int getMaxRedirectTime() {
        return maxRedirectTime;
    }

    public Map<String, String> getExtras() {
        return extras;
    }

    @Override
    public String toString() {
        // extras is left out of the text form.
        return "MonitorEntity{" +
                "id='" + id + '\'' +
                ", url='" + url + '\'' +
                ", needRetry=" + needRetry +
                ", validTime=" + validTime +
                ", nextRetryTime=" + nextRetryTime +
                ", retryCount=" + retryCount +
                ", needCheckCode=" + needCheckCode +
                ", maxRedirectTime=" + maxRedirectTime +
                '}';
    }
}
