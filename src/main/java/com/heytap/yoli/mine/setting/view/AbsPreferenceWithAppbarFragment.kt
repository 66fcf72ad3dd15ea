/*
 * Base for settings screens with an app bar. Subclasses give the page title and the preference XML
 * resource. Once the view exists, the bar's divider is hidden, the toolbar gets the app background
 * color, and it becomes the host activity's action bar.
 */
package com.heytap.yoli.mine.setting.view

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.garberex.appcompat.preference.COUIPreferenceWithAppbarFragment
import com.heytap.yoli.component.utils.ResourceUtils
import com.support.appcompat.R

abstract class AbsPreferenceWithAppbarFragment : COUIPreferenceWithAppbarFragment() {

    abstract fun getPageTitle(): String

    abstract fun getPreferenceResId(): Int

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        super.onCreatePreferences(savedInstanceState, rootKey)
        addPreferencesFromResource(getPreferenceResId())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //去掉appbar底部的分割线
        val divider = view.findViewById<View>(R.id.divider_line)
        // The lookup may return null when the layout has no divider, and in that case the
        // visibility change is skipped.
        divider?.let { divider ->
            if (divider.visibility != View.GONE) {
                divider.visibility = View.GONE
            }
        }
        //设置toolbar背景
        getToolbar().setBackgroundColor(ResourceUtils.getColor(com.heytap.yoli.R.color.yoli_app_bg_color))
        //将toolbar设为ActionBar
        (activity as? AppCompatActivity)?.apply {
            // This is skipped when the host is not an AppCompatActivity.
            setSupportActionBar(getToolbar())
        }
    }

    /**
     * Forwards to getPageTitle, so subclasses supply the title through one abstract method.
     */
    override fun getTitle(): String {
        return getPageTitle()
    }

}
