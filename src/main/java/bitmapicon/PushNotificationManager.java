/*
 * Posts and cancels scene push notifications through one shared instance. postNotification reports
 * receipt and stops with a no-show report if notifications are off. Otherwise it picks a channel
 * through resolveChannel, findChannel and ensureDefaultChannel, then builds, posts and records the
 * notification. Each early exit reports its own reason code: 1 disabled, 2 channel missing, 4
 * channel closed, 3 build failure. postNotification and cancelNotification are synchronized and
 * share the cached NotificationManager.
 */
package bitmapicon;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import app.analytics.scene.NotificationManagerHelper;

import com.oplus.dcc.internal.biz.scenetouch.proto.entity.SceneNotificationMessage;
import com.oplus.dcc.internal.biz.scenetouch.proto.entity.SceneNotificationOption;
import com.oplus.dcc.internal.biz.scenetouch.push.SceneNotificationBuilder;
import com.oplus.dcc.internal.biz.scenetouch.push.utils.PushTrackUtils;
import com.oplus.dcc.internal.common.utils.AppLogger;
import com.oplus.dcc.internal.common.utils.LazyValue;
import com.oplus.dcc.internal.common.utils.NotificationUtils;

/**
 * 通知管理类
 */

public class PushNotificationManager {

    private static final String TAG = "PushNotificationManager";

    /**
     * Supplies the instance returned by getInstance; create is the only place the shown code calls
     * the private constructor.
     */
    private static LazyValue<PushNotificationManager> INSTANCE_HOLDER = new LazyValue<PushNotificationManager>() {
        @Override
        public PushNotificationManager create() {
            return new PushNotificationManager();
        }
    };

    /**
     * Null until the first postNotification or cancelNotification fetches it from the passed
     * Context; both fill it while holding the instance lock.
     */
    private NotificationManager notificationManager;

    /**
     * The state follows the log messages in findChannel: 0 means the channel does not exist, 1
     * means it is usable, 2 means it is closed.
     */
    public static class ChannelResult {
        public final String channelId;
        public final int state;

        public ChannelResult(String channelId, int state) {
            this.channelId = channelId;
            this.state = state;
        }

        @Override
        public String toString() {
            return "ChannelResult{" + "channelId='" + channelId + '\'' + ", state=" + state + '}';
        }
    }

    private PushNotificationManager() {

    }

    public static PushNotificationManager getInstance() {
        return INSTANCE_HOLDER.get();
    }

    /**
     * Below Android O there are no notification channels, so the default id is reported usable
     * without any lookup.
     */
    private ChannelResult resolveChannel(final Context context, final String channelId) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return new ChannelResult("Heytap PUSH", 1);
        } else {
            return findChannel(context, channelId);
        }
    }

    /**
     * Creates the default channel at default importance when its state reads 0, then reads the
     * state again; if it is still 0, postNotification drops the message with code 2.
     */
    private ChannelResult ensureDefaultChannel(final Context context) {
        int defaultState = NotificationUtils.getChannelState(context, "Heytap PUSH");
        if (defaultState == 0) {
            AppLogger.debug(TAG, "default channel not exist, create it");
            NotificationUtils.createChannel(context, "Heytap PUSH", context.getString(
                    2131888050), NotificationManager.IMPORTANCE_DEFAULT);
            defaultState = NotificationUtils.getChannelState(context, "Heytap PUSH");
        }
        return new ChannelResult("Heytap PUSH", defaultState);
    }

    /**
     * A null or empty id means the default channel, and so does a missing or unknown state.
     * Example: a requested channel in state 2 switches to the default when the default ends up in
     * state 1; otherwise the requested id is kept with state 2, so the caller reports it closed.
     */
    private ChannelResult findChannel(final Context context, final String channelId) {
        String resolvedChannelId = TextUtils.isEmpty(channelId) ? "Heytap PUSH" : channelId;
        if ("Heytap PUSH".equals(resolvedChannelId)) {
            return ensureDefaultChannel(context);
        }
        final int channelState = NotificationUtils.getChannelState(context, resolvedChannelId);
        switch (channelState) {
        case 1:
            return new ChannelResult(resolvedChannelId, 1);
        case 2:
            AppLogger.debug(TAG, resolvedChannelId + " channel closed, use default");
            ChannelResult defaultResult = ensureDefaultChannel(context);
            if (defaultResult.state == 1) {
                return new ChannelResult("Heytap PUSH", 1);
            }
            return new ChannelResult(resolvedChannelId, 2);
        case 0:
        default:
            AppLogger.debug(TAG, resolvedChannelId + " channel not exist, use default");
            return ensureDefaultChannel(context);
        }
    }

    /**
     * Returns false for a null message or null option; otherwise the option decides, using the
     * message's package name.
     */
    private boolean isJumpToThirdApp(SceneNotificationMessage message) {
        if (message == null) {
            return false;
        }
        SceneNotificationOption notificationOption = message.getNotificationOption();
        if (notificationOption == null) {
            return false;
        }
        return notificationOption.isJumpThirdAppPage(message.getAppPackageName());
    }

    /**
     * Returns true only when a notification was built and posted. Receipt is reported before any
     * check, so every call is tracked; notificationMessage must not be null because its notify id
     * is read for logging first.
     */
    public synchronized boolean postNotification(Context context, String messageId, String messageType, String messageSubType,
                                                SceneNotificationMessage notificationMessage) {
        AppLogger.debug(TAG, "postNotify: sceneID=" + messageId + ", sceneType=" + messageType
                                + ", notificationMessage notifyId=" + notificationMessage.getNotifyId());
        PushTrackUtils.reportSceneReceive(messageId, messageType, notificationMessage.getNotifyId(), messageSubType,
                                             notificationMessage);
        boolean enable = NotificationUtils.areNotificationsEnabled2(context);
        if (notificationManager == null) {
            notificationManager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
        }
        if (!enable) {
            AppLogger.debug(TAG, "postNotify error: notification not enabled");
            PushTrackUtils.reportPushNoShow(messageId, messageType, notificationMessage, 1);
            return false;
        }
        ChannelResult channelResult = resolveChannel(context, notificationMessage.getChannelId());

        AppLogger.debug(TAG, "postNotify checkNotificationChannel result: " + channelResult);
        // Only states 0 and 2 stop the post here; any other value goes on to building.
        if (channelResult.state == 0) {
            AppLogger.debug(TAG, "postNotify error: notification channel not exist");
            PushTrackUtils.reportPushNoShow(messageId, messageType, notificationMessage, 2);
            return false;
        }
        if (channelResult.state == 2) {
            AppLogger.debug(TAG, "postNotify error: notification channel closed");
            PushTrackUtils.reportPushNoShow(messageId, messageType, notificationMessage, 4);
            return false;
        }
        Notification notification = SceneNotificationBuilder.createNotification(context, notificationMessage,
                                                                                  channelResult.channelId);
        // The show report goes out before notify, and the id is recorded with the app package
        // after posting.
        if (notification != null) {
            PushTrackUtils.reportPushShow(messageId, messageType, notificationMessage, channelResult.channelId);
            //弹出Notification
            notificationManager.notify(notificationMessage.getNotifyId(), notification);
            // 记录发送消息id
            NotificationManagerHelper.get(context).recordNotification(notificationMessage.getNotifyId(),
                                                                        notificationMessage.getAppPackageName());
            return true;
        } else {
            PushTrackUtils.reportPushNoShow(messageId, messageType, notificationMessage, 3);
            AppLogger.debug(TAG, "postNotify error: create notification fail");
            return false;
        }
    }

    /**
     * Cancels by the same notify id that postNotification passed to notify.
     */
    public synchronized void cancelNotification(Context context, int notifyId) {
        AppLogger.debug(TAG, "cancelNotify notifyId:" + notifyId);
        if (notificationManager == null) {
            notificationManager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
        }
        notificationManager.cancel(notifyId);
    }
}
