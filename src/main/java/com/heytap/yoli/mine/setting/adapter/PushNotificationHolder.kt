/*
 * Holds an inflated push-notification row with its binding, so the adapter can reach the switch
 * item view.
 */
package com.heytap.yoli.mine.setting.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.heytap.yoli.plugin.mine.databinding.YoliMinetabPushNotificationItemBinding

class PushNotificationHolder(
    itemView: View,
    val binding: YoliMinetabPushNotificationItemBinding
) : RecyclerView.ViewHolder(itemView)
