/*
 * Stand-in for the QQ open SDK (com.tencent.tauth), which no registry serves. The QQ client
 * cannot be reached here: no SDK instance is created, so the app skips its QQ share.
 */
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

/** The SDK's entry for sharing to QQ chats and Qzone. */
public class Tencent {
    private Tencent() {
    }

    /** Returns null: there is no QQ SDK behind this stand-in. */
    public static Tencent createInstance(String appId, Context context) {
        return null;
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        reportUnavailable(listener);
    }

    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
        reportUnavailable(listener);
    }

    private static void reportUnavailable(IUiListener listener) {
        if (listener != null) {
            listener.onError(new UiError(-1, "QQ SDK not available", null));
        }
    }
}
