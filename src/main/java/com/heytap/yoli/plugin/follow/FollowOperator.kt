package com.heytap.yoli.plugin.follow

import com.heytap.mid_kit.common.network.pb.PbPageQueryResult
import com.heytap.yoli.plugin.follow.model.FollowModel

/**
 * Converts a protobuf page result into the FollowModel used by the follow list.
 */
class FollowOperator {
    companion object {

        fun parseFollowList(pageQueryResult: PbPageQueryResult.PageQueryResult): FollowModel {
            val followModel = FollowModel()
            // Success is always set here. This path only handles a received result, so failures
            // must be reported elsewhere.
            followModel.setSuccess(true)
            followModel.setHasMore(pageQueryResult.hasMore)
            followModel.setOffset(pageQueryResult.offset)
            followModel.setCurrentCount(pageQueryResult.currentCount)
            val pbPublisherList = pageQueryResult.dataList
            for (publisher in pbPublisherList) {
                val modelPublisher = FollowModel.Publisher()
                modelPublisher.setMediaId(publisher.mediaId)
                modelPublisher.setName(publisher.name)
                modelPublisher.setImage(publisher.image)
                modelPublisher.setSummary(publisher.summary)
                modelPublisher.setVerify(publisher.verify)
                modelPublisher.setVideos(publisher.videos)
                modelPublisher.setFollowers(publisher.followers)
                modelPublisher.setViews(publisher.views)
                modelPublisher.setShares(publisher.shares)
                modelPublisher.setFollowStatus(publisher.followStatus)
                modelPublisher.setOff(publisher.off)
                modelPublisher.setLikeCnt(publisher.likeCnt)
                modelPublisher.setUserVerify(publisher.userVerify)
                modelPublisher.setRelationType(publisher.relationType)
                modelPublisher.setMediaSource(publisher.mediaSource)
                // A null media source status is stored as an empty string so the model never holds
                // null for it.
                modelPublisher.setMediaSourceStatus(publisher.mediaSourceStatus ?: "")
                // Items are appended to the model's own list in server order. That order is the
                // display order, since the adapter adds them as given.
                followModel.getPublisherList().add(modelPublisher)
            }
            return followModel
        }
    }
}
