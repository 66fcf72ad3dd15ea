/*
 * Keeps an activity's layout and device state in step with its window size, fold posture and
 * screen connection. ResponsiveUIConfig emissions rebuild a ResponsiveUIModel, set horizontal
 * padding on the registered view groups and push the size class, split type and folding state into
 * DeviceStateViewModel, then call onWindowTypeChange. onCreate picks which observers to attach
 * from the device's shape and fold ability. Subclasses call initWindowTypeObserver to get padding.
 * The config instance and the model are created lazily and shared by every observer. Orientation
 * requests are queued through a coroutine so that only the latest one in a burst is applied.
 */
package com.heytap.yoli.component.app

import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.common3.BuildFlags
import app.log4.YoliLog
import app.pref.PrefsHelper
import com.garberex.appcompat.view.COUIGridMaskUtils
import com.garberex.component.responsiveui.ResponsiveUIModel
import com.garberex.component.responsiveui.status.FoldingState
import com.garberex.component.responsiveui.status.FoldingStateUtil
import com.garberex.component.responsiveui.window.LayoutGridWindowSize
import com.garberex.responsiveui.config.ResponsiveUIConfig
import com.garberex.responsiveui.config.UIConfig
import com.google.android.material.appbar.AppBarLayout
import com.heytap.common.utils.getDp
import com.heytap.yoli.component.R
import com.heytap.yoli.component.app.viewmodel.DeviceStateViewModel
import com.heytap.yoli.component.utils.WindowSplitType
import com.heytap.yoli.component.utils.getMarginType
import com.heytap.yoli.component.utils.getWindowSplitType
import com.heytap.yoli.component.utils.isDeviceInterconnected
import com.heytap.yoli.component.utils.isFoldDevice
import com.heytap.yoli.component.utils.isFolded
import com.heytap.yoli.component.utils.isSpecialShapedDevice
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import screen.orientation.ScreenOrientationController

open class BaseVideoActivity: BasePageStatisticsActivity() {

    companion object {
        const val TAG = "BaseVideoActivity"
    }

    /**
     * Created on the first getResponsiveUIConfig call and reused afterwards, so every observer and
     * onConfigurationChanged work with the same instance.
     */
    private var _responsiveUIConfig: ResponsiveUIConfig? = null
    private var rootView: ViewGroup? = null

    /**
     * Scoped to this activity through ViewModelProvider, so it outlives configuration changes and
     * keeps the last folding state that isFoldingStateChanged compares against.
     */
    val deviceStateViewModel by lazy {
        ViewModelProvider(this).get(DeviceStateViewModel::class.java)
    }

    /**
     * Stays null until initWindowTypeObserver runs. Until then the UIConfig observers skip the
     * rebuild and size-class update.
     */
    private var responsiveUIModel: ResponsiveUIModel? = null

    private val screenOrientationProxy = ScreenOrientationController()

    /**
     * The hex identity hash tells log lines from different instances apart. The value is computed
     * without synchronization.
     */
    internal val logTag by lazy(LazyThreadSafetyMode.NONE) {
        "BaseVideoActivity@${Integer.toHexString(hashCode())}"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Orientation is applied from the current fold state before any observer exists.
        // Subclasses can opt out through isNeedCheckOrientation.
        if (isNeedCheckOrientation()) {
            screenOrientationProxy.applyOrientation(this, this.isFolded())
        }
        if (isSpecialShapedDevice()) {
            initInternalWindowTypeObserver()
        }
        if (isFoldDevice()) {
            initDeviceUIStateObserver()
        }
        if (BuildFlags.isDebug) {
            YoliLog.debug(
                logTag,
                "requestedOrientation: $requestedOrientation"
            )
        }
    }

    /**
     * Passes a single null, so the loop runs once and addUIConfigObserver takes its null branch:
     * it updates state and calls onWindowTypeChange but sets no padding.
     */
    @CallSuper
    open fun initWindowTypeObserver() {
        initWindowTypeObserver(null)
    }

    /**
     * 为传入的 ViewGroup 按窗口类型设置响应式左右边距
     */
    @CallSuper
    open fun initWindowTypeObserver(vararg viewGroups: ViewGroup?) {
        // The model is built only once and rebuilt with the display width in pixels and a height
        // of 0. The ViewModel is seeded before any UIConfig emission so that readers see a size
        // class and split type right away. Later calls reuse the model but still add new
        // observers.
        if (responsiveUIModel == null) {
            responsiveUIModel = ResponsiveUIModel(
                this,
                LayoutGridWindowSize(0, 0)
            ).also {
                it.rebuild(this.resources.displayMetrics.widthPixels, 0)
                deviceStateViewModel.setWindowWidthSizeClass(it.windowSizeClass().windowWidthSizeClass)
                deviceStateViewModel.setWindowSplitType(this.getWindowSplitType())
            }
        }

        fun post(viewGroup: View?, function:() -> Unit) {
            // 页面存在 AppBar 时，延后到其消息队列中执行
            val blurView = viewGroup?.rootView?.findViewById<AppBarLayout>(R.id.container_appbar)
            if (blurView != null) {
                blurView.post(function)
            } else {
                function.invoke()
            }
        }

        // Each view group gets its own observer. Passing the same group twice registers two
        // observers that both write its padding.
        for (viewGroup in viewGroups) {
            post(viewGroup) {
                addUIConfigObserver(viewGroup)
            }
        }
    }

    private fun addUIConfigObserver(
        viewGroup: ViewGroup?
    ) {
        // Top and bottom padding are captured once at registration and written back on every
        // emission, so only the left and right values follow the window type.
        viewGroup?.run {
            val paddingTop = this.paddingTop
            val paddingBottom = this.paddingBottom
            // 设置 UIConfig 监听，在 UIConfig 变化后为 ViewGroup 添加响应式间距
            getResponsiveUIConfig().uiConfig?.observe(this@BaseVideoActivity,
                Observer<UIConfig> { uiConfig ->
                    if (this@BaseVideoActivity.isFinishing) {
                        return@Observer
                    }
                    if (BuildFlags.isDebug) {
                        YoliLog.debug(
                            logTag,
                            "addUIConfigObserver, viewGroup," +
                                    " windowWidthSizeClass = ${responsiveUIModel?.windowSizeClass()?.windowWidthSizeClass}"
                        )
                    }
                    responsiveUIModel?.apply {
                        // The model is rebuilt from the current display width on each emission, so
                        // the size class pushed next matches the new window.
                        rebuild(this@BaseVideoActivity.resources.displayMetrics.widthPixels, 0)
                        deviceStateViewModel.setWindowWidthSizeClass(this.windowSizeClass().windowWidthSizeClass)
                        if (BuildFlags.isDebug) {
                            YoliLog.debug(
                                logTag,
                                "addUIConfigObserver, viewGroup after windowWidthSizeClass =" +
                                        responsiveUIModel?.windowSizeClass()?.windowWidthSizeClass
                            )
                        }
                    }

                    // Left and right padding are set from the window type, for example MEDIUM
                    // gives 24dp on both sides with the captured top and bottom.
                    when (uiConfig.windowType) {
                        //小屏 16dp
                        UIConfig.WindowType.SMALL -> {
                            this.setPadding(
                                16.getDp(),
                                paddingTop,
                                16.getDp(),
                                paddingBottom
                            )
                        }

                        //中屏 24dp
                        UIConfig.WindowType.MEDIUM -> {
                            this.setPadding(
                                24.getDp(),
                                paddingTop,
                                24.getDp(),
                                paddingBottom
                            )
                        }

                        // 大屏 40dp
                        UIConfig.WindowType.LARGE -> {
                            this.setPadding(
                                40.getDp(),
                                paddingTop,
                                40.getDp(),
                                paddingBottom
                            )
                        }
                    }

                    val windowSplitType = this@BaseVideoActivity.getWindowSplitType()
                    deviceStateViewModel.setWindowSplitType(windowSplitType)
                    // The check also stores the new state. With several view groups registered,
                    // only the first observer to run in an emission sees true for a fold change,
                    // and the later ones see false.
                    val isFoldingStateChanged =
                        this@BaseVideoActivity.isFoldingStateChanged(deviceStateViewModel.foldingState)
                    if (BuildFlags.isDebug) {
                        YoliLog.debug(
                            logTag,
                            "viewGroup onWindowTypeChange, " +
                                    "isFoldingStateChanged=$isFoldingStateChanged, windowType=${uiConfig.windowType.name}, windowSplitType=${windowSplitType.name}"
                        )
                    }
                    this@BaseVideoActivity.onWindowTypeChange(
                        isFoldingStateChanged,
                        uiConfig.windowType,
                        windowSplitType
                    )
                })
        } ?: run {
            // Without a view group there is no padding and no finishing check. Only the model, the
            // ViewModel and the callback are updated.
            getResponsiveUIConfig().uiConfig?.observe(this, Observer<UIConfig> { uiConfig ->
                responsiveUIModel?.apply {
                    rebuild(this@BaseVideoActivity.resources.displayMetrics.widthPixels, 0)
                    deviceStateViewModel.setWindowWidthSizeClass(this.windowSizeClass().windowWidthSizeClass)
                    if (BuildFlags.isDebug) {
                        YoliLog.debug(
                            logTag,
                            "addUIConfigObserver, after windowWidthSizeClass =" +
                                    responsiveUIModel?.windowSizeClass()?.windowWidthSizeClass
                        )
                    }
                }

                val windowSplitType = this@BaseVideoActivity.getWindowSplitType()
                deviceStateViewModel.setWindowSplitType(windowSplitType)
                val isFoldingStateChanged =
                    this@BaseVideoActivity.isFoldingStateChanged(deviceStateViewModel.foldingState)
                if (BuildFlags.isDebug) {
                    YoliLog.debug(
                        logTag,
                        "onWindowTypeChange, " +
                                "isFoldingStateChanged=$isFoldingStateChanged, windowType=${uiConfig.windowType.name}, windowSplitType=${windowSplitType.name}"
                    )
                }
                this@BaseVideoActivity.onWindowTypeChange(
                    isFoldingStateChanged,
                    uiConfig.windowType,
                    windowSplitType
                )
            })
        }
    }

    /**
     * Reads the current folding state, compares it with the stored one and always saves the
     * current one. The result is true only when the two differ, which includes the first call
     * while the ViewModel still holds null, unless the current state is also null.
     */
    private fun isFoldingStateChanged(oldFoldingState: FoldingState?) =
        FoldingStateUtil.getFoldingState(this).let { newFoldingState ->
            (oldFoldingState != newFoldingState).also {
                deviceStateViewModel.setFoldingState(newFoldingState)
            }
        }

    /**
     * Used only on fold devices. Each UI status emission reapplies orientation from the fold state
     * at that moment.
     */
    private fun initDeviceUIStateObserver() {
        getResponsiveUIConfig().uiStatus?.observe(
            this,
            Observer<UIConfig.Status> {
                if (isNeedCheckOrientation()) {
                    screenOrientationProxy.applyOrientation(
                        this@BaseVideoActivity,
                        this.isFolded()
                    )
                }
            }
        )
    }

    /**
     * Returning false skips orientation handling both in onCreate and in the UI status observer.
     */
    open fun isNeedCheckOrientation(): Boolean = true

    /**
     * 折叠状态或窗口类型变化时回调，子类按需重写
     */
    open fun onWindowTypeChange(isFoldingStateChanged: Boolean, windowType: UIConfig.WindowType, windowSplitType: WindowSplitType) {}

    fun getResponsiveUIModel(): ResponsiveUIModel? = responsiveUIModel

    /**
     * 特殊形状屏幕设备下，将窗口类型同步到 ViewModel
     */
    private fun initInternalWindowTypeObserver() {
        // Forwards only the window type. Padding and the callback are left to
        // initWindowTypeObserver.
        getResponsiveUIConfig().uiConfig?.observe(
            this,
            Observer<UIConfig> { uiConfig ->
                if (BuildFlags.isDebug) {
                    YoliLog.debug(
                        logTag,
                        "initInternalWindowTypeObserver, windowType = ${uiConfig.windowType}"
                    )
                }
                deviceStateViewModel.setWindowType(uiConfig.windowType)
            }
        )
    }

    fun getResponsiveUIConfig(): ResponsiveUIConfig {
        // Returns the cached config, or creates one and caches it on the first call.
        return _responsiveUIConfig ?: ResponsiveUIConfig.newInstance(this).also {
            _responsiveUIConfig = it
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Passes each configuration change to the same config instance that the observers above
        // are attached to.
        getResponsiveUIConfig().onActivityConfigChanged(newConfig)

        // 当前设备是否断开连接
        notifyDeviceInterconnectChanged()
    }

    open fun onDeviceConnectingChanged(isDeviceConnecting: Boolean) {
        //子类可以重写参考
    }


    /**
     * Starts false and is not checked in onCreate, so a connection already present at launch is
     * reported only on the first configuration change.
     */
    private var isDeviceInterconnecting = false
    private fun notifyDeviceInterconnectChanged() {
        val currentConnect = isDeviceInterconnected(this)
        if (BuildFlags.isDebug) {
            YoliLog.debug(
                logTag,
                "notifyDeviceInterconnectChanged  " +
                        "isDeviceInterconnecting:${isDeviceInterconnecting}" +
                        "  ,currentConnect:${currentConnect}"
            )
        }
        // The callback fires only when the connection state flips, not on every configuration
        // change.
        if (isDeviceInterconnecting != currentConnect) {
            isDeviceInterconnecting = currentConnect
            onDeviceConnectingChanged(if (currentConnect) true else false)
        }

    }

    private var orientationJob: Job? = null

    /**
     * The request is handed to a coroutine on the main dispatcher, and any earlier coroutine that
     * has not yet run is cancelled. In a burst of calls only the latest orientation reaches super.
     * lifecycleScope is cancelled on destroy, so a request still pending at that point is dropped.
     */
    override fun setRequestedOrientation(requestedOrientation: Int) {
        orientationJob?.cancel()
        YoliLog.info(logTag, "ready to setRequestedOrientation orientation:${requestedOrientation}")
        orientationJob = lifecycleScope.launch {
            withContext(Dispatchers.Main) {
                super.setRequestedOrientation(requestedOrientation)
                YoliLog.info(logTag, "real after setRequestedOrientation orientation:${requestedOrientation}")
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (BuildFlags.isDebug) {
            // Only in debug builds, and checked again on every resume, the grid overlay is added
            // or removed based on the preference and the model's margin type.
            if (PrefsHelper.isCoUIGridMask()) {
                COUIGridMaskUtils.injectMask(this, getMarginType(responsiveUIModel))
            } else {
                COUIGridMaskUtils.removeMask(this)
            }
        }
    }

}
