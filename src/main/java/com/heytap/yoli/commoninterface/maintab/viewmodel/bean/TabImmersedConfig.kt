/*
 * Describes how the navigation bar and bottom tab bar are drawn over a channel: whether each is
 * immersive, whether each uses dark styling, and the background colour. Instances come from the
 * companion factories, which read the app's night mode at call time, or from a single lazily built
 * dark default. Equality and hashing ignore needSave, so configs that look the same compare equal
 * even if only one is marked for saving.
 */
package com.heytap.yoli.commoninterface.maintab.viewmodel.bean

import app.AppContextHolder
import com.garberex.appcompat.darkmode.COUIDarkModeUtil
import java.io.Serializable

data class TabImmersedConfig(
    val isNavigationImmerse: Boolean,// 导航栏是否是沉浸式的
    val isBottomImmerse: Boolean, //底部菜单栏是否是沉浸式
    val tabBackColorDarkMode: Boolean, //菜单/导航栏是否是暗黑主题
    val navigationBackColorDarkMode: Boolean,
    val backgroundColor: String?,//背景色
    val needSave: Boolean//是否需要重新保存
) : Serializable {

    /**
     * 生成tab栏是否是沉浸式
     */
    fun isImmersedConfig(): Boolean {
        return isNavigationImmerse || isBottomImmerse
    }

    /**
     * 底部菜单栏是否为沉浸式暗黑模式
     */
    fun isImmersedDarkMode(): Boolean {
        // Needs both flags: a bottom bar that is immersed but light, or dark but not immersed,
        // gives false.
        return isBottomImmerse && tabBackColorDarkMode
    }

    // 比较时不包含needSave
    override fun equals(other: Any?): Boolean {
        // Example: DEFAULT_DARK_CONFIG (needSave true) equals the night-mode result of
        // generateImmersedConfigByNightMode (needSave false), since the other five fields all
        // match.
        if (other is TabImmersedConfig) {
            return isNavigationImmerse == other.isNavigationImmerse &&
                    isBottomImmerse == other.isBottomImmerse &&
                    tabBackColorDarkMode == other.tabBackColorDarkMode &&
                    navigationBackColorDarkMode == other.navigationBackColorDarkMode &&
                    backgroundColor == other.backgroundColor
        }
        // For any other type this falls back to identity comparison, which is false here. hashCode
        // also leaves out needSave, so equal configs hash the same in sets and maps.
        return super.equals(other)
    }

    /**
     * Combines the same five fields that equals compares, in the same order, with a null
     * background colour counted as 0.
     */
    override fun hashCode(): Int {
        var result = isNavigationImmerse.hashCode()
        result = 31 * result + isBottomImmerse.hashCode()
        result = 31 * result + tabBackColorDarkMode.hashCode()
        result = 31 * result + navigationBackColorDarkMode.hashCode()
        result = 31 * result + (backgroundColor?.hashCode() ?: 0)
        return result
    }


    companion object {

        private const val DEFAULT_WHITE = "#FFFFFF"
        private const val DEFAULT_BLACK = "#000000"

        /**
         * Built once on first access and then shared; unlike the factories it does not follow
         * night mode, and it is the only config here with needSave true.
         */
        @JvmStatic
        val DEFAULT_DARK_CONFIG: TabImmersedConfig by lazy {
            createDefaultConfig()
        }


        /**
         * 根据夜间模式生成底部菜单栏的显示配置
         */
        @JvmStatic
        fun generateImmersedConfigByNightMode(
        ): TabImmersedConfig {
            // Night mode is read on each call, so the result reflects the theme at that moment,
            // not when the app started.
            val isNightMode = COUIDarkModeUtil.isNightMode(AppContextHolder.getInstance().getContext())
            return TabImmersedConfig(
                isNavigationImmerse = true,
                isBottomImmerse = true,
                tabBackColorDarkMode = isNightMode,
                navigationBackColorDarkMode = isNightMode,
                backgroundColor = if (isNightMode) DEFAULT_BLACK else DEFAULT_WHITE,
                needSave = false,
            )
        }

        /**
         * The bar over an immersive (full-screen) channel: navigation and bottom bar immersed, dark,
         * on black.
         */
        @JvmStatic
        fun immersedConfig(): TabImmersedConfig = DEFAULT_DARK_CONFIG

        /**
         * The bar over an ordinary channel: not immersed, following the app's night mode.
         */
        @JvmStatic
        fun normalConfig(): TabImmersedConfig {
            val isNightMode = COUIDarkModeUtil.isNightMode(AppContextHolder.getInstance().getContext())
            return TabImmersedConfig(
                isNavigationImmerse = false,
                isBottomImmerse = false,
                tabBackColorDarkMode = isNightMode,
                navigationBackColorDarkMode = isNightMode,
                backgroundColor = if (isNightMode) DEFAULT_BLACK else DEFAULT_WHITE,
                needSave = false,
            )
        }

        private fun createDefaultConfig(): TabImmersedConfig {
            return TabImmersedConfig(
                isNavigationImmerse = true,
                isBottomImmerse = true,
                tabBackColorDarkMode = true,
                navigationBackColorDarkMode = true,
                backgroundColor = DEFAULT_BLACK,
                needSave = true,
            )
        }
    }

}
