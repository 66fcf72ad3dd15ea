package com.heytap.yoli.plugin.detailfeed.userprofile.connectorimpl

import android.app.Activity
import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.heytap.video.unified.biz.entity.DrareVanContentEntity
import com.heytap.yoli.commoninterface.userprofile.provide.connector.IUserProfileServiceProvider
import com.heytap.yoli.component.stat.bean.SourcePageInfo
import com.heytap.yoli.plugin.detailfeed.userprofile.ui.ReportActivity

/**
 * Opens the pages of the user profile module: the report page, the privacy page and a
 * publisher's home page (which reads "publisher_id", "mediaSource" and "source_pageinfo").
 */
@Route(path = "/user/user_profile_provider")
class UserProfileServiceProviderImpl : IUserProfileServiceProvider {

    override fun go2ReportAct(
        activity: Activity,
        info: DrareVanContentEntity,
        docId: String,
        commentId: String,
        url: String
    ) {
        ReportActivity.go2ReportAct(activity, info, docId, commentId, url)
    }

    override fun jumpToUserPrivacyActivity(activity: Activity, requestCode: Int) {
        // The request code also tells the page which statement it shows.
        ARouter.getInstance().build(PATH_USER_PRIVACY).withInt(KEY_TYPE, requestCode).navigation(activity, requestCode)
    }

    override fun jumpToPublisherHomeActivity(publisherId: String?, from: String?, pageId: String?) {
        // Callers pass the publisher's media source as "from"; the calling page becomes the source
        // page of the profile's statistics.
        ARouter.getInstance().build(PATH_PUBLISHER_HOME)
            .withString(KEY_PUBLISHER_ID, publisherId)
            .withString(KEY_MEDIA_SOURCE, from)
            .withSerializable(KEY_SOURCE_PAGE_INFO, SourcePageInfo(pageId, publisherId, pageId, ""))
            .navigation()
    }

    override fun openUserProfilePage(context: Context, mediaNo: String, mediaSource: String) {
        ARouter.getInstance().build(PATH_PUBLISHER_HOME)
            .withString(KEY_PUBLISHER_ID, mediaNo)
            .withString(KEY_MEDIA_SOURCE, mediaSource)
            .navigation(context)
    }

    override fun init(context: Context) {
    }

    private companion object {
        const val PATH_USER_PRIVACY = "/yoliUserProfile/user_privacy"
        const val PATH_PUBLISHER_HOME = "/yoliUserProfile/publisher_home"
        const val KEY_PUBLISHER_ID = "publisher_id"
        const val KEY_MEDIA_SOURCE = "mediaSource"
        const val KEY_SOURCE_PAGE_INFO = "source_pageinfo"
        const val KEY_TYPE = "type"
    }
}
