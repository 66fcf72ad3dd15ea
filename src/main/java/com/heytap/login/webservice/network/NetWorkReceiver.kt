/*
 * Resets KKUA when the network type name reported by NetworkUtils changes, checking on every
 * broadcast it receives. The init block and each onReceive query the type on Schedulers.single(),
 * and the comparison also runs there. Reads and writes of netType therefore happen on one thread,
 * in the order they were submitted.
 */
package com.heytap.login.webservice.network

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.heytap.browser.common.log.Log
import com.heytap.browser.tools.util.NetworkUtils
import com.heytap.login.webservice.KKUAUtils
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * 监听网络类型变化，变化时重置KKUA
 */
class NetWorkReceiver(context: Context) : BroadcastReceiver() {

    val tag = "NetWorkReceiver"
    /**
     * Empty until the init query finishes. The init query runs on Schedulers.single() ahead of
     * any broadcast, so broadcasts compare against its result.
     */
    private var netType = ""

    init {
        Schedulers.single().scheduleDirect {
            netType = NetworkUtils.getNetTypeName(context)
            Log.d(tag, "init NetWork Type Change: $netType")
        }
    }

    private fun handleNetTypeChange(type: String) {
        // Repeated broadcasts that report the same type name do nothing, so only a real change
        // resets KKUA.
        if (netType != type) {
            netType = type
            Log.d(tag, "onReceive NetWork Type Change: $netType")
            //网络类型改变，重置KKUA
            KKUAUtils.resetKKUA()
        }
    }

    private fun queryNetTypeName(context: Context) = NetworkUtils.getNetTypeName(context)

    /**
     * The intent is ignored, so any broadcast delivered here triggers a fresh query.
     */
    override fun onReceive(context: Context, intent: Intent?) {
        Single.fromCallable { queryNetTypeName(context) }
            .subscribeOn(Schedulers.single())
            .observeOn(Schedulers.single())
            .subscribe { type ->
                handleNetTypeChange(type)
            }
    }
}
