/*
 * Builds follow request and stat parameters from a video entity, then sends either a follow or a
 * cancel-follow through the IFollowService looked up from ServiceRouter. Which one is sent depends
 * on whether the entity already has a relation. Each call creates its own MutableLiveData and
 * hands it to the service, so the caller observes the response on the returned object. Nothing is
 * kept in the view model between calls.
 */
package com.heytap.mid_kit.common.network.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import app.service.ServiceRouter

import com.heytap.video.unified.biz.entity.UnifiedVideoArticleEntity
import com.heytap.video.unified.biz.entity.hasRelation
import com.heytap.yoli.commoninterface.follow.model.FollowRequestParam
import com.heytap.yoli.commoninterface.follow.model.FollowResponseParam
import com.heytap.yoli.commoninterface.follow.model.FollowStateParam
import com.heytap.yoli.commoninterface.follow.provide.connector.IFollowService
import com.heytap.yoli.component.stat.bean.SourcePageInfo

import java.util.HashMap

class FollowViewModel(application: Application) : AndroidViewModel(application) {
    fun followOrCancelBy(info: UnifiedVideoArticleEntity, locationNumber: Int, sourcePageInfo: SourcePageInfo):MutableLiveData<FollowResponseParam> {
        // Created fresh per call, so repeated taps each get their own result holder and never
        // share a response.
        val mFollowListener = MutableLiveData<FollowResponseParam>()
        val publisherInfo = info.publisherInfo
        val requestParam = FollowRequestParam().apply {
            mediaSource = info.videoArticle.source
            mediaId = publisherInfo.id
            fromDocid = info.articleId
            this.locationNumber = locationNumber
        }

        // Carries page and content details alongside the request; the same entity is also attached
        // as info.
        val followStateParam = FollowStateParam(sourcePageInfo).apply {
            title = info.title
            docID = info.articleId
            mediaID = publisherInfo.id
            mediaName = publisherInfo.name
            // Category and categoryCode are fixed literals here, the same for every call from this
            // method.
            category = "shortVideo"
            contentProvider = info.videoArticle.source
            categoryCode = "10001"
            this.info = info
        }
        // Stays empty and is passed unchanged to whichever service method is chosen.
        val extensionJson = HashMap<String, String>()
        // An entity that already has a relation is unfollowed; otherwise it is followed.
        if (info.hasRelation()) {
            ServiceRouter.getService(IFollowService::class.java).followCancel(
                requestParam,
                followStateParam,
                extensionJson,
                mFollowListener
            )
        } else {
            ServiceRouter.getService(IFollowService::class.java).follow(requestParam, followStateParam, extensionJson, mFollowListener)
        }
        return mFollowListener
    }
}
