/*
 * Carries the details of a failed authorization request: error code, message, video id and the
 * auth data that came with it. Each setter returns this so calls can be chained, as in new
 * AuthErrorEntity().setErrCode(code).setVideoId(id).
 */
package com.rallerel.imgo.net.entity;

/**
 * @description 鉴权接口错误结果实体
 */
public class AuthErrorEntity {
    public int errCode;
    public String errorMsg;
    public String videoId;
    public PlayerAuthDataEntity authData;

    public AuthErrorEntity setErrCode(int errCode) {
        this.errCode = errCode;
        return this;
    }

    public AuthErrorEntity setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
        return this;
    }

    public AuthErrorEntity setAuthData(PlayerAuthDataEntity authData) {
        this.authData = authData;
        return this;
    }

    public AuthErrorEntity setVideoId(String videoId) {
        this.videoId = videoId;
        return this;
    }

    /**
     * authData is printed under the label entity, using its own toString.
     */
    @Override
    public String toString() {
        return "AuthErrorEntity{" +
                "errCode=" + errCode +
                ", errorMsg='" + errorMsg + '\'' +
                ", videoId='" + videoId + '\'' +
                ", entity=" + authData +
                '}';
    }
}
