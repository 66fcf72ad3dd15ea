package com.heytap.yoli.commoninterface.dialogconfig.bean

/**
 * Same shape as PrivaRiaDialogConfig but a separate type, so notice views and dialogs stay
 * distinct.
 */
class PrivaRiaNoticeViewConfig : BaseDialogConfig() {
    /**
     * Vip类型
     */
    var vipType: String? = null
}
