/*
 * Dialog config that adds a nullable vipType, null until assigned, to BaseDialogConfig.
 */
package com.heytap.yoli.commoninterface.dialogconfig.bean

class PrivaRiaDialogConfig : BaseDialogConfig() {
    /**
     * Vip类型
     */
    var vipType: String? = null
}
