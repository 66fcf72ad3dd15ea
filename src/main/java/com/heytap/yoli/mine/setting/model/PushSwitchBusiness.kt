/*
 * Sends the stored push-notification switch settings to the server as a JSON body and only logs
 * whether the send worked. The request runs on the network executor and its callbacks on the main
 * thread.
 */
package com.heytap.yoli.mine.setting.model

import app.log4.YoliLog
import app.pref.PrefsHelper
import com.heytap.login.yoli.YoliEnvironment
import com.heytap.struct.webservice.executor.AppExecutors
import com.heytap.yoli.component.utils.HistoryUtils2
import com.heytap.yoli.component.utils.ResourceUtils
import com.heytap.yoli.mine.setting.webservice.PushSwitchService
import com.heytap.yoli.plugin.mine.R
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONObject

class PushSwitchBusiness {
    private val TAG = PushSwitchBusiness::class.java.simpleName
    private val service: PushSwitchService by lazy {
        YoliEnvironment.getAssetsService().service(PushSwitchService::class.java)
    }

    fun reportPushSwitches() {
        val jsonObject = JSONObject()
        jsonObject.put("module", "messages")
        val switches = PrefsHelper.getPushNotificationStatus()
        val switchesObject = JSONObject()
        // With no stored status, every name in the statistics string array is reported with the
        // value "1".
        if (switches == null) {
            ResourceUtils.getStringArray2(R.array.setting_push_notification_statistics_name)?.let {
                it.forEach {
                    switchesObject.put(it, "1")
                }
            }
        } else {
            val switchesESV = HistoryUtils2.parseList(switches)
            switchesESV?.forEach {
                // Each stored entry is a "name,value" pair. Entries without a comma are skipped,
                // parts after the second are dropped and a repeated name keeps its last value, so
                // "sound,0" becomes sound → "0".
                val strs = it.split(",")
                if (strs.size > 1) {
                    switchesObject.put(strs[0], strs[1])
                }
            }
        }
        // switchInfo holds the inner object serialized as text, so the body carries JSON inside a
        // JSON string field.
        jsonObject.put("switchInfo", switchesObject.toString())
        val requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString())
        // The empty subscribe handlers keep errors away from RxJava's global handler after
        // doOnError has logged them.
        service.reportSwitchStatus(requestBody)
            .subscribeOn(Schedulers.from(AppExecutors.networkIO()))
            .observeOn(Schedulers.from(AppExecutors.mainThread()))
            .doOnSuccess {
                YoliLog.debug(TAG, "push switch report success")
            }.doOnError {
                YoliLog.debug(TAG, "push switch report failure")
            }.subscribe({}, {})
    }
}
