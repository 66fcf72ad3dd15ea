/*
 * Callbacks a settings panel fires when the user cancels or confirms it.
 */
package com.heytap.yoli.minors_mode.setting.panel

import android.view.View

interface PanelActionListener {
    fun onCancel(view: View?)
    fun onConfirm(view: View?)
}
