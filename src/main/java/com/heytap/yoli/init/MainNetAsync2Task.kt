/*
 * Runs the "main_net_async2" start-up step: image loading setup with an analytics listener from
 * IHomeService, JS API setup, and a lookup of the picture-in-picture service. Each step is
 * labelled for LaunchTracer by methodStart when tracing is enabled, or preceded by
 * printMethodStart otherwise, with the same work in both branches.
 */
package com.heytap.yoli.init

import android.app.Application
import com.heytap.common.image.ImageManager
import com.heytap.longvideo.protocols.home.IHomeService
import com.heytap.yoli.commoninterface.app.init.InitTask
import com.heytap.yoli.commoninterface.app.init.TaskStrategy
import com.heytap.yoli.commoninterface.pip.provide.connector.IPipManagerService
import com.heytap.yoli.jsapi.JsApiInitializer
import app.valdanix.LaunchTracer
import app.service.ServiceRouter

class MainNetAsync2Task(strategy: TaskStrategy, private val ctx: Application) :
        InitTask("main_net_async2", strategy) {

    override fun run() {
        if (LaunchTracer.isEnabled()) {
            LaunchTracer.methodStart("LaunchInit.Glide") {
                // ImageManager.init(ctx) runs before getInstance is read to add the listener; keep
                // this order in both branches.
                ImageManager.init(ctx)
                //添加图片埋点
                ImageManager.getInstance().apply {
                    addAnalyticsListener(ServiceRouter.getService(IHomeService::class.java).imageAnalyticsListener)
                }
            }
        } else {
            LaunchTracer.printMethodStart("LaunchInit.Glide")
            ImageManager.init(ctx)
            //添加图片埋点
            ImageManager.getInstance().apply {
                addAnalyticsListener(ServiceRouter.getService(IHomeService::class.java).imageAnalyticsListener)
            }
        }
        if (LaunchTracer.isEnabled()) {
            LaunchTracer.methodStart("LaunchInit.Jsapi") {
                JsApiInitializer.initialize(ctx)
            }
        } else {
            LaunchTracer.printMethodStart("LaunchInit.Jsapi")
            JsApiInitializer.initialize(ctx)
        }

        // The service is only looked up and the result is discarded, so this step does only what
        // obtaining it through ServiceRouter does.
        if (LaunchTracer.isEnabled()) {
            LaunchTracer.methodStart("LaunchInit.PIP") {
                // 画中画初始化
                ServiceRouter.getService(IPipManagerService::class.java)
            }
        } else {
            LaunchTracer.printMethodStart("LaunchInit.PIP")
            // 画中画初始化
            ServiceRouter.getService(IPipManagerService::class.java)
        }
    }
}
