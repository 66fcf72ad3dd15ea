/*
 * Declares a routable provider that supplies the user profile page as a Fragment for optional
 * source-page info; the default returns a new blank Fragment and init does nothing.
 */
package com.heytap.yoli.commoninterface.userprofile.provide.connector

import android.content.Context
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.template.IProvider
import com.heytap.yoli.component.app.service.Service
import com.heytap.yoli.component.stat.bean.SourcePageInfo

@Service(
    path = "/UserProfile/fragment"
)
interface IUserProfileFragmentService : IProvider {
    fun getUserProfileFragment(sourcePageInfo: SourcePageInfo?): Fragment =
        Fragment()

    override fun init(context: Context) {
    }
}
