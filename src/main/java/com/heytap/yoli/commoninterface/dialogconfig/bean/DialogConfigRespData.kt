/*
 * Serializable holder that groups dialog and notice configs into nullable lists by kind, plus a
 * request interval; each field stays null until assigned.
 */
package com.heytap.yoli.commoninterface.dialogconfig.bean

import java.io.Serializable

class DialogConfigRespData : Serializable {
    var operationDialogConfigs: List<BaseDialogConfig>? = null
    /**
     * Each list is typed by a BaseDialogConfig subclass, so its entries carry that subtype's extra
     * fields.
     */
    var taskForEpisodeDialogs: List<EpisodeDialogConfig>? = null
    var signVipDialogs: List<SignVipDialogConfig>? = null
    var privaRiaDialogs: List<PrivaRiaDialogConfig>? = null

    /**
     * 请求间隔时间
     */
    var requestInterval: Int? = null

    /**
     * 专辑订阅的配置
     */
    var albumSubscribeConfigs: List<SubscribeNoticeViewConfig>? = null

    // 运营气泡提示配置
    var operationNoticeViewConfigs: List<OperationNoticeViewConfig>? = null

    var privaRiaNoticeViewConfigs: List<PrivaRiaNoticeViewConfig>? = null

    var lvAdTaskV2DialogConfigs : List<LvAdTaskV2DialogConfig>? = null

    // 快捷方式配置
    var shortCutConfigs: List<ShortCutNoticeViewConfig>? = null
}
