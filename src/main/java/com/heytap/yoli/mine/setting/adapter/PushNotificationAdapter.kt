/*
 * Shows push-notification settings as a list of switch rows and reports toggles to a
 * PushSwitchListener. The enabled flag, set by setEnabled, drives both display and taps. When it
 * is false, every switch shows off, and a tap shows a snackbar whose action asks the listener to
 * request permission. When it is true, a tap flips the switch and reports the new state. The
 * push_customised_content row first asks the privacy service for agreement and flips only if
 * agreement is given. Secure login forces that row to show off.
 */
package com.heytap.yoli.mine.setting.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.heytap.mid_kit.common.permission.ui.PermissionTipsTools
import com.heytap.yoli.commoninterface.splash.provide.connector.IBaseUserPrivacyService
import com.heytap.yoli.component.uniformlogin.provide.connector.IUniformLoginService
import com.heytap.yoli.component.utils.ResourceUtils
import com.heytap.yoli.component.utils.SourceNameHelper
import com.heytap.yoli.mine.setting.CommonSettingItemView
import com.heytap.yoli.plugin.mine.R
import com.heytap.yoli.plugin.mine.databinding.YoliMinetabPushNotificationItemBinding
import app.service.ServiceRouter
import app.danmaku.filter.DanmakuFilterDefault as PushSettingInfo

class PushNotificationAdapter : RecyclerView.Adapter<PushNotificationHolder>() {
    private var items: ArrayList<PushSettingInfo> = ArrayList()
    private var listener: PushSwitchListener? = null
    /**
     * Starts true, so switches reflect their stored values until setEnabled(false) is called.
     */
    private var enabled: Boolean = true

    private fun onSwitchClick(
        switch: CommonSettingItemView,
        info: PushSettingInfo,
        position: Int
    ) {
        if (!enabled) {
            PermissionTipsTools()
                .createSnackBar(
                    switch,
                    ResourceUtils.getFormattedString(R.string.settings_notification, SourceNameHelper.getDefaultSourceName()),
                    3000,
                    ResourceUtils.getString4(R.string.settings_active)
                ) {
                    if (listener != null) {
                        listener?.onPermissionRequested()
                    }
                }
                .show()
            // Returning here leaves the switch unchanged, so a tap while disabled never reaches
            // onItemSwitched.
            return;
        }
        // Captures the state before the tap, and the new value is always its inverse: a switch
        // that is on (true) is set to false and reported as false.
        var tempValue = switch.isSwitchChecked()
        if (info.selectType == "push_customised_content") {
            ServiceRouter.getService(IBaseUserPrivacyService::class.java)
                .requestPrivacyAgreement(switch.context as Activity, null) {
                    if (it) {
                        switch.setChecked(!tempValue)
                        if (listener != null) {
                            listener?.onItemSwitched(info.selectType, !tempValue, position)
                        }
                    }
                }
        } else {
            switch.setChecked(!tempValue)
            if (listener != null) {
                listener?.onItemSwitched(info.selectType, !tempValue, position)
            }
        }

    }

    override fun onBindViewHolder(holder: PushNotificationHolder, position: Int) {
        val setting = items[position]
        // Every row starts at location 1, position 0 gets location 0 and the last gets location 2.
        // A single-item list gets 0 and then 2, so 2 wins.
        holder.binding.pushSwitch.setLocation(1)
        if (position == 0) {
            holder.binding.pushSwitch.setLocation(0)
        }
        if (position == items.size - 1) {
            holder.binding.pushSwitch.setLocation(2)
        }
        holder.binding.pushSwitch.setTitle(setting.label)
        holder.binding.pushSwitch.setSubTitle(setting.hint)
        // Read on every bind, so a change of login mode shows up on the next redraw.
        var isSecurityMode = ServiceRouter.getService(IUniformLoginService::class.java).isSecureLogin()
        if (setting.selectType == "push_customised_content") {
            // In secure login this row shows off whatever its stored value is, but it stays
            // enabled for taps.
            if (isSecurityMode){
                holder.binding.pushSwitch.setEnable(true)
                holder.binding.pushSwitch.setChecked(false)
            }else{
                holder.binding.pushSwitch.setEnable(true)
                // When the adapter is disabled, the stored value is ignored and the switch shows
                // off.
                holder.binding.pushSwitch.setChecked(if (enabled) setting.isEnabled else false)
            }
        }else{
            holder.binding.pushSwitch.setEnable(true)
            holder.binding.pushSwitch.setChecked(if (enabled) setting.isEnabled else false)
        }

        // Only the switch layout takes the tap; a null layout leaves the row without a click
        // handler.
        holder.binding.pushSwitch.getSwitchLayout()
            ?.setOnClickListener {
                onSwitchClick(
                    holder.binding.pushSwitch,
                    setting,
                    position
                )
            }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PushNotificationHolder {
        val binding =
            YoliMinetabPushNotificationItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        return PushNotificationHolder(binding.root, binding)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
        notifyDataSetChanged()
    }

    /**
     * Keeps the caller's list itself rather than a copy, then redraws every row.
     */
    fun setData(newList: ArrayList<PushSettingInfo>) {
        items = newList
        notifyDataSetChanged()
    }

    fun setListener(l: PushSwitchListener) {
        this.listener = l
    }

    /**
     * onItemSwitched gets the row's select type, its new state and its position;
     * onPermissionRequested comes from the snackbar action.
     */
    interface PushSwitchListener {
        fun onItemSwitched(name: String, state: Boolean, position: Int)
        fun onPermissionRequested()
    }
}
