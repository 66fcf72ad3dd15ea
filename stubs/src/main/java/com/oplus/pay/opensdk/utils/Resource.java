// Stand-in for the payment open SDK's Resource (com.oplus.pay.opensdk.utils), which no registry
// serves: the result of a pay check, a status code and message with the data (the intent that
// starts the pay app) it carries.
package com.oplus.pay.opensdk.utils;

import com.oplus.pay.opensdk.eum.PaySdkEnum;

public class Resource<T> {
    private int code;
    private String msg;
    private T data;

    public Resource(int code, String msg, T data) {
        this.code = code;
        this.msg = msg;
        this.data = data;
    }

    public static <T> Resource<T> success(T data) {
        return new Resource<>(PaySdkEnum.CheckSuccess.getCode(), PaySdkEnum.CheckSuccess.getMsg(), data);
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public void updateStatus(PaySdkEnum status) {
        this.code = status.getCode();
        this.msg = status.getMsg();
    }

    public void updateStatus(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    @Override
    public String toString() {
        return "Resource{code=" + code + ", msg='" + msg + "'}";
    }
}
