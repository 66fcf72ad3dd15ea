/*
 * Stateless, Java-callable helpers that turn HoverModeBean values into dialog heights and decide
 * whether hover features apply on this device; none of them touches HoverModeModel state.
 */
package com.heytap.mid_kit.common.hover

import app.AppContextHolder
import com.heytap.browser.tools.SystemFeature
import com.heytap.yoli.component.utils.ComponentUtils
import com.heytap.yoli.component.utils.isFoldDevice
import com.heytap.yoli.component.view.BaseDialogFragment

object HoverModeUtils {

    /**
     * 获取引导线到容器顶部的距离，hoverModeBean 为空或 hoverViewHeight 为 0 时返回 -1
     */
    @JvmStatic
    fun getHeightByHoverModeBean(hoverModeBean : HoverModeBean?) : Int {
        // For a null bean the safe call yields null, which is not equal to 0, so the elvis falls
        // through to -1.
        return if(hoverModeBean?.hoverViewHeight == 0) -1 else hoverModeBean?.guideLineToContainerViewTop ?: -1
    }

    /**
     * 检查当前设备是否支持悬停模式
     */
    @JvmStatic
    fun isHoverModeEnable() : Boolean {
        // `and` does not short-circuit, so all three checks run every time; the system version
        // code must be above 25.
        return ComponentUtils.isHoverModeAllowed() and isFoldDevice() and
                (SystemFeature.getCoosVersionCode(AppContextHolder.getInstance().getContext()) > 25)
    }

    /**
     * 生成默认的悬停描述
     * @return HoverModeBean 悬停描述
     */
    @JvmStatic
    fun createDefaultHoverModeBean() : HoverModeBean {
        // Matches HoverModeModel's starting bean: not hovering, distance 0, screen status 0.
        return HoverModeBean(false, 0, 0)
    }

    /**
     * 更新DialogFragment高度
     */
    @JvmStatic
    fun updateDialogHeight(dialog: BaseDialogFragment?, info: HoverModeBean?) {
        if(info == null || dialog == null) {
            return
        }
        // When the bean's hoverViewHeight is 0, -1 is what reaches updateDialog.
        dialog.updateDialog(getHeightByHoverModeBean(info));
    }
}
