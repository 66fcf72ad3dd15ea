/*
 * Fetches a contract order for a token and activity ID on an IO thread and publishes the outcome
 * to one live data. A success posts the result. A failed response with a nonzero ret posts an
 * entity carrying only that code. Every other outcome posts null.
 */
package com.heytap.longvideo.activity.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import activity.order.ContractOrderRepository
import com.heytap.longvideo.activity.webservice.bean.VontractOrderEntity
import com.heytap.yoli.component.lifecycle.UnStickyLiveData
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class VontractViewModel(app: Application) : AndroidViewModel(app) {

    private val repository: ContractOrderRepository = ContractOrderRepository()


    private val _orderLiveData = UnStickyLiveData<VontractOrderEntity?>()

    /**
     * Exposed as MutableLiveData, so callers can also set or post values on it.
     */
    val orderLiveData: MutableLiveData<VontractOrderEntity?> get() = _orderLiveData


    /**
     * Results arrive asynchronously through orderLiveData, not as a return value. postValue is
     * used because the callbacks run on an IO thread.
     */
    fun getOrder(token: String, activityId: String) {
        repository
            .fetchContractOrder(token, activityId)
            .timeout(10, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .doOnSuccess { it ->
                if (it.isSuccess) {
                    _orderLiveData.postValue(it.result)
                } else {
                    // a non-zero ret is passed on as the entity's error code
                    if (it.ret != 0) {
                        _orderLiveData.postValue(VontractOrderEntity().apply { errorCode = it.ret })
                    } else {
                        // A failure with ret 0 is reported as null, the same as a request error.
                        _orderLiveData.postValue(null)
                    }
                }
            }
            .doOnError {
                // Timeouts after 10 seconds and request errors post null. The empty error consumer
                // in subscribe keeps them from reaching RxJava's global error handler.
                _orderLiveData.postValue(null)
            }
            .subscribe({ }, { })
    }
}
