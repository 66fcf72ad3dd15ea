/*
 * Loads the content of a ranking slide tab and reports the page state through an unsticky
 * LiveData. getRankTabData reads page and link codes from the two entities, sets LOADING, and
 * queries FilmSlideTabListRepository on the IO scheduler. On the main thread, a successful result
 * is written into the tab entity itself, so observers read the loaded list from that entity once
 * STATE_LOADED arrives. Only one subscription is held at a time, and it is disposed when the
 * ViewModel is cleared.
 */
package com.heytap.yoli.longvideo.datalist.viewmodel

import android.app.Application
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import app.log4.YoliLog
import app.service.ServiceRouter
import com.heytap.longvideo.protocols.vip.IFilmVipService
import com.heytap.video.unified.biz.entity.UnifiedRinkingSlideDrawerEntity
import com.heytap.video.unified.utils.UnifiedCommonHelper
import com.heytap.yoli.component.lifecycle.UnStickyLiveData
import com.heytap.yoli.longvideo.datalist.repository.FilmSlideTabListRepository
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class SlideTabCardViewModel(app: Application) : AndroidViewModel(app) {

    companion object {
        const val TAG: String = "SlideTabViewModel"

        /** 字段代表当前页面所处的状态，数据加载中 */
        const val STATE_LOADING: Int = 1

        /** 字段代表当前页面所处的状态，数据加载完成 */
        const val STATE_LOADED: Int = 2

        /** 字段代表当前页面所处的状态，数据错误空 */
        const val STATE_EMPTY: Int = -1

        /** 字段代表当前页面所处的状态，数据加载失败 */
        const val STATE_ERROR: Int = -2
    }

    /**
     * Holds only the latest tab request; it is replaced on each call and disposed in onCleared.
     */
    private var disposable: Disposable? = null

    private val stateLiveData = UnStickyLiveData<Int?>()

    /**
     * Created on first use through getRepository.
     */
    private val mFilmDetailRepository by lazy { FilmSlideTabListRepository() }

    /**
     * 加载排行榜tab数据
     *
     * @param baseData 排行榜基础数据
     * @param tabEntity 当前tab数据实体
     */
    fun getRankTabData(baseData: UnifiedRinkingSlideDrawerEntity?, tabEntity: UnifiedRinkingSlideDrawerEntity?) {
        // Missing entities are reported as EMPTY without any request.
        if (baseData == null || tabEntity == null) {
            stateLiveData.setValue(STATE_EMPTY)
            return
        }
        // Absent codes are sent as empty strings rather than skipping the request.
        val datapageCode: String = baseData.pageElementEntity.pageCode ?: ""
        val code: String = baseData.pageElementEntity.code ?: ""
        val contentTemplateCode: String = baseData.contentTemplateCode ?: ""
        // The preview tip comes from the VIP service looked up through ServiceRouter.
        val previewTip =
            ServiceRouter.getService(IFilmVipService::class.java).previewTip
        val funcType = tabEntity.content?.linkType?.toString() ?: ""
        val funcAddr = tabEntity.content?.linkValue ?: ""
        stateLiveData.setValue(STATE_LOADING)
        // The previous subscription is disposed before assigning a new one, so an earlier
        // request cannot update the state after the newer one.
        disposable?.dispose()
        disposable =
            getRepository().getRankTabData2(functionPageCode = datapageCode, funcType =  funcType, funcAddr = funcAddr, previewTip = previewTip, code, contentTemplateCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        // A null result, a failed one, or a success with no contents all end as
                        // EMPTY.
                        if (it != null && it.isSuccess && !it.getData()?.contents.isNullOrEmpty() ) {
                            YoliLog.debug(TAG, "收到tab数据   ${it.ret.toString()}")
                            // The tab entity is changed in place, first with the raw contents and
                            // then with the inner list parsed from them, before LOADED is posted.
                            tabEntity.contentsBeans = it.data?.contents
                            val parseRankingInnerList = UnifiedCommonHelper.parseRankingInnerList(tabEntity, 227)
                            tabEntity.innerList = parseRankingInnerList
                            stateLiveData.setValue(STATE_LOADED)
                        }else {
                            stateLiveData.setValue(STATE_EMPTY)
                        }
                    },
                    {
                        // Errors from the request end as ERROR, and the stack trace is logged.
                        stateLiveData.setValue(STATE_ERROR)
                        YoliLog.debug(TAG, "获取tab数据异常  " + Log.getStackTraceString(it))
                    })
    }

    override fun onCleared() {
        super.onCleared()
        // Disposing stops a pending request from posting state after the ViewModel is gone.
        if (disposable != null && !disposable!!.isDisposed()) {
            disposable!!.dispose()
        }
    }

    /**
     * 获取Model层
     *
     * @return 仓储层
     */
    private fun getRepository(): FilmSlideTabListRepository {
        return mFilmDetailRepository
    }

    /**
     * 获取页面状态
     *
     * @return 页面状态LiveData
     */
    fun getStateLiveData(): UnStickyLiveData<Int?> {
        return stateLiveData
    }
}
