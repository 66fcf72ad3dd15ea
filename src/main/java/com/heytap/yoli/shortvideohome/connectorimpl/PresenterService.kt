/*
 * Routed provider holding one in-memory flag that setPresenterActive writes and isPresenterEnabled
 * reads. The flag starts false and is not saved anywhere.
 */
package com.heytap.yoli.shortvideohome.connectorimpl

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.heytap.yoli.commoninterface.persenter.connector.IPresenterService

@Route(path = "/operator/presenter")
class PresenterService : IPresenterService {
    private var presenterEnabled = false

    override fun init(context: Context) {
    }

    override fun setPresenterActive(enabled: Boolean) {
        presenterEnabled = enabled
    }

    override fun isPresenterEnabled(): Boolean = presenterEnabled
}
