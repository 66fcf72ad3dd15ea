package com.heytap.webview.extension.utils

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.WindowCompat
import androidx.fragment.app.FragmentActivity
import com.heytap.webview.extension.activity.DebugStyleFragment
import com.heytap.webview.extension.activity.DefaultStyleFragment
import com.heytap.webview.extension.activity.Style
import com.heytap.webview.extension.fragment.MelvoMexFragment

object FragmentUtil {

    /** The extension's page styles, each named by its [Style]. */
    private val styleFragments: List<Class<out MelvoMexFragment>> =
        listOf(DefaultStyleFragment::class.java, DebugStyleFragment::class.java)

    fun findFragmentClass(style: String?): Class<out MelvoMexFragment>? =
        styleFragments.firstOrNull { it.getAnnotation(Style::class.java)?.name == style }

    fun defaultFragmentClass(): Class<out MelvoMexFragment> = DefaultStyleFragment::class.java

    /**
     * The activity a page fragment must live in. No style names one, so every page can live in
     * any activity (null).
     */
    @Suppress("UNUSED_PARAMETER")
    fun getActivityClass(fragmentClass: Class<out MelvoMexFragment>): Class<out FragmentActivity>? = null

    /** The drawable a theme attribute of [context] points at. */
    fun getAttrDrawable(context: Context?, attr: Int): Drawable? {
        context ?: return null
        val array = context.obtainStyledAttributes(intArrayOf(attr))
        try {
            val resId = array.getResourceId(0, 0)
            return if (resId != 0) AppCompatResources.getDrawable(context, resId) else array.getDrawable(0)
        } finally {
            array.recycle()
        }
    }

    /** Dark status bar icons when [dark] is true (a light page), light ones otherwise. */
    fun setStatusBarModel(activity: Activity?, dark: Boolean) {
        val window = activity?.window ?: return
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = dark
    }
}
