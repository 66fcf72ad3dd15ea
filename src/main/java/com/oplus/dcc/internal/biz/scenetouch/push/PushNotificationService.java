/*
 * Handles clicks and dismissals of posted push notifications. Each intent carries a JSON
 * SimpleNotificationMessage under "messageContent" and an action code under the "message" key.
 * Opening picks a target in priority order: the third-party page when the message option asks for
 * it, then the message's own validated action, then the app's launch page. Every target is opened
 * through openByActionType, which maps an action type to a ThirdPartyJumpUtils call. Both open and
 * delete remove the notification through NotificationManagerHelper and report to PushTrackUtils.
 */
package com.oplus.dcc.internal.biz.scenetouch.push;

import app.analytics.scene.NotificationManagerHelper;
import app.analytics.scene.ThirdPartyJumpUtils;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.oplus.dcc.internal.biz.scenetouch.proto.entity.SimpleNotificationMessage;
import com.oplus.dcc.internal.biz.scenetouch.proto.entity.SimpleNotificationOption;
import com.oplus.dcc.internal.biz.scenetouch.push.utils.PushTrackUtils;
import com.oplus.dcc.internal.common.utils.AsyncExecutor;
import com.oplus.dcc.internal.common.utils.AppLogger;

import org.json.JSONObject;

/**
 * 推送通知点击处理服务
 */
public class PushNotificationService extends IntentService {
    private static final String TAG = "PushNotificationService";
    public static final String ACTION_PUSH_NOTIFICATION = "com.oplus.dcc.action.push.notification";

    /**
     * 处理push消息的类型
     * 例如：查看详情 或 删除消息
     */
    public static final int ACTION_DEFAULT = 8192;
    /**
     * These codes are compared against the int extra under the "message" key. The default of 8192
     * matches neither code, so such intents are ignored.
     */
    public static final int ACTION_OPEN_MESSAGE = 8196;
    public static final int ACTION_DELETE_MESSAGE = 8197;

    /**
     * IntentService needs a no-argument constructor so the system can create it; the name passed
     * to the superclass becomes the worker thread name.
     */
    public PushNotificationService() {
        super(TAG);
    }

    public PushNotificationService(String name) {
        super(name);
    }

    /**
     * Returns false for a null message or option; otherwise option.isJumpThirdAppPage decides,
     * given the app's own package name.
     */
    private boolean shouldJumpThirdAppPage(SimpleNotificationMessage message) {
        if (message == null) {
            return false;
        }
        SimpleNotificationOption option = message.getOption();
        if (option == null) {
            return false;
        }
        return option.isJumpThirdAppPage(message.getAppPackageName());
    }

    /**
     * Tries targets in order, and the first check that passes decides the target. With an option,
     * the order is the option's third-party action, then the third-party package's launch page if
     * it is installed, then the message's own action, then the app's launch page. Without an
     * option, it is the message's own action, then the app's launch page.
     */
    private boolean jumpThirdAppPage(Context context, SimpleNotificationMessage message) {
        if (message == null) {
            return false;
        }
        boolean result;
        SimpleNotificationOption option = message.getOption();
        if (option != null) {
            // When an ADID is present, it is merged into the third-party parameters under
            // dcc_ADID. For example, {"a":1} becomes an object holding both "a" and "dcc_ADID". If
            // the existing text is not valid JSON, the error is logged and the original text is
            // written back unchanged. The option is changed in place, so later getters see the
            // merged value.
            if (!TextUtils.isEmpty(message.getADID())) {
                // 修改thirdParams内容确保注入dcc_ADID
                String thirdParams = option.getThirdClickActionParameters();
                JSONObject paramsJSON = new JSONObject();
                try {
                    if (!TextUtils.isEmpty(thirdParams)) {
                        paramsJSON = new JSONObject(thirdParams);
                    }
                    paramsJSON.put(SceneTouchConstants.ADID_KEY, message.getADID());
                    thirdParams = paramsJSON.toString();
                } catch (Exception e) {
                    AppLogger.warn(TAG, "jumpThirdAppPage thirdParams build json err: " + e);
                }
                if (!TextUtils.isEmpty(thirdParams)) {
                    option.setThirdClickActionParameters(thirdParams);
                }
            }
            AppLogger.debug(TAG, "jumpThirdAppPage thirdParams:" + option.getThirdClickActionParameters());

            // 优先跳转第三方应用页面
            if (ThirdPartyJumpUtils.checkActionValid(context,
                    option.getThirdPackageName(), option.getThirdClickActionType(),
                    option.getThirdClickActionActivity(), option.getThirdClickActionUrl())) {
                // 1.检查是否有效
                result = openByActionType(context,
                        option.getThirdClickActionType(), option.getThirdPackageName(),
                        option.getThirdClickActionParameters(), option.getThirdClickActionActivity(),
                        option.getThirdClickActionUrl());
            } else if (!TextUtils.isEmpty(option.getThirdPackageName()) &&
                    ThirdPartyJumpUtils.isAppInstalled(context, option.getThirdPackageName(), false)) {
                // 2.检查第三包名是否已安装，跳转第三方包首页
                result = openByActionType(context, 0, option.getThirdPackageName(), "", "", "");
            } else if (ThirdPartyJumpUtils.checkActionValid(context,
                    message.getAppPackageName(), message.getClickActionType(),
                    message.getClickActionActivity(), message.getClickActionUrl())) {
                // 3.检查是否有效
                result = openByActionType(context, message.getClickActionType(), message.getAppPackageName(),
                        message.getActionParameters(), message.getClickActionActivity(), message.getClickActionUrl());
            } else {
                // 4.原包名跳转首页
                result = openByActionType(context, 0, message.getAppPackageName(), "", "", "");
            }
        } else {
            // 1.检查是否有效
            if (ThirdPartyJumpUtils.checkActionValid(context,
                    message.getAppPackageName(), message.getClickActionType(),
                    message.getClickActionActivity(), message.getClickActionUrl())) {
                // No option at all, so only the message's own action or its launch page is tried.
                result = openByActionType(context, message.getClickActionType(), message.getAppPackageName(),
                        message.getActionParameters(), message.getClickActionActivity(), message.getClickActionUrl());
            } else {
                // 2.跳转首页
                result = openByActionType(context, 0, message.getAppPackageName(), "", "", "");
            }
        }
        return result;
    }

    /**
     * Type 0 launches the package with the given parameters, which is how every fallback above
     * reaches the launch page. Any type not listed, such as 3, returns false without opening
     * anything.
     */
    private static boolean openByActionType(Context context, int actionType,
                                            String clickActionPackage, String actionParameters,
                                            String clickActionActivity, String clickActionUrl) {
        switch (actionType) {
            case SceneTouchConstants.ActionType.ACTION_TYPE_NONE:
                return ThirdPartyJumpUtils.launchApp(context, clickActionPackage, actionParameters);
            case SceneTouchConstants.ActionType.ACTION_TYPE_INNER:
                return ThirdPartyJumpUtils.openInnerActivity(context, clickActionPackage,
                        clickActionActivity, actionParameters);
            case SceneTouchConstants.ActionType.ACTION_TYPE_URL:
                return ThirdPartyJumpUtils.openUrl(context, clickActionUrl, actionParameters);
            case SceneTouchConstants.ActionType.ACTION_TYPE_SPECIAL_ACTIVITY:
                return ThirdPartyJumpUtils.openSpecialActivity(context, clickActionPackage,
                        clickActionActivity, actionParameters);
            case SceneTouchConstants.ActionType.ACTION_TYPE_SCHEME:
                return ThirdPartyJumpUtils.openScheme(context, clickActionPackage,
                        clickActionUrl, actionParameters);
        }
        return false;
    }

    /**
     * 如果跳转失败或违规，兜底会强制跳转到包名的首页。
     */
    public boolean openMessage(Context context, SimpleNotificationMessage message) {
        // Returns false for a null message. Otherwise it uses the third-party path when the option
        // asks for it, else the first-party action if checkMessageAction accepts it, else the
        // app's launch page.
        boolean result = false;
        if (message == null) {
            return false;
        }

        if (shouldJumpThirdAppPage(message)) {
            result = jumpThirdAppPage(context, message);
        } else if (ThirdPartyJumpUtils.checkMessageAction(context, message)) {
            // 校验 第一方包名跳转
            result = openByActionType(context, message.getClickActionType(), message.getAppPackageName(),
                    message.getActionParameters(), message.getClickActionActivity(), message.getClickActionUrl());
        } else {
            // 强制首页跳
            result = openByActionType(context, 0, message.getAppPackageName(), "", "", "");
        }
        return result;
    }

    /**
     * The work is handed to AsyncExecutor, so onHandleIntent returns at once and the IntentService
     * worker does not wait for it; the null check therefore happens inside the task.
     */
    @Override
    public void onHandleIntent(@Nullable Intent workIntent) {
        AsyncExecutor.execute(new Runnable() {
            @Override
            public void run() {
                if (workIntent == null) {
                    return;
                }
                try {
                    String jsonMessageStr = workIntent.getStringExtra("messageContent");
                    // 构造消息内容
                    Gson gson = new Gson();
                    // This is null when the extra is missing, and the intent is then dropped
                    // without tracking.
                    SimpleNotificationMessage messageData =
                            gson.fromJson(jsonMessageStr, SimpleNotificationMessage.class);
                    if (messageData == null) {
                        return;
                    }

                    int actionCode = workIntent.getIntExtra(SceneTouchConstants.MESSAGE_KEY,
                            ACTION_DEFAULT);
                    String sceneId = messageData.getSceneId();
                    String sceneType = messageData.getSceneType();
                    AppLogger.info("Notification","onHandleIntent actionType:" + actionCode +
                            ", sceneId:" + sceneId  + ", sceneType:" + sceneType + "ADID:" +
                            messageData.getADID() +  "messageId:" + messageData.getMessageId());
                    switch (actionCode) {
                        case ACTION_OPEN_MESSAGE:
                            boolean openResult = openMessage(getApplicationContext(), messageData);
                            AppLogger.logAlways("Notification","onHandleIntent openMessage result:" + openResult);
                            // The notification is removed whether or not opening succeeded, and
                            // the click report records success as FLAG_SET or failure as
                            // FLAG_NONE.
                            NotificationManagerHelper.getInstance(getApplicationContext())
                                    .remove(messageData.getNotifyId(), messageData.getAppPackageName());
                            PushTrackUtils.reportPushClick(sceneId, sceneType, messageData,
                                    openResult ? SceneTouchConstants.FLAG_SET : SceneTouchConstants.FLAG_NONE);
                            break;
                        case ACTION_DELETE_MESSAGE:
                            NotificationManagerHelper.getInstance(getApplicationContext())
                                    .remove(messageData.getNotifyId(), messageData.getAppPackageName());
                            PushTrackUtils.reportPushDelete(sceneId, sceneType, messageData);
                            break;
                        // ACTION_DEFAULT and unknown codes neither remove the notification nor
                        // report anything.
                        default:
                            break;
                    }
                } catch (Exception e) {
                    // Parsing or handling failures are only logged; they are not reported to
                    // tracking.
                    AppLogger.warn("Notification","onHandleIntent err:" + e);
                }
            }
        });
    }
}
