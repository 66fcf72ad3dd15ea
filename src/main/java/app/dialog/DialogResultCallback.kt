package app.dialog

import com.heytap.yoli.commoninterface.dialogconfig.bean.BaseDialogConfig

/**
 * @Description : 弹框回调
 */
interface DialogResultCallback {
    /**
     * 返回结果时回调
     */
    fun onResult(config: BaseDialogConfig?, params: String? = null)

    /**
     * 取消时回调
     */
    fun onCancel()
}
