package com.heytap.yoli.commoninterface.dialogconfig.bean

import com.heytap.longvideo.protocols.activity.position.PopPositionConfig

import java.io.Serializable

/**
 * @des The base class of dialog config entities.
 */
open class BaseDialogConfig : Serializable {
    /**
     * dialog id
     */
    var id = -1

    /**
     * priority of the dialog
     */
    var priority = 0

    /**
     * id of the strategy the dialog belongs to
     */
    var strategyId: String? = null

    /**
     * comes from server side.
     */
    var type: String? = null

    var picUrl: String? = null

    var linkType = 0

    var linkValue: String? = null

    var displayInterval = 0

    /**
     * show will be auto disappeared after this seconds.
     */
    var autoDisappearSeconds: Int? = -1

    /**
     * dialog show limit.
     */
    var showLimit: Int? = null

    /**
     * 弹窗位置
     */
    var popPosition : PopPositionConfig? = null

    /**
     * backup link value.
     */
    var backupLinkValue: String? = null

    var dailyLimit: Boolean? = null

    /**
     * 小任务弹窗; follows the current type
     */
    val isRedPocket: Boolean get() = type == "redPocket"

    /**
     * Lists every field, including the derived isRedPocket, so a logged config shows the whole
     * server payload in one line.
     */
    override fun toString(): String {
        return "BaseDialogConfig(id=$id, priority=$priority, type=$type, strategyId=$strategyId, " +
            "picUrl=$picUrl, linkType=$linkType, linkValue=$linkValue, displayInterval=$displayInterval, " +
            "autoDisappearSeconds=$autoDisappearSeconds, showLimit=$showLimit, "+
            "popPosition=$popPosition, backupLinkValue=$backupLinkValue, dailyLimit=$dailyLimit, isRedPocket=$isRedPocket)"
    }
}
