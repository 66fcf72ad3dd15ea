/*
 * Reads the class name of the Activity being launched out of a main-thread framework message,
 * using reflection on private framework fields. Also gives reflective access to the head of the
 * main MessageQueue and to each Message's next link. getActivityName picks a path by SDK level.
 * Below P it reads the intent field of the ActivityClientRecord in msg.obj. From P on it reads the
 * ClientTransaction's mActivityCallbacks, takes the first LaunchActivityItem and reads its
 * mIntent. Each reflective read catches Throwable and returns null, so a different framework
 * layout gives callers null rather than an exception.
 */
package com.heytap.yoli.hook

import android.content.Intent
import android.os.Build
import android.os.Looper
import android.os.Message
import android.util.Log
import app.common3.BuildFlags

/**
 * 启动器Activity辅助类
 */
object LaunchActivityHelper {
    private const val TAG = "LaunchActivityHelper"
    const val MSG_LAUNCH_ACTIVITY = 100
    const val MSG_LAUNCH_ACTIVITY_P = 159

    private const val CLIENT_TRANSACTION_CLASS = "android.app.servertransaction.ClientTransaction"
    private const val LAUNCH_ACTIVITY_ITEM_CLASS =
        "android.app.servertransaction.LaunchActivityItem"
    private const val ACTIVITY_CLIENT_RECORD_CLASS =
        "android.app.ActivityThread\$ActivityClientRecord"

    /**
     * 获取mActivityCallbacks属性值
     *
     * @param msg 消息
     * @return mActivityCallbacks属性值
     */
    private fun getActivityCallbacks(msg: Message): Any? {
        return try {
            val obj = msg.obj
            // The field is looked up before the class check, so a missing ClientTransaction class
            // is logged and gives null even for messages that carry no transaction.
            val mCallbacksField = Class.forName(CLIENT_TRANSACTION_CLASS)
                    .getDeclaredField("mActivityCallbacks")
            mCallbacksField.isAccessible = true
            // Exact class-name match: an obj of any other class, including a subclass, yields null
            // without reading the field.
            if (CLIENT_TRANSACTION_CLASS == obj?.javaClass?.name)
                mCallbacksField.get(obj)
            else
                null
        } catch (throwable: Throwable) {
            Log.e(TAG, "getActivityCallbackList error: ", throwable)
            null
        }
    }

    /**
     * 获取Android P及以上版本中的Activity名称
     *
     * @param processName 进程名称
     * @param msg         包含 Activity 启动信息的消息对象。
     * @return Activity 的名称，找到 LaunchActivityItem 但无法获取名称时返回 "unknown_activity"，否则返回 null。
     */
    private fun getActivityNameAboveP(processName: String, msg: Message): String? {
        var activityName: String? = null
        if (msg.what == MSG_LAUNCH_ACTIVITY_P) {
            val launchActivityItem = findLaunchActivityItem(processName, msg)
            launchActivityItem?.let {
                val intent = getActivityIntentAboveP(launchActivityItem)
                activityName = intent?.component?.className
                // Separates a launch item that has no usable component (unknown_activity) from a
                // message that is not a launch or has no launch item (null).
                if (activityName.isNullOrEmpty()) {
                    activityName = "unknown_activity"
                }
            }
        }
        return activityName
    }

    /**
     * 获取Android P以下版本中的Activity名称
     *
     * @param msg 包含 Activity 启动信息的消息对象。
     * @return Activity 的名称，启动消息中无法获取名称时返回 "unknown_activity"，非启动消息返回 null。
     */
    private fun getActivityNameBelowP(msg: Message): String? {
        var activityName: String? = null
        if (msg.what == MSG_LAUNCH_ACTIVITY) {
            val intent = getActivityIntentBelowP(msg)
            activityName = intent?.component?.className
            // Below P every MSG_LAUNCH_ACTIVITY message yields a non-null name; a missing record,
            // intent or component gives unknown_activity.
            if (activityName.isNullOrEmpty()) {
                activityName = "unknown_activity"
            }
        }
        return activityName
    }

    /**
     * 获取Activity Intent Android P及以上版本
     *
     * @param launchActivityItem LaunchActivityItem对象
     */
    private fun getActivityIntentAboveP(launchActivityItem: Any): Intent? {
        return try {
            val mIntentField = Class.forName(LAUNCH_ACTIVITY_ITEM_CLASS)
                    .getDeclaredField("mIntent")
            mIntentField.isAccessible = true
            // A non-Intent value gives null through the safe cast rather than throwing.
            mIntentField.get(launchActivityItem) as? Intent
        } catch (throwable: Throwable) {
            Log.e(TAG, "getActivityIntentAboveEqualP error: ", throwable)
            null
        }
    }

    /**
     * 获取Activity Intent
     *
     * @param message Message对象
     */
    private fun getActivityIntentBelowP(message: Message): Intent? {
        return try {
            val obj = message.obj
            // The intent field is read only when obj is exactly an ActivityClientRecord; otherwise
            // intentField is null and the method returns null.
            val intentField = if (ACTIVITY_CLIENT_RECORD_CLASS == obj?.javaClass?.name)
                Class.forName(ACTIVITY_CLIENT_RECORD_CLASS).getDeclaredField("intent")
            else
                null
            intentField?.let {
                it.isAccessible = true
                it.get(obj) as? Intent
            }
        } catch (throwable: Throwable) {
            Log.e(TAG, "getActivityIntentBelowP error: ", throwable)
            null
        }
    }

    /**
     * 查找 LaunchActivityItem
     *
     * @param tag 调试信息前缀
     * @param msg 消息
     */
    private fun findLaunchActivityItem(tag: String, msg: Message): Any? {
        val mActivityCallbacks = getActivityCallbacks(msg)
        var launchActivityItem: Any? = null
        // The is List check also rules out null; a non-list value gives no item and is only logged
        // in debug builds.
        if (mActivityCallbacks != null && mActivityCallbacks is List<*>) {
            mActivityCallbacks.forEach {
                if (BuildFlags.isDebug) {
                    Log.d(TAG, "$tag: message_${msg.hashCode()}, launchActivityItem: $it")
                }
                if (LAUNCH_ACTIVITY_ITEM_CLASS == it?.javaClass?.name) {
                    // Keeps the first match only. For callbacks [A, LaunchActivityItem x,
                    // LaunchActivityItem y] the result is x, though every element is still logged
                    // in debug builds.
                    if (launchActivityItem == null) {
                        launchActivityItem = it
                    }
                }
            }
        } else {
            if (BuildFlags.isDebug) {
                Log.d(TAG, "$tag: message_${msg.hashCode()}, mActivityCallbacks: $mActivityCallbacks")
            }
        }
        return launchActivityItem
    }

    /**
     * 获取 Activity 的名称。
     *
     * @param processName 进程名称，用于日志记录和调试。
     * @param msg 包含 Activity 启动信息的消息对象。
     * @return Activity 的名称，如果无法获取则返回 "unknown_activity" 或 null。
     */
    fun getActivityName(processName: String, msg: Message): String? {
        // Build.VERSION_CODES.P is API 28, so API 27 takes the ActivityClientRecord path and API
        // 28 the ClientTransaction path.
        return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            getActivityNameBelowP(msg)
        } else {
            getActivityNameAboveP(processName, msg)
        }
    }

    /**
     * 获取主线程MessageQueue的mMessages属性
     *
     * @return 主线程MessageQueue的mMessages属性
     */
    fun getMainLooperMessage(): Message? {
        return try {
            val mMessagesField = Class.forName("android.os.MessageQueue")
                    .getDeclaredField("mMessages")
            mMessagesField.isAccessible = true
            // Yields the queue's first pending Message, or null when the queue is empty; pass each
            // result to getNextMessage until it returns null to walk the queue.
            mMessagesField.get(Looper.getMainLooper().queue) as? Message
        } catch (throwable: Throwable) {
            Log.e(TAG, "getMainLooperMessage error: ", throwable)
            null
        }
    }

    /**
     * 获取消息的下一跳消息属性
     *
     * @param message 消息
     * @return 下一跳消息属性
     */
    fun getNextMessage(message: Message): Message? {
        return try {
            // The field is looked up again on each call, so walking n messages performs n
            // reflective lookups.
            val nextField = Class.forName("android.os.Message").getDeclaredField("next")
            nextField.isAccessible = true
            nextField.get(message) as? Message
        } catch (throwable: Throwable) {
            Log.e(TAG, "getNextMessage error: ", throwable)
            null
        }
    }
}
