/*
 * Hosts the minors-mode player as a landscape-locked activity that places one
 * MinorsModePlayerFragment into main_layout and keeps a reference to it for later calls. initData
 * copies the launch extras into fields when getCommonIntentParams runs, and again after a new
 * intent replaces the current one, so showFromPushToast and the rest of the activity read the
 * latest values. onCreate must inflate the layout before initFragment and setupWindowInsets,
 * because both look up main_layout. The activity takes over the back key: one press only shows a
 * hint, and a second press within two seconds sends the task to the background instead of
 * finishing it.
 */
package com.heytap.minors.player.ui

import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.WindowInsets
import android.widget.FrameLayout
import app.common3.BuildFlags
import bradaren.LaunchTracker
import app.log4.YoliLog
import app.pref.PrefsHelper
import app.service.ServiceRouter
import com.alibaba.android.arouter.facade.annotation.Route
import com.heytap.common.utils.toast.ToastUtils
import com.heytap.longvideo.framework.app.FilmActivity
import com.heytap.longvideo.protocols.detail.IDetailService
import com.heytap.player.strategynew.PlayerStrategyUtils
import com.heytap.player.strategynew.controlpanel.PlayControlPanel
import com.heytap.yoli.component.app.swip.SwipeBack
import com.heytap.yoli.component.utils.ResourceUtils
import com.heytap.yoli.component.utils.ScreenUtils3
import com.heytap.yoli.component.utils.TaskBarAdjustUtils
import com.heytap.yoli.component.utils.isFolded

@Route(path = "/minors_mode/minors_player")
@SwipeBack(false)
class MinorsModeFilmActivity : FilmActivity() {

    /**
     * Only initData sets this, from the fromPushKey extra, and showFromPushToast reads it.
     */
    private var isFromPush: Boolean = false
    private var linkValue: String? = null
    /**
     * Holds the time of the previous back press in milliseconds. It starts at 0, so the first
     * press always shows the hint toast, because 0 + 2000 is far below the current time.
     */
    private var lastBackPressTime: Long = 0
    private var rootLayout: FrameLayout? = null
    /**
     * Stays null when main_layout is missing, which turns every playerFragment?. call into a
     * no-op.
     */
    private var playerFragment: MinorsModePlayerFragment? = null

    /**
     * initData uses this key to read isFromPush from the intent extras.
     */
    val fromPushKey: String = "IS_FROM_PUSH"

    override fun getCommonIntentParams() {
        super.getCommonIntentParams()
        initData()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        LaunchTracker.markViewStart(this)
        if (BuildFlags.isDebug) {
            YoliLog.logDebug(TAG, "minorsModelFilmActivity init")
        }
        super.onCreate(savedInstanceState)
        val getDetailService = ServiceRouter.getService(IDetailService::class.java)
        getDetailService.getDetailCallback().init()
        setContentView(R.layout.commom_activity_minors_film)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        initFragment(savedInstanceState)
        setupWindowInsets()
        window.setBackgroundDrawableResource(R.drawable.landscape_default_bg)
        showFromPushToast()
    }

    override fun isNeedCheckOrientation(): Boolean {
        return false
    }

    private fun initFragment(savedInstanceState: Bundle?) {
        val mainLayout = findViewById<View?>(com.support.appcompat.R.id.main_layout)
        if (mainLayout != null) {
            // A fresh launch creates and commits a new fragment. After recreation the
            // FragmentManager has already restored the fragment, so it is looked up by the same
            // tag used in the replace call, and the two tag strings must stay equal.
            playerFragment = if (savedInstanceState == null) {
                supportFragmentManager.beginTransaction().let { ft ->
                    val newFragment = MinorsModePlayerFragment()
                    ft.replace(com.support.appcompat.R.id.main_layout, newFragment, "FilmDetailMainFragment")
                    // The commit runs asynchronously, so the new fragment is kept by direct
                    // reference rather than looked up by tag.
                    ft.commitAllowingStateLoss()
                    return@let newFragment
                }
            } else {
                supportFragmentManager.findFragmentByTag(
                    "FilmDetailMainFragment"
                ) as MinorsModePlayerFragment?
            }
        }
    }

    fun setupWindowInsets() {
        // The insets listener is installed only once per activity, while adjustNavigationBar below
        // runs on every call.
        if (rootLayout == null) {
            rootLayout = findViewById(com.support.appcompat.R.id.main_layout)
            rootLayout?.setOnApplyWindowInsetsListener { v, insets ->
                if (
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
                    && !ScreenUtils3.isGestureNavigation(this)
                    && isFolded(this)
                ) {
                    // On Android R and above, with button navigation on a folded device, the
                    // padding is cleared and the insets are consumed so child views get none. In
                    // every other case the view's default handling applies.
                    rootLayout?.setPadding(0, 0, 0, 0)
                    return@setOnApplyWindowInsetsListener WindowInsets.CONSUMED
                }
                return@setOnApplyWindowInsetsListener v.onApplyWindowInsets(insets)
            }
        }
        TaskBarAdjustUtils.adjustNavigationBar(this, rootLayout, true)
    }

    fun showFromPushToast() {
        if (isFromPush && PrefsHelper.isMinorsModeOpenTipsShown()) {
            ToastUtils.showToast(
                this,
                ResourceUtils.getString(R.string.minors_protection_return_tips),
                false
            )
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Example: a press at t=10,000 after one at t=8,500 gives 8,500 + 2,000 > 10,000, so
            // the player leaves full screen and the task moves back. A press at t=10,600 would
            // only show the toast again.
            if (lastBackPressTime + 2000 > System.currentTimeMillis()) {
                playerFragment?.resetFullScreen()
                moveTaskToBack(true)
            } else {
                ToastUtils.showToast(
                    this,
                    ResourceUtils.getString(R.string.slide_back_to_home),
                    false
                )
            }
            // The time is recorded on every press, including the one that sends the task back, so
            // each press that shows the toast restarts the two-second window.
            lastBackPressTime = System.currentTimeMillis()
            // Returning true keeps the base class from handling back, so this key never finishes
            // the activity.
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onNewIntent(intent: Intent?) {
        if (BuildFlags.isDebug) {
            YoliLog.logDebug(TAG, "onNewIntent: intent= $intent")
        }
        super.onNewIntent(intent)
        handleNewIntent(intent)
    }

    override fun finish() {
        super.finish()
        // The fragment's finish runs after the activity's own finish call.
        playerFragment?.finish()
    }

    private fun handleNewIntent(intent: Intent?) {
        playerFragment?.refreshPlayerView()
        YoliLog.logInfo(TAG, "onNewIntent...." + this)
        PlayControlPanel.getActivePanel().apply {
            PlayerStrategyUtils.updatePanelState(this, false)
            // Only a panel whose player manager reports play type bus_fs is released. Other active
            // panels are only updated.
            if ("bus_fs" == this.playerManager.playType) {
                release()
            }
        }
        // setIntent must come before initData, otherwise initData would read the extras of the
        // previous intent.
        setIntent(intent)
        initData()
    }

    private fun initData() {
        linkValue = intent.getStringExtra("linkValue")
        isFromPush = intent.getBooleanExtra(fromPushKey, false)
    }

    override fun trackPageID(): String {
        return "minorsModePlay"
    }

    override fun trackPageType(): String {
        return "3"
    }

    companion object {
        private const val TAG = "MinorsModeFilmActivity"
    }

}
