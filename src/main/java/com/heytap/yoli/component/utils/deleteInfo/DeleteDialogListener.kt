/*
 * Receives a delete dialog's clicks and cancel; implementers must supply both click handlers.
 */
package com.heytap.yoli.component.utils.deleteInfo

import android.content.DialogInterface

interface DeleteDialogListener {
    fun onPositiveClick(dialog: DialogInterface, which: Int)
    fun onNegativeClick(dialog: DialogInterface, which: Int)
    //弹窗取消时回调，默认空实现
    fun onCancel(dialog: DialogInterface) { }
}
