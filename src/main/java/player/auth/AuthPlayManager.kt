/*
 * Keeps one process-wide authorization play bean and its error codes, and reports denial when that
 * bean's authResult is 2.
 */
package player.auth

import com.heytap.longvideo.framework.player.bean.AuthPlayBean

object AuthPlayManager {
    /**
     * 权限播放参数
     */
    var authPlayBean: AuthPlayBean? = null

    const val ERROR_CODE_AUTH_FAILED = 6800000
    const val ERROR_CODE_AUTH_EXPIRED = 6800002

    const val NO_PERMISSION_MESSAGE = "yst has no permission"


    /**
     * A null bean counts as not denied, since the ?. call yields null and null == 2 is false.
     */
    fun isAuthDenied(): Boolean {
        return authPlayBean?.authResult == 2
    }
}
