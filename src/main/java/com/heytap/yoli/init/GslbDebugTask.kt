/*
 * Copies PrefsHelper.isGslbSave into ImageManager once, when the task runs; a later change to that
 * preference is not picked up by this task.
 */
package com.heytap.yoli.init

import com.heytap.common.image.ImageManager
import com.heytap.yoli.commoninterface.app.init.InitTask
import com.heytap.yoli.commoninterface.app.init.TaskStrategy
import app.pref.PrefsHelper

/**
 * GSLB来源标记
 */
class GslbDebugTask(strategy: TaskStrategy) : InitTask("main_only_debug", strategy) {
    override fun run() {
        ImageManager.setsIsGSLBDebugEnabled(PrefsHelper.isGslbSave())
    }
}
