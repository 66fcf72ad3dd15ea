/*
 * Declares a routable provider with one utility, putVideoId, which takes a content entity and a
 * boolean isVideoId; the default does nothing.
 */
package com.heytap.yoli.commoninterface.userprofile.provide.connector

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider
import com.heytap.video.unified.biz.entity.DrareVanContentEntity
import com.heytap.yoli.component.app.service.Service

@Service(
    path = "/UserProfile/utils"
)
interface IUserProfileUtilsService : IProvider {

    fun putVideoId(
        info: DrareVanContentEntity,
        isVideoId: Boolean
    ) {
    }

    override fun init(context: Context) {
    }
}
