/*
 * Stand-in for the QQ open SDK (com.tencent.tauth), which no registry serves. The QQ client
 * cannot be reached here: no SDK instance is created, so the app skips its QQ share.
 */
package com.tencent.tauth;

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
}
