/*
 * Declares a routable provider for user-profile navigation. It opens a report screen for a content
 * item or comment, the privacy screen, a publisher home page, and another user's profile by
 * mediaNo. Each default body is empty, so calls through this interface alone do nothing.
 */
package com.heytap.yoli.commoninterface.userprofile.provide.connector

import android.app.Activity
import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider
import com.heytap.video.unified.biz.entity.DrareVanContentEntity
import com.heytap.yoli.component.app.service.Service

@Service(
    path = "/user/user_profile_provider"
)
interface IUserProfileServiceProvider : IProvider {

    fun go2ReportAct(
        activity: Activity,
        info: DrareVanContentEntity,
        docId: String,
        commentId: String,
        url: String
    ) {
    }

    fun jumpToUserPrivacyActivity(
        activity: Activity,
        requestCode: Int
    ) {
    }

    /**
     * All three arguments are nullable here, unlike openUserProfilePage, whose context and ids are
     * required.
     */
    fun jumpToPublisherHomeActivity(
        publisherId: String?,
        from: String?,
        pageId: String?
    ) {
    }

    /**
     * 打开用户的主页，进入
     *
     * @param context     上下文
     * @param mediaNo     进入看他人的唯一id mediaNo
     * @param mediaSource 从哪个页面进入的
     */
    fun openUserProfilePage(
        context: Context,
        mediaNo: String,
        mediaSource: String
    ) {
    }

    override fun init(context: Context) {
    }
}
