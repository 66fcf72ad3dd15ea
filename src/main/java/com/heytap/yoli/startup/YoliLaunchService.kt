/*
 * Started service that acts as a launch entry point carrying a deep link. Each start command reads
 * the "deepLink" extra and passes it to the launch manager and the boot-source recorder, then
 * reports a statistics event. onCreate decides once whether this is a cold launch; if so, it
 * installs the ActivityThread message hook and notifies LaunchManagerHolder. The first start
 * command then finishes the cold launch and clears the flag, so later commands report "hotLaunch".
 * Binding is not supported.
 */
package com.heytap.yoli.startup

import android.app.Service
import android.content.Intent
import android.net.Uri
import android.os.IBinder
import app.AppContextHolder
import app.common3.BuildFlags
import app.log4.YoliLog
import app.IApp
import com.heytap.yoli.component.launch.OpenFrom
import com.heytap.yoli.component.statistic_api.stat.ModelStat
import com.heytap.yoli.component.statistic_api.stat.StatProxy
import com.heytap.yoli.hook.ActivityThreadMsgHook
import app.lifecycle.stat.DeepLinkRouter
import app.lifecycle.stat.LaunchManagerHolder

class YoliLaunchService : Service() {
    companion object {
        private const val TAG = "YoliLaunchService"
        private const val DEEP_LINK_KEY = "deepLink"
    }

    private fun reportDeepLink(deepLink: String) {
        // Sets the shared extra info just before the event is built, so it is in place for this
        // report.
        StatProxy.setExtraInfo(StatisticsInitHelper.getPublicParams(false))

        ModelStat.create(this@YoliLaunchService)
                .setEventGroup("99999")
                .setEventId("24099901")
                .put("deepLink", deepLink)
                .put("launchType", if (coldLaunch) "coldLaunch" else "hotLaunch")
                .report()
    }

    private var coldLaunch = true

    override fun onCreate() {
        super.onCreate()
        coldLaunch = (AppContextHolder.getInstance().appContext as IApp).isColdLaunch()
        YoliLog.info(TAG, "onCreate: isColdLaunch= $coldLaunch")
        if (coldLaunch) {
            ActivityThreadMsgHook.hookActivityThreadMsg()
            LaunchManagerHolder.onColdLaunch()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        YoliLog.info(TAG, "onDestroy")
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        YoliLog.info(TAG, "onStartCommand, isColdLaunch= $coldLaunch")
        // A missing intent or extra becomes "-1", which is still forwarded, parsed as a Uri and
        // reported.
        val deeplink = intent?.getStringExtra(DEEP_LINK_KEY) ?: "-1"
        if (BuildFlags.isDebug) {
            YoliLog.debug(TAG, "onStartCommand: dp= $deeplink")
        }

        LaunchManagerHolder.onDeepLink(deeplink)
        DeepLinkRouter.recordBootFrom(OpenFrom.BOOT_FROM_DEEPLINK, Uri.parse(deeplink))
        reportDeepLink(deeplink)
        if (coldLaunch) {
            (AppContextHolder.getInstance().appContext as IApp).finishColdLaunch()
            coldLaunch = false
        }
        // START_NOT_STICKY: the system does not recreate the service after killing it.
        return START_NOT_STICKY
    }


    override fun onBind(intent: Intent?): IBinder? {
        YoliLog.info(TAG, "onBind")
        return null
    }


}
