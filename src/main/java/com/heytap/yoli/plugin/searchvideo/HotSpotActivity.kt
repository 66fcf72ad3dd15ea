/*
 * Shows a hot-spot article list. It takes an id and title from the intent extras, or from a jump
 * URI when the extras have no id, and asks HotSpotViewModel for data when the network is up.
 * Results arrive through LiveData and are drawn by HotSpotAdapter. The subscribe button follows
 * GlobalConfigViewModel's subscribe state, which is re-queried on each onResume. A tap on it opens
 * the subscribe URL as a web page, or shows an upgrade dialog. Once data is bound, and again on
 * each onNewIntent, the list smooth-scrolls to the item whose itemID equals articleId. The time
 * between onResume and onPause is reported as stay time.
 */
package com.heytap.yoli.plugin.searchvideo

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.KeyEvent
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.heytap.browser.tools.SystemFeature
import com.heytap.common.utils.NetworkObserver
import com.heytap.common.utils.getPx2dp
import com.heytap.common.utils.toast.ToastEx
import com.heytap.mid_kit.common.base.RotatableActivity
import com.heytap.mid_kit.common.network.viewmodel.GlobalConfigViewModel
import com.heytap.mid_kit.common.stat_impl.HotSpotStatUtils
import com.heytap.mid_kit.common.view.RecycleViewFooter
import com.heytap.struct.vm.HeytapViewModelProviders
import com.heytap.video.unified.biz.entity.DrareVanContentEntity
import com.heytap.yoli.commoninterface.app.provide.connector.IAppService
import com.heytap.yoli.component.constants.ComeFromType
import com.heytap.yoli.component.exposure.ExposureSlideWindow
import com.heytap.yoli.component.exposure.RecyclerExposureHelper
import com.heytap.yoli.component.stat.bean.SourcePageInfo
import com.heytap.yoli.component.utils.ClickThrottle
import com.heytap.yoli.component.utils.DialogHelper
import com.heytap.yoli.component.utils.ImmersiveUtils
import com.heytap.yoli.component.utils.ResourceUtils
import com.heytap.yoli.component.view.STPageStatusView
import com.heytap.yoli.plugin.searchvideo.adapter.HotSpotAdapter
import com.heytap.yoli.plugin.searchvideo.bean.HotSpotInfo
import com.heytap.yoli.plugin.searchvideo.databinding.YoliSearchvideoActivityPluginDayOperatorBinding
import com.heytap.yoli.plugin.searchvideo.viewmodle.HotSpotViewModel

import app.log4.YoliLog
import app.service.ServiceRouter

@Route(path = "/search_video_yoli/hotspot")
class HotSpotActivity : RotatableActivity() {

    /**
     * When id is null, no request is made, no retry listener is set, and no enter or stay-time
     * stats are sent.
     */
    var id: String? = null
    /**
     * Filled in by onInfoReceive. Until then, tapping subscribe does nothing unless isOld1_2_30 is
     * set.
     */
    private var subscribeUrl: String? = null

    var title: String? = null
    var articleId: String? = null
    /**
     * Only ever compared, case-insensitively, with "breeno", and set back to null once that case
     * has been handled.
     */
    var openFrom: String? = null
    /**
     * First inflated when setContentView runs in onCreate, so every later view access reads this
     * same binding.
     */
    private val dataBinding by lazy {
        YoliSearchvideoActivityPluginDayOperatorBinding.inflate(layoutInflater)
    }
    private val adapter by lazy(LazyThreadSafetyMode.NONE) {
        HotSpotAdapter(this)
    }
    private val hotViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProviders.of(this).get(HotSpotViewModel::class.java)
    }
    private val globalConfigViewModel by lazy(LazyThreadSafetyMode.NONE) {
        // Fetched under a fixed string key through HeytapViewModelProviders. Its
        // subscribeStateLiveData drives the subscribe button and isOld1_2_30.
        HeytapViewModelProviders.of(this).get("common_vm_GlobalConfigViewModel_KEY_SINGLETON", GlobalConfigViewModel::class.java)
    }

    /**
     * These three values are applied to the refresh layout in onCreate: rebound duration, and
     * header and footer maximum drag rates.
     */
    private val mRefreshLayoutReboundDuration = 1000
    private val mRefreshLayoutHeaderMaxDragRate = 1.5f
    private val mRefreshLayoutFooterMaxDragRate = 3f
    /**
     * Set to the current time in onResume when id is non-null; onPause subtracts it to get the
     * stay time.
     */
    private var mStayTime: Long = 0L
    private var listExposure: RecyclerExposureHelper? = null
    /**
     * Becomes true when the subscribe state string equals "400009". Subscribe taps then show the
     * upgrade dialog instead of opening the page.
     */
    private var isOld1_2_30: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersiveUtils.applyImmersiveDefault(this)
        setContentView(dataBinding.root)
        dataBinding.hotspotTitle.settingReturn.setOnClickListener {
            // onReturnBack already finishes the activity in the "breeno" case, so finish is called
            // here only when it returns false.
            if (!onReturnBack()) {
                finish()
            }
        }
        dataBinding.hotspotTitle.title.setText(R.string.search_hotspot_title)
        dataBinding.hotspotTitle.editHistory.visibility = View.GONE
        dataBinding.hotspotTitle.subscribe.setOnClickListener {
            if (isOld1_2_30) {
                createUpgradeErrorDialog(
                        this@HotSpotActivity,
                        getString(R.string.upgrade_title),
                        getString(R.string.upgrade_content)
                )
            } else {
                // Inside run, `this` is the URL string, so the web page and the click stat both
                // receive subscribeUrl.
                subscribeUrl?.run {
                    ServiceRouter.getService(IAppService::class.java).openWebPage(
                            this@HotSpotActivity,
                            "yoli://app.example/yoli/h5?url=$this",
                            true,
                            true,
                            0
                    )
                    HotSpotStatUtils.clickSubscribe(
                            applicationContext,
                            id,
                            this,
                            title,
                            if (dataBinding.hotspotTitle.subscribe.isChecked) 1 else 0
                    )
                }
            }
        }

        dataBinding.hotspotRecycler.setLayoutManager(LinearLayoutManager(this, RecyclerView.VERTICAL, false))
        dataBinding.hotspotRecycler.setAdapter(adapter)

        dataBinding.refreshLayout.run {
            this.setEnableOverScrollDrag(true)
            this.setReboundDuration(mRefreshLayoutReboundDuration)
            this.setHeaderMaxDragRate(mRefreshLayoutHeaderMaxDragRate)
            this.setFooterMaxDragRate(mRefreshLayoutFooterMaxDragRate)
            // Refresh and load-more are both off, so the layout only adds over-scroll drag and the
            // footer view.
            this.setEnableRefresh(false)
            this.setRefreshFooter(RecycleViewFooter(this@run.context))
            this.setFooterHeight(this@run.resources.getDimension(R.dimen.footer_height).getPx2dp());
            this.setEnableLoadMore(false)
        }

        adapter.setOnItemClickListener(object : HotSpotAdapter.OnItemClickListener {
            override fun onItemClick(info: DrareVanContentEntity, position: Int) {
                // A second tap within 500 ms of the previous one is dropped.
                if (ClickThrottle.isWithinInterval(500L)) {
                    return
                }
                if (!NetworkObserver.NetworkCacheUtils.isNetworkConnected()) {
                    ToastEx.makeText(this@HotSpotActivity, R.string.hot_spot_net_work).show()
                    return
                }
                // Of these values, only the clicked adapter position comes from the tap; the rest
                // are fixed.
                val pageInfo = SourcePageInfo("", -1, "-1", position, 0)
                ServiceRouter.getService(IAppService::class.java).showFeedsContent(this@HotSpotActivity, info,
                        ComeFromType.COME_FROM_TYPE_HOTSPOT, false, false, pageInfo)
            }
        })

        // Loading state is shown before the observers are set up and before any request starts.
        dataBinding.pageStatus.loadingMsg()
        hotViewModel.hotSpotInfo.observe(this, Observer {
            onInfoReceive(it)
        })
        hotViewModel.throwable.observe(this, Observer {
            ToastEx.makeText(this@HotSpotActivity, it.message.toString()).show()
            dataBinding.pageStatus.loadFailure()
            dataBinding.pageStatus.setRetryText(2131889528)
        })
        // Extras win. The jump URI is parsed only when no id extra exists, and parsing it can
        // overwrite title with null.
        id = intent.getStringExtra("id")
        title = intent.getStringExtra("title")
        if (id == null) {
            resolveExtrasFromIntent(intent)
        }
        // Without a title, the heading keeps the search_hotspot_title string set earlier.
        if (title != null) {
            dataBinding.hotspotTitle.title.text = title;
        }
        if (id != null) {
            requestServiceData(id!!)
            dataBinding.pageStatus.setOnRetryClickListener(object : STPageStatusView.OnRetryClickListener {
                override fun onClick(view: View, switchTheme: Boolean) {
                    val text = (view as TextView).text
                    // requestServiceData sets this retry text when offline, so a tap then repeats
                    // the request. Any other text on the button navigates to the main tab route
                    // instead.
                    if (text == ResourceUtils.getString(R.string.searchPage_retry)) {
                        requestServiceData(id!!)
                    } else {
                        ARouter.getInstance().build("/yoliMainTabAct/main").navigation(this@HotSpotActivity)
                    }
                }

            }, false)
            HotSpotStatUtils.stateEnter(applicationContext, id)

        }
        // "1" means subscribed. Any other value, including "400009", shows the unsubscribed text.
        globalConfigViewModel.subscribeStateLiveData.observe(this, Observer {
            val mHasSubscribe = "1" == it
            onSubscribeStateChanged(mHasSubscribe)
            isOld1_2_30 = "400009" == it
        })
        listExposure = RecyclerExposureHelper(dataBinding.hotspotRecycler.recyclerView, exposure, policy)
        // The first exposure refresh runs 1000 ms after onCreate.
        Handler().postDelayed({
            listExposure?.refresh()
        }, 1000)
    }

    private fun onReturnBack(): Boolean {
        // Returns true only when openFrom is "breeno" in any letter case. It then clears openFrom,
        // moves the task to the back and finishes. Callers skip their default back action on true.
        if (openFrom?.lowercase()?.contentEquals("breeno") == true) {
            openFrom = null
            moveTaskToBack(true)
            finish()
            return true
        }
        return false
    }

    private fun requestServiceData(id: String) {
        // Offline, the error toast, the no-network state and the searchPage_retry text are shown
        // instead; that text is what the retry listener in onCreate checks for.
        if (NetworkObserver.NetworkCacheUtils.isNetworkConnected()) {
            dataBinding.pageStatus.loadingMsg()
            hotViewModel.requestHotSpotInfo(id)
        } else {
            ToastEx.makeText(this@HotSpotActivity, R.string.hot_spot_net_work).show()
            dataBinding.pageStatus.noNetWork()
            dataBinding.pageStatus.setRetryText(R.string.searchPage_retry)
        }
    }

    // Reads id, title, openFrom and articleId from the jump URI carried by the intent
    private fun resolveExtrasFromIntent(intent: Intent?) {
        // The extra holds a URI string whose query parameters carry the page arguments.
        val breenoJumpEntry = intent?.getStringExtra("NTeRQWvye18AkPd6G")
        if (breenoJumpEntry != null) {
            val jumpEntry = Uri.parse(breenoJumpEntry)
            // id keeps its previous value when the query lacks it. title, openFrom and articleId
            // are replaced even when missing, which sets them to null.
            id = jumpEntry.getQueryParameter("id") ?: id
            title = jumpEntry.getQueryParameter("title")
            openFrom = jumpEntry.getQueryParameter("openFrom")
            articleId = jumpEntry.getQueryParameter("articleId")
        }
    }

    private fun onSubscribeStateChanged(hasSubscribe: Boolean) {
        YoliLog.info("BreenoHotSpot", "onSubscribeStateChanged:${hasSubscribe}")
        dataBinding.hotspotTitle.subscribe.run {
            isChecked = hasSubscribe
            text = if (hasSubscribe) getString(R.string.common_subscribed) else getString(R.string.common_subscribe)
        }
    }

    private fun onInfoReceive(info: HotSpotInfo) {
        subscribeUrl = info.subscribeUrl
        dataBinding.pageStatus.loadSuccess();
        // The button is hidden when getCoosVersionCode is below 9. Otherwise it is INVISIBLE,
        // keeping its space, for an empty or null URL, and VISIBLE when a URL exists.
        if (SystemFeature.getCoosVersionCode(this@HotSpotActivity) < 9) {
            dataBinding.hotspotTitle.subscribe.visibility = View.GONE
        } else {
            dataBinding.hotspotTitle.subscribe.visibility = getVisibility(subscribeUrl)
        }
        // The subscribe exposure stat is sent only when a non-empty URL came back.
        if (!info.subscribeUrl.isNullOrEmpty() && info.subscribeUrl?.length ?: 0 > 0) {
            HotSpotStatUtils.exploreSubscribe(applicationContext, id, subscribeUrl, title)
        }
        adapter.setHotspotPic(info.picUrl)
        // Only a null list shows the no-data state; an empty list is still handed to the adapter.
        if (info.hotSpotList == null) {
            dataBinding.pageStatus.noData()
        } else {
            if (info.hotSpotList != null) {
                adapter.setDataList(info.hotSpotList)
                // Posted so the scroll search runs after this call returns, once the new list is
                // on the adapter.
                dataBinding.hotspotRecycler.recyclerView.post(Runnable { scrollToPosition() });
            }
        }
    }

    private fun getVisibility(string: String?): Int {
        return if (string.isNullOrEmpty()) {
            View.INVISIBLE
        } else {
            View.VISIBLE
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        listExposure?.reset()
        // Clears openFrom if the back path has not done so already.
        if (openFrom?.lowercase()?.contentEquals("breeno") == true) {
            openFrom = null
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back is consumed only in the "breeno" case; every other key goes to the default
        // handling.
        if(keyCode == KeyEvent.KEYCODE_BACK && onReturnBack()){
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Only the jump-URI fields are re-read here, and the list is not reloaded. The scroll
        // targets the new articleId within the data already shown.
        resolveExtrasFromIntent(intent)
        scrollToPosition()
    }

    private fun scrollToPosition() {
        // Checks positions 1 to itemCount-2, so the first and last adapter positions are never
        // matched. With itemCount 5, positions 1, 2 and 3 are checked; with fewer than 3 items,
        // none are. The first match wins.
        for (position in 1..adapter.itemCount - 2) {
            if (adapter.getData(position)?.itemID == articleId) {
                val scroller = TopSmoothScroller(this)
                scroller.targetPosition = position
                dataBinding.hotspotRecycler.recyclerView.layoutManager?.startSmoothScroll(scroller);
                break
            }
        }
    }

    override fun onPause() {
        super.onPause()
        if (id != null) {
            // Example: resumed at 10000 ms and paused at 25000 ms, so "15000" is reported.
            val stayTime = System.currentTimeMillis() - mStayTime;
            HotSpotStatUtils.stayTime(applicationContext, stayTime.toString(), id);
        }
    }

    override fun onResume() {
        super.onResume()
        // The subscribe state is re-queried on each resume, so a change made in the opened web
        // page shows once the user returns.
        globalConfigViewModel.hasSubscribe()
        if (id != null) {
            mStayTime = System.currentTimeMillis();
        }
    }

    private val exposure: ExposureSlideWindow.ExposureListener = ExposureSlideWindow.ExposureListener {

    }

    /**
     * The default view provider from RecyclerExposureHelper, passed to the exposure helper in
     * onCreate.
     */
    internal var policy: ExposureSlideWindow.ViewProvider? = RecyclerExposureHelper.createDefaultViewProvider()

    private fun createUpgradeErrorDialog(context: Context, title: String, content: String) {
        val dialog: AlertDialog? = DialogHelper.Params()
                .setTitle(title)
                .setMessage(content)
                .setPositiveButton(R.string.ok_string_guide_permission) { dialog, button -> dialog.dismiss() }
                .build()
                .createAlertDialog(this)
        dialog?.show()
        // getButton is called after show, when the dialog's buttons exist, to recolor the positive
        // button text black.
        dialog?.getButton(AlertDialog.BUTTON_POSITIVE)?.setTextColor(Color.BLACK)
    }

    /**
     * SNAP_TO_START aligns the target item with the top edge of the list, instead of scrolling
     * only as far as needed to bring it into view.
     */
    class TopSmoothScroller(context: Context) : LinearSmoothScroller(context) {
        override fun getHorizontalSnapPreference(): Int {
            return SNAP_TO_START
        }

        override fun getVerticalSnapPreference(): Int {
            return SNAP_TO_START
        }
    }
}
