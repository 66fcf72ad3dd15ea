/*
 * Tracks start-up of the card engine as a single state shared by the whole process, which the
 * channel adapter checks before binding. initialize starts the asynchronous start-up either at
 * once or through a task posted to the main thread after INIT_TIMEOUT_MS. startInit moves the
 * state from INIT_PREPARE to INIT_PROGRESS. The private callback then moves it to INIT_SUCCESS or
 * INIT_FAILED and passes the result on to an optional external callback.
 */
package com.heytap.yoli.dranemex.init

import android.content.Context
import com.heytap.mid_kit.common.dranemex.DraneMexUtils
import com.heytap.struct.webservice.executor.AppExecutors
import com.nearme.instant.xcard.CardClient
import com.nearme.instant.xcard.ICardEngineCallback
import com.oplus.instant.router.Instant
import app.log4.YoliLog
import app.task3.NamedTask

object DraneMexCardInitializer {
    private const val TAG = "DraneMexCardInitializer"
    /**
     * Used as the delay, in milliseconds, before a deferred start-up: 12000 ms is 12 seconds.
     */
    private const val INIT_TIMEOUT_MS: Long = 12000
    private var initCallback: ICardEngineCallback? = null
    private var cardEngineCallback: ICardEngineCallback? = null

    private var initState = InitState.INIT_PREPARE

    enum class InitState {
        INIT_PREPARE,
        INIT_PROGRESS,
        INIT_SUCCESS,
        INIT_FAILED
    }

    /**
     * Logs at debug level on each read and returns the state unchanged.
     */
    fun getInitState() = initState.apply {
        YoliLog.debug(TAG, "getInitState: $this")
    }

    class InitDraneMexTask(
        private val context: Context,
        vararg args: Any?
    ) : NamedTask("initDraneMex", *args) {
        override fun execute() {
            DraneMexCardInitializer.startInit(context)
        }
    }

    /**
     * Calling this repeatedly, deferred or not, starts the engine at most once, because startInit
     * acts only from INIT_PREPARE.
     */
    fun initialize(context: Context, delayInit: Boolean = false) {
        if (delayInit) {
            AppExecutors.runOnMainThread(
                InitDraneMexTask(context),
                INIT_TIMEOUT_MS
            )
        } else {
            startInit(context)
        }
    }

    private fun startInit(context: Context) {
        // A call made during progress, after success or after INIT_FAILED does nothing, so a
        // failed start-up is never retried from here.
        if (initState == InitState.INIT_PREPARE) {
            initState = InitState.INIT_PROGRESS
            initCallback = InitCallback()
            CardClient.initAsync(context, initCallback)
        }
    }

    /**
     * Only one external callback is held, and setting a new one replaces it. It receives only
     * results that arrive after it is set.
     */
    fun setExternalCallback(callback: ICardEngineCallback) {
        cardEngineCallback = callback
    }

    fun clearExternalCallback() {
        cardEngineCallback = null
    }

    fun logVersionInfo(context: Context) {
        val instantVersion = Instant.getVersion(context)
        val isInstantPlatformInstalled = Instant.isInstantPlatformInstalled(context)
        val instantSdkVersion = Instant.getSDKVersion()
        val draneMexVersionCode = DraneMexUtils.getDraneMexVersionCode()
        val cardPlatformVersion = DraneMexUtils.getCardPlatformVersion()

        YoliLog.info(
            TAG,
            "instantVersion: %s, isInstantPlatformInstalled: %s, instantSdkVersion: %s, draneMexVersionCode: %s, cardPlatformVersion: %s",
            instantVersion,
            isInstantPlatformInstalled,
            instantSdkVersion,
            draneMexVersionCode,
            cardPlatformVersion
        )
    }

    private class InitCallback : ICardEngineCallback {
        override fun onInitSuccess() {
            // The external callback runs before initState changes, so a getInitState call made
            // inside it still returns INIT_PROGRESS.
            cardEngineCallback?.onInitSuccess()
            initState = InitState.INIT_SUCCESS
            YoliLog.info(
                TAG,
                "InitDraneMexCard Success!"
            )
        }

        override fun onInitFailure(errorCode: Int, e: Throwable?) {
            cardEngineCallback?.onInitFailure(errorCode, e)
            initState = InitState.INIT_FAILED
            YoliLog.info(
                TAG,
                "InitDraneMexCard Failure, onInitFailure, %s, %s",
                errorCode,
                e.toString()
            )
        }
    }
}
