package com.rallerel.imgo.data;

/**
 * One failed request for the error reports: its error code, message, request url and request
 * parameters.
 */
public class ErrorData {
    private String code;
    private String msg;
    private String url;
    private String param;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getParam() {
        return param;
    }

    public void setParam(String param) {
        this.param = param;
    }

    @Override
    public String toString() {
        return "ErrorData{code=" + code + ", msg=" + msg + ", url=" + url + ", param=" + param + "}";
    }
}
