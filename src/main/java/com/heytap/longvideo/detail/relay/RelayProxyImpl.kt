/*
 * Connects the app to the system relay service and sends it a key-value payload when the service
 * reports it is ready. initReplay registers with the RelayProxy singleton and stores the
 * KeyValueListener that supplies the data. Each received payload type is moved onto the network IO
 * executor; a type equal to STATUS_READY makes sendDataMsg serialise the provider's pairs plus
 * fixed entries to JSON and send them on the channel. A successful send resets the provider on the
 * main thread, and deInitReplay tears down the proxy, the pending subscription and the provider.
 * Both entry points return early when isSupported is false.
 */
package com.heytap.longvideo.detail.relay

import android.os.Bundle
import app.AppContextHolder
import app.common3.BuildFlags
import app.log4.YoliLog
import app.relay2.RelayBundleListener
import app.relay2.RelayDataListener
import app.relay2.RelayPayloadListener
import com.heytap.browser.tools.SystemFeature
import com.heytap.common.json.JsonUnified
import com.heytap.struct.webservice.executor.AppExecutors
import com.oplus.relayservicesdk.RelayProxy
import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable
import keyvalue.KeyValueListener
import keyvalue.KeyValuePair

class RelayProxyImpl {
    private var relayProxy: RelayProxy? = null
    private val abilityCallback: RelayAbilityCallback = RelayAbilityCallback()
    private var dataProvider: KeyValueListener? = null
    private var subscription: Disposable? = null
    /**
     * Only payloadType is passed on; the JSON is logged in debug builds only. Each payload starts
     * a new Single, and the observer's onSubscribe disposes the previous one, so only the latest
     * subscription is kept.
     */
    private val payloadListener = RelayPayloadListener { dataJson: String, payloadType: Int ->
        YoliLog.info(TAG, "onRelayPayloadReceived payloadType: $payloadType curTimeStamp: ${System.currentTimeMillis()}")
        if (BuildFlags.isDebug) YoliLog.debug(TAG, "received data: $dataJson")
        Single.just(Integer.valueOf(payloadType)).subscribeOn(AppExecutors.NETWORK_IO())
            .observeOn(AppExecutors.NETWORK_IO()).subscribe(RelayPayloadObserver(this@RelayProxyImpl))
    }

    private val sendCallback = object : RelayDataListener {
        override fun onRelayDataSent() {
            YoliLog.info(TAG, "onRelayDataSent success")
            AppExecutors.runOnMainThread {
                // If deInitReplay has already cleared dataProvider, the ?. call skips the reset.
                dataProvider?.onReset()
            }

        }

        override fun onSendRelayDataFailed(errorCode: Int) {
            YoliLog.error(TAG, "onSendRelayDataFailed: errorCode: $errorCode")
        }
    }


    /**
     * Called both when a new payload subscribes and on deInitReplay, so a stale emission cannot
     * still trigger a send.
     */
    private fun disposeSubscription() {
        subscription?.let {
            it.dispose()
        }
        subscription = null
    }


    /**
     * Does nothing while no provider is set. The provider fills the list first and the fixed
     * entries are appended after it; for example, a provider adding linkValue and videoEid gives
     * six pairs. A key added by both is kept twice.
     */
    private fun sendDataMsg() {
        YoliLog.info(TAG, "handleSendDataMsg:")
        val list = mutableListOf<KeyValuePair>()
        dataProvider?.let {
            it.onKeyValuesUpdated(list)
            list.add(KeyValuePair(RelayConstants.DataKey.SHOW_SPLASH_AD.key, "false"))
            list.add(KeyValuePair(RelayConstants.DataKey.OPEN_FROM.key, RelayConstants.OPEN_FROM_CONTINUE))
            list.add(KeyValuePair(RelayConstants.DataKey.RELAY_PKG_NAME.key, AppContextHolder.getInstance().appContext.packageName))
            list.add(KeyValuePair(RelayConstants.DataKey.RELAY_PAYLOAD_TYPE.key, RelayConstants.PAYLOAD_TYPE_DP.toString()))

            val json = JsonUnified.toJson(list)
            if (BuildFlags.isDebug) YoliLog.debug(TAG, "send data: $json")
            // With a null relayProxy nothing is sent and sendCallback never fires, so onReset is
            // not called.
            relayProxy?.sendRelayDataOnChannel(RelayConstants.SEND_TYPE_DATA, json, sendCallback)
            list.clear()
        }

    }

    class RelayAbilityCallback : RelayBundleListener {
        override fun onRelayAbilityInitializeFailed(errorCode: Int, initBundle: Bundle) {
            YoliLog.info(TAG, " onRelayAbilityInitializeFailed errorCode: $errorCode")
        }

        override fun onRelayAbilityInitializeSucceed() {
            YoliLog.info(TAG, "onRelayAbilityInitializeSucceed")
        }
    }


    /**
     * Receives the boxed payload type emitted by the Single in payloadListener and acts on the
     * outer instance through the companion helpers.
     */
    class RelayPayloadObserver(context: RelayProxyImpl) : SingleObserver<Any> {
        private val context: RelayProxyImpl = context

        override fun onSubscribe(d: Disposable) {
            cancelSubscription(context)
            setSubscription(context, d)
        }

        override fun onSuccess(status: Any) {
            // The Single emits an Integer, so the cast to Number holds for values from
            // payloadListener.
            handleStatus((status as Number).toInt())
        }

        private fun handleStatus(status: Int) {
            if (RelayConstants.STATUS_READY == status) {
                sendDataMsgOf(context)
            }
        }

        override fun onError(e: Throwable) {
            YoliLog.error(TAG, "error", e)
        }
    }

    /**
     * Order matters: the proxy is de-initialised before the pending subscription is disposed and
     * the provider dropped, so a late ready status finds no provider.
     */
    fun deInitReplay() {
        if (!isSupported()) {
            YoliLog.info(TAG, "deInitReplay: < os13, don't support relay, do noting")
            return
        }
        YoliLog.info(TAG, "deInitReplay?: ${relayProxy != null}")
        relayProxy?.deInit()
        disposeSubscription()
        dataProvider = null
    }

    fun initReplay(dataProvider: KeyValueListener) {
        if (!isSupported()) {
            YoliLog.info(TAG, "initReplay: < os13, don't support relay, do noting")
            return
        }
        YoliLog.info(TAG, "initReplay startTimeStamp: ${System.currentTimeMillis()}")
        // Calling initReplay again replaces the stored provider and calls init on the singleton
        // again.
        relayProxy = RelayProxy.getInstance()
        relayProxy?.init(AppContextHolder.getInstance().appContext, abilityCallback, payloadListener)
        this.dataProvider = dataProvider
        YoliLog.info(TAG, "initReplay endTimeStamp: ${System.currentTimeMillis()}")
    }

    // Relay is only available from OS 13 on
    private fun isSupported(): Boolean = SystemFeature.getCoosVersionCode(AppContextHolder.getInstance().appContext) > 25

    /**
     * Static helpers through which RelayPayloadObserver reaches the private subscription and send
     * logic of a given instance.
     */
    companion object {
        private const val TAG = "RelayProxyImpl"
        private fun cancelSubscription(context: RelayProxyImpl) {
            context.disposeSubscription()
        }

        private fun sendDataMsgOf(context: RelayProxyImpl) {
            context.sendDataMsg()
        }

        private fun setSubscription(context: RelayProxyImpl, s: Disposable) {
            context.subscription = s
        }
    }

}
