/*
 * Stand-in for the Weibo open SDK (com.sina.weibo.sdk), which no registry serves. The Weibo
 * client cannot be reached here: registering the app reports an init failure, the client never
 * counts as installed and a share is not handed to it.
 */
package com.sina.weibo.sdk.common;

/** An error that a share reports. */
public class UiError {
    public final int errorCode;
    public final String errorMessage;
    public final String errorDetail;

    public UiError(int errorCode, String errorMessage, String errorDetail) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.errorDetail = errorDetail;
    }

    @Override
    public String toString() {
        return "UiError{code=" + errorCode + ", message=" + errorMessage + ", detail=" + errorDetail + "}";
    }
}
