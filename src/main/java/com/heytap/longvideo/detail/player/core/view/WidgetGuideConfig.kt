/*
 * Stores the add-widget guide flags in PreferenceHelper: whether the guide is on its first show
 * (true until written) and whether it was shown (false until written). isWidgetGuideEnabled is
 * always true.
 */
package com.heytap.longvideo.detail.player.core.view

import com.heytap.longvideo.framework.utils.PreferenceHelper

/**
 * 快捷入口引导工具类
 *
 */
class WidgetGuideConfig {
    companion object {
        private const val KEY_FIRST_SHOW = "is_first_show_add_widget_guide"
        private const val KEY_GUIDE_SHOWED = "is_show_add_widget_guide_showed"
    }
    /**
     * Evaluates to true on every access; LazyThreadSafetyMode.NONE skips locking.
     */
    private val enableWidgetGuideViewLazy = lazy(LazyThreadSafetyMode.NONE) {
        true
    }
    val isWidgetGuideEnabled: Boolean
        get() = this.enableWidgetGuideViewLazy.value

    private var widgetGuideEnabled = true

    /**
     * Read from preferences on each access, so a value written by setFirstShow is seen at once.
     */
    val isFirstShow: Boolean
        get() = PreferenceHelper.getInstance().getBoolean(KEY_FIRST_SHOW, true)

    fun isGuideShowed(): Boolean {
        return PreferenceHelper.getInstance().getBoolean(KEY_GUIDE_SHOWED, false)
    }

    fun setFirstShow(first: Boolean) {
        PreferenceHelper.getInstance().putBoolean(KEY_FIRST_SHOW, first)
    }

    fun setGuideShowed(showed: Boolean) {
        PreferenceHelper.getInstance().putBoolean(KEY_GUIDE_SHOWED, showed)
    }
}
