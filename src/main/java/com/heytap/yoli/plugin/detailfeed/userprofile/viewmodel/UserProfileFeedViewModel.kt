/*
 * Loads a paged list of media content for a user profile feed and publishes it through LiveData.
 * onRefresh and onLoadMore both go through doRequest, which is skipped while a request is pending.
 * On success the repo callback runs parseResult, which dedupes and filters entries, posts the list
 * and hasMore, and moves the paging fields of params forward from the last kept non-ad entry. A
 * failed ResultInfo, or a thrown error mapped by parse, lands in exception. Both callbacks report
 * through statistics with the running refreshCount and the time elapsed since startRequestTime.
 */
package com.heytap.yoli.plugin.detailfeed.userprofile.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.common3.isAdOrTransparent
import app.feed.entity.castTo
import com.heytap.video.unified.biz.utils.getVideoImage
import com.heytap.video.unified.biz.utils.getVideoLength
import app.feed2.FeedArgs
import app.log4.YoliLog
import com.heytap.login.webservice.SessionExpired
import com.heytap.mid_kit.common.network.repo.UserProfileRepo
import com.heytap.struct.webservice.opb.ResultInfo
import com.heytap.video.unified.biz.entity.DrareVanContentEntity
import com.heytap.video.unified.biz.entity.UnifiedVideoArticleEntity
import com.heytap.yoli.component.stat.RefreshStat
import com.heytap.yoli.unified.biz.result.UnifiedVideoListResult
import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

class UserProfileFeedViewModel(application: Application) : AndroidViewModel(application) {

    companion object {
        private const val TAG = "UserProfileFeedViewModel"
    }

    /**
     * Holds only the entries of the latest successful response; each parse replaces the value
     * rather than appending to it.
     */
    val dataSource = MutableLiveData<List<DrareVanContentEntity>>()

    /**
     * True when the response carried at least one entry, even if every entry was then filtered out
     * of dataSource.
     */
    val hasMore = MutableLiveData<Boolean>()

    val exception = MutableLiveData<ResultInfo>()

    /**
     * Request arguments, sent as a map; when null an empty map is sent, and parseResult advances
     * its paging fields after every non-empty page.
     */
    var params: FeedArgs? = null

    /**
     * Cleared by parseResult on the success path and by the error callback, so exactly one of them
     * must run per request.
     */
    private var isLoading = false

    /**
     * Counts reports sent, not successful loads; reportRefreshResult sends the value first and
     * then increments it.
     */
    var refreshCount = 0

    var startRequestTime: Long = 0

    var action: String = "autoRefresh"

    var statistics = RefreshStat()

    /**
     * 刷新列表
     */
    fun onRefresh() {
        // A call made while a request is pending is dropped, not queued.
        if (isLoading) {
            return
        }
        doRequest("autoRefresh")
    }

    /**
     * 上拉更多列表
     */
    fun onLoadMore() {
        if (isLoading) {
            return
        }
        doRequest("pullFoot")
    }

    private fun doRequest(action: String) {
        statistics.startRefresh()
        this.action = action
        isLoading = true
        startRequestTime = System.currentTimeMillis()
        // The flag passed to the repo is false when params is null, because null == 0 is false.
        UserProfileRepo.queryMediaList(params?.toHashMap() ?: mutableMapOf(), params?.getType() == 0, {
            // The state is updated before the outcome is reported, so observers see the new data
            // before the statistics call runs.
            parseResult(it)
            var result: String
            var exceptionCode: String? = null
            var message: String? = null
            if (it.first.isSuccessful) {
                // For example, a successful page with entries reports "1", an empty successful
                // page reports "2", and a failed ResultInfo reports "0" with its ret and msg.
                result = if (!it.second.isNullOrEmpty()) "1" else "2"
            } else {
                result = "0"
                exceptionCode = it.first.ret.toString()
                message = it.first.msg
            }
            reportRefreshResult(result, exceptionCode, message)
        }, {
            // The error path never reaches parseResult, so the loading flag must also be reset
            // here.
            exception.value = parse(it)
            isLoading = false
            reportRefreshResult("0")
        })
    }

    fun parseResult(result: UnifiedVideoListResult) {
        isLoading = false
        if (result.first.isSuccessful()) {
            // A null list becomes empty, which makes hasMore false and posts an empty dataSource.
            val list = result.second.orEmpty()
            val hasMore = list.isNotEmpty()
            var entity: DrareVanContentEntity? = null
            val values = ArrayList<DrareVanContentEntity>()
            if (hasMore) {
                for (value in list) {
                    // Drops entries already kept (by equals) and non-ad entries that fail the
                    // video check; ad or transparent entries skip the video check.
                    if (values.contains(value) || (!isAdOrTransparent(value.styleType) && isInvalidVideo(value))) {
                        YoliLog.info(TAG, "parseResult: continue")
                    } else {
                        values.add(value)
                        // The last kept non-ad entry becomes the paging cursor; if only ads are
                        // kept it stays null, giving beHotTime 0, an empty last docid and the
                        // publish time string "null".
                        if (!isAdOrTransparent(value.styleType)) {
                            entity = value
                        }
                    }
                }
            }
            this.dataSource.value = values
            this.hasMore.value = hasMore
            if (hasMore) {
                params?.apply {
                    val beHotTime = (entity?.castTo<UnifiedVideoArticleEntity>()?.videoArticle?.beHotTime)
                    setBeHotTime(beHotTime ?: 0)
                    setPageNum(pageNum + 1)
                    setPrompt(result.prompt ?: "")
                    setOffset(result.offset)
                    setLastDocid(entity?.itemID ?: "")
                    setLastPublishTime((entity?.castTo<UnifiedVideoArticleEntity>()?.videoArticle?.publishTime).toString())
                }
            }
        } else {
            // On failure, dataSource and hasMore keep their previous values.
            exception.value = result.first
        }
    }

    /**
     * Only ret is filled. ConnectException and SocketTimeoutException are subclasses of
     * IOException, so their branches must stay above the IOException branch to be reached.
     */
    private fun parse(e: Throwable): ResultInfo {
        val result = ResultInfo()
        result.ret = when (e) {
            is ConnectException, is UnknownHostException -> {
                10001
            }
            is SocketTimeoutException -> {
                504
            }
            is SessionExpired -> {
                1403
            }
            is IOException -> {
                -10
            }
            else -> {
                500
            }
        }
        return result
    }

    /**
     * Check the video resource is invalid.<p/>
     * 1. If cover is null.<br/>
     * 2. If cover is empty.<br/>
     * 3. If videoLength is invalid.<br/>
     * @param entity Unified feed content entity.
     * @return true if is invalid, otherwise false.
     */
    private fun isInvalidVideo(entity: DrareVanContentEntity): Boolean {
        val cover = entity.getVideoImage()
        val videoLength = entity.getVideoLength()
        YoliLog.info(TAG, "isInvalidVideo: cover is null: ${cover.isNullOrEmpty()}, videoLength = $videoLength")
        // A length of zero counts as invalid, as does a negative one.
        return cover.isNullOrEmpty() || videoLength <= 0
    }

    /**
     * The elapsed time is measured from startRequestTime and the fourth argument is always -1. For
     * example, the first report sends count "0" and the next sends "1".
     */
    private fun reportRefreshResult(result: String, exceptionCode: String? = null, message: String? = null) {
        statistics.setRefreshInfo(
            this.refreshCount.toString(),
            System.currentTimeMillis() - startRequestTime,
            action,
            -1L,
            result = result,
            errorCode = exceptionCode,
            errorMsg = message
        ).reportRefreshThree()
        this.refreshCount++
    }

}
