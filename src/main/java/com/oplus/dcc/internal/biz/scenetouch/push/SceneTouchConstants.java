/*
 * Holds the intent extra names and integer codes that the scene-touch services read. Annotation
 * types group the action strings, click action types and user action codes.
 */
package com.oplus.dcc.internal.biz.scenetouch.push;

public class SceneTouchConstants {
    public static final String PUSH_SOURCE_NAME = "Heytap PUSH";
    /**
     * FLAG_NONE and FLAG_SET are passed to tracking as a 0/1 outcome, for example whether opening
     * succeeded or whether a revoked notification was still showing.
     */
    public static final int FLAG_NONE = 0;
    public static final int FLAG_SET = 1;
    /**
     * This is the key merged into third-party click parameters; it is not the intent extra, which
     * is AD_ID_KEY.
     */
    public static final String ADID_KEY = "dcc_ADID";
    public static final String MESSAGE_KEY = "message";
    public static final String APP_ID_KEY = "appId";
    public static final String SCENE_ID_KEY = "sceneId";
    public static final String SCENE_TYPE_KEY = "sceneType";
    public static final String NOTIFY_ID_KEY = "notifyId";
    public static final String AD_ID_KEY = "ADID";
    public static final String MESSAGE_ID_KEY = "messageId";
    public static final String SCENE_TOUCH_ACTION_KEY = "sceneTouchAction";
    public static final String SCENE_COLLECT_FORCE_KEY = "sceneCollectForce";
    public static final String SCENE_RULE_HIT_KEY = "sceneRuleHit";
    public static final String SOURCE_KEY = "source";
    public static final String FROM_KEY = "from";
    public static final String SERVICE_ACTION_KEY = "service_action";
    public static final String METHOD_KEY = "method";
    /**
     * This has the same value as PushNotificationService.ACTION_DEFAULT, a code that neither open
     * nor delete handling matches.
     */
    public static final int DEFAULT_MESSAGE_ACTION = 8192;
    public static final int MAX_RETRY_COUNT = 3;
    public static final long TIMEOUT_MS = 300;

    /**
     * These are the values of the sceneTouchAction extra that NotificationMessageCallbackService
     * switches on; the annotation only serves as a constant holder, and its fields are implicitly
     * static final.
     */
    public @interface SceneTouchAction {
        /**
         * 显示消息
         */
        String SCENE_TOUCH_ACTION_SHOW_PUSH = "showPush";
        /**
         * 撤回消息
         */
        String SCENE_TOUCH_ACTION_REVOKE_PUSH = "revokePush";
        /**
         * 获取用户使用行为
         */
        String SCENE_TOUCH_ACTION_USAGE_STATS = "usageStats";

        /**
         * 标准化的业务通知处理
         */
        String SCENE_TOUCH_ACTION_NOTIFY = "notify";

        /**
         * 通知应用业务逻辑
         */
        String SCENE_TOUCH_ACTION_STRATEGY = "strategy";
    }

    /**
     * These are the click action types dispatched by openByActionType. No constant exists for 3,
     * and that value opens nothing.
     */
    public @interface ActionType {
        /**
         * 跳转应用首页
         */
        int ACTION_TYPE_NONE = 0;

        /**
         * 跳转应用内的Activity
         */
        int ACTION_TYPE_INNER = 1;

        /**
         * 打开url
         */
        int ACTION_TYPE_URL = 2;

        /**
         * 打开绑定的页面
         */
        int ACTION_TYPE_SPECIAL_ACTIVITY = 4;

        /**
         * 打开scheme
         */
        int ACTION_TYPE_SCHEME = 5;
    }

    public @interface UserActionType {
        /**
         * 用户点击行为
         */
        int USER_CLICK_ACTION = 0;
        /**
         * 用户删除行为
         */
        int USER_DELETE_ACTION = 1;
    }

    public @interface SortNotification {
        /**
         * Extra key to save post time
         */
        String EXTRA_POST_TIME = "EXTRA_POST_TIME";
    }
}
