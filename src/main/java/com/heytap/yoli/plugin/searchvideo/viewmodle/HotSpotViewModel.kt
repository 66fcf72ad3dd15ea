/*
 * Fetches a hot-spot video list by id through HotSoptListRepo and posts either a HotSpotInfo
 * (articles, picture URL, subscribe URL) to hotSpotInfo or the error to throwable. Subscriptions
 * are held in disposables and cleared in onCleared.
 */
package com.heytap.yoli.plugin.searchvideo.viewmodle

import android.annotation.SuppressLint
import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import com.heytap.struct.webservice.opb.BaseResult
import com.heytap.yoli.plugin.searchvideo.bean.HotSpotInfo
import com.heytap.yoli.plugin.searchvideo.pb.PbPondVideosResult
import com.heytap.yoli.plugin.searchvideo.repo.HotSoptListRepo

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

class HotSpotViewModel(application: Application) : AndroidViewModel(application) {
    companion object {
        val TAG: String = HotSpotViewModel::class.java.simpleName
    }

    private val hotSoptListRepo by lazy { HotSoptListRepo() }
    val hotSpotInfo = MutableLiveData<HotSpotInfo>()
    val throwable = MutableLiveData<Throwable>()
    /**
     * Written in the first map step and read in the success callback, so overlapping requests
     * share these values.
     */
    private var picUrl = ""
    private var subscribeUrl = ""
    private val disposables = CompositeDisposable()


    @SuppressLint("CheckResult")
    fun requestHotSpotInfo(id: String) {
        disposables.add(hotSoptListRepo.getHotSpotInfo(id)
            .map { item: BaseResult<PbPondVideosResult.PondVideosResult> ->
                val nearbyBaseRsp = item.first
                val rsp = item.second
                // Success needs a non-null successful header and a non-null body; otherwise the
                // header's ret code becomes the error message.
                if (nearbyBaseRsp != null && nearbyBaseRsp.isSuccessful && rsp != null) {
                    picUrl = rsp.picUrl
                    subscribeUrl = rsp.subscribeUrl
                    rsp.articlesList
                } else {
                    throw Throwable(item.first!!.ret.toString(), Throwable())
                }
            }
            .flatMapObservable { Observable.fromIterable(it) }
            .map {
                it
            }
            .toList()
            .doOnError {
                throwable.postValue(it)
            }
            .subscribe({
                // toList gathers all articles, so an empty article list still posts a HotSpotInfo
                // with an empty list.
                val result = HotSpotInfo()
                result.picUrl = picUrl
                result.hotSpotList = it
                result.subscribeUrl = subscribeUrl
                hotSpotInfo.postValue(result)
            }, {
                // errors are already delivered through doOnError
            }))
    }

    override fun onCleared() {
        // Disposing pending requests stops posts after the view model is cleared.
        disposables.clear()
        super.onCleared()
    }
}
