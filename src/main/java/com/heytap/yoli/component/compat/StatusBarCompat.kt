/*
 * Abstracts which systemUiVisibility bit marks a light status bar.
 */
package com.heytap.yoli.component.compat

interface StatusBarCompat {
    /**
     * 返回亮色状态栏标记
     */
    fun getLightStatusBarFlag(): Int
}
