/*
 * Receives a bottom button state for a possibly null uid, with optional color type.
 */
package app.vip.task

import com.heytap.longvideo.cybebex.constants.BtnState

interface BottomBtnCallback {

    fun updateBottomBtnStatus(uid: String?, status: BtnState, colorType:String? = null)
}
