/*
 * Base fragment for a vertical video list that starts playback on its own once the list comes to
 * rest. Lifecycle callbacks drive the auto play manager: resume queues a one-shot idle handler
 * that posts a delayed auto play, while pause and destroy stop the list player and cancel anything
 * queued. A scroll listener starts auto play again, or moves to a stored position, when scrolling
 * goes idle. A one-shot global layout listener measures the list's top on screen and passes the
 * offset to the manager. The fragment also provides preload anchors and a pre-play coordinator,
 * while subclasses supply the adapter, the player, the playable class and the view.
 */
package com.heytap.yoli.datalist.videolist.ui

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.os.Looper
import android.os.MessageQueue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ad2.VideoInfo2
import app.common3.BuildFlags
import app.log4.FormattedLog
import app.preload3.AbsPreloadController
import app.preload3.PreloadProvider
import app.service.ServiceRouter
import adapteritem.ItemContext
import com.heytap.common.livedatabus.LiveDataBus
import com.heytap.common.utils.px
import com.heytap.common.utils.NetworkObserver
import com.heytap.player.strategynew.PlayerStrategy
import com.heytap.player.strategynew.PlayerStrategyUtils
import com.heytap.player.strategynew.controlpanel.PlayControlPanel
import com.heytap.struct.webservice.executor.AppExecutors
import com.heytap.yoli.axelladapter.basic.preplay.PrePlayCoordinator
import com.heytap.yoli.axelladapter.basic.preplay.PrePlayProvider
import com.heytap.yoli.axelladapter.playable.constants.StopMode
import com.heytap.yoli.commoninterface.pip.provide.connector.IPipManagerService
import com.heytap.yoli.commoninterface.shortvideo.utils.setChannelInfo
import com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean.Channel
import com.heytap.yoli.component.app.BaseFragment
import com.heytap.yoli.component.stat.WidgetStat
import com.heytap.yoli.component.utils.ScreenUtils3
import com.heytap.yoli.datalist.videolist.adapter.AbstractVideoListAdapter
import player.api.MediaPlayer2

@Suppress("LargeClass")
abstract class AbsPlayableLinearListFragment<T : VideoInfo2> : BaseFragment(), PreloadProvider<T>, PrePlayProvider {

    companion object {
        private const val TAG = "AbsPlayableLinearListFragment"
    }

    /**
     * Lazy, so requireActivity() runs on first access rather than at construction; note that
     * assigning rvTopDistance also forces this creation, because the setter writes to the manager.
     */
    open val videoAutoPlayManager: PlayableLinearListAutoPlayManager<T> by lazy {
        PlayableLinearListAutoPlayManager<T>(
            requireActivity(), this,
            isListPage(), isChannelPage(), isNeedFixedDistance(), topDistance - rvTopDistance
        )
    }

    /**
     * Half of what remains of the screen height after subtracting 202.px, computed once at
     * construction; for example, if 202.px is 600 on a 2000-high screen, the result is 700.
     */
    private val topDistance: Int =
        (ScreenUtils3.getAppScreenHeight(activity) - 202.px) / 2

    open fun isListPage(): Boolean = true

    open fun isChannelPage(): Boolean = false

    open fun isNeedFixedDistance(): Boolean = true

    var channelInfo: Channel = Channel().apply {
        channelId = ""
        fromId = ""
    }
    /**
     * Set from an activity result; a non-zero value makes the next resume skip auto play once and
     * then resets to 0.
     */
    private var playModeWhenBack: Int = 0
    var statisticsShortcut: WidgetStat? = null
    /**
     * -1 means no position is waiting; any other value is consumed, and reset, by the next
     * scroll-idle event.
     */
    var lastScrollPosition: Int = -1
    open var rvTopDistance = 0
        set(value) {
            field = value
            videoAutoPlayManager.listTopDistance = topDistance - value
        }

    /**
     * Type 1 anchors preloading on the last visible item; every other type uses the focus anchor.
     */
    override fun getPreloadAnchor(anchorType: Int): () -> T? {
        return if (anchorType == 1) visibleAnchor else focusAnchor
    }

    /**
     * No preload controller by default; subclasses that preload must override this.
     */
    override fun getPreloadController(forActivity: Context): AbsPreloadController<T>? {
        return null
    }

    open fun init(bundle: Bundle?) {
    }

    open fun initViewModel() {
    }

    abstract fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The restored value replaces the default empty channel only when the saved "channel"
        // entry really is a Channel, and this happens before init(), so subclasses see the
        // restored channel.
        savedInstanceState?.run {
            getSerializable("channel").let {
                if (it is Channel) it else null
            }?.apply {
                if (BuildFlags.isDebug) {
                    FormattedLog.debug(
                        "DataListUI",
                        TAG,
                        "Channel=$name"
                    )
                }
                channelInfo = this
            }
        }
        init(savedInstanceState)
        initViewModel()
        registerLiveDataBus()
    }

    /**
     * Final so the base view always wins; initView is called only when the superclass returns no
     * view.
     */
    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return super.onCreateView(inflater, container, savedInstanceState)
            ?: initView(inflater, container, savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Guarded because onVideoNeedStop requires a loaded view and would otherwise throw.
        if (isViewLoaded) {
            onVideoNeedStop()
        }
    }

    fun onOrientationLand(isLandscape: Boolean) {
        // Orientation events are ignored while the fragment is in the background.
        if (isForeground().not()) return
        videoListAdapter.onOrientationLand(isLandscape)
    }

    fun onOrientationPort(isPortrait: Boolean) {
        if (isForeground().not()) return
        videoListAdapter.onOrientationPort(isPortrait)
    }

    override fun onPause() {
        super.onPause()

        // A detached fragment only logs here and does not touch the adapter.
        if (!isAdded) {
            if (BuildFlags.isDebug) {
                FormattedLog.debug(
                    "DataListUI",
                    TAG,
                    "onPause"
                )
            }
            return
        }

        // Playback is stopped, not paused, when leaving the page.
        if (videoListAdapter.isVideoListPlayerPlaying()) {
            onVideoNeedStop()
        }
    }

    override fun onResume() {
        super.onResume()

        if (!isAdded) {
            if (BuildFlags.isDebug) {
                FormattedLog.debug(
                    "DataListUI",
                    TAG, "onResume"
                )
            }
            return
        }

        onResumeAutoPlay()
    }

    fun onResumeAutoPlay(isFromBack: Boolean = true) {
        // On first entry auto play is always queued, whatever the player state; later calls with
        // isFromBack false do nothing.
        if (isFirstIn) {
            Looper.myQueue().addIdleHandler(autoPlayIdleHandler)
            return
        }

        if (isFromBack) {
            // Returning with a play mode only consumes it, without scheduling auto play
            if (playModeWhenBack != 0) {
                playModeWhenBack = 0
                return
            }
            // Queues auto play when the player is neither playing nor idle and its playable is not
            // in this list, or else when the player is idle or the list player is not running; if
            // the list's own player is still running, nothing is queued.
            if (PlayerStrategyUtils.isPlaying(PlayControlPanel.current())
                    .not() &&
                PlayerStrategyUtils.isPlayerIdle(PlayControlPanel.current())
                    .not() &&
                videoListAdapter.dataList.contains(playerManager.playable).not()
            ) {
                Looper.myQueue().addIdleHandler(autoPlayIdleHandler)
            } else if (PlayerStrategyUtils.isPlayerIdle(PlayControlPanel.current()) ||
                videoListAdapter.isVideoListPlayerRunning().not()
            ) {
                Looper.myQueue().addIdleHandler(autoPlayIdleHandler)
            }
        }
    }

    fun onVideoNeedPause() {
        // Throws IllegalArgumentException when called before the view exists.
        require(isViewLoaded) { "View is not loaded." }
        if (videoListAdapter.isVideoListPlayerPlaying()) {
            FormattedLog.info(
                "DataListFrame",
                TAG,
                "Video id=${currentPlayingInfo?.itemID} need pause"
            )
            playerManager.pause()
        }
    }

    open fun onVideoNeedStop() {
        require(isViewLoaded) { "View is not loaded." }
        // Pending posted auto play and the idle handler are removed first, so a queued task cannot
        // restart playback right after this stop.
        AppExecutors.removeOnMainThread(videoAutoPlayManager.self)
        Looper.myQueue().removeIdleHandler(autoPlayIdleHandler)

        if (videoListAdapter.isVideoListPlayerNotStopped()) {
            val pos = videoListAdapter.tryStopPlayingVideo(StopMode.RETURN_HOME_PAGE)
            // -1 means no item was stopped, so nothing is logged.
            if (pos != -1) {
                FormattedLog.info(
                    "DataListFrame",
                    TAG,
                    "Stop video id=${videoListAdapter.getItem(pos)?.itemID}"
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scroll-idle events from this listener are what drive auto play after the user scrolls.
        recyclerView.addOnScrollListener(recyclerViewScrollListener)
    }

    override fun onVisible() {
        super.onVisible()
        // The widget statistic is reported at most once per fragment instance, since the field
        // stays set after the first report.
        if (statisticsShortcut == null) {
            WidgetStat().also { statisticsShortcut = it }.report()
        }
    }

    /**
     * Register live data bus
     */
    open fun registerLiveDataBus() {
        // Observers are bound to the fragment's lifecycle, so they stop delivering once it is
        // destroyed.
        LiveDataBus.get().with("on_orientation_port_main", Boolean::class.java)
            .observe(this, { isPortrait ->
                onOrientationPort(isPortrait as Boolean)
            })

        LiveDataBus.get().with("on_orientation_land_main", Boolean::class.java)
            .observe(this, { isLandscape ->
                onOrientationLand(isLandscape as Boolean)
            })

        LiveDataBus.get().with("event_list_page_auto_play_next")
            .observe(this, { videoInfo ->
                videoInfo ?: return@observe
                // Null events are dropped; other values are cast unchecked to the page's item
                // type.
                videoAutoPlayManager.autoPlayNext(videoInfo as T)
            })
    }

    open fun setupChannelItemContext(): ItemContext {
        // Item context carrying the current channelInfo, so values restored in onCreate are
        // included.
        return ItemContext(this).apply {
            setChannelInfo(this, channelInfo)
        }
    }

    fun autoPlayTaskAfterGlobalLayout() {
        if (isForeground()) {
            // Registered only while in the foreground; the listener removes itself on its first
            // layout pass.
            recyclerView.viewTreeObserver.addOnGlobalLayoutListener(
                onGlobalLayoutListener
            )
        }
    }

    open fun shouldRunAutoPlayTask(): Boolean {
        // Auto play needs all four conditions: foreground, list not scrolling, network connected
        // and not in picture-in-picture mode.
        return isForeground() && recyclerView.scrollState == RecyclerView.SCROLL_STATE_IDLE
                && NetworkObserver.NetworkCacheUtils.isNetworkConnected()
                && ServiceRouter.getService(IPipManagerService::class.java).isInPipMode().not()
    }

    abstract val playerManager: MediaPlayer2

    /**
     * Returns the player's current playable only when its class fits this page's item class;
     * otherwise null, so an item from another kind of page is not treated as part of this list.
     */
    private val currentPlayingInfo: T?
        get() = playerManager.playable?.let {
            if (playableDataInfoClass.isAssignableFrom(it::class.java)) {
                @Suppress("UNCHECKED_CAST")
                val newPlayable = it as T
                if (BuildFlags.isDebug) {
                    FormattedLog.debug(
                        "DataListUI",
                        TAG,
                        "Player playable class is " +
                                newPlayable::class.java.simpleName +
                                ", page playable class is " +
                                playableDataInfoClass.simpleName
                    )
                }
                newPlayable
            } else {
                null
            }
        }

    /**
     * Picks the preload anchor: the actively playing item, or else one item before the first
     * visible one when that item is fully visible.
     */
    private val focusAnchor: () -> T? = focusAnchor@{
        val layoutManager = recyclerView.layoutManager
        val linearLayoutManager = layoutManager as? LinearLayoutManager ?: return@focusAnchor null
        // The playing item is the anchor unless it is only pre-playing
        val playable = currentPlayingInfo.let {
            if (PlayerStrategyUtils.isPlayingItem(PlayControlPanel.current(), it) &&
                it?.multiPlayerTrackerParams?.isPrePlay != true
            ) {
                it
            } else {
                null
            }
        } ?: kotlin.run {
            // Example: if the first visible and first fully visible positions are both 5, index is
            // 4; if the first visible is 5 but only partly shown (fully visible 6), index is 5.
            // The NO_POSITION check keeps -1 from becoming -2.
            val firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition()
            var index = if (firstVisibleItemPosition ==
                linearLayoutManager.findFirstCompletelyVisibleItemPosition() &&
                (firstVisibleItemPosition != RecyclerView.NO_POSITION)
            ) {
                firstVisibleItemPosition - 1
            } else {
                firstVisibleItemPosition
            }
            videoListAdapter.getItem(index)
        }
        val position = videoListAdapter.indexOfItem(playable)
        FormattedLog.info(
            "DataListFrame",
            TAG,
            "focusAnchor position=$position, id=${playable?.itemID}"
        )
        playable
    }

    /**
     * Anchors on the last visible item and logs only when the adapter returns one.
     */
    private val visibleAnchor: () -> T? = {
        val layoutManager = recyclerView.layoutManager
        val linearLayoutManager = layoutManager as? LinearLayoutManager
        var playable: T? = null
        if (linearLayoutManager != null) {
            val lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition()
            playable = videoListAdapter.getItem(lastVisibleItemPosition)
            if (playable != null) {
                val position = videoListAdapter.indexOfItem(playable)
                FormattedLog.info(
                    "DataListFrame",
                    TAG,
                    "visibleAnchor position=$position, id=${playable.itemID}"
                )
            }
        }
        playable
    }

    abstract val videoListAdapter: AbstractVideoListAdapter<T>

    open val recyclerView: RecyclerView
        get() {
            // Throws when the adapter's item context has no RecyclerView, so this must not be read
            // before the list is set up.
            return videoListAdapter.itemContext.recyclerView ?: throw IllegalArgumentException()
        }

    abstract val playableDataInfoClass: Class<T>

    override fun getPrePlayCoordinator(): PrePlayCoordinator? {
        // A new coordinator is built on each call, reading the current pre-play setting.
        return PrePlayCoordinator(PlayerStrategy.isPrePlayEnabled(), recyclerView, this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // With null data neither playModeWhenBack nor the adapter is updated.
        data?.let {
            playModeWhenBack = it.getIntExtra(
                "playModeWhenBack",
                0
            )
            videoListAdapter.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Lazy so the same instance is added and removed; returning false drops it from the queue
     * after one run.
     */
    private val autoPlayIdleHandler by lazy {
        MessageQueue.IdleHandler {
            videoAutoPlayManager.postAutoPlayDelayed()
            false
        }
    }

    private val onGlobalLayoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // Removed first so the measurement and auto play happen once per registration.
            recyclerView.viewTreeObserver.removeOnGlobalLayoutListener(this)

            // 获取recyclerview的top值
            val rvTopDistance = Rect()
            recyclerView.getGlobalVisibleRect(rvTopDistance)
            // Goes through the property setter, which updates the manager's list offset before
            // auto play is posted.
            this@AbsPlayableLinearListFragment.rvTopDistance = rvTopDistance.top

            if (isForeground()) {
                videoAutoPlayManager.postAutoPlayDelayed()
            }
        }
    }

    private val recyclerViewScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            // Only the idle state matters; drag and settle states are ignored.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                if (lastScrollPosition != -1) {
                    // A stored position is either scrolled to with fixed distance or, without it,
                    // replaced by immediate auto play; in both cases it is then cleared.
                    if (isNeedFixedDistance()) {
                        videoAutoPlayManager.moveToPosition(lastScrollPosition, true)
                        FormattedLog.debug(
                            "DataListUI",
                            TAG,
                            "PlayableLinearListAutoPlayManager moveToPositionWhatever when scrollIdle"
                        )
                    } else {
                        videoAutoPlayManager.postAutoPlayDelayed(0L)
                    }
                    lastScrollPosition = -1
                } else {
                    // With no stored position, auto play is posted with no delay.
                    videoAutoPlayManager.postAutoPlayDelayed(0L)
                }
            }
        }
    }
}
