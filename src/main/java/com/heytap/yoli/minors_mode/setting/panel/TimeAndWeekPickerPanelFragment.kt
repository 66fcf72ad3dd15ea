/*
 * Builds a bottom panel that inflates a picker layout, embeds a TimeAndWeekPickerFragment in its
 * container, and adds the result to the panel's content view at a fixed height. Both toolbar
 * buttons first hand control to the child fragment and then close the panel.
 */
package com.heytap.yoli.minors_mode.setting.panel

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.transition.R

import com.heytap.common.utils.getDp
import com.heytap.yoli.component.utils.ResourceUtils
import com.heytap.yoli.component.view.panel.CustomPanelFragment
import com.heytap.yoli.component.view.toolbar.COUIDialogToolBar
import com.heytap.yoli.minors_mode.setting.view.TimeAndWeekPickerFragment

class TimeAndWeekPickerPanelFragment : CustomPanelFragment(com.heytap.yoli.component.R.color.dialog_toolbar_bg) {
    private var mFragment: TimeAndWeekPickerFragment? = null
    private var dialogToolbar: COUIDialogToolBar? = null
    override fun initView(view: View?) {
        super.initView(view)

        // Both stay null when there is no activity, so nothing is added below.
        var panelView: View? = null
        var viewGroup: ViewGroup? = null
        activity?.let {
            panelView = LayoutInflater.from(it)
                .inflate(R.layout.minors_time_picker_dialog, null, false)

            panelView?.let { view ->
                mFragment = TimeAndWeekPickerFragment()
                val message: TextView = view.findViewById(R.id.message)
                message.text = ResourceUtils.getString(R.string.minors_time_dialog_tips)

                dialogToolbar = view.findViewById<COUIDialogToolBar?>(R.id.dialog_toolbar)?.apply {
                    setRightVisible(true)
                    setToolbarBackgroundColor(ResourceUtils.getColor(com.heytap.yoli.component.R.color.dialog_toolbar_bg))
                    setRightButton(R.string.minors_ok) {
                        // The child fragment is told before the panel is dismissed, so it can act
                        // while still attached.
                        mFragment?.onConfirm(it)
                        dismissPanel()
                    }
                    setLeftButton(R.string.cancel) {
                        mFragment?.onCancel(getView())
                        dismissPanel()
                    }
                    setToolbarTitle(ResourceUtils.getString(R.string.minors_time_dialog_title))
                }

                mFragment?.let {
                    // commit is asynchronous, so the child fragment's view appears only after the
                    // transaction runs.
                    childFragmentManager.beginTransaction().replace(R.id.time_picker_container, it).commit()
                }
                viewGroup = getContentView() as? ViewGroup
            }
        }

        viewGroup?.addView(panelView)

        // Fixes the panel at 544 dp no matter how large the content is.
        setPanelHeight(panelView, getDp(544))
    }
}
