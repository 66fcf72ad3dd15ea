/*
 * Wraps two network sources for the detail list. Detail-page resource info is delivered into a
 * caller's LiveData, and the related-video feed is returned as an RxJava Single. Both backends are
 * created lazily on first use.
 */
package com.heytap.yoli.plugin.detailfeed.detaillist.repo

import androidx.lifecycle.MutableLiveData
import com.heytap.login.yoli.YoliEnvironment
import com.heytap.mid_kit.common.bean.DetailPageResourceInfo
import com.heytap.mid_kit.common.network.pb.PbFeedList
import com.heytap.mid_kit.common.network.repo.DetailPageResourceRepo
import com.heytap.mid_kit.common.network.webservices.RelativeVideoService
import com.heytap.struct.webservice.opb.BaseResult
import com.heytap.video.unified.biz.entity.DrareVanContentEntity
import io.reactivex.Single
import okhttp3.RequestBody

class DetailListRepo {

    private val relativeVideoService: RelativeVideoService by lazy {
        YoliEnvironment.getIvideoPbService().service(RelativeVideoService::class.java)
    }
    private val detailResourceRpo: DetailPageResourceRepo by lazy {
        DetailPageResourceRepo()
    }

    /**
     * Does nothing when entity is null. Otherwise the result reaches the caller only through to,
     * and needNewAd and the fixed "4" are passed on unchanged.
     */
    fun getAdInfo(entity: DrareVanContentEntity?,to: MutableLiveData<DetailPageResourceInfo>,needNewAd:Boolean){
        entity?.let {
            detailResourceRpo.getDetailPageResourceFromNet(it,to,needNewAd,"4")
        }
    }

    /**
     * The map and body go straight to the service and may be null.
     */
    fun getRelativeList(map: Map<String, String>?, body: RequestBody?): Single<BaseResult<PbFeedList.FeedsList>> {
        return relativeVideoService.getRelativeVideo(map, body)
    }


    companion object {
        const val TAG = "DetailListRepo"
    }
}
