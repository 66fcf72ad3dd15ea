/*
 * Runs the "main_net0" start-up step: it looks up IUniformLoginService through ServiceRouter and
 * calls requestUserInfo. The call runs inside LaunchTracer.methodStart under its label when
 * tracing is enabled. Otherwise printMethodStart is called with the same label and the call runs
 * directly.
 */
package com.heytap.yoli.init

import com.heytap.yoli.commoninterface.app.init.InitTask
import com.heytap.yoli.commoninterface.app.init.TaskStrategy
import com.heytap.yoli.component.uniformlogin.provide.connector.IUniformLoginService
import app.valdanix.LaunchTracer
import app.service.ServiceRouter

class MainNet0Task(strategy: TaskStrategy) :
        InitTask("main_net0", strategy) {

    override fun run() {
        if (LaunchTracer.isEnabled()) {
            LaunchTracer.methodStart("LaunchInit.UniformLoginService") {
                ServiceRouter.getService(IUniformLoginService::class.java).requestUserInfo()
            }
        } else {
            LaunchTracer.printMethodStart("LaunchInit.UniformLoginService")
            ServiceRouter.getService(IUniformLoginService::class.java).requestUserInfo()
        }
    }
}
