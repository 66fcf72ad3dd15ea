package com.heytap.yoli.plugin.detailfeed.userprofile.connectorimpl

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.heytap.video.unified.biz.entity.DrareVanContentEntity
import com.heytap.yoli.commoninterface.userprofile.provide.connector.IUserProfileUtilsService
import com.heytap.yoli.plugin.detailfeed.userprofile.utils.UserProfileVideoHistory

/**
 * Lets other modules record a watched video in the profile's watch history.
 */
@Route(path = "/UserProfile/utils")
class UserProfileUtilsServiceImpl : IUserProfileUtilsService {

    override fun putVideoId(info: DrareVanContentEntity, isVideoId: Boolean) {
        UserProfileVideoHistory.putVideoId(info, isVideoId)
    }

    override fun init(context: Context) {
    }
}
