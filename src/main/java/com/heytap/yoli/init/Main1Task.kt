/*
 * Runs a startup sequence: optional memory-test and auto-test setup, then login user-info updating
 * and its observer, language registration, environment config, the network observer, volume
 * handling, module initialization and the comment AB-test config. Every step after the auto-test
 * check has two branches. With LaunchTracer.isEnabled it times the call and logs the duration and
 * the time since launch through Log.v. Otherwise it logs a start timestamp through YoliLog and
 * makes the same call. The ProcessLifecycleOwner registration ties run to the main thread.
 */
package com.heytap.yoli.init

import android.app.Application
import android.os.SystemClock
import android.util.Log
import androidx.lifecycle.ProcessLifecycleOwner
import app.autotest.load as initAutoTest
import app.valdanix.LaunchTracer
import app.common3.BuildFlags
import app.init.AppInitiator
import app.log4.YoliLog
import app.memtest.MemTestHelper
import app.player3.VolumeControllerProxy
import app.pref.PrefsHelper
import com.heytap.common.utils.NetworkObserver
import com.heytap.mid_kit.common.login.LoginUserInfoUpdate
import com.heytap.yoli.commoninterface.app.init.InitTask
import com.heytap.yoli.commoninterface.app.init.TaskStrategy
import com.heytap.yoli.component.app.AppStateObserver
import com.heytap.yoli.component.utils.volume.SystemVolumeManager

/**
 * main1
 */
class Main1Task(strategy: TaskStrategy, private val application: Application) : InitTask("task_main1", strategy) {
    override fun run() {
        // Memory-test builds have push disabled before any other step runs.
        if (BuildFlags.isMemTestBuild) {
            MemTestHelper.disablePushForMemTest(application)
        }
        // Entered when PrefsHelper.isUseAutoTestEnvOrDebug is true. initAutoTest is
        // app.autotest.load under an import alias.
        if (PrefsHelper.isUseAutoTestEnvOrDebug()) {
            // 自动化测试
            initAutoTest(application)
        }

        // LoginUserInfoUpdate.init runs before LoginStateManager.initUserInfoObserver in both
        // branches; keep that order when editing either one.
        if (LaunchTracer.isEnabled) {
            val startTime = System.currentTimeMillis()
            LoginUserInfoUpdate.init()
            val durationTime = System.currentTimeMillis() - startTime
            // absTime counts from LaunchTracer.startElapsed on the elapsed clock; for example, a
            // start of 500 and a current value of 2100 log 1600.
            val absTime = SystemClock.elapsedRealtime() - LaunchTracer.startElapsed
            Log.v(
                "DEBUG_BOOT",
                "${LaunchTracer.logPrefix}LaunchInit.LoginUserInfoUpdate duration: $durationTime, absTime: $absTime"
            )
        } else {
            // The untraced branch logs before the call, so if a call hangs, the last DEBUG_BOOT
            // line names the step that began.
            YoliLog.info(
                "DEBUG_BOOT",
                LaunchTracer.logPrefix + "LaunchInit.LoginUserInfoUpdate currentTime: ${SystemClock.elapsedRealtime()}"
            )
            LoginUserInfoUpdate.init()
        }

        if (LaunchTracer.isEnabled) {
            val startTime = System.currentTimeMillis()
            com.heytap.longvideo.framework.loginstate.LoginStateManager.initUserInfoObserver()
            val durationTime = System.currentTimeMillis() - startTime
            val absTime = SystemClock.elapsedRealtime() - LaunchTracer.startElapsed
            Log.v(
                "DEBUG_BOOT",
                "${LaunchTracer.logPrefix}LaunchInit.LoginObserver duration: $durationTime, absTime: $absTime"
            )
        } else {
            YoliLog.info(
                "DEBUG_BOOT",
                LaunchTracer.logPrefix + "LaunchInit.LoginObserver currentTime: ${SystemClock.elapsedRealtime()}"
            )
            com.heytap.longvideo.framework.loginstate.LoginStateManager.initUserInfoObserver()
        }
        if (LaunchTracer.isEnabled) {
            val startTime = System.currentTimeMillis()
            // Language registration comes after both login steps and before environment config.
            LaunchInitializer.registerLocalLanguageStatic(application)
            val durationTime = System.currentTimeMillis() - startTime
            val absTime = SystemClock.elapsedRealtime() - LaunchTracer.startElapsed
            Log.v(
                "DEBUG_BOOT",
                "${LaunchTracer.logPrefix}LaunchInit.Language duration: $durationTime, absTime: $absTime"
            )
        } else {
            YoliLog.info(
                "DEBUG_BOOT",
                LaunchTracer.logPrefix + "LaunchInit.Language currentTime: ${SystemClock.elapsedRealtime()}"
            )
            LaunchInitializer.registerLocalLanguageStatic(application)
        }
        if (LaunchTracer.isEnabled) {
            val startTime = System.currentTimeMillis()
            LaunchInitializer.initEnvConfigStatic(application)
            val durationTime = System.currentTimeMillis() - startTime
            val absTime = SystemClock.elapsedRealtime() - LaunchTracer.startElapsed
            Log.v(
                "DEBUG_BOOT",
                "${LaunchTracer.logPrefix}LaunchInit.ChooseEnv duration: $durationTime, absTime: $absTime"
            )
        } else {
            YoliLog.info(
                "DEBUG_BOOT",
                LaunchTracer.logPrefix + "LaunchInit.ChooseEnv currentTime: ${SystemClock.elapsedRealtime()}"
            )
            LaunchInitializer.initEnvConfigStatic(application)
        }
        if (LaunchTracer.isEnabled) {
            val startTime = System.currentTimeMillis()
            // Adding an observer to the process lifecycle must happen on the main thread. The new
            // observer is immediately brought up to the process's current lifecycle state, and
            // only after that registration is NetworkObserver.init called.
            ProcessLifecycleOwner.get().lifecycle.addObserver(
                NetworkObserver.getInstance()
            )
            NetworkObserver.getInstance().init()
            val durationTime = System.currentTimeMillis() - startTime
            val absTime = SystemClock.elapsedRealtime() - LaunchTracer.startElapsed
            Log.v(
                "DEBUG_BOOT",
                "${LaunchTracer.logPrefix}LaunchInit.NetworkObserverRegister duration: $durationTime, absTime: $absTime"
            )
        } else {
            YoliLog.info(
                "DEBUG_BOOT",
                LaunchTracer.logPrefix + "LaunchInit.NetworkObserverRegister currentTime: ${SystemClock.elapsedRealtime()}"
            )
            ProcessLifecycleOwner.get().lifecycle.addObserver(
                NetworkObserver.getInstance()
            )
            NetworkObserver.getInstance().init()
        }
        if (LaunchTracer.isEnabled) {
            val startTime = System.currentTimeMillis()
            // Inside apply, this is SystemVolumeManager, so the manager registers itself for
            // app-state callbacks on the main thread and takes BuildFlags.isDebug as its debug
            // mode.
            SystemVolumeManager.apply {
                AppStateObserver.registerCallbackOnMainThread(SystemVolumeManager)
                this.setDebugMode(BuildFlags.isDebug)
            }
            // The same SystemVolumeManager object is handed to VolumeControllerProxy, after it has
            // already been registered and configured above.
            VolumeControllerProxy.setProxy(SystemVolumeManager)
            val durationTime = System.currentTimeMillis() - startTime
            val absTime = SystemClock.elapsedRealtime() - LaunchTracer.startElapsed
            Log.v(
                "DEBUG_BOOT",
                "${LaunchTracer.logPrefix}LaunchInit.VolumeListenerManger duration: $durationTime, absTime: $absTime"
            )
        } else {
            YoliLog.info(
                "DEBUG_BOOT",
                LaunchTracer.logPrefix + "LaunchInit.VolumeListenerManger currentTime: ${SystemClock.elapsedRealtime()}"
            )
            SystemVolumeManager.apply {
                AppStateObserver.registerCallbackOnMainThread(SystemVolumeManager)
                this.setDebugMode(BuildFlags.isDebug)
            }
            VolumeControllerProxy.setProxy(SystemVolumeManager)
        }
        if (LaunchTracer.isEnabled) {
            val startTime = System.currentTimeMillis()
            // Module initialization runs after the network and volume setup in both branches.
            AppInitiator.getInstance().initModules()
            val durationTime = System.currentTimeMillis() - startTime
            val absTime = SystemClock.elapsedRealtime() - LaunchTracer.startElapsed
            Log.v(
                "DEBUG_BOOT",
                "${LaunchTracer.logPrefix}LaunchInit.InitModules duration: $durationTime, absTime: $absTime"
            )
        } else {
            YoliLog.info(
                "DEBUG_BOOT",
                LaunchTracer.logPrefix + "LaunchInit.InitModules currentTime: ${SystemClock.elapsedRealtime()}"
            )
            AppInitiator.getInstance().initModules()
        }

        //初始化评论组件的AB测试配置（在AppInitiator.getInstance().initModules()之后）
        if (LaunchTracer.isEnabled) {
            // This is timed separately from initModules, so the logged duration covers only
            // initAbTestStatic.
            val startTime = System.currentTimeMillis()
            LaunchInitializer.initAbTestStatic(application)
            val durationTime = System.currentTimeMillis() - startTime
            val absTime = SystemClock.elapsedRealtime() - LaunchTracer.startElapsed
            Log.v(
                "DEBUG_BOOT",
                "${LaunchTracer.logPrefix}LaunchInit.CommentSDKABTestConfig duration: $durationTime, absTime: $absTime"
            )
        } else {
            YoliLog.info(
                "DEBUG_BOOT",
                LaunchTracer.logPrefix + "LaunchInit.CommentSDKABTestConfig currentTime: ${SystemClock.elapsedRealtime()}"
            )
            LaunchInitializer.initAbTestStatic(application)
        }

    }
}
