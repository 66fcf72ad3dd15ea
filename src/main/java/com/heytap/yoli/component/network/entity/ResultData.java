/*
 * Wraps one network response: a status code, a message, an error message, a cache date, a
 * timestamp, a request id, a from-database flag and a typed payload that can arrive in either of
 * two fields, data or result. The two payload fields are kept interchangeable: each setter writes
 * both, and each getter falls back to the other field when its own is null. Success and off-shelf
 * checks look at status and ret together, so either field alone can decide the outcome.
 */
package com.heytap.yoli.component.network.entity;

import android.text.TextUtils;

import androidx.annotation.Keep;

/**
 * 网络请求结果数据封装对象，可以根据需要封装返回结果字段
 */
@Keep
public class ResultData<T> {

    /**
     * 状态码
     */
    private int status;
    /**
     * 消息结果
     */
    private String msg;
    /**
     * 缓存日期
     */
    private String cacheDate;
    /**
     * 实体数据
     */
    private T data;
    /**
     * 实体数据
     */
    private T result;
    /**
     * ret
     */
    private int ret = 1;
    /**
     * 错误信息
     */
    private String errMsg;
    /**
     * 时间戳
     */
    private long timestamp;
    /**
     * requestId
     */
    private String requestId;

    /**
     * 是否从 DB 加载
     */
    private boolean isFromDb;

    /**
     * Falls back to result when data is null, which only matters if a field was filled without
     * going through setData or setResult.
     */
    public T getData() {
        return data == null ? result : data;
    }

    /**
     * errMsg 为空时返回 ""
     */
    public String getErrMsg() {
        // Maps both null and "" to "", so callers can concatenate or compare without a null check.
        return TextUtils.isEmpty(errMsg) ? "" : errMsg;
    }

    public T getResult() {
        return result == null ? data : result;
    }

    public void setData(T data) {
        this.data = data;
        this.result = data;
    }

    public void setResult(T result) {
        this.result = result;
        this.data = result;
    }

    public String getCacheDate() {
        return cacheDate;
    }

    public String getMsg() {
        return msg;
    }

    public String getRequestId() {
        return requestId;
    }

    /**
     * ret starts at 1, so an object whose ret was never set counts as successful only through
     * status 200.
     */
    public int getRet() {
        return ret;
    }

    public int getStatus() {
        return status;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public boolean isFromDb() {
        return isFromDb;
    }

    /**
     * 是否是下架状态
     */
    public boolean isOffShelf() {
        // A -1404 in either field is enough, for example status 0 with ret -1404 counts as off
        // shelf.
        return -1404 == status || -1404 == ret;
    }

    /**
     * 是否国外成功
     */
    public boolean isOverseaSuccess() {
        return ret == 18016;
    }

    /**
     * For example, status 0 with ret 0 succeeds, status 200 with ret 1 succeeds, and status 500
     * with ret 1 fails.
     */
    public boolean isSuccess() {
        //status 为 200 或 ret 为 0 时视为成功
        return status == 200 || ret == 0;
    }


    public void setCacheDate(String cacheDate) {
        this.cacheDate = cacheDate;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public void setFromDb(boolean fromDb) {
        isFromDb = fromDb;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public String toString() {
        // Prints data and result separately, so a mismatch between the two payload fields is
        // visible in logs.
        return "ResultData{" +
                "data=" + data +
                ", status=" + status +
                ", msg='" + msg + '\'' +
                ", cacheDate='" + cacheDate + '\'' +
                ", result='" + result + '\'' +
                ", ret='" + ret + '\'' +
                ", errMsg='" + errMsg + '\'' +
                ", timestamp='" + timestamp + '\'' +
                ", requestId='" + requestId + '\'' +
                ", isFromDb='" + isFromDb + '\'' +
                '}';
    }
}
