/*
 * Contract that supplies a Bundle of setting arguments, registered under SETTING_PATH.
 */
package com.heytap.browser.iflow_list.v2b.processor

import android.os.Bundle
import com.alibaba.android.arouter.facade.template.IProvider
import com.heytap.yoli.component.app.service.Service

@Service(path = ISettingProcessor.SETTING_PATH)
interface ISettingProcessor : IProvider {

    companion object {
        const val SETTING_PATH = "/ISettingProcessor/setting"
    }

    fun getSettingArgs(): Bundle
}
