/*
 * Callback that receives split-mode state, the previous window type and the split type.
 */
package app.window

import com.garberex.responsiveui.config.UIConfig
import com.heytap.yoli.component.utils.WindowSplitType

interface WindowSplitListener {
    fun onWindowSplitChanged(
        isSplitMode: Boolean,
        oldWindowType: UIConfig.WindowType,
        splitType: WindowSplitType
    )
}
