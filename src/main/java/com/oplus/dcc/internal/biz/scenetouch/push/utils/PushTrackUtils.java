/*
 * Reports scene-push events (receive, show, no-show, click, delete, revoke) to EventTracker under
 * the SceneTouch module. Each report method builds a fresh map with Scene_ID, Scene_Type, NotifyID
 * and Target_ID plus its own fields, and sends it in one trackEvent call. Target_ID comes from the
 * message's app id and falls back to a shared default that setDefaultTargetId fills. For messages
 * without an app id, that call has to come before reporting.
 */
package com.oplus.dcc.internal.biz.scenetouch.push.utils;

import android.text.TextUtils;

import app.statistics.dcs.EventTracker;

import com.oplus.dcc.internal.biz.scenetouch.proto.entity.SceneNotificationMessage;
import com.oplus.dcc.internal.biz.scenetouch.proto.entity.SimpleNotificationMessage;

import java.util.HashMap;
import java.util.Map;

public class PushTrackUtils {
    private static final String EVENT_PUSH_CLICK = "push_click";
    private static final String EVENT_PUSH_DELETE = "push_delete";
    private static final String EVENT_PUSH_NO_SHOW = "push_no_show";
    private static final String EVENT_PUSH_REVOKE = "push_revoke";
    private static final String EVENT_PUSH_SHOW = "push_show";
    private static final String EVENT_SCENE_RECEIVE = "scene_receive";
    private static final String EVENT_USER_TOUCH = "user_touch";
    private static final String KEY_ADID = "ADID";
    private static final String KEY_CHANNEL_ID = "channel_id";
    private static final String KEY_CLICK_TYPE = "Click_type";
    private static final String KEY_FAIL_TYPE = "Fail_Type";
    private static final String KEY_IS_VALID = "Is_Valid";
    private static final String KEY_MESSAGE_ID = "Message_ID";
    private static final String KEY_NOTIFY_ID = "NotifyID";
    private static final String KEY_RESULT = "Result";
    private static final String KEY_RESULT_TYPE = "Result_type";
    private static final String KEY_SCENE_ID = "Scene_ID";
    private static final String KEY_SCENE_TYPE = "Scene_Type";
    private static final String KEY_SOURCE = "Source";
    private static final String KEY_TARGET_ID = "Target_ID";
    private static final String KEY_TOUCH_TYPE = "touch_type";
    private static final String MODULE_NAME = "SceneTouch";
    /**
     * Fallback Target_ID shared by every report; it stays null until setDefaultTargetId gives it a
     * value.
     */
    private static String defaultTargetId;

    /**
     * Fail_Type codes; reportPushNoShow writes its int argument under that key.
     */
    public static @interface PushFailType {
        public static final int NOTIFICATION_CHANNEL_CLOSED = 4;
        public static final int NOT_NOTIFICATION_CHANNEL = 2;
        public static final int OTHER = 3;
        public static final int PERMISSION = 1;
    }

    /**
     * Result codes; reportPushClick writes its int argument under that key.
     */
    public static @interface PushResult {
        public static final int FAIL = 0;
        public static final int SUCCESS = 1;
    }

    /**
     * The first non-empty value wins, and later calls are ignored once one is stored. A null or
     * empty argument is stored too, but leaves the slot open for the next call.
     */
    public static void setDefaultTargetId(String str) {
        if (TextUtils.isEmpty(defaultTargetId)) {
            defaultTargetId = str;
        }
    }

    /**
     * The message must be non-null, since its fields are read without a check. Click_type holds
     * the message's click action type and Result holds i.
     */
    public static void reportPushClick(String str, String str2, SimpleNotificationMessage simpleNotificationMessage, int i) {
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("Scene_ID", str);
        hashMap.put("Scene_Type", str2);
        hashMap.put("NotifyID", String.valueOf(simpleNotificationMessage.getNotifyId()));
        putSimpleTargetId(hashMap, simpleNotificationMessage);
        hashMap.put("Click_type", String.valueOf(simpleNotificationMessage.getClickActionType()));
        hashMap.put(KEY_RESULT, String.valueOf(i));
        hashMap.put("ADID", simpleNotificationMessage.getADID());
        hashMap.put("Message_ID", simpleNotificationMessage.getMessageId());
        EventTracker.getInstance().trackEvent(MODULE_NAME, "push_click", hashMap);
    }

    /**
     * Carries the same identifying fields as a click report, without click type or result.
     */
    public static void reportPushDelete(String str, String str2, SimpleNotificationMessage simpleNotificationMessage) {
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("Scene_ID", str);
        hashMap.put("Scene_Type", str2);
        hashMap.put("NotifyID", String.valueOf(simpleNotificationMessage.getNotifyId()));
        putSimpleTargetId(hashMap, simpleNotificationMessage);
        hashMap.put("ADID", simpleNotificationMessage.getADID());
        hashMap.put("Message_ID", simpleNotificationMessage.getMessageId());
        EventTracker.getInstance().trackEvent(MODULE_NAME, "push_delete", hashMap);
    }

    /**
     * Reads the full scene message, which must be non-null, and records i as Fail_Type.
     */
    public static void reportPushNoShow(String str, String str2, SceneNotificationMessage sceneNotificationMessage, int i) {
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("Scene_ID", str);
        hashMap.put("Scene_Type", str2);
        hashMap.put("NotifyID", String.valueOf(sceneNotificationMessage.getNotifyId()));
        putSceneTargetId(hashMap, sceneNotificationMessage);
        hashMap.put("Fail_Type", String.valueOf(i));
        hashMap.put("ADID", sceneNotificationMessage.getADID());
        hashMap.put("Message_ID", sceneNotificationMessage.getMessageId());
        EventTracker.getInstance().trackEvent(MODULE_NAME, "push_no_show", hashMap);
    }

    /**
     * Takes each field as a raw value rather than from a message: str5 becomes Target_ID through
     * the default fallback, and i2 goes under Is_Valid.
     */
    public static void reportPushRevoke(String str, String str2, int i, String str3, String str4, int i2, String str5) {
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("Scene_ID", str);
        hashMap.put("Scene_Type", str2);
        hashMap.put("NotifyID", String.valueOf(i));
        putTargetId(hashMap, str5);
        hashMap.put("Is_Valid", String.valueOf(i2));
        hashMap.put("ADID", str3);
        hashMap.put("Message_ID", str4);
        EventTracker.getInstance().trackEvent(MODULE_NAME, "push_revoke", hashMap);
    }

    /**
     * str3 is recorded under channel_id.
     */
    public static void reportPushShow(String str, String str2, SceneNotificationMessage sceneNotificationMessage, String str3) {
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("Scene_ID", str);
        hashMap.put("Scene_Type", str2);
        hashMap.put("NotifyID", String.valueOf(sceneNotificationMessage.getNotifyId()));
        putSceneTargetId(hashMap, sceneNotificationMessage);
        hashMap.put("ADID", sceneNotificationMessage.getADID());
        hashMap.put("Message_ID", sceneNotificationMessage.getMessageId());
        hashMap.put(KEY_CHANNEL_ID, str3);
        EventTracker.getInstance().trackEvent(MODULE_NAME, "push_show", hashMap);
    }

    /**
     * Unlike the other message-based reports, this one accepts a null message. Target_ID then
     * falls back to the default, and ADID and Message_ID are left out of the map.
     */
    public static void reportSceneReceive(String str, String str2, int i, String str3, SceneNotificationMessage sceneNotificationMessage) {
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("Scene_ID", str);
        hashMap.put("Scene_Type", str2);
        hashMap.put("NotifyID", String.valueOf(i));
        hashMap.put(KEY_SOURCE, str3);
        putSceneTargetId(hashMap, sceneNotificationMessage);
        if (sceneNotificationMessage != null) {
            hashMap.put("ADID", sceneNotificationMessage.getADID());
            hashMap.put("Message_ID", sceneNotificationMessage.getMessageId());
        }
        EventTracker.getInstance().trackEvent(MODULE_NAME, EVENT_SCENE_RECEIVE, hashMap);
    }

    private static void putSceneTargetId(Map<String, String> map, SceneNotificationMessage sceneNotificationMessage) {
        putTargetId(map, sceneNotificationMessage == null ? null : sceneNotificationMessage.getAppId());
    }

    private static void putSimpleTargetId(Map<String, String> map, SimpleNotificationMessage simpleNotificationMessage) {
        putTargetId(map, simpleNotificationMessage == null ? null : simpleNotificationMessage.getAppId());
    }

    /**
     * A null or empty app id falls back to defaultTargetId, which may itself be null. For example,
     * app id "" with default "abc" records "abc".
     */
    private static void putTargetId(Map<String, String> map, String str) {
        map.put("Target_ID", TextUtils.isEmpty(str) ? defaultTargetId : str);
    }
}
