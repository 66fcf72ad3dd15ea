package com.heytap.yoli.plugin.detailfeed.userprofile.connectorimpl

import android.content.Context
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.heytap.yoli.commoninterface.userprofile.provide.connector.IUserProfileFragmentService
import com.heytap.yoli.component.stat.bean.SourcePageInfo
import com.heytap.yoli.plugin.detailfeed.userprofile.fragment.UserProfileFragment

/**
 * Hands out the user profile page as a fragment, for hosts that embed it.
 */
@Route(path = "/UserProfile/fragment")
class UserProfileFragmentImpl : IUserProfileFragmentService {

    override fun getUserProfileFragment(sourcePageInfo: SourcePageInfo?): Fragment =
        UserProfileFragment.getUserProfileFragment(sourcePageInfo)

    override fun init(context: Context) {
    }
}
