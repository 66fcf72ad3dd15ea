/*
 * Runs the "main_net1" start-up step as a fixed sequence: player setup, ad configuration and ad
 * module setup, the long-video SDK, statistics and the feedback service. It then runs every
 * AppInitCallback found in the ARouter provider index, starts OAPM performance monitoring, and
 * last adds an ActivityThread message hook only when the launch came from a service. Each step is
 * labelled for LaunchTracer in one of two ways: wrapped in methodStart when tracing is enabled, or
 * preceded by printMethodStart otherwise, with the same work in both branches. The two nested
 * classes adapt app-side singletons to the ad library's TaskRecordModelInter and CookieInter
 * interfaces.
 */
package com.heytap.yoli.init

import android.app.Application
import com.alibaba.android.arouter.launcher.ARouter
import com.heytap.common.ad.api.AdInterface
import com.heytap.common.ad.api.CookieInter
import com.heytap.common.ad.api.TaskRecordModelInter
import com.heytap.common.utils.getProvidersIndexMap
import com.heytap.config.business.PubConfigManager
import com.heytap.login.yoli.YoliEnvironment
import com.heytap.mid_kit.common.taskcenter.task.TaskRecordModel
import com.heytap.mid_kit.common.video_log.net.VideoLogNet
import com.heytap.player.PlayerInit
import com.heytap.player.strategynew.controlpanel.PlayControlPanel
import com.heytap.yoli.commoninterface.app.init.InitTask
import com.heytap.yoli.commoninterface.app.init.TaskStrategy
import com.heytap.yoli.commoninterface.feedback.provide.connector.IFeedbackService
import com.heytap.yoli.hook.ActivityThreadMsgHook
import com.heytap.yoli.hook.LaunchComponentManager
import com.heytap.yoli.startup.StatisticsInitHelper
import com.heytap.yoli.utils.LongVideoSDK
import com.oapm.perftest.PerfTest
import ad.config.GarroTiaConfigImpl
import ad.config.FeedAdConfigManager
import ad.config.HorizontalFeedAdConfigManager
import ad.config.MidAldaNorConfig
import ad.config.PostRollAdConfigManager
import ad.config.PreAldaNorConfig
import ad.config.SmallVideoAdConfigManager
import ad.config.SplashAdConfigManager
import app.valdanix.LaunchTracer
import app.launch.AppInitCallback
import app.service.ServiceRouter

/**
 * ctx is the Application handed to every step here, except the statistics step, which receives
 * ctx.applicationContext instead.
 */
class MainNet1Task(strategy: TaskStrategy, private val ctx: Application) :
        InitTask("main_net1", strategy) {

    override fun run() {
        // The enabled and disabled branches repeat the same work, so any change to a step has to
        // be made in both.
        if (LaunchTracer.isEnabled()) {
            LaunchTracer.methodStart("LaunchInit.PlayerWrapper") {
                //播放器初始化
                PlayerInit.init(ctx)
            }
        } else {
            LaunchTracer.printMethodStart("LaunchInit.PlayerWrapper")
            //播放器初始化
            PlayerInit.init(ctx)

        }

        if (LaunchTracer.isEnabled()) {
            LaunchTracer.methodStart("LaunchInit.SplashAdSDK.Config") {
                //配置广告信息
                AdInterface.init(AbtCookieInter(),
                        PubConfigManager,
                        TaskRecordUpdater(),
                        SplashAdConfigManager.getInstance(),
                        SmallVideoAdConfigManager.getInstance(),
                        PostRollAdConfigManager.getInstance(),
                        HorizontalFeedAdConfigManager.getInstance(),
                        FeedAdConfigManager.getInstance(),
                        PreAldaNorConfig,
                        MidAldaNorConfig,
                        GarroTiaConfigImpl,
                )
                // initModule runs right after AdInterface.init in both branches. It receives the
                // player from PlayControlPanel, which is read after PlayerInit.init has run
                // earlier in this method.
                AdInterface.initModule(
                        0,
                        YoliEnvironment.getIvideoPbService(),
                        PlayControlPanel.getInstance().getPlayer()
                )
            }
        } else {
            LaunchTracer.printMethodStart("LaunchInit.SplashAdSDK.Config")
            //配置广告信息
            AdInterface.init(AbtCookieInter(),
                    PubConfigManager,
                    TaskRecordUpdater(),
                    SplashAdConfigManager.getInstance(),
                    SmallVideoAdConfigManager.getInstance(),
                    PostRollAdConfigManager.getInstance(),
                    HorizontalFeedAdConfigManager.getInstance(),
                    FeedAdConfigManager.getInstance(),
                    PreAldaNorConfig,
                    MidAldaNorConfig,
                    GarroTiaConfigImpl,  // 配置相关
            )
            AdInterface.initModule(
                    0,
                    YoliEnvironment.getIvideoPbService(),
                    PlayControlPanel.getInstance().getPlayer()
            )
        }

        if (LaunchTracer.isEnabled()) {
            LaunchTracer.methodStart("LaunchInit.LongVideo") {
                LongVideoSDK.initialize(ctx)
                // LongVideo SDK
            }
        } else {
            LaunchTracer.printMethodStart("LaunchInit.LongVideo")
            LongVideoSDK.initialize(ctx)
        }
        if (LaunchTracer.isEnabled()) {
            LaunchTracer.methodStart("LaunchInit.Statistic") {
                StatisticsInitHelper.initialize(ctx.applicationContext)
            }
        } else {
            LaunchTracer.printMethodStart("LaunchInit.Statistic")
            StatisticsInitHelper.initialize(ctx.applicationContext)
        }

        if (LaunchTracer.isEnabled()) {
            LaunchTracer.methodStart("LaunchInit.Feedback") {
                ServiceRouter.getService(IFeedbackService::class.java).init(ctx)
            }
        } else {
            LaunchTracer.printMethodStart("LaunchInit.Feedback")
            ServiceRouter.getService(IFeedbackService::class.java).init(ctx)
        }

        // 自定义初始化任务：通过 ARouter 查找所有实现 AppInitCallback 的服务
        val router = ARouter.getInstance()
        // Discovery keeps the provider-index entries whose destination class lists AppInitCallback
        // among its interfaces, matched by class name. It builds each entry's route path into an
        // instance and keeps only the results that really are AppInitCallback. For example, an
        // index of three providers where one implements AppInitCallback gives one navigation and a
        // one-item list. Any Throwable during discovery gives an empty list, so then no callback
        // runs at all.
        val callbacks: List<AppInitCallback> = try {
            getProvidersIndexMap()
                    .filter { entry ->
                        entry.value.destination.interfaces.any { it.name == AppInitCallback::class.java.name }
                    }
                    .map { it.value.path }
                    .map { router.build(it).navigation() }
                    .filterIsInstance<AppInitCallback>()
                    .map { it }
        } catch (e: Throwable) {
            emptyList()
        }
        // Callbacks run outside the try, in list order. An exception from afterMainTaskInit
        // therefore propagates out of run and skips the OAPM and hook steps below.
        callbacks.forEach { callback ->
            callback.afterMainTaskInit(ctx)
        }

        // OAPM初始化
        if (LaunchTracer.isEnabled()) {
            LaunchTracer.methodStart("LaunchInit.OAPM") {
                PerfTest.setNetRequestEnable(true)
                PerfTest.initOApm(ctx, "1", "1", "CN", 0)
            }
        } else {
            LaunchTracer.printMethodStart("LaunchInit.OAPM")
            PerfTest.setNetRequestEnable(true)
            PerfTest.initOApm(ctx, "1", "1", "CN", 0)
        }

        // This step is skipped entirely unless isLaunchFromService returns true; when it runs,
        // hookActivityThreadMsg is the last step of run.
        if (LaunchComponentManager.isLaunchFromService()) {
            if (LaunchTracer.isEnabled()) {
                LaunchTracer.methodStart("hookActivityThreadMsg") {
                    ActivityThreadMsgHook.hookActivityThreadMsg()
                }
            } else {
                LaunchTracer.printMethodStart("hookActivityThreadMsg")
                ActivityThreadMsgHook.hookActivityThreadMsg()
            }
        }
    }

    /**
     * Forwards each task-record update unchanged to the TaskRecordModel singleton;
     * AdInterface.init receives a new instance of this class.
     */
    class TaskRecordUpdater : TaskRecordModelInter {
        override fun updateTaskRecord(type: Int, cmd: String?, value: Long) {
            TaskRecordModel.getInstance().updateTaskRecord(type, cmd, value)
        }
    }

    /**
     * Reads VideoLogNet.getAbtValues() on every call with no caching, so the ad library gets the
     * value as it stands at call time.
     */
    class AbtCookieInter : CookieInter {
        override fun getAbtValues(): String {
            return VideoLogNet.getAbtValues()
        }
    }
}
