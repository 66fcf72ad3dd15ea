/*
 * Declares an ARouter provider, tagged with a service path, that decides whether a dialog
 * configuration matches a shortcut setup.
 */
package com.heytap.yoli.commoninterface.shortcut.provide.connector

import com.alibaba.android.arouter.facade.template.IProvider
import com.heytap.longvideo.protocols.activity.position.PopPositionConfig
import com.heytap.yoli.commoninterface.dialogconfig.bean.BaseDialogConfig
import com.heytap.yoli.component.app.service.Service

@Service(path = "/shortcut/service")
interface IShortcutService : IProvider {
    /**
     * An implementation gets both the dialog config and the pop position config and returns true
     * when they hit the shortcut configuration.
     */
    fun isHitShortcutConfig(config: BaseDialogConfig, activityConfig:PopPositionConfig): Boolean
}
