/*
 * Posts a high-priority notification for an installed package; tapping it starts
 * TranslucentTransferActivity with an open_app event and the package name. A static map gives each
 * package one notification ID for the life of the process. That ID is also the PendingIntent
 * request code, so a repeat call for the same package replaces its earlier notification and intent
 * extras. The notification channel is registered before the builder uses its ID. The package's own
 * app icon is drawn into a bitmap to serve as the large icon.
 */
package com.heytap.mid_kit.common.notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;
import androidx.media.R;

import com.heytap.mid_kit.common.outjump.TransferJumpConstants;
import com.heytap.mid_kit.common.outjump.TranslucentTransferActivity;
import com.heytap.yoli.component.utils.ComponentUtils;

import java.util.HashMap;

/**
 * Describe: 应用安装后通知列表工具类
 */
public class AppInstalledNotificationUtil {

    /**
     * Maps a package name to the ID it got on first use. Entries are never removed, so a package
     * keeps its ID.
     */
    private static final HashMap<String, Integer> OLD_NOTIFICATION_ID_MAP = new HashMap<>();

    /**
     * The next ID to assign. It starts at 100 and goes up by one for each new package.
     */
    private static int NOTIFICATION_ID = 100;

    /**
     * High importance lets the channel's notifications play sound and appear as heads-up.
     */
    private static final int NOTIFICATION_LEVEL = NotificationManager.IMPORTANCE_HIGH;

    private static final String CHANNEL_ID_DEFAULT = "channel_ad_default";

    private static final String CHANNEL_NAME_DEFAULT = "channel_ad_name_default";


    private AppInstalledNotificationUtil() {

    }

    /**
     * Returns the channel ID on every Android version, but registers the channel only on Oreo or
     * later, where posting needs it. Calling this before each notification is harmless: recreating
     * an existing channel does not reset the importance the user chose.
     */
    private static String createNotificationChannel(Context context) {
        if (ComponentUtils.isOreoOrLater()) {
            NotificationManager notificationManager =
                    (NotificationManager) context
                            .getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationChannel notificationChannel =
                    new NotificationChannel(CHANNEL_ID_DEFAULT, CHANNEL_NAME_DEFAULT,
                            NOTIFICATION_LEVEL);
            notificationManager.createNotificationChannel(notificationChannel);
        }
        return CHANNEL_ID_DEFAULT;
    }

    /**
     * A drawable reporting no intrinsic size (-1), such as a plain color, is drawn into a 1x1
     * bitmap.
     */
    private static Bitmap drawableToBitmap(Drawable drawable) {
        int width = Math.max(drawable.getIntrinsicWidth(), 1);
        int height = Math.max(drawable.getIntrinsicHeight(), 1);
        // An opaque drawable needs no alpha, so it uses 2-byte RGB_565 pixels instead of 4-byte
        // ARGB_8888.
        Bitmap.Config config = (drawable.getOpacity() != PixelFormat.OPAQUE)
                ? Bitmap.Config.ARGB_8888
                : Bitmap.Config.RGB_565;
        Bitmap bitmap = Bitmap.createBitmap(width, height, config);
        Canvas canvas = new Canvas(bitmap);
        // A drawable's bounds start empty, and without setBounds it would draw nothing onto the
        // canvas.
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * appIntent must be an installed package name. Otherwise the icon lookup throws
     * NameNotFoundException, which happens after an ID has been recorded but before anything is
     * posted.
     */
    public static void showNotification(Context context, String title, String content,
                                        String appIntent) throws PackageManager.NameNotFoundException {
        Intent intent = new Intent();
        intent.setComponent(new ComponentName(context.getApplicationContext(),
                TranslucentTransferActivity.class));
        intent.putExtra(TransferJumpConstants.KEY_EVENT_TYPE, TransferJumpConstants.EVENT_TYPE_OPEN_APP);
        intent.putExtra(TransferJumpConstants.KEY_EXTRA_PACKAGE_NAME, appIntent);

        int notificationID;
        // Example: the first call for package a gets 100 and the first for b gets 101. A second
        // call for a reuses 100, so its notification replaces the old one.
        if (OLD_NOTIFICATION_ID_MAP.get(appIntent) != null) {
            notificationID = OLD_NOTIFICATION_ID_MAP.get(appIntent);
        } else {
            notificationID = NOTIFICATION_ID++;
            OLD_NOTIFICATION_ID_MAP.put(appIntent, notificationID);
        }

        // Intents that differ only in extras count as equal, so a per-package request code keeps
        // the PendingIntents apart. FLAG_UPDATE_CURRENT refreshes the extras of an existing one.
        PendingIntent pendingIntent = PendingIntent.getActivity(context
                , notificationID
                , intent
                , ComponentUtils.INSTANCE.isImmutableFlagSupported()
                        ? (PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE)
                        : PendingIntent.FLAG_UPDATE_CURRENT);

        String channelId = createNotificationChannel(context);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId)
                .setContentTitle(title)
                .setContentText(content)
                .setContentIntent(pendingIntent)
                .setSmallIcon(2131234668)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setDefaults(NotificationCompat.DEFAULT_ALL)
                .setAutoCancel(true);

        // 自定义通知内容视图
        RemoteViews contentView = new RemoteViews(
                context.getPackageName(), 2131560251);
        // Only the title goes into the custom view; the content text reaches the notification only
        // through the builder.
        contentView.setTextViewText(R.id.title, title);

        // The decorated style keeps the system header and icon around the custom content view.
        builder.setStyle(new NotificationCompat.DecoratedCustomViewStyle());
        builder.setCustomContentView(contentView);

        // When full-screen intents are enabled, the same tap intent is also used as a full-screen
        // intent, and public visibility shows the content on the lock screen.
        if (ComponentUtils.isFullScreenIntentEnabled()) {
            builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
            builder.setFullScreenIntent(pendingIntent, true);
        }
        builder
                .setLargeIcon(drawableToBitmap(context.getPackageManager().
                        getApplicationIcon(appIntent)));
        NotificationManager notificationManager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // Reusing the package's ID replaces its existing notification instead of adding a new one.
        notificationManager.notify(notificationID, builder.build());
    }


}
