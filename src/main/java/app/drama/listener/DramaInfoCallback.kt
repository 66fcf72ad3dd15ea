package app.drama.listener

import com.heytap.video.pb.pojo.common.TellaToInfo

/**
 * onInfoLoaded carries the loaded TellaToInfo; onDramaChanged carries no data.
 */
interface DramaInfoCallback {
    fun onInfoLoaded(tellaToInfo: TellaToInfo)
    fun onDramaChanged()
}
