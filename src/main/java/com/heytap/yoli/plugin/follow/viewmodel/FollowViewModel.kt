/*
 * Loads a page of followed publishers through FollowRepo on the network executor and hands the
 * resulting FollowModel to LiveData observers on the main thread. Each load is timed, and its
 * outcome is reported through RefreshStat before observers are notified. A failed request still
 * publishes a FollowModel, with success false, so observers handle a single type. Subscriptions
 * are collected in one CompositeDisposable and dropped in onCleared.
 */
package com.heytap.yoli.plugin.follow.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.common3.BuildFlags
import app.log4.YoliLog
import com.heytap.struct.webservice.executor.AppExecutors
import com.heytap.yoli.commoninterface.follow.model.FollowResponseParam
import com.heytap.yoli.component.stat.RefreshStat
import com.heytap.yoli.plugin.follow.FollowRepo
import com.heytap.yoli.plugin.follow.model.FollowModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class FollowViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Set when each load starts; reportRefreshResult subtracts it from the current time, e.g.
     * start 1000 and result 1350 gives 350 ms.
     */
    private var mRefreshTime: Long = 0
    /**
     * Sent as text and then incremented after each report, so the first report carries "0".
     */
    private var mRefreshCount: Int = 0
    companion object {
        const val TAG = "FollowViewModel"
    }

    private val followRepo: FollowRepo by lazy {
        FollowRepo()
    }

    private val publisherListLiveData by lazy {
        MutableLiveData<FollowModel>()
    }

    private val followResponseLiveData by lazy {
        MutableLiveData<FollowResponseParam>()
    }

    private val mStatistics = RefreshStat()

    private val mDisposables = CompositeDisposable()

    /**
     * Called once per load, on the success and error paths alike, so the count and the timing stay
     * paired with one request.
     */
    private fun reportRefreshResult(result: String, code: String? = null, msg: String? = null) {
        mStatistics
                .setRefreshInfo(mRefreshCount.toString(), System.currentTimeMillis() - mRefreshTime,
                        "autoRefresh", -1, result, code, msg)
                .reportRefreshThree()
        mRefreshCount++
    }

    fun loadPublisherList(offset: Long) {
        mStatistics.onRefreshStart()
        mRefreshTime = System.currentTimeMillis()
        // Added to mDisposables so onCleared can cancel a request that is still in flight.
        mDisposables.add(followRepo.followList(offset)
            .subscribeOn(Schedulers.from(AppExecutors.networkIO()))
            .observeOn(Schedulers.from(AppExecutors.mainThread()))
            .subscribe(
                {
                    // Result codes: "1" means success with publishers, "2" means success with an
                    // empty list, and "0" means an unsuccessful response.
                    if (it.success) {
                        if (it.publisherList.size > 0) {
                            reportRefreshResult("1")
                        } else {
                            reportRefreshResult("2")
                        }
                    } else {
                        reportRefreshResult("0")
                    }
                    // Runs on the main-thread scheduler, which is required because LiveData's
                    // value setter must be called on the main thread.
                    publisherListLiveData.value = it
                },
                {
                    if (BuildFlags.isDebug) {
                        YoliLog.error(TAG, "Error occurred: ${it.stackTraceToString()}")
                    }
                    // Any thrown error becomes an empty model marked unsuccessful, so observers
                    // see failure the same way as a false success flag.
                    val publisherModel = FollowModel().apply {
                        success = false
                    }
                    reportRefreshResult("0")
                    publisherListLiveData.value = publisherModel
                }
            ))
    }

    override fun onCleared() {
        // Disposes pending subscriptions so no callback writes LiveData after the ViewModel is
        // cleared.
        mDisposables.clear()
        super.onCleared()
    }

    fun observeFollowResponse(owner: LifecycleOwner, observer: Observer<FollowResponseParam>) {
        followResponseLiveData.observe(owner, observer)
    }

    fun observePublisherList(owner: LifecycleOwner, observer: Observer<FollowModel>) {
        publisherListLiveData.observe(owner, observer)
    }

    fun removeFollowResponseObservers(owner: LifecycleOwner) {
        followResponseLiveData.removeObservers(owner)
    }

    fun removePublisherListObservers(
        owner: LifecycleOwner,
        observer: Observer<List<FollowModel.Publisher>>
    ) {
        // Removes every observer that owner registered on the publisher list.
        publisherListLiveData.removeObservers(owner)
    }
}
