/*
 * Receives scene-touch intents through both start and bind, and runs each one on AsyncExecutor
 * with a 3000 ms limit, reporting a receive error to SceneTouchTracker if that limit passes.
 * handleNotificationMessage drops an intent whose id was seen recently. It then decrypts the app
 * id and hands it to the tracking and SDK client singletons, and branches on the action string.
 * The branches show a notification built from a decrypted JSON message, cancel a notification and
 * optionally track the revoke, request usage statistics, or forward notify and strategy intents to
 * NotifyManager. The only state that concurrent handlers share is handledIntentIds, which is
 * guarded by its own monitor. Any throwable is logged and tracked rather than thrown.
 */
package com.oplus.dcc.internal.biz.scenetouch.push;

import app.analytics.scene.NotificationManagerHelper;
import app.analytics.scene.SceneTouchTracker;
import app.analytics.scene.StringDecryptor;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;

import app.notify.NotifyManager;
import app.statistics.dcs.EventTracker;
import bitmapicon.PushNotificationManager;

import com.google.gson.Gson;
import com.oplus.dcc.internal.base.aidl.DccSdkAidlClientManager;
import com.oplus.dcc.internal.biz.scenetouch.proto.entity.SceneNotificationMessage;
import com.oplus.dcc.internal.biz.scenetouch.push.utils.PushTrackUtils;
import com.oplus.dcc.internal.biz.usagestats.UsageStatsManager;
import com.oplus.dcc.internal.common.utils.AsyncExecutor;
import com.oplus.dcc.internal.common.utils.CommonConfig;
import com.oplus.dcc.internal.common.utils.AppLogger;

import java.util.LinkedList;
import java.util.List;

import clickaction.ClickActionUtils;

/**
 * The type Notification message callback service.
 */
public class NotificationMessageCallbackService extends Service {
    private static final String TAG = "NotificationMessageCallbackService";

    /**
     * Extra that carries a per-intent id; it is used only for de-duplication.
     */
    private static final String INTENT_ID_KEY = "*#intent_id#";

    /**
     * Recently handled intent ids, oldest first. It is read and written only inside
     * synchronized(handledIntentIds), because onStartCommand and onBind can each schedule a
     * handler.
     */
    private final List<String> handledIntentIds = new LinkedList<>();

    /**
     * Handle notification message.
     *
     * @param messageIntent the message intent
     */
    private void handleNotificationMessage(Intent messageIntent) {
        try {
            // 防重处理
            String intentId = messageIntent.getStringExtra(INTENT_ID_KEY);
            // Intents without an id skip de-duplication entirely and are always processed.
            if (!TextUtils.isEmpty(intentId)) {
                synchronized (handledIntentIds) {
                    if (handledIntentIds.contains(intentId)) {
                        return;
                    } else {
                        handledIntentIds.add(intentId);
                        // The cap keeps at most 99 ids. For example, adding the 100th id makes the
                        // size 100, which meets the bound, so the oldest id is removed and 99
                        // remain.
                        if (handledIntentIds.size() >= 100) {
                            handledIntentIds.remove(0);
                        }
                    }
                }
            }

            // The tracker is initialized on every call and before the branches, so any branch that
            // tracks an error or event finds it ready.
            EventTracker.getInstance().init(getApplication(), CommonConfig.INSTANCE.getTrackAppId());
            String sceneTouchAction = messageIntent.getStringExtra(SceneTouchConstants.SCENE_TOUCH_ACTION_KEY);
            String realAppId = messageIntent.getStringExtra(SceneTouchConstants.APP_ID_KEY);
            // When the extra is absent, appId stays empty, and that empty value is still passed to
            // PushTrackUtils and possibly to setSdkId.
            String appId = "";
            if (!TextUtils.isEmpty(realAppId)) {
                // Every encrypted extra in this method is decrypted with the same fixed key
                // argument.
                appId = StringDecryptor.decrypt("ywVEZ1Ia0isvrbeT7qU/TcFaeV0w/aNXAC8qFLc8udp=", realAppId);
            }


            AppLogger.debug(TAG, "handleNotificationMessage：appId="
                    + appId + ", sceneTouchAction=" + sceneTouchAction + ", intentId=" + intentId);
            // ClickActionUtils is initialized lazily, only when it has no context yet.
            if (ClickActionUtils.getContext() == null) {
                ClickActionUtils.init(getApplicationContext());
            }
            // The SDK id is filled only when none is set, so an id from normal initialization is
            // never overwritten.
            if (TextUtils.isEmpty(DccSdkAidlClientManager.getInstance().getSdkId())) {
                //如果没有走初始化，该流程需要设置appid
                DccSdkAidlClientManager.getInstance().setSdkId(appId);
            }
            PushTrackUtils.setAppId(appId);
            // A missing action extra makes this string switch throw NullPointerException, which
            // the catch below logs and tracks as an exception.
            switch (sceneTouchAction) {
                case SceneTouchConstants.SceneTouchAction.SCENE_TOUCH_ACTION_SHOW_PUSH: {
                    String realMessage = messageIntent.getStringExtra(SceneTouchConstants.MESSAGE_KEY);
                    if (TextUtils.isEmpty(realMessage)) {
                        AppLogger.warn(TAG, "handleNotificationMessage check message is empty");
                        SceneTouchTracker.INSTANCE.trackSceneReceiveError("message is empty", null);
                        return;
                    }
                    String message = StringDecryptor.decrypt("ywVEZ1Ia0isvrbeT7qU/TcFaeV0w/aNXAC8qFLc8udp=", realMessage);
                    Gson gson = new Gson();
                    // Gson returns null for empty JSON input, which the next check reports instead
                    // of posting a notification.
                    SceneNotificationMessage notificationMessage =
                            gson.fromJson(message, SceneNotificationMessage.class);
                    if (notificationMessage == null) {
                        AppLogger.warn(TAG, "handleNotificationMessage check notificationMessage is null");
                        SceneTouchTracker.INSTANCE.trackSceneReceiveError("notify message is null", null);
                        return;
                    }

                    // sceneId and sceneType default to empty strings rather than null; source is
                    // passed through undecrypted and may be null.
                    String sceneId = messageIntent.getStringExtra(SceneTouchConstants.SCENE_ID_KEY);
                    if (!TextUtils.isEmpty(sceneId)) {
                        sceneId = StringDecryptor.decrypt("ywVEZ1Ia0isvrbeT7qU/TcFaeV0w/aNXAC8qFLc8udp=", sceneId);
                    } else {
                        sceneId = "";
                    }

                    String sceneType = messageIntent.getStringExtra(SceneTouchConstants.SCENE_TYPE_KEY);
                    if (!TextUtils.isEmpty(sceneType)) {
                        sceneType = StringDecryptor.decrypt("ywVEZ1Ia0isvrbeT7qU/TcFaeV0w/aNXAC8qFLc8udp=", sceneType);
                    } else {
                        sceneType = "";
                    }

                    String source = messageIntent.getStringExtra(SceneTouchConstants.SOURCE_KEY);
                    PushNotificationManager.getInstance()
                            .postNotification(getApplicationContext(), sceneId, sceneType, source, notificationMessage);
                    break;
                }
                case SceneTouchConstants.SceneTouchAction.SCENE_TOUCH_ACTION_REVOKE_PUSH: {
                    String realSceneId = messageIntent.getStringExtra(SceneTouchConstants.SCENE_ID_KEY);
                    String sceneId = "";
                    if (!TextUtils.isEmpty(realSceneId)) {
                        sceneId = StringDecryptor.decrypt("ywVEZ1Ia0isvrbeT7qU/TcFaeV0w/aNXAC8qFLc8udp=", realSceneId);
                    }

                    String realSceneType = messageIntent.getStringExtra(SceneTouchConstants.SCENE_TYPE_KEY);
                    String sceneType = "";
                    if (!TextUtils.isEmpty(realSceneType)) {
                        sceneType = StringDecryptor.decrypt("ywVEZ1Ia0isvrbeT7qU/TcFaeV0w/aNXAC8qFLc8udp=", realSceneType);
                    }
                    String realADID = messageIntent.getStringExtra(SceneTouchConstants.AD_ID_KEY);
                    String ADID = "";
                    if (!TextUtils.isEmpty(realADID)) {
                        ADID = StringDecryptor.decrypt("ywVEZ1Ia0isvrbeT7qU/TcFaeV0w/aNXAC8qFLc8udp=", realADID);
                    }
                    String realMessageId = messageIntent.getStringExtra(SceneTouchConstants.MESSAGE_ID_KEY);
                    String messageId = "";
                    if (!TextUtils.isEmpty(realMessageId)) {
                        messageId = StringDecryptor.decrypt("ywVEZ1Ia0isvrbeT7qU/TcFaeV0w/aNXAC8qFLc8udp=", realMessageId);
                    }
                    String realNotifyId = messageIntent.getStringExtra(SceneTouchConstants.NOTIFY_ID_KEY);
                    // Defaults to "-1", so without the extra the notification with id -1 is
                    // cancelled.
                    String notifyId = "-1";
                    if (!TextUtils.isEmpty(realNotifyId)) {
                        notifyId = StringDecryptor.decrypt("ywVEZ1Ia0isvrbeT7qU/TcFaeV0w/aNXAC8qFLc8udp=", realNotifyId);
                    }
                    boolean hasHit = messageIntent.getBooleanExtra(SceneTouchConstants.SCENE_RULE_HIT_KEY, false);
                    AppLogger.info(TAG, "handleNotificationMessage notifyId:" +
                            notifyId + ",ADID:" + ADID + ",messageId:" + messageId + ",sceneId:" +
                            sceneId + "sceneType:" + sceneType + ",hasHit:" + hasHit);
                    // 通知应用主动撤销推送
                    int id = Integer.parseInt(notifyId);
                    // Integer.parseInt above throws on non-numeric decrypted text, which sends
                    // control to the catch block before any cancel or tracking.
                    PushNotificationManager.getInstance().cancelNotification(getApplicationContext(), id);
                    // The revoke is tracked only when the rule-hit flag is set. The flag argument
                    // is FLAG_SET if NotificationManagerHelper still reports the id as showing for
                    // the intent's package, checked after the cancel call.
                    if (hasHit) {
                        PushTrackUtils.trackRevoke(sceneId, sceneType, id, ADID, messageId,
                                NotificationManagerHelper.getInstance(getApplicationContext()).isShowing(id, messageIntent.getPackage())
                                        ? SceneTouchConstants.FLAG_SET : SceneTouchConstants.FLAG_NONE, appId);
                    }
                    break;
                }
                case SceneTouchConstants.SceneTouchAction.SCENE_TOUCH_ACTION_USAGE_STATS: {
                    String realMessage = messageIntent.getStringExtra(SceneTouchConstants.MESSAGE_KEY);
                    String message = "";
                    if (!TextUtils.isEmpty(realMessage)) {
                        message = StringDecryptor.decrypt("ywVEZ1Ia0isvrbeT7qU/TcFaeV0w/aNXAC8qFLc8udp=", realMessage);
                    }
                    boolean force = messageIntent.getBooleanExtra(SceneTouchConstants.SCENE_COLLECT_FORCE_KEY, false);
                    AppLogger.debug(TAG, "SCENE_TOUCH_ACTION_USAGE_STATS message: "
                            + message + ",force: " + force);
                    // params stays null when no message is supplied, and request is called with
                    // that null.
                    UsageStatsManager.RequestParams params = null;
                    if (!TextUtils.isEmpty(message)) {
                        Gson gson = new Gson();
                        params = gson.fromJson(message, UsageStatsManager.RequestParams.class);
                    }
                    UsageStatsManager.INSTANCE.request(getApplicationContext(), params, force);
                    break;
                }
                // Both actions hand the whole raw intent to NotifyManager, with none of the extras
                // decrypted here.
                case SceneTouchConstants.SceneTouchAction.SCENE_TOUCH_ACTION_NOTIFY:
                case SceneTouchConstants.SceneTouchAction.SCENE_TOUCH_ACTION_STRATEGY:
                    NotifyManager.INSTANCE.handleIntent(getApplication(), messageIntent);
                    break;
                default:
                    AppLogger.warn(TAG, "sceneTouchAction " + sceneTouchAction + " is not support!");
                    break;
            }
        } catch (Throwable throwable) {
            // Catching Throwable also covers Errors and the NullPointerException or
            // NumberFormatException cases above, so handling never crashes the service; the stack
            // trace goes into the tracked error text.
            AppLogger.error(TAG, "handleNotificationMessage", throwable);
            SceneTouchTracker.INSTANCE.trackSceneReceiveError("exception: " + Log.getStackTraceString(throwable), null);
        }
    }

    /**
     * Callback run by AsyncExecutor.runWithTimeout when dispatchIntent exceeds its time limit.
     */
    private static void handleTimeout() {
        AppLogger.warn(TAG, "handle message timeout");
        SceneTouchTracker.INSTANCE.trackSceneReceiveError("handle timeout", null);
    }

    /**
     * Binding is used only to deliver an intent: it is handled at bind time, and the returned
     * Binder is a plain Binder with no interface of its own.
     */
    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        AppLogger.debug(TAG, "onBind: " + intent);
        handleWithTimeout(intent);
        return new Binder();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // AppLogger is initialized here because onCreate runs before onBind and onStartCommand,
        // which log right away.
        AppLogger.init(getApplicationContext());
        AppLogger.debug(TAG, "onCreate: " + hashCode());
    }

    @Override
    public void onDestroy() {
        AppLogger.debug(TAG, "onDestroy");
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        AppLogger.debug(TAG, "onStartCommand: " + intent);
        handleWithTimeout(intent);
        // START_NOT_STICKY means the system does not recreate the service just to redeliver a null
        // intent after the process is killed.
        return START_NOT_STICKY;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        AppLogger.debug(TAG, "onUnbind: " + intent);
        return super.onUnbind(intent);
    }

    private void dispatchIntent(Intent intent) {
        handleNotificationMessage(intent);
    }

    private void handleWithTimeout(Intent messageIntent) {
        // The handler gets a 3000 ms limit, with handleTimeout as the timeout callback.
        AsyncExecutor.runWithTimeout(() -> dispatchIntent(messageIntent),
                3000L, NotificationMessageCallbackService::handleTimeout);
    }
}
