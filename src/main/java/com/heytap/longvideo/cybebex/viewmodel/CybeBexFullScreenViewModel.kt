/*
 * Loads the full-screen page for vipType through CybeBexRepository on the network executor and
 * delivers the result on the main thread. It publishes the entity in dataList and the outcome
 * through getLoadingStatus. The loading flag keeps fetchData from starting a second request while
 * one is pending, and vipType must be assigned before fetchData reads it. Subscriptions go into a
 * CompositeDisposable that onCleared disposes.
 */
package com.heytap.longvideo.cybebex.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.heytap.common.utils.NetworkObserver
import com.heytap.longvideo.cybebex.repository.CybeBexRepository
import com.heytap.mid_kit.common.bean.CybeBexFullScreenEntity
import com.heytap.struct.webservice.executor.AppExecutors
import com.heytap.yoli.component.network.entity.ResultData
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.HashMap

class CybeBexFullScreenViewModel(application: Application) : AndroidViewModel(application) {

    private var loading = false
    val dataList = MutableLiveData<CybeBexFullScreenEntity>()
    private val loadingStatus = MutableLiveData<LoadingStatus>()
    private val compositeDisposable: CompositeDisposable by lazy { CompositeDisposable() }
    private val cybeBexRepo: CybeBexRepository by lazy { CybeBexRepository() }
    lateinit var vipType: String
    lateinit var activationMode: String
    var deeplink: String = ""

    companion object {
        const val TAG = "CybeBexFullScreenViewModel"
    }

    /**
     * ret 0 with non-null data is the only success. ret 0 with null data, or any other ret, gives
     * LOAD_ERROR, and dataList then keeps its previous entity.
     */
    private fun handleResult(data: ResultData<CybeBexFullScreenEntity>) {
        if (data.ret == 0) {
            if (data.data == null) {
                loadingStatus.value = LoadingStatus.LOAD_ERROR
            } else {
                dataList.value = data.data
                loadingStatus.value = LoadingStatus.LOAD_SUCCESS
            }
        } else {
            loadingStatus.value = LoadingStatus.LOAD_ERROR
        }
    }

    fun fetchData() {
        if (loading) {
            return
        }
        // Checked before loading is set, so an offline call leaves the flag false and reports
        // NETWORK_ERROR without sending a request.
        if (!NetworkObserver.NetworkCacheUtils.isNetworkConnected()) {
            loadingStatus.value = LoadingStatus.NETWORK_ERROR
            return
        }
        loading = true
        val params: MutableMap<String, String> = HashMap()
        params["vipType"] = vipType
        // Results are observed on the main thread, so the callbacks may set LiveData values
        // directly.
        val disposable = cybeBexRepo.fetchFullScreenPage(params)
            .subscribeOn(Schedulers.from(AppExecutors.networkIO()))
            .observeOn(Schedulers.from(AppExecutors.mainThread()))
            .subscribe({ data ->
                loading = false
                handleResult(data)
            }, {
                loading = false
                loadingStatus.value = LoadingStatus.LOAD_ERROR
            })
        addDisposable(disposable)
    }

    fun getLoadingStatus(): LiveData<LoadingStatus> = loadingStatus

    override fun onCleared() {
        super.onCleared()
        clearDisposable()
    }

    private fun addDisposable(disposable: Disposable?) {
        if (disposable != null) {
            compositeDisposable.add(disposable)
        }
    }

    /**
     * dispose, unlike clear, leaves the composite disposed, so any subscription added afterwards
     * is disposed at once.
     */
    private fun clearDisposable() {
        compositeDisposable.dispose()
    }
}
