/*
 * Hosts the app's main tab screen: it sets up the bottom navigation, loads the tab configuration
 * and feeds it to MainTabNavigationManager, and manages the cast floating layout, the local-video
 * edit toolbar, youth-mode settings, red dots and back-key behaviour. onCreate runs initData,
 * initViewModel, initView, registerObservers and runPostLaunchTasks in that order, and onDestroy
 * undoes the registrations. The tab result arrives through channelViewModel.tabTotalInfo into
 * onTabReceive. The shared timestamps lastBackPressTime, lastSauCheckTime and lastTabReceiveTime
 * throttle the double-back exit and the 15-minute refreshes in onResume. navigationManager is lazy
 * and needs navigationTab assigned first, which initView does before anything touches the manager.
 */
package com.heytap.yoli.maintabact

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.graphics.PixelFormat
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.text.TextUtils
import android.text.format.DateUtils
import android.view.KeyEvent
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.view.Window
import androidx.annotation.MainThread
import androidx.constraintlayout.widget.ConstraintLayout
import android.support.v4.app.ActivityOptionsCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.garberex.appcompat.bottomnavigation.COUINavigationView
import com.garberex.responsiveui.config.UIConfig
import com.google.android.material.navigation.NavigationBarView
import com.heytap.browser.iflow_list.v2b.IV2BServiceProxy
import com.heytap.common.ad.market.MarketDownloadManager
import com.heytap.common.image.ImageManager
import com.heytap.common.livedatabus.LiveDataBus
import com.heytap.common.utils.getPx
import com.heytap.common.utils.runWithTrigger
import com.heytap.common.utils.toast.ToastUtils
import com.heytap.longvideo.framework.utils.MinorsModeChecker
import com.heytap.longvideo.framework.utils.TerminalInteractionUtils
import com.heytap.longvideo.home.repository.preload.IHomePreload
import com.heytap.longvideo.home.ui.FilmMainFragment
import com.heytap.longvideo.interests.PrivaRiaHelper
import com.heytap.longvideo.protocols.cast.ICastService
import com.heytap.longvideo.protocols.home.IHomeService
import com.heytap.mid_kit.common.base.RotatableActivity
import com.heytap.mid_kit.common.bean.TabInfoResult
import com.heytap.mid_kit.common.network.operator.DarkwordEntranceInfoOperator
import com.heytap.mid_kit.common.network.repo.PushMsgRepository
import com.heytap.mid_kit.common.network.viewmodel.ChannelViewModel
import com.heytap.mid_kit.common.network.viewmodel.FreeEntranceViewModel
import com.heytap.mid_kit.common.network.viewmodel.GlobalConfigViewModel
import com.heytap.mid_kit.common.taskcenter.task.AwardLayoutUtils
import com.heytap.mid_kit.common.view.AppInstallToast
import com.heytap.mid_kit.common.view.BottomMarginView
import com.heytap.player.strategynew.controlpanel.PlayControlPanel
import com.heytap.struct.vm.HeytapViewModelProviders
import com.heytap.struct.webservice.executor.AppExecutors
import com.heytap.yoli.appupdate.sauupdate.SAUWrap
import com.heytap.yoli.commoninterface.app.provide.connector.IAppService
import com.heytap.yoli.commoninterface.award.provide.connector.IAwardTaskService
import com.heytap.yoli.commoninterface.localvideo.provide.connector.ILocalvideoService
import com.heytap.yoli.commoninterface.longvideo.provide.connector.ILongvideoService
import com.heytap.yoli.commoninterface.maintabact.provide.connector.IMainTabActService
import com.heytap.yoli.commoninterface.message.provide.connector.IMessageAssistantService
import com.heytap.yoli.commoninterface.pip.provide.connector.IPipManagerService
import com.heytap.yoli.commoninterface.youthmode.provide.connector.IAldaTecSettingService
import com.heytap.yoli.commoninterface.youthmode.provide.connector.IYouthViewModelService
import com.heytap.yoli.commoninterface.youthmode.viewmodel.bean.UserSetting
import com.heytap.yoli.component.app.AppStateObserver
import com.heytap.yoli.component.app.swip.SwipeBack
import com.heytap.yoli.component.uniformlogin.provide.connector.IUniformLoginService
import com.heytap.yoli.component.utils.ComponentUtils
import com.heytap.yoli.component.utils.ImmersiveUtils
import com.heytap.yoli.component.utils.ListUtils
import com.heytap.yoli.component.utils.TraceUtil
import com.heytap.yoli.component.utils.WindowSplitType
import com.heytap.yoli.component.utils.getWindowWidthSizeClass2
import com.heytap.yoli.component.utils.isInMultiWindow
import com.heytap.yoli.component.view.NavigationTab
import com.heytap.yoli.config.DynamicShortcutConfig
import com.heytap.yoli.config.PollTaskManager
import com.heytap.yoli.maintabact.clientpush.ClientPushUtil
import com.heytap.yoli.maintabact.utils.MyDownloadRedDotListener
import com.heytap.yoli.maintabact.utils.RedDotCountListener
import com.ixtavio.ca.video.ui.api.params.IRedPacketActivityFlag
import app.AppContextHolder
import app.activitystack.ActivityStack
import app.common3.BuildFlags
import app.valdanix.LaunchTracer
import app.init.AppInitiator
import app.lifecycle3.AppStateListener
import app.log4.YoliLog
import app.aldanor.AldaNorManager
import app.pref.PrefsHelper
import app.service.ServiceRouter
import app.task3.NamedTask
import lifecycle.host.PlayerHost
import router.callback.BooleanCallback
import java.lang.ref.WeakReference

@SwipeBack(false)
@SuppressLint("Registered")
@Route(path = "/yoliMainTabAct/main")
class MainTabActivity : RotatableActivity(), IRedPacketActivityFlag, RedDotCountListener {

    companion object {
        const val TAG: String = "MainTabActivity"

        /**
         * Runnable posted on the main handler to show or hide the cast floating layout. It holds
         * the layout weakly, so a queued task does not keep the view alive, and it does nothing
         * once the layout has been collected.
         */
        class FloatVisibilityTask(isVisible: Boolean, floatLayout: ConstraintLayout): Runnable {
            private val floatLayoutRef = WeakReference(floatLayout)
            private var mIsVisible: Boolean = isVisible

            override fun run() {
                floatLayoutRef.get()?.visibility = if (mIsVisible) View.VISIBLE else View.GONE
            }
        }
    }

    /**
     * Looked up when the activity is constructed; onCreate uses it to pass the current
     * Configuration along.
     */
    private val v2bServiceProxy: IV2BServiceProxy =
        ServiceRouter.getService(IV2BServiceProxy::class.java)

    /**
     * Assigned in initView from the layout. It must be non-null before navigationManager is first
     * read, or the lazy initializer throws.
     */
    var navigationTab: NavigationTab? = null
    private var navigationView: COUINavigationView? = null
    /**
     * Time of the last back press that showed the "press again" toast. Zero means the next press
     * shows the toast again instead of leaving.
     */
    private var lastBackPressTime = 0L
    /**
     * Starts at 0, so the first onResume always passes the 15-minute check and triggers an update
     * check.
     */
    private var lastSauCheckTime = 0L
    /**
     * Stays 0 until a non-cached tab result with a non-empty tab list arrives. onResume only
     * re-requests tabs after that has happened.
     */
    private var lastTabReceiveTime = 0L
    /**
     * Deeplink data string restored from saved state, or an empty string when there is none.
     * handleIntent ignores an intent whose data equals it, so a recreated activity does not
     * process the same deeplink twice.
     */
    private var deeplinkUrl: String? = null
    private var floatLayout: ConstraintLayout? = null
    /**
     * Built on first access and bound to navigationTab. The first access is initFreeEntrance in
     * initView, right after navigationTab is found. An earlier access throws
     * IllegalArgumentException.
     */
    val navigationManager by lazy {
        MainTabNavigationManager(this, navigationTab ?: throw IllegalArgumentException(
            "First init NavigationTab and then construct mTabManager"))
    }
    private val channelViewModel by lazy {
        HeytapViewModelProviders.of(this)[ChannelViewModel::class.java]
    }
    /**
     * Fetched under a fixed key rather than by class alone, so every lookup with this key from
     * this activity's store returns the same instance.
     */
    private val globalConfigViewModel by lazy {
        HeytapViewModelProviders.of(this)
            .get("common_vm_GlobalConfigViewModel_KEY_SINGLETON", GlobalConfigViewModel::class.java)
    }
    private val freeEntranceViewModel by lazy {
        HeytapViewModelProviders.of(this)[FreeEntranceViewModel::class.java]
    }

    /**
     * Main-looper handler used only for FloatVisibilityTask posts. onDestroy removes all of its
     * pending callbacks.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Notifies the message assistant with the current uid, then calls scheduleLoginRefresh, which
     * queues this same runnable an hour later. The result is an hourly loop that lasts until
     * onDestroy removes it.
     */
    private val clearCacheRunnable: Runnable = Runnable {
        ServiceRouter.getService(IMessageAssistantService::class.java)
            .notifyNewMessage(ServiceRouter.getService(IUniformLoginService::class.java).uid)
        scheduleLoginRefresh()
    }

    /**
     * App-wide foreground/background callback, registered in registerObservers and unregistered in
     * unregisterObservers.
     */
    private val appBackgroundListener: AppStateListener = object : AppStateListener {
        override fun onAppForeground(
            lastFocusedActivity: Activity,
            isForegroundAlready: Boolean
        ) {
            // isForegroundAlready means the app never left the foreground, so the login reset only
            // runs on a real return from background.
            if (isForegroundAlready) {
                return
            }
            runLoginInBackground()
        }

        override fun onAppBackground(lastFocusedActivity: Activity) {
            val activity = this@MainTabActivity
            // Waits 5 minutes (5 * 60 * 1000 = 300000 ms) and clears the image cache only if the
            // app is still not in the foreground when the delay ends.
            activity.window.decorView.postDelayed(
                {
                    if (!ServiceRouter.getService(IAppService::class.java).isForeground()) {
                        //应用在后台停留5分钟后，清除图片缓存
                        ImageManager.clearCache(activity)
                    }
                },
                5 * 60 * 1000L
            )
        }
    }
    private val appServiceLazy: IAppService by lazy {
        ServiceRouter.getService(IAppService::class.java)
    }
    private val castServiceLazy: ICastService by lazy {
        ServiceRouter.getService(ICastService::class.java)
    }
    private val pushMsgRepository: PushMsgRepository = PushMsgRepository()
    /**
     * Receives this activity, which implements RedDotCountListener through onRedDotCountChanged.
     * It is attached to the lifecycle in registerTabObserver.
     */
    private val myDownloadRedDotListener = MyDownloadRedDotListener(this)

    /**
     * Runs the login service reset on a background executor as a named task, keeping it off the
     * main thread.
     */
    private fun runLoginInBackground() {
        AppExecutors.runOnBackground(
            object : NamedTask("main_tab_login") {
                override fun execute() {
                    ServiceRouter.getService(IUniformLoginService::class.java).reset()
                }
            })
    }

    /**
     * Called from onCreate after initView, so floatLayout and navigationTab already exist when
     * these listeners first run. observeLocalVideoState silently does nothing if navigationTab is
     * missing.
     */
    private fun registerObservers() {
        initWindowTypeObserver()
        AppStateObserver.registerCallbackOnMainThread(appBackgroundListener)
        lifecycle.addObserver(MarketDownloadManager)
        addPollTaskObserver()
        ServiceRouter.getService(ILongvideoService::class.java).apply {
            // On cast connection changes, the start-cast reason is only reset while this activity
            // is the app's current activity. The layout visibility change is posted through the
            // main handler, so it runs on the main thread whichever thread delivers the callback.
            setChangeListener(object : BooleanCallback {
                override fun onResult(isConnected: Boolean) {
                    YoliLog.d(TAG, "退出:onCastConnectChanged  $isConnected")
                    //当前activity为栈顶时，才根据投屏状态更新投屏原因。
                    if (appServiceLazy.getFragmentActivity() == this@MainTabActivity) {
                        updateStartCastReason(isConnected)
                    }

                    floatLayout?.also {
                        handler.post(FloatVisibilityTask(isConnected, it))
                    }
                }
            })
            // Registers a player host under the key "home". Its lifecycle is this activity's and
            // it supplies no host view.
            registerStateListener("home", object : PlayerHost {
                override fun getLifecycleOwner(): LifecycleOwner {
                    return this@MainTabActivity
                }

                override fun getHostView(): View? {
                    return null
                }
            })
        }
        observeLocalVideoState()
        registerTabObserver()
    }

    /**
     * Paired with removePollTaskObserver: the poll task manager follows this activity's lifecycle,
     * and the app service is told to observe it.
     */
    private fun addPollTaskObserver() {
        val pollTaskManager = PollTaskManager.getInstance()
        lifecycle.addObserver(pollTaskManager)
        ServiceRouter.getService(IAppService::class.java).observeLifecycle(this)
    }

    /**
     * Processes the launching intent as a non-new intent, marks the first entry into main after a
     * 5000 ms delay, and starts the hourly clearCacheRunnable loop.
     */
    private fun runPostLaunchTasks() {
        AppInstallToast.AcrossFireR.build(this)
        DynamicShortcutConfig.register()
        handleIntent(intent, false)
        AppExecutors.runOnMainThread(
            {
                PrefsHelper.setFirstComeInMain(true)
            },
            5000L)
        scheduleLoginRefresh()
    }

    private fun removePollTaskObserver() {
        val pollTaskManager = PollTaskManager.getInstance()
        lifecycle.removeObserver(pollTaskManager)
        ServiceRouter.getService(IAppService::class.java).unobserveLifecycle(this)
    }

    /**
     * Reverses the app-state, market-download and poll-task registrations from registerObservers,
     * then calls preload on the long-video service.
     */
    private fun unregisterObservers() {
        AppStateObserver.unregisterCallbackOnMainThread(appBackgroundListener)
        lifecycle.removeObserver(MarketDownloadManager)
        removePollTaskObserver()
        ServiceRouter.getService(ILongvideoService::class.java).preload()
    }

    /**
     * Turns on the download red dot only when the find tab has not been opened yet, the find tab
     * is shown, and isMyEntryTab() is false. It then zeroes three visibility prefs and posts 1 to
     * the red-dot event.
     */
    private fun refreshMyDownloadRedDot() {
        if (PrefsHelper.isLocalVideoFindTabFirstOpened()){
            return
        }

        if (!PrefsHelper.isShowLocalVideoFindTab()){
            return
        }

        if (isMyEntryTab()) {
            return
        }
        PrefsHelper.saveMineTabVisible(0)
        PrefsHelper.saveLocalVideoVisible(0)
        PrefsHelper.saveLocalVideoFindTabVisible(0)
        LiveDataBus.get().with("event_update_my_download_red_dot").postValue(1)
    }

    /**
     * Brings the floating layout in line with the current cast connection: visible while
     * connecting, gone otherwise. The start reason is reset when not connecting.
     */
    private fun updateCastFloatWindowStatus(){
        YoliLog.d(TAG, "onResume: updateLongCastFloatWindowStatus")
        updateStartCastReason(castServiceLazy.isConnecting)
        floatLayout?.apply { visibility = if (!castServiceLazy.isConnecting) View.GONE else View.VISIBLE }
    }

    /**
     * Only the disconnected case changes anything. A connected state leaves the existing
     * start-cast reason untouched.
     */
    private fun updateStartCastReason(isConnected: Boolean) {
        YoliLog.i(TAG, "updateStartCastReason isConnected:$isConnected")
        if (!isConnected) {
            //未投屏，将此时的投屏原因置为初始状态。
            castServiceLazy.startCastReason = "noCast"
        }
    }

    /**
     * Runs before super.onCreate. It finishes the activity when the application context is an
     * ActivityStack whose isVisible() returns true, and does nothing otherwise.
     */
    private fun finishIfIllegalBrand() {
        (AppContextHolder.getInstance().getContext() as? ActivityStack)?.let {
            if (it.isVisible()) {
                YoliLog.i(TAG, "isIllegalBrand.")
                finish()
            }
        }
    }

    /**
     * Deletes messages older than the current time and subtracts the deleted count from the stored
     * unread total, clamping at zero. Example: total 3, deleted 5 gives -2, so 0 is posted to the
     * unread red tip.
     */
    private fun deleteExpiredMessages() {
        pushMsgRepository.delete(System.currentTimeMillis())
            .doOnNext {
                val totalUnread = PrefsHelper.getTotalMsgCount()
                val deleteMsgCount: Int = it
                var currentUnread = totalUnread - deleteMsgCount
                YoliLog.i(TAG, "deleteExpiredMessages,totalUnreadMsgCount:%s,deleteMsgCount:%s",
                    totalUnread, deleteMsgCount)
                if (currentUnread < 0) {
                    currentUnread = 0
                }
                LiveDataBus.get()
                    .with("event_update_unread_msg_red_tip")
                    .postValue(currentUnread)
            }.subscribe()
    }

    private fun getOpenFrom(): String? {
        return intent?.getStringExtra("openFrom")
    }

    /**
     * 将 onActivityResult 递归分发给 [fragment] 及其子 Fragment。
     */
    private fun handleResult(
        fragment: Fragment,
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        // The fragment itself gets the result first, then its children depth-first. Null child
        // entries are skipped.
        fragment.onActivityResult(requestCode, resultCode, data)
        for (childFragment in fragment.childFragmentManager.fragments) {
            if (childFragment != null) {
                handleResult(childFragment, requestCode, resultCode, data)
            }
        }
    }

    /**
     * Needs a non-null intent that carries data; an intent without data is dropped here. When a
     * restored URL exists and matches the data, the intent is skipped so a deeplink is not
     * replayed after recreation.
     */
    private fun handleIntent(intent: Intent?, isNewIntent: Boolean) {
        if (intent == null) {
            return
        }
        val data = intent.data ?: return
        if (!deeplinkUrl.isNullOrEmpty() && deeplinkUrl == data.toString()) {
            return
        }
        navigationManager.handleIntent(intent, isNewIntent)
    }

    /**
     * Applies immersive defaults, ensures app init has run, and restores the deeplink URL written
     * by onSaveInstanceState.
     */
    private fun initData(savedInstanceState: Bundle?) {
        ImmersiveUtils.applyImmersiveDefault(this)
        AppInitiator.getInstance().ensureInit()
        deeplinkUrl = savedInstanceState?.getString("deeplink_url") ?: ""
    }

    /**
     * navigationTab has to be assigned before initFreeEntrance, because that call is the first
     * read of the lazy navigationManager.
     */
    private fun initView() {
        setContentView(R.layout.activity_main_layout)
        findViewById<ViewGroup>(android.R.id.content)!!.clipChildren = false
        navigationTab = findViewById(R.id.acc_navigation_bar_main)
        navigationManager.initFreeEntrance(R.id.main_tab_ad, freeEntranceViewModel)

        val floatLayout = findViewById<ConstraintLayout>(R.id.subtitle_layout)!!
        // A tap resets the cast reason when nothing is connecting. In multi-window mode it only
        // shows a toast; otherwise it routes to the cast activity.
        floatLayout.setOnClickListener {
            if (!castServiceLazy.isConnecting) {
                castServiceLazy.startCastReason =  "noCast" // 未投屏，将此时的投屏原因置为初始状态。
            }
            if (isInMultiWindow(this)) {
                com.heytap.longvideo.framework.utils.ToastUtils.showToast(R.string.msg_quick_cast_in_float_window)
            } else {
                ARouter.getInstance()
                    .build("/castscreen/activity/film_cast_activity")
                    .withOptionsCompat(ActivityOptionsCompat.makeBasic())
                    .navigation(this)
            }
        }
        this.floatLayout = floatLayout

        PrivaRiaHelper.showFloatView(this, getPx(60f), resources.getDimensionPixelOffset(R.dimen.dp_32), null)
    }

    /**
     * Only delivered once the activity is started, because LiveData observers are inactive before
     * that. This is why initViewModel can register it before initView creates navigationTab.
     */
    @MainThread
    private fun onTabReceive(result: TabInfoResult?) {
        if (result != null) {
            LiveDataBus.get().with("search_entrance_info").postValue(result)
            DarkwordEntranceInfoOperator.updateTabInfoResult(result)
        }

        // A null result still reaches the initiator (as not-from-cache) and the navigation manager
        // before the method stops.
        AppInitiator.getInstance().onTabLoaded(result?.isFromCache ?: false)
        if (result != null && BuildFlags.isDebug) {
            YoliLog.d(TAG, "Tab isFromCache=%b:%d",
                result.isFromCache,
                result.getResult()?.tabInfoList?.size ?: 0)
        }
        navigationManager.setTabInfoResult(result)
        result ?: return
        // Results with no tabs stop here. Push info and the guide dialog then wait for a result
        // that has tabs.
        result.getResult()?.tabInfoList?.takeIf { it.isNotEmpty() } ?: return
        // Only fresh network results start the 15-minute refresh clock in onResume; cached results
        // do not.
        if (!result.isFromCache) {
            lastTabReceiveTime = System.currentTimeMillis()
        }

        val clientPushList = result.clientPushInfoList
        if (!clientPushList.isNullOrEmpty()) {
            ClientPushUtil.getInstance().setInfoList(clientPushList)
        }

        globalConfigViewModel.hasSubscribe()
        // The callback handed to the minors dialog checks for the page dialog, but only when the
        // current fragment is a FilmMainFragment.
        showGuideOnce {
            val fragment = navigationManager.getActivityFragment()
            if (fragment is FilmMainFragment) {
                fragment.checkDialogForCurrentPage()
            }
        }
    }

    /**
     * Inflates the edit toolbar once. After inflation the ViewStub loses its parent, so later
     * calls fall through without inflating again.
     */
    private fun inflateLocalNavigationView() {
        val viewStub: ViewStub? = findViewById(R.id.navigationtool_stub)
        if (viewStub != null && viewStub.parent != null) {
            val view = viewStub.inflate()
            navigationView = view as COUINavigationView
            // Acts only when the current fragment is an instance of the local-video detail class.
            // Delete calls attachFragment, done calls showFragment, and every path returns true so
            // the selection is consumed.
            navigationView?.setOnItemSelectedListener(object : NavigationBarView.OnItemSelectedListener {
                override fun onNavigationItemSelected(item: MenuItem): Boolean {
                    val fragment = getCurrentFragment()
                    if (fragment == null) {
                        return true
                    }

                    val clazz = ServiceRouter.getService(ILocalvideoService::class.java).getDetailActivityClass()
                    if (!clazz.isInstance(fragment)) {
                        return true
                    }

                    val tool = navigationView ?: return true
                    tool.runWithTrigger {
                        if (item.itemId == R.id.edit_delete) {
                            ServiceRouter.getService(ILocalvideoService::class.java).attachFragment(fragment)
                        } else if (item.itemId == R.id.edit_done) {
                            ServiceRouter.getService(ILocalvideoService::class.java).showFragment(fragment)
                        }
                    }

                    return true
                }
            })
        }
    }

    /**
     * Switches the bottom area between the tab bar and the local-video toolbar. The toolbar is
     * inflated lazily on the first selection-state event.
     */
    private fun observeLocalVideoState() {
        val userTabLayout = navigationTab ?: return
        val userMarginView = BottomMarginView().addView(userTabLayout)
        val navigationToolMarginView = BottomMarginView()

        LiveDataBus.get().with("event_local_video_navigationtool", Boolean::class.java)
            .observe(this) { onSelectState: Boolean ->
                if (navigationView == null) {
                    inflateLocalNavigationView()
                    navigationView?.let { navigationToolMarginView.addView(it) }
                }

                val tool = navigationView ?: return@observe
                // Selection mode shows the toolbar and hides the tab bar; leaving selection mode
                // does the reverse.
                userMarginView.setDisplay(userTabLayout, !onSelectState)
                navigationToolMarginView.setDisplay(tool, onSelectState)
            }

        // Enables every toolbar item when the selected count is non-zero and disables all of them
        // at zero. For example, 0 disables all items and 3 enables all of them.
        LiveDataBus.get().with("event_local_video_selectvideocount", Int::class.java)
            .observe(this) { selectCount: Int ->
                val tool = navigationView ?: return@observe
                for (index in 0 until tool.menu.size()) {
                    tool.menu.getItem(index).isEnabled = selectCount != 0
                }
            }
    }

    private fun registerTabObserver() {
        lifecycle.addObserver(myDownloadRedDotListener)
    }

    /**
     * Registers the tab observer, then asks the home preload for tags. A preloaded tab result is
     * published directly and loadTab(true, true) follows. No preload, a missing result or an error
     * all fall back to loadTab(false, true).
     */
    private fun initViewModel() {
        channelViewModel.tabTotalInfo.observe(this, Observer(::onTabReceive))

        AppInitiator.getInstance().onInitViewModel()
        val channelProvider = ServiceRouter.getService(IHomeService::class.java)
            .channelProvider as IHomePreload
        channelProvider.fetchTags()
            .subscribe({ fromPreload: Boolean ->
                if (fromPreload) {
                    val result = channelProvider.getTabInfo()
                    if (result != null) {
                        YoliLog.i(TAG, "TabInfoResult from preload")
                        // LiveData's setValue is only allowed on the main thread, so other threads
                        // use postValue instead.
                        if (AppExecutors.isMainThread()) {
                            channelViewModel.tabTotalInfo.value = result
                        } else {
                            channelViewModel.tabTotalInfo.postValue(result)
                            YoliLog.i(TAG, "TabInfoResult postValue")
                        }
                        channelViewModel.loadTab(true, true)
                    } else {
                        YoliLog.i(TAG, "TabInfoResult from db1")
                        channelViewModel.loadTab(false, true)
                    }
                } else {
                    YoliLog.i(TAG, "TabInfoResult from db2")
                    channelViewModel.loadTab(false, true)
                }
            },  {
                channelViewModel.loadTab(false, true)
                YoliLog.i(TAG, "TabInfoResult error")
            })

        channelViewModel.loadChannel(false)
        channelViewModel.mOpenFrom = getOpenFrom()

        freeEntranceViewModel.loadFreeEntrances()

        //青少年模式设置状态
        ServiceRouter.getService(IYouthViewModelService::class.java).also {
            it.getViewModelClass()?.also { vmClass ->
                val viewModel = HeytapViewModelProviders.of(this)[vmClass]
                it.getSettingsLiveData(viewModel)?.observe(this@MainTabActivity,
                    Observer { settings: List<UserSetting> ->
                        handleUserSettings(settings)
                    })
                it.bindViewModel(viewModel)
            }
        }

        ServiceRouter.getService(IAwardTaskService::class.java).bindActivity(this)
    }

    /**
     * Queues clearCacheRunnable on the main thread one hour from now.
     */
    private fun scheduleLoginRefresh() {
        AppExecutors.runOnMainThread(clearCacheRunnable, DateUtils.HOUR_IN_MILLIS)
    }

    /**
     * An empty list is logged and ignored. Setting types other than "youth" and "liveblack" are
     * skipped.
     */
    private fun handleUserSettings(contentList: List<UserSetting>) {
        if (ListUtils.isEmpty(contentList)) {
            YoliLog.e(TAG, "onUserSettingArrive return empty")
            return
        }
        for (userSetting in contentList) {
            YoliLog.info(
                TAG,
                "onUserSettingArrive get setting:%s",
                userSetting.toString() + ":userID" + ServiceRouter.getService(
                    IUniformLoginService::class.java
                ).uid
            )
            val userId = ServiceRouter.getService(IUniformLoginService::class.java).uid
            val settingService = ServiceRouter.getService(IAldaTecSettingService::class.java)
            // Youth mode is attached when the server value is "open" or the stored flag for this
            // uid is true. The stored flag is then cleared to false, so a pending local switch is
            // only applied once.
            if (TextUtils.equals("youth", userSetting.type)) {
                // 后台青少年模式为开启状态，或本地记录需要切换时，切换到青少年模式
                if (TextUtils.equals("open", userSetting.value)
                    || settingService.getBooleanSetting(userId)
                ) {
                    val serviceViewModel = ServiceRouter.getService(
                        IYouthViewModelService::class.java
                    )
                    val vmClass = serviceViewModel.getViewModelClass()
                    if (vmClass != null) {
                        val viewModel =
                            HeytapViewModelProviders.of(this)[vmClass]
                        serviceViewModel.attachViewModel(viewModel, this@MainTabActivity)
                    }
                    settingService.saveBooleanSetting(userId, false)
                }
            } else if (TextUtils.equals(
                    "liveblack",
                    userSetting.type
                )
            ) {
                val isBlackListState = TextUtils.equals(
                    "open",
                    userSetting.value
                )
                // The blacklist state is saved only for registered users, keyed by their uid.
                if (ServiceRouter.getService(IUniformLoginService::class.java).isRegistered) {
                    ServiceRouter.getService(IAldaTecSettingService::class.java)
                        .saveYouthSetting(
                            ServiceRouter.getService(IUniformLoginService::class.java).uid,
                            isBlackListState
                        )
                    YoliLog.info(
                        TAG,
                        "onUserSettingArrive, putBlackListStatusToPref %s",
                        isBlackListState.toString()
                    )
                }
            }
        }
    }

    /**
     * 只显示一次的引导弹窗
     */
    private fun showGuideOnce(dialogShowCallback: () -> Unit) {
        // Skipped when minors mode is already on. The shown flag is written as soon as the dialog
        // is requested, so later tab results do not request it again.
        if (!PrefsHelper.isMinorsModeNotifyWindowShown() && !MinorsModeChecker.isMinorsModeOn()) {
            TerminalInteractionUtils.showMinorsDialogWithDismiss(this, dialogShowCallback)
            // 显示过对应弹窗，不再展示
            PrefsHelper.setMinorsModeNotifyWindowShown(true)
        }
    }

    /**
     * Persists the new count and posts it on the same event that refreshMyDownloadRedDot uses.
     */
    override fun onRedDotCountChanged(redCount: Int) {
        YoliLog.d(TAG, "红点 onMyDownloadRedDotCountChange $redCount")
        PrefsHelper.saveRedDotCount(redCount)
        LiveDataBus.get().with("event_update_my_download_red_dot").postValue(redCount)
    }

    /**
     * v2b回退处理
     */
    fun onV2bBack() {
        val manager: IPipManagerService = ServiceRouter.getService(IPipManagerService::class.java)
        if (!manager.isInPipMode()) {
            val playController = PlayControlPanel.getCurrentPanel()
            if (playController != null) {
                playController.release()
            }
        }
        YoliLog.d(TAG, "onV2bBack.")
        moveTaskToBack(true)
        lastBackPressTime = 0
    }

    /**
     * Forwards the result to every top-level fragment and its descendants through handleResult.
     * Null slots are only logged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val fragmentManager = supportFragmentManager
        for (index in fragmentManager.fragments.indices) {
            val fragment = fragmentManager.fragments[index]
            if (fragment != null) {
                handleResult(fragment, requestCode, resultCode, data)
            } else {
                YoliLog.e(TAG, "Activity result no fragment exists for index:" + index + ",requestCode : " + requestCode);
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        YoliLog.d(TAG, "onConfigurationChanged.newConfig:$newConfig")
    }

    /**
     * Window features and format are set before super.onCreate, because requestWindowFeature must
     * run before any content is added.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        getResponsiveUIConfig()
        finishIfIllegalBrand()
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFormat(PixelFormat.TRANSPARENT)
        window.setBackgroundDrawableResource(R.color.transparent)

        // 不恢复系统保存的 Fragment 状态
        if (savedInstanceState != null) {
            // Removing this key before super.onCreate keeps the FragmentManager from recreating
            // saved fragments.
            savedInstanceState.remove("android:support:fragments");
        }
        exitTrack();
        super.onCreate(savedInstanceState)

        val configuration = resources.configuration
        v2bServiceProxy.onConfigChanged(configuration)

        YoliLog.d(TAG, "onCreate.this:$this")
        // Both branches run the same init sequence; the first one also wraps it in a trace
        // section.
        if (LaunchTracer.isTraceEnabled()) {
            TraceUtil.beginSection("MainTabActivity.onCreate")
            val startTime = System.currentTimeMillis()

            initData(savedInstanceState)
            initViewModel()
            initView()
            registerObservers()
            runPostLaunchTasks()

            val endTime = System.currentTimeMillis()
            val absTime = SystemClock.elapsedRealtime() - LaunchTracer.getStartElapsedRealtime()
            StringBuilder()
                .append(LaunchTracer.prefix)
                .append("MainTabActivity.onCreate")
                .append(" duration: ").append(endTime - startTime)
                .append(", absTime: ").append(absTime)
            TraceUtil.endSection()
        } else {
            YoliLog.i(
                "DEBUG_BOOT",
                LaunchTracer.prefix + "MainTabActivity.onCreate currentTime: " + SystemClock.elapsedRealtime()
            )
            initData(savedInstanceState)
            initViewModel()
            initView()
            registerObservers()
            runPostLaunchTasks()
        }

        // 用于activity的一些状态变化通知
        ServiceRouter.getService(IMainTabActService::class.java).onActivityChanged(this);
    }

    /**
     * Removes the hourly runnable and all handler posts so nothing queued runs against this
     * destroyed instance.
     */
    override fun onDestroy() {
        super.onDestroy()
        YoliLog.d(TAG, "onDestroy.this:$this")

        AldaNorManager.getInstance().clearAdCache()
        PrivaRiaHelper.hideFloatView(this)
        unregisterObservers()
        navigationManager.refreshCurrentFragment()
        AppExecutors.removeOnMainThread(clearCacheRunnable)
        handler.removeCallbacksAndMessages(null)
        YoliLog.flushLogAppender(true)
        SAUWrap.getInstance().reset()
        DynamicShortcutConfig.unregister()

        // 用于activity的一些状态变化通知
        ServiceRouter.getService(IMainTabActService::class.java).onActivityChanged(null);
    }

    /**
     * The back key is first offered to the local-video screen; only when that screen does not
     * consume it does the double-press logic run.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 先判断是否需要消费返回键，若无，则继续
            if (navigationManager.handleLocalVideoBack()) {
                return true
            }

            // 两秒内再次按返回键则退到后台，否则提示再按一次
            if (System.currentTimeMillis() - lastBackPressTime > 2 * 1000) {
                if (isHomePageTab()) {
                    LiveDataBus.get().with("event_tips_back_click").postValue(null)
                }
                ToastUtils.showToast(this, R.string.press_again_exit_toast, false)
                lastBackPressTime = System.currentTimeMillis()
            } else {
                val manager = ServiceRouter.getService(IPipManagerService::class.java)
                if (!manager.isInPipMode()) {
                    val panel = PlayControlPanel.getCurrentPanel()
                    if (panel != null) {
                        panel.release()
                    }
                }
                moveTaskToBack(true)
                lastBackPressTime = 0
            }
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * setIntent makes getIntent and onSaveInstanceState see the new data. The intent is then
     * handled as new and the first chosen tab is applied.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        YoliLog.d(TAG, "onNewIntent.this:$this")
        setIntent(intent)
        handleIntent(intent, true)
        navigationManager.applyFirstChooseTab()
        if (ComponentUtils.shouldSkipTransition()) {
            overridePendingTransition(0, 0)
        }
    }

    /**
     * The landscape/portrait events are posted only while mIsFront is true.
     */
    override fun onOrientationLand(screenOn: Boolean) {
        if (mIsFront) {
            LiveDataBus.get().with("on_orientation_land_main").postValue(screenOn)
        }
    }

    override fun onOrientationPort(screenOn: Boolean) {
        if (mIsFront) {
            LiveDataBus.get().with("on_orientation_port_main").postValue(screenOn)
        }
    }

    override fun onPause() {
        super.onPause()
        navigationManager.clearResumed()
        YoliLog.d(TAG, "onPause.this:$this")
    }

    /**
     * Both branches perform the same steps: update check at most every 15 minutes, tab, entrance
     * and task refresh once tabs are older than 15 minutes, page resume, message cleanup, cast
     * layout sync and red-dot refresh.
     */
    override fun onResume() {
        super.onResume()
        YoliLog.d(TAG, "onResume.this:$this")
        if (LaunchTracer.isTraceEnabled()) {
            TraceUtil.beginSection("MainTabActivity.onResume")
            val startTime = System.currentTimeMillis()

            if (System.currentTimeMillis() - lastSauCheckTime > 15 * DateUtils.MINUTE_IN_MILLIS) {
                SAUWrap.getInstance().checkUpdate("", this)
                lastSauCheckTime = System.currentTimeMillis()
            }
            if (lastTabReceiveTime > 0 && System.currentTimeMillis() - lastTabReceiveTime > 15 * DateUtils.MINUTE_IN_MILLIS) {
                channelViewModel.loadTab(true, true)
                freeEntranceViewModel.loadFreeEntrances()
                ServiceRouter.getService(IAwardTaskService::class.java).refreshTaskList()
                ServiceRouter.getService(IAwardTaskService::class.java).setTaskEntryVisible(true, true)
            }
            navigationManager.onPageResume()
            deleteExpiredMessages()
            // The layout is hidden first, then updateCastFloatWindowStatus shows it again only if
            // a cast is connecting.
            floatLayout?.apply { visibility = View.GONE } //隐藏投屏浮窗
            updateCastFloatWindowStatus()
            refreshMyDownloadRedDot()

            val endTime = System.currentTimeMillis()
            val absTime = SystemClock.elapsedRealtime() - LaunchTracer.getStartElapsedRealtime()
            StringBuilder()
                .append(LaunchTracer.prefix)
                .append("MainTabActivity.onResume")
                .append(" duration: ").append(endTime - startTime)
                .append(", absTime: ").append(absTime)
            TraceUtil.endSection()
        } else {
            val msg =
                LaunchTracer.prefix + "MainTabActivity.onResume currentTime: " + SystemClock.elapsedRealtime()
            YoliLog.i("DEBUG_BOOT", msg)
            if (System.currentTimeMillis() - lastSauCheckTime > 15 * DateUtils.MINUTE_IN_MILLIS) {
                SAUWrap.getInstance().checkUpdate("", this)
                lastSauCheckTime = System.currentTimeMillis()
            }
            if (lastTabReceiveTime > 0 && System.currentTimeMillis() - lastTabReceiveTime > 15 * DateUtils.MINUTE_IN_MILLIS) {
                channelViewModel.loadTab(true, true)
                freeEntranceViewModel.loadFreeEntrances()
                ServiceRouter.getService(IAwardTaskService::class.java).refreshTaskList()
                ServiceRouter.getService(IAwardTaskService::class.java).setTaskEntryVisible(true, true)
            }
            navigationManager.onPageResume()
            deleteExpiredMessages()
            floatLayout?.apply { visibility = View.GONE } //隐藏投屏浮窗
            updateCastFloatWindowStatus()
            refreshMyDownloadRedDot()
        }
    }

    /**
     * Saves the current deeplink so that initData restores it and handleIntent skips replaying it.
     * The award bottom offset is copied from the intent extras, defaulting to 0.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        intent?.also {
            if (it.data != null) {
                outState.putString("deeplink_url", it.data.toString())
            }
            val awardBottomPx = it.getIntExtra(AwardLayoutUtils.END_BOTTOM_KEY, 0)
            outState.putInt(AwardLayoutUtils.END_BOTTOM_KEY, awardBottomPx)
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            AppInitiator.getInstance().onWindowFocused()
        }
    }

    /**
     * Converts the new window type and split type into a width size class and hands it to the
     * navigation manager.
     */
    override fun onWindowTypeChange(
        bigScreen: Boolean,
        windowType: UIConfig.WindowType,
        windowSplitType: WindowSplitType
    ) {
        val windowSizeClassBase = getWindowWidthSizeClass2(windowType, windowSplitType, true)
        navigationManager.onWindowSizeChanged(windowSizeClassBase)
    }
}
