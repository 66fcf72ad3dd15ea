/*
 * Shows a bottom panel that lists cast devices and lets the user connect to one, disconnect,
 * search again or exit. `initView` builds the views and subscribes to the
 * `sys_event_search_devices` bus. Each list posted on that bus switches the panel between list,
 * searching and no-device layouts by toggling the visibility of shared views. `startSearchDevice`
 * asks `SysHeyCastHelper` to search and starts the timers in `loading`, which stop the search once
 * the adapter's list stops changing. `release` must run before the panel goes away, so that no
 * more updates arrive and the timers and the search are stopped.
 */
package com.oplus.video.cast

import com.oplus.video.R
import android.content.res.Configuration
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.garberex.appcompat.button.COUIButton
import com.heytap.common.livedatabus.LiveDataBus
import com.heytap.common.utils.NetworkObserver
import com.heytap.common.utils.getPx
import com.heytap.yoli.component.utils.isFolded
import com.heytap.yoli.component.utils.isTabletDevice
import com.heytap.yoli.component.view.panel.CustomPanelFragment
import com.oplus.video.utils.VideoUtils
import androidx.recyclerview.widget.COUILinearLayoutManager
import androidx.recyclerview.widget.COUIRecyclerView
import androidx.recyclerview.widget.RecyclerView
import app.AppContextHolder
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit

/**
 * 投屏设备列表，放到底部面板
 */
class HeyCastDevicesListPanelFragment : CustomPanelFragment(2131102798) {
    /**
     * Both loading times are in seconds because `loading` passes them with `TimeUnit.SECONDS`.
     */
    companion object {
        private const val LOADING_CAST_DEVICE_PRE_TIME = 5L
        private const val LOADING_CAST_DEVICE_UPDATE_TIME = 10L
        const val SHOW_TAG = "HEY_CAST_PANEL_FRAGMENT"

        /**
         * `PANEL_HEIGHT` is used in portrait; `CONTENT_HEIGHT_PORTRAIT` is used in landscape on
         * tablets or devices that are not folded; both go through `getPx` before use.
         */
        private const val PANEL_HEIGHT = 566f
        private const val CONTENT_HEIGHT_PORTRAIT = 396f
    }

    /**
     * Set from `CastManager` in `initView` and nulled in `release`; every call goes through `?.`,
     * so after `release` any click that reaches the helper does nothing there.
     */
    private var mHeyCastHelper: SysHeyCastHelper? = null
    private var mDeviceListTitle: TextView? = null
    private var mDeviceSearchingTips: TextView? = null
    private var mDeviceSearchingAnim: LottieAnimationView? = null
    private var mDeviceLoadingAnim: LottieAnimationView? = null
    private var mDeviceList: RecyclerView? = null
    private var mNoDeviceLayout: View? = null
    private var mSearchDeviceAgain: TextView? = null
    private var mDisConnectBtn: COUIButton? = null
    private var mExitBtn: TextView? = null
    private var mAdapter: DeviceListAdapter? = null
    /**
     * Snapshot of the adapter's items that `loading` compares against to tell whether the list has
     * changed since the last poll.
     */
    private val mTempCastDevices: MutableList<Any> = ArrayList()
    /**
     * Holds both the outer delay and the inner polling timer, so disposing it in
     * `stopSearchDevice` cancels whichever one is pending.
     */
    private var mCompositeDisposable: CompositeDisposable? = null

    override fun initView(view: View?) {
        super.initView(view)
        // `activity` is null when the fragment is detached; the whole view setup below is then
        // skipped.
        val root = activity?.let { LayoutInflater.from(it).inflate(R.layout.sys_cast_devices_result_panel, null, false) }
        if (root != null) {
            setContentViewHeight(contentView.resources.configuration.orientation)

            mDeviceListTitle = root.findViewById(R.id.sys_cast_search_result_device_list_title)

            // A tapped row passes that row's adapter item straight to the helper to connect.
            mDeviceList = root.findViewById<COUIRecyclerView>(R.id.sys_cast_panel_device_list).also {
                it.layoutManager = COUILinearLayoutManager(it.context)
                val adapter = DeviceListAdapter(it.context)
                mAdapter = adapter
                adapter.setOnItemClickListener(object :
                    DeviceListAdapter.OnItemClickListener {
                    override fun onItemClick(position: Int) {
                        mHeyCastHelper?.connectCastDevice(adapter.getItem(position))
                    }
                })
                it.adapter = adapter
            }

            mDeviceSearchingTips = root.findViewById(R.id.sys_cast_search_result_lottie_tips)
            // Picks the dark or light asset from night mode; the searching animation plays at
            // once, while the loading one only starts in `showDeviceListLayout`.
            mDeviceSearchingAnim = root.findViewById<LottieAnimationView>(R.id.sys_cast_search_result_lottie_anim ).also { anim ->
                if (VideoUtils.isNightMode(AppContextHolder.getInstance().getAppContext())) {
                    anim.setAnimation("sys_cast_device_searching_dark.json")
                } else {
                    anim.setAnimation("sys_cast_device_searching.json")
                }
                anim.playAnimation()
            }
            mDeviceLoadingAnim = root.findViewById<LottieAnimationView>(R.id.sys_cast_loading_lottie_anim).also { anim ->
                if (VideoUtils.isNightMode(AppContextHolder.getInstance().getAppContext())) {
                    anim.setAnimation("sys_cast_device_loading_dark.json")
                } else {
                    anim.setAnimation("sys_cast_device_loading.json")
                }
            }

            mNoDeviceLayout = root.findViewById(R.id.sys_cast_no_device_layout)
            // Exit closes the panel and passes `release` as the callback to `dismissPanel`, so
            // observers and timers are torn down with it.
            mExitBtn = root.findViewById<TextView>(R.id.sys_cast_no_device_exit_btn).also {
                it.setOnClickListener {
                    dismissPanel{
                        release()
                    }
                }
            }
            // One view serves two roles: when a device is connected a tap disconnects and closes
            // the panel, otherwise it starts a fresh search.
            mSearchDeviceAgain =
                root.findViewById<TextView>(R.id.sys_cast_panel_no_device_action_hint).also {
                    it.setOnClickListener {
                        if (mHeyCastHelper?.isConnected == true) {
                            mHeyCastHelper?.disconnectCastDevice(true)
                            dismissPanel{
                                release()
                            }
                        } else {
                            startSearchDevice()
                        }
                    }
                }
            // A tap while nothing is connected is ignored; the button is only shown when connected
            // anyway.
            mDisConnectBtn = root.findViewById<COUIButton>(R.id.sys_cast_panel_device_disconnect).also {
                it.setOnClickListener {
                    if (mHeyCastHelper?.isConnected == true) {
                        mHeyCastHelper?.disconnectCastDevice(true)
                        dismissPanel{
                            release()
                        }
                    }
                }
            }
        }
        (contentView as? ViewGroup)?.addView(root)
        // Hides the panel's drag handle.
        dragView.visibility = View.GONE
        // The nullable cast gives null when `castHelper` is null, but throws `ClassCastException`
        // if it is some other non-null type.
        mHeyCastHelper = CastManager.castHelper as SysHeyCastHelper?

        LiveDataBus.get().with("sys_event_search_devices", ArrayList::class.java).observe(this) {
            // The bus is keyed by a string and typed as a raw ArrayList, so this cast is unchecked
            // and relies on producers only posting CastDeviceHolder lists.
            updateDeviceList(it as ArrayList<CastDeviceHolder>)
        }
    }

    /**
     * The height is updated before `super` so the new layout params are set when the base class
     * handles the change.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        setContentViewHeight(newConfig.orientation)
        super.onConfigurationChanged(newConfig)
    }

    /**
     * Example: portrait gives `PANEL_HEIGHT`; landscape on a folded phone gives `WRAP_CONTENT`;
     * landscape with a null context leaves the old height and only reassigns the same params.
     */
    private fun setContentViewHeight(orientation: Int) {
        val layoutParams = contentView.layoutParams
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            layoutParams.height = PANEL_HEIGHT.getPx()
        } else {
            context?.let {
                if (isTabletDevice() || !isFolded(it)) {
                    layoutParams.height = CONTENT_HEIGHT_PORTRAIT.getPx()
                } else {
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                }
            }
        }
        contentView.layoutParams = layoutParams
    }

    /**
     * 显示搜索到设备或者连接设备布局
     */
    private fun showDeviceListLayout() {
        // `mSearchDeviceAgain` is not touched here, so it keeps whatever visibility the no-device
        // layout last gave it.
        mDeviceListTitle?.setText(R.string.sys_cast_search_result_device_list_title)
        mDeviceList?.visibility = View.VISIBLE
        mDeviceSearchingAnim?.visibility = View.GONE
        mDeviceSearchingTips?.visibility = View.GONE
        // The loading animation keeps running beside the list while the search goes on;
        // `stopSearchDevice` hides it.
        mDeviceLoadingAnim?.run {
            visibility = View.VISIBLE
            if (!isAnimating) {
                playAnimation()
            }
        }
        mNoDeviceLayout?.visibility = View.GONE

        if (mHeyCastHelper?.isConnected == true) {
            mDisConnectBtn?.visibility = View.VISIBLE
        } else {
            mDisConnectBtn?.visibility = View.GONE
        }
    }

    /**
     * 显示正在搜索设备布局
     */
    private fun showDeviceSearchingLayout() {
        mDeviceListTitle?.setText(R.string.sys_cast_panel_searching_device_title)
        mDeviceList?.visibility = View.GONE
        mDisConnectBtn?.visibility = View.GONE
        mDeviceSearchingAnim?.visibility = View.VISIBLE
        mDeviceSearchingTips?.visibility = View.VISIBLE
        mDeviceLoadingAnim?.visibility = View.GONE
        mNoDeviceLayout?.visibility = View.GONE
        mSearchDeviceAgain?.visibility = View.GONE
    }

    /**
     * 显示无设备布局，点击重新搜索
     */
    private fun showNoDeviceLayout() {
        mDeviceListTitle?.setText(R.string.sys_cast_search_result_device_list_title)
        mDeviceList?.visibility = View.GONE
        mDisConnectBtn?.visibility = View.GONE
        mDeviceSearchingAnim?.visibility = View.GONE
        mDeviceSearchingTips?.visibility = View.GONE
        mDeviceLoadingAnim?.visibility = View.GONE
        mNoDeviceLayout?.visibility = View.VISIBLE
        mSearchDeviceAgain?.visibility = View.VISIBLE
        mSearchDeviceAgain?.setText(R.string.sys_cast_panel_no_device_action_hint)
    }

    /**
     * The `isFinishing` check avoids calling `finish` on an activity that is already finishing.
     */
    fun finishActivity() {
        activity?.takeIf { !it.isFinishing }?.finish()
    }

    /**
     * An empty list only switches layouts and does not clear the adapter, so `adapter.getData()`
     * in `loading` still returns the previous devices.
     */
    private fun updateDeviceList(devices: ArrayList<CastDeviceHolder>) {
        if (devices.size > 0) {
            mAdapter?.setData(devices)
            showDeviceListLayout()
        } else {
            showNoDeviceLayout()
        }
    }

    /**
     * Order matters: the bus observer is removed first so no list arrives mid-teardown, and the
     * helper is nulled last because `stopSearchDevice` still needs it.
     */
    private fun release() {
        LiveDataBus.get().remove("sys_event_search_devices", this, null)
        stopSearchDevice()
        mHeyCastHelper = null
    }

    /**
     * Without Wi-Fi the search is never started and the no-device layout is shown at once.
     */
    fun startSearchDevice() {
        if (!NetworkObserver.NetworkCacheUtils.isWifiNetwork()) {
            showNoDeviceLayout()
            return
        }

        mHeyCastHelper?.startSearchDevice()
        showDeviceSearchingLayout()
        loading()
    }

    /**
     * Stops and clears the timers and then the helper's search, so a later `loading` call begins
     * with a new `CompositeDisposable`.
     */
    fun stopSearchDevice() {
        mDeviceLoadingAnim?.visibility = View.GONE
        mCompositeDisposable?.takeIf { !it.isDisposed }?.dispose()
        mCompositeDisposable = null
        mHeyCastHelper?.stopSearchDevice()
    }

    /**
     * 延迟后轮询设备列表，直到列表不再变化
     */
    private fun loading() {
        mAdapter?.let { adapter ->
            mCompositeDisposable = mCompositeDisposable ?: CompositeDisposable()
            mCompositeDisposable?.add(
                    Observable.just(true)
                            .delay(LOADING_CAST_DEVICE_PRE_TIME, TimeUnit.SECONDS)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe {
                                // Runs once, 5 s after the search starts, and stores the adapter's
                                // current items as the baseline.
                                val castDevices = adapter.getData()
                                mTempCastDevices.clear()
                                mTempCastDevices.addAll(castDevices)
                                // Example: no items at 5 s gives `isFirst` true, so the first
                                // inner check at about 15 s stops the search, and it shows the
                                // no-device layout if the list is still empty.
                                val isFirst = castDevices.isEmpty()

                                // The inner poll runs on the main thread and first fires 10 s
                                // after the outer 5 s delay, so the first comparison happens at
                                // about 15 s and then every 10 s. The outer subscriber also
                                // observes on the main thread, so the snapshot above is taken
                                // there.
                                mCompositeDisposable?.add(
                                        Observable.just(true)
                                                .delay(LOADING_CAST_DEVICE_UPDATE_TIME, TimeUnit.SECONDS)
                                                .observeOn(AndroidSchedulers.mainThread())
                                                .repeatUntil {
                                                    // 设备列表有变化则记录并继续轮询
                                                    if ((!isFirst && (mTempCastDevices.size != adapter.getData().size
                                                                            || !mTempCastDevices.containsAll(adapter.getData())))){
                                                        // Example: 2 devices at the last check and 3 now, so
                                                        // the snapshot becomes the 3 devices and returning
                                                        // false repeats the 10 s delay.
                                                        mTempCastDevices.clear()
                                                        mTempCastDevices.addAll(adapter.getData())
                                                        false
                                                    } else {
                                                        // Reached when the list is unchanged since the last
                                                        // check or `isFirst` is true; stopping disposes this
                                                        // very timer, and returning true also ends the
                                                        // repeat.
                                                        stopSearchDevice()
                                                        if(isFirst && adapter.getData().isEmpty()){
                                                            showNoDeviceLayout()
                                                        }
                                                        true
                                                    }
                                                }
                                                .subscribe()
                                )
                            }
            )
        }
    }
}
