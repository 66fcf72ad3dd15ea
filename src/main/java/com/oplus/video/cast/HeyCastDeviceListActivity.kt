/*
 * Hosts the cast device panel as a bottom sheet and keeps its device search in step with the
 * activity lifecycle and network changes. onCreate shows the panel first, so the network callback
 * it then registers receives the panel fragment. The callback restarts the search when a network
 * is lost, and again when one becomes available after a loss, but only while the activity is not
 * paused. onPause and onResume stop and start the search. onDestroy dismisses the sheet,
 * unregisters the callback and clears the callback's references.
 */
package com.oplus.video.cast

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkRequest
import android.os.Bundle
import com.garberex.appcompat.panel.COUIBottomSheetDialog
import com.garberex.appcompat.panel.COUIBottomSheetDialogFragment
import com.heytap.yoli.component.app.swip.SwipeBack
import com.heytap.yoli.component.view.panel.CustomBottomSheetDialogFragment
import com.oplus.video.base.component.SysAbsActivity
import com.oplus.video.utils.VideoUtils

@SwipeBack(false)
class HeyCastDeviceListActivity: SysAbsActivity() {
    private var panelFragment: HeyCastDevicesListPanelFragment? = null
    private var panelDialogFragment: COUIBottomSheetDialogFragment? = null
    private var connectivityManager: ConnectivityManager? = null
    private var networkCallback: CastNetworkCallback? = null
    private var paused: Boolean = false

    /**
     * This is a nested class that holds the activity and fragment in nullable fields, so onDestroy
     * can drop both references.
     */
    class CastNetworkCallback(private var activity: HeyCastDeviceListActivity?, private var panelFragment: HeyCastDevicesListPanelFragment?) :
        ConnectivityManager.NetworkCallback() {
        /**
         * onLost sets this flag, so onAvailable restarts the search only after a loss and not for
         * networks reported when the callback is first registered.
         */
        private var pendingSearchRestore = false

        override fun onAvailable(network: Network) {
            super.onAvailable(network)
            activity?.let { currentActivity ->
                currentActivity.runOnUiThread {
                    if (!currentActivity.paused && pendingSearchRestore) {
                        panelFragment?.startSearchDevice()
                    }
                    // The flag is cleared even while paused. In that case, onResume restarts the
                    // search instead.
                    pendingSearchRestore = false
                }
            }
        }

        override fun onLost(network: Network) {
            super.onLost(network)
            pendingSearchRestore = true
            activity?.let { currentActivity ->
                currentActivity.runOnUiThread {
                    if (!currentActivity.paused) {
                        panelFragment?.startSearchDevice()
                    }
                }
            }
        }

        fun setActivity(activity: HeyCastDeviceListActivity?) {
            this.activity = activity
        }

        fun setPanelFragment(fragment: HeyCastDevicesListPanelFragment?) {
            this.panelFragment = fragment
        }

        fun getActivity(): HeyCastDeviceListActivity? {
            return activity
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        VideoUtils.setActivityImmersiveMode(this, !VideoUtils.isNightMode(this))
        showDevicePanel()
        connectivityManager = applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val localNetworkCallback = CastNetworkCallback(this, panelFragment)//网络状态回调
        // A default NetworkRequest is used, with no extra capabilities or transports requested.
        connectivityManager?.registerNetworkCallback(NetworkRequest.Builder().build(), localNetworkCallback)
        networkCallback = localNetworkCallback
    }


    private fun showDevicePanel() {
        // 查找已存在的 Fragment
        val existingFragment = supportFragmentManager.findFragmentByTag("HEY_CAST_PANEL_FRAGMENT")

        // 如果 Fragment 已存在，移除旧的 Fragment
        existingFragment?.let {
            supportFragmentManager.beginTransaction()
                .remove(it)
                .commit()
        }
        // The sheet and panel are built only once per activity instance. Later calls reuse them.
        if (panelDialogFragment == null && panelFragment == null) {
            panelFragment = HeyCastDevicesListPanelFragment()
            panelDialogFragment = CustomBottomSheetDialogFragment().apply {
                setFinishOnTouchOutside(true)
                setCancelable(true)
                setMainPanelFragment(panelFragment)
                setIsShowInMaxHeight(false)
                setBottomSheetDialogAnimatorListener(object :
                    COUIBottomSheetDialog.BottomSheetDialogAnimatorListener{

                    override fun onBottomSheetDialogExpanded() {
                    }

                    // Collapsing the sheet ends the whole activity through the panel fragment.
                    override fun onBottomSheetDialogCollapsed() {
                        // 在这里处理关闭事件
                        panelFragment?.finishActivity()
                    }

                })
            }
        }
        panelDialogFragment?.let {
            val dialog = it.getBottomSheetDialog()
            // A showing sheet is dismissed first, so the same dialog fragment is not shown twice.
            if (dialog?.isShowing == true) {
                it.dismiss()
            }
            it.show(supportFragmentManager, "HEY_CAST_PANEL_FRAGMENT")
        }
    }



    override fun onDestroy() {
        // State loss is allowed because onDestroy may run after the activity state was saved.
        panelDialogFragment?.dismissAllowingStateLoss()
        panelDialogFragment = null
        // After unregistering, the callback drops its activity and fragment references, so it no
        // longer keeps them alive.
        networkCallback?.let {
            connectivityManager?.unregisterNetworkCallback(it)
            it.setActivity(null)
            it.setPanelFragment(null)
            networkCallback = null
        }
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // The network callback reads this flag to skip searches while the activity is in the
        // background.
        paused = true
        panelFragment?.stopSearchDevice()
    }

    override fun onResume() {
        super.onResume()
        paused = false
        panelFragment?.startSearchDevice()
    }
}
