/*
 * Exposes notification config lookups and clears the launcher badge count to zero on each config
 * load unless show_badge_at_launcher is true. The getters pass straight through to the group
 * config lookups with the caller's default.
 */
package com.heytap.config.business

import app.AppContextHolder
import com.heytap.config.GroupConfigManager
import com.heytap.yoli.component.utils.AppBadgeUtil

/**
 * 通知类管理
 */
object NotificationConfigManager : GroupConfigManager() {

    const val pushNotificationShowWhenKey = "push_notification_show_when"
    const val showBadgeAtLauncherKey = "show_badge_at_launcher"

    override fun initDefaultValue() {
    }

    override fun onDataLoad() {
        // 处理桌面角标逻辑
        val showBadgeAtLauncher = getBooleanConfig(showBadgeAtLauncherKey, false)
        // The flag defaults to false, so a config without it also clears the badge.
        if (!showBadgeAtLauncher) {
            val context = AppContextHolder.getInstance().appContext
            AppBadgeUtil.setBadgeCount(context, 0)
        }
    }

    fun getIntConfig(key: String, defaultValue: Int): Int {
        return getIntGroupByKey(key, defaultValue)
    }

    fun getBooleanConfig(key: String, defaultValue: Boolean): Boolean {
        return getBooleanGroupByKey(key, defaultValue)
    }
}
