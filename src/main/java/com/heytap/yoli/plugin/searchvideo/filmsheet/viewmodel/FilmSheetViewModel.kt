/*
 * Loads one film sheet list over Rx and publishes it through LiveData and a load-state helper, and
 * builds the header's gradient and blurred cover drawables with coroutines. initParamsFromBundle
 * must run first, because it supplies the album list code that both loading and favoriting need.
 * Loaded data flows from the repository through doOnSuccess, which tags every item and appends a
 * footer, then to the main-thread subscriber, which updates load state, LiveData and refresh
 * statistics. The favorite flag lives in a StateFlow that is set from the loaded bean and from
 * favorite toggles.
 */
package com.heytap.yoli.plugin.searchvideo.filmsheet.viewmodel

import android.app.Application
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import app.AppContextHolder
import app.log4.YoliLog
import app.service.ServiceRouter
import com.heytap.common.image.transformation.ThemeColorPicker
import com.heytap.common.image.utils.BitmapUtilsKt
import com.heytap.longvideo.framework.load.LoadStateViewModel
import com.heytap.longvideo.framework.utils.RxUtils
import com.heytap.yoli.commoninterface.longvideo.bean.SourcePageInfoEntity
import com.heytap.yoli.commoninterface.minetab.provide.connector.IMineTabService
import com.heytap.yoli.component.app.viewmodel.BaseAndroidViewModel
import com.heytap.yoli.component.stat.RefreshStat
import com.heytap.yoli.component.utils.BlurBitmapUtil
import com.heytap.yoli.component.utils.ResourceUtils
import com.heytap.yoli.plugin.searchvideo.R
import com.heytap.yoli.plugin.searchvideo.filmsheet.constants.FilmSheetViewType
import com.heytap.yoli.plugin.searchvideo.filmsheet.repository.FilmSheetRepository
import com.heytap.yoli.plugin.searchvideo.filmsheet.webservice.bean.FilmSheetBean
import com.heytap.yoli.plugin.searchvideo.filmsheet.webservice.bean.FilmSheetListBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.withContext

/**
 * Holds the request guard, refresh counters and favorite state across repeated loads for one film
 * sheet.
 */
class FilmSheetViewModel(application: Application) : BaseAndroidViewModel(application) {

    companion object {

        const val TAG = "FilmSheetViewModel"

        const val NEED_SHOW_BRAND = "1"

        /**
         * Target size in pixels handed to BitmapUtilsKt.getBitmap when fetching the header cover.
         */
        const val HEAD_COVER_WIDTH = 720
        const val HEAD_COVER_HEIGHT = 406

        @JvmStatic
        suspend fun getHeadImg(url: String): Pair<Drawable, Drawable>? {
            var resultPair: Pair<Drawable, Drawable>? = null
            withContext(Dispatchers.IO) {
                val context = AppContextHolder.getInstance().context
                val cover = BitmapUtilsKt.getBitmap(
                    context, url,
                    HEAD_COVER_WIDTH, HEAD_COVER_HEIGHT
                )
                if (cover == null) {
                    return@withContext
                }
                try {
                    val deferredBlurCover = async {
                        // A null blur result falls back to the unblurred cover. A thrown failure
                        // is logged and yields null, which discards the whole pair at the await
                        // below.
                        runCatching {
                            BlurBitmapUtil.blurBitmap(
                                cover, 14
                            ) ?: cover
                        }.getOrElse {
                            YoliLog.warn(
                                "FilmSheetFragment",
                                "BlurBitmapUtil.blurBitmap failed for $it"
                            )
                            return@async null
                        }.let {
                            BitmapDrawable(context.resources, it)
                        }
                    }

                    val deferredGradientDrawable = async {
                        val color = ThemeColorPicker.getImageThemeColor(cover, null)
                        val red = Color.red(color)
                        val green = Color.green(color)
                        val blue = Color.blue(color)
                        GradientDrawable().apply {
                            orientation = GradientDrawable.Orientation.TOP_BOTTOM
                            // Alpha 102 of 255 (about 40%) on top and fully opaque at the bottom,
                            // both in the theme colour. For a theme colour rgb(200,100,50) this
                            // gives argb(102,200,100,50) fading to argb(255,200,100,50).
                            colors = intArrayOf(Color.argb(102, red, green, blue), Color.argb(255, red, green, blue))
                        }
                    }
                    // The blur is awaited first, and a null result returns before the gradient is
                    // read, so resultPair stays null.
                    val blurDrawable = deferredBlurCover.await() ?: return@withContext
                    val gradientDrawable = deferredGradientDrawable.await()
                    resultPair = gradientDrawable to blurDrawable
                } catch (e: Throwable) {
                    YoliLog.debug(
                        "FilmSheetFragment",
                        "getHeadImg failed for $e"
                    )
                }
            }
            // Covers every null outcome above: a missing cover, a failed blur, or a caught
            // exception.
            if (resultPair == null) {
                YoliLog.error( TAG, "getHeadImg failed" )
            }
            return resultPair
        }
    }

    var filmSheetLiveData = MutableLiveData<FilmSheetListBean>()
        private set
    private val filmSheetRepository: FilmSheetRepository = FilmSheetRepository()
    /**
     * Drops overlapping requests. It is cleared in both the success and the error callback, so a
     * later call can retry.
     */
    private var isLoadingData = false
    var albumListCode: String? = null
        private set
    var sourcePageInfoEntity: SourcePageInfoEntity? = null
        private set
    /**
     * Defaults to "0" when the bundle lacks the key, so the brand is shown only when the bundle
     * explicitly passes "1".
     */
    private var showBrand = "0"
    /**
     * Counts reported refreshes. It is sent as the first stat field, stamped onto loaded items,
     * and incremented only after each report.
     */
    private var mRefreshCount = 0
    private var mRefreshTime: Long = 0
    private val loadState by lazy { (LoadStateViewModel(application)) }
    val loadStateViewModel: LoadStateViewModel get() = loadState

    private val mStatistics = RefreshStat()

    //按钮收藏状态
    private val favoriteStatusFlow = MutableStateFlow(false)
    val favoriteStatus: StateFlow<Boolean> get() = favoriteStatusFlow

    /**
     * The duration is measured from the start time set in getFilmSheetListData. For example, a
     * start at 1000 ms and a finish at 1350 ms reports 350. The count is then bumped for the next
     * request.
     */
    private fun reportRefreshResult(resultType: String, ret: String? = null, msg: String? = null) {
        mStatistics.setRefreshInfo(
            mRefreshCount.toString(),
            System.currentTimeMillis() - mRefreshTime,
            "autoRefresh",
            -1,
            resultType,
            ret,
            msg
        ).reportRefreshThree()
        mRefreshCount++
    }

    private fun setFilmSheetLiveData(result: FilmSheetListBean) {
        filmSheetLiveData.value = result
        // Only the value 1 means favorited. A value of 0, or any other code, clears the flag.
        setFavoriteStatus(
            when (result.favoriteStatus) {
                0 -> false
                1 -> true
                else -> false
            }
        )
    }

    /**
     * Returns early without a code or while a request is in flight. Otherwise it fetches, then
     * routes the outcome to load state, LiveData and statistics.
     */
    fun getFilmSheetListData() {
        if (albumListCode.isNullOrEmpty()) {
            YoliLog.warn("FilmSheetViewModel", "getFilmSheetListData, albumListCode is null or empty")
            return
        }
        if (isLoadingData) {
            return
        }
        isLoadingData = true
        mStatistics.reportRefreshOne()
        mRefreshTime = System.currentTimeMillis()
        val disposable =
            filmSheetRepository.getFilmSheetList(albumListCode!!)
                .doOnSuccess {
                    //处理数据将普通页面数据加入用来作为单独列表模型
                    if (it.isSuccess && it.data != null){
                        val filmSheetListBean = it.data
                        if (filmSheetListBean != null) {
                            val albumDetails = filmSheetListBean.albumDetails
                            if (albumDetails != null) {
                                // 将数组的大小传递给接口返回的数据中长度字段，确保一致
                                it.data.totalItemSize = albumDetails.size
                                albumDetails.forEach { item ->
                                    item.itemType = FilmSheetViewType.NORMAL_SHEET_ITEM
                                }
                                // 如果片单数据为空，则不要展示没有更多
                                if (albumDetails.isNotEmpty()){
                                    val noMoreItem = FilmSheetBean()
                                    noMoreItem.itemType = FilmSheetViewType.NO_MORE_ITEM
                                    albumDetails.add(noMoreItem)
                                }
                            }
                        }

                    }
                }
                .compose(RxUtils.ioMain())
                .subscribe({
                    var resultType = "2" // 0=error;1=有数据;2=无数据
                    var bizCode:String? = null
                    var bizMsg:String? = null
                    isLoadingData = false
                    if (it.isSuccess) {
                        val result = it.data
                        // When the list is non-empty here, it already includes the appended footer
                        // item.
                        if (result != null && !result.albumDetails.isNullOrEmpty()) {
                            resultType = "1"
                            loadStateViewModel.onLoaded()
                            setFilmSheetLiveData(result)
                            // Tags every item, the footer included, with the count of the current
                            // request, because reportRefreshResult increments the count
                            // afterwards.
                            result.albumDetails?.forEach { item ->
                                item.refreshTime = mRefreshCount
                            }
                        } else {
                            loadStateViewModel.onLoadEmpty()
                        }
                    } else {
                        // A business failure reports the server's ret and msg alongside error code
                        // "0".
                        resultType = "0"
                        bizCode = it.ret.toString()
                        bizMsg = it.msg
                        loadStateViewModel.onLoadError(Throwable("code is error"), ResourceUtils.getString4(R.string.string_load_net_error_click_retry))
                    }
                    reportRefreshResult(resultType,bizCode,bizMsg)
                }, {
                    // A thrown error also releases the guard and shows the retry message, but it
                    // reports no business code.
                    isLoadingData = false
                    YoliLog.info("FilmSheetViewModel", it.message)
                    loadStateViewModel.onLoadError(it, ResourceUtils.getString4(R.string.string_load_net_error_click_retry))
                    reportRefreshResult("0")
                })
        // Registers the disposable so the base view model can dispose of it with the view model.
        addSubscribe(disposable)
    }

    /**
     * A null bundle leaves the code and source info null, which makes later loads and favoriting
     * no-ops.
     */
    fun initParamsFromBundle(bundle: Bundle?) {
        albumListCode = bundle?.getString("linkValue")
        sourcePageInfoEntity = bundle?.getParcelable("SourcePageInfoEntity")
        showBrand = bundle?.getString("showBrand") ?: "0"
    }

    fun isNeedShowBuoyBrand(): Boolean {
        return showBrand == NEED_SHOW_BRAND
    }

    fun setFavoriteStatus(isFavorite: Boolean) {
        favoriteStatusFlow.value = isFavorite
    }

    /**
     * With no code it returns false without any call. A false argument deletes the sheet from the
     * favorites service and a true argument adds it. A null bizResult counts as failure, and the
     * local flag changes only on success.
     */
    suspend fun updateFavoriteStatus(isFavorite: Boolean):Boolean {
        var isSuccess = false
        val filmSheetCode = albumListCode ?: return isSuccess
        withContext(Dispatchers.IO) {
            val service = ServiceRouter.getService(IMineTabService::class.java)
            val bizResult = if (!isFavorite)
                service.deleteFilmSheet(filmSheetCode)
            else service.addFilmSheet(filmSheetCode)
            if (bizResult != null) {
                isSuccess = bizResult.info.isSuccessful
            }
            if (isSuccess) {
                setFavoriteStatus(isFavorite)
            }
        }
        return isSuccess
    }

}
