/*
 * Lists the names of events that use a "cb_" prefix, grouped as tab and login events, navigation
 * and lifecycle, user interactions, and playback. A nested object lists the keys found in their
 * data. The constants are plain strings, so nothing links a particular event to a particular key.
 * A pairing holds only where both ends use the same literals.
 */
package com.heytap.browser.iflow_list.remote

object RemoteEventNames {
    const val TAB_THEME_MODE_CHANGED = "cb_tab_theme_mode_changed"
    const val REQ_LOGIN = "cb_req_login"
    const val LOGIN = "cb_login"
    const val SETTING = "cb_setting"
    const val SEARCH = "cb_search"
    const val TAB_CLICK = "cb_tab_click"

    const val BACK = "cb_back"
    const val LIFECYCLE = "cb_lifecycle"

    const val INTERACTION_LIKE = "cb_interaction_like"
    const val INTERACTION_FOLLOW = "cb_interaction_follow"
    const val INTERACTION_COLLECT = "cb_interaction_collect"
    const val INTERACTION_SHARE = "cb_interaction_share"
    const val INTERACTION_AWARD_CONFIG = "cb_interaction_award_config"
    const val INTERACTION_AWARD_CLICK = "cb_interaction_award_click"

    const val PLAYBACK_STATE = "cb_playback_state"
    const val PLAYBACK_SEEK = "cb_playback_seek"
    const val PLAYBACK_PROGRESS = "cb_playback_progress"
    const val PLAYBACK_BUFFER = "cb_playback_buffer"

    /**
     * PLAYBACK_INFO, PLAYBACK_RESULT, PLAYBACK_SEEK_KEY and PLAYBACK_STATE_KEY share names with
     * the RemotePlayback* Parcelables, but nothing here ties a key to a type.
     */
    object RemoteEventDataKeys {
        const val PLAYBACK_INFO = "playbackInfo"
        const val PLAYBACK_RESULT = "playbackResult"
        const val PLAYBACK_SEEK_KEY = "playbackSeek"
        const val PLAYBACK_STATE_KEY = "playbackState"


        const val CURRENT_POSITION = "currentPosition"
        const val BUFFER_STATE = "bufferState"
        const val MOTION_EVENT = "motionEvent"
        const val SHARE_TYPE = "shareType"
        const val TAB_THEME_MODE = "tabThemeMode"
        const val STATUS = "status"
        /**
         * The key strings mix styles: this one and FEED_SESSION are snake case, while most others
         * are camel case. Copy each literal exactly rather than deriving it from the constant
         * name.
         */
        const val IS_USER_ACCOUNT_LOGIN = "is_user_account_login"
        const val KKUA = "kkua"
        const val FEED_SESSION = "feed_session"
        const val SESSION = "session"
        const val VERSION = "version"
        const val FAKE_DUID = "fakeDuid"
        const val APP_OPEN_FROM = "appOpenFrom"
        const val TEEN_MODE = "teenMode"
        const val USER_BASE_MODE = "userBaseMode"
        const val LOGIN_TYPE = "loginType"
        const val AUTO_PLAY = "autoPlay"
    }
}
