/*
 * Supplies an author's works by reusing the user-profile feed view model, reached through
 * ServiceRouter. The constructor does all the wiring: it gets the view model scoped to the
 * fragment, observes its data source, passes the profile bundle as FeedArgs and seeds hasMore with
 * true. load() triggers a refresh, and the results arrive in onDataReceived, which filters them
 * and forwards them to the receiver. hasNoMoreData() reads the view model's hasMore flag.
 */
package com.heytap.yoli.plugin.detailfeed.immersedhorizontal.viewmodel.dataprovider

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel

import com.heytap.struct.vm.HeytapViewModelProviders
import com.heytap.video.unified.biz.entity.DrareVanContentEntity
import com.heytap.yoli.commoninterface.userprofile.provide.connector.IUserProfileFeedViewModelService
import com.heytap.yoli.component.constants.StyleServerType

import app.feed2.FeedArgs
import app.service.ServiceRouter

class PlaybackImmersedAuthorWorksVideosProvider constructor(fragment: Fragment,
                                                            authorWorksVideo: DrareVanContentEntity?,
                                                            receiver: IVideosReceiver<DrareVanContentEntity>?,
                                                            profileBundle: Bundle): IVideosRequester<DrareVanContentEntity>(authorWorksVideo, receiver) {
    private val viewModelService: IUserProfileFeedViewModelService<ViewModel>
    private val viewModel: ViewModel

    init{
        viewModelService = ServiceRouter.getService(IUserProfileFeedViewModelService::class.java) as IUserProfileFeedViewModelService<ViewModel>
        viewModel = HeytapViewModelProviders.of(fragment).get(viewModelService.getUserProfileFeedViewModelClass())
        // The fragment is the lifecycle owner, so delivery to this observer stops once the
        // fragment is destroyed.
        viewModelService.getDataSource(viewModel).observe(fragment, Observer { entityList -> onDataReceived(entityList) })
        viewModelService.setParams(viewModel, FeedArgs(profileBundle))
        // Seeding the flag makes hasNoMoreData() return false before the first load completes.
        viewModelService.hasMore(viewModel).value = true
    }

    private fun onDataReceived(videoInfos: List<DrareVanContentEntity>) {
        val validVideos: MutableList<DrareVanContentEntity> = ArrayList()
        for (videoInfo in videoInfos) {
            // Only plain videos and big-image video ads are kept; for example, five items with two
            // of other styles give three. Each kept item is linked back to the entrance video.
            if ((videoInfo.styleType == StyleServerType.VIDEO.type) || (videoInfo.styleType == StyleServerType.AD_VIDEO_BIG_IMAGE.type)) {
                videoInfo.prevVideoInfo = entranceVideoInfo
                validVideos.add(videoInfo)
            }
        }
        // isEnd is always false here, and an empty list is still delivered when nothing passes the
        // filter.
        videoReceiver?.onVideosRequestComplete(validVideos, false)
    }

    override fun load() {
        super.load()
        viewModelService.onRefresh(viewModel)
    }

    override fun hasNoMoreData(): Boolean {
        // The !! throws if the flag holds null; init sets it to true, so it starts out non-null.
        return !(viewModelService.hasMore(viewModel).value!!)
    }
}
