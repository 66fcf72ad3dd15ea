/*
 * Follow-channel version of the feed repo that ties its cache to the logged-in user. persist
 * records the current uid when a response is saved, and getDataFromDao compares that stored uid
 * with the current one before it reads the table.
 */
package com.heytap.mid_kit.common.network.repo

import app.pref.PrefsHelper
import app.service.ServiceRouter
import com.heytap.struct.webservice.opb.BaseResult
import com.heytap.video.pb.list.PbVideoPageList
import com.heytap.video.unified.biz.viewmodel.db.UnifiedShortVideoPageListDbEntity
import com.heytap.yoli.component.uniformlogin.provide.connector.IUniformLoginService
import com.heytap.yoli.unified.network.repo.QueryParam
import io.reactivex.Single

class FollowFeedsListRepo : FeedsListRepo2() {

    // Cached follow feeds are only used for the user they were stored for
    override fun getDataFromDao(param: QueryParam?): Single<UnifiedShortVideoPageListDbEntity> {
        return if (PrefsHelper.getFollowChannelUserId() != ServiceRouter.getService(IUniformLoginService::class.java).getUid()) {
            Single.just(UnifiedShortVideoPageListDbEntity())
        } else {
            super.getDataFromDao(param)
        }
    }

    override fun persist(data: BaseResult<PbVideoPageList.VideoPageListV3>, param: QueryParam?) {
        // The uid is saved whenever the response has a result, even for load-more requests that
        // super.persist then skips without writing.
        data.result?.let {
            PrefsHelper.saveFollowChannelUserId(ServiceRouter.getService(IUniformLoginService::class.java).getUid())
        }
        super.persist(data, param)
    }
}
