/*
 * Bottom panel that hosts LimitTimeJumpPreferenceFragment under its own toolbar. initView inflates
 * the panel layout, sets up the toolbar, places the preference fragment into the dialog container
 * and fixes the panel height. The done button calls the fragment's onConfirm and the close button
 * its onCancel, and each then dismisses the panel.
 */
package com.heytap.yoli.minors_mode.setting.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.heytap.common.utils.getDp
import com.heytap.yoli.component.utils.ResourceUtils
import com.heytap.yoli.component.view.panel.CustomPanelFragment
import com.heytap.yoli.component.view.toolbar.COUIDialogToolBar
import com.heytap.yoli.minors_mode.R

class MinorsLimitTimeFragment() : CustomPanelFragment(R.color.minors_limit_time_panel_background) {
    private var mFragment: LimitTimeJumpPreferenceFragment? = null
    private var dialogToolbar : COUIDialogToolBar? = null
    override fun initView(contentView: View?) {
        super.initView(contentView)
        // With no attached activity, nothing is inflated or added, and setPanelHeight receives
        // null.
        val containerView = activity?.let {
            LayoutInflater.from(it).inflate(
                R.layout.fragment_minors_time_limit,
                null,
                false
            )
        }
        containerView?.run {
            //设置标题栏
            mFragment = LimitTimeJumpPreferenceFragment()
            this.findViewById<TextView>(R.id.panel_toolbar_title).apply {
                text = ResourceUtils.getString4(R.string.app_settings_limit_time)
            }

            dialogToolbar = this.findViewById<COUIDialogToolBar>(R.id.limit_time_toolbar)?.apply {
                setRightVisible(true)
                setToolbarBackgroundColor(ResourceUtils.getColor(R.color.app_settings_background_color))
                setRightButton(R.string.minors_mode_done) {
                    // The picks are saved and the toast shown before the panel is dismissed.
                    mFragment?.onConfirm(it)
                    dismissPanel()
                }
                setToolbarCloseListener {
                    mFragment?.onCancel(it)
                    dismissPanel()
                }
                setToolbarTitle(ResourceUtils.getString4(R.string.minors_mode_time_limit_set))
            }
            mFragment?.let {
                childFragmentManager.beginTransaction()
                    .replace(R.id.dialog_container_layout, it)
                    .commit()
            }

            (getContentView() as? ViewGroup)?.addView(this)

        }
        // The height of 420 dp is converted to pixels by getDp.
        setPanelHeight(containerView, PANEL_HEIGHT.getDp())

    }

    companion object {
        private const val PANEL_HEIGHT = 420 //单位: dp
    }
}
