/*
 * Shows the detail page for one selected film and keeps it in step with loading, network and
 * window-size changes. onCreate has the view model parse the launching intent, and onViewCreated
 * fills the header at once from that entity. It then requests the full detail and observes the
 * view model's LiveData, switching between a loading, network-error or retry state view and the
 * fully bound content. A shared-element enter transition hides the top bar, content and play
 * button, then fades them back in together. Window-type changes reapply per-size dimensions,
 * scrolling drives the status-bar mask, and reconnecting the network retries a load that never
 * finished.
 */
package com.heytap.yoli.ui.fragment

import android.animation.ValueAnimator
import android.content.res.Configuration
import android.graphics.Rect
import android.os.Bundle
import android.os.CountDownTimer
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.PathInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.TransitionManager
import com.alibaba.android.arouter.launcher.ARouter
import com.garberex.responsiveui.config.UIConfig
import com.heytap.common.utils.NetworkObserver
import com.heytap.common.utils.getDp
import com.heytap.common.utils.getPx
import com.heytap.common.utils.setHeight
import com.heytap.common.utils.setHorizontalMargin
import com.heytap.common.utils.setHorizontalPadding
import com.heytap.common.utils.setMarginTop
import com.heytap.common.utils.updateMargin
import com.heytap.longvideo.framework.utils.ClickThrottle
import com.heytap.longvideo.framework.utils.NetworkUtils
import com.heytap.struct.vm.HeytapViewModelProviders
import com.heytap.yoli.commoninterface.selected.tickectstub.bean.TicketStubDetailEntity
import com.heytap.yoli.component.app.BaseFragment
import com.heytap.yoli.component.extendskt.hasText
import com.heytap.yoli.component.jump.deeplink.CommonDeeplink
import com.heytap.yoli.component.jump.jumper.JumpHelper
import com.heytap.yoli.component.uniformlogin.provide.connector.IUniformLoginService
import com.heytap.yoli.component.utils.ResourceUtils
import com.heytap.yoli.component.utils.ScreenUtils3
import com.heytap.yoli.component.utils.StViewScaleUtils
import com.heytap.yoli.component.utils.WindowSplitType
import com.heytap.yoli.component.utils.isFoldDevice
import com.heytap.yoli.component.utils.isFolded
import com.heytap.yoli.component.utils.isTabletDevice
import com.heytap.yoli.data.entity.SelectedFilmDetailEntity
import com.heytap.yoli.selectedfilm.R
import com.heytap.yoli.selectedfilm.databinding.FragmentSelectedFilmDetailBinding
import com.heytap.yoli.ui.adapter.SelectedFilmActorListAdapter
import com.heytap.yoli.ui.adapter.SelectedFilmTriviaListAdapter
import com.heytap.yoli.ui.transformer.ShareAnimHelper
import com.heytap.yoli.utils.SelectedFilmReportManager
import com.heytap.yoli.utils.perf.NextPageImagePreloader
import com.heytap.yoli.viewmodel.SelectedFilmDetailViewModel
import app.common3.BuildFlags
import app.log4.YoliLog
import app.selectedfilm.util.isAvailable
import app.selectedfilm.util.isPublishing
import app.service.ServiceRouter
import ui.image.ImageLoader2

/**
 * Acts as a NetworkStateListener so onConnected can retry loading; it is registered in initData
 * and unregistered in onDestroy.
 */
class SelectedFilmDetailFragment : BaseFragment(), NetworkUtils.NetworkStateListener {

    companion object {
        private const val TAG = "SelectedFilmDetailFragment"

        /**
         * Delay in milliseconds before scheduleTicketTips decides whether to show the ticket
         * banner.
         */
        private const val POST_DELAY_MS = 500L
        /**
         * Fallback value passed through getPx by updateStateViewLayout when the header poster has
         * not been measured yet.
         */
        private const val POSTER_DEFAULT_HEIGHT_PX = 520
        /**
         * Screen position of the issue text, passed through getPx, at which updateStatusBarMask
         * starts fading the status-bar mask in.
         */
        private const val STATUS_BAR_THRESHOLD_PX = 428

        // 时间转换
        private const val MILLIS_PER_SECOND = 1000
        /**
         * Each unit builds on the previous one; the largest, one day, is 1000 * 60 * 60 * 24 =
         * 86,400,000, which still fits in an Int.
         */
        private const val MILLIS_PER_MINUTE = MILLIS_PER_SECOND * 60
        private const val MILLIS_PER_HOUR = MILLIS_PER_MINUTE * 60
        private const val MILLIS_PER_DAY = MILLIS_PER_HOUR * 24

        private const val ACTOR_LIST_OFFSET = 348
    }

    /**
     * With LazyThreadSafetyMode.NONE there is no locking, so this must only be first touched from
     * the main thread; onCreate does that.
     */
    private val mViewModel: SelectedFilmDetailViewModel by lazy(LazyThreadSafetyMode.NONE) {
        HeytapViewModelProviders.of(this).get(SelectedFilmDetailViewModel::class.java)
    }
    /**
     * Inflated once, on first access, from the fragment's context and with no parent, so every
     * later onCreateView returns this same root.
     */
    private val mBinding: FragmentSelectedFilmDetailBinding by lazy { FragmentSelectedFilmDetailBinding.inflate(LayoutInflater.from(context)) }

    /**
     * The adapters are created in initView and stay null before it, so bindDetail and
     * onWindowTypeChange reach them through safe calls.
     */
    private var mActorAdapter: SelectedFilmActorListAdapter? = null
    private var mTriviaAdapter: SelectedFilmTriviaListAdapter? = null
    /**
     * Cancelled in onDestroy if set.
     */
    private var mCountDownTimer: CountDownTimer? = null

    /**
     * Created only by the first startPlayButtonFadeIn call; while it is non-null, later calls
     * build no new animation. onDestroy cancels it.
     */
    private var fadeAnimator: ValueAnimator? = null
    /**
     * Easing curve shared with the fade animator; its control points make the fade start quickly
     * and settle slowly.
     */
    private val interpolator: PathInterpolator =
        PathInterpolator(0.3f, 0f, 0.1f, 1f)

    /**
     * Set when the play button is tapped so the next onVisible reports an exit instead of an
     * enter; onVisible clears it again.
     */
    private var playClicked = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before onViewCreated, which reads detailEntity from the view model to bind
        // the header and report exposure.
        mViewModel.parseIntent(activity?.intent)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // initView runs first so adapters and listeners exist before initShareTransition registers
        // its callback, which resets alphas on the same views.
        initView()
        initShareTransition()
        YoliLog.debug(TAG, "onCreateView.")
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initData registers the network listener, starts the request and observes the result;
        // bindHeader then shows what the intent already carried.
        initData()
        val detailEntity = mViewModel.detailEntity
        bindHeader(detailEntity)

        // Exposure is reported only when the intent supplied an entity; a page opened without one
        // reports none here.
        detailEntity?.let {
            val report =
                SelectedFilmReportManager.createSelectedFilmDetailContentReport(
                    it,
                    trackPageID(),
                    trackPageValue()
                )
            report.reportExposure()
        }

        //适配全面屏
        initWindowTypeObserver()
        // Set once here and again on every window-type change, since the ratio depends on fold and
        // tablet state.
        updatePosterAspectRatio()
        val navigationBarHeight = ScreenUtils3.getNavigationBarHeight(context)
        // Lifts the play button above the navigation bar by that bar's height plus 24 dp.
        mBinding.layoutPlayButton.root.updateMargin(bottom = navigationBarHeight + getDp(24))
    }

    override fun onVisible() {
        // Returning from a play tap counts as an exit, anything else as an enter; clearing the
        // flag makes the next visibility an enter unless play is tapped again.
        if (playClicked) {
            exitTrack()
        } else {
            enterTrack()
        }
        playClicked = false
        super.onVisible()
    }

    override fun onResume() {
        super.onResume()
        YoliLog.debug(TAG, "onResume.")
    }

    override fun onPause() {
        super.onPause()
        YoliLog.debug(TAG, "onPause.")
    }

    override fun onDestroy() {
        super.onDestroy()
        YoliLog.debug(TAG, "onDestroy.")
        // Cancelling stops the update listener from writing alphas into views of a destroyed
        // fragment, and unregistering stops onConnected from calling refresh.
        fadeAnimator?.cancel()
        NetworkUtils.unregisterNetworkStatusChangedListener(this)
        mCountDownTimer?.cancel()
    }

    /**
     * Page id and page value share the same string and are passed into the content reports.
     */
    override fun trackPageID(): String = "cinema_details"

    override fun trackPageValue(): String = "cinema_details"

    override fun onConnected(lastNetworkType: NetworkUtils.NetworkType, networkType: NetworkUtils.NetworkType) {
        // Retries only when nothing has been loaded and no request is in flight, so a reconnect
        // during loading or after success starts no duplicate request.
        if (mViewModel.data.value == null && !mViewModel.isLoading) {
            YoliLog.debug(TAG, "onConnected: requestSelectedFilmDetail: issue = ${mViewModel.detailEntity?.issue}")
            refresh()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Refreshes the responsive UI config from the activity after a configuration change.
        nearResponsiveUIConfig.flush(activity)
    }

    private fun initShareTransition() {
        val activity = requireActivity()
        val imageView = mBinding.layoutPoster.ivSelectedFilmDetailCardview
        // The callback gets true when the enter transition starts, and hides all three groups;
        // otherwise it fades them from 0 to 1.
        ShareAnimHelper.setupShareEnterTransition(activity, imageView){ isEnterStart ->
            YoliLog.info(TAG, "isEnterStart:$isEnterStart")
            if (isEnterStart) {
                setTopBarAlpha(0f)
                setContentAlpha(0f)
                setPlayButtonAlpha(0f)
            } else {
                startPlayButtonFadeIn(0f, 1f)
            }
        }
    }

    /**
     * The wrapper is made visible first because initView leaves it INVISIBLE; startAlpha and
     * endAlpha only matter on the call that creates the animator.
     */
    private fun startPlayButtonFadeIn(startAlpha: Float, endAlpha: Float) {
        mBinding.layoutPlayButton.layoutSelectedFilmDetailPlayWrapper.visibility = View.VISIBLE

        if (fadeAnimator == null) {
            fadeAnimator = ValueAnimator.ofFloat(startAlpha, endAlpha).apply {
                duration = 300
                // Qualified with the fragment because inside apply a bare interpolator names the
                // animator's own property and would assign it to itself.
                interpolator = this@SelectedFilmDetailFragment.interpolator
                // All three groups get the same value on every frame, so they always fade in step
                // over the 300 ms.
                addUpdateListener { animator ->
                    val alpha = animator.animatedValue as Float
                    setTopBarAlpha(alpha)
                    setContentAlpha(alpha)
                    setPlayButtonAlpha(alpha)
                }
                start()
            }
        }
    }

    /**
     * The poster's bottom mask fades together with the top bar.
     */
    private fun setTopBarAlpha(alpha: Float) {
        // 设置顶栏透明度
        mBinding.titleBar.tvJump.alpha = alpha
        mBinding.titleBar.ivBack.alpha = alpha
        mBinding.layoutPoster.ivSelectedFilmDetailMaskBottom.alpha = alpha
    }

    private fun setContentAlpha(alpha: Float) {
        // 设置内容区透明度
        mBinding.layoutHeadIntro.tvSelectedFilmDetailIssue.alpha = alpha
        mBinding.layoutHeadIntro.tvSelectedFilmDetailMovieTitle.alpha = alpha
        mBinding.layoutHeadIntro.tvSelectedFimDetailTags.alpha = alpha
        mBinding.layoutHeadIntro.ivSelectedFimDetailMark.alpha = alpha
        mBinding.layoutDataInfo.layoutDataInfoContainer.alpha = alpha
        mBinding.tvSelectedFilmDetailIntroductionTitle.alpha = alpha
        mBinding.tvSelectedFilmDetailIntroductionContent.alpha = alpha
        mBinding.tvSelectedFilmDetailActorListTitle.alpha = alpha
    }

    private fun setPlayButtonAlpha(alpha: Float) {
        mBinding.layoutPlayButton.layoutSelectedFilmDetailPlayWrapper.alpha = alpha
    }

    /**
     * Every state view helper shows or hides the same state view and turns content scrolling off
     * while a state is shown; hideStateView turns it back on.
     */
    private fun showLoadingState() {
        mBinding.selectFilmDetailStateView.showLoading()
        val stateView = mBinding.selectFilmDetailStateView
        // Visibility is only written when it differs, so repeated calls do not set the same value
        // again.
        if (stateView.visibility != View.VISIBLE) {
            stateView.visibility = View.VISIBLE
        }
        mBinding.contentLayout.setScrollable(false)
    }

    private fun showNetworkErrorState() {
        val binding = mBinding

        // 显示网络错误，更新UI等
        binding.selectFilmDetailStateView.showNetworkErrorState()
        val stateView = binding.selectFilmDetailStateView
        if (stateView.visibility != View.VISIBLE) {
            stateView.visibility = View.VISIBLE
        }
        binding.contentLayout.setScrollable(false)
    }

    private fun showErrorState() {
        // 显示空数据，更新UI等
        mBinding.selectFilmDetailStateView.showRetryState()
        val stateView = mBinding.selectFilmDetailStateView
        if (stateView.visibility != View.VISIBLE) {
            stateView.visibility = View.VISIBLE
        }
        // The retry tap goes through refresh, so it checks the network again rather than
        // requesting blindly.
        mBinding.selectFilmDetailStateView.setOnRetryListener {
            refresh()
        }
        mBinding.contentLayout.setScrollable(false)
    }

    private fun hideStateView() {
        mBinding.selectFilmDetailStateView.hideRootLayout()
        val stateView = mBinding.selectFilmDetailStateView
        if (stateView.visibility != View.GONE) {
            stateView.visibility = View.GONE
        }
        mBinding.contentLayout.setScrollable(true)
    }

    /**
     * When online, shows loading and requests by the intent entity's issue and sid, falling back
     * to 0 and an empty sid when the intent had none; offline, it shows the network error and
     * waits for onConnected.
     */
    private fun refresh() {
        val networkConnected = NetworkObserver.NetworkCacheUtils.isNetworkConnected()
        if (networkConnected) {
            showLoadingState()
            mViewModel.requestSelectedFilmDetail(
                mViewModel.detailEntity?.issue ?: 0,
                mViewModel.detailEntity?.sid ?: ""
            )
        } else {
            showNetworkErrorState()
        }
    }

    private fun initData() {
        NetworkUtils.registerNetworkStatusChangedListener(this)
        refresh()
        // A null value is treated as a failed load and shows the retry state; any non-null entity
        // hides the state view and binds the full detail.
        mViewModel.data.observe(viewLifecycleOwner) { entity ->
            if (entity == null) {
                // 显示空数据状态
                showErrorState()
            } else {
                // 隐藏状态视图，显示正常内容
                hideStateView()
                bindDetail(entity)
            }
        }
    }

    private fun initView() {
        // 详情页不显示跳转按钮
        with(mBinding.titleBar.tvJump) {
            if (visibility != View.GONE) {
                visibility = View.GONE
            }
        }
        mBinding.titleBar.ivBack.setOnClickListener {
            activity?.onBackPressedDispatcher?.onBackPressed()
        }
        mActorAdapter = SelectedFilmActorListAdapter()
        // Both lists scroll horizontally with their own adapters.
        mBinding.rvSelectedFilmDetailActorList.apply {
            adapter = mActorAdapter
            layoutManager = LinearLayoutManager(context).apply {
                orientation = RecyclerView.HORIZONTAL
            }
        }
        mTriviaAdapter = SelectedFilmTriviaListAdapter()
        mBinding.rvSelectedFilmDetailTriviaList.apply {
            adapter = mTriviaAdapter
            layoutManager = LinearLayoutManager(context).apply {
                orientation = RecyclerView.HORIZONTAL
            }
        }
        // Every scroll of the content recomputes the status-bar mask from the issue text's
        // position on screen.
        mBinding.contentLayout.setOnScrollChangeListener(View.OnScrollChangeListener { _, _, _, _, _ ->
            updateStatusBarMask()
        })
        //播放按钮初始不可见
        mBinding.layoutPlayButton.layoutSelectedFilmDetailPlayWrapper.visibility = View.INVISIBLE
        val layoutSelectedFilmDetailWatchMovieTips = mBinding.layoutDataInfo.layoutSelectedFilmDetailWatchMovieTips

        val views = arrayOf<View?>(layoutSelectedFilmDetailWatchMovieTips.tipsRootView)
        // Gives the ticket banner a scale touch effect.
        StViewScaleUtils.attachScaleTouchListeners(views, false)
        layoutSelectedFilmDetailWatchMovieTips.tipsRootView.setOnClickListener {
            // Reads the latest loaded detail; the jump and click report happen only when the
            // ticket stub has a non-empty date, the same condition under which the banner is
            // shown.
            mViewModel.data.value?.let { selectedFilmDetailEntity ->
                val ticketStub = selectedFilmDetailEntity.ticketStub
                if (ticketStub != null && ticketStub.date.hasText()) {
                    jumpToTicketDetail(ticketStub)
                    SelectedFilmReportManager.reportContentClick(ticketStub, positionType = "ticket_banner")
                }
            }
        }

        // 播放按钮点击跳转
        mBinding.layoutPlayButton.layoutSelectedFilmDetailPlayWrapper.setOnClickListener {
            // Rapid repeated taps are dropped before any state is touched.
            if (ClickThrottle.isRapidClick()) {
                // 防快速点击
                return@setOnClickListener
            }
            // Set before the availability checks, so onVisible reports an exit even when no jump
            // follows.
            playClicked = true
            // 上报点击
            mViewModel.data.value?.let { entity ->
                val report =
                    SelectedFilmReportManager.createSelectedFilmDetailContentReport(
                        entity,
                        trackPageID(),
                        trackPageValue()
                    )
                report.reportNormalContentClick(true)
            }
            val detailEntity = mViewModel.data.value
            // The jump needs an available entity plus a non-null deep link, publishing state and
            // source; an empty deep link is logged and aborts the jump.
            if (detailEntity != null && detailEntity.isAvailable()) {
                // 跳转深度链接
                val deepLink = mViewModel.data.value?.deepLink ?: return@setOnClickListener
                val playLimitFree = mViewModel.data.value?.let { it.isPublishing() } ?: return@setOnClickListener
                val source = mViewModel.data.value?.source ?: return@setOnClickListener
                if (deepLink.isEmpty()) {
                    YoliLog.info(TAG, "operationJump linkValue is null")
                    return@setOnClickListener
                }
                // The parameters travel with the deep link through the CommonDeeplink builder.
                val extra = CommonDeeplink.Builder()
                extra.setParams(
                    hashMapOf<String, Any>(
                        "playSelectedFilm" to true,
                        "openFrom" to "cinema_list",
                        "playLimitFree" to playLimitFree,
                        "playSource" to source,
                    )
                )
                JumpHelper.jumpDeeplink(deepLink, context, extra)
            }
        }
    }

    /**
     * Opens the ticket stub detail route with the entity as a parcelable extra; a null entity is
     * passed as-is.
     */
    private fun jumpToTicketDetail(entity: TicketStubDetailEntity?) {
        YoliLog.info(TAG, "jumpSelectedFilmTicketDetailActivity.mTicketStubEntity:${entity}")
        val postcard =
            ARouter.getInstance().build("/selectedfilm/ticket_stub_detail_activity")
        postcard.withParcelable(
            "key_ticket_stub_detail_entity",
            entity
        )
        JumpHelper.jumpPostcard(postcard, activity)
    }

    /**
     * Leaves the header unfilled when there is no entity or no network; offline, an
     * intent-supplied header is not bound here.
     */
    private fun bindHeader(entity: SelectedFilmDetailEntity?) {
        entity ?: return
        if (NetworkObserver.NetworkCacheUtils.isNetworkConnected().not()) {
            return
        }
        // The issue number is formatted into the title string resource.
        mBinding.layoutHeadIntro.tvSelectedFilmDetailIssue.text =
            String.format(ResourceUtils.getString4(R.string.selected_film_detail_title), entity.issue)
        mBinding.layoutHeadIntro.tvSelectedFilmDetailMovieTitle.text = entity.title
        // The tag line text comes from the play wrapper's buildTagLine for this entity.
        mBinding.layoutHeadIntro.tvSelectedFimDetailTags.text =
            mBinding.layoutPlayButton.layoutSelectedFilmDetailPlayWrapper.buildTagLine(entity)
        ImageLoader2.loadImageWithStaticUrl(
            mBinding.layoutHeadIntro.ivSelectedFimDetailMark,
            entity.markCodeUrl,
            null
        )
        // Fills the poster through NextPageImagePreloader from the image prepared for the entity's
        // imgUrl.
        activity?.let {
            NextPageImagePreloader.loadPrePagePreparedImage(
                it,
                mBinding.layoutPoster.ivSelectedFilmDetailPoster,
                entity.imgUrl
            )
        }
        // Posting defers the size log until after the poster's next layout pass.
        mBinding.layoutPoster.ivSelectedFilmDetailPoster.post {
            YoliLog.debug(
                TAG,
                "ivSelectedFilmDetailPoster.width:${mBinding.layoutPoster.ivSelectedFilmDetailPoster.getWidth()}" +
                        " height:${mBinding.layoutPoster.ivSelectedFilmDetailPoster.getHeight()}"
            )
        }
        // When the root is already laid out with no layout pending, the poster's measured height
        // is valid now; otherwise a one-shot listener waits for the first layout.
        if (ViewCompat.isLaidOut(mBinding.rootLayout) && !mBinding.rootLayout.isLayoutRequested) {
            updateStateViewLayout()
        } else {
            mBinding.rootLayout.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // Removing itself first makes the listener run once, not on every later layout
                    // change.
                    v.removeOnLayoutChangeListener(this)
                    updateStateViewLayout()
                }
            })
        }
    }

    /**
     * Places the state view just below the header poster by setting its top margin to the poster
     * height, and does nothing when the intent gave no entity.
     */
    private fun updateStateViewLayout() {
        if (mViewModel.detailEntity == null) {
            return
        }
        // 更新SelectFilmDetailStateView的位置
        val stateView = mBinding.selectFilmDetailStateView
        val params = stateView.layoutParams as ConstraintLayout.LayoutParams

        var height = mBinding.layoutPoster.layoutSelectedFilmDetailHeadPoster.measuredHeight
        // An unmeasured poster reports 0, so the constant fallback keeps the state view from
        // covering the header.
        if (height == 0) {
            val value = POSTER_DEFAULT_HEIGHT_PX
            height = getPx(value)
        }
        YoliLog.debug(TAG, "updateStateViewLayout: height = $height")

        params.topMargin = height
        stateView.layoutParams = params
    }


    /**
     * Returns when the fragment has no context; otherwise fills the three info items as value,
     * unit and tag, then schedules the ticket banner.
     */
    private fun bindDataInfo(entity: SelectedFilmDetailEntity) {
        val context = this.context ?: return
        mBinding.layoutDataInfo.tvSelectedFilmDetailRecommend.text = entity.brief
        val layoutSelectedFilmDetailInfoHot =
            mBinding.layoutDataInfo.layoutSelectedFilmDetailInfoHot
        layoutSelectedFilmDetailInfoHot.tvSelectedFilmDetailInfoItemData.text =
            entity.popularity.toString()
        layoutSelectedFilmDetailInfoHot.tvSelectedFilmDetailInfoItemDataUnit.text =
            context.getText(R.string.watch_people_number)
        layoutSelectedFilmDetailInfoHot.tvSelectedFilmDetailInfoItemTag.text =
            context.getText(R.string.heat)

        val layoutSelectedFilmDetailInfoScore =
            mBinding.layoutDataInfo.layoutSelectedFilmDetailInfoScore
        layoutSelectedFilmDetailInfoScore.tvSelectedFilmDetailInfoItemData.text = entity.score
        layoutSelectedFilmDetailInfoScore.tvSelectedFilmDetailInfoItemDataUnit.text =
            context.getText(R.string.score)
        layoutSelectedFilmDetailInfoScore.tvSelectedFilmDetailInfoItemTag.text =
            context.getText(R.string.rating)

        val layoutSelectedFilmDetailInfoTime =
            mBinding.layoutDataInfo.layoutSelectedFilmDetailInfoTime
        // The duration is divided by 60 and shown with the min unit.
        layoutSelectedFilmDetailInfoTime.tvSelectedFilmDetailInfoItemData.text =
            (entity.duration / 60).toString()
        layoutSelectedFilmDetailInfoTime.tvSelectedFilmDetailInfoItemDataUnit.text =
            context.getText(R.string.min)
        layoutSelectedFilmDetailInfoTime.tvSelectedFilmDetailInfoItemTag.text =
            context.getText(R.string.time)

        scheduleTicketTips(entity)
    }

    /**
     * After POST_DELAY_MS, and only when the login service reports isRegistered, a non-empty
     * ticket date reflows the info block, shows the banner and reports exposure; a missing or
     * empty date hides it.
     */
    private fun scheduleTicketTips(entity: SelectedFilmDetailEntity) {
        mBinding.layoutDataInfo.layoutDataInfoContainer.postDelayed({
            val layoutSelectedFilmDetailWatchMovieTips = mBinding.layoutDataInfo.layoutSelectedFilmDetailWatchMovieTips
            val uniformLoginService = ServiceRouter.getService(IUniformLoginService::class.java)
            // When not registered, the banner's visibility is left unchanged.
            if (uniformLoginService.isRegistered()) {
                val date = entity.ticketStub?.date
                date?.takeIf { it.hasText() }?.let {
                    updateTicketInfoLayout()
                    layoutSelectedFilmDetailWatchMovieTips.ticketDate.text = date
                    layoutSelectedFilmDetailWatchMovieTips.tipsRootView.visibility = View.VISIBLE
                    SelectedFilmReportManager.reportContentExposure(
                        entity.ticketStub,
                        positionType = "ticket_banner"
                    )
                } ?: run {
                    layoutSelectedFilmDetailWatchMovieTips.tipsRootView.visibility = View.GONE
                }
            }
        }, POST_DELAY_MS)
    }

    /**
     * Clones the info container's constraints and pins the popularity item's top to the banner's
     * bottom with a 22 dp gap.
     */
    private fun updateTicketInfoLayout(){
        val constraintSet = ConstraintSet()
        constraintSet.clone(mBinding.layoutDataInfo.layoutDataInfoContainer)
        constraintSet.connect(
            R.id.tvSelectedFilmDetailInfoHot,
            ConstraintSet.TOP,
            R.id.layoutSelectedFilmDetailWatchMovieTips,
            ConstraintSet.BOTTOM,
            getDp(22)
        )
        // 开始动画
        TransitionManager.beginDelayedTransition(mBinding.layoutDataInfo.layoutDataInfoContainer)
        constraintSet.applyTo(mBinding.layoutDataInfo.layoutDataInfoContainer)
    }

    private fun bindIntroduction(entity: SelectedFilmDetailEntity) {
        mBinding.tvSelectedFilmDetailIntroductionContent.setText(entity.information)
    }

    /**
     * Runs on every non-null load; the header is rebound only when the intent carried no entity,
     * since onViewCreated already bound it otherwise.
     */
    private fun bindDetail(entity: SelectedFilmDetailEntity) {
        // 没有初始数据时，需用请求到的数据重新bindHeader
        if (mViewModel.detailEntity== null){
            bindHeader(entity)
        }
        bindDataInfo(entity)
        bindIntroduction(entity)
        // Play button content, actor list and poster list all come from the loaded entity.
        mBinding.layoutPlayButton.layoutSelectedFilmDetailPlayWrapper.showPlayButton(entity)
        mActorAdapter?.updateDataList(entity.persons)
        mTriviaAdapter?.updateDataList(entity.posters)
    }

    override fun onWindowTypeChange(
        isFoldingStateChanged: Boolean,
        windowType: UIConfig.WindowType,
        windowSplitType: WindowSplitType
    ) {
        super.onWindowTypeChange(isFoldingStateChanged, windowType, windowSplitType)
        // Full intro text is restored before relayout, and the poster ratio is recomputed for the
        // new window state.
        mBinding.tvSelectedFilmDetailIntroductionContent.restoreFullText()
        updatePosterAspectRatio()
        if (BuildFlags.isDebug) {
            YoliLog.debug(
                TAG, "onWindowTypeChange: isFoldingStateChanged=$isFoldingStateChanged, windowType=$windowType"
                        + ", windowSplitType=$windowSplitType, isTabletDevice=${isTabletDevice()}"
                        + ", columnCount=${currentResponsiveUIModel()?.columnCount()}"
            )
        }
        // Each branch gives the content a horizontal padding and the poster an equal negative
        // margin, 268, 108 or 20 dp, so the two cancel out and the poster keeps its width while
        // text is inset.
        when (windowType) {
            UIConfig.WindowType.LARGE -> {
                mBinding.layoutDataInfo.root.setMarginTop(getDp(16))
                mBinding.contentLayout.setHorizontalPadding(getDp(268), getDp(268))
                mBinding.layoutPoster.root.setHorizontalMargin(getDp(-268), getDp(-268))
                mBinding.layoutPoster.root.setHeight(getDp(688))
                mBinding.layoutHeadIntro.root.setMarginTop(getDp(400))
                mBinding.layoutPoster.ivSelectedFilmDetailMaskBottom.setHeight(getDp(480))
                // In large and medium windows the lists clip to their padding; the compact branch
                // turns clipping off so items scroll through the padding.
                mBinding.rvSelectedFilmDetailActorList.clipToPadding = true
                mBinding.rvSelectedFilmDetailTriviaList.clipToPadding = true
                mBinding.rvSelectedFilmDetailActorList.setHorizontalPadding(getDp(-4))
                mBinding.rvSelectedFilmDetailTriviaList.setHorizontalPadding(getDp(-4))
                mBinding.layoutHeadIntro.tvSelectedFilmDetailMovieTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP,28f)
                mBinding.layoutDataInfo.layoutSelectedFilmDetailWatchMovieTips.root.setMarginTop(getDp(18))
                mBinding.layoutPoster.ivSelectedFilmDetailMaskBottom.setBackgroundResource(R.drawable.pic_img_view_webview_background_gradient_large)
            }

            UIConfig.WindowType.MEDIUM -> {
                // Medium windows use taller poster and mask sizes and a larger title on tablets
                // than on other devices.
                if (isTabletDevice()) {
                    mBinding.layoutPoster.root.setHeight(getDp(600))
                    mBinding.layoutPoster.ivSelectedFilmDetailMaskBottom.setHeight(getDp(276))
                    mBinding.layoutHeadIntro.tvSelectedFilmDetailMovieTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP,28f)
                    mBinding.layoutHeadIntro.root.setMarginTop(getDp(390))
                    mBinding.layoutPoster.ivSelectedFilmDetailMaskBottom.setBackgroundResource(R.drawable.pic_img_view_webview_background_gradient_medium)
                } else {
                    mBinding.layoutPoster.root.setHeight(getDp(477))
                    mBinding.layoutPoster.ivSelectedFilmDetailMaskBottom.setHeight(getDp(219))
                    mBinding.layoutHeadIntro.tvSelectedFilmDetailMovieTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP,24f)
                    mBinding.layoutHeadIntro.root.setMarginTop(getDp(370))
                    mBinding.layoutPoster.ivSelectedFilmDetailMaskBottom.setBackgroundResource(R.drawable.pic_img_view_webview_background_gradient_small)
                }
                mBinding.layoutDataInfo.root.setMarginTop(getDp(16))
                mBinding.contentLayout.setHorizontalPadding(getDp(108), getDp(108))
                mBinding.layoutPoster.root.setHorizontalMargin(getDp(-108), getDp(-108))
                mBinding.rvSelectedFilmDetailActorList.clipToPadding = true
                mBinding.rvSelectedFilmDetailTriviaList.clipToPadding = true
                mBinding.rvSelectedFilmDetailActorList.setHorizontalPadding(getDp(-4))
                mBinding.rvSelectedFilmDetailTriviaList.setHorizontalPadding(getDp(-4))
                mBinding.layoutDataInfo.layoutSelectedFilmDetailWatchMovieTips.root.setMarginTop(getDp(18))
            }

            else -> {
                mBinding.layoutDataInfo.root.setMarginTop(getDp(20))
                mBinding.contentLayout.setHorizontalPadding(getDp(20), getDp(20))
                mBinding.layoutPoster.root.setHorizontalMargin(getDp(-20), getDp(-20))
                mBinding.layoutPoster.root.setHeight(getDp(478))
                mBinding.layoutHeadIntro.root.setMarginTop(getDp(400))
                mBinding.layoutPoster.ivSelectedFilmDetailMaskBottom.setHeight(getDp(307))
                mBinding.rvSelectedFilmDetailActorList.clipToPadding = false
                mBinding.rvSelectedFilmDetailTriviaList.clipToPadding = false
                mBinding.rvSelectedFilmDetailActorList.setHorizontalPadding(getDp(-5))
                mBinding.rvSelectedFilmDetailTriviaList.setHorizontalPadding(getDp(-5))
                mBinding.layoutDataInfo.layoutSelectedFilmDetailWatchMovieTips.root.setMarginTop(getDp(16))
                mBinding.layoutHeadIntro.tvSelectedFilmDetailMovieTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP,24f)
                mBinding.layoutPoster.ivSelectedFilmDetailMaskBottom.setBackgroundResource(R.drawable.pic_img_view_webview_background_gradient_small)
            }
        }
        // Adapters are told after the layout is changed so item sizing follows the new window
        // split.
        mActorAdapter?.onWindowSplitChanged(isFoldingStateChanged, windowType, windowSplitType)
        mTriviaAdapter?.onWindowSplitChanged(isFoldingStateChanged, windowType, windowSplitType)
    }

    private fun updatePosterAspectRatio() {
        // True for a fold device that is not folded.
        val isUseCoverScreen = isFoldDevice() && !isFolded(requireActivity())
        val isTabletLandscape = isTabletDevice() && ScreenUtils3.isLandscape()
        // Phones, and unfolded foldables that are not tablets, get the 0.712 ratio; tablets and
        // fold devices that are not folded get 2.
        if (!isUseCoverScreen && !isTabletDevice()) {
            // 方屏
            mBinding.layoutPoster.ivSelectedFilmDetailPoster.setAspectRatio(0.712f)
        } else {
            mBinding.layoutPoster.ivSelectedFilmDetailPoster.setAspectRatio(2f)
        }
    }

    /**
     * Fades the status-bar mask in as the issue text scrolls above the threshold, over an 80-unit
     * ramp, both passed through getPx.
     */
    private fun updateStatusBarMask() {
        val imageViewRect = Rect()
        mBinding.layoutHeadIntro.tvSelectedFilmDetailIssue.getGlobalVisibleRect(imageViewRect)
        val marginTopOfScreen = imageViewRect.top
        val maskStartPos = getPx(STATUS_BAR_THRESHOLD_PX)
        val maskHeight = getPx(80)
        val delta = maskStartPos - marginTopOfScreen
        // Example with a converted threshold of 428 and ramp of 80: a top of 388 gives delta 40
        // and alpha 0.5; a top at or below 428 gives 0; a top at or above 348 but under 428 ramps;
        // a top under 348 gives 1.
        val maskAlpha = if (delta <= 0) {
            0f
        } else if (delta < maskHeight) {
            delta.toFloat() / maskHeight
        } else {
            1f
        }
        mBinding.selectedFilmStatusBarMask.alpha = maskAlpha
        YoliLog.debug(TAG, "doStatusBarMaskAnim: marginTopOfScreen = $marginTopOfScreen, maskAlpha = $maskAlpha")
    }
}
