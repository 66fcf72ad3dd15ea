/*
 * Copies one protobuf media-info entry into a UserProfileMediaData bean field by field, exposed as
 * a static method for Java callers.
 */
package com.heytap.mid_kit.common.network.operator

import com.heytap.mid_kit.common.network.pb.PbVideoMediaInfoList
import com.heytap.yoli.commoninterface.userprofile.viewmodel.bean.UserProfileMediaData

class VideoMediaInfoOperator {

    companion object {

        @JvmStatic
        fun map(result: PbVideoMediaInfoList.VideoMediaInfo): UserProfileMediaData {
            return UserProfileMediaData().apply {
                id = result.mediaId
                name = result.name
                url = result.image
                desc = result.summary
                // followers is widened to Long to match fansCount.
                fansCount = result.followers.toLong()
                playCount = result.views
                source = result.mediaSource
                // The boolean follow flag becomes an int: true maps to 1, false to 0.
                followSwitch = if (result.followStatus) 1 else 0
                relationType = result.relationType
                hiddenContentSource = result.hiddenContentSource
            }
        }
    }
}
