/*
 * Holds the device window's folding state, UI status, window type, width size class and split type
 * as plain mutable fields that default to unfolded, small, compact and not split. Nothing observes
 * or validates these fields: writers set a value and readers fetch it later.
 */
package com.heytap.yoli.component.app.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.garberex.component.responsiveui.status.FoldingState
import com.garberex.component.responsiveui.window.WindowWidthSizeClass
import com.garberex.responsiveui.config.UIConfig
import com.heytap.yoli.component.utils.WindowSplitType

class DeviceStateViewModel(application: Application) : AndroidViewModel(application) {
    @JvmField
    var foldingState: FoldingState = FoldingState.UNFOLD
    @JvmField
    var uiStatus: UIConfig.Status = UIConfig.Status.UNFOLD
    @JvmField
    var windowType: UIConfig.WindowType = UIConfig.WindowType.SMALL
    @JvmField
    var windowWidthSizeClass: WindowWidthSizeClass = WindowWidthSizeClass.Compact

    @JvmField
    var windowSplitType : WindowSplitType = WindowSplitType.WINDOW_NOT_SPLIT

    // Accessor forms for callers that write the Java-style calls.
    fun getFoldingState(): FoldingState = foldingState
    fun setFoldingState(state: FoldingState) { foldingState = state }
    fun getUiStatus(): UIConfig.Status = uiStatus
    fun setUiStatus(status: UIConfig.Status) { uiStatus = status }
    fun getWindowType(): UIConfig.WindowType = windowType
    fun setWindowType(type: UIConfig.WindowType) { windowType = type }
    fun getWindowWidthSizeClass(): WindowWidthSizeClass = windowWidthSizeClass
    fun setWindowWidthSizeClass(sizeClass: WindowWidthSizeClass) { windowWidthSizeClass = sizeClass }
    fun getWindowSplitType(): WindowSplitType = windowSplitType
    fun setWindowSplitType(type: WindowSplitType) { windowSplitType = type }
}
