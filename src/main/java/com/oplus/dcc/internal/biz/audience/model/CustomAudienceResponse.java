/*
 * Carries the result of a custom audience query: a status code, a message, a data source value and
 * a Data wrapper whose resources list holds CustomAudience entries. Callers fill it through
 * setters. The session id comes from EventTracker when the object is created and has no setter.
 * @Keep stops code shrinking from removing or renaming these classes and their members.
 */
package com.oplus.dcc.internal.biz.audience.model;

import androidx.annotation.Keep;

import java.util.ArrayList;
import java.util.List;

import app.statistics.dcs.EventTracker;

/**
 * 自定义人群查询接口返回的数据封装。
 */
@Keep
public final class CustomAudienceResponse {

    /**
     * 数据回传的状态码
     */
    private int code;
    /**
     * 全链路一致性的唯一值
     */
    private String sessionId = EventTracker.getInstance().getSessionId();
    /**
     * 数据回传的描述（错误信息）
     */
    private String msg;
    /**
     * Stays null until setData is called, so getData can return null even though a new Data starts
     * with an empty list.
     */
    private Data data;
    /**
     * 数据来源
     */
    private int dataSource;

    public int getCode() {
        return this.code;
    }

    public Data getData() {
        return this.data;
    }

    public int getDataSource() {
        return this.dataSource;
    }

    public String getMsg() {
        return this.msg;
    }

    public String getSessionId() {
        return this.sessionId;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public void setDataSource(int dataSource) {
        this.dataSource = dataSource;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    @Override
    public String toString() {
        // The session id captured at construction is printed too, and data is printed through
        // Data.toString.
        return "CustomAudienceResponse{code=" + this.code + ", sessionId='" + this.sessionId + '\'' + ", msg='" + this.msg + '\'' + ", data=" + this.data + ", dataSource=" + this.dataSource + '}';
    }

    @Keep
    public static class Data {

        /**
         * Starts as an empty list, but setResources stores whatever reference it gets, including
         * null.
         */
        private List<CustomAudience> resources = new ArrayList<>();

        public List<CustomAudience> getResources() {
            return this.resources;
        }

        public void setResources(List<CustomAudience> resources) {
            this.resources = resources;
        }

        @Override
        public String toString() {
            return "Data{resources=" + this.resources + '}';
        }
    }
}
