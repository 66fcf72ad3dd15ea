/*
 * Supplies the IntegrationModel instance returned by getInstance on each call.
 */
package com.heytap.yoli.plugin.mine.ui.mine

import com.heytap.mid_kit.common.taskcenter.task.IntegrationModel

private object MineFragmentIntegrationModelLambda : (() -> IntegrationModel) {
    override fun invoke(): IntegrationModel {
        return IntegrationModel.getInstance()
    }
}
