package com.heytap.yoli.plugin.detailfeed.userprofile.connectorimpl

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.feed2.FeedArgs
import com.alibaba.android.arouter.facade.annotation.Route
import com.heytap.video.unified.biz.entity.DrareVanContentEntity
import com.heytap.yoli.commoninterface.userprofile.provide.connector.IUserProfileFeedViewModelService
import com.heytap.yoli.plugin.detailfeed.userprofile.viewmodel.UserProfileFeedViewModel

/**
 * Gives other modules the view model of a publisher's video list: they create it from
 * [getUserProfileFeedViewModelClass] and drive it through the calls below.
 */
@Route(path = "/UserProfile/feed/viewmodel")
class UserProfileFeedViewModelImpl : IUserProfileFeedViewModelService<UserProfileFeedViewModel> {

    override fun setParams(viewModel: UserProfileFeedViewModel, feedArgs: FeedArgs?) {
        viewModel.params = feedArgs
    }

    override fun getUserProfileFeedViewModelClass(): Class<out ViewModel> =
        UserProfileFeedViewModel::class.java

    override fun getDataSource(viewModel: UserProfileFeedViewModel): MutableLiveData<List<DrareVanContentEntity>> =
        viewModel.dataSource

    override fun hasMore(viewModel: UserProfileFeedViewModel): MutableLiveData<Boolean> =
        viewModel.hasMore

    override fun onRefresh(viewModel: UserProfileFeedViewModel) {
        viewModel.onRefresh()
    }

    override fun onLoadMore(viewModel: UserProfileFeedViewModel) {
        viewModel.onLoadMore()
    }

    override fun init(context: Context) {
    }
}
