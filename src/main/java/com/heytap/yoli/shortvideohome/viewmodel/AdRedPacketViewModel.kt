/*
 * Claims an ad red packet on the server and reflects the outcome in the ad's button state, toasts,
 * stats and an event bus. grantRedPacket builds a JSON body from the ad entity, subscribes to the
 * repository call, and on a result with ret 0 marks the packet received. Any other ret, or an
 * error, marks it failed, clears isUse and shows a toast. Only a result that arrives records the
 * order and posts the package name on the event bus. onCleared disposes every subscription made
 * here.
 */
package com.heytap.yoli.shortvideohome.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import app.AppContextHolder
import com.heytap.common.ad.bean.AdRedPacketInfo
import com.heytap.common.ad.bean.AdRedPacketStatus
import com.heytap.common.ad.data.impl.cavideo.YoliRedPacketRepo
import com.heytap.common.ad.utils.AdRedPacketHelper
import com.heytap.common.livedatabus.LiveDataBus
import com.heytap.common.utils.toast.ToastUtils
import com.heytap.yoli.R
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONObject

/**
 * @Desc 广告红包领取ViewModel
 */
class AdRedPacketViewModel(application: Application) : AndroidViewModel(application) {

    private var disposable: Disposable? = null
    private val disposables = CompositeDisposable()

    override fun onCleared() {
        super.onCleared()
        disposable?.dispose()
        disposable = null
        disposables.dispose()
    }

    /**
     * If adEntity is null, org.json's put drops both keys, so the body sent is just {}.
     */
    fun grantRedPacket(adRedPacketInfo: AdRedPacketInfo){
        val jsonObject = JSONObject()
        jsonObject.put("rpBatchNo", adRedPacketInfo.adEntity?.rpBatchNo)
        jsonObject.put("orderId", adRedPacketInfo.adEntity?.orderId)

        val body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString())

        val context = AppContextHolder.getInstance().appContext
        // Each call replaces the stored subscription; every subscription is also kept in
        // disposables, so all calls are cancelled in onCleared.
        disposable = YoliRedPacketRepo.grantRedPacket(body).subscribe({
                val pkgName = adRedPacketInfo.adEntity?.pkgName
                // A result with ret 0 counts as a successful grant; any other value is handled as
                // a failure.
                if (it.first.ret == 0) {
                    // open or continue
                    var status = AdRedPacketStatus.RECEIVED
                    val type: String
                    // A package whose stored status is RECEIVE_FAILED moves to RECEIVE_AGAIN with
                    // type "draw"; otherwise it becomes RECEIVED with type "open".
                    if (AdRedPacketHelper.getRedPacketStatus(pkgName) == AdRedPacketStatus.RECEIVE_FAILED) {
                        status = AdRedPacketStatus.RECEIVE_AGAIN
                        type = "draw"
                    } else {
                        type = "open"
                    }

                    AdRedPacketHelper.updateButtonTextAndStatus(adRedPacketInfo.view, pkgName, status)
                    AdRedPacketHelper.redPacketStat("20210116", adRedPacketInfo.adEntity, mapOf("type" to type))
                } else {
                    // Clears isUse and sets the button to RECEIVE_FAILED, the same as the error
                    // path below.
                    adRedPacketInfo.isUse = false
                    AdRedPacketHelper.updateButtonTextAndStatus(adRedPacketInfo.view, pkgName, AdRedPacketStatus.RECEIVE_FAILED)
                    ToastUtils.showToast(context, R.string.red_packet_failed, false)
                }

                // Runs for both ret outcomes, so listeners on event_grant_red_packet_result hear
                // about any result that came back. They are not told when the call itself errors.
                AdRedPacketHelper.setGrantRedPacketOrder(pkgName, it.second)
                LiveDataBus.get()
                    .with("event_grant_red_packet_result")
                    .postValue(pkgName)
            },
            {
                // The parsed code picks the toast: 1403 shows the security-center-intercept text,
                // 10001 the not-enough text, and any other code the generic failure text.
                val errorCode = YoliRedPacketRepo.parse(it)
                when (errorCode) {
                    1403 -> {
                        ToastUtils.showToast(context, R.string.red_packet_security_center_intercept, false)
                    }

                    10001 -> {
                        ToastUtils.showToast(context, R.string.red_packet_not_enough, false)
                    }

                    else -> {
                        ToastUtils.showToast(context, R.string.red_packet_failed, false)
                    }
                }
                adRedPacketInfo.isUse = false
                AdRedPacketHelper.updateButtonTextAndStatus(adRedPacketInfo.view, adRedPacketInfo.adEntity?.pkgName, AdRedPacketStatus.RECEIVE_FAILED)
            }
        )
        disposable?.let { disposables.add(it) }
    }
}
