/*
 * Extends BaseDialogConfig with a VIP type and a separate button link.
 */
package com.heytap.yoli.commoninterface.dialogconfig.bean

class LvAdTaskV2DialogConfig : BaseDialogConfig() {

    var vipType: String? = null

    var buttonPicUrl: String? = null

    var buttonLinkType = 0

    var buttonLinkValue: String? = null
}
