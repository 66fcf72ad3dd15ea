/*
 * Holds the string names of calls sent to the remote side, each with a "call_" prefix, and a
 * nested object holds the keys for the data those calls carry. All values are const strings, so
 * both sides have to use the same literals.
 */
package com.heytap.browser.iflow_list.remote

object RemoteCallNames {
    /**
     * 获取服务端的版本号
     */
    const val VERSION_REQUEST = "call_version"

    /**
     * 通知服务端预加载
     */
    const val PRELOAD = "call_preload"

    /**
     * 通知服务端关闭
     */
    const val CLOSE = "call_close"

    /**
     * 获取服务端使用的优先级
     */
    const val PRI_REQUEST = "call_pri"

    /**
     * 通知服务端发生了短点击
     */
    const val CLICK = "call_short_click"

    /**
     * 通知服务端频道的主题模式
     */
    const val CHANNEL_THEME_MODE = "call_channel_theme_mode"

    /**
     * 通知服务端登录状态
     */
    const val LOGIN_STATE = "call_login_state"

    /**
     * These keys name entries inside a call's data. CHANNEL_THEME_MODE here ("channelThemeMode")
     * is a different string from the outer call name ("call_channel_theme_mode"), so the two
     * cannot stand in for each other.
     */
    object RemoteCallDataKeys {
        /**
         * 关闭的原因
         */
        const val CLOSE_REASON = "reason"
        const val IS_LOGIN_SUCCESS = "isLoginSuccess"
        const val LOGIN_ERROR_CODE = "loginErrorCode"
        /**
         * 获取服务端使用的优先级
         */
        const val PRI_KEY = "KEY_PRI"
        const val CHANNEL_THEME_MODE = "channelThemeMode"
    }
}
