package app.splash2

import com.heytap.yoli.commoninterface.splash.interfaces.DialogClickType

/**
 * Dialog点击按钮事件监听器
 */
interface DialogClickListener2 {
    /**
     * 点击回调
     *
     * @param clickType 点击类型
     */
    fun onDialogClick(clickType: DialogClickType)
}
