/*
 * Immutable holder for a dialog's nullable image URL, titles, button texts, display interval and
 * show limit.
 */
package com.heytap.yoli.widget

data class RetainDialogConfig(
    val picUrl: String?,
    val mainTitle: String?,
    val subTitle: String?,
    val confirmText: String?,
    val cancelText: String?,
    val displayInterval: Int?,
    val showLimit: Int?
)
