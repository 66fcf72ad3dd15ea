/*
 * Turns a protobuf page-query result into a FollowModel for the follow list. It marks the model
 * successful, copies the paging fields, and maps each data entry to a Publisher field by field.
 */
package com.heytap.yoli.plugin.follow

import com.heytap.mid_kit.common.network.pb.PbPageQueryResult
import com.heytap.yoli.plugin.follow.model.FollowModel

class FollowOperator {
    companion object {

        fun parseFollowList(pageQueryResult: PbPageQueryResult.PageQueryResult): FollowModel {
            val followModel = FollowModel()
            // This path always sets success; the activity treats a false value as a failed load.
            followModel.success = true
            followModel.hasMore = pageQueryResult.hasMore
            followModel.offset = pageQueryResult.offset
            followModel.currentCount = pageQueryResult.currentCount
            val pbPublisherList = pageQueryResult.dataList
            // Entries keep the server's order. An empty dataList yields an empty publisherList,
            // but hasMore and offset are still copied.
            for (publisher in pbPublisherList) {
                val modelPublisher = FollowModel.Publisher()
                modelPublisher.mediaId = publisher.mediaId
                modelPublisher.name = publisher.name
                modelPublisher.image = publisher.image
                modelPublisher.summary = publisher.summary
                modelPublisher.verify = publisher.verify
                modelPublisher.videos = publisher.videos
                modelPublisher.followers = publisher.followers
                modelPublisher.views = publisher.views
                modelPublisher.shares = publisher.shares
                modelPublisher.followStatus = publisher.followStatus
                modelPublisher.off = publisher.off
                modelPublisher.likeCnt = publisher.likeCnt
                modelPublisher.userVerify = publisher.userVerify
                modelPublisher.relationType = publisher.relationType
                modelPublisher.mediaSource = publisher.mediaSource
                // Only this field is null-checked: a null status becomes an empty string, and
                // every other field is copied unchanged.
                modelPublisher.mediaSourceStatus = publisher.mediaSourceStatus ?: ""
                followModel.publisherList.add(modelPublisher)
            }
            return followModel
        }
    }
}
