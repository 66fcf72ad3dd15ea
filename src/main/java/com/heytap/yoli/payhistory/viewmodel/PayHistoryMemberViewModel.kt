/*
 * Loads the user's purchase history page by page and hands it to the UI through LiveData. A call
 * to requestPayHistory resets paging when asked to refresh. It then sends member orders to a
 * page-number query and other types to a cursor query keyed on the last order id, and both paths
 * share the same result handling. Each response ends either as a Pair of refresh flag and items or
 * as an integer load state, and each outcome is reported with its elapsed time and a running load
 * counter. Subscriptions are collected so that onCleared can dispose requests still in flight.
 */
package com.heytap.yoli.payhistory.viewmodel

import android.app.Application
import android.util.Pair
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.heytap.longvideo.framework.utils.NetworkUtils
import com.heytap.yoli.commoninterface.longvideo.bean.SourcePageInfoEntity
import com.heytap.yoli.component.db.collection.CollectionHelper
import com.heytap.yoli.component.db.collection.DataType
import com.heytap.yoli.component.stat.RefreshStat
import com.heytap.yoli.payhistory.constants.PayHistorySort
import com.heytap.yoli.payhistory.constants.PayHistoryType
import com.heytap.yoli.payhistory.repository.PayHistoryRepostiory
import com.heytap.yoli.payhistory.repository.webservice.bean.OrderBean
import com.heytap.yoli.payhistory.repository.webservice.bean.VipOrderBean
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import com.heytap.yoli.payhistory.model.OrderItem
import java.util.concurrent.TimeUnit
import com.heytap.yoli.payhistory.R

class PayHistoryMemberViewModel(application: Application) : AndroidViewModel(application) {
    var sourcePageInfoEntity: SourcePageInfoEntity? = null  // 来源信息
    private var compositeDisposable: CompositeDisposable? = null
    /**
     * Counts finished requests. reportRefreshResult increments it after reporting, so items of the
     * first response are bound with 0, those of the next with 1, and so on.
     */
    private var loadCount = 0
    /**
     * Set when a request starts, and subtracted in reportRefreshResult to get the duration. A
     * newer request overwrites the start time of one still in flight.
     */
    private var startTime = 0L
    private var reportAction = "autoRefresh"
    /**
     * Next page number for member orders. It starts at 1 and advances only after a non-empty page.
     */
    private var pageIndex = 1
    private val pageSize = 20
    private val repostiory: PayHistoryRepostiory by lazy {
        PayHistoryRepostiory()
    }
    private val parseManager by lazy {
        OrderParser()
    }
    private val vipParseManager by lazy{
        VipOrderParser()
    }
    private val mErrorString: MutableLiveData<String> by lazy { MutableLiveData<String>() }
    val errorMessages: LiveData<String>
        get() = mErrorString
    private val payHistoryMutable = MutableLiveData<Pair<Boolean, List<OrderItem>>>()
    val payHistoryLiveData: LiveData<Pair<Boolean, List<OrderItem>>>
        get() = payHistoryMutable
    /**
     * Starts at 1, and every later state comes through postLoadState.
     */
    private val loadStateLiveData: MutableLiveData<Int> =
        MutableLiveData(1)
    private val statReporter = RefreshStat()  //刷新专用埋点
    val loadState: LiveData<Int>
        get() = loadStateLiveData
    /**
     * Cursor for non-member paging: null asks for the first page, otherwise it holds the last id
     * of the previous batch.
     */
    private var lastOrderId: Long? = null

    fun requestPayHistory(
        type: PayHistoryType,
        action: String = "autoRefresh",
        source: String? = "my_purchased_package",
        needRefresh: Boolean = true, isNearToFar: PayHistorySort = PayHistorySort.ORDER_NEAR_TO_FAR
    ) {
        // A refresh drops the cursor so the query starts again from the first order.
        if (needRefresh) {
            lastOrderId = null
        }
        //初始化埋点数据
        statReporter.initStatInfo(source)
        reportAction = action
        startTime = System.currentTimeMillis()
        if (type == PayHistoryType.MEMBER)
        {
            requestVipPayHistory(needRefresh)
            return
        }
        // The 100 ms delay runs on RxJava's computation scheduler and no observeOn is applied, so
        // callbacks arrive off the main thread, which is why results go through postValue.
        val single: Single<OrderBean> =
            repostiory.requestPayHistory(type.value,lastOrderId,isNearToFar.value)
                .delay(100, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
        var disposable = single.subscribe(
            { result: OrderBean ->
                var resultStr = "0"
                var errorCode: String? = null
                var errorMessage: String? = null
                // Code 1504 passes the unbind message to handleError, but with false that becomes
                // load state 4 when online or 5 when offline. Code 0 is success, and any other
                // code is a failure.
                when (result.ret) {
                    1504 -> {
                        handleError(
                            getApplication<Application>().getString(R.string.pay_history_adhere_unbind_error),
                            false
                        )
                        errorCode = result.ret.toString()
                        errorMessage = result.errmsg
                    }
                    0 -> {
                        val items = parseManager.parseItem(result, 1)
                        items.forEach {
                            it.bindLoadCount(loadCount)
                        }
                        // An empty success means no more data: state 12 after a refresh, 24 after
                        // a load-more, reported as result "2".
                        if (items.isEmpty()) {
                            val state = if (needRefresh)
                                12
                            else 24
                            postLoadState(state)
                            resultStr = "2"
                        } else {
                            // The cursor advances before posting so that the next load-more
                            // continues after this batch.
                            lastOrderId = items.last().lastId()
                            saveLastOrderId(items)
                            // The first value carries needRefresh, so observers can tell a fresh
                            // first page from a continuation.
                            payHistoryMutable.postValue(Pair(needRefresh, items))
                            resultStr = "1"
                        }
                    }
                    else -> {
                        // A failing code leads to state 4 online or 5 offline on a refresh (via
                        // handleError), and to 23 online or 5 offline on a load-more.
                        if (needRefresh) {
                            handleError(result.errmsg, false)
                        } else {
                            postLoadState(if (NetworkUtils.isNetworkConnected()) 23 else 5)
                        }
                        errorCode = result.ret.toString()
                        errorMessage = result.errmsg
                    }
                }
                reportRefreshResult(resultStr, errorCode, errorMessage)

            },
            { e: Throwable? ->
                val isNetConnected: Boolean = NetworkUtils.isNetworkConnected()
                // Transport errors follow the same state mapping as failing codes and are reported
                // as result "0" with no code or message.
                if (needRefresh) {
                    postLoadState(if (isNetConnected) 4 else 5)
                } else {
                    // 上拉加载失败
                    postLoadState(if (isNetConnected) 23 else 5)
                }
                reportRefreshResult("0")
            })
        addSubscribe(disposable)
    }

    /**
     * Member orders page by number instead of by cursor. A refresh restarts at page 1, each call
     * asks for pageSize (20) orders, and return codes and errors are handled as in
     * requestPayHistory. For example, two non-empty pages leave pageIndex at 3, so the next
     * load-more asks for page 3.
     */
    private fun requestVipPayHistory( needRefresh: Boolean = true) {
        if (needRefresh) {
            pageIndex=1
        }
        val single: Single<VipOrderBean> =
            repostiory.requestVipPayHistory(pageIndex,pageSize)
                .delay(100, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
        var disposable = single.subscribe(
            { result: VipOrderBean ->
                var resultStr = "0"
                var errorCode: String? = null
                var errorMessage: String? = null
                when (result.ret) {
                    1504 -> {
                        handleError(
                            getApplication<Application>().getString(R.string.pay_history_adhere_unbind_error),
                            false
                        )
                        errorCode = result.ret.toString()
                        errorMessage = result.errmsg
                    }
                    0 -> {
                        val items = vipParseManager.parseItem(result, 1)
                        items.forEach {
                            it.bindLoadCount(loadCount)
                        }
                        if (items.isEmpty()) {
                            val state = if (needRefresh)
                                12
                            else 24
                            postLoadState(state)
                            resultStr = "2"
                        } else {
                            // Only a non-empty page moves to the next number, so an empty or
                            // failed load-more asks for the same page again next time.
                            pageIndex+=1
                            saveLastOrderId(items)
                            payHistoryMutable.postValue(Pair(needRefresh, items))
                            resultStr = "1"
                        }
                    }
                    else -> {
                        if (needRefresh) {
                            handleError(result.errmsg, false)
                        } else {
                            postLoadState(if (NetworkUtils.isNetworkConnected()) 23 else 5)
                        }
                        errorCode = result.ret.toString()
                        errorMessage = result.errmsg
                    }
                }
                reportRefreshResult(resultStr, errorCode, errorMessage)

            },
            { e: Throwable? ->
                val isNetConnected: Boolean = NetworkUtils.isNetworkConnected()
                if (needRefresh) {
                    postLoadState(if (isNetConnected) 4 else 5)
                } else {
                    // 上拉加载失败
                    postLoadState(if (isNetConnected) 23 else 5)
                }
                reportRefreshResult("0")
            })
        addSubscribe(disposable)
    }

    /**
     * Records the collection key of the first item in the batch, using a single space when that
     * key is null.
     */
    private fun saveLastOrderId(parseItem: List<OrderItem>) {
        val first = parseItem.first()
        CollectionHelper.insertRecord(DataType.USER_ORDER,first.collectionKey() ?: " ")

    }

    /**
     * When online, isRefresh chooses between publishing the text to errorMessages and posting
     * state 4. When offline, state 5 is posted whatever isRefresh is.
     */
    private fun handleError(err: String?, isRefresh: Boolean) {
        val isNetConnected: Boolean = NetworkUtils.isNetworkConnected()
        if (isNetConnected) {
            if (isRefresh) {
                mErrorString.postValue(err)
            } else {
                postLoadState(4)
            }
        } else {
            postLoadState(5)
        }
    }

    /**
     * The container is created on first use so that all request disposables can be disposed
     * together.
     */
    private fun addSubscribe(dis: Disposable?) {
        if (dis == null) {
            return
        }
        if (compositeDisposable == null) {
            compositeDisposable = CompositeDisposable()
        }
        compositeDisposable?.add(dis)
    }

    /**
     * clear disposes every held subscription but keeps the container usable for later adds.
     */
    private fun cancelSubscribe() {
        compositeDisposable?.clear()
    }

    //上报刷新结果
    private fun reportRefreshResult(result: String, errorCode: String? = null, errorMessage: String? = null) {
        // Cost is the time since the latest request began. loadCount is reported and then
        // incremented, so the new value also tags the next batch's items.
        val cost = System.currentTimeMillis() - startTime
        statReporter.setRefreshInfo(loadCount.toString(),cost,reportAction,-1,result,errorCode,errorMessage).reportRefreshThree()
        loadCount++
    }

    private fun postLoadState(count: Int) {
        loadStateLiveData.postValue(count)
    }

    /**
     * Disposing pending requests stops their callbacks from posting to LiveData after the view
     * model is gone.
     */
    override fun onCleared() {
        cancelSubscribe()
    }
}
