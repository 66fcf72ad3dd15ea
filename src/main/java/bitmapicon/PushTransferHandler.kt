/*
 * Handles notification click and removal intents off the caller's thread. The intent's JSON extra
 * is parsed into a SimpleNotificationMessage, and an action code picks either the open path or the
 * removal path. Both paths cancel the notification and report the event through PushTrackUtils.
 * Opening walks a chain of fallbacks: first a third-party target named in the message's option,
 * then the message's own click action, and last a plain launch of a package. performClickAction
 * turns each chosen action type into one ThirdPartyJumpUtils call, and any exception is logged
 * rather than rethrown.
 */
package bitmapicon

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import app.analytics.scene.NotificationManagerHelper
import app.analytics.scene.ThirdPartyJumpUtils
import com.google.gson.Gson
import com.oplus.dcc.internal.biz.scenetouch.proto.entity.SimpleNotificationMessage
import com.oplus.dcc.internal.biz.scenetouch.push.utils.PushTrackUtils
import com.oplus.dcc.internal.common.utils.AsyncExecutor
import com.oplus.dcc.internal.common.utils.DccLog
import org.json.JSONObject

object PushTransferHandler {

    private const val TAG = "PushTransfer"

    /**
     * Returns at once with no result. The message is handled later on AsyncExecutor, so failures
     * show up only in the log.
     */
    fun handleIntent(applicationContext: Context, intent: Intent) {
        AsyncExecutor.execute {
            handleMessageIntent(intent, applicationContext)
        }
    }

    private fun handleMessageIntent(intent: Intent, applicationContext: Context) {
        try {
            // A missing extra yields null, and Gson's fromJson turns that into a null message, so
            // the intent is dropped without further action. Malformed JSON throws instead and is
            // logged by the catch below.
            val messageContent = intent.getStringExtra("messageContent")
            val message = Gson().fromJson(
                    messageContent, SimpleNotificationMessage::class.java
            )
            if (message != null) {
                // An absent extra defaults to 8192, which matches neither branch of the when, so
                // such an intent is only logged.
                val actionType = intent.getIntExtra("message", 8192)
                val sceneId = message.sceneId
                val sceneType = message.sceneType
                val ADID = message.adid
                val messageId = message.messageId
                DccLog.info(
                        "Notification",
                        "onHandleIntent actionType:" + actionType + ", sceneId:" + sceneId + ", sceneType:" + sceneType + "ADID:" + ADID + "messageId:" + messageId
                )

                // Only the open branch sets and reads this flag. It becomes the 1 or 0 sent with
                // the click report.
                var isExecuteSuccess = false
                when (actionType) {
                    // open the message
                    8196 -> {
                        isExecuteSuccess = openMessage(applicationContext, message)
                        DccLog.verbose(
                                "Notification",
                                "onHandleIntent openMessage result:$isExecuteSuccess"
                        )
                        // The notification is cancelled by id and package whatever the jump
                        // returned, so a failed open still clears it.
                        val notifyId = message.notifyId
                        val packageName = message.appPackageName
                        NotificationManagerHelper.getInstance(applicationContext)
                                .cancelNotification(
                                        notifyId,
                                        packageName
                                )
                        PushTrackUtils.reportPushClick(
                                sceneId,
                                sceneType,
                                message,
                                if (isExecuteSuccess) 1 else 0
                        )
                    }
                    // notification removed
                    8197 -> {
                        // A removal needs no jump. The notification is still cancelled by id and
                        // package before the deletion is reported.
                        val notifyId = message.notifyId
                        val packageName = message.appPackageName
                        NotificationManagerHelper.getInstance(applicationContext)
                                .cancelNotification(
                                        notifyId,
                                        packageName
                                )
                        PushTrackUtils.reportPushDelete(sceneId, sceneType, message)
                    }
                }
            }
        } catch (e: Exception) {
            // Catches parse errors and anything thrown by the jumps, cancellation or reports.
            // Handling of this intent stops at that point, and nothing further is reported.
            DccLog.errorWithThrowable(
                    "Notification",
                    "onHandleIntent err:",
                    e
            )
        }
    }

    /**
     * True only when the message and its option are present and the option's isJumpThirdAppPage
     * accepts the message's package name. This check decides whether openMessage uses
     * jumpToThirdApp.
     */
    private fun shouldJumpThirdApp(sptNotificationMessage: SimpleNotificationMessage?): Boolean {
        if (sptNotificationMessage == null) {
            return false
        }
        val option = sptNotificationMessage.option ?: return false
        return option.isJumpThirdAppPage(sptNotificationMessage.appPackageName)
    }

    /**
     * Returns the outcome of exactly one performClickAction call. With an option it tries, in
     * order: the option's third-party action, a plain launch of the installed third-party package,
     * the message's own action, and a plain launch of the message's package. Without an option,
     * only the last two apply.
     */
    private fun jumpToThirdApp(
            context: Context,
            sptNotificationMessage: SimpleNotificationMessage?
    ): Boolean {
        if (sptNotificationMessage == null) {
            return false
        }
        var result = false
        val option = sptNotificationMessage.option
        if (option != null) {
            // When an ADID is present, it is merged into the option's JSON parameters under
            // dcc_ADID. For example, {"k":1} with ADID a becomes {"k":1,"dcc_ADID":"a"}, and empty
            // parameters start from an empty object and become {"dcc_ADID":"a"}.
            if (!TextUtils.isEmpty(sptNotificationMessage.adid)) {
                var parameters = option.thirdClickActionParameters
                var json = JSONObject()
                try {
                    if (!TextUtils.isEmpty(parameters)) {
                        json = JSONObject(parameters)
                    }
                    json.put("dcc_ADID", sptNotificationMessage.adid)
                    parameters = json.toString()
                } catch (e: Exception) {
                    // If the stored parameters are not valid JSON, parsing throws before the
                    // reassignment. The parameters then keep their original text, and the ADID is
                    // not added.
                    DccLog.error(
                            "PushTransfer",
                            "jumpThirdAppPage thirdParams build json err: $e"
                    )
                }
                if (!TextUtils.isEmpty(parameters)) {
                    // This writes into the message's own option object, so the first-choice jump
                    // below and any later reader see the merged string.
                    option.thirdClickActionParameters = parameters
                }
            }
            // 执行跳转动作
            DccLog.debug(
                    "PushTransfer",
                    "jumpThirdAppPage thirdParams:" + option.thirdClickActionParameters
            )
            // First choice is the option's full action, used only when checkActionValid accepts
            // its package, action type, activity and URL.
            result = if (ThirdPartyJumpUtils.checkActionValid(
                            context,
                            option.thirdPackageName,
                            option.thirdClickActionType,
                            option.thirdClickActionActivity,
                            option.thirdClickActionUrl
                    )
            ) {
                performClickAction(
                        context,
                        option.thirdClickActionType,
                        option.thirdPackageName,
                        option.thirdClickActionParameters,
                        option.thirdClickActionActivity,
                        option.thirdClickActionUrl
                )
            } else if (!TextUtils.isEmpty(option.thirdPackageName)
                    && ThirdPartyJumpUtils.isAppInstalled(context, option.thirdPackageName, false)
            ) {
                // Second choice, used when the named third-party package is installed, is a type 0
                // launch of that package with empty parameters, activity and URL.
                performClickAction(
                        context,
                        0,
                        option.thirdPackageName,
                        "",
                        "",
                        ""
                )
            } else if (ThirdPartyJumpUtils.checkActionValid(
                            context,
                            sptNotificationMessage.appPackageName,
                            sptNotificationMessage.clickActionType,
                            sptNotificationMessage.clickActionActivity,
                            sptNotificationMessage.clickActionUrl
                    )
            ) {
                // Third choice is the message's own click action, used when checkActionValid
                // accepts it.
                performClickAction(
                        context,
                        sptNotificationMessage.clickActionType,
                        sptNotificationMessage.appPackageName,
                        sptNotificationMessage.actionParameters,
                        sptNotificationMessage.clickActionActivity,
                        sptNotificationMessage.clickActionUrl
                )
            } else {
                // Last resort is a plain type 0 launch of the message's package, and its success
                // or failure becomes the result.
                performClickAction(
                        context,
                        0,
                        sptNotificationMessage.appPackageName,
                        "",
                        "",
                        ""
                )
            }
        } else {
            // Without an option there is no third-party target and no ADID merge, so only the
            // message's own action and the plain launch remain.
            result = if (ThirdPartyJumpUtils.checkActionValid(
                            context,
                            sptNotificationMessage.appPackageName,
                            sptNotificationMessage.clickActionType,
                            sptNotificationMessage.clickActionActivity,
                            sptNotificationMessage.clickActionUrl
                    )
            ) {
                performClickAction(
                        context,
                        sptNotificationMessage.clickActionType,
                        sptNotificationMessage.appPackageName,
                        sptNotificationMessage.actionParameters,
                        sptNotificationMessage.clickActionActivity,
                        sptNotificationMessage.clickActionUrl
                )
            } else {
                performClickAction(
                        context,
                        0,
                        sptNotificationMessage.appPackageName,
                        "",
                        "",
                        ""
                )
            }
        }
        return result
    }

    /**
     * Single exit point for every jump in this handler. Each type reads only some arguments: 0
     * uses package and parameters, 1 and 4 add the activity, 2 uses URL and parameters, and 5 uses
     * package, URL and parameters. Callers pass empty strings for the rest.
     */
    private fun performClickAction(
            mContext: Context,
            actionType: Int,
            appPackage: String?,
            actionParameters: String?,
            actionActivity: String?,
            actionUrl: String?
    ): Boolean {
        val result: Boolean
        // action types 0, 1, 2, 4 and 5 each map to their own jump; any other type fails
        result = if (actionType == 0) {
            ThirdPartyJumpUtils.launchApp(
                    mContext,
                    appPackage,
                    actionParameters
            )
        } else if (actionType == 1) {
            ThirdPartyJumpUtils.openInnerActivity(
                    mContext,
                    appPackage,
                    actionActivity,
                    actionParameters
            )
        } else if (actionType == 2) {
            ThirdPartyJumpUtils.openUrl(
                    mContext,
                    actionUrl,
                    actionParameters
            )
        } else if (actionType == 4) {
            ThirdPartyJumpUtils.openSpecialActivity(
                    mContext,
                    appPackage,
                    actionActivity,
                    actionParameters
            )
        } else {
            // Reached for every type outside 0, 1, 2 and 4. The && short-circuits, so type 3, for
            // example, yields false without calling openScheme.
            actionType == 5 && ThirdPartyJumpUtils.openScheme(
                    mContext,
                    appPackage,
                    actionUrl,
                    actionParameters
            )
        }
        return result
    }

    /**
     * Takes the third-party path when shouldJumpThirdApp allows it. Otherwise the message's own
     * action runs if checkMessageAction accepts the message, and if not, a type 0 launch of its
     * package runs. Either way, the outcome of the jump performed is returned.
     */
    private fun openMessage(
            context: Context,
            message: SimpleNotificationMessage?
    ): Boolean {
        if (message == null) {
            return false
        }
        var result = false
        if (shouldJumpThirdApp(message)) {
            result = jumpToThirdApp(context, message)
        } else {
            if (ThirdPartyJumpUtils.checkMessageAction(context, message)) {
                result = performClickAction(
                        context,
                        message.clickActionType,
                        message.appPackageName,
                        message.actionParameters,
                        message.clickActionActivity,
                        message.clickActionUrl
                )
            } else {
                // The plain launch fallback's outcome is kept as the result.
                result = performClickAction(
                        context,
                        0,
                        message.appPackageName,
                        "",
                        "",
                        ""
                )
            }
        }
        return result
    }
}
