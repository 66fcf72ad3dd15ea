/*
 * Hosts a mixed-type detail feed screen that can be opened by a deep link or by a normal jump, and
 * shows it in a single MultiTypeCombinedDetailFeedFragment placed below the status bar. dealIntent
 * reads the intent into MultiTypeCombinedDetailFeedViewModel and finishes the activity on bad
 * input. dispatchOnCreate sets up the layout, parses the same intent into a DetailFeedViewModel
 * and attaches the fragment. Back, swipe-back, touch, new-intent, activity-result and orientation
 * events are passed on to that fragment. The video entity is written to the saved-state bundle and
 * read back under the same key, and a frame-rate monitor runs between onStart and onStop.
 */
package com.heytap.yoli.plugin.detailfeed.push.ui

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.heytap.mid_kit.common.route.ARouterOpenHelper
import com.heytap.mid_kit.common.stat_impl.preferenceutil.PerfMonitorStat
import com.heytap.player.feature.tracker.PlayerTrackerHelper
import com.heytap.struct.vm.HeytapViewModelProviders
import com.heytap.video.unified.biz.entity.DrareVanContentEntity
import com.heytap.yoli.axelladapter.playable.constants.StopMode
import com.heytap.yoli.commoninterface.app.provide.connector.IAppService
import com.heytap.yoli.commoninterface.campaign.InterestsForVipService
import com.heytap.yoli.component.app.swip.SwipeBack
import com.heytap.yoli.component.utils.ActivityOrientationUtils
import com.heytap.yoli.component.utils.ScreenUtils2
import com.heytap.yoli.plugin.detailfeed.R
import com.heytap.yoli.plugin.detailfeed.databinding.YoliVideodetailfeedActivityMultiTypeCombinedDetailFeedBinding
import com.heytap.yoli.plugin.detailfeed.feed.ui.DetailFeedFragment
import com.heytap.yoli.plugin.detailfeed.feed.viewmodel.DetailFeedViewModel
import com.heytap.yoli.plugin.detailfeed.immersedhorizontal.detail.ui.BasePlaybackDetailActivity
import com.heytap.yoli.plugin.detailfeed.push.viewlmodel.MultiTypeCombinedDetailFeedViewModel
import app.log4.YoliLog
import app.service.ServiceRouter
import app.stat.StatisticsPageTracker
import bradaren.LaunchTracker

/**
 * @Description Push 详情页混排流页面
 */
@Route(path = "/push/multi_type_combined_detail")
@SwipeBack(false)
class MultiTypeCombinedDetailFeedActivity : BasePlaybackDetailActivity() {

    companion object {
        private const val TAG = "MultiTypeCombinedDetailFeedActivity"
    }

    /**
     * Created on first access, which is normally inside dealIntent.
     */
    private val viewModel by lazy {
        ViewModelProvider(this)[MultiTypeCombinedDetailFeedViewModel::class.java]
    }

    /**
     * Set by initData, so lifecycle callbacks reach it with safe calls.
     */
    private var detailFeedViewModel: DetailFeedViewModel? = null

    /**
     * Inflated without a parent, so setContentView in dispatchOnCreate is what attaches the root.
     */
    private val binding by lazy {
        YoliVideodetailfeedActivityMultiTypeCombinedDetailFeedBinding.inflate(
            LayoutInflater.from(
                this
            )
        )
    }

    /**
     * Stays null if the container holds a fragment of another type, because initFragment uses a
     * safe cast.
     */
    private var fragment: MultiTypeCombinedDetailFeedFragment? = null

    /**
     * Is assigned outside this class and only receives activity results while
     * isFinishMultiTypeCombinedPageAnimation is true.
     */
    var detailFeedFragment: DetailFeedFragment? = null

    /**
     * Built at the end of dispatchOnCreate and started and stopped by onStart and onStop.
     */
    private var frameRateMonitorStat: PerfMonitorStat.FrameRateMonitorStat? = null


    override fun trackPageID(): String {
        return "push_detail_2N"
    }

    override fun trackPageType(): String {
        return "4"
    }

    override fun enableRecreateWhenUiModeChange() = false
    /**
     * A swipe-back runs the same fragment handler as a back press.
     */
    override fun onContentViewSwipedBack() {
        fragment?.dealBackPressOrReturnBtn()
    }

    override fun dispatchOnCreate(intent: Intent?, savedInstanceState: Bundle?) {
        LaunchTracker.markViewStart(this)
        exitTrack()
        supportActionBar?.hide()
        (binding.root.parent as? ViewGroup)?.removeView(binding.root)
        ActivityOrientationUtils.initOrientation(this)
        setContentView(binding.root)
        window.statusBarColor = this.getColor(R.color.yoli_videodetailfeed_detail_feed_bar_color)
        // Pushes the content below the status bar. The cast below requires rootView to sit inside
        // a RelativeLayout.
        val topMargin = ScreenUtils2.getStatusBarHeight(this)
        binding.rootView.apply {
            val layoutParam = layoutParams as RelativeLayout.LayoutParams
            layoutParam.topMargin = topMargin
            layoutParams = layoutParam
        }
        // The view model is parsed before the fragment is added, so it is ready when the fragment
        // starts.
        initData(savedInstanceState)
        initFragment()
        checkMultiWindowBgColor(false)
        frameRateMonitorStat = PerfMonitorStat.FrameRateMonitorStat().apply {
            statId = "20189013"
            // Copies the page info only when it is non-null, so the monitor's default is kept
            // otherwise.
            this@MultiTypeCombinedDetailFeedActivity.sourcePageInfo?.let {
                sourcePageInfo = it
            }
        }
        ServiceRouter.getService(InterestsForVipService::class.java)
            .startTaskFloatView(this, 0, 0, StatisticsPageTracker.getLastPageId())
    }

    /**
     * Returns true after calling finish(), telling callers such as onNewIntent to stop. Returns
     * false once the intent has been handled.
     */
    override fun dealIntent(intent: Intent?, savedInstanceState: Bundle?): Boolean {
        if (intent == null || intent.extras == null) {
            YoliLog.info(TAG, "dealIntent error, intent or bundle is null!")
            finish()
            return true
        }
        // A bundle is only present when the activity is re-created. onNewIntent passes null, so
        // this restore is skipped there.
        val videoInfo = savedInstanceState?.getSerializable(
            "saved_video_info"
        ) as? DrareVanContentEntity
        // 保存视频信息
        videoInfo?.let {
            viewModel.isFromSavedBundle = true
            this.videoInfo = it
        }
        // Both conditions must hold. For example, the flag set without uri_data takes the normal
        // branch.
        val isDeeplink = intent.getBooleanExtra("jump_with_scheme", false)
                && intent.hasExtra("uri_data")
        viewModel.isFromDeeplink = isDeeplink
        if (isDeeplink) { // deeplink跳转
            val entity = ARouterOpenHelper.parseFromUri(intent)
            if (entity == null || !entity.isValid) {
                YoliLog.info(TAG, "dealIntent error, entity is not valid!")
                finish()
                return true
            }
            viewModel.initFromDeeplink(entity, intent)
            // Deep-link entries turn off swipe-back.
            setSwipeBackEnable(false)
        } else { // 普通跳转
            viewModel.initNormal(intent)
        }
        return false
    }

    private fun initData(savedInstanceState: Bundle?) {
        val viewModel = HeytapViewModelProviders.of(this).get(DetailFeedViewModel::class.java)
        // The flag is set before either parse call runs.
        viewModel.isFromMultiTypeCombinedPage = true
        if (intent.getBooleanExtra("jump_with_scheme", false)) { // deeplink跳转
            viewModel.parseDeeplinkIntent(intent, savedInstanceState)
        } else { // 普通跳转
            viewModel.parseNormalIntent(intent, savedInstanceState)
            // The has-more check runs only for normal jumps, using the business mode that was just
            // parsed.
            viewModel.checkHasMore(viewModel.listBusinessMode)
        }
        this.detailFeedViewModel = viewModel
    }

    override fun onStart() {
        super.onStart()
        frameRateMonitorStat?.startMonitorStat()
    }

    override fun onPause() {
        super.onPause()
        // The refresh count is cleared only when the activity is closing, not on an ordinary
        // pause.
        if (isFinishing) {
            detailFeedViewModel?.resetRefreshTimes()
        }
    }

    override fun onStop() {
        super.onStop()
        // When the app is in the background, the player tracker records the stop as a return to
        // the home page.
        if (!ServiceRouter.getService(IAppService::class.java).isForeground()) {
            PlayerTrackerHelper.getPlayerTracker()?.setStopMode(StopMode.RETURN_HOME_PAGE)
            PlayerTrackerHelper.getPlayerTracker()?.onActivityStop()
        }
        frameRateMonitorStat?.stopMonitorStat()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs after super.onDestroy, so the dialog request comes from an activity that is already
        // destroyed.
        ServiceRouter.getService(InterestsForVipService::class.java).showInterestsDialog(this)
    }

    override fun supportRtl() = false

    override fun onBackPressed() {
        // The fragment handles the back press first, and then the default back behaviour runs.
        fragment?.dealBackPressOrReturnBtn()
        super.onBackPressed()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        detailFeedViewModel?.onSaveInstanceState(outState)
        // Uses the same key that dealIntent reads when it restores state.
        outState.putSerializable(
            "saved_video_info",
            viewModel.videoInfo
        )
    }

    private fun initFragment() {
        // After re-creation the FragmentManager has already restored the fragment, so it is reused
        // instead of adding a duplicate.
        var fragment = supportFragmentManager.findFragmentById(R.id.fragment_container_view)
        if (fragment == null) {
            fragment = MultiTypeCombinedDetailFeedFragment()
            supportFragmentManager.beginTransaction()
                .add(R.id.fragment_container_view, fragment)
                .commit()
        }
        this.fragment = fragment as? MultiTypeCombinedDetailFeedFragment
    }


    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // The fragment sees every event before normal dispatch. The method returns false whatever
        // either call reports.
        fragment?.dispatchTouchEvent(ev)
        super.dispatchTouchEvent(ev)
        return false
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // A new intent is not restored state, so the flag is cleared before dealIntent is called
        // with a null bundle.
        viewModel.isFromSavedBundle = false
        // If dealIntent finished the activity, the fragment is not refreshed.
        if (dealIntent(intent, null)) {
            return
        }
        fragment?.onNewIntent()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // The back key is consumed only when the fragment reports that it handled it. Otherwise
        // the default key handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK && fragment?.onReturnBack() == true) {
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        fragment?.onActivityResultCallback(requestCode, resultCode, data)
        // Results reach detailFeedFragment only while the view model's animation flag is true.
        if (detailFeedViewModel?.isFinishMultiTypeCombinedPageAnimation == true) {
            detailFeedFragment?.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onOrientationLand(isLand: Boolean) {
        // Orientation changes are passed straight to the fragment.
        fragment?.onOrientationLand(isLand)
    }
}
