/*
 * Declares a routable provider that reads and sets the user profile home page's ViewModel state
 * through plain ViewModel references. This state covers the page id, local and inner-mix flags,
 * current and root content entities, channel, follow actions and toasts. It also offers LiveData
 * for follow status, profile opening and back actions. Each method takes the ViewModel as a
 * nullable argument instead of holding it.
 */
package com.heytap.yoli.commoninterface.userprofile.provide.connector

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.alibaba.android.arouter.facade.template.IProvider
import com.heytap.video.unified.biz.entity.DrareVanContentEntity
import com.heytap.yoli.commoninterface.follow.model.FollowResponseParam
import com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean.Channel
import com.heytap.yoli.component.app.service.Service

/**
 * 用户主页  ViewModel
 */

@Service(
    path = "/UserProfile/home/viewmodel"
)
interface IUserProfileHomeViewModelService : IProvider {
    fun getUserProfileHomeViewModelClass(): Class<out ViewModel> =
        ViewModel::class.java

    /**
     * The follow call carries the content entity, an origin string, the page id and an optional
     * monitoring map; the default ignores all of them.
     */
    fun follow(
        viewModel: ViewModel?,
        info: DrareVanContentEntity,
        followFrom: String?,
        pageId: String?,
        monitorParam: Map<String, String>?
    ) {
    }

    fun setSPageId(viewModel: ViewModel?, spageId: String?) {
    }

    /**
     * Without an implementation the page id always reads "-1" and never reflects setSPageId, since
     * the default setter stores nothing.
     */
    fun getSPageId(viewModel: ViewModel?): String = "-1"

    fun setFromLocal(viewModel: ViewModel?, isLocal: Boolean) {
    }

    fun isFromLocal(viewModel: ViewModel?): Boolean = false

    fun setInnerMix(
        viewModel: ViewModel?,
        isInnerMix: Boolean
    ) {
    }

    fun reportLeaveProfile(viewModel: ViewModel?) {
    }

    fun getFollowStatus(viewModel: ViewModel?): MutableLiveData<FollowResponseParam> =
        MutableLiveData()

    fun setCurrentData(
        viewModel: ViewModel?,
        data: DrareVanContentEntity
    ) {
    }

    fun setChannel(viewModel: ViewModel?, channel: Channel?) {
    }

    fun setRootVideoInfo(
        viewModel: ViewModel?,
        rootVideoInfo: DrareVanContentEntity?
    ) {
    }

    fun setEnableOpenUserProfile(
        viewModel: ViewModel?,
        enable: Boolean
    ) {
    }

    /**
     * LiveData getters return a fresh empty instance on each call by default, so observers receive
     * values only when an implementation returns a shared one.
     */
    fun getCanOpenUserProfile(viewModel: ViewModel?): MutableLiveData<Boolean> =
        MutableLiveData()

    fun getOnBackAction(viewModel: ViewModel?): MutableLiveData<Boolean> =
        MutableLiveData()

    fun setFollowToast(
        viewModel: ViewModel?,
        followToast: Boolean
    ) {
    }

    fun getFollowToast(viewModel: ViewModel?): Boolean = false

    override fun init(context: Context) {
    }
}
