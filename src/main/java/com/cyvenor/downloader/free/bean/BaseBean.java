/*
 * Generic response envelope: a result string, an error code and error text, plus a payload whose
 * type T the caller picks, so one class can wrap any response body. Getters and setters each touch
 * only their own field, and toString joins all four for logging.
 */
package com.cyvenor.downloader.free.bean;

import com.rallerel.imgo.net.entity.JsonEntity;

public class BaseBean<T> extends JsonEntity {

    private static final long serialVersionUID = 1L;
    /**
     * result : success
     * errorcode :
     * data : {"seriesId":"c0036rp","searchId":"63491","title":"“盛盯死了！”深山遭遇眼镜蛇，5个大学生竟做单挑之王","pageViews":"52517","videoCount":1}
     * errorinfo :
     */
    private String result;
    private String errorcode;
    /**
     * Payload of the caller-chosen type. It may stay null, and toString then prints data=null.
     */
    private T data;
    private String errorinfo;

    public T getData() {
        return this.data;
    }

    public String getErrorcode() {
        return this.errorcode;
    }

    public String getErrorinfo() {
        return this.errorinfo;
    }

    public String getResult() {
        return this.result;
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setErrorcode(String errorcode) {
        this.errorcode = errorcode;
    }

    public void setErrorinfo(String errorinfo) {
        this.errorinfo = errorinfo;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String toString() {
        return "BaseBean{result='" + this.result + '\'' + ", errorcode='" + this.errorcode + '\'' + ", data=" + this.data + ", errorinfo='" + this.errorinfo + '\'' + '}';
    }
}
