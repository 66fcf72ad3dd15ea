/*
 * Wraps the comment web service in three asynchronous calls: fetch a page of comments for a video
 * time range, publish one comment, and report one. Each call subscribes on the io scheduler, turns
 * the server envelope's ret code into a result (0 means success) and hands the value or the error
 * to the caller's BiConsumer. The returned Disposable lets the caller cancel.
 */
package com.heytap.yoli.danmu.repo

import com.heytap.yoli.danmu.bean.DanMu
import com.heytap.yoli.danmu.bean.DanMuPublishParam
import com.heytap.yoli.danmu.bean.DanMuPublishResponse
import com.heytap.yoli.danmu.bean.DanMuReportParam
import com.heytap.yoli.danmu.domain.DanMuDomains
import com.heytap.yoli.danmu.webservice.IDanMuService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiConsumer
import io.reactivex.schedulers.Schedulers

class DanMuRepo {
    private val service: IDanMuService =
        DanMuDomains.service.service(IDanMuService::class.java)

    fun getService(): IDanMuService {
        return service
    }

    /**
     * The callback is not moved to the main thread, unlike the other two calls, so it runs off the
     * UI thread.
     */
    fun getDanMuList(
        virtualSid: String,
        videoSource: Int,
        source: String,
        pageNumber: Int,
        timeBegin: Long,
        timeEnd: Long,
        duration: Long,
        onCallBack: BiConsumer<List<DanMu>, Throwable>
    ): Disposable {
        return service.getDanMuList(
            virtualSid,
            videoSource,
            source,
            pageNumber,
            timeBegin,
            timeEnd,
            duration
        ).map { it ->
            val result = it.result

            // 数据转换
            if (it.ret != 0 || result.isNullOrEmpty()) {
                // A non-zero ret, a null result or an empty list all yield an empty list rather
                // than an error.
                emptyList()
            } else result.map {
                DanMu(
                    id = it.danmuId,
                    text = it.content.trim(),
                    timestampMs = it.playTime,
                    styleName = if (it.self) "LocalAddedStyle" else "DefaultStyle"
                )
            }
        }.subscribeOn(Schedulers.io())
            .subscribe(onCallBack)
    }

    fun publishDanMu(
        param: DanMuPublishParam,
        onCallBack: BiConsumer<DanMuPublishResponse, Throwable>
    ): Disposable {
        // Leading and trailing whitespace is removed from the content before it is sent.
        return service.publishDanMu(param.copy(content = param.content.trim()))
            .map { resultData ->
                // 业务层返回的状态码
                if (resultData.ret == 0) {
                    // Sets success on the server's own object, which is then passed on.
                    resultData.result.success = true
                    resultData.result
                } else {
                    // A non-zero ret is reported as a fresh failed response, not through the
                    // Throwable.
                    DanMuPublishResponse("", false)
                }
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(onCallBack)
    }

    fun reportDanMu(
        param: DanMuReportParam,
        onCallBack: BiConsumer<Boolean, Throwable>
    ): Disposable {
        // True only when ret is 0.
        return service.reportDanMu(param)
            .map { resultData ->

                // 业务层返回的状态码
                resultData.ret == 0
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(onCallBack)
    }


}
