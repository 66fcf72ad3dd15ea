/*
 * Stand-in for the QQ open SDK (com.tencent.tauth), which no registry serves. The QQ client
 * cannot be reached here: no SDK instance is created, so the app skips its QQ share.
 */
package com.tencent.tauth;

/** The outcome of a share. */
public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();

    void onWarning(int code);
}
