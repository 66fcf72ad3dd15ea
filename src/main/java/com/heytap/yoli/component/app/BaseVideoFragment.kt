/*
 * Gives video fragments a responsive-layout base. It lazily builds a ResponsiveUIConfig and a
 * ResponsiveUIModel, and publishes window width class, split type, folding state and UI status to
 * a fragment-scoped DeviceStateViewModel. Subclasses call initWindowTypeObserver once their view
 * exists; it seeds the folding state, watches UI status, and for each view group observes window
 * type changes, pads the group sideways and then calls onWindowTypeChange. Configuration changes
 * feed a separate interconnect check that calls onDeviceConnectingChanged only on transitions, and
 * onDestroyView drops the model and config so the next view starts fresh.
 */
package com.heytap.yoli.component.app

import android.app.Activity
import android.content.res.Configuration
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.garberex.component.responsiveui.ResponsiveUIModel
import com.garberex.component.responsiveui.status.FoldingState
import com.garberex.component.responsiveui.status.FoldingStateUtil
import com.garberex.component.responsiveui.window.LayoutGridWindowSize
import com.garberex.responsiveui.config.ResponsiveUIConfig
import com.garberex.responsiveui.config.UIConfig
import com.google.android.material.appbar.AppBarLayout
import com.heytap.common.utils.dp
import com.heytap.yoli.component.R
import com.heytap.yoli.component.app.viewmodel.DeviceStateViewModel
import com.heytap.yoli.component.utils.WindowSplitType
import com.heytap.yoli.component.utils.getFragmentWindowSplitType
import com.heytap.yoli.component.utils.isDeviceInterconnected
import com.heytap.yoli.component.utils.isFoldDevice
import com.heytap.yoli.component.utils.isWindowResized
import app.common3.BuildFlags
import app.log4.YoliLog

open class BaseVideoFragment : BasePageStatisticsFragment() {
    /**
     * Built by the first addUIWindowTypeObserve call while an activity is attached, rebuilt on
     * every window type event, and cleared in onDestroyView.
     */
    private var responsiveUIModel: ResponsiveUIModel? = null

    /** The page's responsive layout model, null until the window type observer has built it. */
    protected fun currentResponsiveUIModel(): ResponsiveUIModel? = responsiveUIModel

    private var rootView: ViewGroup? = null
    /**
     * Backing field for nearResponsiveUIConfig; null until first read and again after
     * onDestroyView.
     */
    private var _responsiveUIConfig: ResponsiveUIConfig? = null

    /**
     * Last seen interconnect state; it starts false, so a first check that finds a connection
     * counts as a change.
     */
    private var isDeviceInterconnecting: Boolean = false

    /**
     * Kept so onDestroyView can detach the status observer, which is bound to the fragment's own
     * lifecycle rather than the view's.
     */
    private var uiStatusObserver: Observer<UIConfig.Status>? = null

    /**
     * Scoped to this fragment via ViewModelProvider(this), so it outlives view recreation but not
     * the fragment.
     */
    val deviceStateViewModel: DeviceStateViewModel by lazy {
        ViewModelProvider(this).get(DeviceStateViewModel::class.java)
    }

    /**
     * Builds the model on the first call from the full display width, with height passed as 0, and
     * registers one window type observer on the view lifecycle; with a view group it also pads it,
     * without one it only updates state.
     */
    private fun addUIWindowTypeObserve(rootView: ViewGroup?) {
        if (responsiveUIModel == null) {
            responsiveUIModel = activity?.let {
                ResponsiveUIModel(it, LayoutGridWindowSize(0, 0)).apply {
                    rebuild(resources.displayMetrics.widthPixels, 0)
                    deviceStateViewModel.setWindowWidthSizeClass(windowSizeClass().windowWidthSizeClass)
                    deviceStateViewModel.setWindowSplitType(getFragmentWindowSplitType(this@BaseVideoFragment))
                }
            }
        }
        rootView?.let {
            // Vertical padding is captured once here, so every later event rewrites only left and
            // right and keeps the top and bottom the group had at registration.
            val paddingTop = it.paddingTop
            val paddingBottom = it.paddingBottom
            val uiConfigStatus = nearResponsiveUIConfig.uiConfig
            uiConfigStatus?.observe(viewLifecycleOwner, Observer { uiConfig ->
                if (activity == null || activity?.isFinishing == true) return@Observer
                // Rebuilt from the current display width so the width class published below
                // reflects the new window.
                responsiveUIModel?.rebuild(resources.displayMetrics.widthPixels, 0)
                responsiveUIModel?.let { model ->
                    deviceStateViewModel.setWindowWidthSizeClass(model.windowSizeClass().windowWidthSizeClass)
                    if (BuildFlags.isDebug) {
                        YoliLog.debug(logTag, "addUIConfigObserver, after windowWidthSizeClass =" + responsiveUIModel?.windowSizeClass()?.windowWidthSizeClass)
                    }
                }
                // For example a MEDIUM window gives 24dp on both sides; any other type leaves the
                // padding as it was.
                when (uiConfig.windowType) {
                    UIConfig.WindowType.SMALL -> {
                        it.setPadding(16.dp, paddingTop, 16.dp, paddingBottom)
                    }
                    UIConfig.WindowType.MEDIUM -> {
                        it.setPadding(24.dp, paddingTop, 24.dp, paddingBottom)
                    }
                    UIConfig.WindowType.LARGE -> {
                        it.setPadding(40.dp, paddingTop, 40.dp, paddingBottom)
                    }
                    else -> {
                    }
                }
                val type = getFragmentWindowSplitType(this@BaseVideoFragment)
                deviceStateViewModel.setWindowSplitType(type)
                // Runs after the split type is stored; the helper also overwrites the stored
                // folding state, so a second call for the same event would report no change.
                val isFoldingStateChanged = isFoldingStateChanged(deviceStateViewModel.getFoldingState())
                if (BuildFlags.isDebug) {
                    YoliLog.debug(logTag, "onWindowTypeChange, isFoldingStateChanged=$isFoldingStateChanged, windowType=${uiConfig.windowType.name}, windowSplitType=${type.name}")
                }
                onWindowTypeChange(isFoldingStateChanged, uiConfig.windowType, type)
            })
        } ?: nearResponsiveUIConfig.uiConfig?.observe(viewLifecycleOwner, Observer { uiConfig ->
            // No view group to pad (or no ui config yet): only track the window state
            responsiveUIModel?.rebuild(resources.displayMetrics.widthPixels, 0)
            responsiveUIModel?.let { model ->
                deviceStateViewModel.setWindowWidthSizeClass(model.windowSizeClass().windowWidthSizeClass)
                if (BuildFlags.isDebug) {
                    YoliLog.debug(logTag, "addUIConfigObserver, after windowWidthSizeClass =" + responsiveUIModel?.windowSizeClass()?.windowWidthSizeClass)
                }
            }
            // Here this is the fragment, since the Observer lambda has no receiver of its own.
            val windowSplitType = getFragmentWindowSplitType(this)
            deviceStateViewModel.setWindowSplitType(windowSplitType)
            val isFoldingStateChanged = isFoldingStateChanged(deviceStateViewModel.getFoldingState())
            if (BuildFlags.isDebug) {
                YoliLog.debug(logTag, "onWindowTypeChange, isFoldingStateChanged=$isFoldingStateChanged, windowType=${uiConfig.windowType.name}, windowSplitType=${windowSplitType.name}")
            }
            onWindowTypeChange(isFoldingStateChanged, uiConfig.windowType, windowSplitType)
        })
    }

    @CallSuper
    open fun initWindowTypeObserver() {
        // Passing a single null makes the vararg loop run once with a null group, so state is
        // tracked but nothing is padded.
        initWindowTypeObserver(null)
    }

    @CallSuper
    open fun initWindowTypeObserver(vararg viewGroups: ViewGroup?) {
        // Seeds the folding state so the first window type event has a baseline to compare
        // against.
        deviceStateViewModel.setFoldingState(FoldingStateUtil.getFoldingState(requireContext()))
        initDeviceUiStateObserver()
        for (rootView in viewGroups) {
            // Looks up the bar anywhere in the group's window hierarchy, via rootView.
            val smartBar = rootView?.rootView?.findViewById<AppBarLayout>(R.id.smart_bar)
            if (smartBar != null) {
                // When the bar exists the registration is posted to its message queue, so it runs
                // after the UI work already queued instead of immediately.
                smartBar.post { addUIWindowTypeObserve(rootView) }
            } else {
                addUIWindowTypeObserve(rootView)
            }
        }
    }

    val nearResponsiveUIConfig: ResponsiveUIConfig
        get() {
            var responsiveUIConfig = _responsiveUIConfig
            if (responsiveUIConfig == null) {
                // requireActivity throws if the fragment is not attached, so this getter must not
                // be read before attach.
                responsiveUIConfig = ResponsiveUIConfig.newInstance(requireActivity())
                _responsiveUIConfig = responsiveUIConfig
            }
            return responsiveUIConfig
        }

    /**
     * Hook called after the padding and view model updates of each window type event; empty by
     * default.
     */
    open fun onWindowTypeChange(isFoldingStateChanged: Boolean, windowType: UIConfig.WindowType, windowSplitType: WindowSplitType) {
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        activity?.let {
            notifyDeviceInterconnectChanged(it)
        }
    }

    private fun notifyDeviceInterconnectChanged(activity: Activity) {
        // Checked on every configuration change; the hook below fires only when the result differs
        // from the stored state.
        val isInterconnecting = isDeviceInterconnected(activity)
        if (BuildFlags.isDebug) {
            YoliLog.debug(logTag, "notifyDeviceInterconnectChanged  isDeviceInterconnection:$isInterconnecting")
        }
        if (isDeviceInterconnecting != isInterconnecting) {
            isDeviceInterconnecting = isInterconnecting
            onDeviceConnectingChanged(isInterconnecting)
        }
    }

    private fun fitFoldDeviceZoomWindowUIState() {
        // Only on fold devices whose window is resized does this raise onDeviceUiStateChanged, in
        // addition to the status observer's calls.
        if (isFoldDevice()) {
            YoliLog.debug(logTag, "fitFoldDeviceZoomWindowUIState")
            activity?.let {
                if (isWindowResized(it)) {
                    onDeviceUiStateChanged()
                }
            }
        }
    }

    /**
     * Compares the stored state with the current one, runs the fold zoom check, then stores the
     * current state; returns true only if the two differed.
     */
    private fun isFoldingStateChanged(oldFoldingState: FoldingState): Boolean {
        val newFoldingState = FoldingStateUtil.getFoldingState(requireContext())
        val hasChanged = oldFoldingState != newFoldingState
        fitFoldDeviceZoomWindowUIState()
        deviceStateViewModel.setFoldingState(newFoldingState)
        return hasChanged
    }

    open fun onDeviceConnectingChanged(isInterconneting: Boolean) {}

    /**
     * Uses the runtime subclass name, so logs name the concrete fragment.
     */
    private val logTag: String
        get() = "BaseFragment@" + this::class.java.simpleName

    fun getResponsiveUIModel(): ResponsiveUIModel? {
        return responsiveUIModel
    }

    private fun initDeviceUiStateObserver() {
        // Observed with the fragment as owner, so it survives view destruction and is removed by
        // hand in onDestroyView.
        nearResponsiveUIConfig.uiStatus?.observe(this, object : Observer<UIConfig.Status> {
            override fun onChanged(status: UIConfig.Status) {
                if (BuildFlags.isDebug) {
                    YoliLog.debug(logTag, "isDeviceFold: ${status.name}")
                }
                // The observer reference is captured when it is registered, so removal also
                // happens if it never fired.
                uiStatusObserver = this
                deviceStateViewModel.setUiStatus(status)
                // The status is stored in the view model before the hook runs, so overrides can
                // read it from there.
                onDeviceUiStateChanged()
            }
        }.also { uiStatusObserver = it })
    }

    open fun onDeviceUiStateChanged() {
    }

    /**
     * Detaches the status observer, then drops config and model so the next view gets fresh ones
     * through the getter and the next window type registration.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        uiStatusObserver?.let {
            _responsiveUIConfig?.uiStatus?.removeObserver(it)
        }
        _responsiveUIConfig = null
        responsiveUIModel = null
    }
}
