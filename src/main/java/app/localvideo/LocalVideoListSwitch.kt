/*
 * Reads a remote config flag; every value except the string "0" enables the local video list.
 */
package app.localvideo

import com.heytap.config.utils.ConfigFacade

object LocalVideoListSwitch {

    private const val LOCAL_VIDEO_LIST_KEY = "localVideoListFold"

    fun isLocalVideoListEnabled(): Boolean {
        return ConfigFacade.getConfigValue(LOCAL_VIDEO_LIST_KEY) != "0"
    }
}
