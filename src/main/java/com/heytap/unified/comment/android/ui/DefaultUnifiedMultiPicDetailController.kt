/*
 * Shows a swipeable gallery of image URLs and reports viewing statistics for it. Arguments arrive
 * as a Bundle through restoreState and are parsed only in createContentView, which then fills a
 * ViewPager2 whose adapter loads each URL through the shared image loader. Pager scroll callbacks,
 * image load callbacks and the resume and stop callbacks all drive one durationRecord, turning its
 * focus on and off and reading its duration. Every statistic carries the same topic fields read
 * from the Bundle and is posted on the event bus under privateBusKey. Whether a non-empty tab was
 * supplied picks both the module code and the event class.
 */
package com.heytap.unified.comment.android.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.comment.ui.MultiPicDetailController
import app.comment.ui.MultiPicDetailView
import app.config9.LogDispatcher
import app.event.track.TabTopic20211020Stats
import app.event.track.TabTopic20211021Stats
import app.event.track.TabTopicAltStats
import app.event.track.TabTopicStats
import app.event.track.TopicContentTrack
import app.event.track.TopicFollowContentEvent20211018
import app.event.track.TopicFollowContentEvent20211019
import app.event.track.TopicFollowStayTrack
import app.event4.EventBus
import app.event4.EventData
import com.heytap.unified.comment.base.common.imageloader.IImageLoader
import com.heytap.unified.comment.base.common.interface_impl.UnifiedImplementsFactory
import com.heytap.unified.comment.base.common.stat.IDurationRecord
import com.heytap.unified.comment.base.common.ui.NiceImageView
import java.lang.ref.WeakReference

/**
 * Of the lifecycle overrides, onStart, onPause, onDestroy and onNewIntent are empty, so only
 * onCreate, onResume and onStop change state or report anything.
 */
open class DefaultUnifiedMultiPicDetailController : MultiPicDetailController {

    /**
     * Held weakly so the controller does not keep the activity alive. It stays null until onCreate
     * runs, and both the activity getter and the finish call in initFromBundle read through it.
     */
    private var activityRef: WeakReference<FragmentActivity>? = null
    private var detailView: MultiPicDetailView? = null

    private var contentView: View? = null
    private var viewPager: ViewPager2? = null

    /**
     * Set by restoreState and read once by createContentView. The values it holds take effect only
     * when createContentView runs, not when restoreState is called.
     */
    open var arguments: Bundle? = null
    private var imageList: List<String>? = null
    private var currentIndex: Int = 0
    /**
     * Chooses between the two statistic layouts. True gives module 103 with a tab field and the
     * Tab event classes; false gives module 104 without a tab. Only initFromBundle writes it, and
     * only ever to true, when the tab string is non-empty.
     */
    private var hasTab: Boolean = false
    /**
     * Starts at the index from the Bundle, then follows onPageSelected. Other code can read it,
     * but only this class writes it.
     */
    var currentPosition: Int = 0
        private set
    private var topicSource: String = ""
    private var topicId: String = ""
    private var locId: String = ""
    private var ownerId = ""
    private var followId: String = ""
    private var tab: String = ""
    /**
     * Key under which every statistic is posted. It is an empty string when the Bundle lacks it.
     */
    private var privateBusKey: String = ""
    /**
     * One timer shared by the pager, the load listeners and the lifecycle callbacks. Each caller
     * turns focus off before reading duration and turns it on when a page becomes viewable.
     */
    open var durationRecord: IDurationRecord =
        UnifiedImplementsFactory.createDurationRecord()
    /**
     * URL whose viewing time onStop reports. It is set from the start index in initFromBundle and
     * from the settled page when scrolling goes idle, but not on drag, so during a drag it still
     * names the page being left.
     */
    private var currentUrl: String = ""

    companion object {
        private val TAG = DefaultUnifiedMultiPicDetailController::class.java.simpleName
        /**
         * Same string as the activity's PRIVATE_BUS_KEY, which is how the key the activity writes
         * into the Bundle is found here.
         */
        const val PRIVATE_BUS_KEY_ARG = "key_private_bus_key"
        private const val BUNDLE_KEY = "key_bundle"
        private const val TAB_KEY = "key_topic_stat_tab"
        private const val LOC_ID_KEY = "key_topic_stat_loc_id"
        private const val TOPIC_ID_KEY = "key_topic_stat_topic_id"
        private const val TOPIC_SOURCE_KEY = "key_topic_stat_topic_source"
        private const val OWNER_ID_KEY = "key_topic_stat_owner_id"
        private const val TOPIC_STAT_FOLLOW_ID_KEY = "key_topic_stat_follow_id"
    }

    /**
     * 统计数据 实现略有区别
     */
    private fun statPicLoadFailed(url: String) {
        LogDispatcher.d(TAG, "statPicLoadFailed: url = $url")
        val data = EventData.obtain()
        // Both branches carry the same topic fields and the URL; the tab branch adds tab and
        // module 103, the other uses module 104. errorCode and errorMsg are sent empty in both,
        // since onLoadFailed receives no error details to pass on.
        if (hasTab) {
            data.apply {
                put("locId", locId)
                put("topicId", topicId)
                put("topicSource", topicSource)
                put("ownerId", ownerId)
                put("followId", followId)
                put(
                    "contentUrl",
                    url
                )
                put("module", "103")
                put("tab", tab)
                put("errorCode", "")
                put("errorMsg", "")
            }
        } else {
            data.apply {
                put(
                    "locId",
                    locId
                )
                put(
                    "topicId",
                    topicId
                )
                put(
                    "topicSource",
                    topicSource
                )
                put(
                    "ownerId",
                    ownerId
                )
                put(
                    "followId",
                    followId
                )
                put(
                    "contentUrl",
                    url
                )
                put(
                    "module",
                    "104"
                )
                put("errorCode", "")
                put("errorMsg", "")
            }
        }
        EventBus.postKeyed(
            privateBusKey,
            if (hasTab) TabTopicStats::class.java else TopicFollowContentEvent20211019::class.java,
            data
        )
    }

    /**
     * Sends the same fields as the failure report without the error pair. PicLoadListener calls it
     * for whichever page's image finished loading, not only the page currently shown.
     */
    private fun statPicLoadSuccess(url: String) {
        LogDispatcher.d(TAG, "statPicLoadSuccess: url = $url")
        val data = EventData.obtain()
        if (hasTab) {
            data.apply {
                put("locId", locId)
                put("topicId", topicId)
                put("topicSource", topicSource)
                put("ownerId", ownerId)
                put("followId", followId)
                put(
                    "contentUrl",
                    url
                )
                put("module", "103")
                put("tab", tab)
            }
        } else {
            data.apply {
                put(
                    "locId",
                    locId
                )
                put(
                    "topicId",
                    topicId
                )
                put(
                    "topicSource",
                    topicSource
                )
                put(
                    "ownerId",
                    ownerId
                )
                put(
                    "followId",
                    followId
                )
                put(
                    "contentUrl",
                    url
                )
                put(
                    "module",
                    "104"
                )
            }
        }
        EventBus.postKeyed(
            privateBusKey,
            if (hasTab) TabTopicAltStats::class.java else TopicFollowContentEvent20211018::class.java,
            data
        )
    }

    /**
     * The pager calls this when a drag begins, passing the URL of currentItem, which at that
     * moment is still the page the drag starts from.
     */
    private fun statPicSliding(url: String) {
        LogDispatcher.d(TAG, "statPicSliding: url = $url")
        val data = EventData.obtain()
        if (hasTab) {
            data.apply {
                put(
                    "locId",
                    locId
                )
                put(
                    "topicId",
                    topicId
                )
                put(
                    "topicSource",
                    topicSource
                )
                put(
                    "ownerId",
                    ownerId
                )
                put(
                    "followId",
                    followId
                )
                put(
                    "contentUrl",
                    url
                )
                put("module", "103")
                put(
                    "tab",
                    tab
                )
            }
        } else {
            data.apply {
                put(
                    "locId",
                    locId
                )
                put(
                    "topicId",
                    topicId
                )
                put(
                    "topicSource",
                    topicSource
                )
                put(
                    "ownerId",
                    ownerId
                )
                put(
                    "followId",
                    followId
                )
                put(
                    "contentUrl",
                    url
                )
                put("module", "104")
            }
        }
        EventBus.postKeyed(
            privateBusKey,
            if (hasTab) TabTopic20211020Stats::class.java else TopicContentTrack::class.java,
            data
        )
    }

    private fun statPicViewDuration(url: String, duration: Long) {
        LogDispatcher.d(TAG, "statPicViewDuration: url = $url, duration = $duration")
        val data = EventData.obtain()
        if (hasTab) {
            data.apply {
                put(
                    "locId",
                    locId
                )
                put(
                    "topicId",
                    topicId
                )
                put(
                    "topicSource",
                    topicSource
                )
                put(
                    "ownerId",
                    ownerId
                )
                put(
                    "followId",
                    followId
                )
                put(
                    "contentUrl",
                    url
                )
                put("module", "103")
                // dur is the value the caller read from durationRecord after turning focus off. It
                // is stored as a Long, while every other field is a string.
                put("dur", duration)
                put(
                    "tab",
                    tab
                )
            }
        } else {
            data.apply {
                put(
                    "locId",
                    locId
                )
                put(
                    "topicId",
                    topicId
                )
                put(
                    "topicSource",
                    topicSource
                )
                put(
                    "ownerId",
                    ownerId
                )
                put(
                    "followId",
                    followId
                )
                put(
                    "contentUrl",
                    url
                )
                put("module", "104")
                put("dur", duration)
            }
        }
        EventBus.postKeyed(
            privateBusKey,
            if (hasTab) TabTopic20211021Stats::class.java else TopicFollowStayTrack::class.java,
            data
        )
    }

    /**
     * Order matters: the content view must exist before initView looks up the pager, and
     * initFromBundle must fill imageList and currentIndex before initView sets the adapter and
     * start page. If detailView was never set, contentView is null and the pager steps are skipped
     * by the safe calls.
     */
    override fun createContentView(): View? {
        contentView = detailView?.createContentView()
        initFromBundle(arguments)
        initView()
        return contentView
    }

    override fun setDetailView(multiPicDetailView: MultiPicDetailView) {
        this.detailView = multiPicDetailView
    }

    /**
     * Only stores the Bundle. Parsing waits for createContentView, so calling this after the view
     * exists does not change the shown pages.
     */
    override fun restoreState(data: Bundle) {
        this.arguments = data
    }

    /**
     * Missing string keys become empty strings, and a missing index becomes 0 because getInt
     * defaults to 0. A null Bundle finishes the activity instead, which only works once onCreate
     * has stored the activity reference.
     */
    override fun initFromBundle(bundle: Bundle?) {
        if (bundle != null) {
            privateBusKey = bundle.getString(PRIVATE_BUS_KEY_ARG) ?: ""
            imageList = bundle.getStringArrayList("key_pic_detail_image_list")
            currentIndex = bundle.getInt("key_pic_detail_current_index")
            topicSource =
                bundle.getString(TOPIC_SOURCE_KEY)
                    ?: ""
            topicId = bundle.getString(TOPIC_ID_KEY)
                ?: ""
            locId = bundle.getString(LOC_ID_KEY)
                ?: ""
            ownerId =
                bundle.getString(OWNER_ID_KEY)
                    ?: ""
            followId =
                bundle.getString(TOPIC_STAT_FOLLOW_ID_KEY)
                    ?: ""
            tab =
                bundle.getString(TAB_KEY)
                    ?: ""
            if (tab.isNotEmpty()) {
                hasTab = true
            }
            currentPosition = currentIndex
            // Requires currentIndex to be a valid position whenever a list is present: for
            // example, a list of 3 URLs with index 3 makes get throw. With no list, currentUrl
            // stays empty.
            currentUrl = imageList?.get(currentPosition) ?: ""
            LogDispatcher.i(
                TAG,
                "PicList size = ${imageList?.size}, pos = $currentIndex"
            )

        } else {
            LogDispatcher.w(TAG, "initData, data is null")
            activityRef?.get()?.finish()
        }
    }

    override fun initView() {
        viewPager = contentView?.findViewById(R.id.pic_viewpager)
        viewPager?.apply {
            adapter = PicViewAdapter()
            // Jumps straight to the start page without a smooth scroll, using the index parsed in
            // initFromBundle.
            setCurrentItem(currentIndex, false)
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    currentPosition = position
                }

                override fun onPageScrollStateChanged(state: Int) {
                    super.onPageScrollStateChanged(state)
                    LogDispatcher.d(
                        TAG,
                        "onPageScrollStateChanged, state = $state"
                    )
                    when (state) {
                        // When a swipe comes to rest, the page now shown becomes currentUrl and
                        // timing switches on for it. SCROLL_STATE_SETTLING matches no branch and
                        // does nothing.
                        ViewPager2.SCROLL_STATE_IDLE -> {
                            currentUrl = imageList?.get(currentItem) ?: ""
                            durationRecord.onFocus(true)
                        }
                        // At drag start currentItem is still the page being left, so the slide and
                        // its viewing time are both credited to that page. Focus goes off before
                        // duration is read, so the reading ends at the drag.
                        ViewPager2.SCROLL_STATE_DRAGGING -> {
                            statPicSliding(
                                imageList?.get(currentItem)
                                    ?: ""
                            )
                            durationRecord.onFocus(false)
                            statPicViewDuration(
                                imageList?.get(currentItem)
                                    ?: "",
                                durationRecord.duration
                            )
                        }
                    }
                }
            })
        }
    }

    override val activity: FragmentActivity?
        get() = activityRef?.get()

    override fun onCreate(activity: FragmentActivity) {
        LogDispatcher.i(TAG, "onCreate")
        this.activityRef = WeakReference(activity)
    }

    override fun onStart() {

    }

    override fun onResume() {
        // Turns focus back on when the screen resumes, pairing with the onFocus(false) in onStop.
        durationRecord.onFocus(true)
    }

    override fun onPause() {

    }

    /**
     * This sets focus to false before reading the duration. The reported value covers
     * currentUrl, which was last updated when scrolling went idle, or set at init.
     */
    override fun onStop() {
        durationRecord.onFocus(false)
        statPicViewDuration(
            this.currentUrl,
            durationRecord.duration
        )
    }

    override fun onDestroy() {

    }

    override fun onNewIntent(intent: Intent?) {

    }

    /**
     * Binds one page per URL. With no list it reports 0 items and binds nothing.
     */
    inner class PicViewAdapter : RecyclerView.Adapter<PicViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PicViewHolder {
            return PicViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_pic_detail_view, parent, false)
            )
        }

        override fun onBindViewHolder(holder: PicViewHolder, position: Int) {
            imageList?.let {
                holder.bindUrl(it[position])
            }
        }

        override fun getItemCount(): Int {
            return imageList?.size ?: 0
        }

    }

    inner class PicViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun getItemView(): View {
            return itemView
        }

        /**
         * Each bind creates a new listener holding this exact url, so a statistic names the URL
         * that was requested even if the holder is rebound to another page before the load ends.
         */
        fun bindUrl(url: String) {
            itemView.findViewById<NiceImageView>(R.id.iv_detail).apply {
                UnifiedImplementsFactory.getImageLoader()
                    .loadImage(url, this, null, PicLoadListener(this@DefaultUnifiedMultiPicDetailController, url))
            }

        }

        inner class PicLoadListener(
            private val controller: DefaultUnifiedMultiPicDetailController,
            private val url: String
        ) :
            IImageLoader.OnLoadListener {
            override fun onLoadFailed() {
                LogDispatcher.w(TAG, "Image onLoadFailed")
                controller.statPicLoadFailed(url)
            }

            override fun onLoadSuccess() {
                LogDispatcher.i(TAG, "Image onLoadSuccess")
                controller.statPicLoadSuccess(url)
                // Any successful load turns focus on, so timing also restarts after a load even
                // when the pager has not gone idle.
                controller.durationRecord.onFocus(true)
            }

        }

    }

}
