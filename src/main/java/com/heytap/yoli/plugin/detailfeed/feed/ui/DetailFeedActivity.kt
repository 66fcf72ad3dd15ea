/*
 * Hosts a two-page ViewPager: page 0 is the short-video feed fragment and page 1 is a user-profile
 * fragment obtained through ServiceRouter. During onCreate the intent is parsed into
 * DetailFeedViewModel, and fragments already restored by the FragmentManager are reused. The
 * activity then observes the profile view model to enable swiping and to switch pages. Back
 * presses first return to page 0, then sync the feed through the video fragment before finishing.
 * Picture-in-picture events go to a helper from the PIP service, and the shared video list is
 * cleared only when the activity is finishing.
 */
package com.heytap.yoli.plugin.detailfeed.feed.ui

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Route
import com.heytap.common.ad.market.MarketDownloadManager
import com.heytap.mid_kit.common.base.BaseActivity
import com.heytap.mid_kit.common.detail.DetailFeedStatHelper
import com.heytap.player.PlayerManager2
import com.heytap.player.feature.tracker.PlayerTrackerHelper
import com.heytap.struct.vm.HeytapViewModelProviders
import com.heytap.video.unified.biz.entity.DrareVanContentEntity
import com.heytap.video.unified.biz.entity.isContentType5
import com.heytap.yoli.commoninterface.detailfeed.provide.connector.ListBusinessMode
import com.heytap.yoli.commoninterface.pip.IPipHelper
import com.heytap.yoli.commoninterface.pip.provide.connector.IPipManagerService
import com.heytap.yoli.commoninterface.userprofile.provide.connector.IUserProfileFragmentService
import com.heytap.yoli.commoninterface.userprofile.provide.connector.IUserProfileHomeViewModelService
import com.heytap.yoli.component.statistic_api.stat.AppUtilsVideo
import com.heytap.yoli.playpage.common.widget.PriorityViewPager
import com.heytap.yoli.plugin.detailfeed.common.utils.setImmersiveModeColor
import com.heytap.yoli.plugin.detailfeed.feed.viewmodel.DetailFeedVideoListManager
import com.heytap.yoli.plugin.detailfeed.feed.viewmodel.DetailFeedViewModel
import com.heytap.video.unified.biz.utils.asVideoArticle
import app.multiplayer.tracker.VideoPlayTracker
import app.aldanor.AldaNorManager
import app.service.ServiceRouter
import pip2.PipQuitListener

/**
 * 短视频详情页：detailfeed 的宿主 Activity，承载 DetailFeedFragment 和 UserProfile。
 */
@Route(path = "/detail_feed_video_yoli/mix_video")
class DetailFeedActivity : BaseActivity(), ViewPager.OnPageChangeListener, PipQuitListener {

    /**
     * These indices must match the order in which initView adds fragments to the list, because the
     * adapter position, the restore tag and the back-action mapping all use them directly.
     */
    companion object {
        // 二级页Fragment Index
        private const val VIDEO_DETAIL_PAGE = 0
        private const val MEDIA_INFO_PAGE = 1

    }

    private val mIUserViewModelService: IUserProfileHomeViewModelService = ServiceRouter.getService(IUserProfileHomeViewModelService::class.java)
    private val mIUserProfileFragmentService: IUserProfileFragmentService = ServiceRouter.getService(
        IUserProfileFragmentService::class.java
    )
    private val mIPipManagerServices: IPipManagerService = ServiceRouter.getService(IPipManagerService::class.java)

    /**
     * Held only as a plain ViewModel; every read or write goes through mIUserViewModelService with
     * this instance.
     */
    private var mUserProfileViewModel: ViewModel? = null
    private var mViewPager: PriorityViewPager? = null
    private var mDetailFeedViewModel: DetailFeedViewModel? = null
    private var mVideoFragment: DetailFeedFragment? = null
    private var userProfileFragment: Fragment? = null

    override fun enableImmersiveMode(): Boolean {
        return true
    }

    fun setToOpaque(): Boolean {
        return false
    }

    fun useDefaultTouchSlop(): Boolean {
        return true
    }

    /**
     * When picture-in-picture is quit, the whole activity finishes rather than returning to the
     * full-screen page.
     */
    override fun onPipQuit() {
        finish()
    }

    /**
     * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only the visible page reach RESUMED; the other
     * page stays STARTED.
     */
    class ViewPagerAdapter(fm: FragmentManager, fragmentList: List<Fragment>) : FragmentPagerAdapter(fm,
        FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        private val mFragmentList: List<Fragment> = fragmentList

        override fun getCount(): Int {
            return mFragmentList.size
        }

        /**
         * Position i is the list index, so adapter positions equal VIDEO_DETAIL_PAGE and
         * MEDIA_INFO_PAGE.
         */
        override fun getItem(i: Int): Fragment {
            return mFragmentList[i]
        }
    }

    private fun initView(savedInstanceState: Bundle?) {
        // 关闭残留的 transmit 弹窗
        supportFragmentManager.findFragmentByTag("transmit")?.takeIf {
            it is DialogFragment }?.let {
            (it as? DialogFragment)?.dismiss()
        }
        mViewPager = findViewById(R.id.detail_feed_view_pager)
        // If the layout has no pager, none of the setup runs and mDetailFeedViewModel stays null,
        // so the later ?. calls on it do nothing.
        if (mViewPager != null) {
            val wrapper = HeytapViewModelProviders.of(this).get(DetailFeedViewModel::class.java)
            // The deeplink path and the normal path parse different extras; only the normal path
            // calls checkHasMore.
            if (intent.getBooleanExtra("jump_with_scheme", false)) {
                (wrapper as DetailFeedViewModel).parseDeeplinkIntent(intent, savedInstanceState)
            } else {
                wrapper as DetailFeedViewModel
                wrapper.parseNormalIntent(intent, savedInstanceState)
                wrapper.checkHasMore(wrapper.listBusinessMode)
            }

            // On recreation the fragment restored by the FragmentManager is reused instead of the
            // new instance, so no duplicate page is created.
            mVideoFragment = instantiateFragment(mViewPager!!, VIDEO_DETAIL_PAGE, DetailFeedFragment.instance()) as DetailFeedFragment
            val pageModuleType = intent.getStringExtra("moduleType")
            if (pageModuleType != null) {
                mVideoFragment!!.setPageModuleType(pageModuleType)
            }
            // The profile fragment is built from sourcePageInfo, so the intent must be parsed
            // above before this call.
            userProfileFragment = instantiateFragment(mViewPager!!, MEDIA_INFO_PAGE, mIUserProfileFragmentService.getUserProfileFragment(wrapper.sourcePageInfo) as Fragment)
            val fragmentList: MutableList<Fragment> = ArrayList()
            // Both pages are added only when the video fragment exists; otherwise the adapter
            // count is 0.
            if (mVideoFragment != null) {
                fragmentList.add(mVideoFragment as Fragment)
                fragmentList.add(userProfileFragment as Fragment)
            }
            val viewPagerAdapter = ViewPagerAdapter(supportFragmentManager, fragmentList)
            mViewPager!!.adapter = viewPagerAdapter
            mViewPager!!.addOnPageChangeListener(this)
            // Assigned only after the pager is wired; observePageStatus reads it next to decide
            // MEDIA mode.
            mDetailFeedViewModel = wrapper
        }

        PlayerManager2.getInstance().setBusEnabled("bus_short_video", false)

        observePageStatus()
    }

    /**
     * FragmentPagerAdapter tags its fragments as "android:switcher:<viewId>:<itemId>", and itemId
     * defaults to the position. For pager id 42 and index 1 the lookup is "android:switcher:42:1".
     * A null result falls back to defaultFragment.
     */
    private fun instantiateFragment(viewPager: ViewPager, index: Int, defaultFragment: Fragment?): Fragment? {
        val tag = "android:switcher:" + viewPager.id + ":" + index
        val fragment = supportFragmentManager.findFragmentByTag(tag)
        return if (fragment == null) defaultFragment else fragment
    }

    private fun observePageStatus() {
        var userProfileHomeViewModelClass = mIUserViewModelService.getUserProfileHomeViewModelClass()
        mUserProfileViewModel = HeytapViewModelProviders.of(this).get(userProfileHomeViewModelClass)
        // 媒体模式下禁止打开用户主页
        if (mDetailFeedViewModel?.listBusinessMode == ListBusinessMode.MEDIA) {
            mIUserViewModelService.setEnableOpenUserProfile(mUserProfileViewModel, false)
        }
        // Each emitted value turns pager swiping on or off, so the profile page can only be swiped
        // to while opening it is allowed.
        var canOpenUserProfile = mIUserViewModelService.getCanOpenUserProfile(mUserProfileViewModel)
        canOpenUserProfile.observe(this, Observer { b: Boolean -> mViewPager?.setEnableScroll(b) })
        var onBackAction = mIUserViewModelService.getOnBackAction(mUserProfileViewModel)
        // true switches to the video page and false switches to the profile page.
        onBackAction.observe(this, Observer { b: Boolean ->
            if (mViewPager != null) {
                var item = if (b) {
                    VIDEO_DETAIL_PAGE
                } else {
                    MEDIA_INFO_PAGE
                }
                // Only when returning to the video page is the sPageId refreshed from the focused
                // item: content type 5 gives "7002", and anything else, including a null article,
                // gives "7001".
                if (b && mVideoFragment != null) {
                    val entity: DrareVanContentEntity? = mVideoFragment!!.currentFocusVideoInfo
                    if (entity != null) {
                        // 按当前内容类型设置 sPageId
                        val video = entity.asVideoArticle()
                        var isImg = video?.isContentType5() ?: false
                        val stringId = if (isImg) {
                            "7002"
                        } else {
                            "7001"
                        }
                        mVideoFragment!!.setSPageId(stringId)
                    }
                }
                mViewPager!!.setCurrentItem(item)
            }
        })
    }

    /**
     * Saved state wins over the intent even when it has no poolCode; with no state and a null
     * intent the result is null.
     */
    private fun parseDpIntentPoolCode(intent: Intent?, savedInstanceState: Bundle?): String? {
        if (savedInstanceState != null) {
            return savedInstanceState.getString("poolCode")
        }
        return if (intent != null) {
            intent.getStringExtra("poolCode")
        } else null
    }

    /**
     * The result reaches only the fragment on the current page; the other page never sees it.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (mViewPager != null && mViewPager!!.getCurrentItem() == VIDEO_DETAIL_PAGE) {
            if (mVideoFragment != null) {
                mVideoFragment!!.onActivityResult(requestCode, resultCode, data)
            }
        } else if (mViewPager != null && mViewPager!!.getCurrentItem() == MEDIA_INFO_PAGE) {
            if (userProfileFragment != null) {
                userProfileFragment!!.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    /**
     * True only for a non-null, non-empty poolCode; for example "" gives false.
     */
    private fun isFromTwoLevel(savedInstanceState: Bundle?): Boolean {
        val poolCode = parseDpIntentPoolCode(intent, savedInstanceState)
        return poolCode != null && poolCode.isNotEmpty()
    }

    /**
     * exitTrack and the transition override both run before super.onCreate.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        exitTrack()
        if (isFromTwoLevel(savedInstanceState)) {
            // 从二级页进入时不使用转场动画
            overridePendingTransition(0, 0)
        }
        // The content view must be set before initView, which looks up the pager by id.
        super.onCreate(savedInstanceState)
        this.setContentView(R.layout.activity_detail_feed_layout)
        setImmersiveModeColor(this@DetailFeedActivity, true)
        setSwipeBackEnable(false)
        initView(savedInstanceState)
        //订阅生命周期
        lifecycle.addObserver(MarketDownloadManager)
    }

    override fun onDestroy() {
        // Clearing only when finishing keeps the shared list across recreation, such as a
        // configuration change.
        if (isFinishing) {
            DetailFeedVideoListManager.videoList?.clear()
        }
        if (mViewPager != null) {
            mViewPager!!.removeOnPageChangeListener(this)
        }
        // The ad cache and the MarketDownloadManager observer are released on every destroy,
        // finishing or not.
        AldaNorManager.getInstance().clearAdCache()
        lifecycle.removeObserver(MarketDownloadManager)
        super.onDestroy()
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    /**
     * The video page always uses the immersive value true; the profile page follows the system
     * dark mode.
     */
    override fun onPageSelected(position: Int) {
        if (position == VIDEO_DETAIL_PAGE) {
            setImmersiveModeColor(this@DetailFeedActivity, true)
        } else {
            setImmersiveModeColor(this@DetailFeedActivity, AppUtilsVideo.isDarkMode(this@DetailFeedActivity))
            // A missing back-action value counts as true, so the profile-show stat is sent with
            // trigger "swipe" and the player's prepareTime, or 0 when there is no tracker.
            val onBackAction: Boolean = mIUserViewModelService.getOnBackAction(mUserProfileViewModel).getValue() ?: true
            if (onBackAction) {
                val sPageId: String? = mIUserViewModelService.getSPageId(mUserProfileViewModel)
                val pageID: String? = mDetailFeedViewModel?.sourcePageInfo?.pageID
                val currentFocusVideoInfo: DrareVanContentEntity? = mVideoFragment?.currentFocusVideoInfo
                val playerTracker: VideoPlayTracker? = PlayerTrackerHelper.getPlayerTracker()
                var duration: Long = playerTracker?.playState?.prepareTime ?: 0
                DetailFeedStatHelper.showMediaInfo(sPageId, pageID, currentFocusVideoInfo, duration,
                    "swipe")
            }

        }
    }

    override fun onPageScrollStateChanged(state: Int) {}

    override fun onPause() {
        super.onPause()
        // Refresh times are reset only on a real exit, not when another screen merely covers this
        // one.
        if (isFinishing) {
            mDetailFeedViewModel?.resetRefreshTimes()
        }
    }

    /**
     * The PIP helper is told before super, and the view model after.
     */
    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean, newConfig: Configuration) {
        val pipHelper: IPipHelper? = mIPipManagerServices.getPipHelper(this)
        pipHelper?.onPictureInPictureModeChanged(isInPictureInPictureMode)
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)
        mDetailFeedViewModel?.setInpip(isInPictureInPictureMode)
    }

    override fun onResume() {
        super.onResume()
        // The activity class is registered with the PIP service again on every resume.
        ServiceRouter.getService(IPipManagerService::class.java).registerActivityClass(DetailFeedActivity::class.java)
    }

    /**
     * 点击返回或返回按钮同步数据
     */
    override fun onBackPressed() {
        // Any page other than 0 consumes the back press by returning to the video page.
        if (mViewPager != null && mViewPager!!.getCurrentItem() != 0) {
            mViewPager!!.setCurrentItem(0)
        } else if (mDetailFeedViewModel?.sourcePageInfo?.sPageID!= "video"
            && mDetailFeedViewModel?.sourcePageInfo?.sPageID!= "video&long"
        ) {
            // For sources other than "video" and "video&long", the activity syncs and exits
            // without setting a result.
            syncFeedList2DataController()
            super.onBackPressed()
        } else {
            // Sources "video" and "video&long" receive RESULT_OK with back_from_video=true.
            val result = Intent()
            result.putExtra("back_from_video", true)
            setResult(Activity.RESULT_OK, result)
            syncFeedList2DataController()
            super.onBackPressed()
        }
    }

    /**
     * Swipe-back syncs the feed too, although onCreate turns swipe-back off.
     */
    override fun onContentViewSwipedBack() {
        super.onContentViewSwipedBack()
        syncFeedList2DataController()
    }

    private fun syncFeedList2DataController() {
        if (mVideoFragment != null) {
            mVideoFragment!!.dealBackPressOrReturnBtn()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The view model writes its state before super saves the rest.
        mDetailFeedViewModel?.onSaveInstanceState(outState)
        super.onSaveInstanceState(outState)
    }

    /**
     * Leaving through a user action such as Home asks the helper to request picture-in-picture;
     * onPipQuit later finishes the activity.
     */
    override fun onUserLeaveHint() {
        val pipHelper: IPipHelper? = mIPipManagerServices.getPipHelper(this)
        pipHelper?.onPictureInPictureRequested()
    }

}
