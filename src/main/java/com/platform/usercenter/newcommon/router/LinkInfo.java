package com.platform.usercenter.newcommon.router;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

/**
 * How to open one jump target: callType says whether it is a page of this app, a web page or an
 * address for another app; {@link #open(Context)} starts it.
 */
public class LinkInfo {

    public static final String TYPE_NATIVE = "NATIVE";
    public static final String TYPE_WEB = "WEB";
    public static final String TYPE_DEEPLINK = "DEEPLINK";

    public String callType = "";
    public String linkUrl = "";
    public String packageName = "";
    public String title = "";

    /**
     * Opens the target; false when there is nothing to open or no activity takes it. A web page
     * or a page of this app opens inside this app, a deep link in its own app (or any that takes
     * it when that app is not named).
     */
    public boolean open(Context context) {
        if (context == null || TextUtils.isEmpty(linkUrl)) {
            return false;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(linkUrl));
        if (TYPE_NATIVE.equals(callType) || TYPE_WEB.equals(callType)) {
            intent.setPackage(context.getPackageName());
        } else if (!TextUtils.isEmpty(packageName)) {
            intent.setPackage(packageName);
        }
        if (!TextUtils.isEmpty(title)) {
            intent.putExtra("title", title);
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException | SecurityException e) {
            return false;
        }
    }
}
