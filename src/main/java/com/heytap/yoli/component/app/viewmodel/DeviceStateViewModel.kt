package com.heytap.yoli.component.app.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.garberex.component.responsiveui.status.FoldingState
import com.garberex.component.responsiveui.window.WindowWidthSizeClass
import com.garberex.responsiveui.config.UIConfig
import com.heytap.yoli.component.utils.WindowSplitType

/**
 * Holds the latest folding and window layout values for screens that share this view model; it
 * computes nothing itself.
 */
class DeviceStateViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Defaults describe an unfolded, small, compact, unsplit window until a caller stores real
     * values.
     */
    var foldingState: FoldingState = FoldingState.UNFOLD
    var uiStatus: UIConfig.Status = UIConfig.Status.UNFOLD
    var windowType: UIConfig.WindowType = UIConfig.WindowType.SMALL
    var windowWidthSizeClass: WindowWidthSizeClass = WindowWidthSizeClass.Compact

    var windowSplitType : WindowSplitType = WindowSplitType.WINDOW_NOT_SPLIT
}
