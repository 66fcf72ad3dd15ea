/*
 * Fetches the follow-tab update info used for a red dot, unless HistoryRedDot.touchedRedDotZhui is
 * already set. requestZhuiRedPot runs repo.checkUpdate on an io thread and delivers the result on
 * the main thread, where updateInfo gets the result, or null on error. Debug builds log each
 * outcome. The disposable is disposed in onCleared.
 */
package com.heytap.yoli.plugin.mine.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel

import com.heytap.mid_kit.common.network.bean.BaseUpdateResult
import com.heytap.mid_kit.common.network.bean.UpdateInfo
import com.heytap.yoli.component.lifecycle.SingleLiveData
import com.heytap.yoli.plugin.mine.util.HistoryRedDot

import film.catchcollect.TelveNexRepository

import app.common3.BuildFlags
import app.log4.YoliLog

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class ZhuiViewModel(application: Application) : AndroidViewModel(application) {
    var updateInfo: SingleLiveData<UpdateInfo> = SingleLiveData()

    companion object {
        private const val TAG = "ZhuiViewModel"
    }

    var disposable: Disposable? = null
    val repo: TelveNexRepository by lazy {
        TelveNexRepository()
    }


    override fun onCleared() {
        super.onCleared()
        if (null != disposable) {
            disposable?.dispose()
        }
    }

    fun requestZhuiRedPot() {
        // Returning here sends no request, so updateInfo keeps whatever value it last had.
        if (HistoryRedDot.touchedRedDotZhui) {
            return
        }
        val zhuiObservable: Single<BaseUpdateResult<UpdateInfo>> =
            repo.checkUpdate()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

        disposable = zhuiObservable.subscribe({
            // Setting value directly is allowed because observeOn moved delivery to the main
            // thread.
            updateInfo.value = it.result
            if (BuildFlags.isDebug) {
                YoliLog.debug(TAG, "requestRedPot: $it")
            }
        }, {
            // On failure, observers get null instead of no emission, so they can handle the
            // missing update info.
            updateInfo.value = null
            if (BuildFlags.isDebug) {
                YoliLog.debug(TAG, "error: $it")
            }
        })
    }
}
