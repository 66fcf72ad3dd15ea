/*
 * Shows one on/off switch per push type and a banner when system notifications are turned off for
 * the app. onCreate builds the banner, styles the list and wires the adapter so switch changes go
 * to the view model and are logged. It also feeds every list the view model's LiveData emits into
 * the adapter. Each onResume re-reads the system notification state, greys out or enables the
 * switches, shows or hides the banner, reattaches the adapter and asks the view model to reload,
 * which in turn refreshes the list.
 */
package com.heytap.yoli.mine.setting

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.RequiresApi
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import cardbackground.RoundOutlineProvider
import com.garberex.appcompat.preference.COUIRecommendedDrawable
import com.garberex.appcompat.tips.def.COUIDefaultTopTips
import com.heytap.mid_kit.common.base.BaseFlexibleActivity
import com.heytap.mid_kit.common.permission.PermissionResponsive
import com.heytap.mid_kit.common.stat_impl.MineModelStatUtils
import com.heytap.yoli.component.utils.ComponentUtils
import com.heytap.yoli.component.utils.ImmersiveUtils
import com.heytap.yoli.component.utils.ResourceUtils
import com.heytap.yoli.component.utils.SourceNameHelper
import com.heytap.yoli.component.utils.StatusBarUtils
import com.heytap.yoli.mine.setting.adapter.PushNotificationAdapter
import com.heytap.yoli.mine.setting.viewmodel.PushNotificationViewModel
import com.heytap.yoli.plugin.mine.R
import com.heytap.yoli.plugin.mine.databinding.YoliMinetabActivityPushNotificationBinding
import app.pref.PrefsHelper

class PushNotificationActivity : BaseFlexibleActivity() {

    companion object {
        const val EXTRA_PUSH_CUSTOMISED_CONTENT = "push_customised_content"
    }

    /**
     * NONE drops locking; the binding is only touched from lifecycle callbacks on the main thread.
     */
    private val mBinding: YoliMinetabActivityPushNotificationBinding by lazy(
        LazyThreadSafetyMode.NONE
    ) {
        YoliMinetabActivityPushNotificationBinding.inflate(LayoutInflater.from(this))
    }

    /**
     * Assigned in onCreate; onResume depends on that having happened first.
     */
    private lateinit var mAdapter: PushNotificationAdapter
    private val viewModel: PushNotificationViewModel by lazy {
        ViewModelProvider(this)[PushNotificationViewModel::class.java]
    }

    /**
     * Starts true and is overwritten on every onResume from the system setting.
     */
    private var notificationsEnabled = true

    /**
     * ACTION_APP_NOTIFICATION_SETTINGS exists only from API 26.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    private fun openAppNotificationSettings() {
        try {
            val intent = Intent()
            intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
            // Extras are added under both the platform keys and the "app_package"/"app_uid" keys
            // only when ComponentUtils asks for them.
            if (ComponentUtils.shouldAttachAppExtras()) {
                intent.putExtra("android.provider.extra.APP_PACKAGE", packageName)
                intent.putExtra("android.intent.extra.CHANNEL_ID", applicationInfo.uid)
                intent.putExtra("app_package", packageName)
                intent.putExtra("app_uid", applicationInfo.uid)
            }
            startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
            // Fall back to the app details page
            val intent = Intent()
            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            // Builds a package URI for this app so the details page opens on it.
            val uri = Uri.fromParts("package", packageName, null)
            intent.data = uri
            startActivity(intent)
        }
    }

    private fun requestNotificationPermission() {
        // The lambda that opens the notification settings page is handed to PermissionResponsive
        // with the POST_NOTIFICATIONS permission name.
        PermissionResponsive.jumpToPermissionPage(this, arrayOf("android.permission.POST_NOTIFICATIONS")) {
            openAppNotificationSettings()
        }
    }

    private fun onNegativeTipsClick(
        topTips: COUIDefaultTopTips,
        view: View
    ) {
        if (topTips.visibility != View.GONE) {
            topTips.visibility = View.GONE
        }
        // Persisting the dismissal keeps the banner hidden on later visits, because onResume
        // checks this flag.
        PrefsHelper.setPushNotificationBlockTipsVisible(false)
    }

    private fun onPositiveTipsClick(view: View) {
        // The banner's turn-on button and the adapter's permission callback both lead to the same
        // request.
        requestNotificationPermission()
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersiveUtils.applyImmersiveDefault(this)
        setContentView(mBinding.root)
        StatusBarUtils.setupToolbar(this, mBinding.containerLayout, R.string.yoli_text_message_receiving)
        mAdapter = PushNotificationAdapter()
        // The same radius is used by the list's background and its outline, so the clipping
        // matches the drawn card.
        val radius = ResourceUtils.getDimensionFloat(R.dimen.coui_card_radius)
        val bgColor = ResourceUtils.getColor(com.support.list.R.color.coui_preference_card_bg_color)
        mBinding.topTips.apply {
            setStartIcon(getDrawable(R.drawable.coui_ic_tip_info_flat))
            setTipsText(ResourceUtils.getFormattedString(R.string.yoli_text_notification_disable_tips, SourceNameHelper.getDefaultSourceName()))
            setNegativeButton(ResourceUtils.getString4(R.string.yoli_text_close))
            setNegativeButtonListener { anyView ->
                this@PushNotificationActivity.onNegativeTipsClick(this, anyView)
            }
            setPositiveButton(ResourceUtils.getString4(R.string.yoli_text_message_turn_on))
            setPositiveButtonListener { anyView ->
                this@PushNotificationActivity.onPositiveTipsClick(anyView)
            }
        }
        mBinding.pushList.apply {
            layoutManager = LinearLayoutManager(this@PushNotificationActivity)
            setNestedScrollingEnabled(false)
            background = COUIRecommendedDrawable(radius, bgColor)
            outlineProvider = RoundOutlineProvider(radius)
            clipToOutline = true
        }
        mAdapter.setListener(object : PushNotificationAdapter.PushSwitchListener {
            override fun onItemSwitched(pushId: String, enabled: Boolean, position: Int) {
                viewModel.setPushEnabled(pushId, enabled)
                // Logs 1 for on and 0 for off with the push id and row; for example, turning off
                // the switch at position 2 logs (0, pushId, 2).
                MineModelStatUtils.chooseSwitch(this@PushNotificationActivity, if (enabled) { 1 } else { 0 }, pushId, position)
            }

            override fun onPermissionRequested() {
                requestNotificationPermission()
            }
        })
        // Bound to the activity lifecycle; each list produced by reloadPushItems replaces the
        // adapter's data.
        viewModel.pushItemsLiveData.observe(this@PushNotificationActivity, Observer {
            mAdapter.setData(it)
        })
    }

    override fun onResume() {
        super.onResume()
        // Re-read on every resume because the user may have changed the permission in system
        // settings before coming back.
        notificationsEnabled = NotificationManagerCompat.from(this).areNotificationsEnabled()
        mAdapter.setEnabled(notificationsEnabled)
        // With the flag on, the banner shows only while notifications are off; with the flag off,
        // it stays hidden whatever the system state.
        if (PrefsHelper.getNotificationBlockTipsVisible()) {
            val topTips = mBinding.topTips
            if (!notificationsEnabled && topTips.visibility != View.VISIBLE) {
                topTips.visibility = View.VISIBLE
            } else if (notificationsEnabled && topTips.visibility != View.GONE) {
                topTips.visibility = View.GONE
            }
        } else {
            val topTips = mBinding.topTips
            if (topTips.visibility != View.GONE) {
                topTips.visibility = View.GONE
            }
        }
        mBinding.pushList.apply {
            // Reassigned after setEnabled on each resume, so rows rebind with the current enabled
            // state.
            adapter = mAdapter
        }
        // The result reaches the list through the LiveData observer set up in onCreate.
        viewModel.reloadPushItems()
    }

    /**
     * Identifies this page to the base class's tracking.
     */
    override fun trackPageID(): String = "message_notification"
}
