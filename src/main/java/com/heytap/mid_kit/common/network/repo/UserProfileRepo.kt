/*
 * Fetches an author's profile and that author's video feed from the profile web service. The
 * callback methods build request parameters, send the request on the network executor, convert the
 * response there, and deliver the result or error on the main thread. The two LiveData overloads
 * wrap those callback methods: they return a holder at once and fill it later.
 * queryMediaListBySingle hands back the raw feed as an unsubscribed Single. The list path changes
 * the caller's params map in place, so the caller sees the added keys after the call.
 */
package com.heytap.mid_kit.common.network.repo

import android.annotation.SuppressLint
import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.common3.BuildFlags
import app.log4.YoliLog
import app.service.ServiceRouter
import app.video.drawer.buildVideoListResult
import com.heytap.common.ad.cavideo.CaAdParser
import com.heytap.login.yoli.YoliEnvironment
import com.heytap.mid_kit.common.network.operator.VideoMediaInfoOperator
import com.heytap.mid_kit.common.network.pb.PbFeedList
import com.heytap.mid_kit.common.network.webservices.UserProfileApiService
import com.heytap.mid_kit.common.utils.FeedsListRequestParamGenerator
import com.heytap.mid_kit.common.video_log.net.VideoLogNet
import com.heytap.struct.webservice.executor.AppExecutors
import com.heytap.struct.webservice.opb.BaseResult
import com.heytap.video.unified.biz.entity.DrareVanContentEntity
import com.heytap.yoli.commoninterface.shortvideo.utils.reportFeedAdListReceive
import com.heytap.yoli.commoninterface.userprofile.viewmodel.bean.UserProfileMediaData
import com.heytap.yoli.component.stat.ListStatBuilder
import com.heytap.yoli.component.stat.buildParams
import com.heytap.yoli.component.uniformlogin.provide.connector.IUniformLoginService
import com.heytap.yoli.unified.biz.result.UnifiedVideoListResult
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers

class UserProfileRepo {

    companion object {
        private const val TAG = "UserProfileApiRepository"

        private val adStatistics: ListStatBuilder = ListStatBuilder()

        /**
         * 在请求参数中注入abTestSid（非空时）
         */
        @JvmStatic
        private fun injectAbtestSid(businessParams: MutableMap<String, String>) {
            // The key is added only when the A/B value is non-empty; otherwise any abTestSid the
            // caller already put in the map is kept.
            val sid = VideoLogNet.getAbtValues()
            if (sid.isNotEmpty()) {
                businessParams["abTestSid"] = sid
            }
        }

        /**
         * 查询用户数据
         */
        @JvmStatic
        fun queryMediaInfo(
            mediaNo: String,
            mediaSource: String,
            success: (UserProfileMediaData) -> Unit,
            error: (Throwable) -> Unit
        ) {
            // Entries from buildParams() are added after the fixed keys, so a same-named key from
            // it replaces mediaNo, mediaSource or adLocation.
            val params = mutableMapOf<String, String>().apply {
                put("mediaNo", mediaNo)
                put("mediaSource", mediaSource)
                put("adLocation", "authorPage")
                putAll(buildParams())
            }
            YoliLog.debug(TAG, "queryMediaInfo[params:$params]")
            // The request and VideoMediaInfoOperator.map both run on the network executor; only
            // the two callbacks run on the main thread.
            YoliEnvironment.getIvideoPbService()
                .service(UserProfileApiService::class.java)
                .queryMediaInfo(params)
                .subscribeOn(Schedulers.from(AppExecutors.networkIO()))
                .map { result -> VideoMediaInfoOperator.map(result.result) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : DisposableSingleObserver<UserProfileMediaData>() {
                    override fun onSuccess(t: UserProfileMediaData) {
                        YoliLog.debug(TAG, "queryMediaInfo[success:$t]")
                        success(t)
                    }

                    override fun onError(e: Throwable) {
                        YoliLog.error(TAG, "queryMediaInfo[error:$e,mediaNo:$mediaNo,mediaSource:$mediaSource]")
                        error(e)
                    }

                })
        }

        /**
         * 查询用户视频列表
         */
        @JvmStatic
        @SuppressLint("CheckResult")
        fun queryMediaList(
            params: MutableMap<String, String>,
            needRefresh: Boolean = false,
            success: (UnifiedVideoListResult) -> Unit,
            error: (Throwable) -> Unit
        ) {
            // If no user is cached, the cookie is just "token=" with an empty value, and the
            // request is still sent.
            val tokenBuilder = StringBuilder("token=")
            ServiceRouter.getService(IUniformLoginService::class.java).getCachedUserInfo()?.let { userInfo ->
                tokenBuilder.append(userInfo.token2)
            }
            // This writes into the caller's map, like the adLocation and buildParams entries added
            // below.
            injectAbtestSid(params)

            // needFreeAd is true only when pageNum is exactly "0", so only the first page asks for
            // it; a missing pageNum compares as null and gives false.
            val caAdParser = CaAdParser(
                adNativeKey = "authorPageAdNativeKey",
                needFreeAd = TextUtils.equals(params["pageNum"], "0")
            )

            // This logs the params before adLocation and the 7001 entries are added, so the logged
            // map is not the full request.
            YoliLog.debug(TAG, "queryMediaList[params:$params]")
            params["adLocation"] = "authorPage"
            params.putAll(buildParams("7001"))
            // A fresh builder is made for each call, so the request id of one page cannot leak
            // into another page's ad report.
            val adStatistics = ListStatBuilder()
            adStatistics.setPageId("7001")
            // The outer Single only moves the request setup onto the network executor; the
            // response reaches the caller through the inner observer.
            Single.create<Boolean> {
                YoliEnvironment.getIvideoPbService()
                    .service(UserProfileApiService::class.java)
                    .queryMediaList(
                        cookie = tokenBuilder.toString(),
                        params = params,
                        body = FeedsListRequestParamGenerator.getInstance().generateRequestBody(caAdParser.getTransAdRequest(), null)
                    )
                    .map { result ->
                        adStatistics.setRequestId(result.info?.requestId)
                        // A missing fromId is passed on as an empty string. The request id is set
                        // just above, before onSuccess reads it for the ad report.
                        buildVideoListResult(result.result, result.info, params["fromId"] ?: "", caAdParser)
                    }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : DisposableSingleObserver<UnifiedVideoListResult>() {
                        override fun onSuccess(t: UnifiedVideoListResult) {
                            YoliLog.debug(TAG, "queryMediaList[success:$t]")
                            // A null ad list is replaced by an empty one, so the receive report is
                            // still sent when the page has no ads.
                            reportFeedAdListReceive(
                                t.second ?: ArrayList<DrareVanContentEntity>(),
                                adStatistics,
                                "authorPage"
                            )
                            success(t)
                        }

                        override fun onError(e: Throwable) {
                            YoliLog.error(TAG, "queryMediaList[error:$e,params:$params]")
                            error(e)
                        }
                    })
                // This fires right after the inner request is subscribed, so it means the request
                // started, not that it finished.
                it.onSuccess(true)
            }
                .subscribeOn(Schedulers.from(AppExecutors.networkIO()))
                .subscribe({
                    // The success log shows only in debug builds; the outer Single emits no real
                    // data.
                    if (BuildFlags.isDebug) YoliLog.debug(TAG, "start queryMediaList success")
                }) {
                    YoliLog.warn(TAG, "start queryMediaList fail, this should not happened, msg = ${it.message}")
                }
        }

        /**
         * Returns a cold Single: nothing is sent until it is subscribed. Unlike queryMediaList, it
         * sends no ad request body, adds no abTestSid or adLocation, and leaves params unchanged.
         */
        @JvmStatic
        fun queryMediaListBySingle(
            params: Map<String, String>
        ): Single<BaseResult<PbFeedList.FeedsList>> {
            val tokenBuilder = StringBuilder("token=")
            ServiceRouter.getService(IUniformLoginService::class.java).getCachedUserInfo()
                ?.let { userInfo ->
                    tokenBuilder.append(userInfo.token2)
                }
            YoliLog.debug(TAG, "queryMediaList[params:$params]")
            return YoliEnvironment.getIvideoPbService()
                .service(UserProfileApiService::class.java)
                .queryMediaList(
                    cookie = tokenBuilder.toString(),
                    params = params
                )
                .subscribeOn(Schedulers.from(AppExecutors.networkIO()))
                .observeOn(AndroidSchedulers.mainThread())
        }

        @JvmStatic
        fun queryMediaInfo(mediaNo: String, mediaSource: String): LiveData<UserProfileMediaData?> {
            // The holder stays unset until the response arrives. An error sets it to null, so null
            // means the query failed.
            val data = MutableLiveData<UserProfileMediaData?>()
            queryMediaInfo(
                mediaNo = mediaNo,
                mediaSource = mediaSource,
                success = { data.value = it },
                error = { data.value = null }
            )
            return data
        }

        /**
         * Same as the callback version with the results put into LiveData. A failure posts null,
         * and params is changed in place as in the callback method.
         */
        @JvmStatic
        fun queryMediaList(
            params: MutableMap<String, String>,
            needRefresh: Boolean
        ): LiveData<UnifiedVideoListResult?> {
            val data = MutableLiveData<UnifiedVideoListResult?>()
            queryMediaList(
                params = params,
                needRefresh = needRefresh,
                success = { data.value = it },
                error = { data.value = null }
            )
            return data
        }

    }

}
