/*
 * Enumerates the channels an app launch can come from, each carrying a short string tag.
 */
package com.heytap.yoli.component.launch

/**
 *
 * 应用启动的来源渠道.
 * @property from String 应用来源
 */
enum class OpenFrom(val from: String) {
    BOOT_FROM_PUSH("push"),
    BOOT_FROM_HOME("homescreen"),
    BOOT_FROM_DEEPLINK("thirdApps"),
    BOOT_FROM_VIDEO_PLAYER("videoplayer");
}
