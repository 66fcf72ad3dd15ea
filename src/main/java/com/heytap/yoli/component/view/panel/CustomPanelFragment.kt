package com.heytap.yoli.component.view.panel

import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.fragment.app.DialogFragment
import com.garberex.appcompat.panel.COUIPanelFragment
import com.heytap.yoli.component.utils.ResourceUtils

/**
 * The app's panel page (the content of a bottom sheet). A panel given a background colour
 * resource paints its content with it; 0 keeps the panel's own background.
 */
open class CustomPanelFragment @JvmOverloads constructor(
    @ColorRes private val panelBackgroundColorRes: Int = 0
) : COUIPanelFragment() {

    override fun initView(panelView: View?) {
        super.initView(panelView)
        if (panelBackgroundColorRes != 0) {
            val color = ResourceUtils.getColor(panelBackgroundColorRes)
            panelView?.setBackgroundColor(color)
            toolbar?.setBackgroundColor(color)
        }
    }

    /** Fixes [view]'s height to [height] px (the sheet's panel height); 0 or less leaves it as it is. */
    fun setPanelHeight(view: View?, height: Int) {
        if (view == null || height <= 0) {
            return
        }
        val params = view.layoutParams ?: ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
        params.height = height
        view.layoutParams = params
    }

    /** Paints the panel's content layout (the sheet's panel view behind this page) with [color]. */
    fun updatePanelContentLayoutBackgroundColor(@ColorInt color: Int) {
        panelView?.setBackgroundColor(color)
    }

    /** Closes the bottom sheet this panel is shown in. */
    open fun dismissPanel() {
        (parentFragment as? DialogFragment)?.dismissAllowingStateLoss()
    }

    /** Closes the bottom sheet this panel is shown in, then runs [afterDismiss]. */
    fun dismissPanel(afterDismiss: () -> Unit) {
        dismissPanel()
        afterDismiss()
    }
}
