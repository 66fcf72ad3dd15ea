/*
 * Extension helpers that read the fragment's channelInfo and substitute "unknown" for null string
 * fields. isCurrentChannel returns false when the shared view model has no current channel.
 */
package com.heytap.yoli.shortvideohome.mainlist.ui

import android.text.TextUtils

fun ChannelPageFragment.isCurrentChannel(): Boolean {
    val currentChannel =  pageShareViewModel.currentChannel ?: return false
    // TextUtils.equals treats two null ids as equal, so a null channelId on both sides counts as
    // current.
    return TextUtils.equals(currentChannel.channelId, channelInfo.channelId)
}

fun ChannelPageFragment.getChannelId2(): String {
    return channelInfo.channelId ?: "unknown"
}

fun ChannelPageFragment.getChannelName(): String {
    return channelInfo.name ?: "unknown"
}

fun ChannelPageFragment.getChannelType(): String {
    return channelInfo.type ?: "unknown"
}

fun ChannelPageFragment.getChannelFromId(): String {
    return channelInfo.fromId ?: "unknown"
}

fun ChannelPageFragment.isTabChannel(): Boolean {
    return channelInfo.isTab
}
