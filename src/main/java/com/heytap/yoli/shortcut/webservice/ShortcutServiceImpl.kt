/*
 * Registers a routed service at /shortcut/service so other modules can reach shortcut logic
 * through IShortcutService without depending on this module directly.
 */
package com.heytap.yoli.shortcut.webservice

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.heytap.longvideo.protocols.activity.position.PopPositionConfig
import com.heytap.yoli.commoninterface.dialogconfig.bean.BaseDialogConfig
import com.heytap.yoli.commoninterface.shortcut.provide.connector.IShortcutService
import com.heytap.yoli.shortcut.utils.ShortcutNoticeStateHelper

@Route(path = "/shortcut/service")
class ShortcutServiceImpl : IShortcutService {
    override fun init(context: Context?) {

    }

    /**
     * Returns ShortcutNoticeStateHelper's verdict for the server dialog config and popup position
     * unchanged.
     */
    override fun isHitShortcutConfig(severDialogConfig: BaseDialogConfig, positionConfig: PopPositionConfig): Boolean {
        return ShortcutNoticeStateHelper.isHitShortcutConfig(severDialogConfig, positionConfig)
    }

}
