/*
 * Builds an Android notification for a scene push message. createNotification sets title, text and
 * icons, picks an expanded style, and attaches click and delete PendingIntents. It then writes one
 * captured timestamp both to the builder and into the built notification's extras. Both intents
 * open PushTransferActivity with an action code and a reduced copy of the message as JSON, so the
 * activity can act on the user's choice without the full message.
 */
package com.oplus.dcc.internal.biz.scenetouch.push;

import intents.IntentHelper;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import bitmapicon.BitmapUtils2;

import com.oplus.dcc.internal.biz.scenetouch.proto.entity.SceneNotificationMessage;
import com.oplus.dcc.internal.biz.scenetouch.proto.entity.SceneNotificationOption;
import com.oplus.dcc.internal.biz.scenetouch.proto.entity.SimpleNotificationMessage;
import com.oplus.dcc.internal.biz.scenetouch.proto.entity.SimpleNotificationOption;
import com.oplus.dcc.internal.common.utils.AppLogger;
import com.oplus.dcc.internal.common.utils.NetHelper;

public class SceneNotificationBuilder {
    /**
     * Returns null when context or message is missing; str is the channel id handed to the
     * builder. Content and style are applied before the intents are attached.
     */
    public static Notification createNotification(Context context, SceneNotificationMessage message, String str) {
        if (context == null || message == null) {
            return null;
        }
        AppLogger.debug("Notification", "createNotification--notifyId =" + message.getNotifyId() + " ,messageContent =" + message.toString());
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, str);
        applyStyles(builder, context, message);
        setIntents(builder, context, message);
        builder.setVisibility(1);
        builder.setDefaults(-1);
        builder.setOnlyAlertOnce(true);
        builder.setAutoCancel(true);
        // The time is read once so that setWhen and the EXTRA_POST_TIME extra written after
        // build() hold the same value.
        long currentTimeMillis = System.currentTimeMillis();
        builder.setWhen(currentTimeMillis);
        builder.setShowWhen(true);
        Notification notification = builder.build();
        putPostTime(notification.extras, currentTimeMillis);
        return notification;
    }

    /**
     * setIntents passes 1 for the delete intent and 0 for the click intent. Delete gets action
     * extra 8197 and request code 8192 plus notifyId, for example notifyId 20 gives 8212. Click
     * keeps action extra 8196 and takes a time-based code from generateRequestCode.
     */
    @SuppressLint({"LaunchActivityFromNotification"})
    private static PendingIntent createMessageUserActionIntent2(Context context, SceneNotificationMessage sceneNotificationMessage,
            @SceneTouchConstants.UserActionType int i) {
        int i2;
        int i3 = 8196;
        if (i == 1) {
            i2 = 8192 + sceneNotificationMessage.getNotifyId();
        } else {
            i2 = generateRequestCode(sceneNotificationMessage);
        }
        if (i == 1) {
            i3 = 8197;
        }
        AppLogger.debug("Notification", "createMessageUserActionIntent() : actionType: " + i3 + ", requestCode: " + i2);
        Intent createIntent = IntentHelper.createIntent(context, PushTransferActivity.class);
        createIntent.putExtra("message", i3);
        createIntent.putExtra("messageContent", toSimpleMessage(sceneNotificationMessage).toJson());
        // Separate request codes keep the click and delete PendingIntents apart. With the update
        // flag from getPendingIntentFlags, an equal request code and matching intent would reuse
        // one PendingIntent and replace its extras.
        return PendingIntent.getActivity(context.getApplicationContext(), i2, createIntent, getPendingIntentFlags());
    }

    /**
     * Copies the identifying and click-action fields; title, content, style and image URLs are not
     * carried. The third-party click option is copied only when the source has one, so otherwise
     * the result's option stays unset.
     */
    private static SimpleNotificationMessage toSimpleMessage(SceneNotificationMessage message) {
        SimpleNotificationMessage simpleNotificationMessage = new SimpleNotificationMessage();

        simpleNotificationMessage.setAppId(message.getAppId());
        simpleNotificationMessage.setSceneId(message.getSceneId());
        simpleNotificationMessage.setSceneType(message.getSceneType());
        simpleNotificationMessage.setMessageId(message.getMessageId());
        simpleNotificationMessage.setADID(message.getADID());
        simpleNotificationMessage.setNotifyId(message.getNotifyId());
        simpleNotificationMessage.setAppPackageName(message.getAppPackageName());
        simpleNotificationMessage.setClickActionType(message.getClickActionType());
        simpleNotificationMessage.setClickActionActivity(message.getClickActionActivity());
        simpleNotificationMessage.setClickActionUrl(message.getClickActionUrl());
        simpleNotificationMessage.setActionParameters(message.getActionParameters());

        if (message.getNotificationOption() != null) {
            SceneNotificationOption option = message.getNotificationOption();
            SimpleNotificationOption simpleOption = new SimpleNotificationOption();
            simpleOption.setThirdPackageName(option.getThirdPackageName());
            simpleOption.setThirdClickActionType(option.getThirdClickActionType());
            simpleOption.setThirdClickActionActivity(option.getThirdClickActionActivity());
            simpleOption.setThirdClickActionUrl(option.getThirdClickActionUrl());
            simpleOption.setThirdClickActionParameters(option.getThirdClickActionParameters());

            simpleNotificationMessage.setOption(simpleOption);
        }
        return simpleNotificationMessage;
    }

    /**
     * Style 3 with a non-empty bigPictureUrl downloads the picture, but only on Wi-Fi. A fetched
     * bitmap gives BigPictureStyle with the title, and the content as summary text; style 2 gives
     * BigTextStyle with just the title. Style 3 whose download is skipped or returns null fails
     * the style 2 check and gets no expanded style, for example style 3 on mobile data.
     */
    private static NotificationCompat.Builder addBigPictureStyle(Context context, SceneNotificationMessage sceneNotificationMessage, NotificationCompat.Builder builder) {
        Bitmap fetchAppLargeBitmap;
        String bigPictureUrl = sceneNotificationMessage.getBigPictureUrl();
        if (sceneNotificationMessage.getStyle() != 3 || TextUtils.isEmpty(bigPictureUrl)) {
            fetchAppLargeBitmap = null;
        } else if (NetHelper.isWifiConnected(context)) {
            fetchAppLargeBitmap = BitmapUtils2.fetchAppLargeBitmap(bigPictureUrl);
        } else {
            AppLogger.debug("Notification", "not wifi, don't download picture: " + bigPictureUrl);
            fetchAppLargeBitmap = null;
        }
        if (fetchAppLargeBitmap != null) {
            NotificationCompat.BigPictureStyle bigPictureStyle = new NotificationCompat.BigPictureStyle();
            bigPictureStyle.bigPicture(fetchAppLargeBitmap);
            bigPictureStyle.setBigContentTitle(sceneNotificationMessage.getTitle());
            bigPictureStyle.setSummaryText(sceneNotificationMessage.getContent());
            builder.setStyle(bigPictureStyle);
        } else if (sceneNotificationMessage.getStyle() == 2) {
            NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
            bigTextStyle.setBigContentTitle(sceneNotificationMessage.getTitle());
            builder.setStyle(bigTextStyle);
        }
        return builder;
    }

    /**
     * Drops the first four digits of the 13-digit millisecond time and adds notifyId. For example,
     * time 1234567890123 leaves 567890123, and notifyId 5 gives 567890128.
     */
    private static int generateRequestCode(SceneNotificationMessage sceneNotificationMessage) {
        return Integer.parseInt(("" + System.currentTimeMillis()).substring(4)) + sceneNotificationMessage.getNotifyId();
    }

    /**
     * Returns 0 for null, empty or non-numeric input, logging the parse error in the last case.
     */
    private static int parseIntSafely(String str) {
        int i = 0;
        if (!TextUtils.isEmpty(str)) {
            try {
                i = Integer.parseInt(str);
            } catch (NumberFormatException e) {
                AppLogger.error("parseInt--NumberFormatException:e" + e.toString());
            }
        }
        return i;
    }

    /**
     * Content fields and icons are set first, then the expanded style, which reads the same title
     * and content.
     */
    private static void applyStyles(NotificationCompat.Builder builder, Context context, SceneNotificationMessage sceneNotificationMessage) {
        fillContentFields(context, sceneNotificationMessage, builder, false);
        addBigPictureStyle(context, sceneNotificationMessage, builder);
    }

    /**
     * z decides whether the title is also used as ticker text; applyStyles passes false.
     */
    private static NotificationCompat.Builder fillContentFields(Context context, SceneNotificationMessage sceneNotificationMessage, NotificationCompat.Builder builder, boolean z) {
        builder.setContentTitle(sceneNotificationMessage.getTitle());
        builder.setContentText(sceneNotificationMessage.getContent());
        if (z) {
            builder.setTicker(sceneNotificationMessage.getTitle());
        }
        return applyLargeIcon(context, builder, sceneNotificationMessage);
    }

    @SuppressLint({"LaunchActivityFromNotification"})
    private static void setIntents(NotificationCompat.Builder builder, Context context, SceneNotificationMessage sceneNotificationMessage) {
        builder.setContentIntent(createMessageUserActionIntent2(context, sceneNotificationMessage, 0));
        builder.setDeleteIntent(createMessageUserActionIntent2(context, sceneNotificationMessage, 1));
    }

    /**
     * The small icon is set first. The logo URL is then fetched with no network check, and a null
     * bitmap leaves the builder without a large icon.
     */
    private static NotificationCompat.Builder applyLargeIcon(Context context, NotificationCompat.Builder builder, SceneNotificationMessage sceneNotificationMessage) {
        applySmallIcon(context, builder, sceneNotificationMessage);
        Bitmap fetchAppLargeBitmap = BitmapUtils2.fetchAppLargeBitmap(sceneNotificationMessage.getLogoUrl());
        if (fetchAppLargeBitmap != null) {
            builder.setLargeIcon(fetchAppLargeBitmap);
        }
        return builder;
    }

    /**
     * The Bundle passed in is the built notification's own extras, so the value travels with the
     * notification.
     */
    private static void putPostTime(Bundle bundle, long j) {
        bundle.putLong("EXTRA_POST_TIME", j);
    }

    // FLAG_UPDATE_CURRENT, plus FLAG_IMMUTABLE from Android 12 on
    private static int getPendingIntentFlags() {
        return Build.VERSION.SDK_INT >= 31 ? 167772160 : 134217728;
    }

    private static boolean hasAppPackageName(SceneNotificationMessage sceneNotificationMessage) {
        return !TextUtils.isEmpty(sceneNotificationMessage.getAppPackageName());
    }

    /**
     * The icon always comes from the host application's info; the message is not consulted.
     */
    private static void applySmallIcon(Context context, NotificationCompat.Builder builder, SceneNotificationMessage sceneNotificationMessage) {
        builder.setSmallIcon(context.getApplicationInfo().icon);
    }
}
