/*
 * Fetches one video's details by doc id and source, and hands them to a caller-supplied callback
 * on the main thread. The request parameters are built as a map, sent through the lazily created
 * service, and subscribed on the network IO executor. A successful response is converted to a
 * feeds entity and delivered as (entity, true). An unsuccessful response or a stream error is
 * delivered as (null, false).
 */
package com.heytap.mid_kit.common.network.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import app.video.drawer.toFeedsContentEntity
import com.heytap.login.yoli.YoliEnvironment
import com.heytap.mid_kit.common.network.webservices.RelativeVideoService
import com.heytap.mid_kit.common.player.PlayerConfig
import com.heytap.struct.webservice.executor.AppExecutors
import com.heytap.video.unified.biz.entity.DrareVanContentEntity
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.atomic.AtomicReference

class VarietyViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Created on first use, so no service is resolved until a video is actually requested.
     */
    private val videoService: RelativeVideoService by lazy {
        YoliEnvironment.getIvideoPbService().service(RelativeVideoService::class.java)
    }

    private fun getVideoInfo(
        docId: String,
        source: String,
        function: (info: DrareVanContentEntity?, result: Boolean) -> Unit,
    ) {
        // The callback is held strongly by the request, so the result is always delivered to
        // the listener.
        val refFunction = AtomicReference(function)
        val map = LinkedHashMap<String, String>()
        map["source"] = source
        map["docid"] = docId
        map["f"] = "pb"
        // The codec parameter is added only when PlayerConfig reports H.264; otherwise the key is
        // absent.
        if (PlayerConfig.isH264()) {
            map["ocodectype"] = "h264"
        }
        videoService.getVideoInfo(map).map { result ->
            if (result.first.isSuccessful && result.second != null) {
                AppExecutors.runOnMainThread {
                    val data = result.second!!.toFeedsContentEntity()
                    refFunction.get()?.invoke(data, true)
                }
            } else {
                AppExecutors.runOnMainThread {
                    refFunction.get()?.invoke(null, false)
                }
            }
            // The stream carries only Unit because results reach the caller through the callback.
            Unit
        }.subscribeOn(Schedulers.from(AppExecutors.networkIO()))
            .subscribe({}, {
                AppExecutors.runOnMainThread {
                    refFunction.get()?.invoke(null, false)
                }
            })

    }

    fun loadVideoInfo(
        docId: String,
        source: String,
        callback: (info: DrareVanContentEntity?, result: Boolean) -> Unit,
    ) {
        getVideoInfo(docId, source, callback)
    }
}
