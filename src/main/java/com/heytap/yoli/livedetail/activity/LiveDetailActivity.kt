/*
 * Hosts a live detail screen around a single LiveDetailFragment, driven by ids read from a launch
 * URI. onCreate commits the fragment first, because the later refresh and network callbacks use
 * the lateinit field. It then parses the intent before fetching, since requestDetail needs
 * sessionId. LiveData observers cache the latest detail bean and seat type, and requestRefresh
 * uses them to choose between a new fetch and replaying the seat value. Network reconnects may
 * show a non-Wi-Fi toast, and their refresh work is held back until the activity is resumed.
 */
package com.heytap.yoli.livedetail.activity

import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import app.log4.YoliLog
import app.route.VersionInfo
import com.alibaba.android.arouter.facade.annotation.Route
import com.heytap.longvideo.detail.R
import com.heytap.longvideo.detail.databinding.LiveDetailActivityBinding
import com.heytap.longvideo.framework.utils.HoverModeHelper
import com.heytap.longvideo.framework.utils.NetworkUtils
import com.heytap.mid_kit.common.base.BaseActivity
import com.heytap.struct.vm.HeytapViewModelProviders
import com.heytap.yoli.component.app.swip.SwipeBack
import com.heytap.yoli.component.utils.ImmersiveUtils
import com.heytap.yoli.component.utils.ServerClock
import com.heytap.yoli.component.utils.ShowOnLock
import com.heytap.yoli.livedetail.bean.LiveDetailBean
import com.heytap.yoli.livedetail.fragment.LiveDetailFragment
import com.heytap.yoli.livedetail.util.LiveDetailUtil
import com.heytap.yoli.livedetail.viewmodel.LiveDetailViewModel
import com.heytap.yoli.livedetail.viewmodel.LivePlayerStatusViewModel
import com.heytap.yoli.livedetail.viewmodel.LiveSeatViewModel
import kotlin.LazyThreadSafetyMode
import kotlinx.coroutines.launch

@Route(path = "/live/detail")
@SwipeBack(false)
class LiveDetailActivity : BaseActivity() {

    companion object {
        const val TAG = "LiveDetailActivity"
    }

    /**
     * Inflated on first access, which is setContentView in onCreate; NONE skips locking because
     * only the main thread touches it.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        LiveDetailActivityBinding.inflate(layoutInflater)
    }

    /**
     * Assigned in initFragment; reading it earlier throws, so the network callback and
     * requestRefresh depend on initFragment having run.
     */
    private lateinit var liveDetailFragment: LiveDetailFragment
    var sessionId: String? = null
    /**
     * Null means no detail has arrived yet, which makes requestRefresh and loadDetailIfNeeded
     * fetch instead of reusing state.
     */
    private var liveDetailBean: LiveDetailBean? = null
    private var lastResumeTime: Long = 0L
    /**
     * Last seat value seen by the observer; requestRefresh posts it again to push the same seat to
     * observers.
     */
    private var seatType: LiveDetailBean.SeatTypeBean? = null
    var orientationHelper: HoverModeHelper? = null
    var eventId: String? = null
    var openFrom: String? = null

    val detailViewModel: LiveDetailViewModel by lazy {
        HeytapViewModelProviders.of(this).get(LiveDetailViewModel::class.java)
    }
    val seatViewModel: LiveSeatViewModel by lazy {
        HeytapViewModelProviders.of(this).get(LiveSeatViewModel::class.java)
    }
    val playerStatusViewModel: LivePlayerStatusViewModel by lazy {
        HeytapViewModelProviders.of(this).get(LivePlayerStatusViewModel::class.java)
    }

    override fun enableImmersiveMode(): Boolean {
        return true
    }

    override fun isNeedCheckOrientation(): Boolean {
        return false
    }

    override fun trackPageID(): String {
        return "100011"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Drop saved fragment state so the detail fragment is always created anew
        savedInstanceState?.remove("android:support:fragments")
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        ImmersiveUtils.applyNavigationBarColor(window, true)
        initFragment()
        parseIntent(intent)
        initOrientationHelper()
        initListener()
        registerListeners()
        loadDetailIfNeeded()
    }

    private fun parseIntent(intent: Intent) {
        // The string extra, when present, overrides intent.data as the source URI.
        val data = if (intent.getStringExtra("NTeRQWvye18AkPd6G") != null) {
            Uri.parse(intent.getStringExtra("NTeRQWvye18AkPd6G"))
        } else {
            intent.data
        }
        // A missing URI is only logged; all three ids stay null, so requestDetail later returns
        // without fetching.
        if (data == null) {
            YoliLog.error(TAG, "executeIntent: uri is null!")
        }
        // For example, a URI ending in ?sid=abc&eid=7 gives sessionId "abc", eventId "7" and
        // openFrom null.
        sessionId = data?.getQueryParameter("sid")
        eventId = data?.getQueryParameter("eid")
        openFrom = data?.getQueryParameter("openFrom")
    }

    private fun initOrientationHelper() {
        val activity = this
        // The lambda reads the configuration at call time, so the helper sees the current
        // orientation on each check rather than the one at construction.
        val isUndefined: () -> Boolean = {
            activity.isOrientationUndefined()
        }
        orientationHelper = HoverModeHelper(this) { isUndefined() }
        orientationHelper?.setEnabled(true)
    }

    private fun isOrientationUndefined(): Boolean {
        return resources.configuration.orientation == Configuration.ORIENTATION_UNDEFINED
    }

    private fun requestRefresh() {
        // Without a detail bean it refetches; otherwise it replays the cached seat, unless the
        // fragment reports playback as suspended.
        if (liveDetailBean == null) {
            requestDetail()
        } else {
            if (!liveDetailFragment.isPlaybackSuspended()) {
                seatViewModel.seatLiveData.postValue(seatType)
            }
        }
    }

    private fun registerListeners() {
        // These observers only receive values once the activity is started, so both caches are
        // still null during onCreate.
        detailViewModel.liveDetail.observe(this) { liveDetailBean = it }
        seatViewModel.seatLiveData.observe(this) { seatType = it }
    }

    private fun requestDetail() {
        // Without a session id no request is made.
        val sessionId = sessionId ?: return
        val appVersion = VersionInfo.getVersion()
        detailViewModel.fetchLiveDetail(sessionId, appVersion)
    }

    private fun loadDetailIfNeeded() {
        // When called from onCreate the cache is always still null, so a fetch is always started
        // at creation.
        if (liveDetailBean == null) {
            requestDetail()
        }
    }

    private fun initFragment() {
        liveDetailFragment = LiveDetailFragment()
        supportFragmentManager.beginTransaction().apply {
            replace(R.id.fragment_container, liveDetailFragment)
            // commitNow attaches the fragment synchronously, so it exists before the listeners
            // that call into it are registered.
            commitNow()
        }
    }

    override fun onBackPressed() {
        when (resources.configuration.orientation) {
            // In landscape, back switches to portrait via LiveDetailUtil instead of leaving; every
            // other orientation takes the default back handling.
            Configuration.ORIENTATION_LANDSCAPE -> {
                LiveDetailUtil.setLandscape(this, false)
                return
            }
            Configuration.ORIENTATION_PORTRAIT -> {
                super.onBackPressed()
                return
            }
            else -> {
                super.onBackPressed()
                return
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        LiveDetailBean.resetCurrentDefinition()
        orientationHelper?.release()
        // Unregistering stops reconnect callbacks from reaching a destroyed activity.
        NetworkUtils.unregisterNetworkStatusChangedListener(networkChangeListener)
    }

    override fun onPause() {
        super.onPause()
        orientationHelper?.onPause()
    }

    override fun onResume() {
        super.onResume()
        ShowOnLock.applyShowWhenLocked(this)
        lastResumeTime = ServerClock.getServerTime()
        orientationHelper?.onResume()
    }

    override fun onStop() {
        super.onStop()
        // The activity finishes on stop whenever the show-when-locked check on its intent returns
        // true.
        if (ShowOnLock.syncShowWhenLockedExtra(intent)) {
            finish()
        }
    }

    private val networkChangeListener: NetworkUtils.NetworkStateListener =
        object : NetworkUtils.NetworkStateListener {
            override fun onDisconnected() {}

            override fun onConnected(
                lastNetworkType: NetworkUtils.NetworkType,
                networkType: NetworkUtils.NetworkType
            ) {
                // Any connection type other than Wi-Fi shows a centred short toast.
                if (networkType != NetworkUtils.NetworkType.NETWORK_WIFI) {
                    Toast.makeText(
                        this@LiveDetailActivity,
                        R.string.color_live_in_wifi_network_tips,
                        Toast.LENGTH_SHORT
                    ).apply {
                        setGravity(Gravity.CENTER, 0, 0)
                        show()
                    }
                }
                // withResumed suspends until the activity is resumed, so a reconnect while it is
                // in the background refreshes only on return; lifecycleScope cancels the wait if
                // it is destroyed first.
                lifecycleScope.launch {
                    lifecycle.withResumed {
                        this@LiveDetailActivity.requestRefresh()
                        this@LiveDetailActivity.liveDetailFragment.onConnected(
                            lastNetworkType,
                            networkType
                        )
                    }
                }
            }
        }

    private fun initListener() {
        // The listener property is initialised during construction, so it is non-null here;
        // onDestroy removes it.
        NetworkUtils.registerNetworkStatusChangedListener(networkChangeListener)
    }
}
