package com.heytap.yoli.component.jump.deeplink

/**
 * Scheme, action and extra-key names shared by the deeplink jump code; changing a value breaks
 * receivers reading the same key.
 */
object DeeplinkConstants {
    const val LONG_VIDEO_URL = "yoli://yoli.com/yoli/longvideo"
    const val YOLI_SCHEME_URL = "yoli://yoli.com"
    const val FILM_DETAIL_ACTION = "yoli.com.filmdetail"
    const val DIRECT_PAGE_ACTION = "yoli.com.directpage"


    //深链跳转
    const val JUMP_WITH_SCHEME = "jump_with_scheme"
    const val APP_OPEN_FROM_DEEP_LINK = "app_open_from_deep_link"
    const val URI_DATA = "uri_data"
    const val SUPPORT_MELVOMEX = "support_melvomex"
    const val SUPPORT_DARK = "support_dark"

    const val FROM_APP_PUSH = "from_app_push"

    const val REAL_DEEP_LINK = "realDeepLink"
}
