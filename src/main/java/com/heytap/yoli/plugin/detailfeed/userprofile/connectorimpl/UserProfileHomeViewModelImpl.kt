package com.heytap.yoli.plugin.detailfeed.userprofile.connectorimpl

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.alibaba.android.arouter.facade.annotation.Route
import com.heytap.video.unified.biz.entity.DrareVanContentEntity
import com.heytap.yoli.commoninterface.follow.model.FollowResponseParam
import com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean.Channel
import com.heytap.yoli.commoninterface.userprofile.provide.connector.IUserProfileHomeViewModelService
import com.heytap.yoli.plugin.detailfeed.userprofile.viewmodel.UserProfileHomeViewModel

/**
 * Lets other modules (the detail feed that slides into a publisher's page) read and drive the
 * user profile's home view model. Every call tolerates a view model that is null or of another
 * class: setters do nothing and getters give the interface's defaults.
 */
@Route(path = "/UserProfile/home/viewmodel")
class UserProfileHomeViewModelImpl : IUserProfileHomeViewModelService {

    private fun ViewModel?.home(): UserProfileHomeViewModel? = this as? UserProfileHomeViewModel

    override fun getUserProfileHomeViewModelClass(): Class<out ViewModel> =
        UserProfileHomeViewModel::class.java

    override fun follow(
        viewModel: ViewModel?,
        info: DrareVanContentEntity,
        followFrom: String?,
        pageId: String?,
        monitorParam: Map<String, String>?
    ) {
        viewModel.home()?.follow(info, pageId, followFrom, monitorParam)
    }

    override fun setSPageId(viewModel: ViewModel?, spageId: String?) {
        viewModel.home()?.sPageId = spageId ?: DEFAULT_SPAGE_ID
    }

    override fun getSPageId(viewModel: ViewModel?): String =
        viewModel.home()?.sPageId ?: super.getSPageId(viewModel)

    override fun setFromLocal(viewModel: ViewModel?, isLocal: Boolean) {
        viewModel.home()?.isFromLocal = isLocal
    }

    override fun isFromLocal(viewModel: ViewModel?): Boolean = viewModel.home()?.isFromLocal ?: false

    override fun setInnerMix(viewModel: ViewModel?, isInnerMix: Boolean) {
        viewModel.home()?.isInnerMix = isInnerMix
    }

    override fun reportLeaveProfile(viewModel: ViewModel?) {
        viewModel.home()?.reportLeaveProfile()
    }

    override fun getFollowStatus(viewModel: ViewModel?): MutableLiveData<FollowResponseParam> =
        viewModel.home()?.followStatus ?: super.getFollowStatus(viewModel)

    override fun setCurrentData(viewModel: ViewModel?, data: DrareVanContentEntity) {
        viewModel.home()?.setCurrentData(data)
    }

    override fun setChannel(viewModel: ViewModel?, channel: Channel?) {
        viewModel.home()?.channel = channel
    }

    override fun setRootVideoInfo(viewModel: ViewModel?, rootVideoInfo: DrareVanContentEntity?) {
        viewModel.home()?.rootVideoInfo = rootVideoInfo
    }

    override fun setEnableOpenUserProfile(viewModel: ViewModel?, enable: Boolean) {
        viewModel.home()?.enableOpenUserProfile = enable
    }

    override fun getCanOpenUserProfile(viewModel: ViewModel?): MutableLiveData<Boolean> =
        viewModel.home()?.canOpenUserProfile ?: super.getCanOpenUserProfile(viewModel)

    override fun getOnBackAction(viewModel: ViewModel?): MutableLiveData<Boolean> =
        viewModel.home()?.onBackAction ?: super.getOnBackAction(viewModel)

    override fun setFollowToast(viewModel: ViewModel?, followToast: Boolean) {
        viewModel.home()?.isFollowToast = followToast
    }

    override fun getFollowToast(viewModel: ViewModel?): Boolean = viewModel.home()?.isFollowToast ?: false

    override fun init(context: Context) {
    }

    private companion object {
        // The page id the profile starts with when nothing else is known.
        const val DEFAULT_SPAGE_ID = "2001"
    }
}
