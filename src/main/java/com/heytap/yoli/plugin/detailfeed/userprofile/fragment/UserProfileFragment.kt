/*
 * Hosts a user profile screen inside a bare FrameLayout, reusing one UserProfileHomeView and one
 * UserProfileAdvertView that are built in onCreate and re-attached each time the fragment's view
 * is created. State comes from UserProfileHomeViewModel, scoped to the activity, whose LiveData
 * decide which view is visible, the header's follow state and the tab list. The isRequestMediaInfo
 * flag records whether media info has arrived since the last detail-feed item, and it gates the
 * reqMediaInfo calls from onViewCreated, onResume and the network observer. The current item and
 * channel survive recreation through the saved-state bundle and are read back in onCreate, before
 * the views are built.
 */
package com.heytap.yoli.plugin.detailfeed.userprofile.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.log4.YoliLog
import app.service.ServiceRouter
import com.heytap.common.ad.market.MarketDownloadManager
import com.heytap.common.livedatabus.LiveDataBus
import com.heytap.common.utils.NetworkObserver
import com.heytap.common.utils.toast.ToastUtils
import com.heytap.struct.vm.HeytapViewModelProviders
import com.heytap.yoli.commoninterface.follow.model.FollowResponseParam
import com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean.Channel
import com.heytap.yoli.commoninterface.userprofile.viewmodel.bean.UserProfileMediaData
import com.heytap.yoli.component.app.BaseFragment
import com.heytap.yoli.component.stat.bean.SourcePageInfo
import com.heytap.yoli.component.uniformlogin.provide.connector.IUniformLoginService
import com.heytap.yoli.component.utils.ClickThrottle
import com.heytap.yoli.plugin.detailfeed.userprofile.stat.UserProfileModelStat
import com.heytap.yoli.plugin.detailfeed.userprofile.viewmodel.UserProfileHomeViewModel
import com.heytap.yoli.plugin.detailfeed.userprofile.widget.UserProfileAdvertView
import com.heytap.yoli.plugin.detailfeed.userprofile.widget.UserProfileHomeView
import constants3.EventKeys

/**
 * 个人中心主页
 */
class UserProfileFragment : BaseFragment() {
    /**
     * Registered in onResume and removed in onPause, so it only fires while the fragment is
     * resumed; on a network change it re-requests media info if connected and none has arrived for
     * the current item.
     */
    private val netObserver = NetworkObserver.INetworkObserver { _, _, _, _ ->
        if (NetworkObserver.NetworkCacheUtils.isNetworkConnected() && !isRequestMediaInfo) {
            mHomeViewModel.reqMediaInfo()
        }
    }
    private var mVideoView: UserProfileHomeView? = null
    private var mAdvertView: UserProfileAdvertView? = null
    /**
     * Set true when dataLiveData delivers and false when a new detail-feed item arrives; while it
     * is false, a resume or reconnect triggers another request.
     */
    private var isRequestMediaInfo: Boolean = false
    /**
     * Current profile item, taken from the detail feed, from dataLiveData or from saved state;
     * follow clicks and follow events act on it, and onSaveInstanceState writes it out.
     */
    private var data :UserProfileMediaData? = null
    //统计使用
    private var sourcePageInfo : SourcePageInfo? = null

    /**
     * The two views outlive the fragment's view, so each is first detached from any previous
     * parent, because addView fails on a view that still has one. The video view always fills the
     * container, and the advert view is stacked over it only in inner-mix mode.
     */
    private fun initViewListener(group: ViewGroup) {
        ClickThrottle.resetLastClickTime()
        group.removeAllViews()
        (mVideoView?.parent as? ViewGroup)?.removeView(mVideoView)
        (mAdvertView?.parent as? ViewGroup)?.removeView(mAdvertView)
        val params = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        mVideoView?.let { profileHomeView ->
            profileHomeView.attachLifecycleOwner(this)
            // Only the video view reports leaving the profile before signalling back; the advert
            // view's back action just signals.
            profileHomeView.onBackAction {
                mHomeViewModel.reportLeaveProfile()
                mHomeViewModel.onBackAction.value = true
            }
            profileHomeView.headerView.setFollowClickListener {
                onFollowClick()
            }

            profileHomeView.pageView.setEnableOverride(!mHomeViewModel.isInnerMix)
        }

        group.addView(mVideoView, params)

        if (mHomeViewModel.isInnerMix) {
            mAdvertView?.let {
                it.attachLifecycleOwner(this)
                it.onBackAction {
                    mHomeViewModel.onBackAction.value = true
                }
            }

            group.addView(mAdvertView, params)
        }
    }

    /**
     * Scoped to the activity, so the child list fragments read the same mediaNo, mediaSource and
     * sourcePageInfo. Being lazy, it is first resolved in onCreate, once requireActivity is valid.
     */
    private val mHomeViewModel: UserProfileHomeViewModel by lazy {
        HeytapViewModelProviders.of(
            requireActivity()
        ).get(UserProfileHomeViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Read under the key written by getUserProfileFragment; it stays null when no info was
        // passed.
        sourcePageInfo = arguments?.getSerializable("source_pageinfo") as SourcePageInfo?
        mHomeViewModel.detailFeedMediaData.observe(viewLifecycleOwner) {
            //收到detail feed的数据并回传给ProfileHomeViewModel
            onReceivedDetailFeedData(it)

        }
        mHomeViewModel.dataLiveData.observe(viewLifecycleOwner) {
            isRequestMediaInfo = true
            data = it
            mVideoView?.onReceivedData(it, true)
        }

        mHomeViewModel.tabModels.observe(viewLifecycleOwner) {
            onTabChanged(it)
        }

        mHomeViewModel.followStatus.observe(viewLifecycleOwner) {
            onFollowResponseReceived(it)
        }

        // Follow results are broadcast app-wide, so only events whose message equals the current
        // item's id change it.
        LiveDataBus.get().with("event_follow", EventKeys.StatusMessage::class.java).observe(viewLifecycleOwner) {
            onFollowStatusChanged(it)
        }
        //列表注册应用商店事件的监听
        lifecycle.addObserver(MarketDownloadManager)
        initViewListener(view as FrameLayout)
        // In inner-mix mode the first request is left to onResume.
        if (!isRequestMediaInfo && !mHomeViewModel.isInnerMix) {
            mHomeViewModel.reqMediaInfo()
        }
    }

    /**
     * The login check runs first, and a false result stops here. Otherwise the follow state is
     * inverted: an item with isFollowed true sends false.
     */
    private fun onFollowClick() {
        val isLogin: Boolean? = activity?.let {
            ServiceRouter.getService(IUniformLoginService::class.java).
                handleLoginResult(it, sourcePageInfo ?: mHomeViewModel.sourcePageInfo)
        }
        if (!isLogin!!) return
        data?.also {
            mHomeViewModel.follow(it, !it.isFollowed)
        }
    }

    /**
     * The view model flag makes the toast one-shot: it is cleared before showing, so a later
     * emission without the flag set again shows nothing.
     */
    private fun onFollowResponseReceived(param: FollowResponseParam) {
        if (mHomeViewModel.isFollowToast) {
            mHomeViewModel.isFollowToast = false
            ToastUtils.showToast(context, param.message, false)
        }
    }

    private fun onFollowStatusChanged(status: EventKeys.StatusMessage) {
        data?.also {
            if (it.id == status.message) {
                it.updateFollowType(status.success)
                mVideoView?.headerView?.updateFollowStatus(status.success)
            }
        }
    }

    /**
     * A new detail-feed item resets isRequestMediaInfo so the next resume or reconnect fetches
     * fresh media info. In inner-mix mode an advert item shows only the advert view; any other
     * item shows the video view and becomes the view model's mediaNo and mediaSource, which the
     * list fragments use.
     */
    private fun onReceivedDetailFeedData(it: UserProfileMediaData) {
        data = it
        isRequestMediaInfo = false
        //如果是是混排，则判断是否是广告并显示相应的视图，如果不是，则走下面else分支

        if (mHomeViewModel.isInnerMix) {
            if (it.isAdvert) {
                mAdvertView?.visibility = View.VISIBLE
                mVideoView?.visibility = View.GONE
                mAdvertView?.onReceivedData(it, false)
            } else {
                mAdvertView?.visibility = View.GONE
                mVideoView?.visibility = View.VISIBLE
                mVideoView?.onReceivedData(it, false)
                mHomeViewModel.mediaNo = it.id
                mHomeViewModel.mediaSource = it.source
            }
        } else {
            //没有混排的状态，就显示video的view,数据交给video的view获取
            mVideoView?.onReceivedData(it, false)
        }
    }


    /**
     * The selected index is 1 only with two or more tabs and the small-video tab selected, so a
     * single tab always selects 0. When an item is present, it then reports which of the two list
     * fragments appear, matched by class name against each pair's second element.
     */
    private fun onTabChanged(tabs: List<Pair<String, String>>) {
        val isSmallVideo = if (tabs.size > 1) {
            mHomeViewModel.isSelectSmallVideoTab()
        } else false

        YoliLog.debug("BaseFragment", "onTabChanged, isInnerMix: %s, isSmallVideo: %s, tabs.size: %s",
            mHomeViewModel.isInnerMix, mHomeViewModel.isSmallVideo(), tabs.size)
        mVideoView?.setTabs(tabs, if (isSmallVideo) 1 else 0)
        data?.let {
            var isShowSmallVideo = false
            var isShowAlbum = false
            if (tabs.isNotEmpty()) {
                tabs.forEach {
                    if (it.second == UserProfileSmallVideoFragment::class.java.name) isShowSmallVideo = true
                    if (it.second == UserProfileShortVideoFragment::class.java.name) isShowAlbum = true
                }
            }
            UserProfileModelStat.getMediaInfo(mHomeViewModel.sPageId, it,  isShowSmallVideo, isShowAlbum)
        }
    }

    /**
     * Refreshes the watch-just-now content for any request or result code.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        mVideoView?.updateWatchJustNow()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        lifecycle.removeObserver(MarketDownloadManager)
    }

    /**
     * A plain full-size container; initViewListener fills it with the profile views.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val frameLayout = FrameLayout(requireContext())
        frameLayout.setBackgroundColor(ContextCompat.getColor(requireContext(),R.color.cg));
        frameLayout.layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )
        return frameLayout
    }

    /**
     * Restores the item and channel before the views exist, copying the item's id and source into
     * the view model so the lists resolve the same media. Both views are built here once per
     * fragment instance and survive view recreation.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        exitTrack()
        savedInstanceState?.let {
            data = it.getParcelable<UserProfileMediaData>(KEY_DATA)
            data?.let {
                mHomeViewModel.mediaNo = it.id
                mHomeViewModel.mediaSource = it.source
            }
            it.getSerializable(KEY_CHANNEL)?.also {
                this@UserProfileFragment.mHomeViewModel.channel = it as Channel
            }
        }
        mVideoView = UserProfileHomeView(requireContext())
        mAdvertView = UserProfileAdvertView(requireContext())
    }

    /**
     * In inner-mix mode the media request happens here rather than in onViewCreated, and when
     * offline the view model's current video info is re-applied through setCurrentData.
     */
    override fun onResume() {
        super.onResume()
        if (mHomeViewModel.isInnerMix) {
            if (!isRequestMediaInfo) {
                mHomeViewModel.reqMediaInfo()
            }

            if (!NetworkObserver.NetworkCacheUtils.isNetworkConnected()) {
                mHomeViewModel.currentVideoInfo?.let { mHomeViewModel.setCurrentData(it) }
            }
        }
        //UserProfile相关页面的网络监听
        NetworkObserver.getInstance().registerObserver(netObserver)

    }

    override fun onPause() {
        super.onPause()
        //UserProfile相关页面的网络监听
        NetworkObserver.getInstance().unregisterObserver(netObserver);
    }

    /**
     * Both keys are read back in onCreate on recreation.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putParcelable(KEY_DATA, data)
        outState.putSerializable(KEY_CHANNEL, mHomeViewModel.channel)
        super.onSaveInstanceState(outState)
    }

    companion object {
        private const val KEY_DATA = "data"
        private const val KEY_CHANNEL = "channel"

        /**
         * Stores info under the key that onViewCreated reads.
         */
        fun getUserProfileFragment(info: SourcePageInfo?): Fragment {
            return UserProfileFragment().apply {
                this.arguments = Bundle().apply {
                    putSerializable("source_pageinfo", info)
                }
            }
        }
    }
}
