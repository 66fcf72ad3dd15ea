/*
 * Wraps one system notification for an APK download. The constructor creates the channels once per
 * process, buildInstallNotification builds an initial ongoing notification, and updateProgress
 * rebuilds it with a progress bar and broadcast intents for tap and dismiss, then posts it.
 * configure changes flags on the shared builder, so its effect appears on the next updateProgress.
 * The builder exists only after buildInstallNotification has run with a non-null context, so that
 * call must come before configure or updateProgress.
 */
package com.cyvenor.ssp.apkDownload;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

@SuppressLint("NewApi")
public class DownloadNotification {
    private Notification notification;
    private NotificationManager notificationManager;
    private Context context;
    private NotificationCompat.Builder builder;
    public int notificationId;
    /**
     * Static, so channels are created at most once per process; the flag stays false when creation
     * throws, so the next constructor tries again.
     */
    private static boolean channelsCreated = false;

    /**
     * Request code for both PendingIntents; ApkNotificationCache sets it after construction.
     */
    public int requestCode;


    /**
     * A null context is accepted: no manager is fetched, and buildInstallNotification then does
     * nothing.
     */
    public DownloadNotification(Context context, int notificationId) {
        createChannels(context);
        this.context = context;
        this.notificationId = notificationId;
        if (context != null) {
            this.notificationManager = (NotificationManager) context
                    .getSystemService(Context.NOTIFICATION_SERVICE);
        } else {
            this.notificationManager = null;
        }
    }

    public static void createChannels(Context context) {
        try {
            // Notification channels exist only from API 26, so older versions return here on every
            // call.
            if (Build.VERSION.SDK_INT < 26
                    || channelsCreated) {
                return;
            }
            NotificationManager notificationManager = (NotificationManager) context
                    .getSystemService(Context.NOTIFICATION_SERVICE);
            // Channel 1 has low importance and is the one buildInstallNotification uses; channel 2
            // has default importance.
            NotificationChannel notificationChannel = new NotificationChannel(
                    CHANNEL_ID_1, context.getResources().getString(
                    R.string.channel_1), NotificationManager.IMPORTANCE_LOW);
            NotificationChannel notificationChannel2 = new NotificationChannel(
                    CHANNEL_ID_2, context.getResources().getString(
                    R.string.channel_2), NotificationManager.IMPORTANCE_DEFAULT);

            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.RED);
            notificationChannel.setShowBadge(true);

            notificationManager.createNotificationChannel(notificationChannel);
            notificationManager.createNotificationChannel(notificationChannel2);

            channelsCreated = true;
        } catch (Exception e) {

        }
    }

    public void show() {
        try {
            // Any exception from the manager, including the one a null manager causes, is printed
            // and ignored.
            notificationManager.notify(notificationId, notification);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void cancel() {
        try {
            notificationManager.cancel(notificationId);
        } catch (SecurityException e) {
            e.printStackTrace();
        }
    }

    public void configure(boolean autoCancel, boolean ongoing) {
        builder.setAutoCancel(autoCancel);
        builder.setOngoing(ongoing);
    }

    /**
     * Each step has its own guard so that a failing icon or channel call does not stop the rest,
     * and the notification is built only if the builder exists. The channel is set after creation,
     * and only on API 26 and up.
     */
    private void buildNotification(String title, String text, String channelId) {
        try {
            builder = new NotificationCompat.Builder(context)
                    .setContentTitle(title).setContentText(text)
                    .setShowWhen(true).setWhen(System.currentTimeMillis());
        } catch (Throwable ignore) {
        }
        try {
            builder.setSmallIcon(R.mipmap.icon_notification_small);
        } catch (Throwable ignore) {
        }
        try {
            Bitmap pictureIcon = BitmapFactory.decodeResource(
                    context.getResources(), R.mipmap.icon_notification_small);
            builder.setLargeIcon(pictureIcon);
        } catch (Throwable ignore) {
        }
        if (Build.VERSION.SDK_INT >= 26) {
            try {
                builder.setChannelId(channelId);
            } catch (Throwable ignore) {
            }
        }
        if (builder != null) {
            notification = builder.build();
        }
    }

    public void buildInstallNotification() {
        if (context != null) {
            buildNotification(
                    context.getString(R.string.notification_install_title),
                    "", DownloadNotification.CHANNEL_ID_1);
            // Replaces any flags set by the build with the ongoing flag alone.
            notification.flags = Notification.FLAG_ONGOING_EVENT;
        }
    }

    public static final String CHANNEL_ID_1 = "1";
    public static final String CHANNEL_ID_2 = "2";


    /**
     * Both intents target NotificationReceiver with the same extras and request code; their
     * different actions keep them as separate PendingIntents, and FLAG_UPDATE_CURRENT replaces the
     * extras of an existing one. notificationType is 101 at progress 100 and 100 otherwise, so the
     * receiver can tell progress 100 apart from other values.
     */
    public void updateProgress(String uuid,String url,@Nullable String title, @Nullable String text, int progress) {
        Intent intent = new Intent(context,NotificationReceiver.class);
        intent.setAction("ssp.notification.apk.download.delete");
        if(progress == 100){
            intent.putExtra("notificationType",101);
        }else{
            intent.putExtra("notificationType",100);
        }
        intent.putExtra("notificationURL",url);
        intent.putExtra("notificationUUID",uuid);
        intent.putExtra("fznotificationID",notificationId);
        // API 31 and up requires a mutability flag on PendingIntents, so FLAG_IMMUTABLE is added
        // there.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context,requestCode,intent,Build.VERSION.SDK_INT >= 31?PendingIntent.FLAG_IMMUTABLE|PendingIntent.FLAG_UPDATE_CURRENT:PendingIntent.FLAG_UPDATE_CURRENT);
        builder.setDeleteIntent(pendingIntent);

        Intent modifyIntent = new Intent(context,NotificationReceiver.class);
        modifyIntent.setAction("ssp.notification.apk.download.click");
        if(progress == 100){
            modifyIntent.putExtra("notificationType",101);
        }else{
            modifyIntent.putExtra("notificationType",100);
        }
        modifyIntent.putExtra("notificationURL",url);
        modifyIntent.putExtra("notificationUUID",uuid);
        modifyIntent.putExtra("fznotificationID",notificationId);
        PendingIntent modifyPendingIntent;
        if(Build.VERSION.SDK_INT >= 31){
            modifyPendingIntent = PendingIntent.getBroadcast(context,requestCode,modifyIntent,PendingIntent.FLAG_IMMUTABLE|PendingIntent.FLAG_UPDATE_CURRENT);
        }else{
            modifyPendingIntent = PendingIntent.getBroadcast(context,requestCode,modifyIntent,PendingIntent.FLAG_UPDATE_CURRENT);
        }

        builder.setContentIntent(modifyPendingIntent);

        // Null or empty title and text fall back to defaults; progress 37 with no text gives the
        // "downloading" string followed by ·37%.
        String titleValue = TextUtils.isEmpty(title)?
                context.getString(R.string.toast_apk_download_begin)
                :title;
        String contentValue = TextUtils.isEmpty(text)?
                context.getString(R.string.toast_apk_downloading) +"·" + progress + "%"
                :text;
        // Draws a determinate bar out of 100, then builds and posts under the same id, replacing
        // the previous notification.
        builder.setProgress(100,progress,false).setContentTitle(titleValue).setContentText(contentValue);
        notification = builder.build();
        show();
    }

}
