package com.heytap.yoli.component.stat

/**
 * The launch report: how the app came up (a cold "launch" or a "moveToFront"), the display
 * settings and the user's modes, sent with the notification settings event.
 */
class NotificationStat : StatReporter2() {

    fun setNotificationInfo(
        launchType: String?,
        dpValue: Any?,
        accessToken: String?,
        privacyMode: String?,
        origin: Any?,
        switchClosed: Any?,
        msgId: String?,
        fontScale: String?,
        fontDpi: String?,
        minorsMode: Any?
    ): NotificationStat {
        putParam("launchType", launchType ?: "-1")
        putParam("dpValue", dpValue ?: "-1")
        // Only whether the user is signed in is reported, never the token itself.
        putParam("isLogin", if (accessToken.isNullOrEmpty()) "0" else "1")
        putParam("privacyMode", privacyMode ?: "-1")
        putParam("origin", origin ?: "-1")
        putParam("switchClosed", switchClosed ?: "-1")
        putParam("msgID", msgId ?: "-1")
        putParam("fontScale", fontScale ?: "-1")
        putParam("fontDpi", fontDpi ?: "-1")
        putParam("minorsMode", minorsMode ?: "-1")
        return this
    }

    fun reportNotificationSettings() = report(CATEGORY_APP, EVENT_NOTIFICATION_SETTINGS)

    companion object {
        const val CATEGORY_APP = "10001"
        const val EVENT_NOTIFICATION_SETTINGS = "notificationSettings"
    }
}
