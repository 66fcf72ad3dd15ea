/*
 * Declares a routable provider through which callers drive a feed ViewModel of type T without
 * knowing its class: they bind FeedArgs, observe the content list and the has-more flag, then
 * trigger refresh or load-more. Every default is a no-op or a new empty LiveData.
 */
package com.heytap.yoli.commoninterface.userprofile.provide.connector

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.alibaba.android.arouter.facade.template.IProvider
import com.heytap.video.unified.biz.entity.DrareVanContentEntity
import com.heytap.yoli.component.app.service.Service
import app.feed2.FeedArgs

@Service(
    path = "/UserProfile/feed/viewmodel"
)
interface IUserProfileFeedViewModelService<T : ViewModel> : IProvider {
    fun setParams(viewModel: T, feedArgs: FeedArgs?) {
    }

    fun getUserProfileFeedViewModelClass(): Class<out ViewModel> =
        ViewModel::class.java

    /**
     * The default builds a new MutableLiveData on each call, so values posted to one returned
     * instance are never seen through another.
     */
    fun getDataSource(viewModel: T): MutableLiveData<List<DrareVanContentEntity>> =
        MutableLiveData()

    fun hasMore(viewModel: T): MutableLiveData<Boolean> =
        MutableLiveData()

    fun onRefresh(viewModel: T) {
    }

    fun onLoadMore(viewModel: T) {
    }

    override fun init(context: Context) {
    }
}
