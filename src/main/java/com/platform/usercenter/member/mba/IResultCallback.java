package com.platform.usercenter.member.mba;

/** The outcome of a member (mba) operation: done, failed, or still loading, with a code and message. */
public interface IResultCallback {
    void onSuccess();

    void onFail(int errorCode, String errorMsg);

    void onLoading(int errorCode, String errorMsg);
}
