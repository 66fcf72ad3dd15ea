package com.heytap.unified.comment.base.common.widget

/**
 * A comment dialog that follows the page's light/dark theme.
 */
interface IUnifiedDialog {

    fun updateThemeMode(isDarkMode: Boolean)
}
