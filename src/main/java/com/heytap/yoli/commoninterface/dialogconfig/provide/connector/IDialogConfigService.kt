/*
 * Declares a dialog-configuration service that callers look up by the path in its Service
 * annotation. An implementation must supply observeDialogState, while every other member by
 * default does nothing or returns false.
 */
package com.heytap.yoli.commoninterface.dialogconfig.provide.connector

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import com.alibaba.android.arouter.facade.template.IProvider
import com.heytap.longvideo.protocols.activity.position.PopPositionConfig
import com.heytap.yoli.commoninterface.dialogconfig.bean.BaseDialogConfig
import com.heytap.yoli.component.app.service.Service
import app.dialog.DialogResultCallback

@Service(path = "/dialog_config/service")
interface IDialogConfigService : IProvider {

    override fun init(context: Context) {}

    fun showPopDialog(
        popPosition: PopPositionConfig,
        lifecycle: Lifecycle,
        resultCallback: DialogResultCallback
    ) {}

    fun canShowDialog(): Boolean = false

    fun hasPendingDialog(): Boolean = false

    /**
     * The only abstract member, so it is the one method that every implementation must provide.
     */
    fun observeDialogState(): LiveData<Boolean>

    fun isDialogShowing(): Boolean = false

    fun removeShownDialog(id: Int) {}

    fun registerShownOperationDialog(config: BaseDialogConfig? = null) {}

    fun unregisterShownOperationDialog(config: BaseDialogConfig?) {}
}
