/*
 * Warms up the selected-film screen from one process-wide object: it fetches and caches the card
 * list in the background, preloads images around the current column and a few bundled drawables,
 * and keeps pools of pre-inflated view bindings filled. preloadSelectedFilmAll is the entry point;
 * it launches a coroutine that refetches only when nothing is cached or the request interval has
 * passed, preloads the local images once, and then tops up the layout pools.
 * requestSelectedFilmCardList serves the cached list when one exists, while detail requests always
 * go to the repository on the IO dispatcher.
 */
package com.heytap.yoli.data

import android.content.Context
import app.log4.YoliLog
import app.selectedfilm.util.findCurrentColumnIndex
import app.selectedfilm.util.getColumnAt
import com.heytap.common.image.ImageManager
import com.heytap.yoli.component.network.entity.ResultData
import com.heytap.yoli.data.entity.SelectedFilmCardListEntity
import com.heytap.yoli.data.entity.SelectedFilmDetailEntity
import com.heytap.yoli.data.repo.SelectedFilmRepo
import com.heytap.yoli.selectedfilm.R
import com.heytap.yoli.selectedfilm.databinding.ActivitySelectedFilmMainBinding
import com.heytap.yoli.selectedfilm.databinding.ItemSelectedFilmCardContentBinding
import com.heytap.yoli.ui.fragment.SelectedFilmCardFragment
import com.heytap.yoli.utils.perf.AsyncLayoutInflateExt
import com.heytap.yoli.utils.perf.CardPageImagePreloader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.math.abs

object SelectedFilmDataManager {

    private const val TAG = "SelectedFilmDataManager"

    /**
     * Stays null until a response with non-null data arrives; after that, only a later response
     * with data replaces it.
     */
    private var cardListResult: ResultData<SelectedFilmCardListEntity>? = null

    private var repo: SelectedFilmRepo = SelectedFilmRepo()

    /**
     * Set before the coroutine starts and cleared in its finally block, so a later call can start
     * a new preload after an earlier one has failed.
     */
    @Volatile
    private var isPreloading = false

    /**
     * Zero means no request has been made yet, so the first interval check compares against the
     * epoch and is due.
     */
    private var lastRequestTime = 0L

    private var cardFragment: SelectedFilmCardFragment? = null

    private var localImagesPreloaded = false

    /**
     * 120 * 1000 ms is two minutes.
     */
    private const val REQUEST_INTERVAL_MS = 120 * 1000L

    /**
     * Keys that name the two binding pools in AsyncLayoutInflateExt; the PRELOAD_COUNT values
     * below set how many bindings each pool is filled with.
     */
    const val HOME_LAYOUT_TYPE = 1

    const val CARD_LAYOUT_TYPE = 2

    const val HOME_PRELOAD_COUNT = 3

    const val CARD_PRELOAD_COUNT = 15

    private fun preloadLayouts(context: Context) {
        YoliLog.info(TAG, "preloadLayouts.")
        AsyncLayoutInflateExt.getInstance(context)
            .preInflateBinding(
                HOME_LAYOUT_TYPE,
                HOME_PRELOAD_COUNT
            ) { inflater ->
                inflater?.let { ActivitySelectedFilmMainBinding.inflate(it) }
            }

        AsyncLayoutInflateExt.getInstance(context)
            .preInflateBinding(
                CARD_LAYOUT_TYPE,
                CARD_PRELOAD_COUNT
            ) { inflater ->
                inflater?.let { ItemSelectedFilmCardContentBinding.inflate(it) }
            }
    }

    /**
     * Inflates more bindings only when a pool reports it has none left, so repeated calls do not
     * add bindings while some are still available.
     */
    private fun checkPreloadLayouts(context: Context) {
        YoliLog.info(TAG, "checkPreloadLayouts.")
        if (AsyncLayoutInflateExt.getInstance(context).hasNoAvailableLayout(HOME_LAYOUT_TYPE)) {
            YoliLog.info(TAG, "preload home.")
            AsyncLayoutInflateExt.getInstance(context)
                .preInflateBinding(
                    HOME_LAYOUT_TYPE,
                    HOME_PRELOAD_COUNT
                ) { inflater ->
                    inflater?.let { ActivitySelectedFilmMainBinding.inflate(it) }
                }
        }
        if (AsyncLayoutInflateExt.getInstance(context).hasNoAvailableLayout(CARD_LAYOUT_TYPE)) {
            YoliLog.info(TAG, "preload card item.")
            AsyncLayoutInflateExt.getInstance(context)
                .preInflateBinding(
                    CARD_LAYOUT_TYPE,
                    CARD_PRELOAD_COUNT
                ) { inflater ->
                    inflater?.let { ItemSelectedFilmCardContentBinding.inflate(it) }
                }
        }
    }

    private fun preloadImagesLocal(context: Context) {
        YoliLog.info(TAG, "preloadImagesLocal.")
        // ic_sf_left_icon
        ImageManager.getInstance().preloadResourceImage(
            context,
            R.drawable.ic_sf_left_icon,
            null
        )

        // ic_sf_button_back_white_selector
        ImageManager.getInstance().preloadResourceImage(
            context,
            R.drawable.ic_sf_button_back_white_selector,
            null
        )

        // title
        ImageManager.getInstance().preloadResourceImage(
            context,
            R.drawable.ic_sf_title,
            null
        )
        // Set only after all three preload calls return, so an exception leaves it false and the
        // next preload tries again.
        localImagesPreloaded = true
    }

    private fun preloadImagesFromNet(context: Context) {
        YoliLog.info(TAG, "preloadImagesFromNet.")

        // With no cached data the index falls back to 0.
        val currentColumnIndex = cardListResult?.data?.findCurrentColumnIndex() ?: 0L

        // Preloads five columns centred on the current one, e.g. index 4 gives columns 2, 3, 4, 5
        // and 6; any column that getColumnAt returns as null is skipped.
        cardListResult?.data?.getColumnAt(currentColumnIndex.toInt() - 2)?.let {
            CardPageImagePreloader.preloadCardImage(context, it.imgUrl)
        }
        cardListResult?.data?.getColumnAt(currentColumnIndex.toInt() - 1)?.let {
            CardPageImagePreloader.preloadCardImage(context, it.imgUrl)
        }
        cardListResult?.data?.getColumnAt(currentColumnIndex.toInt())?.let {
            CardPageImagePreloader.preloadCardImage(context, it.imgUrl)
        }
        cardListResult?.data?.getColumnAt(currentColumnIndex.toInt() + 1)?.let {
            YoliLog.error(TAG, "preload start imgUrl:" + it.imgUrl)
            CardPageImagePreloader.preloadCardImage(context, it.imgUrl)
        }
        cardListResult?.data?.getColumnAt(currentColumnIndex.toInt() + 2)?.let {
            YoliLog.error(TAG, "preload start imgUrl:" + it.imgUrl)
            CardPageImagePreloader.preloadCardImage(context, it.imgUrl)
        }
    }

    private fun createCardFragment(context: Context) {
        cardFragment = SelectedFilmCardFragment()
    }

    // A new request is due once the interval since the last one has passed
    private fun shouldDoRequest(): Boolean {
        val now = System.currentTimeMillis()
        // Example: last request at 1,000,000 and now 1,100,000 gives 100,000, which is not above
        // 120,000, so no request is made.
        val shouldDoRequest = (abs(now - lastRequestTime) > REQUEST_INTERVAL_MS)
        YoliLog.debug(TAG, "shouldDoRequest.shouldDoRequest:$shouldDoRequest mLastRequestTime:$lastRequestTime now:$now")
        return shouldDoRequest
    }

    fun preloadSelectedFilmAll(context: Context) {
        YoliLog.info(TAG, "preloadSelectedFilmAll.")
        if (!isPreloading) {
            YoliLog.info(TAG, "preloadSelectedFilmAll real.")
            isPreloading = true
            GlobalScope.launch {
                try {
                    // The null check forces a fetch inside the interval too, e.g. when the earlier
                    // response carried no data.
                    if (cardListResult == null || shouldDoRequest()) {
                        // A response without data is not cached; the earlier result, if any, is kept.
                        cardListResult = repo.requestSelectedFilmCardList().takeIf { it.data != null } ?: cardListResult
                        // The time is recorded even when the response had no data; a null cache
                        // still triggers a new fetch next time.
                        lastRequestTime = System.currentTimeMillis()
                        // Uses whatever is cached now, which may be the earlier result if the new
                        // one was dropped.
                        preloadImagesFromNet(context)
                    }

                    if (!localImagesPreloaded) {
                        preloadImagesLocal(context)
                    }

                    // Runs on every preload, whether or not a network request was made.
                    checkPreloadLayouts(context)
                } catch (throwable: Throwable) {
                    // Any failure only gets logged; later steps in the try block are skipped for
                    // this run.
                    YoliLog.error(TAG, "preloadSelectedFilmAll: error = ${throwable.localizedMessage}")
                } finally {
                    isPreloading = false
                }
            }
        }
    }

    suspend fun requestSelectedFilmCardList(): ResultData<SelectedFilmCardListEntity> {
        return withContext(Dispatchers.IO) {
            // A cached result is returned whatever its age; a fresh fetch here is returned without
            // being stored in the cache.
            cardListResult ?: repo.requestSelectedFilmCardList()
        }
    }

    suspend fun requestSelectedFilmDetail(issue: Long, sid: String): ResultData<SelectedFilmDetailEntity> {
        // Not cached: each call goes to the repository.
        return withContext(Dispatchers.IO) {
            repo.requestSelectedFilmDetail(issue, sid)
        }
    }

}
