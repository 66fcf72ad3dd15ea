/*
 * A source-retained annotation whose companion object holds three integer constants for view theme
 * kinds.
 */
package com.heytap.yoli.component.network.entity

/**
 *
 * 视图主题类型.
 */
@Retention(AnnotationRetention.SOURCE)
annotation class ViewThemeType {
    companion object {
        const val THEME_NORMAL = 0

        const val THEME_DIALOG = 1

        const val THEME_OPERATE_FRAGMENT = 2
    }
}
