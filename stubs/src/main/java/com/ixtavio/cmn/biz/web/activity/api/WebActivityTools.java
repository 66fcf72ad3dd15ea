// Stand-in for the ad SDK's web-activity module (com.ixtavio.cmn.biz.web.activity.api.WebActivityTools),
// which is not in this tree: it opened a url in the SDK's own web page. Here the url is handed to
// whatever activity views it (ACTION_VIEW); nothing happens when none does.
package com.ixtavio.cmn.biz.web.activity.api;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

public final class WebActivityTools {
    private WebActivityTools() {
    }

    public static void start(Context context, WebActivityInitParams params) {
        if (context == null || params == null || TextUtils.isEmpty(params.loadUrl)) {
            return;
        }
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(params.loadUrl));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception ignore) {
            // no activity can show the url
        }
    }
}
