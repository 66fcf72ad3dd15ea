package app.drama.listener

import com.heytap.video.pb.pojo.common.TellaToInfo

/**
 * onInfoLoaded carries the loaded TellaToInfo; onDramaChanged carries no data.
 * The view model reports through onSuccess/onFailure; the detail page takes them as
 * onDramaInfoLoadSuccess/Failure and the random card pick as onDramaPicked/onCancel.
 */
interface DramaInfoCallback {
    fun onInfoLoaded(tellaToInfo: TellaToInfo) {}
    fun onDramaChanged() {}
    fun onSuccess(tellaToInfo: TellaToInfo) {
        onInfoLoaded(tellaToInfo); onDramaInfoLoadSuccess(tellaToInfo); onDramaPicked(tellaToInfo)
    }
    fun onFailure() { onDramaInfoLoadFailure(); onCancel() }
    fun onDramaInfoLoadSuccess(drama: TellaToInfo) {}
    fun onDramaInfoLoadFailure() {}
    fun onDramaPicked(drama: TellaToInfo) {}
    fun onCancel() {}
}
