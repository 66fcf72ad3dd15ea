/*
 * Video list view model for an author's page. It loads feeds through UserProfileRepo and keeps the
 * paging cursor in a FeedArgs that callers supply with setMap. loadInner adds the ad location and
 * default parameters to each request. parseResponseModel builds the entities and writes the
 * cursor, prompt, offset and hasMore back into that FeedArgs. parseHasMore and parseOffset then
 * read those values back. If no FeedArgs is set, nothing is recorded, hasMore reads as true and
 * offset as 0.
 */
package com.heytap.yoli.followdynamic.viewmodel

import android.app.Application
import com.heytap.mid_kit.common.network.pb.PbFeedList
import com.heytap.mid_kit.common.network.repo.UserProfileRepo
import com.heytap.struct.webservice.opb.BaseResult
import com.heytap.video.unified.biz.entity.DrareVanContentEntity
import com.heytap.video.unified.biz.entity.UnifiedVideoArticleEntity
import com.heytap.yoli.commoninterface.shortvideo.utils.reportFeedAdListReceive
import com.heytap.yoli.component.stat.ListStatBuilder
import com.heytap.yoli.component.stat.defaultParams
import com.heytap.yoli.datalist.videolist.model.AbsVideoListViewModel
import app.feed2.FeedArgs
import app.video.drawer.buildVideoListResult
import io.reactivex.Single
import app.log4.YoliLog

class UserMediaViewModel(app: Application) :
    AbsVideoListViewModel<BaseResult<PbFeedList.FeedsList>, List<DrareVanContentEntity>>(app) {
    private var map: FeedArgs? = null

    private val statTracker = ListStatBuilder()

    /**
     * Outcome code: "1" means success with a non-empty mDataMode, "2" means success but empty, and
     * "0" means failure, which also records the error code and message.
     */
    override fun getRefreshResult() =
        if (mResponse.first.isSuccessful) {
            if (mDataMode.isNotEmpty()) {
                "1"
            } else {
                "2"
            }
        } else {
            mErrorCode = mResponse.first.ret.toString()
            mErrorWhat = mResponse.first.msg
            "0"
        }

    override fun loadInner(param: MutableMap<String, String>): Single<BaseResult<PbFeedList.FeedsList>> {
        statTracker.prepare()
        // The caller's map is changed in place. defaultParams() is added afterwards, so a default
        // entry with the same key would replace "adLocation".
        param["adLocation"] = "authorPage"
        param.putAll(defaultParams())
        return UserProfileRepo.queryMediaListBySingle(param)
    }

    /**
     * 加载失败时记录错误日志
     */
    override fun onError(e: Throwable?) {
        super.onError(e)
        YoliLog.info(TAG, "onError, e:%s", e)
    }

    override fun parseHasMore(results: List<DrareVanContentEntity>?): Boolean {
        // A missing FeedArgs counts as more data being available.
        return map?.getHasMore() ?: true
    }

    override fun parseOffset(results: List<DrareVanContentEntity>?): Int {
        return map?.offset ?: 0
    }

    override fun parseResponseModel(response: BaseResult<PbFeedList.FeedsList>): List<DrareVanContentEntity> {
        // On failure, the error is logged and an empty list is returned. The FeedArgs is left
        // untouched in that branch.
        return (if (response.first.isSuccessful) {
            response.second.let {
                buildVideoListResult(it, response.first)
            }.second.orEmpty().apply {
                if (this.isNotEmpty()) {
                    // Pages without an UnifiedVideoArticleEntity leave the cursor as it is;
                    // otherwise the paging cursor comes from the newest such item.
                    this.lastOrNull {
                        it is UnifiedVideoArticleEntity
                    }?.let {
                        it as UnifiedVideoArticleEntity
                        map?.apply {
                            setBeHotTime(it.videoArticle.beHotTime)
                            // Writes back the current page number, or 1 when it is unset. The page
                            // number is not advanced here.
                            map?.setPageNum(map?.pageNum ?: 1)
                            setLastDocid(it.getItemID())
                            setLastPublishTime(it.videoArticle.publishTime.toString())
                        }
                    }
                }
                // Runs for every successful page, even an empty one. An empty page sets hasMore to
                // false, which parseHasMore then returns.
                map?.setPrompt(response.second.prompt)
                map?.setOffset(response.second.offset)
                map?.setHasMore(this.isNotEmpty())
            }
        } else {
            YoliLog.error(TAG, "ret:%s,msg:%s", response.first.ret, response.first.msg)
            arrayListOf()
        })
    }


    override fun parseVideoList(entityList: List<DrareVanContentEntity>): List<DrareVanContentEntity> {
        //记录刷新请求信息并上报广告列表接收
        statTracker.setRefreshTimeValue(entityList.first().reportInfo.requestId, mRefreshCount)
        // Uses the same "authorPage" location that loadInner sends as adLocation.
        reportFeedAdListReceive(entityList, statTracker, "authorPage")
        return entityList
    }

    fun getMap(): FeedArgs? = map

    fun setMap(map: FeedArgs) {
        this.map = map
    }

    companion object {
        const val TAG = "UserMediaViewModel"
    }
}
