/*
 * Holds one process-wide instance that sets player volume per channel through the player manager
 * of PlayControlPanel and remembers the last requested state in a flag. setChannelMuted routes
 * each request: any of the seven listed channel names switches all seven together, and any other
 * name, null included, changes only itself. Every call leaves the flag equal to the requested
 * isOpen, which isEnabled reports. reset only sets the flag back to true and leaves volumes as
 * they are.
 */
package app.video.util

import com.heytap.player.strategynew.controlpanel.PlayControlPanel

class ChannelSwitchManager private constructor() {

    companion object {
        /**
         * Created eagerly when the companion is initialised, so getInstance returns this same
         * object on every call.
         */
        private val instance = ChannelSwitchManager()

        @JvmStatic
        fun getInstance(): ChannelSwitchManager {
            return instance
        }
    }

    // 使用有序Map保存通道状态
    private val channelStates = mutableMapOf<String, Boolean>().apply {
        put("bus_channel_fs", false)
        put("bus_channel_mg", false)
        put("bus_channel_sh", false)
        put("bus_channel_letv", false)
        put("bus_channel_yst", false)
        put("bus_channel_short_video", false)
        put("VideoAds", false)
    }
    private var enabled = true

    /**
     * isOpen true sets the channel's volume to 0 and false sets it to 1; the flag then mirrors
     * isOpen, so isEnabled returns true after a muting call.
     */
    private fun applyChannelMute(channel: String?, isOpen: Boolean) {
        val player = PlayControlPanel.getInstance().playerManager
        val newVolume = if (isOpen) 0f else 1f
        player.setVolumeFor(channel, newVolume)
        enabled = isOpen
    }

    /**
     * 通用方法：设置指定通道的静音状态
     */
    fun setChannelMuted(channel: String?, isOpen: Boolean) {
        when {
            channel == "bus_channel_short_video" ||
                    channel == "bus_channel_fs" ||
                    channel == "bus_channel_mg" ||
                    channel == "bus_channel_sh" ||
                    channel == "bus_channel_letv" ||
                    channel == "bus_channel_yst" ||
                    channel == "VideoAds" -> {
                // 对所有列出的channel应用相同的设置
                applyChannelMute("bus_channel_fs", isOpen)
                applyChannelMute("bus_channel_mg", isOpen)
                applyChannelMute("bus_channel_sh", isOpen)
                applyChannelMute("bus_channel_letv", isOpen)
                applyChannelMute("bus_channel_yst", isOpen)
                applyChannelMute("bus_channel_short_video", isOpen)
                applyChannelMute("VideoAds", isOpen)
                // 更新 enabled 状态
                enabled = isOpen
            }

            else -> {
                // 处理其他通道
                applyChannelMute(channel, isOpen)
            }
        }
    }

    /**
     * 重置为默认值（开启状态）
     */
    fun reset() {
        enabled = true
    }

    fun isEnabled(): Boolean {
        return enabled
    }
}
