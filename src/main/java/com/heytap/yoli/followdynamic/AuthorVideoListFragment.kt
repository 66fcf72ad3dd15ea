/*
 * Shows one publisher's videos as a vertical list, driven by the AbsVideoLinearListFragment base
 * and a UserMediaViewModel. onCreate reads the publisher id and media source from the arguments
 * into a FeedArgs stored on the view model, and generateRequestParam, setupChannelItemContext and
 * onActivityResult read that map back or replace it. Nothing here sets initAutoRefresh, so the
 * list loads once on the first onFragmentResume; later pages come only through the load-more
 * footer or auto load-more on downward scrolls. The view getters share one lazily inflated
 * binding, and returning from playback can swap the list contents and scroll position.
 */
package com.heytap.yoli.followdynamic

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.heytap.common.utils.getPx2dp
import com.heytap.common.utils.NetworkObserver
import com.heytap.mid_kit.common.network.pb.PbFeedList
import com.heytap.mid_kit.common.video_log.VideoLogShowHelper
import com.heytap.mid_kit.common.video_log.common.VideoShowParameter
import com.heytap.struct.vm.HeytapViewModelProviders
import com.heytap.struct.webservice.opb.BaseResult
import com.heytap.video.unified.biz.entity.DrareVanContentEntity
import com.heytap.yoli.commoninterface.shortvideo.utils.getLocationY
import com.heytap.yoli.commoninterface.shortvideo.utils.setCarryVideoListDataComeAndBack
import com.heytap.yoli.commoninterface.shortvideo.utils.setProfileData
import com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean.Channel
import com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean.ToPlaybackInfoWithUnifiedVideoArticleEntity
import com.heytap.yoli.component.stat.bean.SourcePageInfo
import com.heytap.yoli.component.utils.ClickUtils
import com.heytap.yoli.component.utils.ActivityUtils
import com.heytap.yoli.datalist.videolist.adapter.VideoListAdapter
import com.heytap.yoli.datalist.videolist.model.AbsVideoListViewModel
import com.heytap.yoli.datalist.videolist.ui.AbsVideoLinearListFragment
import com.heytap.yoli.followdynamic.view.AuthorVideoListRecycleViewFooter
import com.heytap.yoli.followdynamic.viewmodel.UserMediaViewModel
import com.heytap.yoli.plugin.mine.R
import com.heytap.yoli.plugin.mine.databinding.YoliMineFollowdynamicFragmentAuthorVideoListBinding
import com.scwang.smartrefresh.layout.constant.RefreshState

import app.feed2.FeedArgs
import adapteritem.ItemContext

class AuthorVideoListFragment :
    AbsVideoLinearListFragment<BaseResult<PbFeedList.FeedsList>, List<DrareVanContentEntity>>() {
        /**
         * Guards the single refresh() in onFragmentResume, so later resumes keep the loaded list
         * instead of reloading it.
         */
        private var hasRefreshed = false
    /**
     * Reads initAutoRefresh, which stays false in this class, so the base does not load on init
     * and the first load waits for onFragmentResume.
     */
    override val isInitAutoRefresh: Boolean get() = initAutoRefresh

    companion object {
        const val TAG = "AuthorVideoListFragment"
    }

    /**
     * Set in onAttach; initSmartRefreshLayout reads it, so that method must run after attach or
     * the lateinit read throws.
     */
    private lateinit var mContext: Context
    private var initAutoRefresh = false
    private var sourcePageInfo: SourcePageInfo? = null
    private var publisherId: String? = null
    private var mediaSource: String? = null
    private var loadMoreFooter: AuthorVideoListRecycleViewFooter? = null
    /**
     * Article ids recorded by onVideoExposure; being a set, each id is held once however often its
     * item is exposed.
     */
    private val exposedArticleIds: MutableSet<String> = mutableSetOf()
    /**
     * Builds the adapter on first read and stores it in the base's rvAdapter, so every later read
     * returns that same instance; the cast assumes nothing else put another adapter type there.
     */
    private val mAdapter: AuthorVideoListAdapter
        get() {
            if (rvAdapter == null) {
                rvAdapter = AuthorVideoListAdapter(setupChannelItemContext(), trackPageID())
            }
            return rvAdapter as AuthorVideoListAdapter
        }

    /**
     * LazyThreadSafetyMode.NONE skips locking, so the first read must happen on one thread; it
     * inflates with the fragment's context, so it needs the fragment attached.
     */
    private val bindingLazy: Lazy<YoliMineFollowdynamicFragmentAuthorVideoListBinding> =
        lazy(LazyThreadSafetyMode.NONE) {
            YoliMineFollowdynamicFragmentAuthorVideoListBinding.inflate(
                LayoutInflater.from(
                    context
                )
            )
        }
    private val binding: YoliMineFollowdynamicFragmentAuthorVideoListBinding by bindingLazy

    /**
     * Fetched through HeytapViewModelProviders on each read; the casts to UserMediaViewModel in
     * this class depend on this getter yielding that type.
     */
    override val videoListViewModel: AbsVideoListViewModel<BaseResult<PbFeedList.FeedsList>, List<DrareVanContentEntity>> get() {
        return HeytapViewModelProviders.of(this)
            .get(UserMediaViewModel::class.java)
    }

    override val videoListAdapter: VideoListAdapter get() = mAdapter

    override val refreshLayout get() = binding.refreshLayout

    override val listRecyclerView get() = binding.recyclerView.apply {
        addOnScrollListener(
            object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // canScrollVertically(-1) is true while content lies above the viewport, so
                    // the top divider shows only once the list has left its top.
                    if (recyclerView.canScrollVertically(-1)) {
                        binding.commonIndicatorTopLine.visibility = View.VISIBLE
                    } else {
                        binding.commonIndicatorTopLine.visibility = View.INVISIBLE
                    }
                }
            }
        )
    }

    override val pageStatusView get() = binding.pageStatus

    override val maskView get() = binding.masking

    override val topMaskView: AppCompatImageView get() {
        return binding.topMasking
    }

    override fun getSourcePageInfo(): SourcePageInfo {
        // Without a source_pageinfo argument, falls back to page id "7005" with the current
        // publisherId.
        return sourcePageInfo ?: SourcePageInfo("7005", publisherId, "video", "video")
    }

    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        channelInfo = Channel().apply {
            // pageID can be null, so "7005" is the fallback here too; source carries the
            // mediaSource argument.
            channelId = getSourcePageInfo().pageID ?: "7005"
            name = "authorList"
            this.type = "video"
            source = mediaSource
        }
    }

    override fun onVideoExposure(position: Int, data: DrareVanContentEntity) {
        // Hidden pages record no exposures, so only the page on screen adds ids.
        if (!isFragmentVisible()) {
            return
        }

        val articleId = data.articleId
        if (!exposedArticleIds.contains(articleId)) {
            exposedArticleIds.add(articleId)
        }
    }


    /**
     * Builds the footer and turns the layout into load-more only: pull-down refresh is off, auto
     * load-more is on, and the footer stays in view after the last page; tapping the footer
     * retries a load-more with the current request params unless taps come too fast.
     */
    override fun initSmartRefreshLayout() {
        loadMoreFooter = AuthorVideoListRecycleViewFooter(mContext).apply {
            setFooterViewEnable(true)
            setOnClickListener {
                if (ClickUtils.isClickTooFast()) {
                    return@setOnClickListener
                }
                setRefreshText(R.string.str_loading_footer_view)
                videoListViewModel.pullUpRefresh(generateRequestParam())
            }
        }
        refreshLayout.apply {
            setEnableRefresh(false)
            setEnableLoadMore(true)
            setFooterMaxDragRate(1.0f)
            setFooterHeight(mContext.resources.getDimension(R.dimen.px160).getPx2dp())
            setEnableAutoLoadMore(true)
            setEnableFooterFollowWhenNoMoreData(true)
            setRefreshFooter(loadMoreFooter!!)
        }
    }

    override fun generateRequestParam(): MutableMap<String, String> {
        // Starts from the base params and overlays the FeedArgs map, so a key in both ends up with
        // the map's value; if getMap() is null only the base params are sent.
        val requestParamMap = super.generateRequestParam().toMutableMap()
        (videoListViewModel as UserMediaViewModel).getMap()?.toMap()?.let {
            requestParamMap.putAll(it)
        }
        return requestParamMap
    }

    override fun setupChannelItemContext(): ItemContext {
        val itemContext = super.setupChannelItemContext()
        // Marks items to carry the list data into playback, which onActivityResult reads back, and
        // attaches the FeedArgs profile bundle.
        itemContext.setCarryVideoListDataComeAndBack(true)
        itemContext.setProfileData((videoListViewModel as UserMediaViewModel).getMap()?.bundle)
        return itemContext
    }

    override fun onDataReceived(data: MutableList<DrareVanContentEntity>?) {
        // Null data: with items already shown, the footer returns to its pull-up text so the user
        // can retry; with an empty list, load-more is switched off.
        if (data == null) {
            if (mAdapter.itemCount > 0) {
                loadMoreFooter?.setFooterViewEnable(true)
                loadMoreFooter?.setRefreshText(R.string.str_pull_up_load_header)
                refreshLayout.setEnableLoadMore(true)
            } else {
                loadMoreFooter?.setFooterViewEnable(false)
                refreshLayout.setEnableLoadMore(false)
            }
        }
        // A null list is not caught here, so it also reaches super.onDataReceived and the autoplay
        // step below; an empty list skips autoplay. Example: empty data with 12 items shown leaves
        // the footer as it was, with 0 items it disables load-more.
        if (data?.isEmpty() == true) {
            // 数据为空
            if (mAdapter.itemCount == 0) {
                loadMoreFooter?.setFooterViewEnable(false)
                refreshLayout.setEnableLoadMore(false)
            }
            super.onDataReceived(data)
            return
        }
        super.onDataReceived(data)
        autoPlayTaskAfterGlobalLayout()
    }

    override fun onLoadMoreWithNoNetwork() {
        // Only a load-more in progress over a non-empty list gets the footer reset to its tappable
        // pull-up state.
        if (refreshLayout.state == RefreshState.Loading && mAdapter.itemCount > 0) {
            loadMoreFooter?.setRefreshText(R.string.str_pull_up_load_header)
            loadMoreFooter?.setFooterViewEnable(true)
        }
    }


    private fun autoLoadMore() {
        // Starts a load only when the footer is already Loading over a non-empty list and the
        // network is up; the footer is disabled while the request runs so a tap cannot start a
        // second one.
        if (mAdapter.itemCount > 0 &&
            refreshLayout.state == RefreshState.Loading
        ) {
            if (!NetworkObserver.NetworkCacheUtils.isNetworkConnected()) {
                return
            }
            loadMoreFooter?.setRefreshText(R.string.str_loading_footer_view)
            loadMoreFooter?.setFooterViewEnable(false)
            loadMoreData()
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        listRecyclerView.run {
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // Callbacks while idle, such as those caused by layout changes, are ignored;
                    // only downward scrolls (dy > 0) that needAutoLoadMore approves start a load.
                    if (recyclerView.scrollState == RecyclerView.SCROLL_STATE_IDLE) {
                        return
                    }
                    if (dy > 0) {
                        if (needAutoLoadMore()) {
                            autoLoadMore()
                        }
                    }
                }
            })
            addOnChildAttachStateChangeListener(object :
                RecyclerView.OnChildAttachStateChangeListener {
                // Each attached child reports a show with the bean stored under
                // video_response_bean, and the detach callback ends that same bean's show, so the
                // two stay paired.
                override fun onChildViewAttachedToWindow(view: View) {
                    //视频曝光埋点
                    VideoLogShowHelper.getInstance().itemShow(
                        VideoShowParameter.Builder()
                            .info(view.getTag(R.id.video_response_bean))
                            .fromId(channelInfo.fromId)
                            .build()
                    )
                }

                override fun onChildViewDetachedFromWindow(view: View) {
                    VideoLogShowHelper.getInstance().itemShowEnd(view.getTag(R.id.video_response_bean))
                }
            })
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.mContext = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        exitTrack()
        // publisher_id and mediaSource default to empty strings when missing; FeedArgs is built
        // with 0 and fromPosition "dynamic". With no arguments at all, no FeedArgs is stored.
        arguments?.run {
            if (containsKey("source_pageinfo")) {
                // The cast is non-null, so a stored null or a non-SourcePageInfo value throws
                // here.
                sourcePageInfo = getSerializable("source_pageinfo") as SourcePageInfo
            }
            publisherId = getString("publisher_id", "")
            mediaSource = getString("mediaSource", "")
            (videoListViewModel as UserMediaViewModel).setMap(FeedArgs(publisherId ?: "", mediaSource ?: "", 0).apply {
                setFromPosition("dynamic")
            })
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        listExposure?.reset()
    }

    override fun initBindingView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): YoliMineFollowdynamicFragmentAuthorVideoListBinding {
        // maskView reads binding, so this call is what triggers the lazy inflation.
        val resources = maskView.context.resources
        val bitmap = BitmapFactory.decodeResource(resources, R.drawable.mask_bg)
        val scaledBitmap = Bitmap.createScaledBitmap(
            bitmap,
            ActivityUtils.getAppScreenWidth(activity),
            (ActivityUtils.getAppScreenWidth(activity) * bitmap.height * 1.0f / bitmap.width)
                .toInt(),
            false
        )

        val drawableBitmap = BitmapDrawable(resources, scaledBitmap)
        drawableBitmap.setTileModeY(Shader.TileMode.REPEAT)
        maskView.background = drawableBitmap

        val dm = DisplayMetrics()
        val maskViewContext = maskView.context
        if (maskViewContext is Activity) {
            maskViewContext.windowManager.defaultDisplay.getMetrics(dm)
            drawableBitmap.setTargetDensity(dm.densityDpi)
        }

        // Posted so the top margin is cleared after the view has been laid out.
        maskView.post {
            val p = maskView.layoutParams as ConstraintLayout.LayoutParams
            p.topMargin = 0
            maskView.layoutParams = p
        }
        return binding
    }


    /**
     * Hidden pages and empty results skip all handling, the base call included.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (!isFragmentVisible() || data == null) {
            return
        }
        val videoDataList = mutableListOf<DrareVanContentEntity>()
        val isVisibleData = data.getBooleanExtra("carryVideoListDataComeAndBack", false)
        // Fills videoDataList with the list carried back from playback.
        ToPlaybackInfoWithUnifiedVideoArticleEntity.getDatas(videoDataList)
        // With the carry flag set and data present, the adapter takes that list, the returned
        // profile bundle replaces the view model's FeedArgs so later requests and item contexts
        // use it, and the list scrolls back to the returned cover position.
        if (isVisibleData && videoDataList.isNotEmpty()) {
            mAdapter.clearAll()
            mAdapter.setDataList(videoDataList)
            super.onActivityResult(requestCode, resultCode, data)
            val profileData = data.getBundleExtra("playbackImmersedprofileBundle")
            profileData?.run {
                FeedArgs(profileData).also {
                    (videoListViewModel as UserMediaViewModel).setMap(it)
                }
                updateProfileData(this)
            }
            val lm = listRecyclerView.layoutManager as LinearLayoutManager?
            val position = data.getIntExtra("coverVideoInfoPosition", 0)
            lm?.let {
                // Posted so the scroll runs after the new data has been laid out.
                listRecyclerView.post { scrollToCoverPosition(it, position) }
            }
            return
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onFragmentResume(flag: Boolean) {
        super.onFragmentResume(flag)
        // Reports the items already on screen as shown on each resume; the first resume also does
        // the page's single refresh.
        com.heytap.mid_kit.common.video_log.VideoLogShowHelper.getInstance().showVisibleItem(
            listRecyclerView, channelInfo.fromId, -1.toLong()
        )
        if (!hasRefreshed) {
            hasRefreshed = true
            refresh()
        }
    }

    override fun onFragmentPause(flag: Boolean) {
        super.onFragmentPause(flag)
        // Ends all item shows on pause, closing those reported on resume and on child attach.
        com.heytap.mid_kit.common.video_log.VideoLogShowHelper.getInstance().itemAllShowEnd(false)
    }

    private fun scrollToCoverPosition(lm: LinearLayoutManager, position: Int) {
        // Places the cover item that many pixels (truncated to Int) below the list's top, using
        // the y location stored on the adapter's item context.
        lm.scrollToPositionWithOffset(position, getLocationY(mAdapter.itemContext).toInt())
    }
}
