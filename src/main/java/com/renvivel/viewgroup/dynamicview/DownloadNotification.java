package com.renvivel.viewgroup.dynamicview;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

/**
 * The system notification that shows one download's progress for DownloadManager2: init builds
 * it, setStatus sets whether it can be swiped away / stays ongoing, update posts the progress,
 * finish removes it.
 */
public class DownloadNotification {
    private static final String CHANNEL_ID = "ad_download";
    private static boolean channelCreated;

    public int notifyId;
    public final int requestCode;
    private final Context context;
    @Nullable
    private final NotificationManager notificationManager;
    private NotificationCompat.Builder builder;

    public DownloadNotification(Context context, int requestCode) {
        this.context = context;
        this.requestCode = requestCode;
        this.notificationManager = context == null ? null
                : (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    public void init() {
        if (context == null) {
            return;
        }
        createChannel();
        builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(context.getApplicationInfo().icon)
                .setContentTitle(context.getApplicationInfo().loadLabel(context.getPackageManager()))
                .setOnlyAlertOnce(true)
                .setShowWhen(true)
                .setWhen(System.currentTimeMillis());
    }

    private void createChannel() {
        if (Build.VERSION.SDK_INT < 26 || channelCreated || notificationManager == null) {
            return;
        }
        try {
            CharSequence name = context.getApplicationInfo().loadLabel(context.getPackageManager());
            notificationManager.createNotificationChannel(
                    new NotificationChannel(CHANNEL_ID, name, NotificationManager.IMPORTANCE_LOW));
            channelCreated = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setStatus(boolean autoCancel, boolean ongoing) {
        if (builder == null) {
            init();
        }
        if (builder != null) {
            builder.setAutoCancel(autoCancel);
            builder.setOngoing(ongoing);
        }
    }

    /**
     * Shows the progress (0-100) of download id; title and text replace the current ones when
     * not empty.
     */
    public void update(@Nullable String id, @Nullable String url, @Nullable String title,
                       @Nullable String text, int progress) {
        if (builder == null) {
            init();
        }
        if (builder == null || notificationManager == null) {
            return;
        }
        if (!TextUtils.isEmpty(title)) {
            builder.setContentTitle(title);
        }
        if (!TextUtils.isEmpty(text)) {
            builder.setContentText(text);
        } else {
            builder.setContentText(progress + "%");
        }
        builder.setProgress(100, Math.max(0, Math.min(100, progress)), false);
        try {
            notificationManager.notify(notifyId, builder.build());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void finish() {
        if (notificationManager == null) {
            return;
        }
        try {
            notificationManager.cancel(notifyId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
