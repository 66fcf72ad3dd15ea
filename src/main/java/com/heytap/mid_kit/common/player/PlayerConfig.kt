/*
 * Reads codecType from config on every access, defaulting to h265; isH264 is true for "h264" or
 * when CodecSupport forces it.
 */
package com.heytap.mid_kit.common.player

import codec.CodecSupport
import com.heytap.config.utils.ConfigFacade

object PlayerConfig {

    val codecType: String
        get() = ConfigFacade.getConfigValueOrDefault("requestCodecType", "h265")

    fun isH264(): Boolean {
        return "h264" == codecType || CodecSupport.isH264Forced()
    }

}
