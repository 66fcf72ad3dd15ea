/*
 * Runs the "main_net_async0" start-up step as a fixed sequence: ID SDK setup, ad SDK setup with
 * AdConfigImpl, V2B context attachment, SpWaitKiller setup and hook, ConfigFacade.stop, and an
 * app-settings switch reset on API 26 and above. The task takes no Application parameter, and
 * every step reads the context from AppContextHolder, so that holder must be filled before this
 * task runs. Each step is labelled for LaunchTracer by methodStart when tracing is enabled, or by
 * printMethodStart followed by the same work otherwise.
 */
package com.heytap.yoli.init

import com.heytap.browser.iflow_list.v2b.IV2BServiceProxy
import com.heytap.browser.tools.util.HeytapIdUtil
import com.heytap.common.ad.manager.YoliAdManager
import com.heytap.config.utils.ConfigFacade
import com.heytap.yoli.commoninterface.app.init.InitTask
import com.heytap.yoli.commoninterface.app.init.TaskStrategy
import com.heytap.yoli.commoninterface.videoguide.provide.connector.IAppSettingsService
import com.heytap.yoli.component.utils.OsVersionUtils
import com.heytap.yoli.spwaitkiller.SpWaitKiller
import app.AppContextHolder
import appconfig.AppConfigManager
import app.valdanix.LaunchTracer
import app.service.ServiceRouter
import app.pangle.AdConfigImpl

class MainNetAsync0Task(strategy: TaskStrategy) : InitTask("main_net_async0", strategy) {

    override fun run() {
        if (LaunchTracer.isEnabled()) {
            LaunchTracer.methodStart("LaunchInit.initHeytapIDSDK") {
                // The ID SDK is set up only while isAuthorize returns false; when it returns true,
                // this step records the tracer label and does nothing else.
                if (!HeytapIdUtil.isAuthorize()) {
                    HeytapIdUtil.initHeytapIDSDK(AppContextHolder.getInstance().appContext)
                }
            }
        } else {
            LaunchTracer.printMethodStart("LaunchInit.initHeytapIDSDK")
            if (!HeytapIdUtil.isAuthorize()) {
                HeytapIdUtil.initHeytapIDSDK(AppContextHolder.getInstance().appContext)
            }
        }

        // 广告SDK初始化
        if (LaunchTracer.isEnabled()) {
            LaunchTracer.methodStart("LaunchInit.YoliAdManager") {
                YoliAdManager.get().initSdk(AppContextHolder.getInstance().appContext, AdConfigImpl)
            }
        } else {
            LaunchTracer.printMethodStart("LaunchInit.YoliAdManager")
            YoliAdManager.get().initSdk(AppContextHolder.getInstance().appContext, AdConfigImpl)
        }

        // V2B 业务相关初始化
        if (LaunchTracer.isEnabled()) {
            LaunchTracer.methodStart("LaunchInit.initV2B") {
                // attachContext gets the same appContext from AppContextHolder that the two steps
                // above use.
                ServiceRouter.getService(IV2BServiceProxy::class.java).attachContext(AppContextHolder.getInstance().appContext)
            }
        } else {
            LaunchTracer.printMethodStart("LaunchInit.initV2B")
            ServiceRouter.getService(IV2BServiceProxy::class.java).attachContext(AppContextHolder.getInstance().appContext)
        }

        // 主线程等待工具
        if (LaunchTracer.isEnabled()) {
            LaunchTracer.methodStart("SpWaitKiller.startHook") {
                // In both branches, setup with AppConfigManager is called before startHook.
                // startHook gets the Application from the holder rather than appContext.
                SpWaitKiller.setup(AppConfigManager)
                SpWaitKiller.startHook(AppContextHolder.getInstance().application)
            }
        } else {
            LaunchTracer.printMethodStart("SpWaitKiller.startHook")
            SpWaitKiller.setup(AppConfigManager)
            SpWaitKiller.startHook(AppContextHolder.getInstance().application)
        }

        if (LaunchTracer.isEnabled()) {
            LaunchTracer.methodStart("LaunchInit.ConfigSDK") {
                ConfigFacade.stop()
            }
        } else {
            LaunchTracer.printMethodStart("LaunchInit.ConfigSDK")
            ConfigFacade.stop()
        }

        // Below API 26, resetSwitch never runs and no tracer label is recorded for this step.
        if (OsVersionUtils.isAtLeastApi26()) {
            if (LaunchTracer.isEnabled()) {
                LaunchTracer.methodStart("LaunchInit.AppSettings") {
                    ServiceRouter.getService(IAppSettingsService::class.java).resetSwitch()
                }
            } else {
                LaunchTracer.printMethodStart("LaunchInit.AppSettings")
                ServiceRouter.getService(IAppSettingsService::class.java).resetSwitch()
            }
        }
    }
}
