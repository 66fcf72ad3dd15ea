/*
 * Int constants naming the ad theme styles: normal, dialog and operate fragment.
 */
package com.heytap.common.ad.bean

/**
 * SOURCE retention means the annotation is dropped at compile time and used only for source-level
 * checks.
 */
@Retention(AnnotationRetention.SOURCE)
annotation class AdThemeType {
    companion object {
        const val THEME_NORMAL = 0
        const val THEME_DIALOG = 1
        const val THEME_OPERATE_FRAGMENT = 2
    }
}
