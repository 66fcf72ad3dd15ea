/*
 * Extends BaseDialogConfig with a VIP type, button text, deep link, two protocol URLs, a
 * description and a dark-color flag.
 */
package com.heytap.yoli.commoninterface.dialogconfig.bean

class SignVipDialogConfig : BaseDialogConfig() {

    var vipType: String? = null

    var btnText: String? = null

    var deepLink: String? = null

    var vipProtocolUrl: String? = null

    var renewProtocolUrl: String? = null

    var darkColor: Boolean = false
    var desc: String? = null
}
