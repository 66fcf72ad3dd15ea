/*
 * Installs a support toolbar and a colored status-bar strip into an activity whose layout has a
 * toolbar and an AppBarLayout. The setup functions find both views from the content's root view,
 * make the toolbar the action bar and set its title and color. They then add a tagged ImageView at
 * the top of the app bar, or recolor the one a previous call added. After layout, they push the
 * content below the app bar. The remaining functions tweak the toolbar icon, title color, back
 * indicator and content visibility.
 */
package com.heytap.yoli.component.utils

import android.graphics.drawable.ColorDrawable
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AppCompatActivity
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.garberex.appcompat.toolbar.COUIToolbar
import com.google.android.material.appbar.AppBarLayout
import com.heytap.common.utils.getPx
import com.support.appcompat.R
import almetia.AlmeTiaHelper

object StatusBarUtils {

    private const val STATUS_TAG = "status"
    private const val DEFAULT_PADDING_DP = 16f

    /**
     * Default color: the first content child's background if it is a plain ColorDrawable,
     * otherwise the resource color.
     */
    private fun getDefaultStatusBarColor(activity: AppCompatActivity?): Int {
        val content = activity?.findViewById<ViewGroup?>(android.R.id.content)
            ?.takeIf { it.childCount > 0 }
        val first = content?.getChildAt(0)
        val bg = first?.background
        val defaultBgColor = (bg as? ColorDrawable)?.color
        return defaultBgColor ?: ResourceUtils.getColor(R.color.color_f7f7f7)
    }

    private fun createStatusBarView(
        activity: AppCompatActivity?,
        @ColorInt statusBarColor: Int
    ): View {
        // The STATUS_TAG tag is what findStatusBarView later checks to recognize this strip.
        return ImageView(activity).apply {
            setBackgroundColor(statusBarColor)
            tag = STATUS_TAG
            scaleType = ImageView.ScaleType.FIT_XY
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                getStatusBarHeight(activity)
            )
        }
    }

    private fun findStatusBarView(activity: AppCompatActivity?): View? {
        val appBar = activity?.findViewById<AppBarLayout?>(R.id.app_bar_lay)
        val first = appBar?.takeIf { it.childCount > 0 }
            ?.getChildAt(0)
        // Only a first app-bar child carrying the tag counts. Any other first child returns null,
        // so a new strip gets added.
        return first?.takeIf { it.tag == STATUS_TAG }
    }

    private fun getStatusBarHeight(activity: AppCompatActivity?): Int {
        // When AlmeTiaHelper.isSuitable accepts the activity, the strip is a fixed 16 converted by
        // getPx, instead of the real status-bar height.
        return if (AlmeTiaHelper.isSuitable(activity)) {
            DEFAULT_PADDING_DP.getPx()
        } else {
            ActivityUtils.getStatusBarHeight(activity)
        }
    }

    private fun addStatusBarView(
        content: ViewGroup?,
        appBarLay: AppBarLayout?,
        activity: AppCompatActivity?,
        @ColorInt statusBarColor: Int
    ) {
        val existing = findStatusBarView(activity)
        if (existing != null) {
            existing.setBackgroundColor(statusBarColor)
        } else {
            val view = createStatusBarView(activity, statusBarColor)
            // Inserted at index 0 so it sits above the toolbar; a later setup call reuses the view
            // found by findStatusBarView instead of adding another.
            appBarLay?.addView(view, 0, view.layoutParams)
        }
        // The app bar's height is read in a posted runnable, after the newly added strip can be
        // laid out. Read at once, it may still be the old height or zero.
        appBarLay?.post {
            adjustCoordinatorTopMargin(content, appBarLay)
        }
    }

    private fun adjustCoordinatorTopMargin(content: ViewGroup?, appBarLay: AppBarLayout) {
        // Does nothing unless the content's layout params are CoordinatorLayout ones, so other
        // parent layouts keep their margin.
        if (content == null || content.layoutParams !is CoordinatorLayout.LayoutParams) return
        val lp = (content.layoutParams as CoordinatorLayout.LayoutParams).apply {
            topMargin = appBarLay.height
        }
        // Reassigning layoutParams makes the new topMargin take effect in the next layout.
        content.layoutParams = lp
    }

    fun onHomeItemSelected(activity: AppCompatActivity, item: MenuItem) {
        if (item.itemId == android.R.id.home) {
            activity.finish()
        }
    }

    fun setContentViewVisibility(activity: AppCompatActivity?, visibility: Int) {
        activity?.findViewById<View?>(R.id.content_view)?.visibility = visibility
    }

    fun updateHomeAsUpIndicator(activity: AppCompatActivity?, alternate: Boolean) {
        activity?.supportActionBar?.let {
            if (alternate) {
                it.setHomeAsUpIndicator(R.drawable.ic_nav_back_white)
            } else {
                it.setHomeAsUpIndicator(R.drawable.ic_nav_back)
            }
        }
    }

    fun setToolbarTitleColor(content: ViewGroup?, @ColorInt titleColor: Int) {
        val toolBar: COUIToolbar? =
            content?.rootView?.findViewById(com.support.appcompat.R.id.toolbar)
        toolBar?.setTitleTextColor(titleColor)
    }

    fun setToolbarNavigationIcon(content: ViewGroup?, @DrawableRes icon: Int) {
        val toolBar: COUIToolbar? =
            content?.rootView?.findViewById(com.support.appcompat.R.id.toolbar)
        toolBar?.setNavigationIcon(icon)
    }

    fun setupToolbarResTitle(
        activity: AppCompatActivity?,
        content: ViewGroup?,
        title: Int,
        @ColorInt statusBarColor: Int
    ) {
        // Both views are looked up from the content's root view, so a null content leaves every
        // later step a no-op.
        val toolBar: COUIToolbar? =
            content?.rootView?.findViewById(com.support.appcompat.R.id.toolbar)
        val appBarLay: AppBarLayout? = content?.rootView?.findViewById(R.id.app_bar_lay)
        toolBar?.setBackgroundColor(statusBarColor)
        activity?.setSupportActionBar(toolBar)
        activity?.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        toolBar?.setTitle(title)
        // The activity keeps the bar's title, as in setupToolbarTitle, or onPostCreate puts the label back.
        toolBar?.title?.let { activity?.title = it }
        addStatusBarView(content, appBarLay, activity, statusBarColor)
    }

    fun setupToolbarTitle(
        activity: AppCompatActivity?,
        content: ViewGroup?,
        title: CharSequence,
        @ColorInt statusBarColor: Int
    ) {
        val toolBar: COUIToolbar? =
            content?.rootView?.findViewById(com.support.appcompat.R.id.toolbar)
        val appBarLay: AppBarLayout? = content?.rootView?.findViewById(R.id.app_bar_lay)
        toolBar?.setBackgroundColor(statusBarColor)
        activity?.setSupportActionBar(toolBar)
        activity?.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        toolBar?.setTitle(title)
        // The activity keeps the title too: onPostCreate hands the activity's title to the action
        // bar, which would otherwise replace this one with the label.
        activity?.title = title
        addStatusBarView(content, appBarLay, activity, statusBarColor)
    }

    /**
     * Uses the color derived from the first content child as both the toolbar and strip color.
     */
    fun setupToolbar(activity: AppCompatActivity?, content: ViewGroup?, title: Int) {
        setupToolbarResTitle(activity, content, title, getDefaultStatusBarColor(activity))
    }

    @Deprecated("使用兼容版本会导致小窗模式下空指针")
    fun setupToolbarTitleLegacy(
        activity: AppCompatActivity?,
        content: ViewGroup?,
        title: CharSequence
    ) {
        setupToolbarTitle(
            activity,
            content,
            title,
            getDefaultStatusBarColor(activity)
        )
    }
}
