/*
 * Loads live-room details on an io thread through the repository and publishes the result in
 * liveDetail for the screen to observe. On success it updates the server clock from a positive
 * timestamp and copies the room's skin data onto every seat before posting. On error it posts
 * null, so observers must handle a null value. The subscription is kept so onCleared can dispose
 * it.
 */
package com.heytap.yoli.livedetail.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import com.heytap.struct.webservice.executor.AppExecutors
import com.heytap.yoli.component.utils.ServerClock
import com.heytap.yoli.livedetail.bean.LiveDetailBean

import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import live.detail.LiveDetailRepository

class LiveDetailViewModel(application: Application) : AndroidViewModel(application) {
    private var repository = LiveDetailRepository()
    var liveDetail: MutableLiveData<LiveDetailBean> = MutableLiveData()
        private set
    private var requestDisposable: Disposable? = null

    /**
     * 将请求接口返回的皮肤数据 设置给每个机位数据
     */
    private fun LiveDetailBean.applySkinDetailToSeats() {
        this.seatList?.forEach {
            it.skinDetail = this.skinDetail
        }
    }

    /**
     * Returns the same liveDetail instance before the request finishes; the value arrives later
     * through postValue.
     */
    fun fetchLiveDetail(sid: String, appVersion: String): MutableLiveData<LiveDetailBean> {
        requestDisposable = repository
            .getLiveDetail(sid, appVersion)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.from(AppExecutors.mainThread()))
            .subscribe(
                {
                    if (it.timestamp > 0){
                        //服务端下发时间戳
                        ServerClock.updateOffset(it.timestamp)
                    }
                    it.result?.let { liveBean ->
                        liveBean.applySkinDetailToSeats()
                    }
                    liveDetail.postValue(it.result)
                },
                {
                    liveDetail.postValue(null)
                }
            )
        return liveDetail
    }

    override fun onCleared() {
        super.onCleared()
        requestDisposable?.dispose()
    }
}
