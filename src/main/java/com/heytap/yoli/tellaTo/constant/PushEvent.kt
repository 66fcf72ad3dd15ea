/*
 * Groups the integer push event type codes 1 to 4 as companion constants on an annotation that is
 * kept only in source.
 */
package com.heytap.yoli.tellaTo.constant

@Retention(AnnotationRetention.SOURCE)
annotation class PushEvent {

    companion object {
        /**
         * 透传
         */
        const val TYPE_PLAY = 1

        /**
         * 点击快捷
         */
        const val TYPE_CLICK_QUICK = 2

        /**
         * 快捷方式
         */
        const val TYPE_SHORTCUT = 3

        /**
         * h5定制
         */
        const val TYPE_WEB = 4
    }
}
