package com.cyvenor.ssp.apkDownload;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

/**
 * Handles the apk download notification. A tap on a finished download (type 101) installs the
 * apk; a tap on a running one (type 100) pauses or resumes it under the same notification.
 * Swiping the notification away forgets it, so the next download of the url shows a new one.
 */
public class NotificationReceiver extends BroadcastReceiver {
    static final String ACTION_DELETE = "ssp.notification.apk.download.delete";
    static final String ACTION_CLICK = "ssp.notification.apk.download.click";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null) {
            return;
        }
        String url = intent.getStringExtra("notificationURL");
        if (TextUtils.isEmpty(url)) {
            return;
        }
        int type = intent.getIntExtra("notificationType", 100);
        if (ACTION_CLICK.equals(intent.getAction())) {
            if (type == 101) {
                ApkDownloadManager.getInstance().installDownloadedApk(url);
            } else {
                String uuid = intent.getStringExtra("notificationUUID");
                int notificationId = intent.getIntExtra("fznotificationID", -1);
                ApkDownloadManager.getInstance().startOrResume(context, uuid, url, notificationId);
            }
        } else if (ACTION_DELETE.equals(intent.getAction())) {
            ApkNotificationCache.getInstance().removeNotification(url);
        }
    }
}
