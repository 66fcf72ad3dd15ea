/*
 * Holds the shared constants for the push code: a log tag, a debug switch read from the build
 * flags, a set of string field names, and fixed test identifiers. PushMetaData.parse logs its JSON
 * errors under pushTag.
 */
package app.push

import app.common3.BuildFlags

object PushConstants {
    const val pushTag = "Push"
    /**
     * This is not const because its value comes from BuildFlags when the object is first
     * initialized. Every other member here is a compile-time constant that is inlined where it is
     * used.
     */
    val isDebugEnabled: Boolean = BuildFlags.isDebug

    /**
     * Each value is the literal key text. Because const values are inlined, code that uses a key
     * must be recompiled to see an edited value.
     */
    const val ruleKey = "rule"
    const val titleKey = "title"
    const val largeIconKey = "largeIcon"
    const val bigPictureKey = "bigPicture"
    const val showSmallIconKey = "showSmallIcon"
    const val contentKey = "content"
    const val deepLinkUrlKey = "deepLinkUrl"
    const val targetUrlKey = "targetUrl"
    const val levelKey = "level"
    const val styleKey = "style"
    const val backUrlKey = "backUrl"
    const val timeoutKey = "timeout"
    const val isolatedKey = "isolated"
    const val occasionKey = "occasion"
    const val highestPriorityKey = "highestPriority"
    const val pushTypeKey = "pushType"
    const val labelKey = "label"
    const val originServiceKey = "originService"
    const val pushMsgExtendKey = "pushMsgExtend"
    const val weightValueKey = "weightValue"
    const val unreadMsgCountKey = "unreadMsgCount"
    const val messageStyleKey = "messageStyle"
    const val expiredTimeKey = "expiredTime"
    const val appPushStyleKey = "appPushStyle"
    const val autoDismissTimeKey = "autoDismissTime"
    const val appPushImageUrlKey = "appPushImageUrl"
    const val showBadgeKey = "showBadge"
    const val showInBarKey = "showInBar"
    const val forceKey = "force"
    const val messageContentKey = "messageContent"

    const val testActionName = "com.heytap.yoli.mcs.action.TEST"
    const val testMessageId = "TestMessageId"
    const val testGlobalId = "TestGlobalId"
    const val testContent = "TestContent"
}
